/*
 * Profile tab bound to ZuTaoHuiViewModel. When someone is logged in, onResume asks the view model
 * for the user info and the unread count; otherwise it resets the header to a login prompt.
 * Observers registered in initViewObservable write the answers into the header and the badge. The
 * customer-service row requests the service account list and opens a RongIM private chat with its
 * first entry. Each of the three click targets sends a logged-out user to the same screen through
 * toLogin.
 */
package com.jalnotro.helpservice.module_zutaohui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiMessageActivity;
import com.jalnotro.helpservice.module_zutaohui.viewmodel.ZuTaoHuiViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmFragment;

import io.rong.imkit.RongIM;

/**
 * ZuTaoHui "我的" tab: the user's avatar and name, the shop messages with the unread count, and the
 * customer service chat. Without a login, a tap on the header opens the login page.
 */
public class ZuTaoHuiMineFragment extends BaseMvvmFragment<ZuTaoHuiViewModel> {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvUnread;

    public static ZuTaoHuiMineFragment newInstance() {
        Bundle args = new Bundle();
        ZuTaoHuiMineFragment fragment = new ZuTaoHuiMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_zutaohui_mine;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivHead = fv(R.id.ivHead);
        tvName = fv(R.id.tvName);
        tvUnread = fv(R.id.tvUnread);

        // Once someone is logged in, a tap on the header does nothing.
        fv(R.id.clHead).setOnClickListener(v -> {
            if (App.getLoginBean() == null) {
                toLogin();
            }
        });
        fv(R.id.llMessage).setOnClickListener(v -> {
            if (App.getLoginBean() == null) {
                toLogin();
                return;
            }
            startActivity(new Intent(getContext(), ZuTaoHuiMessageActivity.class));
        });
        fv(R.id.llCustomer).setOnClickListener(v -> {
            if (App.getLoginBean() == null) {
                toLogin();
                return;
            }
            // This only starts the request; the chat opens later, in the getCustomerList observer.
            mViewModel.reqCustomerList();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getUserInfo().observe(this, datas -> {
            // An answer without a nickname leaves the name and avatar as they are, so the login
            // prompt or the earlier values remain.
            if (datas != null && datas.getData() != null && !TextUtils.isEmpty(datas.getData().nickName)) {
                tvName.setText(datas.getData().nickName);
                Glide.with(this).load(datas.getData().headImg).placeholder(R.drawable.head_image).into(ivHead);
            }
        });
        // The answer is a JSON object; its "count" is the number of unread shop messages.
        mViewModel.getNoReadMessageCount().observe(this, datas -> {
            int count = 0;
            // A missing answer, a code other than "0" or a missing count all count as zero, which
            // hides the badge; a count of 150 shows "99+" and a count of 7 shows "7".
            if (datas != null && "0".equals(datas.getCode()) && datas.getData() != null) {
                JsonElement element = datas.getData().get("count");
                if (element != null && !element.isJsonNull()) {
                    count = element.getAsInt();
                }
            }
            tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
        // The first customer service account of the list is the one to talk to.
        mViewModel.getCustomerList().observe(this, datas -> {
            if (datas == null) {
                return;
            }
            // A failed request shows the server's msg, and no chat is started.
            if (!"0".equals(datas.getCode())) {
                ToastMaster.toast(datas.getMsg());
                return;
            }
            CustomerListBean customerListBean = datas.getData();
            if (customerListBean == null || customerListBean.rows == null || customerListBean.rows.isEmpty()
                    || customerListBean.rows.get(0) == null) {
                ToastMaster.toast("客服系统异常!");
                return;
            }
            CustomerListBean.RowsBean rowsBean = customerListBean.rows.get(0);
            App.getInstance().connet();
            RongIM.getInstance().startPrivateChat(getContext(), rowsBean.userId, rowsBean.nickName);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the tab, so after a login the user's name and count load
        // when the user comes back.
        if (App.getLoginBean() != null) {
            mViewModel.reqUserInfo();
            mViewModel.reqNoReadMessageCount();
        } else {
            // While logged out the tab shows the placeholder text and avatar, and the badge is
            // hidden even if an earlier count was shown.
            tvName.setText("点击登录");
            ivHead.setImageResource(R.drawable.head_image);
            tvUnread.setVisibility(View.GONE);
        }
    }

    private void toLogin() {
        // key_fragment 768 is the same extra that ZuTaoHuiHomeFragment's toAppLogin sends to
        // ContentActivity.
        Intent intent = new Intent(getContext(), ContentActivity.class);
        intent.putExtra("key_fragment", 768);
        startActivity(intent);
    }
}
