/*
 * Shows the nearby-groups screen. It sets the header text, shows a search row that opens another
 * screen, and fills its content area with a GroupClassifyChildFragment built for the user's main
 * location area. initData sets the header and then calls enterFragment, while initUI wires the
 * back and search clicks.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class GroupNearbyListFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSeek)
    TextView tvSeek;
    @BindView(R.id.rlSeek)
    RelativeLayout rlSeek;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid ->finish());
        // Each click on the search row starts the screen that getFragmentIntent chooses for the
        // number passed.
        RxView.clicks(rlSeek).subscribe(aVoid -> startActivity(getFragmentIntent(393577)));
    }

    @Override
    public void initData() {
        tvTitle.setText("附近群组");
        tvSeek.setText("搜索群组");
        rlSeek.setVisibility(View.VISIBLE);
        enterFragment();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_list_mine;
    }

    public void enterFragment() {
        // Uses the activity's fragment manager, so the added child belongs to the activity. getUid
        // is called directly on the main location area, so an area must be set. Each call adds
        // another child to llContent.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.llContent, GroupClassifyChildFragment.newInstance("5", LocationInfoManager.getInstance().getMainLocationArea().getUid(), "", true))
                .commit();
    }
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }
}
