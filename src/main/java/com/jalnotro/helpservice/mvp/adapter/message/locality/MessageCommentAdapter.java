/*
 * Binds comment messages into item_advisory_message rows, showing content, push time, and a red
 * read dot when isRead is "1". From the Gson-parsed params JSON it adds the sender name and a
 * title with that name removed. Rows with params always show tvView and tvDetails and hide tvHf.
 * Taps on tvDetails go to the optional listener with the parsed bean and the row's current adapter
 * position.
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

public class MessageCommentAdapter extends BaseQuickAdapter<AdvisoryMessageBean, BaseViewHolder> {
    /**
     * May stay null; taps on tvDetails are then ignored.
     */
    @Nullable
    private OnItemDetailsListenter onItemDetailsListenter;

    public MessageCommentAdapter(@Nullable List<AdvisoryMessageBean> data) {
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

        String params = item.getParams();

        if (params != null) {
            Gson gson = new Gson();
            final MessageParamsBean bean = gson.fromJson(params, MessageParamsBean.class);
            // The details text colour is read from the black_222222 resource through mContext on
            // each bind, so recycled rows get it again.
            helper.setGone(R.id.tvView, true).setGone(R.id.tvDetails, true).setVisible(R.id.tvHf, false).setTextColor(R.id.tvDetails,mContext.getResources().getColor(R.color.black_222222));
            helper.setText(R.id.tvName, bean.getNickName())
                    .setText(R.id.tvTitle,item.getTitle().replace(bean.getNickName(),""));

            // A new listener is attached on each bind and captures that row's parsed bean.
            helper.getView(R.id.tvDetails).setOnClickListener(v -> {
                if (onItemDetailsListenter != null) {
                    onItemDetailsListenter.OnItemDetailsListenter(bean, helper.getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemDetailsListenter(@Nullable OnItemDetailsListenter onItemDetailsListenter) {
        this.onItemDetailsListenter = onItemDetailsListenter;
    }

    /**
     * Has only a details callback, unlike the advisory adapter's interface of the same name, which
     * also carries a reply callback.
     */
    public interface OnItemDetailsListenter {
        void OnItemDetailsListenter(MessageParamsBean bean, int adapterPosition);

    }
}
