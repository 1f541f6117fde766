/*
 * Shows a two-column grid of photo albums for the couple relation id passed in the intent, loaded
 * through RankViewModel with the user's id and main location. A SmartRefreshLayout triggers
 * pull-to-refresh, which clears the list and resets to page 1, and load-more, which asks for the
 * next page. The LiveData observer fills the adapter, switches between the list and the empty
 * layout, and finishes the layout's refresh and load-more indicators. Tapping an album opens a web
 * page in LoveJourneyWebViewActivity. Its query carries the login token, relation id, user id,
 * album id and coordinates.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.module_lovejourney.adapter.PhotoAlbumListAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoAlbumListBean;
import com.jalnotro.helpservice.module_lovejourney.ui.photoalbum.OtherAlbumDetailActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class OtherPhotoAlbumActivity extends LJBaseActivity {
    private final String TAG = OtherAlbumDetailActivity.class.getSimpleName();

    @BindView(R.id.ll_photo_album_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.srl_other_couple_album)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_photo_album)
    RecyclerView recyclerView;


    private RankViewModel viewModel;

    private String coupleRelationId = "";
    /**
     * One-based page index. Load-more raises it, refresh resets it to 1, and a failed later page
     * lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Read once in initData as strings and reused for every list request. The album detail page
     * instead reads fresh double values from the location manager.
     */
    private String lat;
    private String lon;
    private String loginUserId;

    private PhotoAlbumListAdapter adapter;

    @Override
    public void initView() {
        setTitleText("相册");

        setImmersionBar(R.color.white,true);

        // Two albums per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PhotoAlbumListAdapter(this);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider=new DividerItemDecoration(this,DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(mResources.getDrawable(R.drawable.divider_white_10dp_v));
        recyclerView.addItemDecoration(divider);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no guard here. Load-more stops only after the observer calls
                // finishLoadMoreWithNoMoreData on a short or empty page.
                page++;
                viewModel.queryPhotoAlbumList(OtherPhotoAlbumActivity.this,loginUserId, coupleRelationId,lat,lon,page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the adapter and going back to page 1 makes the response rebuild the
                // list from the start. It also makes the observer re-decide whether the empty
                // layout should show.
                adapter.clearData();
                page = 1;
                viewModel.queryPhotoAlbumList(OtherPhotoAlbumActivity.this,loginUserId, coupleRelationId,lat,lon,page + "", pageSize + "");
            }
        });

        adapter.setItemClickListener(new PhotoAlbumListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String albumId) {
                toAlbumDetailPage(albumId);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        coupleRelationId = intent.getStringExtra("coupleRelationId");

        //获取rankViewModel
        viewModel = ViewModelProviders.of(this, new RankFactory()).get(RankViewModel.class);
        viewModel.getPhotoAlbumLiveData().observe(this, status -> {
            switch (status.getStatus()) {
                case COMPLETE:
                    closeDelayLoading();
                    if (status.getData() != null && status.getData().isSuccess()) {
                        List<PhotoAlbumListBean.DataListBean> list =  status.getData().getData().getDataList();

                        if(list.size() > 0){
                            adapter.setData(list);

                            // A page shorter than 10 items, for example 4, is the last one, so the
                            // layout is told there is no more data.
                            if(list.size() < pageSize){
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        // Only the first page decides between the empty layout and the list. Later
                        // pages leave the visibility as it is.
                        if(page == 1){
                            if(list.size() > 0){
                                layoutEmpty.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            }else{
                                layoutEmpty.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }

                        // Both indicators are finished whichever gesture started the request, so
                        // the one that is spinning stops.
                        smartRefreshLayout.finishLoadMore().finishRefresh();
                    }else{
                        // After a failed later page, page is lowered again, for example 3 to 2, so
                        // the next load-more asks for 3 once more.
                        if (page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishLoadMore().finishRefresh();
                        ToastMaster.toast(status.getMsg());
                    }
                    break;
                case START:
                    // The blocking loading dialog is shown only for page 1 requests, which are the
                    // initial load and refresh.
                    if (page == 1) {
                        showDelayLoading("", true);
                    }
                    break;
            }
        });

        // Location and user id must be set before this first request, because the load-more and
        // refresh handlers reuse the same fields.
        lat = LocationInfoManager.getInstance().getMainLocationArea().getLat();
        lon = LocationInfoManager.getInstance().getMainLocationArea().getLon();
        loginUserId = App.getLoginBean().getUserId();
        viewModel.queryPhotoAlbumList(OtherPhotoAlbumActivity.this,loginUserId, coupleRelationId,lat,lon,page + "", pageSize + "");
    }

    private void toAlbumDetailPage(String albumId) {
        LoginBean loginBean = App.getLoginBean();
        AreaBean mainLocationArea = LocationInfoManager.getInstance().getMainLocationArea();
        // The detail page takes its context only from the query string: token, relation id, user
        // id, album id, longitude and latitude.
        String url = "https://h5.app.example//lovejourney/#/phoalbumdetail?token="+loginBean.getToken()
                +"&coupleRelationId="+coupleRelationId
                +"&loginUserId="+loginBean.getUserId()
                +"&albumId="+albumId
                +"&lon="+mainLocationArea.getLonDouble()
                +"&lat="+mainLocationArea.getLatDouble();
        // log only the page address, the query carries the login token
        LogUtil.d(TAG, "-------url----=" + url.substring(0, url.indexOf('?')));
        Intent intent=new Intent(OtherPhotoAlbumActivity.this, LoveJourneyWebViewActivity.class);
        intent.putExtra("url", url);
        // Passed on to the web activity together with the URL.
        intent.putExtra("fromOtherCouple",true);
        startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_photo_album;
    }
}
