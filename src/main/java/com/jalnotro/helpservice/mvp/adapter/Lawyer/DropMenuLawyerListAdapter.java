/*
 * Supplies the pages of a drop-down filter menu over a lawyer list. Each page view is built when
 * the menu asks for it, and the user's choices are passed to the hosting screen's listeners. The
 * menu is then told through OnFilterDoneListener so it can retitle its tab. Position 0 is a
 * two-column province/city list, position 1 a two-column case-type list and position 2 a single
 * sort list. The two-column lists don't load their own right side: a left click asks the outer
 * code for the children, and it pushes them back through setRightShens or setRightCaseType.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.bean.InstitutionPriceBean;
import com.jalnotro.helpservice.bean.ProvinceBean;
import com.jalnotro.helpservice.view.filter.CheackTypeBean;
import com.jalnotro.helpservice.view.filter.adapter.MenuAdapter;
import com.jalnotro.helpservice.view.filter.adapter.SimpleTextAdapter;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;
import com.jalnotro.helpservice.view.filter.typeview.CheackListView;
import com.jalnotro.helpservice.view.filter.typeview.DoubleGridView;
import com.jalnotro.helpservice.view.filter.typeview.DoubleListView;
import com.jalnotro.helpservice.view.filter.typeview.MultiGridView;
import com.jalnotro.helpservice.view.filter.typeview.PriceListView;
import com.jalnotro.helpservice.view.filter.typeview.SelectCityListView;
import com.jalnotro.helpservice.view.filter.typeview.SingleGridView;
import com.jalnotro.helpservice.view.filter.typeview.SingleListView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.filter.util.FilterUtils;
import com.jalnotro.helpservice.view.filter.util.MLog;
import com.jalnotro.helpservice.view.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MenuAdapter, so the menu asks it for the tab count, titles, bottom margins and page
 * views; the public listener fields are the channels back to the hosting screen.
 */
@SuppressWarnings("deprecation")
public class DropMenuLawyerListAdapter implements MenuAdapter {


    //MutliGridView页面选择城市需要的集合
    private List<ProvinceBean> provinceBeanList;
    /**
     * citys and address are stored together by setCitys and handed as a pair to SelectCityListView
     * in createSelectCityView.
     */
    private List<String> citys;
    private List<AddressBean> address;
    //单项价格页面需要的集合
    private List<InstitutionPriceBean> priceListData;
    //单向列表排序页面需要的集合
    private List<String> sortListData;
    //单列价格列表页面需要的集合
    private List<String> priceDatas;
    //MUtliGridView的筛选条件对象
    private FilterBean filterBean;
    //类型列表页面需要的集合
    private List<CheackTypeBean> typeDatas;


    /**
     * Used both to construct every page view and to convert dp values to pixels.
     */
    private final Context mContext;
    //菜单标题
    private String[] titles;
    //单列列表控件
    private SingleListView<String> singleListView;
    //右侧CheackListView控件
    public CheackListView cheackListView;
    //城市选择多列控件
    public SelectCityListView multiGridView;
    //总筛选条件的多列控件
    public MultiGridView<FilterBean.InstitutionObject, FilterBean.PlaceProperty, FilterBean.Bed, FilterBean.InstitutionPlace, FilterBean.InstitutionFeature, FilterBean.InstitutionOrientation, FilterBean.InstitutionSortorder> multiGridView2;
    /**
     * Stays null until getView(0) builds the province/city page; setLeftShens and setRightShens
     * check for null so they can run earlier.
     */
    private DoubleListView<AddressBean, AddressBean> comTypeDoubleListView;

    /**************************：
     * 主界面右侧列表的回调接口们
     ****************************************************/
    //价格单列列表点击后回调这个方法
    public OnPriceListCallbackListener onPriceListCallbackListener;

    /**
     * The two overloads separate a typed price range, sent as start and end strings by the confirm
     * button, from a preset price sent with its index in the list.
     */
    public interface OnPriceListCallbackListener {
        void onPriceListCallbackListener(String prices, String header);

        void onPriceListCallbackListener(String prices, int header);
    }

    //看类型的条目回调返回给总的adapter
    public OnCheackCallbackListener cheackCallbackListener;

    public interface OnCheackCallbackListener {
        void onCheackCallbackListener(List<CheackTypeBean> typeDatas);
    }

    //总筛选项的点击监听回调
    public OnMultiFilterCallbackListener onMultiFilterCallbackListener;

    /**
     * The first method carries single values from a confirm in the filter grid; the second carries
     * lists of selected ids for multi-select filters.
     */
    public interface OnMultiFilterCallbackListener {

        void onMultiFilterCallbackListener(int serviceObject, int bed, int lawFirmRange, int lawFirmProper, String province, int city, int area);

        void onMultiFiltersCallbackListener(int serviceObject, List<Integer> serviceObjectList, List<Integer> lawFirmRangeList, List<Integer> lawFirmProperList, List<Integer> provinceList, List<Integer> cityList, int area);
    }

    //案件类型左右两列的点击事件结果
    public OnCaseTypeCallbackListener caseTypeCallbackListener;

    /**
     * The left callback reports the parent type so the caller can load its children; the right
     * callback reports the final chosen type.
     */
    public interface OnCaseTypeCallbackListener {
        void onLeftCaseTypeCallbackListener(CaseTypeBean caseBean);

        void onRightCaseTypeCallbackListener(CaseTypeBean caseBean);
    }


    /**
     * onSelectShensCallbackListener fires on a province (left) click so the caller can fetch its
     * cities; onSelectCitysCallbackListener fires on a city (right) click with the final choice.
     */
    public interface OnSelectCitysCallbackListener {
        void onSelectCitysCallbackListener(AddressBean addressBean);

        void onSelectShensCallbackListener(AddressBean addressBean);
    }

    public OnSelectCitysCallbackListener onSelectCitysCallbackListener;

    public interface OnPlaceCallbackListener {
        void onPlaceCallbackListener(int city, int catogery, int serverice);
    }

    public OnPlaceCallbackListener onPlaceCallbackListener;

    private CheackTypeBean cheackTypeBean;
    private OnFilterDoneListener onFilterDoneListener;
    //价格单项网格的点击回调
    public OnPriceCallbackListener onPriceCallbackListener;

    public interface OnPriceCallbackListener {
        void onPriceCallbackListener(InstitutionPriceBean priceBean);
    }

    //排序条件的点击回调
    public OnSortCallbackListener onSortCallbackListener;

    public interface OnSortCallbackListener {
        void onSortCallbackListener(String sortBean);
    }

    /**
     * Returns null until createSingleListView has run, because the list is only created there.
     */
    public List<String> getSortListData() {
        return sortListData;
    }


    /**
     * titles fixes how many tabs the menu shows; listener may be null, in which case onFilterDone
     * only logs.
     */
    public DropMenuLawyerListAdapter(Context context, String[] titles, OnFilterDoneListener listener) {
        this.mContext = context;
        this.titles = titles;
        onFilterDoneListener = listener;
    }


    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Only position 3 sits flush with the bottom; every other page leaves 140 dp below it,
        // converted to pixels for the current screen.
        if (position == 3) {
            return 0;
        } else {
            return DpUtils.dpToPx(mContext, 140);
        }
    }

    /**
     * Positions 0–2 get a brand new view on each call, and the field holding it is replaced, so
     * later data setters update the newest view. Position 3 returns whatever child is already at
     * index 3 of parentContainer, which is null if the container holds fewer than four children.
     */
    @Override
    public View getView(int position, FrameLayout parentContainer) {
        int selectPos = position;
        View view = parentContainer.getChildAt(selectPos);
        switch (selectPos) {
            case 0:
                view = createDoubleListView();
                break;
            case 1:
                view = createLayCaseDoubleListView();
                break;
            case 2:
                view = createSingleListView();
                break;
            case 3:
                break;
        }

        return view;
    }

    /**********************************主数据控件需要的设置数据方法****************************/
    public void setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;//总界面的条件选择对象
        provinceBeanList = filterBean.getProvince();//城市数据集合
        priceListData = filterBean.getPrice();//价格筛选列表数据集合


    }

    public void setCitys(List<String> citys, List<AddressBean> list) {
        this.citys = citys;
        this.address = list;
    }


    public void setPrices(List<String> priceQueue) {
        this.priceDatas = priceQueue;
    }


    public void setTypes(List<CheackTypeBean> typeQueue) {
        typeDatas = typeQueue;
    }

    /**
     * singleListView must already exist, so getView(2) has to run first. The new list is shown
     * with its first item selected, but sortListData itself is left as it was.
     */
    public void setSortListData(List<String> data) {
        singleListView.setList(data, 0);
    }

    /**
     * The four lists start empty so the two-column pages can be built before any data arrives, and
     * the setters below replace them wholesale.
     */
    List<AddressBean> shens = new ArrayList<>();
    List<AddressBean> shis = new ArrayList<>();
    List<CaseTypeBean> leftCases = new ArrayList<>();
    List<CaseTypeBean> rightCases = new ArrayList<>();

    /**
     * The left list is set with index 0 and the right with -1, the same pair createDoubleListView
     * uses when it first builds the page.
     */
    public void setLeftShens(List<AddressBean> datas1) {
        shens = datas1;
        if (null != comTypeDoubleListView)
            comTypeDoubleListView.setLeftList(shens, 0);
    }

    public void setRightShens(List<AddressBean> datas2) {
        shis = datas2;
        if (null != comTypeDoubleListView)
            comTypeDoubleListView.setRightList(shis, -1);
    }

    /**
     * Mirrors setLeftShens for the case-type page, which only exists after getView(1).
     */
    public void setLeftCaseType(List<CaseTypeBean> lays) {
        leftCases = lays;
        if (null != layCaseDoubleListView)
            layCaseDoubleListView.setLeftList(leftCases, 0);
    }

    public void setRightCaseType(List<CaseTypeBean> lays2) {
        rightCases = lays2;
        if (null != layCaseDoubleListView)
            layCaseDoubleListView.setRightList(rightCases, -1);
    }

    /**********************************主数据控件需要的监听数据方法****************************/
    public void setOnPlaceCallbackListener(OnPlaceCallbackListener onPlaceCallbackListener) {
        this.onPlaceCallbackListener = onPlaceCallbackListener;
    }

    public void setOnSelectCitysCallbackListener(OnSelectCitysCallbackListener onSelectCitysCallbackListener) {
        this.onSelectCitysCallbackListener = onSelectCitysCallbackListener;
    }

    public void setOnCaseTypeCallbackListener(OnCaseTypeCallbackListener onCaseTypeCallbackListener) {
        this.caseTypeCallbackListener = onCaseTypeCallbackListener;
    }

    public void setOnMultiFilterCallbackListener(OnMultiFilterCallbackListener onMultiFilterCallbackListener) {
        this.onMultiFilterCallbackListener = onMultiFilterCallbackListener;
    }


    public void setOnPriceListCallbackListener(OnPriceListCallbackListener onPriceListCallbackListener) {
        this.onPriceListCallbackListener = onPriceListCallbackListener;
    }

    public void setOnCheackCallbackListener(OnCheackCallbackListener onCheackCallbackListener) {
        this.cheackCallbackListener = onCheackCallbackListener;
    }

    public void setOnPriceCallbackListener(OnPriceCallbackListener onPriceCallbackListener) {
        this.onPriceCallbackListener = onPriceCallbackListener;
    }

    public void setOnSortCallbackListener(OnSortCallbackListener onSortCallbackListener) {
        this.onSortCallbackListener = onSortCallbackListener;
    }


    /**
     * The city picker gets its data and listener before build(), and a selection is logged and
     * then reported as menu position 0 through onFilterDone.
     */
    private View createSelectCityView() {
        multiGridView = new SelectCityListView(mContext);
        multiGridView
                .setDatas(citys, address)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnMultiGridViewClick(new SelectCityListView.OnSelectCityViewCallbackListener() {
                    @Override
                    public void onSelectCityListener(List<AddressBean> addressBean) {
                        //回调给DropMenuAdapter的结果
                        MLog.e("MultiGridView回调给==DropMenuAdapter的结果==", addressBean);
                        onFilterDone(0);//再设置自定义菜单的监听事件
                    }

                });

        return multiGridView;
    }

    /**
     * 创建MutiGridView视图
     *
     * @return
     */
    private View createMutiGrid() {

        multiGridView2 = new MultiGridView<>(mContext);
        multiGridView2
                .setFilterBean(filterBean)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnMultiGridViewClick(new MultiGridView.OnMultiGridViewCallbackListener() {
                    @Override
                    public void onSureClickListener(int bed, int place, int serviceObject, int lawFirmRange, String lawFirmProperties, int city, int area) {
                        //回调给DropMenuAdapter的结果
                        MLog.e("MultiGridView回调给==DropMenuAdapter的结果==", bed, place, serviceObject, lawFirmRange, lawFirmProperties, city, area);
                        // onMultiFilterCallbackListener is called without a null check, so it must
                        // be set before the user confirms; afterwards the tab is reported as
                        // position 1.
                        onMultiFilterCallbackListener.onMultiFilterCallbackListener(bed, place, serviceObject, lawFirmRange, lawFirmProperties, city, area);
                        onFilterDone(1);//再设置自定义菜单的监听事件

                    }

                    @Override
                    public void onSuresClickListener(int province, List<Integer> places, List<Integer> catogery, List<Integer> serverice, List<Integer> range, List<Integer> property, int year) {
                        // The multi-select confirm only forwards the lists and does not call
                        // onFilterDone, so the tab title is not updated on this path.
                        onMultiFilterCallbackListener.onMultiFiltersCallbackListener(province, places, catogery, serverice, range, property, year);
                    }
                });

        return multiGridView2;
    }

    /**
     * Both the range confirm and the preset tap go to onPriceListCallbackListener, which must be
     * set, and then report tab 1.
     */
    private View createPriceListView() {

        PriceListView singleGridView = new PriceListView(mContext);
        singleGridView
                .setDatas(priceDatas)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnMultiGridViewClick(new PriceListView.OnPriceListViewCallbackListener() {
                    @Override
                    public void onSureClickListener(String priceStarString, String priceEndString) {
                        onPriceListCallbackListener.onPriceListCallbackListener(priceStarString, priceEndString);
                        onFilterDone(1);
                    }

                    @Override
                    public void onPriceClickListener(String price, int priceDatasIndex) {
                        onPriceListCallbackListener.onPriceListCallbackListener(price, priceDatasIndex);
                        onFilterDone(1);
                    }
                });

        return singleGridView;
    }

    /**
     * typeDatas comes from setTypes; the checked items are forwarded as one list, then tab 1 is
     * reported.
     */
    private View createListView() {
        cheackListView = new CheackListView(mContext);
        cheackListView
                .setDatas(typeDatas)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build()
                .setOnCheackListViewCallbackListener(cheackTypeBeen -> {
                    cheackCallbackListener.onCheackCallbackListener(cheackTypeBeen);
                    onFilterDone(1);
                });
        return cheackListView;
    }

    //单列网格控件
    private View createSingleGridView() {
        SingleGridView<InstitutionPriceBean> singleGridView = new SingleGridView<InstitutionPriceBean>(mContext);
        singleGridView
                .adapter(new SimpleTextAdapter<InstitutionPriceBean>(null, mContext) {
                    @Override
                    public String provideText(InstitutionPriceBean testBean) {
                        MLog.d("createSingleGridView--item点击" + testBean.getName());
                        return testBean.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        // Adds 10 dp of padding above and below and centres the text, so each grid
                        // cell reads like a button.
                        checkedTextView.setPadding(0, DpUtils.dpToPx(context, 10), 0, DpUtils.dpToPx(context, 10));
                        checkedTextView.setGravity(Gravity.CENTER);
                        checkedTextView.setBackgroundResource(R.drawable.filter_btn_reset_style);
                    }
                })
                .onSingleGridViewClick(new SingleGridView.OnSingleGridViewClickListener<InstitutionPriceBean>() {
                    @Override
                    public void onSingleGridViewCallback(InstitutionPriceBean testBean) {
                        onPriceCallbackListener.onPriceCallbackListener(testBean);
                        onFilterDone(2);
                    }
                });

        singleGridView.setList(priceListData, 0);

        return singleGridView;
    }


    /**
     * 排序Item列表的View
     *
     * @return
     */
    private View createSingleListView() {
        // The four fixed sort labels are rebuilt on every call, so sortListData always holds them
        // in this order after the page is created.
        sortListData = new ArrayList<String>();
        sortListData.add("综合排序");
        sortListData.add("执业年限");
        sortListData.add("帮助人数");
        sortListData.add("评论");

        singleListView = new SingleListView<String>(mContext);
        singleListView
                .setSingleListAdapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = DpUtils.dpToPx(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                        checkedTextView.setBackgroundResource(R.drawable.bg_f2f2f2_ffffff);
                    }

                    @Override
                    public String provideText(String testBean) {
                        return testBean;
                    }
                })
                .onSingleListClick(new SingleListView.OnSingleListClickListener<String>() {
                    @Override
                    public void onSingleListCallback(String dataItem) {
                        if (dataItem.contains("综合排序")) {
                            //综合排序
                        } else if (dataItem.contains("执业年限")) {
                            //年限从高到低排序
                        } else if (dataItem.contains("帮助人数")) {
                            //帮助人数从高到低排序
                        } else if (dataItem.contains("综合排序")) {
                            //评论数量排序
                        }
                        // onSortCallbackListener receives the label text itself and must be set,
                        // since it is called without a null check.
                        onSortCallbackListener.onSortCallbackListener(dataItem);
                        // Reports tab 2 with the title "排序" directly; going through
                        // onFilterDone(2) would have given "价格".
                        if (onFilterDoneListener != null)
                            onFilterDoneListener.onFilterDone(2, "排序", "");

                    }
                });//设置回调
        // The first label, "综合排序", is selected when the page opens.
        singleListView.setList(sortListData, 0);//设置在初始化后默认选中的item

        return singleListView;
    }

    /**
     * 按菜单位置把筛选完成的标题回调给onFilterDoneListener
     */
    private void onFilterDone(int selectType) {
        if (onFilterDoneListener != null) {
            if (selectType == 0) {
                onFilterDoneListener.onFilterDone(0, FilterUtils.instance().positionTitle, "");
            } else if (selectType == 1) {
                onFilterDoneListener.onFilterDone(1, "筛选", "");
            } else if (selectType == 2) {
                onFilterDoneListener.onFilterDone(2, "价格", "");
            } else if (selectType == 3) {
                onFilterDoneListener.onFilterDone(3, "排序", "");
            } else {
                onFilterDoneListener.onFilterDone(selectType, "代码错误", "");
            }
        } else {
            MLog.e("DropMenuAdapter中设置的监听不起作用--onFilterDoneListener==null");
        }
    }

    /**
     * 上下两组网格的筛选控件
     *
     * @return
     */
    private View createDoubleGrid() {
        List<String> mTopGridData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mTopGridData.add("3top" + i);
        }
        List<String> mBottomGridList = new ArrayList<>();
        for (int i = 9; i < 20; i++) {
            mBottomGridList.add("3top" + i);
        }
        DoubleGridView doubleGridView = new DoubleGridView(mContext);
        doubleGridView
                .setmTopGridData(mTopGridData)
                .setmBottomGridList(mBottomGridList)
                .setOnFilterDoneListener(onFilterDoneListener)
                .build();
        return doubleGridView;
    }

    /**
     * 选择城市的控件
     *
     * @return
     */
    private View createDoubleListView() {
        comTypeDoubleListView = new DoubleListView<AddressBean, AddressBean>(mContext)
                .leftAdapter(new SimpleTextAdapter<AddressBean>(null, mContext) {
                    @Override
                    public String provideText(AddressBean b) {
                        return b.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                    }
                })
                .rightAdapter(new SimpleTextAdapter<AddressBean>(null, mContext) {
                    @Override
                    public String provideText(AddressBean b) {
                        return b.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(
                        (parent, item) -> {
                            if (onSelectCitysCallbackListener != null)
                                //把找到右侧数据的请求回调给fragment里,再从外面添加进去
                                onSelectCitysCallbackListener.onSelectShensCallbackListener(parent);

                            return shis;
                        })
                .onRightItemClickListener((parent, item) -> {
                    // A city pick shows a toast with its name, forwards the AddressBean, then
                    // reports tab 0.
                    MLog.ToastShort(mContext, item.getName());
                    if (onSelectCitysCallbackListener != null)
                        //把选择城市的数据回调给fragment里
                        onSelectCitysCallbackListener.onSelectCitysCallbackListener(item);
                    onFilterDone(0);
                });
        // Loads whatever lists were stored before the view existed, so data set early still
        // appears.
        comTypeDoubleListView.setLeftList(shens, 0);
        comTypeDoubleListView.setRightList(shis, -1);
        //背景色点击被加载了防止换了色
        comTypeDoubleListView.getLeftListView()
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        return comTypeDoubleListView;
    }

    /**
     * 案件类型筛选条件
     *
     * @return
     */
    private View createLayCaseDoubleListView() {
        layCaseDoubleListView = new DoubleListView<CaseTypeBean, CaseTypeBean>(mContext)
                .leftAdapter(new SimpleTextAdapter<CaseTypeBean>(null, mContext) {
                    @Override
                    public String provideText(CaseTypeBean b) {
                        return b.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                    }
                })
                .rightAdapter(new SimpleTextAdapter<CaseTypeBean>(null, mContext) {
                    @Override
                    public String provideText(CaseTypeBean b) {
                        return b.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(
                        (parent, item) -> {
                            if (caseTypeCallbackListener != null)
                                //把找到右侧数据的请求回调给fragment里,再从外面添加进去
                                caseTypeCallbackListener.onLeftCaseTypeCallbackListener(parent);
                            return rightCases;
                        })
                .onRightItemClickListener((parent, item) -> {
                    MLog.ToastShort(mContext, item.getName());
                    if (caseTypeCallbackListener != null)
                        //把选择的案件类型回调给fragment里
                        caseTypeCallbackListener.onRightCaseTypeCallbackListener(item);
                    onFilterDone(1);
                });
        layCaseDoubleListView.setLeftList(leftCases, 0);
        layCaseDoubleListView.setRightList(rightCases, -1);
        //背景色点击被加载了防止换了色
        layCaseDoubleListView.getLeftListView()
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        return layCaseDoubleListView;
    }

    /**
     * Null until getView(1) runs; setLeftCaseType and setRightCaseType check it before updating.
     */
    private DoubleListView<CaseTypeBean, CaseTypeBean> layCaseDoubleListView;
}
