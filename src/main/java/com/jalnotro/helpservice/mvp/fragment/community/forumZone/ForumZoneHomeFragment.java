/*
 * Switches between two child screens, featured posts and forum categories, under a header with two
 * text tabs and a close button. Each tab click first updates both tabs' look: selected state, bold
 * text and which underline view is visible. It then runs one transaction that hides every known
 * child and shows the chosen one, adding it on first use. Children carry tags so that
 * findRestoredFragments can reuse instances the child manager recreated instead of adding
 * duplicates. The screen starts on the featured child.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class ForumZoneHomeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvChoiceness)
    TextView mTvChoiceness;
    @BindView(R.id.viewChoiceness)
    View mViewChoiceness;
    @BindView(R.id.tvForum)
    TextView mTvForum;
    @BindView(R.id.viewForum)
    View mViewForum;

    private ForumZoneChoicenessFragment mForumZoneChoicenessFragment; //精选
    private ForumZoneForumFragment mForumZoneForumFragment; //论坛

    /**
     * Used both when adding a child and when looking it up again; changing one use without the
     * other leaves restored children unfound.
     */
    private static final String TAG_CHOICENESS = "forumZoneChoiceness";
    private static final String TAG_FORUM = "forumZoneForum";

    /**
     * Fills only fields that are still null, so held instances are kept. After recreation the
     * fields start null and are refilled from the manager by tag.
     */
    private void findRestoredFragments() {
        if (mForumZoneChoicenessFragment == null) {
            mForumZoneChoicenessFragment = (ForumZoneChoicenessFragment) getChildFragmentManager().findFragmentByTag(TAG_CHOICENESS);
        }
        if (mForumZoneForumFragment == null) {
            mForumZoneForumFragment = (ForumZoneForumFragment) getChildFragmentManager().findFragmentByTag(TAG_FORUM);
        }
    }

    public static ForumZoneHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        ForumZoneHomeFragment fragment = new ForumZoneHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // Sets up the featured tab's look to match the child shown next. The underline views are
        // not touched here, so their first state comes from the layout.
        mTvChoiceness.setSelected(true);
        mTvChoiceness.getPaint().setFakeBoldText(true);

        //展示页面
        showForumZoneChoicenessFragment();


        //关闭
        RxView.clicks(mIvClose).subscribe(aVoid -> {
            // Calls finish() on each tap of the close icon.
            finish();
        });


        // Each tab handler sets the full state of both tabs, so repeated taps on the same tab
        // leave the look unchanged and just show the same child again.
        RxView.clicks(mTvChoiceness).subscribe(aVoid -> {
            mTvChoiceness.setSelected(true);
            mViewChoiceness.setVisibility(View.VISIBLE);
            mViewForum.setVisibility(View.INVISIBLE);
            mTvChoiceness.getPaint().setFakeBoldText(true);
            mTvForum.setSelected(false);
            mTvForum.getPaint().setFakeBoldText(false);

            //展示页面
            showForumZoneChoicenessFragment();


        });


        RxView.clicks(mTvForum).subscribe(aVoid -> {
            mTvForum.setSelected(true);
            mTvForum.getPaint().setFakeBoldText(true);

            mViewChoiceness.setVisibility(View.INVISIBLE);
            mViewForum.setVisibility(View.VISIBLE);
            mTvChoiceness.setSelected(false);
            mTvChoiceness.getPaint().setFakeBoldText(false);

            //展示页面
            showForumZoneBusinessFragment();

        });




    }

    //加载页面
    public void showForumZoneChoicenessFragment() {

        // Uses the child fragment manager, so the children belong to this fragment rather than
        // to the activity.
        findRestoredFragments();
        // Hiding everything first leaves exactly one child visible. hideAllFragment runs before a
        // new instance is assigned, so a child created in this call is never hidden.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);

        if (mForumZoneChoicenessFragment == null) {
            mForumZoneChoicenessFragment = ForumZoneChoicenessFragment.newInstance();
            // Added into R.id.frameLayout with its tag only on the first show. Later calls reuse
            // the same instance and only show it, so its list survives switching.
            fragmentTransaction.add(R.id.frameLayout, mForumZoneChoicenessFragment, TAG_CHOICENESS);
        }
        commitShowFragment(fragmentTransaction, mForumZoneChoicenessFragment);
    }

    //加载页面
    public void showForumZoneBusinessFragment() {

        // Shows ForumZoneForumFragment, the category tab host, with the same find, hide, add-once
        // and show steps as the featured screen.
        findRestoredFragments();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (mForumZoneForumFragment == null) {
            mForumZoneForumFragment = ForumZoneForumFragment.newInstance();
            fragmentTransaction.add(R.id.frameLayout, mForumZoneForumFragment, TAG_FORUM);
        }
        commitShowFragment(fragmentTransaction, mForumZoneForumFragment);
    }


    /**
     * The show and any earlier hide or add in the same transaction go through one commit, which is
     * scheduled rather than run at once, so they take effect together.
     */
    public void commitShowFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.show(fragment);
        transaction.commit();
    }

    public void hideAllFragment(FragmentTransaction fragmentTransaction) {

        // Fields that are still null are skipped by hideFragment, so on the first call nothing is
        // hidden.
        hideFragment(fragmentTransaction, mForumZoneChoicenessFragment);
        hideFragment(fragmentTransaction, mForumZoneForumFragment);

    }

    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.community_forum_zone;
    }
}
