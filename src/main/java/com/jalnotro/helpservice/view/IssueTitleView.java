/*
 * Builds a title bar from an inflated layout: a clickable left text, a clickable right text and a
 * title between them. Texts and colors live in fields; the two-argument constructor fills them
 * from XML, and onMeasure copies all three texts and colors onto the views on every measure pass.
 * Each text setter updates both the field and the view, so the next measure keeps the new value.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

public class IssueTitleView extends ConstraintLayout {

    /**
     * Defaults used by the one- and three-argument constructors; the two-argument constructor
     * replaces them with getString, which is null for a missing attribute.
     */
    private String leftText="取消";
    private String rightText="发布";
    private String titleText="标题";
    private Context mContext;
    /**
     * These stay 0, fully transparent, unless the two-argument constructor reads them.
     */
    private int leftTextColor;
    private int rightTextColor;
    private int titleTextColor;

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;

    public IssueTitleView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public IssueTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init runs first so the child views exist; the values read below reach them only at the
        // next onMeasure.
        init();
        TypedArray a = mContext.obtainStyledAttributes(attrs,
                R.styleable.IssueTitleView);
        if (a != null) {
            leftText = a.getString(R.styleable.IssueTitleView_leftText);
            rightText = a.getString(R.styleable.IssueTitleView_rightText);

            titleText = a.getString(R.styleable.IssueTitleView_titleText);
            // A missing color attribute falls back to the named color resource.
            leftTextColor = a.getColor(R.styleable.IssueTitleView_leftTextColor, getResources().getColor(R.color.color_5C5D5F));
            rightTextColor = a.getColor(R.styleable.IssueTitleView_rightTextColor, getResources().getColor(R.color.color_1892FA));
            titleTextColor = a.getColor(R.styleable.IssueTitleView_titleTextColor, getResources().getColor(R.color.color_5C5D5F));

            a.recycle();
        }
    }

    public IssueTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // This constructor reads no attributes, so the default texts and zero colors apply.
        init();
    }

    private void init(){
        LayoutInflater.from(mContext).inflate(R.layout.include_issue_title , this);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        tvTitle = findViewById(R.id.tvTitle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pushing the fields after measuring keeps the views in step with the latest setter or XML
        // values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvTitle.setText(titleText);
        tvLeft.setTextColor(leftTextColor);
        tvRight.setTextColor(rightTextColor);
        tvTitle.setTextColor(titleTextColor);
    }

    public void setLeftClickListener(View.OnClickListener listener){
        // The listener sits on the left TextView itself, so only taps on that text trigger it.
        tvLeft.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener){
        tvRight.setOnClickListener(listener);
    }

    public void setLeftText(String text){
        // Stored in the field too, otherwise onMeasure would restore the earlier text.
        leftText = text;
        tvLeft.setText(text);
    }

    public void setRightText(String text){
        rightText = text;
        tvRight.setText(text);
    }

    public void setTitleText(String text){
        titleText = text;
        tvTitle.setText(text);
    }
}
