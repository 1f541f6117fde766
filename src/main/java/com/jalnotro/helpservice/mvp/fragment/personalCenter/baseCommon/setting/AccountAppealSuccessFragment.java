/*
 * Shows the account number and temporary password passed in through the host intent, then, once
 * the user confirms, logs the user out and returns to login. initUI reads the "account" and
 * "linshiPwd" extras into fields and renders each one as HTML with only the value coloured.
 * Tapping tvNext shows both values again in a notice dialog. The dialog's listener clears the
 * stored login, signs out of RongIM, finishes every activity through the app's activity manager,
 * posts two EventBus events and then calls App.isGoLogin. A presenter is created, but this class
 * never calls it, so its view callbacks do nothing.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserFindPassView;
import com.jalnotro.helpservice.module_user.presenter.UserFindPassPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.view.dialog.CommonNotice2Dialog;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class AccountAppealSuccessFragment extends BaseFragment<UserFindPassView, UserFindPassPresenter> implements UserFindPassView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPwd)
    TextView tvPwd;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    /**
     * Set from the host intent in initUI and read again in onClick; if an extra is absent the
     * field is null, and string concatenation then shows the text "null".
     */
    private String account;
    private String linshiPwd;

    /**
     * The arguments bundle stays empty; this screen's data comes from the host activity's intent
     * through getIntent, not from fragment arguments.
     */
    public static AccountAppealSuccessFragment newInstance() {
        Bundle args = new Bundle();
        AccountAppealSuccessFragment fragment = new AccountAppealSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    boolean eyeOpen = false;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_account_appeal_success;
    }

    @Override
    public void initUI() {
        // The back arrow closes the screen through an RxView click stream.
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        account = getIntent().getStringExtra("account");
        linshiPwd = getIntent().getStringExtra("linshiPwd");
        // Only the value sits inside the font tag, so the label keeps the default text colour
        // while the account is drawn in the accent colour.
        tvAccount.setText(Html.fromHtml("邦族休闲社区号：<font color='#4F5FFF'>" + account + "</font>"));
        tvPwd.setText(Html.fromHtml("临时密码：<font color='#4F5FFF'>" + linshiPwd + "</font>"));
    }

    @Override
    public void initData() {
        tvTitle.setText("账号找回申诉");
    }

    @Override
    public UserFindPassPresenter createPresenter() {
        return new UserFindPassPresenter(getApp());
    }

    @Override
    public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> registerBean) {

    }

    @Override
    public void queryMembersListByAccountResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void getTemporaryPasswordResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void sendUserVerifyCodeResult(ResponseData<Object> data) {

    }

    @Override
    public void validImgCode(ResponseData<ImgCodeBean> imgCodeBean) {

    }

    @Override
    public void getImgCode(ResponseData<ImgCodeBean> imgCodeBean) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // The dialog repeats both values as HTML, with each line indented by three &nbsp;
                // and the two lines split by <br>. The text is start-aligned, setWidth gets 0.7f
                // and line spacing uses a 1.5 multiplier.
                CommonNotice2Dialog cnb = new CommonNotice2Dialog();

                cnb.setContext("" +
                        "&nbsp;&nbsp;&nbsp;邦族休闲社区号：<font color='#4F5FFF'>" + account + "</font>" +
                        "<br>" +
                        "&nbsp;&nbsp;&nbsp;临时密码：<font color='#4F5FFF'>" + linshiPwd + "</font>")

                        .setContextGravity(Gravity.START)
                        .setWidth(0.7f)

                        .setComplete("确认记住")
                        .setContextLineSpacing(0, 1.5f);


                cnb.show(getFragmentManager(), cnb.getTag());
                // The logout sequence runs whatever boolean the dialog passes, so any callback
                // from the dialog ends the session. The listener is attached right after show,
                // before the user can tap.
                cnb.setOnItemClickListener(new CommonNotice2Dialog.OnItemClickListener() {
                    @Override
                    public void onItem(boolean is) {
                        // Steps run in this order: clear the cached login bean, call
                        // MessageManagaUtil.getMessageUnRead, sign out of RongIM, finish all
                        // activities, post the events, then open login.
                        App.setLoginBean(null);

                        MessageManagaUtil.getMessageUnRead();
                        //即时通讯退出登录
                        RongIM.getInstance().logout();
                        //关闭所有界面
                        getApp().getActivityManager().finishAllActivity();
                        //发送退出登录的通知，用修改数据
                        EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN_OUT"));
                        // A second DataSynEvent, code 3010 with an empty string, follows the code
                        // 1638 "LOGIN_OUT" one; both are posted to the default EventBus.
                        EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
                        //跳转登录界面
                        App.isGoLogin(getActivity());
                    }
                });

                break;
        }
    }
}
