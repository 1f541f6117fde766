/*
 * Paged list of BeansSendBillBean records in a ListView inside a SmartRefreshLayout. intPageIndex
 * holds the page number last requested. initData and pull-to-refresh reset it to 0 and request
 * page 1, load-more requests the next page, and a failed request steps it back. An empty page
 * shows the "no more data" footer and disables load-more, and an adapter with no rows shows the
 * includeDataEmpty view. addFooterView has to run before initPageInfo, which hides the footer.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.BeansSendBillBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.BeansSendBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletBeansSendBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansSendBillsView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class WalletBeansSendBillsFragment extends BaseFragment<IWalletBeansSendBillsView, WalletBeansSendBillsPresenter>
        implements IWalletBeansSendBillsView{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lvBills)
    ListView lvBills;
    BeansSendBillsAdapter beansSendBillsAdapter;

    /**
     * Last page number requested, starting at 0 so the first request sends "1". The page size is
     * sent as "20".
     */
    int intPageIndex = 0;
    String strPageSize = "20";
    TextView textViewFooter;

    /**
     * 功能描述：获取fragment
     * @return com.jalnotro.helpservice.mvp.fragment.wallet.WalletBeansSendBillsFragment
     */
    public static WalletBeansSendBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletBeansSendBillsFragment fragment = new WalletBeansSendBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_beans_bills_page;
    }

    @Override
    public WalletBeansSendBillsPresenter createPresenter() {
        return new WalletBeansSendBillsPresenter(getApp());
    }

    @Override
    public void initUI() {
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(true);//启用上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances to the following page. For example, after pages 1 and 2 have loaded
                // this sends "3".
                ++intPageIndex;
                getPresenter().queryBeansSendBills(""+intPageIndex, strPageSize, App.getLoginBean().getUserId());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the adapter and sets the index to 0, so the refreshed list starts again
                // from page "1".
                initPageInfo();
                getPresenter().queryBeansSendBills(""+ ++intPageIndex, strPageSize, App.getLoginBean().getUserId());
            }
        });
    }

    @Override
    public void initData() {

        getResources().getStringArray(R.array.countries);
        beansSendBillsAdapter = new BeansSendBillsAdapter(context, null);
        lvBills.setAdapter(beansSendBillsAdapter);
        // Must precede initPageInfo, because hiddenFooterView uses textViewFooter.
        addFooterView();

        initPageInfo();
        getPresenter().queryBeansSendBills(""+ ++intPageIndex, strPageSize, App.getLoginBean().getUserId());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryBeansSendBillsSuccess(List<BeansSendBillBean> beansSendBillBeans) {
        // Stops whichever of the refresh and load-more indicators is active.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A null or empty page means no more data. Load-more stays off until initPageInfo
        // re-enables it.
        if(beansSendBillBeans==null || beansSendBillBeans.size()==0){
            textViewFooter.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }else{
            beansSendBillsAdapter.addListItem(beansSendBillBeans);
        }

        // When no rows have loaded at all, the empty view is shown instead of the footer.
        if(beansSendBillsAdapter.getCount()==0){
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
            textViewFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void presenterFail(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The failed page was not loaded, so the next request asks for it again.
        if (intPageIndex > 0) {
            --intPageIndex;
        }
        ToastMaster.toast(msg);
    }

    private void initPageInfo(){
        this.intPageIndex = 0;
        this.strPageSize = "20";
        // Turns load-more back on after an earlier empty page disabled it.
        refreshLayout.setEnableLoadMore(true);
        hiddenFooterView();
        beansSendBillsAdapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Footer built in code with 50px vertical padding, hidden until the last page has been
     * reached.
     */
    private void addFooterView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewFooter = new TextView (context);
        textViewFooter.setText("没有更多数据了");
        textViewFooter.setGravity(Gravity.CENTER);
        textViewFooter.setPadding(0, 50, 0, 50);
        textViewFooter.setVisibility(View.GONE);
        textViewFooter.setLayoutParams(params);
        lvBills.addFooterView(textViewFooter);
    }

    private void hiddenFooterView() {
        Log.e("初始化", "--------------------2");
        textViewFooter.setVisibility(View.GONE);
    }

}
