/*
 * Shows a paged coupon list in a RecyclerView, with an empty-state panel, a rules link and a back
 * icon. initUI sets the texts, the adapter and the SmartRefreshLayout, with both pull-to-refresh
 * and load-more disabled. initData then calls autoRefresh. Results arrive in getDotRecordSuccess,
 * which appends records to the adapter, ends the refresh or load-more state and updates the empty
 * panel through checkDataEmpty. The paging fields intPageIndex and intPageSize are shared by the
 * load-more listener and initPageInfo, which resets them and asks the presenter for a page.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.module_earnings.adapter.EarningsCouponsAdapter;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_earnings.presenter.EarningsPresenter;
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * <pre>
 *     desc   : 优惠券
 * </pre>
 */

public class EarningsCouponsFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvEmptyRemind)
    TextView tvEmptyRemind;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created in initUI with no data; getDotRecordSuccess only ever appends to it.
     */
    EarningsCouponsAdapter adapter;

    /**
     * 1-based page number, sent to getDotRecord as a string; initPageInfo resets it to 1 and the
     * load-more listener increments it.
     */
    int intPageIndex;
    int intPageSize;

    public static EarningsCouponsFragment newInstance() {
        Bundle args = new Bundle();
        EarningsCouponsFragment fragment = new EarningsCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter(getApp());
    }


    @Override
    public void initUI() {
        tvEmptyRemind.setText("暂无收益");
        tvTitle.setText("优惠券");
        tvRight.setText("规则说明");
        tvRight.setVisibility(View.VISIBLE);
        // The empty panel is shown from the start and stays until checkDataEmpty finds records.
        llEmpty.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EarningsCouponsAdapter(null);
        recyclerView.setAdapter(adapter);

        // With both gestures disabled, the user cannot pull to refresh or scroll to load more.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                intPageIndex++;
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item opens the same screen whatever its position; the clicked item is not
                // passed along.
                startActivity(getFragmentIntent(22279));
            }
        });
    }

    @Override
    public void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //设置再次刷新
    private void initPageInfo() {
        // Clearing the adapter first keeps page 1 from being appended after stale rows, since
        // results are added, not replaced.
        adapter.setNewData(null);
        intPageIndex = 1;
        intPageSize = 25;
        // The request goes out as ("userId", "1", "25") on a reset; App.getLoginBean() must return
        // a logged-in user or this throws.
        getPresenter().getDotRecord(App.getLoginBean().getUserId(), "" + intPageIndex, "" + intPageSize);
    }


    //检测当前布局数据是否为空
    private void checkDataEmpty() {
        // Handles both a null list and an empty one; for example, 0 records shows the panel and 3
        // records hides it.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> data) {
        // The refresh indicator is stopped for every result, success or failure.
        mSmartRefreshLayout.finishRefresh();
        if (data.isSuccess()) {
            if (data.getData() != null) {
                // Appends, so page 2's rows follow page 1's.
                adapter.addData(data.getData());
            }
            // A null or empty page marks the list as having no more data, so load-more fires no
            // further events; a non-empty page just ends the current load.
            if (data.getData() != null && data.getData().size() > 0) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        } else {
            // On failure the server message is shown and the list is left as it was.
            ToastMaster.toast(data.getMsg());
        }
        // Runs on both success and failure, so the panel always matches what the adapter now
        // holds.
        checkDataEmpty();
    }

    /**
     * The remaining result callbacks are empty; this screen only uses getDotRecordSuccess.
     */
    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> data) {

    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> data) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> data) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> data) {

    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> data) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> data) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> data) {

    }

    @Override
    public void getWithDrawShouyiResult(ResponseData data) {
    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> data) {

    }

    /**
     * The binding wires ivLeft to this no-argument overload, separate from onClick(View) below.
     */
    @OnClick(R.id.ivLeft)
    public void onClick() {
        finish();
    }

    /**
     * tvMoreCoupons is also routed here but has no case, so its clicks take no action.
     */
    @OnClick({R.id.tvMoreCoupons, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // The rules page is described entirely by these extras: a title, a page address
                // and two flags for how the top bar is drawn.
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "规则说明");
                intent.putExtra("url", "http://h5.example//myprofit/#/myprofit/home?type=3");
                intent.putExtra("isShowTopBlueBar", false);//是否显示顶部蓝色栏目
                intent.putExtra("isShowBarTextColorBlack", true);//顶部文字是否为黑色
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getRootViewId() {
        // Every view bound as required must exist in this layout, or binding throws.
        return R.layout.fragment_earnings_coupons;
    }

    /**
     * Empty; the refresh layout's own indicator stands in for a progress display.
     */
    @Override
    public void showProgress() {

    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> data) {

    }

}
