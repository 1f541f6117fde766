// Stand-in for io.rong.imkit.RongExtensionManager of the RongCloud IMKit 2.x SDK: keeps the registered
// extension modules; a module registered after RongIM.init is initialised at once.
package io.rong.imkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one shared list of extension modules; init puts a DefaultExtensionModule first when none
 * is there and calls onInit on each, and any module registered after that gets onInit at once.
 */
public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private static String appKey;
    private static boolean initialized;
    private static Context initializedFor;

    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() { return INSTANCE; }

    /** Registers the default module and initialises all; a new Application instance starts over. */
    static void init(Context context, String key) {
        appKey = key;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (initialized && initializedFor == app) return;
        if (initialized) INSTANCE.modules.clear();
        initialized = true;
        initializedFor = app;
        boolean hasDefault = false;
        for (IExtensionModule m : INSTANCE.modules) if (m instanceof DefaultExtensionModule) hasDefault = true;
        if (!hasDefault) INSTANCE.modules.add(0, new DefaultExtensionModule());
        for (IExtensionModule m : new ArrayList<>(INSTANCE.modules)) m.onInit(appKey);
    }

    public List<IExtensionModule> getExtensionModules() { return modules; }

    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        if (initialized) module.onInit(appKey);
    }

    public void registerExtensionModule(int index, IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(Math.max(0, Math.min(index, modules.size())), module);
        if (initialized) module.onInit(appKey);
    }

    public void unregisterExtensionModule(IExtensionModule module) { modules.remove(module); }
}
