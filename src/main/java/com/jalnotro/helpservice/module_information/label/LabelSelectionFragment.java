/*
 * Builds the channel editor in code around three label lists, fixed, chosen and recommended, which
 * are its only data. newInstance stores the lists in the arguments Bundle, onCreate reads them
 * back into fields, and onCreateView builds a scroll view whose two grids read those fields on
 * every bind. A tap changes the lists in place, and changed() then refreshes both grids and hands
 * the lists to the activity. onCreateView must run before any tap or edit toggle, since both rely
 * on tvEdit and the adapters created there.
 */
package com.jalnotro.helpservice.module_information.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel editor. "我的频道" lists the fixed channels (grey, never removable) and the chosen ones;
 * in edit mode a tap on a chosen channel moves it down to "频道推荐", and a tap on a recommended
 * channel always moves it up to the chosen ones. After every move the host activity, which must
 * implement OnEditFinishListener, gets the three lists.
 */
public class LabelSelectionFragment extends Fragment {

    /**
     * Keys shared by newInstance and onCreate. Each must match on both sides, or that list reads
     * back as null.
     */
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_UNSELECTED = "unselected";
    private static final String KEY_ALWAYS = "always";
    /**
     * Columns per grid: 10 rows lay out as 3 lines (4 + 4 + 2).
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Start empty and are replaced in onCreate by what the arguments hold. A fragment without
     * arguments keeps these empty lists, while a key missing from the arguments makes its field
     * null.
     */
    private ArrayList<Label> selectedLabels = new ArrayList<>();
    private ArrayList<Label> unselectedLabels = new ArrayList<>();
    private ArrayList<Label> alwaySelectedLabels = new ArrayList<>();
    /**
     * False at start. It changes only how the chosen grid draws and whether taps there move
     * anything, never the recommended grid.
     */
    private boolean isEditing;

    private LabelAdapter selectedAdapter;
    private LabelAdapter unselectedAdapter;
    private TextView tvEdit;

    /**
     * Each list goes into the arguments under its key; Label implements Serializable, which
     * putSerializable needs for the lists' elements.
     */
    @SuppressWarnings("unchecked")
    public static LabelSelectionFragment newInstance(ArrayList<Label> selectedLabels, ArrayList<Label> unselectedLabels,
                                                     ArrayList<Label> alwaySelectedLabels) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SELECTED, selectedLabels);
        args.putSerializable(KEY_UNSELECTED, unselectedLabels);
        args.putSerializable(KEY_ALWAYS, alwaySelectedLabels);
        LabelSelectionFragment fragment = new LabelSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            selectedLabels = (ArrayList<Label>) args.getSerializable(KEY_SELECTED);
            unselectedLabels = (ArrayList<Label>) args.getSerializable(KEY_UNSELECTED);
            alwaySelectedLabels = (ArrayList<Label>) args.getSerializable(KEY_ALWAYS);
        }
    }

    /**
     * A NestedScrollView around one vertical LinearLayout makes the header, both grids and the
     * middle title scroll as one.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        NestedScrollView scrollView = new NestedScrollView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(15), dp(10), dp(15), dp(10));
        scrollView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvMine = title(context, "我的频道");
        // Width 0 with weight 1 gives the title the spare space and pushes the edit button to the
        // right end.
        header.addView(tvMine, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvEdit = new TextView(context);
        tvEdit.setText("编辑");
        tvEdit.setTextColor(Color.parseColor("#4F5FFF"));
        tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvEdit.setPadding(dp(10), dp(5), 0, dp(5));
        tvEdit.setOnClickListener(v -> setEditing(!isEditing));
        header.addView(tvEdit);
        root.addView(header);

        RecyclerView rvSelected = grid(context);
        selectedAdapter = new LabelAdapter(true);
        rvSelected.setAdapter(selectedAdapter);
        root.addView(rvSelected);

        TextView tvOther = title(context, "频道推荐");
        tvOther.setPadding(0, dp(20), 0, dp(5));
        root.addView(tvOther);

        RecyclerView rvUnselected = grid(context);
        unselectedAdapter = new LabelAdapter(false);
        rvUnselected.setAdapter(unselectedAdapter);
        root.addView(rvUnselected);
        return scrollView;
    }

    /**
     * Only the chosen grid is refreshed, since only its rows depend on isEditing.
     */
    private void setEditing(boolean editing) {
        isEditing = editing;
        tvEdit.setText(editing ? "完成" : "编辑");
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Chosen-channel rows: the fixed channels first, then the chosen ones.
     */
    private Label selectedRow(int position) {
        // With 2 fixed channels, position 1 maps to alwaySelectedLabels.get(1) and position 3 maps
        // to selectedLabels.get(1).
        return position < alwaySelectedLabels.size() ? alwaySelectedLabels.get(position)
                : selectedLabels.get(position - alwaySelectedLabels.size());
    }

    private void onSelectedClick(int position) {
        // Out of edit mode, or on a fixed row, the tap does nothing, and this check is what keeps
        // fixed channels from being moved.
        if (!isEditing || position < alwaySelectedLabels.size()) {
            return;
        }
        Label label = selectedLabels.remove(position - alwaySelectedLabels.size());
        // The channel goes to the front of the recommended list, so it shows first there.
        unselectedLabels.add(0, label);
        changed();
    }

    private void onUnselectedClick(int position) {
        // There is no isEditing check here, so a recommended channel moves up in either mode. It
        // is appended, landing last among the chosen.
        Label label = unselectedLabels.remove(position);
        selectedLabels.add(label);
        changed();
    }

    private void changed() {
        selectedAdapter.notifyDataSetChanged();
        unselectedAdapter.notifyDataSetChanged();
        // Once the fragment is detached, getActivity() is null and instanceof is false, so no
        // listener runs. The listener gets the fragment's own list objects, so later moves change
        // what it holds.
        if (getActivity() instanceof OnEditFinishListener) {
            ((OnEditFinishListener) getActivity()).onEditFinish(selectedLabels, unselectedLabels, alwaySelectedLabels);
        }
    }

    private RecyclerView grid(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, and the
        // WRAP_CONTENT height lets each grid grow to show every row.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    private TextView title(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(0, dp(5), 0, dp(5));
        return textView;
    }

    private int dp(float value) {
        // The (int) cast truncates: 15dp at density 2.625 is 39.375 and becomes 39.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One adapter class serves both grids, and selected picks the chosen grid, with its fixed plus
     * chosen rows, or the recommended grid.
     */
    private class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final boolean selected;

        LabelAdapter(boolean selected) {
            this.selected = selected;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setSingleLine(true);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(34));
            params.setMargins(dp(4), dp(5), dp(4), dp(5));
            textView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            boolean fixed = selected && position < alwaySelectedLabels.size();
            Label label = selected ? selectedRow(position) : unselectedLabels.get(position);
            String name = label.getChannelName();
            // Only non-fixed chosen rows in edit mode get " ×", and recommended rows always get "+
            // ". Fixed rows keep the bare name and are drawn grey.
            if (selected && isEditing && !fixed) {
                name = name + " ×";
            } else if (!selected) {
                name = "+ " + name;
            }
            textView.setText(name);
            textView.setTextColor(Color.parseColor(fixed ? "#999999" : "#333333"));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F3F4F8"));
            background.setCornerRadius(dp(4));
            textView.setBackground(background);
            textView.setOnClickListener(v -> {
                // The position is read at tap time, not bind time, because moves shift the lists.
                // NO_POSITION means none can be given, and the tap is then dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selected) {
                    onSelectedClick(adapterPosition);
                } else {
                    onUnselectedClick(adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Must agree with selectedRow: with 2 fixed and 5 chosen labels, the chosen grid shows
            // 7 rows.
            return selected ? alwaySelectedLabels.size() + selectedLabels.size() : unselectedLabels.size();
        }
    }
}
