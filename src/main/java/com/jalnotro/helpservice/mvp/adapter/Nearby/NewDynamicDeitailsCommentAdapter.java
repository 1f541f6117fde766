/*
 * Binds one comment row in a post's detail list: the avatar, nickname, comment text and like icon.
 * The like icon is selected only when likeStatus is "1". Any other value, including null, clears
 * it, and both branches run because holders are reused.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;

import java.util.List;


public class NewDynamicDeitailsCommentAdapter extends BaseQuickAdapter<DiscListBean, BaseViewHolder> {
    public NewDynamicDeitailsCommentAdapter(@Nullable List<DiscListBean> data) {
        super(R.layout.item_new_dynamic_deitails_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscListBean item) {
        Glide.with(mContext)
                .load(item.getHeadImg())
                .into((ImageView) helper.getView(R.id.ivHead));
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvComment, item.getContent());
        ImageView ivZan = helper.getView(R.id.ivZan);
        if ("1".equals(item.getLikeStatus())) {
            ivZan.setSelected(true);
        } else {
            ivZan.setSelected(false);
        }
        RecyclerView rvRec = helper.getView(R.id.rvRec);
        item.getReplyList();
    }
}
