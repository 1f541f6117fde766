/*
 * Shows and edits a personal merchant's member profile. initData reads the login session, creates
 * the BasicinfoBean and asks the presenter for the profile. getMerchantMerchantInfoSuccess stores
 * the returned EntMerchantInfoBean and fills the views. Each row click opens another screen
 * through getFragmentIntent, with extras taken from that bean, so most rows do nothing until a
 * load has succeeded. Returning from an honor screen, or any main-thread EventBus event, reloads
 * the profile. An image picked from the album or crop flow is shown in the header and handed to
 * the presenter for upload.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.EntMerchantInfoBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditPersonalBusinessPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IEditPersonalBusinessView;
import com.jalnotro.helpservice.view.DialogSubmit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人商家编辑个人资料
 */

public class EditPersonalBusinessFragment extends BaseFragment<IEditPersonalBusinessView, EditPersonalBusinessPresenter> implements IEditPersonalBusinessView {

    /**
     * Request codes checked in onActivityResult. Both codes go down the same image-upload path.
     */
    private static final int ALBUM_RESULT_CODE = 1005;
    private static final int CROP_CODE = 3;
    /**
     * Holds the instance most recently built by newInstance. Each call replaces it.
     */
    static EditPersonalBusinessFragment fragment;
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
    TextView edtNickname;
    @BindView(R.id.llyNickName)
    LinearLayout llyNickName;
    @BindView(R.id.edt_username)
    TextView edtUsername;
    @BindView(R.id.llyName)
    LinearLayout llyName;
    @BindView(R.id.rbNan)
    RadioButton rbNan;
    @BindView(R.id.rbNv)
    RadioButton rbNv;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.llySex)
    LinearLayout llySex;
    @BindView(R.id.tvBirthdate)
    TextView tvBirthdate;
    @BindView(R.id.llyBirthdate)
    LinearLayout llyBirthdate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llyAddress)
    LinearLayout llyAddress;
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
    @BindView(R.id.tvHonor)
    TextView tvHonor;
    @BindView(R.id.llyHonor)
    LinearLayout llyHonor;
    @BindView(R.id.tvSex)
    TextView tvSex;

    /**
     * Session of the logged-in user. While it is null, startRefresh sends no profile request.
     */
    private LoginBean loginBean;
    /**
     * Both honor destinations use this code, so returning from either one reloads the profile
     * whatever its result code.
     */
    private final int honorCode = 1203;      //荣誉页面的请求码

    /**
     * Path of the last picked image, read from the "CAMEAR_PATH" result extra.
     */
    private String selectedPic = null;
    /**
     * Written by the sex radio group and the save click. It must exist before either can fire,
     * which initData ensures.
     */
    BasicinfoBean basicinfoBean;
    /**
     * Null until the first successful load. Most row click handlers return early while it is null.
     */
    private EntMerchantInfoBean entMerchantInfoBean;     //所有用户信息

    /**
     * 获取fragment实例
     *
     * @return fragment实例
     */
    public static EditPersonalBusinessFragment newInstance() {
        // The arguments bundle is empty; the fragment reads no arguments in the code shown here.
        Bundle args = new Bundle();
        fragment = new EditPersonalBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_personal_business_details;
    }

    @Override
    public void initUI() {
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // The save click shows the loading message and copies the trimmed nickname text into
        // basicinfoBean.
        RxView.clicks(tvRight).subscribe(v -> {
            showDelayLoading("正在保存...", true);
            basicinfoBean.nickName = edtNickname.getText().toString().trim();

        });
        RxView.clicks(ivBlack).subscribe(v -> finish());
        // The back click asks for confirmation only when the save button is in the selected state;
        // otherwise it closes directly.
        RxView.clicks(ivBlack).subscribe(v -> {
            if (tvRight.isSelected()) {
                DialogSubmit dialogSubmit = new DialogSubmit(getActivity());
                dialogSubmit.setTitle("是否放弃保存？");
                dialogSubmit.setYesOnclickListener("确定", new DialogSubmit.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Dismiss the dialog before finishing so it is not left attached to a
                        // closing activity.
                        dialogSubmit.dismiss();
                        finish();
                    }
                });
                dialogSubmit.setNoOnclickListener("取消", new DialogSubmit.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialogSubmit.dismiss();
                    }
                });
                dialogSubmit.show();
            } else {
                finish();
            }
        });
        // 以下数字为各目标页面的 fragment 编号
        RxView.clicks(llHeader)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // throttleFirst keeps only the first click in each one-second window, so a
                    // double tap opens one screen. The header screen receives type "2" and the
                    // current head image URL.
                    if (entMerchantInfoBean != null) {
                        Intent intent = getFragmentIntent(771);
                        intent.putExtra("type", "2");
                        intent.putExtra("logo", entMerchantInfoBean.getHeadImg());
                        startActivity(intent);
                    }
                });
        RxView.clicks(llyNickName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (entMerchantInfoBean == null) return;
                    Intent intent = getFragmentIntent(773);
                    intent.putExtra("type", "2");
                    // A null or empty nickname is sent as "" so the target always gets a non-null
                    // string.
                    intent.putExtra("data", TextUtils.isEmpty(entMerchantInfoBean.getNickName()) ? "" : entMerchantInfoBean.getNickName());
                    startActivity(intent);
                });
        RxView.clicks(llyName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (entMerchantInfoBean == null) return;
                    Intent intent = getFragmentIntent(772);
                    intent.putExtra("type", "2");
                    // The name row edits the userSign value, the same value shown in edtUsername.
                    intent.putExtra("data", TextUtils.isEmpty(entMerchantInfoBean.getUserSign()) ? "" : entMerchantInfoBean.getUserSign());
                    startActivity(intent);
                });
        RxView.clicks(llyBirthdate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (entMerchantInfoBean == null) return;
                    Intent intent = getFragmentIntent(774);
                    intent.putExtra("type", "2");
                    intent.putExtra("data", TextUtils.isEmpty(entMerchantInfoBean.getBirthday()) ? "" : entMerchantInfoBean.getBirthday());
                    startActivity(intent);
                });
        // Encodes the radio choice as rbNv→"0" and rbNan→"1". Any other id leaves sex unchanged.
        // This is the same "1" code that getMerchantMerchantInfoSuccess displays as male.
        rgSex.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.rbNv) {
                basicinfoBean.sex = "0";
            } else if (id == R.id.rbNan) {
                basicinfoBean.sex = "1";
            }
        });
        RxView.clicks(llyOtherPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Passes the whole EntMerchantInfoBean under one key rather than a single
                    // field.
                    Intent intent = getFragmentIntent(304);
                    intent.putExtra("type", "2");
                    intent.putExtra("EntMerchantInfoBean", entMerchantInfoBean);
                    startActivity(intent);
                });
        //点击跳转编辑页面
        RxView.clicks(llyHonor)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (entMerchantInfoBean != null) {
                        String honorCount = entMerchantInfoBean.getHonorCount();
                        // A null, "0" or "" count counts as no honors and opens screen 120. Any
                        // other value, for example "3", opens screen 327.
                        if (honorCount == null || "0".equals(honorCount) || "".equals(honorCount)) {
                            Intent intent = getFragmentIntent(120);
                            startActivityForResult(intent, honorCode);
                        } else {
                            Intent fs = getFragmentIntent(327);
                            startActivityForResult(fs, honorCode);
                        }
                    }
                });

        RxView.clicks(llyAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (entMerchantInfoBean == null) return;
                    // The address, phone and mail rows all open screen 305 with BusinessType "2".
                    // They differ only in type ("1" address, "2" telephone, "3" email) and the
                    // data value sent.
                    Intent intent = getFragmentIntent(305);
                    intent.putExtra("type", "1");
                    intent.putExtra("BusinessType", "2");
                    intent.putExtra("data", entMerchantInfoBean.getAddress());
                    startActivity(intent);
                });
        RxView.clicks(llyPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (entMerchantInfoBean == null) return;
                    Intent intent = getFragmentIntent(305);
                    intent.putExtra("type", "2");
                    intent.putExtra("BusinessType", "2");
                    intent.putExtra("data", entMerchantInfoBean.getTelephone());
                    startActivity(intent);
                });
        RxView.clicks(llyMail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (entMerchantInfoBean == null) return;
                    Intent intent = getFragmentIntent(305);
                    intent.putExtra("type", "3");
                    intent.putExtra("BusinessType", "2");
                    intent.putExtra("data", entMerchantInfoBean.getEmail());
                    startActivity(intent);
                });
    }

    @Override
    public void initData() {
        loginBean = App.getLoginBean();
        // The save and the sex choice write into this bean.
        basicinfoBean = new BasicinfoBean();
        tvTitle.setText("个人商家会员信息");
        startRefresh();
    }

    private void startRefresh() {
        // Without a session nothing is requested, so the views stay unfilled and the guarded rows
        // stay inactive.
        if (loginBean != null) {
            getPresenter().getEnterprise(loginBean);
        }
    }

    @Override
    public EditPersonalBusinessPresenter createPresenter() {
        return new EditPersonalBusinessPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }


    @Override
    public void getMerchantMerchantInfoSuccess(ResponseData<EntMerchantInfoBean> data) {
        // A response that is not a success changes nothing; entMerchantInfoBean keeps its previous
        // value.
        if (data.isSuccess()) {
            entMerchantInfoBean = data.getData();
            // Loads the head image circle-cropped, with the default avatar shown as a placeholder.
            Glide.with(context).load(entMerchantInfoBean.getHeadImg()).
                    centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
            edtNickname.setText(entMerchantInfoBean.getNickName());
            edtUsername.setText(entMerchantInfoBean.getUserSign());
            // "1" shows as male; any other value shows as female.
            tvSex.setText(entMerchantInfoBean.getSex().equals("1") ? "男" : "女");
            tvBirthdate.setText(entMerchantInfoBean.getBirthday());
            tvAddress.setText(entMerchantInfoBean.getAddress());
            tvPhone.setText(entMerchantInfoBean.getTelephone());
            tvMail.setText(entMerchantInfoBean.getEmail());
            // An empty or null honor count shows as 0; a count of "3" gives "已上传3份".
            tvHonor.setText("已上传" + (TextUtils.isEmpty(entMerchantInfoBean.getHonorCount()) ? "0" : entMerchantInfoBean.getHonorCount()) + "份");
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData data) {

    }

    /**
     * 上传所选图片或刷新数据
     *
     * @param requestCode 请求码
     * @param resultCode  处理码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any return carrying one of these request codes is handled
        // here.
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            // An empty path stops here, before the preview and the upload.
            if (selectedPic.isEmpty()) return;
            File imgFile = new File(selectedPic);
            // Shows the picked local file right away, before the upload finishes.
            Uri uri = Uri.fromFile(imgFile);
            Glide.with(context).load(uri).
                    centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
            // The loading message stays up while the presenter uploads imgFile. The callback is
            // uploadImageSuccess.
            showDelayLoading("正在上传中...", true);
            getPresenter().getUploadImage(imgFile);
        } else if (requestCode == honorCode) {
            // The honor screens may have changed the count, so the profile is reloaded to refresh
            // tvHonor.
            startRefresh();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object type) {
        // The event's type is not inspected: every event delivered here reloads the profile with
        // the current session.
        getPresenter().getEnterprise(loginBean);
    }


}
