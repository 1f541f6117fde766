// Stand-in for io.rong.imlib.destruct.MessageBufferPool of the RongCloud IMLib 2.x SDK: collects
// burn-after-reading commands and sends them. Here each one is sent at once through RongIMClient.
package io.rong.imlib.destruct;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MessageBufferPool {
    private static final MessageBufferPool INSTANCE = new MessageBufferPool();

    public static MessageBufferPool getInstance() { return INSTANCE; }

    public void putMessageInBuffer(Message message) {
        RongIMClient.getInstance().sendMessage(message, null, null, null);
    }
}
