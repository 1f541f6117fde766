/*
 * Shows nearby short videos in a two-column grid that pages through the presenter's video list
 * query. Pull-to-refresh, load-more, the search methods and bus events all set `page` (and
 * sometimes the city, keyword or filter), then call `startRefresh`. `startRefresh` sends those
 * fields to the presenter. `queryDymcVideoListSuccess` and `onError` then replace or append
 * adapter rows, toggle the empty view and roll `page` back on failure. Taps open the player with
 * the whole loaded list, and the player can push an updated list and index back through
 * LiveEventBus.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.mvp.adapter.Nearby.NearByVideoAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchMainFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.NearbyVideoPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.INearbyVideoView;
import com.jalnotro.helpservice.util.DataSynEvent;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近的人 短视频
 */
public class NearbyVideoFragment extends BaseFragment<INearbyVideoView, NearbyVideoPresenter> implements INearbyVideoView
{



    @BindView(R.id.header)
    MaterialHeader                           header;
    @BindView(R.id.recyclerView)
    RecyclerView                             recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout                       mSmartRefreshLayout;

    @BindView(R.id.ivKongBg)
    ImageView                                ivKongBg;
    @BindView(R.id.tvKongText)
    TextView                                 tvKongText;
    @BindView(R.id.llyKong)
    LinearLayout                             llyKong;



    private NearByVideoAdapter nearByVideoAdapter;
    private AreaBean           baseCity;
    private LoginBean loginBean;
    /**
     * Last successful response; `refleshSearchRemind` reads its total count, and it stays null
     * until the first success, so the count is reported as "0" before then.
     */
    VideoListBean nearbyVideoBean;
    //视频滚动闻声时自动切换视频的位置
    private int     mCurrentPosition;
    @Override
    public int getRootViewId()
    {
        return R.layout.layout_recycleview2;
    }
    /******************************************                 搜索      ***********************************************************/

    public String findContent;
    /**
     * When non-null it replaces the fixed "4" as the third query argument; set only by
     * `searchFilter`.
     */
    public String filterContent;
    /**
     * Receives the total result count after each response; while it is null `refleshSearchRemind`
     * does nothing.
     */
    SearchMainFragment.OnMyListener listener;
    /******************************************             基础函数区         ***********************************************************/
    @Override
    public void initUI()
    {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Starts with no rows; rows arrive only through `queryDymcVideoListSuccess` or the
        // UPDATE_INTENT observer.
        nearByVideoAdapter = new NearByVideoAdapter(null);
        recyclerView.setAdapter(nearByVideoAdapter);
    }

    @Override
    public void initData()
    {

        // The city and login are read before the refresh starts, because `startRefresh`
        // dereferences `baseCity` for the city code.
        baseCity = LocationInfoManager.getInstance().getMainLocationArea();
        loginBean = App.getLoginBean();

        // Triggers the header animation and the `onRefresh` callback, which loads page 1.
        mSmartRefreshLayout.autoRefresh();




        nearByVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                Intent intent = new Intent(getContext(), VideoPlayerListActivity.class);
                // The player receives the full loaded list plus the tapped index, so it can move
                // between videos without another query.
                intent.putExtra("data", (Serializable) nearByVideoAdapter.getData());
                intent.putExtra("index",position);
                startActivity(intent);


            }
        });
        // Child clicks act only on the avatar view, opening the fragment for code 1795 with that
        // row's user id.
        nearByVideoAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            VideoListBean.RowsBean rowsBean = nearByVideoAdapter.getItem(i);
            if (view.getId() == R.id.ivHead){
                Intent intent = getFragmentIntent(1795);
                intent.putExtra("UserId",rowsBean.getUserId());
                startActivity(intent);
            }

        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {

            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // The page is advanced before the request; a failed response or error steps it
                // back, so the next load-more asks for the same page again.
                page++;
                startRefresh(page);
            }

            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                startRefresh(page);
            }
        });

        // The observer is tied to this fragment's lifecycle; it replaces all rows with the list
        // sent back in the intent and scrolls to its "index" extra (0 if absent).
        LiveEventBus
                .get()
                .with("UPDATE_INTENT", Intent.class)
                .observe(this, intent -> {

                    nearByVideoAdapter.setNewData((List<VideoListBean.RowsBean>) intent.getSerializableExtra("data"));
                    recyclerView.scrollToPosition(intent.getIntExtra("index",0));
                });




    }

    /**
     * Clears the grid and reports the count before querying. Because `nearbyVideoBean` still holds
     * the previous response, the listener first sees the old total. It then switches `type` to "4"
     * and restarts at page 1 with the new keyword.
     */
    public void search(String action)
    {
        nearByVideoAdapter.setNewData(null);
        refleshSearchRemind(nearByVideoAdapter);
        findContent = action;
        type = "4";
        page = 1;
        startRefresh(page);
    }

    /**
     * Same reset-and-query sequence as `search`, but it stores a filter that replaces the fixed
     * "4" as the third argument.
     */
    public void searchFilter(String filterContent)
    {
        nearByVideoAdapter.setNewData(null);
        refleshSearchRemind(nearByVideoAdapter);
        this.filterContent = filterContent;
        type = "4";
        page = 1;
        startRefresh(page);
    }



    /**
     * The first observer stores the index and scrolls to it; the second replaces the row at that
     * stored index, so an update lands on the position last received.
     */
    private void initLiveData() {

        LiveEventBus
                .get()
                .with("NEARBY_VIDEO_INDEX", Integer.class)
                .observe(this, integer -> {
                    mCurrentPosition = integer;
                    recyclerView.scrollToPosition(mCurrentPosition);
                    Log.d("NearbyVideoFragment",""+String.valueOf(integer));
                });

        LiveEventBus
                .get()
                .with("NEARBY_VIDEO_UPDATE", VideoListBean.RowsBean.class)
                .observe(this, rowsBean ->{
                    if (rowsBean != null){
                        nearByVideoAdapter.setData(mCurrentPosition,rowsBean);
                    }

                });
    }

    /**
     * Fourth query argument: "3" until a search method switches it to "4".
     */
    public String type = "3";
    /**
     * The login is re-read on every call, so `targetUser` follows log-in changes and is "" when
     * logged out. Example: with no filter, a keyword of "a", and user "u", page 2 sends (cityCode,
     * "a", "4", type, "u", 2).
     */
    public void startRefresh(int page)
    {
        loginBean = App.getLoginBean();
        String targetUser = "";
        if (loginBean != null){
            targetUser = loginBean.getUserId();
        }
        if(filterContent == null){
            getPresenter().queryDymcVideoList(baseCity.getCityCode(), findContent, "4", type, targetUser, page);
        }else {
            getPresenter().queryDymcVideoList(baseCity.getCityCode(), findContent, filterContent, type, targetUser, page);

        }
    }

    /**
     * This field is 1-based and shared by the refresh listener, search methods, events and
     * callbacks. The callbacks read its current value to choose between replacing and appending
     * rows.
     */
    private int page = 1;

    /******************************************             业务回调            ***********************************************************/
    @Override
    public NearbyVideoPresenter createPresenter()
    {
        return new NearbyVideoPresenter(getApp());
    }

    @Override
    public void showProgress()
    {

    }

    @Override // 获取动态返回
    public void queryDymcVideoListSuccess(ResponseData<VideoListBean> data)
    {
        if (data.isSuccess()) {
            closeDelayLoading();
            nearbyVideoBean = data.getData();
            // A response with rows hides the empty view. Page 1 replaces the list and later pages
            // append. Null or empty rows end load-more, and only on page 1 clear the grid and show
            // the empty view.
            List<VideoListBean.RowsBean> rows = nearbyVideoBean.getRows();
            if (rows != null && rows.size() > 0) {
                llyKong.setVisibility(View.GONE);
                if (page == 1) {
                    nearByVideoAdapter.setNewData(rows);
                }
                else {
                    nearByVideoAdapter.addData(rows);
                }
            }
            else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    nearByVideoAdapter.setNewData(null);
                    llyKong.setVisibility(View.VISIBLE);
                }
            }
        }
        else {
            // On an unsuccessful response the message closes the loading indicator after 500 and
            // the page steps back. Example: a failed page 3 leaves `page` at 2, so the next
            // load-more requests 3 again.
            closeDelayLoading(data.getMsg(), 500);
            if (page > 1) {
                page--;
            }
        }
        refleshSearchRemind(nearByVideoAdapter);
        // Both indicators are finished because the same callback serves refresh and load-more.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();

    }


    @Override
    public void onCompleted()
    {

    }

    @Override
    public void onError(Throwable e)
    {
        // The page rolls back as in the unsuccessful-response branch, but no message is shown.
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /******************************************         EventBus          ***********************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event)
    {
        // Every handled key reloads from page 1. Key 3029 takes the city from the event's data as
        // an `AreaBean`, 3039 re-reads the main location, and 1638 keeps the current city.
        if (event.key == 1638) {
            page = 1;
            startRefresh(page);
        }
        else if (event.key == 3029) {
            baseCity = (AreaBean) event.data;
            page = 1;
            startRefresh(page);
        }
        else if (event.key == 3039) {
            baseCity = LocationInfoManager.getInstance().getMainLocationArea();
            page = 1;
            startRefresh(page);
        }

    }

    public void setOnMyListener(SearchMainFragment.OnMyListener onMyListener)
    {
        this.listener = onMyListener;
    }
    /**
     * The adapter argument is only null-checked. The listener gets the total as a string (for
     * example 25 becomes "25") and 0, and the empty view is switched to the no-search-result image
     * and text.
     */
    private void refleshSearchRemind(NearByVideoAdapter circleDymcAdapter)
    {
        if (circleDymcAdapter != null && listener != null) {
            // 尚无返回数据时按 0 条处理
            String totalCount = nearbyVideoBean != null ? "" + nearbyVideoBean.getTotalCount() : "0";
            listener.refleshDataSizeListener(totalCount, 0);
            ivKongBg.setImageResource(R.drawable.zwssjg);
            tvKongText.setText("暂无搜索结果");
        }
    }
}
