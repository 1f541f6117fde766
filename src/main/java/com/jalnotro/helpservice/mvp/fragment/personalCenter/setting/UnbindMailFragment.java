/*
 * Shows the email address bound to the account and lets the user unbind it. newInstance passes the
 * address in, initData displays it, and tapping the unbind text opens a confirm dialog whose OK
 * button sends the current login to the presenter. The presenter answers through
 * releaseEmailSuccess, which closes the screen on success, or through onError, which only shows a
 * toast.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.UnbindMailPresenter;
import com.jalnotro.helpservice.mvp.view.IUnbindMailView;
import com.jalnotro.helpservice.util.ToastMaster;

public class UnbindMailFragment extends BaseFragment<IUnbindMailView,UnbindMailPresenter> implements IUnbindMailView{

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvUnbind)
    TextView mTvUnbind;
    /**
     * Set directly by newInstance, but a fragment that Android recreates from its arguments starts
     * with this null, so initData reads it back from the Bundle.
     */
    private String email;
    @BindView(R.id.tvEamil)
    TextView tvEamil;

    /**
     * The email is held in a field and also stored in the arguments Bundle.
     */
    public static UnbindMailFragment newInstance(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        UnbindMailFragment fragment = new UnbindMailFragment();
        fragment.setArguments(args);
        fragment.email = email;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_setting_unbing_mail;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> {
            finish();
        });
        // Unbinding is not sent here; it waits for the OK button in the dialog.
        RxView.clicks(mTvUnbind).subscribe(o ->
                showDialog()
        );
    }
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        mTvTitle.setText("邮箱地址");
        mTvRight.setVisibility(View.GONE);
        // The arguments are read only when the field is empty, so the value set by newInstance
        // takes precedence.
        if (email == null && getArguments() != null) {
            email = getArguments().getString("email");
        }
        tvEamil.setText(email);
    }

    /**
     * The OK button dismisses the dialog and sends the release request; Cancel only dismisses it.
     */
    private void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_mail_two, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
                .setView(view)
                .create();
        // Tapping outside must not close the dialog, so the user has to choose OK or Cancel.
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.tvOk).setOnClickListener(v -> {
            // With no logged-in user, the login screen is opened and the dialog stays open without
            // sending a request.
            LoginBean loginBean = App.getLoginBean();
            if (loginBean == null || "".equals(loginBean)) {
                startLogin();
                return;
            }
            dialog.dismiss();
            getPresenter().getReleaseEmail(loginBean);
        });
        dialog.show();
    }

    @Override
    public UnbindMailPresenter createPresenter() {
        return new UnbindMailPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        ToastMaster.toast("解绑失败");
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void releaseEmailSuccess(ResponseData data) {
        // A reply can arrive without an error and still be refused; in that case the server's
        // message is shown and the screen stays open.
        if (data.isSuccess()) {
            ToastMaster.toast("解绑成功");
            finish();
        } else ToastMaster.toast(data.getMsg());
    }
}
