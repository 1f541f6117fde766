/*
 * Shows the full text and facts of one statute and lets the user collect or share it. initData
 * restores the level and id, shows a loading indicator and calls startRefresh, which asks the
 * presenter for the details. getStatuteSearchSuccess then stores the result in statuteDetailsBean
 * and fills the text views and the collect icon. The collect button sends a request through the
 * presenter, and accountCollectSuccess reloads the details so the icon follows the server's
 * answer. Both buttons depend on statuteDetailsBean, which stays null until a load succeeds.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawsAndRegulations;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.StatuteDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.StatuteDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IStatuteDetailsView;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 法规详情页
 */

public class StatuteDetailsFragment extends BaseFragment<IStatuteDetailsView, StatuteDetailsPresenter> implements IStatuteDetailsView {
    /**
     * Set by newInstance and kept in the arguments as well, so a recreated fragment reads them back
     * in initData; both values are passed unchanged to every detail request.
     */
    private String level;
    private String statuteId;

    /**
     * Builds the fragment for one statute. Because the fields are set here, initData skips reading
     * the arguments on this instance.
     */
    public static StatuteDetailsFragment newInstance(String level, String statuteId) {
        Bundle args = new Bundle();
        args.putString("level", level);
        args.putString("statuteId", statuteId);
        StatuteDetailsFragment fragment = new StatuteDetailsFragment();
        fragment.setArguments(args);
        fragment.level = level;
        fragment.statuteId = statuteId;
        return fragment;
    }

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;

    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvPublishDept)
    TextView tvPublishDept;
    @BindView(R.id.tvPublishDt)
    TextView tvPublishDt;
    @BindView(R.id.tvEffectDt)
    TextView tvEffectDt;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Last details loaded successfully. It is null before the first success, and the collect and
     * share buttons refuse to act while it is null.
     */
    private StatuteDetailsBean statuteDetailsBean;

    @Override
    public void initUI() {

        RxView.clicks(ivClose)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        RxView.clicks(ivCollect)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A click before the first successful load only shows a toast and sends
                        // nothing.
                        if (statuteDetailsBean == null) {
                            ToastMaster.toast("获取内容失败");
                            return;
                        }
                        // accountCollectSuccess closes the loading indicator opened here. The
                        // level sent comes from the loaded details, not from the level field.
                        showDelayLoading("加载中...", true);
                        getPresenter().getAccountCollect(statuteId, statuteDetailsBean.getLevel());
                    }
                });
        // throttleFirst lets only the first click of each one-second window through, so fast
        // repeated taps open a single share popup.
        RxView.clicks(ivShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                            if (statuteDetailsBean == null) {
                                ToastMaster.toast("获取内容失败");
                                return;
                            }
                            // Shares the statute title with a fixed link and a fixed description;
                            // the last two arguments are null.
                            ShareUtils.showSharePop(context, getRootViewId(),
                                    statuteDetailsBean.getTitle(),
                                    "http://download.example/app.html",
                                    "示例网法律为您提供免费法律咨询、律师在线咨询、律所信息插座、法律法规查询。劳动合同律师、婚姻法婚姻法律师、刑事辩护律师等为您提供在线律师咨询服务",
                                    null, null);
                    }
                });
    }

    @Override
    public void initData() {
        // Both values are read back from the arguments only when statuteId is null, as on an
        // instance not built by newInstance; otherwise the fields set there are kept.
        if (statuteId == null && getArguments() != null) {
            level = getArguments().getString("level");
            statuteId = getArguments().getString("statuteId");
        }
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    /**
     * Sends the same level and id on every call, so it also serves as the reload after a collect
     * change.
     */
    public void startRefresh() {
        getPresenter().getStatuteSearch(level, statuteId);
    }

    @Override
    public StatuteDetailsPresenter createPresenter() {
        return new StatuteDetailsPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getStatuteSearchSuccess(ResponseData<StatuteDetailsBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            statuteDetailsBean = data.getData();
            tvHead.setText(statuteDetailsBean.getTitle());
            tvLevel.setText(statuteDetailsBean.getLevel());
            tvPublishDept.setText(statuteDetailsBean.getPublishDept());
            tvPublishDt.setText(statuteDetailsBean.getPublishDt());
            tvEffectDt.setText(statuteDetailsBean.getEffectDt());
            tvStatus.setText(statuteDetailsBean.getStatus());
            tvContent.setText(statuteDetailsBean.getContent());

            // A collect flag of "1" selects the icon and "2" clears it; any other value leaves the
            // icon as it was.
            switch (statuteDetailsBean.getCollect()) {
                case "1":
                    ivCollect.setSelected(true);
                    break;
                case "2":
                    ivCollect.setSelected(false);
                    break;
            }
        } else {
            // On a failed response the views and statuteDetailsBean keep their earlier content,
            // and the server message and 500 go to closeDelayLoading.
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void accountCollectSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // On success the details are fetched again instead of flipping the icon here, so the
            // icon's state comes from the server's collect flag. The loading indicator closes
            // before that reload returns.
            startRefresh();
            closeDelayLoading();

        } else {
            ToastMaster.toast(data.getMsg());
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_laws_statute_details;
    }
}
