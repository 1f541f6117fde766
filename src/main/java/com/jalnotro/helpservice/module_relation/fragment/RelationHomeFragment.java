/*
 * Hub page with three entries, each behind a click listener set up in initUI. Two entries open
 * further pages through getFragmentIntent, and the invite entry opens a web page in
 * WebViewActivity. A presenter is created, but the page loads no data and every IRelationView
 * callback is empty.
 */
package com.jalnotro.helpservice.module_relation.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_relation.presenter.RelationPresenter;
import com.jalnotro.helpservice.module_relation.view.IRelationView;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.NetworkUtil;

// 人脉: entrance to the net-friend relation, the earnings from net friends and inviting friends
public class RelationHomeFragment extends BaseFragment<IRelationView, RelationPresenter> implements IRelationView {

    @Override
    public int getRootViewId() {
        return R.layout.fragment_relation_home;
    }

    @Override
    public RelationPresenter createPresenter() {
        // Built with the application object from getApp().
        return new RelationPresenter(getApp());
    }

    @Override
    public void initUI() {
        ((TextView) findView(R.id.tvTitle)).setText("人脉");
        findView(R.id.ivLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 网友关系
        findView(R.id.llNetFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry opens only when App.isGoLogin returns true for this activity.
                if (App.isGoLogin(getActivity())) {
                    // 22018 here and 22019 below are the only difference between the two entries.
                    startActivity(getFragmentIntent(22018));
                }
            }
        });
        // 网友收益
        findView(R.id.llNetFriendProfit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.isGoLogin(getActivity())) {
                    startActivity(getFragmentIntent(22019));
                }
            }
        });
        // 邀请好友, the same invite page as on the net-friend relation page
        findView(R.id.llInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs first and short-circuits, so a tap while offline does
                // nothing and skips the login check.
                if (NetworkUtil.isNetworkAvailable(context) && App.isGoLogin(getActivity())) {
                    // The page address carries the login token and the user id as query
                    // parameters, both taken from App.getLoginBean().
                    String content = "https://h5.app.example//invitation/#/invitation/invitepage?" + "token="
                            + App.getLoginBean().getToken() + "&userId=" + App.getLoginBean().getUserId();
                    // WebViewActivity receives the page title under "name" and the address under
                    // "url".
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("name", "邀请好友");
                    intent.putExtra("url", content);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void getDataSuccess(ResponseData responseData) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
