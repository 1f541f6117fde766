/*
 * Binds one recommended new-house project into the shared house row layout. Each field is written
 * or hidden on every bind, so a recycled row never keeps a badge, label or acreage from the
 * project it showed before.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.NewHouseRecommendBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Recommended new-house project on the house home, drawn into item_house like the second-hand and
 * rental recommendations: name, acreage range, county/address, average price, discount and sale
 * badges and up to four labels.
 */
public class HouseHomeNewHouseAdapter extends BaseQuickAdapter<NewHouseRecommendBean, BaseViewHolder> {
    public HouseHomeNewHouseAdapter(@Nullable List<NewHouseRecommendBean> data) {
        super(R.layout.item_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseRecommendBean item) {
        ImageView imageView = helper.getView(R.id.imageView2);
        // The cover loads centre-cropped with 3 dp rounded corners, shows the placeholder until it
        // arrives, and fades in over 1000 ms.
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        helper.setText(R.id.tvName, item.getProject_name());

        // Whole-number areas lose their decimals: "89.00" becomes "89", while "89.50" is kept as
        // is.
        String min = TextUtils.isEmpty(item.getMin_acreage()) ? "" : item.getMin_acreage().replace(".00", "");
        String max = TextUtils.isEmpty(item.getMax_acreage()) ? "" : item.getMax_acreage().replace(".00", "");
        // The range shows only when both ends exist; setVisible(false) makes the view INVISIBLE,
        // so it keeps its space.
        if (min.isEmpty() || max.isEmpty()) {
            helper.setVisible(R.id.tvAcreage, false);
        } else {
            helper.setVisible(R.id.tvAcreage, true);
            helper.setText(R.id.tvAcreage, "建面" + min + "-" + max + "m²");
        }
        // County and address are joined with a slash: "A" and "B" give "A/B"; a null county gives
        // "B" and a null address gives "A/".
        helper.setText(R.id.tvAddress, (item.getCounty() == null ? "" : item.getCounty() + "/")
                + (item.getAddress() == null ? "" : item.getAddress()));

        // The cast truncates, so 12345.9 shows as 12345; any average under 1 becomes 0 and shows
        // the price-pending text.
        int price = (int) item.getSell_avg_price();
        helper.setText(R.id.tvPrice, price == 0 ? "价格待定" : price + "元/平");

        // A zero discount hides the badge as GONE instead of leaving an empty one.
        if (item.getDiscount() != 0) {
            helper.setGone(R.id.tvZk, true);
            helper.setText(R.id.tvZk, item.getDiscount() + "折");
        } else {
            helper.setGone(R.id.tvZk, false);
        }

        // Codes "1", "2" and "3" pick a status text; any other value, or null, hides the status
        // badge.
        String status = "1".equals(item.getSell_status()) ? "待售"
                : "2".equals(item.getSell_status()) ? "在售"
                : "3".equals(item.getSell_status()) ? "售罄" : null;
        helper.setGone(R.id.tvZs, status != null);
        if (status != null) {
            helper.setText(R.id.tvZs, status);
        }

        // Labels fill the four slots in order. Labels past the fourth are dropped, and unused
        // slots turn invisible, which keeps the row's layout in place.
        int[] labelIds = {R.id.tvLabe1, R.id.tvLabe2, R.id.tvLabe3, R.id.tvLabe4};
        List<String> labels = item.getLabel_info();
        for (int i = 0; i < labelIds.length; i++) {
            boolean shown = labels != null && i < labels.size();
            helper.setVisible(labelIds[i], shown);
            if (shown) {
                helper.setText(labelIds[i], labels.get(i));
            }
        }
    }
}
