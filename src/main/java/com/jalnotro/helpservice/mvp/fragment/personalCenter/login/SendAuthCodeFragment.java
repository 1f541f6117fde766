/*
 * Second step of sign-up: it asks the presenter to send a verification code to the given phone
 * number or email address, runs a 60-second resend countdown, and checks the code the user types.
 * newInstance stores the arguments both in fields and in the Bundle, and onCreate reloads the
 * fields from the Bundle so a recreated fragment keeps them. initUI wires the click streams and
 * the code-length watcher, then initData shows the target address and sends the first code
 * request. The presenter answers through getRegSuccess, which starts a Timer whose ticks are
 * passed to the handler, and through getValidReg, which opens the next screen when the code is
 * accepted.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.SendAuthCodePresenter;
import com.jalnotro.helpservice.mvp.view.ISendAuthCodeView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SendAuthCodeFragment extends BaseFragment<ISendAuthCodeView, SendAuthCodePresenter> implements ISendAuthCodeView {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.rvReg)
    EditText mRvReg;
    @BindView(R.id.tvQy)
    TextView mTvQy;
    /**
     * Selects between the mobile and email presenter calls everywhere a code is sent or checked.
     */
    private boolean isPhone;
    private String phone;
    private String loginType;
    private String reg;
    private String enterpriseName;
    /**
     * openId and openPlatform are only forwarded to the next screen, and only when loginType is
     * "5"; enterpriseName is always forwarded.
     */
    private String openId;
    private String openPlatform;

    /**
     * All values go into fields and into the Bundle, which restores them on recreation. phone holds either a phone
     * number or an email address, depending on isPhone.
     */
    public static SendAuthCodeFragment newInstance(String loginType,String phone,boolean isPhone,String enterpriseName,String openId,String openPlatform) {
        Bundle bundle = new Bundle();
        bundle.putString("loginType", loginType);
        bundle.putString("phone", phone);
        bundle.putBoolean("isPhone", isPhone);
        bundle.putString("enterpriseName", enterpriseName);
        bundle.putString("openId", openId);
        bundle.putString("openPlatform", openPlatform);
        SendAuthCodeFragment fragment = new SendAuthCodeFragment();
        fragment.setArguments(bundle);
        fragment.loginType=loginType;
        fragment.phone=phone;
        fragment.isPhone=isPhone;
        fragment.enterpriseName=enterpriseName;
        fragment.openId=openId;
        fragment.openPlatform=openPlatform;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Restores only when a phone entry is present; otherwise the fields keep the values
        // newInstance or the defaults gave them.
        if (args != null && args.containsKey("phone")) {
            loginType = args.getString("loginType");
            phone = args.getString("phone");
            isPhone = args.getBoolean("isPhone");
            enterpriseName = args.getString("enterpriseName");
            openId = args.getString("openId");
            openPlatform = args.getString("openPlatform");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_merchant_register_send_sms;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        // Only the first click in any one-second window reaches the presenter, so a double tap
        // cannot send two check requests.
        RxView.clicks(mTvNext)
                .throttleFirst(1, TimeUnit.SECONDS)   //防止多次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Trimmed the same way as in the text watcher, so the value sent is the
                        // one that was counted as six characters.
                        String code = mRvReg.getText().toString().trim();
                        if (isPhone) {
                            getPresenter().getValidReg(phone, code);
                        }else{
                            getPresenter().getEmailValidReg(phone, code);
                        }
                    }
                });
        // Must follow the subscription: RxView registers an OnClickListener, and setting one makes
        // the view clickable again. The watcher below re-enables it once six characters are
        // entered.
        mTvNext.setClickable(false);
        RxView.clicks(mTvRight)
                .throttleFirst(1, TimeUnit.SECONDS)   //防止多次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens screen 105 with key_SELECT_TYPE set to false, then finishes this
                        // screen.
                        Intent thirdRegister = getFragmentIntent(105);
                        thirdRegister.putExtra("key_SELECT_TYPE", false);
                        startActivity(thirdRegister);
                        finish();
                    }
                });


        RxView.clicks(mTvSendCode)
                .throttleFirst(1, TimeUnit.SECONDS)   //防止多次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // This local holds the typed text and is not sent; the request uses the
                        // field through SendAuthCodeFragment.this.phone, which is the address
                        // given to newInstance.
                        String phone = mRvReg.getText().toString().trim();
                        if (isPhone) {
                            mTvQy.setText("你的手机号:");
                            getPresenter().getMobileGetReg(SendAuthCodeFragment.this.phone);
                        }else{
                            mTvQy.setText("你的邮箱号:");
                            getPresenter().getEmailGetReg(SendAuthCodeFragment.this.phone);
                        }
                    }
                });
        mRvReg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Next is enabled only at a trimmed length of exactly 6: "12345" and "1234567"
                // leave it disabled, while " 123456 " enables it.
                int len = charSequence.toString().trim().length();
                if (len == 6) {
                    mTvNext.setSelected(true);
                    mTvNext.setClickable(true);
                } else {
                    mTvNext.setSelected(false);
                    mTvNext.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvSendCode)
    TextView mTvSendCode;
    /**
     * Seconds left before a resend is allowed. It is reset to 60 on each successful send and
     * lowered by one on each timer tick.
     */
    private int recLen = 60;
    /**
     * Non-null while a countdown runs. It is cancelled by a new send, by the handler when the
     * countdown ends, and in onDestroyView.
     */
    Timer timer;

    @Override
    public void initData() {
        mTvTitle.setText("注册");
        mTvRight.setText("登录");
        mTvPhone.setText(phone);
        if (isPhone) {
            mTvQy.setText("你的手机号:");
            // The first code is requested as soon as the screen loads, without waiting for a tap
            // on the send button.
            getPresenter().getMobileGetReg(phone);
        }else{
            mTvQy.setText("你的邮箱号:");
            getPresenter().getEmailGetReg(phone);
        }
    }

    @Override
    public SendAuthCodePresenter createPresenter() {
        return new SendAuthCodePresenter(getApp());
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and drops tick messages that are already queued, so handleMessage does
        // not touch views after the view is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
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
    public void getRegSuccess(ResponseData responseData) {
        // A failed send only shows the server message and leaves the countdown and the send button
        // as they are.
        if (responseData.isSuccess()) {
            // Cancelling any running timer first keeps a single countdown; two timers would lower
            // recLen twice a second.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            recLen = 60;
            // The first tick comes after one second, then one each second. Timer runs on its own
            // thread, so each tick only posts what=1 to the handler, which updates the views on
            // the handler's thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    recLen--;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 1000, 1000);
            reg = responseData.getMsg();
        }else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void getValidReg(ResponseData validReg) {
        // On success, the sign-up type, address, channel and enterprise name go to screen 114, and
        // the open-platform values go only for type "5"; on failure a fixed error toast is shown
        // and the server message is not used.
        if (validReg.isSuccess()) {
            Intent SendAuthCode = getFragmentIntent(114);
            SendAuthCode.putExtra("type", loginType);
            if ("5".equals(loginType)) {
                SendAuthCode.putExtra("openId", openId);
                SendAuthCode.putExtra("openPlatform", openPlatform);
            }
            SendAuthCode.putExtra("isPhone", isPhone);
            SendAuthCode.putExtra("phone", phone);
            SendAuthCode.putExtra("enterpriseName", enterpriseName);
            startActivity(SendAuthCode);
        }else {
            ToastMaster.toast("验证码错误");
        }
    }

    /**
     * Each tick shows recLen and keeps the send button locked while the timer runs.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) { // handle message
            if (msg.what == 1) {
                mTvTime.setText(recLen + "秒后");
                mTvSendCode.setText("重新获取验证码");
                mTvSendCode.setClickable(false);
                mTvTime.setVisibility(View.VISIBLE);
                // Trace: ticks show 59 down to 0. On the 61st tick recLen is -1, so the timer is
                // cancelled, the button text and clickability are restored, and the time label is
                // hidden.
                if (recLen < 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    mTvSendCode.setText("获取验证码");
                    mTvSendCode.setClickable(true);
                    mTvTime.setVisibility(View.GONE);
                }
            }
        }
    };

}
