/*
 * Supplies the conversation rows for ImageMessage. Each row is a fixed square ImageView, and
 * bindView loads the best available source into it with Glide. The summary is a fixed label, and a
 * tap starts MyPicturePagerActivity with the tapped message.
 */
package com.jalnotro.helpservice.module_chat.view.view.Image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.activity.MyPicturePagerActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ImageMessage;

/**
 * The app's row for picture messages: the picture (its local file when there is one, else its
 * thumbnail or address) in a 140dp box. A tap opens the conversation's pictures full screen.
 */
@ProviderTag(messageContent = ImageMessage.class, showProgress = true, showReadState = true)
public class MyImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // 140dp converted to pixels, for example 420 px at density 3.0. Every picture gets the
        // same square, and CENTER_CROP trims its longer side.
        int size = (int) (140 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        // The order of preference is the local file, then the thumbnail, then the remote address.
        Uri uri = content.getLocalUri() != null ? content.getLocalUri()
                : content.getThumUri() != null ? content.getThumUri() : content.getRemoteUri();
        Glide.with(v.getContext()).load(uri).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into((ImageView) v);
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), MyPicturePagerActivity.class);
        // setPackage limits the intent to this app's own package.
        intent.setPackage(view.getContext().getPackageName());
        // The whole Message is passed as a Parcelable extra under "message", not just its content.
        intent.putExtra("message", message.getMessage());
        view.getContext().startActivity(intent);
    }
}
