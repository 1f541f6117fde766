/*
 * Lets the user pick up to ten profile labels and saves them. The initial selection comes from the
 * launching intent, the selectable categories from the presenter, and custom labels arrive as
 * String events. Three sources feed one shared selection list, myLabel: the top strip of chosen
 * labels, the custom-label strip and the category RecyclerView. Every click mutates myLabel plus
 * the matching boolean flag, then calls setDate and setDateZidingyi so all views redraw from that
 * shared state. Submitting sends myLabel through the presenter, and a successful reply returns it
 * to the caller as the activity result.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.personalCenter.LabelBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditLablePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditLableView;
import com.jalnotro.helpservice.util.DensityUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FlowLabelLayout;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditLableFragment extends BaseFragment<EditLableView, EditLablePresenter> implements EditLableView {
    Unbinder unbinder;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_label_num)
    TextView tv_label_num;
    @BindView(R.id.fl_my_label)
    FlowLabelLayout fl_my_label;
    @BindView(R.id.fl_zidingyi)
    FlowLabelLayout fl_zidingyi;
    @BindView(R.id.ry_label)
    RecyclerView ry_label;
    @BindView(R.id.tvSelectHine)
    TextView tvSelectHine;
    @BindView(R.id.tvZdyHine)
    TextView tvZdyHine;

    /**
     * The current selection. Click and event handlers never let it grow past ten. This exact list
     * is what gets saved and returned in the result intent.
     */
    ArrayList<String> myLabel = new ArrayList<>();
    /**
     * Custom labels added during this session. booleansZidingyi is index-parallel to this list,
     * where entry i says whether label i is selected, so both must always grow together.
     */
    List<String> labelZidingyi = new ArrayList<>();
    List<Boolean> booleansZidingyi = new ArrayList<>();

    LabelAdapter labelAdapter;
    /**
     * Categories shown in ry_label. Each LabelBean's booleans list is index-parallel to its label
     * list and marks which entries are selected.
     */
    List<LabelBean> labelBeans = new ArrayList<>();
    List<String> labels = new ArrayList<>();

    List<LabelBean> labelBeansSelect = new ArrayList<>();
    /**
     * Snapshot of the selection at load time. setDate compares myLabel against it to decide
     * whether there is an unsaved change.
     */
    List<String> label = new ArrayList<>();
    private LabelBean labelBean;
    InformationBean informationBean;

    public static EditLableFragment newInstance() {
        Bundle args = new Bundle();
        EditLableFragment fragment = new EditLableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_lable;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst ignores further taps within one second of the first, so a double tap sends
        // only one update request.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showDelayLoading("正在修改...", true);
            // The custom labels are wrapped as a temporary extra category so the loop below treats
            // them like server categories. The removal after the loop undoes this.
            LabelBean labelBean = new LabelBean();
            labelBean.type = "0";
            labelBean.typeName = "自定义";
            labelBean.label = labelZidingyi;
            labelBean.booleans = booleansZidingyi;
            labelBeans.add(labelBean);

            // Per category, keep only labels whose flag is true. For example, label [a, b, c] with
            // booleans [true, false, true] yields [a, c], and categories with nothing selected are
            // skipped.
            for (int i = 0; i < labelBeans.size(); i++) {
                LabelBean labelBean2 = new LabelBean();
                List<String> la = new ArrayList<>(); // 被选中的状态
                for (int i1 = 0; i1 < labelBeans.get(i).label.size(); i1++){ // 循环一个分类下的所有标签
                    if (labelBeans.get(i).booleans.get(i1)){
                        la.add(labelBeans.get(i).label.get(i1));
                    }
                }
                labelBean2.type = labelBeans.get(i).type;
                labelBean2.typeName = labelBeans.get(i).typeName;
                labelBean2.label = la;
                if (la.size() > 0) labelBeansSelect.add(labelBean2);
            }
            // Drops the temporary custom category again. Without this, each tap would append
            // another custom entry to the list the adapter displays.
            labelBeans.remove(labelBeans.size() - 1);
            // The saved value is myLabel joined into one string, or an empty string when no label
            // is selected.
            getPresenter().updatePersonalLabel(App.getLoginBean().getUserId(), myLabel.size() > 0 ? StringUtil.listToString(myLabel) : "");
        });
        fl_my_label.setHorizontalSpacing(DensityUtil.dp2px(getContext(),15)); // 我的标签
        fl_my_label.setVerticalSpacing(DensityUtil.dp2px(getContext(),15));
        fl_zidingyi.setHorizontalSpacing(DensityUtil.dp2px(getContext(),15)); // 自定义标签
        fl_zidingyi.setVerticalSpacing(DensityUtil.dp2px(getContext(),15));
        ry_label.setLayoutManager(new LinearLayoutManager(context));
        ry_label.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(),20),
                0,getResources().getColor(R.color.line_bg)));

        tvRight.setSelected(false);
    }

    @Override
    public void initData() {
        tvTitle.setText("我的标签");
        tvRight.setVisibility(View.VISIBLE);
        // Reads the serializable "data" extra. If it is missing or has no label list, the screen
        // starts with nothing selected.
        informationBean = (InformationBean) getIntent().getSerializableExtra("data");
        labelList = new ArrayList<>();
        if (informationBean != null) {
            if (informationBean.getLabel() != null) {
                labelList.addAll(informationBean.getLabel());
            }
        }
        myLabel.addAll(labelList);
        // Copied from myLabel before any edits, so it serves as the baseline for change detection.
        label.addAll(myLabel);
        setDate();
        setDateZidingyi();
        // Categories load asynchronously, and the result arrives in getPersonalLabel. Until then
        // labelAdapter is null.
        getPresenter().getPersonalLabel();
    }

    List<String> labelList;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(Object o) {
        // A String event is a new custom label. It is rejected if it already appears in any loaded
        // category or among the existing custom labels.
        if (o instanceof String){// 自定义的标签
            String lab = (String) o;
            for (int i = 0; i < labelBeans.size(); i++) {
                for (int i1 = 0; i1 < labelBeans.get(i).label.size(); i1++) {
                    if (labelBeans.get(i).label.get(i1).equals(lab)) {
                        ToastMaster.toast("已有此标签");
                        return;
                    }
                }
            }
            for (int i = 0; i < labelZidingyi.size(); i++) {
                if (labelZidingyi.get(i).equals(lab)) {
                    ToastMaster.toast("已有此标签");
                    return;
                }
            }
            labelZidingyi.add(lab);
            // Once ten labels are chosen, the new label is still added to the custom strip but
            // left unselected.
            if (myLabel.size() >= 10) {
                booleansZidingyi.add(false); // 最多添加十个
            } else {
                booleansZidingyi.add(true);
                myLabel.add(lab);
            }
            setDate();
            setDateZidingyi();
        }
    }

    public void setDate() {
        // Shows the count against the limit, e.g. three chosen gives "3/10".
        tv_label_num.setText(myLabel.size() + "/10");
        if (myLabel ==null || myLabel.size() == 0){
            fl_my_label.setVisibility(View.GONE);
            tvSelectHine.setVisibility(View.VISIBLE);
            tvZdyHine.setVisibility(View.GONE);
        }else{
            fl_my_label.setVisibility(View.VISIBLE);
            tvSelectHine.setVisibility(View.GONE);
            tvZdyHine.setVisibility(View.VISIBLE);
        }
        fl_my_label.removeAllViews();
        for (String str : myLabel) {
            addTextView(fl_my_label, str, "mylabel", 0);
        }

        // Detects a change from the baseline. For example, label [a, b] with myLabel [b, a] has
        // equal sizes and every entry is found, so nothing changed. With myLabel [b, c], "c" is
        // never matched, so isHave stays true and a change is reported.
        boolean isSelectChange = false; // 选择标签是否有更改
        if (label.size() == myLabel.size()){
            for (String s : myLabel) {
                boolean isHave = false;
                for (int i = 0; i < label.size(); i++) {
                    if (s.equals(label.get(i))){
                        isHave = false;
                        break;
                    }
                    isHave = true;
                }
                if (isHave){
                    isSelectChange = true;
                    break;
                }
            }
        }else{
            // Different sizes always count as a change.
            isSelectChange = true;
        }
        // tvRight's selected state reflects whether the current selection differs from the one the
        // screen opened with.
        tvRight.setSelected(isSelectChange);

    }

    /**
     * Rebuilds the custom strip from scratch, with the "+" entry always placed last.
     */
    public void setDateZidingyi() {
        fl_zidingyi.removeAllViews();
        for (int i = 0; i < labelZidingyi.size(); i++) {
            addTextView(fl_zidingyi, labelZidingyi.get(i), "zidingyi", i);
        }
        addTextView(fl_zidingyi, "+", "add", 0);
    }

    /**
     * type selects styling and click behaviour: "mylabel" for the chosen strip, "zidingyi" for
     * custom labels (index points into booleansZidingyi), and "add" for the add button.
     */
    public void addTextView(ViewGroup fl, String str, String type, int index) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_personalcenter_edit_label, null);
        textView.setText(str);
        if (type.equals("zidingyi")) {
            if (booleansZidingyi.get(index)) {
                textView.setTextColor(getResources().getColor(R.color.color_4f5fff));
                textView.setBackgroundResource(R.drawable.bg_5radius_1bord4f5fff);
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_1f2336));
                textView.setBackgroundResource(R.drawable.bg_5radius_1bordb0b3bf);
            }
        } else if (type.equals("add")) {
            textView.setTextColor(getResources().getColor(R.color.color_1f2336));
            textView.setText("+ 添加自定义标签");
            textView.setBackgroundResource(R.drawable.bg_5radius_xx_1bordb0b3bf);
        } else if (type.equals("mylabel")) {
            textView.setTextColor(getResources().getColor(R.color.color_4f5fff));
            textView.setBackgroundResource(R.drawable.bg_5radius_1bord4f5fff);
        }
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type.equals("add")){
                    // Opens the add-label screen with an empty "data" extra.
                    EditLableFragment.this.startActivity(EditLableFragment.this.getFragmentIntent(12304).putExtra("data", ""));
                }
                if (type.equals("zidingyi")) {
                    // Toggles a custom label. Deselecting removes it from myLabel. Selecting is
                    // refused once ten are chosen.
                    if (booleansZidingyi.get(index)){
                        booleansZidingyi.set(index, false);
                        myLabel.remove(textView.getText().toString().trim());
                    }else{
                        if (myLabel.size()>=10){
                            ToastMaster.toast("最多选中十个标签");
                            return;
                        }
                        booleansZidingyi.set(index, true);
                        myLabel.add(textView.getText().toString().trim());
                    }
                }
                // Tapping a chosen label deselects it everywhere. It is removed from myLabel, and
                // its flag is cleared at the first matching position in each category and in the
                // custom list.
                if (type.equals("mylabel")) { // 我的标签
                    String lab1 = textView.getText().toString().trim();
                    myLabel.remove(lab1);
                    for (int i = 0; i < labelBeans.size(); i++) {
                        for (int i1 = 0; i1 < labelBeans.get(i).label.size(); i1++) {
                            if (lab1.equals(labelBeans.get(i).label.get(i1))) {
                                labelBeans.get(i).booleans.set(i1, false);
                                break;
                            }
                        }
                    }
                    for (int i = 0; i < labelZidingyi.size(); i++) {
                        if (lab1.equals(labelZidingyi.get(i))) {
                            booleansZidingyi.set(i, false);
                            break;
                        }
                    }
                }
                // Redraws both strips so the count, hints and tvRight state follow the new
                // selection.
                setDate();
                setDateZidingyi();
                // the adapter only exists once the label list has been loaded
                if (labelAdapter != null) {
                    labelAdapter.notifyDataSetChanged();
                }
            }
        });
        fl.addView(textView);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public EditLablePresenter createPresenter() {
        return new EditLablePresenter(getApp());
    }

    @Override
    public void updatePersonalLabel(ResponseData data) {
        if (data == null){
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        // Success requires both isSuccess() and a status of "0". Anything else shows the server's
        // message and keeps the screen open.
        if (data.isSuccess() && data.getStatus().equals("0")){
            closeDelayLoading("修改成功", 500);
            Intent intent = getIntent();
            // myLabel is an ArrayList, so it can go into the intent as a serializable extra for
            // the caller to read back.
            intent.putExtra("label", myLabel);
            getActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        }else{
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void getPersonalLabel(ResponseData<LabelBean> data) {
        if (data == null){
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        labelBean = data.getData();
        labels = labelBean.getLabel();
        List<Boolean> booleans = new ArrayList<>();
        // Marks each server label as selected when it is already in myLabel. For example, labels
        // [x, y, z] with myLabel [y] give [false, true, false].
        for (int i = 0; i < labels.size(); i++) {
            booleans.add(false);
            for (String str : myLabel) {
                if (str.equals(labels.get(i))) {
                    booleans.set(i, true);
                    break;
                }
            }
        }
        // The flags are appended to the bean's existing booleans list so they line up index by
        // index with its labels.
        labelBean.booleans.addAll(booleans);
        labelBeans.add(labelBean);

        // The adapter shares labelBeans, so later changes to flags in that list show up after
        // notifyDataSetChanged.
        labelAdapter = new LabelAdapter(getContext(), labelBeans);
        ry_label.setAdapter(labelAdapter);
    }

    /**
     * Renders each category as a flow of label chips, coloured by its booleans flags, and toggles
     * the selection on tap.
     */
    class LabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
        private Context context;
        public LabelAdapter(Context context, @Nullable List<LabelBean> data) {
            super(R.layout.item_personal_center_label_item, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, LabelBean item) {
            // The adapter position is captured at bind time, and the click handler uses it to
            // reach the same LabelBean in labelBeans.
            final int pos = helper.getAdapterPosition();
            FlowLabelLayout fl_label = helper.getView(R.id.fl_label);
            fl_label.setHorizontalSpacing(DensityUtil.dp2px(EditLableFragment.this.getContext(),15));
            fl_label.setVerticalSpacing(DensityUtil.dp2px(EditLableFragment.this.getContext(),15));
            fl_label.removeAllViews();
            for (int i = 0; i < item.label.size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_personalcenter_edit_label,null);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(item.label.get(i));
                if (item.booleans.get(i)) {
                    textView.setTextColor(getResources().getColor(R.color.color_4f5fff));
                    textView.setBackgroundResource(R.drawable.bg_5radius_1bord4f5fff);
                }else{
                    textView.setTextColor(getResources().getColor(R.color.color_1f2336));
                    textView.setBackgroundResource(R.drawable.bg_5radius_1bordb0b3bf);
                }
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting always works. Selecting is refused at ten chosen labels,
                        // with a toast and no state change.
                        if (item.booleans.get(index)){ // 被选中
                            labelBeans.get(pos).booleans.set(index, false);
                            myLabel.remove(labelBeans.get(pos).label.get(index));
                        }else{
                            if (myLabel.size()>=10){
                                ToastMaster.toast("最多选中十个标签");
                                return;
                            }
                            labelBeans.get(pos).booleans.set(index, true);
                            myLabel.add(labelBeans.get(pos).label.get(index));
                        }
                        // Refreshes the strips and then rebinds every category so chip colours
                        // match the flags.
                        setDate();
                        setDateZidingyi();
                        notifyDataSetChanged();
                    }
                });
                fl_label.addView(textView);
            }
        }
    }
}
