/*
 * Butter Knife view binding for UploadPhotoActivity: it looks up each annotated view under a root
 * view, assigns it to the activity's field, and attaches click listeners for the six clickable
 * ids. Every listener forwards to target.onClick, so the activity switches on the view id. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may be called only once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomUploadPhotoItem;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null as its "already cleared" marker.
     */
    private UploadPhotoActivity target;

    /**
     * Each clickable view is stored so unbind can remove its listener later.
     */
    private View view2131301201;
    private View view2131301202;
    private View view2131297419;
    private View view2131297416;
    private View view2131297418;
    private View view2131297417;

    @UiThread
    public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the message names
        // both the field and the click method involved.
        view = Utils.findRequiredView(source, R.id.tv_upload_photo_cancel, "field 'tvCancel' and method 'onClick'");
        // castView checks that the found view is a TextView before it is assigned to the activity
        // field.
        target.tvCancel = Utils.castView(view, R.id.tv_upload_photo_cancel, "field 'tvCancel'", TextView.class);
        view2131301201 = view;
        // DebouncingOnClickListener ignores repeat clicks that come in before the current one has
        // been handled, and then calls the activity's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_photo_upload, "field 'tvUpload' and method 'onClick'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload_photo_upload, "field 'tvUpload'", TextView.class);
        view2131301202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields that have no click handler are looked up and type-checked in one call, and no
        // view reference is kept for them.
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_upload_photo_describe, "field 'etDescribe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.item_upload_photo_to, "field 'itemUploadTo' and method 'onClick'");
        target.itemUploadTo = Utils.castView(view, R.id.item_upload_photo_to, "field 'itemUploadTo'", CustomUploadPhotoItem.class);
        view2131297419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_upload_photo_auth, "field 'itemAuth' and method 'onClick'");
        target.itemAuth = Utils.castView(view, R.id.item_upload_photo_auth, "field 'itemAuth'", CustomUploadPhotoItem.class);
        view2131297416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_upload_photo_quality, "field 'itemPhotoQuality' and method 'onClick'");
        target.itemPhotoQuality = Utils.castView(view, R.id.item_upload_photo_quality, "field 'itemPhotoQuality'", CustomUploadPhotoItem.class);
        view2131297418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_upload_photo_location, "field 'itemLocation' and method 'onClick'");
        target.itemLocation = Utils.castView(view, R.id.item_upload_photo_location, "field 'itemLocation'", CustomUploadPhotoItem.class);
        view2131297417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_upload_photo, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadPhotoActivity target = this.target;
        // A second unbind throws an IllegalStateException instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point at the old views.
        target.tvCancel = null;
        target.tvUpload = null;
        target.etDescribe = null;
        target.itemUploadTo = null;
        target.itemAuth = null;
        target.itemPhotoQuality = null;
        target.itemLocation = null;
        target.recyclerView = null;

        // Removes each listener, which each hold the activity, before dropping the stored view
        // reference.
        view2131301201.setOnClickListener(null);
        view2131301201 = null;
        view2131301202.setOnClickListener(null);
        view2131301202 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;
        view2131297416.setOnClickListener(null);
        view2131297416 = null;
        view2131297418.setOnClickListener(null);
        view2131297418 = null;
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
    }
}
