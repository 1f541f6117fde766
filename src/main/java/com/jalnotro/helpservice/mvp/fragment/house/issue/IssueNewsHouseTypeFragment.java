/*
 * Lets the user finish a new-house listing by uploading its images per category, collecting
 * house-type entries, and asking the presenter to publish or update it. issueNewHouseBean must be
 * set, because both click paths read it; it holds the picked image paths for each category. When
 * editNewHouseBean is non-null, paths already in its stored values are reused instead of uploaded,
 * and getUpdateNewHouse replaces getPublishNewHouse. The right title button starts the uploads,
 * and each result returns to uploadImageSuccess tagged with a type code. When every category list
 * matches its path list in size, the joined names are written back and the call goes out, from the
 * click handler if nothing was uploaded, or else from the callback of the last upload. Save
 * uploads the picked house-type image and, on success, appends a house-type bean built from the
 * form.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.nanchen.compresshelper.CompressHelper;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EditNewHouseBean;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.bean.NewHouseTypeVoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueNewsHouseTypePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueNewsHouseTypeView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.IssueTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

/**
 * The fragment is also the view the presenter reports to, so upload and publish results arrive
 * here through uploadImageSuccess and publishNewHouseSuccess.
 */
public class IssueNewsHouseTypeFragment extends BaseFragment<IIssueNewsHouseTypeView, IssueNewsHouseTypePresenter> implements IIssueNewsHouseTypeView {

    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.etHouseTypeNumber)
    EditText mEtHouseTypeNumber;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.tvSaveAnAddOther)
    TextView mTvSaveAnAddOther;
    @BindView(R.id.ivImages)
    ImageView ivImages;
    @BindView(R.id.tvAddImage)
    TextView tvAddImage;
    @BindView(R.id.etBedroomNum)
    EditText etBedroomNum;
    @BindView(R.id.etHallNum)
    EditText etHallNum;
    @BindView(R.id.etToiletNum)
    EditText etToiletNum;
    @BindView(R.id.etAcreage)
    EditText etAcreage;
    @BindView(R.id.etTypeName)
    EditText etTypeName;
    @BindView(R.id.ivHouseTypeAnalysis)
    ImageView ivHouseTypeAnalysis;
    @BindView(R.id.llyIntroduce)
    LinearLayout llyIntroduce;
    /**
     * Replaced by a fresh instance on each Save tap; the instance current when the image upload
     * returns is the one appended to newHouseTypeVoBeans.
     */
    private NewHouseTypeVoBean newHouseTypeVoBean;
    private IssueNewHouseBean issueNewHouseBean;
    private EditNewHouseBean editNewHouseBean;
    private File newFile;
    /**
     * Type codes sent with each upload and returned to uploadImageSuccess, which routes the
     * returned file name by them: the first three go to the category lists, and IMAGES goes to the
     * house-type bean.
     */
    private static final int XIAO_GUO_TU = 1101;
    private static final int SHI_JING_TU = 1102;
    private static final int YANG_BAN_JIAN = 1103;
    private static final int IMAGES = 1104;
    /**
     * Server-side names per category for the current right-button tap, made of kept names plus
     * upload results; their sizes against the bean's path lists decide when to publish.
     */
    private List<String> xiaoGuoTus = new ArrayList<>();
    private List<String> shiJingTus = new ArrayList<>();
    private List<String> yangBanJians = new ArrayList<>();
    /** The category uploads of the latest right-button tap; the next tap cancels those still under way. */
    private CompositeSubscription uploads = new CompositeSubscription();
    /**
     * House-type entries completed by Save uploads, sent whole with the publish or update call.
     */
    private List<NewHouseTypeVoBean> newHouseTypeVoBeans;
    /**
     * Introduction returned from the 606 screen, kept apart from the bean because each Save tap
     * starts a new bean and copies this value into it.
     */
    private String houseTypeIntroduce;

    /**
     * The beans go into fields, not into the arguments Bundle, which stays empty.
     */
    public static IssueNewsHouseTypeFragment newInstance(IssueNewHouseBean issueNewHouseBean, EditNewHouseBean editNewHouseBean) {
        Bundle args = new Bundle();
        IssueNewsHouseTypeFragment fragment = new IssueNewsHouseTypeFragment();
        fragment.setArguments(args);
        fragment.issueNewHouseBean = issueNewHouseBean;
        fragment.editNewHouseBean = editNewHouseBean;
        return fragment;
    }

    @Override
    public void initUI() {
        // onActivityResult and uploadImageSuccess write to these, so they must exist before those
        // callbacks run.
        newHouseTypeVoBean = new NewHouseTypeVoBean();
        newHouseTypeVoBeans = new ArrayList<>();
        mIssueTitleView.setLeftClickListener(v -> finish());

        // Opens the introduction screen; its result comes back to onActivityResult under request
        // code 606.
        RxView.clicks(llyIntroduce).subscribe(
                aVoid -> startActivityForResult(getFragmentIntent(33), 606)
        );
        // Starts the publish or update. The previous tap's uploads still under way are cancelled
        // and the lists cleared first, so that each tap rebuilds them and the size comparison
        // reflects only this tap.
        mIssueTitleView.setRightClickListener(v -> {
            uploads.clear();
            xiaoGuoTus.clear();
            shiJingTus.clear();
            yangBanJians.clear();
            // New listing: every path in each category is uploaded, and a null category list is
            // skipped.
            if (editNewHouseBean == null) {
                //进行上传图片
                if (issueNewHouseBean.getXiaoGuoTus() != null) {
                    for (String xiaoGuoTu : issueNewHouseBean.getXiaoGuoTus()) {
                        // Each path is compressed first, and the upload's subscription is added to
                        // uploads so that the next tap can cancel it.
                        uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(xiaoGuoTu)), XIAO_GUO_TU));
                    }
                }
                if (issueNewHouseBean.getShiJingTus() != null) {
                    for (String shiJingTu : issueNewHouseBean.getShiJingTus()) {
                        uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(shiJingTu)), SHI_JING_TU));
                    }
                }
                if (issueNewHouseBean.getYangBanJians() != null) {
                    for (String yangBanJian : issueNewHouseBean.getYangBanJians()) {
                        uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(yangBanJian)), YANG_BAN_JIAN));
                    }
                }
            } else {
                // Editing: a path already present in the edited record's stored value for that
                // category is reused as is, and only the other paths are uploaded.
                if (issueNewHouseBean.getXiaoGuoTus() != null) {
                    for (String xiaoGuoTu : issueNewHouseBean.getXiaoGuoTus()) {
                        if (editNewHouseBean.getNewHouseVo().getXiaoguotu().contains(xiaoGuoTu)) {
                            xiaoGuoTus.add(xiaoGuoTu);
                        } else {
                            uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(xiaoGuoTu)), XIAO_GUO_TU));
                        }
                    }
                }
                if (issueNewHouseBean.getShiJingTus() != null) {
                    for (String shiJingTu : issueNewHouseBean.getShiJingTus()) {
                        if (editNewHouseBean.getNewHouseVo().getShijingtu().contains(shiJingTu)) {
                            shiJingTus.add(shiJingTu);
                        } else {
                            uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(shiJingTu)), SHI_JING_TU));
                        }
                    }
                }
                if (issueNewHouseBean.getYangBanJians() != null) {
                    for (String yangBanJian : issueNewHouseBean.getYangBanJians()) {
                        if (editNewHouseBean.getNewHouseVo().getYangbanjian().contains(yangBanJian)) {
                            yangBanJians.add(yangBanJian);
                        } else {
                            uploads.add(getPresenter().getUploadImage(CompressHelper.getDefault(context).compressToFile(new File(yangBanJian)), YANG_BAN_JIAN));
                        }
                    }
                }
            }
                // This check is needed here because when every image is already stored or there are
                // none, no upload runs and no callback will ever publish. Example: 2 of 3 kept means
                // the sizes are 2 vs 3, so the call waits for the one upload.
                if (sizeOf(issueNewHouseBean.getXiaoGuoTus()) == xiaoGuoTus.size()
                        && sizeOf(issueNewHouseBean.getShiJingTus()) == shiJingTus.size()
                        && sizeOf(issueNewHouseBean.getYangBanJians()) == yangBanJians.size()) {

                    // Joins the names with a comma and a space by stripping the list's brackets,
                    // e.g. [a.jpg, b.jpg] becomes "a.jpg, b.jpg"; an empty list gives an empty
                    // string.
                    issueNewHouseBean.setXiaoguotu(xiaoGuoTus.toString().replace("[", "").replace("]", ""));
                    issueNewHouseBean.setShijingtu(shiJingTus.toString().replace("[", "").replace("]", ""));
                    issueNewHouseBean.setYangbanjian(yangBanJians.toString().replace("[", "").replace("]", ""));
                    if (editNewHouseBean == null) {
                        getPresenter().getPublishNewHouse(issueNewHouseBean, newHouseTypeVoBeans);
                    } else {
                        getPresenter().getUpdateNewHouse(issueNewHouseBean, newHouseTypeVoBeans);
                    }
                }
        });
        // Builds a fresh house-type bean from the form on each tap; it reaches newHouseTypeVoBeans
        // only after its image upload succeeds, so a tap with no picked image records nothing.
        RxView.clicks(mTvSave).subscribe(aVoid -> {
            newHouseTypeVoBean = new NewHouseTypeVoBean();
            newHouseTypeVoBean.setIntroduce(houseTypeIntroduce);
            newHouseTypeVoBean.setBedroomNum(etBedroomNum.getText().toString().trim());
            newHouseTypeVoBean.setHallNum(etHallNum.getText().toString().trim());
            newHouseTypeVoBean.setToiletNum(etToiletNum.getText().toString().trim());
            newHouseTypeVoBean.setAcreage(etAcreage.getText().toString().trim());
            newHouseTypeVoBean.setTypeName(etTypeName.getText().toString().trim());
            if (newFile != null) {
                // Not added to uploads, so a right-button tap does not cancel it; its result
                // returns with type IMAGES.
                getPresenter().getUploadImage(newFile, IMAGES);
            }
        });
        // throttleFirst accepts one tap and drops the others in the following second, so repeated
        // taps don't stack permission requests.
        RxView.clicks(tvAddImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                aVoid -> PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        showSelectImage();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastMaster.toast("拒绝了访问相册");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        );
    }

    @Override
    public void initData() {
        // When editing, copies the edited record's uid onto issueNewHouseBean before any update
        // call sends it.
        if (editNewHouseBean != null) {
            issueNewHouseBean.setUid(editNewHouseBean.getNewHouseVo().getUid());
        }
    }

    public void showSelectImage() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, view);
        // Shows only a toast and leaves the dialog open.
        view.findViewById(R.id.tvPicture).setOnClickListener(v -> {
            ToastMaster.toast("拍照");
        });
        // Opens the system image picker; the chosen image returns to onActivityResult with request
        // code 5006.
        view.findViewById(R.id.tvPhone).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 5006);
            dialog.dismiss();
        });
        view.findViewById(R.id.tvClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 606) {
            // Only result code 404 carries the introduction back.
            if (resultCode == 404) {
                String introduce = data.getStringExtra("introduce");
                ivHouseTypeAnalysis.setVisibility(View.VISIBLE);
                houseTypeIntroduce = introduce;
                // Also stored in houseTypeIntroduce, because the next Save tap replaces
                // newHouseTypeVoBean and takes the introduction from that field.
                newHouseTypeVoBean.setIntroduce(introduce);
            }
        } else if (requestCode == 5006 && data != null) {
            // data is null when the picker was cancelled
            tvAddImage.setVisibility(View.GONE);
            // Resolves the picked URI to a file path and compresses it, keeping the result for
            // Save to upload; the add button is hidden and the preview shows the compressed file.
            newFile = CompressHelper.getDefault(context).compressToFile(new File(FileUtils.getRealFilePath(context, data.getData())));
            Glide.with(context).load(newFile).into(ivImages);
        }
    }

    @Override
    public IssueNewsHouseTypePresenter createPresenter() {
        return new IssueNewsHouseTypePresenter(getApp());
    }

    /**
     * Called once per finished upload not cancelled by a later right-button tap, in any order.
     * The publish condition is rechecked after each category upload, so only the upload that
     * completes the last category triggers it.
     */
    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data, int type) {
        if (data.isSuccess()) {
            String fileNameNew = data.getData().getFileNameNew();
            // Names are appended in arrival order, which can differ from the order in which the
            // paths were picked.
            switch (type) {
                case XIAO_GUO_TU:
                    xiaoGuoTus.add(fileNameNew);
                    break;
                case SHI_JING_TU:
                    shiJingTus.add(fileNameNew);
                    break;
                case YANG_BAN_JIAN:
                    yangBanJians.add(fileNameNew);
                    break;
                case IMAGES:
                    // Returns before the publish check, so a house-type image upload never
                    // triggers publishing.
                    newHouseTypeVoBean.setImages(fileNameNew);
                    newHouseTypeVoBeans.add(newHouseTypeVoBean);
                    return;
                default:
                    break;
            }
            Log.e("TAG", "是否发布：" + sizeOf(issueNewHouseBean.getXiaoGuoTus()) + "=" + xiaoGuoTus.size() + "&&" +
                    sizeOf(issueNewHouseBean.getShiJingTus()) + "=" + shiJingTus.size() + "&&" +
                    sizeOf(issueNewHouseBean.getYangBanJians()) + "=" + yangBanJians.size()
            );
            Log.e("TAG", "issueNewHouseBean的值为什么=" + issueNewHouseBean.toString());
            if (sizeOf(issueNewHouseBean.getXiaoGuoTus()) == xiaoGuoTus.size()
                    && sizeOf(issueNewHouseBean.getShiJingTus()) == shiJingTus.size()
                    && sizeOf(issueNewHouseBean.getYangBanJians()) == yangBanJians.size()) {

                issueNewHouseBean.setXiaoguotu(xiaoGuoTus.toString().replace("[", "").replace("]", ""));
                issueNewHouseBean.setShijingtu(shiJingTus.toString().replace("[", "").replace("]", ""));
                issueNewHouseBean.setYangbanjian(yangBanJians.toString().replace("[", "").replace("]", ""));
                if (editNewHouseBean == null) {
                    getPresenter().getPublishNewHouse(issueNewHouseBean, newHouseTypeVoBeans);
                } else {
                    getPresenter().getUpdateNewHouse(issueNewHouseBean, newHouseTypeVoBeans);
                }
            }
        } else {
            // A failed category upload leaves its list one short, so nothing is published until a
            // later right-button tap rebuilds the lists.
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void publishNewHouseSuccess(ResponseData data) {
        ToastMaster.toast(data.getMsg());
        // The message is shown in both outcomes; only success closes every activity through the
        // app's activity manager.
        if (data.isSuccess()) {
            getApp().getActivityManager().finishAllActivity();
        }
    }

    /**
     * Progress and completion are ignored on this screen, and so are errors reported through
     * onError.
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

    private static int sizeOf(Collection<?> list) {
        // A null category counts as zero, so it matches an empty list in the publish check.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_news_issue_house_type;
    }
}
