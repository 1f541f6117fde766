// Stand-in for ShareSDK 3.x (Mob, cn.sharesdk.*; never on Maven Central). Sharing and third-party
// sign-in go through outside apps and Mob's servers, which are not here: no platform is ever
// authorised, and every share or sign-in is answered with an error.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The platform of that name (one object per name), or null for no name. */
    public static synchronized Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
