/*
 * initData shows a loading dialog and asks the presenter for the code list. The presenter answers
 * through getRegisterCheckMobileSuccess, which closes the dialog and hands the adapter one bean
 * per country or region.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.InternationalCodeAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.InternationalCodePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IInternationalCodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen 852: the country / region dialling-code picker. The server's letter groups are flattened
 * into one list (the adapter shows a letter header where the letter changes). A tapped row goes
 * back to the caller with result code 2001 and the row in the "internationalCodeBean" extra.
 */
public class InternationalCodeFragment extends BaseFragment<IInternationalCodeView, InternationalCodePresenter> implements IInternationalCodeView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Public so the caller can compare it with the result code it receives.
     */
    public static final int RESULT_CODE = 2001;

    private InternationalCodeAdapter adapter;

    public static InternationalCodeFragment newInstance() {
        Bundle args = new Bundle();
        InternationalCodeFragment fragment = new InternationalCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_international_code;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        adapter = new InternationalCodeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // getActivity is null once the fragment is detached; a late tap then does nothing.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent();
            // The bean travels inside the intent, so it must be a type putExtra accepts, such as
            // Parcelable or Serializable.
            intent.putExtra("internationalCodeBean", adapter.getData().get(position));
            // The result is set on the activity and the activity is finished, so the whole screen
            // closes, not only this fragment.
            activity.setResult(RESULT_CODE, intent);
            activity.finish();
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("选择国家和地区");
        showDelayLoading("加载中...", true);
        getPresenter().getInternationalCodeData();
    }

    @Override
    public InternationalCodePresenter createPresenter() {
        return new InternationalCodePresenter(getApp());
    }

    @Override
    public void getRegisterCheckMobileSuccess(ResponseListData<InternationalCodeDataBean> data) {
        // A null response or a failure closes the dialog with a message and leaves the list as it
        // was.
        if (data == null || !data.isSuccess()) {
            closeDelayLoading(data == null ? "服务器出现错误！" : data.getMsg(), 500);
            return;
        }
        closeDelayLoading();
        // Example: group "A" with two items and group "B" with one give three beans lettered "A",
        // "A", "B", in server order.
        List<InternationalCodeBean> list = new ArrayList<>();
        if (data.getData() != null) {
            for (InternationalCodeDataBean group : data.getData()) {
                // Groups without items are skipped, and a missing letter becomes an empty string,
                // so no bean carries a null letter.
                if (group.getItems() == null) {
                    continue;
                }
                String letter = group.getFirstLetter() == null ? "" : group.getFirstLetter();
                for (InternationalCodeDataBean.ItemsBean item : group.getItems()) {
                    list.add(new InternationalCodeBean(item.getCode(), item.getName(), letter));
                }
            }
        }
        // setNewData replaces any rows shown before; with no groups the list is empty.
        adapter.setNewData(list);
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
}
