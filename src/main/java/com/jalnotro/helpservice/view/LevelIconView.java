/*
 * Shows a level as icons that stand for 64, 16, 4 or 1 levels each, adding as many of each tier as
 * the level needs, largest tier first. For each tier, a Bitmap stored in defaultBms wins over the
 * resource id in defaultIcons. Every setter stores its value and then rebuilds all children at
 * once, so separate setter calls rebuild once each, while setLevelImgReses and setLevelBitmaps
 * change all four tiers with a single rebuild. XML attributes supply the icons, their size and
 * margins, and the starting level.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.DensityUtil;

public class LevelIconView extends LinearLayout {

    //默认显示的图片
    private int[] defaultIcons = {R.mipmap.icon_level_64, R.mipmap.icon_level_16, R.mipmap.icon_level_4, R.mipmap.icon_level_1};

    /**
     * Entries start null; index 0 is the 64 tier down to index 3 for single levels, matching
     * defaultIcons.
     */
    private Bitmap[] defaultBms = new Bitmap[4];
    //icon之间的左间距
    private float iconMarginLeft;
    //icon之间的右间距
    private float iconMarginRight;
    //icon默认的宽度
    private float iconWidth;
    //icon默认的高度
    private float iconHeight;
    //等级
    private int level;

    private Context context;


    public LevelIconView(Context context) {
        super(context);
        this.context = context;
        // With null attrs every lookup falls back to its default, giving 13dp icons, zero margins
        // and level 0.
        getAttrValue(null);
        initView();
    }

    public LevelIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getAttrValue(attrs);
        initView();
    }

    public LevelIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        getAttrValue(attrs);
        initView();
    }

    private void getAttrValue(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelIconView);
        //获取属性值
        defaultIcons[0] = typedArray.getResourceId(R.styleable.LevelIconView_level_64_drawable, defaultIcons[0]);
        defaultIcons[1] = typedArray.getResourceId(R.styleable.LevelIconView_level_16_drawable, defaultIcons[1]);
        defaultIcons[2] = typedArray.getResourceId(R.styleable.LevelIconView_level_4_drawable, defaultIcons[2]);
        defaultIcons[3] = typedArray.getResourceId(R.styleable.LevelIconView_level_1_drawable, defaultIcons[3]);
        // The 13dp default goes through DensityUtil.dp2px, so the stored size is in pixels.
        iconWidth = typedArray.getDimension(R.styleable.LevelIconView_iconWidth, DensityUtil.dp2px(context, 13.0F));
        iconHeight = typedArray.getDimension(R.styleable.LevelIconView_iconHeight, DensityUtil.dp2px(context, 13.0F));
        // The fallback is the field's own starting value, 0, so no margin unless set in XML.
        iconMarginLeft = typedArray.getDimension(R.styleable.LevelIconView_iconMarginLeft, iconMarginLeft);
        iconMarginRight = typedArray.getDimension(R.styleable.LevelIconView_iconMarginRight, iconMarginRight);

        // A level of 0 or less produces no icons at all.
        level = typedArray.getInt(R.styleable.LevelIconView_level, level);
        typedArray.recycle();
    }

    //初始化界面
    private void initView() {
        //先要清空所有视图
        this.removeAllViews();
        //1、计算64级，16级，4级，1级的个数
        //64级的个数
        int level64ImgCount = level / 64;
        // This count has no upper bound: level 300 gives 300/64 = 4 icons of this tier, then 2, 3
        // and 0 of the others.
        for (int i = 0; i < level64ImgCount; i++) {
            this.addView(getView(0));
        }
        //16级的个数
        int level16ImgCount = (level % 64) / 16;
        for (int i = 0; i < level16ImgCount; i++) {
            this.addView(getView(1));
        }
        //4级的个数
        int level4ImgCount = (level % 16) / 4;
        for (int i = 0; i < level4ImgCount; i++) {
            this.addView(getView(2));
        }
        //1级的个数
        int level1ImgCount = level % 4;
        for (int i = 0; i < level1ImgCount; i++) {
            this.addView(getView(3));
        }
    }

    public int getLevel(){
        return this.level;
    }

    public LevelIconView setLevel(int level) {
        // The rebuild runs on every call, so the shown icons always match the new level.
        this.level = level;
        initView();
        return this;
    }

    public LevelIconView setLevel64ImgRes(int resId) {
        defaultIcons[0] = resId;
        initView();
        return this;
    }

    public LevelIconView setLevel16ImgRes(int resId) {
        defaultIcons[1] = resId;
        initView();
        return this;
    }

    public LevelIconView setLevel4ImgRes(int resId) {
        defaultIcons[2] = resId;
        initView();
        return this;
    }

    /**
     * Sets the single-level tier, index 3.
     */
    public LevelIconView setLevelImgRes(int resId) {
        defaultIcons[3] = resId;
        initView();
        return this;
    }

    public LevelIconView setLevelImgReses(int resId64, int resId16, int resId4, int resId1) {
        defaultIcons[0] = resId64;
        defaultIcons[1] = resId16;
        defaultIcons[2] = resId4;
        defaultIcons[3] = resId1;
        initView();
        return this;
    }

    public LevelIconView setLevel64Bitmap(Bitmap bitmap) {
        // A bitmap set here takes precedence over the resource id for this tier; passing null
        // falls back to the resource again.
        defaultBms[0] = bitmap;
        initView();
        return this;
    }

    public LevelIconView setLevel16Bitmap(Bitmap bitmap) {
        defaultBms[1] = bitmap;
        initView();
        return this;
    }

    public LevelIconView setLevel4Bitmap(Bitmap bitmap) {
        defaultBms[2] = bitmap;
        initView();
        return this;
    }

    public LevelIconView setLevelBitmap(Bitmap bitmap) {
        defaultBms[3] = bitmap;
        initView();
        return this;
    }

    public LevelIconView setLevelBitmaps(Bitmap bitmap64, Bitmap bitmap16, Bitmap bitmap4, Bitmap bitmap1) {
        defaultBms[0] = bitmap64;
        defaultBms[1] = bitmap16;
        defaultBms[2] = bitmap4;
        defaultBms[3] = bitmap1;
        initView();
        return this;
    }

    /**
     * index must be 0 to 3; size and margins are truncated from float pixels to int.
     */
    private ImageView getView(int index) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) iconWidth, (int) iconHeight);
        params.leftMargin = (int) iconMarginLeft;
        params.rightMargin = (int) iconMarginRight;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // A non-null bitmap for the tier wins; otherwise the tier's resource id is used.
        if (defaultBms[index] != null) {
            imageView.setImageBitmap(defaultBms[index]);
        } else {
            // The resource is decoded into a new Bitmap for each icon added, so three 1-icons
            // decode it three times.
            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), defaultIcons[index]));
        }
        return imageView;
    }

}
