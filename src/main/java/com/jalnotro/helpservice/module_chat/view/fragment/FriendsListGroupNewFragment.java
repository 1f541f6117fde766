/*
 * Lets the user name a new group, pick its members, and then asks the presenter to create it.
 * Picking opens another screen through getFragmentIntent(1651) with kindType. That screen posts
 * its checked members back under EventBus key 3049, and onDataSynEvent stores them in
 * checkedMemberList and shows them in a list that cannot be toggled. Confirm checks the name,
 * joins the members' user ids with commas and calls createKind. createKindResult closes the
 * loading dialog and, on success, posts key 3050 and finishes.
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

/*
* 在通讯录中新建群组
* */
public class FriendsListGroupNewFragment extends BaseFragment<FriendsListGroupView, FriendsListGroupPresenter> implements FriendsListGroupView {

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
    @BindView(R.id.llAddMembers)
    LinearLayout llAddMembers;
    @BindView(R.id.etName)
    EditText etName;

    MembersAdapter adapter;

    /**
     * Replaced wholesale by each 3049 event; it starts empty, so confirming before adding anyone
     * sends an empty id string.
     */
    List<MemberListBean.Member> checkedMemberList = new ArrayList<>();
    private int type = 0;
    String kindType = "1";

    @Override
    public FriendsListGroupPresenter createPresenter() {
        return new FriendsListGroupPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_friends_list_group_new;
    }

    @Override
    public void initUI() {
        type = getIntent().getIntExtra("type", 0);
        // Intent extra type 0, which is also the default when the extra is absent, gives kindType
        // "1"; any other value, e.g. 2, gives "2".
        if (type == 0) {
            kindType = "1";
        } else {
            kindType = "2";
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        //返回
        RxView.clicks(tvLeft).subscribe(o -> FriendsListGroupNewFragment.this.finish());
        //确定
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The name is trimmed before the check, so a name of only spaces is refused; the same
            // trimmed value is sent to createKind.
            if (etName.getText().toString().trim().equals("")){
                ToastMaster.toast("分组名称不能为空");
                return;
            }

            StringBuffer userIds = new StringBuffer();
            for (MemberListBean.Member listBean : checkedMemberList){
                // A comma goes only between ids: members with ids 7 and 9 give "7,9".
                if (userIds.length() == 0){
                    userIds.append(listBean.getUserId());
                } else {
                    userIds.append(",");
                    userIds.append(listBean.getUserId());
                }
            }

            // The loading dialog stays up until createKindResult closes it.
            showDelayLoading("加载中...", false);
            getPresenter().createKind(userIds.toString(), etName.getText().toString().trim(), kindType);
        });
        //添加成员
        RxView.clicks(llAddMembers).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // kindType is forwarded so the picker queries members for the same kind type as the
            // group being created.
            startActivity(getFragmentIntent(1651).putExtra("kindType", kindType));
        });

        // Refresh is turned off and load more is marked as having no more data, so the layout only
        // hosts the list.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();

        adapter = new MembersAdapter(context);
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void addKindMembersResulst(ResponseData data) {

    }

    @Override
    public void createKindResult(ResponseData data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            ToastMaster.toast("新建分组成功");
            // Key 3050 carries null data; it only tells listeners that a group was created.
            EventBus.getDefault().post(new DataSynEvent<>(3050, null));
            finish();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, so the adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent msg){
        switch (msg.key){
            case 3049://选中添加的成员
                // The cast is unchecked; under key 3049 FriendsListGroupNewAddMembersFragment
                // posts its checked member list.
                checkedMemberList = (List<MemberListBean.Member>) msg.data;
                adapter.setNewData(checkedMemberList);

                break;
        }
    }

    @Override
    public void deleteKindMemberResult(ResponseData data) {

    }

    @Override
    public void deleteKindResult(ResponseData data) {

    }

    @Override
    public void findKindListResult(ResponseListData<KindListBean> data) {

    }

    @Override
    public void updateKindNameResult(ResponseData data) {

    }

    @Override
    public void queryMembersListResult(ResponseData<MemberListBean> data) {

    }

    @Override
    public void setNoteNameResult(ResponseData data) {

    }

    @Override
    public void queryKindDetailsResult(ResponseData<KindDetailsBean> data) {

    }

    /**
     * Binds the same row layout as the picker's adapter, but only for display: the checkbox is
     * hidden.
     */
    public class MembersAdapter extends BaseQuickAdapter<MemberListBean.Member, BaseViewHolder> {
        private Context context;
        private List<MemberListBean.Member> checkedMemberList;

        public MembersAdapter(Context context) {
            // layoutId,data不能提前写好,使用setNewData(data)重新设置
            super(R.layout.item_message_add_member);
            this.context = context;
            checkedMemberList = new ArrayList<>();
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberListBean.Member item) {
            final TextView tvAgeRange=  helper.getView(R.id.tvAgeRange);
            if (!TextUtils.isEmpty(item.getAge())) {
                tvAgeRange.setText(item.getAge());
                if ("1".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable left = mContext.getResources().getDrawable(R.drawable.man);
                    left.setBounds(0, 0, left.getIntrinsicWidth(), left.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(left, null, null, null);
                } else {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_ff66ad_ff0078);
                    Drawable left = mContext.getResources().getDrawable(R.drawable.women);
                    left.setBounds(0, 0, left.getIntrinsicWidth(), left.getMinimumHeight());
                    tvAgeRange.setCompoundDrawables(left, null, null, null);
                }
                tvAgeRange.setVisibility(View.VISIBLE);
            } else {
                tvAgeRange.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvName, item.getNickName());
            helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));


            //距离
            if (!TextUtils.isEmpty(item.getDistance())){
                String distance = DistanceUtil.toKm(item.getDistance());
                helper.setVisible(R.id.tvDistance, true);
                helper.setText(R.id.tvDistance, distance);
            } else {
                helper.setVisible(R.id.tvDistance, false);
            }

            helper.setText(R.id.tv_sign, item.getSign());
            ImageView imageView = helper.getView(R.id.ivImg);
            helper.addOnClickListener(R.id.ivImg);
            Glide.with(context).load(item.getHeadImg()).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img)
                    .into(imageView);
            // setGone with false hides the checkbox, so rows here cannot be toggled.
            helper.setGone(R.id.checkBox, false);



        }
    }


}
