/*
 * Lists ranked couples page by page in a RecyclerView inside a SmartRefreshLayout. The first
 * request goes out when the fragment first becomes visible; pull-to-refresh resets to page 1, and
 * load-more advances page before asking RankViewModel for the next pageSize rows. One rank
 * LiveData observer handles every reply: on page 1 it switches between the list and the empty
 * layout by total count, it clears or appends rows, marks the end of data on a short page, rolls
 * page back on failure and stops both spinners. Tapping a row opens CoupleLoveInfoActivity for
 * that couple.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.adapter.CoupleRankAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LazyFragment;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRankBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * @Description: 排行榜里面的排行列表
 */
public class CoupleRankFragment extends LazyFragment {
    @BindView(R.id.rv_item_couple_rank)
    RecyclerView recyclerView;
    @BindView(R.id.layout_item_couple_rank)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_couple_rank_without_data)
    LinearLayout layoutWithoutData;

    private CoupleRankAdapter adapter;

    private RankViewModel viewModel;
    /**
     * 1-based number of the latest requested page; the observer reads it to tell a first page from
     * a later one.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this ends loading more.
     */
    private int pageSize = 20;



    @Override
    public int layoutId() {
        return R.layout.fragment_couple_list;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CoupleRankAdapter(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CoupleRankAdapter.OnItemClickListener() {
            @Override
            public void onClick(CoupleRankBean.DataListBean bean) {
                Intent intent = new Intent(getActivity(), CoupleLoveInfoActivity.class);
                // The bean travels as the "coupleBean" extra that CoupleLoveInfoActivity reads.
                intent.putExtra("coupleBean", bean);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request, so the observer sees the page the reply
                // belongs to.
                page++;
                viewModel.queryRank(getActivity(), page + "", pageSize + "");

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                viewModel.queryRank(getContext(), page + "", pageSize + "");
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        viewModel.queryRank(getContext(), page + "", pageSize + "");
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void initData() {
        viewModel = ViewModelProviders.of(this, new RankFactory()).get(RankViewModel.class);
        viewModel.getRankLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    CoupleRankBean coupleRankBean = status.getData().getData();
                    // Only the first page decides between the list and the no-data layout, so an
                    // empty later page keeps earlier rows on screen.
                    if (page == 1) {
                        // 是第一页
                        int totalCount = coupleRankBean.getTotalCount();
                        if (totalCount > 0) {
                            layoutWithoutData.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            layoutWithoutData.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }


                    if (coupleRankBean.getDataList().size() > 0) {
                        if (page == 1) {
                            adapter.clearData();
                        }
                        adapter.setData(coupleRankBean.getDataList());
                        // For example, 13 rows back with pageSize 20 means there is no further
                        // page, so load-more is switched off.
                        if (coupleRankBean.getDataList().size() < pageSize) {
                            // 已加载完全部数据
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // 已加载完全部数据
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    // A failed load-more is rolled back, e.g. a failed page 3 returns page to 2,
                    // so the next load-more asks for page 3 again.
                    if (page > 1) {
                        page--;
                    }
                    ToastMaster.toast(status.getMsg());
                }
            }
            // Runs for every status emission, so whichever of refresh or load-more started the
            // request has its spinner stopped.
            smartRefreshLayout.finishLoadMore().finishRefresh();
        });
    }


}
