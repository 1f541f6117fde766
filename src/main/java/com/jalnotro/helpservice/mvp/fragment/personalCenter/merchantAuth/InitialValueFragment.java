/*
 * Shows the stored certification details, namely a name, the trade and sub-trade, and the city, on
 * a read-only screen with a back button. It uses the base presenter and view because it makes no
 * requests of its own. All data comes from the app's stored AuthenticationInfo and login bean.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import rx.functions.Action1;

//认证资料展示界面

public class InitialValueFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tradedetail)
    TextView tvTradedetail;
    @BindView(R.id.tv_cityaddr)
    TextView tvCityaddr;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;

    public static InitialValueFragment newInstance() {
        Bundle bundle = new Bundle();
        InitialValueFragment fragment = new InitialValueFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_initial_value;
    }

    @Override
    public void initUI() {

        RxView.clicks(mIvBlack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("集成资料");
        mTvRight.setVisibility(View.GONE);
        AuthenticationInfo info = App.getInstance().getAuthenticationInfo();//用户资料信息
        // When no AuthenticationInfo is stored, the title is set but all three fields keep their
        // layout text.
        if (info != null) {
            LoginBean bean = App.getLoginBean();
            // User types "2" and "4" show realName and "3" shows entName. Any other type leaves
            // the name field unchanged while trade and city are still filled.
            if (bean.getUserType().equalsIgnoreCase("2")) {//个人认证
                tvName.setText(info.realName + "");
            } else if (bean.getUserType().equalsIgnoreCase("3")) {//企业认证
                tvName.setText(info.entName + "");
            } else if (bean.getUserType().equalsIgnoreCase("4")) {//平台认证
                tvName.setText(info.realName + "");
            }
            // Trade and sub-trade are joined with "-", for example a trade "A" and sub-trade "B"
            // show as "A-B".
            tvTradedetail.setText(info.tradeName + "-" + info.tradeSubName);
            tvCityaddr.setText(info.cityName);
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
