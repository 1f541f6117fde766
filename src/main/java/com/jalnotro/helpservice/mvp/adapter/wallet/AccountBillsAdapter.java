/*
 * Backs a sticky-header list of money bill entries that are grouped by month. getHeaderId turns
 * each entry's trade date into a yyyyMM number, and rows with equal numbers share one header that
 * getHeaderView builds. Row clicks, row long presses and taps on the first header's date icon all
 * go to one OnMyItemClickListener, which must be set before any of them happen. The adapter works
 * on its own copy of the list and refreshes the list view after each change.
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

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AccountBillsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Holds the adapter's own copy of the bills. The constructor ends with a new ArrayList, so
     * later changes to the caller's list are not seen, and clearAdapter, deleteItem and
     * addListItem change only this copy.
     */
    private   List<AccountAmountBillsBean.AccountAmountBillBean> listStr = new ArrayList<>();
    private LayoutInflater inflater;
    private OnMyItemClickListener listener;
    /**
     * Kept so Glide can be bound to this context when loading row icons.
     */
    private Context context;

    public AccountBillsAdapter(Context context, List<AccountAmountBillsBean.AccountAmountBillBean> listStr) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.listStr = listStr;
        this.listStr = new ArrayList<>(listStr);
    }
    public void clearAdapter(){
        listStr.clear();
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_account_bill_list, parent,
                    false);
            mHolder.ivLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
            mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            mHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            mHolder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Listeners are attached on every bind, not only at creation, because each one captures
        // the current position and recycled views move to other positions.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyItemClick(position, listStr.get(position));
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onMyItemLongClick(position, listStr.get(position));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // The remote icon is replaced by the app logo if loading fails.
        Glide.with(context)
                .load(listStr.get(position).getIconPath())
                .error(R.drawable.logo)
                .into(mHolder.ivLogo);
        mHolder.tvTitle.setText(listStr.get(position).getTitle());
        mHolder.tvDate.setText(listStr.get(position).getTradeDt());
        mHolder.tvAccount.setText(listStr.get(position).getAmount());
        // Amounts containing "+" show in blue and all others in dark grey, so "+10.00" is blue and
        // "-5.00" is grey; both colours are set because recycled rows keep the previous colour.
        if (listStr.get(position).getAmount().contains("+"))
            mHolder.tvAccount.setTextColor(Color.parseColor("#2A93FF"));
        else
            mHolder.tvAccount.setTextColor(Color.parseColor("#222222"));
        return convertView;
    }

    class ViewHolder {
        TextView tvDate;
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvAccount;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_account_bill_list_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.id_tv_head_item);
            holder.ivDate = (ImageView) convertView.findViewById(R.id.ivDate);
            // The click listener is attached only when a header view is created, and it calls the
            // shared listener's header callback.
            holder.ivDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        listener.onMyItemHeaderClick();
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        String dateTime =   listStr.get(position).getTradeDt();
        try {
            // Turns "yyyy-MM-dd HH:mm:ss" into "yyyy年MM月"; if parsing fails, the exception is
            // printed and the raw trade date string is shown instead.
            dateTime = DateUtils.dateFormat(DateUtils.dateParse(dateTime, "yyyy-MM-dd HH:mm:ss"),"yyyy年MM月");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text.setText(dateTime);
        // Only the header for position 0, the first month section, shows the date icon.
        if(position==0){
            holder.ivDate.setVisibility(View.VISIBLE);
        }else {
            holder.ivDate.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String dateTime =  listStr.get(position).getTradeDt();
        // Uses the first seven characters, for example "1234-05-06 07:08:09" gives "1234-05" and
        // then 123405, so every entry of the same month gets the same header id. A trade date
        // shorter than seven characters, or one whose prefix has non-digits, throws.
        return Long.parseLong((""+dateTime.subSequence(0, 7)).replace("-", ""));

    }

    class HeaderViewHolder {
        ImageView ivDate;
        TextView text;
    }
    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each row callback receives the adapter position and the bill bean as an Object.
     */
    public interface OnMyItemClickListener {

        public void onMyItemClick(int position, Object o);

        public void onMyItemLongClick(int position, Object o);
        public void onMyItemHeaderClick( );
    }



    /**
     * Only refreshes the view; it adds no data.
     */
    public void addItem() {
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so a position outside the list throws.
     */
    void deleteItem(int position) {
        listStr.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Appends to the end, so the new entries should continue the existing order for month headers
     * to stay grouped.
     */
    public  void addListItem(List<AccountAmountBillsBean.AccountAmountBillBean> list){
        listStr.addAll(list);
        notifyDataSetChanged();
    }
}
