/*
 * Binds wallet gift-bounty trade records to a sticky-header list, one row per record and one
 * header per calendar month. The constructor copies the given list, and later calls to
 * addListItem, deleteItem and clearAdapter change only that private copy before asking the list to
 * redraw. getHeaderId and getHeaderView both re-parse each record's trade time: the first groups
 * rows by year and month, and the second shows that month as a label. Row clicks, long clicks and
 * the date icon on the header report to the single OnMyItemClickListener set through
 * setOnMyItemClickListener.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.GiftsBountyRecordsBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GiftsBountyRecordsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;

    /**
     * Records in display order; getCount, getItem, getView and both header methods all index into
     * this list by the same position.
     */
    private List<GiftsBountyRecordsBean.GiftsBountyRecordBean> listStr;

    /**
     * The last assignment builds a new ArrayList from the caller's list, so clearing or appending
     * here never changes the caller's list.
     */
    public GiftsBountyRecordsAdapter(Context context, List<GiftsBountyRecordsBean.GiftsBountyRecordBean> list) {
        this.listStr = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.listStr = list;
        this.listStr = new ArrayList<>(list);
    }

    /**
     * Empties the adapter's own copy and redraws, which leaves an empty list with no rows and no
     * headers.
     */
    public void clearAdapter() {
        this.listStr.clear();
        GiftsBountyRecordsAdapter.super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listStr.size();

    }

    @Override
    public Object getItem(int position) {
        return listStr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after deleteItem the record that moves up a place takes
        // over the removed record's id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_wallet_giftsbounty_record_list, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listeners are set again on every bind so that a recycled row reports its current
        // position and record, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onMyItemClick(position,
                        listStr.get(position));

            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                listener.onMyItemLongClick(position,
                        listStr.get(position));
                // Returning false leaves the long press unconsumed, so the framework may also
                // treat the touch as an ordinary click.
                return false;
            }
        });

        holder.tvName.setText(listStr.get(position).getTradeTypeName());
        holder.tvDate.setText(listStr.get(position).getTradeDt());
        // A direction of "1" shows the amount with a leading "+" in one color; any other value
        // shows a leading "-" in a darker color.
        if (listStr.get(position).getDirection().equals("1")) {
            holder.tvAmount.setText("+"+listStr.get(position).getAmount());
            holder.tvAmount.setTextColor(Color.parseColor("#2A93FF"));
        } else {
            holder.tvAmount.setText("-"+listStr.get(position).getAmount());
            holder.tvAmount.setTextColor(Color.parseColor("#222222"));
        }


        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvAmount;
        TextView tvDate;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if(convertView==null){
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_giftsbounty_record_list_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.id_tv_head_item);
            holder.ivDate = (ImageView) convertView.findViewById(R.id.ivDate);
            // The icon listener is attached only when the header view is inflated; recycled
            // headers keep the one they already have.
            holder.ivDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMyItemHeaderClick();
                }
            });
            convertView.setTag(holder);

        }else{
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // If parsing fails, the exception is printed and the raw trade-time string is shown
        // unchanged.
        String date = listStr.get(position).getTradeDt();
        try {

            date = DateUtils.dateFormat(DateUtils.dateParse(date, "yyyy-MM-dd HH:mm:ss"),
                    "yyyy年MM月");
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.text.setText(date);
        // Only the header of the first record shows the date icon that triggers
        // onMyItemHeaderClick.
        if(position==0){
            holder.ivDate.setVisibility(View.VISIBLE);
        }else{
            holder.ivDate.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {


        String date = listStr.get(position).getTradeDt();
        try {

            date = DateUtils.dateFormat(DateUtils.dateParse(date, "yyyy-MM-dd HH:mm:ss"),
                    "yyyyMM");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Long.parseLong(date);

    }

    class HeaderViewHolder {

        ImageView ivDate;
        TextView text;

    }
    /**
     * Every click handler calls this listener directly, so it must be set before the rows can be
     * clicked.
     */
    private OnMyItemClickListener listener;

    public void setOnMyItemClickListener(
            OnMyItemClickListener onMyItemClickListener) {
        this.listener = onMyItemClickListener;
    }

    public interface OnMyItemClickListener {
        void onMyItemClick(int position, Object object);

        void onMyItemHeaderClick();

        void onMyItemLongClick(int position, Object object);
    }

    /**
     * Adds nothing; it only redraws from the current copy.
     */
    public void addItem() {
        super.notifyDataSetChanged();
    }

    /**
     * Removes by index from the adapter's copy and redraws; the headers are then recomputed from
     * the records that remain.
     */
    void deleteItem(int position) {
        listStr.remove(position);
        super.notifyDataSetChanged();
    }

    /**
     * Appends to the end of the copy, so new records must come in the same time order for the
     * monthly headers to stay in one block each.
     */
    public void addListItem(List< GiftsBountyRecordsBean.GiftsBountyRecordBean>  list) {
        listStr.addAll(list);
        super.notifyDataSetChanged();
    }


}
