/*
 * Hosts three tabs in a pager that ignores swipes, so only the TabBarView changes pages: two
 * ZuTaoHuiHomeFragment pages built from web addresses and one ZuTaoHuiMineFragment. A greenrobot
 * EventBus subscription, live from onCreate to onDestroy, shows or hides a no-network banner and
 * reloads both web pages. A LiveEventBus key hides or shows the tab bar. On every resume, plain
 * text on the clipboard is offered in a dialog, and accepting it jumps to the first tab and
 * searches there.
 */
package com.jalnotro.helpservice.module_zutaohui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.NoScrollViewPager;
import com.jalnotro.helpservice.module_caricature.custom.SwitchNightRelativeLayout;
import com.jalnotro.helpservice.module_zutaohui.fragments.ZuTaoHuiHomeFragment;
import com.jalnotro.helpservice.module_zutaohui.fragments.ZuTaoHuiMineFragment;
import com.jalnotro.helpservice.module_zutaohui.util.AliBaichuanUtil;
import com.jalnotro.helpservice.module_zutaohui.util.JdlmUtil;
import com.jalnotro.helpservice.module_caricature.util.NetUtils;
import com.jalnotro.helpservice.module_zutaohui.view.dialog.ZuTaoShowClipboardDialog;
import com.jalnotro.helpservice.module_zutaohui.widget.Tab;
import com.jalnotro.helpservice.module_zutaohui.widget.TabBarView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.teltarel.yyxarch.base.BaseFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZuTaoHuiMainActivity extends AppCompatActivity

{
    private TabBarView mTabLayout;
    private NoScrollViewPager mViewPager;
    SwitchNightRelativeLayout mSwitchNight;
    private ImageView backBtn;
    private RelativeLayout noNetContainer;
    /**
     * Order matters: indexes 0 and 1 must stay ZuTaoHuiHomeFragment, because the network and
     * clipboard handlers cast them to that type.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Index of the selected tab; it starts at 0 and the tab listener updates it.
     */
    private int current = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only key 16 is handled, and its data is an int state. -1 shows the banner, while 0 and 1
        // both hide it and reload both web pages. For example, data 1 hides the banner and calls
        // reSetWebViewUrlData on fragments 0 and 1. Other values change nothing.
        switch (event.key) {
            // network state changed
            case 16:
                switch ((int )event.data) {
                    case -1:
                        noNetContainer.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        noNetContainer.setVisibility(View.GONE);
                        ((ZuTaoHuiHomeFragment)fragments.get(0)).reSetWebViewUrlData();
                        ((ZuTaoHuiHomeFragment)fragments.get(1)).reSetWebViewUrlData();
                        break;
                    case 1:
                        noNetContainer.setVisibility(View.GONE);
                        ((ZuTaoHuiHomeFragment)fragments.get(0)).reSetWebViewUrlData();
                        ((ZuTaoHuiHomeFragment)fragments.get(1)).reSetWebViewUrlData();
                        break;
                }
                break;
            default:
                break;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AliBaichuanUtil.initAliBaichuan();
        JdlmUtil.initJdlm();
        // Paired with unregister in onDestroy; without it the bus would keep calling
        // onDataSynEvent on a finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_zutaohui_main);
        // Draws content under a fully transparent status bar with dark status icons.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.parseColor("#00000000"));
        mViewPager = (NoScrollViewPager) findViewById(R.id.mViewPager);
        mTabLayout = findViewById(R.id.mTabLayout);
        mSwitchNight = (SwitchNightRelativeLayout) findViewById(R.id.rl_switch_night);
        backBtn = (ImageView) this.findViewById(R.id.bacnk_btn);
        noNetContainer = findViewById(R.id.no_net_container);

        fragments = new ArrayList<>();
        fragments.add(ZuTaoHuiHomeFragment.newInstance("http://h5.shop.example//zutao/#/zutao/home-page"));
        fragments.add(ZuTaoHuiHomeFragment.newInstance("http://h5.shop.example//zutao/#/zutao/recommend"));
        fragments.add(ZuTaoHuiMineFragment.newInstance());

        List<Tab> mTabEntities = new ArrayList<>();
        mTabEntities.add(new Tab(this, "首页", R.drawable.zth_tab_zt_wxz, R.drawable.zth_tab_zt_yxz));
        mTabEntities.add(new Tab(this, "推荐", R.drawable.zth_tab_tj_wxz, R.drawable.zth_tab_tj_xz));
        mTabEntities.add(new Tab(this, "我的", R.drawable.zth_tab_wd_wxz, R.drawable.zth_tab_wd_yxz));
        mTabLayout.setTab(mTabEntities);

        // Tab taps are the only way to change pages, because the pager has scrolling turned off
        // below; the new position is kept in current.
        mTabLayout.setOnTabChangeListener((view, position) -> {
            current = position;
            mViewPager.setCurrentItem(current);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        });


        // With three fragments this is 2, so every page's fragment stays alive while another page
        // is shown instead of being recreated.
        mViewPager.setOffscreenPageLimit(fragments.size()-1);
        mViewPager.setAdapter(new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), fragments));
        // 是否可以滑动
        mViewPager.setNoScroll(true);
        mTabLayout.setNormalFocusIndex(current);
        mViewPager.setCurrentItem(current);
        // A state of 0 from NetUtils shows the banner at start; later changes arrive through
        // onDataSynEvent.
        if(NetUtils.getNetworkState(this)==0){
            noNetContainer.setVisibility(View.VISIBLE);
        }
        // Observed with this activity as lifecycle owner; 0 hides the tab bar and any other value
        // shows it.
        LiveEventBus.get().with("mTabLayout", Integer.class).observe(this, aBoolean -> {
            if(aBoolean==0)mTabLayout.setVisibility(View.GONE);
            else mTabLayout.setVisibility(View.VISIBLE);
        });
        backBtn.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs from onResume. Returns early when the clipboard is empty, when the clip is not plain
     * text, or when its first item is blank. Otherwise it shows the text in a dialog, and the
     * listener runs once the user answers.
     */
    public void GangUpInvite(Context Context) {
        final ClipboardManager clipboard = (ClipboardManager) Context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {  //判断是否为文本类型剪切数据
            // Only the first item of the clip is read.
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() == null || item.getText().toString().trim().equals("")) {
                return;
            }
            ZuTaoShowClipboardDialog zuTaoShowClipboardDialog = new ZuTaoShowClipboardDialog();
            zuTaoShowClipboardDialog.setContext(item.getText().toString());
            zuTaoShowClipboardDialog.show(getSupportFragmentManager());
            zuTaoShowClipboardDialog.setOnItemClickListener(new ZuTaoShowClipboardDialog.OnItemClickListener() {
                @Override
                public void onItem(boolean bool) {
                    // Accepting moves both the tab bar and the pager to tab 0, so the search runs
                    // on the visible home page.
                    if (bool) {
                        mTabLayout.setNormalFocusIndex(0);
                        mViewPager.setCurrentItem(0);
                        ((ZuTaoHuiHomeFragment) fragments.get(0)).smartSearch(item.getText().toString());
                    }
                    // Runs whatever the answer, so the next resume finds no text and the same clip
                    // is not offered again; any exception here is ignored.
                    try {
                        ClipData clipData = clipboard.getPrimaryClip();
                        clipboard.setPrimaryClip(clipData);
                        clipboard.setText(null);
                    } catch (Exception io) {

                    }
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Checking on each resume picks up text copied elsewhere while this screen was in the
        // background.
        GangUpInvite(this);
    }
}
