/*
 * Shows a chat group's public profile and lets the user share, report, join or open the group.
 * initData reads the group id from the host intent and asks the presenter for group data. The
 * presenter answers through queryGroupData, which caches the bean in groupDataBean and fills the
 * views in showData. The click handlers wired in initUI read that cached bean, so until a
 * successful response arrives they only show a toast. The inner adapter draws the member-preview
 * grid.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Acts as both the MVP view for GroupInfoPresenter and the screen itself, so the presenter's
 * callbacks land directly on this fragment's methods.
 */
public class GroupDetailsFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {

    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_group_heat)
    ImageView img_group_heat;
    @BindView(R.id.img_heat1)
    ImageView img_heat1;
    @BindView(R.id.img_heat2)
    ImageView img_heat2;
    @BindView(R.id.img_heat3)
    ImageView img_heat3;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_active_num)
    TextView tv_active_num;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_activity_address)
    TextView tv_activity_address;
    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;
    @BindView(R.id.tv_activity_num)
    TextView tv_activity_num;
    @BindView(R.id.tv_activity_time)
    TextView tv_activity_time;
    @BindView(R.id.tv_ageperson)
    TextView tv_ageperson;
    @BindView(R.id.tv_ageperson_num)
    TextView tv_ageperson_num;
    @BindView(R.id.tv_group_address)
    TextView tv_group_address;
    @BindView(R.id.tv_group_classify)
    TextView tv_group_classify;
    @BindView(R.id.tv_group_id)
    TextView tv_group_id;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_group_num)
    TextView tv_group_num;
    @BindView(R.id.tv_group_type)
    TextView tv_group_type;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_native)
    TextView tv_native;
    @BindView(R.id.tv_native_num)
    TextView tv_native_num;
    @BindView(R.id.tv_women_num)
    TextView tv_women_num;

    /**
     * Comes from the host activity's intent in initData, not from the fragment arguments, and is
     * forwarded as an extra to the member-list and report screens.
     */
    String groupId;
    /**
     * Null until queryGroupData receives a successful response with data; every click handler that
     * needs group details checks it first.
     */
    GroupDataBean groupDataBean;
    @BindView(R.id.ll_group_info)
    LinearLayout ll_group_info;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.ll_group_num)
    LinearLayout ll_group_num;
    /**
     * Stays empty for users who are not logged in, and that value is passed as is to the group
     * query.
     */
    private String userId = "";

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_details;
    }

    /**
     * The bundle is empty; callers must put "groupId" on the activity intent, because initData
     * reads it there.
     */
    public static GroupDetailsFragment newInstance() {
        Bundle args = new Bundle();
        GroupDetailsFragment fragment = new GroupDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        // Five columns match the five members showData keeps, so the preview fits in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // The three option rows are rebuilt on every tap. Their positions decide the action: 0
        // shares the group, 1 opens the report screen, and 2 (cancel) matches neither branch, so
        // it only dismisses.
        RxView.clicks(imgRight).subscribe(aVoid -> {
            list = new ArrayList<>();
            list.add(new ListDialogBean("分享群", getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("举报", getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
            list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "0", true));
            // The dialog is stored in a field so the anonymous listener can dismiss it; a local
            // variable would not yet be assigned when the listener is created.
            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Dismisses before the data and login checks, so the dialog closes even when
                    // no action follows.
                    dialogUtils.dismiss();
                    if (groupDataBean == null) {
                        ToastMaster.toast("请先获取群组信息");
                        return;
                    }
                    // Each branch runs only when App.isGoLogin returns true for this activity.
                    if (App.isGoLogin(getActivity())) {
                        if (i == 0) {
                            ShareUtils.shareToApp(getContext(), groupDataBean.getGroupName(), groupDataBean.getDiscription(), groupDataBean.getHeadImg(), groupDataBean.getGroupId(), "群组", "");
                        } else if (i == 1) {
                            startActivity(getFragmentIntent(393572).putExtra("groupId", groupId));
                        }
                    }
                }
            });
        });
        // The member-list screen receives only the id from the intent, so this tap works even
        // before group data has loaded.
        RxView.clicks(ll_group_num).subscribe(aVoid -> {
            if (App.isGoLogin(getActivity())) {
                startActivity(getFragmentIntent(393558).putExtra("groupId", groupId));
            }
        });


        // Chooses an action from the cached membership state. isJoin 2 opens the group chat
        // directly. Any other value starts the joining flow picked by joinGroupType.
        RxView.clicks(btn_add).subscribe(aVoid -> {
            if (groupDataBean == null) {
                ToastMaster.toast("请先获取群组信息");
                return;
            }
            if (App.isGoLogin(getActivity())) {
                if (groupDataBean.isJoin == 2) {
                    RongIM.getInstance().startGroupChat(getActivity(), groupDataBean.getGroupId(), groupDataBean.getGroupName());
                } else {
                    // Type "1" sends a join request with the message nickname plus "applies to
                    // join the group". On success the local state is set to joined so the next tap
                    // opens the chat without reloading. On failure the server message is shown.
                    if (groupDataBean.joinGroupType.equals("1")) {
                        getPresenter().joinGroupByCheck(groupDataBean.groupId, App.getLoginBean().getUserId(), App.getLoginBean().getNickName() + "申请加入群组", new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData data) {
                                if (data.isSuccess()) {
                                    groupDataBean.isJoin = 2;
                                    btn_add.setText("开始群聊");
                                    btn_add.setBackground(getResources().getDrawable(R.drawable.bg_100radius_fc5716_fe921f));
                                } else {
                                    ToastMaster.toast(data.getMsg());
                                }
                            }
                        });
                    } else if (groupDataBean.joinGroupType.equals("2") || groupDataBean.joinGroupType.equals("3") || groupDataBean.joinGroupType.equals("4")) {
                        startActivity(getFragmentIntent(24585).putExtra("groupId", groupDataBean.groupId).putExtra("joinGroupType", groupDataBean.joinGroupType));
                    } else if (groupDataBean.joinGroupType.equals("5")) {
                        startActivity(getFragmentIntent(24592).putExtra("groupId", groupDataBean.groupId));
                    } else if (groupDataBean.joinGroupType.equals("7")) {
                        startActivity(getFragmentIntent(24593).putExtra("groupId", groupDataBean.groupId));
                    }
                }
            }
        });
    }

    /**
     * Holds the options dialog created in initUI, so its item listener can close it.
     */
    AlertDialog dialogUtils;
    /**
     * Replaced with a fresh list on every tap of the right-hand icon.
     */
    List<ListDialogBean> list;

    @Override
    public void initData() {
        // The group query is sent even when the login check leaves userId empty, so guests still
        // see the group.
        groupId = getIntent().getStringExtra("groupId");
        if (App.isLogin()) {
            userId = App.getLoginBean().getUserId();
        }
        getPresenter().queryGroupData(userId, groupId);
    }

    /**
     * Fills every section from one bean. Called from queryGroupData inside a try block, so if a
     * step throws, the views already set keep their new values and the rest keep their layout
     * state.
     */
    public void showData(GroupDataBean bean) {
        ll_group_info.setVisibility(View.VISIBLE);
        tv_group_name.setText(bean.getGroupName());
        tv_group_type.setText(bean.getGroupTypeName());
        tv_group_id.setText("群号  " + bean.getGroupNo());
        tv_introduce.setText(bean.getDiscription());
        tv_group_classify.setText(bean.getGroupTypeName());
        tv_group_address.setText(bean.getAddress());
        tv_group_num.setText("共" + bean.getGroupMemberNum() + "人");
        tv_active_num.setText(bean.getActiveDays() + "");
        // A null city-count object shows "0" instead of a count.
        tv_native_num.setText(bean.getCityPersonNum() != null ? bean.getCityPersonNum().cityNum + "" : "0");
        tv_women_num.setText(bean.femaleNum + "");

        // An empty age count shows "0"; the age label below falls back to "00后" and otherwise
        // appends "后", so an age of "90" becomes "90后".
        if (!TextUtils.isEmpty(bean.getAgePersonNum().getAgeNum())) {
            tv_ageperson_num.setText(bean.getAgePersonNum().getAgeNum());
        } else {
            tv_ageperson_num.setText("0");
        }
        // Without a city name the label falls back to "本地" (local).
        if ((bean.getCityPersonNum() != null) && (!TextUtils.isEmpty(bean.getCityPersonNum().city))) {
            tv_native.setText(bean.getCityPersonNum().city);
        } else {
            tv_native.setText("本地");
        }

        if (TextUtils.isEmpty(bean.getAgePersonNum().getAge())) {
            tv_ageperson.setText("00后");
        } else {
            tv_ageperson.setText(bean.getAgePersonNum().getAge() + "后");
        }

        // Only isJoin 1 gets the join label. Every other value shows the chat label, while the
        // click handler treats only 2 as joined, so a value of 3 shows "开始群聊" but still starts the
        // joining flow.
        if (bean.isJoin == 1) {//未加入群
            btn_add.setText("申请加入");
            btn_add.setBackground(getResources().getDrawable(R.drawable.bg_100radius_3429ff_c34cff));
        } else {
            btn_add.setText("开始群聊");
            btn_add.setBackground(getResources().getDrawable(R.drawable.bg_100radius_fc5716_fe921f));
        }

        Glide.with(context).load(bean.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray).into(img_group_heat);
        Glide.with(context).load(bean.getAlbumImg()).placeholder(R.mipmap.group_settings_mrbg).into(img_bg);

        // A new adapter is set on each call. With no members the grid keeps whatever adapter it
        // had before.
        if (bean.getGroupMembers() != null && bean.getGroupMembers().size() > 0) {
            List<GroupDataBean.GroupMembersBean> groupMembers = bean.getGroupMembers();
            GroupMenberListAdapter adapter = new GroupMenberListAdapter();
            // The click reads the tapped member's userId from the adapter and opens that member's
            // screen with it as the "UserId" extra.
            adapter.setOnItemClickListener((adapter1, view, i) -> {
                startActivity(getFragmentIntent(1795).putExtra("UserId", adapter.getItem(i).userId));
            });
            mRecyclerView.setAdapter(adapter);
            // Only the first five members are shown. With 8 members, subList(0, 5) keeps indices 0
            // to 4, and the sublist is a view backed by the bean's list.
            if (groupMembers.size() > 5) {
                adapter.setNewData(groupMembers.subList(0, 5));
            } else {
                adapter.setNewData(groupMembers);
            }
        }

        // Only the first activity is displayed, and the activity views stay in their layout state
        // when the list is null or empty.
        if (bean.activitys != null && bean.activitys.size() > 0) {
            tv_activity.setVisibility(View.VISIBLE);
            ll_activity.setVisibility(View.VISIBLE);
            tv_activity_name.setText(bean.activitys.get(0).title);
            tv_activity_time.setText(TimeUtils.getMMDDHHmm(bean.activitys.get(0).activityDt));
            tv_activity_address.setText(bean.activitys.get(0).address);
            tv_activity_num.setText(bean.activitys.get(0).count + "人已参加");

            // Each avatar slot needs at least that many participants. With 2 users, slots 1 and 2
            // become visible and slot 3 keeps its layout visibility.
            if (bean.activitys.get(0).activityUsers != null && bean.activitys.get(0).activityUsers.size() >= 1) {
                img_heat1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.activitys.get(0).activityUsers.get(0).headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(img_heat1);
            }
            if (bean.activitys.get(0).activityUsers != null && bean.activitys.get(0).activityUsers.size() >= 2) {
                img_heat2.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.activitys.get(0).activityUsers.get(1).headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(img_heat2);
            }
            if (bean.activitys.get(0).activityUsers != null && bean.activitys.get(0).activityUsers.size() >= 3) {
                img_heat3.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.activitys.get(0).activityUsers.get(2).headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(img_heat3);
            }
        }

    }

    /**
     * Inner (non-static) so convert can reach the fragment's getActivity() and context to load
     * colours and images.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupDataBean.GroupMembersBean, BaseViewHolder> {
        public GroupMenberListAdapter() {
            super(R.layout.item_group_member_grid);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupDataBean.GroupMembersBean bean) {
            // Role "3" gets the owner badge and role "2" the admin badge, each with its own colour
            // and frame image. Any other or empty role hides both badge views, which is needed
            // because recycled holders may still show a previous member's badge.
            holder.setText(R.id.tv_name, bean.getGroupAlias());
            if (!TextUtils.isEmpty(bean.getGroupRole()) && bean.getGroupRole().equals("3")) {
                holder.setText(R.id.tv_groupRole, "群主");
                // In this adapter library's BaseViewHolder, passing true to setGone makes the view
                // visible and false hides it.
                holder.setGone(R.id.tv_groupRole, true);
                holder.setGone(R.id.img_groupRole, true);
                holder.setBackgroundColor(R.id.tv_groupRole, getActivity().getResources().getColor(R.color.color_ff8422));
                holder.setImageResource(R.id.img_groupRole, R.mipmap.group_icon_qztxbg);
            } else if (!TextUtils.isEmpty(bean.getGroupRole()) && bean.getGroupRole().equals("2")) {
                holder.setText(R.id.tv_groupRole, "管理员");
                holder.setGone(R.id.tv_groupRole, true);
                holder.setGone(R.id.img_groupRole, true);
                holder.setBackgroundColor(R.id.tv_groupRole, getActivity().getResources().getColor(R.color.color_4F5FFF));
                holder.setImageResource(R.id.img_groupRole, R.mipmap.group_icon_glytxbg);
            } else {
                holder.setGone(R.id.tv_groupRole, false);
                holder.setGone(R.id.img_groupRole, false);
            }
            ImageView view = holder.getView(R.id.img_heat);
            Glide.with(context).load(bean.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang).into(view);
        }
    }


    /**
     * Built with the application object returned by getApp().
     */
    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    /**
     * A failed or data-less response only toasts the server message and leaves groupDataBean as it
     * was, so a failed first load keeps every click handler in its "load the group first" state.
     */
    @Override
    public void queryGroupData(ResponseData<GroupDataBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            groupDataBean = data.getData();
            try {
                showData(groupDataBean);
            } catch (Exception e) {

            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * The remaining GroupInfoView callbacks have empty bodies, so progress, completion, errors and
     * the other query results cause no visible change on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {

    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> data) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void cancelGroupCreateResult(ResponseData data) {

    }
}
