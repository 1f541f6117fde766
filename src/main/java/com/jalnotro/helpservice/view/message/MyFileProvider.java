/*
 * Empty subclass of the support library FileProvider; all of its behavior comes from the parent.
 */
package com.jalnotro.helpservice.view.message;

import android.support.v4.content.FileProvider;

public class MyFileProvider  extends FileProvider {
    //定义自己的provider
}
