/*
 * Bottom-sheet dialog that shows an address picker inside a tab pager and returns the chosen
 * province, city, county and town to a listener. initViews binds the views, then calls
 * initViewPager, which builds a pager with a single "国内地区" tab holding the domestic picker, and
 * then setListener. The page-change callback keeps currentFragmentIndex up to date. Confirm reads
 * that index to choose which fragment's selection to report and which isAbroad flag to pass.
 * Confirm always dismisses the dialog after reporting.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.util.DensityUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectHomeAddressDialogFragment extends BaseSheetDialog<SelectHomeAddressDialogFragment> {

    private TextView tvCancel;
    private TextView tvConfirm;

    private FixedIndicatorView fixedIndicatorView;
    private ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;

    /**
     * One title, so the pager has one page and the offscreen limit below is 1.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("国内地区"));
    private List<Fragment> fragments = new ArrayList<>();

    private DomesticAddressFragment domesticAddressFragment;
    private AbroadAddressFragment abroadAddressFragment;

    /**
     * 当前所在的fragment
     */
    private int currentFragmentIndex;

    private OnAddressPickListener onAddressPickListener;


    @Override
    public void initViews(View view) {
        // 400 dp converted to pixels for the current screen density.
        setHeight(DensityUtil.dp2px(getContext(), 400));

        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_fragment_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_dialog_fragment_confirm);

        fixedIndicatorView = (FixedIndicatorView) view.findViewById(R.id.indicator_dialog_select_home_address);
        viewPager = (ViewPager) view.findViewById(R.id.vp_dialog_select_home_address);

        initViewPager();
        setListener();
    }

    private void initViewPager() {
        Resources resources = getResources();
        Drawable drawableBar = resources.getDrawable(R.drawable.indicator_4f5fff_rectangle);
        DrawableBar drawable = new DrawableBar(getContext(), drawableBar);

        fixedIndicatorView.setScrollBar(drawable);
        int unSelectColor = resources.getColor(R.color.tab_top_text_2);
        int selectColor = resources.getColor(R.color.tab_top_text_1);
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener()
                .setColor(unSelectColor, selectColor)
                .setSize(14, 12);
        fixedIndicatorView.setOnTransitionListener(onTransitionTextListener);

        // The limit equals the tab count, so every page stays loaded.
        viewPager.setOffscreenPageLimit(modulars.size());

        domesticAddressFragment = new DomesticAddressFragment();
        abroadAddressFragment = new AbroadAddressFragment();
        // Only this fragment goes into the pager list, which pairs it with the single tab title.
        fragments.add(domesticAddressFragment);

        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(fixedIndicatorView.getContext(), getChildFragmentManager(), fragments, modulars));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updated only when the user changes page. It starts at 0, which is the domestic
                // page.
                currentFragmentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setListener() {
        tvCancel.setOnClickListener(view -> dismiss());

        tvConfirm.setOnClickListener(v -> {
            if (currentFragmentIndex == 0) {
                // The entries are read by position as province, city, county and town, so the list
                // must hold at least four elements.
                List<AreaChildrenBean> selectedAreaData = domesticAddressFragment.getSelectedAreaData();
                // isAbroad is false for the domestic page. The listener is called without a null
                // check, so it must be set before confirm.
                onAddressPickListener.onPickCompleted(
                        false,
                        selectedAreaData.get(0),
                        selectedAreaData.get(1),
                        selectedAreaData.get(2),
                        selectedAreaData.get(3));
            } else if (currentFragmentIndex == 1) {
                List<AreaChildrenBean> selectedAreaData = abroadAddressFragment.getSelectedAreaData();
                onAddressPickListener.onPickCompleted(
                        true,
                        selectedAreaData.get(0),
                        selectedAreaData.get(1),
                        selectedAreaData.get(2),
                        selectedAreaData.get(3));
            }
            dismiss();
        });
    }

    /**
     * Must be called before the user can press confirm.
     */
    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_select_home_address;
    }


    /**
     * Receives the flag and then the four levels in order, from province down to town.
     */
    public interface OnAddressPickListener {
        void onPickCompleted(
                boolean isAbroad,
                AreaChildrenBean province,
                AreaChildrenBean city,
                AreaChildrenBean county,
                AreaChildrenBean town);
    }
}
