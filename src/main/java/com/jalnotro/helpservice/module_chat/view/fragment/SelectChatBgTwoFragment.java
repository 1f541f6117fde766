/*
 * Shows the system chat backgrounds in a grid, marks the conversation's current one, and saves the
 * chosen one as the conversation's background. initData first reads the current image from the
 * cached user or group in getChatBg, then requests the list in getData. When the list arrives,
 * BgAdapter draws it and preselects the cell whose originalImg matches. The selected position is
 * kept in index, which cell taps change and the Done button reads; a successful save posts
 * ChatDataSynEvent key 2 and closes the screen.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.ChatDataSynEvent;
import com.jalnotro.helpservice.module_chat.bean.SystemBackdropImgListBean;
import com.jalnotro.helpservice.module_chat.presenter.SelectChatBgPresenter;
import com.jalnotro.helpservice.module_chat.view.viewimp.SelectChatBgView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class SelectChatBgTwoFragment extends BaseFragment<SelectChatBgView, SelectChatBgPresenter> implements SelectChatBgView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.gridview)
    GridView gridview;
    private String mTargetId;
    private String targetType;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_chatbg_two;
    }

    /**
     * Selected grid position, or -1 while nothing is selected; in that state the Done button does
     * nothing. It indexes rowsBeans, which getData replaces when the list arrives.
     */
    int index = -1;

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst keeps only the first tap in each second, so a double tap sends one
        // request. The callback closes the loading dialog whatever the result.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (index != -1) {
                showDelayLoading("正在更换", true);
                final String selectedImg = rowsBeans.get(index).originalImg;
                getPresenter().setBackdropImg(App.getLoginBean().getUserId(), mTargetId, "1", targetType,
                        rowsBeans.get(index).originalImg, rowsBeans.get(index).originalImg, new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData data) {
                                if (data.isSuccess()) {
                                    // The image is the one taken when the button was pressed.
                                    EventBus.getDefault().post(new ChatDataSynEvent(2, selectedImg));
                                    finish();
                                } else {
                                    ToastMaster.toast( data.getMsg());
                                }
                                closeDelayLoading();
                            }
                        });
            }
        });

    }

    @Override
    public void initData() {
        mTargetId = getIntent().getStringExtra("mTargetId");
        targetType = getIntent().getStringExtra("targetType");
        tvTitle.setText("选择背景图");
        tvRight.setText("完成");
        // tvRight is shown and styled here to serve as the Done button.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        tvRight.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        // getChatBg runs synchronously before the list request, so bgImg is already set when the
        // adapter compares rows against it.
        getChatBg();
        getData();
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
    public SelectChatBgPresenter createPresenter() {
        return new SelectChatBgPresenter(getApp());
    }

    /**
     * targetType "1" looks up a user by mTargetId and any other value looks up a group. bgImg
     * keeps its previous value when the record is missing or has no image.
     */
    public void getChatBg() {
        if (targetType.equals("1")) {
            User user = UserInfoManager.getInstance().getUser(mTargetId);
            if (user != null && !TextUtils.isEmpty(user.originalImg)) {
                bgImg = user.originalImg;
            }
        } else {
            GroupBaseBean groupBase = UserInfoManager.getInstance().getGroupBase(mTargetId);
            if (groupBase != null && !TextUtils.isEmpty(groupBase.originalImg)) {
                bgImg =  groupBase.originalImg;
            }
        }
    }

    /**
     * On success the whole list replaces rowsBeans and a new adapter is set. On failure the grid
     * keeps its old content and a toast shows the server message.
     */
    public void getData() {
        getPresenter().getBackdropImgList(App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseListData<SystemBackdropImgListBean>>() {
            @Override
            public void onNext(ResponseListData<SystemBackdropImgListBean> data) {
                if (data.isSuccess()) {
                    rowsBeans = data.getData();
                    gridview.setAdapter(new BgAdapter());
                } else {
                    ToastMaster.toast( data.getMsg());
                }
            }
        });
    }


    /**
     * rowsBeans starts empty, so getCount is 0 before data arrives. bgImg holds the current
     * background, and cheak stays true until the preselection is made or the user taps a cell.
     */
    List<SystemBackdropImgListBean> rowsBeans = new ArrayList<>();
    private String bgImg = "";
    private boolean cheak = true;

    private class BgAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        public BgAdapter() {
            this.mLayoutInflater = LayoutInflater.from(getActivity());
        }

        private class ViewHolder {
            ImageView img_item;
            ImageView img_select;
            LinearLayout ll_select;
        }

        public int getCount() {
            return rowsBeans.size();
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        /**
         * Cells are reused through ViewHolder. Each bind reloads the image and resets the
         * selection look, so a reused view never keeps another row's state.
         */
        public View getView(int position, View view, ViewGroup viewGroup) {
            SelectChatBgTwoFragment.BgAdapter.ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new SelectChatBgTwoFragment.BgAdapter.ViewHolder();
                view = mLayoutInflater.inflate(R.layout.item_my_chat_bg, null);
                viewHolder.img_item = (ImageView) view.findViewById(R.id.img_item);
                viewHolder.img_select = (ImageView) view.findViewById(R.id.img_select);
                viewHolder.ll_select = (LinearLayout) view.findViewById(R.id.ll_select);
                view.setTag(viewHolder);
            } else {
                viewHolder = (SelectChatBgTwoFragment.BgAdapter.ViewHolder) view.getTag();
            }
            // Glide crops the image to fill the cell, rounds all corners with radius 10 and margin
            // 0, and shows transparent if loading fails.
            Glide.with(view.getContext()).load(rowsBeans.get(position).originalImg).centerCrop()
                    .bitmapTransform(new RoundedCornersTransformation(view.getContext(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.color.transparent).into(viewHolder.img_item);

            // preselect the current background once
            if (cheak) {
                // For example, if bgImg equals row 3's originalImg, then drawing row 3 sets index
                // to 3 and cheak to false, and notifyDataSetChanged redraws the grid with row 3
                // highlighted. No later bind repeats this. If no row matches, index stays -1.
                if (bgImg.equals(rowsBeans.get(position).originalImg)) {
                    cheak = false;
                    index = position;
                    notifyDataSetChanged();
                }
            }

            // The selected cell shows img_select and the highlight colour; every other cell hides
            // it and uses the plain colour.
            if (index == position) {
                viewHolder.img_select.setVisibility(View.VISIBLE);
                viewHolder.ll_select.setBackgroundColor(getActivity().getResources().getColor(R.color.color_4F5FFF));
            } else {
                viewHolder.img_select.setVisibility(View.GONE);
                viewHolder.ll_select.setBackgroundColor(getActivity().getResources().getColor(R.color.color_ddF2F2F2));
            }
            // A new listener is set on every bind so it captures this bind's position, which
            // matters when the view is reused for another row. A tap also clears cheak so the
            // preselection cannot replace the user's choice.
            viewHolder.img_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cheak = false;
                    index = position;
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    }

}
