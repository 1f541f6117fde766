/*
 * Binds one row of a ranking list: the rank number, round avatar, user name and total, with a
 * trophy image and rank colour for the top three. The type string is fixed per adapter at
 * construction. "1" puts one icon beside every total and any other value puts the other icon. The
 * trophy image is registered as a child click for the host's item-child listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.ServeCoinListItemBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ServeCoinListAdapter extends BaseQuickAdapter<ServeCoinListItemBean, BaseViewHolder> {
    /**
     * Set once in the constructor and compared with "1" on every bind, so it has to be non-null.
     */
    private String type;

    public ServeCoinListAdapter(@Nullable List<ServeCoinListItemBean> data, String type) {
        super(R.layout.item_serve_coin_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServeCoinListItemBean item) {
        // The item's ranking drives both the number text and the switch below. For example,
        // ranking 2 shows "2" in color_C4CAE4 beside the zy_phzb_no2 image.
        int num = item.getRanking();
        ImageView ivTop = helper.getView(R.id.ivTop);
        helper.setText(R.id.tvNum, num + "");

        Glide.with(mContext)
                .load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getUserName());
        helper.setText(R.id.tvTotal, item.getTotal() + "");
        helper.addOnClickListener(R.id.ivTop);
        // Ranks 1 to 3 make the trophy visible, load its image and colour the number. Every other
        // rank, including 0 or negative values, makes the trophy INVISIBLE so the row keeps its
        // width, and greys the number. Each case sets visibility because holders are reused.
        switch (num) {
            case 1:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(R.drawable.zy_phzb_no1)
                        .into(ivTop);
                helper.setTextColor(R.id.tvNum, mContext.getResources().getColor(R.color.color_FFBD57));
                break;
            case 2:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(R.drawable.zy_phzb_no2)
                        .into(ivTop);
                helper.setTextColor(R.id.tvNum, mContext.getResources().getColor(R.color.color_C4CAE4));
                break;
            case 3:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(R.drawable.zy_phzb_no3)
                        .into(ivTop);
                helper.setTextColor(R.id.tvNum, mContext.getResources().getColor(R.color.color_FAC098));
                break;
            default:

                ivTop.setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.tvNum, mContext.getResources().getColor(R.color.color_999999));
                break;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // size first; without bounds the icon would not show.
        TextView tvTotal = helper.getView(R.id.tvTotal);
        if (type.equals("1")) {
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.zy_phzb_zfb);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tvTotal.setCompoundDrawables(nav_up, null, null, null);

        } else {
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.zy_phzb_jd);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tvTotal.setCompoundDrawables(nav_up, null, null, null);
        }
    }
}
