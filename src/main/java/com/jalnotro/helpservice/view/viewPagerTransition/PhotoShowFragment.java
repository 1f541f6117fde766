/*
 * Displays one photo page with a close button, a page label and category tabs; tapping any of them
 * shows a toast. bindData stores the label text, and onCreateView writes it into the pager
 * TextView, so it takes effect only if called before the view is created. The PhotoView loads the
 * same bundled drawable through Glide, whatever data was bound.
 */
package com.jalnotro.helpservice.view.viewPagerTransition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.ToastMaster;

public class PhotoShowFragment extends Fragment implements View.OnClickListener {

    private PhotoView mPhotoView;

    private ImageView ivClose;
    private TextView tvPager;
    private TextView tvAllPhoto;
    private TextView tvEffect;
    private TextView tvScenery;
    private TextView tvPrototypeRoom;
    private String pager;
    private int imageUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's XML layout params are not resolved against the container.
        View view = inflater.inflate(R.layout.item_view_pager_imager, null);
        mPhotoView = (PhotoView) view.findViewById(R.id.viewPager);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        tvPager = (TextView) view.findViewById(R.id.tvPager);
        tvAllPhoto = (TextView) view.findViewById(R.id.tvAllPhoto);
        tvAllPhoto = (TextView) view.findViewById(R.id.tvAllPhoto);
        tvEffect = (TextView) view.findViewById(R.id.tvEffect);
        tvScenery = (TextView) view.findViewById(R.id.tvScenery);
        tvPrototypeRoom = (TextView) view.findViewById(R.id.tvPrototypeRoom);
        // Shows the text stored by bindData; if bindData was never called the value is null and
        // the TextView shows empty text.
        tvPager.setText(pager);
        Glide.with(getContext()).load(R.drawable.banner3).into(mPhotoView);
        tvEffect.setOnClickListener(this);
        tvScenery.setOnClickListener(this);
        tvPrototypeRoom.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvAllPhoto.setOnClickListener(this);

        return view;
    }

    public void bindData(String pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        // Close shows a fixed toast, each tab shows its own current label, and any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.ivClose:
                ToastMaster.toast("关闭");
                break;
            case R.id.tvAllPhoto:
                ToastMaster.toast(tvAllPhoto.getText().toString());
                break;
            case R.id.tvEffect:
                ToastMaster.toast(tvEffect.getText().toString());
                break;
            case R.id.tvScenery:
                ToastMaster.toast(tvScenery.getText().toString());
                break;
            case R.id.tvPrototypeRoom:
                ToastMaster.toast(tvPrototypeRoom.getText().toString());
                break;
            default:
                break;
        }
    }
}
