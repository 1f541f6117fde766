package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.BrowsingHistoryLawyerBean;

import java.util.List;

/**
 * One row per date; each row holds its own nested list of entries, driven by a separate item
 * adapter.
 */
public class PersonalCenterBrowsingHistoryLawyerAdapter extends BaseQuickAdapter<BrowsingHistoryLawyerBean.RowsBean,BaseViewHolder> {

    private boolean isShowDelete=false;

    private PersonalCenterBrowsingHistoryLawyerItemAdapter personalCenterBrowsingHistoryLawyerItemAdapter;

    public PersonalCenterBrowsingHistoryLawyerAdapter(@Nullable List<BrowsingHistoryLawyerBean.RowsBean> data) {
        super(R.layout.item_browsing_history_lawyer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowsingHistoryLawyerBean.RowsBean item) {
        RecyclerView rvRecyclerView = helper.getView(R.id.rvRecyclerView);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        helper.setText(R.id.tvDate,item.getDate());

        List<BrowsingHistoryLawyerBean.RowsBean.DataBean> data = item.getData();
        // Reassigned on every bind, so this field always refers to the nested adapter of the row
        // bound most recently.
        personalCenterBrowsingHistoryLawyerItemAdapter = new PersonalCenterBrowsingHistoryLawyerItemAdapter(data);
        rvRecyclerView.setAdapter(personalCenterBrowsingHistoryLawyerItemAdapter);
        personalCenterBrowsingHistoryLawyerItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            String lawType = ((BrowsingHistoryLawyerBean.RowsBean.DataBean) adapter.getData().get(position)).getLawType();
            if(lawType.equalsIgnoreCase("1")||lawType.equalsIgnoreCase("2")){
            }else{
            }
        });
    }


    /**
     * Forwards to the nested adapter of the most recently bound row, and does nothing before any
     * row has been bound.
     */
    public void setShowDelete(boolean showDelete){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return;
        personalCenterBrowsingHistoryLawyerItemAdapter.setShowDelete(showDelete);
    }

    public void selectAll(boolean isCheack){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return;
        personalCenterBrowsingHistoryLawyerItemAdapter.selectAll(isCheack);
    }

    public void deleteSelectItem(){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return;
        personalCenterBrowsingHistoryLawyerItemAdapter.deleteSelectItem();
    }

    /**
     * Gives an empty string before any row has been bound; otherwise the comma-led id list of that
     * nested adapter.
     */
    public String getSelectData(){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return "";
        return personalCenterBrowsingHistoryLawyerItemAdapter.getSelectData();
    }

}
