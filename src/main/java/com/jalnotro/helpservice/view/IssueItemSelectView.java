/*
 * Inflates a row with a left label, a right value text and a clickable item area into this
 * ConstraintLayout, and keeps text, hint and color fields for them. Each constructor inflates
 * through init first so the TextViews exist; initVIew then fills the fields from XML. onMeasure
 * pushes the left text, the right hint and all three colors onto the views on every measure pass,
 * while the right value text goes straight to its view and getRightText reads it back from there.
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

public class IssueItemSelectView extends ConstraintLayout {
    /**
     * Placeholder defaults; the attribute constructors overwrite them with getString, which yields
     * null when the attribute is absent.
     */
    private String leftText="666";
    private String rightText="777";
    private String rightHintText="888";
    /**
     * With the one-argument constructor these stay 0, which as an ARGB color is fully transparent.
     */
    private int leftTextColor;
    private int rightTextColor;
    private int rightHintTextColor;
    private Context mContext;

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvItem;

    public IssueItemSelectView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public IssueItemSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        // init must come first because initVIew writes to tvRight.
        initVIew(attrs);
    }

    public IssueItemSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        initVIew(attrs);
    }

    private void initVIew(AttributeSet attr) {
        TypedArray a = mContext.obtainStyledAttributes(attr,
                R.styleable.IssueItemSelectView);
        if (a != null) {
            leftText = a.getString(R.styleable.IssueItemSelectView_leftText);
            rightText = a.getString(R.styleable.IssueItemSelectView_rightText);
            // The right text is applied at once rather than in onMeasure, since no field feeds it
            // there.
            tvRight.setText(rightText);

            rightHintText = a.getString(R.styleable.IssueItemSelectView_rightHintText);
            // When the attribute is missing, the color falls back to the named color resource.
            leftTextColor = a.getColor(R.styleable.IssueItemSelectView_leftTextColor, getResources().getColor(R.color.color_8E9091));
            rightTextColor = a.getColor(R.styleable.IssueItemSelectView_rightTextColor, getResources().getColor(R.color.color_5C5D5F));
            rightHintTextColor = a.getColor(R.styleable.IssueItemSelectView_rightHintTextColor, getResources().getColor(R.color.color_ADADAD));

            a.recycle();
        }
    }

    private void init(){
        // Inflating with this as the root attaches the layout's views as children of this view.
        LayoutInflater.from(mContext).inflate(R.layout.include_issue_select_item , this);
        tvLeft = findViewById(R.id.tvSelectLeftText);
        tvRight = findViewById(R.id.tvSelectRight);
        tvItem = findViewById(R.id.tvItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reapplied on every measure pass, so the values from the fields are what the views show.
        tvLeft.setText(leftText);
        tvRight.setHint(rightHintText);
        tvLeft.setTextColor(leftTextColor);
        tvRight.setTextColor(rightTextColor);
        tvRight.setHintTextColor(rightHintTextColor);
    }

    public void setItemClickListener(View.OnClickListener listener){
        tvItem.setOnClickListener(listener);
    }

    public String getRightText(){
        // Reads the view, so it returns what setRightText or the XML put there.
        return tvRight.getText().toString() ;
    }

    public void setLeftText(String text){
        // Kept in the field as well, so the next onMeasure does not bring back the old text.
        leftText = text;
        tvLeft.setText(text);
    }

    public void setRightText(String text){
        // Only the view changes; onMeasure never rewrites the right text, so the value stays.
        tvRight.setText(text);
    }

    public void setRightHint(String hint){
        rightHintText = hint;
        tvRight.setHint(hint);
    }

    public void setRightHintColor(int color){
        rightHintTextColor = color;
        tvRight.setHintTextColor(color);
    }

}
