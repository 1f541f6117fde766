/*
 * Shows a titled list of messages whose title is picked by the integer passed to newInstance.
 * newInstance stores that value both in a field and in the arguments Bundle. initData reads it
 * back from the arguments, sets the title and hides the right-hand text. initUI wires the back
 * image's click to finish() and fills the RecyclerView through MessageAdapter. The presenter is a
 * plain BasePresenter built from the app, with no logic added here.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.MessageAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

public class AppointmentMessageFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    private int type;

    public static AppointmentMessageFragment newInstance(int statu) {

        Bundle args = new Bundle();

        AppointmentMessageFragment fragment = new AppointmentMessageFragment();
        // The Bundle given to setArguments is the same object written to below, so the putInt that
        // follows still ends up in the fragment's arguments.
        fragment.setArguments(args);
        // type is also kept in the arguments Bundle, so an instance rebuilt
        // through the no-arg constructor restores it.
        args.putInt("type", statu);
        fragment.type = statu;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        // This layout must contain ivBlack, tvTitle, tvRight and rvRecyclerView, because the
        // binding class requires each of them.
        return R.layout.fragment_personal_center_credit_record;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets whatever ListUtils.getListStringData returns for 5; the list is set
        // once here and nothing in this class changes it later.
        mRvRecyclerView.setAdapter(new MessageAdapter(ListUtils.getListStringData(5)));
    }

    @Override
    public void initData() {
        // Title depends on the message type: 0 appointment, 1 comment, 2 system
        if (getArguments() != null) {
            // The field is the default, so it is used when the key is absent; after
            // newInstance(2), both the field and the argument hold 2.
            type = getArguments().getInt("type", type);
        }
        // A type other than 0, 1 or 2 matches no case and leaves the layout's own title text in
        // place.
        switch (type) {
            case 0:
                mTvTitle.setText("\u9884\u7ea6\u6d88\u606f");

                break;
            case 1:
                mTvTitle.setText("\u8bc4\u8bba\u6d88\u606f");
                break;
            case 2:
                mTvTitle.setText("\u7cfb\u7edf\u6d88\u606f");
                break;
        }
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

}
