/*
 * Lists the user's friend groups of one kind and lets the user open or delete a group. The type
 * intent extra sets kindType to "1" for 0 and "2" otherwise, and every list query and delete uses
 * that kindType. Each group row shows its name, member count and a nested five-column grid of
 * member avatars; tapping the row opens screen 1649, and deletion is confirmed through a bottom
 * dialog. The list reloads after a successful delete and whenever a DataSynEvent with key 3050
 * arrives.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must implement every FriendsListGroupView callback; only the list result and the delete-group
 * result do anything here.
 */
public class FriendsListGroupFragment extends BaseFragment<FriendsListGroupView, FriendsListGroupPresenter> implements FriendsListGroupView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Created in initData, not initUI, so it is null until initData has run.
     */
    FriendsListGroupAdapter adapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * type is read from the intent in initData; kindType starts as "1" and is set from type there.
     */
    private int type = 0;
    String kindType = "1";


    @Override
    public int getRootViewId() {
        return R.layout.fragment_friends_list_group;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        // type is read when the button is tapped, after initData has set it, and is passed to
        // screen 1650 with request code 10000.
        RxView.clicks(tvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> startActivityForResult(getFragmentIntent(1650).putExtra("type", type), 10000));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        // Refresh and load-more are both off because the whole group list arrives in one response.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        adapter = new FriendsListGroupAdapter();
        mRecyclerView.setAdapter(adapter);
        tvTitle.setText("分组");
        // type 0 maps to kindType "1"; any other value, such as 1 or 5, maps to "2". A missing
        // extra defaults to 0, so it gives "1".
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            kindType = "1";
            getPresenter().findKindList(kindType, null);
        } else {
            kindType = "2";
            getPresenter().findKindList(kindType, null);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Reloads the group list when key 3050 is posted, using the kindType set in initData.
        if (event.key == 3050) {
            if (type == 0) {
                getPresenter().findKindList(kindType, null);
            } else {
                getPresenter().findKindList(kindType, null);
            }
        }
    }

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
    public void findKindListResult(ResponseListData<KindListBean> data) {
        // A null or empty list shows the empty view and hides the list without clearing the
        // adapter, so the old rows stay in it but are hidden. A failure toasts the server message
        // and leaves both views as they were.
        if (data.isSuccess()) {
            List<KindListBean> kindList = data.getData();
            if (kindList == null || kindList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(kindList);
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void queryMembersListResult(ResponseData<MemberListBean> data) {

    }

    @Override
    public void setNoteNameResult(ResponseData data) {

    }

    @Override
    public FriendsListGroupPresenter createPresenter() {
        return new FriendsListGroupPresenter(getApp());
    }


    @Override
    public void queryKindDetailsResult(ResponseData<KindDetailsBean> data) {

    }

    @Override
    public void deleteKindResult(ResponseData data) {
        // After a confirmed delete succeeds, the whole list is fetched again rather than the row
        // being removed locally.
        if (data.isSuccess()) {
            if (type == 0) {
                getPresenter().findKindList(kindType, null);
            } else {
                getPresenter().findKindList(kindType, null);
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void deleteKindMemberResult(ResponseData data) {

    }

    @Override
    public void updateKindNameResult(ResponseData data) {

    }

    @Override
    public void createKindResult(ResponseData data) {

    }

    @Override
    public void addKindMembersResulst(ResponseData data) {

    }

    /**
     * Each convert builds a fresh UserListAdapter and grid layout manager for the row's nested
     * RecyclerView, because a recycled row must show another group's users.
     */
    public class FriendsListGroupAdapter extends BaseQuickAdapter<KindListBean, BaseViewHolder> {

        public FriendsListGroupAdapter() {
            super(R.layout.item_friends_list_group);
        }

        @Override
        protected void convert(BaseViewHolder helper, KindListBean item) {
            UserListAdapter adapter = new UserListAdapter();
            helper.<RecyclerView>getView(R.id.mRecyclerView).setLayoutManager(new GridLayoutManager(FriendsListGroupFragment.this.context, 5));
            helper.<RecyclerView>getView(R.id.mRecyclerView).setNestedScrollingEnabled(false);
            helper.<RecyclerView>getView(R.id.mRecyclerView).setHasFixedSize(true);
            // For example, a group named Family with 4 members shows Family（4） with full-width
            // parentheses.
            helper.setText(R.id.tv_group_name_num, item.getKindName() + "（" + item.getMemberNum() + "）");
            helper.<RecyclerView>getView(R.id.mRecyclerView).setAdapter(adapter);
            adapter.setNewData(item.getUsers());

            helper.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGroupDeleteDialog(item);
                }
            });

            helper.getView(R.id.llItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens screen 1649 with this group's id and the screen's kindType, using the
                    // same request code 10000 as the next button.
                    startActivityForResult(getFragmentIntent(1649).putExtra("kindId", item.getKindId()).putExtra("kindType", kindType), 10000);
                }
            });

            // 点击成员列表时转交给整行处理
            helper.getView(R.id.mRecyclerView).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only ACTION_UP triggers the row click, so one tap gives one click; returning
                    // false leaves the event unconsumed so the grid still receives it.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.getView(R.id.llItem).performClick();
                    }
                    return false;
                }
            });
        }

        public class UserListAdapter extends BaseQuickAdapter<KindListBean.UsersBean, BaseViewHolder> {

            public UserListAdapter() {
                super(R.layout.item_friends_list_group_friend);
            }

            @Override
            protected void convert(BaseViewHolder helper, KindListBean.UsersBean item) {

                // Names longer than four characters are cut to their first three plus "...", so
                // ABCDE shows as ABC...; names of four or fewer characters, and null, are set
                // unchanged.
                if (item.getNickName() != null && item.getNickName().length() > 4) {
                    helper.setText(R.id.tvName, item.getNickName().substring(0, 3) + "...");
                } else {
                    helper.setText(R.id.tvName, item.getNickName());
                }

                ImageView imageView = helper.getView(R.id.ivLogo);

                Glide.with(FriendsListGroupFragment.this.context)
                        .load(item.getHeadImg())
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(FriendsListGroupFragment.this.context))
                        .placeholder(R.drawable.touxiang)
                        .into(imageView);
            }
        }
    }


    /**
     * Builds a bottom dialog from its own layout. Close only dismisses it; delete calls deleteKind
     * with the group's id and the screen's kindType, then dismisses, and deleteKindResult handles
     * the reply.
     */
    public void showGroupDeleteDialog(KindListBean item) {
        // 加载底部菜单布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, view);

        RxView.clicks(view.findViewById(R.id.tvClose)).subscribe(aVoid -> dialog.dismiss());
        RxView.clicks(view.findViewById(R.id.tvDelete)).subscribe(aVoid -> {
            getPresenter().deleteKind(item.getKindId(), kindType);
            dialog.dismiss();
        });

        dialog.show();
    }

}
