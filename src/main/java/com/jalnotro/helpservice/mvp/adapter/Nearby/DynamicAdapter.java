/*
 * Binds one nearby post row into item_home_dynamic: the author header (avatar, level, name, age
 * and sex badge, distance, follow button), the expandable content, time and view count, a nested
 * photo list and a strip of gift senders. Each bind builds a fresh DynamicItemAdapter for the
 * post's images and picks its layout manager from the photo count. Taps on ivImg, tvGZ, tvDianZan,
 * tvShouCang, tvLiaoTan, tvSongLi, ivShare and llyLiwu are registered as child clicks, so the host
 * handles them through the base adapter's child click listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
import com.jalnotro.helpservice.view.ExpandableTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 附近动态适配器
 */
public class DynamicAdapter extends BaseQuickAdapter<DymcTweetBean.RowsBean, BaseViewHolder> {
    public DynamicAdapter(@Nullable List<DymcTweetBean.RowsBean> data) {
        super(R.layout.item_home_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DymcTweetBean.RowsBean item) {
        LoginBean loginBean = App.getLoginBean();
        // The follow button is hidden only when a user is logged in and owns this post; with no
        // login it is shown. Both branches set visibility because row views are reused from other
        // posts.
        if (loginBean != null && loginBean.getUserId().equals(item.getUserId())) {
            helper.setVisible(R.id.tvGZ, false);
        } else {
            helper.setVisible(R.id.tvGZ, true);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView2);
        //动态点赞Tag（0：默认无，1：已点赞）
        //动态收藏Tag（0：默认无，1：已收藏）

        helper.getView(R.id.tvDianZan).setSelected("1".equals(item.getLikeStatus()));
        helper.getView(R.id.tvShouCang).setSelected("1".equals(item.getCollectStatus()));
        //isFriend 1:互为好友
        if ("1".equals(item.getIsFriend())) {
            helper.getView(R.id.tvGZ).setSelected(true);
            helper.setText(R.id.tvGZ, "好  友");
            //followStatus 1:已关注
        } else if ("1".equals(item.getFollowStatus())) {
            helper.getView(R.id.tvGZ).setSelected(true);
            helper.setText(R.id.tvGZ, "已关注");
        } else {
            helper.getView(R.id.tvGZ).setSelected(false);
            helper.setText(R.id.tvGZ, "关注TA");
        }

        // The same head_image drawable is shown while loading, on failure and for a null URL, and
        // the result is cropped to a circle.
        Glide.with(mContext).load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.ivImg));
        // For example, a level of 3 is shown as LV3.
        helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));
        helper.addOnClickListener(R.id.ivImg);

        helper.setText(R.id.tvName, item.getNickName());

        // The badge appears only with a non-empty age. Sex "1" gets the blue background and man
        // icon; any other value, including null, gets the pink background and women icon.
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tvYear, item.getAge());
            String sex = item.getSex();
            TextView tvYear = helper.getView(R.id.tvYear);
            if ("1".equals(sex)) {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
                Drawable nan = mContext.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are
                // set first: intrinsic width by minimum height.
                nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                tvYear.setCompoundDrawables(nan, null, null, null);
            } else {
                helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
                Drawable nv = mContext.getResources().getDrawable(R.drawable.women);
                nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());
                tvYear.setCompoundDrawables(nv, null, null, null);
            }
            helper.getView(R.id.tvYear).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvYear).setVisibility(View.GONE);
        }

        TextView tvDistance = (TextView) helper.getView(R.id.tvDistance);
        if (!TextUtils.isEmpty(item.getDistance())) {
            String distanceText = "";
            // The distance string must be numeric; otherwise Double.valueOf throws
            // NumberFormatException.
            Double distance = Double.valueOf(item.getDistance());
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            // Traced: 1534 becomes 1.534 and is formatted with #.0 as 1.5km. Below 1000 the raw
            // double is used, so 850 shows as 850.0m. Zero or a negative value leaves an empty
            // text, but the view stays visible.
            if (distance >= 1000) {
                distanceText = String.format("%skm", decimalFormat.format(distance / 1000));
            } else if (distance > 0) {
                distanceText = String.format("%sm", distance);
            }
            tvDistance.setText(distanceText);
            tvDistance.setVisibility(View.VISIBLE);
        } else {
            tvDistance.setVisibility(View.GONE);
        }
        //内容
        ExpandableTextView expandableTextView = (ExpandableTextView) helper.getView(R.id.tvContent);
        expandableTextView.setText(item.getContent());
        //时间   查看
        helper.setText(R.id.tvTime, String.format("%s·%s查看", TextUtils.isEmpty(item.getOldTime()) ? "" : item.getOldTime(), item.getViewNum() + ""));
        // The video path, post id and attach type are set before the data, because the nested
        // adapter reads attachType in every image bind.
        DynamicItemAdapter adapter = new DynamicItemAdapter();
        adapter.setVideoPath(item.getVideoPath());
        adapter.setDymcId(item.getDymcId());
        adapter.setAttachType(item.getAttachType());
        ArrayList<String> photos = item.getImagePath();
        // One or two photos go in a horizontal row; three or more go in a three-column grid. With
        // a null list the layout manager is left as it was.
        if (photos != null) {
            if (photos.size() <= 2) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
        }
        adapter.setNewData(photos);
        recyclerView.setAdapter(adapter);
        helper.addOnClickListener(R.id.tvSongLi);
        helper.addOnClickListener(R.id.tvGZ);
        helper.addOnClickListener(R.id.tvDianZan);
        helper.addOnClickListener(R.id.tvShouCang);
        helper.addOnClickListener(R.id.tvLiaoTan);
        helper.addOnClickListener(R.id.ivShare).addOnClickListener(R.id.llyLiwu);
        // Returning false lets the nested list still handle the gesture. Every lift of a finger,
        // even after a scroll, also fires the whole row's click.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    //单点触摸按起事件：转为整个条目的点击
                    case  MotionEvent.ACTION_UP:
                        helper.itemView.performClick();
                        break;
                }
                return false;
            }
        });
        List<DymcTweetBean.RowsBean.SendGiftsListBean> sendGiftsList = item.getSendGiftsList();
        // The count text uses the list size; for example, five senders show 等5人送礼. Only the first
        // three avatars are drawn. ivHead2 and ivHead3 are hidden first and then shown only when
        // the list is long enough, which clears state left by a reused row.
        if (sendGiftsList != null && !sendGiftsList.isEmpty()) {
            helper.setText(R.id.tvSendCount, String.format("等%s人送礼", sendGiftsList.size()));
            helper.setVisible(R.id.ivHead1, true);
            helper.setGone(R.id.ivHead2, false);
            helper.setGone(R.id.ivHead3, false);
            Glide.with(mContext).load(sendGiftsList.get(0).getHeadImg())
                    .error(R.drawable.head_image)
                    .placeholder(R.drawable.head_image)
                    .fallback(R.drawable.head_image)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into((ImageView) helper.getView(R.id.ivHead1));
            if (sendGiftsList.size() >= 2) {
                helper.setVisible(R.id.ivHead2, true);
                helper.setGone(R.id.ivHead3, false);
                Glide.with(mContext).load(sendGiftsList.get(1).getHeadImg())
                        .error(R.drawable.head_image)
                        .placeholder(R.drawable.head_image)
                        .fallback(R.drawable.head_image)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivHead2));
            }
            if (sendGiftsList.size() >= 3) {
                helper.setVisible(R.id.ivHead3, true);
                Glide.with(mContext).load(sendGiftsList.get(2).getHeadImg())
                        .error(R.drawable.head_image)
                        .placeholder(R.drawable.head_image)
                        .fallback(R.drawable.head_image)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.ivHead3));
            }
        } else {
            // With no senders, ivHead1 shows a circular placeholder image and the count text
            // becomes an invitation to send a gift.
            helper.setVisible(R.id.ivHead1, true);
            helper.setGone(R.id.ivHead2, false);
            helper.setGone(R.id.ivHead3, false);
            Glide.with(mContext).load(R.drawable.fj_fjdt_xwyd)
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into((ImageView) helper.getView(R.id.ivHead1));
            helper.setText(R.id.tvSendCount, "虚位以待,送礼立即上榜");

        }

    }

    //附近点击图片接口
    public interface OnImageClickListener {
        void onImageClickListener(ArrayList<String> urlList, ImageView imageView, int pos, String Id);

        void onKongClickListener(int pos);
    }
}
