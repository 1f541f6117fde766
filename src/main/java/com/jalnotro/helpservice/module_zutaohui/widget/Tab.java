/*
 * Holds the display data for one bottom tab: a name, a normal icon, an optional focused icon and
 * an unread count with an upper display limit. Icons can be given as Bitmaps, drawable resource
 * ids or Drawables, and each form is stored as a Bitmap. The setters return the same Tab, so calls
 * can be chained.
 */
package com.jalnotro.helpservice.module_zutaohui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * 底部Tab用
 */

public class Tab {
    private String name;
    private Bitmap icon;
    private int unreadNum;
    /**
     * Defaults to 999. setUnreadNum does not compare against it, so any count, including larger or
     * negative ones, is stored as given.
     */
    private int maxUnreadNum = 999;
    /**
     * Stays null when a constructor without a focus icon is used.
     */
    private Bitmap focusIcon;

    public Tab(@Nullable Context context, @Nullable String name, @DrawableRes int iconId) {
        setName(name);
        setIcon(context, iconId);
    }

    public Tab(@Nullable Context context, @Nullable String name, @DrawableRes int iconId, @DrawableRes int focusIconId) {
        setName(name);
        setIcon(context, iconId);
        setFocusIcon(context, focusIconId);
    }

    public Tab(@Nullable String name, @Nullable Bitmap icon) {
        setName(name);
        setIcon(icon);
    }

    public Tab(@Nullable String name, @Nullable Bitmap icon, @Nullable Bitmap focusIcon) {
        setName(name);
        setIcon(icon);
        setFocusIcon(focusIcon);
    }

    public Tab(@Nullable String name, @Nullable Drawable icon) {
        setName(name);
        setIcon(icon);
    }

    public Tab(@Nullable String name, @Nullable Drawable icon, @Nullable Drawable focusIcon) {
        setName(name);
        setIcon(icon);
        setFocusIcon(focusIcon);
    }

    public String getName() {
        return name;
    }

    public Tab setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public Tab setIcon(@Nullable Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public Tab setIcon(@Nullable Context context, @DrawableRes int resId) {
        // context.getResources() is called, so a context must be supplied. decodeResource returns
        // null for resources it cannot decode as a bitmap, such as vector drawables, and that
        // leaves icon null.
        this.icon = BitmapFactory.decodeResource(context.getResources(), resId);
        return this;
    }

    public Tab setIcon(@Nullable Drawable resId) {
        // Only BitmapDrawable is accepted: any other Drawable type throws ClassCastException, and
        // null throws NullPointerException.
        this.icon = ((BitmapDrawable) resId).getBitmap();
        return this;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public Tab setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
        return this;
    }

    public int getMaxUnreadNum() {
        return maxUnreadNum;
    }

    public Tab setMaxUnreadNum(int maxUnreadNum) {
        this.maxUnreadNum = maxUnreadNum;
        return this;
    }

    public Bitmap getFocusIcon() {
        return focusIcon;
    }

    public Tab setFocusIcon(@Nullable Bitmap focusIcon) {
        this.focusIcon = focusIcon;
        return this;
    }

    public Tab setFocusIcon(@Nullable Context context, @DrawableRes int resId) {
        this.focusIcon = BitmapFactory.decodeResource(context.getResources(), resId);
        return this;
    }

    public Tab setFocusIcon(@Nullable Drawable resId) {
        this.focusIcon = ((BitmapDrawable) resId).getBitmap();
        return this;
    }
}
