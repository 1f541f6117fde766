// Part of the stand-in for the RongCloud IMKit 2.x SDK: the row shown in a conversation screen for a
// message type that has no registered provider: one line of text from the message (its text, title or
// type name).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.GIFMessage;

public class DefaultMessageProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView tv = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        String s;
        if (data instanceof TextMessage) s = ((TextMessage) data).getContent();
        else if (data instanceof InformationNotificationMessage) s = ((InformationNotificationMessage) data).getMessage();
        else if (data instanceof RichContentMessage) s = ((RichContentMessage) data).getTitle();
        else if (data instanceof ImageMessage || data instanceof GIFMessage) s = "[图片]";
        else if (data instanceof VoiceMessage) s = "[语音]";
        else if (data instanceof LocationMessage) s = "[位置]";
        else if (data == null) s = "";
        else {
            MessageTag tag = data.getClass().getAnnotation(MessageTag.class);
            s = "[" + (tag != null ? tag.value() : data.getClass().getSimpleName()) + "]";
        }
        return new SpannableString(s == null ? "" : s);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) { }
}
