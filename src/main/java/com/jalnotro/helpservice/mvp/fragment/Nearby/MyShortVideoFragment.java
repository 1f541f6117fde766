/*
 * Shows the logged-in user's short videos in a two-column grid that grows page by page, with its
 * own back button and title. initUI wires the adapter, item taps and the load-more listener, and
 * initData asks for page 1. queryData either calls PersonVideoPresenter.myDymcVideoList or, when
 * there is no network, shows the empty view. The presenter answers through myDymcVideoListSuccess
 * or onError. The page field is the shared state: load-more advances it before the request, and a
 * no-network request or onError steps it back.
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

public class MyShortVideoFragment extends BaseFragment<IPersonVideoView, PersonVideoPresenter> implements IPersonVideoView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
     * Page to request next, starting at 1. Page 1 replaces the grid's contents; higher pages
     * append to them.
     */
    private int page = 1;
    private final int pageSize = 10;

    /**
     * Request code for PlayVideoActivity; onActivityResult reloads the list only for this code.
     */
    private int REQ_CODE_PLAY_VIDEO = 10001;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_mine_my_short_video;
    }

    @Override
    public void initUI() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("我的短视频");

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MyShortVideoAdapter();
        recyclerView.setAdapter(adapter);

        // Pulling to refresh is disabled, so pulling never reaches onRefresh; the list returns to
        // page 1 through onActivityResult instead.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter that raised the click. Its videoPath and dymcId
                // go to the player as extras.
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
                // Advance before requesting. From page 1 a swipe asks for page 2, and a failed
                // request later brings the field back to 1.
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
        // This loading dialog is closed in myDymcVideoListSuccess, onError, or queryData without network.
        showDelayLoading("加载中...", true);
        queryData(page);
    }

    @Override
    public PersonVideoPresenter createPresenter() {
        return new PersonVideoPresenter(getApp());
    }

    private void queryData(int page) {
        // The parameter and the field hold the same value here, because every caller passes the
        // field; the rollback below changes the field directly.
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

            // Undo the load-more step so the next swipe retries the same page. Page 1 is never
            // decremented, so the value stays at least 1.
            if (this.page > 1) {
                this.page -= 1;
            }
            closeDelayLoading();
            // Stops both spinners, since no presenter callback will come to stop them.
            smartRefreshLayout.finishLoadMore().finishRefresh();
        }
    }

    @Override
    public void myDymcVideoListSuccess(ResponseData<VideoListBean> result) {
        // A response whose isSuccess is false leaves the grid and the page as they are, and only
        // closes the dialog, passing result.getMsg() and 500L.
        if (result.isSuccess()) {
            closeDelayLoading();

            List<VideoListBean.RowsBean> list = result.getData().getRows();
            // An empty or null row list on a later page only switches the footer to its
            // no-more-data state. On page 1 it replaces the grid with the no-video placeholder.
            // For example, if page 3 returns no rows, pages 1 and 2 stay on screen.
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
            closeDelayLoading(result.getMsg(), 500L);
        }
        // Runs after both outcomes, so the load-more footer does not stay spinning.
        smartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK carrying a non-null intent from the player starts a full reload from
        // page 1, which replaces the grid.
        if (requestCode == REQ_CODE_PLAY_VIDEO && resultCode == Activity.RESULT_OK && null != data) {
            page = 1;
            queryData(page);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same rollback as the no-network path: a failed page 2 request returns page to 1.
        if (page > 1) {
            page -= 1;
        }
        closeDelayLoading();
        smartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }
}
