/*
 * Shows one page of gifts in a four-column grid and reports a tap on a gift to a callback supplied
 * by whoever creates the page. The gift list, page type, VIP flag, background flag and callback
 * are set on fields in newInstance, not in the arguments Bundle. For VIP-only gifts, when the
 * logged-in user has an empty VIP type or an EffectOrLose value of "2", rows are dimmed and a tap
 * opens a shared tips dialog instead of calling the callback. The presenter is created, but every
 * view callback it could reach is empty.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.bean.message.MyGiftsListBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageGiftPresenter;
import com.jalnotro.helpservice.mvp.view.CommonTipsDialog;
import com.jalnotro.helpservice.mvp.view.message.MessageGiftView;
import com.jalnotro.helpservice.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageGiftChildFragment extends BaseFragment<MessageGiftView, MessageGiftPresenter> implements MessageGiftView {


    /**
     * Handed back unchanged with every gift tap.
     */
    private String type = "";
    private boolean isVipGift;
    /**
     * Any value other than "1", including null, turns the price text white.
     */
    private String backgroundStr;
    /**
     * Called on a tap without a null check.
     */
    MessageGiftDialogFragment.OnClickGiftsItem onClickGiftsItem;

    /**
     * Copies the elements into this fragment's own list, so later adds or removes on the caller's
     * list do not reach this page; a null list throws here.
     */
    public static MessageGiftChildFragment newInstance(List<GiftsListBean.GiftBean> giftsListBeanList, String type,
                                                       boolean isVipGift, String backgroundStr, MessageGiftDialogFragment.OnClickGiftsItem onClickGiftsItem) {
        Bundle args = new Bundle();
        MessageGiftChildFragment fragment = new MessageGiftChildFragment();
        fragment.setArguments(args);
        fragment.giftsListBeanList.addAll(giftsListBeanList);
        fragment.type = type;
        fragment.isVipGift = isVipGift;
        fragment.onClickGiftsItem = onClickGiftsItem;
        fragment.backgroundStr = backgroundStr;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_gift_child;
    }

    @Override
    public MessageGiftPresenter createPresenter() {
        return new MessageGiftPresenter(getApp());
    }

    @Override
    public void initUI() {

        // Four columns, matching the screen width divided by 4 in convert.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        messageGiftListAdapter = new MessageGiftListAdapter();
        mRecyclerView.setAdapter(messageGiftListAdapter);
        messageGiftListAdapter.setNewData(giftsListBeanList);
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    MessageGiftListAdapter messageGiftListAdapter;
    /**
     * Filled in newInstance before the view exists, then given to the adapter in initUI.
     */
    List<GiftsListBean.GiftBean> giftsListBeanList = new ArrayList<>();

    @Override
    public void initData() {


    }

    /**
     * All MessageGiftView callbacks do nothing on this page.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void giftsList(ResponseData<GiftsListBean> data) {

    }

    @Override
    public void myGiftsList(ResponseListData<MyGiftsListBean> data) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    /**
     * Inner, non-static class, so it reads the fragment's VIP flag, background flag, type,
     * callback and tipsDialog directly.
     */
    public class MessageGiftListAdapter extends BaseQuickAdapter<GiftsListBean.GiftBean, BaseViewHolder> {

        public MessageGiftListAdapter() {
            super(R.layout.item_message_gift_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftsListBean.GiftBean item) {
            // Position taken when the row is bound; the click later reports this value.
            int position = helper.getAdapterPosition();
            LinearLayout ll_parent = helper.getView(R.id.ll_parent);
            ViewGroup.LayoutParams params = ll_parent.getLayoutParams();
            // Integer division, so on a 1080 px wide screen each cell is 270 px, and on 1081 px it
            // is still 270.
            params.width = DisplayUtil.getScreenWidth() / 4;
            ll_parent.setLayoutParams(params);
            ImageView img_logo = helper.getView(R.id.img_logo);
            helper.setText(R.id.tv_title, item.getGiftsName());
            helper.setText(R.id.tv_cost, item.getPrice() + "");
            // Comparing from the literal side keeps a null backgroundStr from throwing.
            if (!"1".equals(backgroundStr)) {
                helper.setTextColor(R.id.tv_cost, getResources().getColor(R.color.white));
            }
            Glide.with(App.getInstance()).load(item.getIconPath()).into(img_logo);

            // Dimming uses alpha 0.5 on the icon, type badge, title and price when no VIP type is
            // set or EffectOrLose is "2"; a null EffectOrLose leaves the row at full opacity.
            if (isVipGift) {
                //会员专享礼物

                if (TextUtils.isEmpty(App.getLoginBean().getVipType())) {
                    helper.setAlpha(R.id.img_logo, 0.5f);
                    helper.setAlpha(R.id.img_type, 0.5f);
                    helper.setAlpha(R.id.tv_title, 0.5f);
                    helper.setAlpha(R.id.tv_cost, 0.5f);
                } else if (App.getLoginBean().getEffectOrLose() != null) {//判断会员是否过期
                    if (App.getLoginBean().getEffectOrLose().equals("2")) {
                        //过期
                        helper.setAlpha(R.id.img_logo, 0.5f);
                        helper.setAlpha(R.id.img_type, 0.5f);
                        helper.setAlpha(R.id.tv_title, 0.5f);
                        helper.setAlpha(R.id.tv_cost, 0.5f);
                    }
                }


            }
            // The click checks repeat the dimming conditions, so a dimmed row opens the dialog and
            // any other row calls the callback.
            ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipGift) {
                        //会员专享礼物
                        if (TextUtils.isEmpty(App.getLoginBean().getVipType())) {
                            //提示开通会员
                            if (tipsDialog == null) {
                                // The dialog is built once on first need; that call shows it and
                                // returns, and later taps only call show on the same instance.
                                tipsDialog = new CommonTipsDialog(getActivity());
                                tipsDialog.setTitle("提示");
                                tipsDialog.setContent("开通会员才能赠送该礼物");
                                // The listener passed second only dismisses the dialog.
                                tipsDialog.setListener(null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                });
                                tipsDialog.setConfirmText("确定", getResources().getColor(R.color.color_1f2336));
                                tipsDialog.setCanceledOnTouchOutside(true);
                                tipsDialog.show();
                                return;
                            }
                            tipsDialog.show();
                        } else if (App.getLoginBean().getEffectOrLose() != null) {//判断会员是否过期
                            // Only the exact value "2" blocks the gift; any other non-null value
                            // reaches the callback.
                            if (App.getLoginBean().getEffectOrLose().equals("2")) {
                                //过期
                                if (tipsDialog == null) {
                                    tipsDialog = new CommonTipsDialog(getActivity());
                                    tipsDialog.setTitle("提示");
                                    tipsDialog.setContent("开通会员才能赠送该礼物");
                                    tipsDialog.setListener(null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    });
                                    tipsDialog.setConfirmText("确定", getResources().getColor(R.color.color_1f2336));
                                    tipsDialog.setCanceledOnTouchOutside(true);
                                    tipsDialog.show();
                                    return;
                                }
                                tipsDialog.show();
                            } else {
                                onClickGiftsItem.onClickGiftsItem(item, position, type, img_logo);
                            }
                        } else {
                            // A set VIP type with a null EffectOrLose is treated as allowed.
                            onClickGiftsItem.onClickGiftsItem(item, position, type, img_logo);
                        }
                    } else {

                        // Gifts that are not VIP-only always go straight to the callback.
                        onClickGiftsItem.onClickGiftsItem(item, position, type, img_logo);
                    }

                }
            });

        }


    }

    /**
     * One dialog shared by every row and both blocked branches.
     */
    private CommonTipsDialog tipsDialog;

}
