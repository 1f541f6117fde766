/*
 * Lists the logins saved on the device and lets the user switch to one, delete one, or add a new
 * one. initData fills the adapter from App.getListLoginBean and creates the SettingHomePresenter
 * that the click handler relies on; onDestroy unsubscribes it. Tapping an account row runs nested
 * requests in order: checkToken on that account's token, then switchLogin with the current token,
 * then getToken for the chosen user. After that it stores the new login, logs out of RongIM and
 * calls App's connet, refreshes the VIP fields and JPush registration, and after three seconds
 * closes all activities and posts DataSynEvent 3010. A failed step closes the loading overlay and
 * shows the server's message, and an unavailable token opens a re-login screen instead.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterSwitchAccountAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.SettingHomePresenter;
import com.jalnotro.helpservice.module_user.bean.SwitchAccountBean;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc Rx+MVP  完成基本的MVP
 */
public class SwitchAccountFragmemt extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;

    /**
     * Created in initUI with no data; initData supplies the saved logins.
     */
    private PersonalCenterSwitchAccountAdapter personalCenterSwitchAccountAdapter;
    /**
     * Separate from the BasePresenter returned by createPresenter. It is assigned in initData, so
     * it is null until then, and every request on this screen goes through it.
     */
    SettingHomePresenter settingHomePresenter;

    public static SwitchAccountFragmemt newInstance() {
        Bundle bundle = new Bundle();
        SwitchAccountFragmemt switchAccountFragmemt = new SwitchAccountFragmemt();
        switchAccountFragmemt.setArguments(bundle);
        return switchAccountFragmemt;
    }


    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A plain BasePresenter fills BaseFragment's type parameter; this screen's requests use
        // settingHomePresenter instead.
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public int getRootViewId() {
        // Reuses the layout fragment_personal_center_my_enshrine, which must provide ivBlack,
        // tvTitle, tvRight and rv_data for the bindings above.
        return R.layout.fragment_personal_center_my_enshrine;
    }

    @Override
    public void initUI() {

        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with a null list; the footer is added below and the rows come from initData.
        personalCenterSwitchAccountAdapter = new PersonalCenterSwitchAccountAdapter(null);
        mRvRecyclerView.setAdapter(personalCenterSwitchAccountAdapter);
        personalCenterSwitchAccountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped item is read once before the switch. The nested callbacks of the
            // account-switch chain and the delete branch both use this same reference.
            LoginBean item = personalCenterSwitchAccountAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.llyItem:
                    //切换账号
                    showDelayLoading("正在切换账号...", true);

                    // Step one asks the server whether the tapped account's stored token is still
                    // usable.
                    settingHomePresenter.checkToken(item.getToken(), new SimpleMyCallBack<ResponseData<SwitchAccountBean>>() {
                        @Override
                        public void onNext(ResponseData<SwitchAccountBean> value) {
                            // The chain goes on only when data is present and available equals
                            // "1". A null data or any other value closes the overlay and opens
                            // screen code 768 in reLogin mode with the tapped LoginBean, so the
                            // user signs in to that account again.
                            if (value.getData() != null && value.getData().available.equals("1")) {
                                // Step two sends the current login's token, not the tapped one, to
                                // switchLogin. A failure closes the overlay and toasts the server
                                // message.
                                settingHomePresenter.switchLogin(App.getLoginBean().getToken(), new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData value) {
                                        if (value.isSuccess()) {

                                            // A local string that shadows the position parameter;
                                            // the fixed value "1" is sent to getToken together
                                            // with the tapped user's id.
                                            String position = "1";
                                            settingHomePresenter.getToken(position, item.getUserId(), new SimpleMyCallBack<ResponseData>() {

                                                @Override
                                                public void onNext(ResponseData value) {
                                                    // Step three: a successful reply whose data gives a
                                                    // non-empty string is used as the new login token.
                                                    // When that string is empty, no branch runs.
                                                    if (value.isSuccess() && value.getData() != null) {
                                                        if (!TextUtils.isEmpty(value.getData().toString())) {
                                                            if (item != null) {
                                                                // The tapped LoginBean gets the new token and
                                                                // becomes the app's current login before RongIM logs
                                                                // out and App.connet is called, so the login is
                                                                // swapped before reconnecting.
                                                                item.setLoginToken(value.getData().toString());
                                                                App.setLoginBean(item);
                                                                RongIM.getInstance().logout();
                                                                App.getInstance().connet();
                                                                // Step four refreshes VIP level, VIP type and
                                                                // effectOrLose on whatever App.getLoginBean returns
                                                                // when the reply arrives. An empty or null field in
                                                                // the reply is stored as null rather than keeping
                                                                // the old login's value.
                                                                settingHomePresenter.queryUserInfo(item.getUserId(), item.getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
                                                                    @Override
                                                                    public void onNext(ResponseData<User> value) {
                                                                        if (value.isSuccess() && value.getData() != null) {
                                                                            LoginBean loginBean = App.getLoginBean();
                                                                            if (!TextUtils.isEmpty(value.getData().getVipLevel())) {
                                                                                loginBean.setVipLevel(value.getData().getVipLevel());
                                                                            } else {
                                                                                loginBean.setVipLevel(null);
                                                                            }
                                                                            if (!TextUtils.isEmpty(value.getData().getVipType())) {
                                                                                loginBean.setVipType(value.getData().getVipType());
                                                                            } else {
                                                                                loginBean.setVipType(null);
                                                                            }
                                                                            if (!TextUtils.isEmpty(value.getData().getEffectOrLose())) {
                                                                                loginBean.setEffectOrLose(value.getData().getEffectOrLose());
                                                                            } else {
                                                                                loginBean.setEffectOrLose(null);
                                                                            }
                                                                            App.setLoginBean(loginBean);
                                                                        }
                                                                    }
                                                                });
                                                            }


                                                            // Runs straight after step three without waiting for
                                                            // queryUserInfo, and is skipped while JPush has no
                                                            // registration ID. It sends "android", the ID, an
                                                            // empty string and the current login's userId.
                                                            String registrationID = JPushInterface.getRegistrationID(getApp());
                                                            if (!TextUtils.isEmpty(registrationID)) {
                                                                settingHomePresenter.jpushRegister("android", registrationID, "", App.getLoginBean().getUserId(),
                                                                        new SimpleMyCallBack<ResponseData>() {
                                                                            @Override
                                                                            public void onNext(ResponseData data) {
                                                                                // On success the response status is saved as
                                                                                // jpushRegister. On failure jpushRegister is set to
                                                                                // an empty string and the message is toasted with a
                                                                                // prefix. The bean is stored back in both cases,
                                                                                // even when it is null.
                                                                                LoginBean loginBean1 = App.getLoginBean();
                                                                                if (data.isSuccess()) {
                                                                                    if (loginBean1 != null) {
                                                                                        loginBean1.setJpushRegister(data.getStatus());
                                                                                    }
                                                                                } else {
                                                                                    if (loginBean1 != null) {
                                                                                        loginBean1.setJpushRegister("");
                                                                                    }
                                                                                    ToastMaster.toast("极光推送：" + data.getMsg());
                                                                                }
                                                                                App.setLoginBean(loginBean1);

                                                                            }
                                                                        });
                                                            }

                                                            // Waits 3000 ms after the token arrives, whether or
                                                            // not queryUserInfo or jpushRegister have replied.
                                                            // It then closes every activity through the activity
                                                            // manager, posts DataSynEvent 3010 with an empty
                                                            // string and closes the overlay.
                                                            mRvRecyclerView.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    App.getInstance().getActivityManager().finishAllActivity();
                                                                    EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
                                                                    closeDelayLoading();
                                                                }
                                                            }, 3000);
                                                        }
                                                    } else {
                                                        // getToken reported failure or returned null data.
                                                        closeDelayLoading();
                                                        ToastMaster.toast(value.getMsg());
                                                    }
                                                }

                                            });

                                        } else {
                                            closeDelayLoading();
                                            ToastMaster.toast(value.getMsg());
                                        }
                                    }
                                });
                            } else {
                                closeDelayLoading();
                                startActivity(getFragmentIntent(768).putExtra("openType", "reLogin").putExtra("loginBean", item));
                            }
                        }
                    });
                    break;
                // Delete removes the login from App's saved list and the row at this position from
                // the adapter.
                case R.id.tvDelete:

                    //删除本地登录数据
                    App.removeLoginBean(item);
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        // Inflated with the RecyclerView's parent only to get layout params; false leaves it
        // unattached so the adapter can place it as the footer after the rows.
        View inflate = LayoutInflater.from(context).inflate(R.layout.foot_switch_account, (ViewGroup) mRvRecyclerView.getParent(), false);
        personalCenterSwitchAccountAdapter.addFooterView(inflate);
        // Adding an account opens the same screen code 768 as re-login, but with openType "new"
        // and isOnlyLogin true instead of a LoginBean.
        inflate.setOnClickListener(v -> {
            //新增账号
            startActivity(getFragmentIntent(768).putExtra("openType", "new").putExtra("isOnlyLogin", true));

        });

    }

    @Override
    public void initData() {
        mTvTitle.setText("切换账号");
        mTvRight.setVisibility(View.GONE);
        // Rows come straight from App.getListLoginBean. The presenter is created afterwards and is
        // only needed once a row is tapped.
        personalCenterSwitchAccountAdapter.setNewData(App.getListLoginBean());
        settingHomePresenter = new SettingHomePresenter(getApp());
    }

    /**
     * settingHomePresenter is not the presenter from createPresenter, so this screen unsubscribes
     * it itself after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        settingHomePresenter.unsubscribe();
    }
}
