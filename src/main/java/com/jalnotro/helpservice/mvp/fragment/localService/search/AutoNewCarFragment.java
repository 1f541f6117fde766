/*
 * Shows a paged, searchable list of posts in a pull-to-refresh RecyclerView and lets the signed-in
 * user follow, like, collect, share, chat with or send a gift to a post's author. startRefresh
 * asks DynamicPresenter for one page using findContent, filterContent and page, and the presenter
 * answers through the IDynamicView callbacks, which replace or append adapter data and close the
 * loading and refresh indicators. A tap records the row and the tapped view in rowsBean and
 * clickTextView, and the follow, like and collect callbacks later update exactly that view and
 * row. search, searchFilter, onHiddenChanged and the refresh event all reset page to 1 before
 * reloading.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.search;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_video.view.dialog.VideoGiftDialogFragment;
import com.jalnotro.helpservice.mvp.adapter.localService.search.AutoNewCarAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.GiftsFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchMainFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.DynamicPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own IDynamicView, so the presenter it creates in createPresenter delivers list and
 * action results back to the callbacks below.
 */
public class AutoNewCarFragment extends BaseFragment<IDynamicView, DynamicPresenter>
        implements IDynamicView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;

    private AutoNewCarAdapter dynamicAdapter;

    /**
     * page is 1-based; it is raised before a load-more request and lowered again when that request
     * fails, so it always names the last page asked for.
     */
    private int pageSize = 20, page = 1;

    /**
     * Row of the last tapped child view; the follow, like and collect callbacks change its status
     * fields, so it must still be that row when the server answers.
     */
    DymcTweetBean.RowsBean rowsBean;

    /**
     * Captured once in initData; when null, startRefresh sends no user id and no filter.
     */
    private LoginBean loginBean;
    private List<DymcTweetBean.RowsBean> rowsBeans;
    private int position;
    /**
     * Tapped follow, like or collect view whose text and selected state the matching success
     * callback rewrites.
     */
    private TextView clickTextView;

    public String findContent;//传入搜索内容,搜索
    public String filterContent;//筛选内容

    /**
     * Reused for every share dialog and cleared before each use, so it holds exactly one bottom
     * action at a time.
     */
    List<ShareBean> videoShareBeans = new ArrayList<>();

    @Override
    public void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dynamicAdapter = new AutoNewCarAdapter();
        recyclerView.setAdapter(dynamicAdapter);
        /*点击事件*/
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped row and position are recorded before the login check, so a later callback
            // still refers to this row.
            rowsBean = dynamicAdapter.getItem(position);
            this.position = position;
            LoginBean loginBean = App.getLoginBean();
            // Without a login the user is sent to screen 768 and no action runs, so every branch
            // below can rely on a non-null login.
            if (loginBean == null) {
                startActivity(getFragmentIntent(768));
                return;
            }
            switch (view.getId()) {
                case R.id.tvGZ://关注
                    clickTextView = (TextView) view;
                    // A selected follow view means the author is not yet followed, since
                    // unFollowSuccess sets it selected. Then a follow request is sent, otherwise an
                    // unfollow request.
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().follow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().unFollow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvDianZan://点赞
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    // Selected means already liked, because executeDymcLikeVoSuccess selects the
                    // view and cancelDymcLikeVoSuccess clears it.
                    if (view.isSelected()) {
                        getPresenter().cancelDymcLikeVo(rowsBean.getDymcId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeDymcLikeVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                // The avatar and the comment button both open screen 1795 for the post's author,
                // passed as the "UserId" extra.
                case R.id.ivImg://个人主页
                case R.id.tvPingLun:
                    Intent intent = getFragmentIntent(1795);
                    intent.putExtra("UserId", rowsBean.getUserId());
                    startActivity(intent);
                    break;
                case R.id.ivShare://分享
                    ShareBottomDialogFragment shareDialogFragment = ShareBottomDialogFragment.newInstance();
                    shareDialogFragment.setBlack(false);
                    videoShareBeans.clear();
                    // 自己的动态可删除，别人的动态可举报
                    if (rowsBean.getUserId().equals(loginBean.getUserId())) {
                        videoShareBeans.add(new ShareBean(R.drawable.shanchu_gray, "删除"));
                    } else {
                        videoShareBeans.add(new ShareBean(R.drawable.jubao_gray, "举报"));
                    }
                    shareDialogFragment.setBottomData(videoShareBeans);
                    shareDialogFragment.show(getChildFragmentManager(), "VideoShareBottomDialogFragment");
                    shareDialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
                        @Override
                        public void onTopItem(String name, int index) {
                            // Title, text and first image of the tapped row feed every share
                            // target below.
                            String title = "来自" + rowsBean.getNickName() + "的邦族动态";
                            String content = rowsBean.getContent();
                            List<String> imagePath = rowsBean.getImagePath();
                            String imageUrl;
                            // Posts without images share an empty image URL instead of null.
                            if (imagePath != null && imagePath.size() > 0) {
                                imageUrl = imagePath.get(0);
                            } else {
                                imageUrl = "";
                            }
                            // Index 0 shares inside the app; indexes 1 to 5 pass the same download
                            // link to one external platform each, and any other index does
                            // nothing.
                            switch (index) {
                                case 0://站内分享
                                    ShareUtils.shareToApp(getContext(), title, content, imageUrl, rowsBean.getDymcId(), "动态", "");
                                    break;
                                case 1:
                                    ShareUtils.showShare(context, Wechat.NAME, title, "http://dl.shareapp.example/app.html", content, imageUrl, null);
                                    break;
                                case 2:
                                    ShareUtils.showShare(context, QQ.NAME, title, "http://dl.shareapp.example/app.html", content, imageUrl, null);
                                    break;
                                case 3:
                                    ShareUtils.showShare(context, WechatMoments.NAME, title, "http://dl.shareapp.example/app.html", content, imageUrl, null);
                                    break;
                                case 4:
                                    ShareUtils.showShare(context, QZone.NAME, title, "http://dl.shareapp.example/app.html", content, imageUrl, null);
                                    break;
                                case 5:
                                    ShareUtils.showShare(context, SinaWeibo.NAME, title, "http://dl.shareapp.example/app.html", content, imageUrl, null);
                                    break;
                            }
                        }

                        @Override
                        public void onBottomItem(String name, int index) {
                            // The bottom action is matched by its label, which is "删除" for the
                            // user's own post and "举报" for anyone else's; each currently only
                            // shows a toast.
                            switch (name) {
                                case "举报":
                                    ToastMaster.toast("举报");
                                    break;
                                case "删除":
                                    ToastMaster.toast("删除");
                                    break;
                            }
                        }
                    });
                    break;
                case R.id.tvLiaoTan://聊天

                    // Opens a private conversation keyed by the author's user id and display name,
                    // with "A01" passed as MESSAGE_TYPE in the extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, rowsBean.getUserId(), rowsBean.getNickName(), bundle);
                    break;
                case R.id.tvShouCang://收藏
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    // Selected means already collected, matching how executeCollectVoSuccess and
                    // deleteCollectVoVoSuccess set the view's state.
                    if (view.isSelected()) {
                        getPresenter().deleteCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvSongLi://送礼物
                    // The gift dialog is filled with the author's id, name and avatar and the post
                    // id before being shown as a child fragment.
                    VideoGiftDialogFragment dialogFragment = VideoGiftDialogFragment.newInstance();
                    dialogFragment.setReceiveUserId(rowsBean.getUserId());
                    dialogFragment.setUserName(rowsBean.getNickName());
                    dialogFragment.setImgPath(rowsBean.getHeadImg());
                    dialogFragment.setSceneTarget(2);
                    dialogFragment.setDymcId(rowsBean.getDymcId());

                    dialogFragment.setBlack(false);
                    dialogFragment.show(getChildFragmentManager(), "VideoGiftDialogFragment");
                    break;
            }
        });
        /*条目*/
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row outside its child views opens screen 1793 for that post, passed as the
            // "dymcId" extra.
            Intent intent = getFragmentIntent(1793);
            intent.putExtra("dymcId", dynamicAdapter.getItem(position).getDymcId());
            startActivity(intent);
        });
        //刷新
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; if the request fails, the success or error callback
                // lowers page again so the same page is retried.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down reloads the first page, and finishLoadMore(false) closes a load-more
                // still showing so the two indicators do not overlap.
                page = 1;
                startRefresh();
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
    }

    /*送礼*/
    List<String> modulars = new ArrayList() {//模块集合
        {
            add("邦族币");
            add("金豆");
        }
    };
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;

    /**
     * Builds a bottom dialog with a tab strip over a ViewPager, one tab per entry in modulars.
     */
    private void showSongLiPop() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_dongtai_songli, null);
        DialogUtils.showButtomDialog(context, inflate);
        ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.fragment_tabmain_viewPager);
        FixedIndicatorView indicator = (FixedIndicatorView) inflate.findViewById(R.id.fragment_tabmain_indicator);
        Resources res = getResources();
        Drawable dw = res.getDrawable(R.drawable.indicator_bg);
        DrawableBar scrollBar = new DrawableBar(context, dw);
        indicator.setScrollBar(scrollBar);
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // Selected tabs are drawn in tab_top_text_2 at size 21, others in tab_top_text_1 at size
        // 14.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));
        // A limit equal to the tab count, 2 here, keeps every gift page alive while swiping.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // MyAdapter.getViewForTab reads this field, so it has to be set before setAdapter.
        this.inflate = LayoutInflater.from(context);
        MyAdapter adapter = new MyAdapter(getFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });
    }

    /**
     * Supplies one tab per modulars entry, each labelled with its entry and backed by a new
     * GiftsFragment.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return modulars.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only its text is replaced.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            // Every page gets a new GiftsFragment regardless of position, so both tabs show the
            // same kind of page.
            return new GiftsFragment();
        }
    }

    @Override
    public void initData() {
        loginBean = App.getLoginBean();
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    /**
     * Clears the shown rows at once so old results do not remain while the new query loads from
     * page 1.
     */
    public void search(String findContent) {
        dynamicAdapter.setNewData(null);
        this.findContent = findContent;
        page = 1;
        startRefresh();
    }

    /**
     * Same flow as search, but the stored filter reaches the server only when a login was captured
     * in initData.
     */
    public void searchFilter(String filterContent) {
        dynamicAdapter.setNewData(null);
        this.filterContent = filterContent;
        page = 1;
        startRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 with the current search terms each time the fragment becomes visible
        // again.
        if (!hidden) {
            page = 1;
            startRefresh();
        }
    }

    //开始刷新
    public void startRefresh() {
        if (loginBean != null)
            getPresenter().getFindListForDymcFollow(null, findContent, null, loginBean.getUserId(), "" + page, "" + pageSize, filterContent);
        else getPresenter().getFindListForDymcFollow(null, findContent, null, null, "" + page, "" + pageSize, null);
    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview2;
    }

    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter(getApp());
    }

    @Override
    public void showProgress() {

        Log.e("TAG", "非常六 showProgress()");

    }

    @Override
    public void getDymcGroupListResult(ResponseData<DymcNearBean> data) {

    }

    /**
     * On success, page 1 replaces the list and later pages are appended; an empty page marks the
     * end of data and, on page 1, also clears the list and shows the empty view mLlyKong. On
     * failure the message is shown and page is lowered, so after a failed page 2 the next
     * load-more asks for page 2 again.
     */
    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<DymcTweetBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            // A successful response is expected to carry a data object with its rows list.
            rowsBeans = data.getData().getRows();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                mLlyKong.setVisibility(View.GONE);
                if (page == 1) {
                    dynamicAdapter.setNewData(rowsBeans);
                } else {
                    dynamicAdapter.addData(rowsBeans);
                }
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    dynamicAdapter.setNewData(null);
                    mLlyKong.setVisibility(View.VISIBLE);
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
            if (page > 1)
                page--;
        }
        finishOpt();
    }

    /**
     * Closes both the refresh and load-more indicators, whichever one started the request.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void followSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            clickTextView.setSelected(false);
            clickTextView.setText("已关注");
            //修改关注状态
            rowsBean.setFollowStatus("1");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void unFollowSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            clickTextView.setText("关注TA");
            clickTextView.setSelected(true);
            //修改关注状态
            rowsBean.setFollowStatus("2");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void executeDymcLikeVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            clickTextView.setText(Integer.parseInt(clickTextView.getText() + "") + 1 + "");
            clickTextView.setSelected(true);
            rowsBean.setLikeStatus("1");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void cancelDymcLikeVoSuccess(ResponseData data) {

        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消点赞成功");
            clickTextView.setText(Integer.parseInt(clickTextView.getText() + "") - 1 + "");
            clickTextView.setSelected(false);
            rowsBean.setLikeStatus("2");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void executeCollectVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            clickTextView.setText(Integer.parseInt(clickTextView.getText() + "") + 1 + "");
            clickTextView.setSelected(true);
            rowsBean.setCollectStatus("1");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消收藏成功");
            clickTextView.setText(Integer.parseInt(clickTextView.getText() + "") - 1 + "");
            clickTextView.setSelected(false);
            rowsBean.setCollectStatus("2");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void getDymcNearListSuccess(ResponseData<DymcNearBean> data) {

    }

    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> data) {

    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> data) {

    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> data) {

    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData data) {

    }

    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData data) {

    }

    @Override
    public void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> data) {

    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> data) {

    }

    @Override
    public void personalDymcDeleteSuccess(ResponseData data) {

    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        if (page > 1)
            page--;
        finishOpt();
    }


    /**
     * Runs on the main thread, so it can call startRefresh and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent synEvent) {
        // Only event key 1638 triggers a reload from page 1; other keys are ignored.
        if (synEvent.key == 1638) {//刷新
            page = 1;
            startRefresh();
        }
    }

    /**
     * Stored through setOnMyListener; no method shown here calls it.
     */
    SearchMainFragment.OnMyListener listener;

    public void setOnMyListener(SearchMainFragment.OnMyListener onMyListener) {
        this.listener = onMyListener;
    }

}
