/*
 * Two-column profession picker. getProfessionList loads the profession groups; the left list shows
 * the groups and the right list shows the children of the chosen group. The chosen child is
 * recorded in id and childJopBean while its right-hand row is bound. tvRight confirms the choice:
 * when launched with the MessageFindFriendChooseProfession flag it posts the child on EventBus and
 * closes, and otherwise it asks the presenter to save the profession. On a successful save,
 * updateProfession posts the returned data and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.ProfessionBean;
import com.jalnotro.helpservice.bean.personalCenter.UserProfessionBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.PersonalConterProfessionAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditProfessionPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditProfessionView;
import com.jalnotro.helpservice.util.DataSynEvent;
import android.support.v7.widget.DividerItemDecoration;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @introduction:编辑个人职业
 */
public class EditProfessionFragment extends BaseFragment<EditProfessionView, EditProfessionPresenter>
        implements EditProfessionView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ry_left)
    RecyclerView ry_left;
    @BindView(R.id.ry_right)
    RecyclerView ry_right;

    /**
     * id is the professionId of the highlighted right-hand row and intentId is the one passed in
     * the intent; comparing the two decides whether tvRight is selected.
     */
    private PersonalConterProfessionAdapter adapterLeft;
    private String id = "";
    private String intentId = "";

    private ProfessionAdapter adapterRight;
    private ProfessionBean.ChildJopBean childJopBean;
    /**
     * Read from the intent in initData; when true, confirming skips the server and only posts the
     * choice.
     */
    private boolean isMessageFindFriendChooseProfession = false;

    public static EditProfessionFragment newInstance() {
        Bundle bundle = new Bundle();
        EditProfessionFragment fragment = new EditProfessionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_profession;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst drops repeat taps within one second. Posting the event finishes the screen
        // right away; the update finishes it once the server reports success.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                // Returns while the list has not loaded or no right-hand row is chosen; index goes
                // back to -1 whenever the left group changes.
                if (adapterRight == null || adapterRight.index < 0) return;
                if (isMessageFindFriendChooseProfession) {
                    EventBus.getDefault().post(new DataSynEvent<>(3051, childJopBean));
                    finish();
                } else {
                    showDelayLoading("正在修改...", true);
                    // Sends the id captured in convert for the highlighted row.
                    getPresenter().updateProfession(App.getLoginBean().getUserId(), id);
                }
        });
        tvRight.setSelected(false);
        ry_left.setLayoutManager(new LinearLayoutManager(context));
        ry_left.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        ry_right.setLayoutManager(new LinearLayoutManager(context));
        ry_right.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void initData() {
        tvTitle.setText("选择职业");
        tvRight.setVisibility(View.VISIBLE);
        // intentId is used to preselect the current profession once the list arrives.
        intentId = getIntent().getStringExtra("id");
        isMessageFindFriendChooseProfession = getIntent().getBooleanExtra("MessageFindFriendChooseProfession", false);
        getPresenter().getProfessionList();
    }

    @Override
    public EditProfessionPresenter createPresenter() {
        return new EditProfessionPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading("修改失败", 500);
    }

    /**
     * Right-hand adapter with single selection by position, where index -1 means nothing is
     * chosen.
     */
    class ProfessionAdapter extends BaseQuickAdapter<ProfessionBean.ChildJopBean, BaseViewHolder> {

        private Context context;
        private int index = -1;

        public ProfessionAdapter(Context context, @Nullable List<ProfessionBean.ChildJopBean> data) {
            super(R.layout.item_personal_center_profession_item, data);
            this.context = context;
        }
        public void setIndex(int index) {
            this.index = index;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void convert(BaseViewHolder helper, ProfessionBean.ChildJopBean item) {
            // The selection is recorded only while the chosen row is being bound, so id and
            // childJopBean change after notifyDataSetChanged rebinds that row.
            int index = helper.getAdapterPosition();
            if (index == this.index) {
                id = item.professionId;
                childJopBean = item;
                // tvRight is selected only when the chosen profession differs from the one passed
                // in, so picking the current profession again leaves confirm unselected.
                if (!id.equals(intentId))
                    tvRight.setSelected(true);
                else
                    tvRight.setSelected(false);
                helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.profession_text_select));
            } else {
                helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.profession_text_unselect));
            }
            helper.setText(R.id.tv_name, item.name);
            helper.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores this row's position from bind time and rebinds every row, so the
                    // convert call for this row records the new selection.
                    ProfessionAdapter.this.index = index;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void updateProfession(ResponseData<UserProfessionBean> responseData) {
        if (responseData == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        // The save counts as done only when isSuccess holds and the status is "0"; anything else
        // shows the failure toast.
        if (responseData.isSuccess() && responseData.getStatus().equals("0")) {
            closeDelayLoading("修改成功", 500);
            EventBus.getDefault().post(responseData.getData());
            finish();
        } else
            closeDelayLoading("修改失败", 500);
    }

    @Override
    public void getProfessionList(ResponseListData<ProfessionBean> responseData) {
        if (responseData == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (!responseData.isSuccess()) {
            ToastMaster.toast("获取失败");
            return;
        }
        // The right column starts with the first group's children, so the list must hold at least
        // one group.
        List<ProfessionBean> list = responseData.getData();
        adapterLeft = new PersonalConterProfessionAdapter(getActivity(), list);
        ry_left.setAdapter(adapterLeft);
        adapterRight = new ProfessionAdapter(getActivity(), list.get(0).childJop);
        ry_right.setAdapter(adapterRight);

        // Preselects the current profession. For example, a match at group 2, child 1 highlights
        // group 2, loads its children and highlights child 1. break ends only the inner loop, so
        // the outer loop goes on through the remaining groups.
        if (!TextUtils.isEmpty(intentId)) {
            for (int i = 0; i < list.size();i++) {
                for (int j = 0; j < list.get(i).childJop.size(); j++){
                    if (intentId.equals(list.get(i).childJop.get(j).professionId)) {
                        adapterLeft.setIndex(i);
                        adapterLeft.notifyDataSetChanged();
                        adapterRight.setNewData(list.get(i).childJop);
                        adapterRight.setIndex(j);
                        adapterRight.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        // Switching groups resets the right-hand selection to -1 and deselects tvRight; id and
        // childJopBean keep their old values, but the index check blocks confirm.
        adapterLeft.setOnItemClickListener((adapter, view, position) -> {
            tvRight.setSelected(false);
            adapterLeft.setIndex(position);
            adapterLeft.notifyDataSetChanged();
            adapterRight.setNewData(list.get(position).childJop);
            adapterRight.setIndex(-1);
            adapterRight.notifyDataSetChanged();
        });
    }
}
