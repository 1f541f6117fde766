/*
 * Binds the views of a FileStatusFragment's layout to the fragment's fields, and sends clicks on
 * the back icon, the download and open buttons and the cancel icon to the fragment's one onClick
 * method. The constructor looks up every view by id in the source view. Each required lookup
 * throws if the view is missing or has a different type, and the quoted description ends up in
 * that error message. The four clickable views are also kept here, so unbind can detach their
 * listeners after it clears the fragment's fields. unbind may be called only once per binding.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FileStatusFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FileStatusFragment target;

    /**
     * The clickable views are kept separately from the fragment's fields, so their listeners can
     * still be removed after the fragment's references are nulled.
     */
    private View ivBackView;
    private View btnDownloadView;
    private View btnOpenView;
    private View ivCancelView;

    @UiThread
    public FileStatusFragment_ViewBinding(final FileStatusFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_status_title, "field 'tvTitle'", TextView.class);
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
        // because the untyped view is needed both for the field and for the listener. The
        // description names the field and the method, so one error message covers both bindings.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler, and the fragment tells them apart
                // by the view it receives.
                target.onClick(p0);
            }
        });
        target.llFileType = Utils.findRequiredViewAsType(source, R.id.ll_file_status_type, "field 'llFileType'", LinearLayout.class);
        target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_status_type, "field 'ivFileType'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_status_filename, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_status_file_size, "field 'tvFileSize'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_file_status_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_file_status_download, "field 'btnDownload' and method 'onClick'");
        target.btnDownload = Utils.castView(view, R.id.btn_file_status_download, "field 'btnDownload'", Button.class);
        btnDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_file_status_open, "field 'btnOpen' and method 'onClick'");
        target.btnOpen = Utils.castView(view, R.id.btn_file_status_open, "field 'btnOpen'", Button.class);
        btnOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clDownloading = Utils.findRequiredViewAsType(source, R.id.cl_file_status_downloading, "field 'clDownloading'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_file_status_download, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_file_status_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_file_status_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_file_status_progress, "field 'tvProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileStatusFragment target = this.target;
        // A repeated unbind fails loudly here instead of touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is cleared before anything else, so any later call stops at the check above.
        this.target = null;

        // Dropping these references keeps the fragment from holding views of a layout that is
        // being torn down.
        target.tvTitle = null;
        target.ivBack = null;
        target.llFileType = null;
        target.ivFileType = null;
        target.tvFileName = null;
        target.tvFileSize = null;
        target.tvStatus = null;
        target.btnDownload = null;
        target.btnOpen = null;
        target.clDownloading = null;
        target.progressBar = null;
        target.ivCancel = null;
        target.tvProgress = null;

        // Each anonymous listener captured the final target, so removing the listeners breaks the
        // link from the views back to the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnDownloadView.setOnClickListener(null);
        btnDownloadView = null;
        btnOpenView.setOnClickListener(null);
        btnOpenView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
