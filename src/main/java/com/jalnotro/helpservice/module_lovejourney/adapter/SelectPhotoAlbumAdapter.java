/*
 * Lists albums so the user can choose one, and marks the current album with a check image.
 * currentAlbumId is the shared selection state: setData sets it while appending albums, and bind
 * compares each album id against it. A tap on a different album moves the selection and redraws
 * every row, so only the newly chosen album shows the mark. The tap then reports the album's id,
 * title, cover URL, control type and control user id; tapping the album that is already selected
 * does nothing.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoAlbumListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册
 */
public class SelectPhotoAlbumAdapter extends RecyclerView.Adapter<SelectPhotoAlbumAdapter.PhotoAlbumViewHolder> {

    private List<PhotoAlbumListBean.DataListBean> dataListBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Starts empty, so no row is marked until setData supplies an id.
     */
    private String currentAlbumId = "";

    public SelectPhotoAlbumAdapter(Context context) {
        this.context = context;
    }

    /**
     * 加载数据
     */
    public void setData(List<PhotoAlbumListBean.DataListBean> list, String currentAlbumId) {
        // Appends to the current albums; clearData empties the list before a reload.
        this.dataListBeanList.addAll(list);
        this.currentAlbumId = currentAlbumId;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_photo_album, null);

        return new PhotoAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoAlbumViewHolder holder, int position) {
        PhotoAlbumListBean.DataListBean bean = dataListBeanList.get(position);
        Glide.with(context).load(bean.getCoverPhotoUrl()).error(R.drawable.zhufu_bitmap).into(holder.ivCover);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTotal.setText(bean.getPhotoNum() + "张");
        // The album id must not be null, because equals is called on it; a null currentAlbumId
        // simply matches no row.
        if (bean.getAlbumId().equals(currentAlbumId)) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps on the album that is already selected, so the listener fires only
                // when the selection changes.
                if (!bean.getAlbumId().equals(currentAlbumId)) {
                    currentAlbumId = bean.getAlbumId();

                    // The full refresh hides the old check mark and shows the new one, and it
                    // happens before the listener is called.
                    notifyDataSetChanged();

                    // Stays empty when the album has no control user or that user's id is empty,
                    // so the listener never receives null for this argument.
                    String controlUserId = "";

                    if (bean.getControlUser() != null && !TextUtils.isEmpty(bean.getControlUser().getUserId())) {
                        controlUserId = bean.getControlUser().getUserId();
                    }

                    itemClickListener.onClick(bean.getAlbumId(), bean.getTitle(), bean.getCoverPhotoUrl(), bean.getControlType(), controlUserId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListBeanList.size();
    }

    /**
     * 设置item点击事件
     */
    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * 清空数据
     */
    public void clearData() {
        dataListBeanList.clear();

        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(String albumId, String title, String coverPhotoUrl, String controlType, String controlUserId);
    }

    public class PhotoAlbumViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvTotal;
        public final ImageView ivSelect;
        public final ImageView ivCover;

        public final View itemView;

        public PhotoAlbumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tvTitle = itemView.findViewById(R.id.tv_item_select_photo_album_title);
            tvTotal = itemView.findViewById(R.id.tv_item_select_photo_album_total);
            ivSelect = itemView.findViewById(R.id.iv_item_select_photo_album_select);
            ivCover = itemView.findViewById(R.id.iv_item_select_photo_album_cover);
        }
    }

}
