/*
 * Shows one tab of the browsing history list: a paged RecyclerView fed by
 * BrowsingHistoryPresenter, with a delete bar for removing selected rows and a confirm dialog for
 * clearing everything. Refresh and load-more both go through onLoadData, which sets page and
 * loadingMore before the presenter request. The presenter answers through myBrowseSuccess or
 * onError, which merge rows into dataList, undo the page increment on failure and stop the refresh
 * indicators. Delete mode and clearing are driven by DataSynEvent keys 3002, 3003 and 3004 posted
 * by BrowsingHistoryParentFragment, and hiding the tab posts 3001 back so the parent resets its
 * title-bar buttons. initData requests data only when the indexPage argument is 0.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.browsingHistory;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BrowsingHistoryBean;
import com.jalnotro.helpservice.bean.personalCenter.BrowsingHistoryLawyerBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterBrowSingHistoryAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.BrowsingHistoryPresenter;
import com.jalnotro.helpservice.mvp.view.IBrowsingHistoryView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.DialogSubmit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowsingHistoryFragment extends BaseFragment<IBrowsingHistoryView, BrowsingHistoryPresenter>
        implements IBrowsingHistoryView {

    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.llyDelete)
    LinearLayout llyDelete;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * Holds the rows and the selection state; select-all, getSelectData, deleteSelectItem and
     * setShowDelete all act on it.
     */
    private PersonalCenterBrowSingHistoryAdapter personalCenterBrowSingHistoryAdapter;

    /**
     * 1-based. Reset to 1 on refresh and raised before each load-more request, then lowered again
     * if that request fails.
     */
    int page = 1;//第几页
    /**
     * Rows asked for per request, sent as a string together with page.
     */
    int pageSize = 10;//页数大小
    boolean isVisible = false;
    /**
     * True only while a load-more request is in flight, so onError knows whether page was raised
     * and must be lowered again.
     */
    private boolean loadingMore = false;
    int indexPage = 0;
    /**
     * Accumulates every loaded page: a page-1 result clears it first, later pages append, and
     * after each change the whole list is handed to the adapter again.
     */
    List<BrowsingHistoryBean.RowsBean> dataList = new ArrayList<>();

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_browsing_history;
    }

    @Override
    public void initUI() {
        // Set by the parent pager's getFragmentForPage from the tab position, so this fragment
        // needs those arguments to exist.
        indexPage = getArguments().getInt("indexPage");
        if (indexPage == 0) {
            mLlEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows only arrive through setNewData in myBrowseSuccess.
        personalCenterBrowSingHistoryAdapter = new PersonalCenterBrowSingHistoryAdapter(null);
        mRvRecyclerView.setAdapter(personalCenterBrowSingHistoryAdapter);
        // The divider spacing is 10 dp converted to pixels for the screen density.
        mRvRecyclerView.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 10), true, getResources().getColor(R.color.color_F7F7F7), false,true,false));

        // Ticking the box selects or clears every row in the adapter at once.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> personalCenterBrowSingHistoryAdapter.selectAll(isChecked));
        // throttleFirst drops further taps within one second, so a double tap sends one delete
        // request. The selection is read for the request before deleteSelectItem removes those
        // rows locally; delBrowsingHistoryResult handles the server's answer.
        RxView.clicks(tvDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            LogUtils.e("选中收藏记录的ID=" + personalCenterBrowSingHistoryAdapter.getSelectData());
            showDelayLoading("正在操作...", true);
            getPresenter().cancelMyBrowseHistory(personalCenterBrowSingHistoryAdapter.getSelectData());
            personalCenterBrowSingHistoryAdapter.deleteSelectItem();
        });
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onLoadData(true);
            }
        });
        xRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }
        });
        // Load-more starts enabled; myBrowseSuccess turns it off once a page comes back without
        // rows.
        xRefreshView.setEnableLoadMore(true);

        personalCenterBrowSingHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            //个人中心-浏览记录
            BrowsingHistoryBean.RowsBean rowsBean = personalCenterBrowSingHistoryAdapter.getData().get(position);
            String browseTag = rowsBean.getType();//1.房产，2.汽车  3.律师
            Intent intent = null;
            if (browseTag.equalsIgnoreCase("1")) {
                intent = getFragmentIntent(19);//房产，
                intent.putExtra("houseId", rowsBean.getHouseId());
            } else if (browseTag.equalsIgnoreCase("2")) {
                intent = getFragmentIntent(18);//汽车
                // The car page receives the id under the key oliHouseId instead of houseId.
                intent.putExtra("oliHouseId", rowsBean.getHouseId());
            } else if (browseTag.equalsIgnoreCase("3")) {
                intent = getFragmentIntent(5376);//律师
                intent.putExtra("houseId", rowsBean.getHouseId());
            }
            // A type other than 1, 2 or 3 leaves intent null, so the tap does nothing.
            if (intent != null) {
                startActivity(intent);
            }
        });
    }

    /**
     * Example: with page at 2, a load-more raises it to 3 and asks for page 3 of size 10, while a
     * refresh resets it to 1. With no login bean, page still changes but no request is sent.
     */
    private void onLoadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        loadingMore = !isRefresh;
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            getPresenter().getMyBrowse(loginBean, page + "", pageSize + "");
        }
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicator, whichever one was running.
     */
    private void finishOpt() {
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }

    @Override
    public void initData() {
        // Only the first tab shows the loading dialog and requests page 1 here; the other tabs
        // keep the empty view.
        if (indexPage == 0) {
            mLlEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Undoes the increment of a failed load-more: page 3 goes back to 2, so the next load-more
        // asks for 3 again. A failed refresh leaves page at 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        closeDelayLoading();
        finishOpt();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public BrowsingHistoryPresenter createPresenter() {
        return new BrowsingHistoryPresenter(getApp());
    }


    @Override
    public void myBrowseSuccess(ResponseData<BrowsingHistoryBean> responseData) {
        // Success needs both the success flag and a non-null data object; anything else goes to
        // the branch that lowers page.
        if (responseData.isSuccess() && responseData.getData() != null) {
            closeDelayLoading();

            BrowsingHistoryBean browseBean = responseData.getData();
            List<BrowsingHistoryBean.RowsBean> rows = new ArrayList<>();
            rows = browseBean.getRows();
            int totalCount = browseBean.getTotalCount();
            // Load-more is switched off first and turned back on only when this page returned
            // rows, so an empty page ends paging.
            xRefreshView.setEnableLoadMore(false);
            if (rows != null && rows.size() > 0) {
                // Page 1 replaces whatever was shown; any later page is appended to the rows
                // already held.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(rows);
                    personalCenterBrowSingHistoryAdapter.setNewData(dataList);
                } else {
                    dataList.addAll(rows);
                    personalCenterBrowSingHistoryAdapter.setNewData(dataList);
                }
                xRefreshView.setEnableLoadMore(true);
            } else {
                // An empty first page clears earlier rows; an empty later page keeps what is
                // already shown.
                if (page == 1) {
                    dataList.clear();
                    personalCenterBrowSingHistoryAdapter.setNewData(dataList);
                }
                xRefreshView.setEnableLoadMore(false);
            }
            // The list is swapped for the empty view only when page 1 came back as a non-null list
            // with no rows.
            if (page == 1 && rows != null && rows.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {
            // A rejected response also lowers page when it is above 1, so the next load-more asks
            // for the same page again; the server message is shown as the loading dialog closes.
            if (page > 1) {
                page--;
            }
            closeDelayLoading(responseData.getMsg() + "", 200);
        }
        // Reached on success and failure alike, so the in-flight flag and both indicators are
        // reset after every response.
        loadingMore = false;
        finishOpt();

    }

    //删除我的浏览记录
    @Override
    public void delBrowsingHistoryResult(ResponseData responseData) {
        // Rows were already removed locally when delete was tapped, so a failed delete reloads
        // the list from page 1.
        if (responseData.isSuccess()) {
            closeDelayLoading("删除成功！", 500);
        } else {
            onLoadData(true);
        }
        closeDelayLoading();
    }

    //清除我的浏览记录
    @Override
    public void cleanBrowsingHistoryResult(ResponseData responseData) {
        // After a successful clear the list is reloaded from page 1; on failure the shown rows
        // stay as they are.
        if (responseData.isSuccess()) {
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        }
        closeDelayLoading();
    }

    @Override
    public void lawViewrecordyMyBrowseSuccess(ResponseData<BrowsingHistoryLawyerBean> responseData) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Leaving the tab posts key 3001 with true, which the parent uses to put its toggle back
        // to 管理, and the delete bar is hidden here to match.
        if (!isVisibleToUser) {
            DataSynEvent event = new DataSynEvent<>(3001, true);
            EventBus.getDefault().post(event);

            // setUserVisibleHint can be called before initUI has created the adapter, hence the
            // null check.
            if (personalCenterBrowSingHistoryAdapter != null) {
                personalCenterBrowSingHistoryAdapter.setShowDelete(false);
                llyDelete.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // The parent keeps all tab pages alive, so each one receives these events; only the page
        // the user sees reacts.
        if (!getUserVisibleHint()) {
            return;
        }
        // Key 3003 carries 完成 when the parent leaves edit mode: row delete boxes and the delete
        // bar are hidden.
        if (event.key == 3003) {
            if (event.data != null) {
                String str = (String) event.data;
                if (str.equalsIgnoreCase("完成")) {
                    personalCenterBrowSingHistoryAdapter.setShowDelete(false);
                    llyDelete.setVisibility(View.GONE);
                }
            }
        } else if (event.key == 3002) {
            // Key 3002 carries 管理 when the parent enters edit mode: rows show delete boxes, the
            // delete bar appears and the select-all listener is attached again.
            if (event.data != null) {
                String str = (String) event.data;
                if (str.equalsIgnoreCase("管理")) {
                    personalCenterBrowSingHistoryAdapter.setShowDelete(true);
                    llyDelete.setVisibility(View.VISIBLE);
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> personalCenterBrowSingHistoryAdapter.selectAll(isChecked));
                }
            }
        } else if (event.key == 3004) {
            // Key 3004 carries 清除 from the parent's clear button.
            if (event.data != null) {
                String str = (String) event.data;
                if (str.equalsIgnoreCase("清除")) {
                    // With no rows only a toast appears; otherwise the dialog asks first, and only
                    // its confirm button sends the clear request, whose answer arrives in
                    // cleanBrowsingHistoryResult.
                    if (personalCenterBrowSingHistoryAdapter != null && personalCenterBrowSingHistoryAdapter.getData().size() != 0) {
                        DialogSubmit editDialog = new DialogSubmit(getActivity());
                        editDialog.setTitle("确定取消预约吗？");
                        editDialog.setYesOnclickListener("确定", new DialogSubmit.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                editDialog.dismiss();
                                showDelayLoading("正在操作...", true);
                                getPresenter().getViewRecordClear(App.getLoginBean().getUserId());
                            }
                        });
                        editDialog.setNoOnclickListener("取消", new DialogSubmit.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                editDialog.dismiss();
                            }
                        });
                        editDialog.show();
                    } else {
                        ToastMaster.toast("暂无浏览记录");
                    }
                }
            }
        }

    }

}
