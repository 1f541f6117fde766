/*
 * Shows recent pictures under date-style header rows, and each group expands into one grid of
 * thumbnails where a tap toggles selection. The caller supplies group titles, per-group picture
 * lists and the list of selected file ids through refreshData. The grid's click handler changes
 * that same id list, flips the wrapper's check flag and posts a SelectFileBean on the EventBus,
 * with code 3063 on select and 3064 on deselect. Each child-view build makes a new
 * SelectPictureChildAdapter and records it per group, so callers can reach it through
 * getChildAdapter.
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
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecentPictureExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = RecentPictureExpandableListAdapter.class.getSimpleName();
    private Context context;

    /**
     * Group titles. Index i here pairs with index i of childrenList, so both lists must have the
     * same length.
     */
    private List<String> groups = new ArrayList<>();
    private List<List<RecentFileBeanWrapper>> childrenList = new ArrayList<>();

    /**
     * Uids of the selected pictures. After refreshData this is the caller's own list object, so
     * the adds and removes in the click handler change the caller's list too.
     */
    private List<String> selectFileIdList = new ArrayList<>();

    /**
     * Grid adapter most recently built for each group position. Every getChildView call replaces
     * the entry, so it always points at the grid shown last for that group.
     */
    private Map<Integer, SelectPictureChildAdapter> childAdapterMap = new HashMap<>();

    public RecentPictureExpandableListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // each group shows all of its pictures in a single grid child
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildrenCount is fixed at 1, so childPosition is 0 here and this returns the first
        // picture wrapper of the group.
        return childrenList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        ImageView groupIcon = convertView.findViewById(R.id.groupIcon);
        // Both branches set the arrow icon because a recycled header view may still show the other
        // state.
        if (isExpanded) {
            groupIcon.setImageResource(R.drawable.expl_open);
        } else {
            groupIcon.setImageResource(R.drawable.expl_close);
        }
        TextView tv_date = convertView.findViewById(R.id.groupto);
        tv_date.setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_select_file_local_pic, null);
        }

        // A fresh adapter and a 4-column grid are attached on every call, even to a recycled view,
        // so the grid shows this group's list and not the one a recycled view held before.
        RecyclerView picRecyclerView = convertView.findViewById(R.id.rv_item_select_file_pic);
        SelectPictureChildAdapter adapter = new SelectPictureChildAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        picRecyclerView.setLayoutManager(layoutManager);
        picRecyclerView.setAdapter(adapter);
        // The wrappers are handed over as the grid's data, so the check flags set on them in the
        // click handler are what convert() reads back.
        adapter.setNewData(childrenList.get(groupPosition));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecentFileBeanWrapper wrapper = (RecentFileBeanWrapper) adapter.getItem(position);
                RecentFileBean data = wrapper.getRecentFileBean();

                // When the shared counter on the fragment already equals 10, only a tap on an
                // already-selected picture, which is a deselect, gets through. A new pick shows
                // the limit toast and stops here.
                if (SelectFileFragment.count_already_select == 10 && !selectFileIdList.contains(data.getUid())) {
                    ToastMaster.toast(String.format(context.getString(R.string.tips_select_file_count), 10));
                    return;
                }
                ImageView iv_file_select = view.findViewById(R.id.iv_item_select_file_check);
                SelectFileBean selectFileBean = new SelectFileBean();
                // The file id is the current time in milliseconds written as text, so each tap
                // builds a bean with a new id.
                selectFileBean.setFileId(System.currentTimeMillis() + "");
                selectFileBean.setName(data.getFileName());
                selectFileBean.setFileSuffix(data.getFileSuffix());
                selectFileBean.setLocalPath("");
                selectFileBean.setMediaUrl(data.getFilePath());
                selectFileBean.setSize(data.getFileSize());
                // The valid time is in seconds: the current time in seconds plus 60*60*24*7 =
                // 604800, which is seven days ahead.
                selectFileBean.setValidTime(System.currentTimeMillis() / 1000 + 60 * 60 * 24 * 7);
                selectFileBean.setPathType(0);
                // A uid already in the list is deselected and removed, otherwise it is selected
                // and added. The icon is set on the tapped view directly and is set again by the
                // rebind below.
                if (selectFileIdList.contains(data.getUid())) {
                    wrapper.setCheck(false);
                    selectFileIdList.remove(data.getUid());
                    iv_file_select.setImageResource(R.drawable.azl_unbind_uncheck);
                    DataSynEvent dataSynEvent = new DataSynEvent<SelectFileBean>(3064, selectFileBean);
                    EventBus.getDefault().post(dataSynEvent);
                } else {
                    wrapper.setCheck(true);
                    selectFileIdList.add(data.getUid());
                    iv_file_select.setImageResource(R.drawable.azl_unbind_checked);
                    DataSynEvent dataSynEvent = new DataSynEvent<SelectFileBean>(3063, selectFileBean);
                    EventBus.getDefault().post(dataSynEvent);
                }
                // Rebinds the whole grid, so convert() redraws every check icon from the wrappers'
                // flags.
                adapter.notifyDataSetChanged();
            }
        });

        childAdapterMap.put(groupPosition, adapter);
        return convertView;
    }

    /**
     * Replaces all three lists by reference and redraws. childrenList must hold one entry per
     * group.
     */
    public void refreshData(List<String> groups, List<List<RecentFileBeanWrapper>> childrenList, List<String>
            selectFileIdList) {
        this.groups = groups;
        this.childrenList = childrenList;
        this.selectFileIdList = selectFileIdList;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the selected-id list and redraws. The wrappers' check flags are left as they are,
     * so the grid icons still follow those flags.
     */
    public void refreshData(List<String> selectFileIdList) {
        this.selectFileIdList = selectFileIdList;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a group whose child view has not been built yet.
     */
    public SelectPictureChildAdapter getChildAdapter(int groupPosition) {
        return childAdapterMap.get(groupPosition);
    }

    /**
     * Whether the child at the specified position is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface ItemCheckListener {
        void onChecked(RecentFileBean recentFileBean, boolean checked);
    }

}
