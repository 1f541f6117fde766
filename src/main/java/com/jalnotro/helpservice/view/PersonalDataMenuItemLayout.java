/*
 * Menu row that inflates a layout holding a title, a hint text, an icon, a red badge and two
 * divider views, then applies its XML attributes through its own setters. The text setters ignore
 * null, so unset attributes leave the layout's own text in place, and each stores its value in the
 * field that the matching getter returns. The icon setter treats 10000 as the no-icon value, and
 * setDivideLine shows at most one of the two dividers, chosen by the style constants. Callers can
 * also reach the title and hint TextViews directly or attach a click handler to the row.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * 个人信息条目
 */
public class PersonalDataMenuItemLayout extends FrameLayout {
    private TextView titleTv;
    private TextView hintTv;
    private ImageView iconImg;
    private ImageView redHintImg;
    private String titleText;
    private String hintText;
    private String titleHineText;
    private String hineHineText;
    private int iconImgId;
    private String iconImgUri;
    private OnClickListener onClickListener;
    private Context mContext;
    private View mView;
    private String jumpUrl;
    private String onclickId;

    /**
     * Accepted values for setDivideLine and for the divider attribute; any other number hides both
     * dividers.
     */
    public static final int NO_LINE = 0;
    public static final int DIVIDE_LINE = 1;
    public static final int DIVIDE_AREA = 2;
    /**
     * Holds the style read from XML at construction; setDivideLine does not write it, so after a
     * later call it can differ from what is shown.
     */
    public int divideLineStyle = NO_LINE;
    private boolean isShowRedHintImg = false;

    public String getTitleHineText() {
        return titleHineText;
    }

    public String getHineHineText() {
        return hineHineText;
    }

    public int getIconImgId() {
        return iconImgId;
    }

    public void setIconImgId(int iconImgId) {
        // 10000 is the default passed in init when no icon attribute is set; it hides the icon and
        // leaves the stored id unchanged, so getIconImgId then returns 0 or an earlier id.
        if (iconImgId != 10000) {
            this.iconImgId = iconImgId;
            iconImg.setVisibility(View.VISIBLE);
            iconImg.setImageResource(iconImgId);
        }else{
            iconImg.setVisibility(View.GONE);
        }
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        if (titleText != null) {
            this.titleText = titleText;
            titleTv.setText(titleText);
        }
    }

    public void setTitleHineText(String titleHineText) {
        if (titleHineText != null) {
            this.titleHineText = titleHineText;
            titleTv.setHint(titleHineText);
        }
    }

    public void setHineHineText(String hineHineText) {
        if (hineHineText != null) {
            this.hineHineText = hineHineText;
            hintTv.setHint(hineHineText);
        }
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        if (hintText != null) {
            this.hintText = hintText;
            hintTv.setText(hintText);
        }
    }

    public boolean isShowRedHintImg() {
        return isShowRedHintImg;
    }

    public void setShowRedHintImg(boolean showRedHint) {
        isShowRedHintImg = showRedHint;
        redHintImg.setVisibility(showRedHint ? View.VISIBLE : View.GONE);
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Null is ignored, so a missing attribute keeps jumpUrl null and a later null call keeps the
     * previous URL.
     */
    public void setJumpUrl(String jumpUrl) {
        if (jumpUrl != null) {
            this.jumpUrl = jumpUrl;
        }
    }

    public String getOnclickId() {
        return onclickId;
    }

    public void setOnclickId(String onclickId) {
        this.onclickId = onclickId;
    }

    public PersonalDataMenuItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PersonalDataMenuItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalDataMenuItemLayout(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the call returns the root, this layout itself, so mView and the
        // lookups below refer to this view's own tree.
        mView = inflater.inflate(R.layout.item_personal_data_menu_layout, this, true);

        titleTv = (TextView) mView.findViewById(R.id.menu_item_text);
        hintTv = (TextView) mView.findViewById(R.id.menu_item_text_hint);
        iconImg = (ImageView) mView.findViewById(R.id.menu_item_icon_img);
        redHintImg = (ImageView) mView.findViewById(R.id.menu_item_red_hint);

        // attrs is null when the one-argument constructor is used; every lookup then returns its
        // default, so the text setters skip, the icon is hidden and the style is NO_LINE.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.PersonalDataMenuItemLayout);
        // Indices are positions in the styleable array and must follow its order.
        setTitleText(typedArray.getString(7));
        setTitleHineText(typedArray.getString(6));
        setHintText(typedArray.getString(2));
        setHineHineText(typedArray.getString(1));
        setIconImgId(typedArray.getResourceId(3, 10000));
        setJumpUrl(typedArray.getString(5));
        divideLineStyle = typedArray.getInt(0, NO_LINE);
        typedArray.recycle();
        // Safe to run after recycle because it only uses the int already read.
        setDivideLine(divideLineStyle);
    }

    /**
     * 设置分割线
     *
     * @param style NO_LINE 不显示分割线
     *              DIVIDE_LINE 显示分割线
     *              DIVIDE_AREA 显示分割区域
     */
    public void setDivideLine(int style) {
        View divideLineView = findViewById(R.id.divide_line_view);
        View divide_area_view = findViewById(R.id.divide_area_view);
        // Both are hidden first so a style change never leaves the other divider showing; for
        // example, style 2 hides the line and shows the area, while 0 or 7 leaves both gone.
        divideLineView.setVisibility(View.GONE);
        divide_area_view.setVisibility(View.GONE);
        if (style == DIVIDE_LINE) {
            divideLineView.setVisibility(View.VISIBLE);
            return;
        }
        if (style == DIVIDE_AREA) {
            divide_area_view.setVisibility(View.VISIBLE);
            return;
        }
    }

    public void setViewOnlickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        // mView is this layout itself, so the listener fires for taps anywhere on the row.
        mView.setOnClickListener(onClickListener);
    }

    /**
     * Text set directly on these views bypasses the stored fields, so getTitleText and getHintText
     * will not reflect it.
     */
    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getHintTv() {
        return hintTv;
    }
}
