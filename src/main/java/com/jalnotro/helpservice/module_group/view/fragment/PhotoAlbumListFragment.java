/*
 * Shows a group's albums in a two-column paged grid whose first cell is a synthetic entry that
 * opens album creation. initData reads groupId and requests page 1. Pull-to-refresh, load-more and
 * GroupDataSynEvent reloads all go through getData using the shared page counter. The presenter
 * answers in queryGroupAlbumList or onError, and both roll page back when a later page fails.
 * ListAdapter draws each cell square at ivPhotoWidth and recognises the placeholder by its albumId
 * of "0".
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description  :群相册列表
 */
public class PhotoAlbumListFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvToNew)
    BtnTextView tvToNew;

    /**
     * 群id
     */
    private String groupId = "";
    private ListAdapter listAdapter;
    /**
     * Side length in pixels of each cell's square top area; set in initData before the first
     * request and read in ListAdapter.convert.
     */
    private int ivPhotoWidth;

    /**
     * One-based number of the last requested page. Load-more raises it before asking, and a
     * failure lowers it again, so the next load-more retries the same page.
     */
    private int page = 1;
    /**
     * Rows requested per page; also the threshold for deciding that no further pages exist.
     */
    private int pageSize = 20;


    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(o -> finish());
        RxView.clicks(tvRight).subscribe(o -> startActivity(getFragmentIntent(393523).putExtra("groupId", groupId)));
        RxView.clicks(tvToNew).subscribe(o -> newAlbum());

        // Two columns; the cell size itself comes from ivPhotoWidth in convert.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new PhotoAlbumListFragment.ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 holds the placeholder added with page 1, so it opens album creation.
                // Any other position opens that album with its id, title and photo count.
                if (position == 0){
                    newAlbum();
                } else {
                    startActivity(getFragmentIntent(393513).putExtra("groupId", groupId).putExtra("albumId", listAdapter.getItem(position).albumId).putExtra("title", listAdapter.getItem(position).title).putExtra("photoNum",listAdapter.getItem(position).photoNum));
                }

            }
        });


        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; queryGroupAlbumList or onError lowers
                // it again if the request fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, whose answer replaces the list instead of
                // appending to it.
                page = 1;
                getData();
            }
        });
    }


    @Override
    public void initData() {
        tvTitle.setText("群相册");
        tvRight.setText("上传");
        tvRight.setVisibility(View.VISIBLE);
        tvToNew.setSelected(true);

        groupId = getIntent().getStringExtra("groupId");
        // Example: on a 1080 px screen at density 3, 45 dp is 135 px, so each cell is (1080 - 135)
        // / 2 = 472 px after integer division.
        ivPhotoWidth = (ScreenUtils.INSTANCE.getScreenWidth() - ScreenUtils.INSTANCE.dip2px(45)) / 2;
        getData();
    }

    private void getData() {
        // page and pageSize are sent to the presenter as strings.
        getPresenter().queryGroupAlbumList(groupId, page + "", pageSize + "");
    }


    private void newAlbum() {
        startActivity(getFragmentIntent(393510).putExtra("groupId", groupId));
    }

    /**
     * Runs on the main thread. The edit screen posts Photo_Album_get_list after a successful save
     * or delete, and any other key is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        switch (event.key) {
            case GroupDataSynEvent.Photo_Album_get_list:
                // Going back to page 1 makes the answer replace the grid rather than be appended.
                page = 1;
                getData();
                break;
        }
    }


    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_list;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void createGroupAlbum(ResponseData responseData) {

    }

    @Override
    public void editGroupAlbum(ResponseData responseData) {

    }

    @Override
    public void deleteGroupAlbum(ResponseData responseData) {

    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> responseData) {

    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> responseData) {
        if (responseData.isSuccess()) {
            GroupAlbumListBean data = responseData.getData();
            // Page 1 gets the placeholder inserted at index 0 before it replaces the adapter data;
            // later pages are appended as received.
            if (page == 1) {
                GroupAlbumListBean.RowsBean newAlbum = new GroupAlbumListBean.RowsBean();
                newAlbum.albumId = "0";
                newAlbum.photoNum = 0;
                newAlbum.title = "新建相册";
                data.rows.add(0, newAlbum);
                listAdapter.setNewData(data.rows);
            } else {
                listAdapter.addData(data.rows);
            }
            // The page-1 list carries one extra row, so its threshold is pageSize + 1. For
            // example, 20 server rows give 21, which is not below 21, so load-more stays on; 15
            // rows give 16 and end paging. Later pages use the plain count, so 12 < 20 ends it.
            if (data.rows.size() < (page == 1 ? pageSize + 1 : pageSize)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastMaster.toast(responseData.getMsg());
            // A failed page is given back so the next load-more asks for it again; page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
        }
        // Stops whichever indicator is running, whether the answer came from a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh().finishLoadMore();

        // Fewer than two items means nothing beyond the placeholder, or an empty adapter after a
        // failed first load, so the empty view is shown.
        if (listAdapter.getItemCount() < 2) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPhoto(ResponseData responseData) {

    }

    @Override
    public void deleteBatchPhotos(ResponseData responseData) {

    }

    @Override
    public void queryUploadRecord(ResponseData responseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Same rollback as a failed response, so the next load-more retries that page; the
        // indicators are stopped but no message is shown.
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishRefresh().finishLoadMore();
    }

    /**
     * 相册列表适配器，albumId 为 "0" 的项是新建相册入口
     */
    public class ListAdapter extends BaseQuickAdapter<GroupAlbumListBean.RowsBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_photo_album_list);
        }


        @Override
        protected void convert(BaseViewHolder helper, GroupAlbumListBean.RowsBean item) {
            // Resizes rlTop's existing layout params to an ivPhotoWidth square on every bind; the
            // cast requires rlTop to sit inside a LinearLayout.
            LinearLayout.LayoutParams relParams = (LinearLayout.LayoutParams) ((RelativeLayout) helper.getView(R.id.rlTop)).getLayoutParams();
            relParams.width = ivPhotoWidth;
            relParams.height = ivPhotoWidth;

            // The placeholder shows only the new-album block. setGone(id, true) makes a view
            // visible, and false hides it with GONE.
            if (item.albumId.equals("0")){
                helper.setGone(R.id.llBottom, false);
                helper.setGone(R.id.rlNoPhoto, false);
                helper.setGone(R.id.ivFengmian, false);
                helper.setGone(R.id.llNewAlbum, true);
            } else {
                helper.setGone(R.id.llBottom, true);
                // An album with no photos shows the empty-cover block instead of loading an image.
                if (item.photoNum == 0){
                    helper.setGone(R.id.rlNoPhoto, true);
                    helper.setGone(R.id.ivFengmian, false);
                    helper.setGone(R.id.llNewAlbum, false);
                } else {
                    helper.setGone(R.id.rlNoPhoto, false);
                    helper.setGone(R.id.ivFengmian, true);
                    helper.setGone(R.id.llNewAlbum, false);
                    ImageView ivFengmian = helper.getView(R.id.ivFengmian);
                    // The cover is center-cropped with corners rounded by GlideRoundTransform at
                    // 3, and the error drawable replaces it if loading fails.
                    Glide.with(context).load(item.coverPhoto).centerCrop().bitmapTransform(new GlideRoundTransform(App.getInstance(), 3)).error(R.drawable.zhufu_bitmap).into(ivFengmian);
                }
                // Name and count are filled only for real albums, for example photoNum 8 shows 8张.
                helper.setText(R.id.tvName, item.title);
                helper.setText(R.id.tvNum, item.photoNum + "张");
            }
        }

    }
}
