/*
 * Binds lawyer team rows to item_item_lawyer_team_layout. Each row gets a rounded head image, the
 * real name, the mobile number, the years of practice and a horizontal nested list of labels built
 * from the special scope. BaseQuickAdapter calls convert for each bound row. Clicks on tvDelete
 * and clyItem are reported through its item child click listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawyerTeamBean;
import com.jalnotro.helpservice.mvp.adapter.house.LabelAdapter;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemLawyerTeamAdapter extends BaseQuickAdapter<LawyerTeamBean.RowsBean, BaseViewHolder> {
    public ItemLawyerTeamAdapter() {
        super(R.layout.item_item_lawyer_team_layout);
    }

    /**
     * Reassigned on every bind, so it holds only the label adapter of the last bound row that had
     * a scope list.
     */
    private LabelAdapter labelAdapter;

    @Override
    protected void convert(BaseViewHolder helper, LawyerTeamBean.RowsBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        Glide.with(mContext).load(item.getHeadImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(ivLogo);
        helper.setText(R.id.tvTitle, item.getRealName())
                .setText(R.id.tvMobile, item.getMobile())
                .setText(R.id.tvYear, "执业" + item.getPracticeYear() + "年")
                .addOnClickListener(R.id.tvDelete)
                .addOnClickListener(R.id.clyItem);
        RecyclerView rvTab = helper.getView(R.id.rvTab);
        rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A recycled row would keep the previous item's labels, so a null scope clears the nested
        // adapter rather than leaving it in place.
        if (item.getSpecialScope() != null) {
            labelAdapter = new LabelAdapter(item.getSpecialScope());
            rvTab.setAdapter(labelAdapter);
        } else {
            rvTab.setAdapter(null);
        }
    }
}
