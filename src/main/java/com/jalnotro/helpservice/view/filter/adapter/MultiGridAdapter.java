/*
 * Flattens seven optional lists into one RecyclerView sequence in which every section takes one
 * header position followed by one position per option, so a section whose list is null or empty
 * still shows its header. locate maps a flat position to a section and an index, and label,
 * isSelect, setSelect and id all switch on that section number, so the order in sizes, TITLES and
 * those switches must stay the same. The chosen state lives in the beans' own select flags; a tap
 * flips a flag, refreshes the whole list and sends both callbacks built from chosen.
 */
package com.jalnotro.helpservice.view.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the "more" filter: seven sections (area, type, layout, state, feature, orientation,
 * sort order), each a header row followed by its options. Area and sort order take one option;
 * the other sections take several. Each tap flips the option's select flag and reports the
 * current choice through both callbacks; -1 ("-1" for the feature) means nothing is chosen.
 */
public class MultiGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Header text by section number.
     */
    private static final String[] TITLES = {"面积", "类型", "户型", "状态", "特色", "朝向", "排序"};

    private final Context context;
    /**
     * Each list may be null and then counts as having no options.
     */
    private List<FilterBean.InstitutionObject> obj_list;
    private List<FilterBean.PlaceProperty> property_list;
    private List<FilterBean.Bed> bed_list;
    private List<FilterBean.InstitutionPlace> type_list;
    private List<FilterBean.InstitutionFeature> special_list;
    private List<FilterBean.InstitutionOrientation> orientations_list;
    private List<FilterBean.InstitutionSortorder> sortorders_list;
    private OnAdpaterCallbackListener adpaterCallback;

    public MultiGridAdapter(Context context) {
        this.context = context;
    }

    /* The int argument is the position to mark chosen; -1 leaves the flags as they are. */
    public void setObj_list(List<FilterBean.InstitutionObject> list, int position) {
        obj_list = list;
        // Only sets the given flag; flags already set on the beans stay set.
        if (list != null && position >= 0 && position < list.size()) list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setProperty_list(List<FilterBean.PlaceProperty> list, int position) {
        property_list = list;
        if (list != null && position >= 0 && position < list.size()) list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setBed_list(List<FilterBean.Bed> list, int position) {
        bed_list = list;
        if (list != null && position >= 0 && position < list.size()) list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setType_list(List<FilterBean.InstitutionPlace> list, int position) {
        type_list = list;
        if (list != null && position >= 0 && position < list.size()) list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setSpecial_list(List<FilterBean.InstitutionFeature> list, int position) {
        special_list = list;
        if (list != null && position >= 0 && position < list.size()) list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setOrientations_list(List<FilterBean.InstitutionOrientation> list, int position) {
        orientations_list = list;
        if (list != null && position >= 0 && position < list.size()) list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setSortorders_list(List<FilterBean.InstitutionSortorder> list, int position) {
        sortorders_list = list;
        if (list != null && position >= 0 && position < list.size()) list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setAdpaterCallback(OnAdpaterCallbackListener adpaterCallback) {
        this.adpaterCallback = adpaterCallback;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * The order here fixes the section numbers 0 to 6.
     */
    private int[] sizes() {
        return new int[]{size(obj_list), size(property_list), size(bed_list), size(type_list),
                size(special_list), size(orientations_list), size(sortorders_list)};
    }

    /** Returns {section, index in section}; index -1 is the section's header. */
    private int[] locate(int position) {
        int[] sizes = sizes();
        int start = 0;
        for (int s = 0; s < sizes.length; s++) {
            // With sizes {2, 3, ...}: position 0 gives {0, -1} (header), 2 gives {0, 1}, then
            // start becomes 3, so 3 gives {1, -1} and 4 gives {1, 0}.
            if (position <= start + sizes[s]) {
                return new int[]{s, position - start - 1};
            }
            start += sizes[s] + 1;
        }
        // A position past the end is reported as the last section's header.
        return new int[]{sizes.length - 1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Each section adds one for its header.
        for (int size : sizes()) count += size + 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            TextView title = new TextView(context);
            // 10dp padding, with half of it at the bottom.
            int padding = DpUtils.dp2px(context, 10);
            title.setPadding(padding, padding, padding, padding / 2);
            title.setTextColor(Color.DKGRAY);
            view = title;
        } else {
            // onBindViewHolder casts this view to FilterCheckedTextView, so the root of the layout
            // must be one.
            view = LayoutInflater.from(context).inflate(R.layout.lv_item_filter, parent, false);
        }
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        // Captured by the click listener; notifyDataSetChanged rebinds every row, so the listeners
        // are renewed with current positions.
        final int section = at[0];
        final int index = at[1];
        if (index < 0) {
            ((TextView) holder.itemView).setText(TITLES[section]);
            return;
        }
        FilterCheckedTextView item = (FilterCheckedTextView) holder.itemView;
        item.setText(label(section, index));
        item.setChecked(isSelect(section, index));
        item.setOnClickListener(v -> {
            // Read before the section is cleared, so tapping the chosen option of a single-choice
            // section gives false and leaves nothing chosen.
            boolean select = !isSelect(section, index);
            // Sections 0 and 6 are single choice.
            if (section == 0 || section == 6) {
                // single choice: clear the rest of the section first
                for (int i = 0; i < sizes()[section]; i++) setSelect(section, i, false);
            }
            setSelect(section, index, select);
            // The whole list is refreshed because clearing a single-choice section can change
            // other rows.
            notifyDataSetChanged();
            report();
        });
    }

    private String label(int section, int index) {
        switch (section) {
            case 0: return obj_list.get(index).getType();
            case 1: return property_list.get(index).getName();
            case 2: return bed_list.get(index).getName();
            case 3: return type_list.get(index).getType();
            case 4: return special_list.get(index).getName();
            case 5: return orientations_list.get(index).getType();
            default: return sortorders_list.get(index).getType();
        }
    }

    private boolean isSelect(int section, int index) {
        switch (section) {
            case 0: return obj_list.get(index).isSelect();
            case 1: return property_list.get(index).isSelect();
            case 2: return bed_list.get(index).isSelect();
            case 3: return type_list.get(index).isSelect();
            case 4: return special_list.get(index).isSelect();
            case 5: return orientations_list.get(index).isSelect();
            default: return sortorders_list.get(index).isSelect();
        }
    }

    private void setSelect(int section, int index, boolean select) {
        switch (section) {
            case 0: obj_list.get(index).setSelect(select); break;
            case 1: property_list.get(index).setSelect(select); break;
            case 2: bed_list.get(index).setSelect(select); break;
            case 3: type_list.get(index).setSelect(select); break;
            case 4: special_list.get(index).setSelect(select); break;
            case 5: orientations_list.get(index).setSelect(select); break;
            default: sortorders_list.get(index).setSelect(select); break;
        }
    }

    private int id(int section, int index) {
        switch (section) {
            case 0: return obj_list.get(index).getId();
            case 1: return property_list.get(index).getId();
            case 2: return bed_list.get(index).getId();
            case 3: return type_list.get(index).getId();
            case 4: return special_list.get(index).getId();
            case 5: return orientations_list.get(index).getId();
            default: return sortorders_list.get(index).getId();
        }
    }

    /** Ids of the chosen options of a section, in list order. */
    private List<Integer> chosen(int section) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < sizes()[section]; i++) {
            // A section with a null list has size 0, so it yields an empty list.
            if (isSelect(section, i)) ids.add(id(section, i));
        }
        return ids;
    }

    private static int first(List<Integer> ids) {
        // An empty list gives -1, for example when no option of a section is chosen.
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    private void report() {
        if (adpaterCallback == null) return;
        List<Integer> properties = chosen(1);
        List<Integer> beds = chosen(2);
        List<Integer> types = chosen(3);
        List<Integer> services = chosen(4);
        List<Integer> orientations = chosen(5);
        // For sections 0 and 6 only the first chosen id is reported.
        int objId = first(chosen(0));
        int sortordersId = first(chosen(6));
        // The single-value callback takes the first chosen id of each section; the feature id is
        // passed as a string, "-1" when none is chosen.
        adpaterCallback.onItemClickListener(objId, first(properties), first(beds), first(types),
                String.valueOf(first(services)), first(orientations), sortordersId);
        // The list callback takes every chosen id of the multi-choice sections in list order.
        adpaterCallback.onItemsClickListener(objId, properties, beds, types, services, orientations, sortordersId);
    }

    /**
     * report calls both methods on each tap, the single-value one first.
     */
    public interface OnAdpaterCallbackListener {
        void onItemClickListener(int objId, int propertyId, int bedId, int typeId, String serviceId, int orientationsId, int sortordersId);

        void onItemsClickListener(int objId, List<Integer> propertyIds, List<Integer> bedIds, List<Integer> typeIds,
                                  List<Integer> serviceIds, List<Integer> orientationsIds, int sortordersId);
    }
}
