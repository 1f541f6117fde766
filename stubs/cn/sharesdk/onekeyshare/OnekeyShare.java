// Stand-in for ShareSDK 3.x (Mob, cn.sharesdk.*; never on Maven Central). Sharing and third-party
// sign-in go through outside apps and Mob's servers, which are not here: no platform is ever
// authorised, and every share or sign-in is answered with an error.
// The one-step share panel: it collects what to share; show() answers the callback with an error
// (on the main thread), as no platform can take the share here.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {
    /** ShareSDK's action code for a share. */
    private static final int ACTION_SHARE = 9;

    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setVideoUrl(String videoUrl) {
        params.put("videoUrl", videoUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final PlatformActionListener listener = callback;
        final String target = platform;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ShareSDK.getPlatform(target), ACTION_SHARE,
                        new IllegalStateException("sharing" + (target == null ? "" : " to " + target)
                                + " is not available: ShareSDK is not present"));
            }
        });
    }
}
