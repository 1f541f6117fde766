/*
 * Narrows the requested permissions to those not yet granted. If none are left, the observer gets
 * onGranted and then onComplete at once. Otherwise a headless RequestFragment, found or added
 * under TAG, asks the system and turns the answer into one observer outcome. The dispatcher holds
 * the array from request() until subscribe() reads it, so request must come first; without it the
 * array is empty and onGranted fires. The fragment holds the observer between the request and the
 * result.
 */
package com.jalnotro.helpservice.util.per;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from an activity and reports the answer to a PermissionObserver:
 * PermissionDispatcher.with(activity).request(permissions).subscribe(observer). Permissions
 * already granted are not asked for again.
 */
public class PermissionDispatcher {

    private static final String TAG = "PermissionDispatcher";

    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    private PermissionDispatcher(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionDispatcher with(FragmentActivity activity) {
        return new PermissionDispatcher(activity);
    }

    public PermissionDispatcher request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void subscribe(PermissionObserver observer) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            observer.onGranted();
            observer.onComplete();
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // Reusing the fragment already added under TAG avoids adding a second headless fragment
        // when subscribe runs again on the same activity.
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committing synchronously attaches the fragment before requestPermissions on the next
            // line needs a host; a plain commit would attach it only later.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.request(missing.toArray(new String[0]), observer);
    }

    /**
     * Headless fragment that receives the permission result.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5e;
        private PermissionObserver observer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment instance is retained across configuration changes, so the observer
            // field survives a rotation while the system dialog is open.
            setRetainInstance(true);
        }

        void request(String[] permissions, PermissionObserver observer) {
            this.observer = observer;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results with another request code are ignored, and so is a second delivery after the
            // observer has been cleared.
            if (requestCode != REQUEST_CODE || observer == null) {
                return;
            }
            PermissionObserver current = observer;
            // Clearing the field before calling out makes each request report once at most.
            observer = null;
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                // A refused permission with no rationale to show counts as denied for good.
                // Without an activity it counts as a plain denial.
                if (getActivity() != null && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                    deniedForever.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            if (denied.isEmpty() && deniedForever.isEmpty()) {
                current.onGranted();
            } else if (!denied.isEmpty()) {
                current.onDenied(denied.toArray(new String[0]));
            } else {
                current.onDeniedForever(deniedForever.toArray(new String[0]));
            }
            current.onComplete();
        }
    }
}
