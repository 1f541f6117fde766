/*
 * Builds a filter panel whose one RecyclerView holds both grids. Position 0 is the first header,
 * the top labels follow, then the second header and the bottom labels, all counted from the two
 * lists on each call. The chaining setters store data and the listener, and build() then installs
 * the four-span layout and the adapter. Each grid keeps its own chosen index, which the adapter
 * reads when binding and its click handler changes.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.FocusGridLayoutManager;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.filter.view.FilterCheckedTextView;

import java.util.List;

/**
 * Two grids of labels, one above the other, each under a header row. One label per grid can be
 * chosen; a second tap on it clears it. Confirm reports menu position 3 to the done listener.
 */
public class DoubleGridView extends LinearLayout {
    /**
     * Columns per grid row: a label takes one span, so four labels share a row, and a header takes
     * all four so it stands alone.
     */
    private static final int SPANS = 4;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<String> mTopGridData;
    private List<String> mBottomGridList;
    private OnFilterDoneListener mOnFilterDoneListener;
    /**
     * Index into mTopGridData of the chosen top label, or -1 for none; bottomSelected does the
     * same for mBottomGridList.
     */
    private int topSelected = -1;
    private int bottomSelected = -1;

    public DoubleGridView(Context context) {
        this(context, null);
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // The layout must be inflated before ButterKnife.bind, which looks up recyclerView and the
        // bt_confirm click target inside it.
        inflate(context, R.layout.act_filter_double_grid, this);
        ButterKnife.bind(this, this);
    }

    public DoubleGridView setmTopGridData(List<String> mTopGridData) {
        this.mTopGridData = mTopGridData;
        return this;
    }

    public DoubleGridView setmBottomGridList(List<String> mBottomGridList) {
        this.mBottomGridList = mBottomGridList;
        return this;
    }

    public DoubleGridView setOnFilterDoneListener(OnFilterDoneListener listener) {
        this.mOnFilterDoneListener = listener;
        return this;
    }

    /**
     * Call after the data setters: they do not notify the adapter, which reads the list sizes only
     * when asked for counts and rows.
     */
    public DoubleGridView build() {
        FocusGridLayoutManager layoutManager = new FocusGridLayoutManager(getContext(), SPANS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHeader(position) ? SPANS : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new GridAdapter());
        return this;
    }

    private int topSize() {
        return mTopGridData == null ? 0 : mTopGridData.size();
    }

    private int bottomSize() {
        return mBottomGridList == null ? 0 : mBottomGridList.size();
    }

    /** Header rows sit at position 0 and right after the top items. */
    private boolean isHeader(int position) {
        return position == 0 || position == topSize() + 1;
    }

    @OnClick(R.id.bt_confirm)
    public void clickDone() {
        if (mOnFilterDoneListener != null) {
            mOnFilterDoneListener.onFilterDone(3, "", "");
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public int getItemViewType(int position) {
            return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_HEADER) {
                // Headers are plain TextViews built in code, padded 10 dp on three sides and half
                // that below; item rows come from lv_item_filter, whose root is cast to
                // FilterCheckedTextView when binding.
                TextView title = new TextView(parent.getContext());
                int padding = DpUtils.dp2px(parent.getContext(), 10);
                title.setPadding(padding, padding, padding, padding / 2);
                title.setTextColor(Color.DKGRAY);
                view = title;
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_filter, parent, false);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isHeader(position)) {
                ((TextView) holder.itemView).setText(position == 0 ? "Top" : "Bottom");
                return;
            }
            // Positions 1 to topSize() are top labels; later non-header positions are bottom
            // labels, shifted past both headers. With topSize() 3, position 2 is top index 1 and
            // position 6 is bottom index 6 - 3 - 2 = 1.
            final boolean top = position <= topSize();
            final int index = top ? position - 1 : position - topSize() - 2;
            FilterCheckedTextView item = (FilterCheckedTextView) holder.itemView;
            item.setText(top ? mTopGridData.get(index) : mBottomGridList.get(index));
            // The check state is set on every bind because a recycled row still shows the state of
            // the item it held before.
            item.setChecked(index == (top ? topSelected : bottomSelected));
            item.setOnClickListener(v -> {
                if (top) {
                    // A tap on the chosen label sets -1, clearing it; a tap on any other label
                    // replaces the choice.
                    topSelected = topSelected == index ? -1 : index;
                } else {
                    bottomSelected = bottomSelected == index ? -1 : index;
                }
                // Rebinding every row is what unchecks the label chosen before, since only the
                // index field changed.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Both header rows are always counted, even when both lists are empty or null.
            return topSize() + bottomSize() + 2;
        }
    }
}
