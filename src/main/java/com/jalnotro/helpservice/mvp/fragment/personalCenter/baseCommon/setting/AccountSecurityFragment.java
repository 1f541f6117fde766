/*
 * Shows the signed-in user's account number, phone, email and the binding state of WeChat, QQ,
 * Weibo and Alipay, and sends each row to a bind, change or detail page. On each onResume, and on
 * a DataSynEvent with key 3041 delivered to onDataSynEvent, startRefresh fills the text rows from
 * App.getLoginBean() and asks the presenter for third-party and pay-binding states. The presenter
 * answers through the BindingAccountView callbacks, which store string flags that the click
 * handlers in initUI read. An unbound platform row starts binding through the presenter, and a
 * successful bind or release reply triggers another refresh.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.BindingAccountPresenter;
import com.jalnotro.helpservice.mvp.view.setting.BindingAccountView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号与安全
 */

public class AccountSecurityFragment extends BaseFragment<BindingAccountView, BindingAccountPresenter> implements BindingAccountView {

    /**
     * View fields are filled by AccountSecurityFragment_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.llyPhone)
    LinearLayout llyPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llyChangePaw)
    LinearLayout llyChangePaw;
    @BindView(R.id.llyWXAccount)
    LinearLayout llyWXAccount;
    @BindView(R.id.tvWXAccount)
    TextView tvWXAccount;
    @BindView(R.id.llyQQAccount)
    LinearLayout llyQQAccount;
    @BindView(R.id.tvQQAccount)
    TextView tvQQAccount;
    @BindView(R.id.llySinaAccount)
    LinearLayout llySinaAccount;
    @BindView(R.id.tvSinaAccount)
    TextView tvSinaAccount;
    @BindView(R.id.tvCancelAccount)
    TextView tvCancelAccount;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.llyAlipayAccount)
    LinearLayout llyAlipayAccount;
    @BindView(R.id.tvAlipayAccount)
    TextView tvAlipayAccount;

    /**
     * Binding flags for QQ, WeChat and Weibo as returned by thirdauthCheckAll. Only the value "1"
     * counts as bound; any other value, including the initial empty string, sends a click into the
     * binding flow.
     */
    private String qq = "";
    private String wx = "";
    private String wb = "";
    /**
     * Head image and nickname of each bound platform, passed to the detail page on click. They are
     * updated only while the flag is "1", so after an unbind they keep old values but are no
     * longer read.
     */
    private String qqImg = "";
    private String wxImg = "";
    private String wbImg = "";
    private String qqName = "";
    private String wxName = "";
    private String wbName = "";
    /**
     * Login-password marker from the same reply: null or "0" makes the password row open page 872,
     * and any other value opens page 864.
     */
    private String loginPsw = "";

    /**
     * Alipay counterparts of the flag, image and nickname fields above, following the same "1"
     * rule.
     */
    private String alipay = "";
    private String alipayImg = "";
    private String alipayName = "";

    /**
     * Stays null until getPayAccountBindingSuccess receives a successful reply with data; a failed
     * reply keeps the previous value.
     */
    private PayAccountBindingBean payAccountBindingBean;



    /**
     * The arguments bundle is empty; the fragment reads all its state from App.getLoginBean() and
     * from presenter replies.
     */
    public static AccountSecurityFragment newInstance() {
        Bundle args = new Bundle();
        AccountSecurityFragment fragment = new AccountSecurityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens one page, not two.
        RxView.clicks(llyPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The state is "bind" when the login bean has no mobile, or when a pay-binding reply
            // has arrived and says the mobile is not bound; otherwise it is "change". Before that
            // reply, payAccountBindingBean is null and only the login bean decides.
            if (TextUtils.isEmpty(App.getLoginBean().getMobile()) || (null != payAccountBindingBean && !payAccountBindingBean.isMobile())) {
                startActivity(getFragmentIntent(871).putExtra("state", "bind"));
            } else
                startActivity(getFragmentIntent(871).putExtra("state", "change"));
        });
        RxView.clicks(llyChangePaw).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (loginPsw == null || loginPsw.equals("0")) {
                startActivity(getFragmentIntent(872));

            } else {
                startActivity(getFragmentIntent(864));
            }
        });

        // If bound ("1"), this opens the detail page with the stored image and nickname. If not,
        // it shows the loading dialog and has the presenter open WeChat with type "1"; QQ and
        // Weibo below use "2" and "3".
        RxView.clicks(llyWXAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (wx.equals("1")) {
                Intent intent = getFragmentIntent(854);
                intent.putExtra("headImg", wxImg);
                intent.putExtra("nickName", wxName);
                startActivity(intent);
            } else {
                showDelayLoading("加载中...", true);
                getPresenter().openPlatform(Wechat.NAME, "1");
            }
        });

        RxView.clicks(llyQQAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (qq.equals("1")) {
                Intent intent = getFragmentIntent(855);
                intent.putExtra("headImg", qqImg);
                intent.putExtra("nickName", qqName);
                startActivity(intent);
            } else {
                showDelayLoading("加载中...", true);
                getPresenter().openPlatform(QQ.NAME, "2");
            }
        });
        RxView.clicks(llySinaAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (wb.equals("1")) {
                Intent intent = getFragmentIntent(856);
                intent.putExtra("headImg", wbImg);
                intent.putExtra("nickName", wbName);
                startActivity(intent);
            } else {
                showDelayLoading("加载中...", true);
                getPresenter().openPlatform(SinaWeibo.NAME, "3");
            }
        });

        // Alipay binding is a chain: getAlipayAuthInfo, then getAlipayAuthInfoResult starts the
        // authorisation page, then getAlipayUserInfoResult calls bindingAlipay.
        RxView.clicks(llyAlipayAccount).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (alipay.equals("1")) {
                Intent intent = getFragmentIntent(885);
                intent.putExtra("headImg", alipayImg);
                intent.putExtra("nickName", alipayName);
                startActivity(intent);
            } else {
                showDelayLoading("加载中...", true);
                getPresenter().getAlipayAuthInfo();
            }
        });
    }

    @Override
    public void initData() {
        // Only the title is set here; the account rows are filled by startRefresh from onResume.
        tvTitle.setText("账号与安全");
    }

    /**
     * Reloads account, phone and email from the login bean, then requests third-party and pay
     * binding states. thirdauthCheckAllSuccess closes the loading; the pay-binding reply does not.
     */
    private void startRefresh(){
        showDelayLoading("加载中...", true);
        LoginBean bean = App.getLoginBean();
        // With no login bean, the rows keep their previous text and no request is sent.
        if (null != bean){
            tvAccount.setText(bean.getUserNo());
            tvPhone.setText(bean.getMobile());
            // TextUtils.isEmpty covers both null and "", and either shows "未绑定" instead of an
            // address.
            if (!TextUtils.isEmpty(bean.getEmail())) {
                tvEmail.setText(bean.getEmail());
            } else {
                tvEmail.setText("未绑定");
            }
            getPresenter().thirdauthCheckAll(bean);
            getPresenter().getPayAccountBinding(bean.getUserId());
        }
    }

    /**
     * Runs on the main thread because startRefresh touches views; keys other than 3041 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3041:
                startRefresh();
                break;
        }
    }

    @Override
    public BindingAccountPresenter createPresenter() {
        return new BindingAccountPresenter(getApp());
    }

    /**
     * On success the whole screen is reloaded rather than patched locally, so the flags match the
     * server; on failure the server message is shown. Either way, the loading dialog opened by the
     * click is closed.
     */
    @Override
    public void bindingSucceed(ResponseData data) {
        if (data.isSuccess()){
            startRefresh();
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void releaseSucceed(ResponseData data) {
        if (data.isSuccess()){
            startRefresh();
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void thirdauthCheckAllSuccess(ResponseData<AccountBindingBean> data) {
        if (data.isSuccess()){
            AccountBindingBean bindingBean = data.getData();

            // Every flag is overwritten on each successful reply, so a platform released elsewhere
            // shows as unbound after the next refresh.
            qq  = bindingBean.getQq().getBinding();
            wx  = bindingBean.getWeixin().getBinding();
            wb  = bindingBean.getWeibo().getBinding();
            //支付宝
            alipay = bindingBean.getAlipay().getBinding();
            loginPsw = bindingBean.getLoginPsw();

            // Putting the constant first treats a null flag as unbound, and the row text is
            // cleared when not bound.
            if("1".equals(qq)){
                qqImg = bindingBean.getQq().getHeadImg();
                qqName = bindingBean.getQq().getNickName();
                tvQQAccount.setText(qqName);
            } else {
                tvQQAccount.setText("");
            }

            if("1".equals(wx)){
                wxImg = bindingBean.getWeixin().getHeadImg();
                wxName = bindingBean.getWeixin().getNickName();

                tvWXAccount.setText(wxName);
            } else {
                tvWXAccount.setText("");
            }

            if("1".equals(wb)){
                wbImg = bindingBean.getWeibo().getHeadImg();
                wbName = bindingBean.getWeibo().getNickName();
                tvSinaAccount.setText(wbName);
            } else {
                tvSinaAccount.setText("");
            }

            //支付宝
            if ("1".equals(alipay)) {
                alipayImg = bindingBean.getAlipay().getHeadImg();
                alipayName = bindingBean.getAlipay().getNickName();
                tvAlipayAccount.setText(alipayName);
            } else {
                tvAlipayAccount.setText("");
            }

        } else {
            ToastMaster.toast(data.getMsg());
        }

        // Closes the dialog opened by startRefresh or by a click, whether or not the reply
        // succeeded.
        closeDelayLoading();
    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> payBindingBeanData) {
        // Needs both success and non-null data before it replaces the stored bean.
        if (payBindingBeanData.isSuccess() && null != payBindingBeanData.getData()) {
            payAccountBindingBean = payBindingBeanData.getData();
        }
    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> authInfoBeanData) {
        // On success the loading dialog stays open while the authorisation page runs; it is closed
        // here only on failure.
        if (authInfoBeanData.isSuccess()){
            // 拉取支付宝授权页面
            getPresenter().alipayAuthLogin(getActivity(),authInfoBeanData.getData().getInfoStr());
        } else {
            ToastMaster.toast(authInfoBeanData.getMsg());
            closeDelayLoading();
        }
    }

    @Override
    public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> alipayUserInfoBeanData) {
        // Avatar and nickname come from this reply, while the open id is read from the presenter.
        if (alipayUserInfoBeanData.isSuccess()){
            //绑定支付宝
            getPresenter().bindingAlipay(App.getLoginBean().getUserId(), alipayUserInfoBeanData.getData().getAvatar(), alipayUserInfoBeanData.getData().getNickName(), getPresenter().getAlipayOpenId(),null);
        } else {
            ToastMaster.toast(alipayUserInfoBeanData.getMsg());
        }
    }

    @Override
    public int getRootViewId() { return R.layout.fragment_account_security; }

    /**
     * The remaining BindingAccountView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void bindingStatusSuccess(ResponseData<BindingStatusBean> statusBean) { }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> payAccountBean) { }

    @Override
    public void logOffUserResult(ResponseData result) { }

    @Override
    public void showProgress() { }

    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable e) { }

    @OnClick({ R.id.tvCancelAccount })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCancelAccount:
                startActivity(getFragmentIntent(86802));
                break;
        }
    }

    /**
     * Refreshing on every resume reloads the rows after the user returns from any bind, change or
     * detail page.
     */
    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }
}
