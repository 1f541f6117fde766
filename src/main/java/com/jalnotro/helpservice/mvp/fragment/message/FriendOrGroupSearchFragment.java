/*
 * Runs a search screen with one text box and two result panes, one for friends and one for groups.
 * The hosting activity's "type" extra decides which "search for" rows can appear: "group" shows
 * only the group row, empty shows only the friend row, and any other value shows both. As the user
 * types, the text watcher stores the query in search and toggles those rows. Tapping a row hides
 * the rows, puts the matching child fragment into frameLayout and hands it the stored query.
 * initData must run after initUI's bindings exist, since it touches the same views.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.view.fragment.GroupSearchResultFragment;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FriendOrGroupSearchFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivExit)
    ImageView ivExit;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_searchFriend)
    LinearLayout ll_searchFriend;
    @BindView(R.id.tv_searchFriend)
    TextView tv_searchFriend;
    @BindView(R.id.ll_searchGroup)
    LinearLayout ll_searchGroup;
    @BindView(R.id.tv_searchGroup)
    TextView tv_searchGroup;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Copy of the activity's "type" extra, read once in initData. It is null or empty for friend
     * search, "group" for group search, and anything else shows both rows.
     */
    private String type;
    /**
     * Latest text of etSearch, written by the text watcher and read by both row click handlers. It
     * stays null until the first edit.
     */
    private String search;
    /**
     * Index 0 is the friend result fragment and index 1 the group result fragment.
     * setIndexSelected and both click handlers cast by these positions, so the order must not
     * change.
     */
    private List<Fragment> mFragments = new ArrayList<>(Arrays.asList(
            FindFriendResultFragment.newInstance(),
            GroupSearchResultFragment.newInstance()
    ));

    public static FriendOrGroupSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        FriendOrGroupSearchFragment fragment = new FriendOrGroupSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe(object -> {
                    finish();
                });
        RxView.clicks(tv_cancel)
                .subscribe(object -> {
                    finish();
                });
        // The clear button empties the box and forces focus and the soft keyboard back. Emptying
        // the text also fires the watcher, which hides this button and both rows.
        RxView.clicks(ivExit)
                .subscribe(object -> {
                    etSearch.setText("");
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                    etSearch.requestFocus();
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                });
        RxView.clicks(ll_searchFriend)
                .subscribe(object -> {
                    ll_searchFriend.setVisibility(View.GONE);
                    ll_searchGroup.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    setIndexSelected(0);
                    // Commits from setIndexSelected are asynchronous, so pending transactions are
                    // run here so the fragment is attached before refleshData is called on it.
                    getChildFragmentManager().executePendingTransactions();
                    FindFriendResultFragment findFriendResultFragment = (FindFriendResultFragment) mFragments.get(0);
                    // Only the fourth argument carries the query; the others are passed empty.
                    // search is never empty here because the row is only visible while text is
                    // present.
                    findFriendResultFragment.refleshData("", "","",search,"","","","");
                    frameLayout.setVisibility(View.VISIBLE);
                });
        RxView.clicks(ll_searchGroup)
                .subscribe(object -> {
                    ll_searchFriend.setVisibility(View.GONE);
                    ll_searchGroup.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                   setIndexSelected(1);
                   getChildFragmentManager().executePendingTransactions();
                   // The cast relies on slot 1 holding the group fragment. The second argument is
                   // passed as false.
                   GroupSearchResultFragment groupSearchResultFragment = (GroupSearchResultFragment) mFragments.get(1);
                   groupSearchResultFragment.refleshData(search,false);
                   frameLayout.setVisibility(View.VISIBLE);
                });

        // Focuses the box and raises the keyboard as soon as the screen opens, the same steps the
        // clear button repeats.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initData() {
        // Reads the extra through the base class's getIntent, so the hosting activity must supply
        // it, or leave it out for friend search.
        type = getIntent().getStringExtra("type");
        // Group mode hides both rows at once and preselects pane 1. For any other non-empty type
        // no pane is selected here, so the first row tap adds one.
        if (!TextUtils.isEmpty(type) && type.equals("group")) {
            ll_searchFriend.setVisibility(View.GONE);
            ll_searchGroup.setVisibility(View.GONE);
            setIndexSelected(1);
        } else if (TextUtils.isEmpty(type)) {
            setIndexSelected(0);
        }

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored on every change, including when the text is cleared, so the click
                // handlers always send the current text.
                search = s.toString();
                if (s.length() == 0) {
                    ivExit.setVisibility(View.GONE);
                    ll_searchFriend.setVisibility(View.GONE);
                    ll_searchGroup.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    ivExit.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(type) && type.equals("group")) {
                        ll_searchFriend.setVisibility(View.GONE);
                        ll_searchGroup.setVisibility(View.VISIBLE);
                        // The row label quotes the typed text. For example, typing "abc" shows
                        // 搜索:“abc”.
                        tv_searchGroup.setText("搜索:“" + s + "”");
                        viewLine.setVisibility(View.VISIBLE);
                    }else if (TextUtils.isEmpty(type)){
                        ll_searchFriend.setVisibility(View.VISIBLE);
                        ll_searchGroup.setVisibility(View.GONE);
                        tv_searchFriend.setText("搜索:“" + s + "”");
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        ll_searchFriend.setVisibility(View.VISIBLE);
                        ll_searchGroup.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

    /**
     * 选中下标
     * 【0:好友，1:群聊】
     */
    private void setIndexSelected(int index) {
        // Other indexes are silently ignored. With only two panes, 1 - index is always the other
        // one: for index 1 it hides pane 0.
        if (index == 0 || index == 1) {
            FragmentManager fManager = getChildFragmentManager();
            FragmentTransaction fTransaction = fManager.beginTransaction();
            fTransaction.hide(mFragments.get(1 - index));
            // The target pane is hidden first and then shown again, so the end state is the same
            // whether or not it was visible before.
            fTransaction.hide(mFragments.get(index));
            // A fragment can be added only once, so it is added on first use and only shown after
            // that.
            if (!mFragments.get(index).isAdded()) {
                fTransaction.add(R.id.frameLayout, mFragments.get(index)).show(mFragments.get(index));
            } else {
                fTransaction.show(mFragments.get(index));
            }
            // Commits even if the host has already saved its state; such a change can be lost if
            // the state is restored later.
            fTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_friend_or_group_search;
    }
}
