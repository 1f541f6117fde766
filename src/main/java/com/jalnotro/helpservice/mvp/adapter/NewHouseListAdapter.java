/*
 * Binds new-house project rows to the shared house item layout: the image, name, address, area
 * range, average price, discount, sale status and up to four labels. The image address is the base
 * url from setUrl, a slash, and the item's main image path, read on every bind, so the url is set
 * before rows are bound.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.NewHousePage;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewHouseListAdapter extends BaseQuickAdapter<NewHousePage.RowsBean, BaseViewHolder> {

    /**
     * Base address joined with a slash to each row's image path.
     */
    private String url;

    public NewHouseListAdapter(@Nullable List<NewHousePage.RowsBean> data) {
        super(R.layout.item_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHousePage.RowsBean item) {

        ImageView imageView = (ImageView) helper.getView(R.id.imageView2);
        Glide.with(mContext)
                .load(url + "/" + item.getMainImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);

        helper.setText(R.id.tvName, item.getProjectName());
        helper.setText(R.id.tvAddress, item.getAddress());

        String minAcreage = "";
        String maxAcreage = "";

        // Null or empty bounds stay "". Otherwise ".00" is removed, so "75.00" becomes "75".
        if (item.getMinAcreage() != null && !"".equals(item.getMinAcreage())) {
            minAcreage = item.getMinAcreage().replace(".00", "");
        }

        if (item.getMaxAcreage() != null && !"".equals(item.getMaxAcreage())) {
            maxAcreage = item.getMaxAcreage().replace(".00", "");
        }

        // If either bound is missing, the area view becomes INVISIBLE and keeps its space.
        // Otherwise bounds 75 and 120 read "建面75-120m²".
        if ("".equals(minAcreage) || "".equals(maxAcreage)) {
            helper.setVisible(R.id.tvAcreage, false);
        } else {
            helper.setText(R.id.tvAcreage, "建面" + minAcreage + "-" + maxAcreage + "m²");
            helper.setVisible(R.id.tvAcreage, true);
        }

        //待定价（0） 正常价格
        int sell_avg_price = (int) item.getSellAvgPrice();
        // The price is truncated first, so 12800.6 shows as 12800 per square and anything below 1
        // shows the pending text.
        if (sell_avg_price == 0) {
            helper.setText(R.id.tvPrice, "价格待定");
        } else {
            helper.setText(R.id.tvPrice, sell_avg_price + "元/平");
        }

        double discount = item.getDiscount();
        // A nonzero discount such as 9.5 shows "9.5折". A zero discount hides the view with GONE.
        if (discount != 0) {
            helper.setText(R.id.tvZk, discount + "折");
            helper.setGone(R.id.tvZk, true);
        } else {
            helper.setGone(R.id.tvZk, false);
        }


        // Only statuses "1", "2" and "3" set text. Any other value leaves whatever text the view
        // already held, and this method never changes the view's visibility.
        switch (item.getSellStatus()) {
            case "1"://待售
                helper.setText(R.id.tvZs, "待售");
                break;
            case "2"://在售
                helper.setText(R.id.tvZs, "在售");
                break;
            case "3"://售罄
                helper.setText(R.id.tvZs, "售罄");
                break;
        }

        List<String> labelInfo = item.getLabelInfo();

        // The four label views are reset to invisible on every bind. A null or empty list shows no
        // labels, and labels after the fourth are ignored.
        helper.setVisible(R.id.tvLabe1, false);
        helper.setVisible(R.id.tvLabe2, false);
        helper.setVisible(R.id.tvLabe3, false);
        helper.setVisible(R.id.tvLabe4, false);

        if (labelInfo != null && labelInfo.size() > 0) {

            for (int i = 0; i < labelInfo.size(); i++) {

                String s = labelInfo.get(i);

                switch (i) {
                    case 0:
                        helper.setText(R.id.tvLabe1, s);
                        helper.setVisible(R.id.tvLabe1, true);
                        break;
                    case 1:
                        helper.setText(R.id.tvLabe2, s);
                        helper.setVisible(R.id.tvLabe2, true);
                        break;
                    case 2:
                        helper.setText(R.id.tvLabe3, s);
                        helper.setVisible(R.id.tvLabe3, true);
                        break;
                    case 3:
                        helper.setText(R.id.tvLabe4, s);
                        helper.setVisible(R.id.tvLabe4, true);
                        break;
                }
            }

        }

    }

    /**
     * Stores the base address. Rows bound afterwards use it, and rows already shown keep their
     * images until they are bound again.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
