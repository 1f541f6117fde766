/*
 * Lists professions by parentName and marks as selected the row whose name equals selectStr. Taps
 * on the text are registered as child clicks for the host's item-child listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;

import java.util.List;

public class ProfessionListAdapter extends BaseQuickAdapter<ProfessionBean,BaseViewHolder> {
    private SelectItemListener selectItemListener;
    /**
     * Holds the name compared with each item's parentName. It starts empty, and null also leaves
     * every row unselected. setSelectStr does not redraw rows that are already bound.
     */
    private String selectStr="";

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public ProfessionListAdapter(@Nullable List<ProfessionBean> data) {
        super(R.layout.item_profession_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProfessionBean item) {
        helper.setText(R.id.text,item.parentName);

        // The selected state is set on every path because a reused holder would otherwise keep the
        // previous row's highlight.
        if (selectStr!=null){
            if (selectStr.equals(item.parentName)){
                helper.getView(R.id.text).setSelected(true);
            } else {
                helper.getView(R.id.text).setSelected(false);
            }
        } else {
            helper.getView(R.id.text).setSelected(false);
        }

        helper.addOnClickListener(R.id.text);
    }
    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
    public interface SelectItemListener{
        void selectItemListener(int position);
    }

}
