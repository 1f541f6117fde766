/*
 * Lets the user pick photos from one group album and delete them in a single batch. initData reads
 * groupId, albumId and the group details from the intent, then getData asks the presenter for the
 * album, and the queryGroupAlbum callback fills the adapter. Each image tap runs cheakData, which
 * sets isCheak and recolours the delete bar. A tap on that bar runs deletePhoto, which gathers the
 * selected photo ids, checks the role needed for other users' photos and calls the presenter. On a
 * successful delete the album is reloaded and a GroupDataSynEvent is posted so other screens can
 * refresh.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.imp.OnClickImageListener;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.view.adapter.AlbumDetailsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoAlbumDeleteFragment extends BaseFragment<PhotoAlbumView, PhotoAlbumPresenter> implements PhotoAlbumView {
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.llDelete)
    LinearLayout llDelete;

    private AlbumDetailsAdapter albumDetailsAdapter;

    private String groupId;
    private String albumId;
    private GroupAlbumBean groupAlbumBean;
    /**
     * Rebuilt on every delete attempt as the selected ids joined by commas, each followed by a
     * comma.
     */
    private String photoIds = "";
    /**
     * Sent as strings; a single page of up to 5000 rows is requested, so the whole album is loaded
     * at once and no further pages are fetched.
     */
    private String page = "1";
    private String pageSize = "5000";
    GroupDetailsBean groupBaseBean;//群基本信息
    /**
     * True when at least one image is selected; only cheakData sets it, and deletePhoto does
     * nothing while it is false.
     */
    boolean isCheak = false;
    private int ivPhotoWidth;
    /**
     * Set by deletePhoto when any selected photo was uploaded by a user other than the logged-in
     * one.
     */
    boolean isCheakOther = false;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_delete;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe((v) -> finish());

        RxView.clicks(llDelete)
                .subscribe((v) -> deletePhoto());

        // Three images per row after 45dp of margins, e.g. a 1080px screen at density 3 gives
        // (1080 - 135) / 3 = 315px.
        ivPhotoWidth = (ScreenUtils.INSTANCE.getScreenWidth() -
                ScreenUtils.INSTANCE.dip2px(45)) / 3;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15), 0, 0, getResources().getColor(R.color.window_background)));
        mRecyclerView.setHasFixedSize(true);
        // The listener ignores position, row and column and rescans every selection flag, so the
        // delete bar always matches the adapter's current state.
        albumDetailsAdapter = new AlbumDetailsAdapter(context, ivPhotoWidth, false, new OnClickImageListener() {
            @Override
            public void onClickImage(int position, int row, int column) {
                cheakData();
            }
        });
        mRecyclerView.setAdapter(albumDetailsAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("选择照片");
        groupId = getIntent().getStringExtra("groupId");
        albumId = getIntent().getStringExtra("albumId");
        groupBaseBean = (GroupDetailsBean) getIntent().getSerializableExtra("groupBaseBean");
        getData();
    }

    /**
     * Walks rows, then users, then each user's isSelect flags. Index j in isSelect lines up with
     * index j in that user's photos, which deletePhoto relies on. The bar turns color_FC5716 when
     * something is selected and color_F9D9CC when nothing is.
     */
    public void cheakData() {
        isCheak = false;
        List<GroupAlbumBean.RowsBean> data = albumDetailsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            for (int k = 0; k < data.get(i).users.size(); k++) {
                for (int j = 0; j < data.get(i).users.get(k).isSelect.size(); j++) {
                    if (data.get(i).users.get(k).isSelect.get(j)) {
                        isCheak = true;
                        break;
                    }
                }
            }
        }
        if (isCheak) {
            llDelete.setBackgroundColor(context.getResources().getColor(R.color.color_FC5716));
        } else {
            llDelete.setBackgroundColor(context.getResources().getColor(R.color.color_F9D9CC));
        }
    }

    private void getData() {
        showDelayLoading("正在加载...", true);
        getPresenter().queryGroupAlbum(App.getLoginBean().getUserId(), groupId, albumId, page, pageSize);
    }

    private void deletePhoto() {
        // Uses the isCheak value from the last cheakData run, so the bar does nothing until an
        // image has been tapped.
        if (!isCheak) {
            return;
        }
        // Reset before rescanning so ids and the other-user flag from an earlier attempt are not
        // carried over.
        photoIds = "";
        isCheakOther = false;
        List<GroupAlbumBean.RowsBean> data = albumDetailsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            for (int k = 0; k < data.get(i).users.size(); k++) {
                for (int j = 0; j < data.get(i).users.get(k).isSelect.size(); j++) {
                    if (data.get(i).users.get(k).isSelect.get(j)) {
                        // Example: if photos 12 and 34 are selected, photoIds becomes "12,34,".
                        photoIds += data.get(i).users.get(k).photos.get(j).photoId + ",";
                        if (!data.get(i).users.get(k).userId.equals(App.getLoginBean().getUserId())) {
                            isCheakOther = true;
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(photoIds)) {
            ToastMaster.toast("请选择相片");
            return;
        }
        // Deleting only your own photos needs no role. If any selected photo belongs to someone
        // else, the request goes ahead only when groupBaseBean is present and groupRole is "2" or
        // "3"; otherwise a toast is shown and nothing is sent.
        if (isCheakOther) {
            if (groupBaseBean != null && !TextUtils.isEmpty(groupBaseBean.groupRole) && (groupBaseBean.groupRole.equals("2") || groupBaseBean.groupRole.equals("3"))) {
            } else {
                ToastMaster.toast("您无权限删除他人上传的照片");
                return;
            }
        }
        showDelayLoading("正在删除...", true);
        getPresenter().deleteBatchPhotos(App.getLoginBean().getUserId(), groupId, photoIds);
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Closes the loading dialog opened by getData or deletePhoto, so a failed request does not
     * leave it showing.
     */
    @Override
    public void onError(Throwable throwable) {
        closeDelayLoading();
    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> responseData) {
        // On failure the adapter keeps its previous rows. The loading dialog is closed in either
        // case.
        if (responseData.isSuccess()) {
            groupAlbumBean = responseData.getData();
            albumDetailsAdapter.setNewData(groupAlbumBean.rows);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
        closeDelayLoading();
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
        // Closed first because getData opens a new loading dialog for the reload. The posted
        // Photo_Album_get_list key is the one PhotoAlbumDetailsFragment reacts to by reloading its
        // record.
        closeDelayLoading();
        if (responseData.isSuccess()) {
            getData();
            EventBus.getDefault().post(new GroupDataSynEvent<String>(GroupDataSynEvent.Photo_Album_get_list, "删除相片"));
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void uploadPhoto(ResponseData responseData) {

    }

    @Override
    public void queryUploadRecord(ResponseData responseData) {

    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> responseData) {

    }
}
