/*
 * Shows the details page for a community second-hand house and starts its data request. initUI
 * wires the back button to finish(). initData starts an auto-turning banner of five local
 * drawables, reads the logged-in user id and the house id, and asks CommunityOldDetailsPresenter
 * for the details. The presenter answers through secondHouseDetailCommunitySuccess, which shows
 * the server message as a toast when the request failed. The empty onCompleted, onError and
 * showProgress callbacks mean those events have no visible effect here.
 */
package com.jalnotro.helpservice.mvp.fragment.house.schoolHouse;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CommunityOldDetailsBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageHolderView;
import com.jalnotro.helpservice.mvp.presenter.CommunityOldDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.ICommunityOldDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class CommunityOldDetailsFragment extends BaseFragment<ICommunityOldDetailsView, CommunityOldDetailsPresenter>
        implements ICommunityOldDetailsView{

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
    /**
     * Holds the id set by newInstance, and initData refreshes it from the argument bundle. The
     * bundle is kept when Android recreates a fragment, but this plain field is not.
     */
    private String houseId;
    /**
     * Stays null when nobody is logged in, and the request is then sent with a null user id.
     */
    private String userId = null;

    private List<Integer> localImages;

    /**
     * houseId is stored in the argument bundle and on the instance, and is read
     * only when initData sends the request.
     */
    public static CommunityOldDetailsFragment newInstance(String houseId) {
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        CommunityOldDetailsFragment fragment = new CommunityOldDetailsFragment();
        fragment.setArguments(args);
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_old_details;
    }

    @Override
    public void initUI() {
        // Each click on the back image calls finish() from BaseFragment. The subscription is not
        // stored, so it is never disposed here.
        RxView.clicks(mIvBack).subscribe(v -> finish());

    }

    @Override
    public void initData() {
        // 开始自动翻页
        mConvenientBanner2.isTurning();
        // Starts paging the banner every 3000 ms. This happens before the pages are set below.
        mConvenientBanner2.startTurning(3000);
        localImages = new ArrayList<>();
        // Builds resource names banner1 to banner5. getIdentifier returns 0 for a name with no
        // matching drawable, and that 0 would still be added as a page.
        for (int i = 1; i <= 5; i++) {
            int imageResId = getResources().getIdentifier("banner" + i, "drawable", context.getPackageName());
            localImages.add(imageResId);
        }
        // Each banner page gets a fresh LocalImageHolderView that shows one id from localImages.
        // The two indicator drawables are the normal and the selected dot, centred horizontally.
        mConvenientBanner2.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            userId = loginBean.getUserId();
        }
        if (getArguments() != null) {
            // The field value is the default, so a bundle without the "houseId" key keeps whatever
            // newInstance stored.
            houseId = getArguments().getString("houseId", houseId);
        }
        // The request uses the resolved houseId and userId, which may be null. The result comes
        // back asynchronously through secondHouseDetailCommunitySuccess.
        getPresenter().getSecondHouseDetailCommunity(houseId, userId, "0");
    }

    @Override
    public CommunityOldDetailsPresenter createPresenter() {
        return new CommunityOldDetailsPresenter(getApp());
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

    @Override
    public void secondHouseDetailCommunitySuccess(ResponseData<CommunityOldDetailsBean> data) {
        if (data.isSuccess()) {
            CommunityOldDetailsBean bean = data.getData();

        } else {
            // On failure the server's message is shown as a toast, and the page keeps its current
            // contents.
            ToastMaster.toast(data.getMsg());
        }
    }
}
