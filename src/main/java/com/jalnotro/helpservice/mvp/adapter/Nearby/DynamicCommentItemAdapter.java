/*
 * Binds one reply line: the sender name, the recipient name with its reply marker when one is
 * present, and the reply text, which goes into tvTime. The second row also shows a link to all
 * replies unless the total is exactly "2". replyTotal must be set by the owning adapter before
 * rows bind, since the second row calls equals on it.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;

import java.util.List;

public class DynamicCommentItemAdapter extends BaseQuickAdapter<FindDymcDiscPageBean.ReplyListBean, BaseViewHolder> {
    /**
     * The comment's total reply count as a string, compared textually with "2".
     */
    public String replyTotal;

    public DynamicCommentItemAdapter(@Nullable List<FindDymcDiscPageBean.ReplyListBean> data) {
        super(R.layout.item_find_dymc_disc_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindDymcDiscPageBean.ReplyListBean item) {
        int position = helper.getAdapterPosition();
        String fromUserName = item.getFromUserName();
        String toUserName = item.getToUserName();
        if (fromUserName != null && !"".equals(fromUserName)) {
            helper.setText(R.id.tvName, fromUserName);
        }
        // With no recipient, both the name and the reply marker are made invisible, leaving a
        // plain "sender: text" line.
        if (toUserName != null && !"".equals(toUserName)) {
            helper.setText(R.id.tvName2, toUserName);
            helper.setVisible(R.id.tvName2, true);
            helper.setVisible(R.id.tvReply, true);
        } else {
            helper.setVisible(R.id.tvName2, false);
            helper.setVisible(R.id.tvReply, false);
            helper.setText(R.id.tvName2, toUserName);
        }
        helper.setText(R.id.tvTime, item.getContent());
        // position + 1 == 2 selects index 1, the second reply. For example, a total of "5" shows
        // 查看全部5条回复. A total of "2" means both replies are already listed, so the link stays
        // hidden.
        if (position + 1 == 2 && !replyTotal.equals("2")) {
            helper.setVisible(R.id.vLine, true);
            helper.setVisible(R.id.tvMsgNumber, true);
            helper.setText(R.id.tvMsgNumber, "查看全部" + replyTotal + "条回复");
        }
    }
}
