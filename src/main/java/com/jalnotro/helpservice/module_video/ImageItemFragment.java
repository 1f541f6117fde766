/*
 * One page of the preview: it shows the image at the path passed as argument in a zoomable view
 * fitted to the screen, loaded by Glide. Single taps are forwarded to the listener held in the
 * static field, which each newInstance call overwrites, so all pages report to the last listener
 * passed in.
 */
package com.jalnotro.helpservice.module_video;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.mediapicker.matisse.internal.utils.PhotoMetadataUtils;
import com.jalnotro.helpservice.module_video.adapter.ImagePagerAdapter;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * 查看图片界面
 */
public class ImageItemFragment extends Fragment {

    private static final String ARGS_ITEM = "args_item";

    /**
     * Shared by every page and read by the tap handler; cleared in onDestroy.
     */
    static ImagePagerAdapter.OnPrimaryItemSetListener cListener;

    /**
     * Only used to check whether the static listener is still the one this page set.
     */
    private ImagePagerAdapter.OnPrimaryItemSetListener mListener;

    public static ImageItemFragment newInstance(String item, ImagePagerAdapter.OnPrimaryItemSetListener listener) {
        ImageItemFragment f = new ImageItemFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_ITEM, item);
        f.setArguments(args);
        cListener = listener;
        f.mListener = listener;
        return f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared listener only when the activity is finishing and the listener still
        // belongs to this page, so it is kept across a recreation and when another listener has
        // replaced it.
        if (getActivity() != null && getActivity().isFinishing() && cListener == mListener) {
            cListener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.fragment_preview_item, container, false);
        return result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments().getString(ARGS_ITEM);
        // With no path, the page stays as inflated and gets no tap handler.
        if (url == null) {
            return;
        }
        //查看大图
        ImageViewTouch image = (ImageViewTouch) view.findViewById(R.id.image_view);
        image.setVisibility(View.VISIBLE);

        image.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                cListener.onPageClick();
            }
        });
        image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);//设置ImageView默认显示类型
        PhotoMetadataUtils.getBitmapSize(Uri.parse(url), getActivity());
        Glide.with(getActivity())
                .load(url)
                .into(image);
    }

    //恢复图片的缩放状态
    public void resetView() {
        if (getView() != null) {
            ImageViewTouch photoView = (ImageViewTouch) getView().findViewById(R.id.image_view);
            // Puts zoom and pan back to the initial fit-to-screen state; does nothing before the
            // view exists or after it is gone.
            photoView.resetMatrix();
        }
    }
}
