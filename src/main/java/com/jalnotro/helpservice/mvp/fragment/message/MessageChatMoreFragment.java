/*
 * Backs a "more" settings screen for a chat with one target user, which may be opened from a
 * group. initData reads the target id, relation code, title, user name, group id and conversation
 * type from the intent, sets which rows are visible, and starts queries whose answers come back
 * through the ChatSettingsView callbacks and set the check boxes. initUI wires the clicks: each
 * check box sends its new state to the presenter, and the matching result callback puts the box
 * back if the request fails. The relation string is shared state: the unfollow and remove-fan
 * results rewrite it and call refreshView again. Sharing a card opens a friend picker, and on its
 * result a ContactsMessage is sent through RongIM to each chosen conversation.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFriendsFragment;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_group.bean.BannedUserStatBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.AddressbookPresenter;
import com.jalnotro.helpservice.mvp.presenter.message.ChatSettingsPresenter;
import com.jalnotro.helpservice.mvp.view.message.ChatSettingsView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.TextViewButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 更多
 */
public class MessageChatMoreFragment extends BaseFragment<ChatSettingsView,ChatSettingsPresenter> implements ChatSettingsView {
    @Override
    public ChatSettingsPresenter createPresenter() {
        return new ChatSettingsPresenter(getApp());
    }
    /**
     * Passes an empty argument bundle. Every input is read through getIntent() in initData
     * instead.
     */
    public static MessageChatMoreFragment newInstance() {
        Bundle args = new Bundle();
        MessageChatMoreFragment fragment = new MessageChatMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Starts as the empty literal and is replaced with the logged-in user's id in initData. While
     * it still holds that initial value, the share-card click sends the user to login.
     */
    String userId = "";
    /**
     * Id of the other user in this chat. It is passed to every presenter request and RongIM call
     * on this screen.
     */
    String mTargetId = "";
    /**
     * Built in initData from the conversation, title and target id, with an empty portrait URI.
     */
    private SealSearchConversationResult mResult;
    private String title = "";
    private String userName = "";
    @Override
    public void initUI() {
        // The back button is not throttled. The other rows use throttleFirst(1, SECONDS), so a
        // second tap within a second is dropped and cannot start a duplicate screen or request.
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxView.clicks(llSetNameAndGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                                                                                          @Override
                                                                                          public void call(Void aVoid) {
                                                                                              // Passes the current relation code along with the
                                                                                              // target, so the opened screen sees any change made
                                                                                              // here by unfollowing or removing a fan.
                                                                                              startActivity(getFragmentIntent(1671).putExtra("mTargetId", mTargetId).putExtra("relation", relation));
                                                                                          }
                                                                                      }
        );

        RxView.clicks(llShareCard).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // If no login was found, this opens login. Otherwise it opens the friend picker in
                // group-selection mode, and the pick comes back through onActivityResult and
                // sendContacts.
                if(userId == ""){
                    startLogin();
                }else{
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 1654);
                    // The picker receives the target's id and user name, and the card shared later
                    // describes this target.
                    intent.putExtra("userId",mTargetId);
                    intent.putExtra("userHeat",userName);
                    intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                    intent.putExtra("isShowDiglog","分享个人信息");
                    intent.putExtra("group_selection",true);
                    startActivityForResult(intent, SelectFriendsFragment.SELECT_RESULT);
                }
            }
        });
        RxView.clicks(llSetSilence).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // bannedUserStatBean is null until a query succeeds. In that case, or when stat is
                // anything but "1", the silence settings screen opens. Only a stored stat of "1"
                // shows the dialog that lifts the silence.
                if(bannedUserStatBean!=null){
                    if(!TextUtils.isEmpty(bannedUserStatBean.stat)&& bannedUserStatBean.stat.equals("1")){
                        showDiglog();
                    }else{
                        startActivity(getFragmentIntent(393505).putExtra("groupId",groupId).putExtra("userId",mTargetId));
                    }
                }else{
                    startActivity(getFragmentIntent(393505).putExtra("groupId",groupId).putExtra("userId",mTargetId));
                }

            }
        });
        RxView.clicks(llyReport).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                                                                                  @Override
                                                                                  public void call(Void aVoid) {
                                                                                       startActivity(getFragmentIntent(1556)
                                                                                               .putExtra("mTargetId",mTargetId)
                                                                                               .putExtra("userId",userId));
                                                                                  }
                                                                              }
        );
        RxView.clicks(llRemoveFans).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The outcome arrives in delFansResult, which updates relation and the visible
                // rows.
                getPresenter().delFans(mTargetId,userId);
            }
        });
        RxView.clicks(llUnfollow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The outcome arrives in unFollowSuccess.
                getPresenter().unFollow(mTargetId,userId);
            }
        });

        // A CheckBox toggles itself before its click listener runs, so isChecked() here is the
        // state the user just asked for. Adding to the blacklist needs confirmation first.
        // Removing it is sent at once.
        cbBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cbBlackList.isChecked()){
                    View diView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select,null);
                    Dialog dialog = DialogUtils.showBottomDialog(context,diView);
                    ((TextView)diView.findViewById(R.id.tvRemind)).setText("加入黑名单后，你将不再收到对方的消息并\n且你们互相看不到对方的动态更新");
                    ((TextView)diView.findViewById(R.id.tvClose)).setText("取  消");
                    ((TextView)diView.findViewById(R.id.tvDelete)).setText("确定加入黑名单");
                    RxView.clicks(diView.findViewById(R.id.tvClose)).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The box was already toggled on by the click, so cancelling has to
                            // clear it again.
                            cbBlackList.setChecked(false);
                            dialog.dismiss();
                        }
                    });
                    RxView.clicks(diView.findViewById(R.id.tvDelete)).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The box stays checked while waiting, and addBlacklist either keeps
                            // it checked or clears it.
                            getPresenter().addBlacklist(userId, mTargetId);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else{
                    getPresenter().removeBlacklist(userId,mTargetId);
                }
            }
        });
        cbNotSeeDym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cbNotSeeDym.isChecked()){
                    // "1" asks to shield and "2" asks to unshield. This matches
                    // queryShieldStatusResult, where a status of "1" checks the box.
                    getPresenter().getDymcShield(mTargetId,"1",userId);
                }else{
                    getPresenter().getDymcShield(mTargetId,"2",userId);
                }
            }
        });
        cbSpecialFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cbSpecialFriends.isChecked()){
                    // The codes are reversed compared with the shield box: checked sends "2" and
                    // cleared sends "1". This matches queryIsSpecialFriendResult, where "2" checks
                    // the box.
                    getPresenter().setSpecialFriend(userId,mTargetId,"2");
                }else{
                    getPresenter().setSpecialFriend(userId,mTargetId,"1");
                }
            }
        });
    }
    /**
     * Relation code from the intent. refreshView knows null, "1", "2" and "3", and treats any
     * other value as having no row but not-see. unFollowSuccess and delFansResult can also write
     * "4".
     */
    private String relation;

    @Override
    public void executeReportVo(ResponseData responseData) {

    }

    @Override
    public void initData() {
        tvTitle.setText("更多");
        // These extras have to be read before refreshView and the groupId check below, because
        // both depend on relation and groupId.
        mTargetId = getIntent().getStringExtra("mTargetId");
        relation = getIntent().getStringExtra("relation");
        title = getIntent().getStringExtra("title");
        userName = getIntent().getStringExtra("userName");
        groupId = getIntent().getStringExtra("groupId");
        // Null if the extra is missing. That null is then stored into the Conversation built
        // below.
        mConversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        mResult = new SealSearchConversationResult();
        // The silence row is made visible only when there is a group id. Otherwise its visibility
        // is left untouched.
        if(!TextUtils.isEmpty(groupId)){
            llSetSilence.setVisibility(View.VISIBLE);
        }
        refreshView();
        LoginBean loginBean = App.getLoginBean();
        if(loginBean!=null){
            // userId must be set before the queries below, because every one of them sends it.
            userId = loginBean.getUserId();
        }
        Conversation conversation = new Conversation();
        conversation.setTargetId(mTargetId);
        conversation.setConversationType(mConversationType);
        mResult.setConversation(conversation);
        mResult.setTitle(title);
        mResult.setId(mTargetId);
        mResult.setPortraitUri("");
        UserInfoManager.getInstance().getUser(mTargetId);

        // getState asks RongIM for the local blacklist status, and the query at the end asks the
        // server. Both set cbBlackList, so whichever answer arrives last decides the box.
        getState(mTargetId);
        // The special-friend status is fetched only for "1". The shield status is fetched for "1"
        // and "2". For any other code both boxes keep their initial state.
        if ("1".equals(relation)) {
            //已互关;
            getPresenter().queryIsSpecialFriend(userId,mTargetId);
            getPresenter().queryShieldStatus(mTargetId,userId);
        } else if ("2".equals(relation)){
            //已关注;
            getPresenter().queryShieldStatus(mTargetId,userId);
        }
        getPresenter().queryBlacklistByUserId(mTargetId,userId);
    }

    private Conversation.ConversationType mConversationType;
    @BindView(R.id.llSetNameAndGroup)
    LinearLayout llSetNameAndGroup;
    @BindView(R.id.cbSpecialFriends)
    CheckBox cbSpecialFriends;
    @BindView(R.id.cbNotSeeDym)
    CheckBox cbNotSeeDym;
    @BindView(R.id.cbBlackList)
    CheckBox cbBlackList;
    @BindView(R.id.llShareCard)
    LinearLayout llShareCard;
    @BindView(R.id.llRemoveFans)
    LinearLayout llRemoveFans;
    @BindView(R.id.llUnfollow)
    LinearLayout llUnfollow;
    @BindView(R.id.llNotSeeDym)
    LinearLayout llNotSeeDym;
    @BindView(R.id.llyReport)
    LinearLayout llyReport;
    @BindView(R.id.llSetSilence)
    LinearLayout llSetSilence;
    @BindView(R.id.tvSetSilence)
    TextView tvSetSilence;
    @BindView(R.id.llSpecialFriends)
    LinearLayout llSpecialFriends;
    /**
     * Empty by default, but initData can replace it with null when the extra is absent.
     * TextUtils.isEmpty covers both cases.
     */
    private String groupId="";

    /**
     * This shows tvSetSilence only while the target is silenced. It also stores the reply so the silence row's
     * click handler can choose between the lift dialog and the settings screen.
     */
    private void queryBannedUserStat(){
        getPresenter().queryBannedUserStat(mTargetId,groupId,new SimpleMyCallBack<ResponseData<BannedUserStatBean>>() {
            @Override
            public void onNext(ResponseData<BannedUserStatBean> responseData) {
                // A failed reply leaves the stored bean and tvSetSilence exactly as they were.
                if (responseData.isSuccess()) {
                    bannedUserStatBean = responseData.getData();
                    if(bannedUserStatBean!=null&&!TextUtils.isEmpty(bannedUserStatBean.stat)&& bannedUserStatBean.stat.equals("1")){
                        tvSetSilence.setVisibility(View.VISIBLE);
                    }else{
                        tvSetSilence.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    private void removeUserBanned(){
        // On success the status is queried again, which refreshes both tvSetSilence and the stored
        // stat. On failure the server message is shown.
        getPresenter().removeUserBanned(mTargetId,groupId,new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    queryBannedUserStat();
                } else {
                    ToastMaster.toastTop(responseData.getMsg(),false);
                }
            }
        });
    }
    /**
     * Latest silence status for the target in groupId. It is refreshed on every onResume and after
     * a successful lift.
     */
    private BannedUserStatBean bannedUserStatBean;
    private void showDiglog(){
        // Uses the same bottom-dialog layout as the blacklist confirmation, with the reminder text
        // hidden.
        View diView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select,null);
        Dialog dialog = DialogUtils.showBottomDialog(context,diView);
        ((TextView)diView.findViewById(R.id.tvRemind)).setVisibility(View.GONE);
        ((TextView)diView.findViewById(R.id.tvClose)).setText("取消");
        ((TextView)diView.findViewById(R.id.tvDelete)).setText("取消禁言");
        RxView.clicks(diView.findViewById(R.id.tvClose)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dialog.dismiss();
            }
        });
        RxView.clicks(diView.findViewById(R.id.tvDelete)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog is dismissed right away. The outcome only shows up through the
                // re-query inside removeUserBanned.
                removeUserBanned();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the silence settings screen shows the current
        // status.
        queryBannedUserStat();
    }

    /**
     * Maps the relation code to row visibility, and llNotSeeDym is visible in every branch.
     * Example: "1" shows all five rows; "2" hides special friends and remove fans; "3" shows only
     * remove fans and not-see; null, "4" or any other value shows only not-see.
     */
    private void refreshView(){
        if(relation==null){
            llSetNameAndGroup.setVisibility(View.GONE);
            llSpecialFriends.setVisibility(View.GONE);
            llNotSeeDym.setVisibility(View.VISIBLE);
            llUnfollow.setVisibility(View.GONE);
            llRemoveFans.setVisibility(View.GONE);
        }
        else if(relation.equals("1")){
            llSetNameAndGroup.setVisibility(View.VISIBLE);
            llSpecialFriends.setVisibility(View.VISIBLE);
            llNotSeeDym.setVisibility(View.VISIBLE);
            llUnfollow.setVisibility(View.VISIBLE);
            llRemoveFans.setVisibility(View.VISIBLE);
        }else if(relation.equals("2")){
            llSetNameAndGroup.setVisibility(View.VISIBLE);
            llSpecialFriends.setVisibility(View.GONE);
            llNotSeeDym.setVisibility(View.VISIBLE);
            llUnfollow.setVisibility(View.VISIBLE);
            llRemoveFans.setVisibility(View.GONE);
        }else if(relation.equals("3")){
            llSetNameAndGroup.setVisibility(View.GONE);
            llSpecialFriends.setVisibility(View.GONE);
            llNotSeeDym.setVisibility(View.VISIBLE);
            llUnfollow.setVisibility(View.GONE);
            llRemoveFans.setVisibility(View.VISIBLE);
        }else {
            llSetNameAndGroup.setVisibility(View.GONE);
            llSpecialFriends.setVisibility(View.GONE);
            llNotSeeDym.setVisibility(View.VISIBLE);
            llUnfollow.setVisibility(View.GONE);
            llRemoveFans.setVisibility(View.GONE);
        }
    }

    private void getState(String targetId) {
        // Skips the lookup when there is no target or RongIM has no instance. onError is empty, so
        // a failed lookup leaves the box as it was.
        if (targetId == null || RongIM.getInstance() == null) {
            return;
        }
        // 获取黑名单状态
        RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                    @Override
                    public void onSuccess(RongIMClient.BlacklistStatus status) {
                        if (status == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                            cbBlackList.setChecked(true);
                        } else {
                            cbBlackList.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                }
        );

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void addBlacklist(ResponseData responseData) {
        // On success the box is kept checked. On failure the server message is shown and the box
        // is cleared, which undoes the click.
        if(responseData.isSuccess()){
            cbBlackList.setChecked(true);
            ToastMaster.toast("拉黑成功");
        }else{
            ToastMaster.toast(responseData.getMsg());
            cbBlackList.setChecked(false);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void removeBlacklist(ResponseData responseData) {
        if(responseData.isSuccess()){
            ToastMaster.toast("取消拉黑成功");
            cbBlackList.setChecked(false);
        }else{
            // A failed removal checks the box again, and no message is shown.
            cbBlackList.setChecked(true);
        }
    }

    @Override
    public void dymcShieldResult(ResponseData responseData) {
        // The box already holds the requested state, so failure flips it back and success changes
        // nothing. For example, checking the box and then getting a failure leaves it unchecked.
        if(!responseData.isSuccess()){
            if(cbNotSeeDym.isChecked()){
                cbNotSeeDym.setChecked(false);
            }else{
                cbNotSeeDym.setChecked(true);
            }
        }
    }

    @Override
    public void setSpecialFriendResult(ResponseData responseData) {
        // Same rollback rule as the shield box: only a failed request flips the box back.
        if(!responseData.isSuccess()){
            if(cbSpecialFriends.isChecked()){
                cbSpecialFriends.setChecked(false);
            }else{
                cbSpecialFriends.setChecked(true);
            }
        }
    }

    @Override
    public void queryIsSpecialFriendResult(ResponseData<SpecialFriendBean> responseData) {
        if(responseData.isSuccess()){
            // A successful reply is expected to carry data. Only "2" marks a special friend.
            if(responseData.getData().getIsSpecialFriend().equals("2")){
                cbSpecialFriends.setChecked(true);
            }else{
                cbSpecialFriends.setChecked(false);
            }
        }
    }

    @Override
    public void queryMuteTargetUserMsg(ResponseData<MuteTargetUserMsgBean> responseData) {

    }

    @Override
    public void muteTargetUserMsg(ResponseData responseData) {

    }
    @Override
    public void unFollowSuccess(ResponseData responseData) {
        if(responseData.isSuccess()){
            // Unfollowing moves "1" to "3" and "2" to "4". For example, a mutual "1" becomes "3":
            // the unfollow row disappears and remove fans stays. "4" falls into the last branch of
            // refreshView, leaving only not-see.
            if (relation.equals("1")) {
                relation="3";
            } else if (relation.equals("2")){
                relation="4";
            }
            refreshView();
            // Event 3057 with "2" goes out on the default EventBus, for whatever subscribers
            // listen for that id. delFansResult posts the same event.
            EventBus.getDefault().post( new DataSynEvent<String>(3057, "2"));
        }else{
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void delFansResult(ResponseData responseData) {
        // Only a successful removal rewrites relation. A failure shows the server message and
        // leaves the rows as they are.
        if(responseData.isSuccess()){
            // Removing a fan moves relation "1" to "2" and "3" to "4". These are the same codes
            // refreshView understands.
            if(relation.equals("1")){
                relation="2";
            }else if(relation.equals("3")){
                relation="4";
            }
            refreshView();
            EventBus.getDefault().post( new DataSynEvent<String>(3057, "2"));
        }else{
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void dymcShareSuccess(ResponseData<DymcShareBean> responseData) {
        if(responseData.isSuccess()){
            DymcShareBean bean = responseData.getData();
        }
    }

    @Override
    public void queryShieldStatusResult(ResponseData<JsonObject> jsonObjectResponseData) {
        if(jsonObjectResponseData.isSuccess()){
            // The data is expected to contain "shieldStatus". "1" checks the box, and any other
            // value clears it.
            String shieldStatus = jsonObjectResponseData.getData().get("shieldStatus").getAsString();
            if(shieldStatus.equals("1")){
                //屏蔽
                cbNotSeeDym.setChecked(true);
            }else{
                cbNotSeeDym.setChecked(false);
            }
        }
    }

    @Override
    public void queryBlacklistByUserIdResult(ResponseData<JsonObject> jsonObjectResponseData) {
        if(jsonObjectResponseData.isSuccess()){
            // Reads "blackStatus" even though the local variable is named shieldStatus. This
            // server answer competes with the RongIM answer from getState.
            String shieldStatus = jsonObjectResponseData.getData().get("blackStatus").getAsString();
            if(shieldStatus.equals("1")){
                //拉黑
                cbBlackList.setChecked(true);
            }else{
                cbBlackList.setChecked(false);
            }
        }
    }

    @Override
    public void queryUserInfo(ResponseData<User> userResponseData) {

    }

    @Override
    public int getRootViewId() {
        // Layout inflated for this fragment. It supplies every @BindView id used above.
        return R.layout.fragment_message_chat_more;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled here. A null result intent, for example after backing
        // out of the picker, is ignored.
        if (requestCode == 1000) {
            if (null == data) {
                return;
            }
            String isShow = data.getStringExtra("isShowDiglog");
            // A result counts as a card share only when its isShowDiglog extra equals the label
            // the share-card click put in.
            if(isShow.equals("分享个人信息")){
                sendContacts(data);
            }
        }
    }

    public void sendContacts(Intent data) {
        // The picked users come back in the "hasSelect" list. Each entry becomes its own message,
        // addressed to that entry's userId.
        List<User> contents = data.getParcelableArrayListExtra("hasSelect");
        for (int i = 0; i < contents.size(); i++) {
            String headImage = contents.get(i).headImg;
            String uniqueId = contents.get(i).userId;
            // Compares the stored type name with PRIVATE ignoring case. Any non-matching type is
            // sent as a group message.
            if (contents.get(i).getmConversationType().toLowerCase().equals(Conversation.ConversationType.PRIVATE.toString().toLowerCase())) {
                // For a private recipient, the recipient's relation is fetched first. These
                // requests run asynchronously, so cards to several recipients may go out in any
                // order.
                new AddressbookPresenter(getApp()).queryStrangeUserRevMsgSet(App.getLoginBean().getUserId()
                        , contents.get(i).userId, new SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>>() {
                    @Override
                    public void onNext(ResponseData<StrangeUserRevMsgSetBean> strangeUserRevMsgSetBeanResponseData) {
                        if (strangeUserRevMsgSetBeanResponseData.isSuccess() && strangeUserRevMsgSetBeanResponseData.getData() != null
                                && !TextUtils.isEmpty(strangeUserRevMsgSetBeanResponseData.getData().relation)) {
                            // This is the recipient's relation from the server. It shadows the
                            // field, which holds the target's relation.
                            String relation = strangeUserRevMsgSetBeanResponseData.getData().relation;

                            // The card describes mTargetId and userName, which means the chat
                            // target, not the recipient. The sender's nickname comes from the
                            // login bean.
                            ContactsMessage contactsMessage = ContactsMessage.obtain(
                                    mTargetId,
                                    userName,"",headImage, uniqueId, App.getLoginBean().getNickName(),
                                    new MessageType().getJSONString("A", relation)
                            );
                            sendMseeage(contactsMessage,uniqueId, Conversation.ConversationType.PRIVATE);
                        } else {
                            // A failed or empty relation reply sends nothing to that recipient and
                            // shows the server message.
                            ToastMaster.toast(strangeUserRevMsgSetBeanResponseData.getMsg());
                        }
                    }
                });
            } else {
                // Group recipients skip the relation lookup and use the fixed code "5".
                ContactsMessage contactsMessage = ContactsMessage.obtain(
                        mTargetId,
                        userName,"",headImage, uniqueId, App.getLoginBean().getNickName(),
                        new MessageType().getJSONString("A", "5")
                );
                sendMseeage(contactsMessage,uniqueId, Conversation.ConversationType.GROUP);
            }
        }
    }

    private void sendMseeage(ContactsMessage contactsMessage, String uniqueId, Conversation.ConversationType conversationType) {
        // Wraps the card in a Message for uniqueId. The string argument is the push content, and
        // the push data is null.
        RongIM.getInstance().sendMessage(Message.obtain(uniqueId, conversationType, contactsMessage), "名片", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                Log.d("", "");
                ToastMaster.toast("分享个人资料成功");

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // A blacklist rejection gets its own message. Any other error shows the RongIM
                // error text.
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    ToastMaster.toast("对方已将您拉黑");
                } else {
                    ToastMaster.toast("分享失败:" + errorCode.getMessage());
                }
            }
        });
    }
}
