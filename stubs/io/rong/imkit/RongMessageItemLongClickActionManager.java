// Stand-in for io.rong.imkit.RongMessageItemLongClickActionManager of the RongCloud IMKit 2.x SDK: keeps the
// actions offered when a message row is long-pressed, in the order the app added them.
package io.rong.imkit;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.ArrayList;
import java.util.List;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();

    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    public static RongMessageItemLongClickActionManager getInstance() { return INSTANCE; }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() { return actions; }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) { addMessageItemLongClickAction(action, actions.size()); }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action, int index) {
        if (actions.contains(action)) actions.remove(action);
        actions.add(Math.max(0, Math.min(index, actions.size())), action);
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) { actions.remove(action); }

    /** The actions whose filter accepts the message. */
    public List<MessageItemLongClickAction> getMessageItemLongClickActions(UIMessage message) {
        List<MessageItemLongClickAction> out = new ArrayList<>();
        for (MessageItemLongClickAction a : actions) if (a.filter(message)) out.add(a);
        return out;
    }
}
