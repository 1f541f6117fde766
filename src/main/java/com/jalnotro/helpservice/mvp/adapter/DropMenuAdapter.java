/*
 * Builds the panels of a drop-down filter menu and turns their picks into typed callbacks. The
 * host first hands in data through the setters. The menu then asks getView for one view per tab,
 * and getView builds a fresh panel from the data held at that moment. Each panel reports a pick to
 * a lambda here, which forwards it to the matching callback if one is set and then calls
 * onFilterDone. onFilterDone hands the tab's position and title to the done listener from the
 * constructor, which each panel also receives directly.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.bean.InstitutionPriceBean;
import com.jalnotro.helpservice.view.filter.CheackTypeBean;
import com.jalnotro.helpservice.view.filter.adapter.MenuAdapter;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;
import com.jalnotro.helpservice.view.filter.typeview.CheackListView;
import com.jalnotro.helpservice.view.filter.typeview.MultiGridView;
import com.jalnotro.helpservice.view.filter.typeview.PriceListView;
import com.jalnotro.helpservice.view.filter.typeview.SelectCityListView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.filter.util.MLog;

import java.util.List;

/**
 * Backs the house list's drop-down filter menu, one tab per title. Position 0 is the area list,
 * 1 the price list, 2 the layout types and 3 the "more" grid. Every finished pick is reported to
 * its callback and then to the done listener with the tab's position and title.
 */
public class DropMenuAdapter implements MenuAdapter {

    private final Context mContext;
    /**
     * Their count is the number of tabs, and onFilterDone reads titles[position], so the array
     * needs an entry for every panel position that reports.
     */
    private final String[] titles;
    /**
     * May be null; the panels receive it as is, and onFilterDone then only logs.
     */
    private final OnFilterDoneListener onFilterDoneListener;

    /**
     * Area names and their AddressBean records for the area panel; both are read only when that
     * panel is built.
     */
    private List<String> citys;
    private List<AddressBean> address;
    /**
     * Price labels for the price panel; a preset pick reports its index in this list.
     */
    private List<String> priceDatas;
    private List<CheackTypeBean> typeDatas;
    private List<String> sortListData;
    /**
     * Option groups for the "more" grid, read when that grid is built.
     */
    private FilterBean filterBean;

    //区域选择控件
    public SelectCityListView multiGridView;
    //户型列表控件
    public CheackListView cheackListView;
    //更多筛选控件
    public MultiGridView<FilterBean.InstitutionObject, FilterBean.PlaceProperty, FilterBean.Bed, FilterBean.InstitutionPlace, FilterBean.InstitutionFeature, FilterBean.InstitutionOrientation, FilterBean.InstitutionSortorder> multiGridView2;

    /**
     * Callback fields are read when a pick happens, not when a panel is built, so a callback set
     * after getView still takes effect.
     */
    private OnSelectCitysCallbackListener onSelectCitysCallbackListener;
    private OnPriceListCallbackListener onPriceListCallbackListener;
    private OnCheackCallbackListener cheackCallbackListener;
    private OnMultiFilterCallbackListener onMultiFilterCallbackListener;
    private OnPlaceCallbackListener onPlaceCallbackListener;
    private OnPriceCallbackListener onPriceCallbackListener;
    private OnSortCallbackListener onSortCallbackListener;

    public interface OnSelectCitysCallbackListener {
        void onSelectCitysCallbackListener(List<AddressBean> datas);
    }

    /**
     * The String form carries a typed price range (start, end); the int form a preset price and
     * its index in the price list.
     */
    public interface OnPriceListCallbackListener {
        void onPriceListCallbackListener(String prices, String header);

        void onPriceListCallbackListener(String prices, int header);
    }

    public interface OnCheackCallbackListener {
        void onCheackCallbackListener(List<CheackTypeBean> typeDatas);
    }

    public interface OnMultiFilterCallbackListener {
        void onMultiFilterCallbackListener(int objectId, int propertyId, int bedId, int typeId, String serviceId, int orientationId, int sortorderId);

        void onMultiFiltersCallbackListener(int objectId, List<Integer> propertyIds, List<Integer> bedIds, List<Integer> typeIds, List<Integer> serviceIds, List<Integer> orientationIds, int sortorderId);
    }

    public interface OnPlaceCallbackListener {
        void onPlaceCallbackListener(int provinceId, int cityId, int areaId);
    }

    public interface OnPriceCallbackListener {
        void onPriceCallbackListener(InstitutionPriceBean bean);
    }

    public interface OnSortCallbackListener {
        void onSortCallbackListener(int sortId);
    }

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener listener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = listener;
    }

    @Override
    public int getMenuCount() {
        // The tab count follows the titles array, not the four panels getView knows how to build.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    /** The "more" grid may reach the bottom; the shorter panels stop 140dp above it. */
    @Override
    public int getBottomMargin(int position) {
        return position == 3 ? 0 : DpUtils.dpToPx(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Each call builds a new panel, so a panel shows the data set before that call; setters
        // called later reach only panels built afterwards.
        switch (position) {
            case 0:
                return createSelectCityView();
            case 1:
                return createPriceListView();
            case 2:
                return createCheackListView();
            case 3:
                return createMultiGridView();
            default:
                // Positions past 3 return whatever child the container already has at that index,
                // or null if it has none.
                return parentContainer.getChildAt(position);
        }
    }

    /**********************************数据设置****************************/
    public void setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;
    }

    /**
     * Both lists go to the area panel together; they are not checked against each other here.
     */
    public void setCitys(List<String> citys, List<AddressBean> list) {
        this.citys = citys;
        this.address = list;
    }

    public void setPrices(List<String> prices) {
        this.priceDatas = prices;
    }

    public void setTypes(List<CheackTypeBean> types) {
        this.typeDatas = types;
    }

    public void setSortListData(List<String> sortListData) {
        this.sortListData = sortListData;
    }

    /**********************************监听设置****************************/
    public void setOnSelectCitysCallbackListener(OnSelectCitysCallbackListener listener) {
        this.onSelectCitysCallbackListener = listener;
    }

    public void setOnPriceListCallbackListener(OnPriceListCallbackListener listener) {
        this.onPriceListCallbackListener = listener;
    }

    public void setOnCheackCallbackListener(OnCheackCallbackListener listener) {
        this.cheackCallbackListener = listener;
    }

    public void setOnMultiFilterCallbackListener(OnMultiFilterCallbackListener listener) {
        this.onMultiFilterCallbackListener = listener;
    }

    public void setOnPlaceCallbackListener(OnPlaceCallbackListener listener) {
        this.onPlaceCallbackListener = listener;
    }

    public void setOnPriceCallbackListener(OnPriceCallbackListener listener) {
        this.onPriceCallbackListener = listener;
    }

    public void setOnSortCallbackListener(OnSortCallbackListener listener) {
        this.onSortCallbackListener = listener;
    }

    private View createSelectCityView() {
        multiGridView = new SelectCityListView(mContext);
        // setDatas and the done listener are set before build(), and the click hook is attached to
        // the built view. Each new panel replaces what the public field held, so the field refers
        // to the latest area panel.
        multiGridView
                .setDatas(citys, address)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnMultiGridViewClick(datas -> {
                    if (onSelectCitysCallbackListener != null)
                        onSelectCitysCallbackListener.onSelectCitysCallbackListener(datas);
                    // Runs after the callback, so the host already has the new areas when the done
                    // listener handles the tab.
                    onFilterDone(0);
                });
        return multiGridView;
    }

    private View createPriceListView() {
        PriceListView priceListView = new PriceListView(mContext);
        priceListView
                .setDatas(priceDatas)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnMultiGridViewClick(new PriceListView.OnPriceListViewCallbackListener() {
                    @Override
                    public void onSureClickListener(String priceStarString, String priceEndString) {
                        // A typed range goes to the String overload, with the end price as its
                        // second argument.
                        if (onPriceListCallbackListener != null)
                            onPriceListCallbackListener.onPriceListCallbackListener(priceStarString, priceEndString);
                        onFilterDone(1);
                    }

                    @Override
                    public void onPriceClickListener(String price, int priceDatasIndex) {
                        // A preset pick goes to the int overload, with its index in priceDatas.
                        if (onPriceListCallbackListener != null)
                            onPriceListCallbackListener.onPriceListCallbackListener(price, priceDatasIndex);
                        onFilterDone(1);
                    }
                });
        return priceListView;
    }

    private View createCheackListView() {
        cheackListView = new CheackListView(mContext);
        // As with the area panel, each list built for position 2 replaces the public field.
        cheackListView
                .setDatas(typeDatas)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnCheackListViewCallbackListener(datas -> {
                    if (cheackCallbackListener != null)
                        cheackCallbackListener.onCheackCallbackListener(datas);
                    onFilterDone(2);
                });
        return cheackListView;
    }

    private View createMultiGridView() {
        multiGridView2 = new MultiGridView<>(mContext);
        multiGridView2
                .setFilterBean(filterBean)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnMultiGridViewClick(new MultiGridView.OnMultiGridViewCallbackListener() {
                    @Override
                    public void onSureClickListener(int objectId, int propertyId, int bedId, int typeId, String serviceId, int orientationsId, int sortordersId) {
                        // This form carries one id per group, with the service id as text.
                        if (onMultiFilterCallbackListener != null)
                            onMultiFilterCallbackListener.onMultiFilterCallbackListener(objectId, propertyId, bedId, typeId, serviceId, orientationsId, sortordersId);
                    }

                    @Override
                    public void onSuresClickListener(int objectId, List<Integer> propertyIds, List<Integer> bedIds, List<Integer> typeIds, List<Integer> serviceIds, List<Integer> orientationsIds, int sortordersId) {
                        // This form carries lists of ids for the multi-choice groups; only the
                        // object and sort ids stay single.
                        if (onMultiFilterCallbackListener != null)
                            onMultiFilterCallbackListener.onMultiFiltersCallbackListener(objectId, propertyIds, bedIds, typeIds, serviceIds, orientationsIds, sortordersId);
                        // Reported as tab 3, so titles needs at least four entries for this panel.
                        onFilterDone(3);
                    }
                });
        return multiGridView2;
    }

    /** Reports a finished pick with the tab's own title. */
    private void onFilterDone(int position) {
        // With no done listener the pick has still reached its callback above; only the tab report
        // is dropped and logged.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, titles[position], "");
        } else {
            MLog.e("DropMenuAdapter--onFilterDoneListener==null");
        }
    }
}
