/*
 * Bottom sheet, 40% of the screen tall, that lists video categories in a four-column grid. It asks
 * its VideoViewModel for the categories and fills the adapter whenever the observed data arrives.
 * A tap reports that row's name and value through OnClickListener. The rows are also kept in a
 * field so a clicked position can be mapped back to its row.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.GridSpacingItemDecoration;
import com.jalnotro.helpservice.module_video.adapter.DialogVideoClassificationAdapter;
import com.jalnotro.helpservice.module_video.bean.VideoClassificationBean;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.List;

public class VideoClassificationDialog extends BaseSheetDialog<VideoClassificationDialog> {

    private RecyclerView mRecyclerView;
    private DialogVideoClassificationAdapter mAdapter;
    private VideoViewModel mViewModel;
    /**
     * The last rows received; click positions index into it, which matches the adapter because
     * both are set from the same emission.
     */
    private List<VideoClassificationBean.RowsBean> list;

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void initViews(View view) {
        setHeight((int) (ScreenUtils.INSTANCE.getScreenHeight() * .4f));
        // The view model is scoped to this dialog, so each dialog instance gets its own.
        mViewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);

        mAdapter = new DialogVideoClassificationAdapter();

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The spacing is 16 dp converted to pixels, across the same four columns as the layout
        // manager.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.INSTANCE.dip2px(16), true));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // The listener is not null-checked, so it must be set before the grid becomes clickable.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> onClickListener.onItem(list.get(position).getClassificationName(), list.get(position).getClassificationValue()));

        // The request is issued before observing; the observer is tied to this dialog's lifecycle
        // and handles the result when it is posted.
        mViewModel.reqClassification();
        mViewModel.getClassification().observe(this, it -> {
            // If rows come back null, list becomes null while the adapter keeps showing its
            // previous items.
            list = it.getData().getRows();
            if (list != null) {
                mAdapter.setNewData(list);
            }
        });

    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_classification_layout;
    }

    /**
     * Receives the category's display name and its value from the same row.
     */
    public interface OnClickListener {
        void onItem(String name, String value);
    }


}
