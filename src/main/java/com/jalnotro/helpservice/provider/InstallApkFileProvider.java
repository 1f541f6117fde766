/*
 * Subclasses FileProvider without overriding anything, so it behaves exactly like FileProvider.
 */
package com.jalnotro.helpservice.provider;

import android.support.v4.content.FileProvider;

public class InstallApkFileProvider extends FileProvider {
}
