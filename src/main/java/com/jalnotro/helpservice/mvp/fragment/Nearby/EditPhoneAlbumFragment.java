/*
 * Lets the user edit their profile album. The images list is the single model of the album, and
 * the adapter is handed a new copy of it after every change. Each picked photo is uploaded through
 * the presenter, and the uploading counter goes up per upload. The counter goes down in
 * uploadImageSuccess and in onError, and save is refused until it is back at zero. Saving strips
 * the add tile and sends the remaining paths with the user id, and updateAlbumImgSuccess closes
 * the screen when the server accepts them.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.dynamic.EditPhoneAlbumBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.mvp.adapter.Nearby.EditPhoneAlbumAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.EditPhoneAlbumPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditPhoneAlbumView;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 编辑相册: the photos of the own profile album (the "informationBean" extra) in a grid ending in
 * an add tile ("end"). Picked photos are uploaded at once and their server paths put before the
 * add tile; tapping a photo offers to delete it. 保存 sends the paths, comma-joined, as albumImg.
 */
public class EditPhoneAlbumFragment extends BaseFragment<IEditPhoneAlbumView, EditPhoneAlbumPresenter> implements IEditPhoneAlbumView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    /**
     * Most photos one pick may add.
     */
    private static final int MAX_PICK = 9;
    /**
     * Item value that marks the add tile; both the click handler and the save step compare items
     * against it.
     */
    private static final String ADD_TILE = "end";

    private EditPhoneAlbumAdapter adapter;
    /**
     * The album as shown: server paths, then ADD_TILE last.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Uploads still running; saving waits until none is.
     */
    private int uploading;

    /**
     * The arguments are empty; the album itself is read from the hosting activity's intent in
     * initData.
     */
    public static EditPhoneAlbumFragment newInstance() {
        Bundle bundle = new Bundle();
        EditPhoneAlbumFragment fragment = new EditPhoneAlbumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_phone_album;
    }

    @Override
    public EditPhoneAlbumPresenter createPresenter() {
        return new EditPhoneAlbumPresenter(getApp());
    }

    @Override
    public void initUI() {
        tvTitle.setText("编辑相册");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        imgRight.setVisibility(View.GONE);
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        // Three cells per row.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new EditPhoneAlbumAdapter();
        rvRecyclerView.setAdapter(adapter);
        // A position with no item returns null, and that case does nothing.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            String item = adapter.getItem(position);
            if (ADD_TILE.equals(item)) {
                pickPhotos();
            } else if (item != null) {
                NearbyBottonMoreDialog dialog = new NearbyBottonMoreDialog();
                // Hides options 1 to 3, so only option 4 (delete) is offered, and the listener
                // acts only on 4.
                dialog.setGoneText(1);
                dialog.setGoneText(2);
                dialog.setGoneText(3);
                dialog.setText4("删除该照片");
                dialog.show(getFragmentManager(), dialog.getTag());
                dialog.setOnItemListener(val -> {
                    if (val == 4) {
                        // remove(Object) drops only the first equal path, so for a duplicate path
                        // only one copy goes.
                        images.remove(item);
                        adapter.setNewData(new ArrayList<>(images));
                    }
                });
            }
        });

        // Further taps within one second of the first are dropped.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (App.getLoginBean() == null) {
                startLogin();
                return;
            }
            if (uploading > 0) {
                ToastMaster.toast("图片上传中，请稍候");
                return;
            }
            List<String> album = new ArrayList<>(images);
            // For example, [a, b, end] is sent as [a, b].
            album.remove(ADD_TILE);
            showDelayLoading("保存中...", true);
            getPresenter().updateAlbumImg(StringUtil.listToString(album), App.getLoginBean().getUserId());
        });
    }

    @Override
    public void initData() {
        // If the extra or its album list is missing, the grid holds only the add tile.
        InformationBean informationBean = (InformationBean) getIntent().getSerializableExtra("informationBean");
        if (informationBean != null && informationBean.getAlbumList() != null) {
            images.addAll(informationBean.getAlbumList());
        }
        // The add tile goes in last, and later inserts keep it last.
        images.add(ADD_TILE);
        adapter.setNewData(new ArrayList<>(images));
    }

    private void pickPhotos() {
        // The picker opens from the lambda passed to requestPermissions, after the camera and
        // storage permissions are asked for.
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                null, () -> SmartMediaPicker.builder(EditPhoneAlbumFragment.this)
                        .withMaxImageSelectable(MAX_PICK)
                        .withMaxVideoSelectable(0)
                        .withCountable(true)
                        .isImageAndVedio(false)
                        .withMaxSelectable(0)
                        .isSingleImage(false)
                        .withImageEngine(new Glide4Engine())
                        .withIsMirror(false)
                        .withMediaPickerType(MediaPickerEnum.BOTH)
                        .build()
                        .show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both the camera and the album are handled; null data is ignored.
        if ((requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) && data != null) {
            List<String> selectedPhotos = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
            if (selectedPhotos == null) {
                return;
            }
            // Each path is counted before its upload starts, so 3 picked photos make uploading 3.
            for (String path : selectedPhotos) {
                uploading++;
                getPresenter().getUploadImage(new File(path));
            }
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {
        // The count is floored at zero because onError lowers the same count.
        uploading = Math.max(0, uploading - 1);
        // For example, with [a, end] the size is 2, so the path goes in at index 1, giving [a,
        // path, end].
        if (responseData != null && responseData.isSuccess() && responseData.getData() != null) {
            // New photos go just before the add tile, which stays last.
            images.add(images.size() - 1, responseData.getData().getPath());
            adapter.setNewData(new ArrayList<>(images));
        } else {
            // Shows the server's message, or 上传失败 when there is no response at all.
            ToastMaster.toast(responseData == null ? "上传失败" : responseData.getMsg());
        }
    }

    @Override
    public void updateAlbumImgSuccess(ResponseData<EditPhoneAlbumBean> responseData) {
        if (responseData != null && responseData.isSuccess()) {
            // The dialog shows 保存成功 for 500 ms, and the screen is closed straight away.
            closeDelayLoading("保存成功", 500);
            finish();
        } else {
            closeDelayLoading(responseData == null ? "保存失败" : responseData.getMsg(), 500);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Both upload errors and save errors land here.
        uploading = Math.max(0, uploading - 1);
        closeDelayLoading();
    }
}
