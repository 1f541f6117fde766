/*
 * Binds hot rental listings into cards for a horizontal list with a caller-supplied layout,
 * showing monthly rent as the price. Each card gets a rounded photo, a room summary and a title.
 * Only the first card shows the tvLeftTran spacer.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LeaseHouseHotBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HouseHomeRentingHorizontalAdapter extends BaseQuickAdapter<LeaseHouseHotBean,BaseViewHolder> {

    public HouseHomeRentingHorizontalAdapter(int layoutResId, @Nullable List<LeaseHouseHotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHouseHotBean item) {
        ImageView imageView=helper.getView(R.id.ivImg);
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        TextView tvLeftTran=helper.getView(R.id.tvLeftTran);
        int position=helper.getAdapterPosition();
        // E.g. 1 bedroom, 1 hall and "45.00" give 1室1厅/45㎡.
        String info = item.getBedroom_num() + "室" +item.getHall_num() + "厅/"+item.getAcreage().replace(".00","") + "㎡";
        helper.setText(R.id.tvAddress,info);
        // Visibility is set in both branches because views are recycled, and position 0 alone
        // shows tvLeftTran.
        if (position==0){
            tvLeftTran.setVisibility(View.VISIBLE);
        }else {
            tvLeftTran.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvTitle,item.getTitle());
        // Rent is truncated to whole yuan, e.g. 2500.9 shows 2500元/月. A rent below 1 becomes 0 and
        // shows 价格待定.
        int amount=(int)item.getRent();
        if (amount==0){
            helper.setText(R.id.tvPrice,"价格待定");
        }else {
            helper.setText(R.id.tvPrice,amount+"元/月");
        }
    }
}
