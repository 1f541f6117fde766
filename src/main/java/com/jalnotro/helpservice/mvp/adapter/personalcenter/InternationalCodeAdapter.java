/*
 * Lists country calling codes grouped by first letter, showing the letter as a section header only
 * on the first row of each group. The name and code come from the bean, and the code is prefixed
 * with a plus sign.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;

public class InternationalCodeAdapter extends BaseQuickAdapter<InternationalCodeBean,BaseViewHolder> {
    public InternationalCodeAdapter() {
        super(R.layout.item_select_international_code);
    }

    @Override
    protected void convert(BaseViewHolder holder, InternationalCodeBean data) {
        int adapterPosition = holder.getAdapterPosition();

        // Row 0 always shows its letter; later rows compare with the mData entry at their position
        // minus one. For example, letters A, A, B show headers at rows 0 and 2 only. The list must
        // be sorted by letter to get one header per group.
        if (adapterPosition==0){
            holder.setVisible(R.id.tvIndex,true);
            holder.setText(R.id.tvIndex,data.getFirstLetter());
        }else {
            if (mData.get(adapterPosition-1).getFirstLetter().equals(data.getFirstLetter())){
                holder.setGone(R.id.tvIndex,false);
            }else {
                holder.setVisible(R.id.tvIndex,true);
                holder.setText(R.id.tvIndex,data.getFirstLetter());
            }
        }

        holder.setText(R.id.tvName,data.getName());
        holder.setText(R.id.tvCode,"+"+data.getCode());
    }
}
