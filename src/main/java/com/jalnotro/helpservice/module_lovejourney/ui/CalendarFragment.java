/*
 * Shows one month of the challenge sign-in calendar in a seven-column grid. newInstance stores the
 * year and month strings as arguments, and onCreate turns them into a padded year-month key.
 * initData then creates the CalendarAdapter for that month and asks ChallengeViewModel for the
 * signed and missed days under that key. When the reply arrives, the adapter is refreshed with
 * both lists; a failed reply shows a toast instead.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridView;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.adapter.CalendarAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseFragment;
import com.jalnotro.helpservice.module_lovejourney.bean.SignCalendarBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.ChallengeFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.ChallengeViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class CalendarFragment extends LJBaseFragment {
    private final String TAG = CalendarFragment.class.getSimpleName();
    @BindView(R.id.gv_challenge_calendar) GridView gridView;
    private ChallengeViewModel viewModel;
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "year";
    private static final String ARG_PARAM2 = "month";
    private CalendarAdapter adapter;
    private String yearStr, monthStr;
    /**
     * The year followed by a two-digit month; this is the key sent to querySignCalendar.
     */
    private String yearMonth;

    /**
     * Use this rather than the empty constructor, since onCreate reads the year and month only
     * from the arguments.
     */
    public static CalendarFragment newInstance(String param1, String param2) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor so the framework can recreate the fragment; its state comes back
     * through the arguments.
     */
    public CalendarFragment() {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            yearStr = getArguments().getString(ARG_PARAM1);
            monthStr = getArguments().getString(ARG_PARAM2);
            // Months below 10 get a leading zero: month "3" adds "03" after the year, and month
            // "11" adds "11". monthStr must be a number string here.
            if (Integer.parseInt(monthStr) < 10) {
                yearMonth = yearStr + "0" + monthStr;
            } else {
                yearMonth = yearStr + monthStr;
            }
        }
    }

    @Override
    public void initData() {
        viewModel = ViewModelProviders.of(this, new ChallengeFactory())
                .get(ChallengeViewModel.class);
        // The observer is registered before the query below is started.
        doObserve();
        // Seven columns, one for each day of the week, and a transparent selector so tapped cells
        // show no highlight.
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new CalendarAdapter(getContext(), yearStr, monthStr);
        gridView.setAdapter(adapter);
        // Uses the padded key built in onCreate together with the logged-in user's id.
        viewModel.querySignCalendar(getActivity(), App.getLoginBean().getUserId(), yearMonth);
    }

    private void doObserve() {
        viewModel.getSignCalendarLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    SignCalendarBean data = status.getData().getData();
                    // Both day lists come from the same response and are handed to the adapter
                    // together.
                    List<Integer> signDays = data.getSignDays();
                    List<Integer> vacantSignDays = data.getVacantSignDays();
                    //刷新数据
                    adapter.refreshData(signDays, vacantSignDays);
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

    }

}
