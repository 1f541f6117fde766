/*
 * Edits the user's hobby labels for one category. It seeds the selection from the hobby list in
 * the host intent, asks the presenter for that category's server label groups, and saves the
 * selection back. Three views render one shared state: the flow of selected labels (myLabel), the
 * flow of custom labels with an add chip, and a RecyclerView with one flow per server group, each
 * group carrying a booleans list aligned with its labels. Clicks and bus events change myLabel and
 * the matching flags, then redraw both flows with setDate and setDateZidingyi and refresh the
 * adapter. A successful save returns myLabel to the caller as the activity result.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.personalCenter.HobbyBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.EditInterestPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditInterestView;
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

public class EditInterestFragment extends BaseFragment<EditInterestView, EditInterestPresenter> implements EditInterestView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Hobby category being edited, read from the "type" extra. It picks which passed-in groups
     * seed myLabel and which server groups are requested, and it is sent with the save and the
     * result.
     */
    private String type;

    private String title;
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

    InformationBean informationBean;
    List<HobbyBean> labelList;

    /**
     * Current selection in pick order; this is what gets saved and returned. The click and event
     * paths stop adding once it holds 10, but the labels loaded in initData are not capped.
     */
    ArrayList<String> myLabel = new ArrayList<>();
    /**
     * Custom labels and their selected flags, kept index-aligned: every add appends to both lists,
     * and toggles set the flag at the same index.
     */
    List<String> labelZidingyi = new ArrayList<>();
    List<Boolean> booleansZidingyi = new ArrayList<>();

    /**
     * Server label groups for the category. After getPersonalHobby, each group's booleans list
     * marks which of its labels are in myLabel. It is also the list handed to the adapter, and the
     * adapter's clicks index it by adapter position.
     */
    List<HobbyBean> labelBeans = new ArrayList<>();
    List<HobbyBean> labelBeansSelect = new ArrayList<>();

    /**
     * Snapshot of myLabel taken once in initData. setDate compares against it to decide whether
     * the save button looks active.
     */
    List<String> label = new ArrayList<>();

    LabelAdapter labelAdapter;


    /**
     * The bundle is left empty; initUI and initData read their inputs from getIntent() extras
     * instead.
     */
    public static EditInterestFragment newInstance() {
        Bundle args = new Bundle();
        EditInterestFragment fragment = new EditInterestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_interest;
    }

    @Override
    public EditInterestPresenter createPresenter() {
        return new EditInterestPresenter(getApp());
    }

    @Override
    public void initUI() {

        // initData filters the passed-in groups by this type.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        //返回按钮
        com.jakewharton.rxbinding.view.RxView.clicks(ivBack).subscribe(o -> finish());

        // throttleFirst drops taps within one second of the first one, so a fast double tap sends
        // a single update.
        com.jakewharton.rxbinding.view.RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            showDelayLoading("正在修改...", true);

            HobbyBean bean = new HobbyBean();
            bean.type = "0";
            bean.typeName = "自定义";
            bean.label = labelZidingyi;
            bean.booleans = booleansZidingyi;
            labelBeans.add(bean);

            for (int a = 0; a < labelBeans.size(); a++) {
                HobbyBean hobbyBean = new HobbyBean();
                List<String> strings = new ArrayList<>();

                for (int i = 0; i < labelBeans.get(a).label.size(); i++) {
                    if (labelBeans.get(a).booleans.get(i)) {
                        strings.add(labelBeans.get(a).label.get(i));
                    }
                }
                hobbyBean.type = labelBeans.get(a).type;
                hobbyBean.typeName = labelBeans.get(a).typeName;
                hobbyBean.label = strings;

                if (strings.size() > 0) {
                    if (hobbyBean.type.equals(type)) {
                        labelBeansSelect.add(hobbyBean);
                    }
                }
            }
            labelBeans.remove(bean);

            // The saved value is myLabel joined into one string, or an empty string when no label
            // is selected.
            getPresenter().updatePersonalHobby(App.getLoginBean().getUserId(), myLabel.size() > 0 ? StringUtil.listToString(myLabel) : "", type, title);
        });


        fl_my_label.setHorizontalSpacing(DensityUtil.dp2px(getContext(), 15));
        fl_my_label.setVerticalSpacing(DensityUtil.dp2px(getContext(), 15));

        fl_zidingyi.setHorizontalSpacing(DensityUtil.dp2px(getContext(), 15));
        fl_zidingyi.setVerticalSpacing(DensityUtil.dp2px(getContext(), 15));

        ry_label.setLayoutManager(new LinearLayoutManager(context));
        ry_label.addItemDecoration(new SakaRecyclerViewDivider(1,
                StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));

        // Starts unselected; setDate recomputes it from the current selection.
        tvRight.setSelected(false);

    }

    @Override
    public void initData() {
        //用户信息
        tvRight.setVisibility(View.VISIBLE);
        // The "data" extra may be absent or may have no hobby list; in either case both lists
        // start empty.
        informationBean = (InformationBean) getIntent().getSerializableExtra("data");
        labelList = new ArrayList<>();
        if (informationBean != null && informationBean.getHobby() != null) {
            labelList.addAll(informationBean.getHobby());
        }
        for (int i = 0; i < labelList.size(); i++) {
            // Groups named 自定义 feed the custom list, with every label flagged selected. A group
            // whose type matches the screen's type feeds myLabel. One group can do both.
            if (labelList.get(i).getTypeName().equals("自定义")) {
                for (int j = 0; j < labelList.get(i).getLabel().size(); j++) {
                    labelZidingyi.add(labelList.get(i).getLabel().get(j));
                    booleansZidingyi.add(true);
                }
            }
            if (labelList.get(i).getType().equals(type)) {
                for (int j = 0; j < labelList.get(i).getLabel().size(); j++) {
                    myLabel.add(labelList.get(i).getLabel().get(j));
                }
            }
        }

        // A separate list filled by addAll, so later changes to myLabel don't move this baseline.
        label.addAll(myLabel);


        setDate();
        setDateZidingyi();

        // The server groups arrive in getPersonalHobby, which builds their flags from myLabel as
        // filled above.
        getPresenter().getPersonalHobby(type);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        // Any String posted on the bus is treated as a new custom label. A name already present in
        // a server group or in the custom list is rejected with a toast. Otherwise it is appended,
        // and it is selected only while myLabel holds fewer than 10; at 10 it is added unselected.
        if (object instanceof String) {
            String str = (String) object;
            for (int i = 0; i < labelBeans.size(); i++) {
                for (int j = 0; j < labelBeans.get(i).label.size(); j++) {
                    if (labelBeans.get(i).label.get(j).equals(str)) {
                        ToastMaster.toast("已有此兴趣爱好");
                        return;
                    }
                }
            }
            for (int k = 0; k < labelZidingyi.size(); k++) {
                if (labelZidingyi.get(k).equals(str)) {
                    ToastMaster.toast("已有此标签");
                    return;
                }
            }
            labelZidingyi.add(str);
            if (myLabel.size() >= 10) {
                booleansZidingyi.add(false);
            } else {
                booleansZidingyi.add(true);
                myLabel.add(str);
            }

            setDate();
            setDateZidingyi();

        }
    }

    /**
     * Redraws the selected-label flow and the n/10 counter. When anything is selected, it swaps
     * the empty hint for the custom hint, then recomputes the save button's selected state.
     */
    public void setDate() {

        tv_label_num.setText(myLabel.size() + "/10");

        if (myLabel == null || myLabel.size() == 0) {
            fl_my_label.setVisibility(View.GONE);
            tvSelectHine.setVisibility(View.VISIBLE);
            tvZdyHine.setVisibility(View.GONE);
        } else {
            fl_my_label.setVisibility(View.VISIBLE);
            tvSelectHine.setVisibility(View.GONE);
            tvZdyHine.setVisibility(View.VISIBLE);
        }

        fl_my_label.removeAllViews();
        for (String labels : myLabel) {
            addTextView(fl_my_label, labels, "mylabel", 0);
        }

        // Selected only when the current labels differ from the initial ones
        boolean satisfy = true;

        // With equal sizes, the loop looks for a selected label that is missing from the snapshot.
        // Example: snapshot [a, b], current [a, c]. a is found, so satisfy stays false; c is not
        // found, so satisfy becomes true and the loop stops. Different sizes skip the loop and
        // leave it true; two empty lists give false.
        if (label.size() == myLabel.size()) {

            satisfy = false;

            for (String aString : myLabel) {
                satisfy = true;
                for (int j = 0; j < label.size(); j++) {
                    if (aString.equals(label.get(j))) {
                        satisfy = false;
                        break;
                    }
                }
                if (satisfy) {
                    break;
                }
            }

        }

        tvRight.setSelected(satisfy);

    }

    /**
     * Rebuilds the custom flow, passing each label's index so its chip can read and flip
     * booleansZidingyi, and always ends with the add chip.
     */
    public void setDateZidingyi() {
        fl_zidingyi.removeAllViews();
        for (int i = 0; i < labelZidingyi.size(); i++) {
            addTextView(fl_zidingyi, labelZidingyi.get(i), "zidingyi", i);
        }
        addTextView(fl_zidingyi, "+", "add", 0);
    }

    /**
     * Inflates one chip and wires its click. The type parameter shadows the field of the same
     * name, so here it means the chip kind: "zidingyi" (custom label at index), "add" or
     * "mylabel". index is read only for custom chips.
     */
    public void addTextView(ViewGroup viewGroup, String label, String type, int index) {
        TextView textView = (TextView) LayoutInflater.from(context).
                inflate(R.layout.view_personalcenter_edit_label, null);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(label);

        if (type.equals("zidingyi")) {

            if (booleansZidingyi.get(index)) {
                textView.setTextColor(getResources().getColor(R.color.color_4f5fff));
                textView.setBackgroundResource(R.drawable.bg_5radius_1bord4f5fff);
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_1f2336));
                textView.setBackgroundResource(R.drawable.bg_5radius_1bordb0b3bf);
            }

            // setBounds and setCompoundDrawablePadding take raw pixels, not dp.
            Drawable drawable = getResources().getDrawable(R.mipmap.label_zdybq);
            drawable.setBounds(0, 0, 28, 28);//设置边界
            textView.setCompoundDrawablePadding(8);
            textView.setCompoundDrawables(drawable, null, null, null);


        } else if (type.equals("add")) {
            textView.setTextColor(getResources().getColor(R.color.color_1f2336));
            textView.setText("+ 添加自定义标签");
            textView.setBackgroundResource(R.drawable.bg_5radius_xx_1bordb0b3bf);

        } else if (type.equals("mylabel")) {
            textView.setTextColor(getResources().getColor(R.color.color_4f5fff));
            textView.setBackgroundResource(R.drawable.bg_5radius_1bord4f5fff);

            // A selected chip gets the custom icon only if its text is also in the custom list.
            for (int j = 0; j < labelZidingyi.size(); j++) {
                if (label.equals(labelZidingyi.get(j))) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.label_zdybq);
                    drawable.setBounds(0, 0, 28, 28);//设置边界
                    textView.setCompoundDrawablePadding(8);
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type.equals("add")) {
                    // The add chip opens another screen with an empty "data" extra.
                    startActivity(getFragmentIntent(12304).putExtra("data", ""));
                }
                if (type.equals("zidingyi")) {

                    // Toggling a custom chip flips its flag and adds its text to myLabel or
                    // removes it. Selecting is refused once 10 labels are selected.
                    if (booleansZidingyi.get(index)) {
                        booleansZidingyi.set(index, false);
                        myLabel.remove(textView.getText().toString().trim());
                    } else {

                        if (myLabel.size() >= 10) {
                            ToastMaster.toast("最多选中十个标签");
                            return;
                        }

                        booleansZidingyi.set(index, true);
                        myLabel.add(textView.getText().toString().trim());
                    }
                }

                if (type.equals("mylabel")) {

                    // Removing from the selected flow also clears the flag wherever the text
                    // appears: the first match in each server group and the first match in the
                    // custom list. Otherwise the other views would still show it selected.
                    String removedLabel = textView.getText().toString().trim();
                    myLabel.remove(removedLabel);
                    for (int i = 0; i < labelBeans.size(); i++) {
                        for (int j = 0; j < labelBeans.get(i).label.size(); j++) {
                            if (removedLabel.equals(labelBeans.get(i).label.get(j))) {
                                labelBeans.get(i).booleans.set(j, false);
                                break;
                            }
                        }
                    }

                    for (int j = 0; j < labelZidingyi.size(); j++) {
                        if (removedLabel.equals(labelZidingyi.get(j))) {
                            booleansZidingyi.set(j, false);
                            break;
                        }
                    }
                }

                // Every click redraws both flows and the group list, since all three render from
                // the same myLabel and flag lists.
                setDate();
                setDateZidingyi();

                if (labelAdapter != null) {
                    labelAdapter.notifyDataSetChanged();
                }
            }
        });
        viewGroup.addView(textView);
    }


    /**
     * Empty; null responses are handled in getPersonalHobby and updatePersonalHobby.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void getPersonalHobby(ResponseListData<HobbyBean> hobbyBeans) {
        // A null response shows an error through closeDelayLoading and leaves the group list
        // without an adapter.
        if (hobbyBeans == null) {
            closeDelayLoading("服务器出现错误！", 500);
        } else {
            // Each label's flag is true when its text is in myLabel. Example: myLabel [a] and
            // group labels [a, b] give [true, false]. The flags are appended to the group's own
            // booleans list with addAll.
            labelBeans = hobbyBeans.getData();
            for (int a = 0; a < labelBeans.size(); a++) {
                List<Boolean> booleans = new ArrayList<>();
                for (int i = 0; i < labelBeans.get(a).label.size(); i++) {
                    booleans.add(false);
                    for (String label : myLabel) {
                        if (label.equals(labelBeans.get(a).label.get(i))) {
                            booleans.set(i, true);
                            break;
                        }
                    }
                }
                labelBeans.get(a).booleans.addAll(booleans);
            }

            labelAdapter = new LabelAdapter(getContext(), labelBeans);
            ry_label.setAdapter(labelAdapter);
        }

    }

    @Override
    public void updatePersonalHobby(ResponseData responseData) {
        if (responseData == null) {
            closeDelayLoading("服务器出现错误！", 500);
        } else {
            // Success needs both isSuccess() and status "0". In that case myLabel and type are put
            // on the host intent as the activity result before finishing. Any other reply shows
            // its message and keeps the screen open.
            if (responseData.isSuccess() && responseData.getStatus().equals("0")) {
                closeDelayLoading("修改成功", 500);

                Intent intent = getIntent();
                intent.putExtra("hobby", myLabel);
                intent.putExtra("type", type);
                getActivity().setResult(Activity.RESULT_OK, intent);
                finish();

            } else {
                closeDelayLoading(responseData.getMsg(), 500);
            }
        }
    }

    @Override
    public void showProgress() {

    }


    /**
     * Renders one server group per row: its typeName and a flow of chips coloured by the group's
     * booleans.
     */
    class LabelAdapter extends BaseQuickAdapter<HobbyBean, BaseViewHolder> {

        private Context context;

        public LabelAdapter(Context context, @Nullable List<HobbyBean> data) {
            super(R.layout.item_personal_center_label_item, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, HobbyBean item) {
            // pos is captured when the row is bound and later indexes labelBeans in the click
            // handler, so it depends on labelBeans being the adapter's data in the same order.
            int pos = helper.getAdapterPosition();
            helper.setText(R.id.tv_name, item.typeName);
            FlowLabelLayout flowLabelLayout = helper.getView(R.id.fl_label);
            flowLabelLayout.setHorizontalSpacing(DensityUtil.dp2px(EditInterestFragment.this.getContext(), 15));
            flowLabelLayout.setVerticalSpacing(DensityUtil.dp2px(EditInterestFragment.this.getContext(), 15));
            flowLabelLayout.removeAllViews();

            for (int i = 0; i < item.label.size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(context).
                        inflate(R.layout.view_personalcenter_edit_label, null);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(item.label.get(i));

                if (item.booleans.get(i)) {
                    textView.setTextColor(getResources().getColor(R.color.color_4f5fff));
                    textView.setBackgroundResource(R.drawable.bg_5radius_1bord4f5fff);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_1f2336));
                    textView.setBackgroundResource(R.drawable.bg_5radius_1bordb0b3bf);
                }

                int index = i;

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same toggle rule as custom chips: deselecting removes the text from
                        // myLabel, and selecting is refused at 10. Afterwards both flows are
                        // redrawn and the whole list rebound so every view shows the same flags.
                        if (item.booleans.get(index)) {
                            labelBeans.get(pos).booleans.set(index, false);
                            myLabel.remove(labelBeans.get(pos).label.get(index));
                        } else {

                            if (myLabel.size() >= 10) {
                                ToastMaster.toast("最多选中十个标签");
                                return;
                            }

                            labelBeans.get(pos).booleans.set(index, true);
                            myLabel.add(labelBeans.get(pos).label.get(index));
                        }

                        setDate();
                        setDateZidingyi();

                        LabelAdapter.this.notifyDataSetChanged();
                    }
                });
                flowLabelLayout.addView(textView);
            }


        }
    }
}
