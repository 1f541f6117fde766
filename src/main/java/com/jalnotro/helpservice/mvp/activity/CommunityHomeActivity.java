/*
 * Hosts three tab fragments in one container and switches between them when the matching radio
 * button is clicked. Each show method opens one fragment transaction that hides every fragment
 * created so far. On first use it adds the wanted fragment with its class name as tag, then it
 * shows and commits that fragment. The three fields cache those fragments. After recreation,
 * onCreate refills them from the fragment manager by tag, so existing fragments are reused rather
 * than added again. Each switch also resets the status bar font colour for that tab.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseActivity2;
import com.jalnotro.helpservice.mvp.fragment.community.CommunityHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.community.CommunityMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.community.CommunityMyHomelandFragment;

/**
 * 小区首页Activity
 */
public class CommunityHomeActivity extends BaseActivity2 {

    @BindView(R.id.rbHome)
    RadioButton mRbHome;
    @BindView(R.id.rbMessage)
    RadioButton mRbMessage;
    @BindView(R.id.rbMe)
    RadioButton mRbMe;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;

    /**
     * Each field is created on the first show of its tab and is null until then; hideAllFragment
     * skips the null ones.
     */
    private CommunityHomeFragment mCommunityHomeFragment;
    private CommunityMessageFragment mCommunityMessageFragment;
    private CommunityMyHomelandFragment mCommunityMyHomelandFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_home);
        ButterKnife.bind(this);
        // On restore, the fragment manager has already re-added the earlier fragments, so they are
        // looked up by the same class-name tags used in add(). Without this, the null fields would
        // cause fresh copies to be added on top of them.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            mCommunityHomeFragment = (CommunityHomeFragment) fragmentManager.findFragmentByTag(CommunityHomeFragment.class.getName());
            mCommunityMessageFragment = (CommunityMessageFragment) fragmentManager.findFragmentByTag(CommunityMessageFragment.class.getName());
            mCommunityMyHomelandFragment = (CommunityMyHomelandFragment) fragmentManager.findFragmentByTag(CommunityMyHomelandFragment.class.getName());
        }
        initUI();
        // The home tab is shown on every create, including after a restore.
        showCommunityHomeFragment();
    }

    public void initUI(){
        initData();
    }

    public void initData() {
        // Each radio button click runs its show method, so clicking the current tab again just
        // rebuilds the same hide-and-show transaction.
        RxView.clicks(mRbHome).subscribe(aVoid -> {
            showCommunityHomeFragment();
        });
        RxView.clicks(mRbMessage).subscribe(aVoid -> {
            showCommunityMessageFragment();
        });
        RxView.clicks(mRbMe).subscribe(aVoid -> {
            showCommunityMyHomelandFragment();
        });
    }


    public void showCommunityMyHomelandFragment() {
        // This tab asks for non-dark status bar font; the home and message tabs ask for dark font.
        setImmersionBar(false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Hiding all fragments first leaves only the fragment shown below visible in frameLayout.
        hideAllFragment(fragmentTransaction);
        // Example: the first tap creates the fragment and adds it with its tag; a later tap finds
        // the field non-null and only shows it.
        if (mCommunityMyHomelandFragment == null){
            mCommunityMyHomelandFragment = CommunityMyHomelandFragment.newInstance();
            fragmentTransaction.add(R.id.frameLayout,mCommunityMyHomelandFragment,CommunityMyHomelandFragment.class.getName());
        }
        commitShowFragment(fragmentTransaction,mCommunityMyHomelandFragment);

    }

    public void showCommunityHomeFragment() {
        setImmersionBar(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (mCommunityHomeFragment == null){
            mCommunityHomeFragment = CommunityHomeFragment.newInstance();
            fragmentTransaction.add(R.id.frameLayout,mCommunityHomeFragment,CommunityHomeFragment.class.getName());
        }
        commitShowFragment(fragmentTransaction,mCommunityHomeFragment);
    }

    public void showCommunityMessageFragment(){
        setImmersionBar(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (mCommunityMessageFragment == null){
            mCommunityMessageFragment = CommunityMessageFragment.newInstance();
            fragmentTransaction.add(R.id.frameLayout,mCommunityMessageFragment,CommunityMessageFragment.class.getName());
        }
        commitShowFragment(fragmentTransaction,mCommunityMessageFragment);
    }

    public void commitShowFragment(FragmentTransaction transaction, Fragment fragment){
        // The fragment is shown in the same transaction that hid the others. An existing fragment
        // that was just hidden ends up shown, because its show comes after its hide.
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Covers all three fields, so a fragment left visible from any earlier tab is hidden.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction){
        hideFragment(fragmentTransaction,mCommunityMyHomelandFragment);
        hideFragment(fragmentTransaction,mCommunityHomeFragment);
        hideFragment(fragmentTransaction,mCommunityMessageFragment);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment){
        // Skips tabs whose fragment has not been created yet.
        if (fragment != null){
            fragmentTransaction.hide(fragment);
        }
    }

    public void setImmersionBar(boolean isDard) {
        // A fresh ImmersionBar is built for this activity and stored in the inherited
        // mImmersionBar each time. isDard true asks for dark status bar text.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(isDard).init();
    }

}
