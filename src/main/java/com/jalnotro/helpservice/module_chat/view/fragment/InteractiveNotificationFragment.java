/*
 * Shows a paged list of interaction notifications, lets the user filter it by notice type, and
 * opens the matching screen when a row is tapped. Rows for video comments can also be replied to
 * or liked, and follow notices can be followed back, all from the list. Each load goes through the
 * presenter's interactNoticeList with the current noticeType, page and page size. The result comes
 * back to this fragment's interactNoticeList callback, which replaces or appends adapter data and
 * then toggles the empty view. The fields friendpage, index and noticeType are shared by the
 * filter dialog, refresh, load-more, onHiddenChanged and onError, so each of them must keep those
 * three fields consistent.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.FolloMsgsBean;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.InteractiveNatificationBean;
import com.jalnotro.helpservice.module_chat.presenter.InteractiveNotificationPresenter;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_chat.view.viewimp.InteractiveNotificationView;
import com.jalnotro.helpservice.module_lovejourney.ui.ComDayDetailActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_video.api.VideoApiService;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.teltarel.yyxarch.http.RetrofitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：消息通知--互动消息
 */
public class InteractiveNotificationFragment extends BaseFragment<InteractiveNotificationView, InteractiveNotificationPresenter> implements InteractiveNotificationView {
    /**
     * Tag passed to Logger when a row's JSON cannot be bound in the adapter.
     */
    private static final String TAG = "InteractiveNotificationFragment";

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView  tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.ll_interactive_container)
    LinearLayout ll_interactive_container;

    /**
     * Created in initData. interactNoticeList and ShowNum dereference it, so no load result may
     * arrive before initData has run.
     */
    InteractiveNotificationAdapter interactiveNotificationAdapter;
    /**
     * One-based page number of the last request. The filter, refresh and re-show paths reset it to
     * 1, load-more increments it and onError steps it back. interactNoticeList reads it to choose
     * between replacing and appending rows.
     */
    int friendpage = 1;
    /**
     * Rows requested per page. A response with fewer rows than this ends paging.
     */
    int pageSize = 20;
    /**
     * Position in the filter list of the selected entry, used to highlight it. The default 0 is
     * the first, all-messages entry.
     */
    int index = 0;
    /**
     * Holds the open filter dialog so its item listener can dismiss it.
     */
    AlertDialog dialogUtils;
    /**
     * Filter entries, built on the first tap of the filter icon and reused afterwards.
     */
    List<ListDialogBean> list;
    /**
     * Id of the selected filter entry, sent with every list request. The default equals the id of
     * the first filter entry.
     */
    String noticeType = "";

    /**
     * The presenter built here is the one getPresenter() returns for every list, follow and load
     * call below.
     */
    @Override
    public InteractiveNotificationPresenter createPresenter() {
        return new InteractiveNotificationPresenter(getApp());
    }

    /**
     * Sets up the header, the list layout and the two header buttons; the adapter and the loading
     * are left to initData.
     */
    @Override
    public void initUI() {
        tvTitle.setText("互动消息");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_interaction_filter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(RecyclerView.VERTICAL, 15, 0, context.getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);

        // throttleFirst drops further taps within one second, so a quick double tap does not close
        // the screen twice or open two dialogs.
        RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        RxView.clicks(ivRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The list is built only when it is null or empty, so later openings reuse it. It
            // holds ten entries: all messages with id "", eight type filters with ids "1" to "8",
            // and a cancel entry with id "-1", which is the only one whose last flag is true.
            if (list == null || list.size() == 0) {
                list = new ArrayList<>();
                list.add(new ListDialogBean("全部消息", getActivity().getResources().getColor(R.color.color_ff222222), "", false));
                list.add(new ListDialogBean("评论", getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
                list.add(new ListDialogBean("赞", getActivity().getResources().getColor(R.color.color_ff222222), "2", false));
                list.add(new ListDialogBean("收礼", getActivity().getResources().getColor(R.color.color_ff222222), "3", false));
                list.add(new ListDialogBean("送礼", getActivity().getResources().getColor(R.color.color_ff222222), "4", false));
                list.add(new ListDialogBean("关注", getActivity().getResources().getColor(R.color.color_ff222222), "5", false));
                list.add(new ListDialogBean("合缘", getActivity().getResources().getColor(R.color.color_ff222222), "6", false));
                list.add(new ListDialogBean("心愿船", getActivity().getResources().getColor(R.color.color_ff222222), "7", false));
                list.add(new ListDialogBean("爱之旅", getActivity().getResources().getColor(R.color.color_ff222222), "8", false));
                list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "-1", true));
            }
            // Every entry is recoloured on each opening: only the entry at index gets the
            // highlight colour. For example, after picking position 3, reopening highlights entry
            // 3 and resets the rest.
            for (int j = 0; j < list.size(); j++) {
                if (j == index) {
                    list.get(j).setTextColor(getActivity().getResources().getColor(R.color.color_4f5fff));
                } else {
                    list.get(j).setTextColor(getActivity().getResources().getColor(R.color.color_ff222222));
                }
            }
            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dialogUtils.dismiss();
                    // Cancel is recognised by its title and returns before index or the filter
                    // change, so the current list stays as it is.
                    if (list.get(position).getTitle().equals("取消")) {
                        return;
                    }
                    // index, friendpage and noticeType are all set before the request, so the
                    // page-1 response replaces the rows. The loading dialog shown here is closed
                    // by interactNoticeList or onError.
                    index = position;
                    showDelayLoading("正在加载...",true);
                    friendpage = 1;
                    noticeType = list.get(index).getId();
                    getPresenter().interactNoticeList(noticeType, friendpage + "", pageSize + "");
                }
            });
        });
    }

    /**
     * Creates the adapter, wires row clicks and the refresh/load-more listeners, and then starts
     * the first load at page 1 with the default filter.
     */
    @Override
    public void initData() {
        interactiveNotificationAdapter = new InteractiveNotificationAdapter();
        mRecyclerView.setAdapter(interactiveNotificationAdapter);

        // Receives clicks on the three child views registered in convert: llyItem, tvHuifu and
        // tvDianZan. The row's content and params are parsed up front. A parse error or a missing
        // key jumps to the outer catch, so the tap then only prints a stack trace.
        interactiveNotificationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                InteractiveNatificationBean.RowsBean bean = interactiveNotificationAdapter.getData().get(position);
                JSONObject json = new JSONObject(bean.content);
                JSONObject parmJSON = new JSONObject(bean.params);

                if (view.getId() == R.id.llyItem) {//点击item
                    // Routes an item tap by notice type. Types without a case here, such as the
                    // follow and gift notices, do nothing when tapped.
                    switch (bean.noticeType) {
                        case "20101"://帖子评论通知
                        case "20102"://帖子点赞通知
                        case "20103"://帖子评论点赞通知
                        case "20104"://帖子评论回复通知
                        case "20105"://帖子评论回复点赞通知
                        case "20108"://转发其他人帖子
                            String id = parmJSON.getString("dymcId");
                            // Post notices open the intent returned by getFragmentIntent, carrying
                            // the dymcId taken from params.
                            Intent intentDiscDetail1 = getFragmentIntent(1793);
                            intentDiscDetail1.putExtra("dymcId", id);
                            startActivity(intentDiscDetail1);
                            break;
                        case "20201"://视频评论
                        case "20202"://回复视频评论
                        case "20203"://转发视频
                        case "20204"://视频评论点赞
                        case "20205"://视频评论回复点赞
                            // Comment and reply notices also pass openMsg as true; the video like
                            // and forward notices further down pass only the video id.
                            Intent intentDiscDetail2 = new Intent(getContext(), VideoPlayerListActivity.class);
                            intentDiscDetail2.putExtra("dymcId", parmJSON.getString("videoId"));
                            intentDiscDetail2.putExtra("openMsg", true);
                            startActivity(intentDiscDetail2);
                            break;
                        case "20206"://视频点赞
                        case "20207"://视频转发通知
                            Intent intentDiscDetail3 = new Intent(getContext(), VideoPlayerListActivity.class);
                            intentDiscDetail3.putExtra("dymcId", parmJSON.getString("videoId"));
                            startActivity(intentDiscDetail3);
                            break;
                        case "20801"://心愿船消息
                        case "20802":
                            // The wish notices open the web page only when a network is available.
                            // The 20901 case below opens its page without this check.
                            if (NetworkUtil.isNetworkAvailable(context)) {
                                // The page address carries the login token when a login bean
                                // exists; otherwise the token parameter is left empty.
                                String urlCommon = App.getLoginBean() != null ? "https://m.service.example//social/wish?token=" + App.getLoginBean().getToken() : "https://m.service.example//social/wish?token=";
                                Intent intentCommon = new Intent(context, WebViewActivity.class);
                                intentCommon.putExtra("name", "心愿船");
                                intentCommon.putExtra("url", urlCommon);
                                startActivity(intentCommon);
                            }
                            break;
                        case "20901"://合缘消息
                            String urlCommon = App.getLoginBean() != null ? "https://m.service.example//social/fate?token=" + App.getLoginBean().getToken() : "https://m.service.example//social/fate?token=";
                            Intent intentCommon = new Intent(context, WebViewActivity.class);
                            intentCommon.putExtra("name", "合缘");
                            intentCommon.putExtra("url", urlCommon);
                            startActivity(intentCommon);
                            break;
                        case "21101"://爱之旅消息
                            // isGoLogin gates both journey targets, so these screens open only
                            // when it returns true.
                            if (App.isGoLogin(getContext())) {
                                startActivity(new Intent(getActivity(), LJHomeActivity.class));
                            }
                            break;
                        case "21102":
                            if (App.isGoLogin(getContext())) {
                                Intent intentDetial = new Intent(getActivity(), ComDayDetailActivity.class);
                                intentDetial.putExtra("coupleCommemorationDayId", parmJSON.getString("coupleCommemorationDayId"));
                                startActivity(intentDetial);
                            }
                            break;
                    }

                } else if (view.getId() == R.id.tvHuifu) {
                    // Replies are handled only for 20201 and 20202, the same types for which
                    // convert shows tvHuifu.
                    if ("20201".equals(bean.noticeType) || "20202".equals(bean.noticeType)) {
                        VideoReplyDialog videoReplyDialog = new VideoReplyDialog("", "回复 " + json.getString("nickName"), new VideoReplyDialog.SendListener() {
                            @Override
                            public void sendComment(final String content) {
                                // The request is built from two sources: discId comes from params
                                // and toUserId from content. discReplyId is empty for 20201 and
                                // taken from params for 20202. A JSON error here only prints, and
                                // the request still goes out with the entries put so far.
                                final Map<String, String> map = RequestMapUtil.getNotSignMap();
                                try {
                                    map.put("discId", parmJSON.getString("discId"));
                                    map.put("toUserId", json.getString("userId"));
                                    if ("20201".equals(bean.noticeType)) {
                                        map.put("discReplyId", "");
                                    } else if ("20202".equals(bean.noticeType)) {
                                        map.put("discReplyId", parmJSON.getString("discReplyId"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                map.put("replyContent", content);
                                map.put("loginUserId", App.getLoginBean().getUserId());
                                // The signature is generated after every other entry has been put,
                                // so it is the last entry added.
                                map.put("sign", SignUtil.generateSignature(map));

                                RetrofitManager.INSTANCE.createApi(VideoApiService.class).getReplyToUserCall(map).enqueue(new Callback<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>>() {
                                    @Override
                                    public void onResponse(Call<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>> call, Response<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>> response) {
                                        // A success toast shows only when a body exists and its
                                        // code is "0"; any other response shows nothing. In both
                                        // success and failure, the keyboard is hidden through the
                                        // tapped view.
                                        if (response.body() != null && "0".equals(response.body().getCode())) {
                                            ToastMaker.showCenter(getContext(), "回复成功");
                                            SoftInputKeyboardUtils.hideSoftKeyboard(view);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseDatas<VideoMsgBean.RowsBean.ReplyListBean>> call, Throwable t) {
                                        ToastMaker.showCenter(getContext(), "回复失败");
                                        SoftInputKeyboardUtils.hideSoftKeyboard(view);
                                    }
                                });
                            }

                            @Override
                            public void onDismiss(String txt) {
                                SoftInputKeyboardUtils.hideSoftKeyboard(view);
                            }
                        });
                        videoReplyDialog.show(getChildFragmentManager(), "VideoReplyDialog");
                    }
                } else if (view.getId() == R.id.tvDianZan) {
                    // Likes are sent only for 20204 and 20205, even though convert can show
                    // tvDianZan for 20201 to 20205 as well.
                    if ("20204".equals(bean.noticeType) || "20205".equals(bean.noticeType)) {
                        final Map<String, String> map = RequestMapUtil.getNotSignMap();
                        try {
                            // 20204 likes a comment: discId comes from discId and discType is "1".
                            // 20205 likes a reply: discId carries discReplyId and discType is "2".
                            if ("20204".equals(bean.noticeType)) {
                                map.put("discId", parmJSON.getString("discId"));
                                map.put("discType", "1");
                            } else if ("20205".equals(bean.noticeType)) {
                                map.put("discId", parmJSON.getString("discReplyId"));
                                map.put("discType", "2");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        map.put("loginUserId", App.getLoginBean().getUserId());
                        map.put("sign", SignUtil.generateSignature(map));

                        RetrofitManager.INSTANCE.createApi(VideoApiService.class).getDiscLikeCall(map).enqueue(new Callback<BaseDatas>() {
                            @Override
                            public void onResponse(Call<BaseDatas> call, Response<BaseDatas> response) {
                                // Code "0" counts as success; a null body or any other code shows
                                // the same failure toast as a network failure.
                                if (response.body() != null && "0".equals(response.body().getCode())) {
                                    ToastMaker.showCenter(getContext(), "点赞成功");
                                } else {
                                    ToastMaker.showCenter(getContext(), "点赞失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseDatas> call, Throwable t) {
                                ToastMaker.showCenter(getContext(), "点赞失败");
                            }
                        });

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, onError steps it
                // back, so the next pull asks for the same page again. For example, page 2 fails,
                // friendpage returns to 1, and the next load-more requests 2.
                friendpage++;
                getPresenter().interactNoticeList(noticeType, friendpage + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 but keeps the current noticeType filter.
                friendpage = 1;
                getPresenter().interactNoticeList(noticeType, friendpage + "", pageSize + "");
            }
        });

        // First load, at page 1 with the default filter.
        getPresenter().interactNoticeList(noticeType, friendpage + "", pageSize + "");
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_interactive_notification;
    }

    /**
     * The flag onHiddenChanged passes is true when the fragment is hidden, so the branch below
     * runs when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean isVisible) {
        super.onHiddenChanged(isVisible);
        if (!isVisible) {//显示
            // Reloads only when logged in with unread interaction notices. Then it restarts at
            // page 1 with noticeType "", the all-messages query, and index is reset to match.
            if (App.isLogin() && MessageManagaUtil.unRead_HDTZ>0) {
                friendpage = 1;
                index = 0;
                noticeType = "";
                getPresenter().interactNoticeList(noticeType, friendpage + "", pageSize + "");
            }
        }
    }


    /**
     * Receives each list result. Page 1 replaces the adapter data and later pages append to it.
     * Whatever the outcome, it then updates the empty view, stops both refresh indicators and
     * closes the loading dialog. While the unread interaction count is above zero, it also posts a
     * DataSynEvent with code 3013.
     */
    @Override
    public void interactNoticeList(ResponseData<InteractiveNatificationBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            InteractiveNatificationBean bean = data.getData();
            if (friendpage == 1) {
                interactiveNotificationAdapter.setNewData(bean.rows);
            } else {
                interactiveNotificationAdapter.addData(bean.rows);
            }
            // A short or missing page marks the end of the list. With pageSize 20, a page of 7
            // rows stops load-more. A full page of 20 followed by an empty page stops it one
            // request later.
            if (bean.rows == null || bean.rows.size() < pageSize) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
        // This runs on both success and failure, so a failed first load with no rows still shows
        // the no-result view.
        ShowNum();
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        closeDelayLoading();
        if(MessageManagaUtil.unRead_HDTZ > 0){
            EventBus.getDefault().post(new DataSynEvent(3013, ""));
        }
    }

    /**
     * Shows the no-result layout when the adapter has no items, and shows the list container
     * otherwise.
     */
    public void ShowNum() {
        if (interactiveNotificationAdapter.getItemCount() == 0) {
            ll_interactive_container.setVisibility( View.GONE);
            ll_no_result.setVisibility( View.VISIBLE);
        }else{
            ll_no_result.setVisibility( View.GONE);
            ll_interactive_container.setVisibility( View.VISIBLE);
        }

    }


    @Override
    public void onError(Throwable e) {
        // The loading dialog and the refresh layout indicators are closed here, and a failed
        // load-more page is stepped back.
        closeDelayLoading();
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
        if (friendpage > 1) {
            friendpage--;
        }
    }

    /**
     * Left empty; closing the indicators is handled in interactNoticeList and onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {
    }

    /**
     * Binds one notification row. Each bind first hides every optional view, then fills the title,
     * content, avatar and extras by notice type, and finally sets the text and time views shared
     * by all rows.
     */
    public final class InteractiveNotificationAdapter extends BaseQuickAdapter<InteractiveNatificationBean.RowsBean, BaseViewHolder> {
        public InteractiveNotificationAdapter() {
            super(R.layout.item_interactive_natification_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final InteractiveNatificationBean.RowsBean item) {
            ImageView headImg = helper.getView(R.id.img_heat);
            // Recycled holders keep the visibility set by their previous row. Hiding every
            // optional view first stops a follow button or gift icon from leaking onto an
            // unrelated row.
            helper.setGone(R.id.tv_is_friend, false);
            helper.setGone(R.id.ll_guanzhu, false);
            helper.setGone(R.id.img_gift, false);
            helper.setGone(R.id.ll_pinglun, false);
            helper.setGone(R.id.tvHuifu, false);
            helper.setGone(R.id.tvDianZan, false);
            // These three views are registered on every row; the listener in initData decides by
            // notice type whether a click does anything.
            helper.addOnClickListener(R.id.llyItem)
                    .addOnClickListener(R.id.tvDianZan)
                    .addOnClickListener(R.id.tvHuifu);
            try {
                // content and params are re-parsed on every bind. Any parse error or missing key
                // jumps to the catch below, which skips the rest of the row's binding.
                final JSONObject json = new JSONObject(item.content);
                final JSONObject parmJSON = new JSONObject(item.params);

                String url = "";
                String content = "";
                String title = "";
                // Each case fills url, content and title. A type without a case leaves all three
                // empty, so the row gets empty texts and no avatar load.
                switch (item.noticeType) {
                    case "20101"://帖子评论通知
                    case "20102"://帖子点赞通知
                    case "20103"://帖子评论点赞通知
                    case "20104"://帖子评论回复通知
                    case "20105"://帖子评论回复点赞通知
                    case "20108"://转发他人帖子
                        url = json.getString("headImg");
                        content = json.getString("content");
                        title = json.getString("nickName");
                        String attachType = json.getString("attachType");
                        // attachType "3" skips the preview entirely. For any other attachType, an
                        // empty imagePath loads plain white and keeps ll_pinglun hidden, while a
                        // non-empty imagePath shows the preview block with that image.
                        if (!attachType.equals("3")) {
                            String imgUrl = json.getString("imagePath");
                            ImageView img = helper.getView(R.id.ivMainImg);
                            if (imgUrl == null || "".equals(imgUrl)) {
                                Glide.with(context).load(R.color.white).centerCrop().placeholder(R.color.white).into(img);
                                helper.setGone(R.id.ll_pinglun, false);
                            } else {
                                helper.setGone(R.id.ll_pinglun, true);
                                helper.setGone(R.id.ivMainImg, true);
                                Glide.with(context).load(imgUrl).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(img);
                            }
                        }
                        break;
                    case "20501"://评论发布通知
                    case "20502"://回复发布通知
                    case "20503"://回复点赞通知
                        // 20501 gets the "comment on you" prefix and 20502 the "reply to you"
                        // prefix. 20503 gets no prefix, so its content shows unchanged.
                        String con_pinglun = "";
                        if ("20501".equals(item.noticeType)) {
                            con_pinglun = "评论你：";//评论发布
                        } else if ("20502".equals(item.noticeType)) {
                            con_pinglun = "回复你：";//回复发布
                        }
                        url = json.getString("headImg");
                        content = con_pinglun + json.getString("content");
                        title = json.getString("nickName");
                        break;
                    case "20201"://视频评论
                    case "20202":
                    case "20203":
                    case "20204":
                    case "20205":
                        try {
                            // The like button shows only when islike equals "1". A missing islike
                            // is caught here and hides the button, so the rest of the row still
                            // binds.
                            if (json.getString("islike").equals("1")) {
                                helper.setGone(R.id.tvDianZan, true);
                            } else {
                                helper.setGone(R.id.tvDianZan, false);
                            }
                        } catch (JSONException e) {
                            helper.setGone(R.id.tvDianZan, false);
                        }
                        // The reply button shows only for 20201 and 20202, the same types the
                        // reply click handles.
                        if ("20201".equals(item.noticeType) || "20202".equals(item.noticeType)) {

                            helper.setGone(R.id.tvHuifu, true);
                        } else {
                            helper.setGone(R.id.tvHuifu, false);
                        }
                        helper.setGone(R.id.ll_guanzhu, false);
                        helper.setGone(R.id.ll_pinglun, true);
                        url = json.getString("headImg");
                        content = json.getString("content");
                        title = json.getString("nickName");
                        // The cover is always loaded into the preview image for these video types;
                        // a missing coverPath ends binding in the outer catch.
                        String coverPath = json.getString("coverPath");

                        helper.setGone(R.id.ivMainImg, true);
                        ImageView ivImg = helper.getView(R.id.ivMainImg);
                        Glide.with(context).load(coverPath).centerCrop().placeholder(R.drawable.zhufu_quesheng_img).into(ivImg);
                        break;
                    case "20301"://关注消息
                        // ...处理json格式的同时，展示到对应的item中
                        url = json.getString("interactHeadImg");
                        content = json.getString("content");
                        title = json.getString("interactNickName");
                        // Captured as a final value so the follow click below can use it after
                        // this bind returns.
                        final String userId = json.getString("interactUserId");
                        // throws when the key is missing
                        parmJSON.getString("isJump");
                        String isFriend = parmJSON.getString("isFriend");
                        // isFriend "0" shows the follow button; any other value shows the
                        // already-friend label instead.
                        if (isFriend.equals("0")) {
                            helper.setGone(R.id.ll_guanzhu, true);
                            helper.setOnClickListener(R.id.ll_guanzhu, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On success, isFriend is set to "1" in the row's params
                                    // string. notifyDataSetChanged then makes convert re-parse
                                    // that string and show the label in place of the button. On
                                    // failure, the server message is toasted.
                                    getPresenter().follow(App.getLoginBean().getUserId(), userId, new SimpleMyCallBack<ResponseData<FolloMsgsBean>>() {
                                        @Override
                                        public void onNext(ResponseData<FolloMsgsBean> t) {
                                            if (t.isSuccess()) {
                                                try {
                                                    parmJSON.put("isFriend", "1");
                                                    item.params = parmJSON.toString();
                                                    interactiveNotificationAdapter.notifyDataSetChanged();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastMaster.toast(t.getMsg());
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            helper.setGone(R.id.tv_is_friend, true);
                        }
                        break;
                    // These gift notices show a round icon from params iconPath and take the
                    // avatar, name and content from the interact fields, as the follow notice
                    // does.
                    case "20506":
                    case "20507":
                    case "20606":
                    case "20607":
                    case "20406":
                    case "20407":
                    case "20106":
                    case "20107":
                    case "20206":
                    case "20207":
                        helper.setGone(R.id.img_gift, true);
                        ImageView ivImg3 = helper.getView(R.id.img_gift);
                        // ...处理json格式的同时，展示到对应的item中
                        url = json.getString("interactHeadImg");
                        content = json.getString("content");
                        title = json.getString("interactNickName");
                        // throws when the key is missing
                        parmJSON.getString("isJump");
                        String imagePath = parmJSON.getString("iconPath");
                        Glide.with(context).load(imagePath).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray).into(ivImg3);
                        break;
                    case "20802":
                        url = json.getString("headImg");
                        content = json.getString("content");
                        title = json.getString("nickName");
                        break;
                    // The wish, fate and journey notices use a fixed title and a local drawable as
                    // the avatar. Their url stays empty, so the shared avatar load at the end does
                    // not overwrite that drawable.
                    case "20801"://心愿船消息
                        // ...处理json格式的同时，展示到对应的item中
                        url = "";
                        content = json.getString("content");
                        title = "心愿船消息";
                        Glide.with(context).load(R.drawable.hd_xycxx).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray).into(headImg);
                        break;
                    case "20901"://合缘消息
                        // ...处理json格式的同时，展示到对应的item中
                        url = "";
                        content = json.getString("content");
                        title = "合缘消息";
                        Glide.with(context).load(R.drawable.hd_hyxx).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray).into(headImg);
                        break;
                    case "21101"://爱之旅消息
                    case "21102":
                        // ...处理json格式的同时，展示到对应的item中
                        url = "";
                        content = json.getString("content");
                        title = "爱之旅消息";
                        Glide.with(context).load(R.drawable.lj_task_messge_icon).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray).into(headImg);
                        break;
                }


                //消息标题层级关系设置
                helper.setText(R.id.tv_title, title);
                //消息内容层级关系设置
                helper.setText(R.id.tv_content, content);
                //消息时间层级关系设置
                helper.setText(R.id.tv_time, TimeUtils.getYYYYMMDDHHmm(item.pushDt));
                // The remote avatar loads only when a case set a non-empty url. The cases that set
                // an empty url have already loaded their own icon into headImg.
                String imgName = url;
                if (!"".equals(url)) {
                    Glide.with(context).load(imgName).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray).into(headImg);
                }

            } catch (Exception e) {
                // Logs under TAG with the exception, then leaves the row as bound so far.
                Logger.w(TAG, "Unexpected: extras is not a valid json", e);
            }

        }
    }

}
