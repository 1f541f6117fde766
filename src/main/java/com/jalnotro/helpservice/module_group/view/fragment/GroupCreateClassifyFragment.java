/*
 * Builds the group creation category screen: a back button, a title, and a tab strip over a
 * three-page ViewPager. initUI wires the back click, then calls initViewPager. initViewPager
 * styles the FixedIndicatorView, pairs it with the ViewPager in an IndicatorViewPager and gives an
 * IndicatorFragmentPagerAdapter the fragments list and the modulars titles, matched by index.
 * initData only sets the title text. The GroupCreateView callbacks have empty bodies.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.home.HomeXwydFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupCreateClassifyFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;

    //************ViewPager************
    private IndicatorViewPager indicatorViewPager;
    //************参数************
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(GroupCreateClassifyInsideFragment.newInstance(), new HomeXwydFragment(), new HomeXwydFragment()));
    /**
     * Titles pair with the fragments list by index, so both lists must keep the same length, three
     * here. The first title goes with GroupCreateClassifyInsideFragment and the other two with
     * separate HomeXwydFragment instances. Both lists are built when this fragment object is
     * constructed, so each instance owns its own page fragments.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("生活", "商务", "办公"));

    //************创建************
    public static GroupCreateClassifyFragment newInstance() {
        // The bundle stays empty; this screen reads no arguments.
        Bundle args = new Bundle();
        GroupCreateClassifyFragment fragment = new GroupCreateClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //************重载************
    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_classify;
    }

    //************重载************
    @Override
    public void initUI() {
        // Back clicks are not throttled and simply call finish.
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });

        // The pager is set up from initUI, after the back click is wired, using the bound
        // indicator and pager views.
        initViewPager();
    }

    //************重载************
    @Override
    public void initData() {
        tvTitle.setText("创建社群");
    }

    //****************设置viewpager****************
    private void initViewPager() {
        Resources res = getResources();
        // The indicator_bg_new drawable becomes the sliding bar drawn under the selected tab.
        DrawableBar drawableBar2 = new DrawableBar(getContext(),res.getDrawable(R.drawable.indicator_bg_new));
        fragmentTabmainIndicator.setScrollBar(drawableBar2);

        int unSelctColor = res.getColor(R.color.tab_top_text_2);
        int selectColor = res.getColor(R.color.tab_top_text_1);
        // The two tab text colours and the sizes 20 and 14 go to the transition listener, which
        // recolours and resizes tab text as the pager moves between pages.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(unSelctColor, selectColor).setSize(20,14));
        // The limit equals the number of titles, 3. With three pages this keeps every page
        // attached, so swiping does not recreate them.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // getChildFragmentManager is used because the pages live inside this fragment rather than
        // directly in the activity.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    //************重载************
    @Override
    public GroupCreatePresenter createPresenter() {
        // The presenter is built from the app object; this fragment sends no presenter request of
        // its own.
        return new GroupCreatePresenter(getApp());
    }

    /**
     * Empty bodies: none of the GroupCreateView callbacks below does any work on this screen.
     */
    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> uploadImageBeanResponseData) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> listForPermissionsBeanResponseData) {

    }

    @Override
    public void applyCreateGroup(ResponseData responseData) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> groupTypeListBeanResponseListData) {

    }

    @Override
    public void alipayPaySuccess(String aliPaySuccess) {

    }

    @Override
    public void alipayPayFail(String aliPayFail) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> accountBeanResponseData) {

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
}
