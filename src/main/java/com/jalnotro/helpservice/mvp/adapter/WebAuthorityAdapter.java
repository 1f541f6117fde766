/*
 * Binds each authority entry's title into tvData, using a row layout chosen by the caller, which
 * must contain that view.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.WebBean;

import java.util.List;

/**
 * 权益更多适配器
 */

public class WebAuthorityAdapter extends BaseQuickAdapter<WebBean.AuthoritylistBean, BaseViewHolder> {

    public WebAuthorityAdapter(int layoutResId, @Nullable List<WebBean.AuthoritylistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebBean.AuthoritylistBean item) {
        helper.setText(R.id.tvData, item.getTitle());

    }
}
