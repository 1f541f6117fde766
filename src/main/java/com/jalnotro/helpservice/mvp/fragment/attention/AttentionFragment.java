/*
 * Shows the logged-in user's followed-users feed in a paged, pull-to-refresh list and sends every
 * row action to AttentionPresenter, whose results come back through the IAttentionView callbacks
 * below. A refresh sets page to 1 and a load-more increments it; startRefresh asks for ten rows
 * per page, and getFindListForDymcFollowSuccess either replaces or appends them. Each row click
 * stores its row in rowsBean, position and clickTextView, and the later success callbacks change
 * that stored row, so a response is applied to the row clicked most recently. Comments are sent
 * from either SendCommentDialog or NearbyCommentDialog, and isPinlun, fromCommentList and
 * sendCommentPosition tell the publish callbacks which dialog and which row to update.
 */
package com.jalnotro.helpservice.mvp.fragment.attention;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.Nearby.AttentionAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicNearAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.presenter.attention.AttentionPresenter;
import com.jalnotro.helpservice.mvp.view.attention.IAttentionView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.NoDataLayout;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.jalnotro.helpservice.view.dialog.NearbyCommentDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  关注页面
 */
public class AttentionFragment  extends BaseFragment<IAttentionView, AttentionPresenter> implements IAttentionView {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llNoData)
    NoDataLayout llNoData;

    /**
     * Starts with no data and is filled only by getFindListForDymcFollowSuccess; its row indices
     * are the positions that the click handlers and addComment use.
     */
    private AttentionAdapter dynamicAdapter;
    /**
     * Recreated each time a comment list arrives; the reply, more-replies and comment-like
     * callbacks write into whichever instance was shown last.
     */
    private NearbyCommentDialog nearbyCommentDialog;
    @BindView(R.id.rvRecyclerView2)
    RecyclerView rvRecyclerView2;
    @BindView(R.id.mSmartRefreshLayout)
     SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mLiveShowGiftView)
    LiveShowGiftView mLiveShowGiftView;
    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.llyTopKong)
    LinearLayout llyTopKong;
    @BindView(R.id.llyHead)
    LinearLayout llyHead;
    @BindView(R.id.tvNearby)
    TextView tvNearby;
    private String clickDymcId;
    /**
     * One-based page number sent with each feed request; a refresh sets it to 1, a load-more
     * increments it, and a load that cannot be sent steps it back.
     */
    private int page=1;
    /**
     * Holds only the page received most recently, not the whole feed; the adapter keeps the
     * accumulated rows.
     */
    private List<AttentionBean.DataListBean> dymcListBeans;
    /**
     * Row and adapter index from the last child click; unFollowSuccess removes the row at this
     * index, and the like and collect callbacks update this row's status.
     */
    private AttentionBean.DataListBean rowsBean;
    private int position;

    @Override
    public void initUI() {
        // Tapping the Nearby label only posts the "Nearby" event through sendEvent; nothing is
        // loaded here.
        RxView.clicks(tvNearby)
                .subscribe(aVoid -> sendEvent("Nearby"));
        //关注
        rvRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
        dynamicAdapter = new AttentionAdapter(null);
        rvRecyclerView2.setAdapter(dynamicAdapter);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so startRefresh asks for the next page; startRefresh
                // undoes this when the request cannot be sent, e.g. page 1 becomes 2 on load-more,
                // and going offline brings it back to 1.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, so the success callback replaces the
                // list instead of appending to it.
                page=1;
                startRefresh();
                // Ends any load-more still running, reported as unsuccessful, because the refresh
                // replaces its result.
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            rowsBean = dynamicAdapter.getItem(position);
            // The lambda's position hides the field of the same name, so it is copied into
            // this.position for unFollowSuccess to use later.
            this.position=position;
            // Read fresh on every click; the loginBean field is updated only by startRefresh.
            LoginBean loginBean = App.getLoginBean();
            //未登录时跳转登录
            if (loginBean==null){
                startActivity(getFragmentIntent(768));
                return;
            }
            switch (view.getId()) {
                case R.id.ivImg:  //点击头像
                    Intent intent=getFragmentIntent(1795);
                    intent.putExtra("UserId",rowsBean.getUserId());
                    startActivity(intent);
                    break;
                case R.id.ivShare:  //更多操作
                    NearbyBottonMoreDialog nearbyBottonMoreDialog=new NearbyBottonMoreDialog();
                    nearbyBottonMoreDialog.show(getFragmentManager(),nearbyBottonMoreDialog.getTag());
                    // A follow status of "2" labels the second action as follow instead of
                    // unfollow; the handler below ignores that action in this case, so the action
                    // can only ever unfollow.
                    if ("2".equals(rowsBean.getFollowStatus())){
                        nearbyBottonMoreDialog.setText2("关注");
                    }else {
                        nearbyBottonMoreDialog.setText2("取消关注");
                    }
                    // The dialog positions map to 1 chat, 2 unfollow, 3 block and 4 complaint; any
                    // other position does nothing.
                    nearbyBottonMoreDialog.setOnItemListener(position1 -> {
                        switch (position1){
                            case 1: //聊天
                                Bundle bundle = new Bundle();
                                bundle.putString("MESSAGE_TYPE", "A01");//聊天
                                // Opens a private Rong conversation with the row's author and
                                // passes MESSAGE_TYPE "A01" in the bundle.
                                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,rowsBean.getUserId(), rowsBean.getNickName(), bundle);
                                break;
                            case 2://取消关注
                                if ("2".equals(rowsBean.getFollowStatus())) return;
                                    // Unlike the tvGZ button, this path shows no loading
                                    // indicator, but unFollowSuccess closes one either way.
                                    getPresenter().unFollow(rowsBean.getUserId(),loginBean.getUserId());
                                break;
                            case 3://屏蔽
                                getPresenter().getDymcShield(rowsBean.getUserId(),"1",loginBean.getUserId());
                                break;
                            case 4://投诉
                                Intent intent1=getFragmentIntent(1809);
                                // The complaint screen receives the dynamic's id as targetId, not
                                // the author's user id.
                                intent1.putExtra("targetId",rowsBean.getDymcId());
                                startActivity(intent1);
                                break;
                        }
                    });
                    break;

                case R.id.tvLiaoTan:  //聊天
                    Bundle bundle = new Bundle();
                    bundle.putString("MESSAGE_TYPE", "A01");//聊天
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,rowsBean.getUserId(), rowsBean.getNickName(), bundle);
                    break;
                case R.id.tvGZ:  //取消关注
                    showDelayLoading("加载中",true);
                    getPresenter().unFollow(rowsBean.getUserId(),loginBean.getUserId());
                    break;

                case R.id.tvPingLun://评论
                    // Stores the row so getDymcDiscPublishSuccess inserts the new comment there;
                    // isPinlun makes the send button publish a top-level comment on pinlunDymcId,
                    // and a false fromCommentList tells the callback to read the text from
                    // SendCommentDialog.
                    sendCommentPosition=position;
                    isPinlun=true;
                    fromCommentList=false;
                    pinlunDymcId =rowsBean.getDymcId();
                    showSendComment("快来写评论吧...",pinlunDymcId,"","");
                    break;
                case R.id.tvDianZan: //点赞
                    // Kept so the success callback can flip the button's selected state; the
                    // current state picks the request, e.g. a selected button sends
                    // cancelDymcLikeVo.
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中",true);
                    if (view.isSelected()){
                        getPresenter().cancelDymcLikeVo(rowsBean.getDymcId(), App.getLoginBean().getUserId());
                    }else {
                        getPresenter().executeDymcLikeVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvShouCang: //收藏
                    // Same pattern as the like button: a selected button means the dynamic is
                    // already collected, so the delete request is sent.
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中",true);
                    if (view.isSelected()){
                        getPresenter().deleteCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }else {
                        getPresenter().executeCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;

                case R.id.tvDelete://删除动态
                    // On success, personalDymcDeleteSuccess reloads from page 1 instead of
                    // removing the row from the list here.
                    getPresenter().personalDymcDelete(rowsBean.getDymcId(),loginBean.getUserId());
                    break;
                case R.id.rvComment:  //查看评论
                    // The response goes to getDymcDiscListSuccess, which opens
                    // NearbyCommentDialog; sendCommentPosition lets a comment posted from that
                    // dialog be added to this row.
                    sendCommentPosition=position;
                    clickDymcId=rowsBean.getDymcId();
                    getPresenter().getDymcDiscList(rowsBean.getDymcId(),"1","8");
                    break;

                case R.id.tvSongLi: //送礼物
                    messageGiftDialogFragment=MessageGiftDialogFragment.newInstance(rowsBean.getNickName(), rowsBean.getHeadImg(), rowsBean.getUserId(),"2",rowsBean.getDymcId(),"","1");
                    // Shown through the child fragment manager, so the dialog is tied to this
                    // fragment and not to the host activity.
                    messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                    break;
            }
        });
        dynamicAdapter.setOnImageClickListener(new DynamicNearAdapter.OnImageClickListener() {
            @Override
            public void onImageClickListener(List<String> imgList, ImageView iv, int position, String type, String VideoPath) {
                // Type "1" opens the image viewer and type "2" the video preview; any other type
                // is ignored.
                switch (type){
                    case "1":
                        AttentionBean.DataListBean rowBean = dynamicAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 1794);
                        // Copied into an ArrayList because Intent extras need a concrete
                        // Serializable list type, not the List interface.
                        intent.putExtra("data", new ArrayList<>(imgList));
                        intent.putExtra("position", position);
                        intent.putExtra("userId",rowBean.getUserId());
                        intent.putExtra("nickName",rowBean.getNickName());
                        // Shared-element transitions named "share" need API 21, so older devices
                        // start the activity without one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(),iv, "share").toBundle();
                            startActivity(intent, bundle);
                        } else {

                            startActivity(intent);
                        }
                        break;
                    case "2":
                        Intent intent2 = new Intent(getContext(), VideoPreviewActivity.class);
                        intent2.putExtra("videoPath", VideoPath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(), iv, "share").toBundle();
                            startActivity(intent2, bundle);
                        } else {
                            startActivity(intent2);
                        }
                        break;
                }

            }
            @Override
            public void onCommentClickListener(int position, String dymcId) {
                // The position used for the new comment is the row passed to this callback.
                sendCommentPosition=position;
                clickDymcId=dymcId;
                getPresenter().getDymcDiscList(dymcId,"1","8");
            }
            @Override
            public void onKongClickListener(int position) {

            }
            @Override
            public void onCommentItemClickListener(String hintContent, String dymcId, String replyId, String disUserId) {
                // Replying to a comment shown in a row: a false isPinlun makes the send button
                // call getDymcDiscReplyPublish with the ids passed here.
                isPinlun=false;
                fromCommentList=false;
                showSendComment(hintContent,dymcId,replyId,disUserId);
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener, which does the first page-1 load.
        mSmartRefreshLayout.autoRefresh();
        // The subscription is bound to this fragment's lifecycle, and its observer does nothing
        // with the received intent.
        LiveEventBus
                .get()
                .with("UPDATE_INTENT", Intent.class)
                .observe(this, intent -> {});
    }

    /**
     * Requests the current page only when the network is up and a user is logged in; otherwise it
     * stops both refresh indicators and steps page back, so a failed load-more is retried with the
     * same page number.
     */
    public void startRefresh() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Updates the field that the send-comment callback checks for a login.
            loginBean = App.getLoginBean();
            if (loginBean != null) {
                rvRecyclerView2.setVisibility(View.VISIBLE);
                llyHead.setVisibility(View.GONE);

                // The page size of 10 must match the size check in
                // getFindListForDymcFollowSuccess, which ends load-more.
                getPresenter().getFindListForDymcFollow(null, null, null, loginBean.getUserId(), page+"", 10 + "", LocationInfoManager.getInstance().getMainLocationArea().getLat(), LocationInfoManager.getInstance().getMainLocationArea().getLon());
            }else {
                mSmartRefreshLayout.finishRefresh();;
                mSmartRefreshLayout.finishLoadMore(false);
                if (page > 1) page--;
                rvRecyclerView2.setVisibility(View.GONE);
                llyHead.setVisibility(View.GONE);
            }
        } else {
            // Offline, only the list is hidden; llyHead and the adapter's data stay as they were.
            rvRecyclerView2.setVisibility(View.GONE);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
            if (page > 1) page--;
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public AttentionPresenter createPresenter() {
        return new AttentionPresenter(getApp());
    }

    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<AttentionBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            dymcListBeans = data.getData().getDataList();
            if (dymcListBeans != null && dymcListBeans.size() > 0) {
                // Page 1 replaces the adapter data and later pages are appended; a null or empty
                // page changes nothing.
                if (page==1){
                    dynamicAdapter.setNewData(dymcListBeans);
                }else {
                    dynamicAdapter.addData(dymcListBeans);
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500L);
        }
        // A successful page with fewer than 10 rows, e.g. 7, marks the end so load-more stops; a
        // full page of exactly 10 keeps it on even if the next page turns out empty.
        if (data.isSuccess() && (dymcListBeans == null || dymcListBeans.size() < 10)) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view depends on the adapter's total, so a failed load-more keeps earlier rows
        // visible.
        if (dynamicAdapter.getItemCount()>0){
            llNoData.setVisibility(View.GONE);
        }else {
            llNoData.setVisibility(View.VISIBLE);
        }
        finishOpt();
    }

    /**
     * Stops both indicators because the callback cannot tell whether a refresh or a load-more
     * started the request.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void unFollowSuccess(ResponseData spb_data) {
        if (spb_data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            // Removes by the stored index, not by user id, so other rows from the same author stay
            // until the next refresh.
            dynamicAdapter.getData().remove(position);
            dynamicAdapter.notifyDataSetChanged();
        } else {
            closeDelayLoading(spb_data.getMsg(), 500L);
        }
    }

    /**
     * The like or collect button from the last click, set before its request is sent and flipped
     * by the matching success callback.
     */
    private TextView clickTextView;
    @Override
    public void executeDymcLikeVoSuccess(ResponseData spb_data) {
        if (spb_data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            // Updates both the button and the bean, so the state survives when the row is rebound;
            // the bean uses "1" for liked and "2" for not liked.
            clickTextView.setSelected(true);
            rowsBean.setLikeStatus("1");
        } else {
            closeDelayLoading(spb_data.getMsg(), 500L);
        }
    }

    @Override
    public void cancelDymcLikeVoSuccess(ResponseData spb_data) {
        if (spb_data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消点赞成功");
            clickTextView.setSelected(false);
            rowsBean.setLikeStatus("2");
        } else {
            closeDelayLoading(spb_data.getMsg(), 500L);
        }
    }
    /**
     * Dynamic id for a top-level comment, set by the row's comment button and read when the send
     * button is pressed.
     */
    private String pinlunDymcId;
    /**
     * Builds a new SendCommentDialog each time and stores it so the publish callbacks can read its
     * text and dismiss it; the dymcId, discId and disUserId captured here are used only for
     * replies, because top-level comments read pinlunDymcId.
     */
    private void showSendComment(String hineText, final String dymcId, final String discId, final String disUserId) {
        sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);
        sendCommentDialog.setHineText(hineText);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onSendClickListener(String content) {
                // Checks the loginBean field set by startRefresh, not App.getLoginBean().
                if (loginBean == null) {
                    startLogin();
                    return;
                }
                // Input made only of whitespace is rejected, and the trimmed text is what gets
                // sent.
                if (content.trim().length() > 0) {
                    if (isPinlun){
                        getPresenter().getDymcDiscPublish(pinlunDymcId,content.trim());
                    }else {
                        getPresenter().getDymcDiscReplyPublish(dymcId,content.trim(),discId,disUserId);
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
    /**
     * Adapter row that receives a newly published comment.
     */
    private int sendCommentPosition;
    /**
     * True for a top-level comment started from a row's comment button, false for a reply.
     */
    private boolean isPinlun;
    private SendCommentDialog sendCommentDialog;
    @Override
    public void executeCollectVoSuccess(ResponseData spb_data) {
        if (spb_data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            clickTextView.setSelected(true);
            rowsBean.setCollectStatus("1");
        } else {
            closeDelayLoading(spb_data.getMsg(), 500L);
        }
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData spb_data) {
        if (spb_data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消收藏成功");
            clickTextView.setSelected(false);
            rowsBean.setCollectStatus("2");
        } else {
            closeDelayLoading(spb_data.getMsg(), 500L);
        }
    }

    /**
     * Snapshot taken in startRefresh; the reply callback takes the sender's name and avatar from
     * it.
     */
    private LoginBean loginBean;
    private MessageGiftDialogFragment messageGiftDialogFragment;

    /**
     * 发表动态评论
     */
    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> data) {
        if (data.isSuccess()) {
            DiscListBean discListBean=data.getData();
            // fromCommentList is true when the comment was sent from NearbyCommentDialog; its text
            // was saved in replySendContent because no SendCommentDialog holds it.
            if (fromCommentList) {
                // The content in the server response is replaced with the locally typed text
                // before the comment is added to the row.
                discListBean.setContent(replySendContent);
                dynamicAdapter.addComment(discListBean,sendCommentPosition);
            } else if (sendCommentDialog != null) {
                discListBean.setContent(sendCommentDialog.getSendText());
                dynamicAdapter.addComment(discListBean,sendCommentPosition);
                sendCommentDialog.dismiss();
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    private String replySendContent;
    private boolean fromCommentList;
    /**
     * 评论的回复
     */
    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> data) {
        if (data.isSuccess()) {
            ToastMaster.toast("回复成功");
            // This local rowsBean hides the field, so the clicked feed row is left untouched here.
            ReplyListBean rowsBean=data.getData();
            // The sender fields are filled locally so the new reply can be shown with the current
            // user's name and avatar.
            rowsBean.setFromUserId(loginBean.getUserId());
            rowsBean.setFromUserNickName(loginBean.getNickName());
            rowsBean.setFromUserHeadImg(loginBean.getHeadImg());
            // Replies sent from the comment dialog go back into that dialog; otherwise the reply
            // is added to the adapter and the list is redrawn.
            if (fromCommentList && nearbyCommentDialog!=null){
                rowsBean.setContent(replySendContent);
                nearbyCommentDialog.setReplyData(rowsBean);
            }else {
                rowsBean.setContent(sendCommentDialog.getSendText());
                dynamicAdapter.addReplyListData(rowsBean);
                dynamicAdapter.notifyDataSetChanged();
            }
            // Dismissed on both paths because its text has already been copied into the reply.
            if (sendCommentDialog != null) {
                sendCommentDialog.dismiss();
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * 动态评论列表
     */
    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> data) {
        if (data.isSuccess()) {
            // A failed list request shows nothing and gives no message.
            showCommentDialog(data.getData().getDataList());
        }
    }

    /**
     *加载更多 评论回复
     */
    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> data) {
        if (data.isSuccess()) {
            // Reached only after showCommentDialog, because this request is made from that
            // dialog's more listener.
            nearbyCommentDialog.setMoreData(data.getData().getDiscReplyList());
        }
    }

    /**
     *动态评论点赞
     */
    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData data) {
        // The like display toggles only when the server accepts the request.
        if (data.isSuccess()) {
            nearbyCommentDialog.setZanData();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * 动态评论取消点赞
     */
    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData data) {
        // Same handling as the add response; on failure the dialog is left as it was and the
        // server message is shown.
        if (data.isSuccess()) {
            nearbyCommentDialog.setZanData();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }



    /**
     *去删除动态
     */
    @Override
    public void personalDymcDeleteSuccess(ResponseData data) {
        if (data.isSuccess()){
            // Reloads from page 1 so the deleted row disappears; the server message is shown
            // whether or not the delete succeeded.
            page=1;
            startRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
        }
        ToastMaster.toast(data.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only key 1638 is handled, by reloading from page 1; any other key is ignored.
        switch (event.key) {
            case 1638://刷新动态
                page=1;
                startRefresh();
                break;
        }
    }


    /// =========================评论相关=====================
    private void showCommentDialog(List<DiscListBean> rowsBeans) {
        // A new dialog is built for each list response, replacing the reference used by the reply,
        // more-replies and like callbacks.
        nearbyCommentDialog = new NearbyCommentDialog();
        nearbyCommentDialog.setData(rowsBeans);
        nearbyCommentDialog.setOnCommentChildClickListener(new NearbyCommentDialog.OnCommentChildClickListener() {
            @Override
            public void onZanClickListener(String isDymicLike ,String disId,String dynamicId) {
                // The dialog reports "1" when the comment is already liked, so the tap cancels the
                // like; any other value adds one.
                if ("1".equals(isDymicLike)){
                    getPresenter().getDymcDiscLikeCancel(disId,dynamicId);
                }else {
                    getPresenter().getDymcDiscLikeAdd(disId,dynamicId);
                }
            }
            @Override
            public void onMoreClickListnenr(String disId) {
                getPresenter().getDymcDiscReplyList(disId);
            }
            @Override
            public void onReplyCommentClickListnenr(String disId, String sendText,String disReplyId,String disUserId) {
                // Tells the publish callbacks to take the text from replySendContent and to update
                // this dialog instead of the SendCommentDialog.
                fromCommentList=true;
                // A null disUserId means a new top-level comment, with disId in the first argument
                // of getDymcDiscPublish, the same place that takes pinlunDymcId elsewhere;
                // otherwise it is a reply to that user.
                if (disUserId==null){
                    replySendContent=sendText;
                    getPresenter().getDymcDiscPublish(disId,sendText);
                }else {
                    replySendContent=sendText;
                    getPresenter().getDymcDiscReplyPublish(disId,sendText,disReplyId,disUserId);
                }
            }
        });
        nearbyCommentDialog.show(getFragmentManager());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_attention;
    }

}
