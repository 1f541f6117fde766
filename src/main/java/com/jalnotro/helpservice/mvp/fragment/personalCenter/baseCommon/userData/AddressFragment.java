/*
 * Edits one text value of the user's merchant profile: the address, contact phone, email, or
 * contact name. The "type" intent extra selects which one. initData reads the starting value and
 * the two selector extras from the intent, sets the length cap, counter, title and keyboard for
 * that type, and watches edits to update the counter and the save button's selected state. The
 * save click in initUI shows a loading dialog and sends the trimmed text to the presenter method
 * picked by type and BusinessType. The result comes back in getMerchantUpdateAddressSuccess, which
 * shows the returned message and, on success, posts an event and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.AddressPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IAddressView;
import com.jalnotro.helpservice.util.MobileUtil;
import com.jalnotro.helpservice.view.TextViewButton;

/**
 * 地址
 */
public class AddressFragment extends BaseFragment<IAddressView, AddressPresenter> implements IAddressView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.etDetailedAddress)
    EditText etDetailedAddress;
    @BindView(R.id.tvCount)
    TextView tvCount;

    /**
     * data is the value passed in through the intent; the text watcher compares edits against it
     * to decide whether the save button is selected.
     */
    private String data;
    /**
     * type is "1" to "4" for address, phone, email and contact name; initData and both switches
     * depend on it being one of these values.
     */
    private String type;
    private LoginBean loginBean;
    /**
     * BusinessType "2" routes saves to the getMerchant... presenter methods, and any other value,
     * null included, routes them to getEntmerchant....
     */
    private String BusinessType;

    /**
     * The arguments bundle is left empty; the fragment reads its inputs through getIntent() extras
     * instead.
     */
    public static AddressFragment newInstance() {
        Bundle args = new Bundle();
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });

        RxView.clicks(tvRight).subscribe(aVoid -> {
            String s = etDetailedAddress.getText().toString().trim();
            showDelayLoading("保存中...", true);
            switch (type) {
                case "1":
                    // Calling equals on the literal keeps a null BusinessType from throwing; null
                    // takes the else branch.
                    if ("2".equals(BusinessType)) {
                        getPresenter().getMerchantUpdateAddress(loginBean.getUserId(), s);
                    } else {
                        getPresenter().getEntmerchantUpdateAddress(loginBean.getUserId(), s);
                    }
                    break;
                case "2":
                    if ("2".equals(BusinessType)) {
                        getPresenter().getMerchantUpdateTelephone(loginBean.getUserId(), s);
                    } else {
                        getPresenter().getEntmerchantUpdateTelephone(loginBean.getUserId(), s);
                    }
                    break;
                case "3":
                    // Only text accepted by MobileUtil.isEmail is sent. Otherwise the loading
                    // dialog just opened is closed with an error message, using the delay argument
                    // 500.
                    if (MobileUtil.isEmail(s)) {
                        if ("2".equals(BusinessType)) {
                            getPresenter().getMerchantUpdateEmail(loginBean.getUserId(), s);
                        } else {
                            getPresenter().getEntmerchantUpdateEmail(loginBean.getUserId(), s);
                        }
                    } else {
                        closeDelayLoading("邮箱地址不正确", 500);
                    }
                    break;
                case "4":
                    // A contact name is sent only when BusinessType is "3"; for any other value
                    // this case calls no presenter method.
                    if ("3".equals(BusinessType)) {
                        getPresenter().getEntmerchantUpdateLinkName(loginBean.getUserId(), s);
                    }
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // The logged-in user's id taken from this bean is the first argument of every save call.
        loginBean = App.getLoginBean();
        tvRight.setVisibility(View.VISIBLE);
        // data and type must both be present in the intent. Switching on a null String throws
        // NullPointerException, and each case calls data.length().
        data = getIntent().getStringExtra("data");
        type = getIntent().getStringExtra("type");
        BusinessType = getIntent().getStringExtra("BusinessType");

        // The text is set before the watcher is attached, so filling in the starting value does
        // not select the save button, and before the length filters, so a longer stored value is
        // shown whole.
        etDetailedAddress.setText(data);
        // The LengthFilter is what caps the typed characters; setMaxEms only limits the field's
        // width in ems. For example, a stored address "abc" starts the counter at "3/50".
        switch (type) {
            case "1":
                etDetailedAddress.setMaxEms(50);
                etDetailedAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                tvCount.setText(data.length() + "/50");
                tvTitle.setText("地址");
                break;
            case "2":
                etDetailedAddress.setMaxEms(11);
                etDetailedAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                tvCount.setText(data.length() + "/11");
                etDetailedAddress.setInputType(InputType.TYPE_CLASS_PHONE);
                tvTitle.setText("联系电话");
                break;
            case "3":
                etDetailedAddress.setMaxEms(20);
                etDetailedAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                tvCount.setText(data.length() + "/20");
                etDetailedAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                tvTitle.setText("邮箱地址");
                break;
            case "4":
                etDetailedAddress.setMaxEms(10);
                etDetailedAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                tvCount.setText(data.length() + "/10");
                tvTitle.setText("联系人姓名");
                break;
        }

        // The watcher keeps the counter and the save button's selected state in step with each
        // edit.
        etDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming means an edit that only adds spaces counts as unchanged. Example: with
                // data "Main St", typing "Main St " leaves the button unselected and shows "7/50".
                String s = charSequence.toString().trim();
                if (!s.equals(data)) {
                    tvRight.setSelected(true);
                } else {
                    tvRight.setSelected(false);
                }

                // These limits repeat the caps set in initData, so changing a cap means editing
                // both switches.
                switch (type) {
                    case "1":
                        tvCount.setText(s.length() + "/50");

                        break;
                    case "2":
                        tvCount.setText(s.length() + "/11");

                        break;
                    case "3":
                        tvCount.setText(s.length() + "/20");

                        break;
                    case "4":
                        tvCount.setText(s.length() + "/10");

                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public AddressPresenter createPresenter() {
        // The presenter is built with the application object that getApp() returns.
        return new AddressPresenter(getApp());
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
    public int getRootViewId() {
        // Layout inflated for this screen; its views must match the ids bound in
        // AddressFragment_ViewBinding.
        return R.layout.fragment_personal_center_edit_address;
    }

    //修改地址
    @Override
    public void getMerchantUpdateAddressSuccess(ResponseData responseData) {
        // The returned message is shown whatever the outcome. Only a successful response is passed
        // on through sendEvent and closes the screen; on failure the user stays on the page to
        // retry.
        closeDelayLoading(responseData.getMsg(), 500);
        if (responseData.isSuccess()) {//保存成功
            sendEvent(responseData);
            finish();
        }
    }
}
