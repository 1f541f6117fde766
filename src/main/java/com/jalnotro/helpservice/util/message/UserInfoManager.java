/*
 * Keeps RongIM's user, group and group-alias display caches, and a local database of the same
 * records, in step with the server. Each lookup reads the local row first, keyed by the numeric
 * form of the id. When that row lacks the needed field, it asks a ChatSettingsPresenter for the
 * server record, pushes the result into RongIM's cache and saves it through the matching set
 * method, which merges non-empty fields into any existing row. The display methods follow the same
 * path and then fill an ImageView or TextView, loading images as circles with Glide. init must run
 * before getInstance is used, and the context it gets must be the App, since every server path
 * casts it to App.
 */
package com.jalnotro.helpservice.util.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.BackdropImgListBean;
import com.jalnotro.helpservice.module_chat.presenter.SelectChatBgPresenter;
import com.jalnotro.helpservice.mvp.presenter.message.ChatSettingsPresenter;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Holder of the shared instance; nothing here stops callers from also building their own instances
 * through the public constructor.
 */
public class UserInfoManager {

    /**
     * Used by Glide for image loading and cast to App to build presenters, so any non-App context
     * fails with a ClassCastException on the first server fallback.
     */
    private final Context mContext;
    /**
     * Set only by init; each init call replaces the previous instance.
     */
    private static UserInfoManager sInstance;

    /**
     * Returns null until init has been called.
     */
    public static UserInfoManager getInstance() {
        return sInstance;
    }

    public UserInfoManager(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        sInstance = new UserInfoManager(context);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId) {
        // A null or empty id returns at once, touching neither RongIM nor the database.
        if (TextUtils.isEmpty(userId))
            return;
        // A local hit here needs a non-empty headImg. A row holding only a nickname, or only
        // background fields, still goes to the server.
        User user1 = getUser(userId);
        if (user1 != null && !TextUtils.isEmpty(user1.getHeadImg())) {
            Uri uri = Uri.parse(user1.getHeadImg());
            // The local path always uses nickName, while the server path below prefers noteName
            // when one is set.
            UserInfo userInfo = new UserInfo(user1.getUserId(), user1.getNickName(), uri);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } else {
            ChatSettingsPresenter chatSettingsPresenter = new ChatSettingsPresenter(((App) mContext));
            // The second argument is the logged-in user's id, so App.getLoginBean() must already
            // be non-null when this branch runs.
            chatSettingsPresenter.queryUserInfo(userId, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
                @Override
                public void onNext(ResponseData<User> data) {
                    if (data.isSuccess()) {
                        // Only a successful reply with status "0" and a data body is used; any
                        // other reply is dropped with no retry and no logging.
                        if (data.getStatus().equals("0") && data.getData() != null) {
                            User user = data.getData();
                            if (user != null) {
                                // An empty headImg becomes a null Uri rather than a parse of an
                                // empty string.
                                Uri uri = TextUtils.isEmpty(user.getHeadImg()) ? null : Uri.parse(user.getHeadImg());
                                UserInfo userInfo = null;
                                if (!TextUtils.isEmpty(user.noteName)) {
                                    userInfo = new UserInfo(userId, user.noteName, uri);
                                } else {
                                    userInfo = new UserInfo(userId, user.getNickName(), uri);
                                }
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                                // The requested id is written into the reply so that setUser keys
                                // the row by the id that was asked for, whatever the reply
                                // carried.
                                user.userId = userId;
                                setUser(user);
                            }
                        }
                    }
                }
            });



        }
    }


    /**
     * 根据userId获取User
     */
    public User getUser(String userId) {
        // Long.parseLong throws for null, empty, non-numeric or out-of-range ids, for example
        // "abc". The catch logs the exception and returns null, so callers see such ids as a cache
        // miss.
        User user = null;
        try {
            // Row ids equal the numeric user id, so "1024" reads row 1024; setUser keeps this rule
            // by calling setId with the same value.
            user = User.findById(User.class, Long.parseLong(userId));
        }catch (Exception e){
            Log.d("zhufu",e.toString());

            return null;
        }
        if (user != null) {
            return user;
        }
        return null;
    }

    /**
     * 保存单条信息
     */
    public void setUser(User user) {
        try{
            // The row key comes from parsing the user id. If parsing or any database step fails,
            // the whole save is skipped and only logged.
            User d = User.findById(User.class,Long.parseLong(user.getUserId()));
            if (d != null) {
                // Merge rule: only non-empty incoming fields overwrite stored ones. A partial
                // User, such as the background-only one built in getAllUserChatBg, therefore keeps
                // the stored nickname and avatar, and an empty string can never clear a field.
                if (!TextUtils.isEmpty(user.headImg)) {
                    d.headImg = user.headImg;
                }
                if (!TextUtils.isEmpty(user.userId)) {
                    d.userId = user.userId;
                }
                if (!TextUtils.isEmpty(user.nickName)) {
                    d.nickName = user.nickName;
                }
                if (!TextUtils.isEmpty(user.noteName)) {
                    d.noteName = user.noteName;
                }
                if (!TextUtils.isEmpty(user.greetings)) {
                    d.greetings = user.greetings;
                }
                if (!TextUtils.isEmpty(user.showGiftDialog)) {
                    d.showGiftDialog = user.showGiftDialog;
                }
                if (!TextUtils.isEmpty(user.backdropType)) {
                    d.backdropType = user.backdropType;
                }
                if (!TextUtils.isEmpty(user.originalImg)) {
                    d.originalImg = user.originalImg;
                }
                if (!TextUtils.isEmpty(user.effectDate)) {
                    d.effectDate = user.effectDate;
                }
                if (!TextUtils.isEmpty(user.effectOrLose)) {
                    d.effectOrLose = user.effectOrLose;
                }
                if (!TextUtils.isEmpty(user.vipType)) {
                    d.vipType = user.vipType;
                }
                if (!TextUtils.isEmpty(user.loseDate)) {
                    d.loseDate = user.loseDate;
                }
                if (!TextUtils.isEmpty(user.vipLevel)) {
                    d.vipLevel = user.vipLevel;
                }
                d.save();
            } else {
                // A new row copies every field as given, nulls included.
                d = new User();
                d.headImg = user.headImg;
                d.userId = user.userId;
                d.nickName = user.nickName;
                d.noteName = user.noteName;
                d.greetings = user.greetings;
                d.showGiftDialog = user.showGiftDialog;
                d.backdropType = user.backdropType;
                d.originalImg = user.originalImg;
                d.effectDate = user.effectDate;
                d.effectOrLose = user.effectOrLose;
                d.vipType = user.vipType;
                d.loseDate = user.loseDate;
                d.vipLevel = user.vipLevel;
                // Setting the id to the numeric user id is what lets getUser's findById find this
                // row later.
                d.setId(Long.parseLong(user.getUserId()));
                d.save();
            }
        }catch(Exception e){
            Log.d("zhufu",e.toString());
        }


    }

    /**
     * 获取组信息
     */
    public void getGroupInfo(String groupId) {
        // Null or empty group ids return without any lookup.
        if (TextUtils.isEmpty(groupId))
            return;
        GroupBaseBean groupBaseBean = getGroupBase(groupId);
        // A local hit here needs a headImg; a row without one, for example one saved only with
        // background fields, is fetched from the server.
        if (groupBaseBean != null && !TextUtils.isEmpty(groupBaseBean.getHeadImg())) {
            Uri uri = Uri.parse(groupBaseBean.getHeadImg());
            Group group = new Group(groupBaseBean.getGroupId(), groupBaseBean.getGroupName(), uri);
            RongIM.getInstance().refreshGroupInfoCache(group);
        } else {
            ChatSettingsPresenter chatSettingsPresenter = new ChatSettingsPresenter(((App) mContext));
            chatSettingsPresenter.getGroupBase(groupId, new SimpleMyCallBack<ResponseData<GroupBaseBean>>() {
                @Override
                public void onNext(ResponseData<GroupBaseBean> data) {
                    if (data.isSuccess()) {
                        if (data.getStatus().equals("0") && data.getData() != null) {
                            GroupBaseBean groupBaseBean = data.getData();
                            if (groupBaseBean != null) {
                                Uri uri = TextUtils.isEmpty(groupBaseBean.getHeadImg()) ? null : Uri.parse(groupBaseBean.getHeadImg());
                                Group group = new Group(groupId, groupBaseBean.getGroupName(), uri);
                                RongIM.getInstance().refreshGroupInfoCache(group);
                                // The requested id is stamped onto the reply so setGroupBase keys
                                // the row by it.
                                groupBaseBean.groupId = groupId;
                                setGroupBase(groupBaseBean);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * 根据groupId获取GroupBaseBean
     */
    public GroupBaseBean getGroupBase(String groupId) {
        GroupBaseBean d = null;

        try {
            // Same keying as users: the row id is the parsed group id, and parse or lookup
            // failures are logged and reported as null.
            d = GroupBaseBean.findById(GroupBaseBean.class, Long.parseLong(groupId));
        }catch(Exception e){
            Log.d("zhufu",e.toString());
            return null;
        }
        if (d != null) {

            return d;
        }
        return null;
    }

    /**
     * 保存单条信息
     */
    public void setGroupBase(GroupBaseBean groupBaseBean) {

        try {

            // Parse failures of the group id, and any database exception, abort the save and are
            // only logged.
            GroupBaseBean d = GroupBaseBean.findById(GroupBaseBean.class,Long.parseLong(groupBaseBean.getGroupId()));
            if (d != null) {
                // Merge rule as in setUser: empty incoming fields leave the stored values
                // untouched.
                if (!TextUtils.isEmpty(groupBaseBean.discription)) {
                    d.discription = groupBaseBean.discription;
                }
                if (!TextUtils.isEmpty(groupBaseBean.groupId)) {
                    d.groupId = groupBaseBean.groupId;
                }
                if (!TextUtils.isEmpty(groupBaseBean.groupName)) {
                    d.groupName = groupBaseBean.groupName;
                }
                if (!TextUtils.isEmpty(groupBaseBean.groupTypeId)) {
                    d.groupTypeId = groupBaseBean.groupTypeId;
                }
                if (!TextUtils.isEmpty(groupBaseBean.groupTypeName)) {
                    d.groupTypeName = groupBaseBean.groupTypeName;
                }
                if (!TextUtils.isEmpty(groupBaseBean.headImg)) {
                    d.headImg = groupBaseBean.headImg;
                }
                if (!TextUtils.isEmpty(groupBaseBean.backdropType)) {
                    d.backdropType = groupBaseBean.backdropType;
                }
                if (!TextUtils.isEmpty(groupBaseBean.originalImg)) {
                    d.originalImg = groupBaseBean.originalImg;
                }
                if (!TextUtils.isEmpty(groupBaseBean.vipType)) {
                    d.vipType = groupBaseBean.vipType;
                }
                d.save();
            } else {
                // A new row takes every field as given, nulls included.
                d = new GroupBaseBean();
                d.discription = groupBaseBean.discription;
                d.groupId = groupBaseBean.groupId;
                d.groupName = groupBaseBean.groupName;
                d.groupTypeId = groupBaseBean.groupTypeId;
                d.groupTypeName = groupBaseBean.groupTypeName;
                d.headImg = groupBaseBean.headImg;
                d.backdropType = groupBaseBean.backdropType;
                d.originalImg = groupBaseBean.originalImg;
                d.vipType = groupBaseBean.vipType;
                // The row id must equal the parsed group id, because getGroupBase reads by that
                // key.
                d.setId(Long.parseLong(groupBaseBean.getGroupId()));
                d.save();
            }
        }catch (Exception e){
            Log.d("zhufu",e.toString());

        }



    }

    /**
     * 获取群内别名
     */
    public void getGroupUserInfo(String groupId, final String userId) {
        // Only groupId is checked. A null or non-numeric userId makes getGroupAliasBean return
        // null through its caught exception, and the server request is still sent.
        if (TextUtils.isEmpty(groupId))
            return;

        // The local alias is found by user id alone; the group plays no part in the lookup.
        GroupAliasBean groupAlias = getGroupAliasBean(userId);
        // A local hit refreshes RongIM at once, but the server request below runs either way, so
        // the cache can be refreshed twice for one call.
        if (groupAlias != null) {
            GroupUserInfo groupUserInfo = new GroupUserInfo(groupId, groupAlias.getUserId(),
                    groupAlias.getGroupAlias());
            RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
        }

        ChatSettingsPresenter chatSettingsPresenter = new ChatSettingsPresenter(((App) mContext));
        // The server returns the alias list of the whole group, not just the requested user.
        chatSettingsPresenter.getGroupAlias(groupId, new SimpleMyCallBack<ResponseListData<GroupAliasBean>>() {
            @Override
            public void onNext(ResponseListData<GroupAliasBean> data) {
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                        List<GroupAliasBean> groupAliasBeen = data.getData();

                        for (int i = 0; i < groupAliasBeen.size(); i++) {
                            // Only the entry for the requested user is pushed into RongIM. Every
                            // entry, matching or not, is saved to the database by the call after
                            // this if block.
                            if (groupAliasBeen.get(i).getUserId().equals(userId)) {
                                GroupUserInfo groupUserInfo = new GroupUserInfo(groupId, groupAliasBeen.get(i).getUserId(),
                                        groupAliasBeen.get(i).getGroupAlias());
                                RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
                            }
                            //存数据库
                            setGroupAliasBean(groupAliasBeen.get(i));

                        }
                    }
                }
            }
        });


    }


    /**
     * 根据userId获取Group Alias
     */
    public GroupAliasBean getGroupAliasBean(String userId) {
        GroupAliasBean d = null;

        try {
            // Keyed by the parsed user id; parse and lookup failures are logged and give null.
            d = GroupAliasBean.findById(GroupAliasBean.class, Long.parseLong(userId));
        }catch(Exception e){
            Log.d("zhufu",e.toString());
            return null;
        }
        if (d != null) {
            return d;
        }
        return null;
    }

    /**
     * 保存单条信息
     */
    public void setGroupAliasBean(GroupAliasBean groupAliasBean) {
        try {
            // One row per user id, so a later save for the same user replaces the stored alias
            // whatever group it came from.
            GroupAliasBean d = GroupAliasBean.findById(GroupAliasBean.class,Long.parseLong(groupAliasBean.getUserId()));
            if (d != null) {
                // Unlike setUser, both fields are overwritten unconditionally, so an empty alias
                // from the server does replace a stored one.
                d.groupAlias = groupAliasBean.getGroupAlias();
                d.userId = groupAliasBean.getUserId();
                d.save();
            } else {
                d = new GroupAliasBean();
                d.groupAlias = groupAliasBean.getGroupAlias();
                d.userId = groupAliasBean.getUserId();
                // The row id is the parsed user id so getGroupAliasBean can find it.
                d.setId(Long.parseLong(groupAliasBean.getUserId()));
                d.save();
            }
        }catch(Exception e){
            Log.d("zhufu",e.toString());
        }


    }

    /**
     * 显示用户头像和昵称，本地没有缓存时从服务器获取
     */
    public void setUserImg(final String id, final ImageView headView, final TextView nameText) {
        // Null or empty ids leave both views unchanged.
        if (TextUtils.isEmpty(id))
            return;
        User userInfo = getUser(id);
        // A local row counts as a hit here only with a nickName or headImg; a row holding just
        // background fields goes to the server. The view shows nickName
        // only, while the server branch below prefers noteName. A view is left unchanged when its
        // field is empty.
        if (userInfo != null && (!TextUtils.isEmpty(userInfo.nickName) || !TextUtils.isEmpty(userInfo.headImg))) {
            if (!TextUtils.isEmpty(userInfo.nickName) && nameText != null) {
                nameText.setText(userInfo.nickName);
            }
            if (!TextUtils.isEmpty(userInfo.headImg) && headView != null) {
                // centerCrop runs first, then the circle crop. The placeholder is shown while
                // loading, and each call binds a new request to the given view.
                Glide.with(mContext)
                        .load(userInfo.headImg)
                        .centerCrop().bitmapTransform(new CropCircleTransformation(mContext))
                        .placeholder(R.drawable.touxiang)
                        .into(headView);
            }
        } else {
            ChatSettingsPresenter chatSettingsPresenter = new ChatSettingsPresenter(((App) mContext));
            // On a miss the views stay as they were until the reply arrives. If it never succeeds,
            // they are never filled.
            chatSettingsPresenter.queryUserInfo(id, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
                @Override
                public void onNext(ResponseData<User> data) {
                    if (data.isSuccess()) {
                        if (data.getStatus().equals("0") && data.getData() != null) {
                            User user = data.getData();
                            if (user != null) {
                                Uri uri = TextUtils.isEmpty(user.getHeadImg()) ? null : Uri.parse(user.getHeadImg());
                                UserInfo userInfo = null;
                                if (!TextUtils.isEmpty(user.noteName)) {
                                    userInfo = new UserInfo(id, user.noteName, uri);
                                } else {
                                    userInfo = new UserInfo(id, user.getNickName(), uri);
                                }
                                // The server reply refreshes RongIM and the database before the
                                // views are set, so later calls for this id take the local path.
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                                user.userId = id;
                                setUser(user);
                                if (nameText != null) {
                                    // noteName wins over nickName here; if both are empty, the
                                    // text is set to the empty or null nickName rather than left
                                    // alone.
                                    if (!TextUtils.isEmpty(user.noteName)) {
                                        nameText.setText(user.noteName);
                                    } else {
                                        nameText.setText(user.nickName);
                                    }
                                }

                                // A missing headImg leaves the ImageView as it was; no placeholder
                                // is forced.
                                if (!TextUtils.isEmpty(user.headImg) && headView != null) {
                                    Glide.with(mContext)
                                            .load(user.headImg)
                                            .centerCrop().bitmapTransform(new CropCircleTransformation(mContext))
                                            .placeholder(R.drawable.touxiang)
                                            .into(headView);
                                }


                            }
                        }
                    }
                }
            });


        }
    }

    /**
     * 显示群头像和群名称，本地没有缓存时从服务器获取
     */
    public void setGroupImg(final String groupId, final ImageView headView, final TextView nameText) {
        // A null or empty groupId leaves both views unchanged.
        if (TextUtils.isEmpty(groupId))
            return;
        GroupBaseBean groupBaseBean = getGroupBase(groupId);
        // A local row counts as a hit for display only with a group name or a headImg.
        if (groupBaseBean != null && (!TextUtils.isEmpty(groupBaseBean.getGroupName()) || !TextUtils.isEmpty(groupBaseBean.headImg))) {
            if (!TextUtils.isEmpty(groupBaseBean.getGroupName()) && nameText != null) {
                nameText.setText(groupBaseBean.getGroupName());
            }
            if (!TextUtils.isEmpty(groupBaseBean.headImg) && headView != null) {
                // The group placeholder differs from the user one used in setUserImg.
                Glide.with(mContext)
                        .load(groupBaseBean.headImg)
                        .centerCrop().bitmapTransform(new CropCircleTransformation(mContext))
                        .placeholder(R.mipmap.group_list_img_gray)
                        .into(headView);
            }
        } else {
            ChatSettingsPresenter chatSettingsPresenter = new ChatSettingsPresenter(((App) mContext));
            // Falls back to the server on a miss; RongIM and the database are updated before the
            // views are filled.
            chatSettingsPresenter.getGroupBase(groupId, new SimpleMyCallBack<ResponseData<GroupBaseBean>>() {
                @Override
                public void onNext(ResponseData<GroupBaseBean> data) {
                    if (data.isSuccess()) {
                        if (data.getStatus().equals("0") && data.getData() != null) {
                            GroupBaseBean groupBaseBean = data.getData();
                            if (groupBaseBean != null) {
                                Uri uri = TextUtils.isEmpty(groupBaseBean.getHeadImg()) ? null : Uri.parse(groupBaseBean.getHeadImg());
                                Group group = new Group(groupId, groupBaseBean.getGroupName(), uri);
                                RongIM.getInstance().refreshGroupInfoCache(group);
                                groupBaseBean.groupId = groupId;
                                setGroupBase(groupBaseBean);
                                // Unlike setUserImg's server path, an empty group name leaves the
                                // TextView unchanged.
                                if (!TextUtils.isEmpty(groupBaseBean.getGroupName()) && nameText != null) {
                                    nameText.setText(groupBaseBean.getGroupName());
                                }

                                if (!TextUtils.isEmpty(groupBaseBean.headImg) && headView != null) {
                                    Glide.with(mContext)
                                            .load(groupBaseBean.headImg)
                                            .centerCrop().bitmapTransform(new CropCircleTransformation(mContext))
                                            .placeholder(R.mipmap.group_list_img_gray)
                                            .into(headView);
                                }


                            }
                        }
                    }
                }
            });


        }
    }

    /**
     * 将content中的groupId替换为群名称
     */
    public void setGroupName(final String groupId, final String content, final TextView textView) {
        // A null or empty groupId returns, leaving the TextView as it was.
        if (TextUtils.isEmpty(groupId))
            return;
        GroupBaseBean groupBaseBean = getGroupBase(groupId);
        // A local hit here needs only a group name; a headImg is not required.
        if (groupBaseBean != null && !TextUtils.isEmpty(groupBaseBean.getGroupName())) {
            if (!TextUtils.isEmpty(groupBaseBean.getGroupName()) && textView != null) {
                // String.replace swaps every literal occurrence of the id. For example, with id
                // "88" and name "Team", "joined 88" becomes "joined Team", and "188" would become
                // "1Team".
                textView.setText(content.replace(groupId, groupBaseBean.getGroupName()));
            }
        } else {
            ChatSettingsPresenter chatSettingsPresenter = new ChatSettingsPresenter(((App) mContext));
            // On a miss, the text is only set once a reply with a non-empty group name arrives;
            // otherwise the TextView keeps its old text.
            chatSettingsPresenter.getGroupBase(groupId, new SimpleMyCallBack<ResponseData<GroupBaseBean>>() {
                @Override
                public void onNext(ResponseData<GroupBaseBean> data) {
                    if (data.isSuccess()) {
                        if (data.getStatus().equals("0") && data.getData() != null) {
                            GroupBaseBean groupBaseBean = data.getData();
                            if (groupBaseBean != null) {
                                Uri uri = TextUtils.isEmpty(groupBaseBean.getHeadImg()) ? null : Uri.parse(groupBaseBean.getHeadImg());
                                Group group = new Group(groupId, groupBaseBean.getGroupName(), uri);
                                RongIM.getInstance().refreshGroupInfoCache(group);
                                groupBaseBean.groupId = groupId;
                                setGroupBase(groupBaseBean);
                                if (!TextUtils.isEmpty(groupBaseBean.getGroupName()) && textView != null) {
                                    textView.setText(content.replace(groupId, groupBaseBean.getGroupName()));
                                }

                            }
                        }
                    }
                }
            });


        }
    }

    /**
     * 返回本地缓存的群头像，同时从服务器刷新缓存
     */
    public String getGroupImg(final String groupId) {
        // A one-element array lets the anonymous callback write to a variable the method also
        // returns, since a captured local must be effectively final.
        final String[] imageUrl = {""};

        // An empty id does not return early. The lookup below then yields null through its caught
        // parse failure, and the server request is still sent.
        if (TextUtils.isEmpty(groupId)) {
            imageUrl[0] = "";
        }
        GroupBaseBean groupBaseBean = getGroupBase(groupId);

        if (groupBaseBean != null) {
            if (!TextUtils.isEmpty(groupBaseBean.headImg)) {
                imageUrl[0] = groupBaseBean.headImg;
            } else {
                imageUrl[0] = "";
            }
        }
        // The server request is sent on every call, hit or miss, so RongIM and the database are
        // refreshed each time.
        ChatSettingsPresenter chatSettingsPresenter = new ChatSettingsPresenter(((App) mContext));
        chatSettingsPresenter.getGroupBase(groupId, new SimpleMyCallBack<ResponseData<GroupBaseBean>>() {
            @Override
            public void onNext(ResponseData<GroupBaseBean> data) {
                if (data.isSuccess()) {
                    if (data.getStatus().equals("0") && data.getData() != null) {
                        GroupBaseBean g = data.getData();
                        if (g != null) {
                            Uri uri = TextUtils.isEmpty(g.getHeadImg()) ? null : Uri.parse(g.getHeadImg());
                            Group group = new Group(groupId, g.getGroupName(), uri);
                            RongIM.getInstance().refreshGroupInfoCache(group);
                            g.groupId = groupId;
                            setGroupBase(g);
                            if (!TextUtils.isEmpty(g.headImg)) {
                                imageUrl[0] = g.headImg;
                            }


                        }
                    }
                }
            }
        });

        // The returned string is read at return time, so it holds the local value unless the
        // callback has already run by then.
        return imageUrl[0];
    }


    /**
     * 缓存聊天背景
     */
    public void getAllUserChatBg() {

        // Fetches the chat backgrounds for the logged-in user and saves each one onto the matching
        // user or group row.
        SelectChatBgPresenter selectChatBgPresenter = new SelectChatBgPresenter(((App) mContext));
        selectChatBgPresenter.queryAllBackdropImg(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<BackdropImgListBean>>() {
            @Override
            public void onNext(ResponseData<BackdropImgListBean> data) {
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                        // The rows list is read without a null check, unlike the surrounding data.
                        List<BackdropImgListBean.RowsBean> rowsBean = data.getData().rows;
                        for (int i = 0; i < rowsBean.size(); i++) {
                            // A targetType of "1" is saved as a user; every other value is saved
                            // as a group.
                            if (rowsBean.get(i).getTargetType().equals("1")) {
                                // The bean carries only id, backdropType and originalImg. On an
                                // existing row, setUser's merge keeps every other stored field; a
                                // new row gets nulls for the rest.
                                User user = new User();
                                user.setUserId(rowsBean.get(i).getTargetId());
                                user.setBackdropType(rowsBean.get(i).getBackdropType());
                                user.setOriginalImg(rowsBean.get(i).getOriginalImg());
                                //存用户
                                setUser(user);
                            } else {
                                // As with users, setGroupBase's merge keeps the stored name and
                                // headImg of an existing group row.
                                GroupBaseBean groupBaseBean = new GroupBaseBean();
                                groupBaseBean.setGroupId(rowsBean.get(i).getTargetId());
                                groupBaseBean.setBackdropType(rowsBean.get(i).getBackdropType());
                                groupBaseBean.setOriginalImg(rowsBean.get(i).getOriginalImg());
                                //存群
                                setGroupBase(groupBaseBean);
                            }
                        }
                    }
                }
            }
        });
    }


}
