/*
 * Shows a paged list of statutes. The query depends on the integer 'laws' extra: 0 runs the full
 * filtered search with the extras sent by the search form, 1 queries by area, and any other value
 * queries the newest statutes by level. The current page and every filter live in fields;
 * startRefresh either resets to page 1 or advances the page, then asks the presenter, and
 * getStatuteSearchSuccess replaces or appends rows depending on that page. In modes 1 and 2 the
 * address field opens a popup of areas or levels, and picking one changes the filter and reloads
 * from page 1.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawsAndRegulations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.bean.lawyer.LawsAndRegulationsListBean;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LawsAndRegulationsListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawsAndRegulationsListPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawsAndRegulationsListView;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.view.editText.DrawableEditText;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.jalnotro.helpservice.view.popupWindow.ListSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级界面
 */
public class LawsAndRegulationsListFragment extends BaseFragment<ILawsAndRegulationsListView, LawsAndRegulationsListPresenter> implements ILawsAndRegulationsListView {
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.etSearch)
    DrawableEditText etSearch;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.layout_loaddata)
    SmartRefreshLayout layoutLoaddata;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    private LawsAndRegulationsListAdapter lawsAndRegulationsListAdapter;
    /**
     * Area options with a national entry first; null until childAreaSuccess runs, and while null
     * the address tap does nothing in mode 1.
     */
    private List<LawLevelBean> addressList;
    /**
     * Level options for the mode 2 popup; null until statuteLevelSuccess runs.
     */
    private List<LawLevelBean> statuteLevelList;
    /**
     * Page last requested, starting at 1; startRefresh sets it before each request and onError
     * steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filters are read from the intent in initData. The search box later overwrites requirement,
     * and the popup overwrites provinceCode or level.
     */
    private String requirement, level, levelState, publishDept, effectDt, publishDt,provinceCode;

    public static LawsAndRegulationsListFragment newInstance() {
        Bundle bundle = new Bundle();
        LawsAndRegulationsListFragment fragment = new LawsAndRegulationsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_laws_and_regulations_list;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loader and both refresh indicators so the list does not stay in a loading
        // state after an error.
        closeDelayLoading();
        // Undoes the increment of a failed load-more: if page 3 fails, page goes back to 2 and the
        // next load-more asks for 3 again; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        layoutLoaddata.finishRefresh();
        layoutLoaddata.finishLoadMore();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        RxView.clicks(ivBlack).subscribe(aVoid -> finish());
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        lawsAndRegulationsListAdapter = new LawsAndRegulationsListAdapter();
        rvRecyclerView.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 5), true, getResources().getColor(R.color.color_EEEEEE), false, true, false));
        rvRecyclerView.setAdapter(lawsAndRegulationsListAdapter);
        layoutLoaddata.setEnableLoadMore(true);
        // Opens screen 297 with the tapped row's level id and statute id.
        lawsAndRegulationsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            LawsAndRegulationsListBean.RowsBean rowsBean = lawsAndRegulationsListAdapter.getItem(position);
            String levelId = rowsBean.getLevelId();
            String statuteId = rowsBean.getStatuteId();
            Intent intent = getFragmentIntent(297);
            intent.putExtra("levelId", levelId);
            intent.putExtra("statuteId", statuteId);
            startActivity(intent);
        });
        // 右图标点击处理事件
        etSearch.setOnDrawableRightListener(() -> {
            // 此处为右边Drawable点击事件
            etSearch.setText("");
        });
        //搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a query; returning false leaves other actions
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed keyword is stored, so later page loads keep using it.
                requirement = etSearch.getText().toString().trim();
                showDelayLoading("加载中...", true);
                startRefresh(true);
                InputMethodManager imd = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through the window token of the focused view.
                imd.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        });
        // Pull-to-refresh restarts at page 1.
        layoutLoaddata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                startRefresh(true);
            }
        });
        // Pulling up advances to the next page.
        layoutLoaddata.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                startRefresh(false);
            }
        });
    }
    /**
     * Query mode taken from the 'laws' extra; the search form sends none, so the screens it opens
     * run in mode 0.
     */
    private int laws;
    @Override
    public void initData() {
        Intent intent = getIntent();
        showDelayLoading("加载中...", true);
        // getIntExtra falls back to 0 when the extra is absent.
        laws = intent.getIntExtra("laws", 0);
        publishDt = intent.getStringExtra("publishDt");
        effectDt = intent.getStringExtra("effectDt");
        // The form sends the status under the key 'status', and this class keeps it as levelState.
        levelState = intent.getStringExtra("status");
        provinceCode = intent.getStringExtra("provinceCode");
        publishDept = intent.getStringExtra("publishDept");
        level = intent.getStringExtra("level");
        requirement = intent.getStringExtra("requirement");
        // The first request goes out before the mode block below, so a province code set there
        // applies only from the next request on.
        startRefresh(true);
        if(laws==1){
            tvAddress.setVisibility(View.VISIBLE);
            // With a base city only the label shows its name; provinceCode stays as read from the
            // intent.
            if(App.getBaseCity()!=null){
                tvAddress.setText(App.getBaseCity().getCityName());
            }else {
                tvAddress.setText("全国");
                provinceCode = "100000";
            }
        }else if(laws==2){
            tvAddress.setVisibility(View.VISIBLE);
        }else {
            tvAddress.setVisibility(View.GONE);

        }
        // The address tap opens the popup for the current mode; it does nothing in mode 0 or
        // before that mode's list has loaded.
        RxView.clicks(tvAddress).subscribe(aVoid -> {
            if(laws==1){
                if(addressList!=null)
                showTypePop(tvAddress,addressList,true);
            }else if(laws==2){
                if(statuteLevelList!=null)
                showTypePop(tvAddress,statuteLevelList,false);
            }
        });
    }

    /**
     * isFresh true restarts at page 1; false fetches the next page. Modes 1 and 2 also reload
     * their popup list on every call.
     */
    public void startRefresh(boolean isFresh) {
        // Example: after pages 1 and 2 have loaded, false requests page 3 and true asks for page 1
        // again.
        if (isFresh) {
            page = 1;
        } else {
            page++;
        }
        if (laws == 0) {
            // Page and page size are sent as strings.
            getPresenter().getStatuteSearch(level, requirement, publishDept, levelState, publishDt, effectDt, provinceCode,page+"",pageSize+"");
        } else if(laws == 1){
            getPresenter().getStatuteArea(requirement, provinceCode,page+"",pageSize+"");
            getPresenter().getChildArea("100000");
        }else {
            // Every mode other than 0 and 1 takes this branch, though only mode 2 shows the
            // address field.
            getPresenter().getNewStatute(requirement,level,page+"",pageSize+"");
            getPresenter().getStatuteLevelList();
        }
    }
    private void showTypePop(TextView textView,List<LawLevelBean> lawLevelBeans,boolean isAddress){
        // Width in dp is 70 for the area list and 100 for levels; the height is fixed at 400dp.
        int width = 100;
        if(isAddress){
            width = 70;
        }
        ListSelectPopupWindow listSelectPopupWindow = new ListSelectPopupWindow(context, DpUtils.dip2px(context, width), DpUtils.dip2px(context, 400f));
        listSelectPopupWindow.setNeedPopupFade(true);
        listSelectPopupWindow.showPopupWindow(textView);
        listSelectPopupWindow.setCaseTypeBeanList(lawLevelBeans);
        listSelectPopupWindow.setOnClickItemListener(new ListSelectPopupWindow.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                // The field shows the name, while the value goes into provinceCode or level, and
                // the list then reloads from page 1 with the new filter.
                textView.setText(lawLevelBeans.get(position).getName());
                if(isAddress){
                    provinceCode = lawLevelBeans.get(position).getValue();
                }else {
                    level = lawLevelBeans.get(position).getValue();
                }
                showDelayLoading("加载中...", true);
                startRefresh(true);
            }

            @Override
            public void onDismissClick() {

            }
        });
    }
    @Override
    public LawsAndRegulationsListPresenter createPresenter() {
        LawsAndRegulationsListPresenter presenter = new LawsAndRegulationsListPresenter(getApp());
        return presenter;
    }

    @Override
    public void getStatuteSearchSuccess(ResponseData<LawsAndRegulationsListBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            if (data.getData() != null) {
                // The total is shown whenever the body has data, even when this page has no rows.
                tvCount.setText(data.getData().getTotalCount());
            }
            List<LawsAndRegulationsListBean.RowsBean> rowsBeans = data.getData() != null ? data.getData().getRows() : null;
            // Page 1 replaces the rows and later pages append. An empty or missing page turns
            // load-more off, and a later non-empty reply turns it back on.
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (page == 1) {
                    lawsAndRegulationsListAdapter.setNewData(rowsBeans);
                } else {
                    lawsAndRegulationsListAdapter.addData(rowsBeans);
                }
                layoutLoaddata.setEnableLoadMore(true);
            } else {
                layoutLoaddata.setEnableLoadMore(false);
            }
        } else {
            // On failure the rows already shown stay, and the server message is shown after a 500
            // delay.
            closeDelayLoading(data.getMsg(), 500);
        }
        // Both indicators are finished on every reply, whichever one was running.
        layoutLoaddata.finishRefresh();
        layoutLoaddata.finishLoadMore();
    }
    @Override
    public void childAreaSuccess(ResponseListData<AddressBean> data) {
        // Rebuilt from scratch on each reply, so the repeated calls from startRefresh replace the
        // list instead of growing it; this callback does not close the loader.
        if(data.isSuccess()){
            List<AddressBean> addressBeans = data.getData();
            addressList = new ArrayList<>();
            // The first entry gets a name but no value, so picking it sets provinceCode to
            // whatever the bean holds unset.
            LawLevelBean lawLevelBean = new LawLevelBean();
            lawLevelBean.setName("全国");
            addressList.add(lawLevelBean);
            for(AddressBean addressBean:addressBeans){
                LawLevelBean lawLevelBeanc = new LawLevelBean();
                lawLevelBeanc.setName(addressBean.getShortName());
                lawLevelBeanc.setValue(addressBean.getId());
                addressList.add(lawLevelBeanc);
            }
        }
    }

    @Override
    public void statuteLevelSuccess(ResponseListData<LawLevelBean> data) {
        if(data.isSuccess()){
            // Copied into a fresh list, so each reply replaces the previous levels.
            statuteLevelList = new ArrayList<>();
            statuteLevelList.addAll(data.getData());
        }
    }
}
