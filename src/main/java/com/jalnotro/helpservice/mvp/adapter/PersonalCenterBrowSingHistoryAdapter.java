/*
 * Binds browsing-history rows of house listings into a shared list layout and supports a delete
 * mode with per-row selection. Each row shows a title, price, view date, house-type tab and
 * rounded main image. setShowDelete shows or hides the selector icons, and selectAll sets every
 * row's flag; a row's click listener flips one flag. Because the flags are stored on the beans,
 * they survive rebinding, and deleteSelectItem and getSelectData work from them.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BrowsingHistoryBean;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.TimeUtils;

import java.util.List;

/**
 * Describe:个人中心-浏览历史
 */

public class PersonalCenterBrowSingHistoryAdapter extends BaseQuickAdapter<BrowsingHistoryBean.RowsBean, BaseViewHolder> {

  /**
   * When true, convert shows each row's selector icon with the bean's select flag; when false the
   * icon is hidden.
   */
  private boolean isShowDelete = false;

  public PersonalCenterBrowSingHistoryAdapter(@Nullable List<BrowsingHistoryBean.RowsBean> data) {
    super(R.layout.item_new_details_guess_you_like, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, BrowsingHistoryBean.RowsBean item) {
    ImageView ivSelect = helper.getView(R.id.ivSelect);
    helper.setText(R.id.tvTitle, item.getTitle());
    // A price is shown only if it is non-null and not zero after ".00" is removed, so "1200.00"
    // becomes "1200" plus the unit, while null or "0.00" shows the pending-price text.
    helper.setText(R.id.tvPrice,
        item.getPrice() != null && !"0".equals(item.getPrice().replace(".00", "")) ? item.getPrice()
            .replace(".00", "") + item.getPriceUnit() : "价格待定");
    // The same view-date text goes into tvTime, which is then hidden, and into tvllsj, which is
    // shown.
    helper.setText(R.id.tvTime, TimeUtils.getYYYYMMDD(item.getViewTime()) + "浏览")
        .setGone(R.id.tvTime, false);
    helper.setVisible(R.id.tvllsj, true)
        .setText(R.id.tvllsj, TimeUtils.getYYYYMMDD(item.getViewTime()) + "浏览");
    // Types other than "1", "2" and "3" leave tvTab's text unchanged, so a recycled row keeps its
    // previous tab label.
    switch (item.getType()) {
      case "1":
        helper.setText(R.id.tvTab, "新房");
        break;
      case "2":
        helper.setText(R.id.tvTab, "二手房");
        break;
      case "3":
        helper.setText(R.id.tvTab, "租赁房");
        break;
      default:
        break;
    }

    Glide.with(mContext)
        .load(item.getMainImg())
        .error(R.drawable.zhufu_quesheng_img) //异常占位图
        .placeholder(R.drawable.zhufu_quesheng_img) //加载中占位图
        .fallback(R.drawable.zhufu_quesheng_img)
        .centerCrop()
        .transform(new GlideRoundTransform(mContext, 10))//圆角
        .into((ImageView) helper.getView(R.id.ivImg));
    helper.setText(R.id.tvDescribe, item.getAddress() == null ? "未知" : item.getAddress());
    int adapterPosition = helper.getAdapterPosition();
    if (isShowDelete) {
      ivSelect.setVisibility(View.VISIBLE);
      ivSelect.setSelected(item.isSelect());
    } else {
      ivSelect.setVisibility(View.GONE);
    }
    // Only the icon and the bean's flag change, without notifying the adapter; getSelectData and
    // deleteSelectItem later read the bean flag.
    ivSelect.setOnClickListener(v -> {
      if (ivSelect.isSelected()) {
        ivSelect.setSelected(false);
        item.setSelect(false);
      } else {
        ivSelect.setSelected(true);
        item.setSelect(true);
      }
    });
  }

  public void setShowDelete(boolean showDelete) {
    isShowDelete = showDelete;
    notifyDataSetChanged();
  }

  public void selectAll(boolean isSelectAll) {
    for (BrowsingHistoryBean.RowsBean rowsBean : mData) {
      rowsBean.setSelect(isSelectAll);
    }
    notifyDataSetChanged();
  }

  public void deleteSelectItem() {
    if (mData != null || mData.size() != 0) {
      // The loop walks from the end so that removing index i does not shift the indexes still to
      // be checked.
      for (int i = mData.size() - 1; i >= 0; i--) {
        if (mData.get(i).isSelect()) {
          remove(i);
        }
      }
    }
  }

  public String getSelectData() {
    String selectViewRecordId = "";
    for (BrowsingHistoryBean.RowsBean rowsBean : mData) {
      if (rowsBean.isSelect()) {
        // Each selected id is prefixed with a comma: ids 12 and 15 give ",12,15", and no selection
        // gives an empty string.
        selectViewRecordId = selectViewRecordId + "," + rowsBean.getViewRecordId();
      }
    }
    return selectViewRecordId;
  }
}
