/*
 * Shows one group vote and lets the user cast it, review its results or delete it. initUI wires
 * the clicks and the two lists. initData then reads voteId and groupId from the host activity's
 * intent and makes two requests: vote details through the presenter, which answers in
 * queryVoteDetails, and group info through a callback. queryVoteDetails stores voteDetailsBean and
 * setData renders it. The option adapter, starVote and the row click listener all read that shared
 * bean, so they depend on a successful details response having arrived first. Casting or deleting
 * a vote posts a GroupDataSynEvent so that vote lists elsewhere refresh.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupYetVoteOptDetailsBean;
import com.jalnotro.helpservice.module_group.imp.GroupVoteDetailsView;
import com.jalnotro.helpservice.module_group.presenter.GroupVoteDetailsPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.DisplayUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class GroupVoteDetailsFragment extends BaseFragment<GroupVoteDetailsView, GroupVoteDetailsPresenter> implements GroupVoteDetailsView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llNoVote)
    LinearLayout llNoVote;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvThemeTitle)
    TextView tvThemeTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAllVote)
    TextView tvAllVote;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llIsHite)
    LinearLayout llIsHite;
    @BindView(R.id.rvHead)
    RecyclerView rvHead;
    @BindView(R.id.tvStarVote)
    BtnTextView tvStarVote;

    private ListInsideAdapter listInsideAdapter;
    private ListInsideHeadAdapter listInsideHeadAdapter;

    /**
     * Read from the voteId intent extra in initData and sent with every details, vote and delete
     * request.
     */
    private String voteId = "";//投票id
    private String groupId = "";//群id
    /**
     * starVote rebuilds this from the optName values of all checked options, joined by commas;
     * options A and C checked gives "A,C".
     */
    private String option = "";//选项id集合（多选时，用逗号隔开，选项id）

    /**
     * Null until the first successful queryVoteDetails, and replaced on each reload after a vote.
     */
    GroupVoteDetailsBean voteDetailsBean;
    /**
     * Filled by getGroupBase; only its groupRole is read here.
     */
    GroupDetailsBean groupBaseBean;

    /**
     * The arguments bundle stays empty, because initData takes voteId and groupId from the
     * activity intent instead.
     */
    public static GroupVoteDetailsFragment newInstance() {
        GroupVoteDetailsFragment fragment = new GroupVoteDetailsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GroupVoteDetailsPresenter createPresenter() {
        return new GroupVoteDetailsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_vote_details;
    }

    @Override
    public void initUI() {

        // tvRight opens the delete confirmation rather than deleting directly.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(tvStarVote).subscribe(aVoid -> starVote());
        RxView.clicks(tvRight).subscribe(aVoid -> showExitDialog(context));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //垂直方向的间距
        recyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 1), 0, 0, getResources().getColor(R.color.white)));
        recyclerView.setHasFixedSize(true);

        listInsideAdapter = new ListInsideAdapter();
        recyclerView.setAdapter(listInsideAdapter);
        // Opens the per-option detail screen in ContentActivity and passes the option's optName. A
        // non-anonymous vote (isHide "1") allows this only after the user has voted (voteStatus
        // "2"). An anonymous vote (isHide "2") allows it only when the current user published it.
        // Any other isHide value does nothing.
        listInsideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选项详情页
                if (voteDetailsBean.isHide.equals("1")) {
                    //非匿名
                    if (voteDetailsBean.voteStatus.equals("2")) {
                        Intent intent = new Intent(context, ContentActivity.class);
                        // key_fragment selects the screen that ContentActivity hosts; both
                        // branches pass the same value.
                        intent.putExtra("key_fragment", 393593);
                        intent.putExtra("voteId", voteId);
                        intent.putExtra("option", listInsideAdapter.getItem(position).optName);
                        context.startActivity(intent);
                    }
                } else if (voteDetailsBean.isHide.equals("2")) {
                    //匿名
                    if (voteDetailsBean.releaseUserId.equals(App.getLoginBean().getUserId())) {
                        //创建者才能查看
                        Intent intent = new Intent(context, ContentActivity.class);
                        intent.putExtra("key_fragment", 393593);
                        intent.putExtra("voteId", voteId);
                        intent.putExtra("option", listInsideAdapter.getItem(position).optName);
                        context.startActivity(intent);
                    }
                }

            }
        });

        // Horizontal strip of voter avatars, filled by setData.
        rvHead.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvHead.setHasFixedSize(true);

        listInsideHeadAdapter = new ListInsideHeadAdapter();
        rvHead.setAdapter(listInsideHeadAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("投票");
        tvRight.setText("删除");

        voteId = getIntent().getStringExtra("voteId");
        groupId = getIntent().getStringExtra("groupId");

        // Details and group info are requested separately, and each path can make tvRight visible
        // on its own.
        getData();//投票详情
        getGroupBase();//群信息
    }

    //投票详情
    private void getData() {
        // The loading indicator is closed again in queryVoteDetails or onError.
        showDelayLoading("正在加载...", true);
        getPresenter().queryVoteDetails(App.getLoginBean().getUserId(), voteId);
    }

    //群信息
    private void getGroupBase() {
        getPresenter()
                .echoGroupData(App.getLoginBean().getUserId(), groupId, new SimpleMyCallBack<ResponseData<GroupDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupDetailsBean> groupDetailsBeanResponseData) {
                        // Only roles "2" and "3" reveal tvRight; a failed or empty response leaves
                        // groupBaseBean and tvRight unchanged.
                        if (groupDetailsBeanResponseData.isSuccess() && groupDetailsBeanResponseData.getData() != null) {
                            //回显成功
                            groupBaseBean = groupDetailsBeanResponseData.getData();

                            if (!TextUtils.isEmpty(groupBaseBean.groupRole)) {
                                if (groupBaseBean.groupRole.equals("2") || groupBaseBean.groupRole.equals("3")) {
                                    //群主、管理员
                                    tvRight.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    //投票
    private void starVote() {
        // Builds the option string from every checked entry, each prefixed by a comma, then drops
        // the leading comma; with B and D checked, the buffer goes from ",B,D" to "B,D".
        option = "";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < voteDetailsBean.themeContent.size(); i++) {
            if (voteDetailsBean.themeContent.get(i).isCheak) {
                buffer.append("," + voteDetailsBean.themeContent.get(i).optName);
            }
        }
        // With nothing checked the buffer is empty, and delete(0, 1) removes nothing because
        // StringBuffer clamps the end to the length, so an empty option is sent.
        buffer.delete(0, 1);//删除第一个字符
        option = buffer.toString();
        showDelayLoading("正在提交...", true);
        // The result comes back through vote().
        getPresenter().vote(App.getLoginBean().getUserId(), option, voteId);
    }

    //删除投票
    private void delVote() {
        showDelayLoading("正在删除...", true);
        // The result comes back through deleteVote().
        getPresenter().deleteVote(App.getLoginBean().getUserId(), voteId);
    }

    /**
     * Renders voteDetailsBean after each successful details response, so it also rebinds both
     * lists after a vote.
     */
    private void setData() {
        Glide.with(getContext()).load(voteDetailsBean.headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).error(R.drawable.touxiang_img).into(ivHead);
        tvName.setText(voteDetailsBean.groupAlias);
        tvTime.setText(voteDetailsBean.releaseTime);
        tvThemeTitle.setText(voteDetailsBean.themeTitle);
        tvAllVote.setText("共" + voteDetailsBean.totalVotes + "票");
        tvEndTime.setText("投票结束时间：" + TimeUtils.getYYYYMMDDHHmm(voteDetailsBean.voteEndDt));

        //1-进行中，2-已结束
        if (voteDetailsBean.releaseStatus.equals("1")) {
            tvState.setText("进行中");
            tvState.setTextColor(Color.parseColor("#4F5FFF"));
            tvState.setBackgroundResource(R.drawable.bg_100radius_edefff_quarter);

            //投票状态:1-未投票；2-已投票
            if (voteDetailsBean.voteStatus.equals("1")) {
                //未投票
                tvStarVote.setVisibility(View.VISIBLE);
            } else {
                //已投票
                tvStarVote.setVisibility(View.GONE);
            }
        } else {
            tvState.setText("已结束");
            tvState.setTextColor(Color.parseColor("#999999"));
            tvState.setBackgroundResource(R.drawable.bg_100radius_f3f3f5_quarter);
            tvStarVote.setVisibility(View.GONE);
        }


        //投票类型1-单选，2-多选
        if (voteDetailsBean.voteType.equals("1")) {
            tvType.setText("单选");
        } else {
            tvType.setText("多选");
        }

        //创建人能删除
        if (!TextUtils.isEmpty(voteDetailsBean.releaseUserId)) {
            if (voteDetailsBean.releaseUserId.equals(App.getLoginBean().getUserId())) {
                tvRight.setVisibility(View.VISIBLE);
            }
        }

        //投票列表
        if (voteDetailsBean.themeContent != null) {
            listInsideAdapter.setNewData(voteDetailsBean.themeContent);
        }

        //已投票的成员列表
        if (voteDetailsBean.voteUsers != null && voteDetailsBean.voteUsers.size() > 0) {
            listInsideHeadAdapter.setNewData(voteDetailsBean.voteUsers);

            llIsHite.setVisibility(View.VISIBLE);
            //是否匿名:1-非匿名；2-匿名
            if (voteDetailsBean.isHide.equals("1")) {
                //-非匿名
                llIsHite.setVisibility(View.VISIBLE);
            } else {
                llIsHite.setVisibility(View.GONE);
            }

        } else {
            llIsHite.setVisibility(View.GONE);
        }

    }

    //删除投票 dialog
    public void showExitDialog(Context context) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, contentView);

        ((TextView) contentView.findViewById(R.id.tvRemind)).setText("投票删除后不可恢复，您确定要删除投票吗？");
        ((TextView) contentView.findViewById(R.id.tvClose)).setText("取消");
        ((TextView) contentView.findViewById(R.id.tvDelete)).setText("确定删除");

        //取消
        RxView.clicks(contentView.findViewById(R.id.tvClose)).subscribe(aVoid -> {
            dialog.dismiss();
        });
        //删除
        RxView.clicks(contentView.findViewById(R.id.tvDelete)).subscribe(aVoid -> {
            delVote();
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    @Override
    public void onCompleted() {

    }

    //投票
    @Override
    public void vote(ResponseData data) {
        // On success the details are reloaded so the rows switch to vote counts, and the event
        // tells other screens to refresh their vote lists; on failure the response message is
        // shown.
        if (data.isSuccess()) {
            getData();//投票详情
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.GROUP_REFLISH_VOTE_LIST, ""));
            ToastMaster.toastTop("投票成功！", true);
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }

    //投票详情
    @Override
    public void queryVoteDetails(ResponseData<GroupVoteDetailsBean> data) {
        // On failure the message is shown, and only the exact deleted-vote text also reveals
        // llNoVote.
        if (data.isSuccess()) {
            voteDetailsBean = data.getData();
            setData();
        } else {
            ToastMaster.toast(data.getMsg());
            if (!TextUtils.isEmpty(data.getMsg())) {
                if (data.getMsg().equals("投票已删除")) {
                    llNoVote.setVisibility(View.VISIBLE);
                }
            }
        }
        closeDelayLoading();
    }

    //已投票的选项详情
    @Override
    public void queryYetVoteOptDetails(ResponseData<GroupYetVoteOptDetailsBean> data) {

    }

    //删除投票
    @Override
    public void deleteVote(ResponseData data) {
        // Deletion posts the same refresh event as voting, then closes the screen.
        if (data.isSuccess()) {
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.GROUP_REFLISH_VOTE_LIST, ""));
            finish();
        } else {
            ToastMaster.toast(data.getMsg());
        }
        closeDelayLoading();
    }




    /**
     * Option rows. Before the user votes, each row is a selectable checkbox whose clicks edit
     * isCheak in voteDetailsBean.themeContent. Once the user has voted, the row shows a progress
     * bar and counts instead.
     */
    public class ListInsideAdapter extends BaseQuickAdapter<GroupVoteDetailsBean.ThemeContentBean, BaseViewHolder> {

        public ListInsideAdapter() {
            super(R.layout.item_group_vote_inside);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GroupVoteDetailsBean.ThemeContentBean item) {
            // Captured at bind time; the row's click listener uses it to index themeContent.
            int position = viewHolder.getPosition();

            viewHolder.setText(R.id.tvOption, item.optContent);

            TextView tvProgress = viewHolder.getView(R.id.tvProgress);
            CheckBox checkBox = viewHolder.getView(R.id.rbSelect);
            checkBox.setChecked(item.isCheak);
            // The checkbox only displays state; selection happens through clicks on llSelect.
            checkBox.setClickable(false);
            LinearLayout llSelect = viewHolder.getView(R.id.llSelect);

            // 投票状态:1-未投票；2-已投票
            if (voteDetailsBean.voteStatus.equals("1")) {
                //未投票
                checkBox.setVisibility(View.VISIBLE);
                llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //投票类型：1-单选；2-多选
                        if (voteDetailsBean.voteType.equals("1")) {
                            //单选
                            for (int i = 0; i < voteDetailsBean.themeContent.size(); i++) {
                                if (position == i) {
                                    voteDetailsBean.themeContent.get(i).isCheak = true;
                                } else {
                                    voteDetailsBean.themeContent.get(i).isCheak = false;
                                }
                            }
                        } else {
                            //多选
                            voteDetailsBean.themeContent.get(position).isCheak = !voteDetailsBean.themeContent.get(position).isCheak;
                        }

                        // The vote button is marked selected when at least one option is checked,
                        // then every row is rebound so the checkboxes match.
                        tvStarVote.setSelected(false);
                        for (int i = 0; i < voteDetailsBean.themeContent.size(); i++) {
                            if (voteDetailsBean.themeContent.get(i).isCheak) {
                                tvStarVote.setSelected(true);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                checkBox.setChecked(item.isCheak);
                viewHolder.setText(R.id.tvVoteNum, "");
                viewHolder.setText(R.id.tvVotePresent, "");
            } else {
                checkBox.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = tvProgress.getLayoutParams();
                // Bar width is the screen width scaled by voteRate read as a fraction: "0.25" on a
                // 1080px screen gives 270px and the text "(25.0%)". A voteRate that is not a
                // number makes parseFloat throw.
                params.width = (int) (DisplayUtil.getScreenWidth() * Float.parseFloat(item.voteRate));
                tvProgress.setLayoutParams(params);
                viewHolder.setText(R.id.tvVoteNum, item.voteNum + "票");
                viewHolder.setText(R.id.tvVotePresent, "(" + Float.parseFloat(item.voteRate) * 100f + "%)");
            }

            //投票状态：1-进行中；2-已结束
            if (!voteDetailsBean.releaseStatus.equals("1")) {
                checkBox.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Binds each voter's head image as a circle, falling back to the default avatar when loading
     * fails.
     */
    public class ListInsideHeadAdapter extends BaseQuickAdapter<GroupVoteDetailsBean.VoteUsersBean, BaseViewHolder> {

        public ListInsideHeadAdapter() {
            super(R.layout.item_group_vote_inside_head);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GroupVoteDetailsBean.VoteUsersBean item) {
            ImageView ivVoteHead = viewHolder.getView(R.id.ivVoteHead);
            Glide.with(GroupVoteDetailsFragment.this.getContext()).load(item.headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).error(R.drawable.touxiang_img).into(ivVoteHead);
        }
    }

}
