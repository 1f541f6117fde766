/*
 * Shows a full-width dialog at the bottom of the screen with options to take a photo, open the
 * photo picker, or cancel. Callers must call one of the setConfig overloads before the dialog is
 * shown. That call supplies the picker config and the host fragment or activity that CameraUtils
 * and PhotoPickUtils launch from. Each overload clears the other host, so a click launches from at
 * most one host and then dismisses the dialog.
 */
package com.jalnotro.helpservice.module_chat.mediapicker.camera;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerConfig;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.PhotoPickUtils;

import java.lang.ref.WeakReference;

/**
 * 照相机弹出层
 * <p>
 * 拍照
 * 相册
 * 取消
 */
public class CameraDialogFragment extends DialogFragment {

    private TextView tv_PickPhoto, tv_photoAndVedio;
    private LinearLayout ll_PickPhoto;

    private TextView tv_cancel;

    private MediaPickerConfig config;

    /**
     * Weak references keep the dialog from holding its host alive. After setConfig, only one of
     * fragment and fragmentActivity is non-null.
     */
    private WeakReference<Fragment> fragment;

    private WeakReference<FragmentActivity> fragmentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before the dialog gets its content, so it is done here
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);//外部点击取消
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明背景
        View view = inflater.inflate(R.layout.camera_select_photo_popout, null);//获得自定义的布局
        initView(view);
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        /*从 bottom 进入，从 bottom 退出的动画*/
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PhotoDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Sizing happens after super.onStart. setLayout keeps the current height and widens the
        // window to the screen width, for example 1080 px on a display 1080 pixels wide.
        super.onStart();

        /*在这里设置宽度为屏幕的宽度*/
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//获得屏幕的实际参数
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);//设置自定义的参数

        /*在这里设置 width 为屏幕的宽度*/
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//获得屏幕的实际参数
        // Writes the width again into the window attributes and adds bottom gravity, so the dialog
        // sits full width along the bottom edge.
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = dm.widthPixels;  //宽度设置为全屏
        p.gravity = Gravity.BOTTOM;  //显示在底部
        getDialog().getWindow().setAttributes(p); //设置生效
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * initView runs from onCreateView, so setConfig must already have run for the video-option
     * check below to see the config.
     */
    private void initView(View view) {

        ll_PickPhoto = (LinearLayout) view.findViewById(R.id.ll_PickPhoto);
        ll_PickPhoto.setOnClickListener(v -> {
                    // setConfig leaves only one reference non-null, so only one of these two
                    // launches runs. If neither host is set, the click only dismisses the dialog.
                    if (fragment != null) {//拍照（拍照上传）
                        CameraUtils.startCamera(fragment.get(), config);
                    }

                    if (fragmentActivity != null) {
                        CameraUtils.startCamera(fragmentActivity.get(), config);
                    }

                    dismiss();
                }
        );

        /*PhotoPick 相册*/
        tv_PickPhoto = (TextView) view.findViewById(R.id.tv_PickPhoto);
        tv_PickPhoto.setOnClickListener(v -> {
                    // Picks a single host the same way the camera option does and opens the full
                    // selector with the same config.
                    if (fragment != null) {//跳转图库
                        PhotoPickUtils.getAllSelector(fragment.get(), config);
                    }
                    if (fragmentActivity != null) {
                        PhotoPickUtils.getAllSelector(fragmentActivity.get(), config);
                    }
                    dismiss();
                }
        );

        /*取消*/
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> {
                    dismiss();
                }
        );

        /*拍照放视频*/
        tv_photoAndVedio = (TextView) view.findViewById(R.id.tv_photoAndVedio);
        {
            // The option is hidden only when a config exists and it allows zero videos. A null
            // config or any other limit keeps the option shown.
            if ((config != null) && (config.getMaxVideoSelectable() == 0)) {
                tv_photoAndVedio.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Use this overload when the host is a fragment; it clears any activity host set earlier.
     */
    public void setConfig(Fragment fragment, MediaPickerConfig config) {
        this.fragment = new WeakReference<Fragment>(fragment);
        this.config = config;
        this.fragmentActivity = null;
    }

    /**
     * Use this overload when the host is an activity; it clears any fragment host set earlier.
     */
    public void setConfig(FragmentActivity fragmentActivity, MediaPickerConfig config) {
        this.fragment = null;
        this.config = config;
        this.fragmentActivity = new WeakReference<FragmentActivity>(fragmentActivity);
    }

}
