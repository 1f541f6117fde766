/*
 * Sets up a background list screen. It gives it a fixed title, routes back icon clicks to
 * finish(), and pairs BackgroundPresenter with the fragment_vip_background layout. It also
 * declares a row adapter over EmojiListBean items that inflates item_svip_background. It uses the
 * same presenter and view types as the background details screen.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_vip.bean.EmojiListBean;
import com.jalnotro.helpservice.module_vip.presenter.BackgroundPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.BackgroundView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

/**
 * 背景页面
 */

public class BackgroundFragment extends BaseFragment<BackgroundView, BackgroundPresenter> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * The arguments bundle is empty, so nothing is passed through it; setArguments is called here
     * because Android only accepts it before the fragment is attached.
     */
    public static BackgroundFragment newInstance() {
        Bundle args = new Bundle();
        BackgroundFragment fragment = new BackgroundFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        // The title is fixed in code here, rather than read from the intent as the details screen
        // does.
        tvTitle.setText("背景");
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
    }


    @Override
    public BackgroundPresenter createPresenter() {
        return new BackgroundPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_background;
    }

    /**
     * 背景列表适配器
     */
    public class ListAdapter extends BaseQuickAdapter<EmojiListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_svip_background);
        }


        @Override
        protected void convert(BaseViewHolder holder, EmojiListBean item) {


        }
    }

}
