/*
 * Every method opens the named file in private mode through prefs and writes with apply, which
 * updates the in-memory values at once and writes to disk in the background. saveDataBean and
 * getDataBean form a pair: object to ObjectOutputStream bytes to Base64 text, and back. setParam
 * picks the preference type from the value's class, so a key must be read with the getter of the
 * type it was stored as.
 */
package com.jalnotro.helpservice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Values kept in named SharedPreferences files. Objects (beans, lists of beans) are stored
 * Java-serialized as Base64 text, so they and what they hold must be Serializable.
 */
public class SharedPreferencesUtils {

    private static final String TAG = "SharedPreferencesUtils";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores object under key; null removes the key.
     */
    public static void saveDataBean(Context context, String fileName, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        if (object == null) {
            editor.remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A value that cannot be serialized, for example one holding a non-Serializable field
        // (NotSerializableException is an IOException), is only logged. The editor is never
        // applied, so the previous value stays.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.e(TAG, "cannot store " + key, e);
            return;
        }
        // Base64.DEFAULT is used on both sides, and decoding must keep the same flags.
        editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * The object stored under key, or null.
     */
    public static Object getDataBean(Context context, String fileName, String key) {
        String text = prefs(context, fileName).getString(key, null);
        if (text == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed text, which is why that
        // exception is caught with the stream errors.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Log.e(TAG, "cannot read " + key, e);
            return null;
        }
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long under its own type.
     */
    public static void setParam(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        // The checks run in the order Boolean, Integer, Float, Long. Any other type, such as a
        // Double, is stored as its toString text, and a null value goes to putString(null), which
        // removes the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key) {
        // A missing key reads as false.
        return prefs(context, fileName).getBoolean(key, false);
    }

    public static String getString(Context context, String fileName, String key) {
        return getString(context, fileName, key, null);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }
}
