// Stand-in for io.rong.imkit.mention.RongMentionManager of the RongCloud IMKit 2.x SDK: @-mentions in group
// input boxes. Typing "@" in a group conversation asks the app's IMentionedInputListener; mentionMember
// then puts the chosen member's name after that "@", and the members still named in the text are
// attached to the sent TextMessage as MentionedInfo.
package io.rong.imkit.mention;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private IMentionedInputListener listener;
    private EditText editText;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int atPosition = -1;
    private final Map<String, String> mentioned = new LinkedHashMap<>();

    public static RongMentionManager getInstance() { return INSTANCE; }

    public void setMentionedInputListener(IMentionedInputListener listener) { this.listener = listener; }

    /** Called by the input bar for the conversation it shows. */
    public void attach(final EditText input, Conversation.ConversationType type, String id) {
        editText = input;
        conversationType = type;
        targetId = id;
        mentioned.clear();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText != input || count != 1 || conversationType != Conversation.ConversationType.GROUP) return;
                if (s.charAt(start) == '@') {
                    atPosition = start;
                    if (listener != null) listener.onMentionedInput(conversationType, targetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    public void detach(EditText input) {
        if (editText == input) {
            editText = null;
            mentioned.clear();
        }
    }

    public void mentionMember(UserInfo userInfo) {
        if (editText == null || userInfo == null) return;
        String name = userInfo.getName() == null ? userInfo.getUserId() : userInfo.getName();
        Editable text = editText.getText();
        int at = atPosition;
        atPosition = -1;
        if (at < 0 || at >= text.length() || text.charAt(at) != '@') {
            int cursor = Math.max(0, editText.getSelectionStart());
            text.insert(cursor, "@");
            at = cursor;
        }
        String insert = name + " ";
        text.insert(at + 1, insert);
        editText.setSelection(Math.min(text.length(), at + 1 + insert.length()));
        mentioned.put(userInfo.getUserId(), name);
    }

    /** The members whose "@name" is still in the text, as MentionedInfo; null when none. */
    public MentionedInfo onSendButtonClick(String text) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : mentioned.entrySet()) {
            if (text != null && text.contains("@" + e.getValue())) ids.add(e.getKey());
        }
        mentioned.clear();
        return ids.isEmpty() ? null : new MentionedInfo(MentionedInfo.MentionedType.PART, ids, null);
    }
}
