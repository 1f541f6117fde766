/*
 * Shows a lawyer's ratings with time, name, content, reply and a star bar, plus an optional
 * per-row checkbox for batch selection. Selection is stored on each RowsBean: selectAll writes it,
 * the checkbox click toggles it, and deleteSelectItem and getSelectData read it. onBindViewHolder
 * sets up the checkbox first, then delegates to the base class, which calls convert for the
 * remaining fields.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.LawyerMatingBean;

public class PersonalCenterLawyerMyRatingAdapter extends BaseQuickAdapter<LawyerMatingBean.RowsBean,BaseViewHolder> {

    /**
     * Public so callers can read it; showCheackBox is the path that also redraws the rows.
     */
    public boolean isShowCheack=false;

    public PersonalCenterLawyerMyRatingAdapter() {
        super(R.layout.item_lawyer_my_rating);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerMatingBean.RowsBean item) {
        helper.setText(R.id.tvTime,item.getCteDt())
                .setText(R.id.tvName,item.getRealName())
                .setText(R.id.tvCount,item.getContent())
                .setText(R.id.tvReplyContent,item.getReplyContent());
        XLHRatingBar xlhRatingBar = helper.getView(R.id.idXlhr);
        // The rating bar shows getColligateScore() as its selected count.
        xlhRatingBar.setCountSelected(item.getColligateScore());
        // Clicks on clyItem go to the adapter's item-child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.clyItem);
    }

    public void showCheackBox(boolean showCheack){
        this.isShowCheack=showCheack;
        notifyDataSetChanged();
    }

    public void selectAll(boolean isCheack){
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(isCheack);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView ivCheackBox = holder.getView(R.id.ivCheackBox);
        if(isShowCheack){
            // In this library setGone(id, true) makes the view visible and false hides it, so the
            // checkbox container shows only in checkbox mode.
            holder.setGone(R.id.llyCheackBox,true);
            ivCheackBox.setSelected(getItem(position).isSelect());
        }else{
            holder.setGone(R.id.llyCheackBox,false);
        }

        // Writes the toggle to mData at the position captured at bind time and mirrors it on the
        // image.
        holder.getView(R.id.llyCheackBox).setOnClickListener(v -> {
            if(ivCheackBox.isSelected()){
                mData.get(position).setSelect(false);
                ivCheackBox.setSelected(false);
            }else{
                mData.get(position).setSelect(true);
                ivCheackBox.setSelected(true);
            }

        });

        super.onBindViewHolder(holder, position);
    }

    public void deleteSelectItem() {
        if(mData!=null||mData.size()!=0){
            // Iterates backwards so removals do not shift rows still to be examined.
            for (int i = mData.size()-1; i >=0 ; i--) {
                if(mData.get(i).isSelect()){
                    remove(i);
                }
            }
        }
    }

    /**
     * Uids 5 and 9 selected give ",5,9"; with no selection the result is the empty string.
     */
    public String getSelectData(){
        String ids="";
        for (LawyerMatingBean.RowsBean bean: mData ) {
            if(bean.isSelect()){
                ids=ids+","+bean.getUid();
            }
        }
        return ids;
    }

}
