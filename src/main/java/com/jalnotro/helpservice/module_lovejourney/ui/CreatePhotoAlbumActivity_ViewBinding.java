/*
 * Binds CreatePhotoAlbumActivity's views with Butter Knife. The constructor looks up each required
 * view under the given root, casts it into the activity's fields, and sets click listeners that
 * forward to the activity's onClick. unbind reverses this: it nulls the fields and detaches the
 * listeners, and it may be called only once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CreatePhotoAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is what marks the binding as already cleared.
     */
    private CreatePhotoAlbumActivity target;

    /**
     * Views that received click listeners, held so unbind can detach them.
     */
    private View view2131298116;
    private View view2131300885;
    private View view2131297737;

    @UiThread
    public CreatePhotoAlbumActivity_ViewBinding(CreatePhotoAlbumActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePhotoAlbumActivity_ViewBinding(final CreatePhotoAlbumActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, naming the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.ll_create_photo_album, "field 'layoutCreate' and method 'onClick'");
        target.layoutCreate = Utils.castView(view, R.id.ll_create_photo_album, "field 'layoutCreate'", LinearLayout.class);
        view2131298116 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_create_photo_album_title, "field 'etTitle'", EditText.class);
        target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_create_photo_album_title_length, "field 'tvTitleLength'", TextView.class);
        // The visibility label is both a bound field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_create_photo_album_auth, "field 'tvAuth' and method 'onClick'");
        target.tvAuth = Utils.castView(view, R.id.tv_create_photo_album_auth, "field 'tvAuth'", TextView.class);
        view2131300885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The icon is bound only for its click and has no field.
        view = Utils.findRequiredView(source, R.id.iv_create_photo_album, "method 'onClick'");
        view2131297737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePhotoAlbumActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCreate = null;
        target.etTitle = null;
        target.tvTitleLength = null;
        target.tvAuth = null;

        // Detaching the listeners drops their references to the activity.
        view2131298116.setOnClickListener(null);
        view2131298116 = null;
        view2131300885.setOnClickListener(null);
        view2131300885 = null;
        view2131297737.setOnClickListener(null);
        view2131297737 = null;

    }
}
