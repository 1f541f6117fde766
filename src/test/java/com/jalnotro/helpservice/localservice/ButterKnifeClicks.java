package com.jalnotro.helpservice.localservice;

import java.lang.reflect.Field;

/**
 * ButterKnife 8's click listener ignores clicks until a runnable it posts re-enables them; a test
 * that ends before that runnable runs leaves clicks off for the tests after it in the same JVM.
 * The tests here turn them back on first.
 */
public final class ButterKnifeClicks {

    private ButterKnifeClicks() {
    }

    public static void enable() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
