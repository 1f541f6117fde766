/*
 * Runs a tabbed "nearby" home screen: a tab indicator over a pager whose tab names and pages are
 * rebuilt by initMenuName from the first recommended list that NearbyManager returns for the
 * current user. The tab names in modulars drive everything else: the search box, filter and action
 * buttons each dispatch on modulars.get(tabSelected), and initTopTool restyles the top bar and
 * shows or hides a video list hosted in the activity's own fragment manager. modulars, fragments
 * and tabSelected are shared by all handlers and must stay index-aligned. EventBus events trigger
 * a rebuild or a tab jump, and a LiveEventBus observer shows or hides the top bar.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.NearbyManager;
import com.jalnotro.helpservice.db.bean.NearbyBean;
import com.jalnotro.helpservice.db.bean.NearbyList;
import com.jalnotro.helpservice.module_group.view.fragment.GroupClassifyChildFragment;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.jalnotro.helpservice.view.popupWindow.NearbyHomeDragMenuPopupWindow;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.teltarel.yyxarch.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    /**
     * Request codes matched in onActivityResult; a user-filter result also carries a group type
     * that is passed on to the group page.
     */
    private static final int RQE_GROPE_FILRATE = 3002;
    private static final int RQE_USER_FILRATE = 3001;
    //搜索
    @BindView(R.id.rlSeek)
    RelativeLayout rlSeek;
    @BindView(R.id.tvSeek)
    TextView tvSeek;
    @BindView(R.id.fragment_tabmain_indicator)
    RecyclerIndicatorView indicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.llTopTool)
    LinearLayout llTopTool;
    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.ivFiltrate)
    ImageView ivFiltrate;
    @BindView(R.id.ivOther)
    ImageView ivOther;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivMoreLeft)
    ImageView ivMoreLeft;
    /**
     * Created in initUI; until then setShowTab would hit a null pager, which its catch only logs.
     */
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Last values from a user-filter result; the defaults 18 and 40 match the defaults read from
     * the result extras.
     */
    private String userSex;
    private int userMinAge = 18;
    private int userMaxAge = 40;
    /**
     * True while the nearby video name is the active tab, as set by initTopTool.
     */
    public boolean bCutVideo;
    /**
     * Index into modulars for the active tab; it is -1 only while initMenuName is rebuilding.
     */
    private int tabSelected = 0;

    /**
     * tabSelected is assigned before the jump, so it keeps the new index even if setCurrentItem
     * throws. Any exception is logged, not rethrown.
     */
    public void setShowTab(int index) {
        try {
            tabSelected = index;
            indicatorViewPager.setCurrentItem(index, false);
        } catch (Exception e) {
            Log.d("setShowTab", e.toString());
        }
    }

    /**
     * Default tab names, replaced in place by initMenuName; the name at index i belongs to the
     * page at the same index in fragments.
     */
    List<String> modulars = new ArrayList<>(Arrays.asList("附近动态", "附近视频", "附近的人", "附近社群", "附近摇一摇", "附近漂流瓶"));
    //附近动态
    DynamicFragment dynamicFragment = new DynamicFragment();
    //附近视频
    NearbyVideoPlayerListFragment nearbyVideoFragment = new NearbyVideoPlayerListFragment();
    //附近的人
    NearByFriendsFragment nearByFriendsFragment = new NearByFriendsFragment();
    //附近社群
    GroupClassifyChildFragment groupClassifyChildFragment = GroupClassifyChildFragment.newInstance("5", LocationInfoManager.getInstance().getMainLocationArea().getUid(), "", true);


    /**
     * Paired by position with modulars. The video, shake and drift-bottle slots are bare Fragment
     * placeholders; the real video list is shown over the pager by setVideo instead.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(dynamicFragment, new Fragment(), nearByFriendsFragment, groupClassifyChildFragment, new Fragment(), new Fragment()));
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_dynamic;
    }

    @Override
    public void initData() {
        // The observer is tied to this fragment's lifecycle. A true value hides the top bar
        // and false shows it.
        LiveEventBus.get().with("NearbyVideoTabVisible", Boolean.class)
                .observe(this, isVisible -> setTabVisible(!isVisible));

    }

    /**
     * 附近动态，附近视频，附近的人。。。。
     */
    @Override
    public void initUI() {
        viewPager.setScanScroll(false);


        tvSeek.setText("搜索附近动态");

        RxView.clicks(rlSeek).subscribe(o -> {

            Intent intent = getFragmentIntent(12292); //搜索
            if(modulars.get(tabSelected).equals("附近动态")) {
                intent.putExtra("key_title", "dynamic");
            } else if(modulars.get(tabSelected).equals("附近视频")) {
                intent = getFragmentIntent(12289);
                intent.putExtra("key_title", "1");
                startActivity(intent);
                return;
            }else if(modulars.get(tabSelected).equals("附近的人")) {
                intent.putExtra("key_title", "user");
            }else if(modulars.get(tabSelected).equals("附近社群")) {
                startActivity(getFragmentIntent(393577));
                return;
            }
            startActivity(intent);
        });

        // 筛选
        RxView.clicks(ivFiltrate).throttleFirst(1, TimeUnit.SECONDS).subscribe(object -> {
            if(modulars.get(tabSelected).equals("附近的人")) {
                filtrateFjdr();
            }else if(modulars.get(tabSelected).equals("附近社群")){
                filtrateFjsq();
            }else if(modulars.get(tabSelected).equals("附近动态")){
                filtrateFjdt();
            }

        });

        // A logged-out user is sent to login first. On the group tab, ContentActivity opens with
        // key_fragment 1575. The video tab opens the recorder, and the dynamic tab opens the
        // publish screen with type 1. The people tab has no action here, and initTopTool hides
        // this icon for it.
        RxView.clicks(ivOther).throttleFirst(1, TimeUnit.SECONDS).subscribe(object -> {
            if (!App.isLogin()) {
                startLogin();
                return;
            }

            if(modulars.get(tabSelected).equals("附近社群")) {
                Intent intent1 = new Intent(context, ContentActivity.class);
                intent1.putExtra("key_fragment", 1575);
                startActivity(intent1);
            }else if(modulars.get(tabSelected).equals("附近视频")) {
                Intent intent = new Intent(context, NewVideoRecordActivity.class);
                startActivity(intent);
            }
            else if(modulars.get(tabSelected).equals("附近动态")) {
                Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }


        });
        // 菜单
        RxView.clicks(ivMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(object -> {
             // The popup is anchored to the bottom of this fragment's root view.
             NearbyHomeDragMenuPopupWindow popupWindow = new NearbyHomeDragMenuPopupWindow(context);
             popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        });


        Resources resources = getResources();

        Drawable drawableBlue = resources.getDrawable(R.drawable.bg_indicator_blue_short);
        DrawableBar blueBar = new DrawableBar(getContext(), drawableBlue);
        // indicator
        indicator.setScrollBar(blueBar);

        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);
        // selectSize and unSelectSize are declared further down but are initialised when the
        // object is built, so both already equal 14 here.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));

        // Sized from the default six names at this point; initMenuName does not reset this limit.
        viewPager.setOffscreenPageLimit(modulars.size());

        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        inflate = LayoutInflater.from(getContext());

        // The filter icon is hidden first, and initTopTool shows it again only for the dynamic,
        // people and group tabs.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {

                tabSelected = currentItem;

                ivFiltrate.setVisibility(View.GONE);
                initTopTool(modulars.get(currentItem));
            }
        });

        // Returning false lets the indicator switch pages as usual. For any name other than the
        // four built-in ones, the click is consumed and the matching NearbyBean goes to
        // NearbyManager.toJupmPage. Those tabs therefore open another screen instead of showing
        // their placeholder page.
        indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                if (modulars.get(position).equals("附近动态") ||
                        modulars.get(position).equals("附近视频") ||
                        modulars.get(position).equals("附近的人") ||
                        modulars.get(position).equals("附近社群")) {

                   if(modulars.get(position).equals("附近社群")){
                       // A plain string posted on the default EventBus to ask group classification
                       // listeners to refresh.
                       EventBus.getDefault().post("GroupClassifyChildFragment");//群分类刷新
                   }
                    return false;
                }
                List<NearbyList> listList = getDataList();
                // Rereads the list, so position must still be in range of the first list's beans.
                NearbyManager.getInstance(context).toJupmPage(listList.get(0).getRecommedBeans().get(position));

                return true;
            }
        });

        // listRecommedBeans is still null here, so this first call always builds and sets the
        // adapter.
        initMenuName();

    }

    /**
     * Rebuilds the tabs and pages from the first recommended list, or returns early when nothing
     * changed. getDataList must return at least one list. If that list holds none of the four
     * built-in names, the first tab is selected.
     */
    private void initMenuName() {

        List<NearbyList> listList = getDataList();

        // Two lists count as the same only if they have the same size and each pair at the same
        // position matches on both showName and sortId, in order.
        boolean bSame = false;
        if (null != listRecommedBeans) {
            if (listList.get(0).getRecommedBeans().size() == listRecommedBeans.size()) {

                int iIndex = 0;
                bSame = true;
                for (NearbyBean nearbyBean : listList.get(0).getRecommedBeans()) {
                    if (nearbyBean.getShowName().equals(listRecommedBeans.get(iIndex).getShowName()) && nearbyBean.getSortId() == listRecommedBeans.get(iIndex).getSortId()) {
                        iIndex++;
                    } else {
                        bSame = false;
                        break;
                    }
                }

            }
        }
        if (bSame) {
            return;
        }


        // This reference is kept for the next comparison.
        listRecommedBeans = listList.get(0).getRecommedBeans();

        // Both lists are cleared in place, and the current adapter holds these same list objects.
        // Its data therefore changes until the new adapter below replaces it.
        modulars.clear();
        fragments.clear();

        // The -1 sentinel lets the first of the four built-in names pick the starting tab. For
        // example, with names ["附近摇一摇", "附近的人", "附近动态"], tabSelected becomes 1 and fragments
        // becomes [Fragment, nearByFriendsFragment, dynamicFragment].
        tabSelected = -1;



        int iIndex = 0;
        for (NearbyBean nearbyBean : listList.get(0).getRecommedBeans()) {

            String strName = nearbyBean.getShowName();
            modulars.add(strName);
            switch (strName) {
                case "附近动态":
                    if (-1 == tabSelected) {
                        tabSelected = iIndex;
                    }
                    fragments.add(dynamicFragment);
                    break;
                case "附近视频":
                    if (-1 == tabSelected) {
                        tabSelected = iIndex;
                    }
                    fragments.add(new Fragment());
                    break;
                case "附近的人":
                    if (-1 == tabSelected) {
                        tabSelected = iIndex;
                    }
                    fragments.add(nearByFriendsFragment);
                    break;
                case "附近社群":
                    if (-1 == tabSelected) {
                        tabSelected = iIndex;
                    }
                    fragments.add(groupClassifyChildFragment);
                    break;
                default:
                    fragments.add(new Fragment());
                    break;
            }
            iIndex++;
        }

        // A new adapter is built on each rebuild. It uses the child fragment manager, so the pages
        // are nested in this fragment.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));

        try {

        // Any exception from the refresh is silently dropped.
        indicatorViewPager.getAdapter().notifyDataSetChanged();

        } catch (Exception e) {

        }
        // No built-in name was found, so the first tab is selected.
        if (-1 == tabSelected) {
            tabSelected = 0;
        }
        indicatorViewPager.setCurrentItem(tabSelected, false);
        initTopTool(modulars.get(tabSelected));


    }

    /**
     * A logged-out user is looked up with an empty user id; otherwise the login bean's user id is
     * used.
     */
    private List<NearbyList> getDataList() {
        String strUserId = "";
        if (App.isLogin()) {
            strUserId = App.getLoginBean().getUserId();
        }
        return NearbyManager.getInstance(getActivity()).getRecommedListToDB(strUserId);
    }

    /**
     * Keeps references to the lists it is given, not copies. The tab count follows tabList, so
     * fragmentList must be at least as long.
     */
    public class IndicatorFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<Fragment> fragmentList;
        List<String> tabList;
        LayoutInflater inflate;
        Context context;

        public IndicatorFragmentPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> tabList) {
            super(fragmentManager);
            this.fragmentList = fragmentList;
            this.tabList = tabList;
            inflate = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {

            // Inflates only when no view is recycled. The root of tab_top3 must be a TextView,
            // because it is cast to one below.
            if (convertView == null) {

                convertView = inflate.inflate(R.layout.tab_top3, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabList.get(position));


            return convertView;

        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragmentList.get(position);
        }

        /**
         * Replacing the list changes getCount but leaves fragmentList as it is.
         */
        public void setTabList(List<String> tabList) {
            this.tabList = tabList;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; super is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 过滤好友
                case RQE_USER_FILRATE:
                    userMinAge = data.getIntExtra("minAge", 18);
                    userMaxAge = data.getIntExtra("maxAge", 40);
                    userSex = data.getStringExtra("sex");
                    // Pushes the age range and sex to the people page. The same result's
                    // groupTypeId is also applied to the group page.
                    nearByFriendsFragment.userFiltrate(userMinAge, userMaxAge, userSex);
                    String groupTypeId1 = data.getStringExtra("groupTypeId");
                    groupClassifyChildFragment.groupFiltrate(groupTypeId1);

                    break;
                case RQE_GROPE_FILRATE:
                    String groupTypeId = data.getStringExtra("groupTypeId");
                    groupClassifyChildFragment.groupFiltrate(groupTypeId);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 事件实时更新
     *
     * @param data 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String data) {
        // Reruns the rebuild, which returns at once if the recommended list is unchanged. data
        // must be non-null.
        if (data.equals("NearbyMenuRefresh")) {
            initMenuName();
        }
    }

    /**
     * The last list applied by initMenuName; it is null until the first call.
     */
    List<NearbyBean> listRecommedBeans;

    /**
     * 事件实时更新
     *
     * @param dataSynEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {

        // data must be a String tab name. The index comes from a lookup in modulars. Names
        // outside the four cases, or not in the current tabs, are ignored.
        if (dataSynEvent.key == 65537) {
            String strText = (String) dataSynEvent.data;
            switch (strText) {
                case "附近动态":
                    setIndicatorOnClickIndex(modulars.indexOf(strText));
                    break;
                case "附近视频":
                    setIndicatorOnClickIndex(modulars.indexOf(strText));
                    break;
                case "附近的人":
                    setIndicatorOnClickIndex(modulars.indexOf(strText));
                    break;
                case "附近社群":
                    setIndicatorOnClickIndex(modulars.indexOf(strText));
                    break;

            }
        }
    }


    /**
     * Switches page by index, then updates the toolbar for the name now at that index.
     */
    private void setIndicatorOnClickIndex(int index) {
        // indexOf gives -1 when the name is not among the current tabs, so the call is ignored.
        if (index < 0) {
            return;
        }

        indicatorViewPager.setCurrentItem(index, false);
        initTopTool(modulars.get(index));

    }

    /**
     * One row list shared by all three filter dialogs and cleared before each build. dialogUtils
     * holds the latest dialog so its click handler can dismiss it.
     */
    List<ListDialogBean> list = new ArrayList<>();
    AlertDialog dialogUtils;

    /**
     * Both sizes are equal, so a selected tab changes colour only, not size.
     */
    float unSelectSize = 14;
    float selectSize = 14;
    /**
     * The last title chosen in each filter dialog; that row is drawn in color_4f5fff and the
     * others in color_ff222222.
     */
    private String strFjdrFiltrateName = "按距离";
    private String strFjdtFiltrateName = "按距离";
    private String strFjsqFiltrateName = "按距离";

    /**
     * The fifth row, "取消", closes the dialog without filtering.
     */
    private void filtrateFjdr() {
        list.clear();
        list.add(new ListDialogBean("按距离", strFjdrFiltrateName.equals("按距离") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
        list.add(new ListDialogBean("按最后活跃时间", strFjdrFiltrateName.equals("按最后活跃时间") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "2", false));
        list.add(new ListDialogBean("只看女生", strFjdrFiltrateName.equals("只看女生") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "3", false));
        list.add(new ListDialogBean("只看男生", strFjdrFiltrateName.equals("只看男生") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "4", false));
        list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "6", true));

        dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String strItem = ((ListDialogBean) adapter.getData().get(position)).getTitle();
                if ("取消" != strItem) {
                    strFjdrFiltrateName = strItem;

                }


                // Positions 0 and 1 both clear the filter with null. Position 2 ("只看女生") passes
                // "2", and position 3 ("只看男生") passes "1". Position 4, the cancel row, only
                // dismisses.
                switch (position) {
                    case 0:
                        nearByFriendsFragment.searchFilter2(null, false);
                        break;
                    case 1:
                        nearByFriendsFragment.searchFilter2(null, false);
                        break;
                    case 2:
                        nearByFriendsFragment.searchFilter2("2", false);
                        break;
                    case 3:
                        nearByFriendsFragment.searchFilter2("1", false);
                        break;

                }
                dialogUtils.dismiss();
            }
        });
    }

    /**
     * The fourth row, "取消", closes the dialog without filtering.
     */
    private void filtrateFjdt() {
        list.clear();
        list.add(new ListDialogBean("按距离", strFjdtFiltrateName.equals("按距离") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
        list.add(new ListDialogBean("按最后活跃时间", strFjdtFiltrateName.equals("按最后活跃时间") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "2", false));
        list.add(new ListDialogBean("按发布时间倒序", strFjdtFiltrateName.equals("按发布时间倒序") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "3", false));
        list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "4", true));

        dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String strItem = ((ListDialogBean) adapter.getData().get(position)).getTitle();
                if ("取消" != strItem) {
                    strFjdtFiltrateName = strItem;

                }


                // Position 0 sorts by "distance", position 1 passes null with the flag set, and
                // position 2 sorts by "pulishDt". The cancel row at position 3 only dismisses.
                switch (position) {
                    case 0:
                        dynamicFragment.searchFilter2("distance", false, null, false);
                        break;
                    case 1:
                        dynamicFragment.searchFilter2(null, true, null, false);
                        break;
                    case 2:
                        dynamicFragment.searchFilter2("pulishDt", false, null, false);
                        break;

                }
                dialogUtils.dismiss();
            }
        });
    }

    /**
     * The third row, "取消", closes the dialog without filtering.
     */
    private void filtrateFjsq() {
        list.clear();
        list.add(new ListDialogBean("按距离", strFjsqFiltrateName.equals("按距离") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
        list.add(new ListDialogBean("按最后活跃时间", strFjsqFiltrateName.equals("按最后活跃时间") ? getActivity().getResources().getColor(R.color.color_4f5fff) : getActivity().getResources().getColor(R.color.color_ff222222), "2", false));

        list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "5", true));

        dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String strItem = ((ListDialogBean) adapter.getData().get(position)).getTitle();
                if ("取消" != strItem) {
                    strFjsqFiltrateName = strItem;

                }


                // Position 0 calls searchFilter(false, false), and position 1 sets the first flag
                // to true. The cancel row at position 2 only dismisses.
                switch (position) {
                    case 0:
                        groupClassifyChildFragment.searchFilter(false, false);
                        break;
                    case 1:
                        groupClassifyChildFragment.searchFilter(true, false);
                        break;


                }
                dialogUtils.dismiss();
            }
        });
    }

    /**
     * 初始化TOP
     */
    private void initTopTool(String strTopText) {
        // Resets the bar first, so each case only sets what differs. Any name outside the four
        // cases keeps the icon visibilities left by the previous tab.
        llTopTool.setVisibility(View.VISIBLE);
        llTop.setBackgroundColor(Color.WHITE);

        switch (strTopText) {
            case "附近动态":
                tvSeek.setText("搜索附近动态");
                ivFiltrate.setVisibility(View.VISIBLE);
                ivOther.setVisibility(View.VISIBLE);

                llTopTool.setBackgroundColor(Color.WHITE);
                rlSeek.setVisibility(View.VISIBLE);

                ivOther.setImageResource(R.drawable.nearby_camare);

                break;
            case "附近视频":
                tvSeek.setText("搜索短视频");
                ivFiltrate.setVisibility(View.GONE);
                ivOther.setVisibility(View.VISIBLE);

                llTopTool.setBackgroundColor(Color.BLACK);
                rlSeek.setVisibility(View.INVISIBLE);
                // The video tab hides the whole tool row and tints llTop with a colour that has
                // partial alpha.
                llTopTool.setVisibility(View.GONE);

                ivOther.setImageResource(R.drawable.nearby_camare);

                llTop.setBackgroundColor(Color.parseColor("#801F2336"));
                break;
            case "附近的人":
                tvSeek.setText("星河休闲号");
                ivFiltrate.setVisibility(View.VISIBLE);
                ivOther.setVisibility(View.GONE);

                llTopTool.setBackgroundColor(Color.WHITE);
                rlSeek.setVisibility(View.VISIBLE);

                break;
            case "附近社群":
                tvSeek.setText("搜索附近社群");
                ivFiltrate.setVisibility(View.VISIBLE);
                ivOther.setVisibility(View.VISIBLE);

                llTopTool.setBackgroundColor(Color.WHITE);
                rlSeek.setVisibility(View.VISIBLE);

                ivOther.setImageResource(R.drawable.nearby_add);

                break;

        }


        // The host activity must be a TabMainActivity, or these casts throw ClassCastException.
        if (strTopText.equals("附近视频")) {
            ((TabMainActivity) getActivity()).setTabTrans(true);

            bCutVideo = true;
            setVideo(true);

            ivMore.setImageResource(R.drawable.nearby_more_white);
            ivMoreLeft.setVisibility(View.GONE);
            // The video tab uses tab_top_text_2_2 as the selected colour; the other tabs restore
            // tab_top_text_2.
            indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.tab_top_text_2_2), getResources().getColor(R.color.tab_top_text_1)).setSize(selectSize, unSelectSize));
        } else {
            ((TabMainActivity) getActivity()).setTabTrans(false);
            ((TabMainActivity) getActivity()).mRbLive.setChecked(true);
            ((TabMainActivity) getActivity()).mRbLive.setSelected(true);

            bCutVideo = false;
            setVideo(false);

            ivMore.setImageResource(R.drawable.nearby_more);
            ivMoreLeft.setVisibility(View.VISIBLE);
            indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.tab_top_text_2), getResources().getColor(R.color.tab_top_text_1)).setSize(selectSize, unSelectSize));
        }

    }

    /**
     * Adds the video list into frameLayout_video of the activity's fragment manager on first use,
     * then only shows or hides it. If it is not yet added and isCut is false, an empty transaction
     * is committed. commitAllowingStateLoss lets this run even after the activity has saved its
     * state.
     */
    private void setVideo(boolean isCut) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        if (isCut && nearbyVideoFragment.isAdded()) {
            ft.show(nearbyVideoFragment);
        } else if (isCut && !nearbyVideoFragment.isAdded()) {
            ft.add(R.id.frameLayout_video, nearbyVideoFragment);
        } else if (!isCut && nearbyVideoFragment.isAdded()) {
            ft.hide(nearbyVideoFragment);
        }

        ft.commitAllowingStateLoss();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Posts the new hidden flag on the "PauseVideo" channel each time this fragment is shown
        // or hidden.
        LiveEventBus.get().with("PauseVideo", Boolean.class)
                .postValue(hidden);
    }

    public void setTabVisible(boolean isShow) {

        // The show animation runs only when the bar is not already visible.
        if (isShow) {
            if (llTop.getVisibility() != View.VISIBLE) {

                llTop.setAnimation(AnimationUtils.INSTANCE.getShowAnimation());
                llTop.setVisibility(View.VISIBLE);

            }
        } else {
            // Hiding uses INVISIBLE, so the bar keeps its layout space.
            llTop.setVisibility(View.INVISIBLE);

            llTop.setAnimation(AnimationUtils.INSTANCE.getHiddenAnimation());
        }

    }
}
