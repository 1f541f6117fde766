/*
 * An about screen that shows the installed version name and asks the presenter for the server's
 * latest version. It turns the update label into an active button only when that version parses as
 * an integer larger than the installed one. The getVersion callback fills versionBean and
 * canUpData, and the update click handler reads both. Until that callback succeeds, tapping update
 * does nothing. The other handlers go back, open the privacy and service agreement pages through
 * getFragmentIntent(272) with "name" and "url" extras, or open the dialer.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.VersionBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MainPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.MainView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.VersionUtils;

import java.util.concurrent.TimeUnit;

public class BasePersonalAboutUsFragment extends BaseFragment<MainView, MainPresenter> implements MainView {
    /**
     * Becomes true only in getVersion, when the server version is strictly greater than the
     * installed one; it gates the update click.
     */
    private boolean canUpData=false;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvServerAgree)
    TextView tvServerAgree;
    @BindView(R.id.tvSecretAgree)
    TextView tvSecretAgree;
    @BindView(R.id.tv_versionName)
    TextView tv_versionName;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tvUpdata)
    TextView tv_updata;

    /**
     * Created lazily on the first accepted update tap, then reused for later taps.
     */
    VersionUtils versionUtils;
    /**
     * The arguments bundle is empty; the screen needs no input.
     */
    public static BasePersonalAboutUsFragment newInstance() {
        Bundle args = new Bundle();
        BasePersonalAboutUsFragment fragment = new BasePersonalAboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_about_us;
    }

    @Override
    public void initUI() {
        // The back tap is not throttled; finish closes the host.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst lets through the first tap and drops any more taps within one second, so a
        // fast double tap starts only one page.
        RxView.clicks(tvSecretAgree).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(272);
            intent.putExtra("name","示例隐私政策");
            intent.putExtra("url","http://m.sample.example//user/secretAgree");
            startActivity(intent);
        });

        RxView.clicks(tvServerAgree).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(272);
            intent.putExtra("name","示例用户服务协议");
            intent.putExtra("url","http://m.sample.example//user/serverAgree");
            startActivity(intent);
        });

        RxView.clicks(tv_updata).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // All three must hold, so a tap before the version reply arrives, or after a reply
            // with no usable version, is ignored.
            if (canUpData&&null!=versionBean&&!TextUtils.isEmpty(versionBean.getVersionNo())){
                if (null==versionUtils){
                    versionUtils=new VersionUtils(getActivity());
                }
                versionUtils.showUpDataVersionDialog(versionBean);
            }
        });
        RxView.clicks(tv_phone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "4000000000");
            intent.setData(data);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("关于示例");
        String versionName = StrUtils.getVersionName(getActivity());
        tv_versionName.setText("版本号 " + versionName);
        // Sends the installed version as a string; the answer comes back through getVersion below.
        getPresenter().getVersion(""+StrUtils.getAppVersion(getActivity()));
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(getApp());
    }

    /**
     * Holds the last successful version reply. It is set before the version string is parsed, so
     * it can be non-null while canUpData stays false.
     */
    VersionBean versionBean;
    @Override
    public void getVersion(ResponseData<VersionBean> data) {
        // A failed reply or one with no data changes nothing, and the label keeps its layout text.
        if (data.isSuccess()&&data.getData()!=null){
            versionBean = data.getData();
            int serverVersion;
            try {
                // For example "12" gives 12, while "1.2.0" throws, clears canUpData and returns
                // without changing the label.
                serverVersion = Integer.parseInt(versionBean.getVersionNo());
            } catch (NumberFormatException e) {
                canUpData=false;
                return;
            }
            // With installed 11 and server 12 the update is offered; with 12 and 12, or 13 and 12,
            // the label says the app is current.
            if (StrUtils.getAppVersion(getActivity())<serverVersion){
                canUpData=true;
                tv_updata.setText("点击下载新版本");
            }else {
                canUpData=false;
                tv_updata.setText("已是最新版本");
            }
        }
    }

    /**
     * Progress, completion and error callbacks do nothing, so a failed version request only leaves
     * the update button inactive.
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
}
