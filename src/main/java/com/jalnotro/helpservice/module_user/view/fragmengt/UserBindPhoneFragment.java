/*
 * Binds a phone number to an account signed in through a third-party platform, whose nick, avatar,
 * openId and platform arrive as intent extras. "Next" runs a chain: `checkInput`, a network check,
 * `checkMobile`, `getImgCode`, a slider popup, then `validateImgCode`. On success it opens page
 * 21250, carrying all collected data. "Skip" calls `subThirdauthRegister` directly; the result
 * shows a success dialog when `type` is "第三方注册", and otherwise goes straight to page 21252.
 * `phone`, `countryCode` and `imgCode` are shared between these steps, and each presenter reply
 * closes the loading dialog or passes it to the next request.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserBindPhoneView;
import com.jalnotro.helpservice.module_user.presenter.UserBindPhonePresenter;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.module_user.view.view.RegisterSucceesDialog;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserBindPhoneFragment extends BaseFragment<UserBindPhoneView,UserBindPhonePresenter> implements UserBindPhoneView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImg)
    RoundedImageView ivImg;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvAttribution)
    TextView tvAttribution;
    @BindView(R.id.etPhone)
    DrawableEditText etPhone;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Kept so the popup built in `showVerifyPopWin` stays referenced while it is shown.
     */
    private VerifyPopWin verifyPopWin;
    private String nick;
    private String imgPath;
    private String openId;
    private String deviceNo;
    /**
     * Filled only by `checkInput`, so it holds the last trimmed text of `etPhone` and is null
     * until that method first runs.
     */
    private String phone;
    /**
     * Replaced by `onActivityResult` when a country is picked; otherwise "86" is sent to
     * `checkMobile` and `getImgCode`.
     */
    private String countryCode = "86";//默认国家区号
    /**
     * Set from the `getImgCode` reply, overwritten by the `validateImgCode` reply on failure, and
     * forwarded to page 21250.
     */
    private String imgCode;
    private String openPlatform;
    /**
     * Compared with "第三方注册" in `subThirdauthRegister` to choose between the dialog and the direct
     * jump, and forwarded to later pages.
     */
    private String type;//type:调到哪个页面去用，第三方注册还是绑定手机号

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_bind_bhone;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe(aVoid -> finish());
        RxView.clicks(tvAttribution)
                .subscribe(aVoid -> startActivityForResult(getFragmentIntent(852),1001));
        RxView.clicks(tvRight)
                .subscribe(aVoid -> getPresenter().subThirdauthRegister("",deviceNo,"","",phone,nick,imgPath,openId,openPlatform,""));
        RxView.clicks(tvNext)
                .subscribe(aVoid -> {
                    // `checkInput(true)` refreshes `phone`, shows any format error and sets
                    // `tvNext`'s selected state, which is then used as the validity flag.
                    checkInput(true);
                    if (tvNext.isSelected()){
                        if (!NetworkUtil.isNetworkAvailableNoReminder(context)){
                            TextUtil.showShakeView(tvHine,"无法连接到网络，请检查网络配置",true);
                            return;
                        }
                        // This loading dialog stays open across `checkMobile` and `getImgCode` and
                        // is closed in whichever reply ends the chain.
                        showDelayLoading("加载中...",true);
                        getPresenter().checkMobile(countryCode,phone);
                    }
                });
    }

    @Override
    public void initData() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跳过");
        tvTitle.setText("绑定手机号码");
        // The JPush registration id is used as the device number for the skip request.
        deviceNo = JPushInterface.getRegistrationID(getApp());
        nick = getIntent().getStringExtra("nick");
        imgPath = getIntent().getStringExtra("imgPath");
        openId = getIntent().getStringExtra("openId");
        openPlatform = getIntent().getStringExtra("openPlatform");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(nick)){
            tvNick.setText(nick);
        }
        if (!TextUtils.isEmpty(imgPath)){
            Glide.with(context).load(imgPath).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(ivImg);
        }
        // Tapping the right-hand drawable clears the field, which in turn fires the text watcher
        // below.
        etPhone.setOnDrawableRightListener(() -> etPhone.setText(""));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke revalidates in quiet mode, so no error appears before 11
                // characters, and the clear icon is refreshed.
                checkInput(false);
                setDeleteIcon(etPhone);
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The icon depends on focus too, so it is recomputed when focus moves.
                setDeleteIcon(etPhone);
            }
        });

    }

    //获取区号
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 answered with result code 2001 and non-null data is handled; any other
        // result keeps the current country code.
        switch (requestCode){
            case 1001:
                if (resultCode == 2001 && data != null){
                    InternationalCodeBean bean = (InternationalCodeBean)data.getSerializableExtra("internationalCodeBean");
                    countryCode = bean.getCode();
                    // The label joins the name and the code, e.g. name "X" with code "86" shows as
                    // "X(+86)".
                    tvAttribution.setText(bean.getName() + "(+" + bean.getCode() + ")");
                }
                break;
            default:
                break;
        }
    }

    public void setDeleteIcon(EditText editText) {
        // The clear icon appears only while the field is focused and holds non-blank text;
        // otherwise all compound drawables are removed.
        if (editText.isFocused() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 显示验证弹窗
     */
    private void showVerifyPopWin(int blockLocation, List<String> verifyImgs){
        // The popup reports the slider's x position; it is Base64-encoded before being sent with
        // `phone` to `validateImgCode`, whose reply arrives in the method of that name below.
        verifyPopWin = new VerifyPopWin(getActivity(),new VerifyPopWin.VerifyLisenter() {
            @RequiresApi(api = 26)
            @Override
            public void verifySucceed(String location) {  //location为图片凹槽的x轴
                showDelayLoading("正在验证，请稍后...",true);
                //base64编码
                location = DESUtil.base64EncodeToString(location);
                getPresenter().validateImgCode(location,phone);
            }
        });
        // The block position decoded from `imgCode` and the image list from the same reply set up
        // the popup before it is shown.
        verifyPopWin.setBlockLocation(blockLocation,200,verifyImgs);
        verifyPopWin.showPopupWindow();
    }

    /**
     * With `isShowErrorText` true, any non-empty invalid number shows an error. With false, the
     * error appears only once the length reaches 11, e.g. "1380" just clears the hint. In both
     * modes `tvNext` is selected exactly when `VerifyUtil.accountVerify` accepts the number.
     */
    public void checkInput(boolean isShowErrorText) {
        phone = etPhone.getText().toString().trim();
        if(isShowErrorText){
            if (!TextUtils.isEmpty(phone) && !VerifyUtil.accountVerify(phone)){
                TextUtil.showShakeView(tvHine,"请输入正确格式的手机号码",isShowErrorText);
            }else {
                TextUtil.showShakeView(tvHine,"",isShowErrorText);
            }

        }else {

            if((phone.length()>=11&&!VerifyUtil.accountVerify(phone))){
                TextUtil.showShakeView(tvHine,"请输入正确格式的手机号码",isShowErrorText);
            }else {
                TextUtil.showShakeView(tvHine,"",isShowErrorText);
            }
        }
        if(VerifyUtil.accountVerify(phone)){
            tvNext.setSelected(true);
        }else {
            tvNext.setSelected(false);
        }
    }

    public void setHine(String hine) {
        if (TextUtils.isEmpty(hine)){
            // `INVISIBLE` rather than `GONE` keeps the hint's space in the layout.
            tvHine.setVisibility(View.INVISIBLE);
        }else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(hine);
        }
    }

    public void subRegisterSucceed(ResponseData<SubRegisterBean> bean){
        // The dialog shows the new `userNo`; closing it opens page 21252 with an empty "pass" and
        // the user's nick, avatar, `userNo` and `type`.
        new RegisterSucceesDialog(getActivity(), bean.getData().userNo, new RegisterSucceesDialog.FinishListener() {
            @Override
            public void registerFinish() {
                SubRegisterBean register = bean.getData();
                Intent intent = getFragmentIntent(21252);
                intent.putExtra("pass","");
                intent.putExtra("nick",nick);
                intent.putExtra("imgPath",imgPath);
                intent.putExtra("userNo",register.userNo);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public UserBindPhonePresenter createPresenter() {
        return new UserBindPhonePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getImgCode(ResponseData<ImgCodeBean> data) {
        // This reply ends the chain started by "Next", so the loading dialog is closed on both
        // branches.
        closeDelayLoading();
        if (data.isSuccess()){
            imgCode = data.getData().imgCode;
            List<String> verifyImgs = data.getData().verifImgs;
            // The Base64-decoded `imgCode` must be a decimal integer string for `parseInt`; any
            // other content throws `NumberFormatException`.
            String location = new String(DESUtil.base64decode(imgCode));
            showVerifyPopWin(Integer.parseInt(location),verifyImgs);
            TextUtil.showShakeView(tvHine,"",true);
        }else {
            TextUtil.showShakeView(tvHine,data.getMsg(),true);
        }
    }

    @Override
    public void validateImgCode(ResponseData<ImgCodeBean> data) {
        closeDelayLoading();
        // A passed check moves on to page 21250 with the country code, phone, `imgCode` and
        // third-party data.
        if (data.isSuccess()){
            Intent intent = getFragmentIntent(21250);
            intent.putExtra("countryCode",countryCode);
            intent.putExtra("phone",phone);
            intent.putExtra("imgCode",imgCode);
            intent.putExtra("nick",nick);
            intent.putExtra("imgPath",imgPath);
            intent.putExtra("openId",openId);
            intent.putExtra("openPlatform",openPlatform);
            intent.putExtra("type",type);
            startActivity(intent);
            TextUtil.showShakeView(tvHine,"",true);
        }else {
            TextUtil.showShakeView(tvHine,data.getMsg(),true);
            // On failure the reply's own `imgCode` replaces the stored one, so the next step uses
            // the server's latest value.
            imgCode = data.getData().imgCode;
        }
    }

    @Override
    public void subThirdauthRegister(ResponseData<SubRegisterBean> data) {
        closeDelayLoading();
        if (data.isSuccess()){
            SubRegisterBean register = data.getData();
            // Only the exact `type` "第三方注册" goes through the success dialog; any other value,
            // including null, jumps directly to page 21252.
            if ( "第三方注册".equals(type) ){
                subRegisterSucceed(data);
            }else {
                Intent intent = getFragmentIntent(21252);
                intent.putExtra("pass","");
                intent.putExtra("userNo",register.userNo);
                intent.putExtra("nick",nick);
                intent.putExtra("imgPath",imgPath);
                intent.putExtra("type",type);
                startActivity(intent);
                TextUtil.showShakeView(tvHine,"",true);
            }
        }else {
            TextUtil.showShakeView(tvHine,data.getMsg(),true);
        }
    }

    @Override
    public void checkMobile(ResponseData data) {
        // 手机号未被注册，正常流程
        if (data.isSuccess()){
            getPresenter().getImgCode(countryCode,phone);
            TextUtil.showShakeView(tvHine,"",true);
        }else {
            closeDelayLoading();
            TextUtil.showShakeView(tvHine,"该手机号已被绑定，请更换其它号码",true);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
