// Stand-in for io.rong.imkit.IExtensionClickListener of the RongCloud IMKit 2.x SDK: what a conversation
// screen hears from its input bar (RongExtension): send pressed, plugin / emoticon board toggled, a
// plugin tapped, the input text changed.
package io.rong.imkit;

import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.plugin.IPluginModule;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);

    void onPluginToggleClick(View v, ViewGroup extensionBoard);

    void onEmoticonToggleClick(View v, ViewGroup extensionBoard);

    void onPluginClicked(IPluginModule pluginModule, int position);
}
