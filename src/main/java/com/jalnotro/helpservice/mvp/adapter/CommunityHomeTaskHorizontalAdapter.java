/*
 * Fills horizontal task rows. Positions 0 and 1 get their own view types and fixed icons; the
 * other positions keep the layout's content and the string item is not used.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunityHomeTaskHorizontalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityHomeTaskHorizontalAdapter(@Nullable List<String> data) {
        super(R.layout.community_home_item_task_horizontal, data);
    }

    /**
     * Positions 0 and 1 get their own view types so their holders are only reused for the same position.
     */
    @Override
    protected int getDefItemViewType(int position) {
        // Position 0 maps to type 1 and position 1 to type 2; every other position takes the
        // parent's default type.
        if (position == 0 || position == 1) {
            return position + 1;
        }
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView ivImage = helper.getView(R.id.ivImage);
        View v1 = helper.getView(R.id.v1);
        // Position 0 shows v1 and one icon, and position 1 sets a title and another icon. Because
        // these two have their own types, their changes never reach holders used for other rows.
        switch (adapterPosition) {
            case 0:
                Glide.with(mContext).load(R.drawable.renwu_icon_cjjiazhu).into(ivImage);
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                Glide.with(mContext).load(R.drawable.renwu_icon_gzgongzhonghao).into(ivImage);
                helper.setText(R.id.tvTitle, "关注公众号");
                break;
        }
    }
}
