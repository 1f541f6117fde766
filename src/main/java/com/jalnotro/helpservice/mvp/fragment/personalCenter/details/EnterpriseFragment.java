/*
 * Shows the signed-in account's member information screen. It titles the page by user type, asks
 * the presenter to load the account, and lets the user change the header image or pick a city. For
 * the header image, a click asks for camera and storage permission and showSelectImage opens a
 * bottom dialog. The picker's path then arrives in onActivityResult, which previews the image in
 * mIvLogo and asks the presenter to upload it, and uploadImageSuccess stores the new file name.
 * For the city, a click requests provinces, provincesSuccess builds the names and opens the
 * picker, and each left-column change requests children that childrenSuccess pushes into that
 * picker.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * 企业信息
 */
public class EnterpriseFragment extends BaseFragment<IEnterpriseView, EnterprisePresenter> implements IEnterpriseView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.llyOtherContact)
    LinearLayout mLlyOtherContact;
    @BindView(R.id.llyHonor)
    LinearLayout mLlyHonor;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.tvEntName)
    TextView mTvEntName;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvTelephone)
    TextView mTvTelephone;
    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvNickName)
    TextView mTvNickName;
    @BindView(R.id.llyNickName)
    LinearLayout mLlyNickName;
    @BindView(R.id.llyName)
    LinearLayout mLlyName;
    @BindView(R.id.rbNan)
    RadioButton mRbNan;
    @BindView(R.id.rbNv)
    RadioButton mRbNv;
    @BindView(R.id.llySex)
    LinearLayout mLlySex;
    @BindView(R.id.tvLinkName)
    TextView mTvLinkName;
    @BindView(R.id.llyEntName)
    LinearLayout mLlyEntName;
    @BindView(R.id.ll_header)
    LinearLayout mLlyHeader;
    @BindView(R.id.llyCity)
    LinearLayout mLlyCity;
    @BindView(R.id.tv_cityaddr)
    TextView mTvCityAddr;

    /**
     * Request code for the camera branch of the picker; onActivityResult handles it exactly like
     * ALBUM_RESULT_CODE.
     */
    private static final int CROP_CODE = 3;
    /**
     * Holds the most recently created instance until that instance is destroyed. The photo picker
     * in showSelectImage delivers its result to the fragment that opened the dialog.
     */
    static EnterpriseFragment fragment;
    /**
     * Path of the last image returned by the picker, set in onActivityResult.
     */
    private String selectedPic = null;
    private LoginBean loginBean;
    /**
     * Request code for the album branch of the picker, checked together with CROP_CODE in
     * onActivityResult.
     */
    private static final int ALBUM_RESULT_CODE = 1005;
    /**
     * Filled by provincesSuccess in the same order as dataList, so a left-column index from the
     * picker maps back to a province code here.
     */
    private List<AreaProvincesBean> provincesBeans; //省级
    /**
     * Province names for the picker's left column, rebuilt on each successful provincesSuccess.
     */
    private List<String>  dataList;
    /**
     * Names for the picker's right column, replaced on each successful childrenSuccess; null until
     * the first one arrives.
     */
    private List<String>  addressList;
    private List<AreaChildrenBean> childrenBeans; //下一级
    /**
     * Created anew in showSelectCityPop; childrenSuccess updates its right column through
     * setAddressLists.
     */
    private CityTextPickerPopWin textPickerPopWin;
    /**
     * Receives the uploaded header image name in uploadImageSuccess, but only when it is non-null.
     */
    BasicinfoBean basicinfoBean;

    /**
     * Creates the fragment with an empty argument Bundle and stores it in the static field.
     */
    public static EnterpriseFragment newInstance() {
        Bundle args = new Bundle();
        fragment = new EnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_enterprise_details;
    }

    @Override
    public void initUI() {
        // The back button closes without throttling, while the other rows drop repeat clicks
        // within one second so a double tap opens one screen or sends one request.
        RxView.clicks(mIvBlack)
                .subscribe(aVoid -> finish());

        RxView.clicks(mLlyOtherContact)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> startActivity(getFragmentIntent(119)));

        RxView.clicks(mLlyHonor)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> startActivity(getFragmentIntent(120)));

        // The picker dialog opens only from onGranted, after both the camera and the external
        // storage read permissions are granted.
        RxView.clicks(mLlyHeader)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> MyPermissionsUtils.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        showSelectImage();
                    }
                }));

        RxView.clicks(mLlyCity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The keyboard is hidden first; the picker itself opens later from
                    // provincesSuccess, not here.
                    SoftInputKeyboardUtils.hideSoftKeyboard(mLlyCity);
                    getPresenter().getProvinces();
                });
    }

    @Override
    public void initData() {
        // The right-hand text action is hidden on this screen.
        mTvRight.setVisibility(View.GONE);
        loginBean = App.getLoginBean();
        if (loginBean != null) {
            // The title follows the user type string: "1" user, "2" personal merchant member, "3"
            // enterprise merchant member, "4" enterprise sub-account; any other value keeps the
            // layout's title.
            switch (loginBean.getUserType()) {
                case "1":
                    mTvTitle.setText("用户信息");
                    break;
                case "2":
                    mTvTitle.setText("个人商家会员信息");
                    break;
                case "3":
                    mTvTitle.setText("企业商家会员信息");
                    break;
                case "4":
                    mTvTitle.setText("企业子账号信息");
                    break;
            }
        }

        // Loading is requested only for a signed-in account; without a login bean the fields stay
        // as laid out.
        if(loginBean!=null){
            getPresenter().getEnterprise(loginBean);
        }
    }

    @Override
    public EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(getApp());
    }

    /**
     * 图片上传
     *
     * @param responseData
     */
    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {
        // On success the server's new file name goes into basicinfoBean when present, and the
        // loading started in onActivityResult closes with a success message. On failure it closes
        // with the server message, and the "" + turns a null message into the text "null".
        if (responseData.isSuccess()) {
            String picUrl = responseData.getData().getFileNameNew();
            if (basicinfoBean != null) {
                basicinfoBean.headImg = picUrl;
            }
            closeDelayLoading("上传成功！", 600);

        } else {
            closeDelayLoading( ""+responseData.getMsg(), 600);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void enterpriseSuccess(ResponseData<EntMerchantInfoBean> responseData) {

    }

    @Override
    public void editResult(ResponseData responseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points to this instance, so destroying an
        // older instance does not drop a newer one made by newInstance.
        if (fragment == this) {
            fragment = null;
        }
        super.onDestroy();
    }

    public void showSelectImage() {
        // Inflates the three-option dialog; each option dismisses it, after launching the picker
        // or just closing.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, view);
        //拍照
        view.findViewById(R.id.tvPicture).setOnClickListener(view1 -> {
            // Camera option opens the camera with cropping, and its result comes back under
            // CROP_CODE.
            PhotoPicker.builder()
                    .setOpenCamera(true)
                    .setCrop(true)
                    .start(getActivity(), EnterpriseFragment.this, CROP_CODE);
            dialog.dismiss();
        });
        //从手机相册选择
        view.findViewById(R.id.tvPhone).setOnClickListener(view1 -> {
            // Album option takes one photo with no preview and a square 1:1 crop, and its result
            // comes back under ALBUM_RESULT_CODE. Passing this fragment routes the result to its
            // own onActivityResult.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(getActivity(), EnterpriseFragment.this, ALBUM_RESULT_CODE);
            dialog.dismiss();
        });
        //关闭
        view.findViewById(R.id.tvClose).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both picker request codes share one path; any other request code gets only the
        // superclass handling.
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            if (data == null) {
                return;
            }
            //获取裁剪后的图片
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            // A missing or empty path ends here, with no preview, no loading and no upload.
            if (selectedPic == null || selectedPic.isEmpty()) {
                return;
            }

            File file = new File(selectedPic);
            Uri imageUri = Uri.fromFile(file);

            // The preview is loaded from the local file before the upload, so it appears even if
            // the upload later fails.
            Glide.with(context)
                    .load(imageUri)
                    .into(mIvLogo);


            // The loading opened here is closed by uploadImageSuccess.
            showDelayLoading("正在上传中...", false);
            getPresenter().getUploadImage(file);
        }
    }

    public void showSelectCityPop() {
        // Builds a fresh picker on every call, with the left column from dataList and the right
        // column from addressList.
        textPickerPopWin = new CityTextPickerPopWin(new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int option1, String item1, int options2, String item2) {
                // The confirmed selection joins the province and child names with no separator, so
                // "A" and "B" give "AB".
                mTvCityAddr.setText(item1 + item2);
            }

            @Override
            public void onLeftChangeListener(int index) {
                // The left index is a position in provincesBeans because dataList was built in the
                // same order; the response is handled in childrenSuccess.
                getPresenter().getChildren(""+provincesBeans.get(index).getCode());
            }
            @Override
            public void onRightChangeListener(int index) {
            }
        }).textCancel("").textConfirm("").setDatas(dataList).setAddressDatas(addressList).title("认证城市").viewTextSize(16));
        textPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> responseData) {
        // A failed response is dropped and no picker is shown.
        if(responseData.isSuccess()){
            provincesBeans = responseData.getData();
            // Requests the first province's children so that the right column has entries for the
            // default left selection.
            if(provincesBeans!=null && provincesBeans.size()>0){
                getPresenter().getChildren(""+provincesBeans.get(0).getCode());
            }
            // Names are copied in list order so picker indexes line up with provincesBeans; a null
            // list gives an empty left column, but the picker still opens.
            dataList = new ArrayList<>();
            if(provincesBeans!=null){
                for(AreaProvincesBean areaBean : provincesBeans){
                    dataList.add(areaBean.getName());
                }
            }
            showSelectCityPop();
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> responseData) {
        // Replaces addressList with the new names and pushes them into the picker that is already
        // built.
        if(responseData.isSuccess()){
            childrenBeans = responseData.getData();
            addressList = new ArrayList<>();
            for(AreaChildrenBean areaBean : childrenBeans){
                addressList.add(areaBean.getName());
            }
            textPickerPopWin.setAddressLists(addressList);
        }
    }




}
