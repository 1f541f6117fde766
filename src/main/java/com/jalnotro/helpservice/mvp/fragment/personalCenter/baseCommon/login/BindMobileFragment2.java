/*
 * Screen for entering a phone number with a country code, using layout
 * fragment_base_personal_bind_phone2. The "state" extra read in initData picks the mode. In "bind"
 * mode a valid click opens the screen from getFragmentIntent(832) with type "8" and makes no
 * server call. In the other mode the phone goes through registerCheckRegister, and the presenter
 * callbacks either show a message in tvHine or chain and navigate. headImg, openId, openPlatform
 * and nickName are never assigned here, so they are forwarded as empty strings. phone and gsd are
 * shared between the click handlers and the callbacks.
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

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.InternationalCodeFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.BindMobilePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IBindMobileView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号
 */
public class BindMobileFragment2 extends BaseFragment<IBindMobileView, BindMobilePresenter> implements IBindMobileView {

    /**
     * The arguments stay empty; initData reads "state" from the host intent, not from the bundle.
     */
    public static BindMobileFragment2 newInstance() {
        Bundle bundle = new Bundle();
        BindMobileFragment2 instance = new BindMobileFragment2();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_bind_phone2;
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
     * No method in this class assigns these four fields, so every intent below receives their
     * empty-string defaults.
     */
    private String headImg = "";
    private String openId = "";
    private String openPlatform = "";
    private String nickName = "";

    /**
     * gsd has no "+" prefix and changes only through a picker result in onActivityResult.
     */
    private String gsd = "86";//国家代码
    private String phone = "";//手机号码
    /**
     * May be null when the intent lacks "state"; each mode test checks TextUtils.isEmpty before
     * equals("bind").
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
            // Opens getFragmentIntent(870) with the four account fields only. initData here never
            // makes tvRight visible, so the layout decides whether it can be tapped.
            Intent fragmentIntent = getFragmentIntent(870);
            fragmentIntent.putExtra("headImg", headImg);
            fragmentIntent.putExtra("nickName", nickName);
            fragmentIntent.putExtra("openId", openId);
            fragmentIntent.putExtra("openPlatform", openPlatform);
            startActivity(fragmentIntent);
        });
        // 国际区号
        RxView.clicks(tvSelectPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // throttleFirst drops taps within one second of the previous one. The picker result
            // returns to onActivityResult under request code 2001.
            startActivityForResult(getFragmentIntent(852), 2001);
        });
        // 登录
        RxView.clicks(tvLogin).subscribe(aVoid -> {
            // 登录
            if (tvLogin.isSelected()) {
                // Stored before any request, because registerCheckRegisterSuccess and the later
                // callbacks read phone to build their intents.
                phone=tvPhone.getText().toString().trim();
                // In bind mode the click itself navigates with the current gsd and phone, and the
                // server is not consulted. Inside this branch state is already "bind", so the
                // inner test always picks type "8".
                if (!TextUtils.isEmpty(state) && state.equals("bind")) {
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
                    // Non-bind mode sends only the phone. The country code joins later, when
                    // registerCheckRegisterSuccess chains to getRegisterCheckMobile.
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
                // Any keystroke hides the previous server message.
                tvHine.setVisibility(View.INVISIBLE);
                // Only the ends are trimmed and digits are not checked. For example, "13800000000"
                // (11 characters) enables login, and adding a twelfth character disables it again.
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
        Intent intent = getIntent();
        // Only the mode is read; no account data, avatar or nickname is loaded in this class.
        state = intent.getStringExtra("state");
        if (!TextUtils.isEmpty(state) && state.equals("bind")) {
            // Bind mode shows the reminder text and hides the avatar area; the other mode leaves
            // the layout defaults.
            tvReminder.setVisibility(View.VISIBLE);
            ll_show_heat.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
        // Delivered on the main thread; key 3041 finishes this screen and other keys are ignored.
        switch (dataSynEvent.key) {
            case 3041:
                finish();
                break;
        }
    }

    @Override
    public BindMobilePresenter createPresenter() {
        // Presenter factory used by BaseFragment; results come back through the IBindMobileView
        // methods below.
        return new BindMobilePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Progress, completion and errors are not shown, so a failed request leaves the screen as it
     * was.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both request code 2001 and InternationalCodeFragment.RESULT_CODE. A code of "44"
        // sets gsd to "44" and shows "+44".
        if (requestCode == 2001 && resultCode == InternationalCodeFragment.RESULT_CODE) {
            InternationalCodeBean internationalCodeBean = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
            gsd = internationalCodeBean.getCode();
            tvSelectPhone.setText(internationalCodeBean.getName());
            tvGuisd.setText("+" + gsd);
        }
    }

    @Override
    public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> o) {
        // A failed response shows the server message and stops.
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
        // A success opens the next screen with the same extras as the unbound case above; a
        // failure shows the server message.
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
