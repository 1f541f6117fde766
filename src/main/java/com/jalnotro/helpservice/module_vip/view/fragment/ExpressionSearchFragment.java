/*
 * Shows the expression search screen. It binds a search bar made of back, search and exit icons, a
 * text field and a cancel label, plus a no-result panel with its text, a SmartRefreshLayout and
 * the results RecyclerView. Only the back icon is wired, and it calls finish().
 * ExpressionPresenter and fragment_vip_expression_search come from createPresenter and
 * getRootViewId. An emoji adapter over EmojiListBean rows is declared alongside.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_vip.bean.EmojiListBean;
import com.jalnotro.helpservice.module_vip.presenter.ExpressionPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.ExpressionView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

/**
 * 表情搜索页面
 */

public class ExpressionSearchFragment extends BaseFragment<ExpressionView, ExpressionPresenter> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ry_search)
    RecyclerView ry_search;
    /**
     * The field name differs from its view id, tv_cancel. ExpressionSearchFragment_ViewBinding
     * maps one to the other, so renaming either side means changing that binding too.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private int page = 1;
    private int pageSize = 20;

    EmojiListAdapter emojiListAdapter;


    public static ExpressionSearchFragment newInstance() {
        Bundle args = new Bundle();
        ExpressionSearchFragment fragment = new ExpressionSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only ivBack gets a listener in this method; the other bound views get none in this class.
     */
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
        return R.layout.fragment_vip_expression_search;
    }

    /**
     * 表情列表适配器
     */
    public class EmojiListAdapter extends BaseQuickAdapter<EmojiListBean, BaseViewHolder> {

        /**
         * Rows are inflated from item_svip_emoji_list, shared with the other emoji adapters in
         * this package.
         */
        public EmojiListAdapter() {
            super(R.layout.item_svip_emoji_list);
        }


        @Override
        protected void convert(BaseViewHolder holder, EmojiListBean item) {


        }
    }
}
