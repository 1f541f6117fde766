/*
 * Binds a reply to a compact text row that shows the sender name and content. For reply type "2"
 * it adds the recipient name and a reply marker; for every other type those two views are hidden.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;

public class VideoMsgTextItemAdapter extends BaseQuickAdapter<VideoMsgBean.RowsBean.ReplyListBean, BaseViewHolder> {
    public VideoMsgTextItemAdapter() {
        super(R.layout.dialog_item_msg_text_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMsgBean.RowsBean.ReplyListBean item) {
        //dialog_item_msg_text_layout
//        tvName
//        tvReply
//        tvName2	:	tvContext
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvName2 = helper.getView(R.id.tvName2);
        TextView tvReply = helper.getView(R.id.tvReply);
        TextView tvContext = helper.getView(R.id.tvContext);
        tvContext.setText(item.getContent());
        tvName.setText(item.getFromUserName());
        tvName2.setText(item.getToUserName());
        // Only "2" shows the recipient pair; any other value, null included, hides both.
        // Visibility is set in each branch because a recycled row would otherwise keep the
        // previous item's state. tvName2 gets its text even when it is hidden.
        if ("2".equals(item.getReplyType())) {
            tvName2.setVisibility(View.VISIBLE);
            tvReply.setVisibility(View.VISIBLE);
        } else {
            tvName2.setVisibility(View.GONE);
            tvReply.setVisibility(View.GONE);
        }
    }
}
