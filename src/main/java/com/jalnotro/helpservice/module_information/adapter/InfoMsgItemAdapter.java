/*
 * Binds one reply line under a comment: the sender's name and the content, plus, for replies aimed
 * at another user, that user's name with a reply marker between the two names.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;

public class InfoMsgItemAdapter extends BaseQuickAdapter<InfoMsgBean.RowsBean.ReplyListBean, BaseViewHolder> {

    public InfoMsgItemAdapter(){
        super(R.layout.item_ethnic_msg_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoMsgBean.RowsBean.ReplyListBean item) {
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvName2 = holder.getView(R.id.tvName2);
        TextView tvReply = holder.getView(R.id.tvReply);
        TextView tvContext = holder.getView(R.id.tvContext);
        tvContext.setText(item.getContent());
        tvName.setText(item.getFromUserName());
        tvName2.setText(item.getToUserName());

        // Reply type "2" shows the target user and the reply marker. Any other type, null
        // included, hides both. Both branches set visibility so recycled lines stay correct.
        if("2".equals(item.getReplyType())){
            tvName2.setVisibility(View.VISIBLE);
            tvReply.setVisibility(View.VISIBLE);
        } else {
            tvName2.setVisibility(View.GONE);
            tvReply.setVisibility(View.GONE);
        }
    }
}
