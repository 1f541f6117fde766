/*
 * Renders ReplyImageMessage items in a Rong IM conversation list. newView inflates the item layout
 * once and stores a ViewHolder in the view's tag. bindView reads that holder back, colours the
 * bubble by message direction, and fills in the replied-to name, a formatted date and the reply
 * text. It then loads the image with Glide into an ImageView sized from the message's thumbnail
 * dimensions. Tapping the inner reply area opens an image browser on that single URL, while the
 * list item click itself does nothing.
 */
package com.jalnotro.helpservice.module_chat.view.view.reply;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.ui.BrowseImageActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云图片回复消息消息提供者
 */
@ProviderTag(messageContent = ReplyImageMessage.class, showPortrait = true,
        showSummaryWithName = false, showProgress = false, showReadState = true)
public class ReplyImageMessageProvider extends IContainerItemProvider.MessageProvider<ReplyImageMessage> {

    private final static String TAG = "ReplyImageMessageProvider";

    /**
     * Caches the child views found in newView so bindView does not search the layout again on each
     * bind.
     */
    private static class ViewHolder {
        LinearLayout llItem;
        RelativeLayout rlInside;
        TextView tvName;
        TextView tvTime;

        ImageView imageView;
        TextView tvContent;
    }


    @Override
    public Spannable getContentSummary(ReplyImageMessage replyImageMessage) {
        // A null content gives an empty summary instead of a null string.
        return new SpannableString(replyImageMessage.getContent() == null ? "" : replyImageMessage.getContent());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_reply_image, null);

        ReplyImageMessageProvider.ViewHolder holder = new ReplyImageMessageProvider.ViewHolder();
        holder.llItem = view.findViewById(R.id.ll_item_message_reply);
        holder.rlInside = view.findViewById(R.id.rl_message_reply_inside);
        holder.tvName = view.findViewById(R.id.tv_message_reply_name);
        holder.tvTime = view.findViewById(R.id.tv_message_reply_time);
        holder.imageView = view.findViewById(R.id.iv_message_reply_content_friend);
        holder.tvContent = view.findViewById(R.id.tv_message_reply_content);
        // bindView reads this tag back, so any view passed to bindView must come from this method.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, ReplyImageMessage replyImageMessage, UIMessage uiMessage) {
        ReplyImageMessageProvider.ViewHolder holder = (ReplyImageMessageProvider.ViewHolder) view.getTag();

        // Sent messages get the blue bubble with white text, and every other direction gets the
        // white bubble with dark text; both branches set all five styled views, so a reused view
        // keeps no colours from its previous item.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llItem.setBackgroundResource(R.drawable.message_bg_blue);
            holder.rlInside.setBackgroundResource(R.drawable.bg_10radius_331a263b);
            holder.tvName.setTextColor(view.getContext().getResources().getColor(R.color.white));
            holder.tvTime.setTextColor(view.getContext().getResources().getColor(R.color.white));
            holder.tvContent.setTextColor(view.getContext().getResources().getColor(R.color.white));
        }else{
            holder.llItem.setBackgroundResource(R.drawable.message_bg_white);
            holder.rlInside.setBackgroundResource(R.drawable.bg_10radius_1a878b99);
            holder.tvName.setTextColor(view.getContext().getResources().getColor(R.color.color_1a263b));
            holder.tvTime.setTextColor(view.getContext().getResources().getColor(R.color.color_1a263b));
            holder.tvContent.setTextColor(view.getContext().getResources().getColor(R.color.color_1f2336));
        }

        String date;
        // The four dash-separated parts are month, day, hour and minute, rebuilt in Chinese date
        // form; e.g. "03-07-09-05" becomes "03月07日 09:05".
        String date2 = DateUtils.stampToDate(replyImageMessage.getReplyContentDate(), "MM-dd-HH-mm");

        String[] splitDate1 = date2.split("-");
        date = splitDate1[0] + "月" + splitDate1[1] + "日 " + splitDate1[2] + ":" + splitDate1[3];

        holder.tvName.setText(replyImageMessage.getReplyUserName());
        holder.tvTime.setText(date);
        holder.tvContent.setText(replyImageMessage.getContent());

        // The box is sized before Glide loads into it, so the centre-cropped image fills the size
        // worked out from the message's dimensions.
        setImageViewSize(holder.imageView, replyImageMessage.getThumbnailWidth(), replyImageMessage.getThumbnailHeight());
        //使用Glide加载网络图片，.centerCrop()图片按比例显示中间部分
        Glide.with(view.getContext()).load(replyImageMessage.getRemoteUrl()).centerCrop().into(holder.imageView);


        //点击回复内容区域，打开大图浏览
        holder.rlInside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser takes a list and a start position; here the list holds only this
                // reply's image and starts at 0. The listener is set again on every bind, so a
                // reused view opens the image of the message bound now.
                List<String> remoteUrlList = new ArrayList<>();
                remoteUrlList.add(replyImageMessage.getRemoteUrl());
                Intent intent = new Intent(view.getContext(), BrowseImageActivity.class);
                intent.putExtra("data", new ArrayList<>(remoteUrlList));//传入list,
                intent.putExtra("position", 0);
                view.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Item clicks are ignored; viewing the image is handled by the listener on the inner area.
     */
    @Override
    public void onItemClick(View view, int i, ReplyImageMessage replyImageMessage, UIMessage uiMessage) {

    }

    /**
     * Writes a pixel size into the existing layout params, which must be
     * RelativeLayout.LayoutParams because of the cast. Zero or negative sizes fall back to 200 by
     * 250. Only width is checked against the maximum: with a maximum of 400, 800 by 600 becomes
     * 400 by 300, while 300 by 1200 keeps its size.
     */
    private void setImageViewSize(ImageView imageView, int width, int height) {
        // getDimension returns pixels as a float, and the cast drops any fraction.
        int maxSize = (int) imageView.getContext().getResources().getDimension(R.dimen.width_message_reply_inside);

        if (width <= 0 || height <= 0) {
            width = 200;
            height = 250;
        } else {
            //超出最大宽度时按比例缩小
            if (width > maxSize) {
                float f = width * 1.0f / height;
                width = maxSize;
                height = (int) (maxSize / f);
            }
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        LogUtil.d(TAG, "-----width---=" + width);
        LogUtil.d(TAG, "-----height---=" + height);
    }
}
