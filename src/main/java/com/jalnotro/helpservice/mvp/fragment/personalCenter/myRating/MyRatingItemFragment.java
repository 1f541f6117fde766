/*
 * Shows one page of the rating tabs: the logged-in user's comments in a RecyclerView, with
 * pull-to-refresh and paged loading of 10 rows. MyRatingPresenter sends requests, and results come
 * back through the IMyRatingView callbacks, mainly commentListSuccess, deleteCommentSuccess and
 * commentEstateReplySuccess. Only indexPage 0 loads data; any other index shows the empty layout.
 * While visible, the page reacts to the parent header's EventBus keys 3002, 3003 and 3004 to enter
 * or leave selection mode or confirm clearing. When it is hidden it posts 3001 so the header
 * resets. The page counter is shared: onLoadData moves it before each request, and
 * commentListSuccess steps it back on failure.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myRating;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import com.jalnotro.helpservice.bean.CommentEstateBean;
import com.jalnotro.helpservice.bean.CommentListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.LawyerMatingBean;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterMyRatingAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.MyRatingPresenter;
import com.jalnotro.helpservice.mvp.view.IMyRatingView;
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

public class MyRatingItemFragment extends BaseFragment<IMyRatingView, MyRatingPresenter> implements IMyRatingView {
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.llyDelete)
    LinearLayout llyDelete;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    private PersonalCenterMyRatingAdapter personalCenterMyRatingAdapter;
    /**
     * One-based page number; page and pageSize are sent to the presenter as strings.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    boolean isVisible = false;
    int indexPage = 0;


    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_browsing_history;
    }

    @Override
    public void initUI() {
        // Expects the arguments Bundle that MyAdapter sets; a missing "indexPage" key reads as 0,
        // which makes this the loading page.
        indexPage = getArguments().getInt("indexPage");
        if (indexPage == 0) {
            mLlEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no rows; commentListSuccess fills it through setNewData.
        personalCenterMyRatingAdapter = new PersonalCenterMyRatingAdapter(null);
        mRvRecyclerView.setAdapter(personalCenterMyRatingAdapter);
        mRvRecyclerView.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 10),
                true, getResources().getColor(R.color.color_F7F7F7), false, true, false));
        // Ticking the select-all box marks or unmarks every row in the adapter.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> personalCenterMyRatingAdapter.selectAll(isChecked));

        // Throttled to one tap per second. The selected rows go to the presenter and are then
        // removed from the list straight away; deleteCommentSuccess later reloads from page 1.
        RxView.clicks(tvDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showDelayLoading("正在操作...", true);
            getPresenter().deleteComment(personalCenterMyRatingAdapter.getSelectData());
            personalCenterMyRatingAdapter.deleteSelectItem();
        });

        // A pull-to-refresh restarts from page 1, and load-more asks for the next page.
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
        xRefreshView.setEnableLoadMore(true);

        // Routes taps on child views of a row by view id, using the row at the tapped adapter
        // position.
        personalCenterMyRatingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentListBean.RowsBean rowsBean = personalCenterMyRatingAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tvAll:
                    // Requests the replies for this evaluation, passing "100" as the third
                    // argument.
                    getPresenter().commentEstateReply(rowsBean.getEvaluateId(), null, "100");
                    break;
                case R.id.tvItem:
                    Intent intent = null;
                    String houseType = rowsBean.getHouseType();
                    // houseType "1" opens getFragmentIntent(19) with "houseId", "2" opens 18 with
                    // "oliHouseId", and "3" opens 0x1500 with "houseId". Any other value leaves
                    // intent null, so nothing starts.
                    if (houseType.equalsIgnoreCase("1")) {
                        intent = getFragmentIntent(19);
                        intent.putExtra("houseId", rowsBean.getHouseId());
                    } else if (houseType.equalsIgnoreCase("2")) {
                        intent = getFragmentIntent(18);
                        intent.putExtra("oliHouseId", rowsBean.getHouseId());
                    } else if (houseType.equalsIgnoreCase("3")) {
                        intent = getFragmentIntent(0x1500);
                        intent.putExtra("houseId", rowsBean.getHouseId());
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                    break;
                case R.id.tvDelete:
                    getPresenter().deleteComment(rowsBean.getEvaluateId());
                    break;
            }
        });
        // Reply taps request that row's replies with a null third argument.
        personalCenterMyRatingAdapter.setOnItemReplyClickListener(position -> {
            String evaluateId = personalCenterMyRatingAdapter.getItem(position).getEvaluateId();
            getPresenter().commentEstateReply(evaluateId, null, null);
        });
    }

    /**
     * Accumulates every loaded page and is the same list handed to the adapter, so appending to it
     * and calling setNewData shows old and new rows together.
     */
    List<CommentListBean.RowsBean> dataList = new ArrayList<>();

    /**
     * A refresh sets page to 1, and load-more increments it, for example from 2 to 3, before
     * asking for that page with pageSize "10". With no logged-in user no request is sent, but page
     * has already changed.
     */
    private void onLoadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        LoginBean user = App.getLoginBean();
        if (user != null) {
            getPresenter().getCommentList(user, "" + page, "" + pageSize);
        }
    }

    /**
     * Ends whichever of the refresh or load-more animations is running; called after every list
     * response and after errors.
     */
    private void finishOpt() {
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
    }

    @Override
    public void initData() {
        // Repeats the visibility choice from initUI, and only page 0 shows the loading dialog and
        // fetches page 1.
        if (indexPage == 0) {
            //页面初始化时，初始化数据
            mLlEmpty.setVisibility(View.GONE);
            xRefreshView.setVisibility(View.VISIBLE);
            showDelayLoading("正在请求...", true);
            onLoadData(true);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
        }
    }


    @Override
    public MyRatingPresenter createPresenter() {
        return new MyRatingPresenter(getApp());
    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading dialog with an error message and stops both refresh animations.
        closeDelayLoading("出现异常！请稍后再试！", 200);
        finishOpt();
    }

    @Override
    public void commentListSuccess(ResponseData<CommentListBean> data) {
        // Load-more is turned off first and turned back on only when rows arrived, so an empty or
        // null page ends paging. Page 1 replaces dataList and later pages append to it; for
        // example, a second page of 10 rows grows the list from 10 to 20.
        if (data.isSuccess() && data.getData() != null) {
            closeDelayLoading();
            CommentListBean commentListBean = data.getData();
            List<CommentListBean.RowsBean> _dataList = new ArrayList<>();
            List<CommentListBean.RowsBean> rows = commentListBean.getRows();
            int totalCount = commentListBean.getTotalCount();
            xRefreshView.setEnableLoadMore(false);
            if (rows != null && rows.size() > 0) {
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(rows);
                    personalCenterMyRatingAdapter.setNewData(dataList);
                } else {
                    dataList.addAll(rows);
                    personalCenterMyRatingAdapter.setNewData(dataList);
                }
                xRefreshView.setEnableLoadMore(true);
            } else {
                xRefreshView.setEnableLoadMore(false);
            }
            // An empty first page swaps the list for the empty layout.
            if (page == 1 && rows != null && rows.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {
            // A failed load-more steps page back so the next attempt asks for the same page again;
            // for example, a failed page 3 resets page to 2, and the next load-more requests 3
            // again.
            if (page > 1) {
                page--;
            }
            closeDelayLoading("" + data.getMsg(), 200);
        }
        finishOpt();
    }

    @Override
    public void deleteCommentSuccess() {
        // After a deletion the list is reloaded from page 1 so it matches the server.
        onLoadData(true);
    }

    @Override
    public void commentEstateReplySuccess(ResponseData<CommentEstateBean> data) {
        CommentEstateBean commentEstateBean = data.getData();
        // Hands the reply rows and their total count to the adapter.
        personalCenterMyRatingAdapter.setReplyData(commentEstateBean.getRows(), commentEstateBean.getTotalCount());
    }

    /**
     * Lawyer evaluations are not shown on this estate-rating page; the presenter never sends them.
     */
    @Override
    public void consultMyEvaluateSuccess(ResponseData<LawyerMatingBean> data) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On hiding, this posts 3001 with true so the parent header returns to RIGHT_TEXT1, and it
        // leaves selection mode. The null check covers calls made before initUI has created the
        // adapter.
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (!isVisible) {
            DataSynEvent dataSynEvent = new DataSynEvent(3001, true);
            EventBus.getDefault().post(dataSynEvent);
            if (personalCenterMyRatingAdapter != null) {
                personalCenterMyRatingAdapter.showCheackBox(false);
                llyDelete.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only the page the user is looking at reacts to header events, because every page stays
        // alive.
        if (getUserVisibleHint()) {
            if (event.key == 3003) {
                if (event.data != null) {
                    String string = (String) event.data;
                    // The parent sends RIGHT_TEXT2 with 3003; this literal must match it, ignoring
                    // case, or selection mode is never left.
                    if (string.equalsIgnoreCase("完成")) {
                        personalCenterMyRatingAdapter.showCheackBox(false);
                        llyDelete.setVisibility(View.GONE);
                    }
                }
            } else if (event.key == 3002) {
                if (event.data != null) {
                    String string = (String) event.data;
                    if (string.equalsIgnoreCase("管理")) {
                        // The 3002 event carries RIGHT_TEXT1 and shows row checkboxes and the
                        // delete bar; the select-all listener is set again with the same
                        // behaviour.
                        personalCenterMyRatingAdapter.showCheackBox(true);
                        llyDelete.setVisibility(View.VISIBLE);
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> personalCenterMyRatingAdapter.selectAll(isChecked));
                    }
                }
            } else if (event.key == 3004) {
                if (event.data != null) {
                    String string = (String) event.data;
                    if (string.equalsIgnoreCase("清除")) {
                        // With no adapter or no rows, a toast is shown instead of the dialog.
                        // Otherwise confirming sends clearComment for the logged-in user's id,
                        // which assumes App.getLoginBean() is non-null.
                        if (personalCenterMyRatingAdapter == null || personalCenterMyRatingAdapter.getData().size() == 0) {
                            ToastMaster.toast("暂无浏览记录");
                        } else {
                            DialogSubmit editDialog = new DialogSubmit(getActivity());
                            editDialog.setTitle("确定取消预约吗？");
                            editDialog.setYesOnclickListener("确定", new DialogSubmit.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    editDialog.dismiss();
                                    showDelayLoading("正在操作...", true);
                                    getPresenter().clearComment(App.getLoginBean().getUserId());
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
    }

}
