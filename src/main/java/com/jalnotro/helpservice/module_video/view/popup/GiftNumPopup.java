/*
 * Shows a dimmed popup that lists gift quantities as rows and reports which row was tapped. The
 * caller supplies the labels with setStrings and a callback with setOnItemClickListener. initViews
 * reads both when the popup builds its views: it binds the labels to a PopupItemAdapter, forwards
 * the tapped index to the callback and then closes the popup.
 */
package com.jalnotro.helpservice.module_video.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.PopupItemAdapter;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.utils.popup.BasePopup;

import java.util.List;

/**
 * 送礼物的数量选择
 */

public class GiftNumPopup extends BasePopup<GiftNumPopup> {
    /**
     * Kept apart from the base context so initViews can build the layout manager and read the
     * divider colour from it.
     */
    private Context mContext;

    private List<String> mStrings;

    private GiftNumPopup.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(GiftNumPopup.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Call this before the views are built. initViews hands this list to the adapter only once, so
     * replacing the field afterwards does not change a list already shown.
     */
    public void setStrings(List<String> strings) {
        mStrings = strings;
    }

    public GiftNumPopup(Context context) {
        this.mContext = context;
        setContext(context);

    }


    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_gift_num_layout);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
    }

    @Override
    protected void initViews(View view, GiftNumPopup popup) {
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);

        PopupItemAdapter adapter = new PopupItemAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, 0, 0, mContext.getResources().getColor(R.color.color_10000000)));
        recyclerView.setAdapter(adapter);

        adapter.setNewData(mStrings);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the row index in mStrings, so with labels ["1","10","99"] a tap
                // on the third row passes 2 and the caller maps it back to its own list.
                onItemClickListener.onItem(position);
                dismiss();
            }
        });
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }

}
