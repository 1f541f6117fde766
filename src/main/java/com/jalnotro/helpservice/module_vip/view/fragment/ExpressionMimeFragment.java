/*
 * Shows the "my expressions" screen, which binds only a back icon; clicks on it call finish(). It
 * pairs ExpressionPresenter with fragment_vip_expression_mime, the same layout
 * MyExpressionFragment uses. It also declares an emoji adapter over EmojiListBean rows.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_vip.bean.EmojiListBean;
import com.jalnotro.helpservice.module_vip.presenter.ExpressionPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.ExpressionView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

/**
 * 我的表情页面
 */

public class ExpressionMimeFragment extends BaseFragment<ExpressionView, ExpressionPresenter> {


    /**
     * ExpressionMimeFragment_ViewBinding fills this field and throws if the layout has no
     * ImageView with id ivBack.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;

    private int page=1;
    private int pageSize=20;

    EmojiListAdapter emojiListAdapter;


    public static ExpressionMimeFragment newInstance() {
        Bundle args = new Bundle();
        ExpressionMimeFragment fragment = new ExpressionMimeFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public ExpressionPresenter createPresenter() {
        return new ExpressionPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_expression_mime;
    }

    /**
     * 表情列表适配器
     */
    public class EmojiListAdapter extends BaseQuickAdapter<EmojiListBean, BaseViewHolder> {

        /**
         * Rows use item_svip_emoji_list, the same row layout as the DressUpFragment and
         * ExpressionSearchFragment adapters.
         */
        public EmojiListAdapter() {
            super(R.layout.item_svip_emoji_list);
        }


        @Override
        protected void convert(BaseViewHolder holder, EmojiListBean item) {


        }
    }
}
