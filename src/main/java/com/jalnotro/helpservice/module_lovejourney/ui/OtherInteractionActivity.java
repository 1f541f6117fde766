/*
 * Lists another couple's interactions in pages of 15; pull-to-refresh reloads page 1, and
 * load-more fetches the next page. initData and both gestures call the view model's
 * queryInteraction with coupleRelationId and the page numbers. A single LiveData observer, set up
 * in initData, handles every reply: it shows a loading dialog for the first page, clears old rows
 * when page 1 returns data, appends the new rows and ends the refresh indicators.
 * handleResponseData turns each reply into wrappers flagged to show a year or date header, and
 * page and yearMap are the state shared between the gestures and the observer.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.adapter.InteractionAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean2;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.RankViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherInteractionActivity extends LJBaseActivity {
    private static final String TAG = OtherInteractionActivity.class.getSimpleName();

    @BindView(R.id.rv_azl_other_interaction)
    RecyclerView recyclerView;

    @BindView(R.id.srl_other_couple_interaction)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One-based page number: it is reset to 1 on refresh, raised before each load-more request,
     * and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request; a reply shorter than this marks the list as having no
     * more data.
     */
    private int pageSize = 15;

    private InteractionAdapter adapter;

    private RankViewModel viewModel;

    private String coupleRelationId = "";

    /**
     * Maps a year (the first four characters of cteDt) to the dates already headed under it. It is
     * kept across pages so that a date which opened a group on one page gets no second header on
     * the next, and it is cleared when page 1 is loaded again.
     */
    private Map<String, List<String>> yearMap = new HashMap<>();

    @Override
    public void initView() {
        setTitleText("他们的互动");
        setImmersionBar(R.color.white, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InteractionAdapter(this);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; the observer undoes this if the reply fails.
                page += 1;
                viewModel.queryInteraction(OtherInteractionActivity.this, coupleRelationId, page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                viewModel.queryInteraction(OtherInteractionActivity.this, coupleRelationId, page + "", pageSize + "");
            }
        });
    }

    @Override
    public void initData() {
        coupleRelationId = getIntent().getStringExtra("coupleRelationId");

        viewModel = ViewModelProviders.of(this, new RankFactory()).get(RankViewModel.class);
        viewModel.getInteractionLiveData().observe(this, response -> {
            // The blocking loading dialog appears only for the first page; later pages rely on the
            // load-more footer.
            if (response.getStatus() == RequestStatus.Status.START) {
                if (page == 1) {
                    showDelayLoading("", true);
                }
            } else if (response.getStatus() == RequestStatus.Status.COMPLETE) {
                closeDelayLoading();
                if (response.getData() != null && response.getData().isSuccess()) {
                    // getData().getData() assumes a successful reply always carries a body; a null
                    // or empty list ends load-more instead.
                    List<InteractionBean2.InteractListBean> interactListBeans = response.getData().getData().getInteractList();
                    if (interactListBeans != null && interactListBeans.size() > 0) {
                        // Old rows and headers are dropped only when page 1 returns rows, so a
                        // refresh that gets an empty list leaves the previous rows on screen.
                        if (page == 1) {
                            adapter.clearData();
                            yearMap.clear();
                        }
                        List<InteractionBean.InteractListBeanWrapper> data1 = handleResponseData(interactListBeans);
                        adapter.setData(data1);
                        // With pageSize 15, a reply of 9 rows is treated as the last page, so
                        // load-more is switched off.
                        if (interactListBeans.size() < pageSize) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Steps back from the load-more increment so the next pull asks for the same
                    // page again; for example, if page 3 fails, page returns to 2 and the retry
                    // requests 3.
                    if (page > 1) {
                        page -= 1;
                    }
                    ToastMaster.toast(response.getMsg());
                }
                closeDelayLoading();
            }
            // Runs for every status after the start, so the refresh and load-more indicators are
            // ended even when the reply failed.
            if (response.getStatus() != RequestStatus.Status.START) {
                smartRefreshLayout.finishRefresh().finishLoadMore();
            }
        });
        // First load, sent with page 1 once the observer exists.
        viewModel.queryInteraction(this, coupleRelationId, page + "", pageSize + "");
    }

    /**
     * Wraps each row and decides its headers in list order. The first row of a year not yet in
     * yearMap shows both year and date, the first row of a new date in a known year shows only the
     * date, and later rows with the same date show neither. For example, with an empty map, cteDt
     * values 20190315, 20190315, 20190201 and 20180101 give the (year, date) flags (true, true),
     * (false, false), (false, true) and (true, true). cteDt must hold at least eight characters,
     * or substring throws.
     */
    private List<InteractionBean.InteractListBeanWrapper> handleResponseData(List<InteractionBean2.InteractListBean> interactListBeans) {
        List<InteractionBean.InteractListBeanWrapper> finalData1 = new ArrayList<>();
        List<String> dateKey1 = new ArrayList<>();
        for (int i = 0; i < interactListBeans.size(); i++) {
            InteractionBean2.InteractListBean listBean = interactListBeans.get(i);
            String year = listBean.getCteDt().substring(0, 4);
            String date = listBean.getCteDt().substring(4, 8);
            InteractionBean.InteractListBeanWrapper wrapper = new InteractionBean.InteractListBeanWrapper();
            wrapper.setInteractListBean(listBean);
            if (!yearMap.containsKey(year)) {//map中没有该年份
                List<String> datas = new ArrayList<>();
                datas.add(date);

                yearMap.put(year, datas);
                wrapper.setShowYear(true);
                wrapper.setShowDate(true);
            } else {//map中有该年份
                List<String> datas1 = yearMap.get(year);
                if (!datas1.contains(date)) {
                    datas1.add(date);
                    wrapper.setShowYear(false);
                    wrapper.setShowDate(true);
                } else {
                    wrapper.setShowYear(false);
                    wrapper.setShowDate(false);
                }
            }
            finalData1.add(wrapper);
        }

        // Only logs the flags of each row; the result is not changed here.
        for (int i = 0; i < finalData1.size(); i++) {
            LogUtil.d(TAG, "----日期----=" + finalData1.get(i).getInteractListBean().getCteDt());
            if (finalData1.get(i).isShowYear()) {
                LogUtil.d(TAG, "----显示年份----");
            } else {
                LogUtil.w(TAG, "----不显示年份----");
            }
            if (finalData1.get(i).isShowDate()) {
                LogUtil.d(TAG, "----显示日期----");
            } else {
                LogUtil.w(TAG, "----不显示日期----");
            }
        }

        return finalData1;
    }


    /**
     * Computes the same year and date flags as handleResponseData, but only within this one list,
     * grouping rows in a local year-to-date map instead of the shared yearMap.
     */
    private List<InteractionBean.InteractListBeanWrapper> handleResponseData2(List<InteractionBean2.InteractListBean> interactListBeans) {
        List<InteractionBean.InteractListBeanWrapper> finalData = new ArrayList<>();
        Map<String, Map<String, List<InteractionBean.InteractListBeanWrapper>>> dataSource = new HashMap<>();
        List<String> years = new ArrayList<>();
        List<String> dateKey = new ArrayList<>();
        for (int i = 0; i < interactListBeans.size(); i++) {
            InteractionBean2.InteractListBean listBean = interactListBeans.get(i);
            String year = listBean.getCteDt().substring(0, 4);
            String date = listBean.getCteDt().substring(4, 8);
            if (!years.contains(year)) {
                years.add(year);
                //没有这个key
                Map<String, List<InteractionBean.InteractListBeanWrapper>> subMap = new HashMap<>();
                List<InteractionBean.InteractListBeanWrapper> subList = new ArrayList<>();
                InteractionBean.InteractListBeanWrapper wrapper = new InteractionBean.InteractListBeanWrapper();
                wrapper.setInteractListBean(listBean);
                wrapper.setShowYear(true);
                wrapper.setShowDate(true);
                subList.add(wrapper);
                subMap.put(date, subList);
                dataSource.put(year, subMap);
                finalData.add(wrapper);
            } else {
                Map<String, List<InteractionBean.InteractListBeanWrapper>> subMap = dataSource.get(year);
                if (!subMap.containsKey(date)) {
                    List<InteractionBean.InteractListBeanWrapper> subList = new ArrayList<>();
                    InteractionBean.InteractListBeanWrapper wrapper = new InteractionBean.InteractListBeanWrapper();
                    wrapper.setInteractListBean(listBean);
                    wrapper.setShowYear(false);
                    wrapper.setShowDate(true);

                    subMap.put(date, subList);
                    finalData.add(wrapper);
                } else {
                    List<InteractionBean.InteractListBeanWrapper> subList = subMap.get(date);

                    InteractionBean.InteractListBeanWrapper wrapper = new InteractionBean.InteractListBeanWrapper();
                    wrapper.setInteractListBean(listBean);
                    wrapper.setShowYear(false);
                    wrapper.setShowDate(false);
                    subList.add(wrapper);
                    finalData.add(wrapper);
                }
            }
        }

        return finalData;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_other_interaction;
    }
}
