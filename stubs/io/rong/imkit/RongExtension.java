// Stand-in for io.rong.imkit.RongExtension of the RongCloud IMKit 2.x SDK: a conversation screen's input
// bar, built in code: emoticon toggle, text box, plugin toggle and send button, above a board showing
// either the plugins or the emoticon tabs that the registered extension modules supply for the
// conversation. Plugins start activities through it and get their results back.
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private static final int BOARD_NONE = 0, BOARD_PLUGIN = 1, BOARD_EMOTICON = 2;

    private final EditText editText;
    private final FrameLayout board;
    private final GridView pluginGrid;
    private final LinearLayout emoticonBoard;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final List<IEmoticonTab> emoticonTabs = new ArrayList<>();
    private final List<IExtensionModule> attachedModules = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    private IExtensionClickListener clickListener;
    private int shownBoard = BOARD_NONE;

    public RongExtension(Context context) { this(context, null); }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        int pad = dp(6);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        // No voice-input toggle is built, unlike the IMKit 2.x input bar, which offers one beside
        // the text box.
        Button emoticonToggle = smallButton("\u263A");
        bar.addView(emoticonToggle);
        editText = new EditText(context);
        KitIds.assign(editText, "rc_edit_text");
        editText.setMaxLines(4);
        bar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button pluginToggle = smallButton("+");
        bar.addView(pluginToggle);
        Button send = smallButton("发送");
        bar.addView(send);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        board = new FrameLayout(context);
        board.setVisibility(GONE);
        pluginGrid = new GridView(context);
        pluginGrid.setNumColumns(4);
        pluginGrid.setPadding(pad, pad, pad, pad);
        pluginGrid.setAdapter(new PluginAdapter());
        pluginGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IPluginModule plugin = plugins.get(position);
                if (clickListener != null) clickListener.onPluginClicked(plugin, position);
                if (fragment != null) plugin.onClick(fragment, RongExtension.this);
            }
        });
        board.addView(pluginGrid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
        emoticonBoard = new LinearLayout(context);
        emoticonBoard.setOrientation(VERTICAL);
        board.addView(emoticonBoard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        addView(board, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (text.trim().isEmpty()) return;
                if (clickListener != null) clickListener.onSendToggleClick(v, text);
                editText.setText("");
            }
        });
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onPluginToggleClick(v, board);
                showBoard(shownBoard == BOARD_PLUGIN ? BOARD_NONE : BOARD_PLUGIN);
            }
        });
        emoticonToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onEmoticonToggleClick(v, board);
                showBoard(shownBoard == BOARD_EMOTICON ? BOARD_NONE : BOARD_EMOTICON);
            }
        });
    }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density); }

    private Button smallButton(String text) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setAllCaps(false);
        b.setMinWidth(0);
        b.setMinimumWidth(dp(40));
        return b;
    }

    private void showBoard(int which) {
        shownBoard = which;
        board.setVisibility(which == BOARD_NONE ? GONE : VISIBLE);
        pluginGrid.setVisibility(which == BOARD_PLUGIN ? VISIBLE : GONE);
        emoticonBoard.setVisibility(which == BOARD_EMOTICON ? VISIBLE : GONE);
    }

    /** Shows the conversation: attaches the extension modules and takes their plugins and tabs. */
    public void setConversation(Conversation.ConversationType type, String targetId) {
        detachModules();
        this.conversationType = type;
        this.targetId = targetId;
        plugins.clear();
        emoticonTabs.clear();
        for (IExtensionModule m : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            m.onAttachedToExtension(this);
            attachedModules.add(m);
            List<IPluginModule> p = m.getPluginModules(type);
            if (p != null) plugins.addAll(p);
            List<IEmoticonTab> t = m.getEmoticonTabs();
            if (t != null) emoticonTabs.addAll(t);
        }
        ((BaseAdapter) pluginGrid.getAdapter()).notifyDataSetChanged();
        buildEmoticonBoard();
        RongMentionManager.getInstance().attach(editText, type, targetId);
    }

    private void buildEmoticonBoard() {
        emoticonBoard.removeAllViews();
        final FrameLayout page = new FrameLayout(getContext());
        LinearLayout tabs = new LinearLayout(getContext());
        tabs.setOrientation(HORIZONTAL);
        for (int i = 0; i < emoticonTabs.size(); i++) {
            final IEmoticonTab tab = emoticonTabs.get(i);
            final int index = i;
            TextView t = new TextView(getContext());
            t.setPadding(dp(12), dp(6), dp(12), dp(6));
            Drawable icon = tab.obtainTabDrawable(getContext());
            if (icon != null) {
                icon.setBounds(0, 0, dp(24), dp(24));
                t.setCompoundDrawables(icon, null, null, null);
            } else {
                t.setText(String.valueOf(i + 1));
            }
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(page, tab, index);
                }
            });
            tabs.addView(t);
        }
        emoticonBoard.addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        emoticonBoard.addView(tabs);
        if (!emoticonTabs.isEmpty()) showTab(page, emoticonTabs.get(0), 0);
    }

    private void showTab(FrameLayout page, IEmoticonTab tab, int index) {
        page.removeAllViews();
        View v = tab.obtainTabPager(getContext());
        if (v != null) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            page.addView(v);
        }
        tab.onTableSelected(index);
    }

    private void detachModules() {
        for (IExtensionModule m : attachedModules) m.onDetachedFromExtension();
        attachedModules.clear();
    }

    public void setFragment(Fragment fragment) { this.fragment = fragment; }

    public void setExtensionClickListener(IExtensionClickListener listener) { this.clickListener = listener; }

    /** Called when the conversation screen goes away. */
    public void onDestroy() {
        detachModules();
        RongMentionManager.getInstance().detach(editText);
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public EditText getInputEditText() { return editText; }

    public boolean isExtensionExpanded() { return shownBoard != BOARD_NONE; }

    public void collapseExtension() { showBoard(BOARD_NONE); }

    public List<IPluginModule> getPluginModules() { return plugins; }

    public void addPlugin(IPluginModule plugin) {
        plugins.add(plugin);
        ((BaseAdapter) pluginGrid.getAdapter()).notifyDataSetChanged();
    }

    public void removePlugin(IPluginModule plugin) {
        plugins.remove(plugin);
        ((BaseAdapter) pluginGrid.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Starts the activity from the conversation fragment; the request code (below 256) is tagged with
     * the plugin's place so that the result goes back to that plugin.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if ((requestCode & ~0xff) != 0) throw new IllegalArgumentException("requestCode must be less than 256");
        int index = plugins.indexOf(plugin);
        if (index < 0 || fragment == null) return;
        fragment.startActivityForResult(intent, ((index + 1) << 8) | requestCode);
    }

    /** Hands an activity result to the plugin that started the activity; false when none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= plugins.size()) return false;
        plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }

    private final class PluginAdapter extends BaseAdapter {
        @Override
        public int getCount() { return plugins.size(); }

        @Override
        public Object getItem(int position) { return plugins.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            IPluginModule plugin = plugins.get(position);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(8), 0, dp(8));
            tv.setText(plugin.obtainTitle(getContext()));
            Drawable icon = plugin.obtainDrawable(getContext());
            if (icon != null) {
                icon.setBounds(0, 0, dp(48), dp(48));
                tv.setCompoundDrawables(null, icon, null, null);
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }
            return tv;
        }
    }
}
