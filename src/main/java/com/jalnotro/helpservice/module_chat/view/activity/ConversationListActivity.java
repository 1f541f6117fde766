/*
 * Declares a conversation-list screen as a BaseActivity2 subclass whose onCreate only defers to
 * the base class, adding no behaviour of its own.
 */
package com.jalnotro.helpservice.module_chat.view.activity;

import android.os.Bundle;

import com.jalnotro.helpservice.mvp.base.BaseActivity2;

/**
 * <pre>
 *     desc   : ConversationList
 * </pre>
 */
public class ConversationListActivity extends BaseActivity2{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
