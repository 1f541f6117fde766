/*
 * Shows a title-less, transparent-background dialog that displays an applicant's avatar, nickname
 * and message. It reports an agree or refuse tap to a caller-supplied listener. Callers fill it
 * with setData and install a listener. The dialog never dismisses itself, and a tap outside does
 * not close it.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;

public class BindApplyDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private ImageView ivHead;
    private TextView tvNickName;
    private TextView tvContent;
    private TextView tvRefuse;
    private LinearLayout layoutAgree;

    public BindApplyDialog(@NonNull Context context) {
        super(context);
        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 自定义对话框
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_aizhilv_bindapply, null);
        setContentView(view);

        initView(view);
        // Blocks closing by tapping outside only; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);   // 外部点击无效
    }

    private void initView(View view) {
        ivHead = view.findViewById(R.id.iv_dialog_aizhilv_bindapply_head);
        tvNickName = view.findViewById(R.id.tv_dialog_aizhilv_bindapply_nickname);
        tvContent = view.findViewById(R.id.tv_dialog_aizhilv_bindapply_content);
        tvRefuse = view.findViewById(R.id.tv_dialog_aizhilv_bindapply_refuse);
        layoutAgree = view.findViewById(R.id.ll_dialog_aizhilv_bindapply_agree);

        tvRefuse.setOnClickListener(this);
        layoutAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_dialog_aizhilv_bindapply_agree:
                // Without a listener the taps do nothing, and the dialog stays open in every case.
                if (onClickListener != null) {
                    onClickListener.onAgree();
                }
                break;
            case R.id.tv_dialog_aizhilv_bindapply_refuse:
                if (onClickListener != null) {
                    onClickListener.onRefuse();
                }
                break;
        }
    }

    /**
     * This is the dialog's own listener type, not View.OnClickListener.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(String imageUrl, String nickname, @Nullable String content) {
        // Glide loads the image asynchronously, bound to the context given to the constructor.
        Glide.with(context).load(imageUrl).into(ivHead);
        tvNickName.setText(nickname);
        // A null content leaves the layout's default text in place.
        if (content != null) {
            tvContent.setText(content);
        }
    }

    public interface OnClickListener {
        void onAgree();

        void onRefuse();
    }
}
