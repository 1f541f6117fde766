/*
 * Collects a phone number for quick login. Typing runs checkInput quietly to set the next button
 * and the hint, and tapping next runs it with hints shown, then, if the device is online, asks the
 * presenter to check the number with the current country code. Results come back as view
 * callbacks: a failed check leads to a verification-code request, and a successful send opens the
 * code-entry screen with phone, countryCode and type. countryCode starts at 86 and changes only
 * when the country picker returns a choice.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserLoginByPhoneView;
import com.jalnotro.helpservice.module_user.presenter.UserLoginByPhonePresenter;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class UserLoginByPhoneFragment extends BaseFragment<UserLoginByPhoneView, UserLoginByPhonePresenter> implements UserLoginByPhoneView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAttribution)
    TextView tvAttribution;
    @BindView(R.id.etPhone)
    DrawableEditText etPhone;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * phone is refreshed by every checkInput call, and the presenter requests and the screen
     * extras use it.
     */
    private String countryCode = "86", phone, imgCode;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_login_by_phone;
    }

    @Override
    public void initUI() {

        RxView.clicks(ivBack).subscribe(v -> finish());
        // Opens the country picker with request code 1001; the choice comes back in
        // onActivityResult.
        RxView.clicks(tvAttribution).subscribe(v -> startActivityForResult(getFragmentIntent(852), 1001));

        RxView.clicks(tvNext).subscribe(v -> {
            // Runs the check with hints shown, so a tap on an invalid number explains why nothing
            // happens; the selected state it sets is read on the next line.
            checkInput(true);
            if (tvNext.isSelected()) {
                if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
                    TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
                    return;
                }
                showDelayLoading("加载中...", true);
                // The reply arrives in checkMobile, which either stops with a hint or chains the
                // code request.
                getPresenter().checkMobile(countryCode,phone);
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("手机快捷登录");
        // Tapping the right-side drawable empties the field, which fires the watcher and so
        // removes the icon again.
        etPhone.setOnDrawableRightListener(() -> etPhone.setText(""));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput(false);
                setDeleteIcon(etPhone);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                setDeleteIcon(etPhone);
            }
        });

    }

    /**
     * 设置右侧删除按钮
     */
    public void setDeleteIcon(EditText editText) {
        // Focus is read from the view itself, which lets both the watcher and the focus listener
        // share this call; text of only spaces shows no icon.
        if (editText.isFocused() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.input_del), null);
        } else {

            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 检查输入
     */
    public void checkInput(boolean showHine) {
        // The trimmed value is stored in phone, which is what the requests and the extras use.
        phone = etPhone.getText().toString().trim();
        if (showHine) {
            // With hints shown, any non-empty invalid entry gets the format message; empty input
            // shows no message but still leaves the button unselected.
            if (!TextUtils.isEmpty(phone) && !VerifyUtil.accountVerify(phone)) {
                TextUtil.showShakeView(tvHine, "请输入正确格式的手机号码", showHine);
            } else {
                TextUtil.showShakeView(tvHine, "", showHine);
            }
        } else {

            // While typing, the format message waits for at least 11 characters; for example, 10
            // digits show nothing yet, so a number still being typed is not flagged.
            if (phone.length() >= 11 && !VerifyUtil.accountVerify(phone)) {
                TextUtil.showShakeView(tvHine, "请输入正确格式的手机号码", showHine);
            } else {
                TextUtil.showShakeView(tvHine, "", showHine);
            }
        }
        // The button state depends only on VerifyUtil.accountVerify, whichever hint branch ran
        // above.
        if (VerifyUtil.accountVerify(phone)) {
            tvNext.setSelected(true);
        } else {
            tvNext.setSelected(false);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001, result code 2001 and non-null data must all hold; any other return
        // keeps the previous country code.
        if (requestCode == 1001 && resultCode == 2001 && data != null) {
            InternationalCodeBean serializableExtra = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
            countryCode = serializableExtra.getCode();
            // The label shows the name followed by the code in brackets with a plus sign, for
            // example name(+86).
            tvAttribution.setText(serializableExtra.getName() + "(+" + serializableExtra.getCode() + ")");
        }
    }


    @Override
    public void showProgress() {

    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public UserLoginByPhonePresenter createPresenter() {
        return new UserLoginByPhonePresenter(getApp());
    }

    @Override
    public void loginSendVerifyCodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            Intent intent = getFragmentIntent(21250);
            intent.putExtra("phone", phone);
            intent.putExtra("countryCode", countryCode);
            intent.putExtra("type", "快捷登录");
            startActivity(intent);
            TextUtil.showShakeView(tvHine, "", true);
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
            closeDelayLoading(data.getMsg(),500L);
        }
    }

    @Override
    public void checkMobile(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            TextUtil.showShakeView(tvHine, "输入的手机号码尚未注册", true);
        } else {
            getPresenter().loginSendVerifyCode(countryCode, phone);
        }
    }


}
