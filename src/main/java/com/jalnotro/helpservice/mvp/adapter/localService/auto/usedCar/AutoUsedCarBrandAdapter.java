/*
 * Renders an alphabetical used-car brand list where each row shows the brand name and logo. A
 * letter heading appears only on the first row of each run of items that share the same first
 * letter.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;

public class AutoUsedCarBrandAdapter extends BaseQuickAdapter<AutoUsedCarBrandsBean.AutoUsedCarBrandBean, BaseViewHolder> {

    public AutoUsedCarBrandAdapter() {
        super(R.layout.item_select_auto_used_car_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoUsedCarBrandsBean.AutoUsedCarBrandBean item) {
        // The heading depends on the item above, so its letter is compared with this one; for
        // firsts A, A, B, rows 0 and 2 show A and B while row 1 hides its heading.
        int position = helper.getAdapterPosition();
        // Both branches set the heading's visibility because a recycled row may still carry
        // another item's state.
        if (position != 0) {
            String first1 = mData.get(position - 1).getFirst();
            if (first1.equals(item.getFirst())) {
                helper.setGone(R.id.tvIndex, false);
            } else {
                helper.setVisible(R.id.tvIndex, true);
                helper.setText(R.id.tvIndex, item.getFirst());
            }
        } else {
            helper.setVisible(R.id.tvIndex, true);
            helper.setText(R.id.tvIndex, item.getFirst());
        }
        helper.setText(R.id.tvName, item.getBrandName());
        Glide.with(mContext).load("http://user.images.example/" + item.getBrandLogoPath()).into(((ImageView) helper.getView(R.id.ivLogo)));
    }
}
