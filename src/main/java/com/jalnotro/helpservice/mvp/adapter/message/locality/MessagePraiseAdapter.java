/*
 * Binds praise messages into item_praise_message rows, showing content and push time and
 * registering a child click on tvHf. When the params JSON is present, Gson parses it into
 * MessageParamsBean. That bean supplies the sender nickname, a title with the nickname removed,
 * and an avatar URL. Glide loads the avatar as a circle crop into ivImg and shows head_image while
 * it loads.
 */
package com.jalnotro.helpservice.mvp.adapter.message.locality;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.bean.message.MessageParamsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MessagePraiseAdapter extends BaseQuickAdapter<AdvisoryMessageBean, BaseViewHolder> {

    public MessagePraiseAdapter(@Nullable List<AdvisoryMessageBean> data) {
        super(R.layout.item_praise_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdvisoryMessageBean item) {

        helper.setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getPushDt()).addOnClickListener(R.id.tvHf);

        String params = item.getParams();

        // When params is null, name, title and avatar are not set for this binding.
        if (params != null) {
            Gson gson = new Gson();
            final MessageParamsBean bean = gson.fromJson(params, MessageParamsBean.class);
            helper.setText(R.id.tvName, bean.getNickName())
                    .setText(R.id.tvTitle,item.getTitle().replace(bean.getNickName(),""));

            // --图片

            Glide.with(mContext).load(bean.getHeadImg()).bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.head_image).into((ImageView) helper.getView(R.id.ivImg));

        }
    }
}
