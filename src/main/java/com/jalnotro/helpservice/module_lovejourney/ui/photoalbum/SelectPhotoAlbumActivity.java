/*
 * Shows a paged list of photo albums for a couple relation and hands the album the user picks back
 * to the caller through setResult. initData reads the couple relation id and preselected album id
 * from the launching intent, observes the view model's album LiveData, reads location and login
 * user id, requests the first page and registers with EventBus, which onDestroy undoes.
 * Pull-to-refresh and load-more both adjust the shared page counter and call the same
 * queryPhotoAlbumList, so one observer handles every response and stops the loading indicators.
 * Tapping the add icon opens album creation, and EventBus events can also close this screen, with
 * or without a result.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_lovejourney.adapter.SelectPhotoAlbumAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.CreateAlbumBean;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoAlbumListBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.ui.CreatePhotoAlbumActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.UploadPhotoActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankViewModel;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择相册
 */

public class SelectPhotoAlbumActivity extends LJBaseActivity {

    @BindView(R.id.iv_select_photo_album_add)
    ImageView ivAdd;
    @BindView(R.id.srl_select_album)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_select_photo_album)
    RecyclerView recyclerView;

    private SelectPhotoAlbumAdapter adapter;
    private RankViewModel     viewModel;

    /**
     * Overwritten in initData by getStringExtra, which yields null when the launching intent lacks
     * the extra.
     */
    private String coupleRelationId = "";// 情侣关系id
    /**
     * Passed alongside every page to adapter.setData.
     */
    private String selectAlbumId = "";// 选择相册id
    /**
     * One-based page index sent as a string; incremented before a load-more request and stepped
     * back by the observer if that request fails.
     */
    private int    page  = 1;
    /**
     * Also the end-of-list test: a page returning fewer than 10 items is treated as the last one.
     */
    private int    pageSize = 10;
    /**
     * Filled in initData before the first query and reused unchanged by every refresh and
     * load-more request.
     */
    private String lat          = "";
    private String lon          = "";
    private String loginUserId     = "";

    private static final String TAG = "SelectPhotoAlbumActivity";
    @Override
    public int layoutId() {
        return R.layout.activity_select_photo_album;
    }

    public SelectPhotoAlbumActivity() {
    }

    @Override
    public void initView() {
        setTitleText("选择相册");
        setImmersionBar(R.color.white, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectPhotoAlbumAdapter(this);
        recyclerView.setAdapter(adapter);
        // The intent only carries the picked album back to the caller's result; it is never
        // started, so the UploadPhotoActivity target has no effect here.
        adapter.setItemClickListener(new SelectPhotoAlbumAdapter.OnItemClickListener() {
            @Override
            public void onClick(String albumId, String albumTitle, String albumCoverUrl, String controlType, String controlUsers) {
                Intent intent = new Intent(SelectPhotoAlbumActivity.this, UploadPhotoActivity.class);
                intent.putExtra("albumId", albumId);
                intent.putExtra("albumTitle", albumTitle);
                LogUtil.d(TAG,"----albumId----2-"+albumTitle);
                intent.putExtra("albumCoverUrl", albumCoverUrl);
                intent.putExtra("controlType", controlType);
                intent.putExtra("controlUsers", controlUsers);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the observer can roll it back on failure; for
                // example page 2 becomes 3, and a failed load returns it to 2.
                page ++;
                viewModel.queryPhotoAlbumList(SelectPhotoAlbumActivity.this, loginUserId, coupleRelationId, lat, lon, page+"", pageSize+"");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing the adapter makes the refreshed results replace
                // the old list instead of being added after it.
                page = 1;
                adapter.clearData();
                viewModel.queryPhotoAlbumList(SelectPhotoAlbumActivity.this, loginUserId, coupleRelationId, lat, lon, page+"", pageSize+"");
            }
        });
    }

    @OnClick({R.id.iv_select_photo_album_add})
    public void onClick(View v){
        switch (v.getId()){
            // Started without requesting a result, so this screen stays open underneath.
            case R.id.iv_select_photo_album_add:
                Intent intent = new Intent(this, CreatePhotoAlbumActivity.class);
                intent.putExtra("fromUploadPhoto", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        coupleRelationId = getIntent().getStringExtra("coupleRelationId");
        selectAlbumId = getIntent().getStringExtra("albumId");
        LogUtil.d(TAG,"---coupleRelationId---="+coupleRelationId);
        viewModel = ViewModelProviders.of(this, new RankFactory()).get(RankViewModel.class);
        // Only COMPLETE statuses are acted on. On success a non-empty list goes to the adapter,
        // and an empty list or one shorter than pageSize (say 7 of 10) disables further load-more.
        // On failure the server message is toasted and page is stepped back unless it is 1, so the
        // next load-more asks for the same page again.
        viewModel.getPhotoAlbumLiveData().observe(this, status -> {
            // 加载photo album
            if(status.getStatus() == RequestStatus.Status.COMPLETE){
                if(status.getData() != null && status.getData().isSuccess()){
                    List<PhotoAlbumListBean.DataListBean> photoAlbumList = status.getData().getData().getDataList();
                    if(photoAlbumList.size() > 0){
                        adapter.setData(photoAlbumList, selectAlbumId);
                        if(photoAlbumList.size() < pageSize){
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Both indicators are stopped because the observer cannot tell whether a
                    // refresh or a load-more produced this response.
                    smartRefreshLayout.finishLoadMore().finishRefresh();
                }else {
                    ToastMaster.toast( status.getMsg());
                    if(page > 1){
                        page --;
                    }
                    smartRefreshLayout.finishLoadMore().finishRefresh();
                }
            }
        });

        // Location and user id must be read before the query below, which sends them.
        lat = LocationInfoManager.getInstance().getMainLocationArea().getLat();
        lon = LocationInfoManager.getInstance().getMainLocationArea().getLon();
        loginUserId = App.getLoginBean().getUserId();

        viewModel.queryPhotoAlbumList(this, loginUserId, coupleRelationId, lat, lon, page+"", pageSize+"");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

    }

    // 新建相册/删除相册 的时候关闭这个界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSyncEvent(DataSynEvent<String> event) {
        // Both the key and the payload must match; finish() sets no result here, so the caller
        // gets whatever result was set earlier or RESULT_CANCELED.
        if (event.key == 4001 && "create_album_from_list".equals(event.data)) {
            LogUtil.d(TAG,"-----------新建或删除相册------");
            finish();
        }

    }

    /**
     * Type arguments are erased, so EventBus delivers every DataSynEvent to both subscribers; only
     * the key check tells them apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAlbumSyncEvent(DataSynEvent<CreateAlbumBean> event) {
        // Returns the new album's id and name under the same keys as an item click, without the
        // cover URL and control fields.
        if (event.key == 40011) {
            LogUtil.d(TAG,"---收到创建相册完成事件--------name="+event.data.getName()+"  albumId="+event.data.getAlbumId());
            Intent intent = new Intent(this, UploadPhotoActivity.class);
            intent.putExtra("albumId", event.data.getAlbumId());
            intent.putExtra("albumTitle", event.data.getName());
            setResult(RESULT_OK,intent);
            finish();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
