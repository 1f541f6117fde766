/*
 * Lets the user create a named group. The right-hand button sends the trimmed text of etSearch to
 * the presenter's createKind, together with the relation value from the launching intent. The
 * screen closes once createKindResult reports success. The view interface is shared with other
 * group screens, so createKindResult is the only callback here that does anything. A text watcher
 * keeps a length counter beside the input up to date.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.KindDetailsBean;
import com.jalnotro.helpservice.module_chat.bean.KindListBean;
import com.jalnotro.helpservice.module_chat.bean.MemberListBean;
import com.jalnotro.helpservice.module_chat.presenter.FriendsListGroupPresenter;
import com.jalnotro.helpservice.module_chat.view.viewimp.FriendsListGroupView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 创建分组
 */

public class FriendsSetGroupCreateFragment extends BaseFragment<FriendsListGroupView, FriendsListGroupPresenter> implements
		FriendsListGroupView {

	@BindView(R.id.tvLeft)
	TextView tvLeft;
	@BindView(R.id.tvRight)
	TextView tvRight;

	@BindView(R.id.tvTxtNumRemind)
	TextView tvTxtNumRemind;
	@BindView(R.id.etSearch)
	EditText etSearch;
	/**
	 * Relation value read from the launching intent's "relation" extra in initData and passed
	 * unchanged to createKind; it is null if the intent carries no such extra.
	 */
	String kindType;

	@Override
	public int getRootViewId() {
		return R.layout.fragment_friends_set_group_create;
	}

	@Override
	public void initUI() {
		RxView.clicks(tvLeft)
				.subscribe(aVoid -> finish());
		RxView.clicks(tvRight)
				.subscribe(aVoid -> {
					// The text is trimmed before the check, so input made only of spaces counts as
					// empty and no request is sent.
					if (etSearch.getText()
							.toString()
							.trim()
							.equals("")) {
						ToastMaster.toast("请填写分组名");
						return;
					}

					// The name is trimmed again here, so leading and trailing spaces never reach
					// the presenter; the first argument is passed as null.
					getPresenter().createKind(null, etSearch.getText().toString().trim(), kindType);
				});
	}

	@Override
	public void initData() {
		kindType = getIntent().getStringExtra("relation");

		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// An empty field blanks the counter; otherwise the counter shows the raw length,
				// spaces included, over 16, so five characters give "5/16".
				if (editable.length() == 0) {
					tvTxtNumRemind.setText("");
				} else {
					tvTxtNumRemind.setText(editable.length() + "/16");
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public FriendsListGroupPresenter createPresenter() {
		return new FriendsListGroupPresenter(getApp());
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
	public void findKindListResult(ResponseListData<KindListBean> result) {

	}

	@Override
	public void addKindMembersResulst(ResponseData result) {

	}

	@Override
	public void createKindResult(ResponseData result) {
		// On failure the screen stays open and the server's message is shown, so the user can edit
		// the name and try again.
		if (result.isSuccess()) {
			ToastMaster.toast("创建分组成功");
			finish();
		} else {
			ToastMaster.toast(result.getMsg());
		}
	}

	@Override
	public void queryKindDetailsResult(ResponseData<KindDetailsBean> result) {

	}

	@Override
	public void updateKindNameResult(ResponseData result) {

	}

	@Override
	public void deleteKindResult(ResponseData result) {

	}

	@Override
	public void queryMembersListResult(ResponseData<MemberListBean> result) {

	}

	@Override
	public void deleteKindMemberResult(ResponseData result) {

	}

	@Override
	public void setNoteNameResult(ResponseData result) {

	}
}
