/*
 * Loads the logged-in sub-account's basic profile into an editable form and sends it back through
 * EnterprisePresenter. initData asks for the record. enterpriseSuccess1 keeps it in basicinfoBean
 * and fills the views. Save copies the text fields into that same object before calling editInfo,
 * and editResult reports the answer. Three other flows also write into basicinfoBean: the sex
 * radio group, the avatar path (permission, picker dialog, onActivityResult, upload,
 * uploadImageSuccess) and the city path (provincesSuccess, the popup, childrenSuccess). All three
 * rely on the record having loaded first.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.pickerview.popwindow.CityTextPickerPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import me.iwf.photopicker.PhotoPicker;

/**
 * des:企业子账号-信息
 */
public class EditCompanySubBusinessFragment extends BaseFragment<IEnterpriseView, EnterprisePresenter> implements IEnterpriseView {
    /**
     * Only newInstance() assigns this. PhotoPicker sends its results to the fragment that
     * started it.
     */
    static EditCompanySubBusinessFragment fragment;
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
    @BindView(R.id.tvEntName)
    TextView tvEntName;
    @BindView(R.id.llyEntName)
    LinearLayout llyEntName;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.llyNickName)
    LinearLayout llyNickName;
    @BindView(R.id.tvName)
    EditText tvName;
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
    @BindView(R.id.tvUserName)
    EditText tvUserName;
    @BindView(R.id.edt_position)
    EditText edtPosition;
    @BindView(R.id.edt_empNo)
    EditText edtEmpNo;
    @BindView(R.id.tvCity)
    TextView tvCity;//地区
    @BindView(R.id.tvCityCode)
    TextView tvCityCode;
    @BindView(R.id.tv_cityaddr)
    TextView tvCityaddr;
    @BindView(R.id.llyCity)
    LinearLayout llyCity;
    @BindView(R.id.edt_addr)
    EditText edtAddr;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    private LoginBean loginBean;
    /**
     * Request code for the album picker. onActivityResult treats it exactly like CROP_CODE.
     */
    private static final int ALBUM_RESULT_CODE = 1005;
    private String selectedPic = null;
    /**
     * City names for the popup's right column, in the same order as childrenBeans, so one
     * cityIndex addresses both lists.
     */
    private List<String> addressList;
    /**
     * Province names for the left column, in the order of provincesBeans, so a provinceIndex maps
     * back to a province code.
     */
    private List<String> dataList;
    private static final int CROP_CODE = 3;
    private List<AreaChildrenBean> childrenBeans;
    private List<AreaProvincesBean> provincesBeans;
    /**
     * Rebuilt by showSelectCityPop on each opening. childrenSuccess writes into it and needs it to
     * exist already.
     */
    private CityTextPickerPopWin textPickerPopWin;
    /**
     * Only enterpriseSuccess1 sets this. Save does nothing until it is loaded. The sex, upload and
     * city handlers write into it and assume the load has already finished.
     */
    BasicinfoBean basicinfoBean;//个人用户基本资料

    /**
     * Stores the new instance in the static fragment field as well as returning it. The arguments
     * bundle is empty.
     */
    public static EditCompanySubBusinessFragment newInstance() {
        Bundle bundle = new Bundle();
        fragment = new EditCompanySubBusinessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        //点击保存
        RxView.clicks(tvRight).subscribe(v -> {
            if (basicinfoBean == null) {
                return;
            }
            // The loading dialog opened here is closed by editResult, or by onError when the save
            // fails.
            showDelayLoading("正在保存...", true);
            // Each text is trimmed, so a field that loaded as null is saved as an empty string.
            // Sex, city and headImg are not read from views here, because their handlers already
            // wrote them into basicinfoBean.
            basicinfoBean.position = edtPosition.getText().toString().trim();//职务
            basicinfoBean.empNo = edtEmpNo.getText().toString().trim();//工号
            basicinfoBean.address = edtAddr.getText().toString().trim();//地址
            basicinfoBean.realName = tvName.getText().toString().trim();
            basicinfoBean.userName = tvUserName.getText().toString().trim();
            basicinfoBean.mobile = edtPhone.getText().toString().trim();
            getPresenter().editInfo(basicinfoBean);
        });
        //返回
        RxView.clicks(ivBlack).subscribe(v -> {
            finish();
        });
        //上传图片
        RxView.clicks(llHeader).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // throttleFirst keeps only the first tap in each second, so a double tap starts one
            // permission request. The picker dialog appears only after camera and storage access
            // are both granted.
            MyPermissionsUtils.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}
                    , null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {//权限通过，弹出选择图片框
                            showSelectImage();
                        }
                    });
        });
        //选择城市
        RxView.clicks(llyCity).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // The popup does not open here. It opens later, from provincesSuccess, once the
            // province list arrives.
            SoftInputKeyboardUtils.hideSoftKeyboard(llyCity);
            getPresenter().getProvinces();//省
        });
        //点击性别
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Writes "0" for rbNv and "1" for rbNan. This also fires when enterpriseSuccess1
                // checks a button, which is why basicinfoBean must be assigned before that
                // happens.
                if (checkedId == R.id.rbNv) {//女
                    basicinfoBean.sex = "0";
                } else if (checkedId == R.id.rbNan) {//男
                    basicinfoBean.sex = "1";
                }
            }
        });

    }

    @Override
    public void initData() {
        // With no logged-in user, no request is made and basicinfoBean stays null.
        loginBean = App.getLoginBean();
        tvTitle.setText("企业子账号信息");
        if (loginBean != null) {
            getPresenter().getEnterprise(loginBean);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_company_sub_business_details;
    }

    @Override
    public EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Ignores the throwable. editResult also routes a null response here, so both failure
        // paths show the same text.
        closeDelayLoading("操作失败，请稍后重试", 600);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void enterpriseSuccess(ResponseData<EntMerchantInfoBean> data) {

    }

    /**
     * Unlike the empty enterpriseSuccess, this carries the basic profile. On failure it shows the
     * server message and leaves basicinfoBean as it was, so after a failed first load Save still
     * does nothing.
     */
    public void enterpriseSuccess1(ResponseData<BasicinfoBean> data) {
        if (data.isSuccess()) {
            basicinfoBean = data.getData();
            // The avatar is cut into a circle, and the placeholder is shown until the image loads.
            Glide.with(context).load(basicinfoBean.headImgSrc).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img).into(ivLogo);//头像
            // Null fields are shown as empty text.
            tvName.setText(basicinfoBean.realName == null ? "" : basicinfoBean.realName);//真实姓名
            tvUserName.setText(basicinfoBean.userName == null ? "" : basicinfoBean.userName);//用户名
            edtPosition.setText(basicinfoBean.position == null ? "" : basicinfoBean.position);//职务
            edtEmpNo.setText(basicinfoBean.empNo == null ? "" : basicinfoBean.empNo);//工号
            // At load, tvCityCode and tvCityaddr both show the stored city value. Only a pick in
            // the popup splits them into a code and a readable name.
            tvCityCode.setText(basicinfoBean.city == null ? "" : basicinfoBean.city);
            edtPhone.setText(basicinfoBean.mobile == null ? "" : basicinfoBean.mobile);
            // Example: sex "0" checks rbNv. Null, "1" or any other value checks rbNan and is
            // stored as "1", so a later save sends only "0" or "1".
            if ("0".equals(basicinfoBean.sex)) {//显示女
                rbNv.setChecked(true);
            } else {
                rbNan.setChecked(true);
                // Set explicitly because the group's listener fires only when the checked id
                // changes. If rbNan was already checked, no listener call would overwrite an
                // unknown value.
                basicinfoBean.sex = "1";
            }
            tvCityaddr.setText(basicinfoBean.city == null ? "" : basicinfoBean.city);
            edtAddr.setText(basicinfoBean.address == null ? "" : basicinfoBean.address);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        if (data.isSuccess()) {
            String fileNameNew = data.getData().getFileNameNew();
            // The server's new file name is kept in headImg. It reaches the stored profile only
            // when the user next taps Save.
            basicinfoBean.headImg = fileNameNew;
            closeDelayLoading("上传成功！", 600);
        } else {
            closeDelayLoading("" + data.getMsg(), 600);
        }
    }

    /**
     * 弹出选择图片框
     */
    public void showSelectImage() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, view);
        view.findViewById(R.id.tvPicture).setOnClickListener(view1 -> {
            // Camera option, with cropping. Passing this fragment makes the result arrive in its
            // onActivityResult under CROP_CODE.
            PhotoPicker.builder()
                    .setOpenCamera(true)//直接打开相机
                    .setCrop(true)//开启切图
                    .start(getActivity(), this, CROP_CODE);
            dialog.dismiss();
        });
        view.findViewById(R.id.tvPhone).setOnClickListener(view1 -> {
            Intent aIntent = new Intent(Intent.ACTION_PICK);
            aIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            dialog.dismiss();
            // Album option: one photo, no preview, square crop. The result comes back under
            // ALBUM_RESULT_CODE.
            PhotoPicker.builder()
                    .setPhotoCount(1)//最多只能选一张
                    .setPreviewEnabled(false)//不用预览
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(getActivity(), this, ALBUM_RESULT_CODE);
            dialog.dismiss();
        });
        view.findViewById(R.id.tvClose).setOnClickListener(view1 -> dialog.dismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            // A cancelled pick arrives without data or without a path and changes nothing.
            if (data == null) {
                return;
            }
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            if (selectedPic == null || selectedPic.isEmpty()) {
                return;
            }
            File file = new File(selectedPic);
            Uri selectedPicUri = Uri.fromFile(file);
            // The local file is shown at once, before the upload finishes, so the avatar changes
            // on screen even if the upload then fails.
            Glide.with(context).load(selectedPicUri).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img).into(ivLogo);
            // Closed by uploadImageSuccess, or by onError.
            showDelayLoading("正在上传中...", true);
            getPresenter().getUploadImage(file);
        }
    }

    /**
     * 选择城市
     */
    public void showSelectCityPop() {
        // Built from the current dataList and addressList. At this point addressList may still
        // hold the previous opening's cities until childrenSuccess replaces it.
        textPickerPopWin = new CityTextPickerPopWin(new CityTextPickerPopWin.Builder(context, new CityTextPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int provinceIndex, String province, int cityIndex, String city) {
                // childrenBeans is null until the shown province's cities arrive.
                if (childrenBeans == null || cityIndex >= childrenBeans.size()) return;
                //将获取的市区显示到界面
                tvCityaddr.setText(province + " - " + city);
                // Example: choosing the third city gives cityIndex 2. The code of
                // childrenBeans.get(2) goes into both tvCityCode and basicinfoBean.city, while
                // tvCityaddr shows the two names.
                String s = String.valueOf(childrenBeans.get(cityIndex).getCode());
                tvCityCode.setText(s);
                basicinfoBean.city = s;
            }

            @Override
            public void onLeftChangeListener(int provinceIndex) {//请求城市
                // Cleared at once, so a confirm made before the new province's cities arrive
                // cannot pair an index with the old province's list.
                childrenBeans = null;
                // provinceIndex indexes provincesBeans, which has the same order as dataList.
                getPresenter().getChildren("" + provincesBeans.get(provinceIndex).getCode());
            }

            @Override
            public void onRightChangeListener(int cityIndex) {
            }
        }).textCancel("").textConfirm("")//修改默认取消和确定
                .setDatas(dataList)
                .setAddressDatas(addressList) //cityList需要先通过联网请求拿到之后，动态进行改变
                .title("城市选择")
                .viewTextSize(16));
        textPickerPopWin.showPopWin(getActivity());
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {//省
        // On failure nothing is shown and the popup does not open.
        if (data.isSuccess()) {
            provincesBeans = data.getData();
            if (provincesBeans != null && provincesBeans.size() > 0) {
                // The first province's cities are requested before the popup is built. Later
                // provinces are requested from onLeftChangeListener.
                getPresenter().getChildren("" + provincesBeans.get(0).getCode());
            }
            dataList = new ArrayList<>();
            if (provincesBeans != null) {
                for (AreaProvincesBean bean : provincesBeans) {
                    dataList.add(bean.getName());
                }
            }
            showSelectCityPop();//弹框
        }
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {//市
        if (data.isSuccess()) {
            // Replaces the cities of whichever province was requested last. The names are built in
            // the same order.
            childrenBeans = data.getData();
            addressList = new ArrayList<>();
            for (AreaChildrenBean bean : childrenBeans) {
                addressList.add(bean.getName());
            }
            // Refreshes the right column of the open popup without rebuilding it.
            textPickerPopWin.setAddressLists(addressList);
        }

    }

    @Override
    public void editResult(ResponseData data) {
        // EnterprisePresenter.editInfo passes null when the save request failed.
        if (data == null) {
            onError(null);
            return;
        }
        // Success and server refusals both close the dialog opened by Save, each with its own
        // text.
        if (data.isSuccess()) {
            closeDelayLoading("保存成功！", 600);
        } else {
            closeDelayLoading("" + data.getMsg(), 600);
        }
    }

}
