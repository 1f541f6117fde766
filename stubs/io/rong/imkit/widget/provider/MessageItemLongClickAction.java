// Stand-in for io.rong.imkit.widget.provider.MessageItemLongClickAction of the RongCloud IMKit 2.x SDK: one
// entry of the menu shown when a message row is long-pressed: its title, a filter saying for which
// messages it is offered, and what it does.
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

public class MessageItemLongClickAction {

    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    public interface Filter {
        boolean filter(UIMessage message);
    }

    private final String title;
    private final int titleResId;
    public final MessageItemLongClickListener listener;
    public final Filter filter;
    public int priority;

    private MessageItemLongClickAction(String title, int titleResId, MessageItemLongClickListener listener, Filter filter, int priority) {
        this.title = title;
        this.titleResId = titleResId;
        this.listener = listener;
        this.filter = filter;
        this.priority = priority;
    }

    public String getTitle(Context context) {
        if (title != null || titleResId == 0) return title;
        return context.getString(titleResId);
    }

    public boolean filter(UIMessage message) { return filter == null || filter.filter(message); }

    public static class Builder {
        private String title;
        private int titleResId;
        private MessageItemLongClickListener listener;
        private Filter filter;
        private int priority;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder showFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public MessageItemLongClickAction build() {
            return new MessageItemLongClickAction(title, titleResId, listener, filter, priority);
        }
    }
}
