/*
 * Lets the user edit a merchant's other contact details in six text fields and save them. initUI
 * reads the merchant bean, the type and the login from the intent and App, and attaches change
 * watchers to five of the fields. initData fills all six fields through showData, which needs
 * entMerchantInfoBean to have been read in initUI; without it the fields stay empty. Tapping
 * tvRight collects the trimmed text and passes it to the presenter method chosen by type. The
 * presenter reports the result back through getEntmerchantUpdateOtherContactSuccess.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditOtherContactPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IEditOtherContactView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.TextViewButton;

public class EditOtherContactFragment extends BaseFragment<IEditOtherContactView, EditOtherContactPresenter>
        implements IEditOtherContactView {

    /**
     * These six fields hold the trimmed text from the last tap on tvRight and are written only in
     * onClick.
     */
    String wb;
    String zfb;
    String phone;
    String cz;
    String qq;
    String wx;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.etQq)
    EditText etQq;
    @BindView(R.id.llyQq)
    LinearLayout llyQq;
    @BindView(R.id.etWx)
    EditText etWx;
    @BindView(R.id.llyWx)
    LinearLayout llyWx;
    @BindView(R.id.etWb)
    EditText etWb;
    @BindView(R.id.llyWb)
    LinearLayout llyWb;
    @BindView(R.id.etZfb)
    EditText etZfb;
    @BindView(R.id.llyZfb)
    LinearLayout llyZfb;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llyPhone)
    LinearLayout llyPhone;
    @BindView(R.id.etCz)
    EditText etCz;
    @BindView(R.id.llyCz)
    LinearLayout llyCz;
    /**
     * Read once in initUI; when it is null, tapping save opens login instead of sending anything.
     */
    private LoginBean loginBean;
    private String hint;
    /**
     * Taken from the intent extra "type" and used in onClick to pick the update call: "2" and "3"
     * send different requests, "1" sends nothing, and any other value matches no case.
     */
    private String type;
    private EntMerchantInfoBean entMerchantInfoBean;

    public static EditOtherContactFragment newInstance() {
        Bundle bundle = new Bundle();
        EditOtherContactFragment editInformationFragment = new EditOtherContactFragment();
        editInformationFragment.setArguments(bundle);
        return editInformationFragment;
    }

    @Override
    public EditOtherContactPresenter createPresenter() {
        return new EditOtherContactPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_edit_other_contac;
    }

    @Override
    public void initUI() {
        tvTitle.setText("其他联系方式");
        tvRight.setVisibility(View.VISIBLE);
        type = getIntent().getStringExtra("type");
        entMerchantInfoBean = (EntMerchantInfoBean) getIntent().getSerializableExtra("EntMerchantInfoBean");
        loginBean = App.getLoginBean();
        // Only five fields get a watcher, so a change to etWx alone does not select tvRight; with
        // no bean, no watchers are attached at all.
        if (entMerchantInfoBean != null){
            initListener(etQq, entMerchantInfoBean.getQq());
            initListener(etWb, entMerchantInfoBean.getWeibo());
            initListener(etZfb, entMerchantInfoBean.getAlipay());
            initListener(etPhone,entMerchantInfoBean.getFixedTel());
            initListener(etCz,entMerchantInfoBean.getFax());
        }
    }

    @Override
    public void initData() {
        showData();
    }
    /**
     * Selects tvRight once the trimmed field text differs from the loaded value text, for example
     * when loaded "123" becomes "1234". Nothing here deselects it, so typing the original value
     * back leaves tvRight selected.
     */
    public void initListener(EditText editText, final String text) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().trim().equals(text))
                    tvRight.setSelected(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }
    /**
     * setText fires the watchers added in initUI; the loaded text equals the compared value, so
     * tvRight stays unselected unless a value has leading or trailing spaces.
     */
    private void showData() {
        if (entMerchantInfoBean == null) {
            return;
        }
        etQq.setText(entMerchantInfoBean.getQq());
        etWx.setText(entMerchantInfoBean.getWechat());
        etWb.setText(entMerchantInfoBean.getWeibo());
        etZfb.setText(entMerchantInfoBean.getAlipay());
        etPhone.setText(entMerchantInfoBean.getFixedTel());
        etCz.setText(entMerchantInfoBean.getFax());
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

    /**
     * etWx is also routed here, but no case matches its id, so a tap on it does nothing in this
     * method.
     */
    @OnClick({R.id.ivBack, R.id.tvRight, R.id.etWx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRight:
                // Every field is trimmed before sending, so a field holding only spaces is sent as
                // an empty string.
                if (loginBean != null) {
                    qq = etQq.getText().toString().trim();
                    wx = etWx.getText().toString().trim();
                    wb = etWb.getText().toString().trim();
                    zfb = etZfb.getText().toString().trim();
                    phone = etPhone.getText().toString().trim();
                    cz = etCz.getText().toString().trim();
                    switch (type) {
                        case "1":
                            break;
                        case "2":
                            getPresenter().getMerchantUpdateOtherContact(loginBean, zfb, cz, phone, qq, wx, wb);
                            break;
                        case "3":
                            getPresenter().getEntmerchantUpdateOtherContact(loginBean, zfb, cz, phone, qq, wx, wb);
                            break;
                    }
                } else {
                    startLogin();
                }
                break;
        }
    }

    @Override
    public void getEntmerchantUpdateOtherContactSuccess(ResponseData data) {
        // On failure the toast shows the server's own message.
        if (data.isSuccess()) {
            ToastMaster.toast("保存成功");
        } else {
            ToastMaster.toast(data.getMsg());
        }

    }
}
