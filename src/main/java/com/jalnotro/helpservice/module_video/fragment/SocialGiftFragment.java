/*
 * Shows the gifts a logged-in user can send for diamonds as pages of a 4-column grid and sends the
 * tapped gift through the presenter. newInstance stores the target ids in arguments, and initData
 * reads them, wires the pager and indicator, shows a loading layout and asks the presenter for the
 * gift list and the account balance. The giftsList and getAccountSuccess callbacks fill the shared
 * giftDatas list and the cached diamondCount. A tap checks the balance, may ask for confirmation
 * depending on a flag kept in MMKV, then calls presentByDiam and reports success to the registered
 * callbacks. initData uses mStatusLayoutManager, so initUI must have run before it.
 */
package com.jalnotro.helpservice.module_video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftPresentBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.view.dialog.GiftNoticeDialogFragment;
import com.jalnotro.helpservice.module_video.view.dialog.SocialGiftDialogFragment;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageGiftPresenter;
import com.jalnotro.helpservice.mvp.view.message.MessageGiftView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.IndicatorView;
import com.tencent.mmkv.MMKV;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class SocialGiftFragment extends BaseFragment<MessageGiftView, MessageGiftPresenter> implements MessageGiftView {

    @BindView(R.id.vpGift)
    ViewPager vpGift;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    /**
     * Single source for every page: pages slice this list by position, and it is only ever
     * appended to.
     */
    private List<GiftsListBean.GiftBean> giftDatas = new ArrayList<>();

    private SocialGiftAdapter socialGiftAdapter;
    /**
     * Stays 0 until an account response arrives, so until then any gift with a positive price is
     * refused as unaffordable.
     */
    private int diamondCount;
    private GiftNoticeDialogFragment giftNoticeDialogFragment;
    private SocialGiftDialogFragment.OnDiamondCount onDiamondCount;
    private SocialGiftDialogFragment.OnGiftCallback onGiftCallback;
    private SocialGiftDialogFragment.OnGiftSuccess onGiftSuccess;


    /**
     * Each setter returns this for chaining; the listeners are read when responses arrive, so they
     * should be set before the fragment loads data.
     */
    public SocialGiftFragment setOnDiamondCount(SocialGiftDialogFragment.OnDiamondCount onDiamondCount) {
        this.onDiamondCount = onDiamondCount;
        return this;
    }

    public SocialGiftFragment setOnGiftCallback(SocialGiftDialogFragment.OnGiftCallback onGiftCallback) {
        this.onGiftCallback = onGiftCallback;
        return this;
    }

    public SocialGiftFragment setOnGiftSuccess(SocialGiftDialogFragment.OnGiftSuccess onGiftSuccess) {
        this.onGiftSuccess = onGiftSuccess;
        return this;
    }

    /**
     * These defaults are replaced in initData by the values stored in the arguments.
     */
    private String giftType = "1";
    private String sceneTarget = "";
    private String mGiftUserId = "";
    private String dymcId = "";
    /**
     * Holds the "GIFT_TYPE" confirmation flag, which persists beyond this fragment.
     */
    private MMKV kv;

    public SocialGiftFragment() {
        this.kv = MMKV.defaultMMKV();
    }

    private StatusLayoutManager mStatusLayoutManager;

    @Override
    public void initUI() {
        // Wraps the pager so the loading layout and the success layout take the pager's place on
        // screen.
        mStatusLayoutManager = new StatusLayoutManager.Builder(vpGift)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .build();
    }

    /**
     * Argument keys here must match the keys read in initData.
     */
    public static SocialGiftFragment newInstance(String giftType, String sceneTarget, String mGiftUserId, String dymcId) {
        Bundle args = new Bundle();
        args.putString("giftType", giftType);
        args.putString("sceneTarget", sceneTarget);
        args.putString("mGiftUserId", mGiftUserId);
        args.putString("dymcId", dymcId);
        SocialGiftFragment fragment = new SocialGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Expects the arguments set by newInstance; a missing key makes getString return null.
        giftType = getArguments().getString("giftType");
        sceneTarget = getArguments().getString("sceneTarget");
        mGiftUserId = getArguments().getString("mGiftUserId");
        dymcId = getArguments().getString("dymcId");
        // Keeps up to four pages on each side of the current one alive, so their grids are not
        // rebuilt while swiping.
        vpGift.setOffscreenPageLimit(4);
        socialGiftAdapter = new SocialGiftAdapter();
        vpGift.setAdapter(socialGiftAdapter);
        indicatorView.setViewPager(vpGift);
        mStatusLayoutManager.showLoadingLayout();
        // Both requests run in parallel; neither response depends on the other.
        getPresenter().giftsList(sceneTarget, giftType, "");
        if (App.getLoginBean() != null) {
            // With no login the account is never requested, so diamondCount stays 0.
            getPresenter().getAccount(App.getLoginBean().getUserId());
        }

    }

    @Override
    public MessageGiftPresenter createPresenter() {
        return new MessageGiftPresenter(getApp());
    }

    @Override
    public void myGiftsList(ResponseListData<MyGiftsListBean> data) {

    }

    @Override
    public void giftsList(ResponseData<GiftsListBean> data) {
        // The success layout is shown even when the call failed, so a failed load leaves an empty
        // pager rather than a spinner.
        mStatusLayoutManager.showSuccessLayout();
        if (data.isSuccess() && data.getData() != null) {
            if (giftType.equals("1")) {
                // Appends without clearing, so a second response would add every gift again.
                giftDatas.addAll(data.getData().getClassicalList());
            } else {
                giftDatas.addAll(data.getData().getClassicalList());
            }
            // Only the page count is recomputed; pages already built keep their copied slices
            // because PagerAdapter's default getItemPosition reports them unchanged.
            socialGiftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            if (onDiamondCount != null) {
                // The balance is cached only when an onDiamondCount listener is registered;
                // otherwise diamondCount keeps its old value.
                diamondCount = data.getData().diamNum;
                onDiamondCount.onCount(diamondCount);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_socail_gift;
    }

    private class SocialGiftAdapter extends PagerAdapter {

        /**
         * Eight gifts per page fill two rows of the 4-column grid.
         */
        private static final int PAGE_SIZE = 8;

        @Override
        public int getCount() {
            // Ceiling division: 17 gifts give 2 + 1 = 3 pages, 16 give 2, and an empty list gives
            // 0.
            return giftDatas.size() / PAGE_SIZE + (giftDatas.size() % PAGE_SIZE > 0 ? 1 : 0);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new RecyclerView that also serves as the page key, which is why
            // isViewFromObject compares by identity.
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            int startIndex = position * PAGE_SIZE;
            int endIndex = startIndex + PAGE_SIZE;
            // Clamps the last page: with 17 gifts, page 2 runs from 16 to 24, cut to 17, so it
            // holds one gift.
            if (endIndex >= giftDatas.size()) {
                endIndex = giftDatas.size();
            }
            GiftAdapter giftAdapter = new GiftAdapter();
            // Copies the slice, because a subList view would break once giftDatas is appended to
            // later.
            giftAdapter.setNewData(new ArrayList<>(giftDatas.subList(startIndex, endIndex)));
            recyclerView.setAdapter(giftAdapter);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private class GiftAdapter extends BaseQuickAdapter<GiftsListBean.GiftBean, BaseViewHolder> {

        GiftAdapter() {
            super(R.layout.item_dialog_gift_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftsListBean.GiftBean item) {
            ImageView ivGift = helper.getView(R.id.ivGift);
            // The mark appears only when isOnly is exactly "1".
            helper.getView(R.id.tvMark).setVisibility("1".equals(item.getIsOnly()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tvGiftName, item.getGiftsName());
            helper.setText(R.id.tvDiamondNum, String.valueOf(item.getPrice()));
            Glide.with(SocialGiftFragment.this.getContext()).load(item.getIconPath()).asBitmap().into(ivGift);
            helper.itemView.setOnClickListener(v -> {
                if (App.getLoginBean() != null) {
                    // Compares against the balance from the last account load, which is not
                    // lowered here after a gift is sent.
                    if (diamondCount < item.getPrice()) {
                        ToastMaster.toast("邦钻不足");
                        return;
                    }
                    // Ask for confirmation until the user chooses not to be asked again
                    if (kv.getInt("GIFT_TYPE", 1) == 1) {
                        // One dialog is reused across taps; its text and listener are replaced on
                        // each tap so they refer to the gift just tapped.
                        if (giftNoticeDialogFragment == null) {
                            giftNoticeDialogFragment = new GiftNoticeDialogFragment();
                        }
                        giftNoticeDialogFragment.setContext(NumberFormat.getInstance().format(item.getPrice()) + "邦钻");
                        giftNoticeDialogFragment.setOnItemClickListener(position -> {
                            // Choices 0 and 1 both send the gift, and 0 also stores 0 under
                            // "GIFT_TYPE" so later taps skip the dialog; any other choice sends
                            // nothing.
                            if (position == 1 || position == 0) {
                                this.gift(item.getCode(), item.getDynamicGiftsPath());
                                if (position == 0) {
                                    kv.encode("GIFT_TYPE", 0);
                                }
                            }
                        });
                        giftNoticeDialogFragment.show(SocialGiftFragment.this.getChildFragmentManager(), giftNoticeDialogFragment.getTag());
                    } else {
                        this.gift(item.getCode(), item.getDynamicGiftsPath());
                    }
                }
            });
        }


        /**
         * Called only from the click listener after its login check, so App.getLoginBean() is
         * non-null here; the recipient, scene and dymcId come from the fragment arguments.
         */
        private void gift(String code, String path) {
            SocialGiftFragment.this.getPresenter().presentByDiam(App.getLoginBean().getUserId(), code, "1", mGiftUserId, sceneTarget, dymcId,
                    new SimpleMyCallBack<ResponseData<GiftPresentBean>>() {
                        @Override
                        public void onNext(ResponseData<GiftPresentBean> giftPresentBeanResponseData) {
                            // On success both listeners fire, and onGiftSuccess receives the
                            // gift's dynamic path.
                            if (giftPresentBeanResponseData.isSuccess()) {
                                if (onGiftCallback != null) {
                                    onGiftCallback.onSuccess();
                                }
                                if (onGiftSuccess != null) {
                                    onGiftSuccess.onSuccess(path);
                                }
                            } else {
                                // An empty server message becomes a generic failure text even when
                                // the status is "-2"; a non-empty message with status "-2" is
                                // replaced by a fixed text; any other message is shown as sent.
                                String msg = giftPresentBeanResponseData.getMsg();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "送礼失败";
                                } else if ("-2".equals(giftPresentBeanResponseData.getStatus())) {
                                    msg = "邦钻余额不足";
                                }
                                ToastMaster.toast(msg);
                            }
                        }
                    });
        }
    }
}
