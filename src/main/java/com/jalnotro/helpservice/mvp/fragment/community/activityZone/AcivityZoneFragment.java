/*
 * Shows the community activity zone: a back arrow, a title bar and a vertical list of
 * ActivityZoneBean items that ActivityZonePresenter fetches. initUI wires the back click and
 * creates the list adapter with no data. initData sets the title, hides the right-hand text, shows
 * a loading indicator and asks the presenter for the list. The reply comes back through
 * getActivitiesListSuccess or onError, and each of those paths closes the loading indicator, so
 * the adapter from initUI must exist before a reply is handled.
 */
package com.jalnotro.helpservice.mvp.fragment.community.activityZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.community.ActivityZoneBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityAcivityZoneAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.community.activityZone.ActivityZonePresenter;
import com.jalnotro.helpservice.mvp.view.community.activityZone.IActivityZoneView;

import java.util.List;

/**
 * 描述：社区活动专区
 */
public class AcivityZoneFragment extends BaseFragment<IActivityZoneView, ActivityZonePresenter> implements IActivityZoneView{

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;

    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;
    /**
     * Created empty in initUI and replaced wholesale on each successful reply;
     * getActivitiesListSuccess calls it directly, so it must not be null by then.
     */
    private CommunityAcivityZoneAdapter communityAcivityZoneAdapter;
    public static AcivityZoneFragment newInstance() {
        Bundle bundle = new Bundle();
        AcivityZoneFragment fragment = new AcivityZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Null data leaves the list blank until the first successful reply hands a list to
        // setNewData.
        communityAcivityZoneAdapter = new CommunityAcivityZoneAdapter(null);
        mRvRecyclerView.setAdapter(communityAcivityZoneAdapter);
    }

    @Override
    public void initData() {
        mTvTitle.setText("活动专区");
        mTvRight.setVisibility(View.GONE);
        showDelayLoading("加载中...",true);
        startReFresh();
    }

    private void startReFresh() {
        // The outcome arrives through the IActivityZoneView callbacks below, not as a return
        // value.
        getPresenter().getActivitiesList();
    }
    @Override
    public void showProgress() {

    }

    @Override
    public ActivityZonePresenter createPresenter() {
        return new ActivityZonePresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A thrown error ends here, and the loader closes with the fixed text "加载失败" (load failed)
        // rather than a server message, passing the same 200L as the failed-reply path.
        closeDelayLoading("加载失败", 200L);
    }

    @Override
    public void getActivitiesListSuccess(ResponseListData<ActivityZoneBean> t) {
        // A reply can arrive and still report failure: the list is then left as it was, and the
        // server's own text from getMsg() is shown as the loader closes.
        if (t.isSuccess()){
            List<ActivityZoneBean> list = t.getData();
            communityAcivityZoneAdapter.setNewData(list);
            closeDelayLoading();
        }else {
            closeDelayLoading(t.getMsg(),200L);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_my_enshrine;
    }
}
