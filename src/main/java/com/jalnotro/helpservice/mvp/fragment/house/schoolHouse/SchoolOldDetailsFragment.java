/*
 * Shows the details page for a school-district second-hand house, with a header and an
 * auto-turning banner. initUI makes the back image call finish(). initData fills the banner with
 * five local drawables and starts paging. A SchoolOldDetailsPresenter is created for the view, but
 * no request is sent from this class. The view callbacks are empty, so errors and progress show
 * nothing here.
 */
package com.jalnotro.helpservice.mvp.fragment.house.schoolHouse;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageHolderView;
import com.jalnotro.helpservice.mvp.presenter.SchoolOldDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.ISchoolOldDetailsView;

import java.util.ArrayList;
import java.util.List;

public class SchoolOldDetailsFragment extends BaseFragment<ISchoolOldDetailsView, SchoolOldDetailsPresenter>
        implements ISchoolOldDetailsView{

    @BindView(R.id.convenientBanner2)
    ConvenientBanner mConvenientBanner2;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.ivZan)
    ImageButton mIvZan;
    @BindView(R.id.ivShare)
    ImageButton mIvShare;
    @BindView(R.id.ivMore)
    ImageView mIvMore;

    private List<Integer> localImages;

    /**
     * Takes no house id, so the argument bundle is always empty.
     */
    public static SchoolOldDetailsFragment newInstance() {
        Bundle args = new Bundle();
        SchoolOldDetailsFragment fragment = new SchoolOldDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_school_old_details;
    }

    @Override
    public void initUI() {
        // The subscription is kept by nothing here, and each click finishes through BaseFragment.
        RxView.clicks(mIvBack).subscribe(v -> finish());

    }

    @Override
    public void initData() {
        // 开始自动翻页
        mConvenientBanner2.isTurning();
        // Pages every 3000 ms, and turning starts before the pages are set below.
        mConvenientBanner2.startTurning(3000);
        localImages = new ArrayList<>();
        // Names banner1 to banner5 are resolved at run time. A missing one yields id 0, which is
        // still added.
        for (int i = 1; i <= 5; i++) {
            int imageResId = getResources().getIdentifier("banner" + i, "drawable", context.getPackageName());
            localImages.add(imageResId);
        }
        // A new LocalImageHolderView is made for each page. The indicator uses a normal and a
        // selected dot, centred horizontally.
        mConvenientBanner2.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    }

    @Override
    public SchoolOldDetailsPresenter createPresenter() {
        return new SchoolOldDetailsPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }
}
