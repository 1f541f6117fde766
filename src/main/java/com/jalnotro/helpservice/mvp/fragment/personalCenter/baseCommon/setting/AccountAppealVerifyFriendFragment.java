/*
 * Runs the friend-verification step of account recovery. It loads a list of users for the account,
 * lets the user pick exactly two, and requests a temporary password only if both picks are marked
 * real. initData reads the "account" extra and asks the presenter for the members.
 * queryMembersListByAccountResult parses the rows into FriendBean items, stores userId and resets
 * the selection. Item clicks toggle isChecked under a cap of two tracked by intChecked, and
 * checkValue selects tvNext only when exactly two items are checked. onClick then either calls
 * getTemporaryPassword(userId) or reloads through initData.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserFindPassView;
import com.jalnotro.helpservice.module_user.presenter.UserFindPassPresenter;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView2;
import com.jalnotro.helpservice.util.GlideCircleTransform;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class AccountAppealVerifyFriendFragment extends BaseFragment<UserFindPassView, UserFindPassPresenter> implements UserFindPassView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    BtnTextView2 tvNext;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvRemind)
    TextView tvRemind;

    /**
     * Comes from the member query and is sent back unchanged when requesting the temporary
     * password; null until the first successful query.
     */
    private String userId;

    public static AccountAppealVerifyFriendFragment newInstance() {
        Bundle args = new Bundle();
        AccountAppealVerifyFriendFragment fragment = new AccountAppealVerifyFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created along with the fragment, but attached to the RecyclerView only when a query result
     * arrives, whether it succeeded or failed.
     */
    FriendAdapter friendAdapter = new FriendAdapter();

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_account_appeal_verify_friend;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        // A grid of four columns that scrolls vertically.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecking always succeeds and decrements intChecked; checking is refused once
                // two are picked. For example, with A and B checked, a tap on C returns early and
                // nothing changes.
                FriendBean f = (FriendBean) adapter.getData().get(position);
                if (f.isChecked()) {
                    f.setChecked(false);
                    intChecked--;
                } else {
                    if (intChecked == 2) return;
                    f.setChecked(true);
                    intChecked++;
                }
                // The whole list is redrawn so the check overlays match the new flags, then the
                // button state is recomputed.
                friendAdapter.notifyDataSetChanged();
                checkValue();
            }
        });
        tvRemind.setText(Html.fromHtml("点击头像从以下的邦族用户中选出 " + "<font color='#4F5FFF'>2个好友</font>，如不确定，请提供你认为最正确的答案。"));
        tvTitle.setText("好友验证");
    }

    /**
     * Running count of checked items, used only by the click cap; reset to 0 whenever new data
     * arrives.
     */
    int intChecked = 0;

    @Override
    public void initData() {
        String account = getIntent().getStringExtra("account");
        // The loading indicator stays up until queryMembersListByAccountResult closes it, on both
        // success and failure.
        showDelayLoading("加载数据中...", false);
        getPresenter().queryMembersListByAccount(account, "1");
    }

    @Override
    public UserFindPassPresenter createPresenter() {
        return new UserFindPassPresenter(getApp());
    }


    @Override
    public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> registerBean) {

    }

    @Override
    public void queryMembersListByAccountResult(ResponseData<JsonObject> data) {
        closeDelayLoading();
        if (data.isSuccess()) {

            // The response data must hold a "rows" array and a "userId" string. Gson maps each row
            // to a FriendBean, so isChecked is false unless the JSON sets it.
            JsonArray rows = (JsonArray) data.getData().get("rows");
            userId = data.getData().get("userId").getAsString();
            Gson gson = new Gson();
            List<FriendBean> mList = gson.fromJson(rows, new TypeToken<List<FriendBean>>() {
            }.getType());
            friendAdapter.setNewData(mList);
            mRecyclerView.setAdapter(friendAdapter);
            intChecked = 0;
            checkValue();
        } else {
            ToastMaster.toast(data.getMsg());
            // On failure the grid is emptied and the selection count reset, so tvNext ends up
            // unselected and a stale list cannot be submitted.
            friendAdapter.setNewData(null);
            mRecyclerView.setAdapter(friendAdapter);
            intChecked = 0;
            checkValue();
        }
    }

    @Override
    public void getTemporaryPasswordResult(ResponseData<JsonObject> data) {
        if (data.isSuccess()) {
            String account = data.getData().get("account").getAsString();
            String linshiPwd = data.getData().get("password").getAsString();
            // The extras use the keys "account" and "linshiPwd", the same keys
            // AccountAppealSuccessFragment reads in initUI.
            Intent intent = getFragmentIntent(86806);
            intent.putExtra("account", account);
            intent.putExtra("linshiPwd", linshiPwd);
            startActivity(intent);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void sendUserVerifyCodeResult(ResponseData<Object> data) {

    }

    @Override
    public void validImgCode(ResponseData<ImgCodeBean> imgCodeBean) {

    }

    @Override
    public void getImgCode(ResponseData<ImgCodeBean> imgCodeBean) {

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

    @OnClick({R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // tvNext is selected only while exactly two items are checked, so mList below
                // holds two entries and get(0) and get(1) are in range.
                if (tvNext.isSelected()) {
                    List<FriendBean> mList = new ArrayList<>();
                    for (FriendBean friendBean : friendAdapter.getData()) {
                        if (friendBean.isChecked) {
                            mList.add(friendBean);
                        }
                    }
                    // Both picks need isReal equal to "1". One real pick plus one other shows a
                    // toast and calls initData, and the new result clears the selection.
                    if (mList.get(0).getIsReal().equals("1") && mList.get(1).getIsReal().equals("1")) {
                        getPresenter().getTemporaryPassword(userId);
                    } else {
                        ToastMaster.toast("选择错误，重新选择");
                        initData();
                    }

                }
                break;
        }
    }

    /**
     * Recounts checked items from the adapter data instead of using the field, so the button
     * follows the actual flags: two checked gives selected, and zero or one gives unselected.
     */
    private void checkValue() {

        int intChecked = 0;
        for (FriendBean friendBean : friendAdapter.getData()) {
            if (friendBean.isChecked) {
                intChecked++;
            }
        }
        if (intChecked == 2) {
            tvNext.setSelected(true);
        } else {
            tvNext.setSelected(false);
        }


    }

    // 使用 内部类 BaseQuickAdapter
    public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

        public FriendAdapter() {
            super(R.layout.item_verify_friend_list);
        }

        /**
         * Binds one grid cell: a circular, centre-cropped avatar with the same drawable as
         * placeholder and error image, the nickname, and check overlays tied to isChecked.
         */
        @Override
        protected void convert(final BaseViewHolder helper, FriendBean contacts) {
            Glide.with(mContext)
                    .load(contacts.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new GlideCircleTransform(App.getInstance()))
                    .placeholder(R.drawable.touxiang)
                    .error(R.drawable.touxiang)//失败显示的内容
                    .into((ImageView) helper.getView(R.id.ivHead));

            if (contacts.isChecked) {
                // The boolean passed to setGone is visibility, so true shows both overlays and
                // false hides them as GONE.
                helper.setGone(R.id.ivHeadCheck, true);
                helper.setGone(R.id.ivOk, true);
            } else {
                helper.setGone(R.id.ivHeadCheck, false);
                helper.setGone(R.id.ivOk, false);
            }
            helper.setText(R.id.nickName, contacts.getNickName());

        }
    }

    /**
     * A plain holder filled by Gson from each row; onClick compares isReal against "1" to check
     * the answer.
     */
    public class FriendBean {

        private String headImg;
        private boolean isChecked;
        private String isReal;
        private String nickName;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getIsReal() {
            return isReal;
        }

        public void setIsReal(String isReal) {
            this.isReal = isReal;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
