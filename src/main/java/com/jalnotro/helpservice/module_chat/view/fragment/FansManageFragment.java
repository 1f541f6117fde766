/*
 * Shows the logged-in user's fans in a refreshable list where rows can be ticked and then removed
 * in one batch. A refresh asks the presenter for the fan list, and queryFansList puts the rows
 * into the adapter, switches the empty view and recounts the ticked rows through initNextButtom.
 * initNextButtom keeps listCheck equal to the rows whose isCheak flag is set, and the remove
 * button's label shows that count. Tapping the remove button sends one delFans request for each
 * entry of listCheck. delFansResult counts the replies and successes against listCheck's size, and
 * a new refresh follows the last reply.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.bean.message.AddressbookOfGroupBean;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.mvp.adapter.message.FansManageAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.AddressbookPresenter;
import com.jalnotro.helpservice.mvp.view.message.AddressbookView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansManageFragment extends BaseFragment<AddressbookView, AddressbookPresenter> implements AddressbookView {

    /**
     * Created in initUI and used by every later step, so initUI must run before initData and the
     * presenter callbacks.
     */
    FansManageAdapter friendAdapter;
    AddressbookBean addressbookBean;
    List<AddressbookBean.RowsBean> rowsBeans;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.nestedScrollView_no_result)
    NestedScrollView nestedScrollView_no_result;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvYcfs)
    TextView tvYcfs;
    private int type;
    Date oldDate;//上次点击头像的时间
    /**
     * Both counters are reset to zero before each removal batch; this one counts only successful
     * replies.
     */
    int delFansSuccessNum=0;
    /**
     * Counts every reply, whether it failed or succeeded, so the list reloads even when some
     * removals fail.
     */
    int delFansReplyNum=0;
    /**
     * The rows that are ticked right now. initNextButtom rebuilds it from scratch. Its size is
     * both the number on the remove button and the target the reply counters are compared with.
     */
    List<AddressbookBean.RowsBean> listCheck=new ArrayList<>();
    /**
     * The bundle holds no entries; the fragment reads nothing from its arguments.
     */
    public static FansManageFragment newInstance() {
        Bundle bundle = new Bundle();
        FansManageFragment fragment = new FansManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public FansManageFragment() {
        this.type = 2;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_fans_manage;
    }

    @Override
    public void initUI() {
        tvTitle.setText("粉丝管理");
        tvRight.setText("全选");
        tvRight.setVisibility(View.VISIBLE);
        tvYcfs.setVisibility(View.GONE);
        // One vertical list; the fixed-size hint applies because item changes don't resize the
        // RecyclerView itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        friendAdapter = new FansManageAdapter(getActivity());
        mRecyclerView.setAdapter(friendAdapter);

    }

    @Override
    public void initData() {

        // Tapping a whole row does nothing; only the avatar and the checkbox inside a row react.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

        friendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressbookBean.RowsBean item = friendAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ivImg:
                    Date d1 = new Date(System.currentTimeMillis());
                    // 防止一秒内重复点击
                    if (oldDate == null || (d1.getTime() - oldDate.getTime()) >= 1000L) {
                        // oldDate moves only when a tap is accepted, so ignored taps don't extend
                        // the wait. For example, a tap at 5000 ms opens the profile, a tap at 5800
                        // ms (800 ms later) is ignored, and a tap at 6000 ms opens it again.
                        oldDate = d1;
                        // Builds the intent from getFragmentIntent with the number 1795 and adds
                        // the tapped row's userId under the key "UserId".
                        Intent intent = getFragmentIntent(1795);
                        intent.putExtra("UserId", item.userId);

                        startActivity(intent);

                    }
                    break;
                case R.id.checkBox:
                    // The checkbox state is copied into the row bean, so it survives view
                    // recycling and initNextButtom can read it.
                    item.isCheak= ((CheckBox)view).isChecked();
                    initNextButtom();
                    break;
            }

        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The whole list arrives in one response, so loading more only closes both
                // indicators and marks that no more data exists.
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                friendAdapter.notifyDataSetChanged();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Fetches the fans of the current login user; the reply arrives in
                    // queryFansList.
                    getPresenter().queryFansList(App.getLoginBean().getUserId(),"");
            }
        });
        // The first load goes through onRefresh as well, so the refresh indicator and the result
        // handling are the same as for a pull to refresh.
        mSmartRefreshLayout.autoRefresh();

    }



    @Override
    public void showProgress() {
    }


    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

    @Override
    public void queryFansList(ResponseData<AddressbookBean> data){
        // Stopped before the success check, so the indicator also ends when the request fails.
        mSmartRefreshLayout.finishRefresh();
        if (data.isSuccess()) {
            if (data.getData() != null) {
                    addressbookBean = data.getData();
                    rowsBeans=new ArrayList<>();
                    if(addressbookBean.rows!=null){
                        rowsBeans.addAll(addressbookBean.rows);
                    }
                    // The new rows replace the adapter's data, so every row starts with the
                    // isCheak value the server's beans carry.
                    friendAdapter.setNewData(addressbookBean.rows);
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    friendAdapter.notifyDataSetChanged();
            }
        }
        // Runs on failure as well; the adapter then keeps its earlier rows, and the empty view
        // depends on those.
        if (friendAdapter.getData().size() == 0) {
            nestedScrollView_no_result.setVisibility(View.VISIBLE);
            rc_empty_tv.setText("暂无粉丝");
        } else {
            nestedScrollView_no_result.setVisibility(View.GONE);
            tvYcfs.setVisibility(View.VISIBLE);
        }
        // Recounted after the new data arrives, so listCheck and the button label no longer refer
        // to rows from the old list.
        initNextButtom();
    }

    @Override
    public void queryFollowList(ResponseData<AddressbookBean> data){
    }
    @Override
    public void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> data) {
    }

    @Override
    public void delFansResult(ResponseData data) {
        delFansReplyNum++;
        if(data.isSuccess()){
            delFansSuccessNum++;
            // Each checked row gets its own delFans request. Success is reported only once the
            // number of successful replies equals listCheck.size(); the list is reloaded once
            // every reply has arrived. A failed reply toasts the server message and is not
            // counted as a success.
            if(delFansSuccessNum==listCheck.size()){
                ToastMaster.toast("移除粉丝成功");
                // Also posts the same string on EventBus's default bus, so subscribers elsewhere
                // can react to a finished removal.
                EventBus.getDefault().post("移除粉丝成功");
            }
        }else{
            ToastMaster.toast(data.getMsg());
        }
        // Worked example: with three ticked rows and one failure, delFansSuccessNum stops at 2, so
        // no success toast appears, but delFansReplyNum reaches 3 and the list reloads.
        if(delFansReplyNum==listCheck.size()){
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void followSuccess(ResponseData data) {

    }

    @Override
    public void queryNewOwnGroupListEffect(ResponseListData<AddressbookOfGroupBean> responseListData) {

    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Nothing to select when the list is empty.
                if(friendAdapter.getData().size()==0){
                    return;
                }
                // Only sets flags and never clears them, so tapping "select all" again changes
                // nothing; rows are unticked one by one through their checkboxes.
                for(AddressbookBean.RowsBean rowsBean : friendAdapter.getData()){
                    rowsBean.isCheak=true;
                }
                // Rebinds every row so the checkboxes show the new flags, then recounts listCheck.
                friendAdapter.notifyDataSetChanged();
                initNextButtom();
                break;

        }
    }
    /**
     * Walks the adapter's data, collects the ticked rows into listCheck and writes their count
     * into the remove button's label.
     */
    private void initNextButtom() {
        List<AddressbookBean.RowsBean> list=friendAdapter.getData();
        listCheck.clear();
        for(AddressbookBean.RowsBean rowsBean:list){
            if(rowsBean.isCheak){
                listCheck.add(rowsBean);
            }
        }
        tvYcfs.setText("移除粉丝（"+listCheck.size()+"）");
    }
    @OnClick(R.id.tvYcfs)
    public void onClick() {
        // The counters are reset before the requests go out, so every reply of this batch is
        // counted from zero; with nothing ticked, no request is sent.
        delFansSuccessNum=0;
        delFansReplyNum=0;
        if(listCheck.size()>0){
            for(AddressbookBean.RowsBean rowsBean:listCheck){
                // Passes the fan's userId first and the login user's id second; the result comes
                // back through delFansResult.
                getPresenter().delFans(rowsBean.userId,App.getLoginBean().getUserId());
            }
        }
    }

    @Override
    public AddressbookPresenter createPresenter() {
        return new AddressbookPresenter(getApp());
    }

}
