package com.teltarel.yyxarch.utils.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom sheet dialog fragment showing the layout initLayoutId(). With the behavior on, the sheet
 * opens expanded and can be dragged down to close; with it off, it stays put. Height, width,
 * top offset, dimming and keyboard handling are set through chained setters.
 */
public abstract class BaseSheetDialog<T extends BaseSheetDialog<T>> extends BottomSheetDialogFragment {

    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float defaultHeight;
    private int topOffset;
    private float dimAmount = 0.5f;
    private boolean isBehavior = true;
    private boolean keyboardEnable = true;
    private int softInputMode = -1;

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
        // The layout sits in a ConstraintLayout, so that a sheet that sets ConstraintLayout params on
        // its root (width 0 between the parent's sides) gets the sheet's width.
        ConstraintLayout parent = new ConstraintLayout(inflater.getContext());
        inflater.inflate(initLayoutId(), parent, true);
        return parent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(((ViewGroup) view).getChildAt(0));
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
        applyWindow();
    }

    private void applyWindow() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        if (softInputMode >= 0) {
            window.setSoftInputMode(softInputMode);
        } else if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int sheetHeight = height;
        if (topOffset > 0) {
            sheetHeight = screenHeight - topOffset;
        } else if (defaultHeight > 0) {
            sheetHeight = (int) (screenHeight * defaultHeight);
        }
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        lp.height = sheetHeight;
        sheet.setLayoutParams(lp);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(sheetHeight > 0 ? sheetHeight : screenHeight);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(isBehavior);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAllowingStateLoss();
                } else if (!isBehavior && newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public T setWidth(int width) {
        this.width = width;
        applyWindow();
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        applyWindow();
        return self();
    }

    /**
     * Height as a fraction of the screen height.
     */
    public T setDefaultHeight(float fraction) {
        this.defaultHeight = fraction;
        applyWindow();
        return self();
    }

    /**
     * Space left free above the sheet, in pixels; the sheet takes the rest of the screen.
     */
    public T setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        applyWindow();
        return self();
    }

    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        applyWindow();
        return self();
    }

    /**
     * Whether the sheet can be dragged down to close.
     */
    public T setIsBehavior(boolean isBehavior) {
        this.isBehavior = isBehavior;
        applyWindow();
        return self();
    }

    /**
     * Whether the window resizes above the soft keyboard.
     */
    public T setKeyboardEnable(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        applyWindow();
        return self();
    }

    /**
     * A WindowManager.LayoutParams SOFT_INPUT_* combination for the window.
     */
    public T setSoftInputMode(int softInputMode) {
        this.softInputMode = softInputMode;
        applyWindow();
        return self();
    }
}
