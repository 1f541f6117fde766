/*
 * Runs the phone quick-registration screen: the user enters a number, passes an image check, and
 * moves on to the next registration step. Every phone edit and focus change runs checkInput, which
 * shows or clears the hint in tvHine and sets tvRegister's selected state; register treats that
 * selected state as its gate. The request chain then runs through the presenter and back through
 * this view's callbacks in a fixed order: checkMobile, then getImgCode, which opens VerifyPopWin,
 * then validateImgCode, which starts the next screen. The fields phone, countryCode and imgCode
 * carry the user's data between these steps.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserQuickRegisterView;
import com.jalnotro.helpservice.module_user.presenter.UserQuickRegisterPresenter;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.List;

public class UserQuickRegisterFragment extends BaseFragment<UserQuickRegisterView, UserQuickRegisterPresenter>
        implements UserQuickRegisterView {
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
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvProtection)
            TextView tvProtection;

    /**
     * Refreshed by each checkInput call, so it always holds the latest trimmed input that later
     * presenter calls send.
     */
    private String phone;
    //国家编号
    private String countryCode = "86";
    /**
     * The raw value from the server, not the decoded offset; it is forwarded unchanged to the next
     * screen.
     */
    private String imgCode;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_quick_register;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initUI() {
        // Each click subscription lives for as long as the bound view emits clicks.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        //国家区号
        RxView.clicks(tvAttribution).subscribe(aVoid ->
                startActivityForResult(getFragmentIntent(852), 1001));
        // 注册
        RxView.clicks(tvRegister).subscribe(aVoid -> register());
        //用户协议
        RxView.clicks(tvAgreement).subscribe(o -> {
            Intent intent = getFragmentIntent(272);
            intent.putExtra("name", "示例用户服务协议");
            intent.putExtra("url", "http://m.app.example//user/serverAgree");
            startActivity(intent);
        });
        //隐私政策
        RxView.clicks(tvProtection).subscribe(o -> {
            Intent intent = getFragmentIntent(272);
            intent.putExtra("name", "示例隐私政策");
            intent.putExtra("url", "http://m.app.example//user/secretAgree");
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("手机快捷注册");

        // Tapping the right-hand icon clears the text, which triggers onTextChanged below; that
        // re-checks the empty input and hides the icon.
        etPhone.setOnDrawableRightListener(() -> {
            etPhone.setText("");
        });

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Uses the lenient check while typing, so the error hint appears only once the
                // number reaches full length.
                checkInput(false);
                setDeleteIcon(true, etPhone);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus runs the full check, so a short, wrong number is flagged even
                // though typing did not flag it.
                if (!hasFocus) {
                    checkInput(true);
                }
                setDeleteIcon(hasFocus, etPhone);
            }
        });

        // setFlags replaces all paint flags with underline alone, so anti-aliasing must be
        // switched back on afterwards.
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreement.getPaint().setAntiAlias(true);//抗锯齿
        tvProtection.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvProtection.getPaint().setAntiAlias(true);//抗锯齿

    }

    public void checkInput(boolean isFocuse) {

        // Trimmed, so an input of only spaces counts as empty and gets no error hint.
        phone = etPhone.getText().toString().trim();

        //完整校验（失去焦点或提交时），否则只在输满位数后提示
        if (isFocuse) {
            if (!TextUtils.isEmpty(phone) && !VerifyUtil.accountVerify(phone)) {
                TextUtil.showShakeView(tvHine, "请输入正确格式的手机号码", false);
            } else {
                TextUtil.showShakeView(tvHine, "", false);
            }
        } else {
            // Example: while "1381234" is typed (7 chars) the hint stays empty; once 11 or more
            // chars fail accountVerify, the hint appears.
            if (phone.length() >= 11 && !VerifyUtil.accountVerify(phone)) {
                TextUtil.showShakeView(tvHine, "请输入正确格式的手机号码", false);
            } else {
                TextUtil.showShakeView(tvHine, "", false);
            }
        }
        //验证手机号码
        if (VerifyUtil.accountVerify(phone)) {
            tvRegister.setSelected(true);
        } else {
            tvRegister.setSelected(false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request 1001 with result code 2001 is used; any other result leaves
        // the current country code as it is.
        if (requestCode == 1001 && resultCode == 2001) {
            if (null != data) {
                InternationalCodeBean entity = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
                // Replaces the default "86"; the label is then shown as name followed by
                // "(+code)".
                countryCode = entity.getCode();
                tvAttribution.setText(entity.getName() + "(+" + entity.getCode() + ")");
            }
        }
    }

    //显示删除按钮
    public void setDeleteIcon(boolean hasFocus, EditText editText) {
        // The delete icon appears only while the field has focus and holds non-blank text.
        if (hasFocus && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void register() {
        // Runs the full check first, so the selected state read on the next line reflects the
        // current input.
        checkInput(true);
        if (tvRegister.isSelected()) {
            // Hides the delete icon while the request is running.
            setDeleteIcon(false, etPhone);
            if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
                TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
                return;
            }
            // The loading dialog stays open through checkMobile and stays up on success until
            // getImgCode or onError closes it.
            showDelayLoading("请稍后...", true);
            getPresenter().checkMobile(countryCode,phone);
        }
    }

    private VerifyPopWin verifyPopWin;

    /**
     * A new popup is created on every call; x is the block position decoded from the server, and
     * the vertical position is fixed at 200.
     */
    private void showVerifyPopWin(int x, List<String> verifyImgs) {
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void verifySucceed(String imgCode) {
                showDelayLoading("正在验证，请稍后...", true);
                // The code the user produced is passed through DESUtil.base64EncodeToString and
                // sent with the current phone.
                String base64ImgCode = DESUtil.base64EncodeToString(imgCode);
                getPresenter().validateImgCode(base64ImgCode, phone);
            }
        });
        verifyPopWin.setBlockLocation(x, 200, verifyImgs);
        verifyPopWin.showPopupWindow();

    }

    @Override
    public UserQuickRegisterPresenter createPresenter() {
        return new UserQuickRegisterPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only closes the loading dialog; no hint is shown for the error.
        closeDelayLoading();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getImgCode(ResponseData<ImgCodeBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            imgCode = data.getData().imgCode;
            List<String> verifImgs = data.getData().verifImgs;
            // Example: if the decoded text is "120", the block is placed at x 120; a non-numeric
            // result makes Integer.parseInt throw NumberFormatException.
            String decode = new String(DESUtil.base64decode(imgCode));
            showVerifyPopWin(Integer.parseInt(decode), verifImgs);
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        }
    }

    @Override
    public void validateImgCode(ResponseData<ImgCodeBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            // On success, passes the country code, phone, raw imgCode and a type label to the
            // screen that getFragmentIntent(21250) opens.
            Intent intent = getFragmentIntent(21250);
            intent.putExtra("countryCode", countryCode);
            intent.putExtra("phone", phone);
            intent.putExtra("imgCode", imgCode);
            intent.putExtra("type", "快捷注册");
            startActivity(intent);
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
            // On failure, keeps the imgCode the server returns so the next screen gets the latest
            // value.
            imgCode = data.getData().imgCode;
        }

    }

    @Override
    public void checkMobile(ResponseData data) {
        // On success the loading dialog stays open because the image code request follows straight
        // away.
        if (data.isSuccess()) {
            getPresenter().getImgCode(countryCode,phone);
        } else {
            closeDelayLoading();
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        }

    }
}
