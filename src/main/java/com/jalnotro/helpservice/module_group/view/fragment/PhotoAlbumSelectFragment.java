/*
 * Shows a paged list of a group's photo albums so the user can pick one, with a "new album" row
 * always first. initData reads groupId and albumId from the intent and calls getData, which asks
 * the presenter for a page. The presenter answers through queryGroupAlbumList, which puts the
 * new-album row in front of page 1 and replaces the list, or appends later pages. Tapping a real
 * album posts it as a GroupDataSynEvent and closes the screen. The shared page counter is advanced
 * before load-more and rolled back when the request fails.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoAlbumSelectFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ListAdapter listAdapter;

    /**
     * Sent with every list request and handed to the new-album screen.
     */
    private String groupId = "";

    /**
     * Id of the album already chosen; the adapter shows the tick only on the row with this id.
     */
    private String albumId = "";

    /**
     * 1-based page number; load-more raises it before the request, and failures lower it again.
     */
    private int page = 1;
    private int pageSize = 20;


    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_select;
    }

    public void initUI() {


        // The back arrow closes the screen without posting a selection.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //给RecyclerView添加分割线
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);

        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the placeholder that queryGroupAlbumList inserts on page 1, so it opens
                // album creation instead of being selected.
                if (position == 0) {
                    newAlbum();
                } else {
                    // Subscribers receive the chosen RowsBean, and then the screen closes.
                    EventBus.getDefault().post(new GroupDataSynEvent(GroupDataSynEvent.Photo_Album_select, listAdapter.getItem(position)));
                    finish();
                }

            }
        });

        //刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised first so getData asks for the next page, for example page 2 after page 1.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list, placeholder included,
                // instead of appending to it.
                page = 1;
                getData();
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("选择相册");

        groupId = getIntent().getStringExtra("groupId");
        albumId = getIntent().getStringExtra("albumId");
        getData();
    }


    private void getData() {
        // Paging values are sent as strings, for example "1" and "20".
        getPresenter().queryGroupAlbumList(groupId, page + "", pageSize + "");
    }



    private void newAlbum(){
        // The groupId extra tells the creation screen which group the album belongs to.
        startActivity(getFragmentIntent(393510)
                .putExtra("groupId", groupId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        // A list-change event reloads from page 1 so the list is rebuilt rather than extended.
        if (event.key == GroupDataSynEvent.Photo_Album_get_list) {
            page = 1;
            getData();
        }
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> data) {
        if (data.isSuccess()) {
            GroupAlbumListBean albumList = data.getData();
            if (page == 1) {
                GroupAlbumListBean.RowsBean  temp = new GroupAlbumListBean.RowsBean();
                // The id "0" marks this row as the placeholder; the adapter and the click handler
                // rely on it.
                temp.setAlbumId("0");
                temp.setPhotoNum(0);
                temp.setTitle("新建相册");
                // The row is inserted into the response's own list before it reaches the adapter,
                // so it becomes position 0.
                albumList.rows.add(0,temp);

                listAdapter.setNewData(albumList.rows);
            } else
                listAdapter.addData(albumList.rows);
            // On page 1 this count includes the added row, so it is measured against one more
            // than pageSize: 19 server albums count as 20 and end loading.
            if (albumList.rows.size() < (page == 1 ? pageSize + 1 : pageSize)) {
                // On later pages the plain size counts: 12 rows is fewer than 20, so load-more
                // stops.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastMaster.toast(data.getMsg());
            // Lowering the page makes the next load-more ask for the same page again; page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
        }

        // Both indicators are stopped because the request may have come from either refresh or
        // load-more.
        mSmartRefreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    public void createGroupAlbum(ResponseData data) {

    }

    @Override
    public void uploadPhoto(ResponseData data) {

    }

    @Override
    public void queryUploadRecord(ResponseData data) {

    }

    @Override
    public void deleteBatchPhotos(ResponseData data) {

    }

    @Override
    public void editGroupAlbum(ResponseData data) {

    }

    @Override
    public void deleteGroupAlbum(ResponseData data) {

    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        // Same rollback as a failed response, so a network error does not skip a page.
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    public void onCompleted() {

    }


    /**
     * Binds one layout in two modes, chosen by whether the albumId is "0".
     */
    public class ListAdapter extends BaseQuickAdapter<GroupAlbumListBean.RowsBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_photo_album_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupAlbumListBean.RowsBean item) {
            ImageView ivFengmian = helper.getView(R.id.ivFengmian);
            LinearLayout llAdd = helper.getView(R.id.llAdd);

            // For the placeholder, the name, count and tick are hidden and the add layout replaces
            // the cover.
            if(item.getAlbumId().equals("0")){
                helper.setGone(R.id.tvName, false);
                helper.setGone(R.id.tvNum, false);
                helper.setGone(R.id.ivSelect, false);
                helper.setGone(R.id.tvNewAlbum, true);

                ivFengmian.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
            }else{
                helper.setGone(R.id.tvName, true);
                helper.setGone(R.id.tvNum, true);
                helper.setGone(R.id.tvNewAlbum, false);

                helper.setText(R.id.tvName, item.getTitle());
                // The photo count is shown followed by a unit suffix.
                helper.setText(R.id.tvNum, item.getPhotoNum()+"张");

                ivFengmian.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);

                //封面
                Glide.with(PhotoAlbumSelectFragment.this.context)
                        .load(item.getCoverPhoto())
                        .error(R.drawable.zhufu_bitmap)
                        .into(ivFengmian);


            }



            // Both branches set the tick because holders are reused; without the else branch, a
            // recycled row could keep a stale tick.
            if (item.getAlbumId().equals(albumId))
                helper.setGone(R.id.ivSelect, true);
            else
                helper.setGone(R.id.ivSelect, false);

        }
    }

}
