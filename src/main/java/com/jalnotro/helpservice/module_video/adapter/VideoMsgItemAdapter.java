/*
 * Binds a comment list in which each row shows the author, the like state and an inner list of at
 * most two replies held by a fresh VideoMsgTextItemAdapter. Reply clicks and long presses go
 * through OnItemClickListeners with the outer row's layout position and the reply's index. Taps on
 * the like text, like area, reply count and avatar go to the standard child click listener. The
 * forwarding calls the listener directly, so one must be set before any reply is tapped.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

import java.util.ArrayList;
import java.util.List;

public class VideoMsgItemAdapter extends BaseQuickAdapter<VideoMsgBean.RowsBean, BaseViewHolder> {
    private VideoMsgTextItemAdapter videoMsgTextItemAdapter;
    private OnItemClickListeners onItemClickListeners;

    /**
     * Adds the reply to the replies of the comment row at position, as getData counts it, and
     * redraws that row. The nested adapter field cannot be used, since it holds only the row bound
     * last.
     */
    public VideoMsgItemAdapter setData(int position, VideoMsgBean.RowsBean.ReplyListBean data) {
        VideoMsgBean.RowsBean row = getData().get(position);
        if (row.getReplyList() == null) {
            row.setReplyList(new ArrayList<>());
        }
        row.getReplyList().add(data);
        // Header views come before data rows in the RecyclerView, so the data index is shifted by
        // their count.
        notifyItemChanged(position + getHeaderLayoutCount());
        return this;
    }

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public VideoMsgItemAdapter() {
        super(R.layout.dialog_item_msg_head_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMsgBean.RowsBean item) {
        helper.setText(R.id.tvName, item.getUserName());
        helper.setText(R.id.tvContext, item.getContent());
        helper.setText(R.id.tvTime, item.getDiscTime());
        helper.setText(R.id.tvLevel, "LV" + item.getCurrActiveLevel());
        TextView tvLike = helper.getView(R.id.tvLike);
        TextView tvYear = helper.getView(R.id.tvYear);
        LikeMsgButtonView ivLike = helper.getView(R.id.ivLike);
        tvYear.setText(item.getAgeByBirth());
        tvLike.setText(DataServer.amountConversion(item.getLikeCount()));
        tvLike.setSelected("1".equals(item.getLike()));
        // The color follows the selected state set just above.
        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
        ivLike.setChecked("1".equals(item.getLike()));
        ImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvMsgNumber = helper.getView(R.id.tvMsgNumber);
        // The count is formatted with the total reply count and shown only above two, matching the
        // two replies the inner list keeps.
        String msgNumber = String.format(mContext.getResources().getString(R.string.video_msg_count), item.getReplyTotal());
        tvMsgNumber.setText(msgNumber);
        tvMsgNumber.setVisibility(item.getReplyTotal() > 2 ? View.VISIBLE : View.GONE);
        // The age view is hidden when either age or sex is empty, but its background and icon
        // below are still set.
        if (TextUtils.isEmpty(item.getAgeByBirth()) || TextUtils.isEmpty(item.getSex())) {
            tvYear.setVisibility(View.GONE);
        } else {
            tvYear.setVisibility(View.VISIBLE);
        }
        // Any sex value other than "1", including null, takes the second style.
        if ("1".equals(item.getSex())) {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
            Drawable msg_drawable_man = mContext.getResources().getDrawable(R.drawable.man);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from
            // the drawable's own size.
            msg_drawable_man.setBounds(0, 0, msg_drawable_man.getIntrinsicWidth(), msg_drawable_man.getMinimumHeight());
            tvYear.setCompoundDrawables(msg_drawable_man, null, null, null);
        } else {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
            Drawable msg_drawable_man = mContext.getResources().getDrawable(R.drawable.women);
            msg_drawable_man.setBounds(0, 0, msg_drawable_man.getIntrinsicWidth(), msg_drawable_man.getMinimumHeight());
            tvYear.setCompoundDrawables(msg_drawable_man, null, null, null);
        }

        Glide.with(mContext).load(item.getUserHeadImg()).asBitmap()
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image)
                .centerCrop()
                .into(ivHead);

        helper.addOnClickListener(R.id.tvLike);
        RecyclerView rv = helper.getView(R.id.mRecyclerView);

        // A new inner adapter and layout manager are created on every bind.
        videoMsgTextItemAdapter = new VideoMsgTextItemAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setAdapter(videoMsgTextItemAdapter);
        List<VideoMsgBean.RowsBean.ReplyListBean> list = item.getReplyList();
        // Trims the row's own reply list in place to its first two entries, so the removed replies
        // leave the data and are not just hidden. For example, five replies lose indexes 4, 3 and
        // 2.
        if (list != null && list.size() > 2) {
            for (int index = list.size() - 1; index > 1; index--) {
                list.remove(index);
            }
        }
        videoMsgTextItemAdapter.setNewData(list);
        videoMsgTextItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pos is the holder's layout position, which counts header views; childPos is the
                // reply's index in the inner list.
                onItemClickListeners.onItem((VideoMsgTextItemAdapter) adapter, helper.getLayoutPosition(), position);
            }
        });
        videoMsgTextItemAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListeners.onItemLong((VideoMsgTextItemAdapter) adapter, helper.getLayoutPosition(), position);
                // Returning false leaves the long press unconsumed, so the inner click listener
                // can also fire on release.
                return false;
            }
        });

        // These ids reach the adapter's child click listener, not OnItemClickListeners.
        helper.addOnClickListener(R.id.tvMsgNumber)
                .addOnClickListener(R.id.rlLike)
                .addOnClickListener(R.id.ivHead);
    }


    public interface OnItemClickListeners {
        void onItem(VideoMsgTextItemAdapter adapter, int pos, int childPos);

        void onItemLong(VideoMsgTextItemAdapter adapter, int pos, int childPos);
    }

}
