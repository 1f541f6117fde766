/*
 * Hosts one profile-text editor whose mode is the integer type. Mode 772 edits a signature in
 * etSign; the other handled values share etNikeName but differ in title, length cap and result
 * key. initData reads the mode and the starting text, sets up the layout, and attaches
 * MaxLengthWatcher, which keeps the right-hand button's selected state and the character counters
 * current. Tapping that button checks that the input is not empty. It then either hands the text
 * back to the launching activity through setResult on the activity's own intent, or posts it as a
 * String on the default EventBus, and finishes. The three update callbacks handle ResponseData
 * results, posting the payload and closing on success.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.UserNikeNameBean;
import com.jalnotro.helpservice.bean.personalCenter.UserSignBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.IndividualitySignPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IndividualitySignView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @description：个性签名Fragment
 **/

public class IndividualitySignFragment extends BaseFragment<IndividualitySignView, IndividualitySignPresenter> implements IndividualitySignView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.cly1)
    LinearLayout cly1;
    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.tvSignNum)
    TextView tvSignNum;
    @BindView(R.id.cly2)
    RelativeLayout cly2;
    @BindView(R.id.etNikeName)
    EditText etNikeName;
    @BindView(R.id.tvNikeNameNum)
    TextView tvNikeNameNum;
    @BindView(R.id.ivCleanText)
    ImageView ivCleanText;
    /**
     * Selects the editor mode; every branch in initUI, initData and MaxLengthWatcher compares
     * against it, and a value matching no branch leaves both the layout and the finish button
     * without behaviour.
     */
    public int type;
    /**
     * Starting text taken from the intent extra "data"; MaxLengthWatcher compares the current text
     * with it to decide whether the finish button looks active.
     */
    public String data = "";
    public String userType = "1";
    //昵称
    public static final String NICK_NAME = "nickName";
    //个性签名
    public static final String USER_SIGN = "userSign";
    //常出没地
    public static final String OFTENADDRESS = "oftenAddress";
    //学校
    public static final String SCHOOL = "school";
    //公司
    public static final String CORPORATE = "school";
    //细分专业
    public static final String SUBDIVIDED_SPECIALIZED = "position";

    public static final String PROFESSION = "profession";


    /**
     * The index is kept in the type field and in the arguments bundle, so it survives recreation.
     */
    public static IndividualitySignFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        IndividualitySignFragment fragment = new IndividualitySignFragment();
        fragment.setArguments(bundle);
        fragment.type = index;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_individuality_sign;
    }


    @Override
    public void initUI() {
        tvRight.setText("完成");
        userType = getIntent().getStringExtra("type");
        // Closes without calling setResult, so the caller gets no value from this path.
        RxView.clicks(ivBack).subscribe(avoid -> {
            finish();
        });
        // throttleFirst keeps only the first tap in any one-second window, so a quick double tap
        // cannot post the EventBus event or set the result twice. Only mode 772 reads etSign;
        // every other branch reads etNikeName.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(avoid -> {
            if (772 == type) {
                if (etSign.getText().toString().isEmpty()) {
                    ToastMaster.toast("请输入签名");
                    return;
                }
                String userSignBuffer = etSign.getText().toString();
                // Reuses the intent that started the activity as the result intent, so any extras
                // it already carried go back to the caller along with the new value under
                // USER_SIGN.
                Intent signIntent = getIntent();
                signIntent.putExtra(IndividualitySignFragment.USER_SIGN, userSignBuffer);
                getActivity().setResult(Activity.RESULT_OK, signIntent);
                finish();
            } else if (773 == type) {
                String nikeNameBuffer = etNikeName.getText().toString();
                if (nikeNameBuffer.isEmpty()) {
                    ToastMaster.toast("请输入昵称");
                    return;
                }
                Intent nikeNameIntent = getIntent();
                nikeNameIntent.putExtra(IndividualitySignFragment.NICK_NAME, nikeNameBuffer);
                getActivity().setResult(Activity.RESULT_OK, nikeNameIntent);
                finish();
            } else if (12304 == type) {
                if (etNikeName.getText().toString().isEmpty()) {
                    ToastMaster.toast("请输入标签");
                    return;
                }
                // Posts a bare String on the default EventBus instead of setting a result, so only
                // subscribers registered for String events receive it.
                EventBus.getDefault().post(etNikeName.getText().toString());
                finish();
            } else if (785 == type) {
                if (etNikeName.getText().toString().isEmpty()) {
                    ToastMaster.toast("请输入兴趣爱好");
                    return;
                }
                EventBus.getDefault().post(etNikeName.getText().toString());
                finish();
            } else if (789 == type) {
                String oftenAddress = etNikeName.getText().toString();
                if (oftenAddress.isEmpty()) {
                    ToastMaster.toast("请输入经常出没地址");
                    return;
                }
                Intent nikeNameIntent = getIntent();
                nikeNameIntent.putExtra(IndividualitySignFragment.OFTENADDRESS, oftenAddress);
                getActivity().setResult(Activity.RESULT_OK, nikeNameIntent);
                finish();
            } else if (790 == type) {
                String school = etNikeName.getText().toString();
                if (school.isEmpty()) {
                    ToastMaster.toast("请输入学校信息");
                    return;
                }
                Intent nikeNameIntent = getIntent();
                nikeNameIntent.putExtra(IndividualitySignFragment.SCHOOL, school);
                getActivity().setResult(Activity.RESULT_OK, nikeNameIntent);
                finish();
            } else if (791 == type) {
                String company = etNikeName.getText().toString();
                if (company.isEmpty()) {
                    ToastMaster.toast("请输入公司信息");
                    return;
                }
                Intent nikeNameIntent = getIntent();
                nikeNameIntent.putExtra(IndividualitySignFragment.SCHOOL, company);
                getActivity().setResult(Activity.RESULT_OK, nikeNameIntent);
                finish();
            }
            else if (792 == type) {
                String specailized = etNikeName.getText().toString();
                if (specailized.isEmpty()) {
                    ToastMaster.toast("请输入细分专业");
                    return;
                }
                Intent specailizedIntent = getIntent();
                specailizedIntent.putExtra(IndividualitySignFragment.SUBDIVIDED_SPECIALIZED, specailized);
                getActivity().setResult(Activity.RESULT_OK, specailizedIntent);
                finish();
            }
            else if (800 == type) {
                String profession = etNikeName.getText().toString();
                if (profession.isEmpty()) {
                    ToastMaster.toast("请输入行业标签");
                    return;
                }
                Intent professionIntent = getIntent();
                professionIntent.putExtra(IndividualitySignFragment.PROFESSION, profession);
                getActivity().setResult(Activity.RESULT_OK, professionIntent);
                finish();
            }
        });
        RxView.clicks(ivCleanText).subscribe(avoid -> {
            // Clearing the text fires both text watchers, which hides this icon and deselects the
            // finish button.
            etNikeName.setText("");
        });
        etNikeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is driven only while the counter is GONE, which initData sets for
                // modes 773, 789 to 792 and 800. Modes 12304 and 785 show the counter instead, so
                // the icon is left alone there.
                if (tvNikeNameNum.getVisibility() == View.GONE) {
                    if (s.toString().length() > 0) {
                        ivCleanText.setVisibility(View.VISIBLE);
                    } else {
                        ivCleanText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // Falls back to the value newInstance stored in the field when the bundle has no
            // "index" key.
            type = getArguments().getInt("index", type);
        }
        data = getIntent().getStringExtra("data");
        // TextUtils.isEmpty accepts null, so a missing "data" extra skips the prefill. etSign is
        // filled here whatever the mode, even when its container ends up hidden.
        if (!TextUtils.isEmpty(data)) {
            etSign.setText(data);
        }
        if (772 == type) {
            tvTitle.setText("个性签名");
            cly1.setVisibility(View.VISIBLE);
            cly2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data)) {
                etSign.setText(data);
                // The counter is built from the prefilled length; for example a 12-character
                // signature shows "12/35".
                tvSignNum.setText(etSign.length() + "/35");
                etSign.setFocusable(true);
                etSign.setFocusableInTouchMode(true);
                etSign.requestFocus();
                // Asks the window to show the soft keyboard once the focused signature box
                // appears.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        } else if (773 == type) {
            tvTitle.setText("我的昵称");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            // Caps typing at 10 characters. The counter is hidden in this mode, so the clear icon
            // appears in its place.
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            tvNikeNameNum.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data)) {
                etNikeName.setText(data);
                // Puts the cursor after the prefilled text so typing continues at the end.
                etNikeName.setSelection(data.length());
            }
        } else if (12304 == type) {
            tvTitle.setText("自定义标签");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            // No prefill happens in this mode, so the counter starts from zero against the
            // 5-character cap.
            tvNikeNameNum.setText("0/5");
        } else if (785 == type) {
            tvTitle.setText("自定义兴趣爱好");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            tvNikeNameNum.setText("0/5");
        } else if (789 == type) {
            tvTitle.setText("经常出没");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data)) {
                etNikeName.setText(data);
                etNikeName.setSelection(data.length());
            }
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            tvNikeNameNum.setVisibility(View.GONE);
        } else if (791 == type) {
            tvTitle.setText("公司信息");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data)) {
                etNikeName.setText(data);
                etNikeName.setSelection(data.length());
            }
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            tvNikeNameNum.setVisibility(View.GONE);
        } else if (790 == type) {
            tvTitle.setText("学校信息");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data)) {
                etNikeName.setText(data);
                etNikeName.setSelection(data.length());
            }
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            tvNikeNameNum.setVisibility(View.GONE);
        } else if (792 == type) {
            tvTitle.setText("细分专业");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data)) {
                etNikeName.setText(data);
                etNikeName.setSelection(data.length());
            }
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            tvNikeNameNum.setVisibility(View.GONE);
        }else if (800 == type) {
            tvTitle.setText("行业标签");
            cly1.setVisibility(View.GONE);
            cly2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data)) {
                etNikeName.setText(data);
                etNikeName.setSelection(data.length());
            }
            etNikeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            tvNikeNameNum.setVisibility(View.GONE);
        }
        // The watchers are attached only after every prefill above, so those setText calls do not
        // run them and the finish button stays unselected until the user edits.
        etSign.addTextChangedListener(new MaxLengthWatcher(etSign));
        etNikeName.addTextChangedListener(new MaxLengthWatcher(etNikeName));
        tvRight.setVisibility(View.VISIBLE);
        // The selected state only changes how the button looks; the click handler in initUI does
        // not read it.
        tvRight.setSelected(false);

    }


    /**
     * Shared by both edit boxes. It reads the outer type and data fields, so both must already be
     * set when text starts changing.
     */
    class MaxLengthWatcher implements TextWatcher {
        private EditText editText = null;

        public MaxLengthWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String string = editText.getText().toString();
            int len = string.length();
            // Active only when the text is non-empty and differs from the starting value; for
            // example, with data "abc", editing back to "abc" deselects the button again.
            if (!TextUtils.isEmpty(string) && !string.equals(data)) {
                tvRight.setSelected(true);
            } else {
                tvRight.setSelected(false);
            }
            // Counters exist only for these four modes. In mode 773 tvNikeNameNum is GONE, so its
            // text updates, for example "4/10", but is not visible.
            if (772 == type) {
                tvSignNum.setText(len + "/35");
            } else if (773 == type) {
                tvNikeNameNum.setText(len + "/10");
            } else if (12304 == type) {
                tvNikeNameNum.setText(len + "/5");
            } else if (785 == type) {
                tvNikeNameNum.setText(len + "/5");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public IndividualitySignPresenter createPresenter() {
        return new IndividualitySignPresenter(getApp());
    }

    /**
     * A null response and a failed response both close the loading view after 500 ms, showing
     * either a fixed error text or the server's message.
     */
    @Override
    public void updateUserSign(ResponseData<UserSignBean> data) {
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        // Success needs both isSuccess() and a status of "0"; only then is the UserSignBean posted
        // on the EventBus before the fragment finishes.
        if (data.isSuccess() && data.getStatus().equals("0")) {
            closeDelayLoading("修改成功", 500);
            EventBus.getDefault().post(data.getData());
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void updateUserNikeName(ResponseData<UserNikeNameBean> data) {
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (data.isSuccess() && data.getStatus().equals("0")) {
            closeDelayLoading("修改成功", 500);
            EventBus.getDefault().post(data.getData());
            // Also writes the edited nickname into the app-wide LoginBean, reading it from
            // etNikeName at the moment the response arrives.
            LoginBean login = App.getLoginBean();
            login.setNickName(etNikeName.getText().toString());
            App.setLoginBean(login);
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }

    }

    @Override
    public void getMerchantUpdateSignSuccess(ResponseData data) {
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (data.isSuccess() && data.getStatus().equals("0")) {
            closeDelayLoading("修改成功", 500);
            // Posts the whole ResponseData, not its inner payload as the two callbacks above do.
            EventBus.getDefault().post(data);
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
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
}
