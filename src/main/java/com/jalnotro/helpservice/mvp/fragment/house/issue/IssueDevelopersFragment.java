/*
 * Collects a new-house listing's developer details (developer, property-right term, presale
 * license number, sales agent and sales address) and hands them back to the hosting activity as
 * intent extras. newInstance keeps an optional IssueNewHouseBean, which initData copies into the
 * inputs so an existing entry can be edited. initUI wires a back button, a throttled picker for
 * the property-right term, and a save button. The save button checks each field in turn and only
 * then sets the result and closes. The presenter and the view callbacks are required by the base
 * class and do nothing here.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;
import com.jalnotro.helpservice.view.pickerview.popwindow.TextPickerPopWin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IssueDevelopersFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {
    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;

    /**
     * Prefill source set only by newInstance; when it is null, initData leaves every input empty.
     */
    private IssueNewHouseBean issueNewHouseBean;
    /**
     * Choices for the property-right picker; initUI appends the two terms, 50 years and 70 years.
     */
    private List<String> sellDatas = new ArrayList<>();

    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    public static IssueDevelopersFragment newInstance(IssueNewHouseBean issueNewHouseBean){
        Bundle bundle = new Bundle();
        IssueDevelopersFragment fragment = new IssueDevelopersFragment();
        fragment.setArguments(bundle);
        fragment.issueNewHouseBean = issueNewHouseBean;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_news_issue_developers;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        // Closing from the left button sets no activity result, so nothing is handed back.
        mIssueTitleView.setLeftClickListener(view -> finish());
        sellDatas.add("50年");
        sellDatas.add("70年");
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens one picker rather than two.
        RxView.clicks(mSelectProperty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o-> showTextPop(sellDatas,"房屋产权"));
        mIssueTitleView.setRightClickListener(view -> {
            // The term is read from the select view's right-hand text and, unlike the typed
            // fields, is not trimmed.
            String developer = etDeveloper.getText().toString().trim();
            String propertyRightYears = mSelectProperty.getRightText();
            String presellLicenseNo = etPresellLicenseNo.getText().toString().trim();
            String saleAgent = etSaleAgent.getText().toString().trim();
            String sellAddress = etSellAddress.getText().toString().trim();
            // Checks run in on-screen order and the first one that returns false ends the handler,
            // so only the first missing field is reported and no result is set.
            if (!StringUtil.setTost(developer, "请输入开发商")) {
                return;
            }

            if (!StringUtil.setTost(propertyRightYears, "请选择房屋产权")) {
                return;
            }

            if (!StringUtil.setTost(presellLicenseNo, "请输入预售许可证")) {
                return;
            }

            if (!StringUtil.setTost(saleAgent, "请输入销售代理")) {
                return;
            }

            if (!StringUtil.setTost(sellAddress, "请输入售楼地址")) {
                return;
            }

            // getIntent comes from the base class; the five extra keys below are the names a
            // reader of this result must use.
            Intent intent = getIntent();
            intent.putExtra("developer",developer);
            intent.putExtra("propertyRightYears",propertyRightYears);
            intent.putExtra("presellLicenseNo",presellLicenseNo);
            intent.putExtra("saleAgent",saleAgent);
            intent.putExtra("sellAddress",sellAddress);
            // Result code 301 marks this form's answer; the district form returns 303 with its own
            // extras.
            getActivity().setResult(301, intent);
            finish();
        });
    }

    /**
     * Shows a text picker over the activity; the chosen item replaces the select view's right text
     * and the index is ignored.
     */
    private void showTextPop(List<String> datas,String title) {
        new TextPickerPopWin(new TextPickerPopWin.Builder(context, new TextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int index, String item) {
                mSelectProperty.setRightText(item);
            }
        })
                .textCancel("")
                .textConfirm("")
                .setDatas(datas)
                .title(title)
                .viewTextSize(16))
                .showPopWin(getActivity());
    }

    /**
     * Copies each bean value into its input so editing starts from the saved values.
     */
    @Override
    public void initData() {
        if (issueNewHouseBean != null){
            etDeveloper.setText(issueNewHouseBean.getDeveloper());
            mSelectProperty.setRightText(issueNewHouseBean.getPropertyRightYears());
            etPresellLicenseNo.setText(issueNewHouseBean.getPresellLicenseNo());
            etSaleAgent.setText(issueNewHouseBean.getSaleAgent());
            etSellAddress.setText(issueNewHouseBean.getSellAddress());
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The select view doubles as display and storage: its right text is what the picker writes and
     * what the save reads.
     */
    @BindView(R.id.selectProperty)
    IssueItemSelectView mSelectProperty;
    @BindView(R.id.etDeveloper)
    EditText etDeveloper;
    @BindView(R.id.etPresellLicenseNo)
    EditText etPresellLicenseNo;
    @BindView(R.id.etSaleAgent)
    EditText etSaleAgent;
    @BindView(R.id.etSellAddress)
    EditText etSellAddress;
}
