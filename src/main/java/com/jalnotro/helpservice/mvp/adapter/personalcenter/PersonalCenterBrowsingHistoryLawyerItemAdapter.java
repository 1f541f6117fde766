/*
 * Lists the entries of one browsing-history date group as titles, each with a selection icon that
 * appears only in delete mode. Selection lives on the DataBean items themselves, so selectAll,
 * deleteSelectItem and getSelectData read or write item.isSelect() rather than view state.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.BrowsingHistoryLawyerBean;

import java.util.List;

public class PersonalCenterBrowsingHistoryLawyerItemAdapter extends BaseQuickAdapter<BrowsingHistoryLawyerBean.RowsBean.DataBean,BaseViewHolder> {


    private boolean isShowDelete = false;


    public PersonalCenterBrowsingHistoryLawyerItemAdapter(@Nullable List<BrowsingHistoryLawyerBean.RowsBean.DataBean> data) {
        super(R.layout.item_browsing_history_lawyer_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowsingHistoryLawyerBean.RowsBean.DataBean item) {
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        helper.setText(R.id.tvTitle,item.getTitle());
        int adapterPosition = helper.getAdapterPosition();
        // The icon's selected state is restored from the item on each bind in delete mode, since
        // the holder may be recycled from another entry.
        if(isShowDelete){
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setSelected(item.isSelect());
        }else{
            ivSelect.setVisibility(View.GONE);
        }
        // Tapping flips the view and the item together so the stored flag matches what is drawn.
        ivSelect.setOnClickListener(v -> {
            if(ivSelect.isSelected()){
                ivSelect.setSelected(false);
                item.setSelect(false);
            }else{
                ivSelect.setSelected(true);
                item.setSelect(true);
            }
        });

    }

    public void setShowDelete(boolean showDelete){
        this.isShowDelete=showDelete;
        // Rebinding all rows is what makes the icons appear or disappear.
        notifyDataSetChanged();
    }

    public void selectAll(boolean isCheack){
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(isCheack);
        }
        notifyDataSetChanged();
    }

    public void deleteSelectItem() {
        if(mData!=null||mData.size()!=0){
            // Walks from the end so each remove(i) shifts only entries already checked.
            for (int i = mData.size()-1; i >=0 ; i--) {
                if(mData.get(i).isSelect()){
                    remove(i);
                }
            }
        }
    }

    /**
     * Builds a comma-led id list: uids 4 and 11 selected give ",4,11", and with nothing selected
     * the result is the empty string.
     */
    public String getSelectData(){
        String ids="";
        for (BrowsingHistoryLawyerBean.RowsBean.DataBean bean: mData ) {
            if(bean.isSelect()){
                ids=ids+","+bean.getUid();
            }
        }
        return ids;
    }

}
