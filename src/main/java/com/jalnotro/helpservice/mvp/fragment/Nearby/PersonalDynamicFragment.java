/*
 * Shows one user's posts in a paged list inside a SmartRefreshLayout, and lets the viewer share,
 * send gifts, comment, like, collect, delete, pin and open the images or videos of each post.
 * initUI sets up the adapter and the click listeners. initData caches the login and calls
 * startRefresh, which sends the own-posts request or the visitor request depending on whether the
 * logged-in id matches userId. The presenter answers through the IPersonalDynamicView callbacks,
 * which replace or append adapter data by page and update the row that the last click stored in
 * dymcListBean, position and clickTextView. page is raised before each load-more and lowered again
 * when that load fails or there is no network.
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
 * 个人动态
 */
public class PersonalDynamicFragment extends BaseFragment<IPersonalDynamicView, PersonalDynamicPresenter> implements IPersonalDynamicView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.llyKong)
    LinearLayout llyKong;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Delete-confirmation dialog, built once by showOffLineDialog and reused on later calls.
     */
    AlertDialog dlg;
    /**
     * Row from the last item child click. The like, collect, delete and pin callbacks act on this
     * item, so it must be set before their request is sent.
     */
    private PersonalNewDynamicBean.DymcListBean dymcListBean;
    private MessageGiftDialogFragment messageGiftDialogFragment;
    private NearbyCommentDialog nearbyCommentDialog;
    private PersonalDynamicAdapter personalDynamicAdapter;
    /**
     * Adapter position from the last item child click; onCommentClickListener copies it into
     * sendCommentPosition.
     */
    private int position;
    private int pageSize = 20;
    /**
     * page starts at 1 and is sent as a string with pageSize on every list request. Delete and pin
     * success reset it to 1.
     */
    private int page = 1;
    /**
     * Set true by the comment button. The send listener in showSendComment reads it to choose
     * between getDymcDiscPublish and getDymcDiscReplyPublish.
     */
    private boolean isPinlun;
    private String pinlunDymcId;
    private String nickName;
    private SendCommentDialog sendCommentDialog;
    /**
     * Row index at which getDymcDiscPublishSuccess inserts a newly published comment.
     */
    private int sendCommentPosition;
    private String clickDymcId;
    /**
     * Cached once in initData. startRefresh, the delete confirm and the comment send use this
     * copy, while the item click handler checks App.getLoginBean() directly.
     */
    private LoginBean loginBean;
    /**
     * Id of the user whose posts are listed; startRefresh compares it with the login id to pick
     * the request.
     */
    private String userId;


    /**
     * The arguments bundle carries userId, and initUI restores the field from it after the
     * fragment is recreated.
     */
    public static PersonalDynamicFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        PersonalDynamicFragment dataYongJinFragment = new PersonalDynamicFragment();
        dataYongJinFragment.setArguments(bundle);
        // The field is set directly so it is ready before initUI. A system-recreated instance only
        // has the bundle copy.
        dataYongJinFragment.userId = userId;
        return dataYongJinFragment;
    }


    @Override
    public void initUI() {
        // Falls back to the arguments only when the field is still null, so a value set by
        // newInstance is kept.
        if (userId == null && getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The list cannot scroll vertically on its own, and nested scrolling is off below; more
        // rows come only from load-more on the SmartRefreshLayout.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts empty; the first page is filled through setNewData in a list success
        // callback.
        personalDynamicAdapter = new PersonalDynamicAdapter(null);
        recyclerView.setAdapter(personalDynamicAdapter);
        // Pull-to-refresh is disabled, so onRefresh is not reached by a swipe. Resets to page 1
        // happen from code after a delete or a pin.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        personalDynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Row and position are stored before the login check, so later callbacks and
            // onCommentClickListener refer to this row.
            dymcListBean = personalDynamicAdapter.getItem(position);
            this.position = position;
            // With no login, every child click opens the screen for fragment key 768 instead of
            // doing its action.
            if (App.getLoginBean() == null) {
                startActivity(getFragmentIntent(768));
                return;
            }
            switch (view.getId()) {

                case R.id.ivShare:
                    //分享
                    NearbyBottonMoreDialog dialog=new NearbyBottonMoreDialog();
                    // Options 1, 2 and 3 of the bottom dialog are hidden. Of the tags that remain,
                    // only 4 is handled: it opens fragment 1809 with the post id as targetId.
                    dialog.setGoneText(1);
                    dialog.setGoneText(2);
                    dialog.setGoneText(3);
                    dialog.show(getFragmentManager(),dialog.getTag());
                    dialog.setOnItemListener(new NearbyBottonMoreDialog.OnItemListener() {
                        @Override
                        public void onItem(int tag) {
                            switch (tag){
                                case 4:
                                    Intent intent=getFragmentIntent(1809);
                                    intent.putExtra("targetId",dymcListBean.getDymcId());
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    break;
                case R.id.tvSongLi:
                    //送礼
                    messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(personalNewDynamicBean.getNickName(), personalNewDynamicBean.getHeadImg(), userId, "2", dymcListBean.getDymcId(), "", "1");
                    messageGiftDialogFragment.show(getChildFragmentManager(), "MessageGiftDialogFragment");
                    break;
                case R.id.tvPingLun:
                    //评论
                    isPinlun = true;
                    sendCommentPosition = position;
                    pinlunDymcId = dymcListBean.getDymcId();
                    showSendComment("快来写评论吧...", pinlunDymcId, "", "");
                    break;
                case R.id.tvDianZan:
                    //点赞
                    clickTextView = (TextView) view;
                    // The loader stays until a like callback or onError closes it.
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        getPresenter().cancelDymcLikeVo(dymcListBean.getDymcId(), App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeDymcLikeVo(dymcListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;
                case R.id.tvShouCang:
                    //收藏
                    clickTextView = (TextView) view;
                    showDelayLoading("加载中", true);
                    if (view.isSelected()) {
                        // Selected means the post is already collected, so this removes it; the
                        // success callback then sets collect status "2".
                        getPresenter().deleteCollectVo(dymcListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().executeCollectVo(dymcListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    }
                    break;

                case R.id.tvDelete:
                    //删除
                    showOffLineDialog();
                    break;
                case R.id.ivImg:
                    //查看个人主页
                    Intent intent = getFragmentIntent(1795);
                    intent.putExtra("UserId", userId);
                    startActivity(intent);
                    break;
                case R.id.tvSetTop:
                    //置顶
                    showDelayLoading("设置中", true);
                    // An isTop of "2" sends "1" and any other value sends "2", so each click
                    // toggles the pinned state. personalDymcTopSuccess then reloads from page 1.
                    if (dymcListBean.getIsTop().equals("2")) {
                        getPresenter().personalDymcTop(dymcListBean.getDymcId(), "1", App.getLoginBean().getUserId());
                    } else {
                        getPresenter().personalDymcTop(dymcListBean.getDymcId(), "2", App.getLoginBean().getUserId());
                    }
                    break;
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request. startRefresh, the list callbacks or onError
                // step it back if this load does not succeed.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                startRefresh();
            }
        });
        personalDynamicAdapter.setOnImageClickListener(new PersonalDynamicAdapter.OnImageClickListener() {
            @Override
            public void onImageClickListener(List<String> urls, ImageView imageView, int position, String type, String imgUrl) {
                // Type "1" opens the image gallery and type "2" plays the video at imgUrl; any
                // other type does nothing.
                switch (type) {
                    case "1":
                        PersonalNewDynamicBean.DymcListBean dymcListBean = personalDynamicAdapter.getItem(position);

                        Intent intent = new Intent(getContext(), ContentActivity.class);
                        intent.putExtra("key_fragment", 1794);
                        // Wrapping the urls in an ArrayList makes the extra Serializable, so this
                        // call resolves to the Serializable putExtra overload.
                        intent.putExtra("data", new ArrayList<>(urls));
                        intent.putExtra("position", position);
                        intent.putExtra("userId", userId);
                        // Shared-element transitions on the "share" name need API 21. Older
                        // versions start the activity without the animation.
                        if (Build.VERSION.SDK_INT >= 21) {
                            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "share").toBundle();
                            startActivity(intent, bundle);
                        } else {
                            startActivity(intent);
                        }
                        break;
                    case "2":
                        Intent intentVideo = new Intent(getContext(), VideoPreviewActivity.class);
                        intentVideo.putExtra("videoPath", imgUrl);
                        if (Build.VERSION.SDK_INT >= 21) {
                            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "share").toBundle();
                            startActivity(intentVideo, bundle);
                        } else {
                            startActivity(intentVideo);
                        }
                        break;
                }
            }

            @Override
            public void onCommentItemClickListener(String dymcId, String nickName, String userId, String content) {
            }

            @Override
            public void onKongClickListener(int position) {
            }

            @Override
            public void onCommentClickListener(int position, String dymcId) {
                // This takes the row from the last item child click, not the position argument.
                // getDymcDiscPublishSuccess inserts the new comment at sendCommentPosition.
                sendCommentPosition = PersonalDynamicFragment.this.position;
                clickDymcId = dymcId;
                // The comment list comes back in getDymcDiscListSuccess, which opens a new comment
                // dialog with it.
                getPresenter().getDymcDiscList(dymcId, "1", "8");
            }
        });
    }

    public void showOffLineDialog() {
        // The dialog is built only on the first call; later calls just show it again.
        if (dlg == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_other_devices, null);
            dlg = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
            dlg.setCancelable(false);
            dlg.setView(view);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_title.setText("是否确认删除动态");
            tv_content.setText(" ");
            // In this layout btn_confirm serves as the cancel button and btn_reConnet as the
            // confirm button.
            Button btn_cancle = view.findViewById(R.id.btn_confirm);
            Button btn_confirm = view.findViewById(R.id.btn_reConnet);
            btn_cancle.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
            btn_confirm.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
            btn_cancle.setText("取消");
            btn_confirm.setText("确认");
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses loginBean cached in initData, not App.getLoginBean(). The result
                    // arrives in personalDymcDeleteSuccess, which reloads from page 1.
                    getPresenter().personalDymcDelete(dymcListBean.getDymcId(), loginBean.getUserId());
                    dlg.cancel();
                }
            });
        }
        // Prevents a second show while the dialog is already on screen.
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    private void showSendComment(String hintStr, String dymcId, String discId, String toUserId) {
        // A new dialog is created on each call. getDymcDiscPublishSuccess reads the sent text back
        // from this instance.
        sendCommentDialog = new SendCommentDialog();
        sendCommentDialog.setKeyboardEnable(true);
        sendCommentDialog.setHineText(hintStr);
        sendCommentDialog.setOnItemListener(new SendCommentDialog.OnItemListener() {
            @Override
            public void onSendClickListener(String text) {
                // With no cached login, pressing send opens the login flow instead of publishing.
                if (loginBean != null) {
                    // Text that is empty after trimming is rejected with a toast. Accepted text is
                    // trimmed before it is sent.
                    if (text.trim().length() > 0) {
                        if (isPinlun) {
                            getPresenter().getDymcDiscPublish(pinlunDymcId, text.trim());
                        } else {
                            // The reply path sends the ids captured when this dialog was opened.
                            getPresenter().getDymcDiscReplyPublish(dymcId, text.trim(), discId, toUserId);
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
        // Preloads the no-network empty state. The empty layout stays hidden unless startRefresh
        // or a callback shows it.
        Glide.with(context).load(R.drawable.empty_no_network).into(ivKongBg);
        tvKongText.setText("当前无网络");
        // In this class loginBean is assigned only here, so a login made after initData does not
        // change which request startRefresh sends.
        loginBean = App.getLoginBean();
        startRefresh();
    }

    public void startRefresh() {
        // With network, the list is shown and the empty layout hidden before the request, so a
        // stale empty state does not cover the results.
        if (NetworkUtil.isNetworkAvailable(context)) {
            llyKong.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (loginBean != null) {
                // A matching id sends the own-posts request. Otherwise the visitor request is sent
                // with the viewer's id, or with null when no one is logged in.
                if (loginBean.getUserId().equals(userId)) {  //查看自己的动态
                    getPresenter().getDymcHomePageMyDymc(userId, page + "", pageSize + "");
                } else {
                    getPresenter().getDymcHomePageVisitMyDymc(loginBean.getUserId(), userId, page + "", pageSize + "");
                }
            } else {
                getPresenter().getDymcHomePageVisitMyDymc(null, userId, page + "", pageSize + "");
            }
        } else {
            // With no network, the load-more increment is undone so the next try asks for the same
            // page (page 3 goes back to 2). Page 1 stays 1.
            if (page > 1) {
                page--;
            }
            // Ends the load-more animation as failed, so the footer stops spinning.
            mSmartRefreshLayout.finishLoadMore(false);
            llyKong.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.empty_no_network).into(ivKongBg);
            tvKongText.setText("当前无网络");
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview_personal;
    }

    @Override
    public PersonalDynamicPresenter createPresenter() {
        return new PersonalDynamicPresenter(getApp());
    }

    private boolean hidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }


    /**
     * Set by the like and collect clicks. Their success callbacks change its selected state to
     * match the new status.
     */
    private TextView clickTextView;


    @Override
    public void executeDymcLikeVoSuccess(ResponseData responseData) {
        // On success, the button and the row bean are updated in place without reloading the list.
        // On failure, the loader closes with the server message.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("点赞成功");
            clickTextView.setSelected(true);
            // The like callbacks set status "1" after liking and "2" after cancelling.
            dymcListBean.setLikeStatus("1");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void cancelDymcLikeVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消点赞成功");
            clickTextView.setSelected(false);
            dymcListBean.setLikeStatus("2");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void executeCollectVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("收藏成功");
            clickTextView.setSelected(true);
            // The collect callbacks follow the same rule: "1" after collecting and "2" after
            // removal.
            dymcListBean.setCollectStatus("1");
        } else {
            closeDelayLoading(responseData.getMsg(), 500);
        }
    }

    @Override
    public void deleteCollectVoVoSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("取消收藏成功");
            clickTextView.setSelected(false);
            dymcListBean.setCollectStatus("2");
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
        // A successful delete reloads from page 1 and clears the no-more-data flag so paging can
        // resume. The server message is shown either way.
        if (responseData.isSuccess()) {
            page = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            startRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
        }
        ToastMaster.toast(responseData.getMsg());
    }

    @Override
    public void dymcHomePageVisitMyDymcSuccess(ResponseData<PersonalNewDynamicBean> responseData) {
        // Handles the visitor list request.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            personalNewDynamicBean = responseData.getData();
            List<PersonalNewDynamicBean.DymcListBean> dymcListBeanList = personalNewDynamicBean.getDymcList();
            if (dymcListBeanList != null && dymcListBeanList.size() > 0) {
                llyKong.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows and the adapter's header bean; later pages append their
                // rows.
                if (page == 1) {
                    personalDynamicAdapter.setPersonalNewDynamicBean(personalNewDynamicBean);
                    personalDynamicAdapter.setNewData(dymcListBeanList);
                } else {
                    personalDynamicAdapter.addData(dymcListBeanList);
                }
            } else {
                // An empty or missing list ends paging. Only on page 1 is the empty state shown;
                // for example, an empty page 4 leaves the first three pages on screen.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    llyKong.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.zwdt).into(ivKongBg);
                    tvKongText.setText("暂无动态");

                }

            }

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
            // A failed first page shows the empty layout with whatever image and text it last had.
            // A failed later page steps page back by one.
            if (page == 1) {
                llyKong.setVisibility(View.VISIBLE);
            } else {
                page--;
            }

        }
        // Both indicators are finished on every path, so neither the footer nor the header is left
        // spinning.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    private void showCommentDialog(List<DiscListBean> discListBeanList) {
        // A new dialog is made on each call. nearbyCommentDialog points to the latest one, which
        // the reply-list and comment-like callbacks update.
        nearbyCommentDialog = new NearbyCommentDialog();

        nearbyCommentDialog.setData(discListBeanList);
        nearbyCommentDialog.setOnCommentChildClickListener(new NearbyCommentDialog.OnCommentChildClickListener() {
            @Override
            public void onZanClickListener(String likeStatus, String discId, String selectUserId) {
                // Status "1" means the comment is already liked, so the tap cancels the like.
                if ("1".equals(likeStatus)) { //取消点赞
                    getPresenter().getDymcDiscLikeCancel(discId, selectUserId);
                } else { //添加点赞
                    getPresenter().getDymcDiscLikeAdd(discId, selectUserId);
                }
            }

            @Override
            public void onMoreClickListnenr(String discId) {
                getPresenter().getDymcDiscReplyList(discId);
            }

            @Override
            public void onReplyCommentClickListnenr(String discId, String discReplyId, String dymcId, String replyContent) {
                getPresenter().getDymcDiscReplyPublish(discId, discReplyId, dymcId, replyContent);
            }
        });
        nearbyCommentDialog.show(getFragmentManager());


    }

    private PersonalNewDynamicBean personalNewDynamicBean;

    @Override
    public void dymcHomePageMyDymcSuccess(ResponseData<PersonalNewDynamicBean> responseData) {
        // Works like the visitor callback, except that page 1 also gives the adapter userId and a
        // failed first page also sets the empty image and text.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            personalNewDynamicBean = responseData.getData();
            List<PersonalNewDynamicBean.DymcListBean> dymcListBeanList = personalNewDynamicBean.getDymcList();
            if (dymcListBeanList != null && dymcListBeanList.size() > 0) {
                llyKong.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (page == 1) {
                    personalDynamicAdapter.setPersonalNewDynamicBean(personalNewDynamicBean);
                    personalDynamicAdapter.setUserId(userId);
                    personalDynamicAdapter.setNewData(dymcListBeanList);
                } else {
                    personalDynamicAdapter.addData(dymcListBeanList);
                }
            } else {
                // An empty own list on page 1 shows the no-posts state; on a later page it only
                // marks that there is no more data.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page == 1) {
                    llyKong.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.zwdt).into(ivKongBg);
                    tvKongText.setText("暂无动态");

                }
            }

        } else {
            closeDelayLoading(responseData.getMsg(), 500);
            if (page == 1) {
                llyKong.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.zwdt).into(ivKongBg);
                tvKongText.setText("暂无动态");
            } else {
                // Steps back the page that onLoadMore advanced, so the next load-more asks for it
                // again.
                page--;
            }
        }
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void personalDymcSuccess(ResponseData<PersonalDynamicBean> responseData) {

    }

    @Override
    public void getDymcDiscPublishSuccess(ResponseData<DiscListBean> responseData) {
        if (responseData.isSuccess()) {
            DiscListBean discListBean = responseData.getData();
            // The shown text comes from the send dialog, and the author fields come from the
            // server reply. The comment is inserted into row sendCommentPosition, and the dialog
            // closes only after success.
            if (sendCommentDialog != null) {
                String sendText = sendCommentDialog.getSendText();
                PersonalNewDynamicBean.DymcListBean.DiscListBean discBeanList = new PersonalNewDynamicBean.DymcListBean.DiscListBean();
                PersonalNewDynamicBean.DymcListBean.DiscListBean.DiscBean discBean = new PersonalNewDynamicBean.DymcListBean.DiscListBean.DiscBean();
                discBean.setContent(sendText);
                discBean.setHeadImg(discListBean.getHeadImg());
                discBean.setLikeStatus(discListBean.getLikeStatus());
                discBean.setNickName(discListBean.getNickName());
                discBean.setUserId(discListBean.getUserId());
                discBean.setReplyList(discListBean.getReplyList());
                discBeanList.setDisc(discBean);
                personalDynamicAdapter.addComment(discBeanList, sendCommentPosition);
                sendCommentDialog.dismiss();
            }
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void getDymcDiscReplyPublishSuccess(ResponseData<ReplyListBean> responseData) {
        responseData.isSuccess();
    }

    @Override
    public void getDymcDiscListSuccess(ResponseData<DymcDyscListBean> responseData) {
        if (responseData.isSuccess()) {
            DymcDyscListBean dymcDyscListBean = responseData.getData();
            // Opens a new comment dialog with the returned comments each time the comment list is
            // loaded.
            List<DiscListBean> discListBeanList = dymcDyscListBean.getDataList();
            showCommentDialog(discListBeanList);
        }
    }

    @Override
    public void getDymcDiscReplyListSuccess(ResponseData<DiscReplyBean> responseData) {
        if (responseData.isSuccess()) {
            // Adds the loaded replies to the current comment dialog.
            nearbyCommentDialog.setMoreData(responseData.getData().getDiscReplyList());
        }
    }

    @Override
    public void getDymcDiscLikeAddSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // After a successful like or unlike, the comment dialog updates its like display; a
            // failure shows the server message instead.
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
    public void personalDymcTopSuccess(ResponseData responseData) {
        // The loader is closed before either branch. Success reloads from page 1 and clears
        // no-more-data, the same way a delete does.
        closeDelayLoading();
        if (responseData.isSuccess()) {
            ToastMaster.toast(responseData.getMsg());
            page = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            startRefresh();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        // Only a failed load-more steps the page back; for example, a failed page 2 returns to 1,
        // while a failed first load keeps page 1.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore(false);
    }

}
