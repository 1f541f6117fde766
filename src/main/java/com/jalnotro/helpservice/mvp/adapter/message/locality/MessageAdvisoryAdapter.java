/*
 * Binds advisory message beans into item_advisory_message rows. Content, push time and a read dot
 * come from the bean itself. Sender name, title and which action buttons show come from a JSON
 * params string, which Gson parses into MessageParamsBean. Taps on tvDetails and tvHf are passed
 * to an optional listener, set through setOnItemDetailsListenter, along with the parsed bean and
 * the row's adapter position.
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

public class MessageAdvisoryAdapter extends BaseQuickAdapter<AdvisoryMessageBean, BaseViewHolder> {
    /**
     * May stay null; when it is, the details and reply taps set up in convert do nothing.
     */
    @Nullable
    private OnItemDetailsListenter onItemDetailsListenter;

    public MessageAdvisoryAdapter(@Nullable List<AdvisoryMessageBean> data) {
        super(R.layout.item_advisory_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdvisoryMessageBean item) {
        helper.setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getPushDt())
                .addOnClickListener(R.id.tvHf);


        // 1已读小红点生效  0 不生效
        if ("1".equals(item.getIsRead())) {
            helper.setVisible(R.id.ivRead, true);
        } else {
            helper.setGone(R.id.ivRead, false);
        }

        // When params is null, only content, time and read state are bound; name, title, button
        // visibility and the click handlers are not set.
        String params = item.getParams();

        if (params != null) {
            Gson gson = new Gson();
            final MessageParamsBean bean = gson.fromJson(params, MessageParamsBean.class);
            // 1是律师的 回复方式  2用户的回复查看方式
            if ("1".equals(bean.getSign())) {

                helper.setGone(R.id.tvView, false).setGone(R.id.tvDetails, false).setVisible(R.id.tvHf, true);
            } else if ("2".equals(bean.getSign())) {
                helper.setGone(R.id.tvView, true).setGone(R.id.tvDetails, true).setVisible(R.id.tvHf, false);
            }
            // Every occurrence of the nickname is removed from the title; e.g. title "Ann replied"
            // with nickname "Ann" shows " replied".
            helper.setText(R.id.tvName, bean.getNickName())
                    .setText(R.id.tvTitle,item.getTitle().replace(bean.getNickName(),""));

            // The position is read when the click happens, so it reflects the row's current place
            // rather than its place at bind time.
            helper.getView(R.id.tvDetails).setOnClickListener(v -> {
                if (onItemDetailsListenter != null) {
                    onItemDetailsListenter.OnItemDetailsListenter(bean, helper.getAdapterPosition());
                }
            });
            helper.getView(R.id.tvHf).setOnClickListener(v -> {
                if (onItemDetailsListenter != null) {
                    onItemDetailsListenter.OnItemHfListenter(bean, helper.getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemDetailsListenter(@Nullable OnItemDetailsListenter onItemDetailsListenter) {
        this.onItemDetailsListenter = onItemDetailsListenter;
    }

    public interface OnItemDetailsListenter {
        void OnItemDetailsListenter(MessageParamsBean bean, int adapterPosition);

        /**
         * Called with the parsed params when tvHf is tapped; the details callback above handles
         * tvDetails.
         */
        void OnItemHfListenter(MessageParamsBean bean, int adapterPosition);
    }
}
