/*
 * Shows a ranked list of couples, with the rank taken from each row's position in the list.
 * setData adds rows and clearData removes them. onBindViewHolder gives the first three positions
 * their own star, background, number image and avatar border colour. Every later row shows its
 * rank as plain text with a neutral border. Both avatars load through Glide, and a tap passes the
 * row's bean to the registered OnItemClickListener.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRankBean;

import java.util.ArrayList;
import java.util.List;

public class CoupleRankAdapter extends RecyclerView.Adapter<CoupleRankAdapter.MyViewHolder> {
    /**
     * Rows in display order; index 0 is rank 1, because the beans themselves carry no rank field
     * that the adapter reads.
     */
    private List<CoupleRankBean.DataListBean> dataListBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;

    public CoupleRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so passing the same page twice shows each couple twice; call
     * clearData first to reload from scratch.
     */
    public void setData(List<CoupleRankBean.DataListBean> data) {
        dataListBeans.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_couple_rank, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CoupleRankBean.DataListBean dataListBean = dataListBeans.get(position);
        // Rank is decided purely by position, so the caller must supply the list already sorted by
        // rank.
        if (position == 0) {
            holder.ivNoStar.setVisibility(View.VISIBLE);
            holder.ivNoStar.setImageResource(R.drawable.couple_rank_no1_star);
            holder.ivBackground.setVisibility(View.VISIBLE);
            holder.ivBackground.setImageResource(R.drawable.couple_rank_no1_bg);
            holder.ivNo.setVisibility(View.VISIBLE);
            holder.ivNo.setImageResource(R.drawable.couple_rank_no1);
            // The numeric label is hidden for ranks 1 to 3 because the rank image shows the number
            // instead.
            holder.tvNo.setVisibility(View.GONE);
            holder.ivHeadMan.setBorderColor(Color.parseColor("#f6a10e"));
            holder.ivHeadFemal.setBorderColor(Color.parseColor("#f6a10e"));
        } else if (position == 1) {
            holder.ivNoStar.setVisibility(View.VISIBLE);
            holder.ivNoStar.setImageResource(R.drawable.couple_rank_no2_star);
            holder.ivBackground.setVisibility(View.VISIBLE);
            holder.ivBackground.setImageResource(R.drawable.couple_rank_no2_bg);
            holder.ivNo.setVisibility(View.VISIBLE);
            holder.ivNo.setImageResource(R.drawable.couple_rank_no2);
            holder.ivHeadMan.setBorderColor(Color.parseColor("#a4accc"));
            holder.ivHeadFemal.setBorderColor(Color.parseColor("#a4accc"));
            holder.tvNo.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.ivNoStar.setVisibility(View.VISIBLE);
            holder.ivNoStar.setImageResource(R.drawable.couple_rank_no3_star);
            holder.ivBackground.setVisibility(View.VISIBLE);
            holder.ivBackground.setImageResource(R.drawable.couple_rank_no3_bg);
            holder.ivNo.setVisibility(View.VISIBLE);
            holder.ivNo.setImageResource(R.drawable.couple_rank_no3);
            holder.tvNo.setVisibility(View.GONE);
            holder.ivHeadMan.setBorderColor(Color.parseColor("#db986c"));
            holder.ivHeadFemal.setBorderColor(Color.parseColor("#db986c"));
        } else {
            // Each branch sets the visibility of every rank view because holders are recycled;
            // without this, a holder last used for row 0 would keep its star and background.
            // INVISIBLE keeps their space, so names line up with the top rows.
            holder.ivNoStar.setVisibility(View.INVISIBLE);
            holder.ivBackground.setVisibility(View.INVISIBLE);
            holder.ivNo.setVisibility(View.INVISIBLE);
            holder.tvNo.setVisibility(View.VISIBLE);
            // One-based rank text: position 3 shows "4".
            holder.tvNo.setText((position + 1) + "");
            holder.ivHeadMan.setBorderColor(Color.parseColor("#d1d1d1"));
            holder.ivHeadFemal.setBorderColor(Color.parseColor("#d1d1d1"));
        }
        // Names are joined with "&", and the sign-in count gets the "天" suffix, so a count of 12
        // shows as "12天".
        holder.tvNames.setText(dataListBean.getMaleUserNickName() + "&" + dataListBean.getFemaleUserNickName());
        holder.tvChallengeDays.setText(dataListBean.getSignNum() + "天");
        // Both avatars load into RoundedImageViews whose border colour was chosen above by rank.
        Glide.with(context).load(dataListBean.getMaleUserHeadImg()).into(holder.ivHeadMan);
        Glide.with(context).load(dataListBean.getFemaleUserHeadImg()).into(holder.ivHeadFemal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the listener the bean at the bound position; a listener must be set before
                // rows can be tapped.
                onItemClickListener.onClick(dataListBeans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListBeans.size();
    }

    /**
     * Removes all rows and notifies the view, so the list shows nothing until the next setData.
     */
    public void clearData(){
        dataListBeans.clear();
        notifyDataSetChanged();
    }
    /**
     * viewholder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder in the constructor, so binding only updates them.
         */
        public final ImageView ivNoStar;
        public final TextView tvNo;
        public final ImageView ivBackground;
        public final RoundedImageView ivHeadMan;
        public final RoundedImageView ivHeadFemal;
        public final ImageView ivNo;
        public final TextView tvNames;
        public final TextView tvChallengeDays;
        public final View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivNoStar = itemView.findViewById(R.id.iv_item_couple_rank_no_star);
            tvNo = itemView.findViewById(R.id.tv_item_couple_rank_no);
            ivBackground = itemView.findViewById(R.id.iv_item_couple_rank_bg);
            ivHeadMan = itemView.findViewById(R.id.iv_item_couple_rank_man);
            ivHeadFemal = itemView.findViewById(R.id.iv_item_couple_rank_female);
            ivNo = itemView.findViewById(R.id.iv_item_couple_rank_no);
            tvNames = itemView.findViewById(R.id.tv_item_couple_rank_names);
            tvChallengeDays = itemView.findViewById(R.id.tv_item_couple_rank_challenge);
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(CoupleRankBean.DataListBean dataListBean);
    }
}
