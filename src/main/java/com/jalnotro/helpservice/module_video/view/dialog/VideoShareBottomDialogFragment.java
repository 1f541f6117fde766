/*
 * Builds a bottom share sheet with two horizontal rows of share targets, themed dark or light.
 * Callers take an instance from newInstance and chain setTopData, setBottomData, setShowBottom and
 * setBlack; initViews reads those fields when it builds the view. A row with no data falls back to
 * DataServer's default list. Tapping an item reports its name and position to the listener, if one
 * is set, and closes the sheet.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.VideoShareItemAdapter;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.List;

public class VideoShareBottomDialogFragment extends BaseSheetDialog<VideoShareBottomDialogFragment> {

    /**
     * Null means the matching DataServer default list is used.
     */
    private List<ShareBean> topData,bottomData;
    /**
     * Dark by default; the flag picks dim amount, background, alpha, back-icon tint and item text
     * color.
     */
    private boolean isBlack=true;
    /**
     * When false the bottom row is GONE, though its adapter still receives data.
     */
    private boolean isShowBottom=true;
    private onItemOnClickListener onItemOnClickListener;

    public  VideoShareBottomDialogFragment  setTopData(List<ShareBean> topData) {
        this.topData = topData;
        return this;
    }

    public  VideoShareBottomDialogFragment  setBottomData(List<ShareBean> bottomData) {
        this.bottomData = bottomData;
        return this;
    }

    public  VideoShareBottomDialogFragment  setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside the setter chain.
     */
    public void setOnItemOnClickListener(VideoShareBottomDialogFragment.onItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    @Override
    public void initViews(View view) {
        // Dark theme leaves the screen behind undimmed (0f); the light theme dims it by half
        // (0.5f).
        setDimAmount(isBlack ? 0f : 0.5f).setIsBehavior(false);
        ConstraintLayout mConstraintLayout = view.findViewById(R.id.mConstraintLayout);
        RecyclerView mTopRecyclerView = view.findViewById(R.id.mTopRecyclerView);
        RecyclerView mBottomRecyclerView = view.findViewById(R.id.mBottomRecyclerView);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivBack = view.findViewById(R.id.ivBack);

        ivBack.setOnClickListener(v -> dismiss());

        mConstraintLayout.setBackground(isBlack ? getContext().getResources().getDrawable(R.drawable.share_top_r10_black):getContext().getResources().getDrawable(R.drawable.share_top_r10_white));
        // Dark sheet is slightly see-through at 0.95 alpha; light is fully opaque.
        mConstraintLayout.setAlpha(isBlack ?0.95f:1);

        // Back icon is tinted to contrast with the background: white on dark, black on light.
        ivBack.setColorFilter(isBlack?Color.WHITE:Color.BLACK);

        // Each row gets its own adapter, so the two lists stay separate while sharing the theme.
        VideoShareItemAdapter mTopAdapter = new VideoShareItemAdapter(isBlack);
        VideoShareItemAdapter mBottomAdapter = new VideoShareItemAdapter(isBlack);
        mTopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mTopRecyclerView.setAdapter(mTopAdapter);

        mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mBottomRecyclerView.setAdapter(mBottomAdapter);
        mBottomRecyclerView.setVisibility(isShowBottom ?View.VISIBLE:View.GONE);

        // Only null falls back to the defaults; an empty list from the caller is kept and shows an
        // empty row.
        mTopAdapter.setNewData(topData == null ?DataServer.getShareTopData():topData);
        mBottomAdapter.setNewData(bottomData == null ?DataServer.getShareBottomData():bottomData);

        mTopAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A listener, if set, gets the tapped item's name and
            // position, then the sheet closes.
            if (onItemOnClickListener != null)
                onItemOnClickListener.onTopItem(mTopAdapter.getData().get(position).getName(),position);
            dismiss();
        });

        // Position counts within the bottom list alone, so top and bottom items can share a
        // position; onTopItem and onBottomItem tell them apart.
        mBottomAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (onItemOnClickListener != null)
                onItemOnClickListener.onBottomItem(mBottomAdapter.getData().get(position).getName(),position);
            dismiss();
        });
    }

    public VideoShareBottomDialogFragment setBlack(boolean black) {
        isBlack = black;
        return this;
    }

    /**
     * The argument Bundle stays empty; all settings travel through the setters into fields.
     */
    public static VideoShareBottomDialogFragment newInstance() {
        Bundle args = new Bundle();
        VideoShareBottomDialogFragment fragment = new VideoShareBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_share_layout;
    }

    /**
     * shareName is the tapped ShareBean's name, and position is its index within that row.
     */
    public interface onItemOnClickListener {
        void onTopItem(String shareName, int position);
        void onBottomItem(String shareName, int position);
    }
}
