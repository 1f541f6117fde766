/*
 * Renders check-in messages in the conversation list. The newView method inflates the item layout
 * and caches its image and address views in a holder stored on the view's tag. The bindView method
 * reuses that holder to show the address and load the image for each message. A tap opens
 * ContentActivity for the current conversation, and getContentSummary supplies a fixed text shown
 * where only a short summary fits.
 */
package com.jalnotro.helpservice.module_chat.view.view.checkin;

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
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.GlideRoundTransform;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * No send progress is drawn for these items, but their read state is.
 */
@ProviderTag(messageContent = CheckInMessage.class,
        showProgress = false,
        showReadState = true)
public class CheckInMessageItemProvider extends IContainerItemProvider.MessageProvider<CheckInMessage> {
    /**
     * Caches child views so binding skips findViewById on every reuse.
     */
    private static class ViewHolder {
        ImageView ivBg;
        TextView tvAddress;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_checkin, null);
        ViewHolder holder = new ViewHolder();
        holder.ivBg = (ImageView) view.findViewById(R.id.ivBg);
        holder.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int i, CheckInMessage content, final UIMessage data) {
        // The holder exists only on views built by newView, so bindView relies on the library
        // passing views it created there.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tvAddress.setText(content.getSignAddr());
        // Loads with the application context, center-crops, rounds with GlideRoundTransform at 15,
        // and shows the error drawable until the image arrives.
        Glide.with(App.getInstance()).load(content.getSignImg())
                .centerCrop().bitmapTransform(new GlideRoundTransform(App.getInstance(), 15))
                .placeholder(R.drawable.ic_error).into(holder.ivBg);
    }

    @Override
    public Spannable getContentSummary(CheckInMessage customizeMessage) {
        return new SpannableString("[打卡]");
    }

    @Override
    public void onItemClick(View view, int i, CheckInMessage content, final UIMessage data) {
        // Opens ContentActivity with the conversation target id as "groupId", "listType" set to
        // "1" and 393507 under "key_fragment".
        Intent groupInfoIntent = new Intent(view.getContext(), ContentActivity.class);
        groupInfoIntent.putExtra("key_fragment", 393507);
        groupInfoIntent.putExtra("groupId", data.getTargetId());
        groupInfoIntent.putExtra("listType", "1");
        view.getContext().startActivity(groupInfoIntent);
    }
}
