/*
 * Shows the signed-in user's received red packet record as a paged list with pull-to-refresh and
 * load-more, under a header with avatar, nickname, total amount and count. initUI sets up the list
 * and the refresh listeners, and initData triggers the first refresh. Every refresh or load-more
 * asks the presenter for another page, using the page index, page size and year filter shared
 * across the class. The presenter replies through queryReceivedRedPacketRecordResult, which
 * updates the header, appends rows and closes the indicators. A row tap opens a detail screen
 * picked by packet type and passes the packet id.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryReceivedRedPacketRecordBean;
import com.jalnotro.helpservice.bean.hongbao.QuerySendPrivateRedPacketRecordBean;
import com.jalnotro.helpservice.mvp.adapter.hongbao.HongbaoRecordReceivedAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.hongbao.HongbaoRecordPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.IHongbaoRecordView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class HongbaoRecordReceivedFragment extends BaseFragment<IHongbaoRecordView, HongbaoRecordPresenter> implements IHongbaoRecordView {

    @BindView(R.id.llEmpty) ConstraintLayout llEmpty;
    @BindView(R.id.mSmartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ivImg) RoundedImageView ivImg;
    @BindView(R.id.tvContent) TextView tvContent;
    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.tvRemind) TextView tvRemind;
    @BindView(R.id.rvRecyclerView) RecyclerView rvRecyclerView;
    @BindView(R.id.llMain) LinearLayout llMain;

    /**
     * Built in initUI. It accumulates all rows fetched since the last refresh, because each page
     * is appended.
     */
    HongbaoRecordReceivedAdapter adapter;

    /**
     * The Bundle is empty but attached, so getArguments returns it rather than null.
     */
    public static HongbaoRecordReceivedFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoRecordReceivedFragment fragment = new HongbaoRecordReceivedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HongbaoRecordPresenter createPresenter() {
        // Shares its presenter type with the sent-record fragment. Only the query method called
        // below differs.
        return new HongbaoRecordPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_record_page;
    }

    @Override
    public void initUI() {
        // Stays hidden until a successful response supplies the count.
        tvRemind.setVisibility(View.GONE);
        // The root layout takes focus at start, so no child view on the page gets it first.
        llMain.setFocusable(true);
        llMain.setFocusableInTouchMode(true);
        llMain.requestFocus();

        adapter = new HongbaoRecordReceivedAdapter();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rvRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is increased before use. After page 1 has loaded, the next load-more
                // asks for page 2. strTime stays null unless a year was chosen.
                getPresenter().queryReceivedRedPacketRecord(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId(),strTime);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Must run before the query. The index returns to 0 so the request below is for
                // page 1, and old rows are removed so fresh pages do not follow stale ones.
                initPageInfo();
                getPresenter().queryReceivedRedPacketRecord(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId(),strTime);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is valid because this adapter only ever receives Rows from the received
                // record response.
                QueryReceivedRedPacketRecordBean.Rows bean = (QueryReceivedRedPacketRecordBean.Rows) adapter.getItem(position);
                Intent intent;
                // Open the detail page matching the red packet type
                switch (bean.getRedPacketType()){
                    // Each packet type picks its own screen code for getFragmentIntent, with the
                    // id under extra key "1". Some codes differ from the sent-record fragment's
                    // and some are the same. Any other type matches no case and ignores the tap.
                    case "1":
                        intent = getFragmentIntent(20739);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                    case "2":
                        intent = getFragmentIntent(20744);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                    case "3":
                        intent = getFragmentIntent(20742);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                    case "4":
                        intent = getFragmentIntent(20752);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                    case "5":
                        intent = getFragmentIntent(20753);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Fires the refresh listener, so the first load goes through initPageInfo just like a
        // manual pull.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * intPageIndex holds the last page requested, strPageSize is the page size as text, and
     * strTime is the optional year filter. All three are shared by the listeners and the result
     * handler.
     */
    int intPageIndex = 0;
    String strPageSize = "20";
    String strTime = null;

    /**
     * Only queryReceivedRedPacketRecord is called here, so this sent-record callback stays empty.
     */
    @Override
    public void queryReceivedRedPacketRecordResult(ResponseData<QueryReceivedRedPacketRecordBean> data) {
        // Runs for both outcomes, so the refresh header never stays open.
        mSmartRefreshLayout.finishRefresh();
        if (data.isSuccess()){
            QueryReceivedRedPacketRecordBean bean = data.getData();
            // Every successful page rewrites the same summary header. If the avatar fails to load,
            // the default head image is shown.
            Glide.with(context).load(bean.getHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvContent.setText(bean.getNickName() + "共收到");
            // A null total amount is displayed as 0.00.
            tvAmount.setText(bean.getCountAmount() != null ?bean.getCountAmount() : "0.00");
            tvRemind.setText("总共收到红包 " + bean.getCount() + " 个");
            tvRemind.setVisibility(View.VISIBLE);
            List<QueryReceivedRedPacketRecordBean.Rows> list = bean.getRows();
            // Rows are appended when present. Otherwise load-more is closed with no more data and
            // stays off until the next refresh re-enables it.
            if (list != null && list.size() != 0){
                adapter.addData(list);
                mSmartRefreshLayout.finishLoadMore();
            }else{
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Checked after the append, so the empty view shows only when nothing at all has
            // loaded since the last refresh.
            if (adapter.getData() == null || adapter.getData().size() == 0)
                llEmpty.setVisibility(View.VISIBLE);

        }else{
            // Undoes the pre-increment. If a load-more for page 3 fails, the index drops back to
            // 2, so the next load-more asks for page 3 again. After a failed refresh the index
            // returns to 0.
            intPageIndex--;
            // Without this, a failed load-more would leave the footer spinning.
            mSmartRefreshLayout.finishLoadMore();
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void querySendRedPacketRecordResult(ResponseData<QuerySendPrivateRedPacketRecordBean> data) {

    }

    @Override
    public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void showProgress() {

    }

    /**
     * Prepares a fresh load. It sets index 0 and page size "25", and since the first request also
     * comes through here, "20" is never sent. It also re-enables load-more, empties the adapter
     * and hides the empty view.
     */
    private void initPageInfo(){
        intPageIndex = 0;
        strPageSize = "25";
        mSmartRefreshLayout.setEnableLoadMore(true);
        adapter.setNewData(null);
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Saves the year and triggers a refresh, so paging restarts at page 1 and later pages carry
     * the same filter.
     */
    public void searchFilterYear(String year) {
        strTime = year;
        mSmartRefreshLayout.autoRefresh();
    }
}
