/*
 * Stand-in for VerifyEditText (cirno-poi, com.github.cirno_poi.verifyedittextlibrary), which no
 * registry serves. A numeric EditText for a 4-digit code, drawn as four boxes with one digit in
 * each; when the fourth digit is typed the InputCompleteListener gets the code.
 */
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerifyEditText extends AppCompatEditText {

    private static final int LENGTH = 4;

    public interface InputCompleteListener {
        void onInputComplete(TextView view, String result);
    }

    private InputCompleteListener inputCompleteListener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        // The digits are drawn in the boxes; the EditText's own text stays invisible.
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        digitPaint.setColor(Color.rgb(0x22, 0x22, 0x22));
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setTextSize(getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && inputCompleteListener != null) {
                    inputCompleteListener.onInputComplete(VerifyEditText.this, s.toString());
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = (int) (48 * getResources().getDisplayMetrics().density);
        if (getMeasuredHeight() < min) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(min, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float gap = 12 * getResources().getDisplayMetrics().density;
        float box = Math.min(h - boxPaint.getStrokeWidth() * 2, (w - gap * (LENGTH - 1)) / LENGTH);
        float left = (w - box * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (h - box) / 2;
        CharSequence text = getText();
        int len = text == null ? 0 : text.length();
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        for (int i = 0; i < LENGTH; i++) {
            float l = left + i * (box + gap);
            boxPaint.setColor(i == len ? Color.rgb(0x4F, 0x5F, 0xFF) : Color.rgb(0xCC, 0xCC, 0xCC));
            canvas.drawRect(l, top, l + box, top + box, boxPaint);
            if (i < len) {
                canvas.drawText(String.valueOf(text.charAt(i)), l + box / 2,
                        top + box / 2 - (fm.ascent + fm.descent) / 2, digitPaint);
            }
        }
    }
}
