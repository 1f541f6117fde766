/*
 * Collects a new account's avatar, nickname, birthday and sex, then registers it through a chain
 * of presenter calls. Tapping the submit button sends the nickname for checking, and each success
 * callback starts the next step: nickname check, avatar upload, then registration with the
 * uploaded file name plus the phone and password read from the host intent. Picker results come
 * back through onActivityResult, getBirthday and selectSex. These store the values in fields and
 * mark the submit button as selected once the image, birthday and sex are all set. A successful
 * registration stores the login data app-wide and shows a dialog that closes every activity.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.nanchen.compresshelper.CompressHelper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.activity.ActivityManager;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.SetHeadPortraitPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ISetHeadPortraitView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class SetHeadPortraitFragment extends BaseFragment<ISetHeadPortraitView, SetHeadPortraitPresenter> implements ISetHeadPortraitView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvNickName)
    EditText tvNickName;
    @BindView(R.id.tvGuisd)
    TextView tvGuisd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvImgName)
    TextView tvImgName;


    /**
     * Arguments are an empty Bundle; the phone and password come from the host activity's intent
     * instead, read in initData.
     */
    public static SetHeadPortraitFragment newInstance() {
        Bundle bundle = new Bundle();
        SetHeadPortraitFragment registerFragment = new SetHeadPortraitFragment();
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    /**
     * onActivityResult accepts either of these request codes as an image-picker result.
     */
    public static final int ALBUM_RESULT_CODE = 2007;
    public static final int CROP_CODE = 100;
    /**
     * Original picked image; non-null once any image was picked, and used in the submit-ready
     * checks.
     */
    private File albumFile;

    private List<String> sexDates;
    private String phone;
    private String pwd;
    private String nickName;
    /**
     * Compressed copy of albumFile; this copy, not the original, is uploaded, and null here stops
     * registration with a prompt.
     */
    private File newFile;
    /**
     * Set only by the presenter's getBirthday callback.
     */
    private String birthday;
    /**
     * Set only by selectSex; uploadImageSuccess reads the label text instead of this field.
     */
    private String sex;
    private String selectedPic = null;

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens one picker.
        RxView.clicks(tvImgName).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    selectImg();
                });
        RxView.clicks(ivImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            selectImg();
                });
        RxView.clicks(tvBirthday).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    // 时间选择器
                    getPresenter().showPop(getActivity(), tvBirthday,"生日");

                });
        RxView.clicks(tvSex).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    // 选择性别
                    String sex = tvSex.getText().toString();
                    // The current label text is handed to the popup together with the two options
                    // built in initData.
                    getPresenter().showTextPop(getActivity(), sexDates, sex);
                });
        // 点击登录
        RxView.clicks(tvLogin).subscribe(aVoid -> {
            // Starts the chain getRegisterValidVerifyCode, then getUploadImage, then getRegister;
            // each failure branch below closes this loading view with a message.
            showDelayLoading("加载中...", true);
            nickName = tvNickName.getText().toString().trim();
            getPresenter().getRegisterValidVerifyCode(nickName);

        });
        tvNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Larger, fake-bold text while the field holds any character; an empty field goes
                // back to size 16 with normal weight.
                if (s.length() > 0) {
                    tvNickName.setTextSize(18);
                    tvNickName.getPaint().setFakeBoldText(true); //加粗
                } else {
                    tvNickName.setTextSize(16);
                    tvNickName.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void selectImg() {
        // The picker opens only after both camera and storage read permissions are granted; this
        // observer does nothing on denial.
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
            @Override
            public void onGranted() {
                getPresenter().showSelectImage(context, SetHeadPortraitFragment.this);
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setVisibility(View.GONE);
        // Null if the host intent lacks these extras; they are passed unchanged to getRegister.
        phone = getIntent().getStringExtra("mobile");
        pwd = getIntent().getStringExtra("pwd");
        // The order fixes what the sex popup lists, and uploadImageSuccess maps these exact
        // strings to codes.
        sexDates = new ArrayList<>();
        sexDates.add("男");
        sexDates.add("女");
    }

    @Override
    public SetHeadPortraitPresenter createPresenter() {
        return new SetHeadPortraitPresenter(getApp());
    }

    /**
     * Last step of the chain; on failure only the server message is shown and no login state
     * changes.
     */
    @Override
    public void getRegisterSuccess(ResponseData data) {
        if (data.isSuccess()) {
            Gson gson = new Gson();
            // The payload is serialized to a JSON string with fastjson and parsed back with Gson,
            // turning whatever object getData returns into a LoginBean.
            LoginBean loginBean = gson.fromJson(JSON.toJSONString(data.getData()), LoginBean.class);//使用alibaba.fastjson.json转换
            // Login state is stored before the token fetch and push registration that follow.
            App.setLoginBean(loginBean);
            App.getInstance().getToken("1");
            // 极光绑定
            App.getInstance().jpushRegister();

            showRegister();

            // Broadcasts event code 3010 with an empty payload to EventBus subscribers elsewhere
            // in the app.
            EventBus.getDefault().post(new DataSynEvent<>(3010, ""));

        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * No-op; this screen's progress is shown with showDelayLoading and closed with
     * closeDelayLoading.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    private void showSelectHeadImg() {
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
            @Override
            public void onGranted() {
                getPresenter().showSelectImage(context, SetHeadPortraitFragment.this);
            }
        });
    }

    /**
     * Modal success dialog: touching outside does not close it, and its OK button dismisses it and
     * then finishes every activity tracked by ActivityManager.
     */
    public void showRegister() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_register_success, null);
        android.support.v7.app.AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(inflate)
                .create();
        TextView tvBody = (TextView) inflate.findViewById(R.id.tvBody);
        dialog.setCanceledOnTouchOutside(false);
        inflate.findViewById(R.id.tvOk).setOnClickListener(view -> {
            dialog.dismiss();
            ActivityManager.getInstance().finishAllActivity();
        });
        dialog.show();
    }

    @Override
    public void getRegisterValidVerifyCodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // Registration cannot go on without an avatar: with no compressed image the loading
            // closes with a prompt to pick one.
            if (newFile != null) {
                // 上传图片
                getPresenter().getUploadImage(newFile);
            } else {

                closeDelayLoading("请选择上传图片", 500);

            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void selectSex(String sex) {
        tvSex.setText(sex);
        this.sex = sex;
        // 判断 是否可以提交
        if (albumFile != null && birthday != null) {
            tvLogin.setSelected(true);
        } else {
            tvLogin.setSelected(false);
        }
    }

    @Override
    public void getBirthday(String birthday) {
        this.birthday = birthday;
        // 判断 是否可以提交
        if (albumFile != null && sex != null) {
            tvLogin.setSelected(true);
        } else {
            tvLogin.setSelected(false);
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        if (data.isSuccess()) {
            // The server's new file name becomes the avatar value sent to getRegister.
            String url = data.getData().getFileNameNew();
            String sex = tvSex.getText().toString().trim();
            // Sex is read from the label, so it is empty only if no choice was ever made.
            if (sex.isEmpty()) {
                closeDelayLoading("性别不能为空", 500);
                return;
            }
            // Maps "男" to "1" and "女" to "2"; any other label text sends an empty string.
            String setSex = "";
            if ("男".equals(sex)) {
                setSex = "1";
            } else if ("女".equals(sex)) {
                setSex = "2";
            }
            // 注册接口
            getPresenter().getRegister(birthday, "86", SystemUtil.getUniquePsuedoID(), url, phone, nickName, pwd, setSex);
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            // 取消选择时没有返回数据
            if (data == null) {
                return;
            }
            // The path arrives in the "CAMEAR_PATH" extra; a null or empty path returns early and
            // leaves the earlier selection in place.
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            if (selectedPic == null || selectedPic.isEmpty()) {
                return;
            }
            albumFile = new File(selectedPic);
            Uri uri = Uri.fromFile(albumFile);
            // The preview loads the original file, cropped to a circle, with the default avatar
            // drawable as placeholder.
            Glide.with(context).load(uri).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivImg);
            // 压缩图片
            newFile = new CompressHelper.Builder(context)
                    .setMaxWidth(960f)
                    .setMaxHeight(960f * 3 / 4)
                    .setQuality(80)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build()
                    .compressToFile(albumFile);
            // The label text changes so a further tap reads as replacing the image.
            tvImgName.setText("重新添加");

            // 判断 是否可以提交
            if (birthday != null && sex != null) {
                tvLogin.setSelected(true);
            } else {
                tvLogin.setSelected(false);
            }

        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_set_head_portrait;
    }

}
