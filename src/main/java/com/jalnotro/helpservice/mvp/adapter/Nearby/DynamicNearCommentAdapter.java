/*
 * Binds each reply as a single styled comment line. The line holds the sender's nickname, then an
 * optional " 回复 " and the recipient's nickname, then " : " and the content. Each piece gets its
 * own ForegroundColorSpan and is appended in that order to one TextView. The row at adapter
 * position 1 also shows the tvAll view. Clicks on tvContent and tvAll go to the BaseQuickAdapter
 * child-click listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;

import java.util.List;

public class DynamicNearCommentAdapter extends BaseQuickAdapter<ReplyListBean, BaseViewHolder> {

    public DynamicNearCommentAdapter(@Nullable List<ReplyListBean> data) {
        super(R.layout.item_dynamic_near_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyListBean item) {
        // Only adapter position 1 shows tvAll. Every other row passes false to setGone, which
        // makes the view GONE, so a recycled holder does not keep tvAll from an earlier binding.
        if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.tvAll, true);
        } else {
            helper.setGone(R.id.tvAll, false);
        }
        TextView tvContent = helper.getView(R.id.tvContent);
        helper.addOnClickListener(R.id.tvContent)
                .addOnClickListener(R.id.tvAll);

        // The " : " prefix is always present, so null content still yields " : ". The gray span is
        // added only for non-null content; for example, content "hi" gives " : hi" with #878B99
        // over all 5 characters.
        SpannableString spanString = new SpannableString(" : " + (item.getContent() == null ? "" : item.getContent()));
        if (item.getContent() != null) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#878B99"));
            spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//注意，第2,3个参数表示应用在哪个区间
        }

        SpannableString formNameString = null;
        // A null or empty sender nickname leaves formNameString null, so the line starts with the
        // reply part or the colon.
        if (item.getFromUserNickName() != null && !"".equals(item.getFromUserNickName())) {
            formNameString = new SpannableString(item.getFromUserNickName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1F2336"));
            formNameString.setSpan(colorSpan, 0, formNameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//注意，第2,3个参数表示应用在哪个区间
        }


        SpannableString replyString = null;
        SpannableString toNameString = null;
        // The connector and the recipient name both depend only on the recipient nickname. With
        // sender "A" and recipient "B" the line reads "A 回复 B : text".
        if (item.getToUserNickName() != null && !"".equals(item.getToUserNickName())) {
            replyString = new SpannableString(" 回复 ");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#878B99"));
            replyString.setSpan(colorSpan, 0, replyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//注意，第2,3个参数表示应用在哪个区间
            toNameString = new SpannableString(item.getToUserNickName());
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#1F2336"));
            toNameString.setSpan(colorSpan2, 0, toNameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//注意，第2,3个参数表示应用在哪个区间
        }
        // 复用的视图需先清空，避免文本重复追加
        tvContent.setText("");
        if (formNameString != null) {
            tvContent.append(formNameString);
        }
        if (replyString != null) {
            tvContent.append(replyString);
        }
        if (toNameString != null) {
            tvContent.append(toNameString);
        }

        // The content piece goes last, so the colon always follows whichever name pieces were
        // appended before it.
        tvContent.append(spanString);

        //有了LinkMovementMethod才可以点击里面的网址
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
