/*
 * Screen for one contact that sets a note name and shows which groups the contact is in. The
 * contact id and relation come from the launching intent. The right-hand button sends the trimmed
 * note text with the contact id to setNoteName, and setNoteNameResult closes the screen on
 * success. Each onResume asks the presenter for the group list for this relation and contact.
 * findKindListResult then joins the names of the groups flagged as containing the contact into
 * tvGroupNames, so the text is refreshed whenever the user comes back from the screen opened by
 * llSetGroup.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

/**
 * 设置分组
 * 设置备注
 */

public class FriendsSetGroupFragment extends BaseFragment<FriendsListGroupView, FriendsListGroupPresenter> implements
		FriendsListGroupView {
	@BindView(R.id.tvLeft)
	TextView tvLeft;
	@BindView(R.id.tvRight)
	TextView tvRight;
	@BindView(R.id.llSetGroup)
	LinearLayout llSetGroup;
	@BindView(R.id.etSearch)
	EditText etSearch;
	@BindView(R.id.ivExit)
	ImageView ivExit;
	@BindView(R.id.tvGroupNames)
	TextView tvGroupNames;

	/**
	 * Holds the latest text of etSearch, updated by the text watcher on every change.
	 */
	private String search;
	//	 targetId 用户id
	String setUserId;
	/**
	 * Relation value from the "relation" extra, used in the group query and forwarded with the
	 * contact id when llSetGroup is tapped.
	 */
	String kindType;

	@Override
	public int getRootViewId() {
		return R.layout.fragment_friends_set_group;
	}

	@Override
	public void initUI() {
		RxView.clicks(tvLeft)
				.subscribe(aVoid -> finish());
		RxView.clicks(ivExit)
				.subscribe(aVoid -> {
					// Clearing the text fires the text watcher, which hides ivExit again. Focus is
					// then taken back and the soft keyboard is forced visible so the user can type
					// straight away.
					etSearch.setText("");
					etSearch.setFocusable(true);
					etSearch.setFocusableInTouchMode(true);
					etSearch.requestFocus();
					getActivity().getWindow()
							.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				});
		RxView.clicks(llSetGroup)
				.subscribe(aVoid -> {
					// The started screen receives the contact id and relation under the same extra
					// keys this fragment reads in initData.
					startActivity(getFragmentIntent(1672).putExtra("mTargetId", setUserId)
							.putExtra("relation", kindType));
				});
		RxView.clicks(tvRight)
				.subscribe(aVoid -> {
					// Input made only of whitespace is rejected with a toast before any request is
					// sent.
					if (etSearch.getText()
							.toString()
							.trim()
							.equals("")) {
						ToastMaster.toast("请填写备注名");
						return;
					}
					getPresenter().setNoteName(etSearch.getText().toString().trim(), setUserId);

				});
		// Focus and the soft keyboard are requested while the UI is set up, so the note field is
		// ready for typing on entry.
		etSearch.setFocusable(true);
		etSearch.setFocusableInTouchMode(true);
		etSearch.requestFocus();
		getActivity().getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

	}

	@Override
	public void initData() {
		setUserId = getIntent().getStringExtra("mTargetId");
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
				search = editable.toString();
				// ivExit is visible only while the field holds text.
				if (editable.length() == 0) {
					ivExit.setVisibility(View.GONE);
				} else {
					ivExit.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Querying in onResume, not just once, reloads the group names each time the fragment
		// returns to the foreground, for example after the group screen has changed membership.
		getPresenter().findKindList(kindType, setUserId);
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
		if (result.isSuccess()) {
			List<KindListBean> data = result.getData();
			// A null or empty list clears the names shown and returns early.
			if (data == null || data.size() == 0) {
				tvGroupNames.setText("");
				return;
			}
			StringBuffer buffer = null;
			for (KindListBean bean : data) {
				// Only entries whose isExist is the string "1" are listed; null or any other value
				// is skipped. Names are joined with commas and no spaces, so A with "1", B with
				// "0" and C with "1" give "A,C".
				if (bean.getIsExist() != null && bean.getIsExist()
						.equals("1")) {
					if (buffer == null) {
						buffer = new StringBuffer();
						buffer.append(bean.getKindName());
					} else {
						buffer.append("," + bean.getKindName());
					}
				}
			}
			// buffer stays null when no entry matched, and then the text is cleared instead of
			// keeping the old names.
			if (buffer != null) {
				tvGroupNames.setText(buffer.toString());
			} else {
				tvGroupNames.setText("");
			}
		} else {
			// A failed query leaves the previous group names in place and shows the server
			// message.
			ToastMaster.toast(result.getMsg());
		}
	}

	@Override
	public void addKindMembersResulst(ResponseData result) {

	}

	@Override
	public void createKindResult(ResponseData result) {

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
		// A successful result shows a toast and closes the screen; otherwise a failure toast is shown.
		if (result.isSuccess()){
			ToastMaster.toast("设置备注名成功");
			finish();
		} else {
			ToastMaster.toast("设置备注名失败");
		}
	}
}
