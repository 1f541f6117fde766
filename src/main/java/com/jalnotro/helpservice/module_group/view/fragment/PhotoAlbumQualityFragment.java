/*
 * Lets the user pick an album quality value of "1", "2" or "3". Each of the three rows stores its
 * value and shows only its own check image. Confirming posts a GroupDataSynEvent with key
 * Photo_Album_qualaty carrying the chosen value and then closes; back closes without posting. The
 * starting selection comes from the intent, and no presenter calls are made, so all view callbacks
 * are empty.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumBean;
import com.jalnotro.helpservice.module_group.bean.GroupAlbumListBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.module_group.presenter.PhotoAlbumPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class PhotoAlbumQualityFragment extends BaseFragment<PhotoAlbumView,PhotoAlbumPresenter>
        implements PhotoAlbumView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.rl_3)
    RelativeLayout rl_3;
    @BindView(R.id.iv_3)
    ImageView iv_3;

    /**
     * Starts as "1" but is replaced by the intent value in initData.
     */
    private String qualityType ="1";

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());

        RxView.clicks(tvRight).subscribe(v -> {
            // The event is posted before finish so subscribers get the value as the screen closes.
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.Photo_Album_qualaty,qualityType));
            finish();
        });
        // Each row handler sets the value and makes exactly one check image visible, keeping the
        // marker and qualityType in step.
        RxView.clicks(rl_1).subscribe(v -> {
            qualityType ="1";
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.GONE);
        });
        RxView.clicks(rl_2).subscribe(v -> {
            qualityType ="2";
            iv_1.setVisibility(View.GONE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.GONE);
        });
        RxView.clicks(rl_3).subscribe(v -> {
            qualityType ="3";
            iv_1.setVisibility(View.GONE);
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("选择画质");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);

        // "1" and "2" select their own rows, and any other value falls to the third row. For
        // example, "5" becomes "3" once that row's handler runs.
        qualityType =getIntent().getStringExtra("qualityType");
        if(qualityType.equals("1")){
            // callOnClick fires the listener that RxView.clicks installed in initUI, applying the
            // same state change as a tap. This requires initUI to have run first.
            rl_1.callOnClick();
        }else if(qualityType.equals("2")){
            rl_2.callOnClick();
        }else {
            rl_3.callOnClick();
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_photo_album_quality;
    }

    @Override
    public PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void createGroupAlbum(ResponseData data) {

    }

    @Override
    public void deleteGroupAlbum(ResponseData data) {

    }

    @Override
    public void editGroupAlbum(ResponseData data) {

    }

    @Override
    public void queryGroupAlbum(ResponseData<GroupAlbumBean> data) {

    }

    @Override
    public void queryGroupAlbumList(ResponseData<GroupAlbumListBean> data) {

    }

    @Override
    public void queryUploadRecord(ResponseData data) {

    }

    @Override
    public void uploadPhoto(ResponseData data) {

    }

    @Override
    public void deleteBatchPhotos(ResponseData data) {

    }
}
