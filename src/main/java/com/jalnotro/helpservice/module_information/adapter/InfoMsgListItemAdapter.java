/*
 * Binds replies in the full reply-list dialog: sender avatar, name, time, activity level, age,
 * like count and state, and content whose form depends on the reply type. The like area rlLike is
 * a child-click target for the host.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

public class InfoMsgListItemAdapter extends BaseQuickAdapter<InfoMsgBean.RowsBean.ReplyListBean, BaseViewHolder> {

    public InfoMsgListItemAdapter() {
        super(R.layout.dialog_ethnic_item_msg_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoMsgBean.RowsBean.ReplyListBean item) {
        ImageView ivHead = helper.getView(R.id.ivHead);
        helper.setText(R.id.tvName, item.getFromUserName());
        helper.setText(R.id.tvTime, item.getReplyTime());
        helper.setText(R.id.tvLevel, "LV" + item.getFromUserCurrActiveLevel());

        // 点赞
        TextView tvLike = helper.getView(R.id.tvLike);
        // 年龄
        TextView tvYear = helper.getView(R.id.tvYear);
        LikeMsgButtonView ivLike = helper.getView(R.id.ivLike);
        tvYear.setText(item.getFromUserAge());
        // The label's selected state drives its text colour below, red when selected and grey when
        // not, so it must be set before the colour line.
        tvLike.setSelected("1".equals(item.getIsLike()));
        tvLike.setText(DataServer.amountConversion(item.getLikeNum()));
        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
        // The label and the button read the same "1" flag, so they stay in step.
        ivLike.setChecked("1".equals(item.getIsLike()));

        // 把图片插入到ImageView中
        Glide.with(mContext)
                .load(item.getFromUserHeadImg())
                .asBitmap()
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image)
                .centerCrop()
                .into(ivHead);

        // Type "1" shows the content as plain text. Any other type fills msg_retry with the target
        // name and the content, then renders it as HTML so the resource's markup takes effect.
        if("1".equals(item.getReplyType())){
            helper.setText(R.id.tvContext, item.getContent());
        } else {
            helper.setText(R.id.tvContext, Html.fromHtml(mContext.getResources().getString
                    (R.string.msg_retry, item.getToUserName(), item.getContent())));
        }
        helper.addOnClickListener(R.id.rlLike);
    }
}
