/*
 * Binds appointment messages into the same item_advisory_message row used for advisory messages,
 * with no read-dot handling and no tap callbacks of its own. When the item's JSON params string is
 * present, Gson parses it into MessageParamsBean to fill the sender name and title. Rows with
 * params always show the view and details controls and hide the reply control.
 */
package com.jalnotro.helpservice.mvp.adapter.message.locality;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.bean.message.MessageParamsBean;

import java.util.List;

public class MessageAppointmentAdapter extends BaseQuickAdapter<AdvisoryMessageBean, BaseViewHolder> {

    public MessageAppointmentAdapter(@Nullable List<AdvisoryMessageBean> data) {
        super(R.layout.item_advisory_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdvisoryMessageBean item) {
        // tvHf is registered as a child click for the base adapter's listener, though rows with
        // params make it invisible.
        helper.setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getPushDt())
                .addOnClickListener(R.id.tvHf);


        String params = item.getParams();

        if (params != null) {
            Gson gson = new Gson();
            final MessageParamsBean bean = gson.fromJson(params, MessageParamsBean.class);


            helper.setGone(R.id.tvView, true).setGone(R.id.tvDetails, true).setVisible(R.id.tvHf, false);
            // String.replace drops every occurrence of the nickname from the title, not just a
            // leading one.
            helper.setText(R.id.tvName, bean.getNickName())
                    .setText(R.id.tvTitle,item.getTitle().replace(bean.getNickName(),""));

        }
    }

}
