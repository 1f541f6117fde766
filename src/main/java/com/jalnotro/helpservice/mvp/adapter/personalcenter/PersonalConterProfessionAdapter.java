/*
 * Draws a list of profession fields. The row at index gets a highlight background and a bold name,
 * and every other row gets a white background and normal weight. Each row's label icon is picked
 * from the first character of parentName through a fixed table of characters, falling back to
 * profession_wu for anything else.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;

import java.util.List;

/**
 * 个人中心的专业领域
 */

public class PersonalConterProfessionAdapter extends BaseQuickAdapter<ProfessionBean,BaseViewHolder> {

    /**
     * Used only to resolve color resources during binding.
     */
    private Context context;
    /**
     * Position of the highlighted row, 0 by default so the first row starts highlighted.
     */
    private int index=0;

    public PersonalConterProfessionAdapter(Context context, @Nullable List<ProfessionBean> data) {
        super(R.layout.item_personal_center_profession_item, data);
        this.context=context;
    }

    /**
     * Only stores the position; rows change their look when next bound, so the caller must notify
     * the adapter to redraw.
     */
    public void setIndex(int index){
        this.index=index;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProfessionBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // tv_label is made visible on every bind before its icon is chosen.
        helper.setVisible(R.id.tv_label,true);
        // Compared with the holder's adapter position, so the highlight follows list position
        // rather than a particular item.
        if(adapterPosition==index){
            helper.setBackgroundColor(R.id.ll_parent,context.getResources().getColor(R.color.profession_text_unselect_bg));
            helper.setTypeface(R.id.tv_name, Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            helper.setBackgroundColor(R.id.ll_parent,context.getResources().getColor(R.color.white));
            helper.setTypeface(R.id.tv_name, Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        helper.setText(R.id.tv_name,item.parentName);


        String firstText="";


        // substring(0,1) throws for an empty or null parentName; the catch leaves firstText empty,
        // which matches no branch and falls through to the default icon.
        try {
            firstText=item.parentName.substring(0,1);
        }catch (Exception e){}

        // Each branch sets only the background resource of tv_label; its text is not touched here.
        if(firstText.equals("信")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_it);
        }else if(firstText.equals("金")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_jinrong);
        }else if(firstText.equals("商")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_shangye);
        }else if(firstText.equals("工")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_gongcheng);
        }else if(firstText.equals("交")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_jiaotong);
        }else if(firstText.equals("文")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_wenhua);
        }else if(firstText.equals("娱")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_yule);
        }else if(firstText.equals("公")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_gonggong);
        }else if(firstText.equals("学")){
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_xuesheng);
        }else{
            helper.setBackgroundRes(R.id.tv_label,R.mipmap.profession_wu);
        }
    }
}
