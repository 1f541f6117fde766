/*
 * Shows a popup that slides up from the bottom, listing LawLevelBean rows through a
 * ListSelectPopupAdapter, and reports the tapped position through its own OnClickItemListener.
 * Construction runs bindEvent. It builds the adapter and attaches the row and background click
 * handlers only when onCreatePopupView has already stored popupView. setCaseTypeBeanList hands the
 * data to that adapter. Both dismiss paths call onDismissClick directly, so a listener must be set
 * first. A row tap yields onItemClick and then onDismissClick.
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
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.StrUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListSelectPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private ListSelectPopupAdapter lawCaseTypePopupAdapter;

    public void setCaseTypeBeanList(List<LawLevelBean> typeBeanList) {
        // Unlike the case-type popup, no field keeps this list; it goes straight to the adapter
        // made in bindEvent, which must already exist.
        lawCaseTypePopupAdapter.setNewData(typeBeanList);
    }

    public ListSelectPopupWindow(Context context) {
        super(context);
        bindEvent();
    }

    public ListSelectPopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }


    /**
     * 显示动画
     */
    @Override
    protected Animation initShowAnimation() {
        // Moves from offset 1.0 to 0.0 over 300 ms; initExitAnimation reverses it from 0.0 to 1.0.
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
        // Called after the base dismissal, so background taps and row picks both end with
        // onDismissClick.
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public void dismissWithOutAnima() {
        super.dismissWithOutAnima();
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public View getClickToDismissView() {
        // Returns no view; background taps are handled by the mConstraintLayout listener added in
        // bindEvent.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).
                inflate(R.layout.pop_select_list_more, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    private void bindEvent() {
        // When popupView is null at this point, the adapter is never created and no listeners are
        // set.
        if (popupView != null) {
            lawCaseTypePopupAdapter = new ListSelectPopupAdapter();
            popupView.findViewById(R.id.mConstraintLayout).setOnClickListener(v -> {
                dismiss();
            });
            RecyclerView mRecyclerView = (RecyclerView) popupView.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new DividerDecoration(getContext(),
                    StrUtils.dip2px(getContext(), 1), true,
                    getContext().getResources().getColor(R.color.color_F7F7F7), false, true, false));
            // Keeps adapter updates from triggering a re-measure of the RecyclerView itself.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(lawCaseTypePopupAdapter);
            //item点击
            lawCaseTypePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is the tapped row's index, e.g. 0 for the first level; the
                    // dismiss that follows reports onDismissClick next.
                    mOnClickItemListener.onItemClick(position);
                    dismiss();
                }
            });

        }
    }

    /**
     * This override does nothing; clicks go through the lambda and the adapter listener set in
     * bindEvent.
     */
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
