/*
 * Three-page home screen: a CustomViewPager holds the journey, challenge and "we" fragments and is
 * kept in step with a RadioGroup in both directions. initView links radio checks to page changes,
 * and initData builds the pages, links page changes back to the radio buttons and picks the start
 * page from the "toChallenge" extra. The activity also holds the partner and couple values as
 * plain fields with getters and setters, so other code can share them through it.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.adapter.LJViewPagerAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class LJHomeActivity extends LJBaseActivity {

    @BindView(R.id.rg_azl_home)
    RadioGroup radioGroup;
    @BindView(R.id.rb_azl_we)
    RadioButton rbWe;
    @BindView(R.id.vp_azl_home)
    CustomViewPager viewPager;
    private LJViewPagerAdapter adapter;
    private List<Fragment> fragmentList;
    /**
     * Shared couple state. It defaults to false and empty strings, so the getters return null only
     * after a setter is passed null.
     */
    private boolean hasCouple;
    private String partnerUserId = "";
    private String partnerNickname = "";
    private String coupleRelationId = "";
    private String bgUrl = "";

    @Override
    public int layoutId() {
        return R.layout.activity_ai_zhi_lv_main;
    }

    @Override
    public void initView() {
        setStatusBar();

        // The checked button's child index is used as the page index, so the RadioGroup's child
        // order must match fragmentList. Example: checking the third child gives index 2, which is
        // WeFragment. Any non-button child placed before the buttons would shift every index.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 选中的RadioButton在RadioGroup中的位置即对应的页面
                int radioButtonId = group.indexOfChild(group.findViewById(checkedId));
                viewPager.setCurrentItem(radioButtonId);
            }
        });
    }

    @Override
    public void initData() {
        // The default false opens the journey page.
        boolean toChallenge = getIntent().getBooleanExtra("toChallenge",false);

        fragmentList = new ArrayList<>();
        // Insertion order fixes the page indices: 0 journey, 1 challenge, 2 we.
        fragmentList.add(new LoveJourneyFragment());
        fragmentList.add(new ChallengeFragment());
        fragmentList.add(new WeFragment());
        adapter = new LJViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checking the matching button triggers onCheckedChanged, which calls setCurrentItem
            // again with the position that is already current.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener is registered before this, so moving to page 1 also checks the
        // challenge button.
        if (toChallenge){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }
    }

    public void setRbWeText(boolean isShow) {
    }

    public boolean isHasCouple() {
        return hasCouple;
    }

    public void setHasCouple(boolean hasCouple) {
        this.hasCouple = hasCouple;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public String getPartnerNickname() {
        return partnerNickname;
    }

    public void setPartnerNickname(String partnerNickname) {
        this.partnerNickname = partnerNickname;
    }

    public String getCoupleRelationId() {
        return coupleRelationId;
    }

    public void setCoupleRelationId(String coupleRelationId) {
        this.coupleRelationId = coupleRelationId;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

}
