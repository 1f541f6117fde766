/*
 * Binds top-level comments: author name, avatar, time, like count and state, activity level, and
 * an age badge coloured by sex. Each row holds a nested RecyclerView with its own
 * InfoMsgItemAdapter that shows at most two replies. Clicks and long clicks on those replies go to
 * the OnItemClickListeners set by the caller, with both the comment row's position and the reply's
 * position. The reply-count label, like button and avatar are registered as child-click targets
 * for the host.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

import java.util.List;

public class InfoMsgAdapter extends BaseQuickAdapter<InfoMsgBean.RowsBean, BaseViewHolder> {

    /**
     * Holds only the nested adapter made for the most recently bound row. Each bind replaces it,
     * so it does not point to any particular row.
     */
    private InfoMsgItemAdapter msgItemAdapter;
    private OnItemClickListeners onItemClickListeners;
    /**
     * When true, the age badge and level label are hidden on every row, whatever the data says.
     */
    private boolean isShowLv;

    /**
     * Must be set before any reply is tapped, because the nested listeners below call it directly.
     */
    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public InfoMsgAdapter(){
        super(R.layout.item_info_msg_layout);
    }

    /**
     * 是否隐藏年龄和等级
     * @param isShowLv true 隐藏
     */
    public InfoMsgAdapter(boolean isShowLv) {
        super(R.layout.item_info_msg_layout);
        this.isShowLv = isShowLv;
    }

    @Override
    protected void convert(final BaseViewHolder helper, InfoMsgBean.RowsBean bean) {
        helper.setText(R.id.tvContent, bean.getContent());
        helper.setText(R.id.tvName,bean.getNickName());
        // The time is followed by two tabs and a middle dot, which separate it from the like
        // count.
        helper.setText(R.id.tvTime,bean.getDiscTime()+"\t\t·");
        // The like count is formatted by DataServer.amountConversion before the suffix is added.
        helper.setText(R.id.tvLikeNum1,DataServer.amountConversion(bean.getLikeNum()) +"点赞");
        helper.setText(R.id.tvLevel, "LV"+bean.getCurrActiveLevel());

        // 年岁
        TextView tvYear = helper.getView(R.id.tvYear);
        // 等级
        TextView tvLevel = helper.getView(R.id.tvLevel);

        LikeMsgButtonView ivLike = helper.getView(R.id.ivLike);
        RoundedImageView ivHead = helper.getView(R.id.ivHead);
        Glide.with(ivHead.getContext())
                .load(bean.getHeadImg())
                .error(R.drawable.head_image)
                .into(ivHead);
        tvYear.setText(bean.getAge());

        // Like state uses the string flag "1"; any other value, null included, shows as not liked.
        ivLike.setChecked("1".equals(bean.getIsLike()));

        TextView tvMsgNumber = helper.getView(R.id.tvMsgNumber);

        // The reply total fills the ethnic_msg_count format string. The label only shows above two
        // replies, which matches the two replies kept in the nested list: 5 replies shows it, 2
        // hides it.
        tvMsgNumber.setText(String.format(mContext.getResources().getString(R.string.ethnic_msg_count), bean.getReplyTotal()));
        tvMsgNumber.setVisibility(bean.getReplyTotal() > 2 ? View.VISIBLE : View.GONE);

        // The age badge needs both age and sex; if either is null or empty, the badge is hidden.
        if(TextUtils.isEmpty(bean.getAge()) || TextUtils.isEmpty(bean.getSex())){
            tvYear.setVisibility(View.GONE);
        } else {
            tvYear.setVisibility(View.VISIBLE);
        }

        // Runs after the age check, so it hides the views even where the age check showed them.
        if(isShowLv){
            tvYear.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
        }

        // Sex "1" gets the blue background and the man icon. Every other value, empty included,
        // gets the pink background and the women icon.
        if("1".equals(bean.getSex())){
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
            // Bounds must be set first: setCompoundDrawables, unlike the intrinsic-bounds variant,
            // uses the drawable's own bounds as given.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable,null,null,null);
        } else {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable,null,null,null);
        }

        // A new nested adapter is built on every bind, so a recycled row never keeps the replies
        // of the row it showed before.
        msgItemAdapter = new InfoMsgItemAdapter();
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the inner list does not take scroll gestures from the outer
        // list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(msgItemAdapter);

        List<InfoMsgBean.RowsBean.ReplyListBean> replyList = bean.getReplyList();
        // Cuts the bean's own reply list down to its first two entries in place. It removes from
        // the end so the lower indices stay valid; five replies lose indices 4, 3 and 2. Since the
        // list is changed in place, the removed replies are gone from the bean after this bind.
        if (replyList != null && replyList.size() > 2) {
            for (int i = replyList.size() - 1; i > 1; i--) {
                replyList.remove(i);
            }
        }
        msgItemAdapter.setNewData(replyList);

        msgItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The outer row's layout position is read at click time, so it stays right even if
                // rows moved after binding.
                onItemClickListeners.onItem((InfoMsgItemAdapter) adapter, helper.getLayoutPosition(), position);
            }
        });

        msgItemAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                onItemClickListeners.onItemLong((InfoMsgItemAdapter) adapter, helper.getLayoutPosition(), position);

                // Returning false leaves the long press unconsumed, so the view's normal click can
                // still fire after it.
                return false;
            }
        });

        helper.addOnClickListener(R.id.tvMsgNumber).addOnClickListener(R.id.ivLike).addOnClickListener(R.id.ivHead);
    }

    /**
     * Callbacks for taps on nested replies: groupPosition is the comment row, and position is the
     * reply inside it.
     */
    public interface OnItemClickListeners {
        void onItem(InfoMsgItemAdapter adapter, int groupPosition, int position);
        void onItemLong(InfoMsgItemAdapter adapter, int groupPosition, int position);

    }
}
