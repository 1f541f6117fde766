/*
 * Shows a title bar and a vertical list whose title and row content depend on an intent extra
 * named "type" read from the host activity. initUI wires the back icon to finish() and sets up the
 * list's layout manager and divider. initData fills a fixed list of six identical strings, builds
 * MessageConsultAdapter with the same title and hands it the list. Both methods use the bound
 * views, so they need the layout already inflated and bound.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.message.MessageConsultAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the plain BaseView and BasePresenter types, so this screen has no page-specific presenter
 * or view callbacks.
 */
public class MessageConsultFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    private String title = "";

    /**
     * The arguments Bundle is empty; all input comes later from the host intent.
     */
    public static MessageConsultFragment newInstance() {
        Bundle args = new Bundle();
        MessageConsultFragment fragment = new MessageConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_consult;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider gets a 20 dp value converted by StrUtils.dip2px and the line_bg color.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, StrUtils.dip2px(getContext(), 20.0F), 0, getResources().getColor(R.color.line_bg)));
        // Declares that adapter changes do not change the list's own size, so RecyclerView can
        // skip a full relayout on updates.
        mRecyclerView.setHasFixedSize(true);
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initData() {
        // Six identical fixed strings, so the list always shows six rows whatever the title is.
        stringList.add("sdgasdgadfg");
        stringList.add("sdgasdgadfg");
        stringList.add("sdgasdgadfg");
        stringList.add("sdgasdgadfg");
        stringList.add("sdgasdgadfg");
        stringList.add("sdgasdgadfg");
        // getStringExtra returns null when the extra is absent, and that null then goes to both
        // the title view and the adapter.
        title = getIntent().getStringExtra("type");
        tvTitle.setText(title);
        messageConsultAdapter = new MessageConsultAdapter(title);
        mRecyclerView.setAdapter(messageConsultAdapter);
        // setNewData makes stringList the adapter's backing list.
        messageConsultAdapter.setNewData(stringList);
    }

    MessageConsultAdapter messageConsultAdapter;

    /**
     * Created with the fragment and only appended to, so each extra call to initData adds six more
     * rows.
     */
    List<String> stringList = new ArrayList<>();

}
