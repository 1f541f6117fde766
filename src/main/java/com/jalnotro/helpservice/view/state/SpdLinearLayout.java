/*
 * A LinearLayout whose background is built in code from XML attributes or chained setters: one
 * rounded GradientDrawable for the normal look and one for the pressed look, combined in a
 * StateListDrawable when a click color is set. The constructor reads the attributes into fields
 * and calls setSelect once. The setters only update fields, converting dimension arguments from dp
 * to px, so build() must be called afterwards to regenerate the background. setSelect chooses
 * between a single corner radius and four per-corner radii, then passes both drawables to
 * getSelector.
 */
package com.jalnotro.helpservice.view.state;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;

/**
 * Select布局,根据Selsect的State来改变布局的背景  Bg图片作为布局的背景
 */
public class SpdLinearLayout extends LinearLayout implements OnClickListener {

    /**
     * Kept so dp2px can reach the display metrics after construction.
     */
    private Context mContext;

    //    默认背景颜色
    private int bgColor;
    //    角半径
    private int bgCircleAngle;
    //    点击背景颜色
    private int bgClickColor;
    //    非点击
//    线条宽
    private int normalStorkeWidth;
    //    线条颜色
    private int normalStorkeColor;

    //    点击
//    线条宽
    private int pressStorkeWidth;
    //    线条颜色
    private int pressStorkeColor;

    //    角半径
    private int topLeftCA;
    //    角半径
    private int topRigthCA;
    //    角半径
    private int buttomLeftCA;
    //    角半径
    private int buttomRightCA;

    //    点击的TextColor
    private int pressTextColor;

    public SpdLinearLayout(Context context) {
        this(context, null);
    }

    public SpdLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpdLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Registering a listener also makes the view clickable, which lets it enter the pressed
        // state that the selector background reacts to.
        setOnClickListener(this);
        // Values are read by index from the SpeedyView styleable. Any attribute missing from the
        // XML falls back to 0, and a 0 corner radius or click color sends setSelect down its
        // fallback branches.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpeedyView);

        bgColor = typedArray.getColor(2, 0);
        bgClickColor = typedArray.getColor(1, 0);
        // Dimensions arrive already in pixels here, unlike the setters, which take dp.
        bgCircleAngle = typedArray.getDimensionPixelOffset(0, 0);

        normalStorkeWidth = typedArray.getDimensionPixelOffset(6, 0);
        normalStorkeColor = typedArray.getColor(5, 0);
        pressStorkeWidth = typedArray.getDimensionPixelOffset(8, 0);
        pressStorkeColor = typedArray.getColor(7, 0);

        topLeftCA = typedArray.getDimensionPixelOffset(10, 0);
        topRigthCA = typedArray.getDimensionPixelOffset(11, 0);
        buttomLeftCA = typedArray.getDimensionPixelOffset(3, 0);
        buttomRightCA = typedArray.getDimensionPixelOffset(4, 0);
        pressTextColor = typedArray.getColor(9, 0);
        // Returned once every value has been copied into a field.
        typedArray.recycle();

        setSelect(bgColor, bgCircleAngle, bgClickColor, normalStorkeWidth, normalStorkeColor,
                pressStorkeWidth, pressStorkeColor, topLeftCA, topRigthCA, buttomLeftCA, buttomRightCA);
    }

    /**
     * setBackground needs API 16.
     */
    @TargetApi(16)
    private void setSelect(int bgColor, int bgCircleAngle, int bgClickColor, int normalStorkeWidth,
                           int normalStorkeColor, int pressStorkeWidth, int pressStorkeColor,
                           int topLeftCA, int topRigthCA, int buttomLeftCA, int buttomRightCA) {
        GradientDrawable normalDrawable;
        GradientDrawable pressDrawable;
        // A nonzero uniform radius wins over the four per-corner radii, which are used only when
        // it is 0.
        if (bgCircleAngle != 0) {
            normalDrawable = getDrawable(bgCircleAngle, bgColor, normalStorkeWidth, normalStorkeColor);
            pressDrawable = getDrawable(bgCircleAngle, bgClickColor, pressStorkeWidth, pressStorkeColor);
        } else {
            normalDrawable = getDrawable(topLeftCA, topRigthCA, buttomLeftCA, buttomRightCA, bgColor, normalStorkeWidth, normalStorkeColor);
            pressDrawable = getDrawable(topLeftCA, topRigthCA, buttomLeftCA, buttomRightCA, bgClickColor, pressStorkeWidth, pressStorkeColor);
        }
        // Without a click color only the normal drawable is set, so there is no pressed feedback.
        // A click color of 0 (fully transparent) counts as unset.
        if (bgClickColor != 0) {
            setBackground(getSelector(normalDrawable, pressDrawable));
        } else {
            setBackground(normalDrawable);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pressTextColor != 0) {
            event.getAction();
        }
        // Pressed-state tracking and the return value come from LinearLayout's default touch
        // handling.
        return super.onTouchEvent(event);
    }

    private StateListDrawable getSelector(Drawable drawable, Drawable unUsedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters: StateListDrawable uses the first matching entry, and the empty state set
        // matches every state, so the pressed entry must be added first. The second parameter is
        // the one shown while pressed.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, unUsedDrawable);
        stateListDrawable.addState(new int[]{}, drawable);

        return stateListDrawable;
    }

    /**
     * Applies the same radius to all four corners, then sets fill and stroke on that one shape.
     */
    private GradientDrawable getDrawable(int bgCircleAngle, int bgColor, int pressStorkeWidth, int pressStorkeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(bgCircleAngle);
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setStroke(pressStorkeWidth, pressStorkeColor);
        return gradientDrawable;
    }

    private GradientDrawable getDrawable(float roundRectRudiusTopLeft,
                                         float roundRectRudiusTopRight,
                                         float roundRectRudiusBottomLeft,
                                         float roundRectRudiusBottomRight, int bgColor, int normalStroke, int normalStrokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // setCornerRadii expects four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so bottom-right comes before bottom-left. Each corner uses the same x and y
        // value; for example, top radii of 8 and bottom radii of 0 give 8,8,8,8,0,0,0,0, a shape
        // rounded only on top.
        drawable.setCornerRadii(new float[]{roundRectRudiusTopLeft, roundRectRudiusTopLeft,
                roundRectRudiusTopRight, roundRectRudiusTopRight,
                roundRectRudiusBottomRight, roundRectRudiusBottomRight,
                roundRectRudiusBottomLeft, roundRectRudiusBottomLeft});
        drawable.setColor(bgColor);
        drawable.setStroke(normalStroke, normalStrokeColor);
        return drawable;
    }


    /**
     * Setters only store values and return this for chaining; nothing is redrawn until build().
     */
    public SpdLinearLayout setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * Dimension setters take dp and store px; for example, 4 at density 2.0 stores 8.
     */
    public SpdLinearLayout setBgCircleAngle(int bgCircleAngle) {
        this.bgCircleAngle = dp2px(bgCircleAngle);
        return this;
    }

    public SpdLinearLayout setBgClickColor(int bgClickColor) {
        this.bgClickColor = bgClickColor;
        return this;
    }

    public SpdLinearLayout setNormalStorkeWidth(int normalStorkeWidth) {
        this.normalStorkeWidth = dp2px(normalStorkeWidth);
        return this;
    }

    public SpdLinearLayout setNormalStorkeColor(int normalStorkeColor) {
        this.normalStorkeColor = normalStorkeColor;
        return this;
    }

    public SpdLinearLayout setPressStorkeWidth(int pressStorkeWidth) {
        this.pressStorkeWidth = dp2px(pressStorkeWidth);
        return this;
    }

    public SpdLinearLayout setPressStorkeColor(int pressStorkeColor) {
        this.pressStorkeColor = pressStorkeColor;
        return this;
    }

    public SpdLinearLayout setTopLeftCA(int topLeftCA) {
        this.topLeftCA = dp2px(topLeftCA);
        return this;
    }

    public SpdLinearLayout setTopRigthCA(int topRigthCA) {
        this.topRigthCA = dp2px(topRigthCA);
        return this;
    }

    public SpdLinearLayout setButtomLeftCA(int buttomLeftCA) {
        this.buttomLeftCA = dp2px(buttomLeftCA);
        return this;
    }

    public SpdLinearLayout setButtomRightCA(int buttomRightCA) {
        this.buttomRightCA = dp2px(buttomRightCA);
        return this;
    }

    public SpdLinearLayout setPressTextColor(int pressTextColor) {
        this.pressTextColor = pressTextColor;
        return this;
    }

    /**
     * Rebuilds the background from the current field values; call it after any chain of setters.
     */
    public void build() {
        setSelect(bgColor, bgCircleAngle, bgClickColor, normalStorkeWidth, normalStorkeColor,
                pressStorkeWidth, pressStorkeColor, topLeftCA, topRigthCA, buttomLeftCA, buttomRightCA);
    }

    /**
     * Uses the context saved in the constructor.
     */
    private int dp2px(int dp){
        return dip2px(mContext,dp);
    }
    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5 px rather than truncating to 4.
        return (int) (dipValue * scale + 0.5f);
    }
}
