/*
 * Searches the user's favorites by keyword, and nothing is fetched until the first search. The
 * keyboard's search action reads the trimmed text and asks the presenter's collectList for page 1,
 * and the reply arrives through collectLisSuccess or onError. The keyboard action,
 * pull-to-refresh, load-more and both callbacks share the page counter and use it as
 * MyCollectFragment does. Tapping a row whose type is 30101 or 30201 reads dymcId from the row's
 * params JSON and opens the screen from getFragmentIntent(1793). Rows of any other type do nothing
 * on a tap.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.MyCollectBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.MyCollectAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MyCollectPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.MyCollectView;
import com.jalnotro.helpservice.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @FileName:com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon
 * 我的收藏搜索 Fragment
 */
public class MyCollectSearchFragment extends BaseFragment<MyCollectView, MyCollectPresenter> implements MyCollectView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.ll_collect_container)
    LinearLayout ll_collect_container;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    MyCollectAdapter myCollectAdapter;

    private int width;

    /**
     * Page to request next; page 1 replaces the list, higher pages append, and onError steps back
     * a failed load-more.
     */
    private int page=1;
    private int pageSize=20;
    /**
     * Sent as the category with every request; no code in this class changes it from empty.
     */
    private String collectType = "";
    /**
     * Last submitted search text; refresh and load-more reuse it, so they repeat that search.
     */
    private String keyword = "";

    @Override
    public void initUI() {
        RxView.clicks(tv_cancel).subscribe(aVoid -> {
            finish();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        myCollectAdapter = new MyCollectAdapter(getPresenter(), getActivity());
        mRecyclerView.setAdapter(myCollectAdapter);

        // Load-more advances page before asking, and refresh returns to page 1; both send the
        // stored keyword, which is empty before any search.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++;
                getPresenter().collectList(App.getLoginBean().getUserId(), collectType, keyword, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getPresenter().collectList(App.getLoginBean().getUserId(), collectType,keyword,page + "",pageSize + "");
            }
        });

        // Only taps on the view with id llyItem do anything; the row is fetched by its adapter
        // position.
        myCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCollectBean.RowsBean data = myCollectAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.llyItem:
                    // This local hides the collectType field, so the switch tests the tapped row's
                    // own type and not the search filter.
                    String collectType = data.collectType;
                    switch (collectType){
                        case "30101":
                        case "30201":
                            // If params is not valid JSON or has no dymcId, the JSONException is
                            // caught, the stack trace is printed and no screen opens.
                            try {
                                String params=data.params;
                                //解析params字符串
                                JSONObject json = new JSONObject(params);
                                Intent mIntent = getFragmentIntent(1793);
                                mIntent.putExtra("dymcId", json.getString   ("dymcId"));
                                startActivity(mIntent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false,
                // so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the keyword before the check, so a blank entry
                    // sends no request now, yet refresh and load-more will send it next.
                    keyword=etSearch.getText().toString().trim();
                    if(!TextUtils.isEmpty(keyword)){
                        // Each new search restarts at page 1 so its results replace the old list.
                        page=1;
                        getPresenter().collectList(App.getLoginBean().getUserId(), collectType,keyword,page + "",pageSize + "");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        width = DensityUtil.getDisplayMetrics(getContext()).widthPixels;
    }
    @Override
    public MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_collect_search;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed load-more moves page back one, for example from 3 to 2, so pulling again
        // retries page 3; a failed first page stays at 1.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) page--;
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        closeDelayLoading();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void collectLisSuccess(ResponseData<MyCollectBean> data) {
        // A failed or empty reply keeps the current rows, but the spinners below still stop.
        if (data.isSuccess() && null != data.getData()) {
            MyCollectBean myCollectBean = data.getData();
            // The first page of a search or refresh replaces the rows; later load-more pages are
            // appended.
            if(page==1){
                myCollectAdapter.setNewData(myCollectBean.rows);
            }else{
                myCollectAdapter.addData(myCollectBean.rows);
            }

            // Counts only the rows of this page. For example, 15 rows on page 1 turns
            // load-more off.
            if (myCollectBean.rows == null || myCollectBean.rows.size() < pageSize)
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();

            // The empty view follows the whole list, so a search with no hits on page 1 shows it
            // and hides the container.
            if (myCollectAdapter.getData().size() > 0) {
                ll_no_result.setVisibility(View.GONE);
                ll_collect_container.setVisibility(View.VISIBLE);
            } else {
                ll_no_result.setVisibility(View.VISIBLE);
                ll_collect_container.setVisibility(View.GONE);
            }


            myCollectAdapter.notifyDataSetChanged();
        }

        // Runs for every reply, so neither the refresh spinner nor the load-more spinner is left
        // running.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        closeDelayLoading();
    }

    @Override
    public void deleteCollectSuccess(ResponseData data) {

    }

}
