/*
 * Shows a couple's header (nicknames, head images, love-day count) and a paged list of
 * commemoration days for the relation id passed in the launching Intent, and opens a detail screen
 * when an item is clicked. initView sets up the list and its pull-to-refresh and load-more
 * callbacks. initData reads the id, creates the view model, observes its LiveData and requests
 * page 1. Every result returns through that single observer, which copies requestPage into page
 * only on success, so the two counters track what has loaded and what is pending.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.adapter.CommemorationDayAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.CommemorationDayBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class OtherCommemorationDayActivity extends LJBaseActivity {
    @BindView(R.id.iv_other_commemoration_day_head_man)
    RoundedImageView ivHeadMan;
    @BindView(R.id.tv_ohter_commemoration_day_nickname_man)
    TextView tvNicknameMan;
    @BindView(R.id.iv_other_commemoration_day_head_female)
    RoundedImageView ivHeadFemale;
    @BindView(R.id.tv_ohter_commemoration_day_nickname_female)
    TextView tvNicknameFemale;
    @BindView(R.id.tv_other_commemoration_day_love_days)
    TextView tvLoveDays;
    @BindView(R.id.srl_other_com_day)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_other_commemoration_day_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.rv_other_commemoration_day)
    RecyclerView recyclerView;

    private CommemorationDayAdapter adapter;
    /**
     * Created in initData, yet called by the refresh and load-more callbacks set up in initView.
     * Those callbacks therefore depend on initData having run before the user pulls the list.
     */
    private RankViewModel viewModel;

    /**
     * The last page whose data reached the adapter. When it is 1, the observer redraws the header
     * and the empty view and restarts the list.
     */
    private int page = 1;
    /**
     * The page most recently requested. page takes this value only once that request succeeds.
     */
    private int requestPage = 1;
    /**
     * Items per request, sent as text. A response shorter than this is treated as the last page.
     */
    private final int pageSize = 20;
    /**
     * Replaced in initData by the coupleRelationId extra and sent with every request.
     */
    private String coupleRelationId = "";

    @Override
    public int layoutId() {
        return R.layout.activity_other_commemoration_day;
    }

    @Override
    public void initView() {
        setTitleText("纪念日");
        setImmersionBar(R.color.white, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommemorationDayAdapter(this);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets both counters, so a successful response is handled as page 1:
                // the header is updated, the empty view or the list is chosen, and the adapter is
                // cleared.
                page = 1;
                requestPage = 1;
                viewModel.queryCommemorationDayData(OtherCommemorationDayActivity.this, coupleRelationId, page + "", pageSize + "");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested, and page is advanced to it only when the response
                // succeeds, so the observer sees the number of the page it is receiving.
                requestPage = page + 1;
                // For example, with page at 2 this asks for page 3. On success page becomes 3; on
                // failure page stays 2, so the next pull asks for page 3 again.
                viewModel.queryCommemorationDayData(OtherCommemorationDayActivity.this, coupleRelationId, requestPage + "", pageSize + "");
            }
        });
        // The clicked item's id is passed to ComDayDetailActivity as coupleCommemorationDayId.
        adapter.setItemClickListener((id) -> {
            Intent intent = new Intent(this, ComDayDetailActivity.class);
            intent.putExtra("coupleCommemorationDayId", id);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and whatever is read here is what
        // every request sends.
        coupleRelationId = getIntent().getStringExtra("coupleRelationId");
        viewModel = ViewModelProviders.of(this, new RankFactory()).get(RankViewModel.class);
        // COMPLETE with a success flag updates the screen, and COMPLETE without it shows the
        // server message. Any state other than START also stops the indicators below.
        viewModel.getCommemorationDayLiveData().observe(this, rankDataStatusData -> {
            if (rankDataStatusData.getStatus() == RequestStatus.Status.COMPLETE) {
                if (rankDataStatusData.getData() != null && rankDataStatusData.getData().isSuccess()) {
                    page = requestPage;
                    CommemorationDayBean.CoupleRelationInfoBean relationInfoBean = rankDataStatusData.getData().getData().getCoupleRelationInfo();
                    List<CommemorationDayBean.CommemorationDayListBean> dayListBeans = rankDataStatusData.getData().getData().getCommemorationDayList();
                    // Only the first page fills the header and decides whether the empty view or
                    // the list is shown. Later pages leave both as they are.
                    if (page == 1) {
                        updataLoveInfoUI(relationInfoBean);
                        if (dayListBeans != null && dayListBeans.size() > 0) {
                            layoutEmpty.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                    // An empty or missing list on any page marks loading as finished, and so does
                    // a short page. With pageSize 20, a page of 13 items stops further loads,
                    // while a last page of exactly 20 needs one more request that comes back
                    // empty.
                    if (dayListBeans == null || dayListBeans.size() <= 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        if (page == 1) {
                            // The adapter is cleared before it receives a first page, so a refresh
                            // does not keep items from earlier pages.
                            adapter.clearData();
                        }
                        adapter.setData(dayListBeans);
                        if (dayListBeans.size() < pageSize) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    ToastMaster.toast(rankDataStatusData.getMsg());
                }
            }
            // This runs for every status after the start, so both the refresh and load-more
            // indicators are stopped after any update.
            if (rankDataStatusData.getStatus() != RequestStatus.Status.START) {
                smartRefreshLayout.finishLoadMore().finishRefresh();
            }
        });
        viewModel.queryCommemorationDayData(OtherCommemorationDayActivity.this, coupleRelationId, page + "", pageSize + "");
    }

    /**
     * Fills the header from the relation info, and Glide loads the two head images into the
     * rounded views.
     */
    private void updataLoveInfoUI(CommemorationDayBean.CoupleRelationInfoBean relationInfoBean) {
        tvLoveDays.setText(relationInfoBean.getDistanceLoveDayNum());
        tvNicknameMan.setText(relationInfoBean.getMaleUserNickName());
        tvNicknameFemale.setText(relationInfoBean.getFemaleUserNickName());
        Glide.with(this).load(relationInfoBean.getMaleUserHeadImg()).into(ivHeadMan);
        Glide.with(this).load(relationInfoBean.getFemaleUserHeadImg()).into(ivHeadFemale);
    }
}
