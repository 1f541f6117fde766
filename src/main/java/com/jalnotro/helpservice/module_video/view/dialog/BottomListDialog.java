/*
 * Bottom sheet that lists strings in a vertical RecyclerView with dividers. Tapping a row passes
 * its position to OnItemClickListener and closes the sheet; the cancel view closes it without a
 * callback. setData must be called before the views are built, because initViews hands mData to
 * the adapter only once.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.DialogItemAdapter;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description : 选择 Dialog
 */
public class BottomListDialog extends BaseSheetDialog<BottomListDialog> {

    /**
     * Starts as an empty list, so a dialog shown without setData displays no rows.
     */
    private List<String> mData = new LinkedList<>();

    private RecyclerView mRecyclerView;
    private DialogItemAdapter mAdapter;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list reference and returns self() so the call can chain with the base
     * sheet's setters.
     */
    public BottomListDialog setData(List<String> imgData) {
        this.mData = imgData;
        return self();
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_bottom_list_layout;
    }

    @Override
    public void initViews(View view) {
        // Dims what lies behind the sheet to half.
        setDimAmount(0.5f).setIsBehavior(false);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        this.mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mAdapter = new DialogItemAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        // Vertical divider in the color from the color resource, drawn between rows.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(
                LinearLayoutManager.VERTICAL, 0, 0, getResources().getColor(R.color.color_05000000)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mData);

        // Position is the adapter index, which is also the index into mData. The listener is
        // called before dismiss, so it runs while the sheet is still up.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemClickListener.onItem(position);
            dismiss();
        });

        // Cancel closes the sheet without calling the item listener.
        tvCancel.setOnClickListener(view12 -> dismiss());
    }

    public static BottomListDialog newInstance() {
        Bundle bundle = new Bundle();
        BottomListDialog fragment = new BottomListDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }
}
