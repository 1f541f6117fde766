package com.jalnotro.helpservice.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.bean.message.ListDialogBean;

import java.util.List;

/**
 * Shows a view as a dialog: centred, along the bottom or along the right edge of the screen, or a
 * list of actions along the bottom. Each dialog is shown at once and returned.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * view in a dialog in the middle of the screen.
     */
    public static AlertDialog showDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(detach(view));
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * view in a dialog along the bottom of the screen, as wide as the screen.
     */
    public static AlertDialog showButtomDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(detach(view));
        dialog.show();
        place(dialog.getWindow(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * view in a borderless dialog along the bottom of the screen, as wide as the screen.
     */
    public static AlertDialog showBottomDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(detach(view), 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        place(dialog.getWindow(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * view in a borderless dialog along the right edge, as tall as the screen and 3/4 of its
     * width.
     */
    public static AlertDialog showRightDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(detach(view), 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        int width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        place(dialog.getWindow(), Gravity.END, width, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * The titles of list as rows of a dialog along the bottom, each in its colour; a tap on a
     * row reports it to listener with the row's position (the dialog stays until the caller
     * dismisses it).
     */
    public static AlertDialog showListDialog(Activity activity, List<ListDialogBean> list,
                                             BaseQuickAdapter.OnItemClickListener listener) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setBackgroundColor(Color.WHITE);
        ListAdapter adapter = new ListAdapter(list);
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
        return showButtomDialog(activity, recyclerView);
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private static void place(Window window, int gravity, int width, int height) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    /**
     * One centred text row per action; a row marked with a line gets a grey gap above it.
     */
    private static class ListAdapter extends BaseQuickAdapter<ListDialogBean, BaseViewHolder> {

        ListAdapter(List<ListDialogBean> data) {
            super(0, data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (50 * density)));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setBackgroundColor(Color.WHITE);
            return new BaseViewHolder(row);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListDialogBean item) {
            TextView row = (TextView) helper.itemView;
            row.setText(item.getTitle());
            row.setTextColor(item.getTextColor());
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) row.getLayoutParams();
            lp.topMargin = item.isShowLine() ? (int) (8 * row.getResources().getDisplayMetrics().density) : 0;
            row.setLayoutParams(lp);
        }
    }
}
