// Stand-in for io.rong.imkit.userInfoCache.RongUserInfoManager of the RongCloud IMKit 2.x SDK: the cache of
// user, group and group-member info. A miss asks the provider the app set on RongIM (once per id until
// the entry is refreshed, through RongContext); the answer is cached when the app asked for caching. RongIM's
// refresh...Cache calls put entries in, and each change is posted on the kit's event bus.
package io.rong.imkit.userInfoCache;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    private final Set<String> asked = new HashSet<>();

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    private boolean firstAsk(String key) {
        synchronized (asked) {
            return asked.add(key);
        }
    }

    private void forget(String key) {
        synchronized (asked) {
            asked.remove(key);
        }
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        synchronized (users) {
            UserInfo u = users.get(userId);
            if (u != null) return u;
        }
        RongContext ctx = RongContext.getInstance();
        RongIM.UserInfoProvider p = ctx == null ? null : ctx.getUserInfoProvider();
        if (p == null || !firstAsk("u|" + userId)) return null;
        UserInfo u = p.getUserInfo(userId);
        if (u != null && ctx.isUserInfoCached()) {
            synchronized (users) {
                users.put(userId, u);
            }
        }
        return u;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        synchronized (groups) {
            Group g = groups.get(groupId);
            if (g != null) return g;
        }
        RongContext ctx = RongContext.getInstance();
        RongIM.GroupInfoProvider p = ctx == null ? null : ctx.getGroupInfoProvider();
        if (p == null || !firstAsk("g|" + groupId)) return null;
        Group g = p.getGroupInfo(groupId);
        if (g != null && ctx.isGroupInfoCached()) {
            synchronized (groups) {
                groups.put(groupId, g);
            }
        }
        return g;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        if (groupId == null || userId == null) return null;
        String key = groupId + "|" + userId;
        synchronized (groupUsers) {
            GroupUserInfo gu = groupUsers.get(key);
            if (gu != null) return gu;
        }
        RongContext ctx = RongContext.getInstance();
        RongIM.GroupUserInfoProvider p = ctx == null ? null : ctx.getGroupUserInfoProvider();
        if (p == null || !firstAsk("m|" + key)) return null;
        GroupUserInfo gu = p.getGroupUserInfo(groupId, userId);
        if (gu != null && ctx.isGroupUserInfoCached()) {
            synchronized (groupUsers) {
                groupUsers.put(key, gu);
            }
        }
        return gu;
    }

    public void setUserInfo(UserInfo info) {
        if (info == null || info.getUserId() == null) return;
        synchronized (users) {
            users.put(info.getUserId(), info);
        }
        forget("u|" + info.getUserId());
        EventBus.getDefault().post(info);
    }

    public void setGroupInfo(Group group) {
        if (group == null || group.getId() == null) return;
        synchronized (groups) {
            groups.put(group.getId(), group);
        }
        forget("g|" + group.getId());
        EventBus.getDefault().post(group);
    }

    public void setGroupUserInfo(GroupUserInfo info) {
        if (info == null || info.getGroupId() == null || info.getUserId() == null) return;
        String key = info.getGroupId() + "|" + info.getUserId();
        synchronized (groupUsers) {
            groupUsers.put(key, info);
        }
        forget("m|" + key);
        EventBus.getDefault().post(info);
    }
}
