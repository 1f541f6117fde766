/*
 * Community home screen with a banner carousel, a horizontal and a vertical task list, a
 * recommended-family list, a horizontal events list, a hot-post list and zone labels that open
 * other pages. initUI sets up layout managers, adapters and click handlers. The task, family and
 * event lists are filled locally from ListUtils or a single empty bean, not from the presenter.
 * initData sets the banner pages and the title, then builds a signed parameter map and asks
 * CommunityHomePresenter for posts. The presenter answers through the ICommunityHomeView
 * callbacks: hotPostData swaps rows into the hot-post adapter created in initUI.
 */
package com.jalnotro.helpservice.mvp.fragment.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeEventsAdapter;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeHotPostAdapter;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeRecommendFamilyAdapter;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeTaskAdapter;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeTaskHorizontalAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageHolderView;
import com.jalnotro.helpservice.mvp.presenter.CommunityHomePresenter;
import com.jalnotro.helpservice.mvp.view.ICommunityHomeView;
import com.jalnotro.helpservice.util.ListUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.UUIDUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @describe:
 * 社区首页
 */
public class CommunityHomeFragment extends BaseFragment<ICommunityHomeView,CommunityHomePresenter> implements ICommunityHomeView {

    /**
     * Sets an empty Bundle as arguments, so getArguments() returns a non-null bundle that callers
     * can add to.
     */
    public static CommunityHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunityHomeFragment fragment = new CommunityHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The views below are assigned by CommunityHomeFragment_ViewBinding from the layout named in
     * getRootViewId and set back to null on unbind, so they are usable only between binding and
     * unbind.
     */
    @BindView(R.id.rvTaskHorizontal)
    RecyclerView mRvTaskHorizontal;//任务列表
    @BindView(R.id.rvTask)
    RecyclerView mRvTask;//任务列表
    @BindView(R.id.rvRecommendFamily)
    RecyclerView mRvRecommendFamily;//推荐家族列表
    @BindView(R.id.rvEvents)
    RecyclerView mRvEvents;//最新活动
    @BindView(R.id.rvHotPost)
    RecyclerView mRvHotPost;//热门帖子
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.tvTaskZone)
    TextView mTvTaskZone;
    @BindView(R.id.tvFamilyZone)
    TextView mTvFamilyZone;
    @BindView(R.id.tvActivityZone)
    TextView mTvActivityZone;
    @BindView(R.id.tvForumZone)
    TextView mTvForumZone;
    @BindView(R.id.llyPrefecture)
    LinearLayout mLlyPrefecture;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;//顶部的广告轮播图

    /**
     * Created in initUI with no data and refilled by hotPostData, so hotPostData must not run
     * before initUI or this is still null.
     */
    private CommunityHomeHotPostAdapter mCommunityHomeHotPostAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_home;
    }

    @Override
    public void initUI() {
        mConvenientBanner.isTurning();
        // Starts automatic paging of the banner, one page every 3000 ms.
        mConvenientBanner.startTurning(3000);
        //任务水平列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation makes the task cards scroll sideways; the adapter gets a list of
        // 4 items from ListUtils.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTaskHorizontal.setLayoutManager(linearLayoutManager);
        CommunityHomeTaskHorizontalAdapter communityHomeTaskHorizontalAdapter = new CommunityHomeTaskHorizontalAdapter(ListUtils.getListStringData(4));
        mRvTaskHorizontal.setAdapter(communityHomeTaskHorizontalAdapter);
        //任务列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        mRvTask.setLayoutManager(linearLayoutManager2);
        CommunityHomeTaskAdapter communityHomeTaskAdapter = new CommunityHomeTaskAdapter(ListUtils.getListStringData(4));
        mRvTask.setAdapter(communityHomeTaskAdapter);
        // Inflated with mRvTask as parent so it takes RecyclerView layout params, but attachToRoot
        // is false because the adapter places the header above the 4 task rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.head_task, mRvTask, false);
        communityHomeTaskAdapter.addHeaderView(view);
        //推荐家族列表
        List<MyGroupBean.RowsBean> listdata=new ArrayList<>();
        // A single empty RowsBean, so the recommended-family list shows exactly one row.
        listdata.add(new MyGroupBean.RowsBean());
        mRvRecommendFamily.setLayoutManager(new LinearLayoutManager(context));
        CommunityHomeRecommendFamilyAdapter communityHomeRecommendFamilyAdapter = new CommunityHomeRecommendFamilyAdapter(listdata);
        mRvRecommendFamily.setAdapter(communityHomeRecommendFamilyAdapter);
        //最新活动horizontal
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvEvents.setLayoutManager(linearLayoutManager3);
        CommunityHomeEventsAdapter communityHomeEventsAdapter = new CommunityHomeEventsAdapter(ListUtils.getListStringData(5));
        mRvEvents.setAdapter(communityHomeEventsAdapter);
        //热门帖子
        mRvHotPost.setLayoutManager(new LinearLayoutManager(context));
        mCommunityHomeHotPostAdapter = new CommunityHomeHotPostAdapter(null);
        mRvHotPost.setAdapter(mCommunityHomeHotPostAdapter);
        //处理点击事件
        RxView.clicks(mTvFamilyZone).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
                    startActivity(getFragmentIntent(65));
                });
        RxView.clicks(mTvForumZone).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
                    startActivity(getFragmentIntent(67));
                });
        RxView.clicks(mTvActivityZone).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
                    startActivity(getFragmentIntent(66));
                });
        //关闭当前Fragment
        RxView.clicks(mIvClose).subscribe(a->{
            finish();
        });
        //跳转到任务页面
        RxView.clicks(mTvTaskZone).throttleFirst(1, TimeUnit.SECONDS).subscribe(a->{
            startActivity(getFragmentIntent(64));
        });
    }

    /**
     * Banner pages come from ListUtils images, each drawn by a new LocalImageHolderView, with a
     * two-state dot indicator centered horizontally; after that the post request is sent.
     */
    @Override
    public void initData() {
        //设置轮播图片
        mConvenientBanner.setPages(
                () -> new LocalImageHolderView()
        , ListUtils.getListIntegerData(context,1))
                .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mTvTitle.setText("社区");
        //获取帖子数据
        String timestamp =  TimeUtils.getMillisecondTime()+ "";
        String nonce = UUIDUitl.getUUid();
        Map<String, String> param = new HashMap<>();
        param.put("appid", "YOUR_APP_ID");
        param.put("timestamp", timestamp);
        param.put("nonce", nonce);
        // The signature is computed over appid, timestamp and nonce before "sign" is put into the
        // map, so sign is not part of its own input; a parameter added after this line would be
        // left unsigned.
        String signature = SignUtil.generateSignature(param);
        param.put("sign", signature);
        Log.e("TAG","打印的参数="+param.toString());
        // The result returns through hotPostData or onError.
        getPresenter().getTieZi(param);
    }

    @Override
    public CommunityHomePresenter createPresenter() {
        return new CommunityHomePresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are logged and shown to the user; the hot-post list keeps whatever it showed before.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("TAG", "获取帖子失败", e);
        Toast.makeText(context, "获取帖子失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hotPostData(EliteListPageResult data) {
        // setNewData replaces rather than appends, so each response shows only its own page of
        // rows.
        List<EliteListPageResult.RowsBean> rows = data.getRows();
        mCommunityHomeHotPostAdapter.setNewData(rows);
    }
}
