/*
 * Shows the new-car screen with a fixed selection count and hides the city selector, the publish
 * icon and the divider. Views are bound by annotation before initUI and initData run. The
 * presenter is built from the app object, and only the back arrow reacts to clicks.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.newCar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.localService.auto.newCar.AutoNewCarPresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.newCar.IAutoNewCarView;

public class AutoNewCarFragment extends BaseFragment<IAutoNewCarView, AutoNewCarPresenter> implements IAutoNewCarView {
    public AutoNewCarFragment() {
    }

    @BindView(R.id.tvSelectNum)
    TextView mTvSelectNum;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvCitySelect)
    TextView tvCitySelect;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvFabu)
    ImageView tvFabu;
    @BindView(R.id.tvMore)
    ImageView tvMore;
    @BindView(R.id.viewDivide)
    View viewDivide;

    @Override
    public AutoNewCarPresenter createPresenter() {
        return new AutoNewCarPresenter(getApp());
    }

    @Override
    public void initUI() {
        // INVISIBLE keeps the city selector's space in the layout, while GONE below collapses the
        // other two views.
        tvCitySelect.setVisibility(View.INVISIBLE);
        tvFabu.setVisibility(View.GONE);
        viewDivide.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Formats the selection-count resource with the literal 666 rather than with any loaded
        // value.
        mTvSelectNum.setText(getString(R.string.car_selection_conditions, 666));
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_new_car;
    }

    /**
     * The arguments bundle is empty; it is attached so the system can recreate the fragment
     * through its default constructor.
     */
    public static AutoNewCarFragment newInstance() {
        Bundle args = new Bundle();
        AutoNewCarFragment fragment = new AutoNewCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.ivLeft, R.id.tvSearch, R.id.tvMore})
    public void onClick(View v) {
        // The search and more icons are bound to this method too, but they fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }
}
