/*
 * Shows one photo upload record: the uploader's round avatar, name and photo count, the upload
 * time, and the photos in a three-column grid. initData reads groupId and recordId from the
 * intent, and getData asks the presenter for the record. queryUploadRecord fills the header and
 * adapter and keeps the record in uploadRecordBean. Tapping a photo opens ContentActivity with the
 * record's full photo list and the tapped position. An event with key Photo_Album_get_list, such
 * as the one posted after a batch delete, reloads the record.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.bean.UploadRecordBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.view.adapter.AlbumDetailsImageAdapter;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoAlbumDetailsFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.ivHeat)
    ImageView ivHeat;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private String groupId;
    private String recordId;
    private AlbumDetailsImageAdapter albumDetailsImageAdapter;
    private UploadRecordBean uploadRecordBean;
    private int ivPhotoWidth;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_details;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe((v) -> finish());

        // Opens the screen chosen by this fragment key and passes the current groupId.
        RxView.clicks(tvRight)
                .subscribe((v) -> startActivity(getFragmentIntent(393509).putExtra("groupId", groupId)));

        // Three columns after 15dp in total, e.g. a 1080px screen at density 3 gives (1080 - 45) /
        // 3 = 345px.
        ivPhotoWidth = (ScreenUtils.INSTANCE.getScreenWidth() -
                ScreenUtils.INSTANCE.dip2px(15)) / 3;
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 5), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        albumDetailsImageAdapter = new AlbumDetailsImageAdapter(context, ivPhotoWidth, new ArrayList<>());
        mRecyclerView.setAdapter(albumDetailsImageAdapter);
        // Needs uploadRecordBean, which queryUploadRecord sets. position indexes the same photos
        // list the adapter shows, so imgPos points at the tapped image inside "item".
        albumDetailsImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ContentActivity.class);
                // key_fragment picks the screen ContentActivity shows; the remaining extras
                // describe the record the photos belong to.
                intent.putExtra("key_fragment", 393521);
                intent.putExtra("item", (Serializable) uploadRecordBean.photos);//原图列表
                intent.putExtra("groupId", groupId);
                intent.putExtra("imgPos", position);
                intent.putExtra("albumId", uploadRecordBean.albumId);
                intent.putExtra("title", uploadRecordBean.description);
                intent.putExtra("time", uploadRecordBean.uploadDt);
                intent.putExtra("createUserId", uploadRecordBean.createUserId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
        recordId = getIntent().getStringExtra("recordId");
        tvRight.setText("群相册");
        tvRight.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Delivered on the main thread, so the reload and the later view updates run on the UI thread.
     * Keys other than Photo_Album_get_list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        switch (event.key) {
            case GroupDataSynEvent.Photo_Album_get_list:
                getData();
                break;
        }
    }

    /**
     * No loading dialog is shown here. The result arrives in queryUploadRecord.
     */
    private void getData() {
        getPresenter().queryUploadRecord(recordId);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> responseData) {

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
    public void deleteBatchPhotos(ResponseData responseData) {

    }

    @Override
    public void uploadPhoto(ResponseData responseData) {

    }

    @Override
    public void queryUploadRecord(ResponseData responseData) {
        // ResponseData is raw here, so on success the data is cast to UploadRecordBean. On failure
        // the views keep whatever they showed before.
        if (responseData.isSuccess()) {
            uploadRecordBean = (UploadRecordBean) responseData.getData();
            tvTitle.setText(uploadRecordBean.title);
            tvTime.setText(uploadRecordBean.uploadDt);
            // Joins the uploader's group alias, a fixed text and the photo count into one line.
            tvName.setText(uploadRecordBean.groupAlias + " 上传了" + uploadRecordBean.num + "张照片");
            // The avatar is cropped to a circle; if loading fails, zhufu_bitmap is shown instead.
            Glide.with(context).load(uploadRecordBean.headImg).bitmapTransform(new CropCircleTransformation(context)).error(R.drawable.zhufu_bitmap).into(ivHeat);
            albumDetailsImageAdapter.setNewData(uploadRecordBean.photos);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> responseData) {

    }
}
