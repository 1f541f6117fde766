/*
 * Renders the user's published listings in two steps. First the house type string "1", "2" or "3"
 * picks the title source, area text and price format. Then a list mode fixed at construction sets
 * which bottom actions and panels are visible. Button taps are registered as child clicks, so the
 * owner's item-child-click listener handles delete, edit, take-down, refresh, sold-out and row
 * taps.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.MyPublishInfoBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Describe:个人中心-我的发布
 */

public class PersonalCenterMyIssueAdapter extends
    BaseQuickAdapter<MyPublishInfoBean.RowsBean, BaseViewHolder> {

  /**
   * Modes passed to the constructor; one adapter shows a single mode for all of its rows.
   */
  public static final int TYPE_SHOW = 0;  //展示
  public static final int TYPE_UNDER_REVIEW = 1; //审核中
  public static final int TYPE_SOLD_OUT = 2;  //已下架
  public static final int TYPE_NOT_APPROVED = 3;
  private int type;

  public PersonalCenterMyIssueAdapter(
      @Nullable List<MyPublishInfoBean.RowsBean> data, int type) {
    super(R.layout.item_personal_center_my_issue_show, data);
    this.type = type;
  }

  @Override
  protected void convert(BaseViewHolder helper, MyPublishInfoBean.RowsBean item) {
    // Rounded corners use a 3dp radius converted to pixels with zero margin, and the image fades
    // in over 1000 ms.
    Glide.with(mContext)
        .load(item.getMainImg())
        .placeholder(R.drawable.zhufu_quesheng_img)
        .crossFade(1000)
        .centerCrop()
        .bitmapTransform(new RoundedCornersTransformation(mContext,
            DpUtils.dip2px(mContext, 3.0F), 0, RoundedCornersTransformation.CornerType.ALL))
        .into((ImageView) helper.getView(R.id.ivImage));
    helper.setText(R.id.tvTime, item.getCteDt() + "发布");
    helper.setText(R.id.tvViewNum, "浏览  " + item.getViewNum());
    helper.setText(R.id.tvAppointNum, "预约  " + item.getAppointNum());
    helper.setText(R.id.tvDianZan, "点赞  " + item.getDianZan());
    helper.setText(R.id.tvCollectNum, "收藏  " + item.getCollectNum());

    switch (item.getHouseType()) {
      case "1":
        helper.setText(R.id.tvTypeName, "新房");
        helper.setText(R.id.tvTitle, item.getProjectName());
        // Both acreage bounds lose ".00", so "80.00" and "120.00" give "建面80~120㎡".
        helper.setText(R.id.tvArea,
            "建面" + item.getMinAcreage().replace(".00", "") + "~"
                + item.getMaxAcreage().replace(".00", "") + "㎡");
        String newHouseAvgPrice = item.getSellAvgPrice().replace(".00", "");
        // An empty or zero average price, such as "0.00" stripped to "0", shows the pending-price
        // text instead.
        if (!"".equals(newHouseAvgPrice) && !"0".equals(newHouseAvgPrice)) {
          helper.setText(R.id.tvPriceLift, newHouseAvgPrice + "元/平");
        } else {
          helper.setText(R.id.tvPriceLift, "价格待定");
        }
        helper.setGone(R.id.tvPriceRight, false);
        break;
      case "2":
        helper.setText(R.id.tvTypeName, "二手房");
        helper.setText(R.id.tvTitle, item.getTitle());
        // For example, 3 bedrooms, 2 halls and "89.00" give "3室2厅/89㎡".
        helper.setText(R.id.tvArea,
            item.getBedroomNum() + "室" + item.getHallNum() + "厅/" + item.getAcreage()
                .replace(".00", "") + "㎡");
        // The total is shown in units of ten thousand, so "150.00" gives "150万"; the right-hand
        // field then shows the average price per square metre.
        String totalAmount = item.getTotalAmount().replace(".00", "");
        if (!"".equals(totalAmount) && !"0".equals(totalAmount)) {
          helper.setText(R.id.tvPriceLift, totalAmount + "万");
        } else {
          helper.setText(R.id.tvPriceLift, "价格待定");
        }
        helper.setGone(R.id.tvPriceRight, true);
        String sellAvgPrice = item.getSellAvgPrice().replace(".00", "");
        if (!"".equals(sellAvgPrice) && !"0".equals(sellAvgPrice)) {
          helper.setText(R.id.tvPriceRight, sellAvgPrice + "元/㎡");
        } else {
          helper.setText(R.id.tvPriceRight, "价格待定");
        }
        break;
      case "3":
        helper.setText(R.id.tvTypeName, "租赁房");
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvArea,
            item.getBedroomNum() + "室" + item.getHallNum() + "厅/" + item.getAcreage()
                .replace(".00", "") + "㎡");
        helper.setGone(R.id.tvPriceRight, false);
        // Monthly rent, so "3500.00" gives "3500元/月"; an empty or zero rent shows the
        // pending-price text.
        String rent = item.getRent().replace(".00", "");
        if (!"".equals(rent) && !"0".equals(rent)) {
          helper.setText(R.id.tvPriceLift, rent + "元/月");
        } else {
          helper.setText(R.id.tvPriceLift, "价格待定");
        }
        break;
      default:
        break;
    }

    // Visibility is set per mode, and because the mode is fixed for the adapter, every recycled
    // row gets the same settings.
    switch (type) {
      case TYPE_SHOW:
        // In this mode llySoldOut and view4 stay visible, while llyLeftText, view1, llyPutaway and
        // view3 are hidden.
        helper.setGone(R.id.llyLeftText, false);
        helper.setGone(R.id.view1, false);
        helper.setGone(R.id.llyPutaway, false);
        helper.setGone(R.id.view3, false);
        helper.setGone(R.id.llySoldOut, true);
        helper.setGone(R.id.view4, true);
        break;
      case TYPE_UNDER_REVIEW:
        // Listings under review lose the whole bottom bar and the right content block, and tvHide
        // is shown.
        helper.setGone(R.id.clyBottom, false);
        helper.setGone(R.id.llyCententRight, false);
        helper.setVisible(R.id.tvHide, true);
        break;
      case TYPE_SOLD_OUT:
        helper.setGone(R.id.llyLeftText, false);
        helper.setGone(R.id.llyRefresh, false);
        helper.setGone(R.id.view4, false);
        break;
      case TYPE_NOT_APPROVED:
        // Unapproved listings hide llyPutaway, llyRefresh and their dividers view3 and view4.
        helper.setGone(R.id.llyPutaway, false);
        helper.setGone(R.id.view3, false);
        helper.setGone(R.id.llyRefresh, false);
        helper.setGone(R.id.view4, false);
        // The reason text shows the cause message, or is cleared when none is present.
        if (item.getCauseMsg() != null) {
          helper.setText(R.id.tvHihe, item.getCauseMsg());
        } else {
          helper.setText(R.id.tvHihe, "");
        }

        break;
      default:
    }
    // Taps on these ids are reported to the adapter's item-child-click listener, and views hidden
    // by the mode cannot be tapped.
    helper.addOnClickListener(R.id.tvDelete);
    helper.addOnClickListener(R.id.tvEdit);
    helper.addOnClickListener(R.id.tvDownHouseSource);
    helper.addOnClickListener(R.id.tvRefresh);
    helper.addOnClickListener(R.id.llySoldOut);
    helper.addOnClickListener(R.id.llyItem);
  }

}
