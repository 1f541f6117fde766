/*
 * Drives a paged list of nearby posts, and the row actions on each post, through the presenter and
 * EventBus. Each list request is sent by startRefresh, using the current page, the search keyword,
 * the filter fields and the city code of baseCity. Results come back through
 * getDymcNearListSuccess or a sticky StrKeyNearbyDynamicDataSynEvent: page 1 replaces the rows and
 * later pages are appended. A row click stores the item, its position and sometimes the tapped
 * TextView in fields, which the presenter callbacks read later to update that row. Comments and
 * replies are sent from SendCommentDialog or NearbyCommentDialog; isPinlun, replySendContent and a
 * null sendCommentDialog decide where each result appears.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.app.ActivityOptions;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.BaseIjkVideoView;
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
import com.jalnotro.helpservice.bean.dynamic.DynamicLikeBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.dynamicdatabase.DynamicDao;
import com.jalnotro.helpservice.dynamicdatabase.DynamicDatabase;
import com.jalnotro.helpservice.module_lovejourney.ChallengeTaskType;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TaskCompleteTipsDialog;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.module_video.view.dialog.SocialGiftDialogFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicNearAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchMainFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.DynamicPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.StrKeyNearbyDynamicDataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.jalnotro.helpservice.view.dialog.NearbyCommentDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nearby feed list with pull-to-refresh and paging. The first page is also written to a Room
 * cache, and each item's actions go through the presenter.
 */
public class DynamicFragment extends BaseFragment<IDynamicView, DynamicPresenter> implements IDynamicView {

    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llyKong)
    LinearLayout mLlyKong;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.emojiKeboardView)
    EmojiInputKeyboardView emojiKeboardView;

    /**
     * Page number of the latest list request, starting at 1. Refresh, search, filters, a delete,
     * visibility changes and reload events set it back to 1. Load-more adds one, and a failed
     * request or a missing network during load-more takes that step back.
     */
    private int page = 1;

    /**
     * MMKV store for the SW_4G flag. Once that flag is true, videos start without the non-wifi
     * warning dialog.
     */
    MMKV kv = MMKV.defaultMMKV();

    /**
     * Cached login, re-read in initData and on every startRefresh. When it is null at send time,
     * comment sending calls startLogin instead of the presenter.
     */
    private LoginBean loginBean;

    Unbinder unbinder;
    @BindView(R.id.mLiveShowGiftView)
    LiveShowGiftView mLiveShowGiftView;

    private LayoutInflater inflate;
    /**
     * Area whose city code scopes every nearby request. It comes from LocationInfoManager in
     * initData and on event 3039, or from the event payload on event 3029; startRefresh reads its
     * city code without a null check.
     */
    private AreaBean baseCity;
    private IndicatorViewPager indicatorViewPager;
    private MessageGiftDialogFragment messageGiftDialogFragment;
    private SocialGiftDialogFragment socialGiftDialogFragment;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview2;
    }

    @Override
    public void initUI() {
        // The adapter starts with no data. The cached first page from initData or the network
        // result fills it later.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dynamicAdapter = new DynamicNearAdapter(null);
        recyclerView.setAdapter(dynamicAdapter);
        // Each child click first records the item and its position. Like, collect and follow
        // callbacks later update the row at the position held when the response arrives, so they
        // act on the most recently tapped row.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dataListBean = dynamicAdapter.getItem(position);
            this.position = position;

            // Login is read afresh here rather than from the field. For a visitor, the avatar
            // still opens the user screen with the poster's id, and every other child opens the
            // screen built for code 768.
            LoginBean loginBean = App.getLoginBean();
            if (loginBean == null) {
                switch (view.getId()) {
                    case R.id.ivImg:
                        //跳转个人中心
                        Intent intent = getFragmentIntent(1795);
                        intent.putExtra("UserId", dataListBean.getUserId());
                        startActivity(intent);
                        break;
                    default:
                        startActivity(getFragmentIntent(768));
                        break;
                }
                return;
            }
            switch (view.getId()) {
                // Marks the next send as a top-level comment on this post. sendCommentPosition
                // tells getDymcDiscPublishSuccess which row receives the new comment.
                case R.id.tvPingLun:
                    sendCommentPosition = position;
                    isPinlun = true;
                    pinlunDymcId = dataListBean.getDymcId();
                    showSendComment("快来写评论吧...", pinlunDymcId, "", "");
                    break;
                case R.id.tvLiaoTan:

                    //跳转聊天
                    Bundle bundle = new Bundle();
                    // The same A01 MESSAGE_TYPE extra goes with every private conversation opened
                    // from this list, including menu option 1.
                    bundle.putString("MESSAGE_TYPE", "A01");
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, dataListBean.getUserId(), dataListBean.getNickName(), bundle);
                    break;
                case R.id.tvDianZan:
                    // The view is kept so the like callbacks can flip its selected state. A
                    // selected view means the post is already liked, so it sends a cancel, and an
                    // unselected one sends a like.
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().cancelDymcLikeVo(dataListBean.getDymcId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeDymcLikeVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvSongLi:
                    messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(dataListBean.getNickName(), dataListBean.getHeadImg(), dataListBean.getUserId(), "2",dataListBean.getDymcId(), "", "1");
                    messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                    messageGiftDialogFragment.setOnItemClickListener(new MessageGiftDialogFragment.OnItemClickListener() {
                        @Override
                        public void onSuccess(GiftsListBean.GiftBean giftBean, int number, String content, String firstUserName, String secondUserName, boolean isPrivate) {


                        }
                    });
                    break;
                case R.id.tvShouCang:
                    // Same pattern as likes: the stored view's selected state says whether the
                    // post is already collected, which picks delete or add.
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    //收藏
                    if (view.isSelected()) {
                        //删除收藏
                        getPresenter().deleteCollectVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        //添加收藏
                        getPresenter().executeCollectVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvGZ:
                    // A selected view means already followed. Unlike likes, the follow callbacks
                    // change followStatus and redraw the whole list rather than touching
                    // clickTextView.
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().unFollow(dataListBean.getUserId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().follow(dataListBean.getUserId(), App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvDelete:
                    // The confirm dialog deletes whatever dataListBean holds when its button is
                    // pressed, which is the item tapped here.
                    showOffLineDialog();
                    break;
                case R.id.ivShare:
                    // Posts by the current user hide menu entry 2. followStatus "2" is the value
                    // unFollowSuccess writes, so the entry reads 关注 for a post not yet followed
                    // and 取消关注 otherwise.
                    NearbyBottonMoreDialog dialog = new NearbyBottonMoreDialog();
                    if (dataListBean.getUserId().equals(loginBean.getUserId())) dialog.setGoneText(2);
                    if ("2".equals(dataListBean.getFollowStatus())) {
                        dialog.setText2("关注");
                    } else {
                        dialog.setText2("取消关注");
                    }
                    dialog.show(getFragmentManager(), dialog.getTag());
                    // Menu index 1 opens chat, 2 toggles follow using the same status test as the
                    // label, 3 sends a shield request for the poster, and 4 opens the screen for
                    // code 1809 with the post id as targetId.
                    dialog.setOnItemListener(index -> {
                        switch (index) {
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("MESSAGE_TYPE", "A01");
                                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, dataListBean.getUserId(), dataListBean.getNickName(), bundle1);
                                break;
                            case 2:
                                if ("2".equals(dataListBean.getFollowStatus())) {
                                    // loginBean here is the local read at the start of the click;
                                    // it is non-null because visitors returned earlier.
                                    getPresenter().follow(dataListBean.getUserId(), loginBean.getUserId());
                                } else {
                                    getPresenter().unFollow(dataListBean.getUserId(), loginBean.getUserId());
                                }
                                break;
                            case 3:
                                getPresenter().getDymcShield(dataListBean.getUserId(), "1", loginBean.getUserId());
                                break;
                            case 4:
                                Intent intent2 = getFragmentIntent(1809);
                                intent2.putExtra("targetId", dataListBean.getDymcId());
                                startActivity(intent2);

                                break;
                        }
                    });
                    break;
                case R.id.rvComment:
                    // The post id is stored before the request, so the NearbyCommentDialog opened
                    // in getDymcDiscListSuccess is bound to this post.
                    clickDymcId = dataListBean.getDymcId();
                    getPresenter().getDymcDiscList(dataListBean.getDymcId(), "1", "8");
                    break;
                case R.id.ivImg:
                    //跳转个人中心
                    Intent intent = getFragmentIntent(1795);
                    intent.putExtra("UserId", dataListBean.getUserId());
                    startActivity(intent);
                    break;
            }
        });
        // Load more and refresh share one listener. Both end in startRefresh, and only the page
        // value differs between them.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Example: with page 3 shown, load-more asks for page 4. If the network is missing
                // or the server fails, page returns to 3, so the next load-more asks for 4 again.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // finishLoadMore(false) closes any load-more footer still active and reports it as
                // unsuccessful.
                startRefresh();
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
        dynamicAdapter.setOnImageClickListener(new DynamicNearAdapter.OnImageClickListener() {
            @Override
            public void onImageClickListener(List<String> images, ImageView imageView, int position, String category, String resourceUrl) {
                // Category "1" opens the image viewer (screen code 1794) with the whole image
                // list, and category "2" plays resourceUrl in VideoPreviewActivity. Any other
                // category does nothing.
                switch (category) {
                    case "1":
                        DymcNearBean.DataListBean dataListBean = dynamicAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 1794);
                        // The list is copied into an ArrayList for the intent extra. The adapter
                        // position also goes along as "position".
                        intent.putExtra("data", new ArrayList<>(images));
                        intent.putExtra("position", position);
                        intent.putExtra("userId", dataListBean.getUserId());
                        intent.putExtra("nickName", dataListBean.getNickName());
                        // The shared-element transition on the "share" name is only available from
                        // Lollipop on; older devices start the activity plainly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "share");  //与xml文件对应
                            startActivity(intent, activityOptions.toBundle());
                        } else {
                            startActivity(intent);
                        }
                        break;
                    case "2":

                        VideoNoticeDialog videoNoticeDialog = new VideoNoticeDialog();

                        // Example: with SW_4G unset and no wifi, the warning dialog appears.
                        // Choosing continue stores SW_4G as true, so later taps on mobile data
                        // skip the dialog and play at once. Choosing pause starts nothing.
                        if (!kv.getBoolean("SW_4G", false) && !App.getInstance().isWifi) {
                            videoNoticeDialog.setContext("当前为非wifi环境，已为您暂停播放").setCancel("暂停播放").setComplete("继续播放").setCancelOnTouchOut(false)
                                    .setOnItemClickListener(isComplete -> {
                                        if (isComplete) {
                                            // The player's static mobile-network flag is raised
                                            // before the preview starts, on both paths, so
                                            // playback is not held back on mobile data.
                                            BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                                            kv.encode("SW_4G", true);
                                            Intent intent1 = new Intent(getContext(), VideoPreviewActivity.class);
                                            intent1.putExtra("videoPath", resourceUrl);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "share");  //与xml文件对应
                                                startActivity(intent1, activityOptions.toBundle());
                                            } else {
                                                startActivity(intent1);
                                            }
                                        }
                                    });
                            videoNoticeDialog.show(getChildFragmentManager(), videoNoticeDialog.getTag());
                        } else {

                            BaseIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
                            Intent intent2 = new Intent(getContext(), VideoPreviewActivity.class);
                            intent2.putExtra("videoPath", resourceUrl);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "share");  //与xml文件对应
                                startActivity(intent2, activityOptions.toBundle());
                            } else {
                                startActivity(intent2);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onCommentClickListener(int position, String dymcId) {
                sendCommentPosition = position;
                clickDymcId = dymcId;
                getPresenter().getDymcDiscList(dymcId, "1", "8");
            }

            @Override
            public void onCommentItemClickListener(String nickName, String discId, String replyId, String toUserId) {
                // isPinlun false makes showSendComment publish a reply. The discId travels in its
                // dymcId parameter, with the reply id and target user.
                isPinlun = false;
                showSendComment("回复" + nickName, discId, replyId, toUserId);
            }

            @Override
            public void onKongClickListener(int position) {

            }
        });
    }

    /**
     * Delete-confirm dialog, built once on first use and reused afterwards.
     */
    AlertDialog dlg;
    private TextView clickTextView;
    DynamicNearAdapter dynamicAdapter;
    private int position;
    /**
     * Adapter row that receives a published top-level comment in getDymcDiscPublishSuccess.
     */
    int sendCommentPosition;
    /**
     * Recreated for every showSendComment call. It is set to null when the comment dialog
     * publishes, so that result does not touch the list.
     */
    private SendCommentDialog sendCommentDialog;
    DymcTweetBean dymcTweetBean;
    boolean isPinlun;
    private String pinlunDymcId;
    /**
     * Non-null only for a reply sent from NearbyCommentDialog. It tells
     * getDymcDiscReplyPublishSuccess to show the reply in that dialog.
     */
    private String replySendContent;
    private NearbyCommentDialog nearbyCommentDialog;
    String clickDymcId;
    private DymcNearBean.DataListBean dataListBean;

    /**
     * The dialog is inflated once and reused. Its listeners read dataListBean and loginBean when
     * pressed, so a reused dialog deletes the latest tapped item.
     */
    public void showOffLineDialog() {

        if (dlg == null) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_other_devices, null);
            dlg = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
            // Not cancelable, so only the two buttons close it.
            dlg.setCancelable(false);
            dlg.setView(view);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_title.setText("是否确认删除动态");
            tv_content.setText(" ");

            Button bt_confirm = (Button) view.findViewById(R.id.btn_confirm);
            Button btn_recon = (Button) view.findViewById(R.id.btn_reConnet);
            // The button with id btn_confirm is labelled 取消 and only closes the dialog;
            // btn_reConnet, labelled 确认, sends the delete.
            bt_confirm.setText("取消");
            btn_recon.setText("确认");
            bt_confirm.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
            btn_recon.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
            btn_recon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认删除
                    getPresenter().personalDymcDelete(dataListBean.getDymcId(), loginBean.getUserId());
                    dlg.cancel();
                }
            });
        }
        // Skips show() when the dialog is already visible, so repeated taps do not stack it.
        if (!dlg.isShowing()) {
            dlg.show();
        }

    }

    /**
     * Builds a fresh send dialog for each call. A top-level comment uses the pinlunDymcId field
     * and ignores the dymcId parameter; a reply passes dymcId, replyId and toUserId through.
     */
    final void showSendComment(String text, String dymcId, String replyId, String toUserId) {
        sendCommentDialog = new SendCommentDialog();
        // Cleared so a reply sent from this dialog is shown in the list, not in
        // NearbyCommentDialog.
        replySendContent = null;
        sendCommentDialog.setKeyboardEnable(true);
        sendCommentDialog.setHineText(text);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onSendClickListener(String data) {
                if (loginBean == null) {
                    startLogin();
                    return;
                }
                // Text is trimmed both for the emptiness check and for sending. Whitespace-only
                // input only shows a toast and keeps the dialog open.
                if (data.trim().length() > 0) {
                    if (isPinlun) {
                        getPresenter().getDymcDiscPublish(pinlunDymcId, data.trim());
                    } else {
                        getPresenter().getDymcDiscReplyPublish(dymcId, data.trim(), replyId, toUserId);
                    }
                } else {
                    ToastMaster.toast("不能输入空字符");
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

        // The database must be built before the cache read below, because initDynamicDatabase
        // creates dynamicDao.
        loginBean = App.getLoginBean();
        baseCity = LocationInfoManager.getInstance().getMainLocationArea();
        initDynamicDatabase();
        // Cached rows are keyed by user id, or by "visitor" when no one is logged in, matching the
        // id getDymcNearListSuccess stamps on saved rows.
        String loginUserId = App.getLoginBean()!=null ? App.getLoginBean().getUserId() : "visitor";

        List<DymcNearBean.DataListBean> dynamicList = dynamicDao.getDynamicList(loginUserId);
        // An empty cache leaves the adapter untouched until a network result arrives.
        if(dynamicList.size()>0){
            dynamicAdapter.setNewData(dynamicList);
        }
        // On the search results (SearchMainFragment presets findContent) the page loads the search
        // at once, as the video and users pages do; elsewhere it waits for the nearby preload.
        if (findContent != null) {
            startRefresh();
        }
        // The emoji keyboard hides itself first, then publishes only when isPinlun is true, to
        // pinlunDymcId.
        emojiKeboardView.setOnSendListener(data -> {
            emojiKeboardView.hideKeyboard();
            if (loginBean == null) {
                startLogin();
                return;
            }
            if (data.trim().length() > 0) {
                if (isPinlun) {
                    getPresenter().getDymcDiscPublish(pinlunDymcId, data.trim());
                }
            } else {
                ToastMaster.toast("不能输入空字符");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the presenter for the details of the post at the last clicked position, passing an
     * empty user id for visitors. Nothing is sent when the list is empty.
     */
    private void notifyCutItemChanged() {
        //刷新
        String currentUserId = "";
        if (loginBean != null) currentUserId = loginBean.getUserId();
        if (dynamicAdapter != null && dynamicAdapter.getData() != null && dynamicAdapter.getData().size() > 0) {
            getPresenter().findDymcTweetByDymcId(dynamicAdapter.getItem(position).getDymcId(), currentUserId);
        }

    }


    /**
     * Keyword sent with every list request; null leaves the keyword out. search sets it, and
     * initData loads at once when it is already set.
     */
    public String findContent;//关键字搜索

    /**
     * Clears the rows first, so results of the new keyword never mix with old ones, then requests
     * page 1 directly.
     */
    public void search(String data) {
        dynamicAdapter.setNewData(null);
        findContent = data;
        page = 1;
        startRefresh();
    }

    public String filterContent;//筛选
    public void searchFilter(String data) {
        dynamicAdapter.setNewData(null);
        filterContent = data;
        page = 1;
        startRefresh();
    }
    private boolean lastActiveDtDesc;//最近活跃
    private boolean onlyVip;//只看会员用户
    private String sex;//性别
    /**
     * Stores all four filter values, then calls autoRefresh. That triggers onRefresh, which sets
     * page 1 and calls startRefresh with the refresh header shown.
     */
    public void searchFilter2(String filter,boolean isChecked,String gender,boolean isHy) {
        dynamicAdapter.setNewData(null);
        filterContent = filter;
        lastActiveDtDesc = isChecked;
        sex = gender;
        onlyVip = isHy;
        mSmartRefreshLayout.autoRefresh();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 every time the fragment becomes visible again.
        if (!hidden) {
            page = 1;
            startRefresh();
        }
    }

    public void startRefresh() {
        // With a network, the user id goes in when logged in and null otherwise, together with the
        // page number and 10, both as strings. Without one, no request is made.
        if (NetworkUtil.isNetworkAvailable(context)) {
            loginBean = App.getLoginBean();
            if (loginBean != null) {
                getPresenter().getDymcNearList(baseCity.getCityCode(), findContent, null, loginBean.getUserId(), "" + page, 10 + "",filterContent,lastActiveDtDesc,sex,onlyVip);
            } else {
                getPresenter().getDymcNearList(baseCity.getCityCode(), findContent, null, null, "" + page, 10 + "",filterContent,lastActiveDtDesc,sex,onlyVip);
            }
        } else {
            // Example: load-more moved page from 2 to 3 but there is no network. Page goes back to
            // 2, both indicators finish, and the no-network image and text replace the list.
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

    /**
     * Called after each list result to stop both the refresh header and the load-more footer.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Updates the row at the stored position to followStatus "1". On failure, the server message
     * is passed to closeDelayLoading with 500.
     */
    @Override
    public void followSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            dynamicAdapter.getItem(position).setFollowStatus("1");
            dynamicAdapter.notifyDataSetChanged();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void unFollowSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            dynamicAdapter.getItem(position).setFollowStatus("2");
            dynamicAdapter.notifyDataSetChanged();

        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void executeDymcLikeVoSuccess(ResponseData<DynamicLikeBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            if ("1".equals(data.getData().getTaskStatus()))
                new TaskCompleteTipsDialog(getActivity(), ChallengeTaskType.DYNAMIC_LIKE).show();
            clickTextView.setSelected(true);
            dynamicAdapter.getItem(position).setLikeStatus("1");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void cancelDymcLikeVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消点赞成功");
            clickTextView.setSelected(false);
            dynamicAdapter.getItem(position).setLikeStatus("2");

        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * Collect state is "1" for collected and "2" after removal, mirroring the like values.
     */
    @Override
    public void executeCollectVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            clickTextView.setSelected(true);
            dynamicAdapter.getItem(position).setCollectStatus("1");

        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消收藏成功");
            clickTextView.setSelected(false);
            dynamicAdapter.getItem(position).setCollectStatus("2");

        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> data) {
        if (data.isSuccess()) {
            DymcShareBean dymcShareBean = data.getData();
        }
    }

    @Override
    public void findDymcTweetByDymcIdSuccess(ResponseData<DynamicDetailsBean> data) {
    }

    /**
     * A successful delete reloads from page 1 and closes any load-more footer. The server message
     * is toasted whether the delete succeeded or failed.
     */
    @Override
    public void personalDymcDeleteSuccess(ResponseData data) {
        if (data.isSuccess()) {
            page = 1;
            startRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
        }
        ToastMaster.toast(data.getMsg());
    }

    /**
     * Latest list response. refleshSearchRemind reads its total count.
     */
    private DymcNearBean dymcNearBean;
    private List<DymcNearBean.DataListBean> dataListBeans;
    private List<DymcTweetBean.RowsBean> rowsBeans;



    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<DymcTweetBean> data) {
    }

    @Override
    public void getDymcGroupListResult(ResponseData<DymcNearBean> data) {

    }

    /**
     * Handles a nearby-list response for the current page, updating rows, the cache and the empty
     * state, and rolling the page back on failure.
     */
    @Override
    public void getDymcNearListSuccess(ResponseData<DymcNearBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            dymcNearBean = data.getData();
            dataListBeans = dymcNearBean.getDataList();

            String loginUserId;
            if (App.getLoginBean()!=null)
                loginUserId = App.getLoginBean().getUserId();
            else loginUserId = "visitor";

            if (dataListBeans != null && dataListBeans.size() > 0) {
                mLlyKong.setVisibility(View.GONE);
                // Each row is stamped with the login id, or "visitor", which the DAO's per-user
                // delete and query use.
                for(int i=0; i<dataListBeans.size(); i++){
                    dataListBeans.get(i).setLoginUserId(loginUserId);
                }
                // Example: page 1 with 10 rows replaces the list; page 2 with 10 more appends
                // them, giving 20 rows.
                if (page == 1) {
                    dynamicAdapter.replaceData(dataListBeans);
                } else {
                    dynamicAdapter.addData(dataListBeans);
                }

                // The cache is cleared for this user and refilled with this page only. Only the
                // first page is cached; later pages are not written.
                long l = System.currentTimeMillis();
                if (page == 1) {
                    dynamicDao.deleteDynamic(loginUserId);
                    dynamicDao.saveDynamicList(dataListBeans);
                }
                // The two elapsed times, for the cache rewrite and for a per-user read, are
                // written to the log in milliseconds.
                long l1 = System.currentTimeMillis();


                long s1 = System.currentTimeMillis();
                dynamicDao.getDynamicList(loginUserId);
                long s2 = System.currentTimeMillis();

                LogUtil.e("abc","------耗时-1----="+(l1-l));
                LogUtil.e("abc","------耗时-2----="+(s2-s1));

            } else {
                // An empty page ends load-more with no more data. The empty-state view shows only
                // on page 1, so rows already loaded stay on screen.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    Glide.with(context).load(R.drawable.zwnr).into(ivKongBg);
                    tvKongText.setText("暂无内容");
                    mLlyKong.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A failed load-more undoes its page step; a failed page 1 stays at 1.
            if (page > 1) page--;
            closeDelayLoading(data.getMsg(), 500);
        }
        // Runs after every response, success or not: reports the total count to the search
        // listener and stops both indicators.
        refleshSearchRemind(dynamicAdapter);
        finishOpt();
    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> data) {
        if (data.isSuccess()) {
            // Each successful fetch opens a new comment dialog with that list.
            showCommentDialog(data.getData().getDataList());
        }

    }

    private void showCommentDialog(List<DiscListBean> dataList) {
        // A new dialog is made each time, and the field keeps the newest one for the reply-list,
        // like and reply callbacks.
        nearbyCommentDialog = new NearbyCommentDialog();
        nearbyCommentDialog.setData(dataList);
        nearbyCommentDialog.setDymcId(clickDymcId);
        nearbyCommentDialog.setOnCommentChildClickListener(new NearbyCommentDialog.OnCommentChildClickListener() {
            @Override
            public void onZanClickListener(String disLike, String discId, String replyId) {
                // disLike "1" means already liked, so it sends a cancel; any other value sends an
                // add. Both results call setZanData.
                if ("1".equals(disLike)) {
                    getPresenter().getDymcDiscLikeCancel(discId, replyId);
                } else {
                    getPresenter().getDymcDiscLikeAdd(discId, replyId);
                }
            }

            @Override
            public void onMoreClickListnenr(String discId) {
                getPresenter().getDymcDiscReplyList(discId);
            }

            @Override
            public void onReplyCommentClickListnenr(String discId, String content, String replyId, String likeUserId) {
                // No target user means a top-level comment. sendCommentDialog is cleared so the
                // publish result skips the list update; otherwise the reply text is kept for the
                // dialog.
                if (likeUserId == null) {
                    sendCommentDialog = null;
                    getPresenter().getDymcDiscPublish(discId, content);
                } else {
                    replySendContent = content;
                    getPresenter().getDymcDiscReplyPublish(discId, content, replyId, likeUserId);
                }

            }
        });
        nearbyCommentDialog.show(getFragmentManager());
    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> data) {
        // Loads the extra replies into the dialog that requested them.
        if (data.isSuccess()) {
            //更多刷新
            nearbyCommentDialog.setMoreData(data.getData().getDiscReplyList());
        }
    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData data) {
        //点赞或取消点赞刷新
        if (data.isSuccess()) {
            nearbyCommentDialog.setZanData();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData data) {
        //点赞或取消点赞刷新
        if (data.isSuccess()) {
            nearbyCommentDialog.setZanData();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> data) {
        //发布评论
        if (data.isSuccess()) {
           DiscListBean data1 =  data.getData();
            // Only a comment from the send dialog is added to the row at sendCommentPosition, with
            // the text read back from that dialog before it closes.
            if (sendCommentDialog!=null){
                data1.setContent(sendCommentDialog.getSendText());
                //再刷新用户发言列表
                dynamicAdapter.addComment(data1,sendCommentPosition);
                sendCommentDialog.dismiss();
            }
            //任务通知
            if("1".equals(data.getData().getTaskStatus()))new TaskCompleteTipsDialog(getActivity(), ChallengeTaskType.DYNAMIC_COMMENT).show();
        } else ToastMaster.toast(data.getMsg());

    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> data) {
        //回复其它条评论
        if (data.isSuccess()) {
            ToastMaster.toast("回复成功");
                ReplyListBean data1 =  data.getData();
            // Author fields come from the cached login, not from the response.
            data1.setFromUserId(loginBean.getUserId());
            data1.setFromUserNickName(loginBean.getNickName());
            data1.setFromUserHeadImg(loginBean.getHeadImg());
            // A reply sent from the comment dialog saves its text, so its result is shown in that
            // dialog; a reply from the send dialog is shown in the list.
            if (nearbyCommentDialog!=null && replySendContent!=null){
                data1.setContent(replySendContent);
                nearbyCommentDialog.setReplyData(data1);
            } else {
                // Reply from the send dialog: its text is copied in and the reply is added to the
                // list adapter.
                data1.setContent(sendCommentDialog.getSendText());
                dynamicAdapter.addReplyListData(data1);
                dynamicAdapter.notifyDataSetChanged();
            }
            // The send dialog closes after a successful reply, whichever view showed it.
            if (sendCommentDialog != null) sendCommentDialog.dismiss();
        } else ToastMaster.toast(data.getMsg());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
        // Key 1638 reloads page 1. 3029 adopts the AreaBean carried in data, 3039 re-reads the
        // main location area, and both then reload page 1.
        if (dataSynEvent.key == 1638) {
            page = 1;
            startRefresh();
        } else if (dataSynEvent.key == 3029) {
            //修改当前地区
            AreaBean rAreaBean = (AreaBean) dataSynEvent.data;
            baseCity = rAreaBean;
            page = 1;
            startRefresh();
        } else if (dataSynEvent.key == 3039) {
            //定位刷新
            baseCity = LocationInfoManager.getInstance().getMainLocationArea();
            page = 1;
            startRefresh();
        } else if (dataSynEvent.key == 3057) {
            //关注刷新
            if (dataSynEvent.data != null) {
                // data carries the user id and append the new follow status. Only the first row
                // posted by that user is updated, then the loop stops.
                String followUserId = dataSynEvent.data.toString();
                List<DymcNearBean.DataListBean> items = dynamicAdapter.getData();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (followUserId.equals(items.get(i).getUserId())) {
                        items.get(i).setFollowStatus(dataSynEvent.append.toString());
                        dynamicAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sticky delivery gives this handler a result posted before the fragment registered. A String
     * payload is shown as a toast with the empty state; a DymcNearBean list fills rows like the
     * network path, without stamping login ids or writing the cache.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(StrKeyNearbyDynamicDataSynEvent dataSynEvent) {
        if ("nearbyDynamicData".equals(dataSynEvent.key)) {
            closeDelayLoading();
            if (dataSynEvent.data instanceof String) {
                ToastMaster.toast(dataSynEvent.data.toString());
                Glide.with(context).load(R.drawable.zwnr).into(ivKongBg);
                tvKongText.setText("暂无内容");
                mLlyKong.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (dataSynEvent.data instanceof DymcNearBean) {
                closeDelayLoading();
                dymcNearBean = (DymcNearBean) dataSynEvent.data;
                dataListBeans = dymcNearBean.getDataList();
                if (dataListBeans != null && dataListBeans.size() > 0) {
                    mLlyKong.setVisibility(View.GONE);
                    if (page == 1) {
                        dynamicAdapter.replaceData(dataListBeans);
                    } else {
                        dynamicAdapter.addData(dataListBeans);
                    }
                } else {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    if (page == 1) {
                        Glide.with(context).load(R.drawable.zwnr).into(ivKongBg);
                        tvKongText.setText("暂无内容");
                        mLlyKong.setVisibility(View.VISIBLE);
                    }
                }
                refleshSearchRemind(dynamicAdapter);
                finishOpt();
            }
        }
    }

    /**
     * Set by SearchMainFragment; when it is null, refleshSearchRemind does nothing.
     */
    SearchMainFragment.OnMyListener listener;

    public void setOnMyListener(SearchMainFragment.OnMyListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the total count with the value 1, and sets the empty-state image and text without
     * changing whether the empty view is visible.
     */
    private void refleshSearchRemind(DynamicNearAdapter dynamicAdapter) {
        if (dynamicAdapter != null && listener != null) {
            if (dymcNearBean != null) listener.refleshDataSizeListener(dymcNearBean.getTotalCount() + "",1);
            Glide.with(context).load(R.drawable.zwnr).into(ivKongBg);
            tvKongText.setText("暂无内容");
        }
    }

    private DynamicDao dynamicDao;

    /**
     * Builds the Room database named "dynamic" on each call and keeps its DAO for the cache reads
     * and writes above.
     */
    private void initDynamicDatabase() {
        DynamicDatabase dynamicDatabase = Room.databaseBuilder(getActivity(), DynamicDatabase.class, "dynamic")
                .allowMainThreadQueries() //并且在主线程中执行，对数据库的增删改查都是要耗时操作，建议在子线程中执行
                .build();
        dynamicDao = dynamicDatabase.getDynamicDao();
    }



    /**
     * Writes the given rows through the DAO, then logs a save message.
     */
    private void saveDynamicListToDatabase(List<DymcNearBean.DataListBean> daynamicLists) {
        dynamicDao.saveDynamicList(daynamicLists);
        LogUtil.e("abc","------------------保存成功------------");
    }

}
