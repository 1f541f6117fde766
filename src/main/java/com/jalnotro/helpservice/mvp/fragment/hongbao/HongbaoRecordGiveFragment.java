/*
 * Shows the signed-in user's sent red packet record as a paged list with pull-to-refresh and
 * load-more, under a header with avatar, nickname, total amount and count. initUI wires the list
 * and both refresh listeners, and initData starts an automatic refresh. Each refresh or load-more
 * asks the presenter for the next page, using the shared page index, page size and year filter.
 * The presenter answers through querySendRedPacketRecordResult, which fills the header, appends
 * rows and closes the refresh indicators. Tapping a row opens a detail screen chosen by the row's
 * packet type and passes the packet id.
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
import com.jalnotro.helpservice.mvp.adapter.hongbao.HongbaoRecordGiveAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.hongbao.HongbaoRecordPresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.IHongbaoRecordView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class HongbaoRecordGiveFragment extends BaseFragment<IHongbaoRecordView, HongbaoRecordPresenter> implements IHongbaoRecordView {

    @BindView(R.id.llEmpty)ConstraintLayout llEmpty;
    @BindView(R.id.mSmartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ivImg) RoundedImageView ivImg;
    @BindView(R.id.tvContent) TextView tvContent;
    @BindView(R.id.tvAmount) TextView tvAmount;
    @BindView(R.id.tvRemind) TextView tvRemind;
    @BindView(R.id.rvRecyclerView) RecyclerView rvRecyclerView;
    @BindView(R.id.llMain) LinearLayout llMain;

    /**
     * Created in initUI. It holds every row loaded since the last refresh, because pages are
     * appended rather than replaced.
     */
    HongbaoRecordGiveAdapter adapter;

    /**
     * No arguments are stored, but the empty Bundle is still attached, so getArguments returns it
     * rather than null.
     */
    public static HongbaoRecordGiveFragment newInstance() {
        Bundle args = new Bundle();
        HongbaoRecordGiveFragment fragment = new HongbaoRecordGiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HongbaoRecordPresenter createPresenter() {
        // Both record fragments build the same presenter type. Which query runs depends only on
        // the method the listeners call.
        return new HongbaoRecordPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hongbao_record_page;
    }

    @Override
    public void initUI() {
        // The count line stays hidden until the first successful response fills it in.
        tvRemind.setVisibility(View.GONE);
        // Making the root layout focusable and giving it focus keeps the initial focus off the
        // child views on this page.
        llMain.setFocusable(true);
        llMain.setFocusableInTouchMode(true);
        llMain.requestFocus();

        adapter = new HongbaoRecordGiveAdapter();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rvRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increments the page index, so after a refresh that loaded page 1 the next
                // load-more asks for page 2. strTime is still null if no year filter was chosen.
                getPresenter().querySendRedPacketRecord(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId(),strTime);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // initPageInfo must run first. It zeroes the index so the pre-increment below
                // requests page 1, and it clears old rows so new pages are not appended after
                // stale ones.
                initPageInfo();
                getPresenter().querySendRedPacketRecord(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId(),strTime);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter is filled only with Rows taken from the send
                // record response.
                QuerySendPrivateRedPacketRecordBean.Rows bean = (QuerySendPrivateRedPacketRecordBean.Rows) adapter.getItem(position);
                Intent intent;
                // Open the detail page matching the red packet type
                switch (bean.getRedPacketType()){
                    // Each type maps to its own screen code for getFragmentIntent, and the packet
                    // id goes under extra key "1". A type outside "1" to "5" matches no case, so
                    // the tap does nothing.
                    case "1":
                        intent = getFragmentIntent(20738);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                    case "2":
                        intent = getFragmentIntent(20743);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                    case "3":
                        intent = getFragmentIntent(20742);
                        intent.putExtra("1",bean.getRedPacketId());
                        startActivity(intent);
                        break;
                    case "4":
                        intent = getFragmentIntent(20745);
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
        // autoRefresh fires the OnRefreshListener set in initUI, so the first page loads through
        // the same reset path as a manual pull.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Paging state shared by both listeners and the result callback. intPageIndex is the last page
     * requested, strPageSize is sent as text, and strTime is the year filter, which is null until
     * searchFilterYear sets it.
     */
    int intPageIndex = 0;
    String strPageSize = "20";
    String strTime = null;

    /**
     * This fragment only calls querySendRedPacketRecord, so the received callback has nothing to
     * do.
     */
    @Override
    public void queryReceivedRedPacketRecordResult(ResponseData<QueryReceivedRedPacketRecordBean> data) {

    }

    @Override
    public void querySendRedPacketRecordResult(ResponseData<QuerySendPrivateRedPacketRecordBean> data) {
        // Called on every response, success or failure, so the pull-down header always closes.
        mSmartRefreshLayout.finishRefresh();
        if (data.isSuccess()){
            QuerySendPrivateRedPacketRecordBean bean = data.getData();
            // The header is rewritten on every page, so each later page overwrites it with the
            // same summary fields. A failed image load shows the default head image.
            Glide.with(context).load(bean.getHeadImg()).error(R.drawable.head_image).into(ivImg);
            tvContent.setText(bean.getNickName() + "共发出");
            // A null total is shown as 0.00.
            tvAmount.setText(bean.getCountAmount() != null ?bean.getCountAmount() : "0.00");
            tvRemind.setText("总共发出红包 " + bean.getCount() + " 个");
            tvRemind.setVisibility(View.VISIBLE);
            List<QuerySendPrivateRedPacketRecordBean.Rows> list = bean.getRows();
            // A non-empty page is appended to the rows already shown. Empty or missing rows mark
            // load-more as having no more data, which blocks further load-more until initPageInfo
            // enables it again.
            if (list != null && list.size() != 0){
                adapter.addData(list);
                mSmartRefreshLayout.finishLoadMore();
            }else{
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // This check runs after appending, so the empty view appears only when no page since
            // the last refresh had any rows, for example a first page with zero rows.
            if (adapter.getData() == null || adapter.getData().size() == 0)
                llEmpty.setVisibility(View.VISIBLE);
        }else{
            // The load-more footer is closed on failure too, otherwise it would keep spinning.
            // The page index goes back so the failed page is requested again next time.
            intPageIndex--;
            mSmartRefreshLayout.finishLoadMore();
            // Shows the server's message for a response marked unsuccessful.
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void showProgress() {

    }

    /**
     * Resets paging for a fresh load. It sets index 0 and page size "25", which replaces the
     * initial "20" before any request goes out because the first request also passes through here.
     * It also re-enables load-more after a no-more-data state, clears the rows and hides the empty
     * view.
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
     * Stores the year and refreshes. That resets paging to page 1, and the new filter is then sent
     * with every later page request.
     */
    public void searchFilterYear(String year) {
        strTime = year;
        mSmartRefreshLayout.autoRefresh();
    }
}
