/*
 * Binds recommended project cards: a rounded image, the name, a price, an area range, up to three
 * tags and a description line. The price falls back from the average sale price to the rent and
 * then to the price-pending text. The description uses the address when present, otherwise a line
 * built from the first tag, the area and the orientation.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.GuessYouLike;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewDetailsGuessYouLikeAdapter extends BaseQuickAdapter<GuessYouLike, BaseViewHolder> {

    public NewDetailsGuessYouLikeAdapter(@Nullable List<GuessYouLike> data) {
        super(R.layout.item_new_details_guess_you_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessYouLike item) {

        // The tab view is always hidden (GONE) on these cards.
        helper.setGone(R.id.tvTab,false);

        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(((ImageView) helper.getView(R.id.ivImg)));

        helper.setText(R.id.tvTitle, item.getProject_name());

        // Both prices are truncated to int before the zero test. A sale price of 0 with a rent of
        // 3000.5 shows "3000" in the per-square-meter unit. When both are below 1, the pending
        // text is shown.
        int sellAvgPrice = (int) item.getSell_avg_price();
        if (sellAvgPrice == 0) {

            int rent = (int) item.getRent();

            if(rent==0)
            {
                helper.setText(R.id.tvPrice,  "价格待定");
            }
            else
            {
                helper.setText(R.id.tvPrice, rent + "元/m²");
            }

        } else {
            helper.setText(R.id.tvPrice, sellAvgPrice + "元/m²");
        }


        List<String> labelInfo;
        String minAcreage = item.getMinAcreage();

        String maxAcreage = item.getMaxAcreage();
        // The area line starts visible and is set to GONE when either bound is null. Its text is
        // still written below, but it stays hidden.
        helper.setGone(R.id.tvTime, true);
        if (minAcreage != null) {
            // Dropping ".00" turns "89.00" into "89", while "89.50" is left unchanged.
            minAcreage = minAcreage.replace(".00", "");
        } else {
            helper.setGone(R.id.tvTime, false);
        }


        if (maxAcreage != null) {

            maxAcreage = maxAcreage.replace(".00", "");
        } else {
            helper.setGone(R.id.tvTime, false);
        }


        helper.setText(R.id.tvTime, "建面" + minAcreage + "㎡" + "~" + maxAcreage + "㎡");


        labelInfo = item.getLabel_info();
        // The three tabs start invisible on every bind. An empty label is skipped and leaves its
        // slot hidden, so ["A", "", "C"] shows the first and third tabs. Labels after the third
        // are ignored.
        helper.setVisible(R.id.tvTab1, false);
        helper.setVisible(R.id.tvTab2, false);
        helper.setVisible(R.id.tvTab3, false);
        // Stays empty when there are no labels and is then used as the first part of the fallback
        // description.
        String firstLabel = "";
        if (labelInfo == null || labelInfo.size() == 0) {

        } else {

            if (labelInfo.size() > 0) {
                firstLabel = labelInfo.get(0);
            }


            for (int i = 0; i < labelInfo.size(); i++) {

                String label = labelInfo.get(i);

                if (label.isEmpty()) {
                    continue;
                }

                switch (i) {
                    case 0:
                        helper.setText(R.id.tvTab1, label);
                        helper.setVisible(R.id.tvTab1, true);
                        break;
                    case 1:
                        helper.setText(R.id.tvTab2, label);
                        helper.setVisible(R.id.tvTab2, true);
                        break;
                    case 2:
                        helper.setText(R.id.tvTab3, label);
                        helper.setVisible(R.id.tvTab3, true);
                        break;
                    default:
                        break;
                }

            }

        }

        String address = item.getAddress();
        if (address != null && !"".equals(address)) {

            helper.setText(R.id.tvDescribe, address);

        } else {
            // Without an address the line reads first label, area with ㎡ unit, then orientation,
            // such as "A/90㎡/S".
            helper.setText(R.id.tvDescribe, firstLabel + "/" + item.getAcreage() + "㎡/" + item.getOrientation());
        }


    }
}
