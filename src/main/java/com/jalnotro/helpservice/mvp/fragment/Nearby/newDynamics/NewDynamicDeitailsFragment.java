/*
 * Shows the detail screen for one post. initUI reads the post id from the hosting intent and wires
 * the taps. initData builds the media and comment adapters and calls startRefresh, which asks the
 * presenter for the post and its comment list. The presenter answers through the
 * INewDynamicDeitailsView callbacks: getDymcDetailSuccess stores the post in rowBean, and setData
 * draws the header, the like, collect and follow states, the media grid and the shared-content
 * card. Most tap handlers read rowBean and loginBean. The comment and reply flow carries the
 * choice made at tap time to the later success callback through isPinlun, commentReplyPosition,
 * commentText and the like-tracking fields.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.Nearby.CommitAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicCommentAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicItemAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.NewDynamicDeitailsCommentAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.presenter.newDynamics.NewDynamicDeitailsPresenter;
import com.jalnotro.helpservice.mvp.view.newDynamics.INewDynamicDeitailsView;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.ExpandableTextView;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import rx.functions.Action1;

/**
 * View half of the post-detail presenter pair. BaseFragment is parameterized with this view
 * interface and its presenter, and every server result arrives through the interface methods
 * implemented below.
 */
public class NewDynamicDeitailsFragment extends BaseFragment<INewDynamicDeitailsView, NewDynamicDeitailsPresenter> implements INewDynamicDeitailsView {

    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.llyLiwu)
    LinearLayout llyLiwu;
    @BindView(R.id.llyComment)
    LinearLayout llyComment;
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSendCount)
    TextView tvSendCount;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.textView176)
    TextView textView176;
    @BindView(R.id.img_lebel)
    ImageView img_lebel;
    @BindView(R.id.rvComment1)
    RecyclerView rvComment;
    @BindView(R.id.tvLiaoTan)
    TextView tvLiaoTan;
    @BindView(R.id.tvPingLun)
    TextView tvPingLun;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.rvComment)
    RecyclerView rvKoongComment;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tv_Comment)
    TextView tv_Comment;
    @BindView(R.id.img_Comment)
    ImageView img_Comment;
    @BindView(R.id.tvGZ)
    TextView tvGZ;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvSongLi)
    TextView tvSongLi;
    @BindView(R.id.tvDianZan)
    TextView tvDianZan;
    @BindView(R.id.tvShouCang)
    TextView tvShouCang;
    @BindView(R.id.ivShareLogo)
    ImageView ivShareLogo;
    @BindView(R.id.ivSharePlay)
    ImageView ivSharePlay;
    @BindView(R.id.llShareMain)
    LinearLayout llShareMain;
    @BindView(R.id.tvShareTitle)
    TextView tvShareTitle;
    @BindView(R.id.tvShareContent)
    TextView tvShareContent;
    @BindView(R.id.tvShareComefrom)
    TextView tvShareComefrom;
    @BindView(R.id.llShareToDynamic)
    LinearLayout llShareToDynamic;
    /**
     * Post id taken from the intent extra "dymcId" in initUI. The detail and comment-list requests
     * use it, and getDymcDetailSuccess copies it onto rowBean.
     */
    private String dymcId;
    /**
     * Session user, re-read from App.getLoginBean() on each setData call. A null value makes the
     * send button open login instead of posting.
     */
    private LoginBean loginBean;
    /**
     * Adapter for the post's images or video thumbnail in recyclerView2. setData gives it the
     * image list, video path, post id and attach type.
     */
    private DynamicItemAdapter dynamicItemAdapter;
    /**
     * Adapter for the comment list in rvComment. It is created empty in initData and filled by
     * getDymcDiscListSuccess.
     */
    private CommitAdapter commitAdapter;

    /**
     * Current post detail. It is null until the first detail reply, and is replaced on each later
     * successful fetch, including the refetch after a follow or unfollow.
     */
    private DynamicDetailsBean.RowBean rowBean;
    /**
     * Comment list from the last list fetch, also passed to commitAdapter.setNewData.
     * getDymcDiscReplyPublishSuccess indexes it with commentReplyPosition to attach a new reply.
     */
    private List<DiscListBean> dataListBeans;
    /**
     * Most recently opened compose dialog. Each showSendComment call replaces it, and the publish
     * success callbacks dismiss whichever one is current.
     */
    private SendCommentDialog sendCommentDialog;
    /**
     * Untrimmed text from the last send tap. The request sends the trimmed form, but
     * getDymcDiscReplyPublishSuccess copies this raw value as the new reply's content, so sending
     * " ok " shows " ok " locally.
     */
    private String commentText;
    /**
     * Index into dataListBeans of the comment being replied to. A tap on a comment row (rl_all)
     * or on a reply's reply button sets it, and getDymcDiscReplyPublishSuccess appends the new
     * reply at this index.
     */
    private int commentReplyPosition;
    /**
     * True when the like came from a top-level comment's ivZan, false when it came from a reply's
     * like button. It is handed with commentZanPosition to commitAdapter.setZanData once the like
     * call succeeds.
     */
    private boolean isCommentZan;
    /**
     * Row of the top-level comment last liked or unliked. Only the ivZan branch assigns it, so a
     * reply like leaves the previous value in place.
     */
    private int commentZanPosition;
    /**
     * Gift dialog opened by tvSongLi, rebuilt on every tap.
     */
    private MessageGiftDialogFragment messageGiftDialogFragment;
    //是否是回复还是评论
    private boolean isPinlun;

    //圈子详解回复
    private DynamicCommentAdapter dynamicCommentAdapter;
    private NewDynamicDeitailsCommentAdapter newDynamicDeitailsCommentAdapter;

    /**
     * Returns a fragment with an empty argument Bundle. The post id does not come from these
     * arguments but from the activity intent, which initUI reads.
     */
    public static NewDynamicDeitailsFragment newInstance() {
        Bundle args = new Bundle();
        NewDynamicDeitailsFragment fragment = new NewDynamicDeitailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_new_dynamic_details;
    }

    /**
     * Creates the presenter whose results come back through the INewDynamicDeitailsView methods of
     * this class.
     */
    @Override
    public NewDynamicDeitailsPresenter createPresenter() {
        return new NewDynamicDeitailsPresenter(getApp());
    }

    /**
     * Wires all tap handlers. They run only on user taps, so they read rowBean and loginBean at
     * tap time; rowBean is assigned only in getDymcDetailSuccess.
     */
    @Override
    public void initUI() {
        tvTitle.setText("详情");
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        //得到帖子ID
        dymcId = getIntent().getStringExtra("dymcId");

        // These header views stay hidden for the whole life of the screen; nothing below shows
        // them again.
        rvKoongComment.setVisibility(View.GONE);
        textView176.setVisibility(View.GONE);
        img_lebel.setVisibility(View.GONE);

        // The more menu is rebuilt on each tap. setGoneText(2) is applied when the viewer is the
        // author, and item 2's label comes from the current follow status.
        RxView.clicks(ivShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                NearbyBottonMoreDialog nearbyBottonMoreDialog = new NearbyBottonMoreDialog();

                if (loginBean != null && rowBean.getUserId().equals(loginBean.getUserId())) {
                    //代表自己
                    nearbyBottonMoreDialog.setGoneText(2);
                }

                // A followStatus of "2" is treated as not following throughout this class. It
                // selects the follow label here, the follow request in case 2, and an unselected
                // tvGZ in setData.
                if ("2".equals(rowBean.getFollowStatus())) {
                    nearbyBottonMoreDialog.setText2("关注");
                } else {
                    nearbyBottonMoreDialog.setText2("取消关注");
                }
                nearbyBottonMoreDialog.show(getFragmentManager(), nearbyBottonMoreDialog.getTag());
                nearbyBottonMoreDialog.setOnItemListener(new NearbyBottonMoreDialog.OnItemListener() {
                    @Override
                    public void onItem(int item) {
                        // Item 1 opens a private chat with the author. Item 2 follows or unfollows
                        // using the same "2" test. Item 3 calls getDymcShield with the author id
                        // and "1". Item 4 opens fragment screen 1809 with the post id as targetId.
                        switch (item) {
                            case 1:
                                //聊天
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("MESSAGE_TYPE", "A01");
                                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, rowBean.getUserId(), rowBean.getNickName(), bundle2);

                                break;
                            case 2:
                                if (("2").equals(rowBean.getFollowStatus()
                                )) {
                                    getPresenter().follow(rowBean.getUserId(), loginBean.getUserId());
                                } else {
                                    getPresenter().unFollow(rowBean.getUserId(), loginBean.getUserId());
                                }

                                break;
                            case 3:

                                getPresenter().getDymcShield(rowBean.getUserId(), "1", loginBean.getUserId());
                                break;
                            case 4:
                                Intent intent = getFragmentIntent(1809);
                                intent.putExtra("targetId", rowBean.getDymcId());
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        // The gift dialog receives the author's nickname, avatar and id, then "2", the post id, an
        // empty string and "1". It is shown through the child fragment manager, which ties it to
        // this fragment's lifecycle.
        RxView.clicks(tvSongLi).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(rowBean.getNickName(), rowBean.getHeadImg(), rowBean.getUserId(), "2", rowBean.getDymcId(), "", "1");
                messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");

            }
        });

        //关注状态
        RxView.clicks(tvGZ).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // tvGZ is selected while following (set in setData), so a selected button sends
                // unfollow. The loading dialog opened here is closed by followSuccess or
                // unFollowSuccess.
                showDelayLoading("加载中", true);
                if (tvGZ.isSelected()) {
                    //点击了关注就请求取消关注接口
                    getPresenter().unFollow(rowBean.getUserId(), App.getLoginBean().getUserId());

                } else {
                    //请求关注接口
                    getPresenter().follow(rowBean.getUserId(), App.getLoginBean().getUserId());
                }
            }
        });


        //赞
        RxView.clicks(tvDianZan).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A selected tvDianZan means liked. The selection flips only after the server
                // confirms in executeDymcLikeVoSuccess or cancelDymcLikeVoSuccess, so a failed
                // call leaves the old state on screen.
                showDelayLoading("加载中", true);

                if (tvDianZan.isSelected()) {
                    //取消赞
                    getPresenter().cancelDymcLikeVo(rowBean.getDymcId(), App.getLoginBean().getUserId());
                } else {
                    //点赞
                    getPresenter().executeDymcLikeVo(rowBean.getDymcId(), "1", App.getLoginBean().getUserId());
                }
            }
        });

        //收藏
        RxView.clicks(tvShouCang).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Same pattern as the like button: a selected tvShouCang means collected, "1" is
                // passed as the type, and the state changes only in the collect success callbacks.
                showDelayLoading("加载中", true);
                if (tvShouCang.isSelected()) {
                    //取消收藏
                    getPresenter().deleteCollectVo(rowBean.getDymcId(), "1", App.getLoginBean().getUserId());
                } else {
                    //收藏
                    getPresenter().executeCollectVo(rowBean.getDymcId(), "1", App.getLoginBean().getUserId());
                }
            }
        });

        //聊天
        RxView.clicks(tvLiaoTan).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same private-chat start as item 1 of the more menu.
                Bundle bundle2 = new Bundle();
                bundle2.putString("MESSAGE_TYPE", "A01");
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, rowBean.getUserId(), rowBean.getNickName(), bundle2);

            }
        });

        //评论
        RxView.clicks(tvPingLun).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // isPinlun is read when Send is tapped, not when the dialog opens, so setting it
                // here makes the send post a top-level comment on the post. The empty discReplyId
                // and toUserId are ignored on that path.
                isPinlun = true;
                showSendComment("快来写评论吧...", rowBean.getDymcId(), "", "");

            }
        });


        //跳进别人页面
        RxView.clicks(ivImg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens fragment screen 1795 with the author's id in the "UserId" extra.
                Intent intent = getFragmentIntent(1795);
                intent.putExtra("UserId", rowBean.getUserId());
                startActivity(intent);
            }
        });

        RxView.clicks(tvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Deletes the post as the session user. personalDymcDeleteSuccess closes the
                // screen if the server accepts.
                getPresenter().personalDymcDelete(rowBean.getDymcId(), loginBean.getUserId());
            }
        });

        RxView.clicks(rvComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        RxView.clicks(tv_Comment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isPinlun = true;
                showSendComment("快来写评论吧...", rowBean.getDymcId(), "", "");
            }
        });

        // Same as tv_Comment, but also opens the emoji panel on the dialog that showSendComment
        // has just stored in sendCommentDialog.
        RxView.clicks(img_Comment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isPinlun = true;
                showSendComment("快来写评论吧...", rowBean.getDymcId(), "", "");
                sendCommentDialog.showEmoji(true);

            }
        });

    }

    /**
     * Builds the adapters. startRefresh is called before they are created here, and setData and
     * getDymcDiscListSuccess use dynamicItemAdapter and commitAdapter, so those replies must
     * arrive after this method ends.
     */
    @Override
    public void initData() {
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        startRefresh();

        dynamicItemAdapter = new DynamicItemAdapter();
        // Taps on the post's media. Attach type "1" opens screen 1794 with all image URLs and the
        // tapped index. Type "2" opens VideoPreviewActivity with the post's video path. Other
        // types do nothing.
        dynamicItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DiscListBean discListBean = commitAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivImg:
                        switch (rowBean.getAttachType()) {
                            case "1":
                                //大图
                                Intent intent = new Intent(getContext(), ContentActivity.class);
                                intent.putExtra("key_fragment", 1794);
                                // The adapter data is copied into an ArrayList so it can travel in
                                // the intent as a Serializable extra.
                                intent.putExtra("data", new ArrayList<>(dynamicItemAdapter.getData()));
                                intent.putExtra("position", position);
                                // makeSceneTransitionAnimation exists from API 21, so newer
                                // devices get a shared-element transition named "share" from the
                                // tapped view, while older ones start the activity plainly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "share").toBundle());
                                } else {
                                    startActivity(intent);
                                }
                                break;
                            case "2":
                                //小视频
                                Intent intentVideo = new Intent(getContext(), VideoPreviewActivity.class);
                                intentVideo.putExtra("videoPath", rowBean.getVideoPath());

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    startActivity(intentVideo, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "share").toBundle());
                                } else {
                                    startActivity(intentVideo);
                                }
                                break;
                        }
                        break;
                }
            }
        });
        // commitAdapter starts with no data. The else branch applies only if initData runs again
        // on the same instance.
        if (commitAdapter == null) {
            commitAdapter = new CommitAdapter(null);
            rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
            rvComment.setAdapter(commitAdapter);

        } else {
            commitAdapter.notifyDataSetChanged();
        }
        // Callbacks from the reply rows inside each comment: load more replies, like a reply, or
        // answer a reply.
        commitAdapter.setOnMoreClickListnenr(new CommitAdapter.OnMoreClickListnenr() {
            @Override
            public void onMoreClickListnenr(String discId) {
                // Fetches the full reply list for one comment. getDymcDiscReplyListSuccess hands
                // it to commitAdapter.setMoreData.
                getPresenter().getDymcDiscReplyList(discId);
            }

            @Override
            public void onReplyZanClickListnenr(String likeStatus, String discId, String discReplyId) {
                // Marks the like as a reply like. A likeStatus of "1" means already liked, so the
                // tap cancels it; any other value adds it.
                isCommentZan = false;
                if ("1".equals(likeStatus)) {
                    //代表赞了
                    getPresenter().getDymcDiscLikeCancel(discId, discReplyId);
                } else {
                    getPresenter().getDymcDiscLikeAdd(discId, discReplyId);
                }
            }

            @Override
            public void onReplyCommentClickListnenr(String discId, String fromUserNickName, String discReplyId, String toUserId) {

                isPinlun = false;
                // Finds the parent comment's row by discId so the success callback can append the
                // reply there. For discIds [a, b, c] and discId b, the position becomes 1. With
                // duplicates the last match wins, and with no match the previous position stays.
                List<DiscListBean> comments = commitAdapter.getData();
                for (int i = 0; i < comments.size(); i++) {
                    if (discId.equals(comments.get(i).getDiscId())) {
                        commentReplyPosition = i;
                    }
                }
                // The hint is the reply prefix followed by the nickname of the reply's author. The
                // reply targets discId, and discReplyId and toUserId identify the reply being
                // answered.
                showSendComment("回复" + fromUserNickName, discId, discReplyId, toUserId);

            }
        });
        commitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                DiscListBean discListBean = commitAdapter.getItem(position);
                switch (view.getId()) {
                    // Tapping a comment row answers that comment directly: an empty discReplyId
                    // and the commenter as toUserId, with the commenter's nickname as the hint.
                    case R.id.rl_all:


                        commentReplyPosition = position;
                        isPinlun = false;
                        showSendComment(discListBean.getNickName(), discListBean.getDiscId(), "", discListBean.getUserId());
                        break;
                    // Likes or unlikes the comment itself, passing "1" in the slot where the reply
                    // path passes a reply id.
                    case R.id.ivZan:
                        isCommentZan = true;

                        commentZanPosition = position;

                        if ("1".equals(discListBean.getLikeStatus())) {
                            //代表赞了
                            getPresenter().getDymcDiscLikeCancel(discListBean.getDiscId(), "1");
                        } else {
                            getPresenter().getDymcDiscLikeAdd(discListBean.getDiscId(), "1");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showProgress() {

    }

    /**
     * Without a network connection no request is made and nothing is filled in. Otherwise the
     * detail and the comment list are requested separately, and each reply is handled by its own
     * callback.
     */
    public void startRefresh() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            getPresenter().getDymcDetail(dymcId);

            //得到评论列表
            getPresenter().getDymcDiscList(dymcId);
        }
    }

    /**
     * Opens a fresh compose dialog with the given hint. discId, discReplyId and toUserId are
     * captured for the reply path, while isPinlun, read at Send time, decides comment versus
     * reply. Only a successful publish callback dismisses the dialog.
     */
    private void showSendComment(String hinteText, String discId, String discReplyId, String toUserId) {
        sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);
        sendCommentDialog.setHineText(hinteText);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onSendClickListener(String content) {
                // Stored before validation, so even rejected input replaces the previous text.
                NewDynamicDeitailsFragment.this.commentText = content;
                if (loginBean != null) {
                    // Blank input is rejected with a toast and the dialog stays open. For example,
                    // "   " trims to length 0 and is refused, while " hi " is sent as "hi".
                    if (content.trim().length() > 0) {

                        if (isPinlun) {
                            //圈子发表评论
                            getPresenter().getDymcDiscPublish(rowBean.getDymcId(), content.trim());
                        } else {
                            //回复评论
                            getPresenter().getDymcDiscReplyPublish(discId, content.trim(), discReplyId, toUserId);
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
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    //详情得到数据
    @Override
    public void getDymcDetailSuccess(ResponseData<DynamicDetailsBean.RowBean> responseData) {

        if (responseData != null && responseData.getData() != null) {
            // A null response or one without data is filtered out. The data inside it is used as is.
            rowBean = responseData.getData();
            // The id is set back to the one this screen was opened with, so rowBean.getDymcId(),
            // used by like, collect, comment and delete, matches the requested post.
            rowBean.setDymcId(dymcId);
            setData(rowBean);

        }
    }

    //评论得到数据
    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> responseData) {

        // Each successful fetch replaces the whole list, including the refetch after a new
        // comment. A null or empty list hides rvComment, and a failed response leaves the old list
        // untouched.
        if (responseData.isSuccess()) {

            dataListBeans = responseData.getData().getDataList();
            if (dataListBeans != null && dataListBeans.size() > 0) {
                rvComment.setVisibility(View.VISIBLE);
                commitAdapter.setNewData(dataListBeans);
            } else {
                rvComment.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void personalDymcDeleteSuccess(ResponseData responseData) {

        // The server message is shown whether or not the delete worked, and the screen closes only
        // on success.
        ToastMaster.toast(responseData.getMsg());
        closeDelayLoading();
        if (responseData.isSuccess()) {
            finish();
        }


    }

    @Override
    public void followSuccess(ResponseData responseData) {

        // On success the detail is refetched instead of flipping tvGZ locally, so the follow state
        // and the menu label come from the server. On failure closeDelayLoading receives the
        // server message and 500L.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            getPresenter().getDymcDetail(dymcId);
        } else {
            closeDelayLoading(responseData.getMsg(), 500L);
        }
    }

    @Override
    public void unFollowSuccess(ResponseData responseData) {
        // Mirror of followSuccess for unfollow, with the same refetch on success.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            getPresenter().getDymcDetail(dymcId);
        } else {
            closeDelayLoading(responseData.getMsg(), 500L);
        }

    }

    @Override
    public void executeDymcLikeVoSuccess(ResponseData responseData) {
        // Only the selected state changes here. Both branches close the loading dialog opened by
        // the tvDianZan tap.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            tvDianZan.setSelected(true);
        } else {
            closeDelayLoading();
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void cancelDymcLikeVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            tvDianZan.setSelected(false);
        } else {
            closeDelayLoading();
            ToastMaster.toast(responseData.getMsg());
        }

    }

    @Override
    public void executeCollectVoSuccess(ResponseData responseData) {
        // Collect success marks tvShouCang selected; failure leaves it and shows the server
        // message.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            tvShouCang.setSelected(true);
        } else {
            closeDelayLoading();
            ToastMaster.toast(responseData.getMsg());
        }

    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData responseData) {

        if (responseData.isSuccess()) {
            closeDelayLoading();
            tvShouCang.setSelected(false);
        } else {
            closeDelayLoading();
            ToastMaster.toast(responseData.getMsg());
        }
    }

    //发表评论成功
    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> responseData) {
        // The new comment is not inserted locally. The whole list is refetched, so its position
        // and fields come from the server. On failure the dialog is left open.
        if (responseData.isSuccess()) {
            ToastMaster.toast("评论成功");
            sendCommentDialog.dismiss();
            getPresenter().getDymcDiscList(dymcId);

        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    //发表回复成功
    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> responseData) {
        // The returned reply gets the session user's id, nickname and avatar plus commentText, and
        // is then appended to the parent's replyList at commentReplyPosition. For example,
        // answering the comment at index 2 adds it to dataListBeans.get(2).getReplyList(), and the
        // whole list is redrawn.
        if (responseData.isSuccess()) {
            ToastMaster.toast("回复成功");
            ReplyListBean replyListBean = responseData.getData();
            replyListBean.setFromUserId(loginBean.getUserId());
            replyListBean.setFromUserNickName(loginBean.getNickName());
            replyListBean.setFromUserHeadImg(loginBean.getHeadImg());
            replyListBean.setContent(commentText);
            dataListBeans.get(commentReplyPosition).getReplyList().add(replyListBean);
            commitAdapter.notifyDataSetChanged();
            sendCommentDialog.dismiss();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }

    }

    //评论赞了加数
    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // The position and the comment-or-reply flag were stored when the like was tapped. The
            // same setZanData call is made for add and for cancel.
            commitAdapter.setZanData(isCommentZan, commentZanPosition);
        }
    }

    //评论赞了减数
    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            commitAdapter.setZanData(isCommentZan, commentZanPosition);
        }
    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> responseData) {
        if (responseData.isSuccess()) {
            // Extra replies for the comment whose "more" was tapped go to the adapter; a failed
            // response is ignored.
            commitAdapter.setMoreData(responseData.getData().getDiscReplyList());
        }

    }

    /**
     * Fills every header and content view from the given post. The tap handlers read the rowBean
     * field, which getDymcDetailSuccess sets just before calling this. If the author is viewing,
     * follow and the more menu are hidden and delete is shown; for anyone else, delete is hidden
     * and the menu is shown.
     */
    public void setData(DynamicDetailsBean.RowBean rowBean) {
        loginBean = App.getLoginBean();
        if (null != loginBean && (loginBean.getUserId().equals(rowBean.getUserId()))) {
            tvGZ.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);

            //分享
            ivShare.setVisibility(View.GONE);

        } else {
            tvDelete.setVisibility(View.GONE);

            //分享
            ivShare.setVisibility(View.VISIBLE);
        }

        tvName.setText(rowBean.getNickName());

        Glide.with(context)
                .load(rowBean.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(ivImg);

        tvName.setText(rowBean.getNickName());

        // The level label is "LV" plus currActiveLevel, so level 5 shows "LV5".
        tvLevel.setText(String.format("LV%s", rowBean.getCurrActiveLevel()));
        //得到点赞和收藏状态
        tvDianZan.setSelected("1".equals(rowBean.getLikeStatus()));
        tvShouCang.setSelected("1".equals(rowBean.getCollectStatus()));
        // Any followStatus other than "2" counts as following, which matches the "2" test used by
        // the tap handlers.
        tvGZ.setSelected(!"2".equals(rowBean.getFollowStatus()));

        //Address
        String address = rowBean.getAddress();
        // A null or empty address hides the address line.
        if (address == null || "".equals(address)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }
        // An empty age hides the badge. Sex "1" gets the blue gradient and man icon; any other
        // value gets the pink one.
        if (!TextUtils.isEmpty(rowBean.getAge())) {
            tvYear.setText(rowBean.getAge());
            if ("1".equals(rowBean.getSex())) {
                tvYear.setBackgroundResource(R.drawable.bg_gradient_4ac3ff_0084ff);
                Drawable drawable = context.getResources().getDrawable(R.drawable.man);
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // icon's intrinsic width and minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            } else {
                tvYear.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                Drawable drawable = context.getResources().getDrawable(R.drawable.women);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvYear.setCompoundDrawables(drawable, null, null, null);
            }
            tvYear.setVisibility(View.VISIBLE);

        } else {
            tvYear.setVisibility(View.GONE);
        }
        // Distance is hidden on this screen regardless of the data.
        tvDistance.setVisibility(View.GONE);

        //内容
        tvContent.setText(rowBean.getContent());

        //图片
        List<String> images = rowBean.getImagePath();
        // The attach type set here is the value the media tap handler in initData switches on.
        dynamicItemAdapter.setVideoPath(rowBean.getVideoPath());
        dynamicItemAdapter.setDymcId(rowBean.getDymcId());
        dynamicItemAdapter.setAttachType(rowBean.getAttachType());
        // One or two images scroll in a single horizontal row, and three or more go into a
        // 3-column grid, so 5 images fill rows of 3 and 2. A null list keeps whatever layout
        // manager was set before.
        if (images != null) {
            recyclerView2.setLayoutManager(images.size() <= 2 ? new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) : new GridLayoutManager(context, 3));
        }
        dynamicItemAdapter.setNewData(images);
        recyclerView2.setAdapter(dynamicItemAdapter);

        //分享开始
        if (rowBean.getShareType() != null && !rowBean.getShareType().equals("")) {
            // Optional card parts start hidden and content starts at 2 lines. setData runs again
            // after each follow change, and views keep state from the previous run, so they must
            // be reset here.
            ivSharePlay.setVisibility(View.GONE);
            tvShareTitle.setVisibility(View.GONE);
            tvShareContent.setVisibility(View.GONE);
            tvShareContent.setMaxLines(2);
            // Default logo: the first image, rounded, 98 dp square, or hidden when there is none.
            // The type checks below overwrite image and size, so for types 14, 16, 17, 18, 19 and
            // 32 the matching block decides.
            if (images != null && images.size() >= 1) {
                Glide.with(getContext()).load(images.get(0)).bitmapTransform(new GlideRoundTransform(getContext())).into(ivShareLogo);
                ivShareLogo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivShareLogo.getLayoutParams();
                lp.width = DpUtils.dp2px(getContext(), 98);
                lp.height =  DpUtils.dp2px(getContext(), 98);
                ivShareLogo.setLayoutParams(lp);

            } else {
                ivShareLogo.setVisibility(View.GONE);
            }
            // Types 32 and 19 use bundled rounded drawables at 55 dp in place of any post image.
            if ("32".equals(rowBean.getShareType())) {
                Glide.with(getContext()).load(R.drawable.share_azl).bitmapTransform(new GlideRoundTransform(getContext())).into(ivShareLogo);

                ivShareLogo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivShareLogo.getLayoutParams();
                lp.width = DpUtils.dp2px(getContext(), 55);
                lp.height =  DpUtils.dp2px(getContext(), 55);
                ivShareLogo.setLayoutParams(lp);
            }
            if ("19".equals(rowBean.getShareType())) {
                Glide.with(getContext()).load(R.drawable.gc_zth).bitmapTransform(new GlideRoundTransform(getContext())).into(ivShareLogo);
                ivShareLogo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivShareLogo.getLayoutParams();
                lp.width = DpUtils.dp2px(getContext(), 55);
                lp.height =  DpUtils.dp2px(getContext(), 55);
                ivShareLogo.setLayoutParams(lp);
            }
            // Type 14 shows the first image circle-cropped, or the bundled drawable when none
            // exists, at 55 dp.
            if ("14".equals(rowBean.getShareType())) {
                if (images != null && images.size() >= 1) {
                    Glide.with(getContext()).load(images.get(0)).bitmapTransform(new CropCircleTransformation(getContext())).placeholder(R.drawable.share_lvshi_yuan).error(R.drawable.share_lvshi_yuan).into(ivShareLogo);

                } else {
                    Glide.with(getContext()).load(R.drawable.share_lvshi_yuan).bitmapTransform(new CropCircleTransformation(getContext())).placeholder(R.drawable.share_lvshi_yuan).error(R.drawable.share_lvshi_yuan).into(ivShareLogo);

                }

                ivShareLogo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivShareLogo.getLayoutParams();
                lp.width = DpUtils.dp2px(getContext(), 55);
                lp.height =  DpUtils.dp2px(getContext(), 55);
                ivShareLogo.setLayoutParams(lp);

            }
            // Type 15 replaces the logo only when an image exists, at 70 dp. Otherwise the logo
            // stays hidden by the default branch.
            if ("15".equals(rowBean.getShareType())) {
                //代表律师
                if (images != null && images.size() >= 1) {
                    Glide.with(getContext()).load(images.get(0)).bitmapTransform(new GlideRoundTransform(getContext())).placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13).error(R.drawable.hq_lvshi_zhuyekongbaiiocn13).into(ivShareLogo);

                    ivShareLogo.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivShareLogo.getLayoutParams();
                    lp.width = DpUtils.dp2px(getContext(), 70);
                    lp.height =  DpUtils.dp2px(getContext(), 70);
                    ivShareLogo.setLayoutParams(lp);
                }
            }
            // Types 16 and 17 show a small 33 dp circular bundled icon.
            if ("16".equals(rowBean.getShareType()) || "17".equals(rowBean.getShareType())) {
                //代表律师
                Glide.with(getContext()).load(R.drawable.share_lvshi).bitmapTransform(new CropCircleTransformation(getContext())).into(ivShareLogo);

                ivShareLogo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivShareLogo.getLayoutParams();
                lp.width = DpUtils.dp2px(getContext(), 33);
                lp.height =  DpUtils.dp2px(getContext(), 33);
                ivShareLogo.setLayoutParams(lp);
            }
            // Type 18 uses a 55 dp circular icon and allows 3 content lines instead of 2.
            if ("18".equals(rowBean.getShareType())) {
                Glide.with(getContext()).load(R.drawable.share_hy).bitmapTransform(new CropCircleTransformation(getContext())).into(ivShareLogo);

                ivShareLogo.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivShareLogo.getLayoutParams();
                lp.width = DpUtils.dp2px(getContext(), 55);
                lp.height =  DpUtils.dp2px(getContext(), 55);
                ivShareLogo.setLayoutParams(lp);
                tvShareContent.setMaxLines(3);
            }

            // Types 14 to 19 and 32 get a grey #F8F8F8 box with 15 dp padding. Every other type
            // gets white and zero padding, which also clears padding left from a previous run.
            if ("14".equals(rowBean.getShareType()) || "15".equals(rowBean.getShareType()) || "16".equals(rowBean.getShareType()) || "17".equals(rowBean.getShareType()) || "18".equals(rowBean.getShareType()) || "19".equals(rowBean.getShareType()) || "32".equals(rowBean.getShareType())) {
                llShareMain.setBackgroundColor(Color.parseColor("#F8F8F8"));
                llShareMain.setPadding(DpUtils.dp2px(getContext(), 15), DpUtils.dp2px(getContext(), 15), DpUtils.dp2px(getContext(), 15), DpUtils.dp2px(getContext(), 15));
            } else {
                llShareMain.setBackgroundColor(Color.WHITE);
                llShareMain.setPadding(0, 0, 0, 0);
            }

            //判断是否是视频
            if (rowBean.getShareType().equals("5")) {
                ivSharePlay.setVisibility(View.VISIBLE);
            }
            // Title and content1 are shown only when non-null. Type 19 prefixes content1 with a
            // fixed bracketed tag.
            if (rowBean.getTitle() != null) {
                tvShareTitle.setText(rowBean.getTitle());
                tvShareTitle.setVisibility(View.VISIBLE);
            }
            if (rowBean.getContent1() != null) {
                if (rowBean.getShareType().equals("19")) {
                    tvShareContent.setText(new StringBuilder().append("【族淘惠】").append(rowBean.getContent1()).toString());
                } else {
                    tvShareContent.setText(rowBean.getContent1());
                }
                tvShareContent.setVisibility(View.VISIBLE);
            }

            // For types 20, 21 and 22, content1 in the form "first||second" becomes a highlighted
            // first value and an address line. The -1 limit keeps trailing empty parts, so "100||"
            // yields ["100", ""] and arrString[1] exists. Other types keep the text set above.
            if (rowBean.getContent1() != null && rowBean.getContent1().contains("||")) {
                String[] arrString = rowBean.getContent1().split("\\|\\|", -1);
                if (rowBean.getShareType().equals("20")) {
                    //出租
                    tvShareContent.setText(Html.fromHtml(new StringBuilder().append("价格：<font color='#FF804D'>").append(arrString[0]).append("</font><br/>地址：").append(arrString[1]).toString()));

                    tvShareContent.setVisibility(View.VISIBLE);
                } else if (rowBean.getShareType().equals("21")) {
                    //出售
                    tvShareContent.setText(Html.fromHtml(new StringBuilder().append("总价：<font color='#FF804D'>").append(arrString[0]).append("</font><br/>地址：").append(arrString[1]).toString()));
                    tvShareContent.setVisibility(View.VISIBLE);
                } else if (rowBean.getShareType().equals("22")) {
                    //求租
                    tvShareContent.setText(Html.fromHtml(new StringBuilder().append("租金：<font color='#FF804D'>").append(arrString[0]).append("</font><br/>地址：").append(arrString[1]).toString()));
                    tvShareContent.setVisibility(View.VISIBLE);
                }
            }

            // Shows the card and empties the media grid, so a shared post displays only the card.
            // The source label comes from ShareUtils for this type.
            llShareToDynamic.setVisibility(View.VISIBLE);
            dynamicItemAdapter.setNewData(null);
            tvShareComefrom.setText(ShareUtils.getShareComefromTab(rowBean.getShareType()));
        } else {
            llShareToDynamic.setVisibility(View.GONE);
        }

        // The listener is attached even when the card is hidden. It reads rowBean at tap time and
        // hands shareType and detailId to ShareUtils to open the shared item.
        llShareToDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dymcType = rowBean.getShareType();//分享类型
                String id = rowBean.getDetailId();//需要的跳转目标id
                //生活圈跳转到app
                ShareUtils.toShareToDynamicDetails(getContext(), dymcType, id);
            }
        });

    }

}
