/*
 * Lets the logged-in user edit their own name and nickname, change the avatar, and pick a province
 * and city. initData creates a BasicinfoBean holding the user id and asks the presenter for
 * enterprise data. The save button copies the trimmed name fields into that bean and sends it
 * through editInfo, and editResult closes the loading dialog. Choosing an avatar needs camera and
 * storage permission, then a picker with crop; onActivityResult previews the file in ivLogo and
 * uploads it, and uploadImageSuccess stores the returned name in the same bean for the next save.
 * The city popup is fed by provincesSuccess and childrenSuccess.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.EnterprisePresenter;
import com.jalnotro.helpservice.mvp.view.IEnterpriseView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import me.iwf.photopicker.PhotoPicker;

import rx.functions.Action1;

/**
 * The fragment is its own IEnterpriseView, so every EnterprisePresenter callback (upload,
 * provinces, children, edit result) arrives in the overrides below.
 */
public class EditPersonalFragment extends BaseFragment<IEnterpriseView, EnterprisePresenter> implements IEnterpriseView {

    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.llyNickName)
    LinearLayout llyNickName;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.llyName)
    LinearLayout llyName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llyPhone)
    LinearLayout llyPhone;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.llyMail)
    LinearLayout llyMail;
    @BindView(R.id.tvOtherPhone)
    TextView tvOtherPhone;
    @BindView(R.id.llyOtherPhone)
    LinearLayout llyOtherPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llyAddress)
    LinearLayout llyAddress;
    @BindView(R.id.tvHonor)
    TextView tvHonor;
    @BindView(R.id.llyHonor)
    LinearLayout llyHonor;
    /**
     * Read from App in initData; when it is null no bean is built and no request is made.
     */
    private LoginBean loginBean;
    /**
     * Written by newInstance(), so it always points at the instance created last.
     */
    static EditPersonalFragment fragment;
    private CityTextPickerPopWin textPickerPopWin;
    /**
     * Save and upload-success both write into this bean; initData sets it for the logged-in user.
     */
    BasicinfoBean basicinfoBean;
    /**
     * Province names for the popup's left column, in the same order as provincesBeans, so a column
     * index maps straight back to a province.
     */
    private List<String> dataList;
    private List<AreaProvincesBean> provincesBeans;
    /**
     * Cities of the province last requested; addressList holds their names for the right column.
     */
    private List<AreaChildrenBean> childrenBeans;
    private List<String> addressList;

    /**
     * Each call makes a new fragment with an empty arguments bundle and replaces the static
     * reference.
     */
    public static EditPersonalFragment newInstance() {
        Bundle args = new Bundle();
        fragment = new EditPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_personal_details;
    }

    @Override
    public void initUI() {
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // Requires basicinfoBean, which initData creates only when a user is logged in; headImg in
        // it already holds any avatar uploaded earlier.
        RxView.clicks(tvRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This loading dialog stays open until editResult closes it.
                showDelayLoading("正在保存...", true);
                basicinfoBean.userName = edtUsername.getText().toString().trim();
                basicinfoBean.nickName = edtNickname.getText().toString().trim();
                getPresenter().editInfo(basicinfoBean);
            }
        });

        RxView.clicks(ivBlack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        /** 选择头像弹框 */
        RxView.clicks(llHeader).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // showSelectImage runs only from onGranted, so the picker dialog never opens
                // without both camera and storage permission.
                MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        null, new MyPermissionsUtils.JoinFunctionObserver() {
                            @Override
                            public void onGranted() {
                                showSelectImage();
                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
        // Runs after initUI has wired the click handlers, which read the bean built here.
        loginBean = App.getLoginBean();
        tvTitle.setText("用户信息");
        if (loginBean!=null){
            // The save and the avatar upload fill this bean; it names the logged-in user.
            basicinfoBean = new BasicinfoBean();
            basicinfoBean.userId = loginBean.getUserId();
            // The response arrives in enterpriseSuccess.
            getPresenter().getEnterprise(loginBean);
        }
    }



    @Override
    public EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void enterpriseSuccess(ResponseData<EntMerchantInfoBean> entMerchantInfoBean) {
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> upLoadImageBean) {
        // Keeps only the server's new file name in headImg; the profile itself changes only when
        // the user next taps save. Closes the loading dialog opened in onActivityResult after 600
        // ms.
        if (upLoadImageBean.isSuccess()) {
            String filePath = upLoadImageBean.getData().getFileNameNew();
            basicinfoBean.headImg = filePath;
            closeDelayLoading("上传成功！", 600);
        } else {
            closeDelayLoading("" + upLoadImageBean.getMsg(), 600);

        }
    }

    /** 选择图片的底部弹框 */
    public void showSelectImage() {
        // The tvPhone looked up below belongs to this dialog layout, not to the fragment's bound
        // tvPhone field.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog show_select_pic = DialogUtils.showButtomDialog(context, dialogView);
        View tv_take_picture = dialogView.findViewById(R.id.tvPicture);//点击拍照获取图片
        tv_take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture with crop; the result comes back to onActivityResult under
                // CROP_CODE.
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(true)
                        .start(getActivity(), EditPersonalFragment.this, CROP_CODE);
                show_select_pic.dismiss();
            }
        });
        View tv_select_gallery = dialogView.findViewById(R.id.tvPhone);//点击从相册中选择
        tv_select_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAlbum = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                show_select_pic.dismiss();
                /** 图片库中选择 */
                PhotoPicker.builder().
                        setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .setCropColors(R.color.black, R.color.black)
                        .start(getActivity(), EditPersonalFragment.this, ALBUM_RESULT_CODE);
                // Gallery pick of one photo, cropped to a 1:1 square, returned under
                // ALBUM_RESULT_CODE.
                show_select_pic.dismiss();
            }
        });
        View tv_cancel = dialogView.findViewById(R.id.tvClose);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_select_pic.dismiss();
            }
        });
    }

    /**
     * Path of the last image picked; it is overwritten on each result.
     */
    private String selectedPic = null;
    /**
     * The two request codes are 3 and 1005, so onActivityResult can tell them from other requests.
     */
    private static final int CROP_CODE = 0X03;// 裁切照片
    private static final int ALBUM_RESULT_CODE = 1005;// 图片库

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes take the same path, and resultCode is not checked. A cancelled pick gives
        // null data or no "CAMEAR_PATH" extra, so the method returns before any preview or upload.
        // Other request codes fall through the switch and do nothing.
        switch (requestCode) {
            case CROP_CODE://裁切照片完成
            case ALBUM_RESULT_CODE://从相册中选择图片回调
                selectedPic = data == null ? null : data.getStringExtra("CAMEAR_PATH");
                if (selectedPic == null || selectedPic.isEmpty()) {
                    return;
                }
                File file = new File(selectedPic);
                Uri uri = Uri.fromFile(file);
                // The circular preview shows at once, before the upload finishes.
                Glide.with(context)
                        .load(uri).centerCrop()
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.touxiang_img)
                        .into(ivLogo);
                // Closed by uploadImageSuccess.
                showDelayLoading("正在上传中...", true);
                getPresenter().getUploadImage(file);
                break;
        }
    }

    /**
     * A new popup is built on every call from the current dataList and addressList;
     * textPickerPopWin keeps the latest one for childrenSuccess.
     */
    public void showSelectCityPop() {
        textPickerPopWin = new CityTextPickerPopWin(new CityTextPickerPopWin.Builder(context,
                new CityTextPickerPopWin.OnTimePickListener() {
                    @Override
                    public void onTimePickCompleted(int year, String yearText, int month, String monthText) {
                    }

                    @Override
                    public void onLeftChangeListener(int index) {
                        showDelayLoading("正在获取城市...", true);
                        // The index matches provincesBeans because dataList was filled in the same
                        // order. The answer goes to childrenSuccess.
                        getPresenter().getChildren(provincesBeans.get(index).getCode() + "");
                    }

                    @Override
                    public void onRightChangeListener(int index) {
                    }
                }).textCancel("")
                .textConfirm("")
                .setDatas(dataList)
                .setAddressDatas(addressList)
                .title("城市选择")
                .viewTextSize(16));
        textPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> provincesBean) {
        closeDelayLoading();
        if (provincesBean.isSuccess()) {
            // Each province response replaces the stored list and the names shown.
            provincesBeans = provincesBean.getData();
            // Fetches the first province's cities so the right column fills without the user first
            // choosing a province.
            if (provincesBeans != null && provincesBeans.size() > 0)
                getPresenter().getChildren(provincesBeans.get(0).getCode() + "");
            dataList = new ArrayList<>();
            if (provincesBeans != null) {
                for (AreaProvincesBean s : provincesBeans) {
                    dataList.add(s.getName());
                }
            }
            // Opens at once; the right column is refreshed when the children response arrives.
            showSelectCityPop();
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> childrenBean) {
        // Closes the dialog opened in onLeftChangeListener.
        closeDelayLoading();
        if (childrenBean.isSuccess()) {
            childrenBeans = childrenBean.getData();
            addressList = new ArrayList<>();
            for (AreaChildrenBean s : childrenBeans) {
                addressList.add(s.getName());
            }
            // textPickerPopWin already exists here, because provincesSuccess builds the popup
            // right after it sends the first children request.
            textPickerPopWin.setAddressLists(addressList);
        }
    }

    @Override
    public void editResult(ResponseData result) {
        // EnterprisePresenter.editInfo passes null when the save request failed.
        if (result != null && result.isSuccess()){
            // Uses the loading dialog opened by the save click. Example: a null result shows the
            // fixed retry text, and a failed response shows its own message.
            closeDelayLoading("保存成功！",600);
        }else {
            closeDelayLoading(result == null ? "操作失败，请稍后重试" : ""+result.getMsg(),600);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
