/*
 * Renders group album messages in the chat list and routes taps on them. newView inflates the card
 * and stores a ViewHolder in the view's tag. bindView fills in the album name, then either shows
 * the empty-album placeholder or loads the cover with Glide, depending on whether recordId is
 * empty. onItemClick uses the same empty test to choose which ContentActivity screen to open and
 * which ID to send along with the conversation's target ID.
 */
package com.jalnotro.helpservice.module_chat.view.view.album;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.GlideRoundTransform;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = AlbumMessage.class, showProgress = false, showReadState = true)
public class AlbumMessageItemProvider extends IContainerItemProvider.MessageProvider<AlbumMessage> {
    @Override
    public void bindView(View v, int position, AlbumMessage data, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        viewHolder.tvAblumName.setText(data.getAlbumName());
        // An empty or null recordId marks an album without photos, so the cover load is skipped.
        // For example, recordId "" shows llEmpty, while "42" hides it and loads coverUrl.
        if (TextUtils.isEmpty(data.getRecordId())) {
            viewHolder.llEmpty.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llEmpty.setVisibility(View.GONE);
            // The cover is center-cropped and passed through GlideRoundTransform with the argument
            // 15. The empty-album drawable shows until the image loads.
            Glide.with(App.getInstance())
                    .load(data.getCoverUrl())
                    .centerCrop()
                    .bitmapTransform(new GlideRoundTransform(App.getInstance(), 15))
                    .placeholder(R.drawable.group_ablum_message_empty)
                    .into(viewHolder.ivBg);
        }
    }

    @Override
    public Spannable getContentSummary(AlbumMessage data) {
        return new SpannableString("[群相册]");
    }

    @Override
    public void onItemClick(View view, int position, AlbumMessage content, UIMessage message) {
        // An empty album opens with the album ID because it has no first record; otherwise the
        // first record ID is sent. Each case uses its own key_fragment value.
        if (TextUtils.isEmpty(content.getRecordId())) {
            Intent intent = new Intent(view.getContext(), ContentActivity.class);
            intent.putExtra("key_fragment", 393513);
            // groupId comes from the conversation target ID on the UIMessage, not from a field
            // carried in the message content.
            intent.putExtra("groupId", message.getTargetId());
            intent.putExtra("albumId", content.getAlbumId());
            view.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(view.getContext(), ContentActivity.class);
            intent.putExtra("key_fragment", 393512);
            intent.putExtra("groupId", message.getTargetId());
            intent.putExtra("recordId", content.getRecordId());
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_ablum, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.llEmpty = view.findViewById(R.id.llEmpty);
        viewHolder.ivBg = view.findViewById(R.id.ivBg);
        viewHolder.tvAblumName = view.findViewById(R.id.tvAblumName);
        view.setTag(viewHolder);
        return view;
    }

    private static class ViewHolder {
        LinearLayout llEmpty;
        ImageView ivBg;
        TextView tvAblumName;
    }
}
