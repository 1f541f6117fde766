/*
 * Shows local pictures as an expandable list in which each group has exactly one child row, a
 * four-column grid of that group's pictures. Tapping a cell toggles its selection. The tap builds
 * a SelectFileBean from the picture and posts it on the default EventBus, code 3063 to select and
 * 3064 to deselect. It also records the position in mapSelectPosition and sets the wrapper's check
 * flag. The limit of ten is checked against the static SelectFileFragment.count_already_select,
 * which this adapter reads but never writes. refreshData replaces the data and empties the
 * selection map.
 */
package com.jalnotro.helpservice.module_chat.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBeanWrapper;
import com.jalnotro.helpservice.module_chat.bean.SelectFileBean;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFileFragment;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LocalPictureExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = RecentPictureExpandableListAdapter.class.getSimpleName();
    private Context context;
    private List<String> groups = new ArrayList<>();
    /**
     * Index i holds every picture of group i; all of them are shown inside the single child row of
     * that group.
     */
    private List<List<RecentFileBeanWrapper>> childrenList = new ArrayList<>();
    private ItemCheckListener onItemCheckListener;

    /**
     * Keys are group positions and values are grid positions, both as strings. refreshData clears
     * this map, since positions in new data may point at different items.
     */
    private Map<String, List<String>> mapSelectPosition = new HashMap<>();

    public LocalPictureExpandableListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, because that child is the whole grid; a group of 30 pictures
        // still has one child row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The list only passes child position 0 here, since each group has one child, so this
        // returns the first wrapper of the group.
        return childrenList.get(groupPosition).get(childPosition);
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, which hasStableIds declares stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_group_select_file, null);
        }
        ImageView imageView = convertView.findViewById(R.id.groupIcon);
        if (isExpanded) {
            imageView.setImageResource(R.drawable.expl_open);
        } else {
            imageView.setImageResource(R.drawable.expl_close);
        }
        TextView textView = convertView.findViewById(R.id.groupto);
        textView.setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_file_local_pic, null);
        }

        RecyclerView rvChild = convertView.findViewById(R.id.rv_item_select_file_pic);
        // A fresh grid adapter and layout manager are made on every bind, recycled rows included,
        // so the tap listener below always uses this call's groupPosition.
        SelectPictureChildAdapter adapter = new SelectPictureChildAdapter(context);
        rvChild.setLayoutManager(new GridLayoutManager(context, 4));
        rvChild.setAdapter(adapter);

        // Grid cells are the group's wrappers, and the check flags set on tap are written to the
        // items the grid adapter returns.
        adapter.setNewData(childrenList.get(groupPosition));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // at most 10 files may be selected; already selected items can still be unselected
                if ((SelectFileFragment.count_already_select == 10)
                        && !(mapSelectPosition.containsKey("" + groupPosition) && mapSelectPosition.get("" + groupPosition).contains("" + position))) {
                    // Reached only when the shared count equals exactly 10 and the tapped cell is
                    // not already recorded as selected; a selected cell can still be tapped to
                    // deselect it.
                    ToastMaster.toast(String.format(context.getString(R.string.tips_select_file_count), 10));
                    return;
                }

                // The tapped cell's check image is changed right away; notifyDataSetChanged below
                // redraws the rest of the grid.
                ImageView ivCheck = view.findViewById(R.id.iv_item_select_file_check);

                RecentFileBeanWrapper bean = (RecentFileBeanWrapper) adapter.getItem(position);
                RecentFileBean recentFileBean = bean.getRecentFileBean();
                SelectFileBean fileBean = new SelectFileBean();
                // The id comes from the current time, so the select and deselect beans built for
                // the same picture carry different ids.
                fileBean.setFileId("" + System.currentTimeMillis());
                fileBean.setName(recentFileBean.getFileName());
                fileBean.setFileSuffix(recentFileBean.getFileSuffix());
                fileBean.setMediaUrl("");
                fileBean.setLocalPath(recentFileBean.getFileLocalPath());
                fileBean.setSize(recentFileBean.getFileSize());
                // Valid time in seconds: now / 1000 plus 7 * 24 * 60 * 60 = 604800, which places
                // it seven days ahead.
                fileBean.setValidTime((System.currentTimeMillis() / 1000) + (7 * 24 * 60 * 60));
                fileBean.setPathType(1);

                // A cell counts as selected only when its group key exists and its position string
                // is in that group's list.
                if (mapSelectPosition.containsKey("" + groupPosition) && mapSelectPosition.get("" + groupPosition).contains("" + position)) {
                    ivCheck.setImageResource(R.drawable.azl_unbind_uncheck);
                    DataSynEvent dataSynEvent = new DataSynEvent(3064, fileBean);
                    EventBus.getDefault().post(dataSynEvent);

                    // The argument is a String, so List.remove(Object) drops the entry "5" rather
                    // than the item at index 5.
                    mapSelectPosition.get("" + groupPosition).remove("" + position);

                    ((RecentFileBeanWrapper) adapter.getItem(position)).setCheck(false);

                } else {
                    ivCheck.setImageResource(R.drawable.azl_unbind_checked);
                    DataSynEvent dataSynEvent = new DataSynEvent(3063, fileBean);
                    EventBus.getDefault().post(dataSynEvent);

                    // The first selection in a group creates its list; tapping cell 2 of group 0
                    // with an empty map gives {"0": ["2"]}.
                    if (mapSelectPosition.containsKey("" + groupPosition)) {
                        mapSelectPosition.get("" + groupPosition).add("" + position);
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add("" + position);
                        mapSelectPosition.put("" + groupPosition, list);
                    }

                    ((RecentFileBeanWrapper) adapter.getItem(position)).setCheck(true);
                }
                // Redraws the grid so every cell's check image follows the flags just changed.
                adapter.notifyDataSetChanged();

                LogUtil.d(TAG, "--------mapSelectPosition-----=" + mapSelectPosition);

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    public interface ItemCheckListener {
        void onChecked(RecentFileBean bean, boolean isChecked);
    }

    public void setOnItemCheckListener(ItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Groups and children are replaced, and mapSelectPosition is cleared.
     */
    public void refreshData(List<String> groups, List<List<RecentFileBeanWrapper>> childrenList) {
        mapSelectPosition.clear();
        this.groups = groups;
        this.childrenList = childrenList;
        // Redraws the group and grid rows for the new data.
        notifyDataSetChanged();
    }
}
