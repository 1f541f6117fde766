/*
 * Screen where the user composes and publishes a shared post that wraps a business item handed
 * over in the launching Intent, with remark text, a location, a visibility choice and mentioned
 * users. initView reads the Intent extras and fills a preview card whose logo, text and background
 * depend on shareType. It also wires child screens for privacy (request 819), location (1092) and
 * mentions (MENTION_USER), whose picks onActivityResult stores in fields. Tapping complete sets
 * type and attachType from whether imageUrl is blank, then shareDynamics builds the request map
 * for the view model. initViewObservable reacts to the result by navigating away, toasting, or
 * re-enabling the button.
 */
package com.jalnotro.helpservice.module_video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_activity.ActivityPresenter;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.IssueDynamicsVideo.DynamicPrivacyActivity;
import com.jalnotro.helpservice.util.AppManager;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.LocationUtil;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.DefaultAlertDialog;
import com.jalnotro.helpservice.view.ScrollEditText;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.pieChart.DensityUtils;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.utils.ToastUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发表
 */
public class ReleaseShareDynamicsActivity extends BaseMvvmActivity<VideoViewModel> implements PLUploadResultListener,
        PLUploadProgressListener {

    /**
     * Request code given to the app-details settings page opened from the
     * missing-location-permission dialog.
     */
    private static final int REQUEST_TO_SETTING = 0;
    /**
     * Request code for the mention picker; onActivityResult accepts it only together with
     * RESULT_OK and non-null data.
     */
    private static final int MENTION_USER = 12021;
    private TextView ivBack;
    private TextView tvComplete;
    private ScrollEditText etRemark;
    private TextView tvMsgNumber;

    private ConstraintLayout constraintLayout;
    private ConstraintLayout constraintLayout2;
    private ConstraintLayout constraintLayout3;
    private TextView tvAddress;
    private TextView tvOpen;
    private NestedScrollView scrollView;
    private ImageView img_logo;
    private ImageView img_play;
    private LinearLayout llShareMain;//底层导图
    private ConstraintLayout clShareLogo;//底层logo布局
    private RecyclerView tvTa;
    private TextView tv_title;
    private TextView tv_content1;

    private String imageUrl;//封面url

    /**
     * Set by setSelectType; when it is 1, shareDynamics adds imagePath to the request.
     */
    private int type = 1;//1=单张，2=视频
    private static int maxSise = 9;
    /**
     * Visibility code returned by the privacy screen; 1 unless changed, and values 6 or 7 make
     * shareDynamics send controlUserIds.
     */
    private int openType = 1;//默认公开

    private String detailId;//业务ID
    private String shareType;//业务类型
    private String title;//标题
    private String content1;//业务内容
    private LoginBean loginBean;

    /**
     * Only forwarded to addShareRecord, and only for shareType "19".
     */
    private String attach;//分享附件
    /**
     * Screen height and a 122dp bottom gap are measured in initView; mScrollY follows the scroll
     * view's vertical offset.
     */
    int mBottomHeight;
    int mScreenHeight;
    int mScrollY;
    private VideoLoadingDialog loadingDialog;
    private ActivityPresenter activityPresenter;
    /**
     * Derived from type by setSelectType (1 becomes 1, 2 becomes 3); initView's setSelectType(1)
     * replaces the initial 2 before any post.
     */
    private int attachType = 2;

    /**
     * One map is reused for every publish attempt, so shareDynamics overwrites keys each time and
     * removes controlUserIds when not needed, so a retry after a failure sends the current
     * choices.
     */
    private Map<String, String> map = RequestMapUtil.getNotSignMap();
    /**
     * Last place picked in the location screen, sent back to it on reopen; stays null until a
     * result with a non-empty title arrives.
     */
    private PoiItem poiInfo;

    /**
     * 上传
     */
    private PLShortVideoUploader mVideoUploadManager;

    /**
     * Filled only when the privacy screen returns openType 6 or 7, and passed back into that
     * screen so it reopens with the same selection.
     */
    private List<String> controlUserIdList = new ArrayList<>();
    private String controlUserIds = "";
    private String controlNames = "";

    /**
     * User ids string from the mention picker, sent as mentionUser; an empty string until
     * something is picked.
     */
    private String mentionUser = "";
    private String mentionNames = "";
    private List<String> mentionUserIdList = new ArrayList<>();

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_release_share_dynamics;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Used only by addShareRecord and unsubscribed in onDestroy.
        activityPresenter = new ActivityPresenter(App.getInstance());
        loginBean = App.getLoginBean();
        ivBack = findViewById(R.id.ivBack);
        tvComplete = findViewById(R.id.tvComplete);
        etRemark = findViewById(R.id.etRemark);
        tvMsgNumber = findViewById(R.id.tvMsgNumber);
        constraintLayout = findViewById(R.id.constraintLayout);
        constraintLayout2 = findViewById(R.id.constraintLayout2);
        constraintLayout3 = findViewById(R.id.constraintLayout3);
        tvAddress = findViewById(R.id.tvAddress);
        tvOpen = findViewById(R.id.tvOpen);
        scrollView = findViewById(R.id.scrollView);
        scrollView.scrollTo(0, 0);
        tvTa = findViewById(R.id.tvTa);
        img_logo = findViewById(R.id.img_logo);
        tv_title = findViewById(R.id.tv_title);
        tv_content1 = findViewById(R.id.tv_content1);
        img_play = findViewById(R.id.img_play);
        llShareMain = findViewById(R.id.llShareMain);
        clShareLogo = findViewById(R.id.clShareLogo);

        // Horizontal strip showing avatars of mentioned users, filled through ListAdapter after
        // the mention picker returns.
        tvTa.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadingDialog = new VideoLoadingDialog();
        // The address label starts with the stored main location's POI name; this label text, not
        // poiInfo, is what shareDynamics passes to the view model as the address.
        tvAddress.setText(LocationInfoManager.getInstance().getMainLocation().getPoiName());

        // Complete starts selected and clickable, so a post can go out even with an empty remark;
        // the click handler checks isSelected.
        tvComplete.setSelected(true);
        tvComplete.setClickable(true);

        tvOpen.setText("公开");

        mScreenHeight = DensityUtils.getScreenHeight(this);//获取屏幕高度
        mBottomHeight = DensityUtils.dip2px(this, 122);//ScrollView底部距离

        ReleaseShareDynamicsActivity activity = this;
        // Opens the privacy screen with the current openType and control list so it can show the
        // earlier choice; the answer returns under request 819.
        constraintLayout2.setOnClickListener(view -> {
            Intent intent = new Intent(activity, DynamicPrivacyActivity.class);
            intent.putExtra("openType", openType);
            intent.putExtra("controlUserIds", controlUserIds);
            intent.putExtra("controlNames", controlNames);
            intent.putStringArrayListExtra("headImagesId", (ArrayList<String>) controlUserIdList);
            startActivityForResult(intent, 819);
        });

        // Without location permission a dialog offers the app settings page and its cancel button
        // does nothing; with permission the location picker opens with the current poiInfo and
        // label text under request 1092.
        constraintLayout.setOnClickListener(view -> {
            boolean result = LocationUtil.checkLocationPermission(activity);
            if (!result) {
                DefaultAlertDialog dialog = new DefaultAlertDialog(activity);
                dialog.setTitle("提示");
                dialog.setMessage("请前往手机设置页面设置定位权限");
                dialog.setConfirmButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppManager.showInstalledAppDetails(activity, activity.getPackageName(), REQUEST_TO_SETTING);
                    }
                });
                dialog.setCancelButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                dialog.showDialog();
            } else {
                Intent intent = new Intent(activity, SelectLocationActivity.class);
                intent.putExtra("poiInfo", poiInfo);
                intent.putExtra("address", tvAddress.getText().toString());
                startActivityForResult(intent, 1092);
            }
        });

        // Opens the mention picker only when App.isGoLogin returns true, passing key_fragment 1654
        // and the already mentioned ids for preselection.
        constraintLayout3.setOnClickListener(view -> {
            if (App.isGoLogin(activity)) {
                Intent intent = new Intent(activity, ContentActivity.class);
                intent.putExtra("key_fragment", 1654);
                intent.putExtra("userId", activity.loginBean.getUserId());
                intent.putExtra("userHeat", activity.loginBean.getUserName());
                intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent.putExtra("isShowDiglog", "提醒谁看");
                intent.putStringArrayListExtra("headImagesId", (ArrayList<String>) mentionUserIdList);
                startActivityForResult(intent, MENTION_USER);
            }
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-enables complete and rewrites the counter as the current length
                // over 500, e.g. 12 characters give "12/500"; this listener only displays the
                // count and does not cut the text.
                ReleaseShareDynamicsActivity.this.setCompleteState();
                tvMsgNumber.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Uploader with default settings, reporting progress and results back to this activity; of
        // those callbacks only failure has a body.
        PLUploadSetting setting = new PLUploadSetting();

        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);

        // Posts the value "RECORD_BACK" on the LiveEventBus channel of the same name as soon as
        // the screen is built, for whatever observes that channel.
        LiveEventBus.get().with("RECORD_BACK").postValue("RECORD_BACK");

        ivBack.setOnClickListener(view -> activity.initCancel());
        // Returns silently when complete is not selected or no network is available. A null or
        // blank imageUrl selects type 2 (attachType 3), otherwise type 1 (attachType 1, imagePath
        // sent). setSelectType must run first because shareDynamics reads both fields. The button
        // then stays unclickable until the observer or the upload-failure callback re-enables it.
        tvComplete.setOnClickListener(view -> {
            if (!activity.tvComplete.isSelected())
                return;
            if (!NetworkUtil.isNetworkAvailable(activity))
                return;
            if (activity.imageUrl == null || activity.imageUrl.trim().equals("")) {
                activity.setSelectType(2);
                activity.shareDynamics();
            } else {
                activity.setSelectType(1);
                activity.shareDynamics();
            }
            activity.loadingDialog.show(activity.getSupportFragmentManager(), activity.loadingDialog.getTag());
            activity.tvComplete.setClickable(false);
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mScrollY = scrollY;
            }
        });

        // Any of these extras may be missing and read as null; later checks treat null and empty
        // alike.
        shareType = getIntent().getStringExtra("shareType");
        title = getIntent().getStringExtra("title");
        detailId = getIntent().getStringExtra("detailId");
        content1 = getIntent().getStringExtra("content1");
        imageUrl = getIntent().getStringExtra("imageUrl");
        attach = getIntent().getStringExtra("attach");

        tv_title.setVisibility(View.GONE);
        tv_content1.setVisibility(View.GONE);
        // The title row shows only for a non-empty title.
        if (title != null && title.length() > 0) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }

        // For shareType 20, 21 and 22, content1 holds two parts split on "||": the first is shown
        // in orange after the price, total or rent label and the second after the address label.
        // For example "300||Main St" gives an orange "300" line, then "Main St". The -1 limit
        // keeps trailing empty parts, so "300||" splits into "300" and "". For 1000 the text is
        // also put into the remark box.
        if (content1 != null && content1.length() > 0) {
            String content = content1;
            if ("20".equals(shareType)) {
                String[] split = content1.split("\\|\\|", -1);
                content = "价格：" + "<font color='#FF804D'>" + split[0] + "</font>" + "<br/>" + "地址：" + split[1];
            } else if ("21".equals(shareType)) {
                String[] split = content1.split("\\|\\|", -1);
                content = "总价：" + "<font color='#FF804D'>" + split[0] + "</font>" + "<br/>" + "地址：" + split[1];
            } else if ("22".equals(shareType)) {
                String[] split = content1.split("\\|\\|", -1);
                content = "租金：" + "<font color='#FF804D'>" + split[0] + "</font>" + "<br/>" + "地址：" + split[1];
            } else if ("1000".equals(shareType)) {
                etRemark.setText(content1);
            }
            // Other share types show content1 unchanged, parsed as HTML.
            tv_content1.setText(Html.fromHtml(content));
            tv_content1.setVisibility(View.VISIBLE);
        }
        // Logo choice per shareType: fixed drawables for 32, 19, 16, 17 and 18, imageUrl for 14,
        // 15 and every other type. Type 19 also replaces the content line with a prefixed
        // plain-text version.
        if ("32".equals(shareType)) {
            Glide.with(this).load(R.drawable.lj_task_messge_icon).bitmapTransform(new GlideRoundTransform(this)).into(img_logo);
        } else if ("19".equals(shareType)) {
            Glide.with(this).load(R.drawable.gc_zth).bitmapTransform(new GlideRoundTransform(this)).into(img_logo);
            tv_content1.setText("【族淘惠】" + content1);
        } else if ("14".equals(shareType)) {
            Glide.with(this).load(imageUrl).bitmapTransform(new CropCircleTransformation(this)).placeholder(R.drawable.share_lvshi_yuan).error(R.drawable.share_lvshi_yuan).into(img_logo);
        } else if ("15".equals(shareType)) {
            Glide.with(this).load(imageUrl).bitmapTransform(new CropCircleTransformation(this)).placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13).error(R.drawable.hq_lvshi_zhuyekongbaiiocn13).into(img_logo);
        } else if ("16".equals(shareType) || "17".equals(shareType)) {
            Glide.with(this).load(R.drawable.share_fx_lj).bitmapTransform(new CropCircleTransformation(this)).placeholder(R.drawable.share_fx_lj).error(R.drawable.share_fx_lj).into(img_logo);
            // For 16 and 17 the logo shrinks to 33dp square and its container aligns to the top of
            // its LinearLayout parent.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_logo.getLayoutParams();
            layoutParams.width = DpUtils.dp2px(this, 33);
            layoutParams.height = DpUtils.dp2px(this, 33);
            img_logo.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) clShareLogo.getLayoutParams();
            layoutParams1.gravity = Gravity.TOP;
            clShareLogo.setLayoutParams(layoutParams1);
        } else if ("18".equals(shareType)) {
            Glide.with(this).load(R.drawable.share_hy).bitmapTransform(new CropCircleTransformation(this)).into(img_logo);
            // Type 18 keeps the content preview to three lines.
            tv_content1.setMaxLines(3);
        } else {
            Glide.with(this).load(imageUrl).bitmapTransform(new GlideRoundTransform(this)).error(R.drawable.head_image).into(img_logo);
            // For unlisted types the logo is hidden when imageUrl is null or empty.
            if (imageUrl != null && !imageUrl.equals(""))
                img_logo.setVisibility(View.VISIBLE);
            else
                img_logo.setVisibility(View.GONE);
        }

        // Only shareType "5" shows the play icon over the logo.
        if ("5".equals(shareType)) {
            img_play.setVisibility(View.VISIBLE);
        }

        // These six types get a light grey card background; all others get white.
        if ("14".equals(shareType) || "15".equals(shareType) || "16".equals(shareType) || "17".equals(shareType) || "19".equals(shareType) || "32".equals(shareType))
            llShareMain.setBackgroundColor(Color.parseColor("#F8F8F8"));
        else
            llShareMain.setBackgroundColor(Color.WHITE);

        // type is still 1 here, so this sets attachType to 1; the complete handler recomputes both
        // before posting.
        if (type == 1) {
            setSelectType(1);
        } else if (type == 2) {
            setSelectType(2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back re-enables complete and asks for confirmation instead of finishing; returning true
        // consumes the key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tvComplete.setClickable(true);
            initCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 取消发表
     */
    private void initCancel() {
        // The screen closes only when the dialog reports true; declining leaves everything as it
        // was.
        VideoNoticeDialog videoNoticeDialog = new VideoNoticeDialog();
        videoNoticeDialog.setContext("是否退出发表?");
        videoNoticeDialog.setOnItemClickListener(b -> {
            if (b) {
                finish();
            }
        });
        videoNoticeDialog.show(getSupportFragmentManager(), videoNoticeDialog.getTag());
    }

    /**
     * 发表
     */
    private void shareDynamics() {
        // The remark text is sent as typed, source is fixed at "4", and mentionUser is an empty
        // string when nobody was mentioned.
        map.put("userId", App.getLoginBean().getUserId());
        map.put("content", etRemark.getText().toString());
        map.put("openType", openType + "");
        map.put("attachType", attachType + "");
        map.put("source", "4");
        map.put("mentionUser", mentionUser);

        map.put("openType", openType + "");
        // Only the restricted visibility codes 6 and 7 carry a user list; for the others the key
        // is removed so an earlier attempt's list is not resent from the reused map.
        if (openType == 6 || openType == 7) {
            map.put("controlUserIds", controlUserIds);
        } else {
            map.remove("controlUserIds");
        }

        if (type == 1) {
            map.put("imagePath", imageUrl);
        }

        map.put("shareType", shareType);
        // Title and content1 are added only when non-empty, while shareType and detailId go in
        // even when null.
        if (title != null && !title.equals(""))
            map.put("title", title);
        map.put("detailId", detailId);
        if (content1 != null && !content1.equals(""))
            map.put("content1", content1);
        mViewModel.reqShareDynamics(map, tvAddress.getText().toString());
    }


    /**
     * 设置选择的类型
     */
    private void setSelectType(int type) {
        // Any value other than 1 or 2 is stored in type but leaves attachType unchanged.
        this.type = type;
        switch (type) {
            case 1:
                attachType = 1;
                break;
            case 2:
                attachType = 3;
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The visibility code defaults to 1 if the extra is missing, and the label shows the
        // returned selectName. The control names and ids are replaced only for 6 or 7; otherwise
        // they are kept but not sent.
        if (requestCode == 819 && resultCode == RESULT_OK && data != null) {
            openType = data.getIntExtra("openType", 1);
            String selectName = data.getStringExtra("selectName");
            tvOpen.setText(selectName);
            switch (openType) {
                case 6:
                case 7:
                    controlNames = data.getStringExtra("names");
                    controlUserIds = data.getStringExtra("userIds");
                    controlUserIdList = data.getStringArrayListExtra("headImagesId");
                    break;
            }
        } else if (requestCode == 1092 && resultCode == 1092 && data != null) {
            PoiItem poiInfo = data.getParcelableExtra("poiInfo");
            if (poiInfo != null && !TextUtils.isEmpty(poiInfo.getTitle())) {
                this.poiInfo = poiInfo;
                tvAddress.setText(this.poiInfo.getTitle());
            } else {
                tvAddress.setText("");
            }
        } else if (requestCode == MENTION_USER && resultCode == RESULT_OK && data != null) {
            mentionUser = data.getStringExtra("userIds");
            mentionNames = data.getStringExtra("names");
            mentionUserIdList = data.getStringArrayListExtra("headImagesId");

            // A new adapter is built for each mention result, so the avatar strip always shows
            // exactly the latest returned list.
            ListAdapter listAdapter = new ListAdapter();
            listAdapter.setNewData(mentionUserIdList);
            tvTa.setAdapter(listAdapter);
        }
    }

    /**
     * 设置完成按钮是否可点击
     */
    private void setCompleteState() {
        // Both flags are set to true on every text change, whatever the text.
        tvComplete.setSelected(true);
        tvComplete.setClickable(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ReleaseShareDynamicsActivity activity = this;
        // Status 1 is ignored. With status 2 a code of "0" records the share and then, if
        // taskStatus is "1", opens TabMainActivity on the nearby tab with the task dialog and
        // posts DataSynEvent 3017 for shareType "100"; otherwise it toasts the message and closes.
        // A non-"0" code toasts and re-enables complete. Any other status dismisses the loading
        // dialog, toasts the message and re-enables complete.
        mViewModel.getShareDynamics().observeForever(responseDataLcee -> {
            switch (responseDataLcee.getStatus()) {
                case 1:
                    break;
                case 2:
                    if ("0".equals(responseDataLcee.getData().getCode())) {
                        activity.addShareRecord();
                        if ("1".equals(responseDataLcee.getData().getData().getTaskStatus())) {
                            Intent intent = new Intent(activity, TabMainActivity.class);
                            intent.putExtra("next", "nearby");
                            intent.putExtra("showTaskDialog", true);
                            activity.startActivity(intent);
                            activity.finish();
                            if ("100".equals(activity.shareType)){
                                EventBus.getDefault().post(new DataSynEvent<String>(3017, "返利购"));
                            }
                        } else {
                            ToastUtils.INSTANCE.normal(responseDataLcee.getData().getMsg());
                            activity.finish();
                        }
                    } else {
                        ToastUtils.INSTANCE.normal(responseDataLcee.getData().getMsg());
                        activity.tvComplete.setClickable(true);
                    }
                    activity.loadingDialog.dismissAllowingStateLoss();
                    break;
                default:
                    activity.loadingDialog.dismissAllowingStateLoss();
                    ToastUtils.INSTANCE.normal(responseDataLcee.getData().getMsg());
                    activity.tvComplete.setClickable(true);
                    break;
            }
        });
    }


    /**********************************************************************
     **********************************************************************上传处理
     ***********************************************************************/
    @SuppressLint("CheckResult")
    @Override
    public void onUploadVideoSuccess(JSONObject response) {

    }

    @Override
    public void onUploadVideoFailed(int code, String s) {
        // The UI changes go through runOnUiThread so they run on the main thread whichever thread
        // delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismissAllowingStateLoss();
                tvComplete.setClickable(true);
            }
        });
    }

    @Override
    public void onUploadProgress(String s, double percent) {

    }

    /**********************************************************************
     **********************************************************************上传结束
     ***********************************************************************/

    /**
     * 键盘隐藏相关
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each finger-down, if the focused view is an EditText and the touch lies outside it,
        // the keyboard is hidden; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Compares the touch point with the view's window rectangle using strict bounds, so a
            // touch on the edge counts as outside. For example, a box with top 200 and height 300
            // spans 200 to 500, so y 150 hides the keyboard.
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1],
                    bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)
                return false;
            else
                return true;
        }
        // No focus, or a focused view that is not an EditText, never triggers hiding.
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token, as from a detached view, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 添加分享记录
     */
    private void addShareRecord() {
        // Only shareType "19" records a share, with fixed arguments "1", "103" and "2" plus the
        // attach extra; the response is ignored.
        if ("19".equals(shareType)) {
            activityPresenter.addShareRecord(App.getLoginBean().getUserId(),
                    "1", "103", "2", attach, new SimpleMyCallBack<ResponseData>() {
                        @Override
                        public void onNext(ResponseData responseData) {
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending requests with the activity.
        if (activityPresenter != null)
            activityPresenter.unsubscribe();
    }

    /**
     * Each item is a user id; convert asks UserInfoManager to load that user's avatar into the
     * row's img_heat view.
     */
    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_select_head_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView view = helper.getView(R.id.img_heat);
            UserInfoManager.getInstance().setUserImg(item, view, null);
        }
    }
}
