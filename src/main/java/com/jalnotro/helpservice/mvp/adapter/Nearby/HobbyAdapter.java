/*
 * Binds one hobby category per row: a title and leading icon chosen by the type "1" to "6", and a
 * FlowLabelLayout holding one inflated TextView per entry in the item's label list. Labels are
 * spaced 15dp both horizontally and vertically.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.view.FlowLabelLayout;

import java.util.List;

public class HobbyAdapter extends BaseQuickAdapter<HobbyBean, BaseViewHolder> {


    public HobbyAdapter(@Nullable List<HobbyBean> data) {
        super(R.layout.include_nearby_personal_interest_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HobbyBean item) {
        TextView tvTilte = helper.getView(R.id.tvTitle);
        FlowLabelLayout rvHobby = helper.getView(R.id.rvHobby);
        rvHobby.setHorizontalSpacing(DensityUtil.dp2px(mContext, 15));
        rvHobby.setVerticalSpacing(DensityUtil.dp2px(mContext, 15));
        // Clearing is required because the flow layout is recycled; without it, labels from an
        // earlier row would stay in front of the new ones.
        rvHobby.removeAllViews();
        Drawable drawable;
        // A type outside "1" to "6" matches no case and leaves the recycled title's previous text
        // and icon in place.
        switch (item.getType()) {
            case "1":
                drawable = mContext.getResources().getDrawable(R.drawable.yundong);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                tvTilte.setText("我喜欢的运动");
                tvTilte.setCompoundDrawables(drawable, null, null, null);
                break;
            case "2":
                tvTilte.setText("我喜欢的音乐");
                drawable = mContext.getResources().getDrawable(R.drawable.yinyue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTilte.setCompoundDrawables(drawable, null, null, null);
                break;
            case "3":
                tvTilte.setText("我喜欢的食物");
                drawable = mContext.getResources().getDrawable(R.drawable.shiwu);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTilte.setCompoundDrawables(drawable, null, null, null);
                break;
            case "4":
                tvTilte.setText("我喜欢的电影");
                drawable = mContext.getResources().getDrawable(R.drawable.dianying);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTilte.setCompoundDrawables(drawable, null, null, null);
                break;
            case "5":
                tvTilte.setText("我喜欢的书和动漫");
                drawable = mContext.getResources().getDrawable(R.drawable.shu);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTilte.setCompoundDrawables(drawable, null, null, null);
                break;
            case "6":
                tvTilte.setText("我的旅行足迹");
                drawable = mContext.getResources().getDrawable(R.drawable.lvxing);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTilte.setCompoundDrawables(drawable, null, null, null);
                break;
        }
        // Labels are added in list order; for example, ["跑步","游泳"] adds two views, first 跑步 then
        // 游泳. An empty list leaves the layout empty after the clear above.
        for (int i = 0; i < item.getLabel().size(); i++) {
            // Inflating with a null parent drops the layout params of the XML root, so
            // WRAP_CONTENT params are set explicitly on the next lines.
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_hobby_label, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            view.setText(item.label.get(i));
            rvHobby.addView(view);
        }
    }

}
