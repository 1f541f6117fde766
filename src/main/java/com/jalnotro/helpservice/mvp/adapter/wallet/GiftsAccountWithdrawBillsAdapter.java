/*
 * Shows gift-account withdrawal records in a StickyListHeaders list. Each row gives a status
 * label, a fixed title, the apply time and the amount, and rows are grouped under a header for the
 * month of their apply date. The adapter keeps its own copy of the given list, and clearAdapter,
 * deleteItem and addListItem edit that copy and then call notifyDataSetChanged. Row clicks, row
 * long clicks and the first header's date icon are passed to an OnMyItemClickListener set through
 * setOnMyItemClickListener.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountWithdrawBillsBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GiftsAccountWithdrawBillsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater inflater;
    private List<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean> listStr = new ArrayList<>();
    private OnMyItemClickListener listener;

    public GiftsAccountWithdrawBillsAdapter(Context context, List<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean> listStr) {
        inflater = LayoutInflater.from(context);
        this.listStr = listStr;
        // The copy replaces the reference assigned just above, so this adapter's changes stay out
        // of the caller's list. A null list throws here.
        this.listStr = new ArrayList<>(listStr);
    }

    public void clearAdapter() {
        listStr.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listStr.size();
    }

    @Override
    public Object getItem(int i) {
        return listStr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_giftsaccount_withdraw_bill_list, parent, false);
            holder.tvState = (TextView) convertView.findViewById(R.id.tvState);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listeners are attached on every bind, not only at inflation, so a recycled row
        // reports the position and item it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMyItemClick(position, listStr.get(position));
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onMyItemLongClick(position, listStr.get(position));
                return false;
            }
        });
        // handleStatus must be non-null, because equals is called on it. "1" shows the in-progress
        // label and "2" the withdrawn label, each with its own background. Any other value shows
        // the failure label.
        if (listStr.get(position).getHandleStatus().equals("1")) {
            holder.tvState.setText("处理中");
            holder.tvState.setBackgroundResource(R.drawable.bg_9radius_17c25b);
        } else if (listStr.get(position).getHandleStatus().equals("2")) {
            holder.tvState.setText("已提现");
            holder.tvState.setBackgroundResource(R.drawable.bg_9radius_2a93ff);
        } else {
            holder.tvState.setText("提现失败");
            holder.tvState.setBackgroundResource(R.drawable.bg_9radius_fd7b2d);
        }
        holder.tvTitle.setText("提现到钱包");
        String date = listStr.get(position).getApplyDt();
        try {
            // An apply time in yyyyMMddHHmmss form is shown as yyyy-MM-dd HH:mm:ss. If parsing
            // throws, the raw string is shown unchanged.
            date = DateUtils.dateFormat(DateUtils.dateParse(date, "yyyyMMddHHmmss"), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvDate.setText(date);
        // ￥ is put in front of the amount exactly as returned, with no number formatting.
        holder.tvAccount.setText("￥" + listStr.get(position).getAmount());
        return convertView;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        //This is the same but applied to the header in the list.
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_account_bill_list_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.id_tv_head_item);
            holder.ivDate = (ImageView) convertView.findViewById(R.id.ivDate);
            // This listener is attached only when the header is inflated, since it does not depend
            // on position.
            holder.ivDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMyItemHeaderClick();
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // header shows the month of the apply date
        String date = listStr.get(position).getApplyDt();
        try {
            // The header text is the month of the apply date, parsed with the same full pattern as
            // the rows. On a parse failure the whole raw apply date becomes the header text.
            date = DateUtils.dateFormat(DateUtils.dateParse(date, "yyyyMMddHHmmss"), "yyyy年MM月");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text.setText(date);
        // Only the header for position 0 shows the date filter icon. Visibility is set in both
        // branches because header views are recycled.
        if (position == 0) {
            holder.ivDate.setVisibility(View.VISIBLE);
        } else {
            holder.ivDate.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Header id built from the first six characters of the apply date once dashes are removed.
     */
    @Override
    public long getHeaderId(int position) {
        // The apply date needs at least six characters after removing dashes, or substring throws,
        // and those must be digits. For example, "2024-03-15" and "20240315093000" both give the
        // id 202403.
        String time = "" + listStr.get(position).getApplyDt().replace("-", "");
        time = time.substring(0, 6);
        return Long.parseLong(time);
    }

    class ViewHolder {
        TextView tvState;
        TextView tvDate;
        TextView tvTitle;
        TextView tvAccount;
    }

    class HeaderViewHolder {
        TextView text;
        ImageView ivDate;
    }

    /**
     * 设置adapter监听回调
     */
    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        // Register this before any row or header can be clicked, because the handlers call the
        // listener directly.
        this.listener = listener;
    }

    public void addItem() {
        // Only redraws. Items must be added through addListItem, since the list is a private copy.
        notifyDataSetChanged();
    }

    void deleteItem(int position) {
        // Removing shifts each later item up one position. getItemId and the click handlers work
        // by position, so after the redraw they refer to the shifted items.
        listStr.remove(position);
        notifyDataSetChanged();
    }

    public void addListItem(List<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean> list) {
        listStr.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 自定义adapter监听回调
     */
    public interface OnMyItemClickListener {
        // item被点击
        void onMyItemClick(int position, Object item);

        // item被长按
        void onMyItemLongClick(int position, Object item);

        // 点击日期筛选
        public void onMyItemHeaderClick();

    }
}
