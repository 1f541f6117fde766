/*
 * Group management screen: initData reads the group's id, number, name, visibility, the user's
 * role, member limit and join type from the host intent, then sets the visibility checkbox and
 * shows or hides rows from them. Row taps start intents built by getFragmentIntent that carry
 * groupId and related extras. The checkbox sends a visibility change through GroupManagePresenter
 * and rolls back on failure. EventBus subscribers keep limitNum and joinGroupType current for
 * later taps. baseResponseData closes the screen on a successful reply and posts key 3022.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupAdminListBean;
import com.jalnotro.helpservice.module_group.bean.GroupInactiveMembersBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.imp.GroupManageView;
import com.jalnotro.helpservice.module_group.presenter.GroupManagePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 群管理
 */
public class GroupManageFragment extends BaseFragment<GroupManageView, GroupManagePresenter> implements GroupManageView
{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_add_type)
    LinearLayout ll_add_type;
    @BindView(R.id.ll_upgrade_group)
    LinearLayout ll_upgrade_group;
    @BindView(R.id.line_upgrade_group)
    View line_upgrade_group;
    @BindView(R.id.ck_showGroup)
    CheckBox ck_showGroup;
    @BindView(R.id.ll_group_owner)
    LinearLayout ll_group_owner;
    @BindView(R.id.ll_manager_setting)
    LinearLayout ll_manager_setting;
    @BindView(R.id.ll_transfer)
    LinearLayout ll_transfer;

    /**
     * Filled in initData from the intent; every row click and presenter call in this class sends
     * it.
     */
    private String groupId;
    private String groupNum;
    private String groupName;
    /**
     * Visibility code: "1" when shown (box checked), "2" when hidden. initData overwrites the
     * default with the intent value, which may be null; null or anything but "2" counts as shown.
     */
    public String isPublic = "1";
    /**
     * Role code from the intent; only "3" reveals the owner rows, the upgrade row and its divider.
     */
    public String groupRole = "1";
    /**
     * Member limit kept as a string. initData parses it as an int, and key 1002 events replace it
     * later, so the upgrade row passes the newest value.
     */
    public String limitNum = "";
    /**
     * Join type code; "5" or "7" hides the add-type row. A key 3021 event replaces it only when
     * its append text is non-empty.
     */
    public String joinGroupType = "";

    /**
     * The argument Bundle stays empty; the group data come from the host intent, read in initData.
     */
    public static GroupManageFragment newInstance()
    {
        Bundle bundle = new Bundle();
        GroupManageFragment fragment = new GroupManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId()
    {
        return R.layout.fragment_group_manage;
    }

    @Override
    public void initUI()
    {
        //返回
        RxView.clicks(ivBack)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        finish();
                    }
                });
        //添加方式
        RxView.clicks(ll_add_type)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // joinGroupType is read at click time, so a newer value from a 3021 event
                        // is passed on.
                        startActivity(getFragmentIntent(393556).putExtra("groupId", groupId).putExtra("joinGroupType", joinGroupType));
                    }
                });
        //升级群
        RxView.clicks(ll_upgrade_group)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // limitNum is read at click time and may have been replaced by a key 1002
                        // event after initData.
                        startActivity(getFragmentIntent(393495).putExtra("groupId", groupId).putExtra("groupName", groupName).
                                putExtra("limitNum", limitNum).
                                putExtra("groupNum", groupNum).putExtra("type", "升级"));
                    }
                });
        //管理员设置
        RxView.clicks(ll_manager_setting)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        startActivity(getFragmentIntent(393494).putExtra("groupId", groupId));
                    }
                });
        //转让
        RxView.clicks(ll_transfer)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        startActivity(getFragmentIntent(393570).putExtra("groupId", groupId).putExtra("type", "1"));
                    }
                });
        // isPublic is switched to the box's new state before the request, so the server receives
        // the new code.
        ck_showGroup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (ck_showGroup.isChecked())
                {
                    isPublic = "1";
                }
                else
                {
                    isPublic = "2";
                }
                // isPublic already holds the new state, so "2" here means the box was just
                // unchecked, i.e. it was shown before. Example: uncheck → isPublic "2" →
                // previouslyPublic true; on failure the box is rechecked and isPublic goes back to
                // "1".
                final boolean previouslyPublic = "2".equals(isPublic);
                getPresenter().stealth(App.getLoginBean().getUserId(), groupId, isPublic,new SimpleMyCallBack<ResponseData>()
                {
                    @Override
                    public void onNext(ResponseData data)
                    {
                        if (data.isSuccess())
                        {
                            // On success only the 3021 event is posted; the box and isPublic
                            // already match the new state.
                            EventBus.getDefault().post(new DataSynEvent<>(3021,""));
                        }
                        else
                        {
                            ck_showGroup.setChecked(previouslyPublic);
                            isPublic = previouslyPublic ? "1" : "2";
                            ToastMaster.toast(data.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData()
    {
        tvTitle.setText("群管理");
        groupId = getIntent().getStringExtra("groupId");
        groupNum = getIntent().getStringExtra("groupNum");
        groupName = getIntent().getStringExtra("groupName");
        isPublic = getIntent().getStringExtra("isPublic");
        groupRole = getIntent().getStringExtra("groupRole");
        limitNum = getIntent().getStringExtra("limitNum");
        joinGroupType = getIntent().getStringExtra("joinGroupType");
        // Null, empty or any value other than "2" leaves the box checked.
        if (!TextUtils.isEmpty(isPublic) && isPublic.equals("2"))
        {
            ck_showGroup.setChecked(false);
        }
        else
        {
            ck_showGroup.setChecked(true);
        }
        // Rows are only ever made visible here; for other roles they keep the visibility the
        // layout gives them.
        if (!TextUtils.isEmpty(groupRole) && groupRole.equals("3"))
        {
            ll_group_owner.setVisibility(View.VISIBLE);
            ll_upgrade_group.setVisibility(View.VISIBLE);
            line_upgrade_group.setVisibility(View.VISIBLE);
        }

        // Integer.parseInt throws NumberFormatException when limitNum is null, empty or not
        // numeric. Example: "500" keeps the transfer row, "1000" hides it.
        if (Integer.parseInt(limitNum)>=1000){
            ll_transfer.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(joinGroupType) && (joinGroupType.equals("5") || joinGroupType.equals("7"))){
            ll_add_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress()
    {

    }

    @Override
    public GroupManagePresenter createPresenter()
    {
        return new GroupManagePresenter(getApp());
    }

    /**
     * The member and admin list callbacks of GroupManageView go unused by this screen; their
     * results are dropped.
     */
    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> responseData)
    {

    }

    @Override
    public void inactiveMembers(ResponseListData<GroupInactiveMembersBean> data)
    {

    }

    @Override
    public void groupAdminListResult(ResponseData<GroupAdminListBean> data)
    {

    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError(Throwable e)
    {
    }


    /**
     * Key 1002 stores the data's string form in limitNum; key 3021 takes the append text only when
     * non-empty, keeping the old join type otherwise. Both run on the main thread, like the click
     * handlers that read these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent dataSynEvent)
    {
        if (dataSynEvent.key == 1002)
        {
           limitNum    =  dataSynEvent.data.toString();
        }else if (dataSynEvent.key == 3021)
        {
            if (!TextUtils.isEmpty(dataSynEvent.append.toString()))
            {
                joinGroupType =  dataSynEvent.append.toString();
            }
        }
    }
    /**
     * Handles 3021 for the general DataSynEvent type the same way; EventBus picks the overload by
     * the posted event's class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent)
    {
        if (dataSynEvent.key == 3021)
        {
            if (!TextUtils.isEmpty(dataSynEvent.append.toString()))
            {
                joinGroupType =  dataSynEvent.append.toString();
            }
        }
    }
    /**
     * On success the screen finishes and key 3022 is posted with groupId; on failure the server
     * message is toasted. closeDelayLoading runs either way, hiding the indicator the dissolve
     * dialogs show.
     */
    @Override
    public void baseResponseData(ResponseData data)
    {
        if(data.isSuccess()){
            finish();
            EventBus.getDefault().post(new DataSynEvent<>(3022,groupId));
        }else{
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void cancelAdminResult(ResponseData data)
    {

    }


    /**
     * Centered confirm dialog that an outside touch can't close. Confirming closes it, shows the
     * loading indicator and asks the presenter to dissolve the group.
     */
    public void showExitDialog2(final Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_group_base, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
                .setView(view)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        Button btnleft = (Button) view.findViewById(R.id.btn_left);
        Button btn_right = (Button) view.findViewById(R.id.btn_right);
        tv_title.setText("解散群组");
        tv_content.setText("解散群组后你将失去对群组的管理权");
        btnleft.setText("不想这样");
        btn_right.setText("我要解散");
        btnleft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
                showDelayLoading("正在解散群组", true);
                getPresenter().dissolveGroup(App.getLoginBean().getUserId(), groupId);
            }
        });
        dialog.show();
    }


    /**
     * Bottom-sheet version of the dissolve confirmation; on confirm the loading indicator is shown
     * and the request sent before the sheet is dismissed.
     */
    public void showDissolveDialog(final Context context)
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        final Dialog dialog = DialogUtils.showBottomDialog(context, view);
        TextView tvRemind = view.findViewById(R.id.tvRemind);
        tvRemind.setText("解散群后你将失去和群友的联系，确认要解散吗？");
        final TextView tvClose = view.findViewById(R.id.tvClose);
        tvClose.setText("取  消");
        TextView tvDelete = view.findViewById(R.id.tvDelete);
        tvDelete.setText("确定解散群聊");
        RxView.clicks(view.findViewById(R.id.tvClose))
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        dialog.dismiss();
                    }
                });
        RxView.clicks(view.findViewById(R.id.tvDelete))
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        showDelayLoading("正在解散群组", true);
                        getPresenter().dissolveGroup(App.getLoginBean().getUserId(), groupId);
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    /**
     * Bottom sheet for leaving the group, built like the dissolve sheet; the cancel button
     * dismisses it.
     */
    public void showExitDialog(final Context context)
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        final Dialog dialog = DialogUtils.showBottomDialog(context, view);
        TextView tvRemind = view.findViewById(R.id.tvRemind);
        tvRemind.setText("你将退出群聊，退群通知仅群管理员可见");
        final TextView tvClose = view.findViewById(R.id.tvClose);
        tvClose.setText("取  消");
        TextView tvDelete = view.findViewById(R.id.tvDelete);
        tvDelete.setText("确定退出群聊");
        RxView.clicks(view.findViewById(R.id.tvClose))
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        dialog.dismiss();
                    }
                });
        RxView.clicks(view.findViewById(R.id.tvDelete))
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                    }
                });

        dialog.show();
    }
}
