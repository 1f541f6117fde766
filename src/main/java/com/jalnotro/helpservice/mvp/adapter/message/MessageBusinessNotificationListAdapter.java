/*
 * Binds business notices whose content field is a JSON string. Each bind parses that string with a
 * fresh Gson into a Content object, then fills the title, the body and an optional image.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.BusinessNotificationListBean;

public class MessageBusinessNotificationListAdapter extends BaseQuickAdapter<BusinessNotificationListBean.RowsBean, BaseViewHolder> {

    public MessageBusinessNotificationListAdapter() {
        super(R.layout.item_message_business_notification);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessNotificationListBean.RowsBean item) {
        Gson gson = new Gson();
        // Gson's fromJson returns null for a null or empty string, and the getters below would
        // then throw.
        BusinessNotificationListBean.RowsBean.Content content = gson.fromJson(item.getContent(), BusinessNotificationListBean.RowsBean.Content.class);
        //标题
        helper.setText(R.id.tvTitle,content.getTitle());
        //内容
        helper.setText(R.id.tvContent, content.getContent());
        //图片
        if (content.getImgPath() != null && !content.getImgPath().trim().equals("")) {
            // The image view is shown only when imgPath has non-whitespace text; otherwise it is
            // hidden so a recycled row drops the previous image.
            helper.setGone(R.id.imageView, true);
            Glide.with(mContext).load(content.getImgPath()).into((ImageView) helper.getView(R.id.imageView));
        }else {
            helper.setGone(R.id.imageView,false);
        }
    }
}
