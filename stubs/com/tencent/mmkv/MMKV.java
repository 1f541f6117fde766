// Stand-in for MMKV (com.tencent:mmkv), Tencent's key-value store. The real library keeps its data
// through a native libmmkv.so, which does not load on the JVM. This one keeps the values in memory,
// shared by every MMKV of the same id in the process, and once initialize(Context) has named a
// directory (files/mmkv under the app's files dir) writes each store to a file there and reads it
// back on the next start.
package com.tencent.mmkv;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final String TAG = "MMKV";
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static volatile File rootDir;

    private final String id;
    private final HashMap<String, Serializable> values = new HashMap<>();

    private MMKV(String id) {
        this.id = id;
    }

    /** Names the directory the stores are kept in and loads what an earlier run wrote there. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        synchronized (INSTANCES) {
            rootDir = dir;
            dir.mkdirs();
            // Stores opened before initialize keep their values; the file fills in the rest.
            for (MMKV kv : INSTANCES.values()) {
                synchronized (kv) {
                    HashMap<String, Serializable> early = new HashMap<>(kv.values);
                    kv.load();
                    kv.values.putAll(early);
                    kv.save();
                }
            }
        }
        return dir.getAbsolutePath();
    }

    /** The default store. Works before initialize too; it is then kept in memory until initialize. */
    public static MMKV defaultMMKV() {
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(DEFAULT_ID);
            if (kv == null) {
                kv = new MMKV(DEFAULT_ID);
                kv.load();
                INSTANCES.put(DEFAULT_ID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        if (v instanceof HashSet) {
            @SuppressWarnings("unchecked")
            Set<String> set = new HashSet<>((HashSet<String>) v);
            return set;
        }
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return decodeStringSet(key, defValues);
    }

    public MMKV putBoolean(String key, boolean value) {
        put(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        put(key, value);
        return this;
    }

    public MMKV remove(String key) {
        synchronized (this) {
            if (values.remove(key) != null) {
                save();
            }
        }
        return this;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Serializable value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private File file() {
        File dir = rootDir;
        return dir == null ? null : new File(dir, id);
    }

    @SuppressWarnings("unchecked")
    private void load() {
        File f = file();
        if (f == null || !f.isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            values.clear();
            values.putAll((HashMap<String, Serializable>) in.readObject());
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + f + ": " + e);
        }
    }

    private boolean save() {
        File f = file();
        if (f == null) {
            return true;
        }
        File tmp = new File(f.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(new HashMap<>(values));
        } catch (Exception e) {
            Log.w(TAG, "cannot write " + f + ": " + e);
            return false;
        }
        return tmp.renameTo(f);
    }
}
