/*
 * Shows a house's average review scores and a paged list of its reviews, with filter tabs, voting
 * and replies. The tab clicks, pull-down and load-more all go through onLoadData. onLoadData sets
 * the page counter and asks the presenter for the averages and for one page of reviews. The
 * presenter then answers through the view callbacks below. Shared fields link each request to its
 * answer: page and evaluateLevel shape the query, dataList collects rows across pages, and
 * commentPosition, replyPosition and rowsBean record which row a reply list belongs to.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EvaluateAvgBean;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.adapter.NewDetailsAllCommentAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.DetailsAllCommentPresenter;
import com.jalnotro.helpservice.mvp.view.IDetailsAllCommentView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailsAllCommentFragment extends BaseFragment<IDetailsAllCommentView, DetailsAllCommentPresenter> implements IDetailsAllCommentView {


    /**
     * Each star bar shows the matching average cast to int, which drops any fraction. mXlhrAddress
     * shows the section score and mIdXlh the ambient score.
     */
    @BindView(R.id.xlhrPrice)
    XLHRatingBar mXlhrPrice;
    @BindView(R.id.xlhrAddress)
    XLHRatingBar mXlhrAddress;
    @BindView(R.id.xlhrTraffic)
    XLHRatingBar mXlhrTraffic;
    @BindView(R.id.xlhrSupporting)
    XLHRatingBar mXlhrSupporting;
    @BindView(R.id.ivCloseBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.idXlh)
    XLHRatingBar mIdXlh;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    private List<String> mList;
    @BindView(R.id.tvColligateScore)
    TextView tvColligateScore;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSection)
    TextView tvSection;
    @BindView(R.id.tvTraffic)
    TextView tvTraffic;
    @BindView(R.id.tvSupport)
    TextView tvSupport;
    @BindView(R.id.tvAmbient)
    TextView tvAmbient;
    @BindView(R.id.tvWriteComment)
    TextView tvWriteComment;
    @BindView(R.id.tvAllEvaluate)
    TextView tvAllEvaluate;
    @BindView(R.id.tvGoodEvaluate)
    TextView tvGoodEvaluate;
    @BindView(R.id.tvMiddleEvaluate)
    TextView tvMiddleEvaluate;
    @BindView(R.id.tvLousyEvaluate)
    TextView tvLousyEvaluate;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    /**
     * Created with no rows in initData; the review list later reaches it only through setNewData.
     */
    private NewDetailsAllCommentAdapter newDetailsAllCommentAdapter;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    /**
     * One-based page of the latest review request. Pull-down and tab changes reset it to 1,
     * load-more raises it, and onError lowers it again after a failed later page.
     */
    int page = 1;
    /**
     * Rows asked for per request. houseEvaluateSuccess tests row counts against the literal 10
     * rather than this field.
     */
    int pageSize = 10;

    /**
     * Review filter sent with every page request: "0" for the all tab, and "1", "2" or "3" for the
     * good, middle and lousy tabs.
     */
    private String evaluateLevel = "0";
    /**
     * All rows shown so far. Page 1 clears and refills it, later pages append to it, and the
     * adapter is then given the whole list.
     */
    private List<HouseEvaluateBean.RowsBean> dataList = new ArrayList<>();
    /**
     * Review that the user last replied to. EstateReplySuccess uses its evaluateId to fetch that
     * review's replies again.
     */
    private HouseEvaluateBean.RowsBean rowsBean;
    private EvaluateAvgBean evaluateAvgBean;
    /**
     * Adapter row whose reply list was last requested; queryListForEvaluateReplySuccess puts the
     * returned replies into this row.
     */
    private int commentPosition;
    /**
     * Row of the last posted reply, used to place its refetched replies.
     */
    private int replyPosition;

    /**
     * houseId is kept in the arguments bundle and in a field on this instance.
     */
    public static DetailsAllCommentFragment newInstance(String houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        DetailsAllCommentFragment fragment = new DetailsAllCommentFragment();
        fragment.setArguments(bundle);
        fragment.houseId = houseId;
        return fragment;
    }

    /**
     * Sent with every presenter request and passed to the write-review screen. initData reads it
     * again from the arguments bundle, which Android keeps when it re-creates the fragment; the
     * field set in newInstance is not kept.
     */
    private String houseId;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_details_all_comment;
    }

    @Override
    public void initUI() {
        // throttleFirst ignores any further clicks within one second of the first, so quick
        // repeated taps act only once.
        RxView.clicks(mIvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        llEmpty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
        RxView.clicks(tvWriteComment).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The write-review screen needs the composite score, so it opens only after
            // evaluateAvgScoreSuccess has stored evaluateAvgBean; until then the button shows a
            // toast.
            if (evaluateAvgBean != null) {
                Intent fragmentIntent = getFragmentIntent(51);
                fragmentIntent.putExtra("houseId", houseId);
                fragmentIntent.putExtra("ColligateScore", evaluateAvgBean.getColligateScore());
                startActivity(fragmentIntent);
            } else {
                ToastMaster.toast("获取内容失败");
            }

        });
        // Pull-down reloads from page 1, and load-more asks for the page after the current one.
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onLoadData(true);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }
        });
        xrefreshview.setEnableLoadMore(true);
    }

    /**
     * Sets page (for example 2 becomes 3 on load-more, or 1 on pull-down). With a login bean
     * present it requests both the averages and that page; otherwise it only closes the loading
     * dialog and both refresh indicators.
     */
    private void onLoadData(boolean pullDown) {
        // Load-more is switched back on before each request because houseEvaluateSuccess switches
        // it off after a short or empty page, and a new filter or refresh must be able to page
        // again.
        xrefreshview.setEnableLoadMore(true);
        xrefreshview.finishLoadMore();
        if (pullDown) {
            page = 1;
        } else {
            page++;
        }
        if (App.getLoginBean() != null) {
            getPresenter().getEvaluateAvgScore(houseId);
            getPresenter().getQueryHouseEvaluatePage(houseId, evaluateLevel, page, pageSize);
        } else {
            closeDelayLoading();
            finishOpt();
        }
    }

    /**
     * Stops the refresh and load-more animations. It is called at the end of houseEvaluateSuccess,
     * in onError and on the no-login path of onLoadData.
     */
    private void finishOpt() {
        xrefreshview.finishRefresh();
        xrefreshview.finishLoadMore();
    }

    @Override
    public void initData() {
        // Arguments take priority over the field assigned in newInstance.
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        mRvRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        mRvRecyclerView.setNestedScrollingEnabled(false);
        newDetailsAllCommentAdapter = new NewDetailsAllCommentAdapter(null);
        llEmpty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
        showDelayLoading("正在请求...", true);
        onLoadData(true);
        mRvRecyclerView.setAdapter(newDetailsAllCommentAdapter);
        // Each filter tab stores its level and reloads from page 1, so houseEvaluateSuccess clears
        // dataList and no rows from the previous filter stay.
        RxView.clicks(tvAllEvaluate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            evaluateLevel = "0";
            onLoadData(true);
        });
        RxView.clicks(tvGoodEvaluate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            evaluateLevel = "1";
            onLoadData(true);
        });
        RxView.clicks(tvMiddleEvaluate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            evaluateLevel = "2";
            onLoadData(true);
        });
        RxView.clicks(tvLousyEvaluate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            evaluateLevel = "3";
            onLoadData(true);
        });
        // Like and dislike both send the review's evaluateId, with "like" or "hate"; on success
        // voteEvaluateSuccess reloads from page 1.
        newDetailsAllCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            HouseEvaluateBean.RowsBean item = newDetailsAllCommentAdapter.getItem(position);
            switch (id) {
                case R.id.tvZan:
                    getPresenter().getVoteEvaluate(item.getEvaluateId(), "like");
                    break;
                case R.id.tvCai:
                    getPresenter().getVoteEvaluate(item.getEvaluateId(), "hate");
                    break;
            }
        });
        newDetailsAllCommentAdapter.setOnItemReplyClickListener(new NewDetailsAllCommentAdapter.OnItemReplyClickListener() {

            @Override
            public void onItemReplyClickListener(int position) {
                // The row is saved before the request starts so that the reply list can be placed
                // into it when the answer arrives.
                commentPosition = position;
                HouseEvaluateBean.RowsBean item = newDetailsAllCommentAdapter.getItem(position);
                getPresenter().getQueryListForEvaluateReply(item.getEvaluateId());
            }

            @Override
            public void onCommentListener(int position, String content, String replyTo) {
                // The row and its position are kept so that EstateReplySuccess can refetch this
                // review's replies after the reply is posted.
                rowsBean = newDetailsAllCommentAdapter.getItem(position);
                replyPosition = position;
                getPresenter().getEstateReply(rowsBean.getEvaluateId(), content, replyTo);
            }
        });
    }

    @Override
    public DetailsAllCommentPresenter createPresenter() {
        return new DetailsAllCommentPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed load-more leaves the page counter where it was, so the next try asks again.
        if (page > 1) {
            page--;
        }
        closeDelayLoading();
        finishOpt();
    }

    @Override
    public void houseEvaluateSuccess(ResponseData<HouseEvaluateBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            List<HouseEvaluateBean.RowsBean> rows = data.getData().getRows();
            // On page 1 the adapter first gets the raw rows. An empty first page then swaps the
            // list area for the empty view.
            if (page == 1) {
                newDetailsAllCommentAdapter.setNewData(data.getData().getRows());
            }
            if (page == 1 && rows != null && rows.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                xrefreshview.setVisibility(View.GONE);
            }
            // Non-empty rows show the list again and are merged into dataList, which replaces the
            // adapter's data.
            if (rows != null && rows.size() > 0) {
                llEmpty.setVisibility(View.GONE);
                xrefreshview.setVisibility(View.VISIBLE);
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(rows);
                    newDetailsAllCommentAdapter.setNewData(dataList);
                } else {
                    dataList.addAll(rows);
                    newDetailsAllCommentAdapter.setNewData(dataList);
                }
                // A full page of 10 may have more after it, but a shorter page turns load-more
                // off. For example, 7 rows means this was the last page.
                if (rows.size() < 10) {
                    if (xrefreshview.isEnableLoadMore()) {
                        xrefreshview.setEnableLoadMore(false);
                    }
                } else {
                    if (xrefreshview.isEnableLoadMore()) {
                        xrefreshview.setEnableLoadMore(true);
                    }
                }
            } else {
                // A null or empty page also turns load-more off.
                if (xrefreshview.isEnableLoadMore()) {
                    xrefreshview.setEnableLoadMore(false);
                }
            }
        } else {
            // Appending "" hands closeDelayLoading a String even when the message is null.
            closeDelayLoading(data.getMsg() + "", 200);
        }
        finishOpt();
    }

    @Override
    public void evaluateAvgScoreSuccess(ResponseData<EvaluateAvgBean> data) {
        if (data.isSuccess()) {
            evaluateAvgBean = data.getData();
            tvColligateScore.setText(evaluateAvgBean.getColligateScore() + "");
            tvPrice.setText(evaluateAvgBean.getPriceScore() + "分");
            tvTraffic.setText(evaluateAvgBean.getTrafficScore() + "分");
            tvSection.setText(evaluateAvgBean.getSectionScore() + "分");
            tvSupport.setText(evaluateAvgBean.getSupportScore() + "分");
            tvAmbient.setText(evaluateAvgBean.getAmbientScore() + "分");
            // The int cast truncates, so an average of 4.7 lights 4 stars while the label beside
            // it shows 4.7.
            mXlhrPrice.setCountSelected((int) evaluateAvgBean.getPriceScore());
            mXlhrTraffic.setCountSelected((int) evaluateAvgBean.getTrafficScore());
            mXlhrAddress.setCountSelected((int) evaluateAvgBean.getSectionScore());
            mXlhrSupporting.setCountSelected((int) evaluateAvgBean.getSupportScore());
            mIdXlh.setCountSelected((int) evaluateAvgBean.getAmbientScore());
            tvAllEvaluate.setText("全部(" + evaluateAvgBean.getAllEvaluate() + ") ");
            tvGoodEvaluate.setText("好评(" + evaluateAvgBean.getGoodEvaluate() + ") ");
            tvMiddleEvaluate.setText("中评(" + evaluateAvgBean.getMiddleEvaluate() + ") ");
            tvLousyEvaluate.setText("差评(" + evaluateAvgBean.getLousyEvaluate() + ") ");
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void voteEvaluateSuccess(ResponseData data) {
        if (data.isSuccess()) {
            onLoadData(true);
        }
    }

    @Override
    public void queryListForEvaluateReplySuccess(ResponseListData<EvaluateReplyBean> data) {
        if (data.isSuccess()) {
            List<EvaluateReplyBean> replyList = data.getData();
            newDetailsAllCommentAdapter.setReplyData(replyList, commentPosition);
        }
    }

    @Override
    public void EstateReplySuccess(ResponseData data) {
        if (data.isSuccess()) {
            ToastMaster.toast("回复成功");
            commentPosition = replyPosition;
            getPresenter().getQueryListForEvaluateReply(rowsBean.getEvaluateId());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }
}
