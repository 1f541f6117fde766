package com.dortevia.module_base;

import android.app.Application;

/**
 * 各个 module 的 Application
 */
public interface IComponentApplication {

    /**
     * Receives the host Application so this module can do its own setup.
     */
    void init(Application application);
}
