/*
 * Last step of sign-up: the user enters a password, and the fragment sends it with the address
 * from the previous step to one of several presenter registration calls, chosen by isPhone and
 * type. The arguments travel in the Bundle and are read again at the start of initUI. On a
 * successful reply, registerSuccess turns the response data into a LoginBean, stores it on App,
 * posts it over EventBus and shows a dialog whose button calls ActivityManager.finishAllActivity.
 * A failed reply shows the server message.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.activity.ActivityManager;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.SetPassWordPresenter;
import com.jalnotro.helpservice.mvp.view.ISetPassWordView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class SetPassWordFragment extends BaseFragment<ISetPassWordView, SetPassWordPresenter> implements ISetPassWordView {


    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvFinish)
    TextView mTvFinish;
    @BindView(R.id.rvReg)
    EditText mRvReg;
    @BindView(R.id.mIvShowPwd)
    ImageView mMIvShowPwd;
    /**
     * Sign-up kind: "1", "2" and "5" each select their own phone call, and any other value selects
     * the enterprise call. Email sign-ups pass it to the server unchanged.
     */
    private String type;
    private String phone;
    private String enterpriseName;
    private boolean isPhone;
    private String openId;
    private String openPlatform;
    /**
     * All values are stored in the Bundle and also set on the fields. phone holds a phone number
     * or an email address, depending on isPhone.
     */
    public static SetPassWordFragment newInstance(boolean isPhone,String type, String phone, String enterpriseName,String openId,String openPlatform) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPhone", isPhone);
        bundle.putString("type", type);
        bundle.putString("phone", phone);
        bundle.putString("enterpriseName", enterpriseName);
        bundle.putString("openId", openId);
        bundle.putString("openPlatform", openPlatform);
        SetPassWordFragment fragment = new SetPassWordFragment();
        fragment.setArguments(bundle);
        fragment.type = type;
        fragment.phone = phone;
        fragment.enterpriseName = enterpriseName;
        fragment.isPhone = isPhone;
        fragment.openId = openId;
        fragment.openPlatform = openPlatform;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_merchant_register_set_password;
    }

    @Override
    public void initUI() {
        Bundle args = getArguments();
        // Reading the Bundle here overwrites the fields that newInstance set, so a recreated
        // fragment gets the same values.
        if (args != null) {
            isPhone = args.getBoolean("isPhone");
            type = args.getString("type");
            phone = args.getString("phone");
            enterpriseName = args.getString("enterpriseName");
            openId = args.getString("openId");
            openPlatform = args.getString("openPlatform");
        }
        RxView.clicks(mIvBlack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        RxView.clicks(mTvFinish)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The password is trimmed before sending, so leading and trailing spaces
                        // are dropped.
                        String pwd = mRvReg.getText().toString().trim();

                        // Phone sign-ups branch on type; email sign-ups use a single call that
                        // carries type to the server.
                        if (isPhone) {
                            if (type.equals("1")) {
                                //普通注册
                                getPresenter().getRegNormalByCellphone(phone, pwd);
                            } else if (type.equals("2")) {
                                //个人注册
                                getPresenter().getRegPersonalByCellphone(phone, pwd);
                            } else if(type.equals("5")){
                                //第三方注册
                                getPresenter().getRegByOpenPlatform(openId, openPlatform, phone, pwd);
                            } else {
                                //企业注册
                                getPresenter().getRegEnterpriseByCellphone(enterpriseName, phone, pwd);
                            }
                        }else{
                            getPresenter().getRegByEmail(phone, type, pwd);
                        }
                    }
                });
        // Opens screen 105 with key_SELECT_TYPE set to false, then finishes this screen.
        RxView.clicks(mTvRight)
                .throttleFirst(1, TimeUnit.SECONDS)   //防止多次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent thirdRegister = getFragmentIntent(105);
                        thirdRegister.putExtra("key_SELECT_TYPE", false);
                        startActivity(thirdRegister);
                        finish();
                    }
                });
        RxView.clicks(mMIvShowPwd)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // eyeOpen true means the password is shown as plain text. Each tap flips
                        // the transformation and the icon together, so the two stay in step.
                        if (eyeOpen) {
                            mRvReg.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            mMIvShowPwd.setImageResource(R.drawable.mima_icon_bukeshi);
                            //切换后将EditText光标置于末尾
                            mRvReg.setSelection(mRvReg.getText().length());
                            eyeOpen = false;
                        } else {
                            mRvReg.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            mMIvShowPwd.setImageResource(R.drawable.mima_icon_keshi);
                            //切换后将EditText光标置于末尾
                            mRvReg.setSelection(mRvReg.getText().length());
                            eyeOpen = true;
                        }
                    }
                });
    }

    /**
     * Touching outside the dialog does not close it. The OK button dismisses the dialog before
     * calling finishAllActivity.
     */
    private void showPop() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_register_succeed, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(inflate).create();
        dialog.setCanceledOnTouchOutside(false);
        View tvOk = inflate.findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ActivityManager.getInstance().finishAllActivity();
            }
        });
        dialog.show();
    }

    /**
     * Starts false, so the first tap on the eye icon switches to plain text.
     */
    private boolean eyeOpen = false;

    @Override
    public void initData() {
        mTvTitle.setText("设置密码");
        mTvRight.setText("登录");
    }

    @Override
    public SetPassWordPresenter createPresenter() {
        return new SetPassWordPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void registerSuccess(ResponseData validReg) {
        if (validReg.isSuccess()) {
            Gson gs = new Gson();
            // The untyped data goes through two steps: fastjson writes it as a JSON string, then
            // Gson reads that string into a LoginBean.
            LoginBean o = gs.fromJson(JSON.toJSONString(validReg.getData()), LoginBean.class);
            App.setLoginBean(o);

            String identifyType = o.getUserType();
            // The bean is posted with the code 3000 to EventBus subscribers before the success
            // dialog opens.
            DataSynEvent<LoginBean> loginEvent = new DataSynEvent<>(3000, o);
            EventBus.getDefault().post(loginEvent);
            showPop();
        }else {
            ToastMaster.toast(validReg.getMsg());
        }
    }

}
