/*
 * Shows a member activity feed: a back button, a title header and a vertical list filled from
 * placeholder data. initUI wires the back click and the list, and initData sets the title and
 * hides the right header button. Its layout is the personal-center layout, reused here.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityFamilyMemberDynamicAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

public class MemBerDynamicFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    //构造方法
    public static MemBerDynamicFragment newInstance() {
        Bundle bundle = new Bundle();
        MemBerDynamicFragment fragment = new MemBerDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        // Reusing this layout ties the fragment to its ids: ivBlack, tvTitle, tvRight, tvRight2
        // and rv_data must all exist there.
        return R.layout.fragment_personal_center_my_enshrine;
    }

    @Override
    public void initUI() {

        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Six placeholder entries from ListUtils.getListStringData(6) fill the feed; rows have no
        // click handlers.
        CommunityFamilyMemberDynamicAdapter adapter = new CommunityFamilyMemberDynamicAdapter(ListUtils.getListStringData(6));
        mRvRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        mTvTitle.setText("成员动态");
        // GONE drops the right header button from layout; mTvRight2 is bound but left unchanged.
        mTvRight.setVisibility(View.GONE);
    }

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvRight)
    TextView mTvRight;

    @BindView(R.id.tvRight2)
    TextView mTvRight2;

    /**
     * The field name differs from the id: it binds R.id.rv_data, not rvRecyclerView.
     */
    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

}
