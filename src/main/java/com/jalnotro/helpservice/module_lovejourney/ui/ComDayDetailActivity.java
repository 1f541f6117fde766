/*
 * Shows the detail of one commemoration day. initData() reads the day's id from the launching
 * intent and obtains a LoveJourneyViewModel. It registers an observer on the detail LiveData and
 * then asks the view model to query that id. When a COMPLETE status arrives with a successful
 * response, the title, day count, date and weekday are written into the bound TextViews and the
 * background image is loaded with Glide. Otherwise the status message is shown as a toast.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.ComDayDetailBean;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 纪念日详情
 */
public class ComDayDetailActivity extends LJBaseActivity {


    /**
     * These fields are filled by ComDayDetailActivity_ViewBinding from the ids given here.
     */
    @BindView(R.id.rlayout_common_top)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_lj_com_day_detail_bg)
    ImageView ivBackground;
    @BindView(R.id.tv_lj_comday_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_lj_comday_detail_days)
    TextView tvDays;
    @BindView(R.id.tv_lj_comday_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_lj_comday_detail_week)
    TextView tvWeek;

    private LoveJourneyViewModel ljViewModel;
    /**
     * Taken from the "coupleCommemorationDayId" intent extra. It is null when the extra is absent
     * and is passed to the query unchanged.
     */
    private String coupleCommemorationDayId;

    @Override
    public int layoutId() {
        return R.layout.activity_com_day_detail;
    }

    @Override
    public void initView() {
        // The header gets no title text and a transparent background.
        setTitleText("");
        setStatusBar();
        layoutTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void initData() {
        coupleCommemorationDayId = getIntent().getStringExtra("coupleCommemorationDayId");

        ljViewModel = ViewModelProviders.of(this, new LoveJourneyFactory()).get(LoveJourneyViewModel.class);

        // Glide is tied to this activity's lifecycle through owner.
        ComDayDetailActivity owner = this;
        ljViewModel.getComdayDetailLiveData().observe(this, status -> {
            // Only COMPLETE is handled. Any other status leaves the views as they are.
            switch (status.getStatus()) {
                case COMPLETE:
                    if (null != status.getData() && status.getData().isSuccess()) {
                        ComDayDetailBean data = status.getData().getData();
                        tvTitle.setText(data.getTitle());
                        // Appending "" turns the number into a String. setText with a bare int
                        // would be treated as a string resource id.
                        tvDays.setText(data.getDistanceDayNum() + "");
                        tvDate.setText(data.getDate());
                        tvWeek.setText(data.getWeek());
                        Glide.with(owner).load(data.getBgImg()).into(ivBackground);

                    } else {
                        ToastMaster.toast(status.getMsg());
                    }
                    break;
            }
        });

        // The query is issued after the observer is registered, and its result arrives through
        // getComdayDetailLiveData().
        ljViewModel.queryComdayDetail(this, coupleCommemorationDayId);
    }
}
