/*
 * Shows one date's photos as square thumbnails and reports the photo id and thumbnail URL of the
 * one tapped. The constructor computes the square side once from the screen width. setData appends
 * the given photos and redraws, and bind sizes each image, loads it and attaches a click handler
 * that calls the listener set by setItemClickListener.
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

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoListBean;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册封面
 */
public class SelectAlbumCoverChildAdapter extends RecyclerView.Adapter<SelectAlbumCoverChildAdapter.MyHolder> {
    private final String TAG = SelectAlbumCoverChildAdapter.class.getSimpleName();

    private List<PhotoListBean.DataListBean> photoBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    private int imageWidth;

    public SelectAlbumCoverChildAdapter(Context context) {
        this.context = context;

        int parentWidth = ScreenUtils.INSTANCE.getScreenWidth();
        int padding = ScreenUtils.INSTANCE.dip2px(16);

        // Three squares per row: the screen width minus dip2px(16), divided by 3 with integer
        // division. For example, 1080 px and 48 px give 1032 / 3 = 344.
        this.imageWidth = (parentWidth - padding) / 3;
    }

    /**
     * 加载数据
     */
    public void setData(List<PhotoListBean.DataListBean> list) {
        // Appends to any photos already held; SelectAlbumCoverAdapter calls this once on each
        // newly created instance, so the list starts empty there.
        this.photoBeanList.addAll(list);

        LogUtil.d(TAG, "-----photo size--=" + photoBeanList.size());

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_edit_album_cover, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        PhotoListBean.DataListBean bean = photoBeanList.get(position);

        // Setting the same width and height makes each image square; the cast requires the image's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;
        // The image shown comes from the original URL, while a tap reports the thumbnail URL.
        Glide.with(context).load(bean.getOrigUrl()).into(holder.imageView);

        LogUtil.d(TAG, "-----photo url--=" + bean.getOrigUrl());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the listener without a null check, so setItemClickListener must be called
                // before any tap.
                onItemClickListener.onClick(bean.getPhotoId(), bean.getThumbUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoBeanList.size();
    }

    /**
     * 设置点击事件
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(String photoId, String thumbUrl);
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public final View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            imageView = itemView.findViewById(R.id.iv_item_item_edit_album);
        }
    }
}
