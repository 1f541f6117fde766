/*
 * Full-screen bottom sheet for choosing a video cover frame. It opens the video at filePath and
 * lays out one timestamp per thumbnail, spaced by an interval that depends on the duration.
 * SelectCoverAdapter turns those timestamps into thumbnails and reports a bitmap when one is
 * tapped. The tapped frame replaces the large preview and becomes the pending choice, and Complete
 * hands that choice to the listener. setFilePath and setBitmap must be called before the views are
 * built, because initViews reads them once.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.SelectCoverAdapter;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.LinkedList;
import java.util.List;

public class SelectCoverBottomDialog extends BaseSheetDialog<SelectCoverBottomDialog> {

    /**
     * The cover currently chosen: it starts as the bitmap given to setBitmap, is replaced on each
     * thumbnail tap, and is what Complete delivers.
     */
    private Bitmap mBitmap;
    private String filePath;

    /**
     * Holds frame timestamps in milliseconds rather than views, with one entry per thumbnail in
     * display order.
     */
    private List<Long> imageViews = new LinkedList<>();
    private PLMediaFile mMediaFile;
    private long mDurationMs;
    private long mShowFrameIntervalMs;


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectCoverBottomDialog setFilePath(String filePath) {
        this.filePath = filePath;
        return self();
    }

    public SelectCoverBottomDialog setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        return self();
    }

    @Override
    public void initViews(View view) {
        // The factor of 1 makes the sheet as tall as the whole screen.
        setHeight((int) (ScreenUtils.INSTANCE.getScreenHeight() * 1f));
        ImageView ivPic = view.findViewById(R.id.ivPic);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComplete = view.findViewById(R.id.tvComplete);

        tvCancel.setOnClickListener(v -> dismiss());

        tvComplete.setOnClickListener(v -> {
            // The listener is called without a null check, so it has to be set before the user can
            // tap Complete.
            onItemClickListener.onItem(mBitmap);
            dismiss();
        });

        mMediaFile = new PLMediaFile(filePath);
        mDurationMs = mMediaFile.getDurationMs();
        // A final local copy, so the detach callback releases exactly the media file opened here.
        final PLMediaFile mediaFile = mMediaFile;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener unregisters itself first so that a later detach of the same view
                // cannot release the file a second time.
                v.removeOnAttachStateChangeListener(this);
                mediaFile.release();
            }
        });

        SelectCoverAdapter mAdapter = new SelectCoverAdapter(mMediaFile);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        ivPic.setImageBitmap(mBitmap);

        // Videos of 10 s or longer get a frame every 3 s, shorter ones a frame every 1 s; for
        // example 25,000 ms gives 3,000 and 7,500 ms gives 1,000.
        mShowFrameIntervalMs = mDurationMs >= 10 * 1000 ? 3 * 1000 : 1 * 1000;
        // The count is rounded up so the tail of the video still gets a frame: 25,000 / 3,000 =
        // 8.33 gives 9 frames at 0 to 24,000 ms, and a duration of 0 gives no frames.
        int imageCount = (int) Math.ceil(mDurationMs / (float) mShowFrameIntervalMs);

        for (int i = 0; i < imageCount; i++) {
            imageViews.add(i * mShowFrameIntervalMs);
        }

        mAdapter.setNewData(imageViews);

        // A tap only previews the frame and stores it; nothing is reported until Complete.
        mAdapter.setOnItemClickListener(bitmap -> {
            ivPic.setImageBitmap(bitmap);
            mBitmap = bitmap;
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_select_cover_layout;
    }


    public interface OnItemClickListener {
        void onItem(Bitmap bitmap);
    }

}
