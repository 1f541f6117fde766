/*
 * Shows the "my groups" screen: a top bar with a back button and a "more" button, and a content
 * area where initData places a group list fragment. Tapping "more" rotates its icon 45 degrees,
 * marks it selected and opens a popup menu; dismissing the popup rotates it back and clears the
 * selection. Each menu row opens ContentActivity with a different key_fragment extra, but only for
 * a logged-in user.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.view.popup.MessageReleasePopup;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import rx.functions.Action1;

/**
 *  我的群组
 */

public class GroupListMineFragment extends BaseFragment<BaseView,BasePresenter<BaseView>>
{
	@BindView(R.id.ivBack)
	ImageView ivBack;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.ivRight)
	ImageView ivRight;
	@BindView(R.id.llContent)
	LinearLayout llContent;

	@Override
	public void initUI()
	{
		// Back clicks call the inherited finish().
		RxView.clicks(ivBack)
			.subscribe(new Action1<Void>()
			{
				@Override
				public void call(Void aVoid)
				{
					finish();
				}
			});
		RxView.clicks(ivRight)
			.subscribe(new Action1<Void>()
			{
				@Override
				public void call(Void aVoid)
				{
					showMorePow();
				}
			});
	}

	@Override
	public void initData()
	{
		tvTitle.setText("我的群组");
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.drawable.top_more);
		enterFragment();
	}
	/**
	 * The icon animation starts before the popup shows, and the dismiss listener undoes it, so the
	 * icon's rotation and selected state last as long as the popup does.
	 */
	public void showMorePow()
	{
		startSelectTopBarMoreAnimation();
		MessageReleasePopup popup = new MessageReleasePopup(getActivity(), true);
		popup.showAtAnchorView(ivRight, 2, 4, -20, 10);
		popup.setOnItemClickListener(new MessageReleasePopup.OnItemClickListener()
		{
			@Override
			public void onItem(int position)
			{
				// The login check comes before the position test, so a logged-out user is sent to
				// login from either row and no intent is started.
				if (!App.isLogin())
				{
					startLogin();
					return;
				}

				// Positions other than 0 and 1 do nothing.
				if (position == 0)
				{
					Intent intent = new Intent(getActivity(),ContentActivity.class);
					intent.putExtra("key_fragment", 24577);
					startActivity(intent);
				}else if(position == 1)
				{
					Intent intent = new Intent(getActivity(),ContentActivity.class);
					intent.putExtra("key_fragment", 1575);
					startActivity(intent);
				}
			}
		});
		popup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				cancelSelectTopBarMoreAnimation();
			}
		});
	}
	public void startSelectTopBarMoreAnimation()
	{
		// Pivot is half the view's own width and height, so the icon turns about its centre;
		// setFillAfter keeps the 45-degree pose after the 250 ms run instead of snapping back.
		RotateAnimation animation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(250);
		animation.setFillAfter(true);
		ivRight.startAnimation(animation);
		ivRight.setSelected(true);
	}

	public void cancelSelectTopBarMoreAnimation()
	{
		// Mirror of the start animation, from 45 back to 0 degrees, so the icon returns to rest;
		// setSelected(false) clears the state set when the menu opened.
		RotateAnimation animation = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(250);
		animation.setFillAfter(true);
		ivRight.startAnimation(animation);
		ivRight.setSelected(false);
	}
	/**
	 * The null check also keeps a repeated initData call from stacking a second list on top of the
	 * first.
	 */
	public void enterFragment()
	{
		// Adds the group list into llContent through this fragment's child fragment manager,
		// unless an instance is already there.
		if (getChildFragmentManager().findFragmentById(R.id.llContent) == null)
			getChildFragmentManager().beginTransaction().add(R.id.llContent, GroupListFragment.newInstance(true)).commit();
	}
	@Override
	public BasePresenter<BaseView> createPresenter()
	{
		// This class never calls its presenter, so the plain BasePresenter is enough.
		return new BasePresenter<>(getApp());
	}

	@Override
	public int getRootViewId()
	{
		return R.layout.fragment_group_list_mine;
	}
}
