// Stand-in for io.rong.imkit.widget.AsyncImageView of the RongCloud IMKit 2.x SDK: an ImageView that loads a
// portrait or picture from a URI (through Glide, which the app already uses), showing a default
// drawable while loading or when there is none.
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) { super(context); }

    public AsyncImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setAvatar(String url, int defaultResId) {
        load(TextUtils.isEmpty(url) ? null : Uri.parse(url), defaultResId);
    }

    public void setAvatar(Uri uri) { load(uri, 0); }

    private void load(Uri uri, int defaultResId) {
        if (uri == null) {
            if (defaultResId != 0) setImageResource(defaultResId); else setImageDrawable(null);
            return;
        }
        if (defaultResId != 0) {
            Glide.with(getContext().getApplicationContext()).load(uri).placeholder(defaultResId).error(defaultResId).into(this);
        } else {
            Glide.with(getContext().getApplicationContext()).load(uri).into(this);
        }
    }

    public void setResource(Uri uri) { load(uri, 0); }

    /** Shows the plain placeholder (a light grey shape). */
    public void setDefaultDrawable() {
        GradientDrawable grey = new GradientDrawable();
        grey.setColor(Color.LTGRAY);
        setImageDrawable(grey);
    }
}
