/*
 * Lists the groups for one relation as check boxes and lets the user add or remove one contact
 * from each group. The contact id and relation come from the launching intent. onResume asks the
 * presenter for the group list, and findKindListResult loads it into the inner adapter, which
 * checks a box when the entry's isExist is "1". Toggling a box calls addKindMembers or
 * deleteKindMember with that group's id and the contact. The boxes show the user's taps until the
 * next reload. llNewGroup opens another screen with the relation, and coming back reloads the
 * list.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_chat.bean.KindDetailsBean;
import com.jalnotro.helpservice.module_chat.bean.KindListBean;
import com.jalnotro.helpservice.module_chat.bean.MemberListBean;
import com.jalnotro.helpservice.module_chat.presenter.FriendsListGroupPresenter;
import com.jalnotro.helpservice.module_chat.view.viewimp.FriendsListGroupView;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置分组  列表  SetGroupListAdapter
 */
public class FriendsSetGroupListFragment extends BaseFragment<FriendsListGroupView, FriendsListGroupPresenter> implements
		FriendsListGroupView {
	@BindView(R.id.llNewGroup)
	LinearLayout llNewGroup;

	@BindView(R.id.tvLeft)
	TextView tvLeft;
	@BindView(R.id.tvRight)
	TextView tvRight;

	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;

	/**
	 * Created once in initData; each successful query result replaces its whole data list.
	 */
	SetGroupListAdapter adapter;
	// targetId 用户id
	String setUserId;
	/**
	 * Relation value from the "relation" extra, sent with every query, add and remove, and
	 * forwarded when llNewGroup is tapped.
	 */
	String kindType;

	@Override
	public int getRootViewId() {
		return R.layout.fragment_friends_set_group_list;
	}

	@Override
	public void initUI() {
		RxView.clicks(tvLeft)
				.subscribe(aVoid -> finish());
		// Both header buttons just close the screen, because each membership change is already
		// sent when its box is toggled.
		RxView.clicks(tvRight)
				.subscribe(aVoid -> finish());
		RxView.clicks(llNewGroup)
				.subscribe(aVoid -> {
					startActivity(getFragmentIntent(1673).putExtra("relation", kindType));
				});
	}

	@Override
	public void initData() {
		setUserId = getIntent().getStringExtra("mTargetId");
		kindType = getIntent().getStringExtra("relation");

		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, 0, 0, Color.parseColor("#FFEAEAEA")));
		adapter = new SetGroupListAdapter();
		mRecyclerView.setAdapter(adapter);
		// Only check box clicks arrive here, because convert registers the child click for
		// R.id.checkBox alone.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.checkBox) {
					// The check box has already toggled by the time the click arrives, so
					// isChecked is the new state. Checked adds the contact to the group at this
					// position, and unchecked removes it.
					if (((CheckBox) view).isChecked()) {
						getPresenter().addKindMembers(setUserId, ((KindListBean) adapter.getData()
								.get(position)).getKindId(), kindType);
					} else {
						getPresenter().deleteKindMember(setUserId, ((KindListBean) adapter.getData()
								.get(position)).getKindId(), kindType);
					}
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume picks up groups added while another screen was in front.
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
			// A null or empty list clears the adapter, so groups shown before do not stay on screen.
			if (data == null || data.size() == 0) {
				adapter.setNewData(new ArrayList<>());
				return;
			}
			// The list from the response is handed to the adapter unchanged.
			adapter.setNewData(data);
		} else {
			// On failure the previous rows stay and the server message is shown.
			ToastMaster.toast(result.getMsg());
		}
	}

	@Override
	public void createKindResult(ResponseData result) {

	}

	@Override
	public void addKindMembersResulst(ResponseData result) {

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

	/**
	 * 设置分组 列表
	 */
	public class SetGroupListAdapter extends BaseQuickAdapter<KindListBean, BaseViewHolder> {

		/**
		 * Each row inflates item_friends_set_group_list, which must contain R.id.checkBox.
		 */
		public SetGroupListAdapter() {
			super(R.layout.item_friends_set_group_list);
		}

		@Override
		protected void convert(BaseViewHolder holder, KindListBean bean) {
			// The group name is shown as the check box's own label.
			holder.setText(R.id.checkBox, bean.getKindName());

			// The checked state is set on every bind, so a recycled row never keeps another row's
			// state. Any value other than "1", null included, leaves the box unchecked.
			if (bean.getIsExist() != null && bean.getIsExist()
					.equals("1")) {
				holder.setChecked(R.id.checkBox, true);
			} else {
				holder.setChecked(R.id.checkBox, false);
			}
			// Registers the check box with the adapter's child click listener set in initData.
			holder.addOnClickListener(R.id.checkBox);

		}
	}
}
