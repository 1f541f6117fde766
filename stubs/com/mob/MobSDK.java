// Stand-in for ShareSDK 3.x (Mob, cn.sharesdk.*; never on Maven Central). Sharing and third-party
// sign-in go through outside apps and Mob's servers, which are not here: no platform is ever
// authorised, and every share or sign-in is answered with an error.
// MobSDK start-up: nothing to start.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
