/*
 * Conversation list screen that so far only runs the base activity's onCreate.
 */
package com.jalnotro.helpservice.mvp.activity.message;

import android.os.Bundle;

import com.jalnotro.helpservice.mvp.base.BaseActivity2;

/**
 * 会话列表
 */
public class ConversationListActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
