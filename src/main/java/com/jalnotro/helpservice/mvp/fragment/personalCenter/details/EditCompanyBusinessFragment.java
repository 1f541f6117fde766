/*
 * Shows an enterprise profile for editing. initData loads it through the presenter, or starts
 * login when there is no login bean. enterpriseSuccess stores entMerchantInfoBean and fills the
 * views. Every row click handler needs that bean before it opens an editor screen through
 * getFragmentIntent. Picked images come back through onActivityResult, are uploaded, and
 * uploadImageSuccess stores the new head image name. The city picker is fed by provincesSuccess
 * and childrenSuccess, and any EventBus event reloads the profile.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.app.Activity;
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
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.EnterprisePresenter;
import com.jalnotro.helpservice.mvp.view.IEnterpriseView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditCompanyBusinessFragment extends BaseFragment<IEnterpriseView, EnterprisePresenter> implements IEnterpriseView {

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
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.edt_username)
    TextView edtUsername;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvHonor)
    TextView tvHonor;
    @BindView(R.id.llyNickName)
    LinearLayout llyNickName;
    @BindView(R.id.llyPhone)
    LinearLayout llyPhone;
    @BindView(R.id.llyMail)
    LinearLayout llyMail;
    @BindView(R.id.llyAddress)
    LinearLayout llyAddress;
    @BindView(R.id.llyName)
    LinearLayout llyName;
    @BindView(R.id.llyOtherPhone)
    LinearLayout llyOtherPhone;
    @BindView(R.id.tvOtherPhone)
    TextView tvOtherPhone;
    @BindView(R.id.llyHonor)
    LinearLayout llyHonor;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    /**
     * Created in showSelectCityPop; childrenSuccess later replaces its right-hand column through
     * this reference.
     */
    private CityTextPickerPopWin textPickerPopWin;

    /**
     * Provinces and their names share indexes, so a left-column position can index provincesBeans
     * directly.
     */
    private List<AreaProvincesBean> provincesBeans;
    private List<String> dataList;
    private List<AreaChildrenBean> childrenBeans;
    private List<String> addressList;
    private LoginBean loginBean;
    /**
     * newInstance overwrites this with the most recently created instance.
     */
    static EditCompanyBusinessFragment fragment;

    /**
     * Separate request codes for camera capture and album pick, both handled the same way in
     * onActivityResult.
     */
    private static final int CROP_CODE = 100, ALBUM_RESULT_CODE = 2007;

    /**
     * Null until the first successful load; the row click handlers return early while it is null.
     */
    private EntMerchantInfoBean entMerchantInfoBean;

    public static EditCompanyBusinessFragment newInstance() {
        Bundle bundle = new Bundle();
        // Also stored in the static field, so the field holds the most recently created instance.
        fragment = new EditCompanyBusinessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_company_business_details;
    }


    /**
     * Request code for the honor screens; a return with this code reloads the profile.
     */
    private final int honorCode = 10123;

    @Override
    public void initUI() {
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // Only opens the loading dialog; editResult and onError are the methods here that close
        // it.
        RxView.clicks(tvRight).subscribe(v -> {
            showDelayLoading("正在保存...", true);
        });
        RxView.clicks(ivBlack).subscribe(aVoid -> finish());
        // Picks screen 120 when the honor count is null, "0" or empty, and 327 otherwise; both are
        // started with honorCode.
        RxView.clicks(llyHonor).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (entMerchantInfoBean == null) {
                return;
            }
            String honorCount = entMerchantInfoBean.getHonorCount();
            if (honorCount == null || honorCount.equals("0") || honorCount.equals("")) {
                startActivityForResult(getFragmentIntent(120), honorCode);
            } else {
                startActivityForResult(getFragmentIntent(327), honorCode);
            }
        });
        RxView.clicks(llHeader).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (entMerchantInfoBean == null) {
                return;
            }
            // Passes "type" "3" and the current head image URL as "logo".
            Intent intent = getFragmentIntent(771);
            intent.putExtra("type", "3");
            intent.putExtra("logo", entMerchantInfoBean.getHeadImg());
            startActivity(intent);
        });
        RxView.clicks(llyOtherPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (entMerchantInfoBean == null) {
                // Unlike the other rows, this one shows a toast instead of silently ignoring a
                // missing profile.
                ToastMaster.toast("未查询到资料");
                return;
            }
            Intent loginIntent = getFragmentIntent(304);
            loginIntent.putExtra("type", "3");
            loginIntent.putExtra("EntMerchantInfoBean", entMerchantInfoBean);
            startActivity(loginIntent);
        });
        RxView.clicks(llyAddress).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (entMerchantInfoBean == null) {
                return;
            }
            // The address, phone, mail and name rows share screen 305 and BusinessType "3"; they
            // differ only in "type" ("1" to "4") and in which field is sent as "data".
            Intent loginIntent = getFragmentIntent(305);
            loginIntent.putExtra("type", "1");
            loginIntent.putExtra("BusinessType", "3");
            loginIntent.putExtra("data", entMerchantInfoBean.getAddress());
            startActivity(loginIntent);
        });
        RxView.clicks(llyPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (entMerchantInfoBean == null) {
                return;
            }
            Intent loginIntent = getFragmentIntent(305);
            loginIntent.putExtra("type", "2");
            loginIntent.putExtra("BusinessType", "3");
            loginIntent.putExtra("data", entMerchantInfoBean.getTelephone());
            startActivity(loginIntent);
        });
        RxView.clicks(llyMail).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (entMerchantInfoBean == null) {
                return;
            }
            Intent loginIntent = getFragmentIntent(305);
            loginIntent.putExtra("type", "3");
            loginIntent.putExtra("BusinessType", "3");
            loginIntent.putExtra("data", entMerchantInfoBean.getEmail());
            startActivity(loginIntent);
        });
        RxView.clicks(llyName).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (entMerchantInfoBean == null) {
                return;
            }
            Intent loginIntent = getFragmentIntent(305);
            loginIntent.putExtra("type", "4");
            loginIntent.putExtra("BusinessType", "3");
            loginIntent.putExtra("data", entMerchantInfoBean.getLinkName());
            startActivity(loginIntent);
        });
    }

    @Override
    public void initData() {
        tvRight2.setVisibility(View.GONE);
        loginBean = App.getLoginBean();
        tvTitle.setText("编辑资料");
        // Without a login bean, startRefresh opens login instead of loading.
        startRefresh();
    }

    private void startRefresh() {
        if (loginBean != null) {
            /*获取企业资料*/
            getPresenter().getEnterprise(loginBean);
        } else {
            startLogin();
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
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any presenter failure closes the loading dialog with a network-error message.
        closeDelayLoading("网络错误！", 500);
    }

    @Override
    public void enterpriseSuccess(ResponseData<EntMerchantInfoBean> responseData) {
        // On failure only a toast is shown; the views and the stored bean are left as they were.
        if (responseData.isSuccess()) {
            entMerchantInfoBean = responseData.getData();
            Glide.with(context).load(entMerchantInfoBean.getHeadImg())
                    .centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);

            edtNickname.setText(entMerchantInfoBean.getNickName());
            edtUsername.setText(entMerchantInfoBean.getLinkName());
            tvPhone.setText(entMerchantInfoBean.getTelephone());
            tvMail.setText(entMerchantInfoBean.getEmail());
            tvAddress.setText(entMerchantInfoBean.getAddress());
            // A null honor count is shown as 0, e.g. "已上传0份".
            tvHonor.setText("已上传" + (entMerchantInfoBean.getHonorCount() == null ? "0" : entMerchantInfoBean.getHonorCount()) + "份");
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {
        if(responseData==null){
            closeDelayLoading("服务器出现错误！",500);
            return;
        }
        if (responseData.isSuccess()) {
            closeDelayLoading("上传成功！",500);
            // Only the in-memory bean gets the new file name; the logo view was already updated
            // from the local file in onActivityResult.
            String fileNameNew = responseData.getData().getFileNameNew();
            entMerchantInfoBean.setHeadImg(fileNameNew);
        } else {
            closeDelayLoading("上传失败！",500);
        }
    }

    /**
     * Local path of the most recently picked image.
     */
    private String selectedPic = null;

    /**
     * Bottom dialog with three choices: camera with crop (CROP_CODE), a single album photo cropped
     * 1:1 (ALBUM_RESULT_CODE), or close.
     */
    public void showSelectImage() {
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog alertDialog = DialogUtils.showButtomDialog(context, parentView);
        parentView.findViewById(R.id.tvPicture).setOnClickListener(v -> {
            PhotoPicker.builder()
                    .setOpenCamera(true)
                    .setCrop(true)
                    .start(getActivity(), this, CROP_CODE);
            alertDialog.dismiss();
        });
        parentView.findViewById(R.id.tvPhone).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            alertDialog.dismiss();
            PhotoPicker.builder().setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(getActivity(), this, ALBUM_RESULT_CODE);
            alertDialog.dismiss();
        });
        parentView.findViewById(R.id.tvClose).setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker codes return the image path in the "CAMEAR_PATH" extra.
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            // A cancelled result, or one with no data or no path, is ignored and nothing is
            // uploaded.
            if (resultCode != Activity.RESULT_OK || data == null) return;
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            if (selectedPic == null || selectedPic.isEmpty()) return;
            File file = new File(selectedPic);
            Uri imageUri = Uri.fromFile(file);
            // Shows a circle-cropped local preview at once, before the upload finishes.
            Glide.with(context).load(imageUri)
                    .centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
            showDelayLoading("正在上传中...", true);
            getPresenter().getUploadImage(file);
        } else if (requestCode == honorCode) {
            // The profile is reloaded after the honor screen returns, whatever its result code.
            startRefresh();
        }
    }

    public void showSelectCityPop() {

        textPickerPopWin = new CityTextPickerPopWin(new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int province, String provinceId, int citys, String cityId) {

            }

            @Override
            public void onLeftChangeListener(int position) {
                // Only a left-column change is handled; it requests the cities of the chosen
                // province, and childrenSuccess swaps them into the right column.
                getPresenter().getChildren("" + provincesBeans.get(position).getCode());

            }

            @Override
            public void onRightChangeListener(int position) {

            }
        }).textCancel("").textConfirm("")
                .setDatas(dataList)
                .setAddressDatas(addressList)
                .title("城市选择")
                .viewTextSize(16));
        textPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {
        if (data.isSuccess()) {
            provincesBeans = data.getData();
            if (provincesBeans == null) return;
            if (provincesBeans != null && provincesBeans.size() > 0)
                getPresenter().getChildren("" + provincesBeans.get(0).getCode());
            dataList = new ArrayList<>();
            if (provincesBeans != null) {
                for (AreaProvincesBean areaProvincesBean : provincesBeans) {
                    dataList.add(areaProvincesBean.getName());
                }
            }
            showSelectCityPop();
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {
        if (data.isSuccess()) {
            childrenBeans = data.getData();
            // Rebuilt from scratch each time, so the right column always matches the last province
            // requested.
            addressList = new ArrayList<>();
            for (AreaChildrenBean areaChildrenBean : childrenBeans) {
                addressList.add(areaChildrenBean.getName());
            }
            // Relies on the popup that was created when provincesSuccess ran.
            textPickerPopWin.setAddressLists(addressList);
        }
    }

    @Override
    public void editResult(ResponseData data) {
        if (data.isSuccess()) {
            // Closes the loading dialog opened by the save button, with the server's message when
            // the save fails.
            closeDelayLoading("保存成功！", 600);
        } else {
            closeDelayLoading("" + data.getMsg(), 600);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        getPresenter().getEnterprise(loginBean);
    }
}
