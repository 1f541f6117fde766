/*
 * A bottom sheet that lists the paths of the device's pictures or videos in a four-column grid and
 * lets the user tick up to maxCount of them. initViews queries the media store, fills paths and
 * resets picked. The adapter reads both lists, and each cell's click adds or removes its path in
 * picked. The confirm button turns picked into LocalMedia objects, closes the sheet and hands them
 * to the listener. setType and setMaxCount must be called before the views are built, since
 * initViews and the click handler read them.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.teltarel.xcode.entity.LocalMedia;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures (type 0) or a video (type 1) from the device's media, newest first, at most
 * maxCount; "确定" hands the picked ones to the listener in the order they were picked.
 */
public class MediaSelectDialog extends BaseSheetDialog<MediaSelectDialog> {

    /**
     * 0 selects pictures; any other value is treated as videos by the title, the query and the
     * limit message.
     */
    private int type;
    private int maxCount = 1;
    private OnItemClickListener onItemClickListener;
    /**
     * File paths shown in the grid, one per cell, in query order.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Paths ticked, in the order they were ticked; a path's index plus one is the number shown on
     * its cell.
     */
    private final List<String> picked = new ArrayList<>();

    /** 0: pictures, 1: videos. */
    public void setType(int type) {
        this.type = type;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.video_dialog_media_select;
    }

    @Override
    public void initViews(View view) {
        // The sheet takes 70% of the screen height.
        setHeight((int) (ScreenUtils.INSTANCE.getScreenHeight() * 0.7f));
        TextView tvTitle = view.findViewById(R.id.tvMediaTitle);
        TextView tvConfirm = view.findViewById(R.id.tvMediaConfirm);
        TextView tvEmpty = view.findViewById(R.id.tvMediaEmpty);
        RecyclerView rv = view.findViewById(R.id.rvMedia);
        tvTitle.setText(type == 0 ? "选择图片" : "选择视频");

        // Cleared first so that if initViews runs again on this dialog, earlier results and picks
        // are dropped.
        paths.clear();
        picked.clear();
        paths.addAll(queryMedia());
        tvEmpty.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);

        // Four columns, matching the width / 4 cell size used in onCreateViewHolder.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MediaAdapter adapter = new MediaAdapter();
        rv.setAdapter(adapter);

        // An empty pick still reaches the listener, as an empty list; the sheet is dismissed
        // before the listener runs.
        tvConfirm.setOnClickListener(v -> {
            List<LocalMedia> medias = new ArrayList<>();
            for (String path : picked) {
                medias.add(new LocalMedia(path));
            }
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemData(medias);
            }
        });
    }

    /** Paths of the device's pictures or videos that exist, newest first (none without access). */
    private List<String> queryMedia() {
        List<String> list = new ArrayList<>();
        Uri uri = type == 0 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The DATA column holds the file path, which is what the grid loads and the listener
        // receives.
        String data = MediaStore.MediaColumns.DATA;
        // The query sorts newest first by DATE_ADDED; try-with-resources closes the cursor, and
        // the loop condition handles a null cursor.
        try (Cursor cursor = getContext().getContentResolver().query(uri, new String[]{data}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists are left out.
                if (path != null && new File(path).isFile()) {
                    list.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No permission to read the media store: nothing to pick.
            e.printStackTrace();
        }
        return list;
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @NonNull
        @Override
        public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Square cells of a quarter of the grid width; before the grid has a width the height
            // falls back to WRAP_CONTENT.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            // Padding and the margins below are in raw pixels, unlike the 22 dp badge.
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.DKGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(parent.getContext());
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            int checkSize = ScreenUtils.INSTANCE.dip2px(22);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END);
            lp.setMargins(0, 6, 6, 0);
            cell.addView(check, lp);
            return new MediaHolder(cell, image, check);
        }

        @Override
        public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
            String path = paths.get(position);
            Glide.with(holder.itemView.getContext()).load(new File(path)).centerCrop().into(holder.image);
            // -1 when the path is not picked, giving an empty grey badge.
            int order = picked.indexOf(path);
            holder.check.setText(order >= 0 ? String.valueOf(order + 1) : "");
            holder.check.setBackgroundColor(order >= 0 ? Color.parseColor("#FE585C") : Color.parseColor("#80222222"));
            // Tapping a picked cell removes it; tapping another cell adds it unless the limit is
            // reached.
            holder.itemView.setOnClickListener(v -> {
                if (picked.contains(path)) {
                    picked.remove(path);
                } else if (picked.size() >= maxCount) {
                    ToastUtils.INSTANCE.normal("最多选择" + maxCount + (type == 0 ? "张图片" : "个视频"));
                    return;
                } else {
                    picked.add(path);
                }
                // Every cell is rebound, because removing one pick renumbers the rest: with A, B,
                // C picked, removing A makes B 1 and C 2.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }

    private static class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        MediaHolder(View itemView, ImageView image, TextView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }

    public interface OnItemClickListener {
        void onItemData(List<LocalMedia> medias);
    }
}
