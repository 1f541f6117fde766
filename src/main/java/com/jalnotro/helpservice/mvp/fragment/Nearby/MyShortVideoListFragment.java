/*
 * Pages through the logged-in user's short videos in a two-column grid, as a tab page without its
 * own back button or title. initData opens a loading dialog and requests page 1. queryData calls
 * PersonVideoPresenter.myDymcVideoList when the network is up, and shows a no-network empty view
 * otherwise. The presenter answers through myDymcVideoListSuccess, which replaces or appends rows,
 * or through onError. The page field links these steps: load-more raises it first, a no-network
 * request or onError lowers it again, and a RESULT_OK return from the player resets it to 1.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_video.PlayVideoActivity;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.mvp.adapter.Nearby.MyShortVideoAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.PersonVideoPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonVideoView;
import com.jalnotro.helpservice.util.NetworkUtil;

import java.util.List;

public class MyShortVideoListFragment extends BaseFragment<IPersonVideoView, PersonVideoPresenter> implements IPersonVideoView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llyKong)
    LinearLayout llEmpty;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MyShortVideoAdapter adapter;
    /**
     * Page to request next. At 1 the response replaces the grid's contents; higher values append
     * to them.
     */
    private int page = 1;
    private final int pageSize = 10;

    /**
     * The code that onActivityResult checks before reloading.
     */
    private int REQ_CODE_PLAY_VIDEO = 10001;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_short_video;
    }

    @Override
    public void initUI() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MyShortVideoAdapter();
        recyclerView.setAdapter(adapter);

        // With pulling disabled, page 1 is loaded only by initData or onActivityResult.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only VideoListBean.RowsBean items. The
                // row's videoPath and dymcId are passed to the player.
                VideoListBean.RowsBean bean = (VideoListBean.RowsBean) adapter.getItem(position);

                Intent mIntent = new Intent(context, PlayVideoActivity.class);
                mIntent.putExtra("videoPath", bean.getVideoPath());
                mIntent.putExtra("dymcId", bean.getDymcId());
                startActivityForResult(mIntent, REQ_CODE_PLAY_VIDEO);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. If the request fails the field is lowered again, so
                // the next swipe asks for the same page.
                page += 1;
                queryData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                queryData(page);
            }
        });
    }

    @Override
    public void initData() {
        // The no-network branch of queryData, myDymcVideoListSuccess and onError each close this
        // dialog.
        showDelayLoading("加载中...", true);
        queryData(page);
    }

    @Override
    public PersonVideoPresenter createPresenter() {
        return new PersonVideoPresenter(getApp());
    }

    private void queryData(int page) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            getPresenter().myDymcVideoList(App.getLoginBean().getUserId(),
                                        page + "",
                                        "10");
        }
        else {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            Glide.with(context).load(R.drawable.empty_no_network).into(ivKongBg);
            tvKongText.setText("当前无网络");

            closeDelayLoading();
            smartRefreshLayout.finishLoadMore().finishRefresh();
            // The rollback reads the parameter, which every caller fills from the field. For
            // example, a page 3 request without network leaves page at 2.
            if (page > 1) {
                this.page = page - 1;
            }
        }
    }

    @Override
    public void myDymcVideoListSuccess(ResponseData<VideoListBean> result) {
        if (result.isSuccess()) {
            closeDelayLoading();

            List<VideoListBean.RowsBean> list = result.getData().getRows();
            // On page 1, a null or empty list shows the no-video placeholder. On later pages it
            // keeps the grid and only sets the footer to its no-more-data state.
            if (list != null && list.size() > 0) {
                llEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (page == 1) {
                    adapter.setNewData(list);
                }
                else {
                    adapter.addData(list);
                }
            }
            else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    recyclerView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.zwsp).into(ivKongBg);
                    tvKongText.setText("当前暂无视频");
                }
            }
        }
        else {
            // When isSuccess is false the grid stays as it was; the dialog closes with
            // result.getMsg() and 500L.
            closeDelayLoading(result.getMsg(), 500L);
        }
        // Called after both outcomes, so no spinner is left running.
        smartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the player returns RESULT_OK with an intent; the first
        // page then replaces the whole grid.
        if (requestCode == REQ_CODE_PLAY_VIDEO && resultCode == Activity.RESULT_OK && null != data) {
            page = 1;
            queryData(page);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stops the dialog and both spinners, then undoes the load-more step; page never drops
        // below 1.
        closeDelayLoading();
        smartRefreshLayout.finishLoadMore().finishRefresh();
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }
}
