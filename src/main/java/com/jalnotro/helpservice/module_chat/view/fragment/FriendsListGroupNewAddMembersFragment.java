/*
 * Shows the members for a kindId as a checkable list and posts the checked ones on EventBus. On
 * start, the refresh layout auto-refreshes and the presenter is asked for the members. The
 * queryMembersList reply fills allMember and the adapter, and typing in etSeek filters allMember
 * by nickname into newMember. MembersAdapter owns checkedMemberList: the row checkbox listeners
 * add to it and remove from it, and every search edit empties it. The confirm button posts that
 * list under key 3049 and closes the screen; the other view callbacks are left empty.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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

/*
* 创建群组时添加成员
* */
public class FriendsListGroupNewAddMembersFragment extends BaseFragment<FriendsListGroupView, FriendsListGroupPresenter> implements FriendsListGroupView {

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
    @BindView(R.id.etSeek)
    EditText etSeek;

    /**
     * kindId and kindType come from the launching intent's extras and are passed unchanged to
     * every queryMembersList call; kindType is also handed to MembersAdapter, which only stores
     * it.
     */
    String kindId;
    String kindType = "1";

    //当前页
    private int page = 1;
    //页容量
    private int pageSize = 5000;

    /**
     * Created in initUI; it also holds the selection that the confirm button and the search box
     * act on.
     */
    MembersAdapter adapter;

    //所有成员集合
    List<MemberListBean.Member> allMember;
    //过滤后的新数据
    List<MemberListBean.Member> newMember = new ArrayList<MemberListBean.Member>();

    @Override
    public FriendsListGroupPresenter createPresenter() {
        return new FriendsListGroupPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_friends_list_group_new_addmembers;
    }

    @Override
    public void initUI() {
        kindId = getIntent().getStringExtra("kindId");
        kindType = getIntent().getStringExtra("kindType");
        etSeek.setHint("搜索好友");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        //返回
        RxView.clicks(tvLeft).subscribe(o -> FriendsListGroupNewAddMembersFragment.this.finish());
        //确定
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // throttleFirst drops clicks that come within one second of an accepted click; with
            // nothing checked the screen stays open and only a toast is shown.
            if (adapter.checkedMemberList.size() == 0){
                ToastMaster.toast("未选择成员");
            }else {
                // Key 3049 is what FriendsListGroupNewFragment.onDataSynEvent handles: it shows
                // the posted members and later sends their ids to createKind.
                EventBus.getDefault().post(new DataSynEvent<>(3049, adapter.checkedMemberList));
                FriendsListGroupNewAddMembersFragment.this.finish();
            }

        });

        //刷新加载组件设置
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshly) {
                // No request is made on load more: the single refresh asks for page 1 with a page
                // size of 5000, so the whole list arrives at once and this only stops the
                // indicators.
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshly) {
                // page and pageSize are sent as strings, e.g. "1" and "5000"; the reply arrives in
                // queryMembersListResult, or onError on failure.
                getPresenter().queryMembersList(kindId, kindType, page+"", pageSize+"");
            }
        });

        adapter = new MembersAdapter(context,kindType);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere on a row clicks its checkbox, which runs the adapter's checked
                // listener; disabled boxes (members with isJoin "2") are skipped, so those members
                // cannot be selected.
                View checkBox = view.findViewById(R.id.checkBox);
                if (checkBox.isEnabled()) {
                    checkBox.performClick();
                }
            }
        });

        //当搜索的内容发生变化时
        etSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //清空已选择的成员集合
                adapter.checkedMemberList.clear();

                // Clearing the box restores the full list (still null before the first load);
                // because checkedMemberList was just emptied, no row comes back checked.
                if (TextUtils.isEmpty(s.toString())){
                    adapter.setNewData(allMember);
                }else {
                    newMember.clear();
                    //成员列表尚未加载时不过滤
                    if (allMember != null) {
                        for (int i = 0; i < allMember.size(); i++){
                            // Matching is a case-sensitive substring test on the nickname: with
                            // nicknames "Anna", "Ann" and "Bob", typing "Ann" keeps the first two.
                            if (allMember.get(i).getNickName().contains(s.toString())){
                                newMember.add(allMember.get(i));
                            }
                        }
                    }
                    // newMember is reused, which is why it is cleared above; when nothing matches
                    // or allMember has not loaded yet, an empty list is shown.
                    adapter.setNewData(newMember);
                }

            }
        });

    }

    @Override
    public void initData() {
        // Starts the refresh animation, which fires the onRefresh listener set in initUI and so
        // the first member query.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        // Stops whichever indicator is running; the list already shown is left as it was.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        ToastMaster.toast("加载失败");
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void addKindMembersResulst(ResponseData data) {

    }

    @Override
    public void createKindResult(ResponseData data) {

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
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (data.isSuccess()) {
            // allMember becomes the source that the search filters; until a reply succeeds it
            // stays null.
            allMember = data.getData().getRows();
            adapter.setNewData(allMember);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void setNoteNameResult(ResponseData data) {

    }

    @Override
    public void queryKindDetailsResult(ResponseData<KindDetailsBean> data) {

    }

    /**
     * Binds one member per row of item_message_add_member and records which members the user has
     * checked.
     */
    public class MembersAdapter extends BaseQuickAdapter<MemberListBean.Member, BaseViewHolder> {
        private Context context;
        /**
         * The selection the fragment reads on confirm and empties on every search edit; membership
         * is tested with List.contains, so it uses Member's equals.
         */
        private List<MemberListBean.Member> checkedMemberList;
        private String type = "";

        public MembersAdapter(Context context,String type) {
            // layoutId,data不能提前写好,使用setNewData(data)重新设置
            super(R.layout.item_message_add_member);
            this.type = type;
            this.context = context;
            checkedMemberList = new ArrayList<>();
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberListBean.Member item) {
            final TextView tvAgeRange=  helper.getView(R.id.tvAgeRange);
            // The age badge appears only when an age is given; sex "1" gets the blue background
            // and man icon, and any other value gets the pink background and women icon.
            if (!TextUtils.isEmpty(item.getAge())) {
                tvAgeRange.setText(item.getAge());
                if ("1".equals(item.getSex())) {
                    helper.setBackgroundRes(R.id.tvAgeRange, R.drawable.bg_9radius_0084ff_4ac3ff);
                    Drawable left = mContext.getResources().getDrawable(R.drawable.man);
                    // setCompoundDrawables draws a drawable only inside its bounds, so they are
                    // set first from the icon's intrinsic width and minimum height.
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
            // The level is shown with an LV prefix, e.g. level 3 becomes "LV3".
            helper.setText(R.id.tvLevel, String.format("LV%s", item.getCurrActiveLevel()));

            //距离
            if (!TextUtils.isEmpty(item.getDistance())){
                // DistanceUtil.toKm formats the raw distance; the distance view is hidden when no
                // distance is given.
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
                    .placeholder(R.drawable.touxiang)
                    .into(imageView);
            //复用的视图先解除旧监听,再按已选集合恢复勾选状态
            ((CheckBox)helper.getView(R.id.checkBox)).setOnCheckedChangeListener(null);
            ((CheckBox)helper.getView(R.id.checkBox)).setChecked(checkedMemberList.contains(item));

            ((CheckBox)helper.getView(R.id.checkBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked){
                        // Fires only on real toggles, because the listener is attached after the
                        // checked state has been restored from checkedMemberList.
                        checkedMemberList.add(item);
                    } else {
                        checkedMemberList.remove(item);
                    }
                }
            });

            // Members with isJoin "2" get a disabled box with a different drawable; the else
            // branch re-enables and restores the drawable on recycled rows that last showed such a
            // member.
            if ("2".equals(item.getIsJoin())){
                ((CheckBox)helper.getView(R.id.checkBox)).setEnabled(false);
                ((CheckBox)helper.getView(R.id.checkBox)).setButtonDrawable(R.drawable.group_classify_uncheak);
            }else {
                ((CheckBox)helper.getView(R.id.checkBox)).setEnabled(true);
                ((CheckBox)helper.getView(R.id.checkBox)).setButtonDrawable(R.drawable.checkbox_selector_other);
            }

        }
    }




}
