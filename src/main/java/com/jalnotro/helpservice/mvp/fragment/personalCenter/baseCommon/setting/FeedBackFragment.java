/*
 * Lets a logged-in user send feedback text with optional pictures. imgList drives the picture grid
 * and ends with the ADD slot while fewer than MAX_IMG pictures are chosen. A picker result is
 * inserted before that slot, and deleting a picture restores the slot. Submitting starts a chain:
 * uploadNext asks the presenter for one upload, uploadImageSuccess records the returned name and
 * calls uploadNext again, and once every picture has a name the feedback is sent and
 * feedBackSuccess closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.FeedBacckImgAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.FeedbackPresenter;
import com.jalnotro.helpservice.mvp.view.IFeedbackView;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * Screen 849 (意见反馈) of the settings: feedback text with up to MAX_IMG pictures. On submit the
 * pictures are uploaded one after another, then the text is sent with their new file names
 * joined by commas.
 */
public class FeedBackFragment extends BaseFragment<IFeedbackView, FeedbackPresenter> implements IFeedbackView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Also the grid's column count, so all pictures and the add slot fit in one row.
     */
    private static final int MAX_IMG = 4;
    /**
     * Request code handed to the picker and matched in onActivityResult.
     */
    private static final int ALBUM_RESULT_CODE = 2007;
    /**
     * The adapter's item for the add-picture slot.
     */
    private static final String ADD = "添加";

    /**
     * Picture paths in display order, with ADD as the last item whenever fewer than MAX_IMG
     * pictures are held.
     */
    private final List<String> imgList = new ArrayList<>();
    /**
     * Server file names of the pictures uploaded so far in this submit; its size is the index of
     * the next picture to upload.
     */
    private final List<String> uploadedList = new ArrayList<>();
    private FeedBacckImgAdapter imgAdapter;
    /**
     * Trimmed text kept from the tap until addFeedBack, which runs only after the asynchronous
     * uploads.
     */
    private String content;

    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_feedback;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        imgList.add(ADD);
        imgAdapter = new FeedBacckImgAdapter(imgList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, MAX_IMG));
        mRecyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                // Example: with four pictures and no slot, deleting one leaves three, so ADD is
                // appended again at the end.
                imgList.remove(position);
                if (!imgList.contains(ADD)) {
                    imgList.add(ADD);
                }
                imgAdapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.ivImage && ADD.equals(imgList.get(position))) {
                // Reached only when the tapped image is the add slot; tapping a chosen picture
                // does nothing.
                selectImg();
            }
        });
        // throttleFirst drops repeat taps within one second, so a double tap submits once.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastMaster.toast("请输入反馈内容");
            } else if (App.getLoginBean() == null) {
                ToastMaster.toast("对不起，您还未登录！");
            } else {
                showDelayLoading("正在提交...", true);
                // Names from an earlier submit that stopped part way are dropped, so each submit
                // uploads every picture again from the first.
                uploadedList.clear();
                uploadNext();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("意见反馈");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
    }

    private void selectImg() {
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, null,
                () -> PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .start(context, FeedBackFragment.this, ALBUM_RESULT_CODE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_RESULT_CODE && data != null) {
            String path = data.getStringExtra("CAMEAR_PATH");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // The new picture goes before the add slot; the slot goes once MAX_IMG are chosen.
            imgList.add(imgList.size() - 1, path);
            // Example: [a, b, c, ADD] becomes [a, b, c, d, ADD], five items, so ADD is removed and
            // the grid shows four pictures.
            if (imgList.size() > MAX_IMG) {
                imgList.remove(ADD);
            }
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uploads the first picture not yet uploaded, or sends the feedback once all are.
     */
    private void uploadNext() {
        // Works on a copy without ADD, so indexes count pictures only.
        List<String> pictures = new ArrayList<>(imgList);
        pictures.remove(ADD);
        // Example with two pictures: uploaded sizes 0 and 1 upload pictures 0 and 1, and at size 2
        // the feedback goes out with "name0,name1". With no pictures the joined string is empty
        // and the feedback is sent at once.
        if (uploadedList.size() < pictures.size()) {
            getPresenter().getUploadImage(new File(pictures.get(uploadedList.size())));
        } else {
            getPresenter().addFeedBack(content, TextUtils.join(",", uploadedList), null, null, null);
        }
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(getApp());
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        if (data != null && data.isSuccess() && data.getData() != null) {
            uploadedList.add(data.getData().getFileNameNew());
            uploadNext();
        } else {
            // A failed upload stops the chain; the names gathered so far stay until the next
            // submit clears them.
            closeDelayLoading(data == null ? "图片上传失败" : data.getMsg(), 500);
        }
    }

    @Override
    public void feedBackSuccess(ResponseData data) {
        if (data != null && data.isSuccess()) {
            closeDelayLoading("反馈成功", 500);
            finish();
        } else {
            closeDelayLoading(data == null ? "服务器出现错误！" : "" + data.getMsg(), 500);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
