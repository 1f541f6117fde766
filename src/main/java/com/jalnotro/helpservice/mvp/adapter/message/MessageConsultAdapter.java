/*
 * Shows consult rows whose String items are not read; the constructor's type string alone decides
 * which extra view each row reveals.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

public class MessageConsultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String type = "";

    public MessageConsultAdapter(String type) {
        super(R.layout.item_message_consult);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // "我的咨询" reveals ll_details and "咨询我的" reveals tv_reply; any other type reveals nothing,
        // and a null type throws on equals.
        if (type.equals("我的咨询")) {
            helper.setVisible(R.id.ll_details, true);
        } else {
            if (type.equals("咨询我的")) {
                helper.setVisible(R.id.tv_reply, true);
            }
        }
    }
}
