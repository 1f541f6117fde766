/*
 * Lists the photos of one album page by page, grouped under their dates, and returns the tapped
 * photo to the caller as the new cover. initView sets up the list, the adapter's click callback
 * and load-more paging. initData reads albumId, observes the photo list and requests page 1.
 * handleResponse merges each successful page into dateList and map, and the whole grouped set is
 * handed to the adapter again. A tap sets RESULT_OK with photoId and photoUrl and finishes, and
 * EditPhotoAlbumActivity reads these in onActivityResult.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.adapter.SelectAlbumCoverAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoListBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAlbumCoverActivity extends LJBaseActivity {

    private static final String TAG = "SelectAlbumCoverActivity";
    @BindView(R.id.rv_edit_album_cover)
    RecyclerView recyclerView;
    @BindView(R.id.srl_edit_album_cover)
    SmartRefreshLayout smartRefreshLayout;

    private LoveJourneyViewModel viewModel;
    private SelectAlbumCoverAdapter adapter;
    private String albumId;
    private String photoId;
    /**
     * Dates in first-seen order. Together with map, this is the adapter's whole data set; it grows
     * across pages and is never cleared here.
     */
    private List<String> dateList = new ArrayList<>();
    private Map<String, List<PhotoListBean.DataListBean>> map = new HashMap<>(); //用于设置照片标题和日期标题
    /**
     * Pages start at 1. pageSize also decides when loading stops, because a shorter page marks the
     * end.
     */
    private int pageSize = 15;
    private int page = 1;

    @Override
    public int layoutId() {
        return R.layout.activity_edit_album_cover;
    }

    @Override
    public void initView() {
        setTitleText("编辑封面");
        setImmersionBar(R.color.white,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAlbumCoverAdapter(this);
        adapter.setChildItemClickListener(new SelectAlbumCoverAdapter.OnChildItemClickListener() {
            @Override
            public void onClick(String photoId,String photoUrl) {
                LogUtil.d(TAG, "---onClick---photoId----="+photoId);
                // The caller reads only the photoId and photoUrl extras. The result travels back
                // through setResult, not by starting a new screen.
                Intent intent = new Intent(SelectAlbumCoverActivity.this,EditPhotoAlbumActivity.class);
                intent.putExtra("photoId",photoId);
                intent.putExtra("photoUrl",photoUrl);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request so the next page is asked for; a failed
                // response steps it back.
                page++;
                viewModel.queryPhotoList(SelectAlbumCoverActivity.this, App.getLoginBean().getUserId(), albumId,page+"",pageSize+"","");
            }
        });
    }

    @Override
    public void initData() {
        albumId = getIntent().getStringExtra("albumId");
        viewModel = ViewModelProviders.of(this, new LoveJourneyFactory()).get(LoveJourneyViewModel.class);
        viewModel.getPhotoListLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    PhotoListBean photoListBean = status.getData().getData();
                    // An empty page means nothing is left, so load-more is disabled.
                    if(photoListBean.getDataList().size()>0){
                        handleResponse(photoListBean.getDataList());

                        // A short page also ends paging: 10 items with pageSize 15 marks no more
                        // data, while exactly 15 leaves load-more on.
                        if(photoListBean.getDataList().size()<pageSize){
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else{
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    smartRefreshLayout.finishLoadMore().finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore. A failed page 3 returns page to 2, so
                    // the next pull asks for 3 again; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishLoadMore(false);
                    ToastMaster.toast(status.getMsg());
                }
            }
        });
        // The initial load asks for page 1 with the same arguments that load-more uses.
        viewModel.queryPhotoList(this, App.getLoginBean().getUserId(), albumId,page+"",pageSize+"","");
    }

    /**
     * 照片数据重组
     * @param photoList
     */
    private void handleResponse(List<PhotoListBean.DataListBean> photoList){
        // Photos are grouped by getDate(). A new date is appended to dateList with a fresh list,
        // and a known date gets the photo added to its existing list.
        if(photoList!=null&&photoList.size()>0){
            for(int i = 0; i < photoList.size(); i++){
                PhotoListBean.DataListBean dataListBean = photoList.get(i);
                String date = dataListBean.getDate();
                // For example, page 1 with A and B on d1 and C on d2 gives dateList [d1, d2] and
                // d1 -> [A, B]. A later page with D on d2 extends d2 to [C, D] rather than adding
                // a second d2.
                if(!dateList.contains(date)){
                    dateList.add(date);
                    List<PhotoListBean.DataListBean> dataList = new ArrayList<>();
                    dataList.add(dataListBean);
                    map.put(date,dataList);
                }else{
                    map.get(date).add(dataListBean);
                }

            }
            LogUtil.d(TAG,"----数据处理后----dateList--="+dateList);
            // This loop only logs the grouped result.
            for(int i = 0;i<dateList.size();i++){
                String dateData = dateList.get(i);
                LogUtil.d(TAG,"----数据处理后---"+dateData+"--------------=");
                List<PhotoListBean.DataListBean> dataList = map.get(dateList.get(i));
                for(int j = 0;j<dataList.size();j++){
                    LogUtil.d(TAG,"-------照片地址-----------=" + dataList.get(j).getOrigUrl());
                }
            }
            // The full accumulated data is passed each time, not just the new page.
            adapter.setData(dateList,map);
        }
    }

}
