/*
 * Binds second-hand house listings into cards for a horizontal list whose item layout the caller
 * passes in. For each item, convert loads the photo with rounded corners and shows a spacer view
 * only on the first card. It then fills the title, the room summary and the price.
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
import com.jalnotro.helpservice.bean.SecondHouseHotBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HouseHomeOldHorizontalAdapter extends BaseQuickAdapter<SecondHouseHotBean,BaseViewHolder> {
    public HouseHomeOldHorizontalAdapter(int layoutResId, @Nullable List<SecondHouseHotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHouseHotBean item) {
        ImageView imageView=helper.getView(R.id.ivImg);
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        TextView tvLeftTran=helper.getView(R.id.tvLeftTran);
        // Only the card at adapter position 0 shows tvLeftTran. Every other card hides it with
        // GONE, so a recycled first-card view does not keep it.
        int position=helper.getAdapterPosition();
        if (position==0){
            tvLeftTran.setVisibility(View.VISIBLE);
        }else {
            tvLeftTran.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvTitle,item.getTitle());
        // E.g. 2 bedrooms, 1 hall and acreage "89.00" give 2室1厅/89㎡. Only a literal ".00" is
        // removed, so "89.50" stays as it is.
        String info = item.getBedroom_num() + "室" +item.getHall_num() + "厅/"+item.getAcreage().replace(".00","") + "㎡";
        helper.setText(R.id.tvAddress,info);
        // The cast drops the fraction, so 99.8 shows as 99万. Any total under 1 becomes 0 and shows
        // 价格待定.
        int amount=(int)item.getTotal_amount();
        if (amount==0){
            helper.setText(R.id.tvPrice,"价格待定");
        }else {
            helper.setText(R.id.tvPrice,amount+"万");
        }
    }
}
