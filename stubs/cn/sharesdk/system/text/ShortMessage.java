// Stand-in for ShareSDK 3.x (Mob, cn.sharesdk.*; never on Maven Central). Sharing and third-party
// sign-in go through outside apps and Mob's servers, which are not here: no platform is ever
// authorised, and every share or sign-in is answered with an error.
// The ShortMessage platform.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    public ShortMessage() {
        super(NAME);
    }
}
