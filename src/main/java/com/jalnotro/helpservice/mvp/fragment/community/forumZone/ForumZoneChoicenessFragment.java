/*
 * Shows the featured post list. initUI sets up an empty list with a click handler. initData builds
 * a signed parameter map and asks the presenter for posts. choicenessDatas then puts the returned
 * rows into the adapter. Any tap on a post opens the same screen, code 262, and passes nothing
 * about which post was tapped.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeHotPostAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ForumZoneChoicenessPresenter;
import com.jalnotro.helpservice.mvp.view.IForumZoneChoicenessView;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.UUIDUitl;

import java.util.HashMap;
import java.util.List;

public class ForumZoneChoicenessFragment extends BaseFragment<IForumZoneChoicenessView, ForumZoneChoicenessPresenter> implements IForumZoneChoicenessView {

    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    private CommunityHomeHotPostAdapter communityHomeHotPostAdapter;

    public static ForumZoneChoicenessFragment newInstance() {
        Bundle bundle = new Bundle();
        ForumZoneChoicenessFragment fragment = new ForumZoneChoicenessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
//精选
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty and is attached at once; rows arrive only later through choicenessDatas.
        communityHomeHotPostAdapter = new CommunityHomeHotPostAdapter(null);
        mRvRecyclerView.setAdapter(communityHomeHotPostAdapter);
        communityHomeHotPostAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(getFragmentIntent(262));
        });


    }

    @Override
    public void initData() {


        // The map holds appid, a millisecond timestamp and a fresh UUID nonce. Timestamp and nonce
        // differ on each call, so each request gets a new signature.
        HashMap<String, String> SignInKeyMap = new HashMap<>();
        SignInKeyMap.put("appid", "YOUR_APP_ID");
        SignInKeyMap.put("timestamp", TimeUtils.getMillisecondTime() + "");//时间戳
        SignInKeyMap.put("nonce", UUIDUitl.getUUid());

        // The signature is computed over the three entries before "sign" is put in, so it never
        // covers itself; putting "sign" first would change the signed input.
        String sign = SignUtil.generateSignature(SignInKeyMap);
        SignInKeyMap.put("sign", sign);


        Log.e("TAG", "打印的参数=" + SignInKeyMap.toString());

        // The presenter's reply reaches this fragment through choicenessDatas.
        getPresenter().getTieZi(SignInKeyMap);


    }

    @Override
    public ForumZoneChoicenessPresenter createPresenter() {
        return new ForumZoneChoicenessPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.community_forum_zone_choiceness;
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
    public void choicenessDatas(EliteListPageResult eliteListPageResult) {
// 获取帖子
        List<EliteListPageResult.RowsBean> rows = eliteListPageResult.getRows();

        // setNewData replaces the contents, so loading again does not append to the old rows.
        communityHomeHotPostAdapter.setNewData(rows);
    }
}
