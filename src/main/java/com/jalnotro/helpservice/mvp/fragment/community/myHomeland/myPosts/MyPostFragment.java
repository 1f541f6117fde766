/*
 * Shows one page of the signed-in user's posts or favourites in a RecyclerView, chosen by the
 * isMyPost flag. initUI reads the flag from the arguments and builds the adapter with no rows.
 * initData shows a loading indicator and calls startRefresh(true). startRefresh resets the page,
 * then either asks the presenter for that page or, with no login bean, closes the indicator and
 * shows a toast. bbsDataSuccess closes the indicator and replaces the adapter's rows. On failure,
 * the old rows stay.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.myPosts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.BbsDataBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityMyPostAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.community.myHomeland.MyPostPresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMyPostView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

public class MyPostFragment extends BaseFragment<IMyPostView, MyPostPresenter> implements IMyPostView {


    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;

    private CommunityMyPostAdapter communityMyPostAdapter;
    /**
     * Set directly in newInstance and again from the arguments in initUI. Android restores only
     * the arguments when it re-creates a fragment, so the field alone would be lost.
     */
    private boolean isMyPost;
    /**
     * startRefresh(true) resets this to 1 and startRefresh(false) adds one to it. Within this
     * class, initData only uses the reset path.
     */
    int page = 1;
    int pageSize = 10;

    @Override
    public int getRootViewId() {
        return R.layout.integra_detail_item;
    }

    /**
     * The flag is stored in the bundle and read back in initUI, which hands it to the adapter.
     */
    public static MyPostFragment newInstance(boolean isMyPost) {
        Bundle args = new Bundle();
        final MyPostFragment fragment = new MyPostFragment();
        args.putBoolean("isMyPost", isMyPost);
        fragment.setArguments(args);
        fragment.isMyPost = isMyPost;
        return fragment;
    }

    @Override
    public void initUI() {
        // The guard keeps the value set by newInstance when there are no arguments or the key is
        // absent.
        if (getArguments() != null && getArguments().containsKey("isMyPost")) {
            isMyPost = getArguments().getBoolean("isMyPost");
        }
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data. Rows arrive later through setNewData.
        communityMyPostAdapter = new CommunityMyPostAdapter(null, isMyPost);
        mRvRecyclerView.setAdapter(communityMyPostAdapter);
    }

    @Override
    public void initData() {
        // The loading indicator stays up until a response or an error closes it.
        showDelayLoading("正在加载...", true);
        startRefresh(true);
    }

    private void startRefresh(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // Without a login bean no request goes out; the loading indicator closes and a toast is shown.
        if (App.getLoginBean() != null) {
            if (isMyPost) {
                // Page and size are sent as strings, so a first load sends "1" and "10".
                getPresenter().myBbsDataPage(page + "", pageSize + "");

            } else {
                getPresenter().myFavoriteDataPage(page + "", pageSize + "");
            }
        } else {
            closeDelayLoading();
            ToastMaster.toast("还未登录");
        }
    }

    @Override
    public MyPostPresenter createPresenter() {
        return new MyPostPresenter(getApp());
    }


    @Override
    public void onError(Throwable e) {
        // The indicator closes with a failure message. The adapter keeps whatever rows it already
        // shows.
        closeDelayLoading("加载失败", 200);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }


    @Override
    public void bbsDataSuccess(ResponseData<BbsDataBean> beanResponseData) {
        // On success, setNewData replaces the whole list rather than appending to it, so each
        // response shows only its own page. Otherwise the server's msg is shown as the indicator
        // closes.
        if (beanResponseData.isSuccess()) {
            closeDelayLoading();
            // getData() is dereferenced without a check, so a successful response is expected to
            // carry data.
            final List<BbsDataBean.RowsBean> rows = beanResponseData.getData().getRows();
            communityMyPostAdapter.setNewData(rows);
        } else {
            closeDelayLoading(beanResponseData.getMsg(), 200);
        }
    }

}
