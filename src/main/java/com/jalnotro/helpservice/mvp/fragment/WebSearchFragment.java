/*
 * Lists the websites of one category in a screen built entirely in code, with data fetched through
 * the presenter. onCreateView creates a back arrow, a title and a RecyclerView, marking the title
 * and list with string tags; initUI reads typeId, title and areaId from the arguments, finds those
 * views by tag and attaches the inner adapter. initData starts the loading indicator and requests
 * the data; moreDataSuccess refills the shared sites list and refreshes the adapter, while onError
 * closes the indicator and toasts. Tapping a row starts a new screen with that site's title as
 * name and its url.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.RowsBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.WebSearchPresenter;
import com.jalnotro.helpservice.mvp.view.IWebSearchView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * "More" list of one website category (ContentActivity 55, opened from the web navigation): the
 * sites of category typeId in area areaId (empty for all areas) under the title bar "title". A
 * site opens as an in-app web page (ContentActivity 272).
 */
public class WebSearchFragment extends BaseFragment<IWebSearchView, WebSearchPresenter> implements IWebSearchView {
    /**
     * Stays -1 when the arguments lack it.
     */
    private int typeId;
    private String title;
    /**
     * Sent to the server as an empty string when null.
     */
    private String areaId;
    /**
     * Shared with SiteAdapter, which reads it directly; the list is cleared and refilled in place,
     * never replaced, so the adapter sees each new result once notified.
     */
    private final List<RowsBean> sites = new ArrayList<>();
    private SiteAdapter adapter;

    public static WebSearchFragment newInstance(int typeId, String title, String areaId) {
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        args.putString("title", title);
        args.putString("areaId", areaId);
        WebSearchFragment fragment = new WebSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WebSearchPresenter createPresenter() {
        return new WebSearchPresenter(getApp());
    }

    /** The screen is built in code, not from a layout. */
    @Override
    public int getRootViewId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 15 dp in pixels: on a screen of density 3.0, 15 * 3.0 gives 45 px; the int cast
        // truncates any fraction.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvBack = new TextView(getContext());
        tvBack.setText("〈");
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvBack.setPadding(padding, padding, padding, padding);
        tvBack.setOnClickListener(v -> finish());
        TextView tvTitle = new TextView(getContext());
        // The tags stand in for resource ids; initUI finds these views again by the same strings.
        tvTitle.setTag("title");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        bar.addView(tvBack);
        bar.addView(tvTitle);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setTag("list");
        // Height 0 with weight 1 lets the list take all height left below the bar.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void initUI() {
        Bundle args = getArguments();
        if (args != null) {
            typeId = args.getInt("typeId", -1);
            title = args.getString("title");
            areaId = args.getString("areaId");
        }
        ((TextView) getView().findViewWithTag("title")).setText(title);
        // The adapter is created here, so a result reaching moreDataSuccess needs initUI to have
        // run.
        RecyclerView recyclerView = getView().findViewWithTag("list");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SiteAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showDelayLoading("正在加载...", true);
        // The presenter's arguments reach the server as areaId, typeId and labelType, in order.
        getPresenter().getMoreData(areaId == null ? "" : areaId, typeId, "");
    }

    @Override
    public void moreDataSuccess(ResponseListData<RowsBean> bean) {
        // Success closes the indicator and replaces the rows; failure passes the server message
        // and 1000L to closeDelayLoading and leaves the old rows in place.
        if (bean.isSuccess()) {
            closeDelayLoading();
            sites.clear();
            // Null data gives an empty list rather than an exception.
            if (bean.getData() != null) {
                sites.addAll(bean.getData());
            }
            adapter.notifyDataSetChanged();
        } else {
            closeDelayLoading(bean.getMsg(), 1000L);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Any error from the request still closes the indicator before the toast, so it does not
        // stay on screen.
        closeDelayLoading();
        ToastMaster.toast("加载失败");
    }

    /**
     * Holds no data of its own and reads sites from the fragment, so every change to that list
     * must be followed by a notify call.
     */
    private class SiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The same 15 dp padding as the title bar, computed from the parent's display density.
            int padding = (int) (15 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.DKGRAY);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row
            // view.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The lambda below captures this site, and rebinding a recycled row replaces the
            // listener, so a tap always opens the site now shown in that row.
            RowsBean site = sites.get(position);
            ((TextView) holder.itemView).setText(site.getTitle());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", site.getTitle());
                intent.putExtra("url", site.getUrl());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return sites.size();
        }
    }
}
