/*
 * Binds each review reply row to a layout whose only filled view, tvBody, is built as styled HTML
 * from the reply's names and content.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CommentEstateBean;

import java.util.List;

/**
 * 个人中心-我的评价
 */

public class MyRatingReplyAdapter extends BaseQuickAdapter<CommentEstateBean.RowsBean, BaseViewHolder> {

    public MyRatingReplyAdapter(@Nullable List<CommentEstateBean.RowsBean> data) {
        super(R.layout.personal_center_myrating_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEstateBean.RowsBean item) {
        // A null or empty target name gives "replier：content"; otherwise the text is
        // "replier回复target：content". Names sit in grey font tags, every value is escaped with
        // htmlEncode before Html.fromHtml, and String.valueOf turns a null replier or content into
        // "null".
        helper.setText(R.id.tvBody, Html.fromHtml(item.getTargetUserName() == null || "".equals(item.getTargetUserName()) ? "<font color='#5C5D5F'>" + TextUtils.htmlEncode(String.valueOf(item.getReplyUserName())) + "：</font>" + TextUtils.htmlEncode(String.valueOf(item.getContent())) : "<font color='#5C5D5F'>" + TextUtils.htmlEncode(String.valueOf(item.getReplyUserName())) + "</font>回复<font color='#5C5D5F'>" + TextUtils.htmlEncode(item.getTargetUserName()) + "：</font>" + TextUtils.htmlEncode(String.valueOf(item.getContent()))));
    }
}
