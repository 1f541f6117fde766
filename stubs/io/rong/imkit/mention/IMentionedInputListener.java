// Stand-in for io.rong.imkit.mention.IMentionedInputListener of the RongCloud IMKit 2.x SDK: told when "@"
// is typed in a group conversation's input box; returning true means the app picks the member itself.
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
