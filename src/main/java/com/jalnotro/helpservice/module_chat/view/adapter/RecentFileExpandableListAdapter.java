/*
 * Lists recently received files under group headers. Each row shows a type icon or an image
 * thumbnail, the name (highlighted when a search key is set) and a line with date, source and
 * sender. A row's check mark comes from whether its uid is in selectFileIdList, so selection does
 * not depend on row positions. The refreshData overloads replace the data, the search key or the
 * selection and then redraw; each list is held by reference.
 */
package com.jalnotro.helpservice.module_chat.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.RecentFileBean;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecentFileExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups = new ArrayList<>();
    /**
     * One list per group, indexed in step with groups.
     */
    private List<List<RecentFileBean>> childrenList = new ArrayList<>();

    /**
     * When empty, names show plainly; the four-argument refreshData may set it to null, which
     * TextUtils.isEmpty also treats as empty.
     */
    private String searchKey = "";

    /**
     * Uids of the selected files; a row is checked exactly when its bean's uid is in this list.
     */
    private List<String> selectFileIdList = new ArrayList<>();

    private ItemCheckListener onItemCheckListener;

    public RecentFileExpandableListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids equal positions, and hasStableIds says they are not stable, since refreshData can
        // reorder the data.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_file_local, null);
        }
        ImageView ivCheck = convertView.findViewById(R.id.iv_item_select_file_check);
        ImageView ivFile = convertView.findViewById(R.id.iv_item_select_file);
        TextView tvName = convertView.findViewById(R.id.tv_item_select_file_name);
        TextView tvDesc = convertView.findViewById(R.id.tv_item_select_file_describe);

        // The icon size is reset to 29dp on each bind because a recycled row may still be enlarged
        // to 70dp from showing a picture.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFile.getLayoutParams();
        layoutParams.width = ScreenUtils.INSTANCE.dip2px(29);
        layoutParams.height = ScreenUtils.INSTANCE.dip2px(29);

        final RecentFileBean bean = childrenList.get(groupPosition).get(childPosition);
        FileUtils.FileType fileType = FileUtils.getFileType(bean.getFileSuffix());
        // Cancels any thumbnail load still aimed at this view from its previous row, so a late
        // image cannot cover the new icon.
        Glide.clear(ivFile);

        switch (fileType) {
            case WORD:
                ivFile.setImageResource(R.drawable.icon_filetype_word);
                break;
            case EXCEL:
                ivFile.setImageResource(R.drawable.icon_filetype_excel);
                break;
            case PDF:
                ivFile.setImageResource(R.drawable.icon_filetype_pdf);
                break;
            case PIC:
                layoutParams.width = ScreenUtils.INSTANCE.dip2px(70);
                layoutParams.height = ScreenUtils.INSTANCE.dip2px(70);
                // Pictures load a thumbnail from the file path at 70dp instead of a fixed type
                // icon.
                Glide.with(context).load(bean.getFilePath()).into(ivFile);
                break;
            case VIDEO:
                ivFile.setImageResource(R.drawable.icon_video);
                break;
            case AUDIO:
                ivFile.setImageResource(R.drawable.icon_audio);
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
            case OTHER:
                ivFile.setImageResource(R.drawable.icon_filetype_unknown);
                break;
        }
        if (TextUtils.isEmpty(searchKey)) {
            tvName.setText(bean.getFileName());
        } else {
            // The parser returns the name with the part matching the search key coloured.
            tvName.setText(CharacterParser.getInstance().getColoredGroupName(searchKey, bean.getFileName()));
        }

        // pushDt is in yyyyMMdd... form
        String year = bean.getPushDt().substring(0, 4);
        String month = bean.getPushDt().substring(4, 6);
        String day = bean.getPushDt().substring(6, 8);
        // Characters 0-3, 4-5 and 6-7 of pushDt become year/month/day; a pushDt shorter than eight
        // characters makes substring throw.
        String pushDtStr = year + "/" + month + "/" + day;

        String fromStr = "";
        // Only fromType "1", "2" and "3" have labels; any other value leaves fromStr empty, so the
        // line shows just the prefix and the sender name.
        switch (bean.getFromType()) {
            case "1":
                fromStr = "自己";
                break;
            case "2":
                fromStr = "群聊";
                break;
            case "3":
                fromStr = "私聊";
                break;
        }

        // Line shape: date, a space, the source prefix and label, a colon, then the sender name.
        String descStr = pushDtStr + " 来自" + fromStr + ":" + bean.getFromName();
        tvDesc.setText(descStr);
        // String equality on uid, so the same file stays checked after it moves to another group
        // or position.
        if (selectFileIdList.contains(bean.getUid())) {
            ivCheck.setImageResource(R.drawable.azl_unbind_checked);
        } else {
            ivCheck.setImageResource(R.drawable.azl_unbind_uncheck);
        }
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
     * Sets the search key as well; passing null shows plain names, the same as an empty key.
     */
    public void refreshData(List<String> groups, List<List<RecentFileBean>> childrenList, @Nullable String searchKey, List<String> selectFileIdList) {
        this.groups = groups;
        this.childrenList = childrenList;
        this.searchKey = searchKey;
        this.selectFileIdList = selectFileIdList;
        notifyDataSetChanged();
    }

    /**
     * Leaves searchKey as it was, so any highlighting set earlier stays active.
     */
    public void refreshData(List<String> groups, List<List<RecentFileBean>> childrenList, List<String> selectFileIdList) {
        this.groups = groups;
        this.childrenList = childrenList;
        this.selectFileIdList = selectFileIdList;
        notifyDataSetChanged();
    }

    /**
     * Changes only the selection, keeping the rows and search key, and redraws so the check marks
     * follow the new uid list.
     */
    public void refreshData(List<String> selectFileIdList) {
        this.selectFileIdList = selectFileIdList;
        notifyDataSetChanged();
    }

}
