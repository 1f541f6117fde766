/*
 * Binds a lawyer's consultation rows. Glide loads the asker's circle-cropped avatar, and the
 * nickname, time, question text and reply count fill the text views. A case type tag shows only
 * when the case type string is non-empty.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.MyConsultBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LawyerMyConsultAdapter extends BaseQuickAdapter<MyConsultBean.RowsBean, BaseViewHolder> {

    public LawyerMyConsultAdapter(@Nullable List<MyConsultBean.RowsBean> data) {
        super(R.layout.item_lawyer_my_consult, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsultBean.RowsBean item) {
        Glide.with(mContext).load(item.getHeadImg()).bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.head_image).into((ImageView) helper.getView(R.id.ivImg));

        // The reply count gets a fixed suffix; e.g. a count of 3 shows "3人回答".
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvContext, item.getContent())
                .setText(R.id.tvCont, item.getReplyCount()+"人回答");
        String name = item.getCaesType();

        // A null or empty case type removes the tag with GONE. A non-empty one sets the text and
        // restores visibility, which a recycled row needs if it was hidden last time.
        if (name==null||name.length()==0){
            helper.setGone(R.id.tvTab,false);
        }else {
            helper.setText(R.id.tvTab, name).setVisible(R.id.tvTab, true);
        }

    }
}
