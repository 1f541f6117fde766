/*
 * Shows the built-in video filters as a horizontal strip for the recording screen and reports the
 * user's pick through the shared record status. initViewData subscribes to the recorder channel,
 * sets up the list with a black status layout, fills it after a short timer from the shared filter
 * data, and installs a click handler. A click writes the chosen index and name into the status
 * held by RecordConfigUtils and publishes it on "RECORD_STATUS". The forever subscription made in
 * initViewData is detached again in onDestroy, so both methods must stay paired.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.RecordFilterAdapter;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.jalnotro.helpservice.module_video.viewmodel.FilterLiveData;
import com.teltarel.yyxarch.base.BaseFragment;
import com.teltarel.yyxarch.utils.RxTimerUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class RecordFilterFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private RecordFilterAdapter adapter;
    private List<PLBuiltinFilter> list;
    private PLShortVideoRecorder mShortVideoRecorder;

    private Observer<PLShortVideoRecorder> observer;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        mRecyclerView = fv(R.id.mRecyclerView);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        observer = plShortVideoRecorder -> mShortVideoRecorder = plShortVideoRecorder;
        // observeStickyForever is not tied to the fragment lifecycle, so it receives the last
        // recorder posted on "FILTER" but keeps the fragment referenced until onDestroy removes
        // the same observer instance.
        LiveEventBus.get().with("FILTER", PLShortVideoRecorder.class).observeStickyForever( observer);
        adapter = new RecordFilterAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // The same list instance is handed to the adapter, so adapter positions index straight
        // into it in the click handler.
        list = new ArrayList<>();

        // Wraps the list view in a status layout whose default loading, empty and error layouts
        // get a black background to match the recording screen.
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(mRecyclerView);
        builder.setDefaultLayoutsBackgroundColor(Color.BLACK);
        builder.build();

        // Reading the shared filter data is deferred by the timer rather than done at once.
        RxTimerUtils.timer(1, aLong -> {
            list.addAll(FilterLiveData.getInstance().getValue());
            adapter.setNewData(list);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RecordStatusBean statusBean = RecordConfigUtils.getInstance().getStatusBean();
            // Only the recording-side filter fields are changed, so the edit-side choice in the
            // same status object is left untouched.
            statusBean.setFilterIndex(position);
            statusBean.setFilterName(list.get(position).getName());
            // Saved back before publishing, so anyone reading RecordConfigUtils after the event
            // sees the same values.
            RecordConfigUtils.getInstance().setStatusBean(statusBean);
            LiveEventBus.get().with("RECORD_STATUS").setValue(statusBean);
        });
    }

    public static RecordFilterFragment newInstance() {
        Bundle args = new Bundle();

        RecordFilterFragment fragment = new RecordFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_record_filter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Must pass the same observer registered in initViewData; a new lambda here would not
        // match and the subscription would stay alive.
        LiveEventBus.get().with("FILTER", PLShortVideoRecorder.class).removeObserver(observer);

    }
}
