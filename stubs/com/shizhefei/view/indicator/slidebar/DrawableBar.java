// Stand-in for the shizhefei ViewPagerIndicator DrawableBar: a slider showing a drawable at its
// intrinsic size (the tab's size where the drawable has none).
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class DrawableBar implements ScrollBar {
    protected final View view;
    protected final Drawable drawable;
    protected final Gravity gravity;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        this(context, ContextCompat.getDrawable(context, drawableId), gravity);
    }

    public DrawableBar(Context context, Drawable drawable) {
        this(context, drawable, Gravity.BOTTOM);
    }

    public DrawableBar(Context context, Drawable drawable, Gravity gravity) {
        this.view = new View(context);
        this.drawable = drawable;
        this.gravity = gravity;
        view.setBackground(drawable);
    }

    @Override
    public int getHeight(int tabHeight) {
        int h = drawable == null ? 0 : drawable.getIntrinsicHeight();
        return h > 0 ? h : tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        int w = drawable == null ? 0 : drawable.getIntrinsicWidth();
        return w > 0 ? w : tabWidth;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
