/*
 * Shows the logged-in user's favorites as a paged list that a row of eight category tabs can
 * filter, with a back button and a search bar that opens another screen. Every fetch goes through
 * the presenter's collectList with the user id, category id, keyword and page sent as strings. The
 * reply comes back through collectLisSuccess or onError, and both share the page counter with the
 * tab, refresh and load-more handlers. A tab click or a pull-to-refresh resets page to 1, so the
 * next success replaces the list instead of appending to it. The inner tab adapter reads the
 * screen width and the selected index straight from the fragment.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.MyCollectBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.MyCollectAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MyCollectPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.MyCollectView;
import com.jalnotro.helpservice.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @FileName:com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon
 * 我的收藏 Fragment
 */
public class MyCollectFragment extends BaseFragment<MyCollectView, MyCollectPresenter> implements MyCollectView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.ll_collect_container)
    LinearLayout ll_collect_container;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Rows of the favorites list; created in initUI, and both reply callbacks write into it.
     */
    MyCollectAdapter myCollectAdapter;
    TopAdapter topAdapter;

    /**
     * Screen width in pixels, set in initData; while it is still 0, TopAdapter leaves each tab at
     * its layout width.
     */
    private int width;

    /**
     * Page to request next, starting at 1; collectLisSuccess replaces the list on page 1 and
     * appends on any higher page, and onError steps back a failed load-more.
     */
    private int page=1;
    private int pageSize=20;

    /**
     * Category id sent with each request; it is empty until a tab is picked and then holds one of
     * the topID values.
     */
    private String collectType = "";
    /**
     * Keyword sent with each request; nothing in this class changes it from empty.
     */
    private String keyword = "";

    /**
     * Tab labels shown by TopAdapter; position i here pairs with position i in topID, so both
     * lists must keep the same order and length.
     */
    private List<String> topString = new ArrayList<>(Arrays.asList("图片与视频", "聊天记录", "短视频", "语音","动态", "资讯", "小说", "漫画"));
    /**
     * Category ids sent as collectType; for example, a click at position 2 sends "3".
     */
    private List<String> topID = new ArrayList<>(Arrays.asList("1", "2", "3", "4","5", "6", "7", "8"));

    /**
     * Position of the highlighted tab; -1 matches no position, so every tab starts in the plain
     * color.
     */
    private int index = -1;

    @Override
    public void initUI() {
        // Back closes the screen with finish(), and the search bar starts the screen built by
        // getFragmentIntent(873).
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        RxView.clicks(ll_search).subscribe(aVoid -> {
            startActivity(getFragmentIntent(873));
        });
        // Four columns per row, so the eight labels fill two rows.
        topRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        topAdapter = new TopAdapter();
        topRecyclerView.setAdapter(topAdapter);
        topAdapter.setNewData(topString);

        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                index = i;
                topAdapter.notifyDataSetChanged();
                collectType = topID.get(i);
                page=1;
                showDelayLoading("正在加载...", true);
                getPresenter().collectList(App.getLoginBean().getUserId(), collectType, keyword, page + "", pageSize + "");
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that its own size does not depend on its contents, so changing
        // items does not resize the list view itself.
        mRecyclerView.setHasFixedSize(true);
        myCollectAdapter = new MyCollectAdapter(getPresenter(), getActivity());
        mRecyclerView.setAdapter(myCollectAdapter);

        // Load-more advances page before asking, and onError undoes that step if the request
        // fails; refresh goes back to page 1 so the reply replaces the list.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++;
                getPresenter().collectList(App.getLoginBean().getUserId(), collectType, keyword, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getPresenter().collectList(App.getLoginBean().getUserId(), collectType,keyword,page + "",pageSize + "");
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("我的收藏");
        // TopAdapter uses this width to make each tab a fifth of the screen wide.
        width = DensityUtil.getDisplayMetrics(getContext()).widthPixels;

        // First request: page 1 with an empty category and keyword.
        getPresenter().collectList(App.getLoginBean().getUserId(), collectType, keyword, page + "", pageSize + "");
    }
    @Override
    public MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more moves page back, so the next load-more asks for the same page
        // again; a failed request for page 3 leaves page at 2, and a failed refresh keeps it at 1.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) page--;
        // Stops whichever spinner was running and closes the dialog that a tab click opens.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        closeDelayLoading();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void collectLisSuccess(ResponseData<MyCollectBean> data) {
        // A reply that fails or has no data leaves the list unchanged, but the spinners below
        // still stop.
        if (data.isSuccess() && null != data.getData()) {
            MyCollectBean myCollectBean = data.getData();
            if(page==1){
                myCollectAdapter.setNewData(myCollectBean.rows);
            }else{
                myCollectAdapter.addData(myCollectBean.rows);
            }

            // Counts only the rows of this page. For example, 15 rows on a page turns
            // load-more off, while 20 rows leaves it on.
            if (myCollectBean.rows == null || myCollectBean.rows.size() < pageSize)
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();

            // The empty view depends on the whole list, not on this page, so an empty page 2 still
            // shows the container when page 1 had rows.
            if (myCollectAdapter.getData().size() > 0) {
                ll_no_result.setVisibility(View.GONE);
                ll_collect_container.setVisibility(View.VISIBLE);
            } else {
                ll_no_result.setVisibility(View.VISIBLE);
                ll_collect_container.setVisibility(View.GONE);
            }


            myCollectAdapter.notifyDataSetChanged();
        }

        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        closeDelayLoading();
    }

    @Override
    public void deleteCollectSuccess(ResponseData data) {

    }

    /**
     * Tab cell adapter; as an inner class it reads the fragment's current width and index each
     * time a cell is bound.
     */
    public class TopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TopAdapter() {
            super(R.layout.item_top_my_collect_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            LinearLayout ll_item=helper.getView(R.id.ll_item);

            // Each cell is a fifth of the screen, so on a 1080 px screen it is 216 px wide and the
            // four columns leave a fifth of the row free.
            if (width > 0) {
                ViewGroup.LayoutParams lp = ll_item.getLayoutParams();
                lp.width = width / 5;
                ll_item.setLayoutParams(lp);
            }
            helper.setText(R.id.tv_item, item);
            //设置字体颜色
            if (helper.getPosition()==index){
                helper.setTextColor(R.id.tv_item, App.getInstance().getResources().getColor(R.color.color_4F5FFF));
            }else {
                helper.setTextColor(R.id.tv_item, App.getInstance().getResources().getColor(R.color.color_1f2336));
            }
        }
    }
}
