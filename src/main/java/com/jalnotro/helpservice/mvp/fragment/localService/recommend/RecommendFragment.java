/*
 * Shows a paged, pull-to-refresh list of dynamic posts under an auto-playing image banner, and
 * lets a logged-in user open, chat with, follow, like, collect, gift or share each post. Every
 * list load goes through startRefresh, which asks the presenter for one page using the page,
 * pageSize, findContent and filterContent fields. The presenter answers through
 * getFindListForDymcFollowSuccess or onError, which replace or append rows depending on page.
 * Before a follow, like or collect request, the tapped row is stored in rowsBean and its button in
 * clickTextView. The matching success callback updates those two fields, so each callback acts on
 * whichever row was tapped last.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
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
import butterknife.OnClick;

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
import com.jalnotro.helpservice.mvp.adapter.localService.search.RecommendAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchMainFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.DynamicPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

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

public class RecommendFragment extends BaseFragment<IDynamicView, DynamicPresenter> implements IDynamicView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvCar)
    TextView tvCar;
    private BannerComponent bannerComponent;
    private LayoutInflater inflate;
    /**
     * Rows asked for per request; sent as a string together with page.
     */
    private int pageSize = 20;
    /**
     * 1-based page of the latest request. It is reset to 1 for any full reload, raised by
     * load-more, and stepped back by one when a request fails while it is above 1.
     */
    private int page = 1;
    public String findContent;//发现的搜索
    /**
     * Filter text sent with each request, but only while a login bean was present at initData;
     * otherwise null is sent in its place.
     */
    public String filterContent;

    private RecommendAdapter dynamicAdapter;
    private LoginBean loginBean;
    private int position;
    /**
     * Button of the last follow, like or collect tap; the matching success callback changes its
     * text and selected state.
     */
    private TextView clickTextView;
    private List<DymcTweetBean.RowsBean> rowsBeans;
    /**
     * Reused for the share dialog's bottom row and cleared before each share, so it holds exactly
     * one entry.
     */
    List<ShareBean> videoShareBeans = new ArrayList<>();

    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_recommend;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the page advance from load-more, so the next load-more asks for the same page
        // again; page never drops below 1 here.
        closeDelayLoading();
        if (page > 1) {
            page--;
        }
        // Stops both indicators, since either a refresh or a load-more may have started the
        // request.
        finishOpt();
    }

    @Override
    public void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dynamicAdapter = new RecommendAdapter();
        recyclerView.setAdapter(dynamicAdapter);
        //点击
        dynamicAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Read on every tap instead of using the field, so a login made after initData is
            // seen; this local shadows the field for the rest of the handler, including the share
            // branch.
            LoginBean loginBean = App.getLoginBean();
            // Stored in a field rather than a local because the follow, like and collect callbacks
            // and the share listener read it later.
            rowsBean = dynamicAdapter.getItem(i);
            position = i;
            if (loginBean == null) { //首先判断是否登录
                startActivity(getFragmentIntent(768));
                return;
            }
            switch (view.getId()) {
                // Avatar and comment taps both fall through to the screen for code 1795, passing
                // the row's user id.
                case R.id.ivImg: //头像
                case R.id.tvPingLun: { //评论
                    Intent intent = getFragmentIntent(1795);
                    intent.putExtra("UserId", rowsBean.getUserId());
                    startActivity(intent);
                }
                break;
                case R.id.tvLiaoTan: { //聊天
                    Bundle extras = new Bundle();
                    extras.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, rowsBean.getUserId(), rowsBean.getNickName(), extras);
                }
                break;
                // For follow, like and collect, the button's selected state decides which request
                // goes out. The success callback flips that state, so the next tap sends the
                // opposite request. The loading dialog stays up until a callback closes it.
                case R.id.tvGZ: {
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().follow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().unFollow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    }
                }
                break;
                // Opens the gift dialog filled with the row's author and post id; nothing here
                // waits for a result from it.
                case R.id.tvSongLi: {
                    VideoGiftDialogFragment videoGiftDialogFragment = VideoGiftDialogFragment.newInstance();
                    videoGiftDialogFragment.setReceiveUserId(rowsBean.getUserId());
                    videoGiftDialogFragment.setUserName(rowsBean.getNickName());
                    videoGiftDialogFragment.setImgPath(rowsBean.getHeadImg());
                    videoGiftDialogFragment.setSceneTarget(2);
                    videoGiftDialogFragment.setDymcId(rowsBean.getDymcId());
                    videoGiftDialogFragment.setBlack(false);
                    videoGiftDialogFragment.show(getChildFragmentManager(), "VideoGiftDialogFragment");
                }
                break;
                case R.id.tvDianZan: {
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().cancelDymcLikeVo(rowsBean.getDymcId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeDymcLikeVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                }
                break;
                case R.id.tvShouCang: {
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().deleteCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                }
                break;
                // The bottom entry depends on ownership: the post's own author gets the delete
                // entry, anyone else the report entry.
                case R.id.ivShare: {
                    ShareBottomDialogFragment shareBottomDialogFragment = ShareBottomDialogFragment.newInstance();
                    shareBottomDialogFragment.setBlack(false);
                    videoShareBeans.clear();
                    if (rowsBean.getUserId().equals(loginBean.getUserId())) {
                        videoShareBeans.add(new ShareBean(R.drawable.shanchu_gray, "删除"));
                    } else {
                        videoShareBeans.add(new ShareBean(R.drawable.jubao_gray, "举报"));
                    }
                    shareBottomDialogFragment.setBottomData(videoShareBeans);
                    shareBottomDialogFragment.show(getChildFragmentManager(), "VideoShareBottomDialogFragment");
                    //分享
                    shareBottomDialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
                        @Override
                        public void onTopItem(String title, int position) {
                            String sinaTitle = "来自" + rowsBean.getNickName() + "的邦族动态";
                            String text = rowsBean.getContent();
                            String path = "";
                            List<String> list = rowsBean.getImagePath();
                            if (list != null && list.size() > 0) {
                                path = list.get(0);
                            }
                            switch (position) {
                                case 0: //应用
                                    ShareUtils.shareToApp(getContext(), sinaTitle, text, path, rowsBean.getDymcId(), "动态", "");
                                    break;
                                case 1: //微信好友
                                    ShareUtils.showShare(context, Wechat.NAME, sinaTitle, "http://download.example/app.html", text, path, null);
                                    break;
                                case 2: //QQ好友
                                    ShareUtils.showShare(context, QQ.NAME, sinaTitle, "http://download.example/app.html", text, path, null);
                                    break;
                                case 3: //微信朋友圈
                                    ShareUtils.showShare(context, WechatMoments.NAME, sinaTitle, "http://download.example/app.html", text, path, null);
                                    break;
                                case 4: //QQ空间
                                    ShareUtils.showShare(context, QZone.NAME, sinaTitle, "http://download.example/app.html", text, path, null);
                                    break;
                                case 5: //新浪微博
                                    ShareUtils.showShare(context, SinaWeibo.NAME, sinaTitle, "http://download.example/app.html", text, path, null);
                                    break;
                            }
                        }

                        @Override
                        public void onBottomItem(String title, int position) {
                            switch (title) {
                                case "删除":
                                    ToastMaster.toast("删除");
                                    break;
                                case "举报":
                                    ToastMaster.toast("举报");
                                    break;
                            }
                        }
                    });
                }
                break;
            }
        });

        // A tap on the row itself opens the screen for code 1793 with the post id under the key
        // dymcId.
        dynamicAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = getFragmentIntent(1793);
            DymcTweetBean.RowsBean rowsBean = dynamicAdapter.getItem(i);
            intent.putExtra("dymcId", rowsBean.getDymcId());
            startActivity(intent);
        });
        //刷新加载
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. It is moved back if that page fails,
                // not when it comes back empty.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts from the first page, so its result replaces the list.
                page = 1;
                startRefresh();
                // Ends any load-more animation still running, marked as not successful.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
        //轮播图
        bannerComponent = new BannerComponent(indicator, viewPager, true);
        bannerComponent.setAutoPlayTime(3000);
        bannerComponent.startAutoPlay();
        // Must be set before the adapter is attached, because MyAdapter inflates its tab views
        // with it.
        inflate = LayoutInflater.from(getContext());
        bannerComponent.setAdapter(new MyAdapter());
    }

    @Override
    public void initData() {
        // The login bean is captured only here. startRefresh uses it to decide whether to send the
        // user id and the filter, so a later login does not change list requests until initData
        // runs again.
        loginBean = App.getLoginBean();
        // Closed by the list callback or by onError, whichever answers.
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    /**
     * Empties the list at once, stores the search text and reloads from page 1. The text stays in
     * every later request, load-more included, until it is replaced.
     */
    public void search(String str) {
        dynamicAdapter.setNewData(null);
        findContent = str;
        page = 1;
        startRefresh();
    }

    /**
     * Same as search, but for the filter text, which startRefresh sends only when a login bean is
     * present.
     */
    public void searchFilter(String str) {
        dynamicAdapter.setNewData(null);
        filterContent = str;
        page = 1;
        startRefresh();
    }

    /**
     * Banner backgrounds in display order; their count sets the number of banner pages and tabs.
     */
    private int[] images = {
            R.drawable.banner1,
            R.drawable.banner2,
            R.drawable.banner3,
            R.drawable.banner4,
    };

    /**
     * Feeds the banner. Each page is a plain full-size View whose background is the drawable at
     * the same index, and each indicator tab is inflated from tab_guide.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new View(getContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Set on every call, also for a recycled view, so a reused page never keeps the
            // previous page's image.
            convertView.setBackgroundResource(images[position]);
            return convertView;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever a data change is reported.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the auto-play timer before the views are torn down.
        if (bannerComponent != null) {
            bannerComponent.stopAutoPlay();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-requests whenever the fragment is shown again. The page number is reset here, so
        // the result replaces the list.
        if (!hidden) {
            page = 1;
            startRefresh();
        }
    }

    /**
     * Sends page and pageSize as strings. Without a login bean the user id and filter go as null
     * while the search text is still sent; the first and third arguments are null in both
     * branches.
     */
    public void startRefresh() {
        if (loginBean != null) {
            getPresenter().getFindListForDymcFollow(null, findContent, null, loginBean.getUserId(), "" + page, "" + pageSize, filterContent);
        } else {
            getPresenter().getFindListForDymcFollow(null, findContent, null, null, "" + page, "" + pageSize, null);
        }
    }

    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter(getApp());
    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> dymcShareBeanResponseData) {

    }

    @Override
    public void personalDymcDeleteSuccess(ResponseData responseData) {

    }

    @Override
    public void getDymcNearListSuccess(ResponseData<DymcNearBean> dymcNearBean) {

    }

    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<DymcTweetBean> dymcTweetBean) {
        // On success, a non-empty page 1 replaces the list and any later page is appended. For
        // example, after a refresh then one load-more, page is 2 and those rows are added under
        // the first 20.
        if (dymcTweetBean.isSuccess()) {
            closeDelayLoading();
            rowsBeans = dymcTweetBean.getData().getRows();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                mLlyKong.setVisibility(View.GONE);
                if (page == 1) {
                    dynamicAdapter.setNewData(rowsBeans);
                } else {
                    dynamicAdapter.addData(rowsBeans);
                }
            } else {
                // An empty result puts load-more into its no-more-data state. On page 1 it also
                // clears the list and shows the empty view, while for a later page the rows
                // already shown stay.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    dynamicAdapter.setNewData(null);
                    mLlyKong.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A failed response steps page back just like onError, then closes the loading dialog
            // with the server's message.
            if (page > 1) {
                page--;
            }
            closeDelayLoading(dymcTweetBean.getMsg(), 500);
        }
        // Runs on both success and failure, so the indicators never stay spinning.
        finishOpt();
    }

    @Override
    public void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> dymcTweetBean) {

    }

    @Override
    public void getDymcGroupListResult(ResponseData<DymcNearBean> dymcNearBean) {

    }

    @Override
    public void followSuccess(ResponseData responseData) {
        // Follow success unselects the button, shows the followed label and sets the row's follow
        // status to 1; on failure the button and row stay as they were.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            clickTextView.setSelected(false);
            clickTextView.setText("已关注");
            rowsBean.setFollowStatus("1");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void unFollowSuccess(ResponseData responseData) {
        // Unfollow success selects the button again, restores the follow label and sets the row's
        // follow status to 2.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            clickTextView.setText("关注TA");
            clickTextView.setSelected(true);
            rowsBean.setFollowStatus("2");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> discListBeanResponseData) {

    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> discReplyBeanResponseData) {

    }

    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData responseData) {

    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData responseData) {

    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> dyscListBeanResponseData) {

    }

    @Override
    public void showProgress() {
        // Only writes a log line; no progress view is shown.
        Log.e("TAG", "非常六 showProgress()");
    }

    /**
     * Ends both the refresh and the load-more animation; called after every list response or
     * error.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void executeDymcLikeVoSuccess(ResponseData responseData) {
        // The count is read back from the button text and raised by one, so 12 becomes 13. The
        // row's like status is then set to 1.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            clickTextView.setText("" + (Integer.parseInt(clickTextView.getText().toString()) + 1));
            clickTextView.setSelected(true);
            rowsBean.setLikeStatus("1");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void cancelDymcLikeVoSuccess(ResponseData responseData) {
        // Lowers the shown count by one, so 13 becomes 12, and sets the row's like status to 2.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消点赞成功");
            clickTextView.setText("" + (Integer.parseInt(clickTextView.getText().toString()) - 1));
            clickTextView.setSelected(false);
            rowsBean.setLikeStatus("2");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> replyListBeanResponseData) {

    }

    @Override
    public void executeCollectVoSuccess(ResponseData responseData) {
        // Same counting as a like: the shown count goes up by one and the row's collect status
        // becomes 1.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            clickTextView.setText("" + (Integer.parseInt(clickTextView.getText().toString()) + 1));
            clickTextView.setSelected(true);
            rowsBean.setCollectStatus("1");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData responseData) {
        // Lowers the shown collect count by one and sets the row's collect status to 2.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消收藏成功");
            clickTextView.setText("" + (Integer.parseInt(clickTextView.getText().toString()) - 1));
            clickTextView.setSelected(false);
            rowsBean.setCollectStatus("2");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @OnClick({R.id.tvCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCar: {
                // Opens the screen for code 16385; the binding class debounces this click.
                startActivity(getFragmentIntent(16385));
            }
            break;
        }
    }

    /**
     * Runs on the main thread. Only an event whose key is 1638 reloads from page 1; all other keys
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 1638) {
            page = 1;
            startRefresh();
        }
    }

    SearchMainFragment.OnMyListener listener;

    public void setOnMyListener(SearchMainFragment.OnMyListener onMyListener) {
        this.listener = onMyListener;
    }

    /**
     * Row of the last child-view tap. Shared by the click handler, the share listener and the
     * follow, like and collect callbacks.
     */
    DymcTweetBean.RowsBean rowsBean;

}
