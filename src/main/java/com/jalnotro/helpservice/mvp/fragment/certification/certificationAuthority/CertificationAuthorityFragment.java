/*
 * Shows the user's individual and enterprise merchant certification status and decides where a tap
 * on each panel leads. initData first renders both labels hidden, then requests the real-name
 * detail and the authority status for the logged-in user. The two responses fill strIdentStatus,
 * merchant and entMerchant. The click handlers read those fields, so what a tap does depends on
 * which responses have already succeeded.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.certification.certificationAuthority.CertificationAuthorityPresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAuthority.ICertificationAuthorityView;
import com.jalnotro.helpservice.util.ToastMaster;

import me.iwf.photopicker.utils.ImageCaptureManager;

public class CertificationAuthorityFragment extends BaseFragment<ICertificationAuthorityView, CertificationAuthorityPresenter> implements ICertificationAuthorityView {

    @BindView(R.id.clIndividualBusiness)
    ConstraintLayout clIndividualBusiness;
    @BindView(R.id.clEnterpriseBusiness)
    ConstraintLayout clEnterpriseBusiness;
    @BindView(R.id.tvGeRen)
    TextView tvGeRen;
    @BindView(R.id.tvQiYe)
    TextView tvQiYe;

    private CertificationAuthorityStatusBean.Merchant merchant; // 个人
    private CertificationAuthorityStatusBean.EntMerchant entMerchant; // 企业
    /**
     * Starts as "-1", so until a real-name detail response succeeds, any tap that reaches the
     * status check shows the not-passed toast.
     */
    private String strIdentStatus = "-1"; // 获取的是实名认证的状态

    private ImageCaptureManager captureManager; // 相机拍照处理类

    public static CertificationAuthorityFragment newInstance() {
        Bundle args = new Bundle();
        CertificationAuthorityFragment fragment = new CertificationAuthorityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_certification_authority;
    }

    @Override
    public void initUI() {
        RxView.clicks(clIndividualBusiness).subscribe(o -> {
            // An existing individual merchant opens its own screen with IDENTINDUSTCODE. With no
            // merchant, the status must equal "2" to open the application screen as
            // IndividualBusiness; any other value, including the initial "-1", only toasts.
            if (merchant != null && merchant.isExists()) {
                Intent intentPost = getFragmentIntent(8197);
                intentPost.putExtra("IDENTINDUSTCODE", merchant.getIdentIndustCode());
                startActivity(intentPost);
            }else if(strIdentStatus.equals("2")){
                Intent intent = getFragmentIntent(8195);
                intent.putExtra("BUSINESSTYPE", "IndividualBusiness"); // 个体
                startActivity(intent);
            }else {
                ToastMaster.toast("实名认证未通过");
            }
        });
        RxView.clicks(clEnterpriseBusiness).subscribe(o -> {
            // An existing enterprise merchant makes the tap do nothing. Otherwise the tap passes
            // the same status gate as the individual panel, but with EnterpriseBusiness as the
            // type.
            if (entMerchant != null && entMerchant.isExists()) {
                // 已有企业认证，不再跳转
            } else {
                if(strIdentStatus.equals("2")){
                    Intent intent = getFragmentIntent(8195);
                    intent.putExtra("BUSINESSTYPE", "EnterpriseBusiness");// 企业
                    startActivity(intent);
                }else {
                    ToastMaster.toast("实名认证未通过");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Runs before any response arrives, while both merchant fields are null, so both labels
        // start hidden.
        initCertificationAuthorityStatus();
        // The two requests are independent and may complete in either order. Each callback updates
        // only its own fields.
        getPresenter().getCertificationAutonymDetail(App.getLoginBean().getUserId()); // 实名认证
        getPresenter().getCertificationAuthorityStatus(App.getLoginBean().getUserId()); // 获取认证状态
    }

    @Override
    public CertificationAuthorityPresenter createPresenter() {
        return new CertificationAuthorityPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Network failures from either request end the loading indicator and show a generic
        // network-error toast.
        closeDelayLoading();
        ToastMaster.toast("网络异常");
    }

    @Override
    public void presenterFail(String msg) {
        closeDelayLoading();
        ToastMaster.toast(msg);
    }

    @Override
    public void getCertificationAuthorityStatusResult(ResponseData<CertificationAuthorityStatusBean> data) {
        // On failure the toast shows the server message, and merchant and entMerchant keep their
        // previous values.
        if (data.isSuccess()) {
            //赋值
            entMerchant = data.getData().getEntMerchant();
            merchant = data.getData().getMerchant();
            // Re-renders both labels from the newly received merchant data.
            initCertificationAuthorityStatus();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * 赋值个人、企业
     */
    private void initCertificationAuthorityStatus() {
        // A label is shown only for a merchant that exists. For example, an industry name "X" with
        // the passed status becomes "X 已认证", and any other status name s becomes "X s".
        if (merchant != null && merchant.isExists()) {
            tvGeRen.setVisibility(View.VISIBLE);
            if (merchant.getIdentStatusName().equals("认证通过")) {
                tvGeRen.setText(merchant.getIdentIndustName() + " 已认证");
            } else {
                tvGeRen.setText(merchant.getIdentIndustName() + " " + merchant.getIdentStatusName());
            }
        } else {
            tvGeRen.setVisibility(View.GONE);
        }

        if (entMerchant != null && entMerchant.isExists()) {
            tvQiYe.setVisibility(View.VISIBLE);
            if (entMerchant.getIdentStatusName().equals("认证通过")) {
                tvQiYe.setText(entMerchant.getIdentIndustName() + " 已认证");
            } else {
                tvQiYe.setText(entMerchant.getIdentIndustName() + " " + entMerchant.getIdentStatusName());
            }
        } else {
            tvQiYe.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> data) {
        // Only this callback, onError and presenterFail close the loading indicator.
        closeDelayLoading();
        if (data.isSuccess()) {
            // A failed response leaves strIdentStatus unchanged, so the click gates keep their
            // earlier result.
            strIdentStatus = data.getData().getIdentStatus(); // 认证通过才能申请认证店铺
        }
    }

}
