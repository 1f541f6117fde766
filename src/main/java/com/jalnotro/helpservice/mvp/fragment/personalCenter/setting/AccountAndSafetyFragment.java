/*
 * Runs the account-and-safety settings screen, which shows the bound phone, email and QQ, WeChat
 * and Weibo status. From it the user can open the phone or email screens, or bind or unbind a
 * third-party account. Binding status is requested from the presenter in initData (only when
 * logged in), on every onResume and after unBindingSuccess. bindingStatusSuccess stores the
 * returned string flags in fields and updates the labels. The click handlers read those stored
 * flags, so what a tap does depends on the last status response that arrived.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.AccountAndSafetyPresenter;
import com.jalnotro.helpservice.mvp.view.IAccountAndSafetyView;

import java.util.concurrent.TimeUnit;

/**
 * 我的:设置(账号与安全)
 */

public class AccountAndSafetyFragment extends BaseFragment<IAccountAndSafetyView, AccountAndSafetyPresenter> implements IAccountAndSafetyView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.llyPhone)
    LinearLayout mLlyPhone;
    @BindView(R.id.llyMail)
    LinearLayout mLlyMail;
    @BindView(R.id.llyQq)
    LinearLayout mLlyQq;
    @BindView(R.id.llyWeChat)
    LinearLayout mLlyWeChat;
    @BindView(R.id.llySina)
    LinearLayout mLlySina;
    @BindView(R.id.llyAlipay)
    LinearLayout mLlyAlipay;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEamil)
    TextView tvEamil;
    @BindView(R.id.tvQq)
    TextView tvQq;
    @BindView(R.id.tvWx)
    TextView tvWx;
    @BindView(R.id.tvWb)
    TextView tvWb;


    /**
     * These flags hold the last binding-status response and are compared as the strings "true" or
     * "false". They stay null until the first response arrives.
     */
    private String qq;
    private String wb;
    private String wx;
    /**
     * When nothing is bound these hold "false"; otherwise the display code treats them as the
     * bound address or number.
     */
    private String bindEmail;
    private String bindMobile;

    /**
     * Set only by enterpriseSuccess when that response succeeds.
     */
    private BasicinfoBean basicinfoBean;


    public static AccountAndSafetyFragment newInstance() {
        Bundle args = new Bundle();
        AccountAndSafetyFragment fragment = new AccountAndSafetyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // starts just one screen.
        RxView.clicks(mLlyPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent=getFragmentIntent(102);
            // Only exactly "false" opens the phone screen in binding mode. Any other stored value,
            // including null before the first status arrives, opens it with isBinding false and
            // that value as the phone extra.
            if ("false".equals(bindMobile)) {
                intent.putExtra("isBinding",true);
            }else {
                intent.putExtra("isBinding",false);
                intent.putExtra("phone",bindMobile);
            }
            startActivity(intent);
        });
        RxView.clicks(mLlyMail).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Unbound email opens one screen. Otherwise a different screen opens and receives the
            // current address in the "email" extra.
            if ("false".equals(bindEmail)) {
                startActivity(getFragmentIntent(103));
            }else {
                Intent intent =getFragmentIntent(274);
                intent.putExtra("email",bindEmail);
                startActivity(intent);
            }
        });
        RxView.clicks(mLlyQq).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            // If bound, the presenter releases the binding; if not, it starts third-party
            // authorization. Each platform uses the same type code for both calls: "1" for QQ, "3"
            // for WeChat, "2" for Weibo.
            if ("true".equals(qq))
                getPresenter().getReleaseOpenPlatform(App.getLoginBean(), "1");
            else
                getPresenter().openPlatform(QQ.NAME, "1");
        });
        RxView.clicks(mLlyWeChat).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if ("true".equals(wx))
                getPresenter().getReleaseOpenPlatform(App.getLoginBean(), "3");
            else
                getPresenter().openPlatform(Wechat.NAME, "3");
        });
        RxView.clicks(mLlySina).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
        {
            if ("true".equals(wb))
                getPresenter().getReleaseOpenPlatform(App.getLoginBean(), "2");
            else
                getPresenter().openPlatform(SinaWeibo.NAME, "2");
        });
    }

    @Override
    public void initData() {
        // Status is fetched here only for a logged-in user; the title and hidden right button are
        // set in either case.
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            getPresenter().getBindingStatus(loginBean);
        }
        mTvTitle.setText("账号与安全");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume means changes made in the phone or email screens show up when
        // the user comes back.
        getPresenter().getBindingStatus(App.getLoginBean());
    }

    @Override
    public AccountAndSafetyPresenter createPresenter() {
        return new AccountAndSafetyPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void enterpriseSuccess(ResponseData<BasicinfoBean> data) {
        if (data.isSuccess()) {
            basicinfoBean =data.getData();
            String phone = basicinfoBean.mobile;
            // An 11-character number keeps its first three and last two characters. For example,
            // 13812345678 becomes 138 + ****** + 78, still 11 characters long. Numbers of any
            // other length are shown unmasked.
            if (phone.length() == 11) {
                tvPhone.setText(phone.substring(0, 3) + "******" + phone.substring(9));
            } else {
                tvPhone.setText(phone);
            }
            tvEamil.setText(basicinfoBean.email);
        }
    }

    @Override
    public void bindingStatusSuccess(ResponseData<BindingStatusBean> data) {
        if (data.isSuccess()) {
            BindingStatusBean bindingStatusBean = data.getData();
            qq = bindingStatusBean.getBindQQ();
            wx = bindingStatusBean.getBindWeixin();
            wb = bindingStatusBean.getBindWeibo();
            bindEmail = bindingStatusBean.getBindEmail();
            bindMobile = bindingStatusBean.getBindMobile();
            // A platform shows as bound only when its flag is exactly "true"; any other value,
            // including null, shows as unbound.
            if ("true".equals(qq)) {
                tvQq.setText("已绑定");
            } else {
                tvQq.setText("未绑定");
            }
            if ("true".equals(wx)) {
                tvWx.setText("已绑定");
            } else {
                tvWx.setText("未绑定");

            }
            if ("true".equals(wb)) {
                tvWb.setText("已绑定");
            } else {
                tvWb.setText("未绑定");

            }
            // Email and phone work the other way round: only "false" counts as unbound, and any
            // other value is displayed.
            if (!"false".equals(bindEmail)) {
                tvEamil.setText(bindEmail);
            }else {
                tvEamil.setText("未绑定");
            }
            if (!"false".equals(bindMobile)) {
                if (bindMobile.length() == 11) {
                    tvPhone.setText(bindMobile.substring(0, 3) + "******" + bindMobile.substring(9));
                } else {
                    tvPhone.setText(bindMobile);
                }
            }else {
                tvPhone.setText("未绑定");
            }
        }
    }

    @Override
    public void unBindingSuccess() {
        // Reloading status after an unbind updates both the labels and the stored flags that the
        // click handlers use.
        getPresenter().getBindingStatus(App.getLoginBean());
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors produce no UI change, so a failed request leaves the previous labels and flags in
     * place.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_setting_account_and_safety;
    }
}
