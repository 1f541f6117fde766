/*
 * Binds browsing-history rows, each showing a date and a nested vertical list of that row's
 * entries drawn by PersonalCenterBrowsingHistoryLawyerItemAdapter. Each row object is given one
 * nested adapter on first use, kept in an identity map so its delete-mode flag and selections
 * survive view recycling. setShowDelete, selectAll, deleteSelectItem and getSelectData fan out
 * over every row's nested adapter. They do nothing until convert has run at least once.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.BrowsingHistoryLawyerBean;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterBrowsingHistoryLawyerAdapter extends BaseQuickAdapter<BrowsingHistoryLawyerBean.RowsBean,BaseViewHolder> {

    private boolean isShowDelete=false;

    /**
     * Holds the nested adapter most recently handed to a row view; the bulk methods below only
     * test it for null to tell whether any row has been bound yet.
     */
    private PersonalCenterBrowsingHistoryLawyerItemAdapter personalCenterBrowsingHistoryLawyerItemAdapter;

    /**
     * Keyed by object identity, not equals, so two distinct row objects with equal contents still
     * get separate nested adapters.
     */
    private final Map<BrowsingHistoryLawyerBean.RowsBean, PersonalCenterBrowsingHistoryLawyerItemAdapter> itemAdapters = new IdentityHashMap<>();

    public PersonalCenterBrowsingHistoryLawyerAdapter(@Nullable List<BrowsingHistoryLawyerBean.RowsBean> data) {
        super(R.layout.item_browsing_history_lawyer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowsingHistoryLawyerBean.RowsBean item) {
        RecyclerView rvRecyclerView = helper.getView(R.id.rvRecyclerView);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        helper.setText(R.id.tvDate,item.getDate());

        List<BrowsingHistoryLawyerBean.RowsBean.DataBean> data = item.getData();
        // Reusing the row's cached adapter instead of building a new one keeps its selection and
        // delete-mode state when the row scrolls back into view.
        personalCenterBrowsingHistoryLawyerItemAdapter = getItemAdapter(item);
        rvRecyclerView.setAdapter(personalCenterBrowsingHistoryLawyerItemAdapter);
        personalCenterBrowsingHistoryLawyerItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            String lawType = ((BrowsingHistoryLawyerBean.RowsBean.DataBean) adapter.getData().get(position)).getLawType();
            if(lawType.equalsIgnoreCase("1")||lawType.equalsIgnoreCase("2")){
            }else{
            }
        });
    }


    /**
     * Creates the adapter from row.getData() on first request. Because the bulk methods also call
     * this, a row not yet shown gets an adapter whose state is already set when the row is later
     * bound.
     */
    private PersonalCenterBrowsingHistoryLawyerItemAdapter getItemAdapter(BrowsingHistoryLawyerBean.RowsBean row){
        PersonalCenterBrowsingHistoryLawyerItemAdapter itemAdapter = itemAdapters.get(row);
        if(itemAdapter==null){
            itemAdapter = new PersonalCenterBrowsingHistoryLawyerItemAdapter(row.getData());
            itemAdapters.put(row,itemAdapter);
        }
        return itemAdapter;
    }

    /**
     * Forwards to the nested adapter of every row, and does nothing before any
     * row has been bound.
     */
    public void setShowDelete(boolean showDelete){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return;
        for(BrowsingHistoryLawyerBean.RowsBean row : getData()){
            getItemAdapter(row).setShowDelete(showDelete);
        }
    }

    /**
     * Sets every entry in every row selected or not, behind the same before-first-bind guard.
     */
    public void selectAll(boolean isCheack){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return;
        for(BrowsingHistoryLawyerBean.RowsBean row : getData()){
            getItemAdapter(row).selectAll(isCheack);
        }
    }

    /**
     * Each nested adapter drops its own selected entries; the date rows themselves stay, even if
     * their lists become empty.
     */
    public void deleteSelectItem(){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return;
        for(BrowsingHistoryLawyerBean.RowsBean row : getData()){
            getItemAdapter(row).deleteSelectItem();
        }
    }

    /**
     * Gives an empty string before any row has been bound; otherwise the comma-led id lists of
     * every row's nested adapter, joined together.
     */
    public String getSelectData(){
        if(personalCenterBrowsingHistoryLawyerItemAdapter==null)return "";
        StringBuilder selectData = new StringBuilder();
        // Rows giving ",3" and ",7,8" join to ",3,7,8".
        for(BrowsingHistoryLawyerBean.RowsBean row : getData()){
            selectData.append(getItemAdapter(row).getSelectData());
        }
        return selectData.toString();
    }

}
