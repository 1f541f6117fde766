/*
 * A dialog fragment whose subclass supplies a layout id and binds its views after inflation.
 * Window size, dim amount and touch-outside cancelling are kept in fields, and applyWindow pushes
 * them to the dialog window in onStart and again from each setter. Setters return the subclass
 * type through self(), so calls can be chained. A setter called before the dialog exists only
 * stores its value, which onStart then applies.
 */
package com.teltarel.yyxarch.utils.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog fragment showing the layout initLayoutId(); size, dimming and touch-outside
 * cancelling are set through chained setters before or while it shows.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends DialogFragment {

    /**
     * Window size is in pixels or a LayoutParams constant, and stays WRAP_CONTENT until a setter
     * changes it.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float dimAmount = 0.5f;
    private boolean cancelOnTouchOutside = true;

    public abstract int initLayoutId();

    public abstract void initViews(View view);

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature has to be requested before the dialog's content is set, so it is
            // done while the view is being created.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(initLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Shows the dialog, tagged with its class name.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, so values that setters stored before show take
        // effect here.
        applyWindow();
    }

    private void applyWindow() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        // A transparent window background leaves the layout's own background as the visible shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        // Without the dim-behind flag, dimAmount would have no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public T setWidth(int width) {
        this.width = width;
        applyWindow();
        // self() returns this cast to T, so a chain of calls on a subclass keeps the subclass
        // type.
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        applyWindow();
        return self();
    }

    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        applyWindow();
        return self();
    }

    public T setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        applyWindow();
        return self();
    }
}
