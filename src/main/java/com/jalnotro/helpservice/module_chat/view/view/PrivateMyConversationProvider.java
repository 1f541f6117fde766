/*
 * Draws the text part of a private conversation row, with the layout built in code. A vertical
 * LinearLayout holds a top line, with the name weighted to take the free width and the time after
 * it, and a single-line summary below. bindView finds these views by child index, so it relies on
 * the order in which newView adds them. getTitle and getPortraitUri look the user up in
 * RongUserInfoManager, falling back to the userId and to null.
 */
package com.jalnotro.helpservice.module_chat.view.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The content of a private conversation's row in the conversation lists: the name, the time of
 * the latest message (HH:mm today, MM-dd this year, else yyyy-MM-dd) and its summary. The list
 * adapter draws the portrait and unread count around it; the title and portrait come from the user
 * info cache.
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateMyConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setSingleLine();
        // A width of 0 with weight 1 gives the name all the width the time leaves, which keeps the
        // time at the end of the line.
        top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView time = new TextView(context);
        time.setTextColor(Color.parseColor("#999999"));
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setGravity(Gravity.END);
        top.addView(time);
        row.addView(top);
        TextView content = new TextView(context);
        content.setTextColor(Color.parseColor("#999999"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setSingleLine();
        row.addView(content);
        return row;
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        // Child 0 is the top line (name, then time) and child 1 is the summary; reordering the
        // views in newView breaks these casts.
        ViewGroup top = (ViewGroup) ((ViewGroup) v).getChildAt(0);
        ((TextView) top.getChildAt(0)).setText(data.getUIConversationTitle());
        // A time of 0 or less shows an empty label instead of a time formatted from the epoch.
        long time = data.getUIConversationTime();
        ((TextView) top.getChildAt(1)).setText(time > 0 ? formatTime(time) : "");
        ((TextView) ((ViewGroup) v).getChildAt(1)).setText(data.getConversationContent());
    }

    /**
     * Chooses the pattern by comparing the calendar year and then the day of the year with now: a
     * time earlier today shows as hour:minute, one from another day of this year as month-day, and
     * one from any other year as year-month-day. A time later in the current year but on another
     * day also gets month-day.
     */
    private static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    @Override
    public String getTitle(String userId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        // Falls back to the raw userId when the cache has no entry or the entry has no name.
        return userInfo == null || userInfo.getName() == null ? userId : userInfo.getName();
    }

    @Override
    public Uri getPortraitUri(String userId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        // Returns null when the user is not in the cache.
        return userInfo == null ? null : userInfo.getPortraitUri();
    }
}
