/*
 * Collects a new group's head image, name and introduction, submits a group-creation request
 * through the presenter and, for paid large groups, runs a payment step and then a short countdown
 * success screen. Other group settings arrive as intent extras in initData and are stored in the
 * public string fields, which applyCreateGroup forwards unchanged alongside the edited name, intro
 * and uploaded head image. Text watchers and the image upload callback call checkData to restyle
 * the submit button and the step indicators. The presenter answers through the GroupCreateView
 * callbacks: a created group stores groupId and then either opens the payment chooser or the
 * success dialog. Shared flags isCreateSul, isShowPayDiglog and openDiglog decide how back
 * navigation and the deferred payment dialog behave, and an EventBus event with key 1001 closes
 * the screen.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_group.bean.CreateGroupBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.util.PayUitl;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.NearbyPhotoDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class GroupCreateEditInfoFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter>  implements GroupCreateView {


    private static final int ALBUM_RESULT_CODE = 1005;
    private static final int CROP_CODE =  3;

    /**
     * The Bundle stays empty; the creation settings are read later from the host activity's intent
     * in initData, not from fragment arguments.
     */
    public static GroupCreateEditInfoFragment newInstance() {
        Bundle args = new Bundle();
        GroupCreateEditInfoFragment fragment = new GroupCreateEditInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.img_group_heat)
    ImageView img_group_heat;
    @BindView(R.id.tv_add_group_heat)
    TextView tv_add_group_heat;

    @BindView(R.id.et_group_name)
    EditText et_group_name;
    @BindView(R.id.tv_group_name_length)
    TextView tv_group_name_length;
    @BindView(R.id.et_group_intro)
    EditText et_group_intro;
    @BindView(R.id.tv_group_intro_length)
    TextView tv_group_intro_length;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_reminder)
    TextView tv_reminder;

    @BindView(R.id.llPayOk)
    LinearLayout llPayOk;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    
    /**
     * Group settings passed through to applyCreateGroup; most are filled from intent extras, while
     * groupName, discription and headImg come from user input and the upload, and groupId from the
     * creation response.
     */
    public String address  = "";
    public String coverImg = "";
    public String cteWay  = "";
    public String discription = "";
    public String districtMark = "";
    public String groupId = "";
    public String groupName = "";
    public String groupTypeId = "";
    public String headImg = "";
    public String insideImg = "";
    public String joinCost = "";
    public String joinType = "";

    public String locationCode = "";
    public String lat = "";
    public String lon = "";
    /**
     * Only a default: initData overwrites it with the intent extra, which is null when that extra
     * is absent.
     */
    public String recommend = "2";
    public int numType;

    /**
     * Set when the payment chooser was requested before the account was loaded, so
     * getAccountSuccess opens it once the account arrives.
     */
    private boolean openDiglog = false;
    /**
     * Free/paid marker from the intent; only the exact value "no" means free, so null, empty or
     * any other text takes the paid path.
     */
    private String pay;
    private String money = "";
    private AccountBean accountBean;
    @Override
    public void initUI() {
        // ADJUST_PAN pans the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Back arrow is not throttled; after a successful creation it broadcasts key 1001 so
        // listeners, including onDataSynEvent here, close the flow, otherwise it just finishes.
        RxView.clicks(ivBack).subscribe(avoid -> {
            if(isCreateSul)
            {
                EventBus.getDefault().post(new GroupDataSynEvent(1001,""));
            }else {
                finish();
            }
        });
        // throttleFirst drops further taps within one second, so a double tap cannot fire two
        // submissions or two dialogs. The button's selected state from checkData is not consulted
        // here.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(avoid -> {

            if (TextUtils.isEmpty(pay) || !pay.equals("no")){
                showDialogCreateBigPay();
            }else {
                applyCreateGroup();
            }
        });

        RxView.clicks(tvBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(avoid -> {
            EventBus.getDefault().post(new GroupDataSynEvent(1001,""));
        });

        // The photo dialog offers a delete entry only when a head image is already set.
        RxView.clicks(img_group_heat).throttleFirst(1, TimeUnit.SECONDS).subscribe(avoid -> {
            if(TextUtils.isEmpty(headImg))
            {
                showBottomDialog(false);
            }else{
                showBottomDialog(true);
            }

        });
        RxView.clicks(tv_add_group_heat).throttleFirst(1, TimeUnit.SECONDS).subscribe(avoid -> {
            if(TextUtils.isEmpty(headImg))
            {
                showBottomDialog(false);
            }else{
                showBottomDialog(true);
            }
        });
        et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter shows the raw, untrimmed length, e.g. typing "hello" shows "5/15".
                tv_group_name_length.setText(""+s.length()+"/15");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the text into groupName on every edit; checkData then trims it in place.
                groupName = et_group_name.getText().toString();
                checkData();
            }
        });

        et_group_intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_group_intro_length.setText(""+s.length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                discription = et_group_intro.getText().toString();
                checkData();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("创建社群");
        tvRight.setText("提交");
        // 0x40 alpha makes the white text dim, marking submit as not yet ready until checkData
        // brightens it.
        tvRight.setTextColor(Color.parseColor("#40ffffff"));
        tvRight.setSelected(false);
        tvRight.setVisibility(View.VISIBLE);

        // numType defaults to 0 when the extra is missing, which keeps the large-group branch
        // below off.
        numType = getIntent().getIntExtra("numType",0);
        coverImg = getIntent().getStringExtra("coverImg");
        insideImg = getIntent().getStringExtra("insideImg");
        cteWay = getIntent().getStringExtra("cteWay");
        joinCost = getIntent().getStringExtra("joinCost");
        recommend = getIntent().getStringExtra("recommend");
        joinType = getIntent().getStringExtra("joinType");
        districtMark = getIntent().getStringExtra("districtMark");
        groupTypeId= getIntent().getStringExtra("groupTypeId");
        address = getIntent().getStringExtra("address");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        locationCode = getIntent().getStringExtra("locationCode");
        money = getIntent().getStringExtra("money");
        pay = getIntent().getStringExtra("pay");

        // Large groups show one of two flow layouts; the paid one also prefetches the account so
        // the payment chooser can show the balance without waiting.
        if (numType >= 5){
            if (TextUtils.isEmpty(pay) || !pay.equals("no")){//不是免费
                llBigGroupFlowPay.setVisibility(View.VISIBLE);
                getAccount();
            }else {
                llBigGroupFlow.setVisibility(View.VISIBLE);
            }
        }
        // PayUitl reports the chosen pay type, amount and pay value back here, which turns into a
        // server payment request via payGroupCost.
        payUitl = new PayUitl(getActivity(), new PayUitl.PaySueeccd() {
            @Override
            public void onPaySueeccd(String type,String amount,String pay) {
                payGroupCost(type,amount,pay);
            }
        });

    }

    /**
     * 支付费用
     */
    private void payGroupCost(final String type,final String amount, final String pay){
        // Sends the payment for the already created groupId; the type picks the follow-up. Type
        // "0" needs no further step and goes straight to the countdown, "1" hands the returned
        // payBodyWx to the presenter's tenpay, "2" hands payBody and orderNo to the presenter's
        // alipay, whose success comes back through alipayPaySuccess.
        showDelayLoading("正在提交...", true);
        getPresenter().payGroupCost(App.getLoginBean().getUserId(),groupId,amount,"1",type,pay,new SimpleMyCallBack<ResponseData<PayGroupCostBean>>() {

            @Override
            public void onNext(ResponseData<PayGroupCostBean> response) {
                PayGroupCostBean bean=response.getData();
                if (response.isSuccess()) {
                    if (type.equals("0")){
                        startTime();
                    }else if (type.equals("1")){
                        if (bean.payBodyWx == null) {
                            ToastMaster.toastTop("参数错误", false);
                        } else {
                            getPresenter().tenpay(getActivity(),bean.getPayBodyWx(),amount);
                        }

                    }else if (type.equals("2")){
                        getPresenter().alipay(getActivity(),bean.payBody,bean.orderNo);
                    }
                }else{
                    ToastMaster.toast(response.getMsg());
                }

                // Runs after every onNext, success or not, so the loading indicator is dismissed
                // either way.
                closeDelayLoading();
            }
        });
    }
    /**
     * Converts a string to the requested type: null or empty input or a null class gives null;
     * int/Integer and long/Long go through valueOf, so "42" with Integer.class yields 42 and
     * non-numeric text throws NumberFormatException; String returns the input as is; any other
     * class is parsed as a JSON object with fastjson and mapped onto tClass.
     */
    public static <T> T stringToBean(String json, final Class<T> tClass) {
        if (json == null || json.length() <= 0 || tClass == null) {
            return null;
        }

        T bean;
        if (tClass == int.class || tClass == Integer.class){
            bean = (T) Integer.valueOf(json);
        }else if (tClass == String.class){
            bean = (T) json;
        }else if (tClass == long.class || tClass == Long.class){
            bean = (T) Long.valueOf(json);
        }else{
            JSONObject jsonObject = JSON.parseObject(json);
            bean = JSON.toJavaObject(jsonObject, tClass);
        }

        return bean;
    }

    private PayUitl payUitl;
    /**
     * Marks creation as finished and clears the pending-payment flag, so back navigation now
     * broadcasts key 1001 instead of asking to abandon payment.
     */
    public void startTime() {
        isCreateSul = true;
        isShowPayDiglog = false;
        //第一个参数表示任务第一次执行的延时时间
        //第二个参数表示每次执行任务的间隔时间
        //第三个参数表示执行任务的时间单位
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)//总共4次
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 3 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        tvRight.setVisibility(View.GONE);
                        llInfo.setVisibility(View.GONE);
                        llPayOk.setVisibility(View.VISIBLE);
                        iv_1_3_check.setVisibility(View.VISIBLE);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tv_bg_1_4.setVisibility(View.GONE);
                        iv_1_4_check.setVisibility(View.VISIBLE);
                        tv_reminder.setVisibility(View.VISIBLE);
                        tvBtn.setVisibility(View.VISIBLE);
                        tv_title.setText("创建成功！");
                        tv_content.setText("请耐心等待");
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tv_content.setText(aLong+"s");
                    }
                });
    }

    private boolean isShowPayDiglog = false;
    /**
     * Opens the pay-type chooser with the stored money and the account balance; if the account has
     * not loaded yet it sets openDiglog and requests it, and getAccountSuccess opens the chooser
     * later. Setting isShowPayDiglog makes back navigation ask before abandoning payment.
     */
    private void payDiglog(){
        tv_bg_1_3.setVisibility(View.GONE);
        if (accountBean != null){
            isShowPayDiglog = true;
            payUitl.showPayTypeDialog(money,"",App.getLoginBean().getUserId(),accountBean.totalAmount+"");
        }else {
            openDiglog = true;
            getAccount();
        }

    }

    /**
     * Trims both fields in place, then checks readiness: a head image, a name of at least 2
     * characters and an intro of at least 15 characters. For example name "ab" with a 14-character
     * intro still fails; one more intro character brightens submit and switches the step
     * indicators to checked.
     */
    private void checkData()
    {
        discription = discription.trim();
        groupName = groupName.trim();

        if( !TextUtils.isEmpty(headImg)&&!TextUtils.isEmpty(groupName)&&!TextUtils.isEmpty(discription)
                &&groupName.length()>1&& discription.length()>14)
        {
            tvRight.setTextColor(Color.parseColor("#ffffffff"));
            tvRight.setSelected(true);
            iv_1_2_check.setVisibility(View.VISIBLE);
            iv_2_2_check.setVisibility(View.VISIBLE);
            tv_bg_1_2.setVisibility(View.GONE);
            tv_bg_2_2.setVisibility(View.GONE);

        }else{
            tvRight.setTextColor(Color.parseColor("#40ffffff"));
            tvRight.setSelected(false);
            iv_1_2_check.setVisibility(View.GONE);
            iv_1_3_check.setVisibility(View.GONE);
            iv_1_4_check.setVisibility(View.GONE);
            tv_bg_1_2.setVisibility(View.VISIBLE);
            tv_bg_1_3.setVisibility(View.VISIBLE);
            tv_bg_1_4.setVisibility(View.VISIBLE);
            iv_2_2_check.setVisibility(View.GONE);
            iv_2_2_check.setVisibility(View.GONE);
            iv_2_2_check.setVisibility(View.GONE);
            tv_bg_2_2.setVisibility(View.VISIBLE);
            tv_bg_2_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The result arrives asynchronously in getAccountSuccess.
     */
    public void getAccount() {
        getPresenter().getAccount(App.getLoginBean().getUserId());
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    /**
     * Submits every setting as strings, with numType converted via concatenation; the response
     * comes back in applyCreateGroup(ResponseData).
     */
    private void applyCreateGroup() {
        showDelayLoading("正在提交",true);
        getPresenter().applyCreateGroup(App.getLoginBean().getUserId(), address, coverImg, cteWay, discription,
                districtMark, groupId, groupName, groupTypeId, headImg,
                insideImg, joinCost, joinType, numType+"", locationCode, lat, lon, recommend);
    }



    /**
     * True once startTime has run; the back arrow and back key then close through the 1001 event
     * rather than a plain finish.
     */
    public boolean isCreateSul = false;
    @Override
    public void onBackPressed() {
        // While the payment chooser is pending, back asks for confirmation instead of leaving.
        if (isShowPayDiglog){
            showDialogCrancel();
        }else {
            if(isCreateSul)
            {
                EventBus.getDefault().post(new GroupDataSynEvent(1001,""));
            }
            super.onBackPressed();
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles camera and album results alike; a null Intent means nothing was picked and the
        // result is ignored.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM){
            if (data == null){
                return;
            }

            List<String> pathList = SmartMediaPicker.getResultData(getActivity(),requestCode,resultCode,data);
            String type = SmartMediaPicker.getFileType(pathList.get(0));
            // Camera captures come back without a detected type, so the path's extension text
            // decides instead; a matching path is uploaded and the method returns early.
            if(type == null){//拍照 type 没值
                String path = pathList.get(0);
                if (path.contains(".image") || path.contains(".jpeg") || path.contains(".png") ||
                        path.contains(".jpg") || path.contains(".bmp") || path.contains(".gif")) {

                    path = pathList.get(0);
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);
                    showDelayLoading("正在上传中...", true);
                    getPresenter().getUploadImage(file);
                    return;
                }
            }

            // Picked files use the detected type; anything not matching one of these image markers
            // is ignored without feedback.
            if (type != null && (type.contains("image") || type.contains("jpeg") || type.contains("png") ||
                    type.contains("jpg") || type.contains("bmp") || type.contains("gif"))) {

                String path = pathList.get(0);
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                showDelayLoading("正在上传中...", true);
                // The upload result arrives in uploadImageSuccess, which stores headImg and closes
                // the loading indicator.
                getPresenter().getUploadImage(file);
            }
        }
    }
    private void showBottomDialog(boolean showDelete)
    {
        NearbyPhotoDialog nearbyDialogFragment = new NearbyPhotoDialog();
        nearbyDialogFragment.setShowDelete(showDelete);
        nearbyDialogFragment.setOnItemListener((position) ->{

            // A missing login blocks every entry, including delete, and sends the user to log in.
            if(App.getLoginBean()==null)
            {
                ToastMaker.showCenter(context, "请先登录");
                startLogin();
                return ;
            }
            switch (position) {
                case 0://删除
                    // Clearing headImg and restoring the placeholder makes checkData turn the
                    // submit button back to its dimmed state.
                    headImg = "";
                    Glide.with(context)
                            .load(R.drawable.group_add_head)
                            .error(R.color.transparent)
                            .into(img_group_heat);
                    checkData();

                    break;
                case 1://相册
                    // Album and camera entries differ only in picker type; both request the camera
                    // permission and open the picker only once it is granted, limited to a single
                    // image and no video.
                    MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.cameraPermission,null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            SmartMediaPicker.builder(GroupCreateEditInfoFragment.this)
                                    .withMaxImageSelectable(1)       // 照片最大选择数量
                                    .withMaxVideoSelectable(0)       // 视频最大选择数量
                                    .withCountable(true)                 // 是否显示选中数字
                                    .isImageAndVedio(true)              // 是否显示照片和视频的缩略列表
                                    .withMaxSelectable(0)
                                    .isSingleImage(true)
                                    .withMaxVideoLength(10000000)        // 设置视频的最大秒数(秒单位)
                                    .withMaxVideoSize(10000)            // 设置最大视频的大小(MB单位)
                                    .withMaxHeight(10000)                  // 设置图片最大高度
                                    .withMaxWidth(10000)                   // 设置图片的最大宽度
                                    .withMaxImageSize(10000)            // 最大显示图片大小
                                    .withImageEngine(new Glide4Engine()) // 用来加载图片的逻辑
                                    .withIsMirror(false)                 // 自拍时的镜像效果
                                    .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                    .build().show();
                        }
                    });
                    break;
                case 2://拍摄
                    MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.cameraPermission,null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            SmartMediaPicker.builder(GroupCreateEditInfoFragment.this)
                                    .withMaxImageSelectable(1)       // 照片最大选择数量
                                    .withMaxVideoSelectable(0)       // 视频最大选择数量
                                    .withCountable(true)                 // 是否显示选中数字
                                    .isImageAndVedio(true)              // 是否显示照片和视频的缩略列表
                                    .withMaxSelectable(0)
                                    .isSingleImage(true)
                                    .withMaxVideoLength(10000000)        // 设置视频的最大秒数(秒单位)
                                    .withMaxVideoSize(10000)            // 设置最大视频的大小(MB单位)
                                    .withMaxHeight(10000)                  // 设置图片最大高度
                                    .withMaxWidth(10000)                   // 设置图片的最大宽度
                                    .withMaxImageSize(10000)            // 最大显示图片大小
                                    .withImageEngine(new Glide4Engine()) // 用来加载图片的逻辑
                                    .withIsMirror(false)                 // 自拍时的镜像效果
                                    .withMediaPickerType(MediaPickerEnum.CAMERA)
                                    .build().show();
                        }
                    });
                    break;
                default:
                    break;
            }
        });
        nearbyDialogFragment.show(getFragmentManager(),nearbyDialogFragment.getTag());
    }

    /**
     * 创建成功
     */
    public void showDialog(Context context) {
        // Confirm broadcasts key 1001 so the creation flow closes; touches outside the dialog do
        // not dismiss it.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_create_group_success, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).setView(v).create();
        offLineDialog.setCanceledOnTouchOutside(false);

        TextView btn_confirm = (TextView) v.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GroupDataSynEvent(1001,""));
                offLineDialog.cancel();
            }
        });
        offLineDialog.show();
    }

    /**
     * 超大群付款提示
     */
    public void showDialogCreateBigPay() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_group_create_big, null);
        // setCancelable(false) leaves the two buttons as the only way out of this dialog.
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(v);
        // These locals belong to the dialog layout and shadow the fragment's toolbar fields of the
        // same names.
        TextView tvLeft = (TextView) v.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) v.findViewById(R.id.tvRight);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
        TextView tvHite = (TextView) v.findViewById(R.id.tvHite);

        tvTitle.setText("温馨提示");
        tvTitle.setVisibility(View.VISIBLE);
        tvLeft.setText("否");
        tvRight.setText("是");
        tvRight.setText("是");
        tvLeft.setTextColor(Color.BLACK);
        tvRight.setTextColor(Color.BLACK);
        tvContent.setText("付款后，群内如有违法违规行为导致被封群，已付购买超大群费用不会退还。是否继续？");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                // Without a groupId the group is created first, and the creation callback then
                // opens payment; with one, the group already exists and only the payment chooser
                // is reopened.
                if (TextUtils.isEmpty(groupId)){
                    applyCreateGroup();
                }else {
                    payDiglog();
                }
            }
        });
        offLineDialog.show();
    }

    /**
     * Shown on back while payment is pending: giving up broadcasts key 1001 to close the flow,
     * continuing just dismisses the dialog and leaves the chooser state as it was.
     */
    public void showDialogCrancel() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_group_create_big, null);
        final AlertDialog offLineDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        offLineDialog.setCancelable(false);
        offLineDialog.setView(v);
        TextView tvLeft = (TextView) v.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) v.findViewById(R.id.tvRight);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
        TextView tvHite = (TextView) v.findViewById(R.id.tvHite);
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText("放弃支付");
        tvRight.setText("继续支付");
        tvRight.setTextColor(context.getResources().getColor(R.color.color_4f5fff));
        tvContent.setText("离支付完成只差一步，\n真的要错过么？");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
                EventBus.getDefault().post(new GroupDataSynEvent(1001,""));
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offLineDialog.cancel();
            }
        });
        offLineDialog.show();
    }
    
    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_edit_info;
    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> response) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> response) {
        // Only a successful response stores the account; the deferred chooser opens just once
        // because openDiglog is cleared first.
        if (response.isSuccess()){
            accountBean = response.getData();
            if (openDiglog){
                openDiglog = false;
                isShowPayDiglog = true;
                payUitl.showPayTypeDialog(money,"",App.getLoginBean().getUserId(),accountBean.totalAmount+"");
            }
        }
    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> response) {

    }

    /**
     * A reported successful payment goes straight to the countdown success screen.
     */
    @Override
    public void alipayPaySuccess(String response) {
        startTime();
    }

    @Override
    public void alipayPayFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Dismisses any loading indicator left open by a failed request.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    @Override
    public void applyCreateGroup(ResponseData<CreateGroupBean> response) {
        // A successful creation always stores groupId first, which later payment requests and the
        // pay confirmation button depend on. Paid large groups continue to payment; free large
        // groups and every smaller group get the success dialog.
        if (response.isSuccess()) {
            groupId = response.getData().groupId;
            if (numType >= 5){
                if (TextUtils.isEmpty(pay) || !pay.equals("no")){//不是免费
                    payDiglog();
                }else {
                    showDialog(getActivity());
                }
            }else {
                showDialog(getActivity());
            }


        } else {
            ToastMaster.toast(response.getMsg());
        }
        // Closes the loading indicator in every outcome, including a server-side failure.
        closeDelayLoading();
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> response) {
        if (response.isSuccess() && response.getData() != null) {
            // Stores the server file name for submission while the display loads from the returned
            // path, cropped to a circle.
            headImg = response.getData().getFileNameNew();
            Glide.with(context)
                    .load(response.getData().getPath())
                    .error(R.color.transparent)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(img_group_heat);
            checkData();
        }else{
            ToastMaster.toast(response.getMsg());
        }
        closeDelayLoading();

    }
    /**
     * Delivered on the main thread: key 1001 finishes the screen, key 1007 starts the post-payment
     * countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if(event.key == 1001)
        {
            finish();
        }else if (event.key == 1007){
            event.data.toString();
            startTime();
        }
    }

    /**
     * Step indicators: check icons and their background labels are toggled by checkData and
     * startTime to show which steps are done.
     */
    @BindView(R.id.iv_1_2_check)
    ImageView iv_1_2_check;
    @BindView(R.id.iv_1_3_check)
    ImageView iv_1_3_check;
    @BindView(R.id.iv_1_4_check)
    ImageView iv_1_4_check;
    @BindView(R.id.iv_2_2_check)
    ImageView iv_2_2_check;
    @BindView(R.id.iv_2_3_check)
    ImageView iv_2_3_check;

    @BindView(R.id.tv_bg_1_2)
    TextView tv_bg_1_2;
    @BindView(R.id.tv_bg_1_3)
    TextView tv_bg_1_3;
    @BindView(R.id.tv_bg_1_4)
    TextView tv_bg_1_4;
    @BindView(R.id.tv_bg_2_2)
    TextView tv_bg_2_2;
    @BindView(R.id.tv_bg_2_3)
    TextView tv_bg_2_3;


    /**
     * Alternative flow layouts for large groups; initData makes llBigGroupFlow visible for free
     * ones and llBigGroupFlowPay for paid ones.
     */
    @BindView(R.id.llBigGroupFlow)
    LinearLayout llBigGroupFlow;

    @BindView(R.id.llBigGroupFlowPay)
    LinearLayout llBigGroupFlowPay;

}
