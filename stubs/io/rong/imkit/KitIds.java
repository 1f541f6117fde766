// Part of the stand-in for the RongCloud IMKit 2.x SDK: the kit's views are built in code; where the app's
// resources define an id of the kit's name (rc_extension, rc_list ...), the view gets that id, so that
// the app's findViewById(R.id.rc_...) finds it as it would in the real kit.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

public final class KitIds {
    private KitIds() { }

    public static void assign(View view, String name) {
        Context c = view.getContext();
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        view.setId(id != 0 ? id : View.generateViewId());
    }
}
