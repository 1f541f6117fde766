/*
 * Lists activity messages in a vertical RecyclerView, under a header with a back icon and a title.
 * initUI wires the back click and builds the list; initData sets the header text and hides the
 * right-hand text view. The layout is shared with FamilyMessageFragment and SystemMessageFragment,
 * which bind the same ids.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityActivityMessageAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

/**
 * <pre>
 * desc   : 活动消息
 * </pre>
 */
public class ActivityMessageFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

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

    public static ActivityMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        ActivityMessageFragment fragment = new ActivityMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_my_enshrine;
    }

    /**
     * Each click on the back icon calls finish().
     */
    @Override
    public void initUI() {
        //点击关闭
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());

        // A RecyclerView lays out no rows until it has a layout manager; LinearLayoutManager gives
        // one vertical column.
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the list from ListUtils.getListStringData(8) when it is created, and
        // nothing later in this class replaces it.
        CommunityActivityMessageAdapter adapter = new CommunityActivityMessageAdapter(ListUtils.getListStringData(8));
        mRvRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mTvTitle.setText("活动消息");
        // GONE hides the view and also removes its space from the header, unlike INVISIBLE.
        mTvRight.setVisibility(View.GONE);
    }
}
