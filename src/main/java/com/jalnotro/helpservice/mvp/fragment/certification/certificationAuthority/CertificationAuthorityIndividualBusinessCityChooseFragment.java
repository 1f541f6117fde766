/*
 * Lets a user pick a province and city for individual-merchant certification, then submits that
 * choice with an industry code taken from the host intent. initData reads the code, wires the
 * submit and city clicks, and asks the presenter for provinces. provincesSuccess fills the
 * province name list and requests the first province's cities. childrenSuccess fills the city name
 * list and refreshes any open picker, while the picker callbacks request new cities whenever the
 * left column changes and record the confirmed city name and code. The submit result either opens
 * another fragment screen with the returned status or shows a message in the loading dialog.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessLawyerDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityLawSpecialScopeBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.certification.certificationAuthority.CertificationAuthorityIndividualBusinessPresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAuthority.ICertificationAuthorityIndividualBusinessView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.ImageCaptureManager;

public class CertificationAuthorityIndividualBusinessCityChooseFragment extends BaseFragment<ICertificationAuthorityIndividualBusinessView, CertificationAuthorityIndividualBusinessPresenter>
        implements ICertificationAuthorityIndividualBusinessView {

    /**
     * Creates the fragment with an empty argument bundle; the industry code is read from the host
     * intent in initData, not from these arguments.
     */
    public static CertificationAuthorityIndividualBusinessCityChooseFragment newInstance() {
        Bundle bundle = new Bundle();
        CertificationAuthorityIndividualBusinessCityChooseFragment fragment = new CertificationAuthorityIndividualBusinessCityChooseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvCity)
    TextView tvCity;
    private String strIdentIndustCode;
    /**
     * Intent extra key used to read the incoming industry code and, in the submit result, to pass
     * the returned identStatus to the next screen.
     */
    public static final String IDENTINDUSTCODE = "IDENTINDUSTCODE";


    /**
     * Confirmed city name and code; initUI resets both to empty strings and only
     * onTimePickCompleted sets them again.
     */
    private String strIdentCity;
    private String strIdentCityCode;

    /**
     * Provinces from the last successful provinces response, in the same order as dataList, which
     * feeds the picker's left column.
     */
    private List<AreaProvincesBean> provincesBeans;
    /**
     * Cities of the province at index intChildrenProvince; addressList holds their names in the
     * same order, so one picker position indexes both lists.
     */
    private List<AreaCityBean> childrenBeans;
    private List<String> dataList;
    private List<String> addressList;
    private CityTextPickerPopWin textPickerPopWin;
    private ImageCaptureManager captureManager;
    /**
     * Title used when a picker is built; the right-column callback updates it, so reopening the
     * picker shows the last browsed province-city text.
     */
    String strAddress = "省-市";
    /**
     * Province index selected in the picker's left column; it can run ahead of intChildrenProvince
     * while a city request is pending.
     */
    private int intProvince = 0;
    /**
     * Index into provincesBeans of the province whose cities are held in childrenBeans.
     */
    private int intChildrenProvince = 0;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_certification_authority_individual_business_city_choose;
    }

    @Override
    public CertificationAuthorityIndividualBusinessPresenter createPresenter() {
        return new CertificationAuthorityIndividualBusinessPresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(v -> finish());
        tvTitle.setText("选择认证城市");
        // Empty click handler; the submit handling for tvNext is added by the subscription in
        // initData.
        RxView.clicks(tvNext).subscribe(v -> {
        });
        tvCity.setText("省-市");
        tvCity.setTextColor(Color.parseColor("#000000"));
        strIdentCity = "";
        strIdentCityCode = "";

    }

    @Override
    public void initData() {
        // Null when the host intent lacks the extra; the submit handler checks for null before
        // using it.
        strIdentIndustCode = getIntent().getStringExtra(IDENTINDUSTCODE);
        RxView.clicks(tvNext).subscribe(v -> {
            // All three values must be non-null; an empty industry code still makes substring(0,
            // 1) throw StringIndexOutOfBoundsException.
            if (strIdentCity != null && strIdentCityCode != null && strIdentIndustCode != null) {
                showDelayLoading("认证中", true);
                // The first digit of the industry code selects estate ("1") or auto ("2")
                if ("1".equals(strIdentIndustCode.substring(0, 1))) {
                    getPresenter().certificationAuthorityIndividualBusinessEstateSubmit(strIdentCity, strIdentCityCode, strIdentIndustCode, App.getLoginBean().getUserId());
                } else if ("2".equals(strIdentIndustCode.substring(0, 1))) {
                    getPresenter().certificationAuthorityIndividualBusinessAutoSubmit(strIdentCity, strIdentCityCode, strIdentIndustCode, App.getLoginBean().getUserId());
                } else {
                    // A code starting with any other digit sends no request and only shows the
                    // unsupported-industry message in the dialog.
                    closeDelayLoading("不支持该行业认证", 2000);
                }

            } else {
                ToastMaster.toast("数据不全");
            }

        });
        RxView.clicks(tvCity).subscribe(v -> {
            Logger.e("123");
            showSelectCityPop();
            Logger.e("1234");
        });
        // Starts the load chain: provinces first, then the first province's cities through
        // provincesSuccess.
        getPresenter().getProvinces();
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {
        // On failure neither list is replaced, so showSelectCityPop keeps refusing to open while
        // dataList is still null.
        if (data.isSuccess()) {
            provincesBeans = data.getData();
            if (provincesBeans != null && provincesBeans.size() > 0) {
                // Preloads cities for index 0, which matches the initial intProvince, so the first
                // picker opening has a right column for the selected province.
                getPresenter().getChildren("" + provincesBeans.get(0).getCode());

            }
            // Built even when the province list is null or empty, leaving an empty name list in
            // that case.
            dataList = new ArrayList<>();
            if (provincesBeans != null) {
                for (AreaProvincesBean provincesBean : provincesBeans) {
                    dataList.add(provincesBean.getName());
                }
            }
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaCityBean> data) {
        if (data.isSuccess()) {
            childrenBeans = data.getData();
            // Tags these cities with the province selected when the response arrives;
            // onTimePickCompleted compares this tag with intProvince to reject a confirm made
            // before the matching cities loaded.
            intChildrenProvince = intProvince;
            addressList = new ArrayList<>();
            for (AreaCityBean cityBean : childrenBeans) {
                addressList.add(cityBean.getName());
            }
            // Only a picker that already exists needs refreshing here; a picker built later reads
            // addressList directly.
            if (textPickerPopWin != null) {
                textPickerPopWin.setAddressLists(addressList);

                if (childrenBeans != null && childrenBeans.size() >= 1) {
                    // The title pairs the selected province with the first city of the newly
                    // loaded list.
                    textPickerPopWin.setTitle(provincesBeans.get(intProvince).getName() + "-" + childrenBeans.get(0).getName());
                }
            }
        }
    }

    @Override
    public void getCertificationAuthorityIndividualBusinessDetailResult(ResponseData<CertificationAuthorityIndividualBusinessDetailBean> data) {

    }

    /**
     * Reads identStatus from the response JSON: "1" and "2" close the dialog and open the screen
     * for 8197 with that status under IDENTINDUSTCODE, "3" shows a rejection message, and any
     * other value shows a mismatch message.
     */
    @Override
    public void certificationAuthorityIndividualBusinessSubmitResult(ResponseData<JsonObject> data) {
        if (data.isSuccess()) {
            // With Gson, a missing identStatus field makes get return null, and getAsString then
            // throws.
            String identStatus = data.getData().get("identStatus").getAsString();
            if ("1".equals(identStatus)) {
                closeDelayLoading();
                Intent intent = getFragmentIntent(8197);
                intent.putExtra(IDENTINDUSTCODE, identStatus);
                startActivity(intent);

            } else if ("2".equals(identStatus)) {
                closeDelayLoading();
                Intent intent = getFragmentIntent(8197);
                intent.putExtra(IDENTINDUSTCODE, identStatus);
                startActivity(intent);
            } else if ("3".equals(identStatus)) {
                closeDelayLoading("认证不通过", 2000);
            } else {
                closeDelayLoading("返回参数数据与约定的不一样", 2000);
            }

        } else {
            closeDelayLoading(data.getMsg(), 2000);
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Every request error, including the province and city loads, ends here and closes the
        // loading dialog with a request-failed message.
        closeDelayLoading("请求失败", 2000);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void presenterFail(String msg) {

    }

    /**
     * Refuses to open until both the province and city name lists exist. It builds a new picker on
     * each call and replaces textPickerPopWin, so later childrenSuccess calls update the visible
     * picker.
     */
    public void showSelectCityPop() {
        if (dataList == null || addressList == null) {
            ToastMaster.toast("请一会再试");
            return;
        }
        textPickerPopWin = new CityTextPickerPopWin(new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {

            @Override
            public void onTimePickCompleted(int provinceId, String selectType, int selectId, String result) {
                // Rejects a confirm while the city list belongs to another province or selectId
                // falls outside it; e.g. intProvince 3 with intChildrenProvince 0 means province
                // 3's cities have not arrived.
                if (intChildrenProvince != intProvince || selectId < 0 || selectId >= childrenBeans.size()) {
                    ToastMaster.toast("请一会再试");
                    return;
                }
                // result is kept as the city name; the code is taken from childrenBeans at the
                // same position.
                strIdentCity = result;
                strIdentCityCode = String.valueOf(childrenBeans.get(selectId).getCode());
                tvCity.setText(selectType + "-" + result);
                // The next button becomes enabled and changes its background only after a valid
                // city is confirmed.
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.rz_xzrzcs_yqd);

            }

            @Override
            public void onLeftChangeListener(int position) {
                // The index is set before the request, so childrenSuccess tags the response with
                // this province.
                intProvince = position;
                getPresenter().getChildren("" + provincesBeans.get(position).getCode());
                String name = provincesBeans.get(position).getName();
                // The city half of the title stays blank until childrenSuccess fills it.
                textPickerPopWin.setTitle(name + "-");

            }

            @Override
            public void onRightChangeListener(int position) {
                String areaNo = String.valueOf(childrenBeans.get(position).getCode());
                // Builds the title from the selected province and the city at this position; the
                // same text becomes the starting title of the next picker.
                strAddress = provincesBeans.get(intProvince).getName() + "-" + childrenBeans.get(position).getName();
                textPickerPopWin.setTitle(strAddress);
            }

        }).textCancel("取消")
                .textConfirm("确定")
                .setDatas(dataList)
                .setAddressDatas(addressList)
                .title(strAddress).viewTextSize(16));
        textPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void uploadImageResult(ResponseData<UploadShowLoveImgBean> bean) {

    }

    @Override
    public void getSpecialScopeDatasResult(ResponseListData<CertificationAuthorityLawSpecialScopeBean> list) {

    }

    @Override
    public void getCertificationAuthorityIndividualBusinessLawyerDetailResult(ResponseData<CertificationAuthorityIndividualBusinessLawyerDetailBean> detailBean) {

    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> detailBean) {

    }
}
