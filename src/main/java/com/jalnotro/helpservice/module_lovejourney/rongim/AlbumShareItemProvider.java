/*
 * Renders the album-share chat message in the Rong IM conversation view. newView inflates the
 * bubble layout and stores its title, image and root views in a ViewHolder set as the view's tag.
 * bindView, called later for that view, reads the tag back to fill the title and load the cover
 * with Glide. getContentSummary gives the conversation-list preview, and a tap builds a browse URL
 * from the message fields and opens AlbumShareBrowseActivity.
 */
package com.jalnotro.helpservice.module_lovejourney.rongim;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.ui.AlbumShareBrowseActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 自定义IM相册分享消息提供者
 */

@ProviderTag(messageContent = AlbumShareMessage.class, showPortrait = true, showProgress = false, showReadState = true, showSummaryWithName = false)
public class AlbumShareItemProvider extends IContainerItemProvider.MessageProvider<AlbumShareMessage> {

    private static class ViewHolder {
        TextView tvTitle;
        ImageView ivPhoto;

        /**
         * Kept so bindView can get a Context for Glide from the row itself.
         */
        View itemView;
    }

    @Override
    public void bindView(View v, int position, AlbumShareMessage message, UIMessage data) {
        // Relies on the tag set in newView; a view not made there would give a null holder.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tvTitle.setText("分享" + message.getUserName() + "的《" + message.getAlbumName() + "》");
        Glide.with(holder.itemView.getContext())
                .load(message.getAlbumBackgroundUrl())
                .into(holder.ivPhoto);
    }

    @Override
    public Spannable getContentSummary(AlbumShareMessage customContactMessage) {
        String summary = customContactMessage.getUserName() + "分享的《" + customContactMessage.getAlbumName() + "》";
        return new SpannableString(summary);
    }

    @Override
    public void onItemClick(View view, int i, AlbumShareMessage customContactMessage, UIMessage uiMessage) {
        // Example: url "u", token "t", userId "7", albumId "9" gives
        // "u?token=t&loginUserId=7&albumId=9"; values are concatenated as they are, with no URL
        // encoding.
        String url = customContactMessage.getUrl() + "?token=" + customContactMessage.getToken() + "&loginUserId=" + customContactMessage.getUserId() + "&albumId=" + customContactMessage.getAlbumId();
        // Logs only the base URL, so the token in the full URL stays out of this log line.
        LogUtil.d("AlbumShareItemProvider", "album share msg --url---=" + customContactMessage.getUrl());
        Intent intent = new Intent(view.getContext(), AlbumShareBrowseActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("albumname", customContactMessage.getAlbumName());
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_album_share, null);
        ViewHolder holder = new ViewHolder();
        holder.tvTitle = (TextView) view.findViewById(R.id.tv_item_message_album_share);
        holder.ivPhoto = (ImageView) view.findViewById(R.id.iv_item_message_album_share);
        holder.itemView = view;
        view.setTag(holder);
        return view;
    }

}
