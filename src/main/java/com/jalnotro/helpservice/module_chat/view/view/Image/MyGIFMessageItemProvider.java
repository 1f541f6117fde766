/*
 * Supplies the conversation rows for GIFMessage. newView builds a bare ImageView that wraps its
 * content, and bindView sets the view's size limits and loads the animation into it each time a
 * row is bound. The summary is a fixed label, and taps do nothing.
 */
package com.jalnotro.helpservice.module_chat.view.view.Image;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.GIFMessage;

/**
 * The app's row for animated pictures (GIF stickers): the animation, at its own size within
 * 60-140dp, playing in the row.
 */
@ProviderTag(messageContent = GIFMessage.class, showProgress = true, showReadState = true)
public class MyGIFMessageItemProvider extends IContainerItemProvider.MessageProvider<GIFMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // adjustViewBounds lets the view follow the image's aspect ratio within the maximum width
        // and height set in bindView.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void bindView(View v, int position, GIFMessage content, UIMessage message) {
        float density = v.getResources().getDisplayMetrics().density;
        // The limits are converted from dp to pixels: at density 3.0 the maximum is 420 px and the
        // minimum 180 px.
        int max = (int) (140 * density);
        int min = (int) (60 * density);
        ImageView imageView = (ImageView) v;
        imageView.setMaxWidth(max);
        imageView.setMaxHeight(max);
        // Together with the maximums above, these keep each side of the view between 60dp and
        // 140dp.
        imageView.setMinimumWidth(min);
        imageView.setMinimumHeight(min);
        // The local file is used when it is present; otherwise the remote address is used.
        Uri uri = content.getLocalUri() != null ? content.getLocalUri() : content.getRemoteUri();
        // asGif makes Glide decode the source as an animation, and the placeholder shows until it
        // has loaded.
        Glide.with(v.getContext()).load(uri).asGif().placeholder(R.drawable.zhufu_quesheng_img).into(imageView);
    }

    @Override
    public Spannable getContentSummary(GIFMessage data) {
        return new SpannableString("[动画表情]");
    }

    @Override
    public void onItemClick(View view, int position, GIFMessage content, UIMessage message) {
    }
}
