/*
 * Shows one forum category list, chosen by an integer industryType from 0 to 4 that newInstance
 * stores. initData turns that value into one of five presenter requests. The presenter answers
 * through industClassifyCount or distClassifyCountSuccess. Each of these attaches its own adapter
 * to the single RecyclerView and fills it with the returned rows. Tapping a row of the industry
 * list opens another screen that carries the row's type, its position and industryType.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DistClassfyContBean;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityForumZoneBusinessAdapter;
import com.jalnotro.helpservice.mvp.adapter.DistClassifyCountAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ForumZoneBusinessPresenter;
import com.jalnotro.helpservice.mvp.view.IForumZoneBusinessView;

import java.util.List;

public class ForumZoneBusinessFragment extends BaseFragment<IForumZoneBusinessView, ForumZoneBusinessPresenter> implements IForumZoneBusinessView {

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    private CommunityForumZoneBusinessAdapter communityForumZoneBusinessAdapter;
    private DistClassifyCountAdapter mDistClassifyCountAdapter;
    /**
     * Picks the request in initData; a value outside 0 to 4 matches no case, so nothing is
     * requested and the list stays empty.
     */
    private int industryType;

    public static ForumZoneBusinessFragment newInstance(int num) {
        Bundle bundle = new Bundle();
        ForumZoneBusinessFragment fragment = new ForumZoneBusinessFragment();
        bundle.putInt("industryType", num);
        fragment.setArguments(bundle);
        // industryType is kept in this field and in the bundle, so a recreated instance reads it
        // back in initData.
        fragment.industryType = num;
        return fragment;
    }

    @Override
    public void initUI() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data; it is attached to the RecyclerView only when industClassifyCount
        // delivers rows, not here.
        communityForumZoneBusinessAdapter = new CommunityForumZoneBusinessAdapter(null);

        communityForumZoneBusinessAdapter.setOnItemClickListener((adapter, view, position) -> {


            // The cast to IndustClassifyCountBean.RowsBean holds because this listener is
            // registered only on communityForumZoneBusinessAdapter.
            String type1 = ((IndustClassifyCountBean.RowsBean) adapter.getItem(position)).getType();
            // The target comes from getFragmentIntent with code 132. The extras carry the clicked
            // position under the key "posion", the row's type and the current industryType.
            Intent fragmentIntent = getFragmentIntent(132);
            fragmentIntent.putExtra("posion", position);
            fragmentIntent.putExtra("type", type1);
            fragmentIntent.putExtra("industryType", industryType);
            Log.e("TAG","type类型="+type1);
            startActivity(fragmentIntent);
        });

        // No click listener is set on this adapter here, so taps on its rows start nothing from
        // this fragment.
        mDistClassifyCountAdapter = new DistClassifyCountAdapter(null);

    }

    @Override
    public void initData() {


        // Reads the bundle value and falls back to the field if the key is absent. For example,
        // newInstance(1) stores 1 in both, so case 1 requests the district counts.
        industryType = getArguments().getInt("industryType", industryType);
        switch (industryType) {
            case 0: //行业论坛
                getPresenter().getIndustClassifyCount();
                break;
            case 1: //地方论坛
                getPresenter().getDistClassifyCount();
                break;
            case 2:  //综合讨论区
                getPresenter().getTopicClassifyCount();
                break;
            case 3:  //图片专区
                getPresenter().getPicClassifyCount();
                break;
            case 4: //站务管理
                getPresenter().getDepotClassifyCount();
                break;
        }
    }

    @Override
    public ForumZoneBusinessPresenter createPresenter() {
        return new ForumZoneBusinessPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_communit_forum_zone_business;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void industClassifyCount(IndustClassifyCountBean industClassifyCountBean) {
        // The adapter is swapped on every response, so the list shows whichever category answered
        // last; setNewData then replaces any earlier rows.
        mRvRecyclerView.setAdapter(communityForumZoneBusinessAdapter);
        List<IndustClassifyCountBean.RowsBean> rows = industClassifyCountBean.getRows();

        communityForumZoneBusinessAdapter.setNewData(rows);

    }

    @Override
    public void distClassifyCountSuccess(DistClassfyContBean distClassfyContBean) {
        // Same swap as industClassifyCount, but with the district adapter and its row type.
        mRvRecyclerView.setAdapter(mDistClassifyCountAdapter);
        List<DistClassfyContBean.RowsBean> rows = distClassfyContBean.getRows();

        mDistClassifyCountAdapter.setNewData(rows);
    }
}
