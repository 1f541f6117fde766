/*
 * Shows a paged, searchable list of posts and handles the actions on each row (follow, like,
 * collect, chat, gift, share) through a DynamicPresenter. Every load goes through startRefresh,
 * which sends the current page, a page size of 20, the search text and the filter.
 * getFindListForDymcFollowSuccess replaces the list for page 1, appends for later pages, and moves
 * page back when a later page fails. A row action first stores the tapped row in rowsBean and the
 * tapped TextView in clickTextView, then calls the presenter. The matching success callback later
 * updates both, so only the most recently tapped row is tracked.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.search;

import android.content.Intent;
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
import com.jalnotro.helpservice.mvp.adapter.localService.search.AutoRentCarAdapter;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IDynamicView so the presenter can deliver list and action results here; callbacks
 * this screen does not need have empty bodies.
 */
public class AutoRentCarFragment extends BaseFragment<IDynamicView, DynamicPresenter> implements IDynamicView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last tapped follow, collect or like control. The success callbacks change its text and
     * selected state, so it must be assigned before the presenter call that leads to them.
     */
    private TextView clickTextView;
    private AutoRentCarAdapter dynamicAdapter;
    /**
     * page is 1-based. It is reset to 1 by pull-to-refresh, search, filter, reshow and the sync
     * event, raised by load-more, and lowered again when a later page fails.
     */
    private int pageSize = 20, page = 1;
    /**
     * Read only in initData. startRefresh checks it to decide whether to send the user id and
     * filterContent, so both are omitted if a load starts before initData.
     */
    private LoginBean loginBean;


    /**
     * Assigned in showSongLiPop and used by MyAdapter.getViewForTab, so tabs can only be built
     * after that method has run.
     */
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab titles for the gift pager; its size also sets the page count and the offscreen limit.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("邦族币", "金豆"));

    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;

    /**
     * Row of the most recent child click. The follow, like and collect callbacks write their
     * status strings into this object, so the adapter data reflects the change.
     */
    DymcTweetBean.RowsBean rowsBean;
    /**
     * Rows of the most recently received page only, not the whole list.
     */
    private List<DymcTweetBean.RowsBean> rowsBeans;
    private int position;
    /**
     * Bottom entries of the share dialog; cleared and refilled on every share tap so it holds
     * exactly one entry.
     */
    List<ShareBean> videoShareBeans = new ArrayList<>();
    /**
     * Both stay null until search or searchFilter sets them, and they are then sent with every
     * later load.
     */
    public String findContent, filterContent;


    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview2;
    }

    @Override
    public void initUI() {
        // Sets up the list, its item and child click handlers, and the refresh and load-more
        // listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dynamicAdapter = new AutoRentCarAdapter();
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // rowsBean and position are assigned before the login check, so they change even when
            // the click is then dropped.
            rowsBean = dynamicAdapter.getItem(position);
            this.position = position;
            LoginBean loginBean = App.getLoginBean();
            // Every child action needs a logged-in user. Without one, getFragmentIntent(768) is
            // started instead and the tapped control is ignored.
            if (loginBean == null) {
                startActivity(getFragmentIntent(768));
                return;
            }

            switch (view.getId()) {
                // Tapping the comment label or the image opens the poster's page, passing the
                // poster's UserId.
                case R.id.tvPingLun:
                case R.id.ivImg:
                    Intent fragmentIntent = getFragmentIntent(1795);
                    fragmentIntent.putExtra("UserId", rowsBean.getUserId());
                    startActivity(fragmentIntent);
                    break;
                case R.id.tvGZ: {
                    clickTextView = ((TextView) view);
                    // Selected means not yet followed: followSuccess clears it and unFollowSuccess
                    // sets it. A follow request is sent in that state, an unfollow request otherwise.
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().follow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().unFollow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    }

                }
                break;
                case R.id.ivShare: {
                    ShareBottomDialogFragment shareBottomDialog = ShareBottomDialogFragment.newInstance();
                    shareBottomDialog.setBlack(false);
                    // The list is a shared field reused on every share tap, so earlier entries
                    // must be removed first.
                    videoShareBeans.clear();

                    // Uses the lambda's local loginBean from the check above. The current user's
                    // own posts get the delete entry; other posts get the report entry.
                    if (rowsBean.getUserId().equals(loginBean.getUserId())) {
                        videoShareBeans.add(new ShareBean(R.drawable.shanchu_gray, "删除"));
                    } else {
                        videoShareBeans.add(new ShareBean(R.drawable.jubao_gray, "举报"));
                    }

                    shareBottomDialog.setBottomData(videoShareBeans);
                    shareBottomDialog.show(getChildFragmentManager(), "VideoShareBottomDialogFragment");
                    shareBottomDialog.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
                        @Override
                        public void onTopItem(String itemName, int index) {
                            // Builds the shared text from the row. The first image path, when
                            // there is one, becomes the share image; otherwise an empty string is
                            // passed.
                            String shareTitle = "来自" + rowsBean.getNickName() + "的邦族动态";
                            String content = rowsBean.getContent();
                            List<String> imagePath = rowsBean.getImagePath();
                            String headImg = "";
                            if (imagePath != null && imagePath.size() > 0) {
                                headImg = imagePath.get(0);
                            }

                            // Index 0 shares inside the app with the post id. Indexes 1 to 5 go to
                            // the external platforms in the order of the case labels, all with the
                            // same fixed download link and the row's text.
                            switch (index) {
                                case 0://APP好友
                                    ShareUtils.shareToApp(getContext(), shareTitle, content, headImg, rowsBean.getDymcId(), "动态","");
                                    break;
                                case 1://微信好友
                                    ShareUtils.showShare(context, Wechat.NAME, shareTitle, "http://dl.shareapp.example/app.html", content, headImg, null);
                                    break;
                                case 2://QQ好友
                                    ShareUtils.showShare(context, QQ.NAME, shareTitle, "http://dl.shareapp.example/app.html", content, headImg, null);
                                    break;
                                case 3://微信朋友圈
                                    ShareUtils.showShare(context, WechatMoments.NAME, shareTitle, "http://dl.shareapp.example/app.html", content, headImg, null);
                                    break;
                                case 4://qq空间
                                    ShareUtils.showShare(context, QZone.NAME, shareTitle, "http://dl.shareapp.example/app.html", content, headImg, null);
                                    break;
                                case 5://新浪微博
                                    ShareUtils.showShare(context, SinaWeibo.NAME, shareTitle, "http://dl.shareapp.example/app.html", content, headImg, null);
                                    break;

                            }
                        }

                        @Override
                        public void onBottomItem(String itemName, int index) {

                            // Matches on the entry text itself, so these labels must equal the
                            // ones added to videoShareBeans above; both branches only show a
                            // toast.
                            switch (itemName) {
                                case "举报":
                                    ToastMaster.toast("举报");
                                    break;
                                case "删除":
                                    ToastMaster.toast("删除");
                                    break;

                            }
                        }
                    });
                }
                break;

                case R.id.tvLiaoTan: {
                    /**
                     * 启动单聊
                     */
                    Bundle bundle = new Bundle();
                    // Opens a private chat keyed by the poster's user id and nickname, with this
                    // bundle as extra data.
                    bundle.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, rowsBean.getUserId(), rowsBean.getNickName(), bundle);
                }
                break;

                case R.id.tvShouCang: {
                    clickTextView = ((TextView) view);
                    showDelayLoading("加载中", true);
                    // A selected collect control means already collected. A selected tap removes
                    // the collection; any other tap adds it, and the result is applied in the
                    // matching success callback.
                    if (view.isSelected()) {
                        getPresenter().deleteCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                }
                break;

                case R.id.tvSongLi: {
                    // The gift dialog is preset with the poster as receiver, the poster's name and
                    // avatar, scene target 2 and the post id.
                    VideoGiftDialogFragment videoGiftDialog = VideoGiftDialogFragment.newInstance();
                    videoGiftDialog.setReceiveUserId(rowsBean.getUserId());
                    videoGiftDialog.setUserName(rowsBean.getNickName());
                    videoGiftDialog.setImgPath(rowsBean.getHeadImg());
                    videoGiftDialog.setSceneTarget(2);
                    videoGiftDialog.setDymcId(rowsBean.getDymcId());
                    videoGiftDialog.setBlack(false);
                    videoGiftDialog.show(getChildFragmentManager(), "VideoGiftDialogFragment");
                }
                break;
                case R.id.tvDianZan:
                    clickTextView = ((TextView) view);
                    showDelayLoading("加载中", true);
                    // A selected like control means already liked. A selected tap cancels the
                    // like; any other tap adds one.
                    if (view.isSelected()) {
                        getPresenter().cancelDymcLikeVo(rowsBean.getDymcId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeDymcLikeVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;

            }

        });

        // A tap on a row body (not a child view) opens the post detail screen, passing its dymcId.
        dynamicAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent fragmentIntent = getFragmentIntent(1793);
            fragmentIntent.putExtra("dymcId", dynamicAdapter.getItem(i).getDymcId());
            startActivity(fragmentIntent);
        });
        mSmartRefreshLayout.setEnableLoadMore(true);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page: from page 3, page becomes 4, and a failure
                // rolls it back to 3.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                startRefresh();
                // Ends any load-more still in progress, marked as unsuccessful, since the list is
                // being restarted from page 1.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });

    }

    /**
     * Builds a bottom dialog with one tab per entry in modulars, each showing a new GiftsFragment.
     * Tab text grows from 14 to 21 and changes colour as a tab becomes selected.
     */
    private void showSongLiPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dongtai_songli, null);
        DialogUtils.showButtomDialog(context, view);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.fragment_tabmain_viewPager);
        FixedIndicatorView indicator = (FixedIndicatorView) view.findViewById(R.id.fragment_tabmain_indicator);
        indicator.setScrollBar(new DrawableBar(context, getResources().getDrawable(R.drawable.indicator_bg)));

        float unSelectSize = 14;
        float selectSize = 21;

        int selectColor = getResources().getColor(R.color.tab_top_text_2);
        int unSelectColor = getResources().getColor(R.color.tab_top_text_1);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));

        // Keeping as many offscreen pages as there are tabs keeps every tab's fragment alive while
        // swiping.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(context);
        indicatorViewPager.setAdapter(new MyAdapter(getFragmentManager()));

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });


    }

    /**
     * Pager adapter for the gift dialog: tab views come from the tab_top layout, and each page is
     * a fresh GiftsFragment.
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
            // A recycled tab view is reused and only its text is reset. The cast below requires
            // tab_top's root to be a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            return new GiftsFragment();
        }
    }

    @Override
    public void initData() {
        // Caches the login state before the first load so startRefresh can include the user id.
        loginBean = App.getLoginBean();
        showDelayLoading("加载中...", true);
        startRefresh();
    }


    public void search(String findContent) {
        // Clears the shown rows at once, then reloads page 1 with the new search text; the current
        // filter is kept.
        dynamicAdapter.setNewData(null);
        this.findContent = findContent;
        page = 1;
        startRefresh();

    }

    public void searchFilter(String filterContent) {
        // Same sequence as search, but it changes only the filter and keeps the current search
        // text.
        dynamicAdapter.setNewData(null);
        this.filterContent = filterContent;
        page = 1;
        startRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 whenever the fragment is shown again.
        if (!hidden) {
            page = 1;
            startRefresh();
        }
    }

    public void startRefresh() {
        // A logged-in load sends the user id and filterContent; a logged-out load sends null for
        // both. page and pageSize go as strings, for example "2" and "20".
        if (loginBean != null) {

            getPresenter().getFindListForDymcFollow(null, findContent, null, loginBean.getUserId(), page + "", pageSize + "", filterContent);
        } else {
            getPresenter().getFindListForDymcFollow(null, findContent, null, null, page + "", pageSize + "", null);
        }
    }

    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter(getApp());
    }

    @Override
    public void showProgress() {
        // Only writes a log line; no progress UI is shown here.
        Log.e("TAG","非常六 showProgress()");
    }

    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<DymcTweetBean> data) {
        // On a successful response the loading dialog closes. A non-empty page replaces the list
        // on page 1 and is appended otherwise.
        if (data.isSuccess()) {
            closeDelayLoading();
            rowsBeans = data.getData().getRows();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                mLlyKong.setVisibility(View.GONE);

                if (page == 1) {
                    dynamicAdapter.setNewData(rowsBeans);
                } else {
                    dynamicAdapter.addData(rowsBeans);

                }
            } else {
                // An empty page stops further load-more. On page 1 it also clears the list and
                // shows the empty view; on later pages the rows already shown stay and page keeps
                // its value.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    dynamicAdapter.setNewData(null);
                    mLlyKong.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On failure the server message shows for 500 ms. page drops back by one when above 1,
            // so page 3 failing sets it to 2 and the next load-more asks for 3 again.
            closeDelayLoading(data.getMsg(), 500);
            if (page > 1) {
                page--;
            }
        }
        // Runs on every path so both the refresh and load-more indicators stop, whichever one
        // started the request.
        finishOpt();
    }

    /**
     * Stops both indicators together, because the caller does not track which gesture started the
     * load.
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
            // Clearing the selected state makes the next tap on this control send an unfollow.
            clickTextView.setSelected(false);
            clickTextView.setText("已关注");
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
            // Setting the selected state makes the next tap on this control send a follow again.
            clickTextView.setSelected(true);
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
            // The count is the control's current text parsed as an integer plus one, so "12"
            // becomes "13". The text must hold only digits for this to work.
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) + 1) + "");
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
            // Subtracts one from the displayed count, so "13" becomes "12"; it relies on the same
            // numeric text as the like path.
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) - 1) + "");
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
            // Adds one to the displayed collect count and marks the control selected, so the next
            // tap removes the collection.
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) + 1) + "");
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
            // Subtracts one from the collect count and clears the selection, so the next tap
            // collects again.
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) - 1) + "");
            clickTextView.setSelected(false);
            rowsBean.setCollectStatus("2");

        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> data) {

    }


    @Override
    public void onError(Throwable e) {
        // Closes the loading dialog. page is rolled back only while a load-more is running and
        // page is above 1, since a failed refresh already sits on page 1.
        closeDelayLoading();
        if (mSmartRefreshLayout.isLoading() && page > 1) {
            page--;
        }
        finishOpt();
    }

    @Override
    public void getDymcNearListSuccess(ResponseData<DymcNearBean> data) {

    }

    @Override
    public void getDymcGroupListResult(ResponseData<DymcNearBean> data) {

    }

    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> data) {

    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData data) {

    }

    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData data) {

    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> data) {

    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> data) {

    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> data) {

    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> data) {

    }


    @Override
    public void onCompleted() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Runs on the main thread for EventBus events; only events with key 1638 reload the list
        // from page 1.
        if (event.key == 1638) {
            page = 1;
            startRefresh();
        }
    }


    @Override
    public void personalDymcDeleteSuccess(ResponseData data) {

    }

    /**
     * Holds the callback passed to setOnMyListener; this class only stores it.
     */
    SearchMainFragment.OnMyListener listener;

    public void setOnMyListener(SearchMainFragment.OnMyListener listener) {
        this.listener = listener;
    }
}
