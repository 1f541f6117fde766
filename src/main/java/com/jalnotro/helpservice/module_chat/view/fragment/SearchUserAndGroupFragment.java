/*
 * Search entry screen whose mode comes from the "type" intent extra. initData reads that extra,
 * sets the matching hint, and for the 聊天记录 type keeps the parcelable search result. As the user
 * types, search and the tappable search row follow the text. Tapping the row opens ContentActivity
 * with a key_fragment value chosen by type, plus the type and the search text. No search runs
 * inside this fragment itself.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.concurrent.TimeUnit;

public class SearchUserAndGroupFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_search_text)
    TextView tv_search_text;
    @BindView(R.id.viewLine)
    View viewLine;
    /**
     * Holds the input text, or an empty string when the box is empty.
     */
    private String search = "";
    /**
     * Set from the intent in initData and read by the search-row click, so it selects both the
     * hint and the target screen.
     */
    private String type = "";
    /**
     * Filled only for the 聊天记录 type, and passed on unchanged.
     */
    private SealSearchConversationResult mResult;

    @Override
    public void initUI() {
        // throttleFirst passes the first click and drops any others in the following second, so a
        // double tap opens only one screen.
        RxView.clicks(tv_cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->
                finish());

        RxView.clicks(tv_search_text).throttleFirst(1, TimeUnit.SECONDS).subscribe(v ->
        {
            Intent intent = new Intent(context, ContentActivity.class);
            // 联系人 and 群聊 share one key_fragment value; 好友, 关注, 粉丝 and 群组 share another; 聊天记录 uses
            // a third. An unlisted type adds no key_fragment extra.
            if (type.equals("联系人")) {
                intent.putExtra("key_fragment", 1552);
            } else if (type.equals("群聊")) {
                intent.putExtra("key_fragment", 1552);
            } else if (type.equals("好友")) {
                intent.putExtra("key_fragment", 1558);
            } else if (type.equals("关注")) {
                intent.putExtra("key_fragment", 1558);
            } else if (type.equals("粉丝")) {
                intent.putExtra("key_fragment", 1558);
            } else if (type.equals("群组")) {
                intent.putExtra("key_fragment", 1558);
            } else if (type.equals("聊天记录")) {
                intent.putExtra("key_fragment", 1561);
                intent.putExtra("searchConversationResult", mResult);
            }
            intent.putExtra("type", type);
            intent.putExtra("search", search);
            context.startActivity(intent);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The row and divider show only when there is text. The row text is set in both
                // cases, so an empty box leaves it reading 搜索 with empty quotes while hidden.
                if (TextUtils.isEmpty(s)) {
                    search = "";
                    tv_search_text.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    search = s.toString();
                    tv_search_text.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                }
                tv_search_text.setText("搜索：”" + search + "“");
            }
        });

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_search_user_and_group;
    }

    @Override
    public void initData() {
        // Types outside the listed ones keep the layout's default hint.
        type = getIntent().getStringExtra("type");
        if (type.equals("联系人")) {
            etSearch.setHint("搜索联系人/聊天记录");
        } else if (type.equals("群聊")) {
            etSearch.setHint("搜索群组/群成员/群聊记录");
        } else if (type.equals("好友")) {
            etSearch.setHint("搜索好友");
        } else if (type.equals("关注")) {
            etSearch.setHint("搜索关注");
        } else if (type.equals("粉丝")) {
            etSearch.setHint("搜索粉丝");
        } else if (type.equals("群组")) {
            etSearch.setHint("搜索群组");
        } else if (type.equals("聊天记录")) {
            etSearch.setHint("搜索聊天记录");
            mResult = getIntent().getParcelableExtra("searchConversationResult");
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

}
