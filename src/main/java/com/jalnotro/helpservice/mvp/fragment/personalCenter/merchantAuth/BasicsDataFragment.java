/*
 * Collects a merchant's trade, sub-trade and city and, for user type "3", a company name, then
 * opens the next screen with these values packed into an EnterpriseBean. Clicks on the trade and
 * city rows ask the presenter for data, and its callbacks (tradeTypeSuccess, provincesSuccess,
 * childrenSuccess) build two-column pickers. The pickers' confirm handlers fill tradeCode,
 * tradeSub, cityCode and cityName, which the next button checks before it branches on the user
 * type. initData reads usetType, which initUI sets, so initUI has to run first.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.EnterpriseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.TradeBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.BasicsDataPresenter;
import com.jalnotro.helpservice.mvp.view.IBasicsDataView;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BasicsDataFragment extends BaseFragment<IBasicsDataView, BasicsDataPresenter> implements IBasicsDataView {

    /**
     * Trade picker, rebuilt on each trade response; its own left-change listener refers back to it
     * to swap the right column.
     */
    private CityTextPickerPopWin tradePickerPopWin;
    /**
     * City picker, built in showSelectCityPop; childrenSuccess later replaces its right column.
     */
    private CityTextPickerPopWin textPickerPopWin;
    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivCloseRemind)
    ImageView ivCloseRemind;
    @BindView(R.id.llyRemind)
    LinearLayout llyRemind;
    @BindView(R.id.tvTrade)
    TextView tvTrade;
    @BindView(R.id.llyTrade)
    LinearLayout llyTrade;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llyCity)
    LinearLayout llyCity;
    @BindView(R.id.tvName)
    EditText tvName;
    @BindView(R.id.ivOne)
    ImageView ivOne;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.ivTwo)
    ImageView ivTwo;
    @BindView(R.id.viewTwo)
    View viewTwo;
    @BindView(R.id.ivThree)
    ImageView ivThree;
    @BindView(R.id.viewThree)
    View viewThree;
    @BindView(R.id.ivFour)
    ImageView ivFour;
    @BindView(R.id.tvOnce)
    TextView tvOnce;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.llyName)
    LinearLayout llyName;
    @BindView(R.id.v1)
    View v1;
    /**
     * Set only by the trade picker's confirm handler; the next button refuses to continue unless
     * both tradeCode and tradeSub are non-empty.
     */
    private String tradeCode;
    private String tradeSub;
    /**
     * Set only by the city picker's confirm handler; a null or empty value blocks the next button
     * with a toast.
     */
    private String cityCode;


    private String cityName;
    /**
     * Read from the login bean; the code handles only "2" and "3", and any other value leaves the
     * title unset and makes the next button do nothing after its checks.
     */
    private String usetType;
    private EnterpriseBean enterpriseBean;
    private List<TradeBean.TradeTypesBean> tradeTypesBeans;
    /**
     * The city picker's left-column index points into this list, so it must keep the order of
     * dataList.
     */
    private List<AreaProvincesBean> provincesBeans;
    /**
     * Latest children response; reset to null whenever the shown province changes, so confirm
     * cannot index a stale list.
     */
    private List<AreaChildrenBean> childrenBeans;
    /**
     * Province names for the city picker's left column, in the same order as provincesBeans.
     */
    private List<String> dataList;
    private List<String> addressList;
    private List<String> tradeList;
    private List<String> subTradeList;
    /**
     * The trade picker's left-column index points into this list, in the same order as tradeList.
     */
    List<TradeBean.TradeTypesBean> tradeTypes;

    /**
     * The bundle is empty, and nothing here reads fragment arguments.
     */
    public static BasicsDataFragment newInstance() {
        final Bundle args = new Bundle();
        final BasicsDataFragment fragment = new BasicsDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_basics_data;
    }

    @Override
    public void initUI() {
        usetType = App.getLoginBean().getUserType();
        enterpriseBean = new EnterpriseBean();
        RxView.clicks(mTvLeft).subscribe(aVoid -> finish());
        // Checks run in a fixed order: trade and sub-trade first, then city, then (for type "3"
        // only) the company name, so only the first missing value is reported.
        RxView.clicks(mTvRight).subscribe(aVoid -> {
            // The text is trimmed, so whitespace-only input fails the empty check below.
            final String trim = tvName.getText().toString().trim();
            if (tradeCode != null && tradeCode.length() != 0 && tradeSub != null && tradeSub.length() != 0) {
                if (cityCode == null || cityCode.length() == 0) {
                    ToastMaster.toast("请选择城市");
                    return;
                }
                switch (usetType) {
                    case "2":
                        enterpriseBean.setCity(cityName);
                        enterpriseBean.setCityCode(cityCode);
                        enterpriseBean.setTrade(tradeCode);
                        enterpriseBean.setTradeSub(tradeSub);
                        // The two branches pass different numbers to getFragmentIntent and use
                        // different extra keys ("EnterpriseBean2" vs "EnterpriseBean"), so each
                        // receiving screen must read its matching key.
                        final Intent fragmentIntent = getFragmentIntent(84);
                        fragmentIntent.putExtra("EnterpriseBean2", enterpriseBean);
                        startActivity(fragmentIntent);
                        break;

                    case "3":
                        if (trim == null || trim.length() == 0) {
                            ToastMaster.toast("请输入公司名称");
                            return;
                        }
                        enterpriseBean.setEnterpriseName(trim);
                        enterpriseBean.setCity(cityName);
                        enterpriseBean.setCityCode(cityCode);
                        enterpriseBean.setTrade(tradeCode);
                        enterpriseBean.setTradeSub(tradeSub);
                        final Intent fragmentIntent2 = getFragmentIntent(83);
                        fragmentIntent2.putExtra("EnterpriseBean", enterpriseBean);
                        startActivity(fragmentIntent2);
                        break;

                }
            } else {
                ToastMaster.toast("请选择行业");
            }
        });
        // Not throttled: each click fetches trade types again and builds a new picker when the
        // response arrives.
        RxView.clicks(llyTrade).subscribe(aVoid -> {
            SoftInputKeyboardUtils.hideSoftKeyboard(llyTrade);
            getPresenter().getTradeType();
        });
        // throttleFirst drops repeat clicks within one second of the first, so a quick double tap
        // sends only one province request.
        RxView.clicks(llyCity).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            SoftInputKeyboardUtils.hideSoftKeyboard(llyCity);
            getPresenter().getProvinces();
        });
    }

    @Override
    public void initData() {
        // Type "2" has no company name, so the name row and its divider are hidden.
        switch (usetType) {
            case "2":
                mTvTitle.setText("个人商家认证");
                viewThree.setVisibility(View.GONE);
                ivFour.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                llyName.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);

                break;

            case "3":
                mTvTitle.setText("企业商家认证");
                break;

        }
        mTvRight.setText("下一步");
    }

    @Override
    public BasicsDataPresenter createPresenter() {
        return new BasicsDataPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    /**
     * A response that reports failure is ignored, with no picker and no message.
     */
    @Override
    public void tradeTypeSuccess(ResponseData<TradeBean> data) {
        if (data.isSuccess()) {
            List<String> nameList = new ArrayList<>();
            tradeTypesBeans = data.getData().tradeTypes;
            for (TradeBean.TradeTypesBean bean : tradeTypesBeans) {
                nameList.add(bean.name);
            }
            selectTradeAndSub(data.getData());

        }
    }

    /**
     * Builds the trade picker from the response: the left column lists every trade name, and the
     * right column starts with the subs of the first trade. For trades [A(a1, a2), B()] this gives
     * tradeList [A, B] and subTradeList [a1, a2].
     */
    private void selectTradeAndSub(TradeBean bean) {
        tradeList = new ArrayList<>();
        subTradeList = new ArrayList<>();
        tradeTypes = new ArrayList<>();

        tradeTypes = bean.tradeTypes;

        for (TradeBean.TradeTypesBean typesBean : tradeTypes) {
            tradeList.add(typesBean.name);
        }

        // With no trades, or a first trade without subs, the right column starts empty.
        if (tradeTypes.size() > 0 && tradeTypes.get(0).subs.size() > 0) {
            for (TradeBean.TradeTypesBean.SubsBean subsBean : tradeTypes.get(0).subs) {
                subTradeList.add(subsBean.name);
            }
        }
        tradePickerPopWin = new CityTextPickerPopWin(
                new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {

                    @Override
                    public void onTimePickCompleted(int options1, String options1Text, int options2, String options3) {
                        // Shows "trade-sub", where options3 is the text of the right column's
                        // selection.
                        tvTrade.setText(options1Text + "-" + options3);
                        tradeCode = tradeTypes.get(options1).code;
                        List<TradeBean.TradeTypesBean.SubsBean> subs = tradeTypes.get(options1).subs;
                        // Example: a trade with two subs and options2 = 2 gives tradeSub = null,
                        // which later makes the next button ask for a trade again.
                        tradeSub = options2 >= 0 && options2 < subs.size() ? subs.get(options2).code : null;
                        enterpriseBean.setTrade(tradeCode);
                        enterpriseBean.setTradeSub(tradeSub);
                    }

                    @Override
                    public void onLeftChangeListener(int selectPosition) {
                        Log.d("行业选择", "行业选择postion:" + selectPosition);
                        // Refills the same list object that was passed to the builder, then hands
                        // it to the picker, so the right column follows the chosen trade.
                        subTradeList.clear();
                        List<TradeBean.TradeTypesBean.SubsBean> subsBean = tradeTypes.get(selectPosition).subs;
                        if (tradeTypes.size() > 0 && subsBean.size() > 0) {
                            for (TradeBean.TradeTypesBean.SubsBean subsBeans : subsBean) {
                                subTradeList.add(subsBeans.name);
                            }
                        }
                        tradePickerPopWin.setAddressLists(subTradeList);
                    }

                    @Override
                    public void onRightChangeListener(int selectPosition) {

                    }
                })
                        .textCancel("")
                        .textConfirm("")
                        .setDatas(tradeList)
                        .setAddressDatas(subTradeList)
                        .title("行业选择")
                        .viewTextSize(16)
        );
        tradePickerPopWin.showPopWin(getActivity());

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Builds the city picker from the current dataList and addressList. addressList holds whatever
     * the last children response set, or null if none has arrived, and childrenSuccess refreshes
     * the right column later.
     */
    public void showSelectCityPop() {

        textPickerPopWin = new CityTextPickerPopWin(
                new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {

                    @Override
                    public void onTimePickCompleted(int options1, String options1Text, int options2, String options3) {
                        // childrenBeans holds the latest children response. options2 is valid only
                        // if that response belongs to the province currently shown; it is null
                        // until the shown province's list arrives.
                        if (childrenBeans == null || options2 >= childrenBeans.size()) return;
                        tvCity.setText(options3);
                        cityCode = childrenBeans.get(options2).getCode() + "";
                        cityName= childrenBeans.get(options2).getName() + "";
                    }

                    @Override
                    public void onLeftChangeListener(int selectPosition) {
                        // Clearing first makes confirm return early until this province's children
                        // arrive. A late response for an earlier province can still overwrite the
                        // list.
                        childrenBeans = null;
                        // Each province change sends a new children request for the province at
                        // the picker's index.
                        getPresenter().getChildren(provincesBeans.get(selectPosition).getCode() + "");
                    }

                    @Override
                    public void onRightChangeListener(int selectPosition) {

                    }
                })
                        .textCancel("")
                        .textConfirm("")
                        .setDatas(dataList)
                        .setAddressDatas(addressList)
                        .title("认证城市")
                        .viewTextSize(16)
        );
        textPickerPopWin.showPopWin(getActivity());

    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {
        // Only a successful response opens the picker; a failed one is dropped silently.
        if (data.isSuccess()) {
            provincesBeans = data.getData();
            if (provincesBeans != null && provincesBeans.size() > 0) {
                // Asks for the first province's children so the right column can fill for the
                // province shown first. An empty or null list sends no request.
                getPresenter().getChildren(provincesBeans.get(0).getCode() + "");
            }
            dataList = new ArrayList<>();
            // Null data, like an empty list, opens an empty picker.
            if (provincesBeans != null) {
                for (AreaProvincesBean childrenBean : provincesBeans) {
                    dataList.add(childrenBean.getName());
                }
            }
            showSelectCityPop();
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {
        if (data.isSuccess()) {
            // Replaces both the indexable list used by confirm and the name list shown in the
            // right column, keeping their positions aligned.
            childrenBeans = data.getData();
            addressList = new ArrayList<>();
            for (AreaChildrenBean childrenBean : childrenBeans) {
                addressList.add(childrenBean.getName());
            }
            // Pushes the new names into the picker that is already open.
            textPickerPopWin.setAddressLists(addressList);
        }
    }


}
