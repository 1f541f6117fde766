/*
 * Shows recommended live rooms in a list: every row uses the live item layout, loads the room
 * thumbnail with a default image for loading and errors, and sets the title, nickname and view
 * count. buildConvertView supplies the row view and bindViewDatas fills it for each item.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.king.base.adapter.ViewHolderRecyclerAdapter;
import com.king.base.adapter.holder.ViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.Recommend;

import java.util.List;

/**
 * 推荐列表
 */
public class RecommendChildAdapter extends ViewHolderRecyclerAdapter<Recommend.RoomBean.ListBean> {

    public RecommendChildAdapter(Context context, List<Recommend.RoomBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public View buildConvertView(LayoutInflater inflater, int position) {
        // The same layout is used at every position.
        return inflate(R.layout.list_live_item);
    }

    @Override
    public void bindViewDatas(ViewHolder holder, Recommend.RoomBean.ListBean item, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        // The thumbnail fades in, is center-cropped, and DiskCacheStrategy.SOURCE keeps the
        // original download on disk.
        Glide.with(context).load(item.getThumb()).placeholder(R.mipmap.live_default).error(R.mipmap.live_default)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvName, item.getNick());
        holder.setText(R.id.tvViewer, item.getViews());
    }

}
