/*
 * Backs a sticky-header list of earnings bill rows: it keeps its own copy of the rows, fills one
 * recycled row view per entry, and groups rows under headers by the year and month of their trade
 * date. Header text depends on static state in EarningsBillFragment: isMonthBill picks month or
 * day formatting, and also picks whether totals come from the row or from the fragment's shared
 * earningsBillListBean. Taps and long presses go to an OnMyItemClickListener set through
 * setOnMyItemClickListener. The row list changes only through addListItem, deleteItem and
 * clearAdapter, and each one calls notifyDataSetChanged.
 */
package com.jalnotro.helpservice.module_earnings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.fragment.EarningsBillFragment;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class EarningsBillRecordAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private List<EarningsBillListBean.Rows> billRows = new ArrayList<>();
    private LayoutInflater inflater;

    //监听点击事件
    private OnMyItemClickListener listener;

    public EarningsBillRecordAdapter(Context applicationContext, List<EarningsBillListBean.Rows> list) {
        this.inflater = LayoutInflater.from(applicationContext);
        this.billRows = list;
        // Copying means later changes to the caller's list do not show up here; only this
        // adapter's own methods change the rows. A null list throws at this point.
        this.billRows = new ArrayList<>(list);
    }

    public void clearAdapter() {
        billRows.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return billRows.size();
    }

    @Override
    public Object getItem(int positon) {
        return billRows.get(positon);
    }

    @Override
    public long getItemId(int positon) {
        return positon;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_earnings_bill_record_list, parent, false);
            viewHolder.tvTitle= (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.tvMoney= (TextView) convertView.findViewById(R.id.tvMoney);
            viewHolder.tvDate= convertView.findViewById(R.id.tvDate);
            viewHolder.tvJieSuan= (TextView) convertView.findViewById(R.id.tvJieSuan);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener must be set before the user taps a row, or this click throws a
        // NullPointerException.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMyItemClick(position, billRows.get(position));
            }
        });

        //设置ListView的长按事件管理
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onMyItemLongClick(position, billRows.get(position));


                // Returning false leaves the long press unconsumed, so the normal click can still
                // fire after it.
                return false;
            }
        });

        viewHolder.tvTitle.setText(CharacterParser.getInstance().getColoredGroupName("—",billRows.get(position).getContent()));
        viewHolder.tvDate.setText(billRows.get(position).getTradeDt());

        viewHolder.tvMoney.setText(billRows.get(position).getAmount());
        viewHolder.tvJieSuan.setText(billRows.get(position).getTradeDt());

        // Only the status "2" counts as settled; null and every other value show as unsettled. The
        // null check comes first so equals is never called on null.
        if (billRows.get(position).getSettleStatus()!=null &&   billRows.get(position).getSettleStatus().equals("2")){
            viewHolder.tvJieSuan.setText("已结算");
            viewHolder.tvJieSuan.setTextColor(Color.parseColor("#878B99"));
        }else {
            viewHolder.tvJieSuan.setText("未结算");
            viewHolder.tvJieSuan.setTextColor(Color.parseColor("#16AD89"));
        }

        // A minus sign anywhere in the amount text picks the negative colour; a null amount would
        // throw here.
        if (billRows.get(position).getAmount().contains("-")){
            viewHolder.tvMoney.setTextColor(Color.parseColor("#FC5716"));
        }else {
            viewHolder.tvMoney.setTextColor(Color.parseColor("#1F2336"));
        }

        return convertView;
    }

    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_earnings_bill_list_header, parent, false);
            viewHolder.tvDate= convertView.findViewById(R.id.id_tv_head_item);
            viewHolder.tvSouYi= convertView.findViewById(R.id.tvSouYi);
            viewHolder.tvZuanXian= convertView.findViewById(R.id.tvZuanXian);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // tradeDt is expected as "yyyy-MM-dd HH:mm". Month mode turns it into "yyyy年MM月" and day
        // mode into "yyyy年MM月dd日"; if parsing fails, the raw string is shown.
        String mDate = billRows.get(position).getTradeDt();
        try {
            if (EarningsBillFragment.isMonthBill){
                mDate = DateUtils.dateFormat(DateUtils.dateParse(mDate, "yyyy-MM-dd HH:mm"), "yyyy年MM月");
            }else {
                mDate = DateUtils.dateFormat(DateUtils.dateParse(mDate, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.tvDate.setText(mDate);
        // Month mode takes the totals from the row itself. Day mode shows the same target-day
        // totals from the fragment's bean on every header. If that bean is null, the texts keep
        // whatever a recycled view last held.
        if (EarningsBillFragment.isMonthBill){
            viewHolder.tvSouYi.setText("收益￥"+billRows.get(position).getProfitAmountOfMonth());
            viewHolder.tvZuanXian.setText("转现￥"+billRows.get(position).getWithDrawAmountOfMonth());
        }else if (EarningsBillFragment.earningsBillListBean != null){
            viewHolder.tvSouYi.setText("收益￥"+EarningsBillFragment.earningsBillListBean.getProfitAmountOfTargetDay());
            viewHolder.tvZuanXian.setText("转现￥"+EarningsBillFragment.earningsBillListBean.getWithDrawAmountTargetDay());
        }



        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose dates share a year and month get the same id, for example a "yyyyMM" value of
        // 202405. So headers group by month even in day mode, and rows must already be sorted by
        // date for each group to stay together.
        String mDate = billRows.get(position).getTradeDt();
        try {
            mDate = DateUtils.dateFormat(DateUtils.dateParse(mDate, "yyyy-MM-dd HH:mm"), "yyyyMM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A tradeDt that fails to parse reaches this line still raw, and its dashes and spaces
        // make parseLong throw NumberFormatException.
        return Long.parseLong(mDate);

    }

    /**
     * Cached in the header view's tag so recycled header views skip the findViewById calls.
     */
    class HeaderViewHolder {
        TextView tvDate;
        TextView tvSouYi;
        TextView tvZuanXian;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvMoney;
        TextView tvDate;
        TextView tvJieSuan;

    }

    //item的点击事件对应的接口
  public   interface OnMyItemClickListener {
        public void onMyItemHeaderClick();

        /**
         * item is the Rows object at pos in this adapter's own copy.
         */
        public void onMyItemClick(int pos, Object item);

        public void onMyItemLongClick(int pos, Object item);
    }
    /**
     * 设置item的监听事件的方法
     * @param listener
     */
    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新适配器
     */
    public void addItem() {

        //刷新适配器
        notifyDataSetChanged();
    }

    /**
     * 删除item
     * @param pos
     */
    void deleteItem(int pos) {
        // Removing shifts later rows down by one; an index out of range throws.
        billRows.remove(pos);
        notifyDataSetChanged();
    }

    public void addListItem(List<EarningsBillListBean.Rows> list) {
        // Appends after the existing rows, so a later page keeps the rows already shown.
        billRows.addAll(list);
        notifyDataSetChanged();
    }

}
