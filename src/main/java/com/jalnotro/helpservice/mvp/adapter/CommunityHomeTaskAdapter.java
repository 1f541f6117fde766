/*
 * Fills task rows by position; the string item is not used. Positions 1 to 4 each get a fixed
 * title, hint and Glide-loaded icon. Position 0 and positions past 4 keep the layout's own
 * content.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunityHomeTaskAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityHomeTaskAdapter(@Nullable List<String> data) {
        super(R.layout.community_home_item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView ivImage = helper.getView(R.id.ivImage);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvHine = helper.getView(R.id.tvHine);
        // Reset to visible on every bind, so a recycled view that held position 1 does not stay
        // hidden.
        helper.setGone(R.id.view1,true);
        // Positions outside 1 to 4 set no text or icon, so a recycled view keeps what its last row
        // showed.
        switch (adapterPosition){
            case 1:
                // Only position 1 hides view1; the other positions show it.
                helper.setGone(R.id.view1,false);
                tvTitle.setText("邀请商家");
                tvHine.setText("邀请一个商家注册");
                Glide.with(mContext).load(R.drawable.renwu_icon_yaoqingshangjia).into(ivImage);
                break;
            case 2:
                tvTitle.setText("发布信息");
                tvHine.setText("在社区论坛发布主贴信息");
                Glide.with(mContext).load(R.drawable.renwu_icon_fabuxinxi).into(ivImage);
                break;
            case 3:
                tvTitle.setText("评论/回复");
                tvHine.setText("在社区论坛评论或回复帖子");
                Glide.with(mContext).load(R.drawable.huifu).into(ivImage);
                break;
            case 4:
                tvTitle.setText("邀请用户");
                tvHine.setText("邀请一个用户成功注册");
                Glide.with(mContext).load(R.drawable.renwu_icon_yaoqingyonghu).into(ivImage);
                break;
        }
    }
}
