/*
 * Lets the user choose an area and returns its names and codes to the host activity with
 * `RESULT_OK`. The area is either the stored current location or a province-city-district picked
 * in a three-column picker. Provinces load once at start. Cities and districts load on demand
 * through a single `getChildren` request at a time, and `isCity` tells the response handler which
 * column the reply fills. While a request is in flight, at most one follow-up code waits in
 * `pendingCode`; it is sent when the response or error arrives.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.EditFromAddressPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditFromAddressView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PersonalDataMenuItemLayout;
import com.jalnotro.helpservice.view.pickerview.popwindow.SelectCityPickerPopWin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditFromAddressFragment extends BaseFragment<IEditFromAddressView, EditFromAddressPresenter> implements IEditFromAddressView {
    @BindView(R.id.pdmilAddress)
    PersonalDataMenuItemLayout pdmilAddress;
    @BindView(R.id.pdmilShen)
    PersonalDataMenuItemLayout pdmilShen;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Rebuilt on every tap of `pdmilShen` and null until the first tap, so responses that arrive
     * earlier only refill the string lists.
     */
    private SelectCityPickerPopWin cityPickerPopWin;
    /**
     * Bean lists behind the province, district and city columns. The picker reports row indexes,
     * which are mapped back to these lists to get full names and codes.
     */
    List<AreaProvincesBean> areaProvincesBeans;
    List<AreaChildrenBean> areaChildrenBeans;
    List<AreaChildrenBean> cityBeans;
    boolean isCityFirst=true;// 城市长度大于零第一次直接请求区县接口。
    boolean isCity;//联动请求的是 否是城市
    List<String> provinces=new ArrayList<>();
    List<String> citys=new ArrayList<>();
    List<String> countys=new ArrayList<>();
    boolean childrenLoading;// getChildren 请求是否在途
    String pendingCode;//在途时暂存的下一个请求
    boolean pendingIsCity;
    /**
     * Codes and full names of the last completed picker selection, sent back by `tvFinish`; they
     * stay null until a pick completes.
     */
    String provincesCode;
    String cityCode;
    String childrenCode;

    String provincesName;
    String cityName;
    String childrenName;//子区域
    public static EditFromAddressFragment newInstance(
    ) {
        Bundle bundle = new Bundle();
        EditFromAddressFragment fragment = new EditFromAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initUI() {
        RxView.clicks(tvBack)
                .subscribe(aVoid -> finish());
        RxView.clicks(tvFinish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                            // Only a completed picker selection sets the hint on `pdmilShen`, so
                            // an empty hint means nothing has been chosen. `throttleFirst` ignores
                            // repeat taps within one second.
                            if (pdmilShen.getHineHineText() != null && !"".equals(pdmilShen.getHineHineText())) {
                                Intent intent = getIntent();
                                intent.putExtra("provincesName", provincesName);
                                intent.putExtra("cityName", cityName);
                                intent.putExtra("childrenName", childrenName);

                                intent.putExtra("provincesCode", provincesCode);
                                intent.putExtra("cityCode", cityCode);
                                intent.putExtra("childrenCode", childrenCode);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                ToastMaster.toast("请选择省市区域");
                            }
                        }
                );

        RxView.clicks(pdmilAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Returns the stored main location instead of a picker selection; only its
                    // city code is used, so the province and district codes go back as empty
                    // strings.
                    if (null != LocationInfoManager.getInstance().getMainLocationArea()) {
                        Intent intent = getIntent();
                        intent.putExtra("provincesName", LocationInfoManager.getInstance().getMainLocationArea().getProvincesName());
                        intent.putExtra("cityName", LocationInfoManager.getInstance().getMainLocationArea().getCityName());
                        intent.putExtra("childrenName", LocationInfoManager.getInstance().getMainLocationArea().getName());
                        intent.putExtra("provincesCode", "");
                        intent.putExtra("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
                        intent.putExtra("childrenCode", "");
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        ToastMaster.toast("请请确认是否开启定位服务！");
                    }

                });
        RxView.clicks(pdmilShen)
                .subscribe(aVoid -> {
                    // Turns column scrolling into loads: moving the province or city column
                    // requests the next level, and the completed callback records the selection.
                    cityPickerPopWin = new SelectCityPickerPopWin(new SelectCityPickerPopWin.Builder(context, new SelectCityPickerPopWin.OnTimePickListener() {
                        @Override
                        public void onTimePickCompleted(String province, String city, String region, int provincesInedx, int cityIndex, int childrenIndex) {
                            //重新设置省市区
                            if (region.trim() != null && region.trim().length() != 0) {
                                // The shown text joins the picker's short names with dashes, while
                                // the stored values come from the beans at the reported indexes.
                                // For example, indexes 0, 2, 1 read `areaProvincesBeans[0]`,
                                // `cityBeans[2]` and `areaChildrenBeans[1]`.
                                pdmilShen.setHineHineText(province + "-" + city + "-" + region);
                                provincesName = areaProvincesBeans.get(provincesInedx).getName();
                                cityName = cityBeans.get(cityIndex).getName();
                                childrenName = areaChildrenBeans.get(childrenIndex).getName();

                                provincesCode = areaProvincesBeans.get(provincesInedx).getCode();
                                cityCode = cityBeans.get(cityIndex).getCode();
                                childrenCode = areaChildrenBeans.get(childrenIndex).getCode();
                            }
                        }

                        @Override
                        public void onProvincesChangeListener(int index) {
                            // A province change loads its cities; that city response then loads
                            // the first city's districts.
                            requestChildren(areaProvincesBeans.get(index).code, true);
                        }

                        @Override
                        public void onCityChangeListener(int index) {
                            // The districts request is sent once no other request is in flight.
                            requestChildren(cityBeans.get(index).code, false);
                        }

                        @Override
                        public void onChildrenChangeListener(int index) {
                        }
                    }).textCancel("").textConfirm("").title("选择地址"));
                    // Seeds all three columns from what the lists hold at tap time; later
                    // responses push the city and district columns again by column number.
                    cityPickerPopWin.setData(
                            provinces,
                            citys,
                            countys
                    );
                    cityPickerPopWin.showPopWin(getActivity());
                });
    }

    @Override
    public void initData() {
        // Starts the chain: the provinces response requests the first province's cities, and the
        // city response requests the first city's districts.
        getPresenter().getProvinces();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed request frees the single request slot and sends any waiting code, so one error
        // does not stall later picker changes.
        childrenLoading = false;
        sendPendingChildren();
    }

    /**
     * Sends a city-level (`city` true) or district-level `getChildren` request unless one is in
     * flight. When busy, a province change always replaces the waiting code. A district code waits
     * only if the in-flight request is also for districts and no city-level code is waiting;
     * otherwise it is dropped, because the pending city load will itself request its first city's
     * districts. Example: while province A's cities load, scrolling to city 3 is dropped, and
     * scrolling to province B parks B.
     */
    private void requestChildren(String code, boolean city) {
        if (childrenLoading) {
            if (city || (!isCity && (pendingCode == null || !pendingIsCity))) {
                pendingCode = code;
                pendingIsCity = city;
            }
            return;
        }
        childrenLoading = true;
        isCity = city;
        if (city) isCityFirst = true;
        getPresenter().getChildren(code);
    }

    private void sendPendingChildren() {
        // The waiting code is cleared before it is resent, so it is sent only once.
        if (pendingCode != null && !childrenLoading) {
            String code = pendingCode;
            pendingCode = null;
            requestChildren(code, pendingIsCity);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public EditFromAddressPresenter createPresenter() {
        return new EditFromAddressPresenter(getApp());
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> provincesBeanResponseListData) {
        // If the call failed, `areaProvincesBeans` keeps its earlier value, and while it is null
        // or empty no city request follows.
        if (provincesBeanResponseListData.isSuccess()) {
            areaProvincesBeans = provincesBeanResponseListData.getData();
            for (AreaProvincesBean bean : areaProvincesBeans) {
                provinces.add(bean.getShortName());
            }
        }
        isCityFirst=true;
        isCity=true;
        if (areaProvincesBeans != null && !areaProvincesBeans.isEmpty()) {
            requestChildren(areaProvincesBeans.get(0).code, true);
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> childrenBeansResponseListData) {
        // Cleared first, so the follow-up requests below are sent at once rather than parked.
        childrenLoading = false;
        if (childrenBeansResponseListData.isSuccess()) {
            // `isCity` still holds the level of the request this reply answers, because only one
            // request is in flight at a time.
            if (isCity) {
                cityBeans = childrenBeansResponseListData.getData();
                citys.clear();
                for (AreaChildrenBean bean : cityBeans) {
                    citys.add(bean.getShortName());
                }
                if (null != cityPickerPopWin) {
                    cityPickerPopWin.setData(2, citys);
                }
                // Only the first city list after a province request triggers a district load.
                // `requestChildren` sends it at once and sets `isCity` to false before
                // `isCityFirst` is cleared.
                if (isCityFirst && !cityBeans.isEmpty()) {
                    requestChildren(cityBeans.get(0).code, false);
                    isCityFirst = false;
                }
            } else {
                areaChildrenBeans = childrenBeansResponseListData.getData();
                countys.clear();
                for (AreaChildrenBean bean : areaChildrenBeans) {
                    countys.add(bean.getShortName());
                }
                if (null != cityPickerPopWin) {
                    cityPickerPopWin.setData(3, countys);
                }
            }

        }
        // Runs after any follow-up above, so a waiting code stays parked while that follow-up is
        // in flight.
        sendPendingChildren();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_from_address;
    }

}
