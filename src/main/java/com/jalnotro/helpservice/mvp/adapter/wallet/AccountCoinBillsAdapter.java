/*
 * Backs a sticky-header list of diamond bill entries that are grouped by month. getHeaderId turns
 * each entry's trade date into a yyyyMM number, and getHeaderView draws one header for each such
 * run of rows. The row icon is a local drawable chosen from the entry's image code, and the amount
 * is the diamond number. Row clicks, long presses and taps on the first header's date icon call
 * one OnMyItemClickListener, which has to be set before the user interacts with the list.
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
import com.jalnotro.helpservice.bean.wallet.AccountDiamondBillsBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.util.walletUtils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AccountCoinBillsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * The constructor replaces this with a fresh ArrayList copy of the caller's list, so only this
     * adapter's mutators change what is shown.
     */
    private   List<AccountDiamondBillsBean.AccountDiamondBillBean> listStr = new ArrayList<>();
    private LayoutInflater inflater;
    private OnMyItemClickListener listener;

    public AccountCoinBillsAdapter(Context context, List<AccountDiamondBillsBean.AccountDiamondBillBean> listStr) {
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
            mHolder.ivLogo= (ImageView) convertView.findViewById(R.id.ivLogo);
            mHolder.tvTitle= (TextView) convertView.findViewById(R.id.tvTitle);
            mHolder.tvDate= (TextView) convertView.findViewById(R.id.tvDate);
            mHolder.tvAccount= (TextView) convertView.findViewById(R.id.tvAccount);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Each bind attaches new listeners so that the captured position matches the row a
        // recycled view now shows.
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
                // The long press is reported as not consumed.
                return false;
            }
        });
        // The icon comes from DrawableUtil mapping the image code to a resource id, so no network
        // load is involved.
        mHolder.ivLogo.setImageResource( DrawableUtil.getDrawableID(listStr.get(position).getImageCode()));
        mHolder.tvTitle.setText(listStr.get(position).getTitle());
        mHolder.tvDate.setText(listStr.get(position).getTradeDt());
        mHolder.tvAccount.setText(listStr.get(position).getDiamNum());


        // A diamond number containing "+" is blue (#2A93FF) and anything else is dark grey
        // (#222222); setting both colours undoes whatever a recycled row had before.
        if (listStr.get(position).getDiamNum().contains("+"))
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
            // Attached once per created header view; the tap goes to the listener's header
            // callback.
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
            // The header text is reformatted to "yyyy年MM月", and the unparsed trade date string
            // remains as the text when parsing throws.
            dateTime = DateUtils.dateFormat(DateUtils.dateParse(dateTime, "yyyy-MM-dd HH:mm:ss"),"yyyy年MM月");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text.setText(dateTime);
        // The date icon appears only on the header of the first section.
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
        // "1234-05-06 07:08:09" becomes "1234-05", then "123405", then 123405, so rows from one
        // month share a header. A trade date shorter than seven characters, or one with a
        // non-numeric prefix, throws.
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
     * The Object argument of the row callbacks is the diamond bill bean at that position.
     */
    public interface OnMyItemClickListener {

        public void onMyItemClick(int position, Object o);

        public void onMyItemLongClick(int position, Object o);

        public void onMyItemHeaderClick();
    }



    /**
     * Refreshes the view without changing the list.
     */
    public void addItem() {
        notifyDataSetChanged();
    }

    /**
     * Removes by index and refreshes; an invalid position throws.
     */
    void deleteItem(int position) {
        listStr.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Appends the new page of bills to the end of the copy and redraws.
     */
    public  void addListItem(List<AccountDiamondBillsBean.AccountDiamondBillBean> list){
        listStr.addAll(list);
        notifyDataSetChanged();
    }
}
