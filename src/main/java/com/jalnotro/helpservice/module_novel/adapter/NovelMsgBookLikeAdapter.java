/*
 * Binds one row for each notice that someone liked the current user's book review.
 * BaseQuickAdapter inflates item_novel_msg_book_like_layout and calls convert for each RowsBean
 * shown. The liker's nickname, avatar, level, age and sex, and the text of the liked review, all
 * come from the JSON in the content field. The push time is read from the bean itself.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelNoticeListBean;
import com.jalnotro.helpservice.util.TimeUtils;

import org.json.JSONObject;

//书评点赞消息
public class NovelMsgBookLikeAdapter extends BaseQuickAdapter<NovelNoticeListBean.RowsBean, BaseViewHolder> {
    public NovelMsgBookLikeAdapter() {
        super(R.layout.item_novel_msg_book_like_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelNoticeListBean.RowsBean item) {
        try {
            // Both content and params must parse as JSON. Otherwise a JSONException jumps to the
            // catch, which logs it, and this row keeps whatever the recycled view last showed. A
            // key that is missing reads as an empty text.
            JSONObject jsonObject = new JSONObject(item.getContent());
            JSONObject jsonObjectParams = new JSONObject(item.getParams());
            TextView tvYear = (TextView) helper.getView(R.id.tvYear);
            TextView tvReply = (TextView) helper.getView(R.id.tvReply);
            RoundedImageView iv = helper.getView(R.id.ivHead);
            helper.setText(R.id.tvContent, "点赞了我的书评");
            helper.setText(R.id.tvName, jsonObject.optString("nickName"));
            helper.setText(R.id.tvTime, TimeUtils.getYYYYMMDDHHmm(item.getPushDt()));
            // Fills the novel_msg_reply format with "我" as the author and the review text, then
            // parses the result as HTML so that markup in the format styles the quote.
            tvReply.setText(Html.fromHtml(mContext.getResources().getString(R.string.novel_msg_reply, "我", jsonObject.optString("discContent"))));
            // If the avatar fails to load, Glide shows head_image instead.
            Glide.with(iv.getContext()).load(jsonObject.optString("headImg")).error(R.drawable.head_image).into(iv);
            // A missing level key shows just "LV", because optString returns an empty text.
            helper.setText(R.id.tvLevel, "LV" + jsonObject.optString("currActiveLevel"));
            tvYear.setText(jsonObject.optString("age"));
            // Only "1" picks the blue background and the man icon. Any other value, including a
            // missing key, picks the pink background and the women icon. Both branches set both,
            // so a recycled view never keeps the other style.
            if ("1".equals(jsonObject.optString("sex"))) {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_4f5fff_717eff);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set here from its intrinsic width and minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            } else {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_ff3f90_ff76ae);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
