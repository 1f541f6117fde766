/*
 * Lets the user pick three groups of photos for an issue and hands them back to the host activity.
 * Each add button opens a picker screen with a type of 0, 1 or 2. The chosen paths come back on
 * the main thread as an ImageListMessageEvent, and its type routes them to the matching list,
 * thumbnail and label group. The static flags decide which groups start in the shown state, and
 * the confirm button returns the three lists as intent extras with result code 202.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ImageListMessageEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.IssueUploadPhotoPresenter;
import com.jalnotro.helpservice.mvp.view.IIssueUploadPhotoView;
import com.jalnotro.helpservice.view.IssueTitleView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:     上传图片
 */
public class IssueUploadPhotoFragment extends BaseFragment<IIssueUploadPhotoView, IssueUploadPhotoPresenter>
        implements IIssueUploadPhotoView {


    @BindView(R.id.issueTitleView)
    IssueTitleView mIssueTitleView;
    @BindView(R.id.tvDesignAdd)
    TextView mTvDesignAdd;
    @BindView(R.id.tvRealisticAdd)
    TextView mTvRealisticAdd;
    @BindView(R.id.tvPrototype)
    TextView mTvPrototype;
    @BindView(R.id.tvDesign)
    TextView mTvDesign;
    @BindView(R.id.tvDesignPager)
    TextView mTvDesignPager;
    @BindView(R.id.tvDesignEdit)
    TextView mTvDesignEdit;
    @BindView(R.id.tvRealistic)
    TextView mTvRealistic;
    @BindView(R.id.tvRealisticPager)
    TextView mTvRealisticPager;
    @BindView(R.id.tvRealisticEdit)
    TextView mTvRealisticEdit;
    @BindView(R.id.tvPrototypeAdd)
    TextView mTvPrototypeAdd;
    @BindView(R.id.tvPrototypePager)
    TextView mTvPrototypePager;
    @BindView(R.id.tvPrototypeEdit)
    TextView mTvPrototypeEdit;
    @BindView(R.id.ivXiaoGuoTu)
    ImageView ivXiaoGuoTu;
    @BindView(R.id.ivShijintu)
    ImageView ivShijintu;
    @BindView(R.id.ivYangBanJian)
    ImageView ivYangBanJian;
    Unbinder unbinder;

    /**
     * Each list stays null until an event with at least one path arrives for its type, so the
     * result extras for groups never chosen are null.
     */
    private ArrayList<String> xiaoGuoTus,shiJingtus,yangBanJians;
    /**
     * These are static, so their values are shared by every instance and persist between screens.
     * initUI reads them once when the view is built.
     */
    public static boolean firstHas , twotHas ,threetHas ;
    public static IssueUploadPhotoFragment newInstance() {
        Bundle args = new Bundle();
        IssueUploadPhotoFragment fragment = new IssueUploadPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // This must run after the views are bound, because it touches the bound TextViews. It sets
        // only visibility, not thumbnails or counts.
        setVisibility(firstHas,twotHas,threetHas);
        mIssueTitleView.setLeftClickListener(view -> finish());
        // Each add button is throttled to one tap per second and passes its group's type, which
        // must match the case numbers in setEvenBusData.
        RxView.clicks(mTvDesignAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v ->
                        startSelectActivity(0)

                );
        RxView.clicks(mTvRealisticAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v ->
                        startSelectActivity(1)

                );
        RxView.clicks(mTvPrototypeAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v ->
                        startSelectActivity(2)

                );

        // Keys 1, 2 and 3 carry the lists for types 0, 1 and 2 respectively.
        mIssueTitleView.setRightClickListener(view -> {
            Intent intent = getIntent();
            intent.putStringArrayListExtra("1", xiaoGuoTus);
            intent.putStringArrayListExtra("2", shiJingtus);
            intent.putStringArrayListExtra("3", yangBanJians);
            getActivity().setResult(202, intent);
            finish();
        });
    }


    @Override
    public void initData() {

    }

    /**
     * Each group either shows its label, edit and pager texts with the add button hidden, or the
     * reverse, so exactly one of the two states is visible per group.
     */
    public void setVisibility(boolean hasDesign, boolean hasRealistic, boolean hasPrototype) {
        if (hasDesign) {
            mTvDesign.setVisibility(View.VISIBLE);
            mTvDesignEdit.setVisibility(View.VISIBLE);
            mTvDesignPager.setVisibility(View.VISIBLE);
            mTvDesignAdd.setVisibility(View.GONE);
        } else {
            mTvDesign.setVisibility(View.GONE);
            mTvDesignEdit.setVisibility(View.GONE);
            mTvDesignPager.setVisibility(View.GONE);
            mTvDesignAdd.setVisibility(View.VISIBLE);
        }
        if (hasRealistic) {
            mTvRealistic.setVisibility(View.VISIBLE);
            mTvRealisticPager.setVisibility(View.VISIBLE);
            mTvRealisticEdit.setVisibility(View.VISIBLE);
            mTvRealisticAdd.setVisibility(View.GONE);
        } else {
            mTvRealistic.setVisibility(View.GONE);
            mTvRealisticPager.setVisibility(View.GONE);
            mTvRealisticEdit.setVisibility(View.GONE);
            mTvRealisticAdd.setVisibility(View.VISIBLE);
        }
        if (hasPrototype) {
            mTvPrototype.setVisibility(View.VISIBLE);
            mTvPrototypeEdit.setVisibility(View.VISIBLE);
            mTvPrototypePager.setVisibility(View.VISIBLE);
            mTvPrototypeAdd.setVisibility(View.GONE);
        } else {
            mTvPrototype.setVisibility(View.GONE);
            mTvPrototypePager.setVisibility(View.GONE);
            mTvPrototypeEdit.setVisibility(View.GONE);
            mTvPrototypeAdd.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_issue_upload_pictures;
    }


    @Override
    public IssueUploadPhotoPresenter createPresenter() {
        return new IssueUploadPhotoPresenter(getApp());
    }

    /**
     * The same type number sent here is what setEvenBusData switches on to pick the group.
     */
    private void startSelectActivity(int type) {
        Intent fragmentIntent = getFragmentIntent(49);
        fragmentIntent.putExtra("type", type);
        startActivity(fragmentIntent);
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

    /**
     * EventBus calls this on the main thread, which the Glide and view updates need, and EventBus
     * also needs the method to be public.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvenBusData(ImageListMessageEvent messageEvent) {
        // The event's list is stored by reference in the matching field, not copied.
        ArrayList<String> datas = messageEvent.getDatas();
        // Types other than 0, 1 and 2 match no case and change nothing.
        switch (messageEvent.getType()) {
            case 0:
                // An empty list is ignored, which leaves any earlier selection and its thumbnail
                // in place.
                if(datas.size()>0){
                    // Only the first path is shown as the thumbnail.
                    Glide.with(context).load(datas.get(0)).into(ivXiaoGuoTu);
                    xiaoGuoTus=datas;
                    mTvDesignEdit.setVisibility(View.VISIBLE);
                    mTvDesign.setVisibility(View.VISIBLE);
                    mTvDesignPager.setVisibility(View.VISIBLE);
                    mTvDesignAdd.setVisibility(View.GONE);
                    // The pager reads 1 over the count, so three paths give 1/3.
                    mTvDesignPager.setText("1/"+xiaoGuoTus.size());
                }

                break;
            case 1:
                if(datas.size()>0){
                    Glide.with(context).load(datas.get(0)).into(ivShijintu);
                    shiJingtus=datas;
                    mTvRealistic.setVisibility(View.VISIBLE);
                    mTvRealisticPager.setVisibility(View.VISIBLE);
                    mTvRealisticEdit.setVisibility(View.VISIBLE);
                    mTvRealisticAdd.setVisibility(View.GONE);
                    mTvRealisticPager.setText("1/"+shiJingtus.size());
                }

                break;
            case 2:
                if(datas.size()>0){
                    Glide.with(context).load(datas.get(0)).into(ivYangBanJian);
                    yangBanJians=datas;
                    mTvPrototype.setVisibility(View.VISIBLE);
                    mTvPrototypeEdit.setVisibility(View.VISIBLE);
                    mTvPrototypePager.setVisibility(View.VISIBLE);
                    mTvPrototypeAdd.setVisibility(View.GONE);
                    mTvPrototypePager.setText("1/"+yangBanJians.size());
                }
                break;
        }

    }

}
