/*
 * Shows a popup that slides up from the bottom, holding a single-column list of CaseTypeBean rows,
 * and reports choices through OnClickItemListener. The constructors call bindEvent. It creates the
 * LawCaseTypePopupAdapter and wires the clicks only if onCreatePopupView has already stored
 * popupView by then. setCaseTypeBeanList then feeds that adapter. Both the animated and the
 * instant dismissal call onDismissClick directly, so a listener must be set before the window can
 * close. Tapping a row reports its position and then dismisses, so the listener gets onItemClick
 * followed by onDismissClick.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.StrUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LegalAdvicePopupWindow extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private LawCaseTypePopupAdapter lawCaseTypePopupAdapter;
    /**
     * The field takes the caller's list itself, replacing whatever was held before, and is what
     * the adapter is given.
     */
    private List<CaseTypeBean> caseTypeBeanList = new ArrayList<>();

    public void setCaseTypeBeanList(List<CaseTypeBean> typeBeanList) {
        this.caseTypeBeanList = typeBeanList;
        // Uses the adapter created in bindEvent, so it depends on popupView having existed while
        // the constructor ran.
        lawCaseTypePopupAdapter.setNewData(caseTypeBeanList);
    }

    public LegalAdvicePopupWindow(Context context) {
        super(context);
        bindEvent();
    }


    public LegalAdvicePopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }

    /**
     * 显示动画
     */
    @Override
    protected Animation initShowAnimation() {
        // Moves from offset 1.0 to 0.0 over 300 ms; initExitAnimation runs the same path back from
        // 0.0 to 1.0.
        return getTranslateVerticalAnimation(1.0f, 0.0f, 300);
    }

    /**
     * 退出动画
     */
    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss(), so the listener hears of every animated close, including
        // background taps and row selections.
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public void dismissWithOutAnima() {
        super.dismissWithOutAnima();
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public View getClickToDismissView() {
        // No view is handed back here; closing on a background tap is done by the
        // mConstraintLayout listener in bindEvent instead.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).
                inflate(R.layout.pop_legal_advice_more, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    private void bindEvent() {
        // If popupView is still null here, nothing is wired: the adapter stays unset and no click
        // listeners are attached.
        if (popupView != null) {
            lawCaseTypePopupAdapter = new LawCaseTypePopupAdapter();
            popupView.findViewById(R.id.mConstraintLayout).setOnClickListener(v -> {
                dismiss();
            });
            RecyclerView mRecyclerView = (RecyclerView) popupView.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new DividerDecoration(getContext(),
                    StrUtils.dip2px(getContext(), 1), true,
                    getContext().getResources().getColor(R.color.color_F7F7F7), false, true, false));
            // A fixed size stops changes to the adapter's content, such as setNewData, from making
            // the RecyclerView re-measure itself.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(lawCaseTypePopupAdapter);
            //item点击
            lawCaseTypePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is the row index in the adapter's current list, e.g. 2 for the
                    // third case type; the dismiss that follows then fires onDismissClick.
                    mOnClickItemListener.onItemClick(position);
                    dismiss();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置点击事件回调接口
     */
    public interface OnClickItemListener {
        void onItemClick(int type);

        void onDismissClick();
    }

    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClick) {
        this.mOnClickItemListener = onClick;
    }
}
