/*
 * Shows a three-column grid of photos chosen for upload, where an empty or null path stands for
 * the slot that lets the user pick another photo. setData replaces the whole path list and redraws
 * it. On bind, each item either loads its path with Glide or shows the select-photo layout, and
 * both views get the same computed width. A tap reports the item's adapter position to the
 * listener set with setItemClickListener.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片预览
 */
public class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.PhotoPreviewHolder> {

    private List<String> photoPathList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    private int imageWidth;

    public PhotoPreviewAdapter(Context context) {
        this.context = context;

        int parentWidth = ScreenUtils.INSTANCE.getScreenWidth();
        int padding = ScreenUtils.INSTANCE.dip2px(60);

        // Fits three images per row: the screen width minus dip2px(60), divided by 3 with integer
        // division. For example, 1080 px and 180 px give 900 / 3 = 300.
        imageWidth = (parentWidth - padding) / 3;
    }

    public void setData(List<String> list) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up after the next refresh.
        this.photoPathList = list;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoPreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_photo_preview, null);

        return new PhotoPreviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoPreviewHolder holder, int position) {
        String path = photoPathList.get(position);
        // An empty path marks the "select photo" slot
        if (TextUtils.isEmpty(path)) {
            holder.imageView.setVisibility(View.GONE);
            holder.layoutSelectPhoto.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.layoutSelectPhoto.setVisibility(View.GONE);
            Glide.with(context).load(path).into(holder.imageView);
        }

        // Both casts require the views' parent to be a FrameLayout; only the width is set, so the
        // height comes from the item layout.
        FrameLayout.LayoutParams imageViewParams = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
        FrameLayout.LayoutParams lpSelectPhoto = (FrameLayout.LayoutParams) holder.layoutSelectPhoto.getLayoutParams();
        imageViewParams.width = imageWidth;
        lpSelectPhoto.width = imageWidth;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position as it was at bind time; the listener must already be set.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoPathList.size();
    }

    /**
     * 设置点击事件
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class PhotoPreviewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final LinearLayout layoutSelectPhoto;

        public final View itemView;

        public PhotoPreviewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            imageView = itemView.findViewById(R.id.iv_item_upload_photo_preview);
            layoutSelectPhoto = itemView.findViewById(R.id.ll_item_upload_photo_preview);
        }
    }

}
