/*
 * Draws a rounded box split into six cells with one filled dot per entered character. onDraw never
 * calls the EditText's own drawing, so the digits themselves never show. onTextChanged reports
 * length changes to the length listener and, once six characters are in, passes the full text to
 * the password listener, then invalidates so the dots are repainted. The length filter keeps the
 * text at no more than six characters.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Six-digit payment password box. The digits are drawn as dots in six cells instead of text.
 * Every change of length is reported to the length listener (with whether all six are in), and
 * the sixth digit hands the password to the password listener's inputFinished.
 */
public class PayPsdInputView extends AppCompatEditText {
    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private onPasswordListener passwordListener;
    private onPasswordLengthListener lengthListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        // Without a background the platform's edit-text underline is gone, so only the drawn box
        // remains.
        setBackgroundDrawable(null);
        setCursorVisible(false);
        // No long press, so no selection or paste menu appears on the box.
        setLongClickable(false);
        // Brings up a numeric keyboard with the password variation.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
    }

    public void setComparePassword(onPasswordListener listener) {
        this.passwordListener = listener;
    }

    public void setPasswordLengthChanged(onPasswordLengthListener listener) {
        this.lengthListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A change that keeps the length, such as replacing one digit with another, reports
        // nothing and does not redraw.
        if (lengthBefore == lengthAfter) {
            return;
        }
        int length = text == null ? 0 : text.length();
        if (lengthListener != null) {
            lengthListener.passwordChanged(length == MAX_COUNT);
        }
        // Fires each time the length reaches six, so deleting one digit and typing it again calls
        // inputFinished a second time.
        if (length == MAX_COUNT && passwordListener != null) {
            passwordListener.inputFinished(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        // Half a stroke is kept free on each side so the border line falls inside the view.
        // Example: 600 px wide with a 3 px stroke gives 597 px, so each cell is 99.5 px.
        float width = getWidth() - stroke;
        float height = getHeight() - stroke;
        float cell = width / MAX_COUNT;
        rect.set(stroke / 2, stroke / 2, stroke / 2 + width, stroke / 2 + height);
        canvas.drawRoundRect(rect, stroke * 4, stroke * 4, borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            // Five dividers separate the six cells.
            float x = stroke / 2 + cell * i;
            canvas.drawLine(x, rect.top, x, rect.bottom, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // The dot radius is one eighth of the smaller of cell width and box height, e.g. min(99.5,
        // 97) / 8 ≈ 12.1 px for a 100 px tall view.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length; i++) {
            // Dot i is centred horizontally in cell i and vertically in the view.
            canvas.drawCircle(stroke / 2 + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface onPasswordListener {
        /** The input differs from the password it is compared with. */
        void onDifference(String oldPsd, String newPsd);

        /** The input equals the password it is compared with. */
        void onEqual(String psd);

        /** All six digits are in. */
        void inputFinished(String psd);
    }

    public interface onPasswordLengthListener {
        void passwordChanged(boolean isFull);
    }
}
