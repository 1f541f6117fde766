/*
 * Keeps a growing list of commemoration-day beans and binds each one to a row of three text views.
 * setData appends a page and clearData empties the list, and both redraw the whole list. Row taps
 * go through a listener that is read only at click time, so it can be set or replaced at any
 * moment.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.CommemorationDayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Commemoration days of a couple: title, date and day count. A tap hands the day's id to the
 * listener.
 */
public class CommemorationDayAdapter extends RecyclerView.Adapter<CommemorationDayAdapter.ComDayViewHolder> {
    /**
     * Only added to or cleared, never replaced; rows read it by position.
     */
    private List<CommemorationDayBean.CommemorationDayListBean> dataList = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    public CommemorationDayAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onClick(String commemorationDayId);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends a page of days.
     */
    public void setData(List<CommemorationDayBean.CommemorationDayListBean> data) {
        // Appends rather than replaces, so a full refresh must call clearData first or the old
        // rows stay ahead of the new ones.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ComDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lj_commemoration_day, parent, false);
        return new ComDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ComDayViewHolder holder, int position) {
        CommemorationDayBean.CommemorationDayListBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDate.setText(bean.getDate());
        // Adding "" turns the count into text; an int passed straight to setText would be taken as
        // a string resource id.
        holder.tvDays.setText(bean.getDistanceDayNum() + "");
        // The lambda captures this position's bean, so rebinding a recycled holder replaces its
        // click action with one for the new day.
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so a tap before any listener is set does nothing.
            if (itemClickListener != null) {
                itemClickListener.onClick(bean.getCommemorationDayId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ComDayViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvDate;
        public final TextView tvDays;

        public ComDayViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_lj_com_day_title);
            tvDate = itemView.findViewById(R.id.tv_item_lj_com_day_date);
            tvDays = itemView.findViewById(R.id.tv_item_lj_com_day_days);
        }
    }
}
