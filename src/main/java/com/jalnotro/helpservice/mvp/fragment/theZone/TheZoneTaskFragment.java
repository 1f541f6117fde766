/*
 * Fragment for the zone's task panel. It loads personal-center data through PlazaHomePresenter in
 * initData and again on every onResume while a user is logged in. It also asks LaxinPresenter
 * whether invite-code entry is allowed, and a status of "1" shows that section on a larger
 * background. The invite button opens the invitation web page or the login flow. The write button
 * opens an entry screen with request code 1000, and a RESULT_OK reply hides the section again and
 * restores the background.
 */
package com.jalnotro.helpservice.mvp.fragment.theZone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.PlazaBannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_laxin.presenter.LaxinPresenter;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.PlazaHomePresenter;
import com.jalnotro.helpservice.mvp.view.IPlazaHomeView;
import com.jalnotro.helpservice.util.NetworkUtil;

/**
 * Implements IPlazaHomeView so PlazaHomePresenter can report back through the callbacks below;
 * most of them are empty.
 */
public class TheZoneTaskFragment extends BaseFragment<IPlazaHomeView, PlazaHomePresenter> implements IPlazaHomeView {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Hidden until queryShowInputInvite returns status "1", and hidden again after an OK result
     * from the entry screen.
     */
    @BindView(R.id.clWriteInviteCode)
    ConstraintLayout clWriteInviteCode;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_the_zoom_task;
    }

    @Override
    public PlazaHomePresenter createPresenter() {
        return new PlazaHomePresenter(getApp());
    }

    public static TheZoneTaskFragment newInstance() {
        Bundle args = new Bundle();
        TheZoneTaskFragment fragment = new TheZoneTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {

        //关闭
        RxView.clicks(ivClose).subscribe(aVoid -> finish());
        // onResume repeats this request, so the personal-center data is refreshed each time the
        // fragment comes back to the foreground.
        if (App.isLogin()) {
            getPresenter().getIndexData(App.getLoginBean().getUserId());
        }
        // Created here rather than in initUI; onDestroy checks it for null in case initData never
        // ran.
        laxinPresenter = new LaxinPresenter(App.getInstance());
        laxinPresenter.queryShowInputInvite(new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> data) {
                if (data.isSuccess()) {
                    // Reads the "status" member of the returned JSON object as a string.
                    String status = data.getData().get("status").getAsString();
                    if (status != null && status.equals("1")) {
                        showWriteInviteCodeView();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getIndexDataSuccess(ResponseData<PersonalCenterBean> data) {
        // On success the bean is stored and the loading indicator closed; otherwise the server
        // message is passed with a 500 ms delay.
        if (data.isSuccess()) {
            personalCenterBean = data.getData();
            closeDelayLoading();
        } else {
            closeDelayLoading(data.getMsg(), 500L);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getBannerDataSuccess(ResponseListData<BannerDataBean> data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (App.isLogin()) {
            getPresenter().getIndexData(App.getLoginBean().getUserId());
        }
    }

    @OnClick({R.id.btnQyq,R.id.btnToWrite})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnQyq://邀请拉新
                // Without network the click does nothing.
                if (NetworkUtil.isNetworkAvailable(context)) {
                    if (App.isLogin()) {
                        //已经登陆这里直接打开自己的邀请任务web页面。
                        String url = "http://h5.example//invitation/#/invitation/invitepage";
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("name", "邀请拉新");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        startLogin();
                    }
                }
                break;
            case R.id.btnToWrite:
                // 打开填写邀请码页面，结果码 1000 在 onActivityResult 中处理
                Intent intent = getFragmentIntent(22529);
                // Request code 1000 must match the check in onActivityResult; with any other code
                // the section would never be hidden.
                startActivityForResult(intent, 1000);
                break;
            default:
        }
    }

    /**
     * Latest successful personal-center data; it stays null while no user is logged in or before
     * the first success.
     */
    private PersonalCenterBean personalCenterBean;

    @Override
    public void getPiazzaBannerSuccess(ResponseListData<PlazaBannerBean> data) {

    }

    /**
     * Switches to the larger background needed to fit the revealed invite-code section.
     */
    private void showWriteInviteCodeView() {
        llMain.setBackgroundResource(R.drawable.theroom_rwzq_big_bg);
        clWriteInviteCode.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showWriteInviteCodeView, using the same background as the activity panel's entrance
     * view.
     */
    private void hiddenWriteInviteCodeView() {
        llMain.setBackgroundResource(R.drawable.theroom_hdzq_bg);
        clWriteInviteCode.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (laxinPresenter != null) {
            laxinPresenter.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a different request code leaves the section visible.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            hiddenWriteInviteCodeView();
        }
    }

    /**
     * Assigned in initData and unsubscribed in onDestroy.
     */
    LaxinPresenter laxinPresenter;
    @BindView(R.id.llMain)
    LinearLayout llMain;
}
