/*
 * RecyclerView adapter built on BaseQuickAdapter: it inflates item_zutaohui_message for each
 * MessageListBean.MessageBean and fills the row's three text views in convert.
 */
package com.jalnotro.helpservice.module_zutaohui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_zutaohui.bean.MessageListBean;

import java.util.List;

/**
 * Rows of the ZuTaoHui message list: title, summary and time.
 */
public class ZuTaoHuiMessageAdapter extends BaseQuickAdapter<MessageListBean.MessageBean, BaseViewHolder> {

    public ZuTaoHuiMessageAdapter(@Nullable List<MessageListBean.MessageBean> data) {
        super(R.layout.item_zutaohui_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.MessageBean item) {
        helper.setText(R.id.tvTitle, item.getMessageTitle());
        helper.setText(R.id.tvContent, item.getMessageContent());
        helper.setText(R.id.tvTime, item.getCreateTime());
    }
}
