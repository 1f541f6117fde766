/*
 * Compound row that inflates a fixed layout into itself and binds its two images, two texts and a
 * separator view, then reads XML attributes into fields for the left image, right image, body
 * text, number text and separator visibility. The fields, not the child views, hold the state:
 * onMeasure writes them into the children on every pass. Both constructors bind the children
 * before reading attributes, so the references exist by the first measure.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

/**
 * Desc: 个人中心内容布局
 */
public class PersonalCenterItemView extends LinearLayout {
    /**
     * Replaceable through setIvLeft; onMeasure writes liftImage into whichever view this field
     * holds at that time.
     */
    private ImageView ivLeft;
    private View mView;
    private ImageView ivRight;
    private TextView tvBody;
    private TextView tvNum;
    private Context mContext;
    /**
     * Defaults to true when the attribute is absent, and decides whether the separator view is
     * VISIBLE or GONE.
     */
    private boolean isShowView;
    private int liftImage = R.drawable.close_icon;
    private int rightImage = R.drawable.ic_triangle;
    private String body = "";
    private String num = "";

    public PersonalCenterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
        initView(attrs);
    }

    public PersonalCenterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
        initView(attrs);
    }

    private void init() {
        // Attaches the inflated layout to this LinearLayout, so the findViewById calls below
        // search its new children.
        LayoutInflater.from(mContext).inflate(R.layout.view_personal_center_item, this);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        tvBody = (TextView) findViewById(R.id.tvBody);
        tvNum = (TextView) findViewById(R.id.tvNum);
        mView = findViewById(R.id.horVIew);
    }

    /**
     * 设置相应的属性
     *
     * @param attrs
     */
    private void initView(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.PersonalCenterItemView);
        if (ta != null) {
            // Attributes are read by position in the styleable array, so these indices must follow
            // its order; an absent string attribute yields null, which replaces the empty-string
            // default.
            body = ta.getString(2);
            num = ta.getString(4);
            liftImage = ta.getResourceId(1, R.drawable.close_icon);
            rightImage = ta.getResourceId(3, R.drawable.ic_triangle);
            isShowView = ta.getBoolean(0, true);
            ta.recycle();
        }

    }

    /**
     * Fields are copied into the child views on every measure pass. setBody, setNum and
     * setRightImage only show after the next measure; setLeftText and setRightText also update
     * the fields, so their text survives that pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ivLeft.setImageResource(liftImage);
        ivRight.setImageResource(rightImage);
        tvBody.setText(body);
        tvNum.setText(num);
        if (isShowView) {
            mView.setVisibility(VISIBLE);
        } else {
            mView.setVisibility(GONE);
        }

    }


    /**
     * Registers the handler on the whole row rather than on any one child.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        this.setOnClickListener(listener);
    }

    public void setIvLeft(ImageView ivLeft) {
        this.ivLeft = ivLeft;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public void setRightText(String text) {
        this.num = text;
        tvNum.setText(text);
    }

    public void setLeftText(String text){
        this.body = text;
        tvBody.setText(text);
    }


}
