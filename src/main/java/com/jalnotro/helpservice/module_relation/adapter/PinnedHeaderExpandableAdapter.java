/*
 * Binds two parallel lists to an expandable list with a pinned group header. groupData holds one
 * HTML title per group, and childrenData holds that group's users at the same index. The list view
 * fills recycled rows through getGroupView and getChildView. Through the HeaderAdapter interface
 * it calls getHeaderState, configureHeader and the group click status pair to draw the pinned
 * header. Click statuses sit in a SparseIntArray shared by those calls, so configureHeader shows
 * whatever status was last stored for a group. Taps on a child's avatar area go to an optional
 * listener with that row's group and child positions.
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

public class PinnedHeaderExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> groupData;
    /**
     * Needs one inner list per entry of groupData, in the same order, because getChildrenCount and
     * getChildView index it by group position; a shorter outer list makes those calls throw
     * IndexOutOfBoundsException.
     */
    private List<List<RelationNetFriendUserListBean.RelationNetFriendUserBean>> childrenData;
    /**
     * Read only by getHeaderState, to learn whether a group is currently expanded.
     */
    private PinnedHeaderExpandableListView listView;
    /**
     * Written by setGroupClickStatus and read by getGroupClickStatus; a group that was never
     * written reads as 0.
     */
    private SparseIntArray groupStatusMap = new SparseIntArray();//group状态的map集合

    /**
     * Keeps the caller's list objects rather than copies, so later edits to those lists change
     * what the adapter returns; the inflater is built once here from the context.
     */
    public PinnedHeaderExpandableAdapter(List<List<RelationNetFriendUserListBean.RelationNetFriendUserBean>> childrenData,
                                         List<String> groupData, Context context, PinnedHeaderExpandableListView listView) {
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
        // Every child reports ID 0, as does every group in getGroupId, and hasStableIds returns
        // false.
        return 0;
    }

    /**
     * Fills a child row for one user, reusing the passed view when the list supplies one, so each
     * shown field and the background are set again on every call.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        View v;
        if (view != null) {
            v = view;
        } else {
            v = createChildrenView();
        }
        TextView tvName = (TextView) v.findViewById(R.id.tvName);
        TextView tvLevel = (TextView) v.findViewById(R.id.tvLevel);
        TextView tvRelation = (TextView) v.findViewById(R.id.tvRelation);
        TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
        ConstraintLayout clImg = (ConstraintLayout) v.findViewById(R.id.clImg);
        ImageView ivVip = (ImageView) v.findViewById(R.id.ivVip);
        TextView tvVipLevel = (TextView) v.findViewById(R.id.tvVipLevel);
        RoundedImageView imageView = (RoundedImageView) v.findViewById(R.id.ivImg);
        final RelationNetFriendUserListBean.RelationNetFriendUserBean data = childrenData.get(groupPosition).get(childPosition);
        String remarkName = data.getRemarkName();
        // An empty or whitespace-only remark name falls back to the nickname.
        if (remarkName == null || "".equals(remarkName.trim())) {
            remarkName = data.getNickName();
        }
        // A name longer than five characters keeps its first five plus an ellipsis; a
        // nine-character name, for example, shows five characters and "...". The indirect relation
        // follows in its own font color inside full-width parentheses, and the whole string passes
        // through Html.fromHtml, so markup inside the name is interpreted too.
        if (remarkName != null && remarkName.length() > 5) {
            tvName.setText(Html.fromHtml(remarkName.substring(0, 5) + "...（<font color='#878B99'>" + data.getIndirectRelation() + "</font>）"));
        } else {
            tvName.setText(Html.fromHtml(remarkName + "（<font color='#878B99'>" + data.getIndirectRelation() + "</font>）"));
        }
        if (data.getLevelActivity() != null) {
            tvLevel.setText("LV" + data.getLevelActivity());
            tvLevel.setVisibility(View.VISIBLE);
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        // Relation codes are compared as strings; "1" to "4" each pick a label and a badge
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
        // Both branches set the background because a reused view may still carry the color of the
        // row it showed before.
        if (data.isSelected()) {
            v.setBackgroundColor(Color.parseColor("#EDEEFB"));
        } else {
            v.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
        // A new listener is attached on each bind, so the callback reports the positions of the
        // row now in this view, not the row it held earlier.
        clImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, the tap does nothing.
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(PinnedHeaderExpandableAdapter.this, view,
                            groupPosition, childPosition);
                }
            }
        });
        // Loads the avatar cropped to a circle, showing the default head image while loading and
        // when loading fails.
        Glide.with(context).load(data.getHeadImg()).placeholder(R.drawable.head_image).error(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(context)).into(imageView);
        // A null VIP level, or effectOrLose equal to "2", hides the badge; the icon becomes
        // INVISIBLE and keeps its space, while the level text becomes GONE and takes none.
        if (data.getVipLevel() != null) {
            if (data.getEffectOrLose() != null && data.getEffectOrLose().equals("2")) {//vip失效
                ivVip.setVisibility(View.INVISIBLE);
                tvVipLevel.setVisibility(View.GONE);
            } else {
                ivVip.setVisibility(View.VISIBLE);
                tvVipLevel.setVisibility(View.VISIBLE);
                // Levels "1" and "2" share the plain VIP icon and style, and "3" and "4" share the
                // other icon with inverted text colors.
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
        return v;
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

    /**
     * Builds a group row from a reused or newly inflated view; the arrow follows isExpanded and
     * the title is rendered from HTML.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        View v;
        if (view != null) {
            v = view;
        } else {
            v = createGroupView();
        }
        ImageView image = (ImageView) v.findViewById(R.id.groupIcon);
        if (isExpanded) {//根据isExpanded判断组的开关状态，切换图标
            image.setImageResource(R.drawable.expl_open);
        } else {
            image.setImageResource(R.drawable.expl_close);
        }
        TextView textView = (TextView) v.findViewById(R.id.groupto);
        textView.setText(Html.fromHtml(groupData.get(groupPosition)));
        return v;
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
     * Inflated with a null root, so the layout root's own layout_ attributes are not applied
     * against a parent.
     */
    private View createChildrenView() {
        return inflater.inflate(R.layout.item_relation_netfriend_expandable_child, null);
    }

    private View createGroupView() {
        return inflater.inflate(R.layout.item_relation_netfriend_expandable_group, null);
    }

    /**
     * Returns 2 when childPosition is the group's last child, 0 when childPosition is -1 and the
     * group is collapsed, and 1 otherwise. With three children, child 2 gives 2, child 0 gives 1,
     * and -1 on a collapsed group gives 0. The last-child test runs first, so in a group with no
     * children childCount - 1 is -1, and -1 returns 2 even when collapsed.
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
     * Redraws the pinned header from the group's HTML title and its stored click status. Status 1
     * shows the open arrow; any other value, including 0 for a group never set, shows the closed
     * arrow.
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition,
                                int alpha) {
        String groupData = this.groupData.get(groupPosition);
        TextView textView = (TextView) header.findViewById(R.id.groupto);
        textView.setText(Html.fromHtml(groupData));
        ImageView image = (ImageView) header.findViewById(R.id.groupIcon);
        int showGroupId = getGroupClickStatus(groupPosition);//用于标记list点击逻辑
        if (showGroupId == 1) {
            image.setImageResource(R.drawable.expl_open);
        } else {
            image.setImageResource(R.drawable.expl_close);
        }
    }

    //给组的点击事件使用  给list点击逻辑使用，用于标记的
    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // Overwrites any status stored earlier for the same group.
        groupStatusMap.put(groupPosition, status);//相当于map的put
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // A negative index means the group was never stored, which makes the result 0.
        int s = groupStatusMap.indexOfKey(groupPosition);//相当于map的containsKey
        if (s >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * Stays null until setOnItemChildClickListener is called.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Receives taps on a child row's avatar container, together with this adapter, the tapped view
     * and the row's group and child positions.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(PinnedHeaderExpandableAdapter adapter, View view,
                              int groupPosition, int childPosition);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }
}
