/*
 * Subclasses AlertDialog with a protected constructor, so only this package or a subclass can
 * create it, and overrides setView only to forward to the AlertDialog version.
 */
package com.jalnotro.helpservice.module_relation.myview.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class RelationNetFriendMySuperiorDialog extends AlertDialog {

    protected RelationNetFriendMySuperiorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
    }
}
