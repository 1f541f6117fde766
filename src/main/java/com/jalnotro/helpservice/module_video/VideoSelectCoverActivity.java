/*
 * Lets the user pick a cover frame for the video at "filePath". The starting cover is the JPEG
 * bytes passed as "bitmap". A horizontal list shows thumbnail timestamps 1 s apart for clips under
 * 10 s and 3 s apart for longer ones, and its adapter reads the frames from the shared
 * PLMediaFile. Each tapped frame replaces the large preview and mBitmap. Complete sends mBitmap
 * back as JPEG with result code 546; cancel closes without setting a result.
 */
package com.jalnotro.helpservice.module_video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.SelectCoverAdapter;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;

public class VideoSelectCoverActivity extends AppCompatActivity  {
    private String filePath;
    private Bitmap mBitmap;
    private ImageView ivPic;
    private TextView tvCancel,tvComplete;
    private RecyclerView mRecyclerView;
    private long mShowFrameIntervalMs;
    private long mDurationMs;
    private PLMediaFile mMediaFile;
    private android.content.Intent mIntent;

    /**
     * Timestamps in ms, one per thumbnail, passed to the adapter as its data.
     */
    private List<Long> imageViews = new LinkedList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // Window features are requested before super.onCreate and setContentView, which Android
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select_cover);
        mIntent = new Intent();
        // The cover starts as the caller's image, so completing without a tap returns that image,
        // re-encoded.
        byte[] compressData = getIntent().getByteArrayExtra("bitmap");
        mBitmap = BitmapFactory.decodeByteArray(compressData,0,compressData.length);
        filePath = getIntent().getStringExtra("filePath");
        ivPic = findViewById(R.id.ivPic);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvCancel = findViewById(R.id.tvCancel);
        tvComplete = findViewById(R.id.tvComplete);

        tvCancel.setOnClickListener(view -> VideoSelectCoverActivity.this.finish());
        tvComplete.setOnClickListener(view -> {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 100, even when the bitmap is the one that came in.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmaps = baos.toByteArray();
            mIntent.putExtra("bitmap", bitmaps);
            // The caller must check for result code 546 to read the "bitmap" extra.
            VideoSelectCoverActivity.this.setResult(546,mIntent);
            VideoSelectCoverActivity.this.finish();
        });

        // The adapter reads frames from this same object, so it must stay open while the list is
        // shown; it is released in onDestroy.
        mMediaFile = new PLMediaFile(filePath);
        mDurationMs = mMediaFile.getDurationMs();
        SelectCoverAdapter adapter = new SelectCoverAdapter(mMediaFile);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        ivPic.setImageBitmap(mBitmap);

        // Worked example: 25000 ms gives an interval of 3000 and ceil(8.33) = 9 entries, at 0,
        // 3000 … 24000. 7000 ms gives an interval of 1000 and 7 entries. A duration of 0 gives no
        // entries.
        mShowFrameIntervalMs = mDurationMs >=10000 ? 3000:1000;
        int imageViews_length = (int) Math.ceil((float) mDurationMs / mShowFrameIntervalMs);
        for (int i = 0; i < imageViews_length; i++) {
            imageViews.add(i * mShowFrameIntervalMs);
        }
        adapter.setNewData(imageViews);
        // mBitmap is updated as well as the preview, so Complete returns the frame tapped last.
        adapter.setOnItemClickListener(bitmap -> {
            ivPic.setImageBitmap(bitmap);
            mBitmap = bitmap;
        });
    }

    @Override
    protected void onDestroy() {
        // The media file is released and nulled so that it is not used again after the screen is
        // gone.
        super.onDestroy();
        if (mMediaFile != null) {
            mMediaFile.release();
            mMediaFile = null;
        }
    }
}
