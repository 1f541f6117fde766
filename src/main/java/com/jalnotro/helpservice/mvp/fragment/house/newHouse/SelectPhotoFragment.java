/*
 * Lets the user pick photos from the device's shared image store and passes the chosen paths to
 * the next screen. Once READ_EXTERNAL_STORAGE is granted, getPhoto reads every image row from
 * MediaStore and loads the file paths into a three-column grid adapter. The right title button
 * takes the adapter's selection, adds the type given to newInstance, starts the next screen and
 * closes this one. The left button just closes it.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.LogUtils;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.SelectPhotoAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//选择图片
public class SelectPhotoFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter> implements IIssueUploadPhotoView {


    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.rvPhotoList)
    RecyclerView mRvPhotoList;
    private int type;
    private SelectPhotoAdapter selectPhotoAdapter;
    private List<Integer> localImages;


    /**
     * type is kept in a field, not in the empty arguments Bundle. It is passed on as the "type"
     * extra when the user moves to the next step.
     */
    public static SelectPhotoFragment newInstance(int type) {
        Bundle args = new Bundle();
        SelectPhotoFragment fragment = new SelectPhotoFragment();
        fragment.setArguments(args);
        fragment.type = type;

        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mTvLeft)
                .subscribe(v -> {
                    finish();
                })
        ;

        // Collects drawable ids for banner1 to banner5. getIdentifier returns 0 for any name with
        // no drawable, and that 0 is stored like any other id.
        localImages = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            int imageId = getResources().getIdentifier("banner" + i, "drawable", context.getPackageName());
            localImages.add(imageId);
        }
        // The adapter starts empty; getPhoto later supplies the paths through setNewData.
        mRvPhotoList.setLayoutManager(new GridLayoutManager(context, 3));
        selectPhotoAdapter = new SelectPhotoAdapter(  null);
        mRvPhotoList.setAdapter(selectPhotoAdapter);

        // Passes the selected items as "data" and type as "type" to the fragment intent built from
        // 68, then closes this screen. The one-second throttle stops a double tap from starting it
        // twice.
        RxView.clicks(mTvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    ArrayList<String> selectData = selectPhotoAdapter.getSelectData();
                    Intent fragmentIntent = getFragmentIntent(68);
                    fragmentIntent.putStringArrayListExtra("data", selectData);
                    fragmentIntent.putExtra("type", type);
                    startActivity(fragmentIntent);
                    finish();
                })
        ;
    }

    @Override
    public void initData() {

        mTvTitle.setText("选择图片");
        mTvLeft.setText("取消");
        mTvRight.setText("下一步");

        // Photos load only from the granted callback. A denial shows a toast and leaves the grid
        // empty.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                getPhoto();
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastMaster.toast("拒绝了访问相册");
            }
        };

        PermissionsUtil.requestPermission(context, permissionListener,  Manifest.permission.READ_EXTERNAL_STORAGE);


    }

    /**
     * These are parallel lists filled row by row in getPhoto, so index i in each refers to the
     * same image. getPhoto replaces them on every call, so repeated loads do not add duplicates.
     */
    ArrayList names = null;
    ArrayList descs = null;
    ArrayList fileNames = null;

    public void getPhoto() {
        names = new ArrayList();
        descs = new ArrayList();
        fileNames = new ArrayList();

        // No projection, selection or sort order is given, so every column of every external image
        // row comes back in the provider's default order.
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                        null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            // DATA is read as raw bytes and turned into a string without its last byte; a 20-byte
            // blob yields a path built from the first 19 bytes.
            byte[] data = cursor.getBlob(cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
            String desc = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Images.Media.DESCRIPTION));
            names.add(name);
            descs.add(desc);
            LogUtils.e("图片地址 ："+new String(data, 0, data.length - 1));
            fileNames.add(new String(data, 0, data.length - 1));
        }
        // The cursor is closed before the adapter is fed, because only the collected path strings
        // are needed afterwards.
        cursor.close();
        // The grid receives the paths in cursor order.
        selectPhotoAdapter.setNewData(fileNames);
        List data = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            Map map = new HashMap();
            map.put("name", names.get(i));
            map.put("desc", descs.get(i));
            data.add(map);
        }
    }

    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    /**
     * The progress, completion and error callbacks are left empty, so presenter events cause no
     * visible change on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_photo;
    }


}
