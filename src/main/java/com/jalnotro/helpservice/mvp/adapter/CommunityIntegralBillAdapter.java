/*
 * Each bill row holds a ViewPager with a new pager adapter and two arrow buttons that step it back
 * or forward. Forward steps stop at index 4, and back steps stop at index 0.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunityIntegralBillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityIntegralBillAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_integral_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        final ViewPager viewPager = helper.getView(R.id.viewPager);

        // A new adapter is set on every bind, so a recycled row shows its first page again.
        viewPager.setAdapter(new CommunityIntegralBillViewPagerAdapter(mContext));
        // Listeners are replaced on each bind, and they capture this bind's pager.
        helper.getView(R.id.ivLast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                // Guards the lower bound; at index 0 the back arrow does nothing.
                if(currentItem>0){
                    viewPager.setCurrentItem(currentItem-1);
                }
            }
        });
        helper.getView(R.id.ivNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                // At most index 4, so the arrows can reach no more than five pages: from 3 it
                // moves to 4, and from 4 it stays.
                if(currentItem<4){
                    viewPager.setCurrentItem(currentItem+1);
                }
            }
        });
    }
}
