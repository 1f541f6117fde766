/*
 * Shows a screen for joining a group by certificate. It loads the group's details, lets the user
 * pick or shoot a cover photo and an inside-page photo, uploads each one, and submits both
 * uploaded file names with the user id and group id. Tapping an image slot sets isout before the
 * photo source dialog opens. That flag later decides which slot an upload result fills, so a
 * result always goes to the slot tapped last. Picker results arrive through onActivityResult,
 * uploads through uploadImageSuccess, and the join outcome through applyJoinGroup.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupAddView;
import com.jalnotro.helpservice.module_group.presenter.GroupAddPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.NearbyPhotoDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Being its own GroupAddView, the fragment receives the presenter's callbacks below directly.
 */
public class GroupApplyByCertificationFragment extends BaseFragment<GroupAddView, GroupAddPresenter> implements GroupAddView {
    private static final int CROP_CODE = 3;
    private static final int ALBUM_RESULT_CODE = 1005;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Made visible by applyJoinGroup when the join request succeeds.
     */
    @BindView(R.id.llCertificitionSecceed)
    LinearLayout llCertificitionSecceed;
    @BindView(R.id.ivGroupHead)
    ImageView ivGroupHead;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupNum)
    TextView tvGroupNum;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.ivOutside)
    ImageView ivOutside;
    @BindView(R.id.tvOutsideCheak)
    TextView tvOutsideCheak;
    @BindView(R.id.ivInside)
    ImageView ivInside;
    @BindView(R.id.tvInsideCheak)
    TextView tvInsideCheak;
    @BindView(R.id.btnSave)
    BtnTextView btnSave;
    /**
     * Read from the host activity's intent in initData and sent with both the join-type query and
     * the join request.
     */
    private String groupId;
    private JoinTypeBean joinTypeBean;
    /**
     * Server-side file names of the uploaded cover and inside-page images, filled by
     * uploadImageSuccess and sent as they stand by join.
     */
    private String coverImg;
    private String insideImg;
    /**
     * True sends the next upload result to the cover slot, false to the inside slot. Each slot's
     * click handler sets it before the photo dialog opens.
     */
    private boolean isout=true;

    /**
     * Payment and account callbacks of GroupAddView have no effect on this screen.
     */
    @Override
    public void alipayPaySuccess(String msg) {

    }

    @Override
    public void alipayPayFail(String msg) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> responseData) {

    }

    /**
     * The arguments Bundle is empty. The group id comes from the activity intent instead.
     */
    public static GroupApplyByCertificationFragment newInstance() {
        Bundle args = new Bundle();
        GroupApplyByCertificationFragment fragment = new GroupApplyByCertificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_apply_by_certificition;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        // throttleFirst passes the first tap and drops further taps for one second. This keeps a
        // quick double tap from sending two join requests.
        RxView.clicks(btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    join();
                });

        RxView.clicks(ivOutside)
                .subscribe(aVoid -> {
                    isout=true;
                    showBottomDialog(ivOutside);
                });
        RxView.clicks(ivInside)
                .subscribe(aVoid -> {
                    isout=false;
                    showBottomDialog(ivInside);
                });

        // The two question-mark labels open a sample dialog. "1" selects the cover sample and "2"
        // the inside-page sample.
        RxView.clicks(tvOutsideCheak)
                .subscribe(aVoid -> {
                    showDialog("1");
                });
        RxView.clicks(tvInsideCheak)
                .subscribe(aVoid -> {
                    showDialog("2");
                });
    }

    @Override
    public void initData() {
        tvTitle.setText("认证入群");
        groupId = getIntent().getStringExtra("groupId");
        // The reply arrives in queryJoinType, which fills the group header.
        getPresenter().queryJoinType(groupId);

    }
    public void showDialog(String type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_group_cerfification, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(view).create();
        dialog.setCancelable(true);
        TextView tvTitle= (TextView) view.findViewById(R.id.tvTitle);
        ImageView ivBg= (ImageView) view.findViewById(R.id.ivBg);
        ImageView ivClose= (ImageView) view.findViewById(R.id.ivClose);
        // Any value other than "1" falls to the inside-page sample.
        if (type.equals("1")){
            tvTitle.setText("资格证封面图");
            ivBg.setImageResource(R.drawable.group_create_renzheng_wai);
        }else{
            tvTitle.setText("资格证内页图");
            ivBg.setImageResource(R.drawable.group_create_renzheng_nei);

        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    private void setData() {
        // Returns before the reply has been stored. setData also does nothing when the server sent
        // no data.
        if (joinTypeBean==null)return;
        tvGroupName.setText(joinTypeBean.attachData.groupName);
        // Wraps the group number in parentheses, so 1024 shows as "(1024)".
        tvGroupNum.setText("("+joinTypeBean.attachData.groupNo+")");
        tvClassify.setText(joinTypeBean.attachData.IdName);
        Glide.with(context)
                .load(joinTypeBean.attachData.groupHeadImg)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.mipmap.group_list_img_gray)
                .into(ivGroupHead);
    }

    private void join() {
        // Without a login the user is prompted and sent to the login screen, and no request is
        // made.
        if (App.getLoginBean() == null) {
            ToastMaker.showCenter(context, "请先登录");
            startLogin();
            return;
        }
        // Nulls are passed for any image not yet uploaded, since coverImg and insideImg start
        // unset.
        getPresenter().joinGroupByCertification(App.getLoginBean().getUserId(), groupId,coverImg,insideImg);
    }

    private void showBottomDialog(ImageView imageView) {
        NearbyPhotoDialog dialog = new NearbyPhotoDialog();
        dialog.setShowDelete(false);
        // The index values are 0 for reset, 1 for album and 2 for camera. Each is checked against
        // the login state first.
        dialog.setOnItemListener(index -> {
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(context, "请先登录");
                startLogin();
                return;
            }
            switch (index) {
                case 0:
                    // Only the displayed image returns to the default drawable. coverImg and
                    // insideImg keep their values, so the save button state is unchanged.
                    Glide.with(context)
                            .load(R.drawable.group_add_head)
                            .error(R.color.transparent)
                            .into(imageView);
                    break;
                case 1:
                    //相册
                    MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.cameraPermission, null
                            , new PhotoPickerPermissionObserver(this));
                    break;
                case 2:
                    // Both picker paths request the camera permission set. They differ only in the
                    // observer, which chooses album or camera mode.
                    MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.cameraPermission, null
                            , new CameraPermissionObserver(this));
                    break;
            }
        });
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the media picker are handled. Other request codes go only to the
        // superclass.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {//选取文件结束后回调
            //获取选取的文件并处理
            if (data == null) {
                return;
            }
            // Just the first path is used, because both pickers are set to one image.
            List<String> photoList = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);

            // When the picker reports no type, the path text is matched instead. For example
            // "/sdcard/DCIM/a.jpg" contains ".jpg" and is uploaded, while "a.mp4" matches nothing
            // and is silently ignored.
            String fileType = SmartMediaPicker.getFileType(photoList.get(0));
            if (fileType == null) {
                String path = photoList.get(0);


                if (path.contains(".image") || path.contains(".jpeg") || path.contains(".png") || path.contains(".jpg") || path.contains(".bmp") || path.contains(".gif")) {
                    String filePath = photoList.get(0);
                    File file = new File(filePath);
                    // The loading indicator started here is closed in uploadImageSuccess on both
                    // success and failure.
                    showDelayLoading("正在上传中...", true);
                    getPresenter().getUploadImage(file);

                }

            } else {
                if (fileType.contains("image") || fileType.contains("jpeg") || fileType.contains("png") || fileType.contains("jpg") || fileType.contains("bmp") || fileType.contains("gif")) {
                    String path = photoList.get(0);
                    File file = new File(path);
                    showDelayLoading("正在上传中...", true);
                    getPresenter().getUploadImage(file);

                }
            }

        }
    }


    @Override
    public GroupAddPresenter createPresenter() {
        return new GroupAddPresenter(getApp());
    }

    @Override
    public void applyJoinGroup(ResponseData responseData) {
        // On failure the server's message is shown at the top and the success layout stays as it
        // was.
        if (responseData.isSuccess()) {
            llCertificitionSecceed.setVisibility(View.VISIBLE);
            // Broadcasts the join so other EventBus subscribers can refresh their group data.
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.Group_add_sul, "认证入群"));
        } else {
            ToastMaster.toastTop(responseData.getMsg(), false);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> bean) {
        if (bean.isSuccess()&&bean.getData()!=null){
            // isout still holds the slot tapped last, so a late upload fills whichever slot was
            // chosen most recently.
            if (isout){
                coverImg = bean.getData().getFileNameNew();
                Glide.with(context)
                        .load(bean.getData().getPath())
                        .error(R.color.transparent)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivOutside);
            }else{
                insideImg = bean.getData().getFileNameNew();
                Glide.with(context)
                        .load(bean.getData().getPath())
                        .error(R.color.transparent)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivInside);
            }
            // The save button shows as selected only when both file names are non-empty. For
            // example, after the cover upload alone, insideImg is still empty and the button stays
            // unselected.
            if (!TextUtils.isEmpty(coverImg)&&!TextUtils.isEmpty(insideImg)){
                btnSave.setSelected(true);
            }else{
                btnSave.setSelected(false);
            }

        }else{
            ToastMaster.toast(bean.getMsg());
        }
        // Runs on every path, ending the loading shown in onActivityResult even when the upload
        // was rejected.
        closeDelayLoading();
    }

    @Override
    public void queryJoinType(ResponseData<JoinTypeBean> responseData) {
        if (responseData.isSuccess()){
            // Stored before setData, which reads the group name, number, category and avatar from
            // it.
            joinTypeBean=responseData.getData();
            setData();
        }else{
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void joinGroupByPay(ResponseData<GroupByPayBean> responseData, String id) {

    }

    @Override
    public void joinGroupByPayWX(ResponseData<GroupByPayWXBean> responseData, String id) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
