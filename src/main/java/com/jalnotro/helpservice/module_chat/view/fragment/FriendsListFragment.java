/*
 * Shows one of three lists of the logged-in user's contacts, picked by type 0, 1 or 2, in a
 * pull-to-refresh RecyclerView with a search header. initData wires up item clicks and refresh,
 * then asks the presenter for the list that matches type. The reply arrives through queryFriends,
 * queryFollowList or queryFansList. Each one stores the response, gives the rows to the adapter
 * and calls ShowNum. For the first two, a synthetic group row whose userId is "分组" is put first,
 * but only when there are rows. ShowNum reports the count to the parent's ShowListNumView and
 * shows or hides the empty view. sort reorders a copy of the last response's rows, and a
 * successful follow triggers a refresh.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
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
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.message.MessageAddressbookAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageAddressbookFragment;
import com.jalnotro.helpservice.mvp.presenter.message.AddressbookPresenter;
import com.jalnotro.helpservice.mvp.view.message.AddressbookView;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FriendsListFragment extends BaseFragment<AddressbookView, AddressbookPresenter> implements AddressbookView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;

    @BindView(R.id.nestedScrollView_no_result)
    NestedScrollView nestedScrollView_no_result;

    /**
     * The search row, added to the adapter as a header above the contacts.
     */
    private View headView;
    MessageAddressbookAdapter friendAdapter;
    private int type = 0;//0好友  1关注  2粉丝
    /**
     * Set by newInstance, or after the system recreates the fragment, taken from the parent in
     * initUI. It must be non-null before ShowNum runs.
     */
    MessageAddressbookFragment.ShowListNumView showListNumView;
    /**
     * A copy of the last response's rows without the group row; sort always starts from this
     * server order.
     */
    List<AddressbookBean.RowsBean> rowsBeans;
    /**
     * The sorted copy that is shown after sort runs.
     */
    List<AddressbookBean.RowsBean> rowsBeansSort;
    RelativeLayout rlSeek;
    TextView tvSeek;

    /**
     * Passed to the search screen. initData sets it to match type, and the default matches type 0.
     */
    private String typeName = "好友";

    /**
     * type goes into the arguments so it survives re-creation, but the listener lives only in the
     * field. That is why initUI falls back to the parent fragment.
     */
    public static FriendsListFragment newInstance(int type, MessageAddressbookFragment.ShowListNumView showListNumView) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FriendsListFragment fragment = new FriendsListFragment();
        fragment.setArguments(args);
        fragment.type = type;
        fragment.showListNumView = showListNumView;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_friends_list;
    }

    @Override
    public void initUI() {
        // A fragment the system recreated has only its arguments, and its parent's listener.
        type = getArguments().getInt("type");
        if (showListNumView == null) {
            // This requires the parent fragment to be a MessageAddressbookFragment.
            showListNumView = ((MessageAddressbookFragment) getParentFragment()).showListNumView;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        friendAdapter = new MessageAddressbookAdapter(getActivity(),type);
        mRecyclerView.setAdapter(friendAdapter);
        // The header is inflated with the RecyclerView's parent only for layout params and is not
        // attached to it. The adapter places it as a header.
        headView = LayoutInflater.from(context).inflate(R.layout.include_search, (ViewGroup) mRecyclerView.getParent(), false);
        friendAdapter.addHeaderView(headView);
        rlSeek = headView.findViewById(R.id.rlSeek);
        tvSeek = headView.findViewById(R.id.tvSeek);
        // throttleFirst lets the first click of each second through and drops the rest, so a
        // double tap opens one search screen. typeName is read at click time, so it carries the
        // value initData sets.
        RxView.clicks(rlSeek)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(avoid -> {
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 1667);
                    intent.putExtra("type",typeName);
                    context.startActivity(intent);
                });
    }

    /**
     * The time of the last accepted avatar tap, used as a one-second throttle. With taps at 0, 600
     * and 1200 ms, the first opens the screen, the second is dropped (600 < 1000), and the third
     * opens it (1200 - 0 >= 1000).
     */
    Date oldDate;
    @Override
    public void initData() {
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The group row is recognised by its userId sentinel and opens the group screen for
            // this list type. Any other row starts a RongIM private chat with that user's id and
            // nickname.
            if(friendAdapter.getItem(position).userId.equals("分组")){
                startActivity(getFragmentIntent(1648).putExtra("type",type));
            }else {//点击进入聊天
                RongIM.getInstance().startPrivateChat(getActivity(), friendAdapter.getItem(position).userId, friendAdapter.getItem(position).nickName);
            }
        });
        friendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final AddressbookBean.RowsBean bean = friendAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ivImg://图片
                    // Tapping the group row's avatar does nothing.
                    if(!friendAdapter.getItem(position).userId.equals("分组")){
                        Date date = new Date(System.currentTimeMillis());
                        if(oldDate==null||date.getTime()-oldDate.getTime()>=1000){
                            oldDate = date;
                            Intent intent = getFragmentIntent(1795);
                            intent.putExtra("UserId",bean.userId);
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.tvGz://关注
                    // The loading indicator shown here is closed in followSuccess.
                    showDelayLoading("加载中...", true);
                    getPresenter().follow(bean.userId, App.getLoginBean().getUserId());
                    break;
            }
        });

        // The whole list arrives in one response, so load-more just finishes and marks that there
        // is no more data.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore().finishRefresh();
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                friendAdapter.notifyDataSetChanged();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新
                // Refresh repeats the query that initData used. The matching callback ends the
                // refresh through ShowNum.
                if(type==0){
                    getPresenter().queryFriends(App.getLoginBean().getUserId(),"");
                }else if(type==1){
                    getPresenter().queryFollowList(App.getLoginBean().getUserId(),"");
                }else if(type==2){
                    getPresenter().queryFansList(App.getLoginBean().getUserId(),"");
                }
            }
        });
        // This is the first fetch, and it also sets the search hint and typeName. A type outside
        // 0..2 fetches nothing and leaves typeName at its default.
        if (type == 0) {
            getPresenter().queryFriends(App.getLoginBean().getUserId(),"");
            tvSeek.setText("搜索好友");
            typeName = "好友";
        } else if (type == 1) {
            getPresenter().queryFollowList(App.getLoginBean().getUserId(),"");
            tvSeek.setText("搜索关注");
            typeName = "关注";
        } else if (type == 2) {
            getPresenter().queryFansList(App.getLoginBean().getUserId(),"");
            tvSeek.setText("搜索粉丝");
            typeName = "粉丝";
        }
        // This runs before any reply arrives, so the count and the empty view first reflect the
        // adapter's current rows. Each query callback updates them again.
        ShowNum(type);
    }

    /**
     * Nothing happens until a response has filled rowsBeans. Because it sorts a fresh copy, every
     * sort starts from server order. "1" sorts by distance as a double, "2" by lastActiveDt as a
     * long, "3" by followDt and "4" by letter, all ascending. Any other value keeps server order.
     * A parse failure or a null field throws, the exception is caught and logged, and the adapter
     * keeps its old rows.
     */
    public void sort(String sortType) {//排序
        if(rowsBeans==null){
            return;
        }
        rowsBeansSort=new ArrayList<>();
        rowsBeansSort.addAll(rowsBeans);
        try {
            if(sortType.equals("1")){//距离
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        // Only the sign of the difference is used. For example, "2.5" and "10"
                        // give -7.5, which returns -1.
                        Double aDouble = Double.parseDouble(o1.distance) - Double.parseDouble(o2.distance);
                        if (aDouble < 0) return -1;
                        if (aDouble > 0) return 1;
                        return 0;
                    }
                });
            }else if(sortType.equals("2")){
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {//时间
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        Long aDouble = Long.parseLong(o1.lastActiveDt) - Long.parseLong(o2.lastActiveDt);
                        if (aDouble < 0) return -1;
                        if (aDouble > 0) return 1;
                        return 0;
                    }
                });
            }else if(sortType.equals("3")){//关注时间
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        Long aDouble = Long.parseLong(o1.followDt) - Long.parseLong(o2.followDt);
                        if (aDouble < 0) return -1;
                        if (aDouble > 0) return 1;
                        return 0;
                    }
                });
            }else if(sortType.equals("4")){//按首字母排序
                Collections.sort(rowsBeansSort, new Comparator<AddressbookBean.RowsBean>() {
                    @Override
                    public int compare(AddressbookBean.RowsBean o1, AddressbookBean.RowsBean o2) {
                        return o1.letter.compareTo(o2.letter);
                    }
                });
            }

            // The group row is rebuilt because rowsBeans holds rows without it. kindNum comes from
            // addressbookBean, which is set in the same callback as rowsBeans.
            AddressbookBean.RowsBean  bean =new  AddressbookBean.RowsBean();
            bean.sign = "共有"+addressbookBean.kindNum+"个分组";
            bean.userId ="分组";
            bean.headImg ="";
            bean.dist ="";

            if(type==0){
                // As in queryFriends, the group row is added only when there are rows.
                if(rowsBeansSort.size()!=0){
                    bean.nickName ="好友分组";
                    bean.headImg ="2131233108";
                    rowsBeansSort.add(0,bean);
                }
            }else if(type==1){
                if(rowsBeansSort.size()!=0){
                    bean.nickName ="关注分组";
                    bean.headImg ="2131233107";
                    rowsBeansSort.add(0,bean);
                }
            }else if(type==2){
                bean.nickName ="粉丝分组";

            }
            friendAdapter.setNewData(rowsBeansSort);
            friendAdapter.notifyDataSetChanged();
        }catch (Exception e){
            Log.d("sort",e.toString());
        }
    }


    @Override
    public AddressbookPresenter createPresenter() {
        return new AddressbookPresenter(getApp());
    }

    AddressbookBean addressbookBean;

    /**
     * For friends and follows, the group row at the top is not counted. For example, 5 friends
     * give 6 adapter rows and 5 is reported. The group row only exists alongside real rows, so the
     * threshold is 2. Fans never get one, so their full size is reported. Finishing refresh and
     * load-more here stops the spinner on every callback, whether it succeeded or not.
     */
    public void ShowNum(int num) {//通知消息列表页面显示数据多少
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        if (friendAdapter.getData().size() >= 2  && num != 2) {//扣除分组行
            showListNumView.queryListNum(friendAdapter.getData().size() - 1, num);
        } else {
            showListNumView.queryListNum(friendAdapter.getData().size(), num);
        }
        // The empty text depends on which list is shown.
        if (friendAdapter.getData().size() == 0) {
            nestedScrollView_no_result.setVisibility(View.VISIBLE);
            if (num == 0) {
                rc_empty_tv.setText("暂无好友");
            } else if (num == 1) {
                rc_empty_tv.setText("暂无关注");
            } else if (num == 2) {
                rc_empty_tv.setText("暂无粉丝");
            }
        } else {
            nestedScrollView_no_result.setVisibility(View.GONE);
        }
    }


    /**
     * Copying into rowsBeans has to happen before add(0, ...), because that call changes
     * addressbookBean.rows itself. This keeps rowsBeans free of the group row for sort. The
     * adapter gets the changed list, group row included. On failure or null data the adapter is
     * left as it was.
     */
    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {
        if (data.isSuccess()) {
            if(data.getData()!=null){
                addressbookBean=data.getData();
                rowsBeans=new ArrayList<>();
                if(addressbookBean.rows!=null){
                    rowsBeans.addAll( addressbookBean.rows);
                }
                // With no rows there is no group row either, so ShowNum can show the empty view.
                if(addressbookBean.rows==null||addressbookBean.rows.size()==0){

                }else {
                    AddressbookBean.RowsBean  bean =new  AddressbookBean.RowsBean();
                    bean.sign = "共有"+addressbookBean.kindNum+"个分组";
                    bean.nickName ="好友分组";
                    bean.userId ="分组";
                    bean.headImg ="2131233108";
                    bean.dist ="";
                    addressbookBean.rows.add(0,bean);
                }

                friendAdapter.setNewData( addressbookBean.rows);
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                friendAdapter.notifyDataSetChanged();
            }
        }
        // This runs on every outcome, so a refresh always ends.
        ShowNum(type);
    }

    /**
     * Works the same way as queryFriends, but with the follow label and image.
     */
    @Override
    public void queryFollowList(ResponseData<AddressbookBean> data) {
        if (data.isSuccess()) {
            if(data.getData()!=null){
                addressbookBean=data.getData();
                rowsBeans=new ArrayList<>();
                if(addressbookBean.rows!=null){
                    rowsBeans.addAll( addressbookBean.rows);
                }
                if(addressbookBean.rows==null||addressbookBean.rows.size()==0){

                }else {
                    AddressbookBean.RowsBean  bean =new  AddressbookBean.RowsBean();
                    bean.sign = "共有"+addressbookBean.kindNum+"个分组";
                    bean.nickName ="关注分组";
                    bean.userId ="分组";
                    bean.headImg ="2131233107";
                    bean.dist ="";
                    addressbookBean.rows.add(0,bean);
                }
                friendAdapter.setNewData( addressbookBean.rows);
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                friendAdapter.notifyDataSetChanged();
            }
        }
        ShowNum(type);
    }

    /**
     * The adapter gets addressbookBean.rows as they arrived, with no group row, which matches
     * ShowNum counting every fans row.
     */
    @Override
    public void queryFansList(ResponseData<AddressbookBean> data) {
        if (data.isSuccess()) {
            if(data.getData()!=null){
                addressbookBean=data.getData();
                rowsBeans=new ArrayList<>();
                if(addressbookBean.rows!=null){
                    rowsBeans.addAll( addressbookBean.rows);
                }
                AddressbookBean.RowsBean  bean =new  AddressbookBean.RowsBean();
                bean.sign = "共有"+addressbookBean.kindNum+"个分组";
                bean.nickName ="粉丝分组";
                bean.userId ="分组";
                bean.headImg ="";
                bean.dist ="";
                friendAdapter.setNewData( addressbookBean.rows);
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                friendAdapter.notifyDataSetChanged();
            }
        }
        // This runs on every outcome, so a refresh always ends.
        ShowNum(type);
    }

    /**
     * Shows one message when the relation is "-1". Shows another when the response fails, has no
     * data or has an empty relation.
     */
    @Override
    public void queryStrangeUserRevMsgSet(ResponseData<StrangeUserRevMsgSetBean> data) {
        closeDelayLoading();
        if (data.isSuccess()&&data.getData()!=null&&!TextUtils.isEmpty(data.getData().relation)){
            String relation = data.getData().relation;
            if(TextUtils.isEmpty(relation)||relation.equals("-1")){
                ToastMaster.toast("对方仅接收关注者的消息");
            }
        }else {
            ToastMaster.toast("无分享权限");

        }
    }

    @Override
    public void queryNewOwnGroupListEffect(ResponseListData<AddressbookOfGroupBean> data) {

    }

    /**
     * Closes the loading indicator shown by the follow tap. On success, autoRefresh runs
     * onRefresh, which queries the list again. On failure, the server's message is shown.
     */
    @Override
    public void followSuccess(ResponseData data) {
        closeDelayLoading();
        if(data.isSuccess()){
            mSmartRefreshLayout.autoRefresh();
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void delFansResult(ResponseData data) {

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


}
