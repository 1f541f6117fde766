/*
 * Screen for composing and publishing a recorded short video: caption, cover frame, place,
 * visibility, category, topic and a sync toggle. initView wires the pickers and starts a reverse
 * geocode that fills place chips. It also requests an upload token through VideoViewModel, and
 * initViewObservable stores the token when it arrives. On confirmed publish, the video goes to
 * PLShortVideoUploader with that token. onUploadVideoSuccess records the returned key and cover
 * size in the member map, then openImg compresses and uploads the cover and adds the remaining
 * fields before reqAddVideo. tvComplete is made unclickable while this chain runs and made
 * clickable again on each failure path.
 */
package com.jalnotro.helpservice.module_video;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nanchen.compresshelper.CompressHelper;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_ethnic.utils.CommonUtil;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.FontUtil;
import com.jalnotro.helpservice.module_video.utils.ImageUtils;
import com.jalnotro.helpservice.view.FlowLayout;
import com.jalnotro.helpservice.module_video.view.dialog.VideoClassificationDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.util.AppManager;
import com.jalnotro.helpservice.util.LocationUtil;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.UUIDUitl;
import com.jalnotro.helpservice.view.DefaultAlertDialog;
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
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the uploader's result and progress listeners, so video upload outcomes come back to
 * this activity's own callbacks.
 */
public class NewReleaseDynamicsActivity extends BaseMvvmActivity<VideoViewModel>
    implements PLUploadResultListener, PLUploadProgressListener {

  private ImageView ivBack;
  private TextView tvComplete;
  private EditText etRemark;
  private ImageView ivVideo;
  private TextView tvMsgNumber;

  private ConstraintLayout constraintLayout;
  private ConstraintLayout constraintLayout2;
  private ConstraintLayout constraintLayout3;

  private TextView tvAddress;
  private TextView tvOpen;
  private TextView tvSync;
  private TextView tvTopic;
  private TextView tvType;

  private FlowLayout flowLayout;
  private ImageView ivCancel;

  private ConstraintLayout clTopic;

  private String filePath = "";

  /**
   * Created in initView with default settings, with this activity registered as both progress and
   * result listener.
   */
  private PLShortVideoUploader mVideoUploadManager; // 上传句柄
  private GeocodeSearch geoCoder; // 定位
  private VideoLoadingDialog loadingDialog;
  private Bitmap mBitmap;
  /**
   * Filled by the upload-token observer; publishing refuses to start while it is empty.
   */
  private String uploadToken;
  private static final int REQUEST_TO_SETTING = 0;

  /**
   * Visibility choice sent as openType; the default 1 matches the label initView sets and case 1
   * in onActivityResult.
   */
  private int openType = 1;
  private int attachType = 2;
  private int source = 1;
  private String musicNo = "";
  private String musicTitle = "";
  private PoiItem poiInfo;
  /**
   * Replaced by the type string from VideoClassificationDialog and sent as classificationValue.
   */
  private String classification = "1";

  /**
   * Holds exactly one path, the filePath extra, rebuilt in initView; only index 0 is uploaded.
   */
  private List<String> mVideoData =
      new LinkedList<>(); // 视频路径列表
  /**
   * Holds the captured cover frame path; openImg may drop or replace entries before upload.
   */
  private List<String> mImgData =
      new LinkedList<>(); // 图片保存路径列表

  // 发布视频的请求参数
  private Map<String, String> map = RequestMapUtil.getNotSignMap();

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);

    ivBack = findViewById(R.id.ivBack);
    tvComplete = findViewById(R.id.tvComplete);

    etRemark = findViewById(R.id.etRemark);
    ivVideo = findViewById(R.id.ivVideo);
    tvMsgNumber = findViewById(R.id.tvMsgNumber);

    constraintLayout = findViewById(R.id.constraintLayout);
    constraintLayout2 = findViewById(R.id.constraintLayout2);
    constraintLayout3 = findViewById(R.id.constraintLayout3);
    clTopic = findViewById(R.id.clTopic);

    tvAddress = findViewById(R.id.tvAddress);
    tvOpen = findViewById(R.id.tvOpen);
    tvSync = findViewById(R.id.tvSync);
    tvTopic = findViewById(R.id.tvTopic);
    tvType = findViewById(R.id.tvType);

    flowLayout = findViewById(R.id.mFlowLayout);
    ivCancel = findViewById(R.id.ivCancel);
    loadingDialog = new VideoLoadingDialog();
    tvOpen.setText("完全公开");

    // The cover bitmap comes from the same captured-frame file that mImgData uploads; its height
    // and width are later sent as imageHeight and imageWidth.
    mBitmap = ImageUtils.getLoacalBitmap(Config.CAPTURED_FRAME_FILE_PATH);
    ivVideo.setImageBitmap(mBitmap);
    // 删除话题
    ivCancel.setOnClickListener(
        v -> {
          tvTopic.setText("");
          ivCancel.setVisibility(View.GONE);
        });

    // 打开 选择可见范围 公开类型
    constraintLayout2.setOnClickListener(
        v -> {
          // Passes the current openType so the privacy screen can show it; the reply is handled
          // under request code 819 in onActivityResult.
          Intent intent = new Intent(this, VideoDynamicPrivacyActivity.class);
          intent.putExtra("openType", openType);
          startActivityForResult(intent, 819);
        });

    // 打开 选择定位
    constraintLayout.setOnClickListener(
        v -> {
          // Without location permission, a dialog offers a jump to this app's system details page
          // instead of opening the place picker.
          if (!LocationUtil.checkLocationPermission(this)) { // 定位暂未开启
            DefaultAlertDialog dialog = new DefaultAlertDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage("请前往手机设置页面设置定位权限");
            dialog.setConfirmButton(
                "去设置",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    AppManager.showInstalledAppDetails(NewReleaseDynamicsActivity.this, getPackageName(), 0);
                  }
                });
            dialog.setCancelButton(
                "取消",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {}
                });
            dialog.showDialog();
          } else {
            Intent intent1 = new Intent(this, SelectLocationActivity.class);
            // Sends the previous choice and shown address so the picker can start from them; the
            // reply arrives under request code 1092.
            intent1.putExtra("poiInfo", poiInfo);
            intent1.putExtra("address", tvAddress.getText().toString());
            startActivityForResult(intent1, 1092);
          }
        });

    // 打开 点击选择分类
    constraintLayout3.setOnClickListener(
        v -> {
          VideoClassificationDialog dialog = new VideoClassificationDialog();
          dialog.show(getSupportFragmentManager(), dialog.getTag());
          dialog.setOnClickListener(
              (text, type) -> {
                // The dialog returns display text and a type value separately; only the type is
                // sent to the server.
                tvType.setText(text);
                classification = type;
                dialog.dismiss();
              });
        });

    // 添加话题
    clTopic.setOnClickListener(
        v -> {
          Intent intent2 = new Intent(this, VideoTopicActivity.class);
          // Topics are shown wrapped in '#' (see onActivityResult), so the marks are stripped
          // before the current topic is passed back to the topic screen.
          intent2.putExtra("topic", tvTopic.getText().toString().replaceAll("#", ""));
          startActivityForResult(intent2, 1365);
        });

    // Captured by the geocode callback below, so the chip titles build up in this one list.
    List<String> list = new ArrayList<>();
    // 查询个人位置
    LatLonPoint point =
        LocationInfoManager.getInstance().getMainLocationArea().getLatLonPoint();
    // Reverse-geocodes the saved main location within a 2000 m radius; the "all" extension asks
    // for nearby POIs, which feed the chips.
    RegeocodeQuery query = new RegeocodeQuery(point, 2000.0f, "autonavi");
    query.setExtensions("all");
    geoCoder = new GeocodeSearch(NewReleaseDynamicsActivity.this);
    geoCoder.setOnGeocodeSearchListener(
        new GeocodeSearch.OnGeocodeSearchListener() {
          @Override
          public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {}

          @Override
          public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            if (regeocodeResult != null
                && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
              for (int j = 0;
                  j < regeocodeResult.getRegeocodeAddress().getPois().size();
                  j++) {
                PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(j);
                list.add(poiItem.getTitle());
                // Keeps at most three titles: each add past three removes the newest entry, so for
                // five POIs only the first three stay.
                if (list.size() > 3) {
                  list.remove(list.size() - 1);
                }
              }

              int dp10 = 10;
              int dp20 = 20;
              int dp5 = 5;
              LinearLayout.LayoutParams layoutParams =
                  new LinearLayout.LayoutParams(
                      LinearLayout.LayoutParams.WRAP_CONTENT,
                      LinearLayout.LayoutParams.WRAP_CONTENT);
              // One LayoutParams object is shared by every chip; setMargins takes pixel values.
              layoutParams.setMargins(dp10, dp5, dp20, dp5);
              // Old chips are cleared first so a repeated geocode result doesn't stack duplicates.
              if (flowLayout != null) flowLayout.removeAllViews();
              for (int k = 0; k < list.size(); k++) {
                TextView tv = new TextView(NewReleaseDynamicsActivity.this);
                tv.setPadding(28, 10, 28, 10);
                tv.setText(list.get(k));
                tv.setTextColor(Color.parseColor("#4F5FFF"));
                // Chip text is capped at seven ems on one line and ends with an ellipsis when
                // longer.
                tv.setMaxEms(7);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setBackgroundResource(R.drawable.shape_r13_w1_dee1ff);
                tv.setLayoutParams(layoutParams);
                // 给每个标签设置点击事件
                initEvents(tv);
                // 添加到流式布局
                flowLayout.addView(tv, layoutParams);
              }
            } else {
              // A null result or no POIs marks location as off and disables the place row.
              tvAddress.setText("未开启定位");
              constraintLayout.setClickable(false);
            }
          }
        });
    // 查询个人位置
    geoCoder.getFromLocationAsyn(query);

    // Independent of the geocode result, missing permission sets the same "off" label right away.
    if (!LocationUtil.checkLocationPermission(this)) { // 定位暂未开启
      tvAddress.setText("未开启定位");
    }

    filePath = getIntent().getStringExtra("filePath");
    musicNo = getIntent().getStringExtra("musicNo");
    musicTitle = getIntent().getStringExtra("musicTitle");

    // Missing music extras become empty strings, so later map.put calls never store null.
    if (musicNo == null) {
      musicNo = "";
    }
    if (musicTitle == null) {
      musicTitle = "";
    }

    mImgData.clear();
    mImgData.add(Config.CAPTURED_FRAME_FILE_PATH);
    mVideoData.clear();
    mVideoData.add(filePath);

    etRemark.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence s, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            // Shows the current caption length against 30 as the user types.
            tvMsgNumber.setText(editable.length() + "/30");
          }
        });

    PLUploadSetting setting = new PLUploadSetting();
    mVideoUploadManager =
        new PLShortVideoUploader(getApplicationContext(), setting);
    mVideoUploadManager.setUploadProgressListener(this);
    mVideoUploadManager.setUploadResultListener(this);
    ivBack.setOnClickListener(v -> initCancel());
    ivVideo.setOnClickListener(v -> {
      Intent intent = new Intent(NewReleaseDynamicsActivity.this, VideoDynamicsLookActivity.class);
      intent.putExtra("filePath", filePath);
      intent.putExtra("type", 0);
      startActivity(intent);
      LogUtils.INSTANCE.w(filePath);
    });
    // The selected state is the only record of this toggle; it is read at publish time to choose
    // source.
    tvSync.setOnClickListener(v -> {
      tvSync.setSelected(!tvSync.isSelected());
    });

    tvComplete.setOnClickListener(
        v -> {
          VideoNoticeDialog dialog = new VideoNoticeDialog();
          dialog.setContext("是否确定发布?")
              .setOnItemClickListener(
                  aBoolean -> {
                    if (aBoolean) {
                      // With no token yet, publishing is refused and a new token is requested; the
                      // user must tap publish again after it arrives.
                      if (TextUtils.isEmpty(uploadToken)) {
                        ToastUtils.INSTANCE.normal("上传凭证为空,点击重试");
                        mViewModel.reqUploadToken();
                      } else {
                        // 内容描述不为空才能发布
                        if (TextUtils.isEmpty(etRemark.getText().toString().trim())
                            || "".equals(etRemark.getText().toString().trim())) {
                          ToastMaker.showCenter(this, "描述不能为空");
                          return;
                        }
                        // Starts the asynchronous upload, then shows the loading dialog and
                        // disables publish so the chain can't be started twice; failure paths
                        // re-enable it.
                        mVideoUploadManager.startUpload(mVideoData.get(0), uploadToken);
                        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
                        tvComplete.setClickable(false);
                      }
                    }
                  });
          dialog.show(getSupportFragmentManager(), dialog.getTag());
        });

    mViewModel.reqUploadToken();
  }

  // 给标签设置点击事件
  private void initEvents(TextView textView) {
    // Tapping a chip only changes the shown address text; poiInfo keeps its earlier value.
    textView.setOnClickListener(view -> tvAddress.setText(textView.getText().toString()));
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Back is consumed so that leaving needs confirmation.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Publish is made clickable again before the leave-confirmation dialog appears.
      tvComplete.setClickable(true);
      initCancel();
      return true;
    } else {
      return super.onKeyUp(keyCode, event);
    }
  }

  /**
   * Shows a confirm dialog; the screen finishes only when the user confirms, and a cancel leaves
   * everything unchanged.
   */
  private void initCancel() {
    VideoNoticeDialog dialog = new VideoNoticeDialog();
    dialog.setContext("是否退出发布?")
        .setOnItemClickListener(
            aBoolean -> {
              if (aBoolean) {
                finish();
              }
            });
    dialog.show(getSupportFragmentManager(), dialog.getTag());
  }

  @Override
  @SuppressLint("CheckResult")
  public void onUploadVideoSuccess(JSONObject info) {
    try {
      // The "key" from the uploader result is the stored video path; a missing key throws
      // JSONException, which is only printed, so openImg is never reached and the loading dialog
      // stays up.
      map.put("videoPath", info.getString("key"));

      map.put("musicNo", musicNo);
      map.put("imageHeight", "" + mBitmap.getHeight());
      map.put("imageWidth", "" + mBitmap.getWidth());
      map.put("musicTitle", musicTitle);

      // The cover upload runs only after the video upload succeeds, so both results reach the
      // single publish request.
      openImg();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onUploadVideoFailed(int i, String s) {
    // UI changes are posted through runOnUiThread so they run on the main thread whatever thread
    // delivers this callback.
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            loadingDialog.dismissAllowingStateLoss();
            tvComplete.setClickable(true);
          }
        });
  }

  @Override
  public void onUploadProgress(String fileName, double percent) {}

  @Override
  protected int initLayoutResID() {
    return R.layout.activity_new_release_dynamics;
  }

  private void openImg() {
    // Works on mImgData itself, so removing blank entries here also shrinks the member list.
    List<String> originpath = mImgData;
    List<String> newPath = new LinkedList<>();

    String newName;
    for (int i = 0; i < originpath.size(); i++) {
      if (TextUtils.isEmpty(originpath.get(i))) {
        // After a removal the index steps back so the element that shifted into slot i is still
        // checked.
        originpath.remove(i);
        i--;
        continue;
      }
      // Paths that FontUtil.isContainChinese flags are copied to a timestamp-named .jpg in
      // Config.VIDEO_STORAGE_DIR and the copy is uploaded; if the source is missing or the copy
      // throws, that image is dropped.
      if (FontUtil.isContainChinese(originpath.get(i))) {
        File oldFile = null;
        File newFile = null;
        oldFile = new File(originpath.get(i));
        Log.d("ReleaseDynamicsActivity", originpath.get(i));
        System.out.println("修改前文件名称是：" + oldFile.getName());
        if (oldFile.exists()) { // 如果存在源文件

          String prefix = oldFile.getParent(); // 文件前缀
          newName = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + ".jpg"; // 修改后文件名称

          Log.d("newName ", newName);
          newFile = new File(newName); // 新文件名称
          System.out.println("修改后文件名称是：" + newFile.getName());

          try {
            copyFile(oldFile, newFile);
            newPath.add(newName);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        continue;
      }

      newPath.add(originpath.get(i));
    }
    List<String> modifyPath = new ArrayList<>();
    modifyPath.clear();
    for (String path : newPath) {
      // Each remaining image goes through CompressHelper, and the path of the compressed output
      // file is what gets uploaded.
      path =
          CompressHelper.getDefault(getBaseContext())
              .compressToFile(new File(path))
              .getPath();
      modifyPath.add(path);
    }
    LogUtils.INSTANCE.list(modifyPath);
    // This local map hides the member map and carries only the upload request's auth fields;
    // publish fields go to the member map in onSuccess.
    Map<String, String> map = new HashMap<>();
    map.clear();
    if (App.getLoginBean() != null) {
      map.put("token", App.getLoginBean().getToken());
    }
    map.put("appid", "YOUR_APP_ID");
    map.put("timestamp", TimeUtils.getMillisecondTime() + "");
    map.put("nonce", UUIDUitl.getUUid());
    // The signature is computed from the map after the other fields are in it, so it must stay the
    // last entry added.
    map.put("sign", CommonUtil.generateSignature(map));

    UploadRetrofit.INSTANCE
        .uploadImgsWithParams(
            Config.BASE_URL + "recr/common/uploadImage", "imageFile", map, modifyPath)
        .compose(RxTransformerUtil.INSTANCE.switchSchedulers())
        .subscribe(
            new CommonObserver<ResponseBody>() {
              @Override
              protected void onError(String errorMsg) {
                // A failed image upload ends the chain: the dialog closes and publish can be
                // tapped again.
                ToastUtils.INSTANCE.normal(errorMsg);
                loadingDialog.dismissAllowingStateLoss();
                tvComplete.setClickable(true);
              }

              @Override
              protected void onSuccess(ResponseBody result) {
                try {
                  JSONObject root = new JSONObject(result.string());

                  JSONObject data = root.getJSONObject("data");

                  // The server's new file name under data.fileNameNew becomes imagePath; a missing
                  // data or field throws and falls into the catch below.
                  String commondityImg = data.getString("fileNameNew");
                  // 发布参数写入成员 map，而非上传图片用的局部 map
                  Map<String, String> params = NewReleaseDynamicsActivity.this.map;
                  params.put("userId", App.getLoginBean().getUserId());
                  params.put("content", etRemark.getText().toString());
                  params.put("openType", openType + "");
                  params.put("attachType", attachType + "");
                  // Source follows the sync toggle: 2 when selected, otherwise 1.
                  params.put("source", (tvSync.isSelected() ? 2 : 1) + "");
                  params.put("classificationValue", classification);
                  params.put("topicName", tvTopic.getText().toString());
                  params.put("imagePath", commondityImg);
                  // The shown address text is passed separately from the parameter map; the
                  // outcome arrives through the getAddVideo observer.
                  mViewModel.reqAddVideo(params, tvAddress.getText().toString());
                } catch (Exception e) {
                  ToastUtils.INSTANCE.normal("图片上传失败");
                  loadingDialog.dismissAllowingStateLoss();
                  tvComplete.setClickable(true);
                  e.printStackTrace();
                }
              }
            });
  }

  /**
   * Fills the same publish fields as the image-upload success handler, but with a fixed imagePath
   * string instead of an uploaded file name.
   */
  private void initAddVideo() {
    map.put("userId", App.getLoginBean().getUserId());
    map.put("content", etRemark.getText().toString());
    map.put("openType", openType + "");
    map.put("attachType", attachType + "");
    map.put("source", (tvSync.isSelected() ? 2 : 1) + "");
    map.put("classificationValue", classification);
    map.put("topicName", tvTopic.getText().toString());
    map.put("imagePath", "没图就不能发布?");

    mViewModel.reqAddVideo(map, tvAddress.getText().toString());
  }

  /**
   * Copies bytes in 1024-byte chunks until read returns -1; FileOutputStream creates or overwrites
   * the target. The nested finally blocks close both streams even when a read or write throws.
   */
  public void copyFile(File sourceFile, File targetFile) throws IOException {
    // 新建文件输入流
    FileInputStream input = new FileInputStream(sourceFile);
    try {
      // 新建文件输出流
      FileOutputStream output = new FileOutputStream(targetFile);
      try {
        // 缓冲数组
        byte[] b = new byte[1024];
        int len;
        while ((len = input.read(b)) != -1) {
          output.write(b, 0, len);
        }
      } finally {
        // 关闭流
        output.close();
      }
    } finally {
      input.close();
    }
  }

  /**
   * activity返回数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each branch checks its request code, an expected result code and non-null data, so a
    // cancelled child screen changes nothing.
    super.onActivityResult(requestCode, resultCode, data);
    // 选择话题
    if (requestCode == 1365 && resultCode == 1365 && data != null) {
      // The returned topic is wrapped as "#topic#", so "travel" shows as "#travel#"; this display
      // text is what is sent as topicName.
      String topic = data.getStringExtra("topic");
      StringBuffer sb = new StringBuffer();
      sb.append("#");
      sb.append(topic);
      sb.append("#");
      LogUtils.INSTANCE.w(sb.toString());
      tvTopic.setText(sb.toString());
      tvTopic.setTextColor(Color.parseColor("#4F5FFF"));
      ivCancel.setVisibility(View.VISIBLE);
    }
    // 选择定位
    if (requestCode == 1092 && resultCode == 1092 && data != null) {
      PoiItem item = data.getParcelableExtra("poiInfo");
      // A result with no title clears the shown address but keeps the earlier poiInfo.
      if (item != null && !TextUtils.isEmpty(item.getTitle())) {
        poiInfo = item;
        tvAddress.setText(poiInfo.getTitle());
      } else {
        tvAddress.setText("");
      }
    }

    // 重新选择可见范围 公开类型
    if (requestCode == 819 && resultCode == VideoDynamicPrivacyActivity.RESULT_PRIVACY && data != null) {
      // Defaults to 1 when the extra is absent; a value other than 1–3 is still stored, but the
      // label stays as it was.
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
    }
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();

    // Stores the token only when a non-null response arrives; a null response leaves any earlier
    // token in place.
    mViewModel
        .getUploadToken()
        .observeForever(
            info -> {
              if (info != null) {
                uploadToken = info.getData().getUploadToken();
              }
            });

    mViewModel
        .getAddVideo()
        .observeForever(
            lcee -> {
              // Status 1 changes nothing, so the loading dialog stays up; status 2 reads the
              // response code; any other status closes the dialog and re-enables publish.
              switch (lcee.getStatus()) {
                case 1:
                  break;
                case 2:
                  // Code "0" posts RECORD_BACK on LiveEventBus, shows the pending-review toast and
                  // finishes; other codes show the server message and allow another try.
                  if ("0".equals(lcee.getData().getCode())) {
                    LiveEventBus
                        .get()
                        .with("RECORD_BACK")
                        .postValue("RECORD_BACK");
                    ToastUtils.INSTANCE.normal("发布成功，进入待审核阶段");
                    finish();
                  } else {
                    ToastUtils.INSTANCE.normal(
                        lcee.getData().getMsg());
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
}
