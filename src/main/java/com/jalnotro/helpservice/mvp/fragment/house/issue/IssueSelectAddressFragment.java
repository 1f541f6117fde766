/*
 * Collects a detailed address, a landmark and a county for an issue form, then returns them to the
 * host activity as intent extras. Tapping the county row asks the presenter for the child areas of
 * the city held by App, and the AddressBean list that comes back fills a three-column picker. The
 * picker's choice sets the county name plus the province, city and county codes. The title bar's
 * confirm button needs a county picked first, because county stays null until the picker callback
 * runs.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.desmond.citypicker.bean.BaseCity;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueSelectAddressPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueSelectAddressView;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;
import com.jalnotro.helpservice.view.pickerview.popwindow.AddressTextPickerPopWin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IssueSelectAddressFragment extends BaseFragment<IIssueSelectAddressView, IssueSelectAddressPresenter>
        implements IIssueSelectAddressView {

    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etLandmark)
    EditText etLandmark;
    @BindView(R.id.iisvCounty)
    IssueItemSelectView iisvCounty;

    /**
     * These codes are filled only by the picker callback, so they are null until a county is
     * chosen, and they are sent back as they are in the result.
     */
    private String cityCode;
    private String provinceCode;
    private String countyCode;

    public static IssueSelectAddressFragment newInstance() {
        Bundle args = new Bundle();
        IssueSelectAddressFragment fragment = new IssueSelectAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {

        mIssueTitleView.setLeftClickListener(view -> finish());
        // Validation runs in order: address, then landmark, then the county check. The first
        // failure leaves the screen open.
        mIssueTitleView.setRightClickListener(view -> {
            String address = etAddress.getText().toString().trim();
            String landmark = etLandmark.getText().toString().trim();
            if (!StringUtil.setTost(address, "请输入详细地址"))
                return;
            if (!StringUtil.setTost(landmark, "请输入地标"))
                return;
            // county is null until a county has been picked in showPop's picker, which is what
            // makes this check stop a form without a county.
            if (address == null
                    || landmark == null
                    || county == null) {
                ToastMaster.toast("你有信息未填写");
                return;
            }
            Intent intent = getIntent();
            intent.putExtra("address", address);
            intent.putExtra("landmark", landmark);
            intent.putExtra("county", county);

            intent.putExtra("city", city);
            intent.putExtra("province", province);

            intent.putExtra("countyCode", countyCode);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("provinceCode", provinceCode);

            // The calling activity receives result code 203 with the seven extras, and finish()
            // then closes the screen.
            getActivity().setResult(203, intent);
            finish();
        });

        //选择区县
        RxView.clicks(iisvCounty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    BaseCity baseCity = App.getBaseCity();
                    // Without a current city in App there is nothing to query, so the tap does
                    // nothing.
                    if (baseCity == null || baseCity.getCityName() == null)
                        return;
                    // The city id is turned into a string by concatenation. childAreaSuccess, the
                    // view callback for the area list, handles what comes back.
                    getPresenter().getChildArea(baseCity.getId() + "");
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_issue_address;
    }

    @Override
    public IssueSelectAddressPresenter createPresenter() {
        return new IssueSelectAddressPresenter(getApp());
    }

    @Override
    public void childAreaSuccess(ResponseListData<AddressBean> data) {
        // A failed response shows its message instead of opening the picker, so no selection state
        // changes.
        if(data.isSuccess())
        showPop(data.getData());
        else  ToastMaster.toast(data.getMsg());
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
     * These back the picker columns and are refilled on every showPop call.
     */
    List<String> provinces = new ArrayList<>();
    List<String> citys = new ArrayList<>();
    List<String> countys = new ArrayList<>();
    private String province, city, county;

    /**
     * Builds a picker with one fixed province, the current city name and one county per
     * AddressBean, in list order.
     */
    private void showPop(List<AddressBean> list) {
        // Clearing first stops repeated opens from appending duplicates to the columns.
        provinces.clear();
        citys.clear();
        countys.clear();
        provinces.add("广西");
        citys.add(App.getBaseCity().getCityName());
        // countys follows the order of list, which lets the callback use countyIndex to look up
        // the matching AddressBean.
        for (AddressBean bean : list)
            countys.add(bean.getShortName());

        // The callback's parameters shadow the fields of the same names, which is why the
        // assignments below use this.
        AddressTextPickerPopWin pickerPopWin = new AddressTextPickerPopWin(new AddressTextPickerPopWin.Builder(context, (province, city, county, provinceIndex, cityIndex, countyIndex) -> {
            if (county.trim() == null || county.trim().length() == 0) {
                return;
            }
            iisvCounty.setRightText(county);
            // countyIndex is a position in countys and so also in list, because both were filled
            // in the same order.
            AddressBean addressBean = list.get(countyIndex);
            countyCode = addressBean.getId();
            this.province = province;
            this.city = city;
            this.county = county;//区县
            // The province code is the first two characters of the parent id padded with four
            // zeros. For example, parent id 450100 gives provinceCode 450000 and cityCode 450100.
            // A parent id shorter than two characters throws StringIndexOutOfBoundsException.
            provinceCode = addressBean.getParentId().substring(0, 2) + "0000";//省级编码
            cityCode = addressBean.getParentId();//市级编码

        }).textCancel("").textConfirm("")
                .title("选择看房时间")
                .viewTextSize(16));

        pickerPopWin.setData(provinces, citys, countys);
        pickerPopWin.showPopWin(getActivity());
    }
}
