/*
 * Stand-in for XRichText (sendtion) com.sendtion.xrichtext.RichTextView, which no registry
 * serves. A ScrollView holding a vertical list of paragraphs: HTML text pieces as TextViews and
 * images (loaded with Glide, full width) inserted at a given index.
 */
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class RichTextView extends ScrollView {

    private final LinearLayout allLayout;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    /** The index after the last paragraph, where the next one is appended. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    @SuppressWarnings("deprecation")
    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView tv = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad / 2, 0, pad / 2);
        tv.setTextSize(16);
        tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        tv.setLineSpacing(pad / 2f, 1f);
        String html = text == null ? "" : text.toString();
        tv.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        allLayout.addView(tv, index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView iv = new ImageView(getContext());
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        iv.setPadding(0, pad, 0, pad);
        allLayout.addView(iv, index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imagePath).into(iv);
    }
}
