/*
 * Lets a merchant fill in identity details and attach front and back ID-card photos, uploading
 * each photo as soon as it is picked and then submitting everything for personal or enterprise
 * certification. One EnterpriseBean is shared across the flow: onActivityResult stores the picked
 * local file and clears the uploaded name, uploadImageSuccess fills that name in once the
 * presenter reports the upload, and the submit button checks both before handing the bean to the
 * presenter. The user type from the login bean decides which fields are required on submit and
 * which views initData hides. tempCheckType carries the chosen side from showSelectImage to
 * onActivityResult.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EnterpriseBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IdentityInformationPresenter;
import com.jalnotro.helpservice.mvp.view.IIdentityInformationView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;
import rx.functions.Action1;

// 身份信息填写页面

public class IdentityInformationFragment extends BaseFragment<IIdentityInformationView, IdentityInformationPresenter> implements IIdentityInformationView {
    /**
     * Request codes passed to PhotoPicker and matched in onActivityResult, which treats the two
     * codes the same way.
     */
    private static final int IDENTIFY_CAMARA = 1000;//身份证照相
    private static final int IDENTIFY_ALBUM = 1001;//身份证选择
    /**
     * Side markers stored in tempCheckType and passed as the upload number, so uploadImageSuccess
     * can tell setIdZhen from setIdFan.
     */
    private static final int IDENTIFY_TYPE_ZHENG = 1;//身份证正面
    private static final int IDENTIFY_TYPE_FAN = 2;//身份证反面
    /**
     * Holds the instance most recently made by newInstance. showSelectImage passes the current
     * instance to PhotoPicker, so the picker result goes to that instance.
     */
    private static IdentityInformationFragment fragment;
    /**
     * Set by showSelectImage before any picker starts. It stays 0 until the first pick, and a
     * result that arrives while it is 0 matches neither side and is ignored.
     */
    private int tempCheckType = 0;//选择的图片类型
    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.ivTwo)
    ImageView mIvTwo;
    @BindView(R.id.viewTwo)
    View mViewTwo;
    @BindView(R.id.ivThree)
    ImageView mIvThree;
    @BindView(R.id.viewThree)
    View mViewThree;
    @BindView(R.id.ivFour)
    ImageView mIvFour;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivCloseRemind)
    ImageView ivCloseRemind;
    @BindView(R.id.llyRemind)
    LinearLayout llyRemind;
    @BindView(R.id.llyPhone)
    LinearLayout llyPhone;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(R.id.ivFrontImg)
    ImageView ivFrontImg;
    @BindView(R.id.tvFrontHine)
    TextView tvFrontHine;
    @BindView(R.id.flyFrontImg)
    FrameLayout flyFrontImg;
    @BindView(R.id.ivReverseImg)
    ImageView ivReverseImg;
    @BindView(R.id.tvReverseHine)
    TextView tvReverseHine;
    @BindView(R.id.flyReverseImg)
    FrameLayout flyReverseImg;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etLegalPerson)
    EditText etLegalPerson;
    @BindView(R.id.etLegalIdNo)
    EditText etLegalIdNo;
    @BindView(R.id.ivOne)
    ImageView ivOne;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.tvOnce)
    TextView tvOnce;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    /**
     * Collects local files, uploaded file names and typed text, and is sent as a whole to the
     * presenter on submit.
     */
    private EnterpriseBean enterpriseBean;
    /**
     * Only "2" and "3" are handled. With any other value the submit switch does nothing and
     * initData keeps the default layout.
     */
    private String userType;

    /**
     * enterpriseBean is also put in the bundle, and initData reads it back from the arguments, so
     * a recreated instance keeps it.
     */
    public static IdentityInformationFragment newInstance(EnterpriseBean enterpriseBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EnterpriseBean", enterpriseBean);
        fragment = new IdentityInformationFragment();
        fragment.setArguments(bundle);
        fragment.enterpriseBean = enterpriseBean;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_identity_information;
    }

    @Override
    public void initUI() {
        // initData switches on userType, so initUI must run before initData.
        userType = App.getLoginBean().getUserType();//用户身份

        RxView.clicks(mTvLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Checks run in a fixed order and the first failure shows a toast and returns. The typed
        // names are written into the bean before the uploaded-name check, so a failure at that
        // check still leaves them stored.
        RxView.clicks(mTvRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String name = etName.getText().toString();
                String legalPerson = etLegalPerson.getText().toString();
                String legalIdNo = etLegalIdNo.getText().toString();
                switch (userType) {
                    case "2"://个人商家身份
                        if (legalPerson == null || legalPerson.length() == 0) {
                            ToastMaster.toast("请输入真实姓名：");
                            return;
                        }
                        if (legalIdNo == null || legalIdNo.length() == 0) {
                            ToastMaster.toast("请输入身份证号：");
                            return;
                        }
                        // The local files are set in onActivityResult, so this check only passes
                        // once both sides have been picked.
                        if (enterpriseBean.getIdZhenFile() == null || enterpriseBean.getIdFanFile() == null) {
                            ToastMaster.toast("请选择要上传的身份证图片：");
                            return;
                        }
                        enterpriseBean.setLegalPerson(legalPerson);//法人名称
                        enterpriseBean.setLegalIdNo(legalIdNo);//法人身份证号
                        // idZhen and idFan are non-null only after uploadImageSuccess succeeds for
                        // that side. For example, picking a new front photo sets idZhen to null,
                        // and submitting before its upload returns stops here. aptitudeFile must
                        // already be set in the bean that was passed in.
                        if (enterpriseBean.getAptitudeFile() == null || enterpriseBean.getIdZhen() == null
                                || enterpriseBean.getIdFan() == null) {
                            ToastMaster.toast("对不起，参数有误！");
                            return;
                        }
                        // The loading indicator stays up until enterpriseSuccess closes it with
                        // closeDelayLoading.
                        showDelayLoading("正在提交中...", false);
                        getPresenter().getPersonal(enterpriseBean);
                        break;
                    // The enterprise branch has the same checks plus a contact name, which is
                    // stored as linkName, and a non-null businessLicense.
                    case "3":
                        if (name == null || name.length() == 0) {
                            ToastMaster.toast("请输入联系人");
                            return;
                        }
                        if (legalPerson == null || legalPerson.length() == 0) {
                            ToastMaster.toast("请输入法人姓名：");
                            return;
                        }
                        if (legalIdNo == null || legalIdNo.length() == 0) {
                            ToastMaster.toast("请输入身份证号：");
                            return;
                        }
                        if (enterpriseBean.getIdZhenFile() == null || enterpriseBean.getIdFanFile() == null) {
                            ToastMaster.toast("请选择要上传的身份证图片：");
                            return;
                        }
                        enterpriseBean.setLinkName(name);
                        enterpriseBean.setLegalPerson(legalPerson);//法人名称
                        enterpriseBean.setLegalIdNo(legalIdNo);//法人身份证号
                        if (enterpriseBean.getBusinessLicense() == null || enterpriseBean.getAptitudeFile() == null
                                || enterpriseBean.getIdZhen() == null || enterpriseBean.getIdFan() == null) {
                            ToastMaster.toast("对不起，参数有误！");
                            return;
                        }
                        showDelayLoading("正在提交中...", false);
                        getPresenter().getEnterprise(enterpriseBean);
                        break;
                }
            }
        });

        // throttleFirst keeps the first tap and drops further taps for one second, so quick
        // repeats do not stack permission requests. The picker dialog opens only from onGranted.
        RxView.clicks(flyFrontImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyPermissionsUtils.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, null,
                        new MyPermissionsUtils.JoinFunctionObserver() {
                            @Override
                            public void onGranted() {
                                showSelectImage(IDENTIFY_TYPE_ZHENG);
                            }
                        });
            }
        });

        RxView.clicks(flyReverseImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyPermissionsUtils.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, null,
                        new MyPermissionsUtils.JoinFunctionObserver() {
                            @Override
                            public void onGranted() {
                                showSelectImage(IDENTIFY_TYPE_FAN);
                            }
                        });
            }
        });
    }

    //身份证图片弹框
    public void showSelectImage(final int type) {
        // The side is stored before a picker starts, because onActivityResult receives only the
        // request code and uses this field to know which side the photo belongs to.
        this.tempCheckType = type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        final AlertDialog dialog = DialogUtils.showButtomDialog(context, view);

        view.findViewById(R.id.tvPicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera option opens the picker with camera and crop under IDENTIFY_CAMARA,
                // then closes the dialog.
                PhotoPicker.builder()
                        .setOpenCamera(true)//拍照框
                        .setCrop(true)
                        .start(getActivity(), IdentityInformationFragment.this, IDENTIFY_CAMARA);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tvPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album option allows one photo with no preview and crops it to a 1:1 square.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .setCropColors(R.color.black, R.color.black)
                        .start(getActivity(), IdentityInformationFragment.this, IDENTIFY_ALBUM);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than the two picker codes get nothing beyond the super call.
        switch (requestCode) {
            case IDENTIFY_CAMARA:
            case IDENTIFY_ALBUM:
                // 取消选择时没有返回数据
                if (data == null) {
                    break;
                }
                // The path comes from the "CAMEAR_PATH" extra for both request codes. The hint
                // hides when the path is non-empty, and Glide shows the file as a preview.
                if (tempCheckType == IDENTIFY_TYPE_ZHENG) {
                    String path = data.getStringExtra("CAMEAR_PATH");
                    if (!path.isEmpty()) {
                        tvFrontHine.setVisibility(View.GONE);
                    } else {
                        tvFrontHine.setVisibility(View.VISIBLE);
                    }
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);
                    Glide.with(context).load(uri).into(ivFrontImg);
                    enterpriseBean.setIdZhenFile(file);
                    // Clearing the old uploaded name makes the submit check wait for this new
                    // upload rather than accept the earlier image.
                    enterpriseBean.setIdZhen(null);
                    showDelayLoading("正在上传中...", false);
                    // IDENTIFY_TYPE_ZHENG marks the front side and is echoed back to uploadImageSuccess.
                    getPresenter().getUploadImage(file, IDENTIFY_TYPE_ZHENG);
                } else if (tempCheckType == IDENTIFY_TYPE_FAN) {
                    // Mirrors the front branch for the back side, using ivReverseImg, setIdFanFile
                    // and setIdFan.
                    String path2 = data.getStringExtra("CAMEAR_PATH");
                    if (!path2.isEmpty()) {
                        tvReverseHine.setVisibility(View.GONE);
                    } else {
                        tvReverseHine.setVisibility(View.VISIBLE);
                    }
                    File file2 = new File(path2);
                    Uri uri2 = Uri.fromFile(file2);
                    Glide.with(context).load(uri2).into(ivReverseImg);
                    enterpriseBean.setIdFanFile(file2);
                    enterpriseBean.setIdFan(null);
                    showDelayLoading("正在上传中...", false);
                    getPresenter().getUploadImage(file2, IDENTIFY_TYPE_FAN);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Reassigns the field from the arguments, replacing the value that newInstance set
        // directly.
        enterpriseBean = (EnterpriseBean) getArguments().getSerializable("EnterpriseBean");
        // For "2", hides the third step marker, the phone row, the fourth icon and tvTwo, and
        // relabels the name and ID prompts. For "3", only the title changes.
        switch (userType) {
            case "2"://个人商家身份
                mTvTitle.setText("个人商家认证");
                mViewThree.setVisibility(View.GONE);
                llyPhone.setVisibility(View.GONE);
                tvName.setText("真实姓名：");
                tvIdentity.setText("身份证号：");
                mIvFour.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                break;
            case "3"://企业商家身份
                mTvTitle.setText("企业商家认证");
                break;
        }
        // For any user type, labels the right button and marks the earlier step indicators as
        // selected.
        mTvRight.setText("完成");
        mIvTwo.setSelected(true);
        mViewTwo.setSelected(true);
        mIvThree.setSelected(true);
    }

    @Override
    public IdentityInformationPresenter createPresenter() {
        return new IdentityInformationPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void enterpriseSuccess(ResponseData<AuthStatus> model) {
        // On success, writes the returned authStatus into the login bean and stores it back
        // through App.setLoginBean, then finishes every activity in the activity manager.
        // Otherwise the server message is shown.
        if (model.isSuccess()) {
            closeDelayLoading("认证成功", 500);
            LoginBean bean = App.getLoginBean();
            bean.setAuthStatus(model.getData().authStatus);
            App.setLoginBean(bean);
            getApp().getActivityManager().finishAllActivity();
        } else {
            closeDelayLoading(model.getMsg(), 500);
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> model, int number) {
        // A null model, a failed response and a successful one each close the loading indicator
        // with a different message. Only a successful response records the file name.
        if (model != null) {
            if (model.isSuccess()) {
                closeDelayLoading("上传成功！", 500);
                // getFileNameNew is what submit later requires as idZhen or idFan. A number other
                // than 1 or 2 records nothing.
                String imgUrl = model.getData().getFileNameNew();
                switch (number) {
                    case IDENTIFY_TYPE_ZHENG://身份证正面
                        enterpriseBean.setIdZhen(imgUrl);
                        break;
                    case IDENTIFY_TYPE_FAN://身份证反面
                        enterpriseBean.setIdFan(imgUrl);
                        break;
                }
            } else {
                closeDelayLoading("上传失败！", 500);
            }
        } else {
            closeDelayLoading("出现异常！请稍后再试！", 500);
        }
    }
}
