/*
 * Shows a list of photo albums, each with a cover image, a title and a photo count, and reports
 * the album id of a tapped item. The constructor computes the cover width once from the screen
 * width, and every bound item reuses it, so each cover is square. setData appends to the backing
 * list and clearData empties it, and both redraw the whole list. The listener set through
 * setItemClickListener receives the album id on click, so it has to be set before any item can be
 * tapped.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoAlbumListBean;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册RecyclerViewAdapter
 */
public class PhotoAlbumListAdapter extends RecyclerView.Adapter<PhotoAlbumListAdapter.PhotoAlbumViewHolder> {
    private static final String TAG = "PhotoAlbumListAdapter";

    private List<PhotoAlbumListBean.DataListBean> dataListBeanList = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;

    /**
     * Side length in pixels of every square cover image, shared by all items and fixed for the
     * adapter's lifetime.
     */
    private int ivPhotoWidth;

    public PhotoAlbumListAdapter(Context context) {
        this.context = context;

        int screenWidth = ScreenUtils.INSTANCE.getScreenWidth();

        int padding = ScreenUtils.INSTANCE.dip2px(45);

        // Fits two covers per row: the screen width minus the dip2px(45) spacing, halved with
        // integer division. For example, a 1080 px screen with 135 px of padding gives (1080 -
        // 135) / 2 = 472.
        ivPhotoWidth = (screenWidth - padding) / 2;

        LogUtil.d(TAG, "----ivPhoto width---=" + ivPhotoWidth);
        LogUtil.d(TAG, "----screen width---=" + screenWidth);

    }

    /**
     * 加载数据
     */
    public void setData(List<PhotoAlbumListBean.DataListBean> list) {
        // Appends rather than replaces, so passing the same page twice shows its albums twice;
        // call clearData first to reload from scratch.
        this.dataListBeanList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        dataListBeanList.clear();

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_album, null);

        return new PhotoAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoAlbumViewHolder holder, int position) {
        PhotoAlbumListBean.DataListBean bean = dataListBeanList.get(position);
        //加载封面图
        Glide.with(context).load(bean.getCoverPhotoUrl()).error(R.drawable.zhufu_bitmap).into(holder.imageView);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTotal.setText(bean.getPhotoNum() + "张");

        // The cast requires the cover image's parent in item_photo_album to be a LinearLayout; the
        // params are changed in place, so the new size applies at the next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.width = ivPhotoWidth;
        params.height = ivPhotoWidth;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setItemClickListener to have been called, since the listener is used
                // without a null check; the bean captured at bind time supplies the id.
                itemClickListener.onItemClick(bean.getAlbumId());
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
    public void setItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String albumId);
    }

    public class PhotoAlbumViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvTitle;
        public final TextView tvTotal;
        public final ImageView imageView;

        public final View itemView;

        public PhotoAlbumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tvTitle = itemView.findViewById(R.id.tv_item_photo_album_title);
            tvTotal = itemView.findViewById(R.id.tv_item_photo_album_total);
            imageView = itemView.findViewById(R.id.iv_item_photo_album);
        }
    }

}
