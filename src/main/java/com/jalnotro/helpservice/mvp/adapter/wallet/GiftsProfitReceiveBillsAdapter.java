/*
 * Shows a list of received-gift bills, one row per record, giving the sender's avatar, nickname,
 * send date with the scene name, gift name, amount in yuan and a sex and age badge. The
 * constructor keeps the caller's list itself, or a new empty list when given null. addListItem and
 * clearAdapter change that same list and then redraw. getView uses the view-holder pattern and
 * rebinds every visible field each time a row is shown or reused.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitReceiveBillsBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftsProfitReceiveBillsAdapter extends BaseAdapter  {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object passed in, so any change the caller makes is seen here after the next
     * redraw.
     */
    private List<GiftsProfitReceiveBillsBean.GiftsProfitReceiveBillBean> data;


    public GiftsProfitReceiveBillsAdapter(Context context, List<GiftsProfitReceiveBillsBean.GiftsProfitReceiveBillBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null argument becomes an empty list, so getCount returns 0 and the add and clear
        // methods still work.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }

    }

    /**
     * Appends in place to the list that may be shared with the caller, then redraws.
     */
    public void addListItem(List<GiftsProfitReceiveBillsBean.GiftsProfitReceiveBillBean> list) {
        this.data.addAll(list);
        super.notifyDataSetChanged();
    }

    public void clearAdapter() {
        this.data.clear();
        super.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids stay unique only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        final int position = i;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_giftsprofit_receive_bills_list, parent, false);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
            holder.tvSexAge = (TextView) convertView.findViewById(R.id.tvSexAge);

            // These listeners are set only when a row is inflated: clicks do nothing, and long
            // presses return false, so they are not consumed.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            convertView
                    .setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            return false;
                        }
                    });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the head image into the reused ImageView and shows the head_image drawable
        // if the load fails.
        Glide.with(context).load(data.get(position).getHeadImg())
                .error(R.drawable.head_image)
                .into(holder.ivLogo);
        holder.tvTitle.setText(data.get(position).getNickName());
        String date = data.get(position).getSendDt();
        // The send time is read as yyyyMMddHHmmss and shown as MM-dd; if parsing fails, the raw
        // string is shown unchanged.
        try {

            date = DateUtils.dateFormat(DateUtils.dateParse(date, "yyyyMMddHHmmss"),
                    "MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The date and scene name share one TextView, with four spaces between them.
        holder.tvDate.setText(date+"    "+data.get(position).getSceneTargetName());
        holder.tvContent.setText(""+data.get(position).getGiftsName());
        holder.tvAccount.setText(data.get(position).getAmount()+"元");


        // setCompoundDrawables draws nothing unless bounds are set, so each icon is given its own
        // minimum size first.
        Drawable drawable_man = context.getResources().getDrawable(R.mipmap.message_man);
        drawable_man.setBounds(0, 0, drawable_man.getMinimumWidth(), drawable_man.getMinimumHeight());
        Drawable drawable_women = context.getResources().getDrawable(R.mipmap.message_women);
        drawable_women.setBounds(0, 0, drawable_women.getMinimumWidth(), drawable_women.getMinimumHeight());
        // A sex of "1" gets the man icon and background; any other value, including an empty
        // string, gets the women icon and background.
        if(data.get(position).getSex().equals("1")){
            holder.tvSexAge.setCompoundDrawables(drawable_man, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
        }else{
            holder.tvSexAge.setCompoundDrawables(drawable_women, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
        }
        // The age is followed by the "岁" suffix, the unit used for a person's age in years.
        holder.tvSexAge.setText(data.get(position).getAge()+"岁");


        return convertView;
    }

    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        TextView tvAccount;
        TextView tvSexAge;



    }
}
