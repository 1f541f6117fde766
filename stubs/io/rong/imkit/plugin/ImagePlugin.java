// Stand-in for io.rong.imkit.plugin.ImagePlugin of the RongCloud IMKit 2.x SDK: the "picture" plugin. It
// lets the user pick an image with the system picker and sends it as an ImageMessage to the
// conversation it was opened from.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 1;

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        d.setColor(Color.rgb(0x4A, 0x90, 0xE2));
        return d;
    }

    @Override
    public String obtainTitle(Context context) { return "图片"; }

    /**
     * Opens the system picker directly with no permission request, unlike the SDK's plugin, which
     * first asks for storage permission and opens the kit's own picture selector.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        extension.startActivityForPluginResult(intent, REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        RongIM.getInstance().sendImageMessage(conversationType, targetId, ImageMessage.obtain(uri, uri), null, null, null);
    }
}
