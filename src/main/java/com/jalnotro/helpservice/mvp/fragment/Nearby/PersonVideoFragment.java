/*
 * Shows one user's videos in a three-column grid, fetched twenty at a time through the presenter,
 * with load-more enabled and pull-to-refresh disabled. initData resolves userId, shows a loading
 * overlay and requests page 1. The refresh layout's listener moves the shared page counter and
 * calls startRefresh, which either asks the presenter or shows the no-network panel. Results come
 * back through myDymcVideoListSuccess or onError, which read the same counter to choose between
 * replacing and appending, or to roll it back. Tapping an item opens the player for a result, and
 * an OK result reloads from page 1.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_video.PlayVideoActivity;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.mvp.adapter.Nearby.PersonVideoAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.PersonVideoPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonVideoView;
import com.jalnotro.helpservice.util.NetworkUtil;

import java.util.List;

public class PersonVideoFragment extends BaseFragment<IPersonVideoView, PersonVideoPresenter> implements IPersonVideoView{
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.llyKong)
    LinearLayout llyKong;

    private PersonVideoAdapter personVideoAdapter;

    private String userId;
    /**
     * 1-based page of the most recent request; the response handlers read it to decide whether to
     * replace or append.
     */
    private int page = 1;
    /**
     * Request code for the player; only results carrying it trigger a reload in onActivityResult.
     */
    private int REQ_CODE_PLAY_VIDEO = 10001;

    public static PersonVideoFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        PersonVideoFragment fragment = new PersonVideoFragment();
        fragment.setArguments(bundle);
        // userId is also kept in the arguments so it survives recreation.
        fragment.userId = userId;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_nearby_person_video;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Undoes the increment made by onLoadMore so the next load-more asks for the same page again;
     * for example, a failed page 3 sets page back to 2, and the next scroll requests 3. Page 1 is
     * never lowered.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        rvRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        rvRecyclerView.setNestedScrollingEnabled(false);
        personVideoAdapter = new PersonVideoAdapter();
        rvRecyclerView.setAdapter(personVideoAdapter);
        // With refresh off, the gesture never reaches the listener's onRefresh branch; only
        // load-more changes the page.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The argument wins when present, and the field set in newInstance serves as the
            // default if the key is missing.
            userId = getArguments().getString("userId", userId);
        }
        // Presets the empty panel, which stays hidden until a response or the offline branch shows
        // it.
        Glide.with(context).load(R.drawable.zwsp).into(ivKongBg);
        tvKongText.setText("当前暂无视频");

        // The overlay is closed by whichever path ends the request: success, error or no network.
        showDelayLoading("加载中...", true);
        startRefresh(page);
        personVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only RowsBean items.
                VideoListBean.RowsBean rowsBean = (VideoListBean.RowsBean) adapter.getItem(position);
                Intent intent = new Intent(context, PlayVideoActivity.class);
                intent.putExtra("videoPath", rowsBean.getVideoPath());
                intent.putExtra("dymcId", rowsBean.getDymcId());
                startActivityForResult(intent,REQ_CODE_PLAY_VIDEO);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError and the offline branch decrement it
                // again if the page is not loaded.
                page++;
                startRefresh(page);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                startRefresh(page);
            }
        });

        // Replace the list with the one sent back from the player and scroll to the given item
        LiveEventBus.get().with("UPDATE_INTENT", Intent.class).observe(this, intent -> {
            List<VideoListBean.RowsBean> list= (List<VideoListBean.RowsBean>) intent.getSerializableExtra("data");
            personVideoAdapter.setNewData(list);
            // The index defaults to 0 when the intent has no index extra.
            rvRecyclerView.scrollToPosition(intent.getIntExtra("index", 0));
        });
    }

    /**
     * The parameter shadows the field, so the offline branch uses this.page to roll back the
     * shared counter. The page number and the page size of 20 are sent as strings.
     */
    public void startRefresh(int page){
        if (NetworkUtil.isNetworkAvailable(context)) {
            llyKong.setVisibility(View.GONE);
            rvRecyclerView.setVisibility(View.VISIBLE);
            getPresenter().myDymcVideoList(userId, page + "", "20");


        } else {
            // With no network, no request is made, so the indicators and the overlay are stopped
            // here, and the page is stepped back as in onError.
            llyKong.setVisibility(View.VISIBLE);
            rvRecyclerView.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.empty_no_network).into(ivKongBg);
            tvKongText.setText("当前无网络");
            closeDelayLoading();
            mSmartRefreshLayout.finishLoadMore().finishRefresh();
            if (this.page > 1) {
                this.page--;
            }
        }
    }

    @Override
    public PersonVideoPresenter createPresenter() {
        return new PersonVideoPresenter(getApp());
    }

    @Override
    public void myDymcVideoListSuccess(ResponseData<VideoListBean> data) {
        // On page 1 a non-empty list replaces the adapter data, and on later pages it is appended.
        // An empty or null list marks load-more as finished for good. Only when that happens on
        // page 1 is the grid swapped for the empty panel.
        if(data.isSuccess()){
            closeDelayLoading();
            List<VideoListBean.RowsBean> list=data.getData().getRows();

            if(list!=null&&list.size()>0){
                llyKong.setVisibility(View.GONE);
                rvRecyclerView.setVisibility(View.VISIBLE);
                if(page==1){
                    personVideoAdapter.setNewData(list);
                }else{
                    personVideoAdapter.addData(list);
                }
            }else{
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if(page==1){
                    rvRecyclerView.setVisibility(View.GONE);
                    llyKong.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.zwsp).into(ivKongBg);
                    tvKongText.setText("当前暂无视频");
                }
            }
        }else{
            // On failure, the server message and a 500 ms delay are passed to closeDelayLoading
            // instead of closing the overlay at once.
            closeDelayLoading(data.getMsg(),500L);
        }
        // Runs on every path, so neither the load-more nor the refresh indicator is left spinning.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode这里就是上面传的。
        if(requestCode==REQ_CODE_PLAY_VIDEO && resultCode == Activity.RESULT_OK && data!=null){
            page = 1;
            startRefresh(page);
        }
    }
}
