// Part of the stand-in for the RongCloud IMKit 2.x SDK: the conversation-list row content used for every
// conversation type the app registered no template for: title, latest message summary and time,
// built in code.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class DefaultConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    private static final class Holder {
        TextView title;
        TextView time;
        TextView content;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        Holder h = new Holder();
        h.title = new TextView(context);
        h.title.setTypeface(Typeface.DEFAULT_BOLD);
        h.title.setTextColor(Color.BLACK);
        h.title.setSingleLine(true);
        top.addView(h.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        h.time = new TextView(context);
        h.time.setTextColor(Color.GRAY);
        top.addView(h.time);
        root.addView(top);
        h.content = new TextView(context);
        h.content.setTextColor(Color.DKGRAY);
        h.content.setSingleLine(true);
        root.addView(h.content);
        root.setTag(h);
        return root;
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        Holder h = (Holder) v.getTag();
        h.title.setText(data.getUIConversationTitle());
        h.content.setText(data.getConversationContent());
        long t = data.getUIConversationTime();
        h.time.setText(t > 0 ? DateUtils.getRelativeTimeSpanString(t) : "");
    }

    @Override
    public String getTitle(String id) {
        UserInfo u = RongUserInfoManager.getInstance().getUserInfo(id);
        return u == null ? id : u.getName();
    }

    @Override
    public Uri getPortraitUri(String id) {
        UserInfo u = RongUserInfoManager.getInstance().getUserInfo(id);
        return u == null ? null : u.getPortraitUri();
    }
}
