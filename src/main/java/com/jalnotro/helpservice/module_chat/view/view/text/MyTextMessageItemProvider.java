/*
 * Draws each plain text message as a single TextView. newView builds the bare view, and bindView
 * restyles it for every message it is reused for. bindView picks colors by whether the message was
 * sent or received and turns web addresses and phone numbers into tappable links.
 */
package com.jalnotro.helpservice.module_chat.view.view.text;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The app's row for plain text messages: the text in a bubble (blue for sent, white for received)
 * with web addresses and phone numbers as links.
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class MyTextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding and maximum width are given in dp and turned into pixels by density; at density
        // 3 the padding is 36 by 27 px and text wraps at 720 px.
        textView.setPadding((int) (12 * density), (int) (9 * density), (int) (12 * density), (int) (9 * density));
        textView.setMaxWidth((int) (240 * density));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView textView = (TextView) v;
        // Every property below is set for both directions because the view is recycled; a value
        // set only for sent messages would linger on a received one.
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        textView.setBackgroundResource(send ? R.drawable.message_bg_blue : R.drawable.message_bg_white);
        textView.setTextColor(send ? Color.WHITE : Color.parseColor("#1F2336"));
        textView.setLinkTextColor(send ? Color.WHITE : Color.parseColor("#3A7BF6"));
        textView.setText(content.getContent() == null ? "" : content.getContent());
        // addLinks returns true only when it found a link. The else branch clears link handling
        // that a recycled view may carry over from an earlier message.
        if (Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setMovementMethod(null);
        }
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        // A null message or null text gives an empty summary.
        return new SpannableString(data == null || data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
