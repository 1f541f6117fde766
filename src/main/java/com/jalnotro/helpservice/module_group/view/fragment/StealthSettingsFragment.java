/*
 * Shows a settings screen: initData sets the title and labels the group row from the logged-in
 * user's VIP type in App.getLoginBean(). The back image finishes the screen. Tapping
 * llyGroupStealth starts the intent that getFragmentIntent builds from the number 393504. The
 * presenter is created against the app object, and the GroupStealthView callbacks are implemented
 * here as part of that view contract.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.QueryGroupHiddenListBean;
import com.jalnotro.helpservice.module_group.imp.GroupStealthView;
import com.jalnotro.helpservice.module_group.presenter.GroupStealthPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

public class StealthSettingsFragment extends BaseFragment<GroupStealthView, GroupStealthPresenter> implements GroupStealthView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llyGroupStealth)
    LinearLayout llyGroupStealth;
    @BindView(R.id.tvGroupStealth)
    TextView tvGroupStealth;
    @BindView(R.id.llyOrienteeringStealth)
    LinearLayout llyOrienteeringStealth;
    @BindView(R.id.tvOrienteeringStealth)
    TextView tvOrienteeringStealth;

    @Override
    public GroupStealthPresenter createPresenter() {
        // The presenter receives the application object from getApp rather than this fragment.
        return new GroupStealthPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_stealth_settings;
    }

    /**
     * The arguments Bundle is empty; nothing in this fragment reads from it.
     */
    public static StealthSettingsFragment newInstance() {
        Bundle args = new Bundle();
        StealthSettingsFragment fragment = new StealthSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {

        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });

        // opens the group stealth screen
        RxView.clicks(llyGroupStealth).subscribe(aVoid -> {
            startActivity(getFragmentIntent(393504));
        });

        RxView.clicks(tvOrienteeringStealth).subscribe(aVoid -> {

        });
    }

    @Override
    public void initData() {

        tvTitle.setText("隐身设置");

        // Checks for null before equals, so a missing VIP type leaves the label unchanged. The
        // values "3" and "4" each select their own label, and any other value also keeps the text
        // the layout already has.
        if (App.getLoginBean().getVipType() != null && App.getLoginBean().getVipType().equals("3")) {
            tvGroupStealth.setText("SVIP");
        } else if (App.getLoginBean().getVipType() != null && App.getLoginBean().getVipType().equals("4")) {
            tvGroupStealth.setText("年SVIP");
        }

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
    public void queryGroupHiddenList(ResponseListData<QueryGroupHiddenListBean> responseData) {

    }

    @Override
    public void stealthGroup(ResponseData responseData) {

    }
}
