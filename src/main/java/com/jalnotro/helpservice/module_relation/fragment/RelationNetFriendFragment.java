/*
 * Shows the signed-in user's referral network: counts of direct and indirect lower-level users, an
 * expandable list of direct users in two groups, a second two-group list holding the indirect
 * users under whichever direct user is tapped, and a profile dialog for the higher-level user or
 * for any listed user. initData builds empty lists and asks the presenter for the counts. The
 * counts callback sets the group titles and then requests the user's own list, and that callback
 * rebuilds the direct adapter. Tapping a direct row resets the indirect list and, when that user
 * has indirect users, requests their list. Before each dialog opens, the fragment records the
 * row's positions and which list it came from, so follow, unfollow and remark results can be
 * written back to the same row.
 */
package com.jalnotro.helpservice.module_relation.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_relation.adapter.PinnedHeaderExpandableAdapter;
import com.jalnotro.helpservice.module_relation.adapter.PinnedHeaderExpandableIndirectRelationAdapter;
import com.jalnotro.helpservice.module_relation.bean.RelationMyDirectBean;
import com.jalnotro.helpservice.module_relation.bean.RelationMyHigherBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendNumbersBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean;
import com.jalnotro.helpservice.module_relation.bean.RelationNetFriendUserListBean.RelationNetFriendUserBean;
import com.jalnotro.helpservice.module_relation.bean.RelationSetNoteBean;
import com.jalnotro.helpservice.module_relation.myview.view.PinnedHeaderExpandableListView;
import com.jalnotro.helpservice.module_relation.presenter.RelationNetFriendPresenter;
import com.jalnotro.helpservice.module_relation.view.IRelationNetFriendView;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 我的网友关系
public class RelationNetFriendFragment extends BaseFragment<IRelationNetFriendView, RelationNetFriendPresenter> implements IRelationNetFriendView {

    /**
     * Adapter for the direct list. It is replaced each time the presenter returns a direct user
     * list, so handlers that reach it through this field always use the latest one.
     */
    private PinnedHeaderExpandableAdapter adapter;
    /**
     * Adapter for the indirect list. initExplistviewIndirect and the indirect user-list callback
     * each replace it with a new one.
     */
    private PinnedHeaderExpandableIndirectRelationAdapter adapterIndirect;
    /**
     * Group and child index of the row whose profile dialog was last requested. refleshRelation
     * and onDataSynEvent use them to find the row to update, in the list named by
     * isSelectedLeftExplistView.
     */
    int currGroupPosition;
    int currChildPosition;
    /**
     * Root view of the dialog that is open now. followSuccess, unFollowSuccess and onDataSynEvent
     * change its labels after it is shown.
     */
    View dialogView;
    Dialog alertDialog;
    /**
     * True when the current dialog came from the direct list and false when it came from the
     * indirect list.
     */
    boolean isSelectedLeftExplistView;
    // 上次点击时间，用于防止重复点击
    Date oldDate;
    /**
     * Editable profile fields of the user in the open dialog. The remark screen receives it, and
     * it is replaced when a remark-update event arrives.
     */
    RelationSetNoteBean relationSetNoteBean;
    @BindView(R.id.tvDirectlyLower)
    TextView tvDirectlyLower;
    @BindView(R.id.tvIndirectLower)
    TextView tvIndirectLower;
    @BindView(R.id.explistview)
    PinnedHeaderExpandableListView explistview;
    @BindView(R.id.explistviewIndirect)
    PinnedHeaderExpandableListView explistviewIndirect;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    /**
     * Two inner lists: index 0 holds ordinary users and index 1 holds special users, matching the
     * two entries of groupData. Both adapters and the group click handlers expect exactly two
     * groups.
     */
    private List<List<RelationNetFriendUserBean>> childrenData = new ArrayList<>();
    private List<String> groupData = new ArrayList<>();
    /**
     * Same two-group layout as childrenData, but for the indirect users of the selected direct
     * user. initExplistviewIndirect clears it and refills it with two empty lists.
     */
    private List<List<RelationNetFriendUserBean>> childrenDataIndirect = new ArrayList<>();
    private List<String> groupDataIndirect = new ArrayList<>();
    /**
     * True while the higher-level user's dialog is the last one opened. That user has no row in
     * either list, so list write-backs are skipped.
     */
    boolean isShowHigherDialog;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static RelationNetFriendFragment newInstance() {
        Bundle arg = new Bundle();
        RelationNetFriendFragment fragment = new RelationNetFriendFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_relation_netfriend;
    }

    @Override
    public RelationNetFriendPresenter createPresenter() {
        return new RelationNetFriendPresenter(getApp());
    }

    /**
     * Both lists start hidden. They are shown only after data arrives or a row is tapped.
     */
    @Override
    public void initUI() {
        tvRight.setText("我的上级");
        tvTitle.setText("网友关系");
        explistviewIndirect.setVisibility(View.INVISIBLE);
        explistview.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets up empty lists, adapters and click handlers, then starts the chain of network requests
     * by asking for the counts.
     */
    @Override
    public void initData() {
        // With no network, the no-network panel replaces the main layout, and no adapters are
        // created and no requests are made.
        if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
            llNoNet.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
            return;
        }
        // Plain group titles for the first draw. The counts callback replaces them with titles
        // that include the counts.
        groupData = Arrays.asList("普通用户", "专项用户");
        List<RelationNetFriendUserBean> child1 = new ArrayList<>();
        List<RelationNetFriendUserBean> child2 = new ArrayList<>();
        // Two empty inner lists so that queryNetFriendUserList can call set(0) and set(1) on them
        // later without going out of range.
        childrenData.add(child1);
        childrenData.add(child2);
        // 创建Adapter
        explistview.setHeaderView(getLayoutInflater().inflate(R.layout.item_relation_netfriend_expandable_group, explistview, false));
        // Placeholder adapter over the empty lists. It is replaced when the direct user list
        // arrives.
        adapter = new PinnedHeaderExpandableAdapter(childrenData, groupData, getContext(), explistview);
        explistview.setAdapter(adapter);
        // A row tap marks only that row as selected, resets the indirect list, and loads the
        // tapped user's indirect users.
        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Date curDate = new Date(System.currentTimeMillis());
                // Taps closer together than 300 ms are ignored. For example, a tap at 1000 ms
                // followed by one at 1200 ms differs by 200 ms, so the second tap does nothing.
                // oldDate is also checked and updated by the dialog row handlers, so a tap in
                // either list delays taps in the other.
                if (oldDate != null && (curDate.getTime() - oldDate.getTime()) < 300) {
                    return false;
                }
                oldDate = curDate;
                // Clear the selection in both groups first, so that only one row across the whole
                // list stays highlighted.
                for (int i = 0; i < childrenData.size(); i++) {
                    List<RelationNetFriendUserBean> child = childrenData.get(i);
                    for (RelationNetFriendUserBean data : child) {
                        data.setSelected(false);
                    }
                }
                childrenData.get(groupPosition).get(childPosition).setSelected(true);
                adapter.notifyDataSetChanged();
                // Empties the indirect list before the new request returns, so the previous user's
                // indirect users are not shown while it loads.
                initExplistviewIndirect();

                // An indirect count of "0" skips the request, and the indirect list stays empty
                // with zero counts in its titles.
                if (!childrenData.get(groupPosition).get(childPosition).getIndirectRelation().equals("0")) {
                    getPresenter().queryNetFriendUserList(childrenData.get(groupPosition).get(childPosition).getGeneralUserId(), false);
                }
                // Returning false leaves the default child-click handling in place.
                return false;
            }
        });
        // When the list reports that a group was closed, all row selections are cleared and the
        // indirect list is hidden.
        explistview.setOnClickStatusListener(new PinnedHeaderExpandableListView.OnClickStatusListener() {
            @Override
            public void closeGroupStatus() {
                cancelLeftOnClickStatus();
            }
        });
        // Builds the indirect list once so that it has a header and an adapter. The next line
        // hides it again, because initExplistviewIndirect makes it visible.
        initExplistviewIndirect();
        explistviewIndirect.setVisibility(View.INVISIBLE);

        // 设置group的点击事件
        explistview.setOnGroupClickListener(new GroupClickListener());
        // Both lists use accordion expansion: opening one group closes the other group in the same
        // list.
        explistviewIndirect.setOnGroupClickListener(new GroupIndirectRelationClickListener());

        // throttleFirst(1 s) passes only the first tap in each one-second window, so repeated taps
        // send one request for the higher-level user.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(empty -> getPresenter().queryMyHigherRelation());
        // 查询网友关系人数统计
        getPresenter().queryNetFriendNumbers();
    }

    /**
     * The back arrow closes the screen. The invite action needs a network connection and a
     * logged-in user, then opens a web page whose URL carries the user's token and id.
     */
    @OnClick({R.id.ivLeft, R.id.tvInvite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvInvite:
                if (NetworkUtil.isNetworkAvailable(context) && App.isGoLogin(getActivity())) {
                    String content = "https://h5.app.example//invitation/#/invitation/invitepage?" + "token="
                            + App.getLoginBean().getToken() + "&userId=" + App.getLoginBean().getUserId();
                    Intent intent4 = new Intent(context, WebViewActivity.class);
                    intent4.putExtra("name", "邀请好友");
                    intent4.putExtra("url", content);
                    startActivity(intent4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * First callback in the load chain. It updates the header counts and the group titles, then
     * requests the signed-in user's own direct list.
     */
    @Override
    public void queryNetFriendNumbers(ResponseData<RelationNetFriendNumbersBean> data) {
        if (data.isSuccess()) {
            RelationNetFriendNumbersBean netFriendInfoBean = data.getData();
            // The higher-level button stays hidden unless the server reports "1" for
            // higherRelation.
            if (netFriendInfoBean.getHigherRelation().equals("1")) {
                tvRight.setVisibility(View.VISIBLE);
            }
            // Counts are wrapped in a font tag and parsed as HTML, so only the number is drawn in
            // the grey colour.
            tvDirectlyLower.setText(Html.fromHtml("直接下级（<font color='#878B99'>" + netFriendInfoBean.getDirectRelation() + "</font>）"));
            tvIndirectLower.setText(Html.fromHtml("间接下级（<font color='#878B99'>" + netFriendInfoBean.getIndirectRelation() + "</font>）"));

            // New group titles are stored here, but the list keeps showing the old ones until
            // queryNetFriendUserList builds a new adapter with them. The request on the next line
            // must therefore come after this assignment.
            groupData = Arrays.asList("普通用户（<font color='#878B99'>" + netFriendInfoBean.getGeneralUsers() + "</font>）",
                    "专项用户（<font color='#878B99'>" + netFriendInfoBean.getSpecialUsers() + "</font>）");

            // The final argument true sends the result to the direct branch of
            // queryNetFriendUserList.
            getPresenter().queryNetFriendUserList(App.getLoginBean().getUserId(), true);
        } else {
            ToastMaster.toast(data.getMsg());
        }

    }

    /**
     * Handles a user list for either list. isDirect carries the flag that was passed with the
     * request: true for the signed-in user's list and false for a tapped direct user's list.
     */
    @Override
    public void queryNetFriendUserList(ResponseData<RelationNetFriendUserListBean> data, boolean isDirect) {
        if (data.isSuccess()) {
            RelationNetFriendUserListBean relationNetFriendUserListBean = data.getData();
            if (isDirect) {
                // Replaces the two inner lists in place. The outer list and its size of two stay
                // the same, which the selection loops and the group handlers depend on.
                childrenData.set(0, relationNetFriendUserListBean.getGeneralList());
                childrenData.set(1, relationNetFriendUserListBean.getSpecialList());
                // 创建Adapter
                adapter = new PinnedHeaderExpandableAdapter(childrenData, groupData, getContext(), explistview);
                // The adapter's row handler opens the profile dialog for that user. The row
                // position and the list it came from are stored first, so that later follow and
                // remark results update this row.
                adapter.setOnItemChildClickListener(new PinnedHeaderExpandableAdapter.OnItemChildClickListener() {

                    @Override
                    public void onItemChildClick(PinnedHeaderExpandableAdapter adapter, View v, int groupPosition, int childPosition) {
                        Date curDate = new Date(System.currentTimeMillis());
                        // This handler uses a wider 1500 ms gap than the 300 ms row tap. It shares
                        // oldDate with that tap, so a row tap followed by this action within 1.5 s
                        // is ignored.
                        if (oldDate != null && (curDate.getTime() - oldDate.getTime()) < 1500) {
                            return;
                        }
                        oldDate = curDate;
                        // Marks the direct list as the source, so refleshRelation and
                        // onDataSynEvent write into childrenData.
                        isSelectedLeftExplistView = true;
                        currGroupPosition = groupPosition;
                        currChildPosition = childPosition;
                        // 查询我的直接下级用户信息
                        getPresenter().queryMyDirectRelationUserInfo(childrenData.get(groupPosition).get(childPosition).getGeneralUserId());
                    }
                });
                // A new adapter is set, so the list is drawn again from the fresh data with the
                // titles that queryNetFriendNumbers built.
                explistview.setAdapter(adapter);
                explistview.setVisibility(View.VISIBLE);
            } else {
                // The indirect group titles are worked out here from the list sizes and not from
                // the counts response. For example, 3 ordinary users and 0 special users give
                // titles showing 3 and 0.
                childrenDataIndirect.set(0, relationNetFriendUserListBean.getGeneralList());
                childrenDataIndirect.set(1, relationNetFriendUserListBean.getSpecialList());
                groupDataIndirect = Arrays.asList("普通用户（<font color='#878B99'>" + relationNetFriendUserListBean.getGeneralList().size() + "</font>）",
                        "专项用户（<font color='#878B99'>" + relationNetFriendUserListBean.getSpecialList().size() + "</font>）");

                // 创建Adapter
                adapterIndirect = new PinnedHeaderExpandableIndirectRelationAdapter(childrenDataIndirect, groupDataIndirect, getContext(), explistviewIndirect);
                // Same flow as the direct handler, but it marks the indirect list as the source.
                // It also calls the same presenter query, so the dialog shows the same fields for
                // both lists.
                adapterIndirect.setOnItemChildClickListener(new PinnedHeaderExpandableIndirectRelationAdapter.OnItemChildClickListener() {

                    @Override
                    public void onItemChildClick(PinnedHeaderExpandableIndirectRelationAdapter adapter, View v, int groupPosition, int childPosition) {
                        Date curDate = new Date(System.currentTimeMillis());
                        if (oldDate != null && (curDate.getTime() - oldDate.getTime()) < 1500) {
                            return;
                        }
                        oldDate = curDate;
                        isSelectedLeftExplistView = false;
                        currGroupPosition = groupPosition;
                        currChildPosition = childPosition;
                        // 查询我的间接下级用户信息
                        getPresenter().queryMyDirectRelationUserInfo(childrenDataIndirect.get(groupPosition).get(childPosition).getGeneralUserId());
                    }
                });
                // The indirect list is shown only once its data has arrived. Before that, a row
                // tap left it empty.
                explistviewIndirect.setAdapter(adapterIndirect);
                explistviewIndirect.setVisibility(View.VISIBLE);
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Copies the higher-level user's editable fields into relationSetNoteBean before opening the
     * dialog, so the remark screen starts from those values.
     */
    @Override
    public void queryMyHigherRelation(ResponseData<RelationMyHigherBean> data) {
        if (data.isSuccess()) {
            RelationMyHigherBean relationMyHigherBean = data.getData();
            relationSetNoteBean = new RelationSetNoteBean();
            relationSetNoteBean.setWeixin(relationMyHigherBean.getWeixin());
            relationSetNoteBean.setDesc(relationMyHigherBean.getDesc());
            relationSetNoteBean.setEmail(relationMyHigherBean.getEmail());
            relationSetNoteBean.setMobile(relationMyHigherBean.getMobile());
            relationSetNoteBean.setQq(relationMyHigherBean.getQq());
            relationSetNoteBean.setRemarkName(relationMyHigherBean.getRemarkName());
            // The target id is the higher-level user's id. The remark screen and the follow calls
            // act on this user.
            relationSetNoteBean.setTargetUserId(relationMyHigherBean.getHigherUserId());
            relationSetNoteBean.setWeibo(relationMyHigherBean.getWeibo());
            relationSetNoteBean.setNickName(relationMyHigherBean.getNickName());
            showNetFriendHigherDialog(relationMyHigherBean);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Same as queryMyHigherRelation, but for a user picked from either list. The target id is the
     * direct user id field of the response.
     */
    @Override
    public void queryMyDirectRelationUserInfo(ResponseData<RelationMyDirectBean> data) {
        if (data.isSuccess()) {
            RelationMyDirectBean relationMyDirectBean = data.getData();
            relationSetNoteBean = new RelationSetNoteBean();
            relationSetNoteBean.setWeixin(relationMyDirectBean.getWeixin());
            relationSetNoteBean.setDesc(relationMyDirectBean.getDesc());
            relationSetNoteBean.setEmail(relationMyDirectBean.getEmail());
            relationSetNoteBean.setMobile(relationMyDirectBean.getMobile());
            relationSetNoteBean.setQq(relationMyDirectBean.getQq());
            relationSetNoteBean.setRemarkName(relationMyDirectBean.getRemarkName());
            relationSetNoteBean.setTargetUserId(relationMyDirectBean.getDirectUserId());
            relationSetNoteBean.setWeibo(relationMyDirectBean.getWeibo());
            relationSetNoteBean.setNickName(relationMyDirectBean.getNickName());
            showNetFriendDirectDialog(relationMyDirectBean);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * The dialog is changed only if it is still showing. When the follow succeeds, the button
     * changes to its followed colour and label, and the row's relation code is toggled.
     */
    @Override
    public void followSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // If the dialog was closed before the response arrived, the list row is not updated
            // either.
            if (alertDialog != null && (alertDialog.isShowing())) {
                dialogView.findViewById(R.id.tvJgz).setBackgroundColor(Color.parseColor("#A7AFFF"));
                ((TextView) dialogView.findViewById(R.id.tvJgz)).setText("已关注");
                // Runs after the label change. For the higher-level dialog it does nothing,
                // because isShowHigherDialog is true.
                refleshRelation();
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Reverse of followSuccess: the button goes back to the follow colour and label, and the row's
     * relation code is toggled back.
     */
    @Override
    public void unFollowSuccess(ResponseData data) {
        if (data.isSuccess()) {
            if (alertDialog != null && (alertDialog.isShowing())) {
                dialogView.findViewById(R.id.tvJgz).setBackgroundColor(Color.parseColor("#4F5FFF"));
                ((TextView) dialogView.findViewById(R.id.tvJgz)).setText("加关注");
                refleshRelation();
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Builds and shows the dialog for the higher-level user. It sets isShowHigherDialog first, so
     * later results do not write into the lists.
     */
    private void showNetFriendHigherDialog(RelationMyHigherBean relationMyHigherBean) {
        isShowHigherDialog = true;
        // A new dialog view is inflated each time, and it replaces the stored dialogView and
        // alertDialog that the follow and remark callbacks change.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_relation_netfriend_mysuperior, null);
        alertDialog = DialogUtils.showDialog(context, dialogView);

        // 获取子布局中的控件并设置数据
        ImageView ivVip = (ImageView) dialogView.findViewById(R.id.ivVip);
        TextView tvVipLevel = (TextView) dialogView.findViewById(R.id.tvVipLevel);

        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText("我的上级");
        // A remark name that is null or only whitespace falls back to the nickname.
        String remarkName = relationMyHigherBean.getRemarkName();
        if (remarkName == null || "".equals(remarkName.trim())) {
            remarkName = relationMyHigherBean.getNickName();
        }
        ((TextView) dialogView.findViewById(R.id.tvName)).setText(remarkName);
        ((TextView) dialogView.findViewById(R.id.tvLevel)).setText("LV" + relationMyHigherBean.getLevelActivity());
        ((TextView) dialogView.findViewById(R.id.tvBzIdNo)).setText("(" + relationMyHigherBean.getUserNo() + ")");

        Glide.with(dialogView.getContext())
                .load(relationMyHigherBean.getHeadImg())
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(dialogView.getContext()))
                .into((ImageView) dialogView.findViewById(R.id.ivImg));

        // Relation codes "1" and "2" start the button in its followed state. Any other code keeps
        // the layout's default follow label.
        if (relationMyHigherBean.getRelation().equals("1") || relationMyHigherBean.getRelation().equals("2")) {
            dialogView.findViewById(R.id.tvJgz).setBackgroundColor(Color.parseColor("#A7AFFF"));
            ((TextView) dialogView.findViewById(R.id.tvJgz)).setText("已关注");
        }

        // VIP marks are shown only when a VIP level is present and effectOrLose is not "2".
        // Otherwise the icon is hidden and the level label is removed from the layout.
        if (relationMyHigherBean.getVipLevel() != null && !(relationMyHigherBean.getEffectOrLose() != null && relationMyHigherBean.getEffectOrLose().equals("2"))) {
            // Levels "1" and "2" use one badge and colour scheme, and "3" and "4" use another. Any
            // other level keeps the layout's default look.
            switch (relationMyHigherBean.getVipLevel()) {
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
                default:
                    break;
            }
        } else {
            ivVip.setVisibility(View.INVISIBLE);
            tvVipLevel.setVisibility(View.GONE);
        }
        // --------------------------------主页点击事件------------------------------------------------//
        RxView.clicks(dialogView.findViewById(R.id.tvHome)).throttleFirst(2, TimeUnit.SECONDS).subscribe(empty -> {
            // Opens the screen that getFragmentIntent returns for this code, passing the
            // higher-level user's id. throttleFirst lets through one tap every two seconds.
            Intent intent = getFragmentIntent(1795);
            intent.putExtra("UserId", relationMyHigherBean.getHigherUserId());
            startActivity(intent);
        });
        // -------------------------------- 备注点击事件------------------------------------------------//
        dialogView.findViewById(R.id.tvNote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current relationSetNoteBean to the remark screen. That screen's
                // result comes back through onDataSynEvent.
                Intent intent = getFragmentIntent(22020);
                intent.putExtra("SetNoteBean", relationSetNoteBean);
                startActivity(intent);
            }
        });
        // -------------------------------- 加关注点击事件------------------------------------------------//
        RxView.clicks(dialogView.findViewById(R.id.tvJgz)).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> {
            // The button's label decides the action: the followed label asks for confirmation
            // before unfollowing, and any other label sends a follow request at once.
            if (((TextView) dialogView.findViewById(R.id.tvJgz)).getText().equals("已关注")) {
                showUnfolowDialog(relationMyHigherBean.getHigherUserId());
            } else {
                getPresenter().follow(relationMyHigherBean.getHigherUserId(), App.getLoginBean().getUserId());
            }
        });
        // -------------------------------- 聊天点击事件 ------------------------------------------------//
        dialogView.findViewById(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat title uses the remark name when it is not null or empty, and otherwise
                // the nickname.
                String userName;
                if (relationMyHigherBean.getRemarkName() != null && !"".equals(relationMyHigherBean.getRemarkName())) {
                    userName = relationMyHigherBean.getRemarkName();
                } else {
                    userName = relationMyHigherBean.getNickName();
                }
                // Relation "1" opens a private chat with an empty bundle. Every other code adds
                // the MESSAGE_TYPE extra "A01".
                if ("1".equals(relationMyHigherBean.getRelation())) {
                    Bundle bundle = new Bundle();
                    RongIM.getInstance().startConversation(RelationNetFriendFragment.this.getActivity(), Conversation.ConversationType.PRIVATE, relationMyHigherBean.getHigherUserId(), userName, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(RelationNetFriendFragment.this.getActivity(), Conversation.ConversationType.PRIVATE, relationMyHigherBean.getHigherUserId(), userName, bundle);
                }
            }
        });
        dialogView.findViewById(R.id.llClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Show is called only after every label and handler has been set up.
        alertDialog.show();
    }

    /**
     * Builds the dialog for a user tapped in either list. The layout and handlers match the
     * higher-level dialog, except the title and the target id.
     */
    private void showNetFriendDirectDialog(RelationMyDirectBean relationMyDirectBean) {
        // Cleared so that refleshRelation and onDataSynEvent write back into the list row stored
        // in currGroupPosition and currChildPosition.
        isShowHigherDialog = false;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_relation_netfriend_mysuperior, null);
        alertDialog = DialogUtils.showDialog(context, dialogView);

        // 获取子布局中的控件并设置数据
        ImageView ivVip = (ImageView) dialogView.findViewById(R.id.ivVip);
        TextView tvVipLevel = (TextView) dialogView.findViewById(R.id.tvVipLevel);
        // The title depends on which list the tap came from.
        if (isSelectedLeftExplistView) {
            ((TextView) dialogView.findViewById(R.id.tvTitle)).setText("我的直接下级");
        } else {
            ((TextView) dialogView.findViewById(R.id.tvTitle)).setText("我的间接下级");

        }
        String remarkName = relationMyDirectBean.getRemarkName();
        if (remarkName == null || "".equals(remarkName.trim())) {
            remarkName = relationMyDirectBean.getNickName();
        }
        ((TextView) dialogView.findViewById(R.id.tvName)).setText(remarkName);
        ((TextView) dialogView.findViewById(R.id.tvLevel)).setText("LV" + relationMyDirectBean.getLevelActivity());
        ((TextView) dialogView.findViewById(R.id.tvBzIdNo)).setText("(" + relationMyDirectBean.getUserNo() + ")");

        Glide.with(dialogView.getContext())
                .load(relationMyDirectBean.getHeadImg())
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(dialogView.getContext()))
                .into((RoundedImageView) dialogView.findViewById(R.id.ivImg));

        // Same rule as the higher-level dialog: relation "1" or "2" starts the button in its
        // followed state.
        if (relationMyDirectBean.getRelation().equals("1") || relationMyDirectBean.getRelation().equals("2")) {
            dialogView.findViewById(R.id.tvJgz).setBackgroundColor(Color.parseColor("#A7AFFF"));
            ((TextView) dialogView.findViewById(R.id.tvJgz)).setText("已关注");
        }

        // Same VIP rule as the higher-level dialog: no badge when the level is null or
        // effectOrLose is "2".
        if (relationMyDirectBean.getVipLevel() != null && !(relationMyDirectBean.getEffectOrLose() != null && relationMyDirectBean.getEffectOrLose().equals("2"))) {
            switch (relationMyDirectBean.getVipLevel()) {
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
                default:
                    break;
            }
        } else {
            ivVip.setVisibility(View.INVISIBLE);
            tvVipLevel.setVisibility(View.GONE);
        }
        // --------------------------------主页点击事件------------------------------------------------//
        dialogView.findViewById(R.id.tvHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the higher-level dialog, this profile action has no throttle, so each tap
                // starts the screen.
                Intent intent = getFragmentIntent(1795);
                intent.putExtra("UserId", relationMyDirectBean.getDirectUserId());
                startActivity(intent);
            }
        });
        // -------------------------------- 备注点击事件------------------------------------------------//
        dialogView.findViewById(R.id.tvNote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getFragmentIntent(22020);
                intent.putExtra("SetNoteBean", relationSetNoteBean);
                startActivity(intent);
            }
        });
        // -------------------------------- 加关注点击事件------------------------------------------------//
        RxView.clicks(dialogView.findViewById(R.id.tvJgz)).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> {
            // Follow and unfollow go through the same presenter calls as the higher-level dialog.
            // Their results arrive in followSuccess and unFollowSuccess.
            if (((TextView) dialogView.findViewById(R.id.tvJgz)).getText().equals("已关注")) {
                showUnfolowDialog(relationMyDirectBean.getDirectUserId());
            } else {
                getPresenter().follow(relationMyDirectBean.getDirectUserId(), App.getLoginBean().getUserId());
            }
        });
        // -------------------------------- 聊天点击事件------------------------------------------------//
        dialogView.findViewById(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName;
                if (relationMyDirectBean.getRemarkName() != null && !"".equals(relationMyDirectBean.getRemarkName())) {
                    userName = relationMyDirectBean.getRemarkName();
                } else {
                    userName = relationMyDirectBean.getNickName();
                }
                // Relation "1" opens the chat with an empty bundle, and other codes add
                // MESSAGE_TYPE "A01", as in the higher-level dialog.
                if ("1".equals(relationMyDirectBean.getRelation())) {
                    Bundle bundle = new Bundle();
                    RongIM.getInstance().startConversation(RelationNetFriendFragment.this.getActivity(), Conversation.ConversationType.PRIVATE, relationMyDirectBean.getDirectUserId(), userName, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(RelationNetFriendFragment.this.getActivity(), Conversation.ConversationType.PRIVATE, relationMyDirectBean.getDirectUserId(), userName, bundle);
                }

            }
        });
        dialogView.findViewById(R.id.llClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The dialog is shown last, after its handlers are attached.
        alertDialog.show();
    }

    /**
     * 已关注dialog
     */
    private void showUnfolowDialog(String uuid) {
        // Bottom sheet that confirms an unfollow. Its local alertDialog hides the field, so the
        // profile dialog stays stored and stays open under it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        Dialog alertDialog = DialogUtils.showBottomDialog(context, view);
        ((TextView) view.findViewById(R.id.tvRemind)).setText("确定不再关注吗？");
        ((TextView) view.findViewById(R.id.tvDelete)).setText("不再关注");

        // Cancel only closes the sheet and sends no request.
        RxView.clicks(view.findViewById(R.id.tvClose)).subscribe(empty -> alertDialog.dismiss());

        // Confirm sends the unfollow request and closes the sheet. The result arrives later in
        // unFollowSuccess.
        RxView.clicks(view.findViewById(R.id.tvDelete)).subscribe(empty -> {
            getPresenter().unFollow(uuid, App.getLoginBean().getUserId());
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * 刷新列表关注状态
     */
    private void refleshRelation() {
        // 上级不在列表中，无需刷新
        if (isShowHigherDialog) {
            return;
        }
        // Toggles the stored row's relation code after a follow or unfollow. The swap pairs 1 with
        // 3 and 2 with 4, so applying it twice returns the original code. For example, "1" becomes
        // "3" and then "1" again. Codes outside 1 to 4 stay unchanged.
        String relation = "";
        // The stored flag chooses the list. The stored positions must still point to the same row,
        // which holds until one of the lists is reloaded.
        if (isSelectedLeftExplistView) {
            relation = childrenData.get(currGroupPosition).get(currChildPosition).getRelation();
            switch (relation) {
                case "1":
                    relation = "3";
                    break;
                case "2":
                    relation = "4";
                    break;
                case "3":
                    relation = "1";
                    break;
                case "4":
                    relation = "2";
                    break;
                default:
                    break;
            }
            // Updates the bean in place and redraws, so the row shows the new state without
            // another request.
            childrenData.get(currGroupPosition).get(currChildPosition).setRelation(relation);
            adapter.notifyDataSetChanged();
        } else {
            // Indirect list branch, with the same toggle as the direct list.
            relation = childrenDataIndirect.get(currGroupPosition).get(currChildPosition).getRelation();
            switch (relation) {
                case "1":
                    relation = "3";
                    break;
                case "2":
                    relation = "4";
                    break;
                case "3":
                    relation = "1";
                    break;
                case "4":
                    relation = "2";
                    break;
                default:
                    break;
            }
            childrenDataIndirect.get(currGroupPosition).get(currChildPosition).setRelation(relation);
            adapterIndirect.notifyDataSetChanged();
        }
    }

    // -----------------------------------------------EvenBus----------------------------------------------------------------//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dse) {
        // Only events with key 3060 are handled. Their data is expected to be a
        // RelationSetNoteBean from the remark screen.
        if (dse.key == 3060) {
            // Stored so the next remark edit in this dialog starts from the saved values.
            relationSetNoteBean = ((RelationSetNoteBean) dse.data);
            String remarkName = ((RelationSetNoteBean) dse.data).getRemarkName();
            String nickName = ((RelationSetNoteBean) dse.data).getNickName();
            // Only rows from the lists are updated. For the higher-level user, only the dialog's
            // name label changes.
            if (!isShowHigherDialog) {
                if (isSelectedLeftExplistView) {
                    childrenData.get(currGroupPosition).get(currChildPosition).setRemarkName(remarkName);
                    adapter.notifyDataSetChanged();
                } else {
                    childrenDataIndirect.get(currGroupPosition).get(currChildPosition).setRemarkName(remarkName);
                    adapterIndirect.notifyDataSetChanged();
                }
            }
            // Same fallback as when the dialog was built: a blank remark shows the nickname.
            if (remarkName != null && !"".equals(remarkName.trim())) {
                ((TextView) dialogView.findViewById(R.id.tvName)).setText(remarkName);
            } else {
                ((TextView) dialogView.findViewById(R.id.tvName)).setText(nickName);
            }
        }
    }

    /**
     * The next four callbacks are part of the view interface and are empty here.
     */
    @Override
    public void setRemarkUserInfo(ResponseData data) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Accordion handler for the direct list. Index 0 and index 1 are hard-coded as the only two
     * groups.
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // A status of 1 means the adapter has the group recorded as open. Tapping it again
            // collapses it and sets the status to 0.
            if (adapter.getGroupClickStatus(groupPosition) == 1) {
                explistview.collapseGroup(groupPosition);
                adapter.setGroupClickStatus(groupPosition, 0);
            } else {
                // Before opening a group, the other group is collapsed and its status set to 0, so
                // at most one group is open. For example, tapping group 1 while group 0 is open
                // closes 0 and then opens 1.
                if (groupPosition == 0) {
                    explistview.collapseGroup(1);
                    adapter.setGroupClickStatus(1, 0);
                } else {
                    explistview.collapseGroup(0);
                    adapter.setGroupClickStatus(0, 0);
                }
                explistview.expandGroup(groupPosition);
                adapter.setGroupClickStatus(groupPosition, 1);
            }
            // Any group tap clears the row selection and hides the indirect list, because the
            // selected row may now be out of view.
            cancelLeftOnClickStatus();
            // Returning true tells ExpandableListView the tap was handled, so it does not also
            // toggle the group itself.
            return true;
        }
    }

    /**
     * Same accordion logic for the indirect list. It does not clear selections or hide any list.
     */
    class GroupIndirectRelationClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            if (adapterIndirect.getGroupClickStatus(groupPosition) == 1) {
                explistviewIndirect.collapseGroup(groupPosition);
                adapterIndirect.setGroupClickStatus(groupPosition, 0);
            } else {
                if (groupPosition == 0) {
                    explistviewIndirect.collapseGroup(1);
                    adapterIndirect.setGroupClickStatus(1, 0);
                } else {
                    explistviewIndirect.collapseGroup(0);
                    adapterIndirect.setGroupClickStatus(0, 0);
                }
                explistviewIndirect.expandGroup(groupPosition);
                adapterIndirect.setGroupClickStatus(groupPosition, 1);
            }
            // Returning true stops the default expand and collapse, which would work against the
            // status tracking above.
            return true;
        }
    }

    /**
     * 初始化间接人的数据
     */
    private void initExplistviewIndirect() {
        // Zero counts are written into the titles until the real list arrives.
        groupDataIndirect = Arrays.asList("普通用户（<font color='#878B99'>" + 0 + "</font>）",
                "专项用户（<font color='#878B99'>" + 0 + "</font>）");

        List<RelationNetFriendUserBean> child1 = new ArrayList<>();
        List<RelationNetFriendUserBean> child2 = new ArrayList<>();
        // Cleared and refilled, not replaced, so the outer list object stays the same and keeps
        // exactly two inner lists.
        childrenDataIndirect.clear();
        childrenDataIndirect.add(child1);
        childrenDataIndirect.add(child2);

        // 创建Adapter
        explistviewIndirect.setHeaderView(getLayoutInflater().inflate(R.layout.item_relation_netfriend_expandable_group, explistviewIndirect, false));
        // A new adapter over the empty data removes any indirect rows left from a previously
        // selected user.
        adapterIndirect = new PinnedHeaderExpandableIndirectRelationAdapter(childrenDataIndirect, groupDataIndirect, getContext(), explistviewIndirect);
        explistviewIndirect.setAdapter(adapterIndirect);
        // Made visible here. initData hides it again at startup, and cancelLeftOnClickStatus hides
        // it when a group is tapped.
        explistviewIndirect.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭左侧组别点击状态
     */
    private void cancelLeftOnClickStatus() {
        // Clears the selected flag on every direct row and redraws. It is called on every direct
        // group tap and whenever the list reports that a group was closed.
        for (int i = 0; i < childrenData.size(); i++) {
            List<RelationNetFriendUserBean> child = childrenData.get(i);
            for (RelationNetFriendUserBean data : child) {
                data.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The indirect list belongs to the selected row, so it is hidden when the selection is
        // cleared.
        explistviewIndirect.setVisibility(View.INVISIBLE);
    }
}
