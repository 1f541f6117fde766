/*
 * Fills an expandable list with a pinned group header from two parallel lists. groupData holds one
 * HTML title per group, and childrenData holds that group's users at the same index. Child, group
 * and header views are all painted with one fixed background. The list view fills recycled rows
 * through getGroupView and getChildView and draws the pinned header through the HeaderAdapter
 * calls getHeaderState and configureHeader. A SparseIntArray of per-group click statuses, written
 * by setGroupClickStatus, decides which arrow the header shows, and taps on a child's avatar area
 * go to an optional listener.
 */
package com.jalnotro.helpservice.module_relation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean;
import com.jalnotro.helpservice.module_relation.myview.view.PinnedHeaderExpandableListView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PinnedHeaderExpandableIndirectRelationAdapter extends BaseExpandableListAdapter
        implements PinnedHeaderExpandableListView.HeaderAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> groupData;
    /**
     * Must hold one inner list per title in groupData, in the same order; every child lookup
     * indexes it first by group position.
     */
    private List<List<RelationNetFriendUserListBean.RelationNetFriendUserBean>> childrenData;
    /**
     * Consulted only in getHeaderState to check whether a group is expanded.
     */
    private PinnedHeaderExpandableListView listView;
    /**
     * Groups with no stored entry read back as 0 through getGroupClickStatus.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();//group状态的map集合

    /**
     * Stores the caller's lists themselves, not copies, so edits made to them later change what
     * the adapter reports; the inflater is created once from the context.
     */
    public PinnedHeaderExpandableIndirectRelationAdapter(
            List<List<RelationNetFriendUserListBean.RelationNetFriendUserBean>> childrenData, List<String> groupData,
            Context context, PinnedHeaderExpandableListView listView) {
        super();
        this.groupData = groupData;
        this.childrenData = childrenData;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // All children report ID 0, as all groups do in getGroupId, while hasStableIds returns
        // false.
        return 0;
    }

    /**
     * Binds one user to a child row, reusing convertView when present. The fixed background is
     * applied on every bind, and this variant has no highlight for selected users.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = createChildrenView();
        }
        view.setBackgroundColor(Color.parseColor("#F4F5FF"));
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvLevel = (TextView) view.findViewById(R.id.tvLevel);
        TextView tvRelation = (TextView) view.findViewById(R.id.tvRelation);
        TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
        ConstraintLayout clImg = (ConstraintLayout) view.findViewById(R.id.clImg);
        ImageView ivVip = (ImageView) view.findViewById(R.id.ivVip);
        TextView tvVipLevel = (TextView) view.findViewById(R.id.tvVipLevel);
        RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.ivImg);
        final RelationNetFriendUserListBean.RelationNetFriendUserBean data = childrenData.get(groupPosition).get(childPosition);
        String remarkName = data.getRemarkName();
        // A blank or whitespace-only remark name is replaced by the nickname.
        if (remarkName == null || "".equals(remarkName.trim())) {
            remarkName = data.getNickName();
        }
        // Names over five characters keep the first five plus "..."; a seven-character name, for
        // example, shows five characters and the ellipsis. No relation suffix is appended, and the
        // text is still parsed as HTML.
        if (remarkName != null && remarkName.length() > 5) {
            tvName.setText(Html.fromHtml(remarkName.substring(0, 5) + "..."));
        } else {
            tvName.setText(Html.fromHtml(remarkName));
        }
        if (data.getLevelActivity() != null) {
            tvLevel.setText("LV" + data.getLevelActivity());
            tvLevel.setVisibility(View.VISIBLE);
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        // The relation code is matched as a string, and "1" to "4" each set a label and a badge
        // background.
        switch (data.getRelation()) {
            case "1":
                tvRelation.setText("好友");
                tvRelation.setBackgroundResource(R.drawable.bg_6radius_ff9200_ff6200);
                break;
            case "2":
                tvRelation.setText("已关注");
                tvRelation.setBackgroundResource(R.drawable.bg_6radius_43db7f_17c25b);
                break;
            case "3":
                tvRelation.setText("粉丝");
                tvRelation.setBackgroundResource(R.drawable.bg_6radius_717eff_4f5fff);
                break;
            case "4":
                tvRelation.setText("陌生人");
                tvRelation.setBackgroundResource(R.drawable.bg_6radius_20a6fe_0f87ee);
                break;
        }
        tvDate.setText(data.getRegDt());
        // The listener is replaced on each bind, so a tap reports the group and child now bound to
        // this view.
        clImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is registered.
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(PinnedHeaderExpandableIndirectRelationAdapter.this, view,
                            groupPosition, childPosition);
                }
            }
        });
        // Shows the default head image while the avatar loads or if loading fails, and crops the
        // loaded image to a circle.
        Glide.with(context).load(data.getHeadImg()).placeholder(R.drawable.head_image).error(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(context)).into(imageView);
        // The badge is hidden when the VIP level is null or effectOrLose is "2"; the icon is
        // INVISIBLE and still occupies space, while the level text is GONE.
        if (data.getVipLevel() != null) {
            if (data.getEffectOrLose() != null && data.getEffectOrLose().equals("2")) {//vip失效
                ivVip.setVisibility(View.INVISIBLE);
                tvVipLevel.setVisibility(View.GONE);
            } else {
                ivVip.setVisibility(View.VISIBLE);
                tvVipLevel.setVisibility(View.VISIBLE);
                // Levels "1" and "2" use the VIP icon with white text, and "3" and "4" use the
                // SVIP icon with colored text on a light badge.
                switch (data.getVipLevel()) {
                    case "1":
                    case "2":
                        ivVip.setImageResource(R.drawable.bg_vip);
                        tvVipLevel.setTextColor(Color.WHITE);
                        tvVipLevel.setBackgroundResource(R.drawable.bg_6radius_fc5716);
                        break;
                    case "3":
                    case "4":
                        ivVip.setImageResource(R.drawable.bg_svip);
                        tvVipLevel.setTextColor(Color.parseColor("#FC5716"));
                        tvVipLevel.setBackgroundResource(R.drawable.bg_6radius_fae28b);
                        break;
                }
            }
        } else {
            ivVip.setVisibility(View.INVISIBLE);
            tvVipLevel.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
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
    public View getGroupView(int groupPosition, boolean isExpended, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = createGroupView();
        }
        view.setBackgroundColor(Color.parseColor("#F4F5FF"));
        ImageView image = (ImageView) view.findViewById(R.id.groupIcon);
        if (isExpended) {//根据isExpanded判断组的开关状态，切换图标
            image.setImageResource(R.drawable.expl_open);
        } else {
            image.setImageResource(R.drawable.expl_close);
        }
        TextView textView = (TextView) view.findViewById(R.id.groupto);
        textView.setText(Html.fromHtml(groupData.get(groupPosition)));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    /**
     * Inflated with no root view, so the attributes of the layout's root that depend on a parent
     * are not used.
     */
    private View createChildrenView() {
        return inflater.inflate(R.layout.item_relation_netfriend_expandable_child, null);
    }

    private View createGroupView() {
        return inflater.inflate(R.layout.item_relation_netfriend_expandable_group, null);
    }

    /**
     * Gives 2 for the group's last child, 0 for childPosition -1 on a collapsed group, and 1 for
     * everything else. With five children, child 4 gives 2 and child 1 gives 1. Because the
     * last-child check comes first, an empty group has childCount - 1 equal to -1, so -1 returns 2
     * whether or not the group is expanded.
     */
    @Override//判断是否滑动到shift的item
    public int getHeaderState(int groupPosition, int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Redraws the pinned header with the group's HTML title and the same background as the rows. A
     * stored click status of 1 picks the open arrow; any other status, including the default 0,
     * picks the closed arrow.
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition,
                                int alpha) {
        String groupData = this.groupData.get(groupPosition);
        TextView textView = (TextView) header.findViewById(R.id.groupto);
        textView.setText(Html.fromHtml(groupData));
        header.setBackgroundColor(Color.parseColor("#F4F5FF"));
        int showGroupId = getGroupClickStatus(groupPosition);//用于标记list点击逻辑
        ImageView image = (ImageView) header.findViewById(R.id.groupIcon);
        if (showGroupId == 1) {
            image.setImageResource(R.drawable.expl_open);
        } else {
            image.setImageResource(R.drawable.expl_close);
        }
    }

    //给组的点击事件使用  给list点击逻辑使用，用于标记的
    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // A later call for the same group replaces the earlier status.
        groupStatusMap.put(groupPosition, status);//相当于map的put
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // indexOfKey returns a negative index for a group that was never stored, and that case
        // returns 0.
        int s = groupStatusMap.indexOfKey(groupPosition);//相当于map的containsKey
        if (s >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * Null until setOnItemChildClickListener supplies a listener.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Called when the avatar container of a child row is tapped, with this adapter, the tapped
     * view and the row's positions.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(PinnedHeaderExpandableIndirectRelationAdapter adapter, View view,
                              int groupPosition, int childPosition);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }
}
