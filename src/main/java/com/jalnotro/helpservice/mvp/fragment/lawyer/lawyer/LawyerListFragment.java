/*
 * Shows a paged, filterable list of lawyers with a search box and a three-column drop-down menu
 * for city, case type and sort order. Every way to reload (pull-to-refresh, load more, the search
 * key and each menu pick) goes through startRefresh. startRefresh sends the shared filter fields
 * cityCode, nameOrCaseName, caseTypeId and sortname, with the current page, to the presenter.
 * Results come back through the view callbacks: searchForLawyerPageSuccess fills the list, and
 * childAreaSuccess and getCaseTypeListSuccess fill the menu's two-level city and case-type
 * columns. The isSheng and isCase flags decide whether those menu results go to the left or the
 * right column.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.desmond.citypicker.bean.BaseCity;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.DropMenuLawyerListAdapter;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LawyerListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawyerListPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerListView;
import com.jalnotro.helpservice.view.filter.DropDownMenu;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;

import java.util.List;

/**
 * 律师 - 找律师，列表
 */
public class LawyerListFragment extends BaseFragment<ILawyerListView, LawyerListPresenter> implements ILawyerListView, OnFilterDoneListener {
    @BindView(R.id.rvRecyclerView2)
    RecyclerView rvRecyclerView2;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Updated on every keystroke by the TextWatcher and set trimmed on the search key, so a later
     * reload from a menu pick or a refresh also filters by whatever is in the box.
     */
    private String nameOrCaseName;//全文检索，律师名称
    /**
     * 1-based page sent with the next request; reset to 1 on refresh, incremented on load more,
     * and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Fixed page size; both page values are sent to the presenter as strings.
     */
    private int pageSize = 10;

    /**
     * Stays null when App holds no saved city, so the first request then goes out without a city
     * filter.
     */
    private String cityCode;//城市编码
    private String caseTypeId;//案件类型id
    /**
     * Null until the first sort pick; after that the sort callback sets it to the mapped code.
     */
    private String sortname = null;//排列方式：1综合排序 2执业年限 3帮助人数 4评论

    @BindView(R.id.tvStay)
    TextView tvStay;

    /**
     * Initial menu titles in column order city, case type, sort; the indexes 0, 1 and 2 passed to
     * setPositionIndicatorText refer to these same columns.
     */
    private String[] titleList;

    @BindView(R.id.layout_loaddata)
    SmartRefreshLayout layoutLoaddata;// 刷新

    public static LawyerListFragment newInstance() {
        Bundle bundle = new Bundle();
        LawyerListFragment salesFragment = new LawyerListFragment();
        salesFragment.setArguments(bundle);
        return salesFragment;
    }

    @Override
    public void initUI() {
        // The back arrow finishes the hosting screen.
        RxView.clicks(imgBack).subscribe(view1 -> {
            finish();
        });
        lawyerListAdapter = new LawyerListAdapter(null);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rvRecyclerView.setHasFixedSize(true);
        layoutLoaddata.setEnableLoadMore(true);
        rvRecyclerView.setAdapter(lawyerListAdapter);

        lawyerListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the tapped row's lawyer user id to the screen built by
            // getFragmentIntent(321), under the extra key lawyerUserId.
            String lawyerUserId = lawyerListAdapter.getItem(position).getLawyerUserId();

            Intent intent = getFragmentIntent(321);
            intent.putExtra("lawyerUserId", lawyerUserId);
            startActivity(intent);
        });

        layoutLoaddata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1.
                startRefresh(true);
            }
        });

        layoutLoaddata.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the page after the current one.
                startRefresh(false);
            }
        });

        etSearch.setOnEditorActionListener((v, aid, event) -> {
            if (aid == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed here, so spaces typed around the query are not sent, unlike the raw text
                // the TextWatcher stores.
                nameOrCaseName = etSearch.getText().toString().trim();

                showDelayLoading("加载中...", true);
                startRefresh(true);

                //隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the activity's focused view.
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Returning true consumes the search action; any other IME action returns false
                // and is left to the default handling.
                return true;
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nameOrCaseName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        // Default city label when App holds no BaseCity; cityCode then stays null.
        String cityName = "全国";//默认显示全国
        BaseCity baseCity = App.getBaseCity();
        if (baseCity != null) {
            cityName = baseCity.getCityName();
            cityCode = baseCity.getId();
        }
        // titleList has to exist before initFilterDropDownView, which hands it to the menu
        // adapter.
        titleList = new String[]{cityName, "不限", "综合排序"};
        showDelayLoading("加载中...", true);
        startRefresh(true);
        // Both flags start true so the first area and case-type responses fill the left columns;
        // only initData sets them true.
        isSheng = true;
        isCase = true;
        // Top-level area request; because isSheng is true, its result goes to the left city
        // column.
        getPresenter().getChildArea("100000");
        // A null parent requests the first case-type level, which is shown on the left with an
        // added 不限 entry.
        getPresenter().getCaseTypeList(null);
        // childAreaSuccess and getCaseTypeListSuccess write into the menu adapter created here, so
        // they depend on it existing by the time their results arrive.
        initFilterDropDownView();
    }

    private LawyerListAdapter lawyerListAdapter;
    private DropMenuLawyerListAdapter dropMenuLawyerListAdapter;

    //初始化筛选条件DropDownView
    private void initFilterDropDownView() {
        // This fragment is passed in as the OnFilterDoneListener.
        dropMenuLawyerListAdapter = new DropMenuLawyerListAdapter(context, titleList, this);
        dropDownMenu.setMenuAdapter(dropMenuLawyerListAdapter);
        //排序
        dropMenuLawyerListAdapter.setOnSortCallbackListener(new DropMenuLawyerListAdapter.OnSortCallbackListener() {
            @Override
            public void onSortCallbackListener(String data) {
                // Maps the picked label to the sort code sent in the request; for example, 执业年限
                // gives 2, and a label outside these four leaves the local value empty.
                String sortname = "";
                switch (data) {
                    case "综合排序":
                        sortname = "1";
                        break;
                    case "执业年限":
                        sortname = "2";
                        break;
                    case "帮助人数":
                        sortname = "3";
                        break;
                    case "评论":
                        sortname = "4";
                        break;
                }
                // Column 2 is the sort column, and its title changes to the picked label.
                dropDownMenu.setPositionIndicatorText(2, data);
                // Qualified with LawyerListFragment.this because the local sortname hides the
                // field.
                LawyerListFragment.this.sortname = sortname;
                showDelayLoading("加载中...", true);
                startRefresh(true);
                dropDownMenu.close();
            }
        });
        //选择城市
        dropMenuLawyerListAdapter.setOnSelectCitysCallbackListener(new DropMenuLawyerListAdapter.OnSelectCitysCallbackListener() {
            @Override
            public void onSelectCitysCallbackListener(AddressBean bean) {
                // A city pick in the right column sets the city filter, reloads from page 1 and
                // closes the menu.
                dropDownMenu.setPositionIndicatorText(0, bean.getName());
                cityCode = bean.getId();
                showDelayLoading("加载中...", true);
                startRefresh(true);
                dropDownMenu.close();
            }

            @Override
            public void onSelectShensCallbackListener(AddressBean bean) {
                // A province pick clears isSheng, so the child-area response fills the right
                // column instead of replacing the left one.
                isSheng = false;
                showDelayLoading("加载中...", true);
                getPresenter().getChildArea(bean.getId());
            }
        });
        //选择案件类型
        dropMenuLawyerListAdapter.setOnCaseTypeCallbackListener(new DropMenuLawyerListAdapter.OnCaseTypeCallbackListener() {
            @Override
            public void onLeftCaseTypeCallbackListener(CaseTypeBean bean) {
                // Cleared so the next case-type response fills the right column.
                isCase = false;
                showDelayLoading("加载中...", true);
                // The 不限 entry added in getCaseTypeListSuccess clears the case filter and reloads
                // directly instead of asking for child types.
                if ("不限".equals(bean.getName())) {
                    dropDownMenu.setPositionIndicatorText(1, bean.getName());
                    caseTypeId = null;
                    startRefresh(true);
                    dropDownMenu.close();
                } else
                    getPresenter().getCaseTypeList(bean.getId());
            }

            @Override
            public void onRightCaseTypeCallbackListener(CaseTypeBean bean) {
                dropDownMenu.setPositionIndicatorText(1, bean.getName());
                // A right-column pick sets the case filter to that type's id and reloads from page
                // 1.
                caseTypeId = bean.getId();
                showDelayLoading("加载中...", true);
                startRefresh(true);
                dropDownMenu.close();
            }
        });
    }

    /**
     * @param isRefresh 标识刷新的方式
     */
    public void startRefresh(boolean isRefresh) {
        // For example, after pages 1 and 2 have loaded, load more sends page 3, while any refresh
        // goes back to 1.
        if (isRefresh)
            page = 1;
        else
            page++;

        // Each filter field may be null and is sent as it stands; page and size are converted to
        // strings.
        getPresenter().getSearchForLawyerPage(cityCode, nameOrCaseName, caseTypeId, sortname, page + "", pageSize + "");
    }

    @Override
    public LawyerListPresenter createPresenter() {
        return new LawyerListPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Steps back only a failed load more: if page 3 fails, page returns to 2, so the next load
        // more asks for 3 again; a failed refresh keeps page at 1.
        if (layoutLoaddata.getState() == RefreshState.Loading && page > 1)
            page--;
        closeDelayLoading();
        finishOpt();
    }

    @Override
    public void searchForLawyerPageSuccess(ResponseData<LawyerListBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            List<LawyerListBean.RowsBean> rowsBeans = data.getData().getRows();
            layoutLoaddata.setEnableLoadMore(false);

            // With rows, page 1 replaces the list, later pages append, and load more is switched
            // back on; with an empty or null page, load more stays off, so an empty page 4 ends
            // paging.
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (page == 1) {
                    lawyerListAdapter.setNewData(rowsBeans);
                } else {
                    lawyerListAdapter.addData(rowsBeans);
                }
                layoutLoaddata.setEnableLoadMore(true);
            } else {//没有数据了
                layoutLoaddata.setEnableLoadMore(false);
            }
        } else {
            // A server-reported failure also rolls page back when it is above 1, whether the call
            // was a refresh or a load more.
            if (page > 1)
                page--;
            // Shows the server's message as the loading indicator closes.
            closeDelayLoading(data.getMsg(), 500);
        }

        // Runs on success and on server failure. onError also stops both indicators.
        finishOpt();
    }

    /**
     * Stops both the pull and the load-more indicators, since either one could be showing for the
     * request that just ended.
     */
    private void finishOpt() {
        layoutLoaddata.finishRefresh();
        layoutLoaddata.finishLoadMore();
    }

    /**
     * True sends the next area response to the left column; false sends it to the right.
     */
    private boolean isSheng;
    /**
     * True sends the next case-type response to the left column with the added 不限 entry; false
     * sends it to the right.
     */
    private boolean isCase;

    @Override
    public void childAreaSuccess(ResponseListData<AddressBean> data) {
        if (data.isSuccess()) {
            List<AddressBean> rs = data.getData();
            // The left column holds the top-level areas; after a province pick, its child areas
            // replace the right column.
            if (isSheng) {
                dropMenuLawyerListAdapter.setLeftShens(rs);
                if (rs != null) rs.size();
            } else {
                dropMenuLawyerListAdapter.setRightShens(rs);
            }
            closeDelayLoading();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void getCaseTypeListSuccess(ResponseData<List<CaseTypeBean>> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            List<CaseTypeBean> caseBeanList = data.getData();
            // Only the first-level list gets the extra 不限 entry with id -1 at index 0, which
            // onLeftCaseTypeCallbackListener recognises by name.
            if (isCase) {
                CaseTypeBean caseTypeBean = new CaseTypeBean();
                caseTypeBean.setName("不限");
                caseTypeBean.setId("-1");
                caseBeanList.add(0, caseTypeBean);
                dropMenuLawyerListAdapter.setLeftCaseType(caseBeanList);
                if (caseBeanList != null) caseBeanList.size();
            } else {
                // Second-level types for the left entry that was picked.
                dropMenuLawyerListAdapter.setRightCaseType(caseBeanList);
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_lawyer_search_lawfirm;
    }
}
