/*
 * Sets up the personal dress-up screen. It gives it the fixed title 个性装扮, routes back icon clicks
 * to finish(), and supplies DressUpPresenter and the fragment_vip_dress_up layout to the base
 * fragment. It declares an emoji row adapter bound to item_svip_emoji_list, the same row layout
 * the expression list screens use.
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
import com.jalnotro.helpservice.module_vip.presenter.DressUpPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.DressUpView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

/**
 * 个性装扮页面
 *
 */
public class DressUpFragment extends BaseFragment<DressUpView, DressUpPresenter> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static DressUpFragment newInstance() {
        Bundle args = new Bundle();
        DressUpFragment fragment = new DressUpFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        // Uses the ButterKnife-bound tvTitle, so view binding must already have run when the base
        // class calls initData.
        tvTitle.setText("个性装扮");
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
    }


    @Override
    public DressUpPresenter createPresenter() {
        return new DressUpPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_dress_up;
    }

    /**
     * 表情适配器
     */
    public class EmojiListAdapter extends BaseQuickAdapter<EmojiListBean, BaseViewHolder> {

        /**
         * BaseQuickAdapter inflates each row of this adapter from item_svip_emoji_list.
         */
        public EmojiListAdapter() {
            super(R.layout.item_svip_emoji_list);
        }


        @Override
        protected void convert(BaseViewHolder holder, EmojiListBean item) {


        }
    }



}
