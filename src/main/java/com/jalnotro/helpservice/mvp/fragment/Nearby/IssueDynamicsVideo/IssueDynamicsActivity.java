/*
 * Builds the screen for publishing a post that carries a video, up to six images, or text only,
 * and sends it through the view model. mImgData holds image paths plus an empty-string entry that
 * stands for the add tile. mVideoData holds the one video path, and type (with attachType) records
 * the mode, switched by setSelectType as items are added or removed. On confirmation a video is
 * uploaded first, and the uploader's success callback stores its key and cover size in map and
 * calls openImg; images are compressed and batch-uploaded by openImg; text goes straight to
 * openText. Each path ends in reqDynamics with the shared map, whose observed result closes the
 * screen or re-enables the publish button.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.IssueDynamicsVideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nanchen.compresshelper.CompressHelper;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.scrat.app.selectorlibrary.ImageSelector;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_ethnic.utils.CommonUtil;
import com.jalnotro.helpservice.module_video.SelectLocationActivity;
import com.jalnotro.helpservice.module_video.VideoDynamicPrivacyActivity;
import com.jalnotro.helpservice.module_video.VideoDynamicsLookActivity;
import com.jalnotro.helpservice.module_video.VideoRecordActivity;
import com.jalnotro.helpservice.module_video.adapter.SelectImageAdapter;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.FontUtil;
import com.jalnotro.helpservice.module_video.utils.ImageUtils;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.UUIDUitl;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.http.observer.CommonObserver;
import com.teltarel.yyxarch.http.upload.UploadRetrofit;
import com.teltarel.yyxarch.utils.RxTransformerUtil;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 发布动态
 */
public class IssueDynamicsActivity extends BaseMvvmActivity<VideoViewModel> implements PLUploadResultListener, PLUploadProgressListener {
    private TextView ivBack;
    private TextView tvComplete;
    /**
     * Video file path from the intent in video mode; the preview screen is opened with it.
     */
    String filePath = "";
    /**
     * Mode: 0 video, 1 images, 2 text. Read from the intent first, then reassigned only through
     * setSelectType.
     */
    int type = 0;
    private EditText etRemark;
    private RecyclerView mRecyclerView;
    private TextView tvMsgNumber;
    private SelectImageAdapter mAdapter;
    private ConstraintLayout constraintLayout;
    private ConstraintLayout constraintLayout2;
    private TextView tvAddress;
    private TextView tvOpen;

    /**
     * Visibility sent with the post: 1, 2 or 3, matching the three labels set in onActivityResult.
     * The default 1 matches the fully public label set in initView.
     */
    private int openType = 1;
    /**
     * Attachment kind sent with the post. The default 2 is the value setSelectType gives video
     * mode.
     */
    private int attachType = 2;
    private int source = 2;
    private PLShortVideoUploader mVideoUploadManager;
    private VideoLoadingDialog loadingDialog;
    /**
     * Filled by the token observer in initViewObservable. Video publishing refuses to start while
     * it is empty.
     */
    private String uploadToken;
    private String musicNo = "";
    private String musicTitle = "";
    List<String> mVideoData = new LinkedList<>();
    /**
     * Image paths shown by the adapter. An empty string marks the add tile and is kept as the last
     * entry while there are fewer than six entries.
     */
    List<String> mImgData = new LinkedList<>();
    /**
     * Publish parameters built up across steps: the video callback adds the video fields and
     * openImg's success adds the image list, before reqDynamics sends it.
     */
    private Map<String, String> map = RequestMapUtil.getNotSignMap();
    /**
     * Captured frame whose height and width are sent with a video post.
     */
    private Bitmap mBitmap;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up here, so every listener and mode setup below depends on this order.
        super.initView(savedInstanceState);
        ivBack = findViewById(R.id.ivBack);
        tvComplete = findViewById(R.id.tvComplete);
        etRemark = findViewById(R.id.etRemark);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvMsgNumber = findViewById(R.id.tvMsgNumber);
        constraintLayout = findViewById(R.id.constraintLayout);
        constraintLayout2 = findViewById(R.id.constraintLayout2);
        tvAddress = findViewById(R.id.tvAddress);
        tvOpen = findViewById(R.id.tvOpen);
        loadingDialog = new VideoLoadingDialog();
        tvAddress.setText(LocationInfoManager.getInstance().getMainLocationArea().getAddrStr());
        tvOpen.setText("完全公开");
        // Loaded up front so onUploadVideoSuccess can read the cover's size without touching the
        // file again.
        mBitmap = ImageUtils.getLoacalBitmap(Config.CAPTURED_FRAME_FILE_PATH);


        // Mode chosen by the caller; with no extra it falls back to video mode.
        type = getIntent().getIntExtra("type", 0);

        constraintLayout2.setOnClickListener(v -> {
            Intent intent = new Intent(this, VideoDynamicPrivacyActivity.class);
            intent.putExtra("openType", openType);
            // Request code 819 is matched in onActivityResult, which also requires result code
            // 819.
            startActivityForResult(intent, 819);
        });
        constraintLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectLocationActivity.class);
            startActivityForResult(intent, 1092);
        });
        //动态动态选择类型:视频发布/相册发布/文字发布
        mAdapter = new SelectImageAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Video mode shows the captured frame as the single tile and keeps the video path
        // separately. Missing music extras become empty strings so they can be put into map
        // without nulls.
        if (type == 0) {
            filePath = getIntent().getStringExtra("filePath");
            musicNo = getIntent().getStringExtra("musicNo");
            musicTitle = getIntent().getStringExtra("musicTitle");
            musicNo = musicNo == null ? "" : musicNo;
            musicTitle = musicTitle == null ? "" : musicTitle;

            setSelectType(0);
            mImgData.clear();
            mImgData.add(Config.CAPTURED_FRAME_FILE_PATH);

            mVideoData.clear();
            mVideoData.add(filePath);

            mAdapter.setNewData(mImgData);


        } else if (type == 1) {
            setSelectType(1);
            // Image mode takes the caller's list as mImgData, or a new one when the extra is
            // absent, and appends the add tile unless six images are already there.
            mImgData = (List<String>) getIntent().getSerializableExtra("imagePath");

            mImgData = mImgData == null ? new ArrayList<>() : mImgData;
            if (mImgData != null && mImgData.size() < 6) {
                mImgData.add("");
            }
            mAdapter.addData(mImgData);
        } else if (type == 2) {
            setSelectType(2);
            mAdapter.setNewData(mImgData);
        }

        //接收所有的文件路径合集
        LiveEventBus.get().with("imgPath", String.class).observe(this, s -> {
            // Adds a single delivered path. The add tile is appended again only if fewer than six
            // entries remain and the last one is a real path, so no second placeholder appears.
            mImgData.add(s);
            if (mImgData.size() < 6 && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1)))
                mImgData.add("");

            mAdapter.setNewData(mImgData);
        });

        // Same as the single-path case, but for a whole batch of paths.
        LiveEventBus.get().with("imgPaths").observe(this, o -> {
            mImgData.addAll((Collection<? extends String>) o);
            if (mImgData.size() < 6 && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1)))
                mImgData.add("");

            mAdapter.setNewData(mImgData);
        });

        PLUploadSetting setting = new PLUploadSetting();
        // The activity is both progress and result listener, so upload outcomes arrive in
        // onUploadVideoSuccess and onUploadVideoFailed.
        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
        // Posts a value on the RECORD_BACK channel as soon as this screen opens.
        LiveEventBus.get().with("RECORD_BACK").postValue("RECORD_BACK");

        ivBack.setOnClickListener(v -> {
            initCancel();
        });

        tvComplete.setOnClickListener(v -> {
            VideoNoticeDialog dialog = new VideoNoticeDialog();
            dialog.setContext("是否确定发布?")
                    .setOnItemClickListener(position -> {
                        // The checks run in order: a missing upload token (video mode only)
                        // triggers a new token request, then a blank description stops publishing.
                        // Whitespace-only text counts as blank because of trim.
                        if (position) {

                            if (type == 0 && TextUtils.isEmpty(uploadToken)) {
                                ToastUtils.INSTANCE.normal("上传凭证为空,点击重试");
                                mViewModel.reqUploadToken();
                                return;
                            }
                            if (TextUtils.isEmpty(etRemark.getText().toString().trim()) || "".equals(etRemark.getText().toString().trim())) {
                                ToastMaker.showCenter(this, "描述不能为空");
                                return;
                            }
                            // Chooses the path. Video mode with a video starts the upload. A list
                            // holding only the add tile, or fully empty with no video, switches to
                            // text mode. Anything else is sent as images. Example: mImgData [""]
                            // with no video means size 1 and an empty first entry, so openText
                            // runs.
                            if (type == 0 && !mVideoData.isEmpty()) {
                                mVideoUploadManager.startUpload(mVideoData.get(0), uploadToken);

                            } else if (mImgData.size() == 1 && TextUtils.isEmpty(mImgData.get(0)) ||
                                    mImgData.size() == 0 && mVideoData.size() == 0) {

                                //如果图片没有,切换到文字模式
                                setSelectType(2);

                                openText();
                            } else {

                                //如果图片已经存在,按图片存在的的方式处理
                                setSelectType(1);
                                openImg();
                            }


                            // The loading dialog and the disabled button stay until a result or
                            // error handler dismisses them and makes the button clickable again.
                            loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
                            tvComplete.setClickable(false);
                        }
                    });
            dialog.show(getSupportFragmentManager(), dialog.getTag());

        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tile depends on its content. In video mode, a real entry opens the
                // video preview. In image or text mode with no video, a real entry opens the image
                // preview. The empty add tile opens a chooser.
                if (!TextUtils.isEmpty(mImgData.get(position)) && mVideoData.size() == 1 && type == 0) {
                    Intent intent = new Intent(IssueDynamicsActivity.this, VideoDynamicsLookActivity.class);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(mImgData.get(position)) && mImgData.size() <= 6 && mVideoData.size() == 0
                        && type != 0) {
                    Intent intent = new Intent(IssueDynamicsActivity.this, VideoDynamicsLookActivity.class);
                    intent.putExtra("imgPath", mImgData.get(position));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (TextUtils.isEmpty(mImgData.get(position)) && mImgData.size() <= 6 && type != 0) {
                    List<String> data = new ArrayList<>();
                    data.add("拍照");
                    data.add("相册");

                    // The video choice is offered only when nothing else is selected, that is when
                    // the list holds just the add tile.
                    if (mVideoData.isEmpty() && mImgData.size() == 1) {
                        data.add("视频");
                    }
                    BottomListDialog dialog = new BottomListDialog();
                    dialog.setData(data)
                            .setOnItemClickListener(position1 -> {
                                switch (data.get(position1)) {
                                    case "拍照":
                                        // Each choice first drops the tapped add tile, so
                                        // mImgData.size() counts only real images. Example: four
                                        // images plus the tile leaves 4, and the album may add 6 -
                                        // 4 = 2.
                                        if (TextUtils.isEmpty(mImgData.get(position))) {
                                            mImgData.remove(position);
                                        }
                                        Intent intent = new Intent(IssueDynamicsActivity.this, VideoRecordActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("imgSize", mImgData.size());
                                        // Request code 34 is matched in onActivityResult together
                                        // with result code 34.
                                        startActivityForResult(intent, 34);
                                        break;
                                    case "相册":
                                        if (TextUtils.isEmpty(mImgData.get(position)))
                                            mImgData.remove(position);
                                        ImageSelector.show(IssueDynamicsActivity.this, 17, 6 - mImgData.size());
                                        break;
                                    case "视频":
                                        if (TextUtils.isEmpty(mImgData.get(position)))
                                            mImgData.remove(position);
                                        Intent intent1 = new Intent(IssueDynamicsActivity.this, VideoRecordActivity.class);
                                        startActivity(intent1);
                                        // Switching to video recording leaves this screen
                                        // entirely, so the current selection is not carried over.
                                        IssueDynamicsActivity.this.finish();
                                        break;
                                }
                            });
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    // In image mode, deleting removes that entry and restores the add tile when
                    // the list is under six and its last entry is a real path. In video mode,
                    // deleting clears both the video and its frame, leaving only the add tile, and
                    // switches to image mode.
                    if (type != 0) {
                        mImgData.remove(position);
                        if (mImgData.size() < 6 && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1)))
                            mImgData.add("");

                        mAdapter.setNewData(mImgData);

                    } else {
                        mVideoData.clear();
                        mImgData.clear();
                        mImgData.add("");
                        mAdapter.setNewData(mImgData);
                        setSelectType(1);
                    }

                }
            }
        });

        // Requested at startup so the token is usually present before publish is tapped; its
        // arrival is handled in initViewObservable.
        mViewModel.reqUploadToken();

    }

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_release_dynamics;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed here: the publish button is made clickable again and the exit
        // confirmation is shown instead of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tvComplete.setClickable(true);
            initCancel();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initCancel() {
        // Closes the activity only when the dialog reports a positive choice.
        VideoNoticeDialog dialog = new VideoNoticeDialog();
        dialog.setContext("是否退出发布?")
                .setOnItemClickListener(position -> {
                    if (position) {
                        finish();
                    }
                });
        dialog.show(getSupportFragmentManager(), dialog.getTag());

    }

    private void openImg() {
        // imgList is the same list as mImgData, so removing empty entries here also removes the
        // add tile from the live list.
        List<String> imgList = mImgData;
        List<String> mSmallImages = new LinkedList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if (TextUtils.isEmpty(imgList.get(i))) {
                // Stepping i back keeps the loop on the entry that slid into the removed slot.
                // Example: ["a", "", "b"] at i = 1 becomes ["a", "b"], then i returns to 0 and the
                // next pass checks "b" at index 1.
                imgList.remove(i);
                i--;
            } else if (FontUtil.isContainChinese(imgList.get(i))) {
                // paths containing Chinese characters are copied to a new file name first
                File oldFile = new File(imgList.get(i));
                Log.d("ReleaseDynamicsActivity", imgList.get(i));
                System.out.println("修改前文件名称是：" + oldFile.getName());
                // A path containing Chinese characters is copied to a new name in
                // Config.VIDEO_STORAGE_DIR made from the current time and index. If the copy
                // fails, the original path is kept. If the file does not exist, the entry is left
                // out altogether.
                if (oldFile.exists()) {
                    String parent = oldFile.getParent();
                    String newName = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "_" + i + ".jpg";
                    Log.d("newName ", newName);
                    File newFile = new File(newName);
                    System.out.println("修改后文件名称是：" + newFile.getName());
                    try {
                        copyFile(oldFile, newFile);
                        mSmallImages.add(newName);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mSmallImages.add(imgList.get(i));
                    }
                }
            } else {
                mSmallImages.add(imgList.get(i));
            }
        }

        List<String> smallImages = new ArrayList<>();
        smallImages.clear();
        for (String path : mSmallImages) {
            // Every kept path is compressed and the compressed file's path is uploaded instead of
            // the original.
            File file = CompressHelper.getDefault(getBaseContext()).compressToFile(new File(path));
            smallImages.add(file.getPath());
        }
        LogUtils.INSTANCE.list(smallImages);

        // A separate local map holds only the signing fields for the upload request, and the field
        // map is left untouched until success. The sign is computed over the entries put before
        // it, so it must be added last.
        Map<String, String> map = new HashMap<>();
        map.clear();

        if (App.getLoginBean() != null) map.put("token", App.getLoginBean().getToken());
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", TimeUtils.getMillisecondTime() + "");
        map.put("nonce", UUIDUitl.getUUid());
        map.put("sign", CommonUtil.generateSignature(map));

        // The batch upload sends each compressed file under the form field "imageFile", with the
        // signed map as parameters, and switches schedulers so the callbacks below can touch
        // views.
        UploadRetrofit.INSTANCE.uploadImgsWithParams(Config.BASE_URL + "recr/common/batchUploadImage", "imageFile", map, smallImages)
                .compose(RxTransformerUtil.INSTANCE.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.INSTANCE.normal(errorMsg);
                        loadingDialog.dismissAllowingStateLoss();
                        tvComplete.setClickable(true);
                    }

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The names in data[].fileNameNew are joined by commas, and the
                            // trailing comma is removed. Example: "a.jpg" and "b.jpg" build
                            // "a.jpg,b.jpg,", which is sent as "a.jpg,b.jpg". An empty data array
                            // lands in the catch below.
                            JSONObject job = new JSONObject(responseBody.string());
                            JSONArray data = job.getJSONArray("data");
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < data.length(); i++) {
                                buffer.append(data.getJSONObject(i).getString("fileNameNew"));
                                buffer.append(",");
                            }
                            // Writes to the activity's field map rather than the local signing
                            // map, so any video fields set in onUploadVideoSuccess are sent along.
                            IssueDynamicsActivity.this.map.put("userId", App.getLoginBean().getUserId());
                            IssueDynamicsActivity.this.map.put("content", etRemark.getText().toString());
                            IssueDynamicsActivity.this.map.put("openType", openType + "");
                            IssueDynamicsActivity.this.map.put("attachType", attachType + "");
                            IssueDynamicsActivity.this.map.put("source", "1");
                            IssueDynamicsActivity.this.map.put("imagePath", buffer.deleteCharAt(buffer.length() - 1).toString());
                            mViewModel.reqDynamics(IssueDynamicsActivity.this.map, tvAddress.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingDialog.dismissAllowingStateLoss();
                            tvComplete.setClickable(true);
                        }

                    }
                });

    }

    public void copyFile(File fromFile, File toFile) throws IOException {
        // Copies in 1024-byte chunks. The nested finally blocks close the output and then the
        // input, even when reading or writing throws.
        FileInputStream ins = new FileInputStream(fromFile);
        try {
            FileOutputStream out = new FileOutputStream(toFile);
            try {
                byte[] b = new byte[1024];
                int n = 0;
                while ((n = ins.read(b)) != -1) {
                    out.write(b, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            ins.close();
        }
    }

    //发布文字动态
    private void openText() {
        // Sends the post without any file fields. attachType is 3 here because the caller switches
        // to text mode before calling.
        map.put("userId", App.getLoginBean().getUserId());
        map.put("content", etRemark.getText().toString());
        map.put("openType", openType + "");
        map.put("attachType", attachType + "");
        map.put("source", 1 + "");
        mViewModel.reqDynamics(map, tvAddress.getText().toString());

    }

    private void setSelectType(int type) {
        // Maps the mode to the values sent with the post: 0 sets attachType 2 and source 2, 1 sets
        // 1 and 1, and 2 sets 3 and 1. Any other value changes only type and the adapter.
        this.type = type;
        mAdapter.setType(type);
        switch (this.type) {
            case 0:
                attachType = 2;
                source = 2;
                break;
            case 1:
                attachType = 1;
                source = 1;
                break;
            case 2:
                attachType = 3;
                source = 1;
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album results are taken only outside video mode. The new paths are appended after the
        // removed add tile, the tile is put back while under six, and the list scrolls to the end.
        if (requestCode == 17 && type != 0) {
            mImgData.addAll(ImageSelector.getImagePaths(data));
            if (mImgData.size() < 6) mImgData.add("");
            mAdapter.setNewData(mImgData);
            mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);
            LogUtils.INSTANCE.list(mImgData);
        } else if (requestCode == 34 && resultCode == 34) {
            if (mImgData.size() < 6 && (mImgData.isEmpty() || !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))))
                mImgData.add("");
            mAdapter.setNewData(mImgData);
        } else if (requestCode == 819 && resultCode == 819) {
            if (data == null) return;
            // A missing extra falls back to 1. A value other than 1, 2 or 3 updates openType but
            // leaves the label as it was.
            openType = data.getIntExtra("openType", 1);
            switch (openType) {
                case 1:
                    tvOpen.setText("完全公开");
                    break;
                case 2:
                    tvOpen.setText("好友可见");
                    break;
                case 3:
                    tvOpen.setText("完全保密");
                    break;
            }
        } else if (requestCode == 1092 && resultCode == 1092) {
            if (data == null) return;
            // Shows the chosen address, which reqDynamics receives through tvAddress's text.
            tvAddress.setText(data.getStringExtra("address"));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // observeForever keeps these observers active apart from the activity's lifecycle. A null
        // value leaves the current token unchanged.
        mViewModel.getUploadToken().observeForever(datas -> {
            if (datas != null) {
                uploadToken = datas.getData().getUploadToken();
            }
        });
        mViewModel.getDynamics().observeForever(baseDataLcee -> {
            // Status 1 does nothing. Status 2 closes the screen when the response code is "0", and
            // otherwise shows the message and re-enables publishing. Any other status only hides
            // the loading dialog and re-enables the button.
            switch (baseDataLcee.getStatus()) {
                case 1:

                    break;
                case 2:
                    if ("0".equals(baseDataLcee.getData().getCode())) {
                        ToastUtils.INSTANCE.normal(baseDataLcee.getData().getMsg());
                        finish();
                    } else {
                        ToastUtils.INSTANCE.normal(baseDataLcee.getData().getMsg());
                        tvComplete.setClickable(true);
                    }
                    loadingDialog.dismissAllowingStateLoss();

                    break;
                default:
                    loadingDialog.dismissAllowingStateLoss();
                    tvComplete.setClickable(true);
                    break;
            }
        });

        mViewModel.getAddVideo().observeForever(baseDataLcee -> {
            switch (baseDataLcee.getStatus()) {
                case 1:

                    break;
                case 2:
                    // Same status handling as for the post result, with a fixed success message
                    // that says the video has entered review.
                    if ("0".equals(baseDataLcee.getData().getCode())) {
                        ToastUtils.INSTANCE.normal("发布成功，进入待审核阶段");
                        finish();
                    } else {
                        ToastUtils.INSTANCE.normal(baseDataLcee.getData().getMsg());
                        tvComplete.setClickable(true);
                    }
                    loadingDialog.dismissAllowingStateLoss();
                    break;
                default:
                    loadingDialog.dismissAllowingStateLoss();
                    tvComplete.setClickable(true);
                    break;
            }
        });
    }


    @Override
    public void onUploadProgress(String s, double v) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        try {
            // The uploader's "key" becomes videoPath, joined by the music fields and the cover's
            // size. openImg then uploads the cover image and sends the whole map.
            map.put("videoPath", jsonObject.getString("key"));
            map.put("musicNo", musicNo);
            map.put("imageHeight", mBitmap.getHeight() + "");
            map.put("imageWidth", mBitmap.getWidth() + "");
            map.put("musicTitle", musicTitle);
            openImg();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        // The reset is posted to the main thread, because dismissing the dialog and changing the
        // button must happen there whatever thread the uploader calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismissAllowingStateLoss();
                tvComplete.setClickable(true);
            }
        });
    }


}
