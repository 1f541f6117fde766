/*
 * Receives the tapped gift bubble and its message from GiftMessageItemProvider.
 */
package com.jalnotro.helpservice.view.message.gift;

import android.view.View;

public interface IGiftClickListener {
    void onGiftClick(View view, GiftMessage message);
}
