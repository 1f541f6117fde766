/*
 * Lists the user's saved listings with image, title, type, price, save date and area, plus an
 * optional checkbox column for bulk removal. showCheackBox shows or hides that column, and
 * selectAll sets every bean's flag; both redraw the list. Checkbox state lives on each bean, so
 * deleteSelectItem and getSelectData work from those flags after the user's taps.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.TimeUtils;

import java.util.List;

/**
 * Describe:我的-我的收藏
 */

public class PersonalCenterMyEnshrineAdapter extends
    BaseQuickAdapter<CollectionBean.RowsBean, BaseViewHolder> {

  private static final int MYLIVE_MODE_CHECK = 0;
  private static final int MYLIVE_MODE_EDIT = 1;
  /**
   * onBindViewHolder reads this to decide whether the checkbox column is shown.
   */
  public boolean isShowCheack = false;


  public PersonalCenterMyEnshrineAdapter(
      @Nullable List<CollectionBean.RowsBean> data) {
    super(R.layout.include_personal_center_my_issue_item_top, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CollectionBean.RowsBean item) {
    Glide.with(mContext)
        .load(item.getMainImg())
        .error(R.drawable.zhufu_quesheng_img) //异常占位图
        .placeholder(R.drawable.zhufu_quesheng_img) //加载中占位图
        .fallback(R.drawable.zhufu_quesheng_img)
        .centerCrop()
        .transform(new GlideRoundTransform(mContext, 10))//圆角
        .into((ImageView) helper.getView(R.id.ivImage));
    helper.setText(R.id.tvTitle, item.getTitle());
    helper.setText(R.id.tvTypeName, item.getTypeName());
    // The zero test strips ".00", but the displayed text keeps the original string, so "85.00" is
    // shown as "85.00" followed by the unit.
    helper.setText(R.id.tvPriceLift,
        item.getPrice() != null && !"0".equals(item.getPrice().replace(".00", "")) ? item.getPrice()
            + item.getPriceUnit() : "价格待定");
    helper.setText(R.id.tvTime, TimeUtils.getYYYYMMDD(item.getCollectTime()) + "收藏");
    helper.setText(R.id.tvArea, item.getAddress() == null ? "未知" : item.getAddress());
    // tvPriceRight is hidden for every row in this list.
    helper.setGone(R.id.tvPriceRight, false);
  }

  public void showCheackBox(boolean isShow) {
    isShowCheack = isShow;
    notifyDataSetChanged();
  }


  public void selectAll(boolean isSelectAll) {
    for (CollectionBean.RowsBean rowsBean : mData) {
      rowsBean.setSelect(isSelectAll);
    }
    notifyDataSetChanged();
  }

  /**
   * The checkbox is set up first, and then super is called, which runs convert for the rest of the
   * row.
   */
  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    ImageView ivCheackBox = holder.getView(R.id.ivCheackBox);
    if (isShowCheack) {
      holder.setGone(R.id.llyCheackBox, true);
      // The selected state is refreshed only while the column is shown; hidden rows keep whatever
      // state the view had.
      ivCheackBox.setSelected(getItem(position).isSelect());
    } else {
      holder.setGone(R.id.llyCheackBox, false);
    }
    // The listener captures the position at bind time and flips the bean's flag and the icon
    // together.
    holder.getView(R.id.llyCheackBox).setOnClickListener(v -> {
      if (ivCheackBox.isSelected()) {
        mData.get(position).setSelect(false);
        ivCheackBox.setSelected(false);
      } else {
        mData.get(position).setSelect(true);
        ivCheackBox.setSelected(true);
      }

    });

    super.onBindViewHolder(holder, position);
  }

  public void deleteSelectItem() {

    if (mData != null || mData.size() != 0) {
      // Reverse order keeps the remaining indexes valid while items are removed.
      for (int i = mData.size() - 1; i >= 0; i--) {
        if (mData.get(i).isSelect()) {
          remove(i);
        }
      }
    }
  }

  public String getSelectData() {
    String selectCollectId = "";
    for (CollectionBean.RowsBean rowsBean : mData) {
      if (rowsBean.isSelect()) {
        // The ids are joined with a leading comma, so ids 7 and 9 give ",7,9", and no selection
        // gives "".
        selectCollectId = selectCollectId + "," + rowsBean.getCollectId();
      }
    }
    return selectCollectId;
  }
}
