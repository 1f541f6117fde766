// Stand-in for io.rong.imkit.RongBaseNoActionbarActivity of the RongCloud IMKit 2.x SDK: the base of the
// kit's full-screen activities (a support FragmentActivity without an action bar).
package io.rong.imkit;

import android.support.v4.app.FragmentActivity;

public class RongBaseNoActionbarActivity extends FragmentActivity {
}
