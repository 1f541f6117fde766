/*
 * Chat settings screen with two rows. One row shows and changes who may send the user messages: a
 * server value of "1" is shown as 所有人 and any other non-empty value as 我关注的人. Choosing an option
 * in a bottom dialog sends "1" or "2" and re-queries on success. The other row shows the size of
 * the RongIM blacklist, fetched again on every onResume, so the count is current after returning
 * from the screen that row opens.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.RevStrangeMsgSetBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.PersonalChatSettingPresenter;
import com.jalnotro.helpservice.mvp.view.setting.PersonalChatSettingView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.concurrent.TimeUnit;

//个人聊天设置
public class PersonalPersonalChatSettingFragment extends BaseFragment<PersonalChatSettingView, PersonalChatSettingPresenter> implements PersonalChatSettingView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ll_RevStrange)
    LinearLayout ll_RevStrange;
    @BindView(R.id.tv_RevStrange)
    TextView tv_RevStrange;
    @BindView(R.id.ll_Blacklist)
    LinearLayout ll_Blacklist;
    @BindView(R.id.tv_Blacklist_Num)
    TextView tv_Blacklist_Num;


    /**
     * 创建一个新的实例 PersonalPersonalChatSettingFragment
     */
    public static PersonalPersonalChatSettingFragment newInstance() {
        Bundle args = new Bundle();
        PersonalPersonalChatSettingFragment fragment = new PersonalPersonalChatSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_chat_settings;
    }

    @Override
    public void initUI() {

        RxView.clicks(ivBack).subscribe(a -> finish());

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens one dialog, not two.
        RxView.clicks(ll_RevStrange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    showSelect();
                });

        //黑名单页面
        RxView.clicks(ll_Blacklist)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // The count is not updated here; onResume refreshes it when this screen
                    // becomes visible again.
                    startActivity(getFragmentIntent(866));
                });

    }

    @Override
    public void initData() {

        tvTitle.setText("聊天设置");

        // Only the message-permission value is loaded here. The blacklist count comes from
        // onResume, which also runs on first display.
        getPresenter().queryUserRevStrangeMsgSet(App.getLoginBean().getUserId());

    }

    @Override
    public void onResume() {
        super.onResume();
        getState();
    }

    public void getState() {
        // The callback is asynchronous. On error only a log line is written, and the label keeps
        // its previous text.
        RongIM.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {
                // With an empty list the label shows zero.
                tv_Blacklist_Num.setText((strings == null ? 0 : strings.length) + "人");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("chatsetting", errorCode.getMessage());
            }
        });
    }

    public void showSelect() {
        // The dialog view is inflated without a parent, and the returned dialog is kept so each
        // option can dismiss it.
        View views = LayoutInflater.from(context).inflate(R.layout.dialog_show_revstrange_menu, null);
        AlertDialog dialog = DialogUtils.showButtomDialog(context, views);
        // Each option closes the dialog first and then sends its value. The label changes only
        // after the server accepts the value and the follow-up query returns.
        views.findViewById(R.id.tv_1).setOnClickListener(v -> {
            dialog.dismiss();
            getPresenter().setUserRevStrangeMsg(App.getLoginBean().getUserId(), "1");
        });

        views.findViewById(R.id.tv_2).setOnClickListener(v -> {
            dialog.dismiss();
            getPresenter().setUserRevStrangeMsg(App.getLoginBean().getUserId(), "2");
        });
        views.findViewById(R.id.tvClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public PersonalChatSettingPresenter createPresenter() {
        return new PersonalChatSettingPresenter(getApp());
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
    public void queryUserRevStrangeMsgSet(ResponseData<RevStrangeMsgSetBean> data) {
        // The toast appears on failure, and also when a successful reply has no data or an empty
        // value; it shows whatever getMsg() holds, and the label stays unchanged.
        if (data.isSuccess() && data.getData() != null && !TextUtils.isEmpty(data.getData().receiveStrangeMsg)) {
            if (data.getData().receiveStrangeMsg.equals("1")) {
                tv_RevStrange.setText("所有人");
            } else {
                tv_RevStrange.setText("我关注的人");
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }

    }

    @Override
    public void setUserRevStrangeMsg(ResponseData data) {
        // Success re-reads the setting instead of setting the label directly, so the label shows
        // what the server returns.
        if (data.isSuccess()) {
            getPresenter().queryUserRevStrangeMsgSet(App.getLoginBean().getUserId());
        } else {
            ToastMaster.toast(data.getMsg());
        }

    }
}
