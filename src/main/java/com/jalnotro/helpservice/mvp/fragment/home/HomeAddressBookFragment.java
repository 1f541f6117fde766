/*
 * Builds an address-book screen with two levels of tabs. llLiftAndBusiness switches between module
 * 0 and module 1, each with its own three-tab indicator, and module 0's first tab has a further
 * four-tab user bar. Each selection handler updates one of the index fields curClassifyIndex1,
 * curClassifyIndex21 or curClassifyIndex22, or curClassifyIndex3. It then passes them to
 * getShowFragment, which maps the combination onto one of the eight children in fragments.
 * switchFragment hides the previous child and adds or shows the new one in frameLayout. The three
 * list children report their counts through showListNumView, which rebuilds the count labels used
 * for the title.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.module_chat.view.fragment.CustomerListFragment;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsListFragment2;
import com.jalnotro.helpservice.module_group.view.fragment.GroupListFragment;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.view.LiftAndBusinessLayout;
import com.jalnotro.helpservice.view.NoLoginLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAddressBookFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * Attaches an empty argument Bundle; no argument is read back anywhere in this class.
     */
    public static HomeAddressBookFragment newInstance() {
        Bundle args = new Bundle();
        HomeAddressBookFragment fragment = new HomeAddressBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.indicatorView_life)
    FixedIndicatorView indicatorViewLife;
    // 自定义的tab栏
    @BindView(R.id.indicatorView_life_user)
    FixedIndicatorView indicatorViewUser;
    @BindView(R.id.indicatorView_business)
    FixedIndicatorView indicatorViewBusiness;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.llLiftAndBusiness)
    LiftAndBusinessLayout llLiftAndBusiness;
    @BindView(R.id.ll_life_user)
    LinearLayout llUser;
    //fragmet管理类
    private IndicatorViewPager indicatorViewPager;
    /**
     * Selected module, 0 or 1, set only from the llLiftAndBusiness listener and
     * setShowYonghuTab/setShowGroupTab.
     */
    private int curClassifyIndex1;
    /**
     * Last selected tab (0..2) of module 0's indicatorViewLife; kept apart from curClassifyIndex22
     * so switching modules returns to each module's own last tab.
     */
    private int curClassifyIndex21;
    /**
     * Last selected tab (0..2) of module 1's indicatorViewBusiness.
     */
    private int curClassifyIndex22;
    /**
     * Selected user sub-tab (0..3); besides picking the child, it decides what a click on
     * img_user_sort does and which title count showListNumView writes.
     */
    int curClassifyIndex3;
    private ContactAdapter lifeAdapter, businessAdapter, userAdapter;
    /**
     * Child currently visible in frameLayout; switchFragment hides it before showing the next one,
     * so it must always point at the shown child.
     */
    private Fragment curFragment;
    private int currentIndex = 1;
    //返回按钮与右侧按钮
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight2)
    ImageView ivRight2;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    //标题布局
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    //未登录页面布局
    @BindView(R.id.llNoLogin)
    NoLoginLayout llNoLogin;
    @BindView(R.id.clNoLoginBar)
    ConstraintLayout clNoLoginBar;
    @BindView(R.id.img_user_sort)
    ImageView img_user_sort;
    /**
     * Sort dialog last opened from img_user_sort; its item click handler dismisses it through this
     * field.
     */
    AlertDialog dialogUtils;


    /**
     * Shared callback given to the three list children, where flag 0, 1 or 2 selects which count
     * to store. Example: queryListNum(5, 1) sets followNum to 5 and rebuilds userTabs2 so its
     * second label ends in "(5)".
     */
    public ShowListNumView showListNumView = new ShowListNumView() {
        @Override
        public void queryListNum(int num, int flag) {
            if (flag == 0) {
                friendNum = num;
            } else if (flag == 1) {
                followNum = num;
            } else if (flag == 2) {
                fansNum = num;
            }
            // Rebuilt from all three counts on every report, so each label always shows the latest
            // value of its own count.
            userTabs2 = new ArrayList<>(Arrays.asList(
                    "好友(" + friendNum + ")",
                    "关注(" + followNum + ")",
                    "粉丝(" + fansNum + ")",
                    "社群"
            ));
            // Writes the title for whichever sub-tab is selected, not for the one that just
            // reported; sub-tab 3 has no count, so its title is left as it is.
            if (curClassifyIndex3 == 0) {
                tvTitle.setText("好友(" + friendNum + ")");
            } else if (curClassifyIndex3 == 1) {
                tvTitle.setText("关注(" + followNum + ")");
            } else if (curClassifyIndex3 == 2) {
                tvTitle.setText("粉丝(" + fansNum + ")");
            }
        }
    };

    /**
     * Kept in fields so the same instances are reused on every switch and can be called directly
     * for sorting; the first argument follows the tab order 0, 1, 2.
     */
    FriendsListFragment2 friendFragment = FriendsListFragment2.newInstance(0, showListNumView);
    FriendsListFragment2 followFragment = FriendsListFragment2.newInstance(1, showListNumView);
    FriendsListFragment2 fansFragment = FriendsListFragment2.newInstance(2, showListNumView);
    /**
     * Index map read by getShowFragment: 0..3 are the user sub-tabs (3 is also module 0 tab 1), 4
     * is module 0 tab 2, and 5..7 are module 1 tabs 0..2.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            friendFragment,
            followFragment,
            fansFragment,
            new GroupListFragment(),
            new CustomerListFragment(),
            new HomeXwydFragment(),
            new HomeXwydFragment(),
            new CustomerListFragment()
    ));
    private List<String> modulars = new ArrayList<>(Arrays.asList(
            "生活",
            "商户"
    ));
    private List<String> lifeTabs = new ArrayList<>(Arrays.asList(
            "用户",
            "群组",
            "客服"
    ));
    private List<String> businessTabs = new ArrayList<>(Arrays.asList(
            "专客",
            "专群",
            "客服"
    ));
    private List<String> userTabs = new ArrayList<>(Arrays.asList(
            "好友",
            "关注",
            "粉丝",
            "社群"
    ));
    /**
     * Stays empty until the first count report; getShowFragment falls back to userTabs while it is
     * empty.
     */
    private List<String> userTabs2 = new ArrayList<>();

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_addressbook;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

    /**
     * Start at zero and change only through showListNumView.
     */
    private int friendNum = 0;
    private int followNum = 0;
    private int fansNum = 0;

    /**
     * Runs again from onDataSynEvent, so each call creates fresh adapters, replaces the indicator
     * listeners, adds another set of click subscriptions and rechecks the login state.
     */
    @Override
    public void initUI() {
        lifeAdapter = new ContactAdapter(getContext(), lifeTabs);
        businessAdapter = new ContactAdapter(getContext(), businessTabs);
        userAdapter = new ContactAdapter(getContext(), userTabs);
        indicatorViewLife.setAdapter(lifeAdapter);
        indicatorViewBusiness.setAdapter(businessAdapter);
        indicatorViewUser.setAdapter(userAdapter);
        int selectColor = getResources().getColor(R.color.tab_top_text_2);
        int unSelectColor = getResources().getColor(R.color.tab_top_text_1);
        indicatorViewLife.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));
        // The transition listener colours and sizes tab text: size 20 for the selected tab and 14
        // for the others.
        indicatorViewLife.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(20, 14));
        indicatorViewLife.setCurrentItem(0);

        indicatorViewBusiness.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));
        indicatorViewBusiness.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(20, 14));
        indicatorViewBusiness.setCurrentItem(0);
        // A module change is ignored when that module is already selected. Otherwise the
        // remembered tab of the target module is passed on, curClassifyIndex21 for 0 and
        // curClassifyIndex22 for 1.
        llLiftAndBusiness.setOnSelectItemListenr(new LiftAndBusinessLayout.OnSelectItem() {
            @Override
            public void selectItem(int item) {
                if (item == 0) {
                    if (curClassifyIndex1 != 0) {
                        curClassifyIndex1 = 0;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                        indicatorViewBusiness.setVisibility(View.GONE);
                        indicatorViewLife.setVisibility(View.VISIBLE);
                        // The user bar belongs only to module 0 tab 0, so it is shown again only
                        // if that tab was the one remembered.
                        if (curClassifyIndex21 == 0) {
                            llUser.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (item == 1) {
                    if (curClassifyIndex1 != 1) {
                        curClassifyIndex1 = 1;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex22, curClassifyIndex3));
                        llUser.setVisibility(View.GONE);
                        indicatorViewBusiness.setVisibility(View.VISIBLE);
                        indicatorViewLife.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Each case stores the tab and switches children. Example: select 1 gives
        // getShowFragment(0, 1, _), which returns fragments[3]. The user bar stays visible only
        // for tab 0.
        indicatorViewLife.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                switch (select) {
                    case 0:
                        curClassifyIndex21 = 0;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                        llUser.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        curClassifyIndex21 = 1;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                        llUser.setVisibility(View.GONE);
                        break;
                    case 2:
                        curClassifyIndex21 = 2;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                        llUser.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Module 1 tabs map straight onto fragments[5 + select]; there is no sub-tab bar to
        // toggle.
        indicatorViewBusiness.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                switch (select) {
                    case 0:
                        curClassifyIndex22 = 0;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex22, curClassifyIndex3));
                        break;
                    case 1:
                        curClassifyIndex22 = 1;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex22, curClassifyIndex3));
                        break;
                    case 2:
                        curClassifyIndex22 = 2;
                        switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex22, curClassifyIndex3));
                        break;
                }
            }
        });
        //user
        setupIndicatorViewUser();
        // throttleFirst passes the first click and drops the rest within one second. Sub-tab 2 and
        // sub-tab 3 each open a screen with their own fragment key, and sub-tabs 0 and 1 open the
        // sort dialog.
        RxView.clicks(img_user_sort).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (curClassifyIndex3 == 2) {
                startActivity(getFragmentIntent(86807));
            } else if (curClassifyIndex3 == 3) {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 24577);
                startActivity(intent);
            } else {
                // The shared list is emptied first so that repeated clicks do not append a second
                // set of entries.
                list.clear();
                list.add(new ListDialogBean("按距离", getActivity().getResources().getColor(R.color.color_ff222222), "1",false));
                list.add(new ListDialogBean("按最后活跃时间", getActivity().getResources().getColor(R.color.color_ff222222), "2",false));
                list.add(new ListDialogBean("按关注时间", getActivity().getResources().getColor(R.color.color_ff222222), "3",false));
                list.add(new ListDialogBean("按首字母", getActivity().getResources().getColor(R.color.color_ff222222), "4",false));
                list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "5",true));

                dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Every entry, the last one included, passes its id to the matching list
                        // fragment's sort before the dialog closes; only sub-tabs 0 and 1 lead to
                        // this dialog.
                        switch (curClassifyIndex3) {
                            case 0:
                                friendFragment.sort(list.get(position).getId());
                                break;
                            case 1:
                                followFragment.sort(list.get(position).getId());
                                break;
                            case 2:
                                fansFragment.sort(list.get(position).getId());
                                break;
                        }
                        dialogUtils.dismiss();
                    }
                });
            }
        });

        // Both back buttons simply finish the host.
        RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            finish();
        });
        RxView.clicks(ivBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            finish();
        });
        // With no login bean, the no-login layout and bar are shown over the content; login events
        // rerun this check through initUI.
        if (App.getLoginBean() != null) {
            llNoLogin.setVisibility(View.GONE);
            clNoLoginBar.setVisibility(View.GONE);
        } else {
            llNoLogin.setVisibility(View.VISIBLE);
            clNoLoginBar.setVisibility(View.VISIBLE);
        }
        // Opens ContentActivity with the fragment key given as extra "key_fragment".
        RxView.clicks(ivRight2).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 1575);
            startActivity(intent);
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment; it is
     * used only for the delayed tab selections.
     */
    Handler handler = new Handler();

    /**
     * Adds the default child, getShowFragment(0, 0, 0), which is fragments[0] and also sets the
     * title. It records that child as curFragment so that the first switchFragment hides it.
     */
    @Override
    public void initData() {
        llNoLogin.setImageResource(R.drawable.empty_no_login);
        llNoLogin.setTextString("登录后可查看通讯录详情");
        Fragment curFragment = getShowFragment(0, 0, 0);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, curFragment).show(curFragment);
        transaction.show(curFragment);
        transaction.commitAllowingStateLoss();
        this.curFragment = curFragment;
        // The host's "index" extra picks the starting user sub-tab and is applied 500 ms later.
        // Any exception inside the delayed block is caught, and the tab then stays as it was.
        int intIndex = getIntent().getIntExtra("index", 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    indicatorViewUser.setCurrentItem(intIndex);
                    setInitIndicatorViewUserOnclickData(intIndex);
                } catch (Exception e) {

                }
            }
        }, 500);
    }

    /**
     * 用户选项卡
     */
    private void setupIndicatorViewUser() {
        // Styles the four-tab user bar with a short drawable underline and routes every selection
        // to setInitIndicatorViewUserOnclickData.
        Resources resources = getResources();
        //用户选项卡中的滚动条
        DrawableBar userIndicator = new DrawableBar(getContext(), resources.getDrawable(R.drawable.bg_indicator_blue_short));
        indicatorViewUser.setScrollBar(userIndicator);
        int selectColor = Color.parseColor("#1F2336");
        // Same colour as the selected one with an alpha prefix of 80; both sizes are 14, so the
        // text colour changes on selection but the text size does not.
        int unSelectColor = Color.parseColor("#801F2336");
        indicatorViewUser.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(14, 14));
        indicatorViewUser.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                setInitIndicatorViewUserOnclickData(select);
            }
        });
        indicatorViewUser.setCurrentItem(0);
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment curFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (this.curFragment != null) {
            transaction.hide(this.curFragment);
        }
        if (!curFragment.isAdded()) {
            transaction.add(R.id.frameLayout, curFragment).show(curFragment);
        } else {
            transaction.show(curFragment);
        }
        transaction.commitAllowingStateLoss();
        this.curFragment = curFragment;
    }

    /**
     * tab根据选项卡获取相对应fragment
     */
    private Fragment getShowFragment(int curClassifyIndex1, int index, int index1) {
        switch (curClassifyIndex1) {
            case 0:
                switch (index) {
                    case 0:
                        // index1 is used as a list position here, so it must be 0..3 whenever
                        // module 0 tab 0 is requested; for every other tab it is not read.
                        if (userTabs2.size() > 0) {
                            tvTitle.setText(userTabs2.get(index1));
                        } else {
                            tvTitle.setText(userTabs.get(index1));
                        }
                        switch (index1) {
                            case 0://用户好友
                                return fragments.get(0);
                            case 1://用户关注
                                return fragments.get(1);
                            case 2://用户粉丝
                                return fragments.get(2);
                            case 3://社群
                                return fragments.get(3);
                        }
                        break;
                    case 1:
                        return fragments.get(3);
                    case 2:
                        return fragments.get(4);
                }
                break;
            case 1:
                switch (index) {
                    case 0:
                        return fragments.get(5);
                    case 1:
                        return fragments.get(6);
                    case 2:
                        return fragments.get(7);
                }
                break;
        }
        // Reached for any combination not covered above, such as a module other than 0 or 1.
        return null;
    }

    //按索引切换fragment
    private void setIndexSelected(int index) {
        if (currentIndex == index) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(fragments.get(currentIndex));

        if (!fragments.get(index).isAdded()) {
            transaction.add(R.id.frameLayout, fragments.get(index)).show(fragments.get(index));
        } else {
            transaction.show(fragments.get(index));
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Delivered on the main thread. Key 1638 with data "LOGIN_OUT" or "LOGIN", or any event with
     * key 3005, rebuilds the UI and login visibility through initUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 1638 && event.data.equals("LOGIN_OUT")) {
            initUI();
        } else if (event.key == 1638 && event.data.equals("LOGIN")) {
            initUI();
        } else if (event.key == 3005) {
            initUI();
        }
    }

    /**
     * After one second, forces module 0, tab 0 and user sub-tab 0, then shows fragments[0] through
     * setInitIndicatorViewUserOnclickData. The fields are set directly, so the result does not
     * depend on the indicator listeners firing.
     */
    public void setShowYonghuTab() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    curClassifyIndex1 = 0;
                    curClassifyIndex21 = 0;
                    llLiftAndBusiness.setItem(0);
                    indicatorViewBusiness.setVisibility(View.GONE);
                    indicatorViewLife.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.VISIBLE);
                    indicatorViewLife.setCurrentItem(0);
                    indicatorViewUser.setCurrentItem(0);
                    setInitIndicatorViewUserOnclickData(0);
                } catch (Exception e) {

                }
            }
        }, 1000);

    }

    /**
     * After one second, forces module 0 tab 1 and shows fragments[3]; the -1 sub-tab passed to
     * getShowFragment is never read for tab 1.
     */
    public void setShowGroupTab() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    curClassifyIndex1 = 0;
                    curClassifyIndex21 = 1;
                    llLiftAndBusiness.setItem(0);
                    indicatorViewBusiness.setVisibility(View.GONE);
                    indicatorViewLife.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                    indicatorViewLife.setCurrentItem(1);
                    switchFragment(getShowFragment(0, 1, -1));
                } catch (Exception e) {

                }
            }
        }, 1000);
    }


    /**
     * indicatorViewUser点击改变值
     */
    private void setInitIndicatorViewUserOnclickData(int position) {
        switch (position) {

            case 0:
                curClassifyIndex3 = 0;
                switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                img_user_sort.setImageResource(R.drawable.addressbook_px);
                break;
            case 1:
                curClassifyIndex3 = 1;
                switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                img_user_sort.setImageResource(R.drawable.addressbook_px);
                break;
            case 2:
                curClassifyIndex3 = 2;
                switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                img_user_sort.setImageResource(R.drawable.addressbook_gl);

                break;
            case 3:
                curClassifyIndex3 = 3;
                switchFragment(getShowFragment(curClassifyIndex1, curClassifyIndex21, curClassifyIndex3));
                img_user_sort.setImageResource(R.drawable.icon_nearby_addgroup);

                break;

        }
    }

    /**
     * 标题适配器
     */
    class ContactAdapter extends Indicator.IndicatorAdapter {
        private Context context;
        private List<String> tabList;

        public ContactAdapter(Context context, List<String> tabList) {
            this.context = context;
            this.tabList = tabList;
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, parent, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabList.get(position));
            return convertView;
        }

        /**
         * Replaces the label list that getCount and getView read.
         */
        public void setTabList(List<String> tabList) {
            this.tabList = tabList;
        }
    }


    /**
     * Implemented by showListNumView; flag identifies which of the three lists is reporting its
     * size num.
     */
    public interface ShowListNumView {
        public void queryListNum(int num, int flag);
    }

    /**
     * Entries of the sort dialog, rebuilt each time it opens and read by position in its click
     * handler.
     */
    List<ListDialogBean> list = new ArrayList<>();
}
