/*
 * Runs a search screen that lists users, posts or followed posts, depending on a mode string read
 * from the host intent in initData, which builds only the adapter for that mode. Typing stores the
 * text in search and shows a row echoing it. Tapping that row starts a refresh, and the refresh
 * and load-more callbacks set page and call startRefresh to send a query of 20 items to the
 * presenter. Results come back through the *Success overrides, which replace the list on page 1,
 * append on later pages and show the empty view when a first page is empty. Row actions such as
 * like, collect and follow store the tapped row index in position and the tapped TextView in
 * clickTextView, and the matching success callbacks read both to update the view and the row data.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.attention.AttentionBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.Nearby.AttentionAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.DynamicNearAdapter;
import com.jalnotro.helpservice.mvp.adapter.Nearby.NearbyFriendsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.presenter.search.NearbySearchPresenter;
import com.jalnotro.helpservice.mvp.view.search.INearbySearchView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements INearbySearchView so that the presenter from createPresenter reports each request's
 * outcome back through the override methods below.
 */
public class NearbySearchFragment extends BaseFragment<INearbySearchView, NearbySearchPresenter> implements INearbySearchView {

    /**
     * initData and startRefresh compare the key_title extra against these values to pick the mode;
     * neither switch has a case for GROUP_TYPE.
     */
    public static final String GROUP_TYPE = "group";
    public static final String USER_TYPE = "user";
    public static final String DYNAMIC_TYPE = "dynamic";
    public static final String ATTENTION_TYPE = "attention";
    /**
     * startRefresh reloads this from App.getLoginBean(). The comment dialog's send handler checks
     * this copy, so it reflects the login state at the last query.
     */
    private LoginBean loginBean;
    /**
     * The mode string, set once in initData from the key_title intent extra.
     */
    private String type;
    /**
     * The latest text of etSearch, rewritten by the TextWatcher on every edit and passed both to
     * the adapter's setSearch and to the presenter query; it is null until the first edit.
     */
    private String search;
    /**
     * A 1-based page number. onRefresh resets it to 1, onLoadMore increments it before querying,
     * and the success callbacks test page == 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Reloaded from LocationInfoManager whenever a dynamic or attention query is built, because
     * its city code is part of that request.
     */
    private AreaBean baseCity;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ll_no_result)
    LinearLayout llyKong;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_search_text)
    LinearLayout llSearchText;
    @BindView(R.id.tv_search_text)
    TextView tvSearchText;
    /**
     * Only the adapter matching type is created and the others stay null; the null checks in
     * initData and in the success callbacks rely on this to tell which mode is active.
     */
    private NearbyFriendsAdapter nearbyFriendsAdapter;
    private DynamicNearAdapter dynamicAdapter;

    @BindView(R.id.rc_empty_tv)
    TextView rc_empty_tv;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private SendCommentDialog sendCommentDialog;
    private MessageGiftDialogFragment messageGiftDialogFragment;
    /**
     * The row tapped last in dynamic mode. The bottom dialog listener reads this field when an
     * option is chosen, not when the dialog opens, so a newer tap changes the row it acts on.
     */
    private DymcNearBean.DataListBean dataListBean;
    /**
     * The TextView that started the pending like, collect or follow request, whose selected state
     * and text the success callback updates. It is null when the action came from the bottom
     * dialog.
     */
    private TextView clickTextView;
    /**
     * The adapter index of the last tapped row in either mode; the success callbacks use it to
     * update that row's status fields in the adapter data.
     */
    private int position;
    /**
     * Holds only the page most recently received, not the whole list the adapter shows.
     */
    private List<DymcNearBean.DataListBean> dataListBeans;
    /**
     * Set together with isPinlun when the comment dialog opens from the dynamic list; the send
     * handler uses this id instead of the dymcId argument passed to showSendComment.
     */
    private String pinlunDymcId;
    /**
     * Only ever set to true in this class, so once one comment has been opened from the dynamic
     * list, every later send goes to getDymcDiscPublish.
     */
    private boolean isPinlun;
    private AttentionAdapter attentionAdapter;
    /**
     * The row tapped last in attention mode; the attention bottom dialog listener reads it when an
     * option is chosen, in the same way as dataListBean.
     */
    private AttentionBean.DataListBean rowsBean;
    /**
     * Like dataListBeans, holds only the latest page of attention results.
     */
    private List<AttentionBean.DataListBean> attentionDataListBeans;

    /**
     * Attaches an empty argument bundle; the mode comes from the host activity's intent in
     * initData, not from these arguments.
     */
    public static NearbySearchFragment newInstance() {
        Bundle bundle = new Bundle();
        NearbySearchFragment fragment = new NearbySearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires the back, cancel, clear and search-row clicks, then focuses the search box with the
     * soft keyboard shown so the user can type at once.
     */
    @Override
    public void initUI() {
        Log.d("", "");

        // 点击返回
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });

        // 点击取消
        RxView.clicks(tv_cancel).subscribe(aVoid -> {
            finish();
        });

        // Clearing the text also fires the TextWatcher, which hides the clear icon, the echo row
        // and the list. Focus is then requested again and the keyboard forced visible so that
        // typing can resume.
        RxView.clicks(ivExit).subscribe(aVoid -> {
            etSearch.setText("");
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            getActivity().getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        });

        // This tap is what sends a query: the echo row is swapped for the list, and autoRefresh
        // runs onRefresh, which sets page to 1 and calls startRefresh.
        RxView.clicks(llSearchText).subscribe(aVoid -> {
            llSearchText.setVisibility(View.GONE);
            rvRecyclerView.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.autoRefresh();

        });

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Picks the mode, builds the matching adapter and empty-state text, then attaches listeners
     * inside adapter null checks, so only the active mode's handlers are registered.
     */
    @Override
    public void initData() {
        type = getIntent().getStringExtra("key_title");

        // 隐藏搜索显示
        if (!TextUtils.isEmpty(type)) {
            llSearchText.setVisibility(View.GONE);
        }

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each case sets the empty-state text and image, a hint and a fresh adapter. search is
        // still null here, so setSearch receives null until startRefresh passes the typed text.
        switch (type) {
            case USER_TYPE: {
                rc_empty_tv.setText("暂无搜索结果");
                Glide.with(context).load(R.drawable.zwssnr)
                        .into(ivKongBg);
                etSearch.setHint("邦族号/手机号/昵称");
                nearbyFriendsAdapter = new NearbyFriendsAdapter(null);
                nearbyFriendsAdapter.setSearch(search);
                rvRecyclerView.setAdapter(nearbyFriendsAdapter);
                break;
            }

            case DYNAMIC_TYPE: {
                rc_empty_tv.setText("暂无搜索结果");
                Glide.with(context).load(R.drawable.zwssnr)
                        .into(ivKongBg);
                etSearch.setHint("搜索动态");
                dynamicAdapter = new DynamicNearAdapter(null);
                dynamicAdapter.setSearch(search);
                rvRecyclerView.setAdapter(dynamicAdapter);
            }
            break;

            // Attention mode uses the same hint text as dynamic mode but its own AttentionAdapter.
            case ATTENTION_TYPE: {   // 关注
                rc_empty_tv.setText("暂无搜索结果");
                Glide.with(context).load(R.drawable.zwssnr)
                        .into(ivKongBg);
                etSearch.setHint("搜索动态");
                attentionAdapter = new AttentionAdapter(null);
                attentionAdapter.setSearch(search);
                rvRecyclerView.setAdapter(attentionAdapter);
                break;
            }
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit only stores the text and toggles views; no request is sent until the
                // echo row is tapped. The list is hidden on every change, so results for earlier
                // text are not shown next to new text.
                search = s.toString();
                // For example, deleting the last character hides the clear icon and the echo row,
                // while typing "a" shows both, with the row echoing "a".
                if (s.length() == 0) {
                    ivExit.setVisibility(View.GONE);
                    llSearchText.setVisibility(View.GONE);
                    rvRecyclerView.setVisibility(View.GONE);
                } else {
                    ivExit.setVisibility(View.VISIBLE);
                    llSearchText.setVisibility(View.VISIBLE);
                    tvSearchText.setText(s);
                    rvRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                startRefresh();
            }
        });

        if (nearbyFriendsAdapter != null) {
            // In user mode a row tap passes that row's user id as UserId on the intent from
            // getFragmentIntent(1795).
            nearbyFriendsAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = getFragmentIntent(1795);
                intent.putExtra("UserId", nearbyFriendsAdapter.getItem(position).getUserId());
                startActivity(intent);
            });
        }

        if (dynamicAdapter != null) {
            // The row and its index are stored in fields before the switch, because the bottom
            // dialog and the later presenter callbacks act on them after this lambda returns.
            dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                dataListBean = dynamicAdapter.getItem(position);
                this.position = position;
                // This local copy shadows the field, so login is checked afresh on each tap. When
                // there is no login, most cases send the user to getFragmentIntent(768) instead.
                LoginBean loginBean = App.getLoginBean();
                switch (view.getId()) {

                    case R.id.ivImg: {
                        Intent intent = getFragmentIntent(1795);
                        intent.putExtra("UserId", dataListBean.getUserId());
                        startActivity(intent);
                    }
                    break;

                    case R.id.ivShare: {
                        if (loginBean != null) {
                            NearbyBottonMoreDialog bottomMoreDialogFragment = new NearbyBottonMoreDialog();

                            // When the post belongs to the viewer, 2 is passed to setGoneText.
                            // Option 2 is labelled follow or unfollow from followStatus, where "2"
                            // means not followed.
                            if (dataListBean.getUserId().equals(loginBean.getUserId())) {
                                bottomMoreDialogFragment.setGoneText(2);
                            }

                            if ("2".equals(dataListBean.getFollowStatus())) {    // 2是未关注
                                bottomMoreDialogFragment.setText2("关注");
                            } else {
                                bottomMoreDialogFragment.setText2("取消关注");
                            }
                            bottomMoreDialogFragment.show(getFragmentManager(), bottomMoreDialogFragment.getTag());
                            // Here type is the chosen option index and shadows the mode field.
                            // Option 2 clears clickTextView, so the follow callbacks change only
                            // the adapter row and no view.
                            bottomMoreDialogFragment.setOnItemListener(type -> {
                                switch (type) {
                                    case 1:     // 聊天
                                        Bundle bundle = new Bundle();
                                        bundle.putString("MESSAGE_TYPE", "A01");
                                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                                dataListBean.getUserId(), dataListBean.getNickName(), bundle);
                                        break;

                                    case 2:     // 关注TA/取消关注
                                        clickTextView = null;
                                        if ("2".equals(dataListBean.getFollowStatus())) {
                                            getPresenter().follow(dataListBean.getUserId(), loginBean.getUserId());
                                        } else {
                                            getPresenter().unFollow(dataListBean.getUserId(), loginBean.getUserId());
                                        }
                                        break;
                                    case 3:     // 不看TA的动态
                                        getPresenter().getDymcShield(dataListBean.getUserId(), "1", loginBean.getUserId());
                                        break;
                                    case 4:     // 举报
                                        Intent intent = getFragmentIntent(1809);
                                        intent.putExtra("targetId", dataListBean.getDymcId());
                                        startActivity(intent);
                                        break;
                                }
                            });
                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    case R.id.tvPingLun: {
                        if (loginBean != null) {
                            // Marks the send as a top-level comment on this post; the dialog's
                            // send handler then calls getDymcDiscPublish with pinlunDymcId.
                            isPinlun = true;
                            pinlunDymcId = dataListBean.getDymcId();
                            showSendComment("快来写评论吧...", pinlunDymcId, "", "");

                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    case R.id.tvLiaoTan: {
                        if (loginBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("MESSAGE_TYPE", "A01");
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                    dataListBean.getUserId(), dataListBean.getNickName(), bundle);
                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    case R.id.tvSongLi: {
                        if (loginBean != null) {
                            messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(dataListBean.getNickName(),
                                    dataListBean.getHeadImg(), dataListBean.getUserId(), "2",
                                    dataListBean.getDymcId(), "", "1");
                            messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    case R.id.tvShouCang: {
                        if (loginBean != null) {
                            // view.isSelected() holds the current state: selected means already
                            // collected, so a tap removes the collect and an unselected tap adds
                            // it. The success callback then flips the selection on clickTextView.
                            clickTextView = (TextView) view;
                            showDelayLoading("加载中", true);
                            if (view.isSelected()) {
                                getPresenter().deleteCollectVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                            } else {
                                getPresenter().executeCollectVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                            }
                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    case R.id.tvDianZan: {
                        if (loginBean != null) {
                            // Same toggle pattern as collect: selected means liked, so the tap
                            // cancels the like; the success callback updates clickTextView and the
                            // row's likeStatus.
                            clickTextView = (TextView) view;
                            showDelayLoading("加载中", true);
                            if (view.isSelected()) {    // 是否点赞 1是 2否
                                getPresenter().cancelDymcLikeVo(dataListBean.getDymcId(), App.getLoginBean().getUserId());
                            } else {
                                getPresenter().executeDymcLikeVo(dataListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                            }
                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    case R.id.tvGZ: {
                        if (loginBean != null) {
                            // Selected means already followed, so the tap unfollows; followSuccess
                            // or unFollowSuccess then relabels this view.
                            clickTextView = (TextView) view;
                            showDelayLoading("加载中", true);
                            if (view.isSelected()) {    // 是否关注，1是2否
                                getPresenter().unFollow(dataListBean.getUserId(), App.getLoginBean().getUserId());
                            } else {
                                getPresenter().follow(dataListBean.getUserId(), App.getLoginBean().getUserId());
                            }
                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    case R.id.tvDelete: {    // 删除动态
                        if (loginBean != null) {
                            // On success personalDymcDeleteSuccess reloads from page 1 rather than
                            // removing the row locally.
                            getPresenter().personalDymcDelete(dataListBean.getDymcId(), loginBean.getUserId());
                        } else {
                            startActivity(getFragmentIntent(768));
                        }
                    }
                    break;

                    // Any other child view only sends a logged-out user to getFragmentIntent(768)
                    // and otherwise does nothing.
                    default:
                        if (loginBean == null) {
                            startActivity(getFragmentIntent(768));
                        }
                        break;
                }
            });
            dynamicAdapter.setOnImageClickListener(new DynamicNearAdapter.OnImageClickListener() {
                @Override
                public void onImageClickListener(List<String> imgs, ImageView img, int postion,String isSuccessChat, String isSuccess) {
                    // isSuccessChat picks the media kind: "1" opens ContentActivity with
                    // key_fragment 1794, the image list and the start index, and "2" opens
                    // VideoPreviewActivity with isSuccess as videoPath. Any other value does
                    // nothing.
                    switch (isSuccessChat) {
                        case "1":   // 图片
                            Intent intent = new Intent(getContext(), ContentActivity.class);
                            intent.putExtra("key_fragment", 1794);
                            intent.putExtra("data", new ArrayList<>(imgs));
                            intent.putExtra("position", postion);

                            // Scene transitions need API 21 or later. There the tapped image is
                            // shared under the name "share"; older devices start the same intent
                            // without an animation.
                            if (Build.VERSION.SDK_INT >= 21) {
                                Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(), img, "share").toBundle();
                                startActivity(intent, bundle);
                            } else {
                                startActivity(intent);
                            }
                            break;

                        case "2": // 视频
                            Intent intent1 = new Intent(getContext(), VideoPreviewActivity.class);
                            intent1.putExtra("videoPath", isSuccess);
                            if (Build.VERSION.SDK_INT >= 21) {
                                Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(), img, "share").toBundle();
                                startActivity(intent1, bundle);
                            } else {
                                startActivity(intent1);
                            }

                            break;
                    }
                }

                // The comment-related callbacks need no handling on this screen and are left
                // empty.
                @Override
                public void onCommentClickListener(int position, String targetId) {

                }

                @Override
                public void onKongClickListener(int position) {

                }

                @Override
                public void onCommentItemClickListener(String discId, String discReplyId, String userId, String hint) {

                }
            });

        }

        if (attentionAdapter != null) {

            // Unlike dynamic mode, login is checked once before the switch, so every case below
            // may use loginBean and App.getLoginBean() without a null test.
            attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                rowsBean = attentionAdapter.getItem(position);
                this.position = position;
                LoginBean loginBean = App.getLoginBean();

                if (loginBean == null) {
                    startActivity(getFragmentIntent(768));
                    return;
                }

                switch (view.getId()) {
                    case R.id.ivShare: {
                        NearbyBottonMoreDialog bottomMoreDialogFragment = new NearbyBottonMoreDialog();

                        bottomMoreDialogFragment.show(getFragmentManager(), bottomMoreDialogFragment.getTag());

                        if ("2".equals(rowsBean.getFollowStatus())) {    // 2是未关注
                            bottomMoreDialogFragment.setText2("关注");
                        } else {
                            bottomMoreDialogFragment.setText2("取消关注");
                        }
                        bottomMoreDialogFragment.setOnItemListener(type -> {
                            switch (type) {
                                case 1:     // 聊天
                                    Bundle bundle = new Bundle();
                                    bundle.putString("MESSAGE_TYPE", "A01");
                                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                            rowsBean.getUserId(), rowsBean.getNickName(), bundle);
                                    break;

                                case 2:     // 关注TA/取消关注
                                    // In this listener option 2 only ever unfollows; when
                                    // followStatus is "2" the option does nothing.
                                    if ("2".equals(rowsBean.getFollowStatus())) {

                                    } else {
                                        clickTextView = null;
                                        getPresenter().unFollow(rowsBean.getUserId(), loginBean.getUserId());
                                    }
                                    break;
                                case 3:     // 不看TA的动态
                                    getPresenter().getDymcShield(rowsBean.getUserId(), "1", loginBean.getUserId());
                                    break;
                                case 4:     // 举报
                                    Intent intent = getFragmentIntent(1809);
                                    intent.putExtra("targetId", rowsBean.getDymcId());
                                    startActivity(intent);
                                    break;
                            }
                        });
                    }
                    break;

                    case R.id.ivImg: {
                        Intent intent = getFragmentIntent(1795);
                        intent.putExtra("UserId", rowsBean.getUserId());
                        startActivity(intent);
                    }
                    break;

                    case R.id.tvPingLun: {
                        // Comments in attention mode open a separate screen, with the post id
                        // passed as dymcId, instead of the inline comment dialog.
                        Intent intent = getFragmentIntent(1793);
                        intent.putExtra("dymcId", rowsBean.getDymcId());
                        startActivity(intent);
                    }
                    break;

                    case R.id.tvLiaoTan: {
                        Bundle bundle = new Bundle();
                        bundle.putString("MESSAGE_TYPE", "A01");
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                rowsBean.getUserId(), rowsBean.getNickName(), bundle);
                    }
                    break;

                    case R.id.tvSongLi: {
                        messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(rowsBean.getNickName(),
                                rowsBean.getHeadImg(), rowsBean.getUserId(), "2",
                                rowsBean.getDymcId(), "", "1");
                        messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                    }
                    break;

                    case R.id.tvShouCang:
                        // Same selected-state toggle as in dynamic mode; executeCollectVoSuccess
                        // and deleteCollectVoVoSuccess update the row through attentionAdapter.
                        clickTextView = (TextView) view;
                        showDelayLoading("加载中", true);
                        if (view.isSelected()) {
                            getPresenter().deleteCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
                        } else {
                            getPresenter().executeCollectVo(rowsBean.getDymcId(), "1", App.getLoginBean().getUserId());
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

                    case R.id.tvGZ: {
                        // tvGZ always unfollows in this mode. With clickTextView null and
                        // dynamicAdapter null, unFollowSuccess changes no view and no row here.
                        clickTextView = null;
                        showDelayLoading("加载中", true);
                        getPresenter().unFollow(rowsBean.getUserId(), loginBean.getUserId());
                    }
                    break;
                }
            });

            // Handles media taps exactly as in the dynamic list; AttentionAdapter takes
            // DynamicNearAdapter's listener interface.
            attentionAdapter.setOnImageClickListener(new DynamicNearAdapter.OnImageClickListener() {
                @Override
                public void onImageClickListener(List<String> imgs, ImageView img, int postion, String isSuccessChat, String isSuccess) {
                    switch (isSuccessChat) {
                        case "1":   // 图片
                            Intent intent = new Intent(getContext(), ContentActivity.class);
                            intent.putExtra("key_fragment", 1794);
                            intent.putExtra("data", new ArrayList<>(imgs));
                            intent.putExtra("position", postion);

                            if (Build.VERSION.SDK_INT >= 21) {
                                Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(), img, "share").toBundle();
                                startActivity(intent, bundle);
                            } else {
                                startActivity(intent);
                            }
                            break;

                        case "2": // 视频
                            Intent intent1 = new Intent(getContext(), VideoPreviewActivity.class);
                            intent1.putExtra("videoPath", isSuccess);
                            if (Build.VERSION.SDK_INT >= 21) {
                                Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(), img, "share").toBundle();
                                startActivity(intent1, bundle);
                            } else {
                                startActivity(intent1);
                            }

                            break;
                    }
                }

                @Override
                public void onCommentClickListener(int position, String groupId) {
                }

                @Override
                public void onKongClickListener(int position) {

                }

                @Override
                public void onCommentItemClickListener(String discId, String discReplyId, String userId, String hint) {

                }
            });
        }
    }

    /**
     * Builds the paged query for the current mode from search and page, with a fixed page size of
     * "20", all sent as strings. For example, page 3 is sent as "3". A logged-out user sends null
     * as the user id. The reply arrives in the mode's *Success method or in onError.
     */
    private void startRefresh() {
        loginBean = App.getLoginBean();

        switch (type) {
            case USER_TYPE: {
                // The adapter receives the same text that is being queried, so the rows it later
                // gets are for that search.
                nearbyFriendsAdapter.setSearch(search);
                if (loginBean != null) {
                    getPresenter().dymcTweetnearUserPage(loginBean.getUserId(), search, page + "", "20");
                } else {
                    getPresenter().dymcTweetnearUserPage(null, search, page + "", "20");
                }
            }
            break;

            case DYNAMIC_TYPE: {
                // Dynamic and attention queries also need the city code of the current main
                // location; the dynamic query adds null and "" for its remaining parameters.
                baseCity = LocationInfoManager.getInstance().getMainLocationArea();
                dynamicAdapter.setSearch(search);
                if (loginBean != null) {
                    getPresenter().getDymcNearList(baseCity.getCityCode(), search, null, loginBean.getUserId(), page + "", "20", "");
                } else {
                    getPresenter().getDymcNearList(baseCity.getCityCode(), search, null, null, page + "", "20", "");
                }
            }
            break;

            case ATTENTION_TYPE: {
                baseCity = LocationInfoManager.getInstance().getMainLocationArea();
                attentionAdapter.setSearch(search);
                if (loginBean != null) {

                    getPresenter().getFindListForDymcFollow(baseCity.getCityCode(), search, loginBean.getUserId(), page + "", "20");
                } else {
                    getPresenter().getFindListForDymcFollow(baseCity.getCityCode(), search, null, page + "", "20");
                }
            }
            break;
        }
    }

    @Override
    public NearbySearchPresenter createPresenter() {
        return new NearbySearchPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_nearby_search;
    }

    /**
     * Builds a new dialog on each call and keeps it in sendCommentDialog so that
     * getDymcDiscPublishSuccess can dismiss it. The dymcId, discReplyId and commentUserId
     * arguments are used only when isPinlun is false.
     */
    private void showSendComment(String mTextPlacer, String dymcId, String discReplyId, String commentUserId) {
        sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);
        sendCommentDialog.setHineText(mTextPlacer);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onIconClickListener() {

            }

            @Override
            public void onSendClickListener(String inputText) {
                // This tests the loginBean field from the last startRefresh, not
                // App.getLoginBean(), so a login made after the last query is not seen here.
                if (loginBean != null) {
                    // Input that is empty after trimming is rejected with a toast; only the
                    // trimmed text is sent.
                    if (inputText.trim().length() > 0) {
                        // isPinlun is set before this dialog opens from the dynamic list, so sends
                        // from there go to getDymcDiscPublish with the stored post id.
                        if (isPinlun) {
                            getPresenter().getDymcDiscPublish(pinlunDymcId, inputText.trim());
                        } else {
                            getPresenter().getDymcDiscReplyPublish(dymcId, inputText.trim(), discReplyId, commentUserId);
                        }

                    } else {
                        ToastMaster.toast("不能输入空字符");
                    }
                } else {
                    startLogin();
                }
            }
        });
        sendCommentDialog.show(getFragmentManager());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading("网络异常", 500);
        finishOpt();
    }

    @Override
    public void findNearbyUserListPageSuccess(ResponseData<NearByFriendsBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            List<NearByFriendsBean.RowsBean> rowsBeans = data.getData().getRows();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                if (page == 1) {
                    nearbyFriendsAdapter.replaceData(rowsBeans);
                } else {
                    nearbyFriendsAdapter.addData(rowsBeans);
                }
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    if (page == 1) {
                        llyKong.setVisibility(View.VISIBLE);
                        rc_empty_tv.setText("暂无搜索结果");
                        Glide.with(context).load(R.drawable.zwssnr).into(ivKongBg);
                    }
                }
            }
        } else {
            // A failed response shows the server message; finishOpt still runs afterwards, so the
            // refresh indicators always stop.
            closeDelayLoading(data.getMsg(), 500);
        }
        finishOpt();
    }

    @Override
    public void getDymcNearListSuccess(ResponseData<DymcNearBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            dataListBeans = data.getData().getDataList();
            if (dataListBeans != null && dataListBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                if (page == 1) {
                    dynamicAdapter.replaceData(dataListBeans);
                } else {
                    dynamicAdapter.addData(dataListBeans);
                }
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    if (page == 1) {
                        llyKong.setVisibility(View.VISIBLE);
                        rc_empty_tv.setText("暂无搜索结果");
                        Glide.with(context).load(R.drawable.zwssnr).into(ivKongBg);
                    }
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
        finishOpt();
    }

    @Override
    public void getFindListForDymcFollowSuccess(ResponseData<AttentionBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            attentionDataListBeans = data.getData().getDataList();
            if (attentionDataListBeans != null && attentionDataListBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                if (page == 1) {
                    attentionAdapter.setNewData(attentionDataListBeans);
                } else {
                    attentionAdapter.addData(attentionDataListBeans);
                }
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    if (page == 1) {
                        llyKong.setVisibility(View.VISIBLE);
                        rc_empty_tv.setText("暂无关注");
                        Glide.with(context).load(R.drawable.zwssnr).into(ivKongBg);
                    }
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
        finishOpt();
    }

    @Override
    public void followSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("关注成功");
            if (clickTextView != null) {
                clickTextView.setSelected(true);
                clickTextView.setText("已关注");
            }
            dynamicAdapter.getData().get(position).setFollowStatus("1");
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void unFollowSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消关注成功");
            if (clickTextView != null) {
                clickTextView.setText("关注TA");
                clickTextView.setSelected(false);
            }
            if (dynamicAdapter != null) {
                dynamicAdapter.getData().get(position).setFollowStatus("2");
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void executeDymcLikeVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            clickTextView.setSelected(true);
            if (attentionAdapter != null) {
                attentionAdapter.getData().get(position).setLikeStatus("1");
            }
            if (dynamicAdapter != null) {
                dynamicAdapter.getData().get(position).setLikeStatus("1");
            }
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
            if (attentionAdapter != null) {
                attentionAdapter.getData().get(position).setLikeStatus("2");
            }
            if (dynamicAdapter != null) {
                dynamicAdapter.getData().get(position).setLikeStatus("2");
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void executeCollectVoSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            clickTextView.setSelected(true);
            if (attentionAdapter != null) {
                attentionAdapter.getData().get(position).setCollectStatus("1");
            }

            if (dynamicAdapter != null) {
                dynamicAdapter.getData().get(position).setCollectStatus("1");
            }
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
            if (attentionAdapter != null) {
                attentionAdapter.getData().get(position).setCollectStatus("2");
            }

            if (dynamicAdapter != null) {
                dynamicAdapter.getData().get(position).setCollectStatus("2");
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void personalDymcDeleteSuccess(ResponseData data) {
        if (data.isSuccess()) {
            page = 1;
            startRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
        }
        ToastMaster.toast(data.getMsg());
    }

    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> data) {
        if (data.isSuccess()) {
            if (sendCommentDialog != null) {
                sendCommentDialog.dismiss();
            }
        }
    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> data) {
        if (data.isSuccess()) {

        }
    }

    /**
     * Stops both indicators, so callers need not know whether the request came from a refresh or a
     * load-more.
     */
    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
