/*
 * Shows one tab of a forum list: up to three pinned titles above a list of posts. newInstance
 * stores the tab index, a data-source selector and a topic type. initData reads them back and asks
 * the presenter for the pinned rows and, for every source except 1, a page of posts. The presenter
 * answers through topBody, which reveals one pinned slot per row, and through listBody, which
 * replaces the adapter's rows. Tapping a post starts another screen, passing the post's bbsId and
 * type as extras.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeHotPostAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ForumListPagePresenter;
import com.jalnotro.helpservice.mvp.view.IForumListPageView;

import java.util.List;

public class ForumListPageFragment extends BaseFragment<IForumListPageView, ForumListPagePresenter> implements IForumListPageView {
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.tvBody)
    TextView mTvBody;
    @BindView(R.id.tvBody2)
    TextView mTvBody2;
    @BindView(R.id.tvBody3)
    TextView mTvBody3;
    @BindView(R.id.llyTop1)
    LinearLayout mLlyTop1;
    @BindView(R.id.llyTop2)
    LinearLayout mLlyTop2;
    @BindView(R.id.llyTop3)
    LinearLayout mLlyTop3;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.view3)
    View mView3;
    private String topicType;
    private int sortType;
    private int hangye;
    /**
     * Created in initUI with no rows. Its contents change only through listBody.
     */
    private CommunityHomeHotPostAdapter communityHomeHotPostAdapter;

    /**
     * sortType is the tab index given by ForumListFragment, and hangye selects the data source in
     * initData. Both are kept in the arguments bundle and read back into fields in initData.
     */
    public static ForumListPageFragment newInstance(int sortType,int hangye, String topicType) {
        Bundle args = new Bundle();
        args.putInt("sortType", sortType);
        args.putInt("hangye", hangye);
        args.putString("topicType", topicType);
        ForumListPageFragment fragment = new ForumListPageFragment();
        fragment.setArguments(args);
        fragment.sortType = sortType;
        fragment.topicType = topicType;
        fragment.hangye = hangye;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_forum_list_item;
    }

    @Override
    public void initUI() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        communityHomeHotPostAdapter = new CommunityHomeHotPostAdapter(null);
        mRvRecyclerView.setAdapter(communityHomeHotPostAdapter);

        communityHomeHotPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because listBody is the only place rows are put into this adapter,
            // and it supplies EliteListPageResult.RowsBean items.
            EliteListPageResult.RowsBean eliteListPageResult = (EliteListPageResult.RowsBean) adapter.getItem(position);
            // The intent is built by the base class from this value. The two extras below are all
            // this fragment adds.
            Intent intent = getFragmentIntent(262);
            intent.putExtra("bbsId", eliteListPageResult.getBbsId());
            intent.putExtra("type", eliteListPageResult.getType());
            startActivity(intent);
        });

    }
    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Each field's current value is the fallback when the bundle has no value under the
            // key.
            sortType = args.getInt("sortType", sortType);
            hangye = args.getInt("hangye", hangye);
            topicType = args.getString("topicType", topicType);
        }
        // Source 1 fetches only pinned rows, so its post list stays empty. Any value outside 0 to
        // 4 fetches nothing.
        switch (hangye) {
            case 0:
                getPresenter().getIndustTopListData();
                getPresenter().getIndustListDataPage(sortType,topicType);
                break;
            case 1:
                getPresenter().getDistTopListData();
                break;
            case 2:
                getPresenter().getTopicTopListData();
                getPresenter().getTopicListDataPage(sortType,topicType);
                break;
            case 3:
                getPresenter().getPicTopListData();
                getPresenter().getPicListDataPage(sortType,topicType);
                break;
            case 4:
                getPresenter().getDepotTopListData();
                getPresenter().getDepotListDataPage(sortType,topicType);
                break;
        }
    }

    @Override
    public ForumListPagePresenter createPresenter() {
        return new ForumListPagePresenter(getApp());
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
    public void topBody(List<TopListDataBean.RowsBean> rowslist) {
        // Only indices 0, 1 and 2 match a case, so at most three rows are shown and extra rows are
        // ignored. Slots without a row keep the visibility the layout gives them. For example, two
        // rows fill slots 1 and 2 and leave slot 3 untouched.
        for (int i = 0; i < rowslist.size(); i++) {
            switch (i) {
                case 0:
                    mLlyTop1.setVisibility(View.VISIBLE);
                    mView1.setVisibility(View.VISIBLE);
                    mTvBody.setText(rowslist.get(i).getTitle());
                    break;
                case 1:
                    mLlyTop2.setVisibility(View.VISIBLE);
                    mView2.setVisibility(View.VISIBLE);
                    mTvBody2.setText(rowslist.get(i).getTitle());
                    break;
                case 2:
                    mLlyTop3.setVisibility(View.VISIBLE);
                    mView3.setVisibility(View.VISIBLE);
                    mTvBody3.setText(rowslist.get(i).getTitle());
                    break;
            }
        }

    }

    @Override
    public void listBody(List<EliteListPageResult.RowsBean> rows) {
        // The new rows replace the current ones, so each response shows one page rather than
        // adding to the list.
        communityHomeHotPostAdapter.setNewData(rows);
    }
}
