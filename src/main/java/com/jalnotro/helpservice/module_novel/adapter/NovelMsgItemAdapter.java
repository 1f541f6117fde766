/*
 * Binds one reply in a comment thread, showing the sender's name, the receiver's name and the
 * reply text. The receiver name and the tvReply view are shown only for replies of type "2".
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgBean;

public class NovelMsgItemAdapter extends BaseQuickAdapter<NovelMsgBean.RowsBean.ReplyListBean, BaseViewHolder> {
    public NovelMsgItemAdapter() {
        super(R.layout.item_ethnic_msg_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelMsgBean.RowsBean.ReplyListBean item) {
        TextView tvName, tvName2, tvReply;
        tvName = helper.getView(R.id.tvName);
        tvName2 = helper.getView(R.id.tvName2);
        tvReply = helper.getView(R.id.tvReply);
        TextView tvContext = helper.getView(R.id.tvContext);
        tvContext.setText(item.getContent());
        tvName.setText(item.getFromUserName());
        tvName2.setText(item.getToUserName());
        // Both branches set visibility, so a recycled row never keeps the other type's state. Any
        // type other than "2", including null, hides the receiver and tvReply.
        if ("2".equals(item.getReplyType())) {
            tvName2.setVisibility(View.VISIBLE);
            tvReply.setVisibility(View.VISIBLE);
        } else {
            tvName2.setVisibility(View.GONE);
            tvReply.setVisibility(View.GONE);
        }
    }
}
