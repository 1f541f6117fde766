/*
 * Lets the user compose and publish a post made of text, up to nine images, or one video with a
 * cover frame. initView wires the views, reads the "type" extra, fills the grid list and video
 * list, and asks the view model for an upload token. On submit there are three routes: a video
 * goes to the short-video uploader, whose success callback adds the video fields to the shared map
 * and calls openImg; images go through openImg, which uploads them in one batch request before
 * calling reqDynamics; plain text goes through openText straight to reqDynamics. LiveData
 * observers registered in initViewObservable close the loading dialog and either finish the screen
 * or re-enable the complete button. Grid items can be reordered or deleted by dragging, through
 * MyCallBack and the DragListener that shows the delete strip.
 */
package com.jalnotro.helpservice.module_video;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nanchen.compresshelper.CompressHelper;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.scrat.app.selectorlibrary.ImageSelector;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_ethnic.utils.CommonUtil;
import com.jalnotro.helpservice.module_video.adapter.SelectImageAdapter;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.FontUtil;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.IssueDynamicsVideo.DynamicPrivacyActivity;
import com.jalnotro.helpservice.util.AppManager;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.LocationUtil;
import com.jalnotro.helpservice.util.MediaUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.UUIDUitl;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.DefaultAlertDialog;
import com.jalnotro.helpservice.view.ScrollEditText;
import com.jalnotro.helpservice.view.pieChart.DensityUtils;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.http.observer.CommonObserver;
import com.teltarel.yyxarch.http.upload.UploadRetrofit;
import com.teltarel.yyxarch.utils.RxTransformerUtil;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.log.LogUtils;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as both the progress listener and the result listener of the video
 * uploader, so onUploadVideoSuccess and onUploadVideoFailed below are the only continuation of the
 * video route.
 */
public class ReleaseDynamicsActivity extends BaseMvvmActivity<VideoViewModel> implements PLUploadResultListener, PLUploadProgressListener {
    private LoginBean loginBean;
    private TextView ivBack;
    private TextView tvComplete;
    private ScrollEditText etRemark;
    private RecyclerView mRecyclerView;
    private SelectImageAdapter mAdapter;
    private ConstraintLayout constraintLayout, constraintLayout2, constraintLayout3;
    private TextView tvAddress;
    /**
     * Location last picked in the location screen, sent back to that screen so it can preselect
     * it; it stays null until a pick with a non-empty title comes back.
     */
    private PoiItem poiInfo;
    private TextView tvOpen;
    /**
     * Shown when a submission starts; the observers and failure callbacks dismiss it with
     * dismissAllowingStateLoss, so dismissal still works after the state has been saved.
     */
    private VideoLoadingDialog loadingDialog;

    /**
     * Video file handed in by the caller when type is 0; it becomes the single entry of
     * mVideoData.
     */
    private String filePath = "";
    private int type = 0;// 0 video, 1 images, 2 text only
    /**
     * Visibility choice returned by the privacy screen, starting at 1; only the values 6 and 7
     * make the request carry controlUserIds.
     */
    private int openType = 1;
    /**
     * attachType and source are sent with each post and are overwritten by setSelectType; their
     * starting values are the ones it sets for type 0.
     */
    private int attachType = 2;
    private int source = 2;
    /**
     * Music fields from the caller's intent; they are only put into the request map once a video
     * upload succeeds.
     */
    private String musicNo = "";
    private String musicTitle = "";

    /**
     * Holds at most one path, because every add in this class comes right after a clear.
     */
    private List<String> mVideoData = new LinkedList<>();
    /**
     * Backing list of the grid. An empty string marks the trailing "add" slot, which is present
     * only while fewer than maxSise entries exist. The field is reassigned from intent extras in
     * two places, so code that touches the grid must go through this field and not an older list
     * reference.
     */
    private List<String> mImgData = new LinkedList<>();
    /**
     * Size of the cover frame taken in setVideoData and sent as imageWidth and imageHeight; when
     * the video came in through the intent they stay 0.
     */
    private int imageWidth, imageHeight;
    /**
     * Request parameters kept for the whole life of the screen and reused across retries, so keys
     * put by an earlier attempt remain unless they are removed, as controlUserIds is.
     */
    private Map<String, String> map = RequestMapUtil.getNotSignMap();

    private TextView tvMsgNumber;

    /**
     * Returned by the privacy screen for openType 6 or 7 and handed back to it when it is opened
     * again, so it can show the current choice.
     */
    private String controlUserIds = "";
    private String controlNames = "";
    private List<String> controlUserIdList = new ArrayList<>();

    /**
     * Request code for the mention screen, matched in onActivityResult.
     */
    private static final int MENTION_USER = 12021;
    /**
     * Sent as the "mentionUser" parameter; it stays empty until the mention screen returns
     * RESULT_OK.
     */
    private String mentionUser = "";
    private String mentionNames = "";
    private List<String> mentionUserIdList = new ArrayList<>();

    /**
     * Horizontal list of the avatars of mentioned users, filled with a new ListAdapter after each
     * mention result.
     */
    private RecyclerView tvTa;

    private PLShortVideoUploader mVideoUploadManager;
    /**
     * Set by the getUploadToken observer; the video route refuses to start while it is empty.
     */
    private String uploadToken;
    /**
     * Its scroll offset is copied into mScrollY, which the delete-zone check in onChildDraw adds
     * to its threshold.
     */
    private NestedScrollView scrollView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration is needed for onDataSynEvent to receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        loginBean = App.getLoginBean();
        ivBack = findViewById(R.id.ivBack);
        tvComplete = findViewById(R.id.tvComplete);
        etRemark = findViewById(R.id.etRemark);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvMsgNumber = findViewById(R.id.tvMsgNumber);
        constraintLayout = findViewById(R.id.constraintLayout);
        constraintLayout2 = findViewById(R.id.constraintLayout2);
        constraintLayout3 = findViewById(R.id.constraintLayout3);
        tvAddress = findViewById(R.id.tvAddress);
        tvOpen = findViewById(R.id.tvOpen);
        tv_delete_remake = findViewById(R.id.tv_delete_remake);
        ll_delete_remake = findViewById(R.id.ll_delete_remake);
        scrollView = findViewById(R.id.scrollView);
        // Starts the page at the top.
        scrollView.scrollTo(0, 0);
        tvTa = findViewById(R.id.tvTa);
        tvTa.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        loadingDialog = new VideoLoadingDialog();
        // Prefills the address label with the stored main location's POI name; the location screen
        // can replace it later.
        tvAddress.setText(LocationInfoManager.getInstance().getMainLocation().getPoiName());
        // The complete button starts off; setCompleteState turns it on once there is text or a
        // first grid entry.
        tvComplete.setSelected(false);
        tvComplete.setClickable(false);
        tvOpen.setText("\u516c\u5f00");

        // A missing extra means 0, the video route.
        type = getIntent().getIntExtra("type", 0);
        // These two values feed the delete-zone threshold in onChildDraw: the full screen height
        // and a 122 dp strip at the bottom, converted to pixels.
        mScreenHeight = DensityUtils.getScreenHeight(this);
        mBottomHeight = DensityUtils.dip2px(this, 122.0F);


        // Opens the privacy screen with request code 819 and hands it the current choice so it can
        // show it; the cast holds because the list is always an ArrayList here.
        constraintLayout2.setOnClickListener(v -> {
            Intent intent = new Intent(this, DynamicPrivacyActivity.class);
            intent.putExtra("openType", openType);
            intent.putExtra("controlUserIds", controlUserIds);
            intent.putExtra("controlNames", controlNames);
            intent.putStringArrayListExtra("headImagesId", (ArrayList<String>) controlUserIdList);
            startActivityForResult(intent, 819);
        });
        // Without location permission a dialog offers to open the app's settings page; with
        // permission the location screen opens with request code 1092 and gets the current POI and
        // label.
        constraintLayout.setOnClickListener(v -> {
            boolean success = LocationUtil.checkLocationPermission(this);
            if (!success) {
                DefaultAlertDialog dialog = new DefaultAlertDialog(this);
                dialog.setTitle("\u63d0\u793a");
                dialog.setMessage("\u8bf7\u524d\u5f80\u624b\u673a\u8bbe\u7f6e\u9875\u9762\u8bbe\u7f6e\u5b9a\u4f4d\u6743\u9650");
                dialog.setConfirmButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // open the app's system settings page to grant the location permission
                        AppManager.showInstalledAppDetails(ReleaseDynamicsActivity.this, getPackageName(), REQUEST_TO_SETTING);
                    }
                });
                dialog.setCancelButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.showDialog();
            } else {
                Intent intent = new Intent(this, SelectLocationActivity.class);
                intent.putExtra("poiInfo", poiInfo);
                intent.putExtra("address", tvAddress.getText().toString());
                startActivityForResult(intent, 1092);
            }
        });
        // Runs only when App.isGoLogin returns true; the mention screen gets the ids already
        // mentioned and answers under MENTION_USER.
        constraintLayout3.setOnClickListener(v -> {
            if (App.isGoLogin(this)) {
                Intent mIntent = new Intent(this, ContentActivity.class);
                mIntent.putExtra("key_fragment", 1654);
                mIntent.putExtra("userId", loginBean.getUserId());
                mIntent.putExtra("userHeat", loginBean.getUserName());
                mIntent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                mIntent.putExtra("isShowDiglog", "\u63d0\u9192\u8c01\u770b");
                mIntent.putStringArrayListExtra("headImagesId", (ArrayList<String>) mentionUserIdList);
                startActivityForResult(mIntent, MENTION_USER);
            }
        });

        mAdapter = new SelectImageAdapter();
        // A three-column vertical staggered grid; MyCallBack only sets drag flags when it finds
        // this layout manager type.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Long-press dragging is off in MyCallBack, so a drag starts only through startDrag from
        // the long-click listener below.
        itemTouchHelper = new ItemTouchHelper(new MyCallBack());
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // dragging starts on long press of any item except the empty "add" slot
        mRecyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("", "");
                if (!TextUtils.isEmpty(mImgData.get(position))) {
                    itemTouchHelper.startDrag(mRecyclerView.getChildViewHolder(view));
                }
            }
        });
        // Shared with MyCallBack: deleteState swaps the delete strip's text, and dragState shows
        // or hides the strip.
        dragListener = new DragListener() {
            @Override
            public void deleteState(boolean delete) {
                if (delete) {
                    tv_delete_remake.setText("\u677e\u5f00\u5373\u53ef\u5220\u9664");
                } else {
                    tv_delete_remake.setText("\u62d6\u52a8\u5230\u6b64\u5904\u5220\u9664");
                }
            }

            @Override
            public void dragState(boolean start) {
                if (start) {
                    ll_delete_remake.setVisibility(View.VISIBLE);
                } else {
                    ll_delete_remake.setVisibility(View.GONE);
                }
            }
        };

        // Each edit re-checks whether submit is allowed and updates the counter, e.g. 12
        // characters shows "12/500".
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCompleteState();
                tvMsgNumber.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The uploader uses default settings; progress and result callbacks arrive on this
        // activity.
        PLUploadSetting mPLUploadSetting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), mPLUploadSetting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
        // Posts the "RECORD_BACK" value once on the LiveEventBus channel of the same name when the
        // screen is set up.
        LiveEventBus.get().with("RECORD_BACK").postValue("RECORD_BACK");
        ivBack.setOnClickListener(v -> {
            initCancel();
        });
        // Checks run in order: the button must be selected, the network available, and for video a
        // token present. Then one route is chosen, and only after that is the loading dialog shown
        // and the button made unclickable; failure paths make it clickable again.
        tvComplete.setOnClickListener(v -> {
            if (!tvComplete.isSelected())
                return;
            if (!NetworkUtil.isNetworkAvailable(this))
                return;
            // With no token the request is sent again and the user must tap once more; nothing is
            // uploaded in the meantime.
            if (type == 0 && TextUtils.isEmpty(uploadToken)) {
                ToastUtils.INSTANCE.normal("\u4e0a\u4f20\u51ed\u8bc1\u4e3a\u7a7a,\u70b9\u51fb\u91cd\u8bd5");
                mViewModel.reqUploadToken();
                return;
            }
            // The video route only starts the upload; the request itself is sent later from
            // onUploadVideoSuccess.
            if (type == 0 && !mVideoData.isEmpty()) {
                mVideoUploadManager.startUpload(mVideoData.get(0), uploadToken);

            } else if ((mImgData.size() == 1 && TextUtils.isEmpty(mImgData.get(0))) || mImgData.size() == 0 && mVideoData.size() == 0) {
                // Text route: && binds tighter than ||, so this runs when the grid holds just the
                // empty slot, or when both lists are empty. Example: mImgData [""] with no video
                // chooses text.
                setSelectType(2);
                openText();
            } else {
                // Any other case is sent as images, so attachType and source become 1 before
                // openImg builds the request.
                setSelectType(1);
                openImg();
            }
            loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());
            tvComplete.setClickable(false);
        });
        // Three cases by tapped slot: a filled slot in video mode with one video opens the video
        // preview; a filled slot in image mode with no video opens the image preview at that
        // position; the empty slot opens the media picker. Both previews answer under request
        // 1638.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(mImgData.get(position)) && mVideoData.size() == 1 && type == 0) {
                Intent mIntent = new Intent(this, VideoDynamicsLookActivity.class);
                mIntent.putExtra("filePath", mVideoData.get(0));
                mIntent.putExtra("type", 0);
                startActivityForResult(mIntent, 1638);
            } else if (!TextUtils.isEmpty(mImgData.get(position)) && mImgData.size() <= maxSise && mVideoData.size() == 0 && type != 0) {
                Intent mIntent = new Intent(this, ImageDynamicsLookActivity.class);
                mIntent.putStringArrayListExtra("imgPath", new ArrayList<>(mImgData));
                mIntent.putExtra("position", position);
                startActivityForResult(mIntent, 1638);
            } else if (TextUtils.isEmpty(mImgData.get(position)) && mImgData.size() <= maxSise) {
                // The add slot is counted in size, hence the +1. Example: 3 images plus the slot
                // gives 9 - 4 + 1 = 6, which is 9 - 3.
                int maxImageSelectable = maxSise - mImgData.size() + 1;
                // A video may be picked only when the grid holds nothing but the add slot and no
                // video is set, so videos and images never mix.
                int maxVideoSelectable = mVideoData.isEmpty() && mImgData.size() == 1 ? 1 : 0;
                // A full grid whose last entry is a real item allows no more images.
                if (mImgData.size() == maxSise && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))) {
                    maxImageSelectable = 0;
                }
                // With one place left the picker is put into single-image mode.
                boolean isSingleImage = maxImageSelectable == 1;
                SmartMediaPicker
                        .builder(this)
                        .withMaxImageSelectable(maxImageSelectable)
                        .withMaxVideoSelectable(maxVideoSelectable)
                        .withCountable(true)
                        .isImageAndVedio(true)
                        .withMaxSelectable(0)
                        .isSingleImage(isSingleImage)
                        .withMaxVideoLength(10000000)
                        .withMaxVideoSize(10000)
                        .withMaxHeight(10000)
                        .withMaxWidth(10000)
                        .withMaxImageSize(10000)
                        .withImageEngine(new Glide4Engine())
                        .withIsMirror(false)
                        .withMediaPickerType(MediaPickerEnum.BOTH)
                        .build()
                        .show();
            }
        });
        // Only the ivDel child is handled. In image mode the item is removed and the add slot
        // restored if needed; in video mode both lists are reset to a lone add slot and the screen
        // switches to image mode.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    if (type != 0) {
                        mImgData.remove(position);
                        // Example: deleting from nine images leaves eight with a real last entry,
                        // so "" is appended and the add slot returns.
                        if (mImgData.size() < maxSise && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))) {
                            mImgData.add("");
                        }
                        mAdapter.setNewData(mImgData);
                        setCompleteState();
                    } else {
                        // In video mode the grid entry is the cover frame, so deleting it drops
                        // the video as well.
                        mVideoData.clear();
                        mImgData.clear();
                        mImgData.add("");
                        mAdapter.setNewData(mImgData);
                        setSelectType(1);
                    }

                }
            }
        });
        // Keeps mScrollY current for the delete-zone check in onChildDraw.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mScrollY = scrollY;
            }
        });
        // Prefills the lists by type. For video the grid shows the frame image stored at
        // Config.CAPTURED_FRAME_FILE_PATH while mVideoData holds the video itself.
        if (type == 0) {
            filePath = getIntent().getStringExtra("filePath");

            musicNo = getIntent().getStringExtra("musicNo");
            musicTitle = getIntent().getStringExtra("musicTitle");
            setSelectType(0);
            mImgData.clear();
            mImgData.add(Config.CAPTURED_FRAME_FILE_PATH);
            mVideoData.clear();
            mVideoData.add(filePath);
            mAdapter.setNewData(mImgData);
        } else if (type == 1) {
            setSelectType(1);
            // The images arrive as a serializable extra; a missing extra becomes an empty list,
            // and the add slot is appended while under maxSise.
            mImgData = (List<String>) getIntent().getSerializableExtra("imagePath");
            if (mImgData == null) {
                mImgData = new ArrayList<>();
            }
            if (mImgData != null) {
                if (mImgData.size() < maxSise)
                    mImgData.add("");
            }
            mAdapter.setNewData(mImgData);
        } else if (type == 2) {
            setSelectType(2);
            mAdapter.setNewData(mImgData);
        }
        // The token is requested at start so it is normally there by the time the user submits.
        mViewModel.reqUploadToken();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the grid can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
        // Key 3056 carries a path to drop from the grid; remove(Object) removes its first equal
        // entry, then the add slot is restored when the list is under maxSise.
        if (dataSynEvent.key == 3056) {
            if (dataSynEvent.data != null) {
                mImgData.remove(dataSynEvent.data);
                if (mImgData.size() < maxSise && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))) {
                    mImgData.add("");
                }
                mAdapter.setNewData(mImgData);
                setCompleteState();
            }
        } else if (dataSynEvent.key == 3035) {
            Log.d("TabMainActivity", "\u5b9a\u4f4d\u6210\u529f");
        }
    }

    /**
     * Back is consumed and routed through the exit confirmation, so the screen never closes
     * without asking; the button is made clickable again first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tvComplete.setClickable(true);
            initCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The screen finishes only when the dialog reports true; any other answer leaves it open.
     */
    private void initCancel() {
        VideoNoticeDialog video = new VideoNoticeDialog();
        // The result is handed to the listener as a boolean.
        video.setContext("\u662f\u5426\u9000\u51fa\u53d1\u5e03?").setOnItemClickListener(aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });
        video.show(getSupportFragmentManager(), video.getTag());
    }

    /**
     * Builds the upload list from a copy of the grid: empty slots are dropped, paths containing
     * Chinese characters are copied to a new file, and the rest are kept. Each file is compressed,
     * the signed params are added, and everything goes in one batch request whose returned names
     * are joined into imagePath for reqDynamics. On the video route the grid holds the cover
     * frame, so this uploads the frame while the video fields already sit in map.
     */
    private void openImg() {
        // Working on a copy keeps the grid's own list, including its add slot, untouched by the
        // removals below.
        List<String> mImgData = new ArrayList<>(this.mImgData);
        List<String> files = new LinkedList<>();
        // Removes empty slots in place, stepping i back so the element that shifts into index i is
        // still checked. mImgData here is a copy of the field, so the grid's list keeps its slot.
        for (int i = 0; i < mImgData.size(); i++) {
            if (TextUtils.isEmpty(mImgData.get(i))) {
                mImgData.remove(i);
                i--;
            } else if (FontUtil.isContainChinese(mImgData.get(i))) {
                // paths with Chinese characters are copied to a new file name before upload
                File file = new File(mImgData.get(i));
                Log.d("ReleaseDynamicsActivity", mImgData.get(i));
                System.out.println("\u4fee\u6539\u524d\u6587\u4ef6\u540d\u79f0\u662f\uff1a" + file.getName());
                if (file.exists()) {
                    file.getParent();
                    // The copy is named from the current time in milliseconds with a ".jpg"
                    // extension; a file that does not exist or fails to copy is left out of the
                    // upload.
                    String newName = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + ".jpg";

                    Log.d("newName ", newName);
                    File newFile = new File(newName);
                    System.out.println("\u4fee\u6539\u540e\u6587\u4ef6\u540d\u79f0\u662f\uff1a" + newFile.getName());
                    try {
                        copyFile(file, newFile);
                        files.add(newName);

                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
            } else {
                files.add(mImgData.get(i));
            }
        }
        List<String> finalImgfiles = new ArrayList<>();
        finalImgfiles.clear();
        // Each file is replaced by its compressed copy before upload, keeping the grid order.
        for (String string : files) {
            finalImgfiles.add(CompressHelper.getDefault(getBaseContext()).compressToFile(new File(string)).getPath());
        }
        LogUtils.INSTANCE.list(finalImgfiles);
        // Signing parameters are kept apart from map and are rebuilt on each call, so each request
        // gets a fresh timestamp and nonce.
        Map<String, String> params = new HashMap<>();
        params.clear();
        if (App.getLoginBean() != null) {
            params.put("token", App.getLoginBean().getToken());
        }
        params.put("appid", "YOUR_APP_ID");
        params.put("timestamp", TimeUtils.getMillisecondTime() + "");
        params.put("nonce", UUIDUitl.getUUid());
        // The signature is computed last so it covers every entry put above it.
        params.put("sign", CommonUtil.generateSignature(params));
        // All files go in one multipart request under the "imageFile" field name.
        UploadRetrofit.INSTANCE.uploadImgsWithParams(
                Config.BASE_URL + "recr/common/batchUploadImage",
                "imageFile",
                params,
                finalImgfiles
        )
                .compose(RxTransformerUtil.INSTANCE.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    // A failed batch upload ends the attempt: the error text is shown, the dialog
                    // closed, and the button made clickable for a retry.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.INSTANCE.normal(errorMsg);
                        loadingDialog.dismissAllowingStateLoss();
                        tvComplete.setClickable(true);
                    }

                    // Reads the "data" array and joins each "fileNameNew" with commas. Example:
                    // a.jpg and b.jpg give "a.jpg,b.jpg,", and the trailing comma is cut before
                    // the request.
                    @Override
                    protected void onSuccess(ResponseBody data) {
                        JSONArray jsonArray = null;
                        try {
                            // Any parse failure, or an empty array making deleteCharAt(-1) throw,
                            // falls into the catch below, which closes the dialog and re-enables
                            // the button.
                            jsonArray = new JSONObject(data.string()).getJSONArray("data");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject img = jsonArray.getJSONObject(i);
                                stringBuffer.append(img.getString("fileNameNew")).append(",");
                            }
                            map.put("userId", App.getLoginBean().getUserId());
                            map.put("content", etRemark.getText().toString());
                            map.put("openType", openType + "");
                            map.put("attachType", attachType + "");
                            map.put("source", source + "");
                            map.put("mentionUser", mentionUser);
                            map.put("openType", openType + "");
                            // map survives across attempts, so controlUserIds is removed when the
                            // current openType does not use it.
                            if (openType == 6 || openType == 7) {
                                map.put("controlUserIds", controlUserIds);
                            } else {
                                map.remove("controlUserIds");
                            }
                            // The image names are the last field added before the request is sent.
                            map.put("imagePath", stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString());
                            mViewModel.reqDynamics(map, tvAddress.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingDialog.dismissAllowingStateLoss();
                            tvComplete.setClickable(true);
                        }

                    }
                });
    }

    /**
     * Streams the file through a 1 KB buffer; read returns -1 at end of file, and only byteRead
     * bytes are written because the last chunk can be partial.
     */
    public void copyFile(File oldFile, File newFile) throws IOException {
        FileInputStream inputStream = new FileInputStream(oldFile);
        FileOutputStream outputStream = new FileOutputStream(newFile);
        byte[] buffer = new byte[1024];
        int byteRead;
        while ((byteRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, byteRead);
        }
        inputStream.close();
        outputStream.close();
    }

    /**
     * Same fields as the image route but with no upload step and no imagePath.
     */
    private void openText() {
        map.put("userId", App.getLoginBean().getUserId());
        map.put("content", etRemark.getText().toString());
        map.put("openType", openType + "");
        map.put("attachType", attachType + "");
        map.put("source", source + "");
        map.put("mentionUser", mentionUser);
        map.put("openType", openType + "");
        if (openType == 6 || openType == 7) {
            map.put("controlUserIds", controlUserIds);
        } else {
            map.remove("controlUserIds");
        }

        mViewModel.reqDynamics(map, tvAddress.getText().toString());
    }

    /**
     * Maps the post kind to request fields: 0 gives attachType 2 and source 2, 1 gives 1 and 1, 2
     * gives 3 and 1. Any other value still sets type and the adapter type but leaves both fields
     * as they were.
     */
    private void setSelectType(int types) {
        type = types;
        mAdapter.setType(type);
        switch (types) {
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

    /**
     * Dispatches on the request code. Several screens answer with a custom result code equal to
     * the request code, and those branches need both to match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 is the image selector; it is ignored in video mode, and new paths are
        // appended and the grid scrolled to its end.
        if (requestCode == 17 && type != 0) {
            if (data != null) {
                mImgData.addAll(ImageSelector.getImagePaths(data));
                if (mImgData.size() < maxSise) {
                    mImgData.add("");
                }
                mAdapter.setNewData(mImgData);
                mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);
                LogUtils.INSTANCE.list(mImgData);
            }
        } else if (requestCode == 34 && resultCode == 34) {
            // Only restores the add slot and refreshes the grid; nothing in the returned intent is
            // read.
            if (data != null) {
                if (mImgData.size() < maxSise) {
                    mImgData.add("");
                }
                mAdapter.setNewData(mImgData);
            }
        } else if (requestCode == 819 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing "openType" falls back to 1; the label shows the name the privacy
                // screen returned.
                openType = data.getIntExtra("openType", 1);
                String selectName = data.getStringExtra("selectName");
                tvOpen.setText(selectName);
                // The user lists are taken only for 6 and 7; for other choices the old values
                // stay, but no request sends them then.
                switch (openType) {
                    case 6:
                    case 7:
                        controlNames = data.getStringExtra("names");
                        controlUserIds = data.getStringExtra("userIds");
                        controlUserIdList = data.getStringArrayListExtra("headImagesId");
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 1092 && resultCode == 1092) {
            if (data != null) {
                PoiItem mPoiItem = data.getParcelableExtra("poiInfo");
                // A POI with an empty title clears the label but keeps the previously stored
                // poiInfo.
                if (mPoiItem != null && !TextUtils.isEmpty(mPoiItem.getTitle())) {
                    poiInfo = mPoiItem;
                    tvAddress.setText(poiInfo.getTitle());
                } else {
                    tvAddress.setText("");
                }
            }
        } else if (requestCode == MENTION_USER && resultCode == RESULT_OK) {
            if (data != null) {
                // The ids go into the request, while the id list feeds the avatar row below.
                mentionUser = data.getStringExtra("userIds");
                mentionNames = data.getStringExtra("names");
                mentionUserIdList = data.getStringArrayListExtra("headImagesId");
                // A new adapter is built per result, so the row always shows just the latest
                // selection.
                ListAdapter listAdapter = new ListAdapter();
                listAdapter.setNewData(mentionUserIdList);
                tvTa.setAdapter(listAdapter);
            }
        } else if (requestCode == 23 || requestCode == 101) {
            // Results of the media picker, under request 23 or 101.
            String cameraPath;
            if (data == null) {
                return;
            }
            // Result code 1365 with a camera path is a recorded video and goes straight to
            // setVideoData without classifying the file.
            if (resultCode == 1365) {
                if (data != null) {
                    cameraPath = data.getStringExtra("CAMERA_PATH");
                    if (!TextUtils.isEmpty(cameraPath)) {
                        setVideoData(cameraPath);
                        return;
                    }
                }
            }
            // Only the first picked file decides whether the pick is a video or images.
            List<String> imageList = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
            // When no file type comes back, the path text is checked for the same video and image
            // extensions instead.
            String suffix = SmartMediaPicker.getFileType(imageList.get(0));
            if (suffix == null) {
                if (imageList.get(0).contains(".video") || imageList.get(0).contains(".mp4") || imageList.get(0).contains(".m4v") || imageList.get(0).contains(".avi")) {
                    // Integer division by 1000 truncates, e.g. 15400 becomes 15.
                    int VideoDuration = SmartMediaPicker.getVideoDuration(imageList.get(0)) / 1000;
                    int recordTime = VideoDuration;
                    String recordUrl = imageList.get(0);
                    // Request 101 takes the video as is; request 23 first opens the video
                    // selection screen, which answers under 1365.
                    if (requestCode == 101) {
                        setVideoData(recordUrl);
                    } else {
                        Intent mIntent = new Intent(this, NewVideoSelectActivity.class);
                        mIntent.putExtra("filePath", recordUrl);
                        mIntent.putExtra("recordTime", recordTime);
                        startActivityForResult(mIntent, 1365);
                    }
                } else if (imageList.get(0).contains(".image") || imageList.get(0).contains(".jpeg") || imageList.get(0).contains(".png") || imageList.get(0).contains(".jpg") || imageList.get(0).contains(".bmp") || imageList.get(0).contains(".gif")) {
                    // Picking images switches to image mode even if the grid was in video mode.
                    setSelectType(1);
                    // Removing the add slot first keeps the new images ahead of it; it is put back
                    // below if there is room.
                    if (TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))) {
                        mImgData.remove(mImgData.size() - 1);
                    }
                    if (imageList.size() > 1)
                        mImgData.addAll(imageList);
                    else
                        mImgData.add(imageList.get(0));
                    // Example: 3 images, the slot removed, 2 added gives 5 real entries, so "" is
                    // appended again.
                    if (mImgData.size() < maxSise && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))) {
                        mImgData.add("");
                    }
                    mAdapter.setNewData(mImgData);
                    // Scrolls toward the end so the newly added items are visible.
                    mRecyclerView.smoothScrollToPosition(mImgData.size());
                    setCompleteState();
                } else {
                    ToastMaster.toast("\u672a\u77e5\u7c7b\u578b");
                }
            } else if (suffix.contains("video") || suffix.contains("mp4") || suffix.contains("m4v") || suffix.contains("avi")) {
                // Same video handling as the fallback branch above, chosen by the reported file
                // type.
                int recordTime = SmartMediaPicker.getVideoDuration(imageList.get(0)) / 1000;
                String recordUrl = imageList.get(0);
                if (requestCode == 101) {
                    setVideoData(recordUrl);
                } else {
                    Intent mIntent = new Intent(this, NewVideoSelectActivity.class);
                    mIntent.putExtra("filePath", recordUrl);
                    mIntent.putExtra("recordTime", recordTime);
                    startActivityForResult(mIntent, 1365);
                }
            } else if (suffix.contains("image") || suffix.contains("jpeg") || suffix.contains("png") || suffix.contains("jpg") || suffix.contains("bmp") || suffix.contains("gif")) {
                setSelectType(1);
                if (TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))) {
                    mImgData.remove(mImgData.size() - 1);
                }
                if (imageList.size() > 1)
                    mImgData.addAll(imageList);
                else
                    mImgData.add(imageList.get(0));
                if (mImgData.size() < maxSise && !TextUtils.isEmpty(mImgData.get(mImgData.size() - 1))) {
                    mImgData.add("");
                }
                mAdapter.setNewData(mImgData);
                mRecyclerView.smoothScrollToPosition(mImgData.size());
                setCompleteState();
            } else {
                ToastMaster.toast("\u672a\u77e5\u7c7b\u578b");
            }
        } else if (requestCode == 1365 && data != null) {
            // The video selection screen returns the chosen file as CAMERA_PATH; an empty value
            // leaves the grid unchanged.
            String cameraPath = data.getStringExtra("CAMERA_PATH");
            if (!TextUtils.isEmpty(cameraPath)) {
                setVideoData(cameraPath);
            }
        } else if (requestCode == 1638 && data != null) {
            // The preview returns the edited list under "mImgData", and it replaces the grid list
            // outright.
            mImgData = data.getStringArrayListExtra("mImgData");
            // The add slot is appended unless exactly maxSise items came back. Example: an empty
            // list from the video preview becomes [""].
            if (mImgData.size() != maxSise) {
                mImgData.add("");
            }
            // In video mode the grid entry stood for the video, so the video is dropped along with
            // it.
            if (type == 0) {
                mVideoData.clear();

            }
            mAdapter.setNewData(mImgData);
            setCompleteState();
        }
    }

    /**
     * Submit is allowed when there is any text or when the first grid entry is a real item.
     * Example: no text and a grid of [""] leaves the button off.
     */
    private void setCompleteState() {
        if ((etRemark.getText().toString().length() > 0)) {
            tvComplete.setSelected(true);
            tvComplete.setClickable(true);
        } else {
            if (mImgData.size() != 0 && !mImgData.get(0).isEmpty()) {
                tvComplete.setSelected(true);
                tvComplete.setClickable(true);
            } else {
                tvComplete.setSelected(false);
                tvComplete.setClickable(false);
            }
        }
    }

    /**
     * Takes a frame from the video. Only inside the callback does the screen switch to video mode,
     * show the frame as the single grid item and keep the video path, so the lists stay unchanged
     * until a frame exists.
     */
    private void setVideoData(String path) {
        MediaUtils.getImageForVideo(path, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(File file, int width, int height) {
                // The frame size is stored here and sent with the video route's request later.
                setSelectType(0);
                mImgData.clear();
                mImgData.add(file.getPath());
                mVideoData.clear();
                mVideoData.add(path);
                mAdapter.setNewData(mImgData);
                imageWidth = width;
                imageHeight = height;
                setCompleteState();
            }
        });
    }


    /**
     * observeForever keeps these observers attached regardless of lifecycle state.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null bean leaves any earlier token in place.
        mViewModel.getUploadToken().observeForever(uploadTokenBean -> {
            if (uploadTokenBean != null) {
                uploadToken = uploadTokenBean.getData().getUploadToken();
            }
        });
        // Handles the result of reqDynamics, which every submit route ends in.
        mViewModel.getDynamics().observeForever(dynamicReleaseBeanLcee -> {
            // Status 1 does nothing, 2 is a reply to read, and any other value closes the dialog,
            // shows the message and allows a retry.
            switch (dynamicReleaseBeanLcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    // Code "0" is success. A task status of "1" opens the main tab screen on the
                    // nearby page with its task dialog flag set; otherwise the message is shown.
                    // Both cases finish this screen.
                    if ("0".equals(dynamicReleaseBeanLcee.getData().getCode())) {
                        if ("1".equals(dynamicReleaseBeanLcee.getData().getData().getTaskStatus())) {
                            Intent intent = new Intent(ReleaseDynamicsActivity.this, TabMainActivity.class);
                            intent.putExtra("next", "nearby");
                            intent.putExtra("showTaskDialog", true);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.INSTANCE.normal(dynamicReleaseBeanLcee.getData().getMsg());
                            finish();
                        }
                    } else {
                        // A non-zero code keeps the screen open and allows another attempt.
                        ToastUtils.INSTANCE.normal(dynamicReleaseBeanLcee.getData().getMsg());
                        tvComplete.setClickable(true);
                    }
                    loadingDialog.dismissAllowingStateLoss();
                    break;
                default:
                    loadingDialog.dismissAllowingStateLoss();
                    ToastUtils.INSTANCE.normal(dynamicReleaseBeanLcee.getData().getMsg());
                    tvComplete.setClickable(true);
                    break;
            }
        });
        // Same handling for the add-video result: code "0" shows the message and finishes; any
        // other code or status re-enables the button.
        mViewModel.getAddVideo().observeForever(videoBeanLcee -> {
            switch (videoBeanLcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    if ("0".equals(videoBeanLcee.getData().getCode())) {
                        ToastUtils.INSTANCE.normal(videoBeanLcee.getData().getMsg());
                        finish();
                    } else {
                        ToastUtils.INSTANCE.normal(videoBeanLcee.getData().getMsg());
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


    /**
     * Progress is ignored; the loading dialog is all the user sees during upload.
     */
    @Override
    public void onUploadProgress(String s, double v) {

    }

    /**
     * Stores the uploaded video's "key" and the music and frame fields in map, then calls openImg,
     * which uploads the cover frame and sends the request with all fields together.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        try {
            // If "key" is missing, getString throws and nothing after it in this block runs.
            map.put("videoPath", jsonObject.getString("key"));
            map.put("musicNo", musicNo);
            map.put("imageHeight", imageHeight + "");
            map.put("imageWidth", imageWidth + "");
            map.put("musicTitle", musicTitle);
            openImg();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the video attempt: the dialog is closed and the button made clickable again.
     */
    @Override
    public void onUploadVideoFailed(int i, String s) {
        // The UI work is posted to the main thread because views and dialogs must be touched
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismissAllowingStateLoss();
                tvComplete.setClickable(true);
            }
        });
    }

    /**
     * Reads a dimension resource as whole pixels through the application's resources.
     */
    public int getPixelById(int resId) {
        int px = App.getInstance().getResources().getDimensionPixelSize(resId);
        return px;
    }

    /**
     * On each touch down outside the focused EditText the keyboard is hidden; the event is still
     * passed on, so the tap also reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText and a touch outside its bounds in window
     * coordinates. Example: a field at left 0, top 200, size 1080 by 300 gives bottom 500, so a
     * touch at y 600 returns true. The comparisons are strict, so a touch on the exact edge counts
     * as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder iBinder) {
        if (iBinder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly.
            imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Grid capacity in real items; the add slot is only kept while the list is under this size.
     */
    private static int maxSise = 9;
    /**
     * Request code passed when opening the app's settings page from the permission dialog.
     */
    private static final int REQUEST_TO_SETTING = 0;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_release_dynamics;
    }

    /**
     * Drag state shared with MyCallBack, which reads and writes these fields while drawing.
     */
    ItemTouchHelper itemTouchHelper;
    int dragFlags;
    int swipeFlags;
    int mScreenHeight;
    /**
     * Set when a dragged item is released and cleared in initData; onChildDraw deletes only while
     * it is true, so simply hovering over the delete zone removes nothing.
     */
    boolean up;
    /**
     * Drives drag-to-reorder and drag-to-delete on the grid; swiping is disabled.
     */
    public class MyCallBack extends ItemTouchHelper.Callback {
        /**
         * Allows dragging in all four directions and no swiping for the staggered grid; with
         * another layout manager the fields keep their earlier values, which start at 0.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            // Moves the item one swap at a time so the items between keep their order. Example: 0
            // to 2 on [A,B,C] swaps 0,1 then 1,2, giving [B,C,A].
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // the trailing empty "add" slot is not a drop target
            if (TextUtils.isEmpty(mImgData.get(mImgData.size() - 1)) && (toPosition == mImgData.size() - 1
                    )) {
                return true;
            }

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImgData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImgData, i, i - 1);
                }
            }
            // Tells the adapter about the move so it animates instead of rebinding the grid.
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * Shows the delete strip during a drag and compares the vertical offset with the distance
         * from the item's bottom to the strip, adjusted by scroll. Example: screen 2000, item
         * bottom 600, strip 366 px, scroll 0 means dY must reach 1034.
         */
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The default drawing runs first so the item follows the finger.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (dragListener == null) {
                return;
            }
            dragListener.dragState(true);
            recyclerView.getHeight();
            int bottom = viewHolder.itemView.getBottom();
            // dragged into the delete area at the bottom of the screen
            if (dY >= mScreenHeight - bottom - mBottomHeight + mScrollY) {
                dragListener.deleteState(true);
                // The removal happens only after release; the item is hidden first so the drop
                // animation does not show it.
                if (up) {
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    mImgData.remove(viewHolder.getAdapterPosition());
                    mAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                    // In video mode the grid item stands for the video, so the video is cleared
                    // too.
                    if (type == 0) {
                        mVideoData.clear();
                    }
                    initData();
                }
            } else {
                // A hidden item marks a deletion that already happened, so the strip is hidden.
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    dragListener.dragState(false);
                }
                dragListener.deleteState(false);
            }
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // called when the dragged item is released
            up = true;

            // The up flag is set before the default duration is returned, so the next onChildDraw
            // can see the release.
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The strip appears as soon as a drag is picked up, before any movement.
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                if (dragListener != null) {
                    dragListener.dragState(true);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * Dragging is started by hand from the long-click listener, which skips the empty add
         * slot.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        /**
         * Runs when a drag ends. The add slot is restored when the list is empty or holds eight
         * real items with no slot, e.g. nine images minus one dragged to delete; then the grid is
         * refreshed and the drag state reset.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (mImgData.size() == 0 ||
                    (mImgData.size() == 8 && !TextUtils.isEmpty(mImgData.get(7)))) {
                mImgData.add("");
            }
            mAdapter.notifyDataSetChanged();
            initData();
        }

        /**
         * Resets the strip, re-checks the complete button and clears up so the next drag starts
         * fresh.
         */
        private void initData() {
            if (dragListener != null) {
                dragListener.deleteState(false);
                dragListener.dragState(false);
            }
            setCompleteState();
            up = false;
        }
    }

    /**
     * Latest scroll offset of scrollView and the delete strip height in pixels, both used in
     * onChildDraw.
     */
    int mScrollY;
    int mBottomHeight;
    private LinearLayout ll_delete_remake;
    private TextView tv_delete_remake;
    DragListener dragListener;

    /**
     * Callback from MyCallBack to the screen for showing the delete strip and changing its text.
     */
    interface DragListener {
        void deleteState(boolean delete);

        void dragState(boolean start);
    }

    /**
     * Row adapter for the mention avatars; each string from the mention result's list is handed to
     * UserInfoManager, which fills the image view.
     */
    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_select_head_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String imgPath) {
            ImageView imgHeat = helper.getView(R.id.img_heat);
            UserInfoManager.getInstance().setUserImg(imgPath, imgHeat, null);
        }
    }
}
