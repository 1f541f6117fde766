// Stand-in for io.rong.push.PushType of the RongCloud push library 2.x: the channel a notification came by.
package io.rong.push;

public enum PushType {
    RONG("RONG"), HUAWEI("HW"), XIAOMI("MI"), GOOGLE_FCM("FCM"), MEIZU("MEIZU"), VIVO("VIVO"), OPPO("OPPO");

    private final String name;

    PushType(String name) { this.name = name; }

    public String getName() { return name; }

    public static PushType getType(String name) {
        for (PushType t : values()) if (t.name.equals(name)) return t;
        return RONG;
    }
}
