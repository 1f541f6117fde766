/*
 * Provides an expandable list of local files grouped under header strings, where each row shows a
 * type icon, the file name, the last-modified date and a check mark read from a selection map. The
 * adapter also drives PinnedHeaderExpandableListView's floating header. getHeaderState tells the
 * list whether the header is hidden, shown or pushed up. configureHeader fills the header with the
 * group's text and an arrow taken from the click status the list stores through
 * setGroupClickStatus. The adapter only reads the selection map, and refreshData swaps the groups,
 * files and map together before redrawing.
 */
package com.jalnotro.helpservice.module_chat.view.adapter;

import android.content.Context;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_relation.myview.view.PinnedHeaderExpandableListView;
import com.jalnotro.helpservice.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentPinnedHeaderExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {

    /**
     * Group labels, indexed in step with childrenData; both getGroupView and configureHeader
     * render them through Html.fromHtml.
     */
    private List<String> groupData;

    /**
     * One file list per group; getChild, getChildView and getChildrenCount index it by group
     * position, so it needs an entry for every group label.
     */
    private List<List<File>> childrenData;
    /**
     * Used only by getHeaderState, to ask whether a group is currently expanded.
     */
    private PinnedHeaderExpandableListView listView;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Keys are group positions and values are child positions, both as strings; key "0" mapping to
     * ["2"] marks the third file of the first group as checked.
     */
    private Map<String, List<String>> mapSelectPosition = new HashMap<>();

    public DocumentPinnedHeaderExpandableAdapter(List<List<File>> childrenData, List<String> groupData,
                                                 Context context, PinnedHeaderExpandableListView listView) {
        this.groupData = groupData;
        this.childrenData = childrenData;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public File getChild(int groupPosition, int childPosition) {
        return childrenData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createChildrenView();
        }

        // Each of these four views is set again below on every call, so a recycled row keeps
        // nothing from the file it showed before.
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_item_select_file_check);
        ImageView ivFile = (ImageView) convertView.findViewById(R.id.iv_item_select_file);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_select_file_name);
        TextView tvDesc = (TextView) convertView.findViewById(R.id.tv_item_select_file_describe);

        File file = childrenData.get(groupPosition).get(childPosition);
        // The type is judged from the file name; any type without a case gets resource 0, which
        // clears the icon a recycled row may still hold.
        switch (FileUtils.getFileType(file.getName())) {
            case WORD:
                ivFile.setImageResource(R.drawable.icon_filetype_word);
                break;
            case EXCEL:
                ivFile.setImageResource(R.drawable.icon_filetype_excel);
                break;
            case PDF:
                ivFile.setImageResource(R.drawable.icon_filetype_pdf);
                break;
            case PPT:
                ivFile.setImageResource(R.drawable.icon_filetype_ppt);
                break;
            case ZIP:
                ivFile.setImageResource(R.drawable.icon_filetype_zip);
                break;
            case TXT:
                ivFile.setImageResource(R.drawable.icon_filetype_txt);
                break;
            default:
                ivFile.setImageResource(0);
                break;
        }
        tvName.setText(file.getName());
        // The lastModified milliseconds are shown as year/month/day.
        tvDesc.setText(DateUtils.stampToDate(file.lastModified(), "yyyy/MM/dd"));

        // Lookups use string forms, so group 1 child 3 checks key "1" for entry "3"; both the
        // missing-group and missing-child cases reset the mark to unchecked.
        if (mapSelectPosition.containsKey("" + groupPosition)) {
            if (mapSelectPosition.get("" + groupPosition).contains("" + childPosition)) {
                ivCheck.setImageResource(R.drawable.azl_unbind_checked);
            } else {
                ivCheck.setImageResource(R.drawable.azl_unbind_uncheck);
            }
        } else {
            ivCheck.setImageResource(R.drawable.azl_unbind_uncheck);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createGroupView();
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.groupIcon);

        if (isExpanded) {
            imageView.setImageResource(R.drawable.expl_open);
        } else {
            imageView.setImageResource(R.drawable.expl_close);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.groupto);
        // The label is parsed as HTML, so markup in it is rendered rather than shown as text.
        textView.setText(Html.fromHtml(groupData.get(groupPosition)));
        return convertView;
    }

    private View createChildrenView() {
        return inflater.inflate(R.layout.item_select_file_local, null);
    }

    private View createGroupView() {

        return inflater.inflate(R.layout.item_expandable_group_select_file, null);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 0: header gone, 1: header visible, 2: header pushed up
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Returns 2 for a group's last child so the next header can push this one off, 0 for a
        // group row (child -1) whose group is collapsed, and 1 otherwise. With 5 children, child 4
        // gives 2 and child 2 gives 1. In an empty group, childCount - 1 is -1, so the group row
        // gives 2 before the collapsed test is reached.
        int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition,
                                int childPosition, int alpha) {
        // The header uses the same HTML rendering as getGroupView, so the pinned header matches
        // the group row under it.
        String groupData = this.groupData.get(groupPosition);

        TextView textView = (TextView) header.findViewById(R.id.groupto);
        textView.setText(Html.fromHtml(groupData));
        ImageView imageView = (ImageView) header.findViewById(R.id.groupIcon);
        // The arrow follows the status stored for the group rather than listView.isGroupExpanded;
        // 1 draws it open, and any other value, including a group never set, draws it closed.
        if (getGroupClickStatus(groupPosition) == 1) {
            imageView.setImageResource(R.drawable.expl_open);
        } else {
            imageView.setImageResource(R.drawable.expl_close);
        }

    }

    /**
     * Click status per group position, written by the list view through setGroupClickStatus and
     * read back by configureHeader.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        groupStatusMap.put(groupPosition, status);

    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // Groups with no stored status report 0.
        if (groupStatusMap.indexOfKey(groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * The three references are assigned rather than copied. Later changes the caller makes to
     * these lists or this map show up on the next redraw.
     */
    public void refreshData(List<String> groupData, List<List<File>> childrenData, Map<String, List<String>> mapSelectPosition) {
        this.groupData = groupData;
        this.childrenData = childrenData;
        this.mapSelectPosition = mapSelectPosition;
        notifyDataSetChanged();
    }

}
