// Stand-in for io.rong.imkit.model.UIMessage of the RongCloud IMKit 2.x SDK: a Message as shown in a
// conversation screen, with the row's display state (progress, checked in multi-select) and the
// sender's cached user info.
package io.rong.imkit.model;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UIMessage extends Message {
    private Message message;
    private int progress;
    private boolean checked;

    public UIMessage() { }

    public static UIMessage obtain(Message message) {
        UIMessage m = new UIMessage();
        m.setMessage(message);
        return m;
    }

    public Message getMessage() { return message; }

    public void setMessage(Message message) {
        this.message = message;
        copyFrom(message);
    }

    /** Sets the extra on this row and on the Message it wraps. */
    @Override
    public void setExtra(String extra) {
        super.setExtra(extra);
        if (message != null && message != this) message.setExtra(extra);
    }

    @Override
    public void setSentStatus(SentStatus sentStatus) {
        super.setSentStatus(sentStatus);
        if (message != null && message != this) message.setSentStatus(sentStatus);
    }

    public UserInfo getUserInfo() {
        if (getContent() != null && getContent().getUserInfo() != null) return getContent().getUserInfo();
        return getSenderUserId() == null ? null : RongUserInfoManager.getInstance().getUserInfo(getSenderUserId());
    }

    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
