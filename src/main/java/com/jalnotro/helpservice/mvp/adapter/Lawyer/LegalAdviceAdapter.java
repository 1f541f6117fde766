/*
 * Binds each MyConsultBean.RowsBean to a row of item_legal_advice_layout. It shows a circular
 * avatar, the consultation text fields and a reply count. The app-wide user level decides whether
 * the row shows the count or a reply button.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.util.GlideCircleTransform;

public class LegalAdviceAdapter extends BaseQuickAdapter<MyConsultBean.RowsBean, BaseViewHolder> {
    public LegalAdviceAdapter() {
        super(R.layout.item_legal_advice_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsultBean.RowsBean item) {
        ImageView iv = helper.getView(R.id.ivLogo);

        // The placeholder shows while the image loads. GlideCircleTransform crops the avatar to a
        // circle after centerCrop.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(iv);

        // Registering tvReply as a child click means taps on it reach the adapter's child-click
        // listener instead of the row click. For example, a replyNumber of 3 reads "3人回答".
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvTime, item.getConsultTime())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvType, item.getCaseType())
                .setText(R.id.tvNum, item.getReplyNumber() + "人回答")
                .addOnClickListener(R.id.tvReply);

        // Levels 0 and 1 see only the answer count. Any other level sees the reply button instead,
        // so level 2 gets tvNum GONE and tvReply VISIBLE. Both views are set in every branch
        // because recycled rows keep their previous visibility.
        switch (App.getUserLevel()) {
            case 1:
            case 0:
                helper.getView(R.id.tvNum).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvReply).setVisibility(View.GONE);
                break;
            default:
                helper.getView(R.id.tvNum).setVisibility(View.GONE);
                helper.getView(R.id.tvReply).setVisibility(View.VISIBLE);
                break;
        }
    }
}
