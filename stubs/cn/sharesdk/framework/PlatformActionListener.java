// Stand-in for ShareSDK 3.x (Mob, cn.sharesdk.*; never on Maven Central). Sharing and third-party
// sign-in go through outside apps and Mob's servers, which are not here: no platform is ever
// authorised, and every share or sign-in is answered with an error.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
