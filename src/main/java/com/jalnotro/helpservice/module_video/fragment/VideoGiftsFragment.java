/*
 * Shows a four-column grid of gifts for one tab, chosen by the "index" argument, loads the list
 * through VideoViewModel, and passes a chosen gift to the host through OnGiftClickListener. A tap
 * on a grid item and a tap on an item's countdown bar pass the same checks in the same order: a
 * login check, then a balance check against MMKV "DiamNum", then a confirm dialog unless
 * "GIFT_TYPE" has been stored as something other than 1. The lifecycle hooks must run in order:
 * initView reads the arguments, initViewData builds the adapter and the status layout, and
 * initViewObservable requests the list and fills the adapter once it arrives.
 */
package com.jalnotro.helpservice.module_video.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.adapter.VideoGiftsItemAdapter;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.utils.NumAnimUtils;
import com.jalnotro.helpservice.module_video.view.CountDownProgressBar;
import com.jalnotro.helpservice.module_video.view.dialog.GiftNoticeDialogFragment;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.tencent.mmkv.MMKV;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;
import com.teltarel.yyxarch.utils.ToastUtils;

import java.text.NumberFormat;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class VideoGiftsFragment extends BaseMvvmFragment<VideoViewModel> {

    private RecyclerView mRecyclerView;
    VideoGiftsItemAdapter videoGiftsItemAdapter;
    MMKV kv = MMKV.defaultMMKV();
    /**
     * A value of 0 picks the coin item layout and the first currency label; any other value picks
     * the other layout and label. It is also sent to the view model as list type index + 1.
     */
    int index = 0;
    /**
     * Defaults to true. It sets the black or white background of the status layouts and is also
     * passed to the adapter.
     */
    private boolean isBlack = true;
    // 礼物数字跳动数字动画
    private NumAnimUtils giftNumAnim;
    private CountDownProgressBar mCountDownProgressBar;
    private StatusLayoutManager mStatusLayoutManager;


    /**
     * Set this before any tap. While it is null, item taps still change the selection but send
     * nothing, and the countdown-bar path neither sends nor starts its timer.
     */
    private OnGiftClickListener onGiftClickListener;

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    public interface OnGiftClickListener {
        /**
         * Receives the tapped gift, this fragment's tab index and the view that was clicked.
         */
        void onItem(VideoGiftsBean giftsBean, int index, View view);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_video_gifts;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getArguments() is read without a null check, so create instances through newInstance.
        index = getArguments().getInt("index", 0);
        isBlack = getArguments().getBoolean("isBlack", true);
        mRecyclerView = fv(R.id.mRecyclerView);
        giftNumAnim = new NumAnimUtils();
    }

    @Override
    public void initViewData() {
        super.initViewData();
        videoGiftsItemAdapter = new VideoGiftsItemAdapter(index == 0 ? R.layout.dialog_item_gift_gold_coin_layout : R.layout.dialog_item_gift_gold_bean_layout, isBlack);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(videoGiftsItemAdapter);
        mStatusLayoutManager = new StatusLayoutManager.Builder(mRecyclerView)
                .setDefaultLayoutsBackgroundColor(isBlack ? Color.BLACK : Color.WHITE)
                .build();
        // The loading layout stays until the observer in initViewObservable sees status 2.
        mStatusLayoutManager.showLoadingLayout();
        videoGiftsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null login bean is treated as signed out: ContentActivity opens with
                // key_fragment 768 and the tap goes no further.
                if (App.getLoginBean() == null) {
                    Intent intent = new Intent(getContext(), ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    return;
                }
                // 判断用户余额
                int GoldNum = MMKV.defaultMMKV().getInt("DiamNum", 0);
                // Both tabs compare against the same "DiamNum" balance. For example, a balance of
                // 100 and a price of 200 shows the low-balance toast and stops.
                if (GoldNum < videoGiftsItemAdapter.getData().get(position).getPrice()) {
                    ToastUtils.INSTANCE.normal((index == 0 ? "邦钻" : "族币") + "余额不足");
                    return;
                }
                GiftNoticeDialogFragment noticeDialog = new GiftNoticeDialogFragment();
                // The dialog text is the price with default-locale grouping plus the tab's
                // currency label. For example, 1500 becomes "1,500" in an English locale.
                noticeDialog.setContext(NumberFormat.getInstance().format(videoGiftsItemAdapter.getData().get(position).getPrice()) + (index == 0 ? "邦钻" : "族币"));
                // Results 0 and 1 both confirm the gift. Result 0 also stores GIFT_TYPE 0, so
                // later taps skip the dialog. Result 2 does nothing.
                noticeDialog.setOnItemClickListener(which -> {
                    switch (which) {
                        case 1:
                        case 0:
                            initSelect(view, position);
                            if (which == 0) {
                                kv.encode("GIFT_TYPE", 0);
                            }

                            break;
                        case 2:
                            break;
                    }

                });
                // When GIFT_TYPE is missing or 1, the dialog is shown. Any other stored value
                // selects the gift at once.
                if (kv.getInt("GIFT_TYPE", 1) == 1) {
                    noticeDialog.show(getChildFragmentManager(), noticeDialog.getTag());
                } else {
                    initSelect(view, position);
                }
            }

        });

        videoGiftsItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only clicks whose view has the countdown bar's id are handled. findViewById then
            // returns that same view, because its id matches.
            if (view.getId() == R.id.mCountDownProgressBar) {
                CountDownProgressBar mCountDownProgressBar = view.findViewById(R.id.mCountDownProgressBar);
                if (App.getLoginBean() == null) {
                    Intent intent = new Intent(getContext(), ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    startActivity(intent);
                    return;
                }
                // 判断用户余额
                int GoldNum = MMKV.defaultMMKV().getInt("DiamNum", 0);
                if (GoldNum < videoGiftsItemAdapter.getData().get(position).getPrice()) {
                    ToastUtils.INSTANCE.normal((index == 0 ? "邦钻" : "族币") + "余额不足");
                    return;
                }
                GiftNoticeDialogFragment noticeDialog = new GiftNoticeDialogFragment();
                noticeDialog.setContext(NumberFormat.getInstance().format(videoGiftsItemAdapter.getData().get(position).getPrice()) + (index == 0 ? "邦钻" : "族币"));
                noticeDialog.setOnItemClickListener(which -> {

                    switch (which) {
                        case 1:
                        case 0:
                            if (onGiftClickListener != null) {
                                onGiftClickListener.onItem(videoGiftsItemAdapter.getData().get(position), index, view);
                                // After the host is notified, the bar counts down for 9000 ms.
                                // When the countdown ends, the bar is hidden and GIFT_CODE and
                                // GIFT_NUM are both set to 1. The number animation starts on the
                                // same bar.
                                mCountDownProgressBar.setDuration(9000, new CountDownProgressBar.OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        mCountDownProgressBar.setVisibility(View.GONE);
                                        kv.encode("GIFT_CODE", 1);
                                        kv.encode("GIFT_NUM", 1);
                                    }
                                });
                                giftNumAnim.start(mCountDownProgressBar);
                            }

                            if (which == 0) {
                                kv.encode("GIFT_TYPE", 0);
                            }
                            break;
                        case 2:
                            break;
                    }

                });
                // The same GIFT_TYPE rule as for item taps applies here, but this path never
                // changes the grid selection.
                if (kv.getInt("GIFT_TYPE", 1) == 1) {
                    noticeDialog.show(getChildFragmentManager(), noticeDialog.getTag());
                } else {
                    if (onGiftClickListener != null) {
                        onGiftClickListener.onItem(videoGiftsItemAdapter.getData().get(position), index, view);
                        mCountDownProgressBar.setDuration(9000, new CountDownProgressBar.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                mCountDownProgressBar.setVisibility(View.GONE);
                                kv.encode("GIFT_CODE", 1);
                                kv.encode("GIFT_NUM", 1);
                            }
                        });
                        giftNumAnim.start(mCountDownProgressBar);
                    }
                }

            }
        });
    }

    /**
     * Keeps exactly one gift selected: it clears every flag, marks the gift at position, redraws
     * the whole list, and only then notifies the host.
     */
    final void initSelect(View view, int position) {

        for (VideoGiftsBean gift : videoGiftsItemAdapter.getData()) {
            gift.setSelect(false);
        }
        videoGiftsItemAdapter.getData().get(position).setSelect(true);
        videoGiftsItemAdapter.notifyDataSetChanged();

        if (onGiftClickListener != null) {

            onGiftClickListener.onItem(videoGiftsItemAdapter.getData().get(position), index, view);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Tab 0 requests list type 1 and tab 1 requests list type 2.
        mViewModel.reqGiftsList(index + 1);
        mViewModel.getGiftsList().observeForever(lcee -> {
            // Only status 2 counts as loaded. A null list keeps the current adapter data but still
            // switches to the success layout.
            if (lcee.getStatus().intValue() == 2) {
                if (lcee.getData().getData() != null) {
                    videoGiftsItemAdapter.setNewData(lcee.getData().getData());
                }
                mStatusLayoutManager.showSuccessLayout();
            }
        });
    }

    /**
     * Stores the tab index and the colour mode as arguments, which initView reads back.
     */
    public static VideoGiftsFragment newInstance(int index, boolean isBlack) {

        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isBlack", isBlack);
        VideoGiftsFragment fragment = new VideoGiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
