/*
 * Shows a paged list of law firms that can be searched and filtered by region, case type and sort
 * order. The query state lives in fields (city code, search text, case type id, sort key, page),
 * and every search, refresh, load-more or filter change sends all of it to the presenter's
 * getSearchForLawfirmPage. The presenter answers through lawFirmSuccess or onError. The drop-down
 * menu's region and case-type columns are filled from getChildArea and getCaseTypeList, and the
 * isSheng and isCase flags decide whether each answer goes to the left (first-level) column or the
 * right (child) column.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.desmond.citypicker.bean.BaseCity;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.LawFirmBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.DropMenuLawyerListAdapter;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LawFirmAdapter;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LawyerListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawFirmPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawFirmView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.view.filter.DropDownMenu;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LawFirmFragment extends BaseFragment<ILawFirmView, LawFirmPresenter> implements ILawFirmView, OnFilterDoneListener {

    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.layout_loaddata)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.tvStay)
    TextView mTvStay;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private LawFirmAdapter lawFirmAdapter;

    /**
     * 1-based page of the current query. Search, refresh and filter changes reset it to 1,
     * load-more raises it, and onError lowers it again when a load-more fails.
     */
    private int page = 1;//当前页

    private LawyerListAdapter lawyerListAdapter;
    private String[] titleList;
    private String caseTypeId;
    /**
     * Null when App has no base city, and then no region value is sent. The region menu replaces
     * it with the id of the picked entry.
     */
    private String cityCode = null;
    /**
     * Search text sent with page 1 of the current query; load-more sends the same value.
     */
    private String searchText;
    /**
     * Sort key sent to the server: "1" for 综合排序 and "2" for 帮助人数, set by the sort menu callback.
     */
    private String sortname = "1";
    /**
     * True until a first-level region is picked, and it is never set back here. While true,
     * childAreaSuccess fills the left column; after that, every answer fills the right column.
     */
    private boolean isSheng;
    /**
     * Same role as isSheng for case types: true sends getCaseTypeListSuccess results to the left
     * column, and false sends them to the right.
     */
    private boolean isCase;
    private DropMenuLawyerListAdapter dropMenuLawyerListAdapter;

    @Override
    public LawFirmPresenter createPresenter() {
        return new LawFirmPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_law_firm;
    }

    @Override
    public void initUI() {
        // throttleFirst drops repeat taps within one second, so a double tap does not finish
        // twice.
        RxView.clicks(mImgBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                aa -> finish());
        RxView.clicks(mTvStay).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                aa -> ToastMaster.toast("申请入驻"));
        // The keyboard search action restarts at page 1 with the box text. Returning true consumes
        // the action, and other actions fall through to default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    searchText = mEtSearch.getText().toString();
                    getPresenter().getSearchForLawfirmPage(cityCode,
                            searchText,
                            caseTypeId, sortname, page);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        BaseCity baseCity = App.getBaseCity();
        // Tab titles in menu order: region (the base city name or 全国), case type, then sort.
        // setPositionIndicatorText later addresses them by indexes 0, 1 and 2.
        titleList = new String[]{baseCity != null ?baseCity.getCityName() :
                "全国", "不限", "综合排序"};
        lawFirmAdapter = new LawFirmAdapter();
        lawFirmAdapter.setEmptyView(R.layout.layout_empty, new LinearLayout(context));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(RecyclerView.VERTICAL,
                StrUtils.dip2px(getContext(), 16), 0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setAdapter(lawFirmAdapter);
        lawFirmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with an empty lawfirmUserId shows a toast instead of opening the detail
                // screen.
                String lawfirm = lawFirmAdapter.getData().get(position).getLawfirmUserId();
                if (TextUtils.isEmpty(lawfirm)) {
                    ToastMaster.toast("数据异常");
                    return;
                }
                Intent intent = getFragmentIntent(293);
                intent.putExtra("lawfirmUserId", lawfirm);
                startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses searchText from the last page-1 request, so later pages match
                // the first one even if the box has been edited since.
                page++;
                getPresenter().getSearchForLawfirmPage(cityCode,
                        searchText,
                        caseTypeId, sortname, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Pull-to-refresh reads the search box again, unlike startRefresh(true), which
                // clears the search text.
                searchText = mEtSearch.getText().toString();
                getPresenter().getSearchForLawfirmPage(cityCode,
                        searchText,
                        caseTypeId, sortname, page);
            }
        });
        // cityCode is set before the first request, so the initial page is already filtered by the
        // base city.
        cityCode = baseCity != null ? baseCity.getId() : null;
        startRefresh(true);
        isSheng = true;
        isCase = true;
        // Both flags were just set to true, so these two answers fill the left columns of the
        // region and case-type menus.
        getPresenter().getChildArea("100000");
        getPresenter().getCaseTypeList(null);
        initFilterDropDownView();
    }

    public static LawFirmFragment newInstance() {
        Bundle args = new Bundle();

        LawFirmFragment fragment = new LawFirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more undoes page++, that is, when page is above 1 and the layout is
        // in Loading. For example, if page 3 fails, page drops back to 2 and the next onLoadMore
        // asks for 3 again. A failed refresh keeps page 1.
        if (page > 1 && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            page--;
        }
        // Passing false ends whichever gesture is running and marks it as failed.
        mSmartRefreshLayout.finishLoadMore(false).finishRefresh(false);
        closeDelayLoading();
    }

    @Override
    public void lawFirmSuccess(ResponseData<LawFirmBean> responseData) {
        if (responseData != null) {
            mSmartRefreshLayout.finishLoadMore().finishRefresh();
            // Page 1 replaces the list and later pages append to it. A null response is ignored
            // without finishing the gesture.
            if (page == 1) {
                lawFirmAdapter.setNewData(responseData.getData().getRows());
            } else {
                lawFirmAdapter.addData(responseData.getData().getRows());
            }

            // Treats 20 as a full page: 20 rows keep load-more enabled, while 7 rows mark the end
            // of the data.
            if (responseData.getData().getRows().size() < 20) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void childAreaSuccess(ResponseListData<AddressBean> data) {
        if (data.isSuccess()) {
            List<AddressBean> addressBeans = data.getData();
            if (isSheng) {
                dropMenuLawyerListAdapter.setLeftShens(addressBeans);
                if (addressBeans != null && addressBeans.size() > 0) {
                }
            } else {
                dropMenuLawyerListAdapter.setRightShens(addressBeans);
            }
            closeDelayLoading();

        } else {
            // On failure, the loading indicator is closed with the server's message.
            closeDelayLoading(data.getMsg(), 200);
        }

    }

    @Override
    public void getCaseTypeListSuccess(ResponseData<List<CaseTypeBean>> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            List<CaseTypeBean> caseTypeBeans = data.getData();

            // Only the first-level list gets a 不限 entry with id "-1" at index 0.
            // onLeftCaseTypeCallbackListener recognises that entry by its name, not by its id.
            if (isCase) {
                CaseTypeBean bean = new CaseTypeBean();
                bean.setName("不限");
                bean.setId("-1");
                caseTypeBeans.add(0,bean);
                dropMenuLawyerListAdapter.setLeftCaseType(caseTypeBeans);
                if (caseTypeBeans != null && caseTypeBeans.size() > 0) {
                }
            } else {
                dropMenuLawyerListAdapter.setRightCaseType(caseTypeBeans);
            }
        } else {
            closeDelayLoading(data.getMsg(), 100);
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
    }

    private void initFilterDropDownView(){
        lawyerListAdapter = new LawyerListAdapter(null);
        // Opens the lawyer detail screen for the clicked item's lawyerUserId.
        lawyerListAdapter.setOnItemClickListener((adapter, view, i) -> {
            String lawyerUserId = lawyerListAdapter.getItem(i).getLawyerUserId();
            Intent intent = getFragmentIntent(321);
            intent.putExtra("lawyerUserId", lawyerUserId);
            startActivity(intent);
        });

        dropMenuLawyerListAdapter = new DropMenuLawyerListAdapter(context, titleList, this);
        // These labels must match the cases in onSortCallbackListener. Any other label leaves
        // sortname unchanged.
        List<String> sortList = new LinkedList<>();
        sortList.add("综合排序"); sortList.add("帮助人数");
        dropDownMenu.setMenuAdapter(dropMenuLawyerListAdapter);
        dropMenuLawyerListAdapter.setSortListData(sortList);

        //案件排序条件返回
        dropMenuLawyerListAdapter.setOnSortCallbackListener(new DropMenuLawyerListAdapter.OnSortCallbackListener() {
            @Override
            public void onSortCallbackListener(String s) {
                switch (s){
                    case "综合排序":
                        sortname = "1";
                        break;
                    case "帮助人数":
                        sortname = "2";
                        break;
                }
                // Each final filter choice follows the same steps: update the tab title, show
                // loading, restart from page 1 through startRefresh (which also clears
                // searchText), then close the menu.
                dropDownMenu.setPositionIndicatorText(2, s);
                showDelayLoading("加载中...", true);
                startRefresh(true);
                dropDownMenu.close();
            }
        });
        //地区选择返回
        dropMenuLawyerListAdapter.setOnSelectCitysCallbackListener(new DropMenuLawyerListAdapter.OnSelectCitysCallbackListener() {

            @Override
            public void onSelectCitysCallbackListener(AddressBean addressBean) {
                dropDownMenu.setPositionIndicatorText(0, addressBean.getName());
                // The picked region's id replaces cityCode for all later requests, including
                // load-more.
                cityCode = addressBean.getId();
                showDelayLoading("加载中...", true);
                startRefresh(true);
                dropDownMenu.close();
            }

            @Override
            public void onSelectShensCallbackListener(AddressBean addressBean) {
                // Clearing isSheng makes the coming getChildArea answer fill the right column with
                // the child regions of the picked entry.
                isSheng = false;
                showDelayLoading("加载中...", true);
                getPresenter().getChildArea(addressBean.getId());
            }

        });
        //案件类型选择返回
        dropMenuLawyerListAdapter.setOnCaseTypeCallbackListener(new DropMenuLawyerListAdapter.OnCaseTypeCallbackListener() {
            @Override
            public void onLeftCaseTypeCallbackListener(CaseTypeBean caseTypeBean) {
                isCase = false;
                showDelayLoading("加载中...",true);
                // Picking 不限 removes the case-type filter right away by setting caseTypeId to
                // null. It needs no child list.
                if ("不限".equals(caseTypeBean.getName())) {
                    dropDownMenu.setPositionIndicatorText(1, caseTypeBean.getName());
                    caseTypeId = null;
                    startRefresh(true);
                    dropDownMenu.close();
                } else {
                    // Other first-level entries only fetch their child types into the right
                    // column. caseTypeId changes only when a right-column entry is picked.
                    getPresenter().getCaseTypeList(caseTypeBean.getId());
                }
            }

            @Override
            public void onRightCaseTypeCallbackListener(CaseTypeBean caseTypeBean) {
                dropDownMenu.setPositionIndicatorText(1, caseTypeBean.getName());
                caseTypeId = caseTypeBean.getId();
                showDelayLoading("加载中...", true);
                startRefresh(true);
                dropDownMenu.close();
            }

        });

    }

    /**
     * true restarts at page 1 with no search text; false asks for the next page and keeps the
     * current searchText. Either way, the current filter fields are sent with the request.
     */
    public void startRefresh(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            searchText = null;
        } else {
            page++;
        }
        getPresenter().getSearchForLawfirmPage(cityCode, searchText, caseTypeId, sortname, page);
    }

    @Override
    public void showProgress() {
      // Shows the delayed loading indicator while the presenter works, and onCompleted closes it.
      showDelayLoading("loading...",true);
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }
}
