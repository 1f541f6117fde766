/*
 * Shows gift-account profit bills in a StickyListHeaders list. Each row shows profit, tax and
 * withdrawal amounts, and rows are grouped under a header for their bill month. The adapter works
 * on its own copy of the given list, and clearAdapter, deleteItem and addListItem change that copy
 * before calling notifyDataSetChanged. Row clicks, row long clicks and the header's date icon are
 * all passed to an OnMyItemClickListener registered through setOnMyItemClickListener.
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
import com.jalnotro.helpservice.bean.wallet.GiftsAccountProfitBillsBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GiftsAccountProfitBillsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater inflater;
    private List<GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean> listStr = new ArrayList<>();
    private OnMyItemClickListener listener;

    public GiftsAccountProfitBillsAdapter(Context context, List<GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean> listStr) {
        inflater = LayoutInflater.from(context);
        this.listStr = listStr;
        // The copy replaces the reference assigned just above, so changes made through this
        // adapter never touch the caller's list. A null list throws here.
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
            convertView = inflater.inflate(R.layout.item_wallet_giftsaccount_profit_bill_list, parent, false);
            holder.tvProfitAmount = (TextView) convertView.findViewById(R.id.tvProfitAmount);
            holder.tvTaxAmount = (TextView) convertView.findViewById(R.id.tvTaxAmount);
            holder.tvWithdrawAmount = (TextView) convertView.findViewById(R.id.tvWithdrawAmount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listeners are set on every bind, outside the inflate branch, so a recycled row
        // always reports its current position and item.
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
                // Returning false leaves the long press unconsumed after the listener has been
                // told.
                return false;
            }
        });
        holder.tvProfitAmount.setText("￥" + listStr.get(position).getProfitAmount());
        holder.tvTaxAmount.setText("￥" + listStr.get(position).getTaxAmount());
        holder.tvWithdrawAmount.setText("￥" + listStr.get(position).getWithdrawAmount());
        return convertView;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_account_bill_list_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.id_tv_head_item);
            holder.ivDate = (ImageView) convertView.findViewById(R.id.ivDate);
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
        // header shows the bill month
        String headerText = listStr.get(position).getBillYm();
        // A bill month in yyyyMM form is shown in the yyyy年MM月 pattern. If parsing throws, the raw
        // value stays as the header text.
        try {
            headerText = DateUtils.dateFormat(DateUtils.dateParse(headerText, "yyyyMM"), "yyyy年MM月");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text.setText(headerText);
        // Only the header for position 0 shows the date filter icon. Both branches set visibility
        // because header views are recycled.
        if (position == 0) {
            holder.ivDate.setVisibility(View.VISIBLE);
        } else {
            holder.ivDate.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // billYm must be all digits for parseLong. Rows with the same month get the same id, and
        // the sticky list puts adjacent rows with equal ids under one header, so same-month rows
        // need to be next to each other.
        return Long.parseLong(listStr.get(position).getBillYm());
    }

    class ViewHolder {
        TextView tvProfitAmount;
        TextView tvTaxAmount;
        TextView tvWithdrawAmount;
    }

    class HeaderViewHolder {
        TextView text;
        ImageView ivDate;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        // Register this before any row or header can be clicked, because the click handlers call
        // the listener directly.
        this.listener = listener;
    }

    public void addItem() {
        // Only redraws. The adapter's copy is not changed, so new items have to go through
        // addListItem.
        notifyDataSetChanged();
    }

    void deleteItem(int position) {
        // Removing by index moves every later item up one position, which also changes its id.
        listStr.remove(position);
        notifyDataSetChanged();
    }

    public void addListItem(List<GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean> list) {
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
