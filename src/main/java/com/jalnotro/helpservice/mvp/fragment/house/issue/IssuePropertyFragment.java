/*
 * Edits the property-management part of a new-house listing: company name, fee and a property type
 * chosen from a fixed list. The result goes back to the host as intent extras with result code
 * 302. initUI fills the list of type labels and opens a text picker when the type row is clicked;
 * the picker writes its choice into that row. On the title bar's right button, initUI checks the
 * three values in turn, maps the chosen label to a numeric code string and finishes. initData
 * pre-fills company and fee from the bean given to newInstance.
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

import rx.functions.Action1;

public class IssuePropertyFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }
    @BindView(R.id.etManageCompany)
    EditText etManageCompany;
    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.etVolumeRate)
    EditText etVolumeRate;
    @BindView(R.id.iisvProperty)
    IssueItemSelectView mIisvProperty;
    @BindView(R.id.etGreenRate)
    EditText etGreenRate;
    @BindView(R.id.etManageFee)
    EditText etManageFee;
    /**
     * Labels offered by the property-type picker, added in initUI. Their order is the order the
     * picker shows them.
     */
    private List<String> sellDatas = new ArrayList<>();


    /**
     * Set only through newInstance, not from the arguments Bundle, so an instance built any other
     * way has null here.
     */
    private IssueNewHouseBean issueNewHouseBean;

    public static IssuePropertyFragment newInstance(IssueNewHouseBean issueNewHouseBean) {
        Bundle args = new Bundle();
        IssuePropertyFragment fragment = new IssuePropertyFragment();
        fragment.setArguments(args);
        fragment.issueNewHouseBean = issueNewHouseBean;
        return fragment;
    }
    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    @Override
    public void initUI() {
        mIssueTitleView.setLeftClickListener(view -> {
            finish();
        });
        // These labels must match the case labels in the submit switch exactly. Otherwise a chosen
        // type maps to an empty houseType.
        sellDatas.add("住宅");
        sellDatas.add("别墅");
        sellDatas.add("写字楼");
        sellDatas.add("商铺");
        // throttleFirst(1, SECONDS) lets the first click through and drops any further clicks for
        // one second, so a quick double tap opens a single picker.
        RxView.clicks(mIisvProperty).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTextPop(sellDatas, "物业类型");

            }
        });
        mIssueTitleView.setRightClickListener(view -> {
            // The two texts are taken as typed, without trimming. The property type comes from
            // whatever the picker last wrote into the row.
            String manageCompany = etManageCompany.getText().toString();
            String manageFee = etManageFee.getText().toString();
            String propertyType = mIisvProperty.getRightText();
            String houseType = "";
            // The checks are nested: the next check, and finally the result, are reached only when
            // setTost returns true for each value, in the order company, fee, type.
            if (StringUtil.setTost(manageCompany, "请输入物业公司")) {
                if (StringUtil.setTost(manageFee, "请输入物业费")) {
                    if (StringUtil.setTost(propertyType, "请选择物业类型")) {
                        // Turns the shown label into the code sent back. For example, choosing
                        // "别墅" gives houseType "3" and "商铺" gives "5". Any label without a case
                        // leaves houseType as "".
                        switch (propertyType) {
                            case "住宅":
                                houseType = "1";
                                break;
                            case "别墅":
                                houseType = "3";
                                break;
                            case "写字楼":
                                houseType = "4";
                                break;
                            case "商铺":
                                houseType = "5";
                                break;
                            case "经济适用房":
                                houseType = "2";

                                break;

                        }
                        Intent intent = getIntent();
                        intent.putExtra("manageCompany", manageCompany);
                        intent.putExtra("manageFee", manageFee);
                        intent.putExtra("houseType", houseType);
                        // The host reads the keys manageCompany, manageFee and houseType with
                        // result code 302. setResult runs before finish so the result is set when
                        // the screen closes.
                        getActivity().setResult(302, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_news_issue_property;
    }

    @Override
    public void initData() {
        // Only company and fee are copied from the bean into the edit texts.
        if (issueNewHouseBean!=null) {
            etManageCompany.setText(issueNewHouseBean.getManageCompany());
            etManageFee.setText(issueNewHouseBean.getManageFee());
            switch (issueNewHouseBean.getHouseType()){
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                default:
                    mIisvProperty.setRightText("");
                    break;
            }
        }
    }
    //弹出符合条件选择对话框
    private void showTextPop(List<String> sellDatas, final String title) {
        // The string the callback receives is written into the type row's right text. The submit
        // handler later reads it back through getRightText.
        TextPickerPopWin pop_joinState = new TextPickerPopWin(new TextPickerPopWin.Builder(context, new TextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int index, String title) {
                mIisvProperty.setRightText(title);
            }

        }).textCancel("")
                .textConfirm("")
                .setDatas(sellDatas)
                .title(title)
                .viewTextSize(16));
        // The picker is shown over the hosting activity; each click that passes the throttle
        // builds a new picker.
        pop_joinState.showPopWin(getActivity());
    }
}
