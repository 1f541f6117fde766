/*
 * Binds house evaluation comments (avatar, name, time, text, counts, like and dislike state, star
 * rating) and adds an inline reply panel that a tap on the reply count opens or closes. Opening a
 * panel builds a new reply adapter, stores it in a field shared by every row and asks the listener
 * to load replies, which the host passes back through setReplyData. Pressing Enter in the panel's
 * field hands the row position, the trimmed text and any chosen reply id to the listener, then
 * resets the field.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EvaluateReplyBean;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewDetailsAllCommentAdapter extends BaseQuickAdapter<HouseEvaluateBean.RowsBean, BaseViewHolder> {

    /**
     * Reply adapter of the most recently opened panel. Opening another row's panel replaces it,
     * and setReplyData fills only this adapter.
     */
    private NewDetailReplyAdapter newDetailReplyAdapter;

    private RecyclerView recyclerView;

    /**
     * Host callback. When it is null, panels still open, but no replies are requested and pressing
     * Enter sends nothing.
     */
    private OnItemReplyClickListener onItemReplyClickListener;

    public NewDetailsAllCommentAdapter(@Nullable List<HouseEvaluateBean.RowsBean> data) {
        super(R.layout.item_new_details_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEvaluateBean.RowsBean item) {


        // Like and dislike taps are routed to the adapter's child-click listener and are not
        // handled here.
        helper.addOnClickListener(R.id.tvZan);
        helper.addOnClickListener(R.id.tvCai);

        helper.setText(R.id.tvTitle, item.getUserName());

        Glide.with(mContext)
                .load(item.getUserHeadImg())
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.touxiang_img)
                .into(((ImageView) helper.getView(R.id.ivImage)));

        helper.setText(R.id.tvTime, item.getCteDt());
        helper.setText(R.id.tvBody, item.getContent());
        helper.setText(R.id.tvZan, item.getLikesNum());
        helper.setText(R.id.tvCai, item.getHateNum());
        // This reply count text is read back when the panel opens, to decide whether the reply
        // list is shown.
        helper.setText(R.id.tvComment, item.getReplyNum());

        // Any flag value other than "0" marks the view as selected.
        if (item.getIsHate().equals("0")) {
            helper.getView(R.id.tvCai).setSelected(false);
        } else {
            helper.getView(R.id.tvCai).setSelected(true);
        }

        if (item.getIsLike().equals("0")) {
            helper.getView(R.id.tvZan).setSelected(false);
        } else {
            helper.getView(R.id.tvZan).setSelected(true);
        }

        XLHRatingBar ratingBar = (XLHRatingBar) helper.getView(R.id.idXlh);
        // The score is truncated, so 4.7 shows as 4 selected stars.
        int colligateScore = (int) item.getColligateScore();
        ratingBar.setCountSelected(colligateScore);

        // Each bind closes the panel, so a recycled row never shows another comment's open panel.
        helper.getView(R.id.llyComment).setVisibility(View.GONE);

        TextView view = (TextView) helper.getView(R.id.tvComment);
        // Tapping the count toggles the panel: a closed panel is opened and wired for replies, and
        // an open panel is closed.
        view.setOnClickListener(view2 -> {

            View llyComment = helper.getView(R.id.llyComment);
            EditText etComment = helper.getView(R.id.etComment);

            if (llyComment.getVisibility() == View.GONE) {

                llyComment.setVisibility(View.VISIBLE);
                RecyclerView rvRecyclerView = helper.getView(R.id.rvRecyclerView);

                // The reply list is set to GONE when the count reads "0", so the panel shows only
                // the input field.
                if ("0".equals(view.getText().toString()))
                    rvRecyclerView.setVisibility(View.GONE);
                else
                    rvRecyclerView.setVisibility(View.VISIBLE);

                rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new, empty adapter is created on every open. It stays empty until setReplyData
                // supplies the data the listener requested.
                newDetailReplyAdapter = new NewDetailReplyAdapter(null);
                rvRecyclerView.setAdapter(newDetailReplyAdapter);
                // Holds the id of the reply being answered, with an empty string for a reply to
                // the comment itself. The reference lets both lambdas read and change one shared
                // value.
                AtomicReference<String> evaluateId = new AtomicReference<>("");
                // Tapping a reply selects it as the target and puts that user's name in the hint.
                newDetailReplyAdapter.setOnItemClickListener((adapter, itemView, position) -> {

                    EvaluateReplyBean item1 = newDetailReplyAdapter.getItem(position);
                    evaluateId.set(item1.getEvaluateReplyId());

                    etComment.setHint("回复" + item1.getReplyUserName());

                });

                etComment.setImeOptions(EditorInfo.IME_ACTION_SEND);//设置输入法回车键
                etComment.setOnKeyListener((view13, keyCode, keyEvent) -> {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // The listener acts only on ACTION_DOWN, so one press sends once and
                            // not twice. Returning false leaves the key event to the default
                            // handling.
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                if (onItemReplyClickListener != null) {
                                    String comment = etComment.getText().toString().trim();
                                    // The position is read at the moment of the press, so it
                                    // matches the row's current place in the list.
                                    onItemReplyClickListener.onCommentListener(helper.getAdapterPosition(), comment, evaluateId.get());
                                    // After sending, the hint, the text and the target id are
                                    // reset, so the next message goes to the comment itself.
                                    etComment.setHint("说点什么吧");
                                    etComment.setText("");
                                    evaluateId.set("");
                                }
                            }
                            break;

                    }
                    return false;
                });

                if (onItemReplyClickListener != null) {
                    // The position tells the host which comment's replies to fetch for
                    // setReplyData.
                    onItemReplyClickListener.onItemReplyClickListener(helper.getAdapterPosition());
                }
            } else {
                llyComment.setVisibility(View.GONE);
            }

        });
    }

    /**
     * The position argument is not used. The list replaces the data of the most recently created
     * reply adapter and is dropped if no panel has been opened yet.
     */
    public void setReplyData(List<EvaluateReplyBean> replyData, int position) {

        if (newDetailReplyAdapter != null) {
            newDetailReplyAdapter.setNewData(replyData);
        }
    }

    public interface OnItemReplyClickListener {

        void onItemReplyClickListener(int position);

        void onCommentListener(int position, String contact, String evaluateId);
    }

    public void setOnItemReplyClickListener(OnItemReplyClickListener onItemReplyClickListener) {
        this.onItemReplyClickListener = onItemReplyClickListener;
    }
}
