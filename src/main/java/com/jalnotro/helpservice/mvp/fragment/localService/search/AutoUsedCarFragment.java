/*
 * Shows a paged, pull-to-refresh list of posts that the presenter fetches through
 * getFindListForDymcFollow, narrowed by optional search text and filter text. initData, search,
 * searchFilter, onHiddenChanged, the refresh and load-more listener and an EventBus event all set
 * page and then call startRefresh. The reply arrives in getFindListForDymcFollowSuccess, which
 * replaces the list on page 1 and appends to it on later pages. Row buttons open screens, share or
 * gift dialogs or a chat, or send like, collect and follow requests. Those requests share rowsBean
 * and clickTextView with their success callbacks, so each callback updates whichever row was
 * tapped last.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.search;

import android.content.Intent;
import android.content.res.Resources;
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
import com.jalnotro.helpservice.mvp.adapter.localService.search.AutoUsedCarAdapter;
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
 * 搜索结果界面
 */
public class AutoUsedCarFragment extends BaseFragment<IDynamicView, DynamicPresenter> implements IDynamicView {


    /**
     * The four view fields are filled by AutoUsedCarFragment_ViewBinding from the layout named in
     * getRootViewId, and set back to null on unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview2;
    }

    /**
     * Created in initUI; search and searchFilter call setNewData on it, so they must not run
     * before initUI.
     */
    private AutoUsedCarAdapter dynamicAdapter;

    @Override
    public void initUI() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);


        dynamicAdapter = new AutoUsedCarAdapter();
        recyclerView.setAdapter(dynamicAdapter);


        // The tapped row and its position are stored in fields before anything else, because the
        // asynchronous callbacks later read rowsBean to update the model.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            rowsBean = dynamicAdapter.getItem(position);
            this.position = position;

            LoginBean loginBean = App.getLoginBean();
            // Without a login bean, every child button only opens the screen for code 768 and none
            // of the actions below run.
            if (loginBean == null) {
                startActivity(getFragmentIntent(768));
                return;
            }
            switch (view.getId()) {
                case R.id.ivImg:
                case R.id.tvPingLun: {
                    // The avatar and the comment label both open the same screen with the row's
                    // user id; the case for ivImg falls through to this block.
                    Intent fragmentIntent = getFragmentIntent(1795);
                    fragmentIntent.putExtra("UserId", rowsBean.getUserId());
                    startActivity(fragmentIntent);
                }
                break;
                case R.id.ivShare: {
                    ShareBottomDialogFragment videoShareBottom = ShareBottomDialogFragment.newInstance();
                    videoShareBottom.setBlack(false);
                    // The shared list is cleared on each tap, so the sheet gets exactly one bottom
                    // entry: delete when the post's user id equals the logged-in user's id, report
                    // otherwise.
                    videoShareBeans.clear();
                    if (rowsBean.getUserId().equals(loginBean.getUserId())) {
                        videoShareBeans.add(new ShareBean(R.drawable.shanchu_gray, "删除"));
                    } else {
                        videoShareBeans.add(new ShareBean(R.drawable.jubao_gray, "举报"));
                    }
                    videoShareBottom.setBottomData(videoShareBeans);
                    videoShareBottom.show(getChildFragmentManager(), "VideoShareBottomDialogFragment");
                    videoShareBottom.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
                        @Override
                        public void onTopItem(String name, int position) {
                            // The first image of the post becomes the share thumbnail; with a null
                            // or empty image list an empty string is passed instead.
                            String title = "来自" + rowsBean.getNickName() + "的邦族动态";
                            String content = rowsBean.getContent();
                            List<String> imagePath = rowsBean.getImagePath();
                            String imgUrl = "";
                            if (imagePath != null && imagePath.size() > 0) {
                                imgUrl = imagePath.get(0);
                            }
                            // Positions 0 to 5 are the top-row share targets. Position 0 hands the
                            // post id to ShareUtils.shareToApp; the others go through
                            // ShareUtils.showShare with a ShareSDK platform name and the same
                            // fixed link.
                            switch (position) {
                                case 0://转递世界
                                    ShareUtils.shareToApp(getContext(), title, content, imgUrl, rowsBean.getDymcId(), "动态", "");
                                    break;
                                case 1://微信
                                    ShareUtils.showShare(context, Wechat.NAME, title, "http://dl.example/app.html", content, imgUrl, null);
                                    break;
                                case 2://QQ
                                    ShareUtils.showShare(context, QQ.NAME, title, "http://dl.example/app.html", content, imgUrl, null);
                                    break;
                                case 3://朋友圈
                                    ShareUtils.showShare(context, WechatMoments.NAME, title, "http://dl.example/app.html", content, imgUrl, null);
                                    break;
                                case 4://QQ空间
                                    ShareUtils.showShare(context, QZone.NAME, title, "http://dl.example/app.html", content, imgUrl, null);
                                    break;
                                case 5://微博
                                    ShareUtils.showShare(context, SinaWeibo.NAME, title, "http://dl.example/app.html", content, imgUrl, null);
                                    break;
                            }
                        }

                        @Override
                        public void onBottomItem(String name, int position) {
                            switch (name) {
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
                case R.id.tvShouCang:
                    // The tapped label is kept so the collect callbacks can change its count and
                    // selected state. Selected means already collected, so a tap on a selected
                    // label removes the collection.
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().deleteCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvDianZan:
                    // Like works the same way as collect: a selected label sends the cancel
                    // request and an unselected one sends the like request.
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().cancelDymcLikeVo(rowsBean.getDymcId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeDymcLikeVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvSongLi: {
                    // The gift dialog gets the row's user id, nick name, head image and post id;
                    // it is shown with the child fragment manager, so it is tied to this fragment.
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
                case R.id.tvGZ:
                    clickTextView = (TextView) view;
                    // Here "selected" means not yet followed: followSuccess clears it and
                    // unFollowSuccess sets it, so the follow request goes out from the selected
                    // state and the unfollow request from the other.
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().follow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().unFollow(rowsBean.getUserId(), App.getLoginBean().getUserId());
                    }

                    break;
                case R.id.tvLiaoTan: {
                    // Opens a private RongIM chat with the row's user, passing the nick name as
                    // the title and MESSAGE_TYPE in the extras bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, rowsBean.getUserId(), rowsBean.getNickName(), bundle);
                }
                break;
                default:
                    break;
            }
        });

        // A tap on the row itself, rather than on a child button, opens the screen for code 1793
        // with the post's dymcId; it needs no login check.
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent fragmentIntent = getFragmentIntent(1793);
            fragmentIntent.putExtra("dymcId", dynamicAdapter.getItem(position).getDymcId());
            startActivity(fragmentIntent);
        });

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves page forward before the request. If the reply reports failure,
                // the success callback steps page back, so after a failed page 3 the next pull
                // asks for page 3 again.
                page++;
                startRefresh();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1. finishLoadMore(false) ends any load-more still
                // running, so its spinner does not stay visible next to the refresh.
                page = 1;
                startRefresh();
                mSmartRefreshLayout.finishLoadMore(false);

            }
        });
    }


    private void showSongLiPop() {
        View pop = LayoutInflater.from(context).inflate(R.layout.pop_dongtai_songli, null);
        DialogUtils.showButtomDialog(context, pop);
        ViewPager viewPager = (ViewPager) pop.findViewById(R.id.fragment_tabmain_viewPager);
        FixedIndicatorView indicator = (FixedIndicatorView) pop.findViewById(R.id.fragment_tabmain_indicator);
        Resources resources = getResources();
        indicator.setScrollBar(new DrawableBar(context, resources.getDrawable(R.drawable.indicator_bg)));
        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int color = resources.getColor(R.color.tab_top_text_1);
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, color).setSize(21, 14));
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

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;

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
        // The login bean is cached once here; startRefresh reads this copy, not App.getLoginBean,
        // so a later login is only seen when initData runs again.
        loginBean = App.getLoginBean();
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    public String findContent;

    public void search(String findContent) {
        // Clears the list at once and restarts at page 1 with the new text. filterContent is kept,
        // so search text and filter narrow the query together.
        dynamicAdapter.setNewData(null);
        this.findContent = findContent;
        page = 1;
        startRefresh();
    }

    public String filterContent;

    public void searchFilter(String content) {
        // Same reset as search but for the filter text. startRefresh only sends the filter when a
        // login bean is cached, so without one this just reloads page 1.
        dynamicAdapter.setNewData(null);
        this.filterContent = content;
        page = 1;
        startRefresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 each time the fragment is shown again.
        if (!hidden) {
            // Resetting to page 1 here discards any pages loaded through load-more before the
            // fragment was hidden.
            page = 1;
            startRefresh();
        }
    }

    public void startRefresh() {
        if (loginBean != null) {
            // page and pageSize are sent as strings, so page 2 with the size of 20 goes out as "2"
            // and "20". Without a login bean, the user id and the filter are both sent as null.
            getPresenter().getFindListForDymcFollow(null, findContent, null, loginBean.getUserId(), page + "", pageSize + "", filterContent);
        } else {
            getPresenter().getFindListForDymcFollow(null, findContent, null, null, page + "", pageSize + "", null);

        }
    }

    /**
     * Number of rows asked for per request; it is only sent to the server and never compared with
     * the size of the reply.
     */
    private int pageSize = 20;
    private int page = 1;

    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter(getApp());
    }


    @Override
    public void showProgress() {
        Log.e("TAG", "非常六 showProgress()");
    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> responseData) {

    }

    @Override
    public void getDymcNearListSuccess(ResponseData<DymcNearBean> responseData) {

    }

    private LoginBean loginBean;

    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<DymcTweetBean> responseData) {
        // A reply that is successful but empty or null tells the refresh layout that no more data
        // exists. On page 1 it also clears the list and shows the empty placeholder mLlyKong.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            rowsBeans = responseData.getData().getRows();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                mLlyKong.setVisibility(View.GONE);
                // On page 1 the rows replace the list and on later pages they are appended. For
                // example, after three load-more calls the adapter holds pages 1 to 4 in order.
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
            // On failure the list is left as it was and a load-more page is taken back.
            if (page > 1) {
                page--;
            }
            closeDelayLoading(responseData.getMsg(), 500);
        }

        // Runs for every reply, good or bad, so neither the refresh animation nor the load-more
        // animation is left running.
        finishOpt();

    }

    /**
     * Both animations are stopped because one request serves both gestures and the reply does not
     * record which gesture started it.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void personalDymcDeleteSuccess(ResponseData responseData) {

    }

    @Override
    public void getDymcGroupListResult(ResponseData<DymcNearBean> responseData) {

    }

    private List<DymcTweetBean.RowsBean> rowsBeans;

    @Override
    public void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> responseData) {

    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> responseData) {

    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> responseData) {

    }

    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> responseData) {

    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> responseData) {

    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData responseData) {

    }

    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData responseData) {

    }

    @Override
    public void onError(Throwable t) {
        // On a thrown error the loading dialog closes with a failure message and both animations
        // stop; the list stays as it was.
        closeDelayLoading("加载失败", 500);
        finishOpt();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void followSuccess(ResponseData responseData) {
        // On success the label is deselected and followStatus "1" is written into the shared
        // rowsBean. On failure both stay as they were and the server message is shown.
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
        // The opposite of followSuccess: the label becomes selected again and followStatus is set
        // to "2".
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
    public void executeDymcLikeVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            // The count is parsed from the label's own text and raised by one, so "12" becomes
            // "13". The label must hold a plain integer, or parseInt throws.
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) + 1) + "");
            clickTextView.setSelected(true);
            rowsBean.setLikeStatus("1");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void cancelDymcLikeVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消点赞成功");
            // Lowers the count shown on the label by one, so "1" becomes "0", then clears the
            // selection and writes likeStatus "2".
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) - 1) + "");
            clickTextView.setSelected(false);
            rowsBean.setLikeStatus("2");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void executeCollectVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            // Same counting as the like callbacks, applied to the collect label, with
            // collectStatus set to "1".
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) + 1) + "");
            clickTextView.setSelected(true);
            rowsBean.setCollectStatus("1");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消收藏成功");
            // Lowers the collect count by one and writes collectStatus "2"; the label must hold a
            // plain integer.
            clickTextView.setText((Integer.parseInt(clickTextView.getText().toString()) - 1) + "");
            clickTextView.setSelected(false);
            rowsBean.setCollectStatus("2");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    /**
     * The label tapped last, set in the child click handler and read by the like, collect and
     * follow callbacks.
     */
    private TextView clickTextView;

    /**
     * Only key 1638 is handled and it reloads from page 1; every other key is ignored. The MAIN
     * thread mode keeps the request and its view updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 1638:
                page = 1;
                startRefresh();
                break;
        }
    }

    private int position;
    /**
     * The row of the last tapped button. The success callbacks write like, collect and follow
     * status into it.
     */
    DymcTweetBean.RowsBean rowsBean;
    List<String> modulars = new ArrayList<>(Arrays.asList("邦族币", "金豆"));

    /**
     * Reused for each share sheet; the child click handler clears it before adding the one bottom
     * entry.
     */
    List<ShareBean> videoShareBeans = new ArrayList<>();


    SearchMainFragment.OnMyListener listener;

    public void setOnMyListener(SearchMainFragment.OnMyListener listener) {
        this.listener = listener;
    }

}
