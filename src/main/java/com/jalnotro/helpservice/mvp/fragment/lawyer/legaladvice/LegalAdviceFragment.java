/*
 * Shows a paged, searchable list of legal consultations that can be filtered by case type. A row
 * can be replied to through a dialog, and a button starts a new consultation. Every list load goes
 * through the presenter's getConsultSearch with the current caseTypeId, search text and page, and
 * the answer comes back to consultSearchSuccess, which replaces the list on page 1 and appends to
 * it otherwise. The fields page and caseTypeId are shared by search, filter, refresh, load-more
 * and the error handler. initUI must run before initData, because the adapter that initData wires
 * up is created in initUI.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.LegalAdviceAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LegalAdvicePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILegalAdviceView;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.ReplyDialog;
import com.jalnotro.helpservice.view.popupWindow.LegalAdvicePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 法律咨询
 */
public class LegalAdviceFragment extends BaseFragment<ILegalAdviceView, LegalAdvicePresenter> implements ILegalAdviceView {
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.tvSelectType)
    TextView mTvSelectType;
    @BindView(R.id.tvConsult)
    TextView mTvConsult;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //适配器
    private LegalAdviceAdapter legalAdviceAdapter;
    /**
     * Rows currently shown. The list is created in initData and handed to the adapter on a page-1
     * load, so item clicks and reply dialogs look up rows in it by adapter position.
     */
    private List<MyConsultBean.RowsBean> datas;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_legal_advice;
    }

    @Override
    public LegalAdvicePresenter createPresenter() {
        return new LegalAdvicePresenter(getApp());
    }

    @Override
    public void initUI() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap can't fire the action twice.
        RxView.clicks(mImgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish());
        RxView.clicks(mTvSelectType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> showTypePop());
        RxView.clicks(mTvConsult)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {//发起法律咨询
                    // Login is checked when the button is tapped, so a guest who can see the
                    // button gets a toast instead of the form.
                    if(App.getLoginBean()==null){
                        ToastMaster.toast("请先登录");
                        return;
                    }
                    // Request code 1 pairs with onActivityResult, which reloads the list when that
                    // screen returns result code 2.
                    startActivityForResult(getFragmentIntent(289),1);
                });
        //搜索监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //   搜索你搜索框内的内容
                    page = 1;
                    // A new query always starts from page 1, so consultSearchSuccess replaces the
                    // list instead of appending to it.
                    getPresenter().getConsultSearch(caseTypeId, mEtSearch.getText().toString(), page);
                    return true;
                }
                return false;//留给系统处理
            }
        });

        // 用户等级 0、1 可以发起咨询
        switch (App.getUserLevel()) {
            // Levels 0 and 1 see the consult button. Any other level gets INVISIBLE, which hides
            // the button but keeps its layout space so neighbouring views don't shift.
            case 0:
            case 1:
                mTvConsult.setVisibility(View.VISIBLE);
                break;
            default:
                mTvConsult.setVisibility(View.INVISIBLE);
                break;
        }
        //recyclerView相关配置
        legalAdviceAdapter = new LegalAdviceAdapter();
        // The adapter shows this empty layout whenever it holds no rows, for example when a search
        // matches nothing.
        legalAdviceAdapter.setEmptyView(R.layout.layout_empty, new LinearLayout(context));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The divider spacing is 10 dp converted to pixels, drawn in color_F7F7F7.
        DividerDecoration divider = new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 10.0F), true,
                getResources().getColor(R.color.color_F7F7F7), false, true, false);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(legalAdviceAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, so the list is reloaded only when the
        // consult screen reports result code 2.
        if (requestCode == 1 && resultCode == 2) {
            page = 1;
            getPresenter().getConsultSearch(caseTypeId, mEtSearch.getText().toString(), page);
        }
    }

    /**
     * Number of the last requested page. It starts at 1, load-more raises it, and onError lowers
     * it again when that load fails.
     */
    private int page = 1;
    /**
     * Starts empty until a type is picked in the popup, and is sent with every search.
     */
    private String caseTypeId = "";

    /**
     * caseTypeListSuccess fills this list in place, and the same instance is given to each popup,
     * so it is cleared and refilled rather than reassigned.
     */
    private List<CaseTypeBean> caseTypeBeanList = new ArrayList<>();

    private void showTypePop() {
        // If the fetch from initData left the list empty, the list is requested again. The popup
        // is still shown right away with whatever the list holds at that moment.
        if (caseTypeBeanList.size() == 0) {
            getPresenter().getCaseTypeList();
        }
        LegalAdvicePopupWindow popupWindow = new LegalAdvicePopupWindow(context);
        popupWindow.setNeedPopupFade(true);
        // 显示PopupWindow
        popupWindow.showPopupWindow(mTvSelectType);
        popupWindow.setCaseTypeBeanList(caseTypeBeanList);
        // 弹框的点击事件 如果需要
        popupWindow.setOnClickItemListener(new LegalAdvicePopupWindow.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                ToastMaster.toast(caseTypeBeanList.get(position).getName());
                // The chosen id is kept so that later refresh, load-more and search calls stay
                // filtered by this type.
                caseTypeId = caseTypeBeanList.get(position).getId();
                page = 1;
                getPresenter().getConsultSearch(caseTypeId, mEtSearch.getText().toString(), page);
            }

            @Override
            public void onDismissClick() {
            }
        });
    }

    @Override
    public void initData() {
        //获取法律咨询列表数据
        getPresenter().getConsultSearch(caseTypeId, mEtSearch.getText().toString(), 1);
        getPresenter().getCaseTypeList();
        datas = new ArrayList<>();
        //条目点击事件
        legalAdviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = getFragmentIntent(290);
            intent.putExtra("data", datas.get(position).getConsultId());
            startActivity(intent);
        });
        //条目按钮点击事件
        legalAdviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reply button is handled here; clicks on any other child view are
                // ignored.
                switch (view.getId()) {
                    case R.id.tvReply://回复
                        showDialog(position);
                        break;
                }
            }
        });

        //刷新
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, onError steps it
                // back so the next pull retries the same page.
                page++;
                getPresenter().getConsultSearch(caseTypeId, mEtSearch.getText().toString(), page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().getConsultSearch(caseTypeId, mEtSearch.getText().toString(), page);
            }
        });
    }


    /**
     * position is captured when the dialog opens and is used to read the consult id when the text
     * is sent.
     */
    private void showDialog(final int position) {
        ReplyDialog dialog = new ReplyDialog("请输入回贴内容", new ReplyDialog.SendListener() {
            @Override
            public void sendComment(String content) {
                // Login is checked on send rather than on open, so the user can type first and is
                // then told to log in.
                if (App.getLoginBean() == null) {
                    ToastMaster.toast("请先登录");
                    return;
                }
                getPresenter().getConsultReply(datas.get(position).getConsultId(), App.getLoginBean().getUserId(), content);
            }

            @Override
            public void onDismiss() {
                // Closes the soft keyboard that the reply box opened once the dialog goes away.
                SoftInputKeyboardUtils.closeKeyboard(getActivity());
            }
        });
        dialog.show(getChildFragmentManager(), "ReplyDialog");
    }

    public static LegalAdviceFragment newInstance() {
        // No arguments are needed; the empty Bundle only gives the fragment non-null arguments.
        Bundle args = new Bundle();
        LegalAdviceFragment fragment = new LegalAdviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgress() {
        showDelayLoading("loading...", true);
    }

    @Override
    public void onError(Throwable e) {
        // Only a failed load-more undoes the page increment. For example, page 3 failing while the
        // layout is Loading goes back to 2, while a failed refresh keeps page at 1.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        closeDelayLoading();
        // Both indicators are stopped because the failed request may have come from either a
        // pull-to-refresh or a load-more.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void consultSearchSuccess(ResponseData<MyConsultBean> listBeanResponseData) {
        // The indicators are stopped first so they stop spinning even when the response is null.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        if (listBeanResponseData != null) {
            if (page == 1) {
                datas.clear();
                datas.addAll(listBeanResponseData.getData().getRows());
                legalAdviceAdapter.setNewData(datas);
            } else {
                // datas is the adapter's own list, so the new rows are already in it
                datas.addAll(listBeanResponseData.getData().getRows());
                legalAdviceAdapter.notifyDataSetChanged();
            }
            // Pages are taken to hold 20 rows. A short page such as 13 rows turns off further
            // load-more, while a full page of 20 keeps it on even if the next page turns out to be
            // empty.
            if (listBeanResponseData.getData().getRows().size() < 20) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void consultReplySuccess(ResponseData<String> stringResponseData) {
        if (stringResponseData != null) {
            // Status "0" counts as success and reloads from page 1 so the new reply appears. The
            // server message is shown either way.
            if (stringResponseData.getStatus().equals("0")) {
                page = 1;
                getPresenter().getConsultSearch(caseTypeId, mEtSearch.getText().toString(), page);
            }
            ToastMaster.toast(stringResponseData.getMsg());
        }
    }

    @Override
    public void caseTypeListSuccess(ResponseData<List<CaseTypeBean>> listResponseData) {
        if (listResponseData != null) {
            // The list is replaced in place so that popups holding this same list see the new
            // types.
            caseTypeBeanList.clear();
            caseTypeBeanList.addAll(listResponseData.getData());
        }
    }
}
