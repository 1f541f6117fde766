package com.jalnotro.helpservice.module_relation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

// 网友收益: what net friends bring in, from 族淘惠 shopping and from virtual gifts. Both lead to the
// earnings home, where the earnings of every kind are listed and withdrawn.
public class RelationnNetFriendProfitFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_relation_netfriend_profit;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public void initUI() {
        tvTitle.setText("网友收益");
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ivLeft, R.id.tvZth, R.id.tvXnlw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvZth:
            case R.id.tvXnlw:
                // 收益主页
                startActivity(getFragmentIntent(22273));
                break;
            default:
                break;
        }
    }
}
