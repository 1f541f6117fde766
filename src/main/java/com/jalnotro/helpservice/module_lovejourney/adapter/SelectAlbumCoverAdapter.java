/*
 * Groups photos by date: each outer row shows a date heading above a nested three-column grid of
 * that date's photos, served by SelectAlbumCoverChildAdapter. setData supplies the ordered date
 * keys and a map from each key to its photos, and the keys alone set the row order and count.
 * Every bind builds a new child adapter, fills it and links its click callback to the outer
 * listener, so a tapped photo's id and thumbnail URL pass from the child to the outer listener.
 * setChildItemClickListener must be called before a photo can be tapped.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoListBean;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择相册封面
 */
public class SelectAlbumCoverAdapter extends RecyclerView.Adapter<SelectAlbumCoverAdapter.SelectAlbumCoverHolder> {
    private static final String TAG = "SelectAlbumCoverAdapter";
    /**
     * Row order and count; each entry must also be a key in map.
     */
    private List<String> dateList = new ArrayList<>();
    private Map<String, List<PhotoListBean.DataListBean>> map = new HashMap<>();
    private Context context;
    private OnChildItemClickListener onItemClickListener;
    private SelectAlbumCoverChildAdapter childAdapter;

    private int screenWidth;

    public SelectAlbumCoverAdapter(Context context) {
        this.context = context;

        this.screenWidth = ScreenUtils.INSTANCE.getScreenWidth();
    }

    public void setData(List<String> dateList, Map<String, List<PhotoListBean.DataListBean>> map) {
        this.dateList = dateList;
        this.map = map;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectAlbumCoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_album_cover, null);

        return new SelectAlbumCoverHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAlbumCoverHolder holder, int position) {
        String date = dateList.get(position);
        // A date missing from the map yields null here, and the size call below then throws a
        // NullPointerException.
        List<PhotoListBean.DataListBean> list = map.get(date);

        LogUtil.d(TAG, "-----------date----=" + date);
        LogUtil.d(TAG, "-------photo size--=" + list.size());

        // Expects a key with at least three dash-separated parts: year, month and day. A key such
        // as Y-M-D is shown as Y年M月D日, and a key with fewer parts throws
        // ArrayIndexOutOfBoundsException.
        String[] str = date.split("-");

        holder.tvDate.setText(str[0] + "年" + str[1] + "月" + str[2] + "日");

        // A fresh child adapter on every bind matters because the child's setData appends, so a
        // recycled row never keeps the photos of the date it showed before.
        SelectAlbumCoverChildAdapter adapter = new SelectAlbumCoverChildAdapter(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams();
        // Gives the nested grid the full screen width; the cast requires its parent in
        // item_edit_album_cover to be a LinearLayout.
        params.width = screenWidth;
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.recyclerView.setAdapter(adapter);
        adapter.setData(list);
        adapter.setItemClickListener(new SelectAlbumCoverChildAdapter.OnItemClickListener() {
            @Override
            public void onClick(String photoId, String thumbUrl) {
                // Forwards the child's tap unchanged to the outer listener, which must already be
                // set.
                onItemClickListener.onClick(photoId, thumbUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    /**
     * 设置点击事件
     */
    public void setChildItemClickListener(OnChildItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnChildItemClickListener {
        void onClick(String photoId, String thumbUrl);
    }

    public class SelectAlbumCoverHolder extends RecyclerView.ViewHolder {

        public final TextView tvDate;
        private final RecyclerView recyclerView;

        public final View itemView;

        public SelectAlbumCoverHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            tvDate = itemView.findViewById(R.id.tv_item_edit_album_cover_date);
            recyclerView = itemView.findViewById(R.id.rv_item_edit_album_cover);
        }
    }
}
