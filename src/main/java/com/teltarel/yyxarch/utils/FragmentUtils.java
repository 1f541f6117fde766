package com.teltarel.yyxarch.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment transactions used by the screens.
 */
public class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Adds fragment into the container view containerId.
     */
    public static void add(FragmentManager manager, Fragment fragment, @IdRes int containerId) {
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
