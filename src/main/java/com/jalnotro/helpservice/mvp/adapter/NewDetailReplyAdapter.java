/*
 * Renders each reply as a single styled line built from HTML. The names appear in grey, followed
 * by the reply content.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;

import java.util.List;

public class NewDetailReplyAdapter extends BaseQuickAdapter<EvaluateReplyBean, BaseViewHolder> {

    public NewDetailReplyAdapter(@Nullable List<EvaluateReplyBean> data) {
        super(R.layout.personal_center_myrating_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateReplyBean item) {

        TextView view = (TextView) helper.getView(R.id.tvBody);

        String html = "";

        // A null or empty parent name produces "name: content". Otherwise the line reads the
        // replier's name, the reply word, the parent's name, then the content. Html.fromHtml turns
        // the font tags into colored spans.
        if (item.getParentReplyUserName() == null || "".equals(item.getParentReplyUserName())) {
            html = "<font color='#5C5D5F'>" + item.getReplyUserName() + "：</font>" + item.getReplyContent() + "";
        } else {
            html = "<font color='#5C5D5F'>" + item.getReplyUserName() + "</font>回复<font color='#5C5D5F'>" +
                    item.getParentReplyUserName() + "：</font>" + item.getReplyContent() + "";
        }

        view.setText(Html.fromHtml(html));
    }
}
