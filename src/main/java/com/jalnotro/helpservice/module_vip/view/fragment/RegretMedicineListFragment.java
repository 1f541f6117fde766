/*
 * A screen with a back button and a fixed layout that loads no data. Its presenter is a plain
 * BasePresenter built from the app object, and newInstance attaches an empty argument Bundle.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import rx.functions.Action1;

public class RegretMedicineListFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    private int page = 1;
    private int pageSize = 20;

    /**
     * Creates the fragment with an empty Bundle, so getArguments() returns a Bundle even though no
     * keys are set.
     */
    public static RegretMedicineListFragment newInstance() {
        Bundle args = new Bundle();
        RegretMedicineListFragment fragment = new RegretMedicineListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initUI() {

        // Each click on the back arrow calls the base class's finish().
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_regret_medicine_list;
    }

}
