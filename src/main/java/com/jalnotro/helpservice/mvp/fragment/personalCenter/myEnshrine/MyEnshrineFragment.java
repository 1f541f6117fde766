/*
 * Shows one page of the user's collection list. Page index 0 loads rows from the server through
 * MyEnshrinePresenter, and other indexes show only the empty panel. onLoadData sets the page
 * number and requests data, and myCollectionSuccess either replaces the list (page 1) or appends
 * to it. The page enters and leaves edit mode on EventBus keys 3002, 3003 and 3004 from
 * CollectionParentFragment, and it posts 3001 when it is hidden. Deletes send the adapter's
 * selection, and a clear requires confirmation in a dialog. Both are followed by a reload from
 * page 1.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myEnshrine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterMyEnshrineAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.MyEnshrinePresenter;
import com.jalnotro.helpservice.mvp.view.IMyEnshrineView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.DialogSubmit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 我的收藏
 */

public class MyEnshrineFragment extends BaseFragment<IMyEnshrineView, MyEnshrinePresenter> implements IMyEnshrineView {
    /**
     * Assigned by MyEnshrineFragment_ViewBinding and cleared by its unbind().
     */
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.ivloadresult)
    ImageView ivloadresult;
    @BindView(R.id.tvshow)
    TextView tvshow;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.llyDelete)
    LinearLayout llyDelete;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Starts with no data, and myCollectionSuccess fills it.
     */
    private PersonalCenterMyEnshrineAdapter personalCenterMyEnshrineAdapter;
    /**
     * The 1-based page number of the last request. It may be rolled back when a request fails.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Mirrors the latest value from setUserVisibleHint.
     */
    boolean isVisible = false;
    /**
     * Read from the arguments in initUI. Only 0 triggers a load in initData.
     */
    int indexPage = 0;

    /**
     * The list passed to the adapter on first-page results. It is cleared and refilled each time
     * page 1 returns rows.
     */
    List<CollectionBean.RowsBean> dataList = new ArrayList<>();

    @Override
    public void initUI() {
        // getArguments() must not be null here; CollectionParentFragment's adapter always sets it
        // with this key.
        indexPage = getArguments().getInt("indexPage");
        if (indexPage == 0) {
            mLlEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        personalCenterMyEnshrineAdapter = new PersonalCenterMyEnshrineAdapter(null);
        mRvRecyclerView.setAdapter(personalCenterMyEnshrineAdapter);
        // Adds 20dp dividers in color_F7F7F7 between rows.
        mRvRecyclerView.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 20), true,
                getResources().getColor(R.color.color_F7F7F7), false, true, false));
        // Checking the box selects every row in the adapter, and unchecking it clears the
        // selection.
        checkBox.setOnCheckedChangeListener((checkBox1, b) -> {
            personalCenterMyEnshrineAdapter.selectAll(b);
        });

        // The selection is read and sent before deleteSelectItem removes those rows, so the order
        // of these two calls matters. The list is reloaded from page 1 when the delete result
        // arrives.
        RxView.clicks(tvDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            showDelayLoading("正在操作...", true);
            getPresenter().getCancelCollection(personalCenterMyEnshrineAdapter.getSelectData());
            personalCenterMyEnshrineAdapter.deleteSelectItem();
        });

        // A pull-to-refresh reloads from page 1, and pulling up requests the next page.
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onLoadData(true);
            }
        });

        xRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }
        });

        // Load more starts enabled. After each successful response it is enabled only if that
        // response returned rows.
        xRefreshView.setEnableLoadMore(true);

        // Opens a detail screen chosen by the row's type: "1", "2" and "3" map to
        // getFragmentIntent 19, 18 and 5376, with the row's house id as an extra. Any other type
        // opens nothing.
        personalCenterMyEnshrineAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionBean.RowsBean selectedBean = personalCenterMyEnshrineAdapter.getData().get(position);
            String type = selectedBean.getType();
            Intent intent = null;
            if (type.equalsIgnoreCase("1")){
                intent = getFragmentIntent(19);
                intent.putExtra("houseId",selectedBean.getHouseId());
            }else if (type.equalsIgnoreCase("2")){
                intent = getFragmentIntent(18);
                intent.putExtra("oliHouseId",selectedBean.getHouseId());
            }else if (type.equalsIgnoreCase("3")){
                intent = getFragmentIntent(5376);
                intent.putExtra("houseId",selectedBean.getHouseId());
            }
            if (intent != null){
                startActivity(intent);
            }
        });
    }

    /**
     * For a refresh, page is reset to 1; otherwise it is incremented, so page 2 becomes 3. When no
     * login bean exists no request is sent, but page keeps its new value.
     */
    private void onLoadData(boolean isHeader) {
        if (isHeader) {
            page = 1;
        } else {
            page++;
        }

        LoginBean userInfo = App.getLoginBean();
        if (userInfo != null) {
            getPresenter().getMyCollection(userInfo, "" + page, "" + pageSize);
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    private void finishOpt() {
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }

    @Override
    public void initData() {
        // Repeats the visibility choice made in initUI and starts the first load only for page
        // index 0.
        if (indexPage == 0) {
            mLlEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }

        // Tapping the empty panel retries from page 1. throttleFirst lets through one tap per
        // second.
        RxView.clicks(mLlEmpty).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        });
    }

    @Override
    public MyEnshrinePresenter createPresenter() {
        return new MyEnshrinePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_browsing_history;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Success is a successful response with data. Load more is re-enabled only when rows came
     * back, and the first page's rows replace the list. Example: page 1 returns 10 rows, so the
     * list is replaced and load more stays on. Page 3 returns 0 rows, so the list is kept and load
     * more is turned off.
     */
    @Override
    public void myCollectionSuccess(ResponseData<CollectionBean> responseData) {
        if (responseData.isSuccess() && responseData.getData() != null) {
            closeDelayLoading();
            CollectionBean collectionBean = responseData.getData();
            List<CollectionBean.RowsBean> rows = new ArrayList<>();
            rows = collectionBean.getRows();
            int totalCount = collectionBean.getTotalCount();
            xRefreshView.setEnableLoadMore(false);
            if (rows != null && rows.size() > 0) {
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(rows);
                    personalCenterMyEnshrineAdapter.setNewData(dataList);
                } else {
                    // the adapter holds dataList after setNewData, so only the new page is appended
                    personalCenterMyEnshrineAdapter.addData(rows);
                }
                xRefreshView.setEnableLoadMore(true);
            } else {
                xRefreshView.setEnableLoadMore(false);
            }

            // The empty panel appears only when the first page returns an empty list. A null rows
            // value falls to the else branch and leaves the list view visible.
            if (page == 1 && rows != null && rows.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
                tvshow.setText("没有任何数据");
            } else {
                mLlEmpty.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
            }
        } else {
            // Rolls back the failed increment, so a page that failed to load as 3 is requested as
            // 3 again on the next load more.
            if (page > 1) {
                page--;
            }
            closeDelayLoading("" + responseData.getMsg(), 500);
            // With nothing loaded, the panel shows the error text as a tap-to-retry prompt. With
            // rows already shown, the list stays visible.
            if (personalCenterMyEnshrineAdapter.getData().size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
                tvshow.setText("对不起，系统异常！点击获取数据");
            } else {
                mLlEmpty.setVisibility(View.GONE);
                tvshow.setText("对不起，系统异常！点击获取数据");
            }
        }
        // Runs for both success and failure, so the refresh or load-more indicator always stops.
        finishOpt();
    }

    @Override
    public void delCollectionsResult(ResponseData responseData) {
        // After a delete, successful or not, the list is reloaded from page 1.
        if (responseData.isSuccess()) {
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        } else {
            onLoadData(true);
        }
        closeDelayLoading();
    }

    /**
     * The reply to the clear confirmed in the 3004 dialog. Only a success triggers a reload from
     * page 1.
     */
    @Override
    public void cleanCollectionsResult(ResponseData responseData) {
        if (responseData.isSuccess()) {
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        }
        closeDelayLoading();
    }

    /**
     * fragment 从可见到不可见，从不可见到可见都会走这里
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, it posts 3001 with true so the parent resets its toggle label,
        // and it leaves edit mode itself. The null check covers calls that arrive before initUI
        // has created the adapter.
        isVisible = isVisibleToUser;

        if (!isVisible) {
            DataSynEvent dataSynEvent = new DataSynEvent(3001, true);
            EventBus.getDefault().post(dataSynEvent);

            if (personalCenterMyEnshrineAdapter != null){
                personalCenterMyEnshrineAdapter.showCheackBox(false);
                llyDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the page currently visible to the user reacts, so one broadcast from the parent affects
     * just the shown tab. Key 3003 with the done label leaves edit mode, and 3002 with the manage
     * label enters it and reattaches the select-all listener. Key 3004 with the clear label asks
     * for confirmation before clearing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (getUserVisibleHint()) {
            if (event.key == 3003) {
                if (event.data != null && ((String) event.data).equalsIgnoreCase("完成")) {
                    personalCenterMyEnshrineAdapter.showCheackBox(false);
                    llyDelete.setVisibility(View.GONE);
                }
            } else if (event.key == 3002) {
                if (event.data != null && ((String) event.data).equalsIgnoreCase("管理")) {
                    personalCenterMyEnshrineAdapter.showCheackBox(true);
                    llyDelete.setVisibility(View.VISIBLE);
                    checkBox.setOnCheckedChangeListener((checkBox1, b) -> {
                        personalCenterMyEnshrineAdapter.selectAll(b);
                    });
                }
            } else if (event.key == 3004) {
                if (event.data != null && ((String) event.data).equalsIgnoreCase("清除")) {
                    // With no adapter or no rows, it shows a toast and returns without opening the
                    // dialog.
                    if (personalCenterMyEnshrineAdapter == null || personalCenterMyEnshrineAdapter.getData().size() == 0) {
                        ToastMaster.toast("暂无收藏记录！");
                        return;
                    }
                    DialogSubmit editDialog = new DialogSubmit(getActivity());
                    editDialog.setTitle("确定取消预约吗？");
                    editDialog.setYesOnclickListener("确定", new DialogSubmit.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            editDialog.dismiss();
                            showDelayLoading("正在操作...", true);
                            // Sends the clear for the logged-in user's id. The result arrives in
                            // cleanCollectionsResult.
                            getPresenter().getCollectionClear(App.getLoginBean().getUserId());
                        }
                    });
                    editDialog.setNoOnclickListener("取消", new DialogSubmit.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            editDialog.dismiss();
                        }
                    });
                    editDialog.show();
                }
            }
        }
    }
}
