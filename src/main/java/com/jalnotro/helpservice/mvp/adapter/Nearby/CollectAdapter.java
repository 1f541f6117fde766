/*
 * Binds collected posts to item_nearby_personal_center_collect. Each row shows the author
 * nickname, content and publish time, a circular avatar, a rounded attached image, and a marker
 * shown only for one attachment type. Clicks on tvMore go out through BaseQuickAdapter's item
 * child click listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.CollectBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CollectAdapter extends BaseQuickAdapter<CollectBean.RowsBean, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.item_nearby_personal_center_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.RowsBean item) {
        helper.setText(R.id.tvName, item.getNickName());
        helper.setText(R.id.tvBody, item.getContent());
        helper.setText(R.id.tvTime, item.getPulishDt());
        helper.addOnClickListener(R.id.tvMore);
        // The avatar is cropped to a circle. The attached image below uses a corner radius from
        // DpUtils.dip2px(mContext, 5) and a 1000 ms fade.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.head_image)
                .into((ImageView) helper.getView(R.id.ivImg));

        String bodyImg = item.getImagePath();
        Glide.with(mContext).load(bodyImg)
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.ALL))
                .into((ImageView) helper.getView(R.id.ivCollectImg));
        // ivStop is shown only when attachType is the string "2". Any other value, including null,
        // hides it with GONE, since setGone with false makes it take no space.
        if ("2".equals(item.getAttachType())) {
            helper.setVisible(R.id.ivStop, true);
        } else {
            helper.setGone(R.id.ivStop, false);
        }
    }
}
