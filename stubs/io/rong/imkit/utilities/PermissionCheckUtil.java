// Stand-in for io.rong.imkit.utilities.PermissionCheckUtil of the RongCloud IMKit 2.x SDK: checks and
// requests runtime permissions (through the support library) and words the ones refused.
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionCheckUtil {

    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) return false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (checkPermissions(activity, permissions)) return true;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    public static boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        if (checkPermissions(fragment.getActivity(), permissions)) return true;
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    /** "Please allow: <labels of the refused permissions>" */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder names = new StringBuilder();
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults != null && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            String label = permissions[i];
            try {
                CharSequence l = pm.getPermissionInfo(permissions[i], 0).loadLabel(pm);
                if (l != null) label = l.toString();
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (names.length() > 0) names.append("、");
            names.append(label);
        }
        return "请在设置中允许以下权限：" + names;
    }
}
