/*
 * Bottom sheet that lists the comments of one post through CommitAdapter and routes every action
 * back to an OnCommentChildClickListener instead of handling it itself. Tapping a comment, a reply
 * or the input line opens a SendCommentDialog, and the text sent there is passed on with the ids
 * of its target. The sheet remembers which comment was last tapped for a reply or a like. The
 * caller later reports results through setReplyData, setZanData or setMoreData, which update that
 * remembered row. setData should come before show so the adapter is built from the list. The three
 * update methods need the adapter that initViews creates.
 */
package com.jalnotro.helpservice.view.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.mvp.adapter.Nearby.CommitAdapter;
import com.jalnotro.helpservice.util.SoftKeyBoardListener;
import com.jalnotro.helpservice.util.SoftKeyHideShow;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.List;

public class NearbyCommentDialog extends BaseSheetDialog<NearbyCommentDialog> {
    private String dymcId;
    private List<DiscListBean> dataListBeans;
    private boolean isReply;
    /**
     * Index in the comment list of the comment that the next setReplyData call appends to. It is
     * set by taps on comments and on replies.
     */
    private int commentReplyPosition;
    private String replySendText;
    /**
     * 用于设置软件盘的回调接口
     */
    private SoftKeyBoardListener softKeyBoardListener;
    private CommitAdapter commitAdapter;
    private OnCommentChildClickListener onCommentChildClickListener;
    private Animation showAction;
    /**
     * True when the last like tap was on a top-level comment and false when it was on a reply.
     * setZanData passes it to the adapter together with commentZanPosition.
     */
    private boolean isCommentZan;
    /**
     * Index of the last top-level comment whose like was tapped. Like taps on replies leave it
     * unchanged.
     */
    private int commentZanPosition;

    @Override
    public int initLayoutId() {
        return R.layout.dialog_nearby_comment;
    }

    @Override
    public void initViews(View view) {

        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);
        RelativeLayout rl_title = view.findViewById(R.id.rl_title);
        RecyclerView rv = view.findViewById(R.id.recyclerViewCommit);
        TextView tv_context = view.findViewById(R.id.tv_context);
        TextView tv_shape2 = view.findViewById(R.id.tv_shape2);
        setDefaultHeight(0.8f);
        setDimAmount(0);
        setKeyboardEnable(false);
        setTopOffset(DpUtils.dip2px(getContext(), 150));

        // The adapter is built once from the list stored by setData. Later rebuilds of the views
        // reattach and refresh it.
        if (commitAdapter == null) {
            commitAdapter = new CommitAdapter(dataListBeans);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(commitAdapter);
        } else {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(commitAdapter);
            commitAdapter.notifyDataSetChanged();
        }

        // The listeners are set again each time the views are built, replacing the ones bound to
        // the previous views.
        commitAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            DiscListBean item = commitAdapter.getItem(position);
            switch (view1.getId()) {
                case R.id.rl_all:
                    //回复评论
                    commentReplyPosition = position;
                    // Replying to a top-level comment passes an empty reply id, and the nickname
                    // becomes part of the input hint.
                    showSendComment(item.getDiscId(), item.getNickName(), "", item.getUserId());
                    break;
                case R.id.ivZan:
                    if (onCommentChildClickListener != null) {
                        isCommentZan = true;
                        commentZanPosition = position;
                        // Sends the comment's current like status, its id and the fixed type "1".
                        // Reply likes go through onReplyZanClickListnenr with the type the adapter
                        // supplies.
                        onCommentChildClickListener.onZanClickListener(item.getLikeStatus(), item.getDiscId(), "1");
                    }
                    break;
            }

        });
        commitAdapter.setOnMoreClickListnenr(new CommitAdapter.OnMoreClickListnenr() {
            @Override
            public void onMoreClickListnenr(String userId) {
                if (onCommentChildClickListener != null) {
                    onCommentChildClickListener.onMoreClickListnenr(userId);
                }
            }

            @Override
            public void onReplyZanClickListnenr(String zanType, String zanId, String type) {
                if (onCommentChildClickListener != null) {
                    // commentZanPosition is not changed for a reply like, so setZanData then works
                    // with the flag false and the last comment position.
                    isCommentZan = false;
                    onCommentChildClickListener.onZanClickListener(zanType, zanId, type);
                }
            }

            @Override
            public void onReplyCommentClickListnenr(String replyId, String text, String fatherid, String toUserId) {
                List<DiscListBean> comments = commitAdapter.getData();
                // Finds the parent comment by id. With no break the last match wins, and with no
                // match the previous position is kept. For ids [a, b, c] and replyId b, the
                // position becomes 1.
                for (int i = 0; i < comments.size(); i++) {
                    if (replyId.equals(comments.get(i).getDiscId())) {
                        commentReplyPosition = i;
                    }
                }
                showSendComment(replyId, text, fatherid, toUserId);
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new top-level comment targets the post id itself, with null reply and user
                // ids, and uses a fixed prompt as the hint.
                showSendComment(dymcId, "快来写评论吧...", null, null);
            }
        });

        tv_shape2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyHideShow.HideShowSoftKey(getContext());
            }
        });
    }

    public void setDymcId(String dymcId) {
        this.dymcId = dymcId;
    }

    public void setOnCommentChildClickListener(OnCommentChildClickListener onCommentChildClickListener) {
        this.onCommentChildClickListener = onCommentChildClickListener;
    }

    /**
     * Opens a fresh input dialog each time. The hint is the reply prefix followed by chartle.
     */
    private void showSendComment(String discId, String chartle, String discReplyId, String toUserId) {
        SendCommentDialog sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);

        sendCommentDialog.setHineText("回复" + chartle);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onSendClickListener(String context) {
                if (onCommentChildClickListener != null) {
                    // Without a listener the input dialog stays open and the text is not passed
                    // on.
                    sendCommentDialog.dismiss();
                    replySendText = context;

                    onCommentChildClickListener.onReplyCommentClickListnenr(discId, context, discReplyId, toUserId);
                }
            }

            @Override
            public void onIconClickListener() {

            }
        });
        sendCommentDialog.show(getFragmentManager());
    }
    /**
     * Needs the adapter, so call it only after the sheet's views have been built.
     */
    public void setMoreData(List<ReplyListBean> data) {
        commitAdapter.setMoreData(data);
    }
    public void setZanData() {
        commitAdapter.setZanData(isCommentZan,commentZanPosition);
    }
    /**
     * The reply is added to the comment last tapped for a reply, either the comment itself or one
     * of its replies. dataListBeans must be the list given to setData.
     */
    public void setReplyData(ReplyListBean data) {
        dataListBeans.get(commentReplyPosition).getReplyList().add(data);
        commitAdapter.notifyDataSetChanged();
    }
    public void setData(List<DiscListBean> dataListBeans) {
        // Before the views exist only the reference is stored. Afterwards the adapter's data is
        // replaced as well. The same list is kept so that setReplyData indexes into it.
        if (commitAdapter != null)
            commitAdapter.replaceData(dataListBeans);
        this.dataListBeans = dataListBeans;
    }

    public interface OnCommentChildClickListener {
        void onMoreClickListnenr(String userId);


        void onReplyCommentClickListnenr(String replyId, String text, String fatherid, String toUserId);

        void onZanClickListener(String zantype, String zanId, String type);
    }
}
