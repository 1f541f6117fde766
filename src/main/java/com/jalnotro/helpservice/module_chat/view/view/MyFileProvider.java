/*
 * Subclasses the support-library FileProvider without overrides, keeping its behavior unchanged.
 */
package com.jalnotro.helpservice.module_chat.view.view;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
