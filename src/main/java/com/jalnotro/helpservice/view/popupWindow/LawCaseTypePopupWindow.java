/*
 * Shows two lists of CaseTypeBean rows in one popup, each with its own LawCaseTypePopupAdapter.
 * setDataOne fills the first list and highlights one entry. Tapping a first-list row reports its
 * position through onItem and moves the highlight, while tapping a second-list row reports through
 * onItemChlid and closes the popup. Second-list contents come only from setDataTwo. Both dismiss
 * paths call onDismissClick, so the listener must be set before any tap or dismiss, and setDataOne
 * must run before any first-list tap.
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

import java.util.LinkedList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 法律服务搜索案件类型筛选
 */
public class LawCaseTypePopupWindow extends BasePopupWindow implements View.OnClickListener {
    private View popupView;
    private OnClickItemListener mOnClickItemListener;
    private RecyclerView mRecyclerView,mRecyclerView2;
    private LawCaseTypePopupAdapter lawCaseTypePopupAdapter1;
    private LawCaseTypePopupAdapter lawCaseTypePopupAdapter2;
    private List<CaseTypeBean> dataOne;
    private List<CaseTypeBean> dataTwo;

    public interface OnClickItemListener {
        void onItem(int position);
        void onItemChlid(int position);
        void onDismissClick();
    }

    public LawCaseTypePopupWindow(Context context) {
        super(context);
        bindEvent();
    }

    public LawCaseTypePopupWindow(Context context, int width, int height) {
        super(context, width, height);
        bindEvent();
    }

    /**
     * Working copy handed to the first adapter; the same LinkedList instance is cleared, refilled
     * and passed again to setNewData on every update.
     */
    private List<CaseTypeBean> list=new LinkedList<>();

    public void setDataOne(List<CaseTypeBean> dataOne) {
        this.dataOne = dataOne;
        list.clear();
        // Every bean's select flag is cleared on the caller's own objects, then the first one is
        // selected; an empty dataOne makes get(0) throw.
        for(CaseTypeBean bean:dataOne){
            bean.setSelect(false);
            list.add(bean);
        }
        list.get(0).setSelect(true);
        lawCaseTypePopupAdapter1.setNewData(list);
    }

    public void setDataTwo(List<CaseTypeBean> dataTwo) {
        this.dataTwo = dataTwo;
        // Unlike setDataOne, the list goes to the adapter as given, with no select flags touched.
        lawCaseTypePopupAdapter2.setNewData(dataTwo);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 300);
    }

    @Override
    protected Animation initExitAnimation() {

        return getTranslateVerticalAnimation(0f, 1f, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Called after super.dismiss, so a second-list tap notifies onItemChlid and then
        // onDismissClick; a null listener throws here.
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public void dismissWithOutAnima() {
        super.dismissWithOutAnima();
        mOnClickItemListener.onDismissClick();
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_law_case_type_layout, null);
        return popupView;
    }

    //事件绑定
    private void bindEvent() {
        // Only runs when onCreatePopupView has already set popupView; otherwise both adapters stay
        // null and setDataOne or setDataTwo would throw.
        if (popupView != null) {
            mRecyclerView = (RecyclerView) popupView.findViewById(R.id.mRecyclerView);
            mRecyclerView2 = (RecyclerView) popupView.findViewById(R.id.mRecyclerView2);

            //初始化
            lawCaseTypePopupAdapter1 = new LawCaseTypePopupAdapter();
            lawCaseTypePopupAdapter2 = new LawCaseTypePopupAdapter();

            //配置显示列表
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Both lists get the same divider, 1 converted by StrUtils.dip2px, in color_F7F7F7
            // through DividerDecoration.
            mRecyclerView.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 1.0F), true, getContext().getResources().getColor(R.color.color_F7F7F7), false, true, false));
            mRecyclerView.setHasFixedSize(true);

            //配置显示列表
            mRecyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView2.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 1.0F), true, getContext().getResources().getColor(R.color.color_F7F7F7), false, true, false));
            mRecyclerView2.setHasFixedSize(true);

            mRecyclerView.setAdapter(lawCaseTypePopupAdapter1);
            mRecyclerView2.setAdapter(lawCaseTypePopupAdapter2);

            //点击事件
            lawCaseTypePopupAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener hears the position before the highlight moves. The rebuild
                    // reads dataOne, so setDataOne must have run; e.g. a tap on row 2 clears every
                    // flag and selects only row 2.
                    mOnClickItemListener.onItem(position);
                    list.clear();
                    for(CaseTypeBean bean:dataOne){
                        bean.setSelect(false);
                        list.add(bean);
                    }
                    list.get(position).setSelect(true);
                    lawCaseTypePopupAdapter1.setNewData(list);
                }
            });
            //点击事件
            lawCaseTypePopupAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mOnClickItemListener.onItemChlid(position);
                    // Choosing a second-list row ends the popup; no highlight is kept for that
                    // list.
                    dismiss();
                }
            });
        }
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

}
