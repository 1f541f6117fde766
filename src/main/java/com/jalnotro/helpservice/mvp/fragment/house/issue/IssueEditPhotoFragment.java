/*
 * Lets the user reorder and delete a list of image strings in a three-column grid, then posts the
 * edited list with its type on EventBus. newInstance keeps the list and type both in fields and,
 * as a copy, in the arguments bundle. initUI falls back to the bundle when the list field is null,
 * then builds the drag-enabled adapter and appends an "添加" placeholder cell. On save it strips the
 * placeholders before posting. Deletion goes through each cell's delete button, while dragging
 * only shows toasts of the positions.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ImageListMessageEvent;
import com.jalnotro.helpservice.mvp.adapter.HouseIssueEditPhotoAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.IssueTitleView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class IssueEditPhotoFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;   //图片

    private HouseIssueEditPhotoAdapter houseIssueEditPhotoAdapter;
    /**
     * Shared with the adapter and posted on save; it is the caller's own list when built through
     * newInstance.
     */
    private ArrayList<String> datas;
    /**
     * Not used for layout; it is only echoed back in the posted event.
     */
    private int type;

    @Override
    public void initData() {

    }

    public static IssueEditPhotoFragment newInstance(ArrayList<String> datas,int type){
        Bundle bundle = new Bundle();
        // The bundle gets a copy so the arguments don't share the caller's list; the field below
        // keeps the caller's list itself.
        bundle.putStringArrayList("datas", new ArrayList<>(datas));
        bundle.putInt("type", type);
        IssueEditPhotoFragment fragment = new IssueEditPhotoFragment();
        fragment.setArguments(bundle);
        fragment.datas = datas;
        fragment.type = type;
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_house_issue_edit_photo;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initUI() {
        // A recreated fragment has null fields, so both values are restored from the bundle; a
        // fresh instance already has them from newInstance.
        if (datas == null && getArguments() != null) {
            datas = getArguments().getStringArrayList("datas");
            type = getArguments().getInt("type");
        }
        mIssueTitleView.setLeftClickListener(view -> finish());
        // Three columns scrolling vertically, not reversed, so items flow left to right and then
        // downward.
        GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        mRvRecyclerView.setLayoutManager(manager);
        mIssueTitleView.setRightClickListener(view -> {
            ImageListMessageEvent messageEvent = new ImageListMessageEvent();
            // 去掉"添加"占位项
            Iterator<String> iterator = datas.iterator();
            while (iterator.hasNext()) {
                if ("添加".equals(iterator.next())){
                    iterator.remove();
                }
            }
            messageEvent.setDatas(datas);
            messageEvent.setType(type);
            // The event is posted before finish, and type is passed back unchanged so the receiver
            // can tell which list it is.
            EventBus.getDefault().post(messageEvent);
            finish();
        });

        // The adapter is built on the same datas list that the save handler later filters and
        // posts.
        houseIssueEditPhotoAdapter = new HouseIssueEditPhotoAdapter(datas);
        //添加动画效果
        houseIssueEditPhotoAdapter.openLoadAnimation(5);

        // Dragging needs all three steps: the callback drives the ItemTouchHelper, the helper is
        // attached to the RecyclerView, and the adapter is handed the helper.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(houseIssueEditPhotoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvRecyclerView);
        houseIssueEditPhotoAdapter.enableDragItem(itemTouchHelper);
        houseIssueEditPhotoAdapter.setOnItemDragListener(onItemDragListener);
        mRvRecyclerView.setAdapter(houseIssueEditPhotoAdapter);

        houseIssueEditPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the delete icon acts and other child clicks are ignored; removal is by the
            // adapter's current position, so it follows earlier drags.
            if (view.getId() == R.id.ivDelete){
                houseIssueEditPhotoAdapter.remove(position);
            }
        });
        // Added after the adapter is set, so the placeholder appears as the final cell of the
        // grid.
        houseIssueEditPhotoAdapter.addData("添加");
    }

    /**
     * item拖拽效果监听
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Positions are zero-based, so +1 reports them as the user counts: dragging the first
            // cell reports 1.
            ToastMaster.toast("你在拖拽第"+(pos+1)+"个位置的item哦！");
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Same one-based conversion for the drop position: dropping into the third cell
            // reports 3.
            ToastMaster.toast("拖拽到了第"+(pos+1)+"个位置哦！");
        }
    };

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
