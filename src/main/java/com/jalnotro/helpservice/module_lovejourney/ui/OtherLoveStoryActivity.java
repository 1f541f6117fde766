/*
 * Shows a horizontally scrolling, paged list of love-story items for the couple relation id passed
 * in the launching intent, loaded through RankViewModel. initData reads the ids, gets the view
 * model, observes its love-story LiveData and requests page 1. initView puts a LoadMoreWrapper
 * around the adapter and adds a scroll listener that asks for each following page. The fields
 * page, pageSize and hasNextPage are shared by the scroll listener and the observer. The observer
 * turns hasNextPage off after a short or empty page and moves page back after a failed request.
 * The scroll listener uses the viewModel that initData assigns.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.adapter.LoveStoryAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.EndlessRecyclerOnScrollListener;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.base.LoadMoreWrapper;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveStoryBean;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class OtherLoveStoryActivity extends LJBaseActivity {
    @BindView(R.id.ll_love_story_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.rv_love_story)
    RecyclerView recyclerView;
    private LoveStoryAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private RankViewModel viewModel;

    /**
     * Replaced in initData by the "coupleRelationId" intent extra, which is null if the extra is
     * absent.
     */
    private String coupleRelationId = "";
    private String userId;
    /**
     * One-based page index. The scroll listener raises it before each request, and the observer
     * lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * A response with fewer than this many items counts as the last page. For example, 7 items end
     * paging and 10 items allow another request.
     */
    private int pageSize = 10;
    /**
     * Gates onLoadMore. Only the observer changes it, and only to false, so paging stays stopped
     * for the rest of this activity.
     */
    private boolean hasNextPage = true;
    @Override
    public void initView() {
        setTitleText("恋爱小事");

        setImmersionBar(R.color.white,true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The horizontal orientation is why the divider below is also built as HORIZONTAL.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider=new DividerItemDecoration(this,DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(mResources.getDrawable(R.drawable.divider_white_15dp_h));
        recyclerView.addItemDecoration(divider);

        adapter = new LoveStoryAdapter(this);//设置adapter
        // The wrapper, not the bare adapter, is set on the RecyclerView so that the load states
        // set through it can show.
        loadMoreWrapper = new LoadMoreWrapper(adapter);//LoadMoreWrapper
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The LOADING state is set just before the next page is requested.
                if (hasNextPage) {
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                    // The page number is raised before the request so that the request asks for
                    // the next page, for example 1 becomes 2. The failure branch in the observer
                    // undoes this.
                    page++;
                    viewModel.queryLoveStoryList(OtherLoveStoryActivity.this,userId, coupleRelationId,page + "", pageSize + "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Kept in a field for the scroll listener's requests. The first request reads the login
        // bean again.
        userId= App.getLoginBean().getUserId();;
        Intent intent = getIntent();
        coupleRelationId = intent.getStringExtra("coupleRelationId");
        //获取rankViewModel
        viewModel = ViewModelProviders.of(this, new RankFactory()).get(RankViewModel.class);
        viewModel.getLoveStoryLiveData().observe(this, status -> {
            switch (status.getStatus()) {
                case COMPLETE:
                    closeDelayLoading();
                    // A result counts as success only when its data is non-null and reports
                    // isSuccess. Everything else goes to the failure branch.
                    if (status.getData() != null && status.getData().isSuccess()) {
                        List<LoveStoryBean.DataListBean> list=status.getData().getData().getDataList();
                        if(list!=null&&list.size()>0){
                            adapter.setData(list);
                            // A full page of 10 leaves loading open. A shorter page, such as 4
                            // items, marks the end and disables further requests.
                            if (list.size() < pageSize) {
                                hasNextPage = false;
                                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                            } else {
                                loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                            }
                        }else{
                            // An empty first page swaps the list for the empty layout. An empty
                            // later page only ends paging and keeps the items already shown.
                            if(page == 1){
                                recyclerView.setVisibility(View.GONE);
                                layoutEmpty.setVisibility(View.VISIBLE);
                            }
                            hasNextPage = false;
                            loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_END);
                        }
                    }else{
                        ToastMaster.toast(status.getMsg());
                        // On failure the page is moved back, for example 3 to 2, so the next
                        // scroll asks for page 3 again. Page 1 stays 1, and hasNextPage is left as
                        // it was so retries stay possible.
                        if (page > 1) {
                            page--;
                        }
                        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
                    }
                    break;
                // The blocking loading dialog is shown only for the first page. Later pages rely
                // on the wrapper's LOADING footer.
                case START:
                    if (page == 1) {
                        showDelayLoading("", true);
                    }
                    break;
            }
        });
        // The first request uses page 1, since page has not been changed yet.
        viewModel.queryLoveStoryList(OtherLoveStoryActivity.this,App.getLoginBean().getUserId(), coupleRelationId, page + "", pageSize + "");
    }


    @Override
    public int layoutId() {
        return R.layout.activity_love_story;
    }
}
