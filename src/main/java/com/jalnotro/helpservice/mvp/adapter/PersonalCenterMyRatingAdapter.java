/*
 * Binds the current user's reviews into rows showing title, content, city tag, house type, time,
 * like, dislike and reply counts and a star bar, and adds click hooks that the owning screen
 * handles. showCheackBox turns on a checkbox mode in which rows can be marked. selectAll,
 * deleteSelectItem and getSelectData then work on each row's select flag. Tapping the reply count
 * opens a row's reply area, remembers that row's nested reply adapter and "more" view, and asks
 * the listener to load replies. The caller then calls setReplyData, which fills whichever row was
 * opened last.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CommentEstateBean;
import com.jalnotro.helpservice.bean.CommentListBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.MyRatingReplyAdapter;
import com.jalnotro.helpservice.util.TimeUtils;

import java.util.List;

/**
 * 个人中心 -- 我的点评列表
 */
public class PersonalCenterMyRatingAdapter extends BaseQuickAdapter<CommentListBean.RowsBean, BaseViewHolder> {

    /**
     * Reply adapter of the row whose reply area opened last; it stays null until a reply area has
     * opened, so setReplyData needs such a tap first.
     */
    private MyRatingReplyAdapter myRatingReplyAdapter;
    /**
     * Checkbox mode flag read in onBindViewHolder; setting it through showCheackBox also redraws
     * every row.
     */
    public boolean isShowCheack;
    private View moreView;

    public PersonalCenterMyRatingAdapter(@Nullable List<CommentListBean.RowsBean> data) {
        super(R.layout.fragment_personal_center_my_rating, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentListBean.RowsBean item) {
        //标题
        helper.setText(R.id.tvTitle, item.getTitle());
        //内容
        helper.setText(R.id.tvContent, item.getContent());
        //所在城市
        String cityName = "";
        // A non-empty city is wrapped in brackets, e.g. "上海" becomes "【上海】"; a null or empty city
        // leaves tvCity blank.
        if (item.getCity() != null && !"".equals(item.getCity())) {
            cityName = "【" + item.getCity() + "】";
        }
        helper.setText(R.id.tvCity, cityName);
        //回复区
        helper.setGone(R.id.llyComment, false);
        //1 新房   2 二手房   3 租赁
        switch (item.getHouseType()) {
            case "1":
                //新房
                helper.setText(R.id.tvHouseType, "新房");
                break;
            case "2":
                //二手房
                helper.setText(R.id.tvHouseType, "二手房");
                break;
            case "3":
                //租赁
                helper.setText(R.id.tvHouseType, "租赁房");
                break;
        }
        helper.setText(R.id.tvTime, TimeUtils.getYYYYMMDDHHmm(item.getCommentTime()));
        helper.setText(R.id.tvZan, item.getLikesCount());
        helper.setText(R.id.tvCai, item.getHateCount());
        // The click handler below reads this text back and treats exactly "0" as a row with no
        // replies.
        helper.setText(R.id.tvReplayCount, item.getReplayCount());
        //星级评分样式展示
        XLHRatingBar xlhRatingBar = helper.getView(R.id.idXlh);
        // The cast drops any fraction, e.g. a score of 3.8 selects 3 stars.
        xlhRatingBar.setCountSelected((int) item.getColligateScore());
        //点击条目
        helper.addOnClickListener(R.id.tvItem);
        //点击删除
        helper.addOnClickListener(R.id.tvDelete);
        //点击更多
        helper.addOnClickListener(R.id.tvAll);
        //点赞,点踩
        helper.addOnClickListener(R.id.tvZan);
        helper.addOnClickListener(R.id.tvCai);
        //回复
        helper.addOnClickListener(R.id.tvReplayCount);

        // The "more" view field is set when a row's reply area opens. setReplyData shows or
        // hides it.
        final TextView tvCount = helper.getView(R.id.tvReplayCount);
        //条目回复列表
        tvCount.setOnClickListener(v -> {
            // The view is looked up at click time; a second tap on an open area just collapses it.
            View viewComment = helper.getView(R.id.llyComment);
            if (viewComment.getVisibility() == View.GONE) {
                //显示评论条数大于0 显示回复列表
                if (tvCount.getText().toString().equals("0")) {
                    // When the reply text is "0" the area stays hidden and no load is requested.
                    viewComment.setVisibility(View.GONE);
                }
                else {
                    viewComment.setVisibility(View.VISIBLE);
                    // This cast relies on the reply adapter set at the end of convert; keeping it
                    // here is how setReplyData reaches this row's nested list.
                    myRatingReplyAdapter = (MyRatingReplyAdapter) helper.<RecyclerView>getView(R.id.rvRecyclerView).getAdapter();
                    moreView = helper.getView(R.id.tvAll);
                    if (onItemReplyClickListener != null) {
                        // getAdapterPosition gives the row's position at tap time, so the load
                        // targets the right item even after earlier inserts or removals.
                        onItemReplyClickListener.onItemReplyClickListener(helper.getAdapterPosition());
                    }
                }
            }
            else {
                viewComment.setVisibility(View.GONE);
            }
        });
        // Each bind gives the nested list a new, empty reply adapter. The field keeps the one of
        // the row whose reply area opened last, and setReplyData fills that one.
        RecyclerView recyclerView = helper.getView(R.id.rvRecyclerView);
        // Each bind sets a fresh vertical layout manager along with the new empty adapter below.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyRatingReplyAdapter replyAdapter = new MyRatingReplyAdapter(null);
        recyclerView.setAdapter(replyAdapter);
    }

    /**
     * 是否显示此view
     */
    public void showCheackBox(boolean isShowCheack) {
        this.isShowCheack = isShowCheack;
        // A full refresh rebinds every row, so onBindViewHolder can show or hide each checkbox.
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll(boolean isSelectAll) {
        // Only the flags change here; the refresh below redraws the boxes, e.g. with three items
        // all three become ticked or unticked.
        for (CommentListBean.RowsBean data : mData) {
            data.setSelect(isSelectAll);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置回复列表数据
     */
    public void setReplyData(List<CommentEstateBean.RowsBean> list, int position) {
        // Replaces the list of the last opened row's reply adapter, so this must follow a tap that
        // opened a reply area.
        myRatingReplyAdapter.setNewData(list);
        // The "more" link shows only for exactly three replies, e.g. 3 makes it visible while 2 or
        // 4 hide it.
        if (list.size() == 3) {
            moreView.setVisibility(View.VISIBLE);
        }
        else {
            moreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ImageView ivCheack = holder.getView(R.id.ivCheackBox);
        // Box visibility and tick state come from the flag and the item on each bind, so reused
        // views don't keep old ticks.
        if (isShowCheack) {
            holder.setGone(R.id.llyCheackBox, true);
            ivCheack.setSelected(getItem(position).isSelect());
        }
        else {
            holder.setGone(R.id.llyCheackBox, false);
        }
        // A tap flips both the item's select flag and the view's selected state, keeping them
        // equal without a full refresh.
        holder.getView(R.id.llyCheackBox).setOnClickListener(v -> {
            if (ivCheack.isSelected()) {
                getData().get(position).setSelect(false);
                ivCheack.setSelected(false);
            }
            else {
                getData().get(position).setSelect(true);
                ivCheack.setSelected(true);
            }
        });
        // super runs after the checkbox setup and goes on to call convert for the rest of the row.
        super.onBindViewHolder(holder, position);
    }

    /**
     * 删除选中数据
     */
    public void deleteSelectItem() {
        if (mData != null || mData.size() != 0) {
            // Walking from the end keeps unvisited indices valid, e.g. with items 1 and 2
            // selected, removing 2 first leaves item 1 in place.
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (mData.get(i).isSelect()) {
                    remove(i);
                }
            }
        }
    }

    /**
     * Joins the evaluate ids of selected items, each with a leading comma, e.g. ids 5 and 9 give
     * ",5,9"; with nothing selected it returns "".
     */
    public String getSelectData() {
        String str = "";
        for (CommentListBean.RowsBean datum : mData) {
            if (datum.isSelect()) {
                str += "," + datum.getEvaluateId();
            }
        }
        return str;
    }

    /**
     * 回复列表数据加载
     */
    private OnItemReplyClickListener onItemReplyClickListener;

    /**
     * The reply-count click in convert passes the tapped row's adapter position to this listener.
     */
    public void setOnItemReplyClickListener(OnItemReplyClickListener onItemReplyClickListener) {
        this.onItemReplyClickListener = onItemReplyClickListener;
    }

    public interface OnItemReplyClickListener {
        void onItemReplyClickListener(int position);
    }

}
