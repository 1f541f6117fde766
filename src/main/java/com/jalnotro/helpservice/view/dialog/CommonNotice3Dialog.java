/*
 * Notice dialog with a title and plain-text content, sized to 70% of screen width, and no buttons.
 * Setters store fields and return self() for chaining, and initViews applies them once when the
 * views are built. With no button of its own, closing is left to outside-touch cancel (on by
 * default) or to a caller calling dismiss.
 */
package com.jalnotro.helpservice.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

public class CommonNotice3Dialog extends BaseDialog<CommonNotice3Dialog> {
    private String mContext;
    private String mTitle;

    /**
     * Must be an R.color id, because initViews resolves it with getResources().getColor.
     */
    private int mContextColor = R.color.black_222222;
    private boolean isCancelOnTouchOut = true;
    private boolean isShowTitle = true;
    private int mContextGravity = Gravity.CENTER;
    private float contextAdd = 0f;
    private float contextMult = 1.0f;

    public CommonNotice3Dialog setCancelOnTouchOut(boolean cancelOnTouchOut) {
        isCancelOnTouchOut = cancelOnTouchOut;
        return self();
    }

    public CommonNotice3Dialog setContext(String context) {
        mContext = context;
        return self();
    }

    public CommonNotice3Dialog setContextColor(int contextColor) {
        mContextColor = contextColor;
        return self();
    }

    public CommonNotice3Dialog setTitleVisible(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return self();
    }

    public CommonNotice3Dialog setTitle(String title) {
        mTitle = title;
        return self();
    }

    public CommonNotice3Dialog setContextGravity(int contextGravity) {
        mContextGravity = contextGravity;
        return self();
    }


    public CommonNotice3Dialog setContextLineSpacing(float contextAdd, float contextMult) {
        this.contextAdd = contextAdd;
        this.contextMult = contextMult;
        return self();
    }

    @Override
    public void initViews(View view) {
        // Width is fixed at 0.7 of screen width and truncated to whole pixels. For example, 1440 ×
        // 0.7 gives 1008.
        setCancelOnTouchOutside(isCancelOnTouchOut).setWidth((int) (ScreenUtils.INSTANCE.getScreenWidth() * .7f));

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContext = view.findViewById(R.id.tvContext);
        tvTitle.setText(mTitle);
        // Content is set as plain text, unlike CommonNotice2Dialog, so HTML tags appear literally.
        tvContext.setText(mContext);
        tvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tvContext.setTextColor(getResources().getColor(mContextColor));
        tvContext.setGravity(mContextGravity);

        // The default of 0 extra pixels with a 1.0 multiplier keeps normal spacing.
        tvContext.setLineSpacing(contextAdd, contextMult);
    }

    /**
     * Returns a new instance with an empty argument Bundle. Configure it through the setters
     * before showing it.
     */
    public static CommonNotice3Dialog newInstance() {
        Bundle bundle = new Bundle();
        CommonNotice3Dialog fragment = new CommonNotice3Dialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_common_notice3;
    }


    public interface OnItemClickListener {
        void onItem(boolean isOption);
    }
}
