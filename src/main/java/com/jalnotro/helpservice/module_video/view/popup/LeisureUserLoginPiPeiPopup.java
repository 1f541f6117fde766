/*
 * Shows a lightly dimmed drop-down list of ListDialogBean rows, each with a title, a text colour
 * and an optional check mark. The three-argument constructor stores the context, the click
 * callback and the rows. initViews then binds the rows to the inner ListAdapter and hands the
 * callback straight to that adapter. Clicks therefore arrive in BaseQuickAdapter's listener form,
 * carrying the adapter, the view and the position, and the popup does not close itself.
 */
package com.jalnotro.helpservice.module_video.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.teltarel.yyxarch.utils.popup.BasePopup;

import java.util.List;

/**
 * 列表选择弹出框
 */

public class LeisureUserLoginPiPeiPopup extends BasePopup<LeisureUserLoginPiPeiPopup> {
    private Context context;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private List<ListDialogBean> listData;

    public LeisureUserLoginPiPeiPopup(Context context) {
        setContext(context);
    }

    public LeisureUserLoginPiPeiPopup(Context context, BaseQuickAdapter.OnItemClickListener onOptionClickListener, List<ListDialogBean> listData) {
        this.context = context;
        this.onItemClickListener = onOptionClickListener;
        this.listData = listData;
        setContext(context);
    }


    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_leisure_user_login_pipei);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
                .setDimValue(0.05f);
    }

    private RecyclerView mRecyclerView;

    @Override
    protected void initViews(View view, LeisureUserLoginPiPeiPopup popup) {
        mRecyclerView = getContentView().findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // Built with the popup's own context field; the adapter keeps this context, but convert
        // does not read it.
        ListAdapter adapterLeft = new ListAdapter(context);
        mRecyclerView.setAdapter(adapterLeft);
        adapterLeft.setNewData(listData);

        adapterLeft.setOnItemClickListener(onItemClickListener);
    }

    public class ListAdapter extends BaseQuickAdapter<ListDialogBean, BaseViewHolder> {

        Context context;

        public ListAdapter(Context context) {
            super(R.layout.item_leisure_user_login_pipei);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ListDialogBean item) {
            helper.setText(R.id.tv_text, item.getTitle());
            // getTextColor() is applied as a colour value, not as a colour resource id.
            helper.setTextColor(R.id.tv_text, item.getTextColor());
            // BaseViewHolder.setGone shows the view when passed true and sets it to GONE when
            // passed false. A row whose isShowLine() is true therefore shows the check mark.
            if (item.isShowLine()) {
                helper.setGone(R.id.ivChecked, true);
            } else {
                helper.setGone(R.id.ivChecked, false);
            }
        }
    }


    public interface OnItemClickListener {
        void onItem(int position);
    }


}
