/*
 * Renders chat bubbles for VideoMessage content and opens a player when one is tapped. The chat
 * kit calls newView to inflate the layout and cache its three child views in a ViewHolder tag,
 * then bindView to size the thumbnail, fill in file size and duration, and load the image with
 * Glide. bindView stores the size it picks in the shared width and height fields and reads them
 * back in the same call for Glide's override. onItemClick checks media permission and storage
 * permission before it starts PlayerActivity with the message in the intent.
 */
package com.jalnotro.helpservice.module_chat.view.view.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.activity.PlayerActivity;
import com.jalnotro.helpservice.util.FileUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Binds this provider to VideoMessage, hides the send progress indicator and shows read state.
 */
@ProviderTag(
        messageContent = VideoMessage.class,
        showProgress = false,
        showReadState = true)
public class VideoItemProvider extends IContainerItemProvider.MessageProvider<VideoMessage> {

    /**
     * Side bounds used by the sizing branches in bindView, which pass the result to Glide's
     * override as pixel sizes.
     */
    final public int min = 220;
    final public int max = 300;
    /**
     * These are instance fields, not locals, so every bindView overwrites them.
     */
    public int width = min;
    public int height = min;

    /**
     * Caches the three child views so bindView avoids repeated findViewById; bindView casts the
     * tag to this type, so it expects a view produced by newView.
     */
    private static class ViewHolder {
        ImageView img_logo;
        TextView tv_size;
        TextView tv_time;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_video, null);
        ViewHolder holder = new ViewHolder();
        holder.img_logo = (ImageView) view.findViewById(R.id.img_logo);
        holder.tv_size = (TextView) view.findViewById(R.id.tv_size);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, VideoMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A zero side means no usable size is known, for example a decoded message that lacked
        // those keys, so a 300 by 300 square is used; it also keeps the ratios below from dividing
        // by zero.
        if (content.getThumbnailWidth() == 0 || content.getThumbnailHeight() == 0) {
            width = max;
            height = max;
        } else if (content.getThumbnailWidth() < min && content.getThumbnailHeight() < min) {
            //小于 min是，使用 min
            if (content.getThumbnailWidth() > content.getThumbnailHeight()) {
                //宽是长边
                height = min;
                // The sizes are floats, so the ratio keeps its fraction: a 200 by 100 thumbnail
                // gives 220 * 2.0 = 440, clamped to 300, so it shows at 300 by 220.
                width = (int) (min * (content.getThumbnailWidth() / content.getThumbnailHeight()));
                if (width > max) {
                    width = max;
                }
            } else {
                //高是长边
                width = min;
                height = (int) (min * (content.getThumbnailHeight() / content.getThumbnailWidth()));
                if (height > max) {
                    height = max;
                }
            }
        } else if (content.getThumbnailWidth() <= max && content.getThumbnailHeight() <= max) {
            //大于 min、小于max时，使用原大小
            width = (int) content.getThumbnailWidth();
            // Reached when at least one side is 220 or more and neither exceeds 300; a 100 by 250
            // thumbnail is kept at 100 by 250.
            height = (int) content.getThumbnailHeight();
        } else if (content.getThumbnailWidth() > max || content.getThumbnailHeight() > max) {
            //超过 max时，使用 max
            if (content.getThumbnailWidth() > content.getThumbnailHeight()) {
                //宽是长边
                width = max;
                //缩小比例
                height = (int) (max * (content.getThumbnailHeight() / content.getThumbnailWidth()));
                // For a 600 by 300 thumbnail the width becomes 300 and the height 300 * 0.5 = 150,
                // which is raised to 220.
                if (height < min) {
                    height = min;
                }
            } else {
                //高是长边
                height = max;
                //缩小比例
                width = (int) (max * (content.getThumbnailWidth() / content.getThumbnailHeight()));
                if (width < min) {
                    width = min;
                }
            }
        }

        holder.tv_size.setText(FileUtils.FormetFileSizeMB(content.getSize()));
        // The cast drops any fraction, so 7.8 seconds shows as 7; minutes are zero-padded to two
        // digits but not capped, so 125 gives "02:05" and 6000 gives "100:00".
        int time = (int) content.getDuration();
        String minutes = (time / 60 < 10 ? "0" : "") + (time / 60) + ":";
        time = time % 60;
        if (time < 10) {
            holder.tv_time.setText(minutes + "0" + time);
        } else {
            holder.tv_time.setText(minutes + time);
        }

        // Loads the thumbnail at the computed width and height with every corner rounded by 15 and
        // no margin; if loading fails, the transparent color resource is shown instead.
        Glide.with(v.getContext())
                .load(content.getThumbnailURL())
                .bitmapTransform(new RoundedCornersTransformation(v.getContext(), 15, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(R.color.transparent)
                .override(width, height)
                .into(holder.img_logo);
    }

    @Override
    public Spannable getContentSummary(VideoMessage data) {
        // Fixed summary text for this message type, independent of the message data.
        return new SpannableString("[视频消息]");
    }

    @Override
    public void onItemClick(View view, int position, VideoMessage content, UIMessage message) {
        // Without media permission from the chat kit the tap is ignored silently.
        if (!RongOperationPermissionUtils.isMediaOperationPermit(view.getContext())) {
            return;
        }
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionCheckUtil.checkPermissions(view.getContext(), permissions)) {
            // The cast requires the view's context to be an Activity; the tap ends after the
            // request, so the user must tap again once permission is granted.
            PermissionCheckUtil.requestPermissions((Activity) view.getContext(), permissions, 100);
            return;
        }

        Intent intent = new Intent(view.getContext(), PlayerActivity.class);
        intent.setPackage(view.getContext().getPackageName());
        // The message goes in as a Parcelable through VideoMessage.writeToParcel; a receiver must
        // read these three extras under the same keys.
        intent.putExtra("videoMessage", content);
        intent.putExtra("Message", message.getMessage());
        intent.putExtra("Progress", message.getProgress());


        // Checking resolution first shows a toast instead of letting startActivity throw
        // ActivityNotFoundException.
        boolean resolveActivity = intent.resolveActivity(view.getContext().getPackageManager()) != null;
        if (resolveActivity) {
            view.getContext().startActivity(intent);
        } else {
            Toast.makeText(view.getContext(), "Sight Module does not exist.", Toast.LENGTH_SHORT).show();
        }

    }


}
