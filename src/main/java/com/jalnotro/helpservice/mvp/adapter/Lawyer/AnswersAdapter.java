/*
 * Binds each answer row to item_lawyer_details_answers: the asker's head image is loaded through
 * Glide and cropped to a circle, and the name, date, content and case type are copied into text
 * views.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.AnswersBean;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AnswersAdapter extends BaseQuickAdapter<AnswersBean.RowsBean, BaseViewHolder> {
    public AnswersAdapter(){
        super(R.layout.item_lawyer_details_answers);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswersBean.RowsBean item) {
        // The placeholder drawable is shown while the head image is still loading.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn12)
                .into((ImageView) helper.getView(R.id.ivHeadImg));
        // The setters can be chained because each one returns the same holder.
        helper.setText(R.id.tvConsultUserName,item.getConsultUserName())
                .setText(R.id.tvCteDt,item.getCteDt())
                .setText(R.id.tvContent,item.getContent())
                .setText(R.id.tvCaseType,item.getCaseType());
    }
}
