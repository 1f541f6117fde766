/*
 * Lists love stories, each shown as a title and description, with a cover image loaded through
 * Glide when the story has one and a placeholder layout when it does not. setData appends rows and
 * refreshes the whole list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveStoryBean;

import java.util.ArrayList;
import java.util.List;

public class LoveStoryAdapter extends RecyclerView.Adapter<LoveStoryAdapter.LoveStoryViewHolder> {
    /**
     * Grows only through setData; no method here removes rows.
     */
    private List<LoveStoryBean.DataListBean> dataListBeanList = new ArrayList<>();
    private Context context;


    public LoveStoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends, so a page passed twice is shown twice.
     */
    public void setData(List<LoveStoryBean.DataListBean> data) {
        dataListBeanList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LoveStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_love_story, null);
        LoveStoryViewHolder viewHolder = new LoveStoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LoveStoryViewHolder holder, int position) {
        LoveStoryBean.DataListBean dataListBean = dataListBeanList.get(position);

        // A non-empty image URL shows the cover and hides the placeholder; a null or empty URL
        // does the reverse. Both views are set on every bind because holders are recycled.
        if (!TextUtils.isEmpty(dataListBean.getImg())) {
            Glide.with(context).load(dataListBean.getImg()).into(holder.imageView);
            holder.layoutWithoutCover.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.layoutWithoutCover.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }

        // Title and description are set on every bind, whichever cover style the row uses.
        holder.tvTitle.setText(dataListBean.getTitle());
        holder.tvDescripe.setText(dataListBean.getDescription());
    }

    @Override
    public int getItemCount() {
        return dataListBeanList.size();
    }

    /**
     * Holds the story row's views, found once when the holder is created.
     */
    public class LoveStoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvTitle;
        public final TextView tvDescripe;
        public final ImageView imageView;
        public final LinearLayout layoutWithoutCover;
        public final View itemView;

        public LoveStoryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_item_love_story_title);
            tvDescripe = itemView.findViewById(R.id.tv_item_love_story_descripe);
            imageView = itemView.findViewById(R.id.iv_item_love_story);
            layoutWithoutCover = itemView.findViewById(R.id.ll_item_love_story_without_cover);
        }
    }
}
