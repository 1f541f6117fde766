/*
 * Shows one forum post. newInstance stores the post id and type, and initData passes them to the
 * presenter's getDetailsData. The presenter answers through getDetailsSuucess, which fills the
 * author, header, counters and HTML body. The body is rendered through imgGetter, which can load
 * only images whose src is a local file path. The progress, completion and error callbacks have
 * empty bodies, so failures leave the views as the layout declares them.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ForumDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ForumDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.IForumDetailsView;

public class ForumDetailsFragment extends BaseFragment<IForumDetailsView, ForumDetailsPresenter> implements IForumDetailsView {
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvGrade)
    TextView mTvGrade;
    @BindView(R.id.ivImage)
    ImageView mIvImage;
    @BindView(R.id.ivHot)
    ImageView mIvHot;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvViewNum)
    TextView mTvViewNum;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvLikesNum)
    TextView mTvLikesNum;
    @BindView(R.id.rvRecy)
    RecyclerView mRvRecy;
    private String bbsId;
    private String type;

    /**
     * bbsId and type are kept in fields and in the argument bundle.
     */
    public static ForumDetailsFragment newInstance(String bbsId,String type) {
        Bundle args = new Bundle();
        args.putString("bbsId", bbsId);
        args.putString("type", type);
        ForumDetailsFragment fragment = new ForumDetailsFragment();
        fragment.setArguments(args);
        // The fields are also set directly, so the values are there even before initData reads the
        // bundle.
        fragment.bbsId = bbsId;
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_forum_details;
    }

    @Override
    public void initUI() {
        // Every tap on the back image closes the fragment through the base class's finish.
        RxView.clicks(mIvBack).subscribe(s->finish());
        mRvRecy.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData() {
        // Both values come from newInstance, through the arguments when the fragment is recreated.
        bbsId = getArguments().getString("bbsId", bbsId);
        // The field value is used only when the bundle holds no value under the key, so a fragment
        // built by newInstance reads back what it stored.
        type = getArguments().getString("type", type);
        // The result comes back asynchronously through getDetailsSuucess.
        getPresenter().getDetailsData(bbsId,type);
    }

    @Override
    public ForumDetailsPresenter createPresenter() {
        return new ForumDetailsPresenter(getApp());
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

    @Override
    public void getDetailsSuucess(ForumDetailsBean forumDetailsBean) {
        mTvName.setText(forumDetailsBean.getUserName());
        Glide.with(context).load(forumDetailsBean.getHeadImg()).into(mIvImage);
        // The hot marker is hidden only when isElite is exactly "1". Any other value leaves it as
        // the layout declares it.
        if (forumDetailsBean.getIsElite().equals("1")) {
            mIvHot.setVisibility(View.GONE);
        }
        mTvType.setText(forumDetailsBean.getBbsType());
        mTvTitle.setText(forumDetailsBean.getTitle());
        // Joins user name, publish date and a fixed suffix with single spaces. For example, name
        // "a" and date "d" give "a d " followed by the suffix.
        mTvTime.setText(forumDetailsBean.getUserName() + " " + forumDetailsBean.getPublishDt() + " 楼主");
        mTvViewNum.setText(forumDetailsBean.getViewNum());
        // Html.fromHtml calls imgGetter once for each img tag, passing its src. With a null tag
        // handler, unknown tags are left to the default handling.
        mTvContent.setText(Html.fromHtml(forumDetailsBean.getContent(), imgGetter, null));
        mTvLikesNum.setText(forumDetailsBean.getLikesNum());
    }

    /**
     * Treats every img src as a file path. A drawable that decodes is given bounds equal to its
     * intrinsic size, because a drawable with empty bounds draws nothing.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = Drawable.createFromPath(source);
            // sources that are not local files cannot be decoded here
            if (drawable == null) {
                // Html then shows its own placeholder image for this tag.
                return null;
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };
}
