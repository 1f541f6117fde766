/*
 * Shows each voice message as a TextView bubble whose minimum width grows with the voice length
 * and whose text shows the seconds, and plays the voice on tap. Playback state is static: one
 * MediaPlayer and the Uri it plays are shared by every row. So starting one voice stops any other,
 * and stop() is where the player is released and both fields are cleared.
 */
package com.jalnotro.helpservice.module_chat.view.view.voice;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

/**
 * The app's row for voice messages: a bubble as wide as the voice is long (up to 60 s) with its
 * length. A tap plays it; a tap on the voice playing stops it. One voice plays at a time.
 */
@ProviderTag(messageContent = VoiceMessage.class, showReadState = true)
public class MyVoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {

    /**
     * Shared across all rows; null when nothing is playing.
     */
    private static MediaPlayer player;
    /**
     * Uri loaded into player; compared on each tap to tell a second tap on the same voice from a
     * tap on another.
     */
    private static Uri playing;

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        textView.setPadding((int) (12 * density), (int) (9 * density), (int) (12 * density), (int) (9 * density));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }

    @Override
    public void bindView(View v, int position, VoiceMessage content, UIMessage message) {
        TextView textView = (TextView) v;
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        float density = v.getResources().getDisplayMetrics().density;
        // A negative duration counts as 0 s.
        int seconds = Math.max(0, content.getDuration());
        textView.setBackgroundResource(send ? R.drawable.message_bg_blue : R.drawable.message_bg_white);
        textView.setTextColor(send ? Color.WHITE : Color.parseColor("#1F2336"));
        textView.setGravity((send ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        // The minimum width is 70 dp plus 2.5 dp per second, capped at 60 s: 10 s gives 95 dp and
        // 60 s or more gives 220 dp, which is 190 and 440 px at density 2.
        textView.setMinWidth((int) ((70 + 2.5f * Math.min(seconds, 60)) * density));
        textView.setText(send ? seconds + "''  ◀" : "▶  " + seconds + "''");
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音]");
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        Uri uri = content.getUri();
        // Worked out before stop(), which clears playing; afterwards the comparison could never
        // match.
        boolean wasPlaying = uri != null && uri.equals(playing);
        stop();
        // A second tap on the playing voice ends here with playback stopped, and a message without
        // a Uri plays nothing.
        if (uri == null || wasPlaying) {
            return;
        }
        try {
            player = new MediaPlayer();
            playing = uri;
            player.setDataSource(view.getContext(), uri);
            player.setOnCompletionListener(mp -> stop());
            // Playback starts from the prepared callback after prepareAsync, and completion calls
            // stop() to release the player.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            stop();
            ToastMaster.toast("语音无法播放");
        }
    }

    private static void stop() {
        if (player != null) {
            try {
                // stop() can throw IllegalStateException in states where stopping isn't allowed;
                // the exception is ignored so that release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
        player = null;
        playing = null;
    }
}
