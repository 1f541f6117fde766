/*
 * Shows one user's posts as a paged list, and lets the viewer like, collect, comment on, gift,
 * share and delete them through a PersonalDynamicPresenter. Results come back through the
 * IPersonalDynamicView callbacks. initData caches the login, shows a loading dialog and calls
 * startRefresh, which picks an endpoint by comparing the viewer with the page owner; the two
 * home-page success callbacks then replace or append adapter rows. A row tap first stores the
 * tapped item, its position and sometimes its TextView in fields, and the matching success
 * callback later reads those same fields to update that row. Tapping a comment count fetches the
 * discussion list and opens a NearbyCommentDialog, which later callbacks keep updating.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.app.ActivityOptions;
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

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalNewDynamicBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.Nearby.PersonalDynamicAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.PersonalDynamicPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonalDynamicView;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.jalnotro.helpservice.view.dialog.NearbyCommentDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds its views with ButterKnife and gets its presenter from createPresenter; BaseFragment calls
 * initUI, initData and getRootViewId.
 */
public class MyDynamicFragment extends BaseFragment<IPersonalDynamicView, PersonalDynamicPresenter> implements IPersonalDynamicView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.llyKong)
    LinearLayout llyKong;

    /**
     * Sent to the server as a string, so each request asks for up to 20 posts.
     */
    private int pageSize = 20;
    /**
     * One-based page counter shared by every load; onLoadMore raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int page = 1;

    private boolean hidden;

    /**
     * Adapter index of the row last tapped through an item child click; shared by the delete
     * dialog and the comment callbacks.
     */
    private int position;
    /**
     * Row that receives a newly published comment in getDymcDiscPublishSuccess.
     */
    private int sendCommentPosition;

    private String userId;
    private String clickDymcId;

    private String nickName;
    /**
     * Cached once in initData; startRefresh and the send-comment dialog read this copy, while row
     * clicks check App.getLoginBean() afresh.
     */
    private LoginBean loginBean;

    private PersonalDynamicAdapter personalDynamicAdapter;
    /**
     * Item of the last tapped row; the like, collect and delete callbacks update or send this
     * item, whichever row it points to when the response arrives.
     */
    private PersonalNewDynamicBean.DymcListBean dymcListBean;

    /**
     * Whole response of the last successful page load; the gift dialog takes the owner's nickname
     * and head image from it.
     */
    private PersonalNewDynamicBean personalNewDynamicBean;

    /**
     * The like or collect TextView that was tapped; its selected state is flipped only after the
     * server confirms.
     */
    private TextView clickTextView;

    private SendCommentDialog sendCommentDialog;
    private NearbyCommentDialog nearbyCommentDialog;

    private MessageGiftDialogFragment messageGiftDialogFragment;

    public static MyDynamicFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        MyDynamicFragment fragment = new MyDynamicFragment();
        fragment.setArguments(args);
        // userId is kept on the instance field and in the arguments Bundle, so it survives recreation.
        fragment.userId = userId;
        return fragment;
    }

    @Override
    public void initUI() {
        // Reads userId back from the arguments, so a fragment rebuilt by the system without
        // newInstance still knows whose posts to load.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("我的动态");

        recyclerView.setVisibility(View.VISIBLE);
        // The list never scrolls by itself; paging is driven by the SmartRefreshLayout's load-more
        // callback instead.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        personalDynamicAdapter = new PersonalDynamicAdapter(null);
        recyclerView.setAdapter(personalDynamicAdapter);
        // Pull-down refresh is off and only load-more is enabled; reloading page 1 happens through
        // initData or a successful delete.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // The lambda parameter position shadows the field, so the tapped index is copied into the
        // field explicitly before any branch runs.
        personalDynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dymcListBean = personalDynamicAdapter.getItem(position);
            this.position = position;

            // A viewer who is not logged in is redirected and no action runs, but the tapped item
            // and position are already stored.
            if (App.getLoginBean() == null) {
                startActivity(getFragmentIntent(768));
                return;
            }

            switch (view.getId()) {
                case R.id.ivImg:
                    Intent intent1 = getFragmentIntent(1795);
                    intent1.putExtra("UserId", userId);
                    startActivity(intent1);
                    break;
                case R.id.ivShare:
                    NearbyBottonMoreDialog nearbyBottonMoreDialog = new NearbyBottonMoreDialog();
                    // Hides three of the bottom dialog's options; only type 4 is handled below,
                    // and it opens a screen with the post id as targetId.
                    nearbyBottonMoreDialog.setGoneText(1);
                    nearbyBottonMoreDialog.setGoneText(2);
                    nearbyBottonMoreDialog.setGoneText(3);
                    nearbyBottonMoreDialog.show(getFragmentManager(), nearbyBottonMoreDialog.getTag());

                    nearbyBottonMoreDialog.setOnItemListener(type -> {
                        if (type == 4) {
                            Intent intent = getFragmentIntent(1809);
                            intent.putExtra("targetId", dymcListBean.getDymcId());
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.tvSongLi:
                    // Passes the owner's nickname and head image from the last page response,
                    // together with userId and the post id, to the gift dialog.
                    messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(
                            personalNewDynamicBean.getNickName(),
                            personalNewDynamicBean.getHeadImg(), userId, "2", dymcListBean.getDymcId(), "", "1");
                    messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                    break;
                case R.id.tvShouCang:
                    // Selected state stands for the current status: a selected collect view sends
                    // the delete request, an unselected one sends the add request, and
                    // executeCollectVoSuccess or deleteCollectVoVoSuccess flips it.
                    clickTextView = (TextView) view;

                    showDelayLoading("加载中", true);

                    if (view.isSelected()) {
                        getPresenter().deleteCollectVo(dymcListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeCollectVo(dymcListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvPingLun:
                    // Setting isPinlun makes the send dialog publish a top-level comment on
                    // pinlunDymcId rather than a reply.
                    isPinlun = true;
                    sendCommentPosition = position;
                    pinlunDymcId = dymcListBean.getDymcId();
                    showSendComment("快来写评论吧...", pinlunDymcId, "", "");
                    break;
                case R.id.tvDianZan:
                    // Same toggle pattern as collect: the selected state picks cancel or add, and
                    // the like callbacks flip it.
                    clickTextView = (TextView) view;

                    showDelayLoading("加载中", true);

                    if (view.isSelected()) {
                        getPresenter().cancelDymcLikeVo(dymcListBean.getDymcId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeDymcLikeVo(dymcListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvDelete:
                    // Deletion goes through a confirmation dialog, which sends the id of
                    // dymcListBean as it stands when confirm is pressed.
                    showOffLineDialog();
                    break;
                default:
                    break;
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                startRefresh();
            }
        });

        personalDynamicAdapter.setOnImageClickListener(new PersonalDynamicAdapter.OnImageClickListener() {
            @Override
            public void onImageClickListener(List<String> list, ImageView view, int position, String type, String videoPath) {
                // Type "1" opens the image viewer for the tapped image list, and type "2" opens
                // the video preview; other types do nothing.
                switch (type) {
                    case "1":
                        PersonalNewDynamicBean.DymcListBean dymcListBean = personalDynamicAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 1794);
                        // The list is copied into an ArrayList so it is stored as a Serializable
                        // extra.
                        intent.putExtra("data", new ArrayList(list));
                        intent.putExtra("position", position);
                        intent.putExtra("userId", userId);

                        // Shared-element transitions with the name "share" exist from API 21 on;
                        // older devices get a plain start.
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "share");
                            Bundle bundle = options.toBundle();
                            startActivity(intent, bundle);
                        } else {
                            startActivity(intent);
                        }
                        break;
                    case "2":
                        Intent intent1 = new Intent(getContext(), VideoPreviewActivity.class);
                        intent1.putExtra("videoPath", videoPath);
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "share");
                            Bundle bundle = options.toBundle();
                            startActivity(intent1, bundle);
                        } else {
                            startActivity(intent1);
                        }
                        break;
                }
            }

            @Override
            public void onCommentItemClickListener(String dymcId, String discId, String discReplyId, String toUserId) {

            }

            @Override
            public void onCommentClickListener(int index, String dymcId) {
                // This stores the fragment's position field, the last row set by an item child
                // click, not the index argument; getDymcDiscPublishSuccess adds the new comment to
                // that row.
                sendCommentPosition = position;
                clickDymcId = dymcId;

                // Loads the discussion list of the tapped post; getDymcDiscListSuccess then opens
                // the comment dialog with it.
                getPresenter().getDymcDiscList(dymcId, "1", "8");
            }

            @Override
            public void onKongClickListener(int index) {

            }
        });
    }

    /**
     * Built on first use and kept, so every later delete confirmation reuses the same dialog and
     * listeners.
     */
    AlertDialog dlg;

    public void showOffLineDialog() {
        // The listeners are set up only here, once, but they read the fields dymcListBean and
        // loginBean when clicked, so each confirmation still uses the current row.
        if (dlg == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_other_devices, null);

            dlg = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
            dlg.setCancelable(false);
            dlg.setView(view);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);

            tvTitle.setText("是否确认删除动态");
            tv_content.setText(" ");

            Button btn_cofirm = (Button) view.findViewById(R.id.btn_confirm);
            Button btn_close = (Button) view.findViewById(R.id.btn_reConnet);

            btn_cofirm.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
            btn_close.setTextColor(getActivity().getResources().getColor(R.color.color_333333));

            btn_cofirm.setText("取消");
            btn_close.setText("确认");

            // The button with id btn_confirm is labeled as cancel and only closes the dialog.
            btn_cofirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });

            // The button with id btn_reConnet is labeled as confirm and sends the delete request;
            // personalDymcDeleteSuccess then reloads from page 1.
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().personalDymcDelete(dymcListBean.getDymcId(), loginBean.getUserId());

                    dlg.cancel();
                }
            });
        }
        // Guards against showing the same dialog twice on quick repeated taps.
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    private boolean isPinlun;
    private String pinlunDymcId;

    /**
     * The userId parameter shadows the field of the same name; the reply branch uses the
     * parameter.
     */
    private void showSendComment(String hineText, String discId, String discReplyId, String userId) {
        // A new dialog is created each time and replaces the field, so getDymcDiscPublishSuccess
        // reads the text of the latest dialog.
        sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);

        sendCommentDialog.setHineText(hineText);

        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onSendClickListener(String text) {
                // A null cached login sends the user to login instead of publishing; text that is
                // blank after trimming is refused with a toast.
                if (loginBean != null) {
                    if (text.trim().length() > 0) {
                        // When isPinlun is set, the comment goes to pinlunDymcId; otherwise the
                        // captured discId, discReplyId and userId make it a reply.
                        if (isPinlun) {
                            getPresenter().getDymcDiscPublish(pinlunDymcId, text.trim());
                        } else {
                            getPresenter().getDymcDiscReplyPublish(discId, text.trim(), discReplyId, userId);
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
        // Sets the no-network empty state in advance; startRefresh hides it whenever a network is
        // available.
        Glide.with(context).load(R.drawable.empty_no_network).into(ivKongBg);
        tvKongText.setText("当前无网络");

        loginBean = App.getLoginBean();

        showDelayLoading("加载中...", true);
        startRefresh();
    }

    /**
     * With network, it picks an endpoint. A viewer whose id matches userId, for example both "42",
     * loads the own-posts list with page "1" and size "20". A viewer "42" on user "7" loads the
     * visitor list with ("42", "7"), and without a login the viewer id is null. Without network,
     * it shows the empty state and rolls back a load-more: page 3 becomes 2, so the next attempt
     * asks for page 3 again.
     */
    public void startRefresh() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            llyKong.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            if (loginBean != null) {
                // Calls equals on the login's id, so it expects getUserId() to be non-null; userId
                // itself may be null.
                if (loginBean.getUserId().equals(userId)) {
                    getPresenter().getDymcHomePageMyDymc(userId, page + "", pageSize + "");
                } else {
                    getPresenter().getDymcHomePageVisitMyDymc(loginBean.getUserId(), userId, page + "", pageSize + "");
                }
            } else {
                getPresenter().getDymcHomePageVisitMyDymc(null, userId, page + "", pageSize + "");
            }
        } else {
            llyKong.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            Glide.with(context).load(R.drawable.empty_no_network).into(ivKongBg);
            tvKongText.setText("当前无网络");
            if (page > 1) {
                page--;
            }
            // Marks the load-more as failed so the footer stops waiting.
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public PersonalDynamicPresenter createPresenter() {
        return new PersonalDynamicPresenter(getApp());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only records the hidden flag before the base class handles the change.
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Shared failure path for every presenter request: it closes the loading dialog and ends
        // any load-more as failed.
        closeDelayLoading();
        // The page is rolled back only while a load-more is in progress, so a failed like or
        // comment request does not change paging.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void executeDymcLikeVoSuccess(ResponseData data) {
        // On failure the server message goes to closeDelayLoading with 500, and the view's
        // selected state and the item's status stay as they were.
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");

            clickTextView.setSelected(true);
            // Like status "1" marks the post as liked; cancelDymcLikeVoSuccess sets "2".
            dymcListBean.setLikeStatus("1");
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
            dymcListBean.setLikeStatus("2");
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
            // Collect status uses the same "1"/"2" pair as like status.
            dymcListBean.setCollectStatus("1");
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
            dymcListBean.setCollectStatus("2");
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
    public void personalDymcSuccess(ResponseData<PersonalDynamicBean> data) {

    }

    @Override
    public void personalDymcTopSuccess(ResponseData data) {

    }

    @Override
    public void personalDymcDeleteSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // After a successful delete the list is reloaded from page 1, so it leaves no gap in
            // the loaded rows.
            page = 1;
            startRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
        }

        // The server message is shown whether or not the delete succeeded.
        ToastMaster.toast(data.getMsg());
    }

    @Override
    public void dymcHomePageVisitMyDymcSuccess(ResponseData<PersonalNewDynamicBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();

            // Kept for the gift dialog; replaced by every successful page, not only the first.
            personalNewDynamicBean = data.getData();

            List<PersonalNewDynamicBean.DymcListBean> dymcListBeans = personalNewDynamicBean.getDymcList();
            if (dymcListBeans != null && dymcListBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Page 1 replaces the adapter rows and its header data; later pages append.
                if (page == 1) {
                    personalDynamicAdapter.setPersonalNewDynamicBean(personalNewDynamicBean);
                    personalDynamicAdapter.setNewData(dymcListBeans);
                } else {
                    personalDynamicAdapter.addData(dymcListBeans);
                }
            } else {
                // An empty page stops further load-more; on page 1 it also swaps in the no-posts
                // empty state.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    llyKong.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                    Glide.with(context).load(R.drawable.zwdt).into(ivKongBg);
                    tvKongText.setText("暂无动态");
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
            // On a failed first page, only the empty container is shown; the image and text it
            // already holds are left unchanged.
            if (page == 1) {
                llyKong.setVisibility(View.VISIBLE);
            }
        }

        // Runs on every outcome so the refresh footer never stays in its loading state.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Same flow as the visitor callback, except page 1 also hands userId to the adapter, and a
     * failed page 1 always shows the no-posts image and text.
     */
    @Override
    public void dymcHomePageMyDymcSuccess(ResponseData<PersonalNewDynamicBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();

            personalNewDynamicBean = data.getData();

            List<PersonalNewDynamicBean.DymcListBean> dymcListBeans = personalNewDynamicBean.getDymcList();
            if (dymcListBeans != null && dymcListBeans.size() > 0) {
                llyKong.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (page == 1) {
                    personalDynamicAdapter.setPersonalNewDynamicBean(personalNewDynamicBean);
                    personalDynamicAdapter.setUserId(userId);
                    personalDynamicAdapter.setNewData(dymcListBeans);
                } else {
                    personalDynamicAdapter.addData(dymcListBeans);
                }
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    llyKong.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                    Glide.with(context).load(R.drawable.zwdt).into(ivKongBg);
                    tvKongText.setText("暂无动态");
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
            if (page == 1) {
                llyKong.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.zwdt).into(ivKongBg);
                tvKongText.setText("暂无动态");
            }
        }

        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * 发送评论成功回调
     *
     * @param data
     */
    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> data) {
        // On failure, only the server message is shown and the send dialog stays open.
        if (data.isSuccess()) {
            DiscListBean discListBean = data.getData();

            if (sendCommentDialog != null) {
                // The text is taken from the dialog, not from the response, and the author fields
                // come from the response.
                String content = sendCommentDialog.getSendText();

                PersonalNewDynamicBean.DymcListBean.DiscListBean discListBean1 = new PersonalNewDynamicBean.DymcListBean.DiscListBean();

                PersonalNewDynamicBean.DymcListBean.DiscListBean.DiscBean discBean = new PersonalNewDynamicBean.DymcListBean.DiscListBean.DiscBean();
                discBean.setContent(content);
                discBean.setHeadImg(discListBean.getHeadImg());
                discBean.setLikeStatus(discListBean.getLikeStatus());
                discBean.setNickName(discListBean.getNickName());
                discBean.setUserId(discListBean.getUserId());
                discBean.setReplyList(discListBean.getReplyList());

                discListBean1.setDisc(discBean);

                // The comment is added only to the local row at sendCommentPosition, and nothing
                // is reloaded; if no send dialog exists, nothing is added.
                personalDynamicAdapter.addComment(discListBean1, sendCommentPosition);
                sendCommentDialog.dismiss();
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> data) {
        data.isSuccess();
    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> data) {
        // Each successful fetch opens a new comment dialog with the returned list.
        if (data.isSuccess()) {
            DymcDyscListBean dynamicDiscBean = data.getData();

            showCommentDialog(dynamicDiscBean.getDataList());
        }
    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> data) {
        if (data.isSuccess()) {
            DiscReplyBean replyBean = data.getData();

            // Appends replies to the comment dialog opened last, so it expects showCommentDialog
            // to have run before.
            nearbyCommentDialog.setMoreData(replyBean.getDiscReplyList());
        }
    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // Like add and like cancel both call setZanData after success.
            nearbyCommentDialog.setZanData();
        }
    }

    @Override
    public void getDymcDiscLikeCancelSuccess(ResponseData data) {
        if (data.isSuccess()) {
            nearbyCommentDialog.setZanData();
        }
    }

    private void showCommentDialog(List<DiscListBean> list) {
        // Creates a new dialog each time and replaces the field that the reply-list and like
        // callbacks update.
        nearbyCommentDialog = new NearbyCommentDialog();
        nearbyCommentDialog.setData(list);
        nearbyCommentDialog.setOnCommentChildClickListener(new NearbyCommentDialog.OnCommentChildClickListener() {
            @Override
            public void onZanClickListener(String likeStatus, String dymcId, String posi) {
                // A like status of "1" means the comment is already liked, so the tap cancels it;
                // any other value adds a like.
                if ("1".equals(likeStatus)) {
                    getPresenter().getDymcDiscLikeCancel(dymcId, posi);
                } else {
                    getPresenter().getDymcDiscLikeAdd(dymcId, posi);
                }
            }

            @Override
            public void onMoreClickListnenr(String position) {
                getPresenter().getDymcDiscReplyList(position);
            }

            @Override
            public void onReplyCommentClickListnenr(String discId, String position, String userId, String nickName) {
                // Passes its four arguments to the presenter in the same order.
                getPresenter().getDymcDiscReplyPublish(discId, position, userId, nickName);
            }
        });
        nearbyCommentDialog.show(getFragmentManager());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        // Layout inflated as the fragment's root view; the @BindView ids above are looked up in
        // it.
        return R.layout.fragment_my_dynamic;
    }
}
