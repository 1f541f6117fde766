/*
 * Renders a reply message that carries a video inside the chat list, as the item provider
 * registered for ReplyVideoMessage. newView inflates the row layout once and stores its child
 * views in a ViewHolder tag. bindView reads that holder back on every bind of a new or recycled
 * row. It styles the row by message direction, formats the reply time, sizes the thumbnail from
 * the message's dimensions and loads it with Glide. Tapping the inner block opens
 * VideoPreviewActivity with the video URL.
 */
package com.jalnotro.helpservice.module_chat.view.view.reply;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.BaseIjkVideoView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ReplyVideoMessage.class,showPortrait = true, showProgress = false, showSummaryWithName = false,showReadState = true)
public class ReplyVideoMessageProvider extends IContainerItemProvider.MessageProvider<ReplyVideoMessage> {

    /**
     * Log tag for the thumbnail size output in setImageViewSize.
     */
    private static final String TAG = "ReplyVideoMessageProvider";

    // 自定义ViewHolder，持有的对象根据需要设置。
    private static class ViewHolder {
        /**
         * Views are found once in newView and reused by every later bindView on the same row, so
         * no findViewById runs while scrolling.
         */
        LinearLayout llItem;
        RelativeLayout rlInside;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        ImageView imageView;
    }

    /**
     * 在 bindView 里面操作 View 显示
     *
     * @param v 复用 View
     * @param position 位置
     * @param data 数据实体类
     * @param message UIMessage 已经做好封装的消息实体类。
     */
    @Override
    public void bindView(View v, int position, ReplyVideoMessage data, UIMessage message) {
        // The view must come from newView, which set this tag; a view without that tag gives a
        // null holder or a failed cast.
        final ViewHolder holder = (ViewHolder)v.getTag();

        // Both branches set every background and text colour, so a recycled row that last showed
        // the other direction keeps none of its old styling.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llItem.setBackgroundResource(R.drawable.message_bg_blue);
            holder.rlInside.setBackgroundResource(R.drawable.bg_10radius_331a263b);
            holder.tvName.setTextColor(v.getContext().getResources().getColor(R.color.white));
            holder.tvTime.setTextColor(v.getContext().getResources().getColor(R.color.white));
            holder.tvContent.setTextColor(v.getContext().getResources().getColor(R.color.white));
        } else {
            holder.llItem.setBackgroundResource(R.drawable.message_bg_white);
            holder.rlInside.setBackgroundResource(R.drawable.bg_10radius_1a878b99);
            holder.tvName.setTextColor(v.getContext().getResources().getColor(R.color.color_1a263b));
            holder.tvTime.setTextColor(v.getContext().getResources().getColor(R.color.color_1a263b));
            holder.tvContent.setTextColor(v.getContext().getResources().getColor(R.color.color_1f2336));
        }


        // For example, a stamp that formats as "03-15-09-05" splits into four parts and becomes
        // "03月15日 09:05".
        String stringDate = DateUtils.stampToDate(data.getReplyContentDate(), "MM-dd-HH-mm");
        // The indexing below needs at least four dash-separated parts in the formatted string.
        String[] split = stringDate.split("-");
        String time = split[0] + "月" + split[1] + "日 " + split[2] + ":" + split[3];
        holder.tvName.setText(data.getReplyUserName());
        holder.tvTime.setText(time);
        holder.tvContent.setText(data.getContent());
        //设置画面大小
        setImageViewSize(holder.imageView, data.getThumbnailWidth(), data.getThumbnailHeight());
        Glide.with(v.getContext()).load(data.getThumbnailURL()).centerCrop().into(holder.imageView);
        // A new listener replaces the old one on each bind, and it captures this message's data,
        // so a recycled row always plays its current video.
        holder.rlInside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(view.getContext(), data.getVideoURL());
            }
        });

    }

    /**
     * 显示在会话列表中的摘要信息
     *
     * @param data 消息实体类
     * @return 摘要信息
     */
    @Override
    public Spannable getContentSummary(ReplyVideoMessage data) {
        // A null content gives an empty summary rather than a null string.
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    /**
     * 点击消息时执行
     *
     * @param v 被点击的 View
     * @param position 列表点击位置
     * @param content 被点击的消息的实体信息
     * @param message 被点击的消息的数据
     */
    @Override
    public void onItemClick(View v, int position, ReplyVideoMessage content, UIMessage message) {

    }

    /**
     * 初始化View
     *
     * @param context Context
     * @param parent ViewGroup
     * @return 消息 View
     */
    @Override
    public View newView(Context context, ViewGroup parent) {
        // With a null parent, the layout_ attributes on the layout's root are not applied, so the
        // list decides the root's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_reply_video, null);

        ReplyVideoMessageProvider.ViewHolder holder = new ReplyVideoMessageProvider.ViewHolder();
        holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item_message_reply);
        holder.rlInside = (RelativeLayout) view.findViewById(R.id.rl_message_reply_inside);
        holder.tvName = (TextView) view.findViewById(R.id.tv_message_reply_name);
        holder.tvTime = (TextView) view.findViewById(R.id.tv_message_reply_time);
        holder.imageView = (ImageView) view.findViewById(R.id.iv_message_reply_content_friend);
        holder.tvContent = (TextView) view.findViewById(R.id.tv_message_reply_content);
        view.setTag(holder);
        return view;
    }


    private void playVideo(Context context, String videoURL) {
        // This static player flag is shared by every player view in the process; it is set to true
        // before each launch and is not reset here.
        BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        // The URL is passed under the "videoPath" extra.
        intent.putExtra("videoPath", videoURL);
        context.startActivity(intent);
    }


    /**
     * Fits the thumbnail to the bubble width while keeping the video's aspect ratio; the values
     * are used as pixels, and getDimension also returns pixels.
     */
    private void setImageViewSize(ImageView imageView, int videoWidth, int videoHeight) {
        int imageHeight, imageWidth;

        int maxWidth = (int) imageView.getContext().getResources().getDimension(R.dimen.width_message_reply_inside);
        // Both sides must be positive, which also keeps the division below from dividing by zero.
        if (videoWidth > 0 && videoHeight > 0) {
            // Only the width is capped. For example, a 1280×720 video with a maxWidth of 600 gives
            // a ratio of about 1.778 and a height of (int)(600 / 1.778) = 337, so 600×337.
            if (videoWidth > maxWidth) {
                float aspectRatio = videoWidth * 1.0f / videoHeight;
                imageHeight = (int) (maxWidth / aspectRatio);
                imageWidth = maxWidth;
            } else {
                // A video no wider than the bubble keeps its own size, for example 400×300.
                imageHeight = videoHeight;
                imageWidth = videoWidth;
            }

        } else { //若视频不存在 图片预览长宽为默认值
            // Without usable dimensions the box falls back to 200 wide by 250 high.
            imageHeight = 250;
            imageWidth = 200;
        }

        //改变ImageView宽高
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageParams.width = imageWidth;
        imageParams.height = imageHeight;

        LogUtil.d(TAG,"-----width---="+imageWidth);
        LogUtil.d(TAG,"-----height---="+imageHeight);

    }

}
