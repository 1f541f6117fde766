/*
 * Shows the fragment_find_team layout backed by a plain BasePresenter. initUI, initData,
 * getTopData, getBottomData and the DataSynEvent handler have empty bodies, so nothing beyond the
 * layout is loaded or bound.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindTeamFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

	/**
	 * Attaches an empty Bundle; no arguments are read.
	 */
	public static FindTeamFragment newInstance() {
		Bundle args = new Bundle();
		FindTeamFragment fragment = new FindTeamFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initUI() {

	}

	@Override
	public void initData() {

	}

	public void getBottomData(String type) {

	}

	public void getTopData(String type) {

	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_find_team;
	}

	/**
	 * Builds a raw BasePresenter from the app instance, with no screen-specific logic.
	 */
	@Override
	public BasePresenter createPresenter() {
		return new BasePresenter(getApp());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(DataSynEvent dataSynEvent) {
	}
}
