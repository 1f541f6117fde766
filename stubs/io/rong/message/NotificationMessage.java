// Stand-in for io.rong.message.NotificationMessage of the RongCloud IMLib 2.x SDK: the base of notification
// style message contents (shown centred, not as a chat bubble). It adds nothing to MessageContent.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class NotificationMessage extends MessageContent {
    protected NotificationMessage() { }
}
