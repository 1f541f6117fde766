/*
 * Lets the user create, edit or delete one honor certificate, with the intent extra "type" picking
 * the mode and the adapter holding a single entry whose name and image paths the user fills in.
 * Choosing an image goes through a permission request, a bottom dialog and PhotoPicker, and
 * onActivityResult hands the chosen path to the adapter. On submit, each local image is compressed
 * and uploaded with one call. uploadImageSuccess collects the returned server names into
 * fileNames, and once their count matches the entry's image count, submitHonor sends the create or
 * edit request. pendingUploads, fileNames and isSub are the state these callbacks share.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.nanchen.compresshelper.CompressHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HonorCredentialBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterHonorCredentialAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.HonorCredentialPresenter;
import com.jalnotro.helpservice.mvp.view.IHonorCredentialView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

public class HonorCredentialFragment extends BaseFragment<IHonorCredentialView, HonorCredentialPresenter> implements IHonorCredentialView, PersonalCenterHonorCredentialAdapter.OnAddImageCliskListenter {
    /**
     * Holds the instance most recently made by newInstance; onDestroy clears it only while it
     * still points to the instance being destroyed, so an older fragment cannot null out a newer
     * one.
     */
    static HonorCredentialFragment fragment;
    public static HonorCredentialFragment newInstance() {
        Bundle bundle = new Bundle();
        fragment = new HonorCredentialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView  mTvRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    private View foodView;
    private PersonalCenterHonorCredentialAdapter personalCenterHonorCredentialAdapter;
    private List<HonorCredentialBean.RowsBean> collectionBeanRows;
    private int count;
    /**
     * Mode from the intent: 2 edits the honorListBean passed in, 1 is what HonorListFragment sends
     * for adding, and any other value (0 when absent) also adds but opens a further screen after a
     * successful save.
     */
    private int type;
    private HonorItemBean.HonorListBean honorListBean;
    @Override
    public void initUI() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            // In edit mode the bean must arrive as a Serializable extra, and the submit button is
            // relabelled to save.
            honorListBean = (HonorItemBean.HonorListBean) getIntent().getSerializableExtra("honorListBean");
            tvSubmit.setText("保存");
        }
        xrefreshview.setEnableLoadMore(false);
        RxView.clicks(mIvBlack).subscribe(v -> {
            finish();
        });
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; exactly one entry is added below, either the existing honor when
        // editing or a blank one otherwise.
        personalCenterHonorCredentialAdapter = new PersonalCenterHonorCredentialAdapter(null);
        if (type == 2) {
            tvDelete.setVisibility(View.VISIBLE);
            personalCenterHonorCredentialAdapter.addData(honorListBean);
        } else {
            personalCenterHonorCredentialAdapter.addData(new HonorItemBean.HonorListBean());
        }

        mRvRecyclerView.setAdapter(personalCenterHonorCredentialAdapter);
        personalCenterHonorCredentialAdapter.setOnAddImageCliskListenter(this);
        // throttleFirst drops further taps within one second of the first, so a double tap does
        // not start two upload rounds.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            updataHonorFile();
        });
        RxView.clicks(tvDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(data -> {
            // honorListBean is set only in edit mode, so a delete tap does nothing otherwise;
            // tvDelete is also made visible only in that mode.
            if (honorListBean != null) {
                getPresenter().deleteHonor(App.getLoginBean(), honorListBean.getId());
            }

        });

    }

    private void finishOpt() {
        xrefreshview.finishRefresh();
    }

    @Override
    public void initData() {
        mTvTitle.setText("荣誉证书");
        mTvRight.setVisibility(View.GONE);
    }


    /**
     * Sends the final request with the collected fileNames: an edit keyed by the existing honor id
     * in mode 2, a create otherwise. It must run only after fileNames holds a server name for
     * every image.
     */
    private void submitHonor(){
        HonorCredentialBean.RowsBean addData = personalCenterHonorCredentialAdapter.getAddData();
        if (type == 2) {
            getPresenter().getHonorEdit(honorListBean.getId(),App.getLoginBean(),addData.getHonorName(),fileNames);
        } else {
            getPresenter().getHonorCreate(App.getLoginBean(),addData.getHonorName(),fileNames);
        }
    }

    private List<String> fileNames = new ArrayList<>();
    private boolean isSub = false;
    /**
     * Count of image uploads sent but not yet answered; raised once per upload and lowered by
     * uploadImageSuccess or onError, never below zero.
     */
    private int pendingUploads;
    private void updataHonorFile() {
        // Blocks a new round while uploads from the previous one are still outstanding, because
        // clearing fileNames now would mix the results of two rounds.
        if (pendingUploads > 0) {
            ToastMaster.toast("图片上传中，请稍候");
            return;
        }
        // Each round starts from an empty name list and assumes nothing needs uploading until a
        // local file is found.
        fileNames.clear();
        isSub = false;
        HonorCredentialBean.RowsBean addData = personalCenterHonorCredentialAdapter.getAddData();
        Log.e("TAG",addData.getHonorFile().toString()+ "," +addData.getHonorName());
        // Both at least one image and a non-empty name are required before the loading dialog or
        // any upload starts.
        if (addData.getHonorFile().size() ==0 ) {
            ToastMaster.toast("请选择上传的荣誉证书");
            return;
        }
        if (addData.getHonorName() == null || addData.getHonorName().length() == 0) {
            ToastMaster.toast("荣誉名称不能为空");
            return;
        }
        showDelayLoading("加载中...",true);
        for(String path : addData.getHonorFile()){
            // already uploaded images are kept as they are
            if (honorListBean != null) {
                // Only in edit mode, paths containing this marker go straight into fileNames
                // without compression or upload. Example: three images, one such path and two
                // local files, leave fileNames at size 1 and pendingUploads at 2 after the loop.
                if (path.contains("group1/M00")) {
                    fileNames.add(path);
                    continue;
                }
            }
            // Each local image is scaled to fit within 960x720, saved as JPEG in the public
            // Pictures directory, and that compressed copy is what gets uploaded.
            File newFile = new CompressHelper.Builder(context)
                    .setMaxWidth(960)
                    .setMaxHeight(720)
                    .setQuality(80)    // 默认压缩质量为80
                    .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置默认压缩为jpg格式
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build()
                    .compressToFile(new File(path));
            isSub = true;
            pendingUploads++;
           // Each call answers asynchronously through uploadImageSuccess or onError.
           getPresenter().getUploadImage(newFile);

        }
        // When every image was already a server path, no upload callback will fire, so the request
        // is sent here directly.
        if (!isSub) {
            submitHonor();
        }
    }

    @Override
    public HonorCredentialPresenter createPresenter() {
        return new HonorCredentialPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed upload releases its slot so that submit can be tapped again once all calls have
        // answered; the names collected so far can no longer reach the full count, so this round
        // never submits.
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        closeDelayLoading("网络异常，请重试", 500);
    }

    @Override
    public void showProgress() {

    }

    int addPoition;
    @Override
    public void onAddImageCliskListenter(View v, int poition) {
        addPoition = poition;
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
            @Override
            public void onGranted() {
                showSelectImage();
            }
        });
    }

    private static final int CROP_CODE = 100;
    private static final int ALBUM_RESULT_CODE = 2007;
    private String selectedPic = null; //图片的路径

    public void showSelectImage() {
        View foodView = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog alertDialog = DialogUtils.showButtomDialog(context, foodView);
        //拍照
        foodView.findViewById(R.id.tvPicture).setOnClickListener(v -> {
            // Camera capture with cropping; the result comes back under CROP_CODE.
            PhotoPicker.builder().setOpenCamera(true).setCrop(true).start(getActivity(), this, CROP_CODE);
            alertDialog.dismiss();
        });

        //选择相册图片
        foodView.findViewById(R.id.tvPhone).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            alertDialog.dismiss();

            // Album pick limited to one photo, with no preview and a square 1:1 crop; the result
            // comes back under ALBUM_RESULT_CODE.
            PhotoPicker.builder().setPhotoCount(1).setPreviewEnabled(false).setCrop(true).setCropXY(1, 1).setCropColors(R.color.black, R.color.black).start(getActivity(), this, ALBUM_RESULT_CODE);
            alertDialog.dismiss();
        });

        // 关闭
        foodView.findViewById(R.id.tvClose).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker results are handled alike: the path comes from the CAMEAR_PATH extra, and a
        // missing intent or an empty path leaves the adapter unchanged.
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            if (data == null) {
                return;
            }
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            if (selectedPic == null || selectedPic.isEmpty()) {
                return;
            }
            Uri uri = Uri.fromFile(new File(selectedPic));
            // The adapter keeps the local path, which updataHonorFile later compresses and
            // uploads.
            personalCenterHonorCredentialAdapter.setAddImageFile(selectedPic);
        }
    }


    @Override
    public void getHonorCreateSuccess(ResponseData data) {
        // On success, RESULT_OK lets an opener such as HonorListFragment reload its list. Only
        // when the mode is neither 1 nor 2 is the screen from getFragmentIntent(327) started
        // before closing.
        if (data.isSuccess()){
            getActivity().setResult(Activity.RESULT_OK);
            if (type != 1 && type != 2) {
                startActivity(getFragmentIntent(327));
            }

            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        // Continuing the example: two successes take fileNames from 1 to 3, matching the three
        // images, and only the second one triggers submitHonor.
        if (data.isSuccess()) {
            String fileNameNew = data.getData().getFileNameNew();
            fileNames.add(fileNameNew);
            // submit once every selected image has a server file name
            if (fileNames.size() == personalCenterHonorCredentialAdapter.getAddData().getHonorFile().size()) {
                closeDelayLoading();
                submitHonor();

            }
        } else {
            // A rejected upload shows the server message and, as with onError, leaves this round
            // unsubmitted.
            closeDelayLoading(data.getMsg(),500);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_honor_credential;
    }

    @Override
    public void onDestroy() {
        if (fragment == this) {
            fragment = null;
        }
        super.onDestroy();
    }


}
