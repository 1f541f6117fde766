/*
 * Shows news channels as swipeable tabs, each backed by an InfoTypeListFragment built from one
 * channel's value. The view model fetches the channel list. A successful answer drops channels
 * whose status is "2", then trims the list either by the default flag or to the cached selection,
 * saves the result under "InfoChannel" and rebuilds the tabs. A failed answer falls back to the
 * cached selection. The channel management screen can return an edited list that replaces both the
 * tabs and the cache. Every rebuild goes through initTab, which reads only mTypeTitlesList.
 */
package com.jalnotro.helpservice.module_information;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_ethnic.widget.NoScrollViewPager;
import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_information.fragments.InfoTypeListFragment;
import com.jalnotro.helpservice.module_information.label.Label;
import com.jalnotro.helpservice.module_information.videmodel.InfoViewModel;
import com.jalnotro.helpservice.module_video.view.dialog.VideoLoadingDialog;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.base.BaseFragmentStatePagerAdapter;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;
import com.teltarel.yyxarch.bean.Lcee;
import com.teltarel.yyxarch.utils.ToastUtils;
import com.teltarel.yyxarch.utils.cache.CacheUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class InfoMainActivity extends BaseMvvmActivity<InfoViewModel> {


    private SlidingTabLayout mSlidingTabLayout;
    private NoScrollViewPager mViewPager;
    private ImageView ivBack, ivEdit, ivCollection;
    private TextView tvInput;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_info_main;
    }

    private ArrayList<Fragment> fragments;
    private BaseFragmentStatePagerAdapter mAdapter;
    //频道信息
    private String[] mTypeTitles = {"精选", "视频", "图说", "体育", "财经",
            "房产", "汽车", "军事"};

    /**
     * The channels currently shown. The field is reassigned wholesale from the server answer, the
     * cache or the management screen rather than edited in place.
     */
    private List<Label> mTypeTitlesList = new ArrayList<>();
    CacheUtils cache;
    /**
     * Saved channel selection read once at start; null is treated below as "no saved selection
     * yet".
     */
    private List<Label> cacheList;
    private LiveData<Lcee<BaseDatas<List<Label>>>> mChannelList;
    private Observer<Lcee<BaseDatas<List<Label>>>> mChannelObserver;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSlidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        mViewPager = findViewById(R.id.mViewPager);
        ivBack = findViewById(R.id.ivBack);
        ivEdit = findViewById(R.id.ivEdit);
        tvInput = findViewById(R.id.tvInput);
        ivCollection = findViewById(R.id.ivCollection);
        cache = CacheUtils.get(this);
        // Unchecked cast; the same key is written with a Serializable list of Label in the
        // observer and in onActivityResult.
        cacheList = (List<Label>) cache.getAsObject("InfoChannel");

        loadingDialog = new VideoLoadingDialog();
        // Stays visible until the channel answer arrives; status 1 leaves it open, and every other
        // status dismisses it.
        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getTag());

        ivBack.setOnClickListener(v -> finish());
        // Request code 1 is matched in onActivityResult to pick up the edited channel list.
        ivEdit.setOnClickListener(v -> startActivityForResult(new Intent(this, InfoChannelManagementActivity.class), 1));
        tvInput.setOnClickListener(v -> startActivity(new Intent(this, InfoSearchActivity.class)));
        ivCollection.setOnClickListener(v -> {
            // Without a login bean the user gets a toast and is sent to ContentActivity instead of
            // the collection screen.
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(this, "请先登录");
                startActivity(new Intent(this, ContentActivity.class).putExtra("key_fragment", 768));
                return;
            }
            startActivity(new Intent(this, InfoCollectionActivity.class));
        });
        // 初始化Tab
        initTab();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.reqQueryChannelList();
        // Observed until onDestroy. A lifecycle-bound observer would get the answer again on each
        // return to this screen and rebuild the tabs from it.
        mChannelList = mViewModel.getQueryChannelList();
        mChannelObserver = data -> {
            switch (data.getStatus()) {
                case 1:
                    break;
                case 2:
                    mTypeTitlesList.clear();
                    mTypeTitlesList = data.getData().getData();
                    // Stepping i back after a removal re-checks the element that shifted into slot
                    // i. For example, [A, B(2), C(2), D] becomes [A, D] without skipping C.
                    for (int i = 0; i < mTypeTitlesList.size(); i++) {
                        if ("2".equals(mTypeTitlesList.get(i).getStatus())) {
                            mTypeTitlesList.remove(i);
                            i--;
                        }
                    }

                    // With no saved selection, channels whose isDefault is "2" are left out.
                    // Otherwise only channels equal to a cached entry remain, in the server's
                    // order. For example, server [A, C, D] with cache [D, A] gives [A, D].
                    if (cacheList == null) {
                        for (int i = 0; i < mTypeTitlesList.size(); i++) {
                            if ("2".equals(mTypeTitlesList.get(i).getIsDefault())) {
                                mTypeTitlesList.remove(i);
                                i--;
                            }
                        }
                    } else
                        mTypeTitlesList.retainAll(cacheList);

                    // The trimmed list becomes the saved selection, so later launches start from
                    // it. The cacheList field itself is not refreshed here.
                    cache.put("InfoChannel", (Serializable) mTypeTitlesList);

                    // The state-loss variant lets the dialog close even if the answer arrives
                    // after the activity saved its state.
                    loadingDialog.dismissAllowingStateLoss();
                    initTab();
                    break;
                default:
                    loadingDialog.dismissAllowingStateLoss();
                    // On failure with nothing cached there are no channels to show, so only a
                    // toast appears and the tabs stay as they were.
                    if (cacheList == null)
                        ToastUtils.INSTANCE.normal("网络不好，无法加载频道");
                    else {
                        mTypeTitlesList = cacheList;
                        initTab();
                    }

                    break;
            }
        };
        mChannelList.observeForever(mChannelObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because observeForever is not tied to the lifecycle and would otherwise keep
        // calling into this destroyed activity.
        mChannelList.removeObserver(mChannelObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data counts as an edit; any other result keeps the current tabs
        // and cache.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            mTypeTitlesList = (List<Label>) data.getSerializableExtra("data");
            cache.put("InfoChannel", (Serializable) mTypeTitlesList);
            for (int i = 0; i < mTypeTitlesList.size(); i++) {
                System.out.println(mTypeTitlesList.get(i));
            }
            initTab();
        }
    }

    private VideoLoadingDialog loadingDialog;

    // 初始化Tab
    private void initTab() {
        // A fresh fragment list and adapter are made on every call, so tabs always match
        // mTypeTitlesList exactly.
        fragments = new ArrayList<>();
        List<String> mTitles = new LinkedList<>();
        String name;
        for (Label tab : mTypeTitlesList) {
            name = tab.getChannelName();
            fragments.add(InfoTypeListFragment.newInstance(tab.getChannelValue()));
            mTitles.add(name);
        }
        //显示Title 和 Type加载条目
        mAdapter = new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        // A limit of one less than the page count keeps every channel page alive. With 8 channels
        // the limit is 7, so switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        // After a rebuild both the tab strip and the pager go back to the first channel.
        mSlidingTabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);
    }
}
