/*
 * Styles family rows by position only; the string item is not used. The first row gets a
 * transparent background and the ivMy marker, and the other rows get the layout's original
 * background. The last row has its bottom divider view hidden.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunityAllFamilyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityAllFamilyAdapter(@Nullable List<String> data) {
        super(R.layout.community_family_item_zone_all_family, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        View clContext = helper.getView(R.id.clContext);
        // On the first bind of each row view, its original background is stored in a view tag as a
        // one-element array. A recycled view that once held row 0 can then get that background
        // back.
        Object saved = clContext.getTag(R.id.clContext);
        if (saved == null) {
            saved = new Drawable[]{clContext.getBackground()};
            clContext.setTag(R.id.clContext, saved);
        }
        // Row 0 replaces the background with transparent, so the saved copy is the only way to
        // restore it later.
        if (adapterPosition == 0) {
            clContext.setBackgroundResource(R.color.transparent);
            helper.setVisible(R.id.tvBottonView, false);
            helper.setVisible(R.id.ivMy, true);
        } else {
            clContext.setBackground(((Drawable[]) saved)[0]);
            helper.setVisible(R.id.tvBottonView, true);
            helper.setVisible(R.id.ivMy, false);
        }
        // Applied after the branch above. With 3 items, row 2 hides tvBottonView, and a single
        // item at row 0 also hides it.
        if (adapterPosition == getData().size() - 1) {
            helper.setVisible(R.id.tvBottonView, false);
        }

    }
}
