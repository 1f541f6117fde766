/*
 * Shows project, landscape and supporting details for one house id, together with a list of
 * project info items. initData asks the presenter for the details, and the response arrives in
 * stateDeailSuccess, which fills the list and the three text bodies. A body with more than five
 * lines starts collapsed to three lines, with its unfold label and paired white view shown.
 * Tapping the label expands the body fully and hides both views. The back image closes the screen
 * without a throttle.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ProjectsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.ProjectsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ProjectsPresenter;
import com.jalnotro.helpservice.mvp.view.IProjectsView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

//楼盘信息
public class ProjectsFragment extends BaseFragment<IProjectsView, ProjectsPresenter> implements IProjectsView {

    @BindView(R.id.tvLandscapeBody)
    TextView mTvLandscapeBody;
    @BindView(R.id.tvLandscapeUnfold)
    TextView mTvLandscapeUnfold;
    @BindView(R.id.tvSupportingTitle)
    TextView mTvSupportingTitle;
    @BindView(R.id.tvSupportingBody)
    TextView mTvSupportingBody;
    @BindView(R.id.tvSupportingUnfold)
    TextView mTvSupportingUnfold;
    @BindView(R.id.tvProjectWhite)
    TextView mTvProjectWhite;
    @BindView(R.id.tvLandscapeWhite)
    TextView mTvLandscapeWhite;
    @BindView(R.id.tvSupportingWhite)
    TextView mTvSupportingWhite;
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tvProjectBody)
    TextView tvProjectBody;
    @BindView(R.id.tvProjectUnfold)
    TextView tvProjectUnfold;
    private ProjectsAdapter projectsAdapter;

    /**
     * Set by newInstance, then overwritten in initData from the arguments when they exist. It goes
     * to the presenter as it is, possibly null.
     */
    private String houseId;


    /**
     * houseId is stored in the arguments Bundle, so a recreated instance carries it too.
     */
    public static ProjectsFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        ProjectsFragment fragment = new ProjectsFragment();
        fragment.setArguments(args);
        fragment.houseId = houseId;

        return fragment;
    }

    @Override
    public void initUI() {
        // The adapter starts with no data; stateDeailSuccess supplies the items through
        // setNewData.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        projectsAdapter = new ProjectsAdapter( null);
        rvRecyclerView.setAdapter(projectsAdapter);

        RxView.clicks(ivBlack)
                .subscribe(v -> {
                    finish();
                })
        ;
        // All three unfold labels follow one pattern: each click, throttled to one per second,
        // expands its own body and hides itself and its paired white view.
        RxView.clicks(tvProjectUnfold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    isShowView(tvProjectBody, tvProjectUnfold, mTvProjectWhite);
                })
        ;
        RxView.clicks(mTvLandscapeUnfold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    isShowView(mTvLandscapeBody, mTvLandscapeUnfold, mTvLandscapeWhite);
                })
        ;
        RxView.clicks(mTvSupportingUnfold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    isShowView(mTvSupportingBody, mTvSupportingUnfold, mTvSupportingWhite);
                })
        ;
    }

    @Override
    public void initData() {
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("楼盘信息");
        // Reading the Bundle means the id comes from the same place whether the instance is new or
        // recreated.
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        getPresenter().getStateDeail(houseId);
    }

    //判断显示效果
    private void isShowView(TextView tv, View view, View view1) {
        // This only expands. A body of, say, 8 lines gets its limit lifted to 8 and both helper
        // views hidden. At 5 lines or fewer nothing changes, so the click does nothing.
        int lineCount = tv.getLineCount();

        if (lineCount > 5) {
            tv.setMaxLines(lineCount);
            view.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
    }
    //判断显示效果
    private void successShowView(TextView tv, View view, View view1) {
        // Sets the starting state after new text is set. With 4 lines, maxLines becomes 4 and both
        // helper views are gone. With 9 lines, maxLines becomes 3 and both are visible, which
        // isShowView can later undo. The bound of 5 matches the one in isShowView, so any body
        // that shows a label can be expanded by it.
        int lineCount = tv.getLineCount();
        if (lineCount <= 5) {
            tv.setMaxLines(lineCount);
            view.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        } else {
            tv.setMaxLines(3);
            view.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public ProjectsPresenter createPresenter() {
        return new ProjectsPresenter(getApp());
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
    public void stateDeailSuccess(ResponseData<ProjectsBean> data) {
        // The texts are set before successShowView runs, because that method decides from the line
        // count of the new text. On failure only the response message is toasted, and the views
        // keep their earlier content.
        if (data.isSuccess()) {
            ProjectsBean dataData = data.getData();
            projectsAdapter.setNewData(dataData.getProjectInfo());
            tvProjectBody.setText(dataData.getProjectDes());
            mTvLandscapeBody.setText(dataData.getScenery());
            mTvSupportingBody.setText(dataData.getSupporting());

            successShowView(tvProjectBody, tvProjectUnfold, mTvProjectWhite);
            successShowView(mTvLandscapeBody, mTvLandscapeUnfold, mTvLandscapeWhite);
            successShowView(mTvSupportingBody, mTvSupportingUnfold, mTvSupportingWhite);

        }else {
            ToastMaster.toast(data.getMsg());
        }

    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_houses_message;
    }


}
