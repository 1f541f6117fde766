/*
 * Shows a paged list of posts for one group, taken from the intent's "groupId" extra, and lets the
 * user like, collect, comment on, gift, chat with, follow, shield or report each post's author.
 * Pull to refresh, load more, search, being shown again and some events all end in startRefresh.
 * That method checks the network and asks the presenter for one page of 10 rows. The answer comes
 * back in getDymcGroupListResult, which replaces the adapter data for page 1 and appends it for
 * later pages. Item clicks store the clicked row, its index and sometimes its TextView in fields,
 * and the later presenter callbacks read those fields to patch that row when the server answers.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.module_video.view.dialog.SocialGiftDialogFragment;
import com.jalnotro.helpservice.mvp.activity.AndroidBug5497Workaround;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicNearAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchMainFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.DynamicPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.jalnotro.helpservice.view.dialog.NearbyCommentDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群成员动态
 */
public class GroupDynamicFragment extends BaseFragment<IDynamicView, DynamicPresenter> implements IDynamicView {
    /**
     * Read only by refleshSearchRemind, for its total count.
     */
    DymcTweetBean dymcTweetBean;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 1-based page index sent with each list request. Refresh, search, searchFilter, being shown
     * again, a delete and event 1638 reset it to 1, and onLoadMore increments it. When it is 1 the
     * result replaces the list; any other value appends to it.
     */
    private int page = 1;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;
    private DynamicNearAdapter dynamicAdapter;
    /**
     * Cached login. initData sets it and each startRefresh reloads it. The send handlers check
     * this cached value, and a null value sends the user to startLogin instead of posting.
     */
    private LoginBean loginBean;
    private NearbyCommentDialog nearbyCommentDialog;

    private SendCommentDialog sendCommentDialog;
    private List<DymcTweetBean.RowsBean> dataList;

    /**
     * Set to true by the comment button. The send handlers then publish a top-level comment on
     * pinlunDymcId instead of a reply.
     */
    private boolean isPinlun;
    private String pinlunDymcId;
    /**
     * Adapter index of the last clicked row. The like, collect and follow callbacks write the new
     * status into the row at this index, so it must still point at the same item when the server
     * answers.
     */
    private int position;
    /**
     * The like or collect TextView that was clicked, whose selected state the matching callback
     * flips. The follow option in the more dialog sets it to null, so followSuccess and
     * unFollowSuccess change only the row data.
     */
    private TextView clickTextView;
    private MessageGiftDialogFragment messageGiftDialogFragment;

    /**
     * Row of the last child click. The more-dialog lambda reads it when an option is picked, after
     * the click handler has returned.
     */
    private DymcNearBean.DataListBean dataListBean;


    private List<DymcNearBean.DataListBean> dataListBeans;
    private DymcNearBean dymcNearBean;

    /**
     * Search text passed with every group list request; it stays null until search is called.
     */
    public String findContent;
    public String filterContent;
    /**
     * Area from LocationInfoManager, replaced by location events 3029 and 3039.
     */
    private AreaBean baseCity;


    @BindView(R.id.mLiveShowGiftView)
    LiveShowGiftView mLiveShowGiftView;
    private SocialGiftDialogFragment socialGiftDialogFragment;

    @BindView(R.id.emojiKeboardView)
    EmojiInputKeyboardView emojiKeboardView;

    Unbinder unbinder;
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    SearchMainFragment.OnMyListener listener;

    /**群id*/
    private String groupId="";


    @Override
    public void initUI() {

        // The back icon closes the host screen.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());


        AndroidBug5497Workaround.assistActivity(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty; rows arrive only through replaceData or addData in
        // getDymcGroupListResult.
        dynamicAdapter = new DynamicNearAdapter(null);
        recyclerView.setAdapter(dynamicAdapter);

        dynamicAdapter.setOnItemChildClickListener((adapter, view, position1) -> {

            // The row and its index are stored before the login check so that every later branch
            // and callback sees the same row.
            dataListBean = dynamicAdapter.getItem(position1);
            position = position1;
            LoginBean loginBean = App.getLoginBean();
            // 未登录时只能查看用户资料，其余操作跳转登录
            if (loginBean == null) {
                // When logged out, an avatar tap still opens the user page with the poster's
                // UserId, the same screen used when logged in; every other control opens screen
                // 768 instead.
                if (view.getId() == R.id.ivImg) {
                    Intent userIntent = getFragmentIntent(1795);
                    userIntent.putExtra("UserId", dataListBean.getUserId());
                    startActivity(userIntent);
                } else {
                    startActivity(getFragmentIntent(768));
                }
                return;
            }
            switch (view.getId()) {

                // The view's selected state picks the request: not selected sends a like, selected
                // cancels it. The loading dialog stays up until the like callback closes it.
                case R.id.tvDianZan:

                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (!view.isSelected()) {
                        getPresenter().executeDymcLikeVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().cancelDymcLikeVo(dataListBean.getDymcId(), App.getLoginBean().getUserId());
                    }


                    break;
                // Marks the send as a top-level comment on this post and opens the input dialog
                // with empty user and reply-user ids.
                case R.id.tvPingLun:
                    isPinlun = true;
                    pinlunDymcId = dataListBean.getDymcId();
                    showSendComment("快来写评论吧...", pinlunDymcId, "", "");

                    break;
                case R.id.tvShouCang:

                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (!view.isSelected()) {
                        getPresenter().executeCollectVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().deleteCollectVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }


                    break;
                case R.id.tvSongLi:

                    // Opens the gift dialog with the poster's nickname, avatar, user id and this
                    // post's id.
                    messageGiftDialogFragment = messageGiftDialogFragment.newInstance(dataListBean.getNickName(), dataListBean.getHeadImg(), dataListBean.getUserId(), "2", dataListBean.getDymcId(), "", "1");
                    messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");

                    break;
                // The braces scope chatBundle to this case; it starts a private Rong conversation
                // with the poster using MESSAGE_TYPE "A01".
                case R.id.tvLiaoTan: {
                    Bundle chatBundle = new Bundle();
                    chatBundle.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, dataListBean.getUserId(), dataListBean.getNickName(), chatBundle);
                    break;
                }
                // Loads page 1 of the post's comments, 8 per page. getDymcDiscListSuccess then
                // opens the comment dialog with them.
                case R.id.rvComment:
                    getPresenter().getDymcDiscList(dataListBean.getDymcId(), "1", "8");

                    break;

                case R.id.ivShare:

                    NearbyBottonMoreDialog dialog = new NearbyBottonMoreDialog();
                    if (dataListBean.getUserId().equals(loginBean.getUserId())) {
                        dialog.setGoneText(2);
                    }
                    // Follow status "2" means not followed. The label is then "关注", and the same
                    // test in option 2 sends follow; any other value shows "取消关注" and sends
                    // unFollow. For example, status "2" leads to follow, and a success stores "1".
                    if ("2".equals(dataListBean.getFollowStatus())) {
                        dialog.setText2("关注");
                    } else {
                        dialog.setText2("取消关注");
                    }

                    dialog.show(getFragmentManager(), dialog.getTag());
                    dialog.setOnItemListener(index -> {
                        switch (index) {
                            case 1://私信
                                Bundle bundle = new Bundle();
                                bundle.putString("MESSAGE_TYPE", "A01");
                                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, dataListBean.getUserId(), dataListBean.getNickName(), bundle);
                                break;
                            case 2://关注ta
                                // Cleared so the follow callbacks don't flip the like or collect
                                // view from an earlier click.
                                clickTextView = null;
                                if ("2".equals(dataListBean.getFollowStatus())) {

                                    getPresenter().follow(dataListBean.getUserId(), loginBean.getUserId());

                                } else {

                                    getPresenter().unFollow(dataListBean.getUserId(), loginBean.getUserId());

                                }

                                break;
                            case 3://不看ta
                                getPresenter().getDymcShield(dataListBean.getUserId(), "1", loginBean.getUserId());
                                break;

                            case 4:
                                // Opens screen 1809 with this post's id as "targetId".
                                Intent intent = getFragmentIntent(1809);
                                intent.putExtra("targetId", dataListBean.getDymcId());
                                startActivity(intent);
                                break;
                        }
                    });

                    break;


                case R.id.ivImg:
                    Intent intent = getFragmentIntent(1795);
                    intent.putExtra("UserId", dataListBean.getUserId());
                    startActivity(intent);

                    break;
                case R.id.tvDelete://删除自已的动态数据

                    // On success, personalDymcDeleteSuccess reloads the list from page 1.
                    getPresenter().personalDymcDelete(dataListBean.getDymcId(), loginBean.getUserId());
                    break;


            }
        });
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the request. If the network is down, startRefresh
                // sees the load-more state and steps it back. For example, page 3 goes to 4 here
                // and back to 3 offline.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts again at page 1 and also ends any load-more still running,
                // marked as not successful.
                page = 1;
                startRefresh();
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
        dynamicAdapter.setOnImageClickListener(new DynamicNearAdapter.OnImageClickListener() {
            @Override
            public void onImageClickListener(List<String> PicList,ImageView v,int position,String type,String url) {

                // Type "1" opens the picture viewer (screen 1794) with the picture list and the
                // tapped index. Type "2" opens VideoPreviewActivity with the URL. Any other type
                // does nothing. On API 21 and later the tapped view is a shared-element transition
                // named "share".
                switch (type) {
                    case "1":

                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 1794);
                        // The list is copied into an ArrayList so it can go through the
                        // Serializable putExtra overload; the List interface is not Serializable.
                        intent.putExtra("data", new ArrayList(PicList));
                        intent.putExtra("position", position);
                        if (Build.VERSION.SDK_INT >= 21) {
                            Bundle bundle = ActivityOptions
                                    .makeSceneTransitionAnimation(getActivity(), v, "share").toBundle();
                            startActivity(intent, bundle);
                        } else {
                            startActivity(intent);
                        }

                        break;

                    case "2":

                        Intent intent2 = new Intent(getContext(), VideoPreviewActivity.class);
                        intent2.putExtra("videoPath", url);
                        if (Build.VERSION.SDK_INT >= 21) {
                            Bundle bundle = ActivityOptions
                                    .makeSceneTransitionAnimation(getActivity(), v, "share").toBundle();
                            startActivity(intent2, bundle);
                        } else {
                            startActivity(intent2);
                        }

                        break;
                }
            }

            @Override
            public void onKongClickListener(int position) {

            }

            @Override
            public void onCommentClickListener(int position, String dymcId) {
                // Both comment callbacks only reload page 1 of 8 comments and open the dialog. The
                // position, pid, pName and userId arguments are not used.
                getPresenter().getDymcDiscList(dymcId, "1", "8");
            }

            @Override
            public void onCommentItemClickListener(String userId, String dymcId, String pid, String pName) {
                getPresenter().getDymcDiscList(dymcId, "1", "8");
            }
        });
    }

    /**
     * Builds a new input dialog on each call and replaces the field, so getDymcDiscPublishSuccess
     * dismisses only the latest one. The send handler trims the text and toasts on an empty
     * result. It publishes a comment when isPinlun is set; otherwise it sends a reply with the ids
     * captured here.
     */
    private void showSendComment(String hintContent, String dymcId, String userId, String replyUserId) {

        sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);
        sendCommentDialog.setHineText(hintContent);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override

            public void onSendClickListener(String content) {

                if (loginBean != null) {

                    if (content.trim().length() > 0) {

                        if (isPinlun) {

                            getPresenter().getDymcDiscPublish(pinlunDymcId, content.trim());
                        } else {
                            getPresenter().getDymcDiscReplyPublish(dymcId, content.trim(), userId, replyUserId);
                        }

                    } else {

                        ToastMaster.toast("不能输入空字符");
                    }
                } else {
                    startLogin();
                }
            }

            @Override
            public void onIconClickListener() {

            }
        });
        sendCommentDialog.show(getFragmentManager());
    }

    @Override
    public void initData() {
        tvTitle.setText("群成员动态");
        ivRight.setImageResource(R.drawable.nav_xj);
        ivRight.setVisibility(View.VISIBLE);
        // groupId must be read before autoRefresh below, because autoRefresh leads to onRefresh
        // and startRefresh, which send groupId.
        groupId = getIntent().getStringExtra("groupId");
        loginBean = App.getLoginBean();
        // The right icon opens ReleaseDynamicsActivity with type 1 to post new content.
        RxView.clicks(ivRight).subscribe(aVoid -> {
            Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        baseCity = LocationInfoManager.getInstance().getMainLocationArea();
        // Starts the first load through the refresh listener, so page is 1 and the refresh
        // indicator is shown.
        mSmartRefreshLayout.autoRefresh();


        // Send from the emoji keyboard hides the keyboard first. It posts only a top-level
        // comment, and only when isPinlun is set; otherwise non-empty text is dropped.
        emojiKeboardView.setOnSendListener(text -> {

            emojiKeboardView.hideKeyboard();

            if (loginBean != null) {

                if (text.trim().length() > 0) {

                    if (isPinlun) {

                        getPresenter().getDymcDiscPublish(pinlunDymcId, text.trim());
                    }

                } else {

                    ToastMaster.toast("不能输入空字符");
                }
            } else {
                startLogin();
            }
        });




    }

    /**
     * 搜索动态
     */
    public void search(String content) {
        // Clears the list at once, stores the term and reloads from page 1, so the first result
        // replaces the list.
        dynamicAdapter.setNewData(null);

        findContent = content;
        page = 1;
        startRefresh();
    }

    /**
     * 筛选
     */
    public void searchFilter(String content) {
        // Clears the list and reloads from page 1, the same as search, storing the text in
        // filterContent.
        dynamicAdapter.setNewData(null);

        filterContent = content;
        page = 1;
        startRefresh();
    }


    /**
     * Showing the fragment again reloads the list from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            page = 1;
            startRefresh();
        }
    }

    public void startRefresh() {
        // When online, the list is shown and the empty view is hidden but loaded with the
        // no-content image and text. If page 1 then comes back empty, getDymcGroupListResult only
        // has to make the empty view visible. When offline, the empty view shows the no-network
        // state instead.
        if (NetworkUtil.isNetworkAvailable(context)) {

            recyclerView.setVisibility(View.VISIBLE);
            mLlyKong.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.zwdt).into(ivKongBg);
            tvKongText.setText("当前暂无动态");

            loginBean = App.getLoginBean();
            // The page and size travel as strings; the size is always "10". A logged-out request
            // sends null for the user id.
            if (loginBean != null)
                getPresenter().getDymcGroupList(groupId, findContent, loginBean.getUserId(), page + "", 10 + "");
            else
                //请求服务器没登录
                getPresenter().getDymcGroupList(groupId,findContent, null, page + "", 10 + "");

        } else {

            // isLoading is true only during a load-more, so only that path undoes the increment
            // made in onLoadMore.
            if (mSmartRefreshLayout.isLoading()) {
                page--;
            }
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
            recyclerView.setVisibility(View.GONE);
            mLlyKong.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.empty_no_network).into(ivKongBg);
            tvKongText.setText("当前无网络");

        }
    }


    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_dynamic;
    }

    /**
     * Ends both the refresh and the load-more indicator after each list response, whether it
     * succeeded or failed.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void followSuccess(ResponseData responseData) {
        // On failure, the loading dialog closes with the server message after 500 ms and the row
        // is left as it was.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            if (clickTextView != null) {
                clickTextView.setSelected(true);
                clickTextView.setText("已关注");
            }
            //更新本地数据
            dynamicAdapter.getData().get(position).setFollowStatus("1");


        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void unFollowSuccess(ResponseData responseData) {
        // Success clears the follow state on the view when one is set, and stores "2" in the row.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            if (clickTextView != null) {
                clickTextView.setText("关注TA");
                clickTextView.setSelected(false);
            }
            //更新本地数据
            dynamicAdapter.getData().get(position).setFollowStatus("2");

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }


    @Override
    public void executeDymcLikeVoSuccess(ResponseData responseData) {
        // Success marks the clicked like view as selected and stores like status "1" in the row.
        // clickTextView was set by the like branch before the request was sent.
        if (responseData.isSuccess()) {

            closeDelayLoading();

            ToastMaster.toast("点赞成功");

            clickTextView.setSelected(true);

            dynamicAdapter.getData().get(position).setLikeStatus("1");//1点赞,已经点

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }


    @Override
    public void cancelDymcLikeVoSuccess(ResponseData responseData) {
        // Success deselects the like view and stores "2", so the next tap on that view sends a
        // like again.
        if (responseData.isSuccess()) {

            closeDelayLoading();

            ToastMaster.toast("取消点赞成功");

            clickTextView.setSelected(false);

            dynamicAdapter.getData().get(position).setLikeStatus("2");//2未点赞,没点

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }


    @Override
    public void executeCollectVoSuccess(ResponseData responseData) {
        // Success marks the collect view as selected and stores collect status "1"; the next tap
        // on it sends deleteCollectVo.
        if (responseData.isSuccess()) {

            closeDelayLoading();

            ToastMaster.toast("收藏成功");

            clickTextView.setSelected(true);

            dynamicAdapter.getData().get(position).setCollectStatus("1");//1收藏,已经点

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData responseData) {

        // Success deselects the collect view and stores "2", matching the value the collect branch
        // reads on its next tap.
        if (responseData.isSuccess()) {
            closeDelayLoading();

            ToastMaster.toast("取消收藏成功");

            clickTextView.setSelected(false);

            dynamicAdapter.getData().get(position).setCollectStatus("2");//2取消收藏,没点

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> responseData) {
        if (responseData.isSuccess()) {

            DymcShareBean dymcShareBean = responseData.getData();
        }
    }
    @Override
    public void personalDymcDeleteSuccess(ResponseData responseData) {
        //删除某个动态
        if (responseData.isSuccess()) {

            /**刷新整个页面*/
            page = 1;
            startRefresh();

            mSmartRefreshLayout.finishLoadMore(false);

        }
        ToastMaster.toast(responseData.getMsg());
    }


    @Override
    public void getDymcGroupListResult(ResponseData<DymcNearBean> responseData) {
        // On success the data object is used without a null check. A non-empty page replaces the
        // list when page is 1 and appends otherwise. For example, page 2 with 10 rows gives 20
        // rows.
        if (responseData.isSuccess()) {
            closeDelayLoading();

            dymcNearBean = responseData.getData();

            dataListBeans = dymcNearBean.getDataList();

            if (dataListBeans != null && dataListBeans.size() > 0) {

                mLlyKong.setVisibility(View.GONE);

                if (page == 1) {
                    dynamicAdapter.replaceData(dataListBeans);
                } else {
                    dynamicAdapter.addData(dataListBeans);
                }
            } else {

                // 全部加载完成
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                if (page == 1) {
                    mLlyKong.setVisibility(View.VISIBLE);
                }
            }


        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
        finishOpt();
    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> responseData) {

        // Each success builds a new comment dialog. Later reply-list and comment-like callbacks
        // update the dialog stored in nearbyCommentDialog.
        if (responseData.isSuccess()) {

            DymcDyscListBean data = responseData.getData();

            List<DiscListBean> dataList = data.getDataList();

            showCommentDialog(dataList);

        }
    }


    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> responseData) {
        if (responseData.isSuccess()) {

            DiscReplyBean data = responseData.getData();
            List<ReplyListBean> discReplyList = data.getDiscReplyList();
            // This goes to the dialog opened by the last showCommentDialog call; it is reached
            // only after that dialog asked for more replies.
            nearbyCommentDialog.setMoreData(discReplyList);

        }
    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData responseData) {
        // The dialog updates its own like display only when the server accepts the request.
        if (responseData.isSuccess()) {
            // Success lets the dialog update its own like display; on failure the server message
            // is toasted instead.
            nearbyCommentDialog.setZanData();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            nearbyCommentDialog.setZanData();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }


    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> responseData) {
        if (responseData.isSuccess()) {
            if (sendCommentDialog != null) {
                sendCommentDialog.dismiss();
            }
        }
    }


    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> responseData) {
        if (responseData.isSuccess()) {

        }
    }


    private void showCommentDialog(List<DiscListBean> dataList) {
        nearbyCommentDialog = new NearbyCommentDialog();
        nearbyCommentDialog.setData(dataList);
        nearbyCommentDialog.setOnCommentChildClickListener(new NearbyCommentDialog.OnCommentChildClickListener() {
            @Override
            public void onZanClickListener(String dymcDiscId, String dymcId, String replyId) {

                // The first argument is compared with "1": equal cancels the like, anything else
                // adds one. dymcId and replyId are passed on in that order.
                if ("1".equals(dymcDiscId)) {
                    getPresenter().getDymcDiscLikeCancel(dymcId, replyId);
                } else {
                    getPresenter().getDymcDiscLikeAdd(dymcId, replyId);
                }
            }

            @Override
            public void onMoreClickListnenr(String dymcId) {
                // Requests the reply list, which getDymcDiscReplyListSuccess hands to setMoreData
                // on this dialog.
                getPresenter().getDymcDiscReplyList(dymcId);
            }


            @Override
            public void onReplyCommentClickListnenr(String dymcDiscId, String dymcId, String userId, String replyUserId) {
                // Passes the dialog's four arguments straight to the reply request in the same
                // order.
                getPresenter().getDymcDiscReplyPublish(dymcDiscId, dymcId, userId, replyUserId);
            }
        });
        nearbyCommentDialog.show(getFragmentManager());


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Key 1638 reloads from page 1. Keys 3029 and 3039 replace baseCity and reload without
        // resetting page, so the request uses the current page. Any other key is ignored.
        if (event.key == 1638) {
            page = 1;
            startRefresh();
        } else if (event.key == 3029) {//当定位更改的时候
            baseCity = (AreaBean) event.data;
            startRefresh();
        } else if (event.key == 3039) {//重新定位
            baseCity = LocationInfoManager.getInstance().getMainLocationArea();

            startRefresh();
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * Stores the listener that refleshSearchRemind reports to.
     */
    public void setOnMyListener(SearchMainFragment.OnMyListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when both the adapter argument and the listener are non-null. It sends the total
     * count of dymcTweetBean with 1 and switches the empty view to the no-search-result image and
     * text.
     */
    private void refleshSearchRemind(DynamicAdapter dynamicAdapter) {

        if (dynamicAdapter != null) {
            if (listener != null) {
                listener.refleshDataSizeListener(dymcTweetBean.getTotalCount() + "", 1);
                Glide.with(context).load(R.drawable.zwssjg).into(ivKongBg);
                tvKongText.setText("暂无搜索结果");
            }
        }
    }

    @Override
    public void getDymcNearListSuccess(ResponseData<DymcNearBean> responseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }



    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<DymcTweetBean> responseData) {

    }

    @Override
    public void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> responseData) {

    }
}
