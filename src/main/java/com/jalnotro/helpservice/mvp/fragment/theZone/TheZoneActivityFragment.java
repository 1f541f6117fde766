/*
 * Fragment for the zone's activity panel. A close button finishes the host, and an invite button
 * opens the invitation web page, or the login flow when no user is logged in. A ranking button
 * opens a ranking web page whose URL comes from floating-window info requested at the end of
 * initData. When that info reports isShow "1", the panel switches background and shows the ranking
 * section and its divider line. Button actions do nothing while the network is unavailable, and
 * the separate ActivityPresenter's subscriptions are released in onDestroy.
 */
package com.jalnotro.helpservice.mvp.fragment.theZone;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_activity.ActivityPresenter;
import com.jalnotro.helpservice.module_activity.FloatingWindowInfoBean;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.NetworkUtil;

/**
 * Uses the plain base view and presenter types; the only network call goes through
 * activityPresenter, not the fragment's own presenter.
 */
public class TheZoneActivityFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnQyq)
    Button btnQyq;
    @BindView(R.id.btnLxrankQcj)
    Button btnLxrankQcj;
    @BindView(R.id.ivLine)
    ImageView ivLine;
    @BindView(R.id.clLaxinRank)
    ConstraintLayout clLaxinRank;

    /**
     * Created in initUI, used by initActivityEntranceInfo, and unsubscribed in onDestroy.
     */
    private ActivityPresenter activityPresenter;

    /**
     * Stays null until a successful floating-window response; the ranking button reads its URL at
     * click time.
     */
    FloatingWindowInfoBean floatingWindowInfoBean;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_the_zoom_activity;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // Built from the app object; this fragment calls nothing on it.
        return new BasePresenter<>(getApp());
    }

    /**
     * Passes an empty argument Bundle, so the fragment reads no arguments.
     */
    public static TheZoneActivityFragment newInstance() {
        Bundle args = new Bundle();
        TheZoneActivityFragment fragment = new TheZoneActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // initActivityEntranceInfo, reached from initData, dereferences this presenter, so initUI
        // must run before initData.
        activityPresenter = new ActivityPresenter(App.getInstance());
    }

    @Override
    public void initData() {
        //关闭
        RxView.clicks(ivClose).subscribe(aVoid -> finish());

        //邀请拉新
        RxView.clicks(btnQyq).subscribe(aVoid -> {
            // Without a network connection the click is ignored silently.
            if (NetworkUtil.isNetworkAvailable(context)) {
                if (App.isLogin()) {
                    //已经登陆这里直接打开自己的邀请任务web页面。
                    String url;
                    // Logged in but with no login bean, the page opens without the userId and
                    // token query parameters.
                    if (App.getLoginBean() != null) {
                        // The user id and token are appended as userId and token query parameters.
                        url = "https://h5.example//invitation/#/invitation/invitepage?userId="+App.getLoginBean().getUserId() + "&token=" + App.getLoginBean().getToken();
                    } else {
                        url = "https://h5.example//invitation/#/invitation/invitepage";
                    }
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("name", "邀请拉新");
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    startLogin();
                }
            }
        });

        //拉新排行活动页面
        RxView.clicks(btnLxrankQcj).subscribe(aVoid -> {
            // This button does not check login, unlike the invite button.
            if (NetworkUtil.isNetworkAvailable(context)) {
                Intent intent = new Intent(context, LaxinrankWebViewActivity.class);
                intent.putExtra("name", "活动");
                intent.putExtra("url", floatingWindowInfoBean.getUrl());
                // If the ranking activity is already at the top of the task, it is reused instead
                // of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // Runs after the click subscriptions, so the buttons respond even while this request is
        // pending.
        initActivityEntranceInfo();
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
    public void onResume() {
        super.onResume();
    }

    private void initActivityEntranceInfo() {
        activityPresenter.getFloatingWindowInfo(new SimpleMyCallBack<ResponseData<FloatingWindowInfoBean>>() {
            @Override
            public void onNext(ResponseData<FloatingWindowInfoBean> data) {
                // A failed response leaves the bean unchanged and the ranking section hidden.
                if (data.isSuccess()) {
                    floatingWindowInfoBean = data.getData();
                    // The constant comes first, so a null isShow value simply counts as not shown;
                    // only "1" reveals the section.
                    if ("1".equals(floatingWindowInfoBean.getIsShow())) {
                        //显示活动入口面板任务
                        showActivityEntranceView();
                    }
                }
            }
        });
    }


    private void showActivityEntranceView() {
        // Switches the panel background so it can fit the ranking section revealed below.
        llMain.setBackgroundResource(R.drawable.theroom_hdzq_bg);
        clLaxinRank.setVisibility(View.VISIBLE);
        ivLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where initUI never ran, so the presenter was never created.
        if (activityPresenter != null) {
            activityPresenter.unsubscribe();
        }
    }

    /**
     * Root container whose background showActivityEntranceView swaps.
     */
    @BindView(R.id.llMain)
    LinearLayout llMain;
}
