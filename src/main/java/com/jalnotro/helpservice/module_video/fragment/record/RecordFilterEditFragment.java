/*
 * Shows the built-in video filters as a horizontal strip for the editing screen and reports the
 * user's pick through the shared record status. initViewData subscribes to the editor channel,
 * sets up the list, fills it after a short timer from the shared filter data, and installs a click
 * handler. A click writes the chosen index and name into the status held by RecordConfigUtils and
 * publishes it on "RECORD_STATUS_EDIT". initViewData relies on initView having already looked up
 * the list view.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.RecordFilterAdapter;
import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;
import com.jalnotro.helpservice.module_video.utils.RecordConfigUtils;
import com.jalnotro.helpservice.module_video.viewmodel.FilterLiveData;
import com.teltarel.yyxarch.base.BaseFragment;
import com.teltarel.yyxarch.utils.RxTimerUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordFilterEditFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private RecordFilterAdapter adapter;
    private List<PLBuiltinFilter> list;
    private PLShortVideoEditor mShortVideoEditor;

    private Observer<PLShortVideoEditor> observer;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        mRecyclerView = fv(R.id.mRecyclerView);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        observer = plShortVideoEditor -> mShortVideoEditor = plShortVideoEditor;
        // Sticky observation delivers the last editor posted on "FILTER_EDIT" even if it was sent
        // before this fragment subscribed, and the lifecycle owner detaches the observer when the
        // fragment is destroyed.
        LiveEventBus.get().with("FILTER_EDIT", PLShortVideoEditor.class).observeSticky(this, observer);
        adapter = new RecordFilterAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // The same list instance is handed to the adapter, so adapter positions index straight
        // into it in the click handler.
        list = new ArrayList<>();

        // Reading the shared filter data is deferred by the timer rather than done at once.
        RxTimerUtils.timer(1, aLong -> {
            list.addAll(FilterLiveData.getInstance().getValue());
            adapter.setNewData(list);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the edit-side filter fields are changed, so the recording-side filter choice in
            // the same status object is left untouched.
            RecordStatusBean statusBean = RecordConfigUtils.getInstance().getStatusBean();
            statusBean.setFilterIndexEdit(position);
            statusBean.setFilterNameEdit(list.get(position).getName());
            // Saved back before publishing, so anyone reading RecordConfigUtils after the event
            // sees the same values.
            RecordConfigUtils.getInstance().setStatusBean(statusBean);
            LiveEventBus.get().with("RECORD_STATUS_EDIT").setValue(statusBean);
        });
    }

    public static RecordFilterEditFragment newInstance() {
        Bundle args = new Bundle();

        RecordFilterEditFragment fragment = new RecordFilterEditFragment();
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
    }
}
