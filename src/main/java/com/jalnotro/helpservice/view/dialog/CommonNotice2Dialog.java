/*
 * Single-button notice dialog whose text, colors, title visibility, content gravity, line spacing
 * and width are set through chained setters before it is shown. Each setter only stores a field
 * and returns self(). initViews reads all the fields in one pass, so setter calls made after the
 * views are built are not displayed. The content is parsed as HTML. Tapping the confirm button
 * closes the dialog and then reports true to an optional listener.
 */
package com.jalnotro.helpservice.view.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

public class CommonNotice2Dialog extends BaseDialog<CommonNotice2Dialog> {
    /**
     * Message body text, not an Android Context. It is passed to Html.fromHtml, so markup such as
     * bold tags or line breaks renders as styling.
     */
    private String mContext;
    private String mComplete = "确定";
    private String mTitle;

    /**
     * Color fields hold R.color resource ids, not color values. initViews resolves them with
     * getResources().getColor, so callers must pass an id.
     */
    private

    int mContextColor = R.color.black_222222;
    private int mCancelColor = R.color.black_222222;
    private int mCompleteColor = R.color.black_222222;
    private boolean isCancelOnTouchOut = true;
    /**
     * The title is hidden by default here, so setTitleVisible(true) is needed for mTitle to
     * appear.
     */
    private boolean isShowTitle = false;
    private int mContextGravity = Gravity.CENTER;
    /**
     * Extra spacing in pixels and a spacing multiplier for the content, in the form
     * TextView.setLineSpacing takes them. The defaults of 0 and 1.0 leave spacing unchanged.
     */
    private float contextAdd = 0f;
    private float contextMult = 1.0f;

    public CommonNotice2Dialog setCancelOnTouchOut(boolean cancelOnTouchOut) {
        isCancelOnTouchOut = cancelOnTouchOut;
        return self();
    }

    public CommonNotice2Dialog setContext(String context) {
        mContext = context;
        return self();
    }

    public CommonNotice2Dialog setComplete(String complete) {
        mComplete = complete;
        return self();
    }

    public CommonNotice2Dialog setContextColor(int contextColor) {
        mContextColor = contextColor;
        return self();
    }

    public CommonNotice2Dialog setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return self();
    }

    public CommonNotice2Dialog setCompleteColor(int completeColor) {
        mCompleteColor = completeColor;
        return self();
    }

    public CommonNotice2Dialog setTitleVisible(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return self();
    }

    public CommonNotice2Dialog setTitle(String title) {
        mTitle = title;
        return self();
    }

    public CommonNotice2Dialog setContextGravity(int contextGravity) {
        mContextGravity = contextGravity;
        return self();
    }

    private CommonNotice2Dialog.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CommonNotice2Dialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommonNotice2Dialog setContextLineSpacing(float contextAdd, float contextMult) {
        this.contextAdd = contextAdd;
        this.contextMult = contextMult;
        return self();
    }

    /**
     * Dialog width as a fraction of screen width. The default 0.7 on a 1080-pixel-wide screen
     * gives 756 pixels.
     */
    private float width = .7f;

    public CommonNotice2Dialog setWidth(float width) {
        this.width = width;
        return self();
    }

    @Override
    public void initViews(View view) {
        // The width fraction is multiplied by the screen width and cast to int, which drops any
        // fraction of a pixel before the value is applied as the dialog width.
        setCancelOnTouchOutside(isCancelOnTouchOut).setWidth((int) (ScreenUtils.INSTANCE.getScreenWidth() * width));

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvComplete = view.findViewById(R.id.tvComplete);

        tvTitle.setText(mTitle);
        tvContext.setText(Html.fromHtml(mContext));
        tvComplete.setText(mComplete);

        tvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tvContext.setTextColor(getResources().getColor(mContextColor));
        tvComplete.setTextColor(getResources().getColor(mCompleteColor));
        tvContext.setGravity(mContextGravity);

        // dismiss runs before the callback, so the dialog is already closing when the listener
        // runs. Without a listener, the tap only dismisses.
        tvComplete.setOnClickListener(view1 -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItem(true);
            }
        });

        // Line spacing is applied last and only to the content view. The title keeps its layout
        // spacing.
        tvContext.setLineSpacing(contextAdd, contextMult);
    }

    /**
     * Factory that attaches an empty argument Bundle. Callers configure the returned instance
     * through the setters before showing it.
     */
    public static CommonNotice2Dialog newInstance() {
        Bundle bundle = new Bundle();
        CommonNotice2Dialog fragment = new CommonNotice2Dialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_common_notice2;
    }


    /**
     * isOption is true for the confirm button, the only button this dialog wires.
     */
    public interface OnItemClickListener {
        void onItem(boolean isOption);
    }
}
