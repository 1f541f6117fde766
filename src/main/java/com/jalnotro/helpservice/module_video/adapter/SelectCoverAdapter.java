/*
 * Lists candidate cover frames of a video. Each item is a frame time, and an AsyncTask decodes
 * that frame off the main thread from the shared PLMediaFile and shows it in the row's image. A
 * view tag links each image view to its latest task, so a rebind can cancel the older one. Tapping
 * a frame hands the bitmap it is currently showing to the listener from setOnItemClickListener,
 * which must be set before the first tap.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.jalnotro.helpservice.R;

import java.lang.ref.WeakReference;

public class SelectCoverAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private PLMediaFile mMediaFile;

    public SelectCoverAdapter(PLMediaFile file) {
        super(R.layout.item_select_cover_layout);
        mMediaFile = file;
    }

    @Override
    protected void convert(BaseViewHolder helper, Long item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        // A new decode task starts on every bind, including rebinds of recycled rows; the task
        // previously started for this view is cancelled so it cannot overwrite the new frame.
        Object previousTask = ivPic.getTag(R.id.ivPic);
        if (previousTask instanceof ImageViewTask) {
            ((ImageViewTask) previousTask).cancel(false);
        }
        ImageViewTask imageViewTask = new ImageViewTask(ivPic, item, mMediaFile);
        ivPic.setTag(R.id.ivPic, imageViewTask);
        imageViewTask.execute();
        // The bitmap is read when the tap happens, so the listener gets whichever frame the view
        // shows at that moment.
        ivPic.setOnClickListener(v -> {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ivPic.getDrawable();
            Bitmap bm = bitmapDrawable.getBitmap();
            onItemClickListener.onItem(bm);
        });
    }

    /**
     * Holds the image view only weakly, so a pending decode does not keep a discarded view alive.
     */
    private class ImageViewTask extends AsyncTask<Void, Void, PLVideoFrame> {

        private WeakReference<ImageView> mImageViewWeakReference;

        private long mFrameTime;
        private PLMediaFile mMediaFile;

        ImageViewTask(ImageView imageView, long frameTime, PLMediaFile mediaFile) {
            mImageViewWeakReference = new WeakReference<>(imageView);
            this.mFrameTime = frameTime;
            this.mMediaFile = mediaFile;
        }

        @Override
        protected PLVideoFrame doInBackground(Void... voids) {
            // Runs on a background thread. A task cancelled before it finishes does not reach
            // onPostExecute.
            return mMediaFile.getVideoFrameByTime(mFrameTime, false);
        }

        @Override
        protected void onPostExecute(PLVideoFrame plVideoFrame) {
            super.onPostExecute(plVideoFrame);
            ImageView imageView = mImageViewWeakReference.get();
            // The view has been garbage collected, so there is nothing left to draw into.
            if (imageView == null) {
                return;
            }
            // A null frame leaves the previous image in place. Otherwise the view is turned by the
            // rotation the frame reports.
            if (plVideoFrame != null) {
                int orientation = plVideoFrame.getRotation();
                Bitmap bitmap = plVideoFrame.toBitmap();
                imageView.setImageBitmap(bitmap);
                imageView.setRotation(orientation);
            }
        }
    }

    /**
     * Receives the bitmap of a tapped cover frame.
     */
    public interface OnItemClickListener {
        void onItem(Bitmap bitmap);
    }
}
