/*
 * Contract for reading login state and user info, and for opening user, home or login screens.
 */
package com.dortevia.module_base;

import android.content.Context;

public interface AppService {
    String getUserInfo();

    boolean isLogin();

    void startUser(Context context);

    void startPersonHome(Context context, String userId);

    void startLogin(Context context);
}
