package com.jalnotro.helpservice.util.per;

/**
 * The outcome of a permission request: onGranted when all were granted, otherwise onDenied with
 * those refused, or onDeniedForever with those refused for good ("don't ask again"); then always
 * onComplete.
 */
public abstract class PermissionObserver {

    public void onGranted() {
    }

    public void onDenied(String[] permissions) {
    }

    public void onDeniedForever(String[] permissions) {
    }

    public void onComplete() {
    }
}
