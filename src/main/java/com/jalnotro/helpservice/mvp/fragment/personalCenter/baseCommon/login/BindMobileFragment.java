/*
 * Collects a phone number and a country code, checks them with the presenter, and then opens the
 * screen from getFragmentIntent(832), passing the phone, the code and the third-party account
 * values. The "state" extra read in initData picks the mode. In "bind" mode the account values
 * come from a shared-preferences cache and the click goes straight to getRegisterCheckMobile. In
 * the other mode they come from intent extras, the avatar, nickname and skip button are shown, and
 * registerCheckRegister runs first. The fields gsd and phone are shared between click handlers and
 * presenter callbacks, and each callback either shows a message in tvHine or starts the next
 * screen with a "type" extra.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginThirdBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.InternationalCodeFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.BindMobilePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IBindMobileView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号
 */
public class BindMobileFragment extends BaseFragment<IBindMobileView, BindMobilePresenter> implements IBindMobileView {

    /**
     * The argument bundle is left empty; initData reads its inputs from the host intent through
     * getIntent(), not from the arguments.
     */
    public static BindMobileFragment newInstance() {
        Bundle bundle = new Bundle();
        BindMobileFragment instance = new BindMobileFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_bind_phone;
    }

    @BindView(R.id.tvSelectPhone)
    TextView tvSelectPhone;
    @BindView(R.id.tvGuisd)
    TextView tvGuisd;
    @BindView(R.id.tvPhone)
    DrawableEditText tvPhone;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.ll_show_heat)
    LinearLayout ll_show_heat;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvReminder)
    TextView tvReminder;

    /**
     * Third-party account values forwarded unchanged on every navigation. initData overwrites the
     * empty defaults, and a missing intent extra leaves null here.
     */
    private String headImg = "";
    private String openId = "";
    private String openPlatform = "";
    private String nickName = "";

    /**
     * gsd is kept without the "+" prefix and is replaced only by a result from the country-code
     * picker in onActivityResult.
     */
    private String gsd = "86";//国家代码
    private String phone = "";//手机号码
    /**
     * Holds the "state" extra, which may be null when the intent lacks it; every mode check tests
     * TextUtils.isEmpty before equals("bind").
     */
    private String state = "";

    @Override
    public void initUI() {

        // 返回键
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        //清除
        tvPhone.setOnDrawableRightListener(onDrawableRightListener);
        //跳过
        RxView.clicks(tvRight).subscribe(aVoid -> {
            // Skip passes only the four account values to getFragmentIntent(870), with no phone or
            // country code. initData makes tvRight visible only in the non-bind branch.
            Intent fragmentIntent = getFragmentIntent(870);
            fragmentIntent.putExtra("headImg", headImg);
            fragmentIntent.putExtra("nickName", nickName);
            fragmentIntent.putExtra("openId", openId);
            fragmentIntent.putExtra("openPlatform", openPlatform);
            startActivity(fragmentIntent);
        });
        // 国际区号
        RxView.clicks(tvSelectPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // throttleFirst ignores further taps for one second after a tap, so the picker opens
            // once per burst; its result comes back to onActivityResult under request code 2001.
            startActivityForResult(getFragmentIntent(852), 2001);
        });
        // 登录
        RxView.clicks(tvLogin).subscribe(aVoid -> {
            // 登录
            if (tvLogin.isSelected()) {
                // phone must be stored before the request, because the presenter callbacks read
                // this field when they build the next intent.
                phone = tvPhone.getText().toString().trim();
                // Bind mode skips the registration check and sends gsd plus phone to
                // getRegisterCheckMobile. The other mode sends only the phone to
                // registerCheckRegister, and its callback can chain to the mobile check.
                if (!TextUtils.isEmpty(state) && state.equals("bind")) {
                    getPresenter().getRegisterCheckMobile(gsd, phone);
                } else {
                    getPresenter().registerCheckRegister(phone);
                }
            }
        });
        // 监听手机号输入长度
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the last server message left in tvHine.
                tvHine.setVisibility(View.INVISIBLE);
                // The length is counted after trimming only the ends, with no digit check and the
                // same rule for every country code. For example, "13800000000" (11) enables the
                // button, and "1380000000" (10) disables it.
                if (s.toString().trim().length() == 11) {
                    tvLogin.setSelected(true);
                } else {
                    tvLogin.setSelected(false);
                }
                //有内容时显示清除图标
                if (s.toString().length() == 0) {
                    tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("绑定手机号");
        // getStringExtra returns null when "state" is absent, so the else branch covers both a
        // missing value and any value other than "bind".
        Intent intent = getIntent();
        state = intent.getStringExtra("state");
        if (!TextUtils.isEmpty(state) && state.equals("bind")) {
            tvReminder.setVisibility(View.VISIBLE);
            ll_show_heat.setVisibility(View.GONE);
            //其他方式绑定手机号
            LoginThirdBean loginThirdBean = (LoginThirdBean) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_third_cache.sp", "userThirdCache");
            headImg = loginThirdBean.getHeadImg();
            openId = loginThirdBean.getOpenid();
            openPlatform = loginThirdBean.getType();
            nickName = loginThirdBean.getNickname();
        } else {
            //第三方登录
            headImg = intent.getStringExtra("headImg");
            openId = intent.getStringExtra("openId");
            openPlatform = intent.getStringExtra("openPlatform");
            nickName = intent.getStringExtra("nickName");
            tvReminder.setVisibility(View.GONE);
            ll_show_heat.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            // In this mode tvRight is restyled as a plain "skip" text link with no background.
            tvRight.setSelected(true);
            tvRight.setText("跳过");
            tvRight.setBackground(null);
            tvRight.setTextColor(getResources().getColor(R.color.color_4F5FFF));
            // The avatar is loaded only when StringUtil.setTost returns true for headImg. Glide
            // center-crops it into a circle and shows R.drawable.touxiang while loading.
            if (StringUtil.setTost(headImg, "头像为空")) {
                Glide.with(context).load(headImg)
                        .centerCrop().bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.touxiang).into(ivImg);
            }
            if (StringUtil.setTost(nickName, "昵称为空")) {
                tvName.setText(nickName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
        // Delivered on the main thread because of ThreadMode.MAIN. Key 3041 closes this screen,
        // and all other keys are ignored.
        switch (dataSynEvent.key) {
            case 3041:
                finish();
                break;
        }
    }

    @Override
    public BindMobilePresenter createPresenter() {
        // BaseFragment obtains the presenter through this factory, and the presenter reports back
        // through the IBindMobileView callbacks below.
        return new BindMobilePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * The empty progress, completion and error hooks leave the screen unchanged while a request
     * runs or fails.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code 2001 and InternationalCodeFragment.RESULT_CODE must match. A
        // picked code such as "44" sets gsd to "44" and shows "+44" in tvGuisd.
        if (requestCode == 2001 && resultCode == InternationalCodeFragment.RESULT_CODE) {
            InternationalCodeBean internationalCodeBean = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
            gsd = internationalCodeBean.getCode();
            tvSelectPhone.setText(internationalCodeBean.getName());
            tvGuisd.setText("+" + gsd);
        }
    }

    @Override
    public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> o) {
        // When the response is not a success, the server's message is shown in tvHine and nothing
        // is opened.
        if (o.isSuccess()) {
            //已注册
            if ("1".equals(o.getData().getRegister())) {
                tvHine.setVisibility(View.INVISIBLE);
                getPresenter().getRegisterCheckMobile(gsd, phone);
            } else {
                tvHine.setVisibility(View.VISIBLE);
                tvHine.setText("该手机号未注册");
                Intent fragmentIntent = getFragmentIntent(832);
                fragmentIntent.putExtra("type", "5");
                fragmentIntent.putExtra("countryCode", gsd);
                fragmentIntent.putExtra("headImg", headImg);
                fragmentIntent.putExtra("mobile", phone);
                fragmentIntent.putExtra("nickName", nickName);
                fragmentIntent.putExtra("openId", openId);
                fragmentIntent.putExtra("openPlatform", openPlatform);
                startActivity(fragmentIntent);
            }
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(o.getMsg());
        }
    }

    @Override
    public void thirdauthCheckByMobileSuccess(ResponseData<BindingBean> o) {
        // "1" means the number is already bound, so only a message is shown. Otherwise the next
        // screen opens with type "8" in bind mode or "4" in the other mode.
        if (o.isSuccess()) {
            //1 已绑定
            if ("1".equals(o.getData().isBinding())) {
                tvHine.setVisibility(View.VISIBLE);
                tvHine.setText("该手机号已绑定");
            } else {
                tvHine.setVisibility(View.INVISIBLE);
                Intent fragmentIntent = getFragmentIntent(832);
                if (!TextUtils.isEmpty(state) && state.equals("bind")) {
                    fragmentIntent.putExtra("type", "8");
                } else {
                    fragmentIntent.putExtra("type", "4");
                }
                fragmentIntent.putExtra("countryCode", gsd);
                fragmentIntent.putExtra("headImg", headImg);
                fragmentIntent.putExtra("mobile", phone);
                fragmentIntent.putExtra("nickName", nickName);
                fragmentIntent.putExtra("openId", openId);
                fragmentIntent.putExtra("openPlatform", openPlatform);
                startActivity(fragmentIntent);
            }
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(o.getMsg());
        }
    }


    @Override
    public void getCheckMobileSuccess(ResponseData responseData) {
        // A success opens the same next screen as the unbound branch above, with type "8" in bind
        // mode and "4" otherwise. A failure shows the server message.
        if (responseData.isSuccess()) {
            tvHine.setVisibility(View.INVISIBLE);
            Intent fragmentIntent = getFragmentIntent(832);
            if (!TextUtils.isEmpty(state) && state.equals("bind")) {
                fragmentIntent.putExtra("type", "8");
            } else {
                fragmentIntent.putExtra("type", "4");
            }
            fragmentIntent.putExtra("countryCode", gsd);
            fragmentIntent.putExtra("headImg", headImg);
            fragmentIntent.putExtra("mobile", phone);
            fragmentIntent.putExtra("nickName", nickName);
            fragmentIntent.putExtra("openId", openId);
            fragmentIntent.putExtra("openPlatform", openPlatform);
            startActivity(fragmentIntent);
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(responseData.getMsg());
        }
    }


    //清除手机号
    DrawableEditText.OnDrawableRightListener onDrawableRightListener = new DrawableEditText.OnDrawableRightListener() {
        @Override
        public void onDrawableRightClick() {
            tvPhone.setText("");
        }
    };
}
