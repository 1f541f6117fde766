/*
 * Implements the AppService contract that other modules obtain through AppJoint, marked by
 * @ServiceProvider. Login state comes from App.getLoginBean(), and each start method opens
 * ContentActivity with its own integer code in the key_fragment extra.
 */
package com.jalnotro.helpservice.impl;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.dortevia.module_base.AppService;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class AppServiceImpl implements AppService {

    @Override
    public boolean isLogin() {
        // Logged in exactly when a login bean is present.
        return App.getLoginBean() == null ? false : true;
    }

    @Override
    public String getUserInfo() {
        if (App.getLoginBean() == null) {
            return null;
        }
        // Serializes the current login bean to JSON with Gson; a null return means no one is
        // logged in.
        return new Gson().toJson(App.getLoginBean());
    }

    @Override
    public void startLogin(Context context) {
        Intent intent = new Intent(context, ContentActivity.class);
        // Each start method passes a different key_fragment code: 768 here, 665 in startUser and
        // 1795 in startPersonHome.
        intent.putExtra("key_fragment", 768);
        context.startActivity(intent);
    }

    @Override
    public void startUser(Context context) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment", 665);
        context.startActivity(intent);
    }

    @Override
    public void startPersonHome(Context context, String userId) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment", 1795);
        // The given userId travels next to the fragment code under the UserId key.
        intent.putExtra("UserId", userId);
        context.startActivity(intent);
    }
}
