/*
 * Shows the group categories as a three-column grid of single-choice options and returns the
 * chosen one to the host activity. initData asks the presenter for the category list, and the
 * presenter answers through groupTypeList, which attaches the adapter and loads the data. A tap
 * stores the position in index, and the adapter reads index while binding each cell to draw it
 * highlighted or plain. Confirm puts the chosen id and name in the result intent, reset clears the
 * choice, and close calls finish without setting a result.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.filtrate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.SpaceItemDecoration;

import java.util.List;

public class GroupFiltrateFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Selected adapter position; -1 means nothing is chosen, and confirm refuses that case.
     */
    private int index = -1;
    GroupClassifyAdapter groupClassifyAdapter;
    /**
     * Id and name of the chosen category, kept in step with index and sent back on confirm.
     */
    String groupTypeId;
    String groupTypeName;

    public static GroupFiltrateFragment newInstance() {
        Bundle args = new Bundle();
        GroupFiltrateFragment fragment = new GroupFiltrateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_nearby_group_filtrate;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivClose).subscribe( o -> finish());
        // Reset only clears the choice; the list stays loaded, and rebinding every cell removes
        // the highlight.
        RxView.clicks(tvReset).subscribe( o -> {
            index = -1;
            groupTypeId = null;
            groupTypeName = null;
            groupClassifyAdapter.notifyDataSetChanged();
        });
        RxView.clicks(tvConfirm).subscribe( o -> {
            // With no selection a prompt toast is shown and the screen stays open.
            if(index == -1){
                ToastMaster.toast("请选择分类");
                return;
            }
            // The host activity receives the extras groupTypeId and groupTypeName with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("groupTypeId",groupTypeId);
            intent.putExtra("groupTypeName",groupTypeName);
            getActivity().setResult(Activity.RESULT_OK,intent);
            finish();
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(StrUtils.dip2px(getContext(), 10), StrUtils.dip2px(getContext(), 15)));
        mRecyclerView.setHasFixedSize(true);
        groupClassifyAdapter = new GroupClassifyAdapter();
        // Tapping cell 4 sets index to 4 and re-renders the grid, so the previous highlight turns
        // plain and cell 4, the middle of the second row in three columns, turns dark; its id and
        // name are then copied from item 4.
        groupClassifyAdapter.setOnItemClickListener( (holder, view, position) -> {
            index = position;
            groupClassifyAdapter.notifyDataSetChanged();
            groupTypeId = groupClassifyAdapter.getItem(position).getTypeId();
            groupTypeName = groupClassifyAdapter.getItem(position).getTypeName();
        });
    }

    @Override
    public void initData() {
        getPresenter().groupTypeList();
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    /**
     * The other GroupCreateView callbacks do nothing here, since initData only requests the
     * category list.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> data) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> data) {
        if(data.isSuccess() && data!=null){
            List<GroupTypeListBean> list = data.getData();
            // An empty list leaves the adapter unattached, so the grid stays blank and confirm
            // keeps refusing.
            if(list.size()>0){
                mRecyclerView.setAdapter(groupClassifyAdapter);
                groupClassifyAdapter.setNewData(list);
            }
        }else {
            // On failure the server message is shown as a toast.
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void alipayPaySuccess(String str) {

    }

    @Override
    public void alipayPayFail(String msg) {

    }

    @Override
    public void applyCreateGroup(ResponseData data) {

    }


    /**
     * Inner class so that convert can read the fragment's current index.
     */
    public class GroupClassifyAdapter extends BaseQuickAdapter<GroupTypeListBean, BaseViewHolder> {

        public GroupClassifyAdapter() {
            super(R.layout.item_group_classify_filtrate);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupTypeListBean item) {

            // Compared with index to pick the dark border and text for the chosen cell and the
            // grey ones for every other cell.
            final int curPos = helper.getAdapterPosition();
            helper.setText(R.id.tv_classify,item.getTypeName());

            if (index == curPos) {
                helper.setBackgroundRes(R.id.tv_classify,R.drawable.bg_5radius_1border_1f2336);
                helper.setTextColor(R.id.tv_classify, Color.parseColor("#1F2336"));
            } else {
                helper.setBackgroundRes(R.id.tv_classify,R.drawable.bg_5radius_1border_878b99);
                helper.setTextColor(R.id.tv_classify, Color.parseColor("#878B99"));
            }
        }

    }
}
