/*
 * Screen for editing one friend group, identified by the kindId and kindType intent extras. It
 * loads the group's details through the presenter, fills the name field and the member list, and
 * lets the user rename the group, remove a member or add members. Every change goes through
 * FriendsListGroupPresenter and comes back in a result callback, which either reloads the details
 * or closes the screen. After a successful add, removal or rename it posts a DataSynEvent with key
 * 3050, which FriendsListGroupFragment listens for to reload its list. Added members arrive as a
 * DataSynEvent with key 3049 after the add-members screen is opened.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.KindDetailsBean;
import com.jalnotro.helpservice.module_chat.bean.KindListBean;
import com.jalnotro.helpservice.module_chat.bean.MemberListBean;
import com.jalnotro.helpservice.module_chat.presenter.FriendsListGroupPresenter;
import com.jalnotro.helpservice.module_chat.view.viewimp.FriendsListGroupView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares FriendsListGroupView and FriendsListGroupPresenter with the group list screen, so it must
 * implement every callback; only the details, rename, add-member and delete-member results do
 * anything here.
 */
public class FriendsListGroupEditFragment extends BaseFragment<FriendsListGroupView, FriendsListGroupPresenter> implements FriendsListGroupView {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.llAddMembers)
    LinearLayout llAddMembers;
    @BindView(R.id.tvZncy)
    TextView tvZncy;
    MembersAdapter adapter;
    /**
     * Replaced wholesale by each key 3049 event rather than merged, so it always holds the most
     * recent selection only.
     */
    List<MemberListBean.Member> checkedMemberList = new ArrayList<>();
    /**
     * kindId and kindType are read once in initUI and passed unchanged to every presenter call and
     * to the add-members screen; initData uses them for the first query, so they must be set
     * before it runs.
     */
    String kindId;
    String kindType;


    @Override
    public int getRootViewId() {
        return R.layout.fragment_friends_list_group_edit;
    }

    @Override
    public void initUI() {
        kindId = getIntent().getStringExtra("kindId");
        kindType = getIntent().getStringExtra("kindType");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        RxView.clicks(tvLeft).subscribe(aVoid -> finish());
        // throttleFirst drops further taps for one second after an accepted one, so a double tap
        // sends one rename. A blank or whitespace-only name shows a toast and returns before any
        // request; otherwise the trimmed name is sent and updateKindNameResult handles the reply.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (etName.getText().toString().trim().equals("")) {
                ToastMaster.toast("分组名称不能为空");
                return;
            }
            showDelayLoading("加载中...", true);
            getPresenter().updateKindName(kindId, kindType, etName.getText().toString().trim());


        });
        // Opens screen 1651 with the same group identity through startActivity, not for a result;
        // this screen takes the added members from the key 3049 event in onDataSynEvent.
        RxView.clicks(llAddMembers).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> startActivity(getFragmentIntent(1651).putExtra("kindId", kindId).putExtra("kindType", kindType)));
        // Refresh is off and load-more is marked finished because the whole member list arrives in
        // one details response and replaces the adapter's data.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        adapter = new MembersAdapter(context);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * An inner class, so the delete handler in each row can reach the fragment's presenter, kindId
     * and kindType directly.
     */
    public class MembersAdapter extends BaseQuickAdapter<KindDetailsBean.Member, BaseViewHolder> {
        private Context context;
        private List<MemberListBean.Member> checkedMemberList;

        public MembersAdapter(Context context) {
            super(R.layout.item_message_edit_member);
            this.context = context;
            checkedMemberList = new ArrayList<>();
        }

        @Override
        protected void convert(BaseViewHolder helper, final KindDetailsBean.Member item) {

            final TextView tvAgeRange = helper.getView(R.id.tvAgeRange);

            // 显示年龄
            if (!TextUtils.isEmpty(item.getAge())) {
                tvAgeRange.setText(item.getAge());

                if ("1".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
                    // setCompoundDrawables draws nothing without bounds, so they are set from the
                    // intrinsic width and the minimum height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                } else {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(drawable, null, null, null);
                }
                tvAgeRange.setVisibility(View.VISIBLE);
            } else {
                // Rows are recycled, so this branch must hide a badge left visible by an earlier
                // item.
                tvAgeRange.setVisibility(View.GONE);
            }

            // 用户名
            helper.setText(R.id.tvName, item.getNickName());
            // 等级
            helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));

            // Distance is shown only when non-empty, formatted by DistanceUtil.toKm; the else
            // branch hides the view again for recycled rows.
            if (!TextUtils.isEmpty(item.getDist())) {
                String dist = DistanceUtil.toKm(item.getDist());
                helper.setVisible(R.id.tvDistance, true);
                helper.setText(R.id.tvDistance, dist);
            } else {
                helper.setVisible(R.id.tvDistance, false);
            }

            // 个性签名
            helper.setText(R.id.tv_sign, item.getSign());

            ImageView imageView = helper.getView(R.id.ivImg);
            helper.addOnClickListener(R.id.ivImg);

            // Loads the head image center-cropped and cut to a circle, showing the default avatar
            // drawable until it arrives.
            Glide.with(context)
                    .load(item.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)
                    .into(imageView);

            // Removal sends this member's user id with the group's id and type; no loading
            // indicator is shown, and deleteKindMemberResult reloads the details on success.
            helper.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().deleteKindMember(item.getUserId(), kindId, kindType);
                }
            });
        }

    }

    /**
     * Handles only key 3049 and ignores other keys. The payload is cast unchecked, so a sender
     * using this key must put a List of MemberListBean.Member in data. Ids are comma-joined with
     * no trailing separator: users 12 and 34 give "12,34". An empty list still sends an empty id
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3049) {
            checkedMemberList = (List<MemberListBean.Member>) event.data;
            StringBuffer buffer = new StringBuffer();
            for (MemberListBean.Member member : checkedMemberList) {
                if (buffer.length() == 0) {
                    buffer.append(member.getUserId());
                } else {
                    buffer.append(",").append(member.getUserId());
                }
            }
            showDelayLoading("加载中...", false);
            getPresenter().addKindMembers(buffer.toString(), kindId, kindType);

        }
    }

    /**
     * 删除分组成员结果
     */
    @Override
    public void deleteKindMemberResult(ResponseData data) {
        // On success announces the change with key 3050 and re-queries the details so the list and
        // member count reflect the removal; on failure the server message is toasted and the list
        // is left unchanged.
        if (data.isSuccess()) {
            EventBus.getDefault().post(new DataSynEvent<>(3050, null));
            getPresenter().queryKindDetails(kindId, kindType);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void addKindMembersResulst(ResponseData data) {
        // Closes the loading shown in onDataSynEvent before checking the result, so it also goes
        // away on failure; success then mirrors deleteKindMemberResult.
        closeDelayLoading();
        if (data.isSuccess()) {
            EventBus.getDefault().post(new DataSynEvent<>(3050, null));
            getPresenter().queryKindDetails(kindId, kindType);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * 创建分组结果
     */
    @Override
    public void createKindResult(ResponseData data) {

    }


    /**
     * showProgress, onCompleted and onError are empty; this screen shows progress only through
     * showDelayLoading and closeDelayLoading around its own requests.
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

    /**
     * 查询分组结果
     */
    @Override
    public void findKindListResult(ResponseListData<KindListBean> data) {

    }

    /**
     * 修改好友备注
     */
    @Override
    public void setNoteNameResult(ResponseData data) {

    }


    /**
     * 查询成员结果
     */
    @Override
    public void queryMembersListResult(ResponseData<MemberListBean> data) {

    }

    @Override
    public void initData() {
        // First load; queryKindDetailsResult fills the name field, the member count and the list.
        getPresenter().queryKindDetails(kindId, kindType);
    }

    @Override
    public FriendsListGroupPresenter createPresenter() {
        return new FriendsListGroupPresenter(getApp());
    }

    @Override
    public void queryKindDetailsResult(ResponseData<KindDetailsBean> data) {
        if (data.isSuccess()) {
            KindDetailsBean detailsBean = data.getData();
            // The name is filled in only while the field is blank, so a reload after an add or a
            // removal keeps whatever the user has typed.
            if (etName.getText().toString().trim().equals("")) {
                etName.setText(detailsBean.getKindName());
            }

            // For example, a member count of 3 gives 组内成员（3） with full-width parentheses.
            tvZncy.setText("组内成员（" + detailsBean.getMemberNum() + "）");

            // setNewData replaces the whole list rather than appending to it.
            adapter.setNewData(detailsBean.getMembers());
        }
    }

    @Override
    public void deleteKindResult(ResponseData data) {

    }

    @Override
    public void updateKindNameResult(ResponseData data) {
        // On success announces key 3050 and closes the screen without reloading; on failure the
        // screen stays open with the typed name.
        closeDelayLoading();
        if (data.isSuccess()) {
            EventBus.getDefault().post(new DataSynEvent<>(3050, null));
            finish();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }
}
