package com.jalnotro.helpservice.module_chat.mediapicker.matisse.listener;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Interface definition for a callback to be invoked when the user selected items.
 */
public interface OnSelectedListener {
    /**
     * @param uriList  the selected item {@link Uri} list.
     * @param pathList the selected item file path list.
     */
    void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
