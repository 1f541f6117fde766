/*
 * Binds each user evaluation to a row with a name, time, content, circular avatar and a star
 * rating taken from the overall score.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.UserEvaluateBean;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserEvaluateAdapter extends BaseQuickAdapter<UserEvaluateBean.ConsultUserListBean, BaseViewHolder> {
    public UserEvaluateAdapter() {
        super(R.layout.item_lawyer_details_user_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEvaluateBean.ConsultUserListBean item) {
        helper.setText(R.id.tvName, item.getConsultUserName());
        helper.setText(R.id.tvTime, item.getCteDt());
        helper.setText(R.id.tvContent, item.getContent());

        Glide.with(mContext)
                .load(item.getHeadImg())
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn12)
                .into((ImageView) helper.getView(R.id.ivImg));

        XLHRatingBar xlhrColligate = helper.getView(R.id.xlhrColligate);
        // The int cast truncates the score, so 4.7 shows 4 selected stars.
        xlhrColligate.setCountSelected((int) item.getColligateScore());
    }
}
