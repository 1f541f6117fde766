/*
 * Completes sign-up for a user arriving from a third-party login. The host activity's intent
 * supplies the avatar, nickname, open id and platform. The user picks sex and birthday through
 * presenter pop-ups and can replace the avatar by choosing an image, which is uploaded and then
 * displayed. Each input change calls cheak, which selects the submit view only once all four
 * inputs (sex, birthday, nickname, avatar) are present; the submit click is ignored while it is
 * unselected. The presenter answers through the ThirdauthRegisterView callbacks, and a successful
 * registration stores the returned login data on App and shows a dialog whose button closes every
 * activity and posts an event.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.Manifest;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.activity.ActivityManager;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.ThirdauthRegisterPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ThirdauthRegisterView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class ThirdauthRegisterFragment extends BaseFragment<ThirdauthRegisterView, ThirdauthRegisterPresenter> implements ThirdauthRegisterView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvNickName)
    EditText tvNickName;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    private File albumFile;
    private String selectedPic =null;
    /**
     * Null until selectSex runs; cheak treats null as not chosen.
     */
    private String sex;
    private String nickName;
    /**
     * Starts as the avatar URL from the intent and is replaced by the server's new file name after
     * an upload; this is the value sent at registration.
     */
    private String headImg;
    /**
     * Raw birthday value sent in the request, while the view shows the formatted string from
     * getBirthday; null until a date is picked.
     */
    private String birthday;
    private String openId;
    private String openPlatform;
    /**
     * Options for the sex picker, filled in initData with the two entries 男 and 女.
     */
    private List<String> sexDates;

    public static ThirdauthRegisterFragment newInstance() {
        Bundle bundle = new Bundle();
        ThirdauthRegisterFragment fragment=new ThirdauthRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_thirdauth_register;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        // throttleFirst passes the first click and drops any others within one second, so the
        // permission request and image chooser are not opened twice; the birthday and sex pickers
        // below use the same guard.
        RxView.clicks(ivImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            selectImg();
        });
        RxView.clicks(tvBirthday).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            getPresenter().showPop(getActivity(),"生日");
        });
        RxView.clicks(tvSex).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String sexStr = tvSex.getText().toString();
            getPresenter().showTextPop(getActivity(), sexDates,sexStr);
        });
        // Not throttled; the selected state set by cheak is the only gate on submitting.
        RxView.clicks(tvLogin).subscribe(aVoid -> {
            if (!tvLogin.isSelected()) {
                return;
            }
             // The loading view stays up until thirdauthRegisterSuccess closes it.
             showDelayLoading("加载中...",true);
            // Re-read from the field so the submitted name matches what is on screen at click
            // time.
            nickName=tvNickName.getText().toString();
            // Country code is fixed to +86; the empty strings and nulls fill request fields this
            // screen does not collect.
            getPresenter().thirdauthRegister(birthday,"+86",headImg,"",nickName,openId,openPlatform,"",sex,null,null);
        });

        tvNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the setText in initData, so the submit state
                // follows the nickname as typed.
                nickName=tvNickName.getText().toString();
                cheak();
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setVisibility(View.GONE);
        // These values come from the host activity's intent; if headImg is empty, cheak keeps
        // submit disabled until an upload sets it.
        headImg = getIntent().getStringExtra("headImg");
        nickName = getIntent().getStringExtra("nickName");
        openId = getIntent().getStringExtra("openId");
        openPlatform = getIntent().getStringExtra("openPlatform");
        Glide.with(context).load(headImg)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.touxiang_img).into(ivImg);
        tvNickName.setText(nickName);
        tvNickName.setFocusable(true);
        tvNickName.setFocusableInTouchMode(true);
        tvNickName.requestFocus();
        // Keeps the soft keyboard shown so the prefilled nickname can be edited at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        sexDates=new ArrayList<>();
        sexDates.add("男");
        sexDates.add("女");
    }

    @Override
    public ThirdauthRegisterPresenter createPresenter() {
        return new ThirdauthRegisterPresenter(getApp());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }
    private void selectImg(){
        // The presenter's image chooser opens only from onGranted, once camera and storage access
        // have been granted.
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                null,
                new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        getPresenter().showSelectImage(context, ThirdauthRegisterFragment.this);
                    }
                });
    }
    //注册成功提示
    public void showRegister(){
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_register_success, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(inflate).create();
        TextView tvBody= (TextView)inflate.findViewById(R.id.tvBody);
        // The user can leave only through the OK button, which closes every activity tracked by
        // ActivityManager and then posts a DataSynEvent with code 3010 and an empty payload.
        alertDialog.setCanceledOnTouchOutside(false);
        inflate.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ActivityManager.getInstance().finishAllActivity();
                EventBus.getDefault().post(new DataSynEvent<>(3010,""));

            }
        });
        alertDialog.show();
    }
    /**
     * Submit is enabled only when sex and birthday are non-null and both the nickname text and
     * headImg are non-empty; for example, a typed name with no birthday leaves it unselected.
     */
    private void cheak(){
        if (sex!=null&&birthday!=null&&!TextUtils.isEmpty(tvNickName.getText().toString())&&!TextUtils.isEmpty(headImg)){
            tvLogin.setSelected(true);
        }else {
            tvLogin.setSelected(false);
        }
    }

    @Override
    public void selectSex(String sex) {
        tvSex.setText(sex);
        this.sex=sex;
        cheak();
    }

    @Override
    public void getBirthday(String birthday,String strbirthday) {
        tvBirthday.setText(strbirthday);
        this.birthday=birthday;
        cheak();
    }
    //注册结果
    @Override
    public void thirdauthRegisterSuccess(ResponseData<LoginBean> loginBeanResponseData) {
        if (loginBeanResponseData.isSuccess()){
            // The response data is serialized with fastjson and parsed back with Gson into a
            // LoginBean before being stored on App.
            App.setLoginBean(new Gson().fromJson(JSON.toJSONString(loginBeanResponseData.getData()), LoginBean.class));
            App.getInstance().getToken("1");
            App.getInstance().jpushRegister();
            showRegister();
        }else {
            ToastMaster.toast(loginBeanResponseData.getMsg());
        }
        // Runs for both outcomes, closing the loading shown by the submit click.
        closeDelayLoading();
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {
        if (upLoadImageBeanResponseData.isSuccess()){
            // The uploaded file's new name is what registration sends, while the returned path is
            // only used to show the image.
            headImg=upLoadImageBeanResponseData.getData().getFileNameNew();
            cheak();
            Glide.with(context).load(upLoadImageBeanResponseData.getData().getPath())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img)
                    .into(ivImg);

        }else{
            // On failure headImg keeps its previous value, so the submit state does not change.
            closeDelayLoading(upLoadImageBeanResponseData.getMsg(),500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes carry the image path in the CAMEAR_PATH extra; a result with no data
        // or an empty path is ignored and nothing is uploaded.
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            if (data == null) {
                return;
            }
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            if (TextUtils.isEmpty(selectedPic)) {
                return;
            }
            albumFile = new File(selectedPic);
            getPresenter().getUploadImage(albumFile);
        }
    }
    /**
     * Request codes matched in onActivityResult.
     */
    public static final int ALBUM_RESULT_CODE = 2007;
    public static final int CROP_CODE = 100;
}
