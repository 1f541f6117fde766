/*
 * Screen for starting a group money collection: the user picks members, then either enters one
 * total that is split evenly or types an amount for each member, adds a note, and submits through
 * CollectMoneyPresenter. Member choice runs through a separate selection screen. Its result,
 * handled in onActivityResult, fills selestList, the same list that the adapter shows and
 * notifyData totals. Every input change calls notifyData, which recomputes the shown total and
 * per-person share and sets isCollect, the flag that gates the start button. When a capitation or
 * appoint reply succeeds, the fragment posts a CollectMoneyMessage to the group conversation
 * through RongIM and closes.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.module_chat.view.view.collectmoney.CollectMoneyMessage;
import com.jalnotro.helpservice.module_group.bean.CollectMoneyBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.imp.CollectMoneyView;
import com.jalnotro.helpservice.module_group.presenter.CollectMoneyPresenter;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectMoneyFragment extends BaseFragment<CollectMoneyView, CollectMoneyPresenter> implements CollectMoneyView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.vJuntan)
    View vJuntan;
    @BindView(R.id.tvJuntan)
    TextView tvJuntan;
    @BindView(R.id.vZhiding)
    View vZhiding;
    @BindView(R.id.tvZhiding)
    TextView tvZhiding;
    @BindView(R.id.llAllMoney)
    LinearLayout llAllMoney;
    @BindView(R.id.etAllMoney)
    EditText etAllMoney;
    @BindView(R.id.llSelectMunber)
    LinearLayout llSelectMunber;
    @BindView(R.id.tvAllMunberTop)
    TextView tvAllMunberTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etMark)
    EditText etMark;
    @BindView(R.id.tvMarkNum)
    TextView tvMarkNum;
    @BindView(R.id.tvAllMunberBottom)
    TextView tvAllMunberBottom;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvStarCollect)
    TextView tvStarCollect;

    private String groupId;
    private GroupMenberListAdapter groupMenberListAdapter;
    /**
     * Full member list as last returned by the selection screen, each row carrying its isCheck
     * flag. It is null until the first result arrives and is passed back to the selector each time
     * it opens.
     */
    List<GroupMemberListBean.RowsBean> allList;
    /**
     * Only the checked members. It is created in the constructor and always refilled in place, so
     * the adapter, the row watchers and notifyData all read this one list instance.
     */
    List<GroupMemberListBean.RowsBean> selestList;

    private int type = 0;// 0: 均摊, 1: 指定金额

    /**
     * averageAll is the parsed mode 0 total and averageNum its unrounded per-person share.
     * appointAll is the mode 1 sum of the row entries. aLLbigAmount is the rounded total shown in
     * tvAllMoney, and bigAmount is the rounded share that every mode 0 row displays.
     */
    private double averageAll = 0;
    private double averageNum = 0;
    private double appointAll = 0;
    private BigDecimal aLLbigAmount;
    private BigDecimal bigAmount;

    public CollectMoneyFragment() {
        selestList = new ArrayList<>();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collect_money;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe(aVoid -> finish());
        RxView.clicks(tvRight)
                .subscribe(aVoid -> {
                    startActivity(getFragmentIntent(393536)
                            .putExtra("groupId", groupId));
                });
        // Switching to the even-split tab highlights it and shows the total input. It then rebinds
        // the rows so they show the read-only share instead of edit boxes.
        RxView.clicks(tvJuntan)
                .subscribe(aVoid -> {

                    vJuntan.setVisibility(View.VISIBLE);
                    tvJuntan.setTextSize(21);
                    tvJuntan.setTextColor(context.getResources().getColor(R.color.black));
                    tvJuntan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                    vZhiding.setVisibility(View.GONE);
                    tvZhiding.setTextSize(14);
                    tvZhiding.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tvZhiding.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    llAllMoney.setVisibility(View.VISIBLE);

                    type = 0;

                    notifyData(true);

                });
        RxView.clicks(tvZhiding)
                .subscribe(aVoid -> {
                    vJuntan.setVisibility(View.GONE);
                    tvJuntan.setTextSize(14);
                    tvJuntan.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tvJuntan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


                    vZhiding.setVisibility(View.VISIBLE);
                    tvZhiding.setTextSize(21);
                    tvZhiding.setTextColor(context.getResources().getColor(R.color.black));
                    tvZhiding.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                    llAllMoney.setVisibility(View.GONE);

                    // Type 1 makes notifyData sum the per-row entries instead of dividing
                    // averageAll.
                    type = 1;

                    notifyData(true);

                });

        // Opens the member selector with request code 1000, which onActivityResult matches. On the
        // first open allList is still null.
        RxView.clicks(llSelectMunber)
                .subscribe(aVoid -> {
                    Intent intent1 = new Intent(context, ContentActivity.class);
                    intent1.putExtra("key_fragment", 393538);
                    intent1.putExtra("groupId", groupId);
                    intent1.putExtra("allList", (Serializable) allList);
                    startActivityForResult(intent1, 1000);
                });

        // The tap does nothing while isCollect is false. Mode 0 needs a positive total and at
        // least one member; mode 1 needs a parsable entry in every row.
        RxView.clicks(tvStarCollect)
                .subscribe(aVoid -> {
                    if (isCollect) {
                        starCollect();
                    }
                });

        etAllMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int posDot = str.indexOf(".");

                // Keeps at most two decimals. For "12.345" the dot is at 2 and three digits
                // follow, so the character at index 5 is deleted, giving "12.34". The deletion
                // re-runs this watcher, so a longer pasted fraction is trimmed one digit per pass.
                // A dot in the first position is not checked.
                if (posDot > 0) {
                    //验证小数位精度是否正确
                    if (str.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

                // An empty or unparsable total, such as a lone ".", counts as 0, which keeps the
                // start button disabled.
                if (TextUtils.isEmpty(s.toString())) {
                    averageAll = 0;
                } else {
                    try {
                        averageAll = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        averageAll = 0;
                    }
                }

                notifyData(true);
            }
        });

        etMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvMarkNum is visible only while the note is empty.
                if (TextUtils.isEmpty(s.toString())) {
                    tvMarkNum.setVisibility(View.VISIBLE);
                } else {
                    tvMarkNum.setVisibility(View.GONE);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(),20), 0,getResources().getColor(R.color.line_bg)));

        recyclerView.setHasFixedSize(true);
        groupMenberListAdapter = new GroupMenberListAdapter();
        recyclerView.setAdapter(groupMenberListAdapter);

    }

    @Override
    public void initData() {
        tvTitle.setText("收钱");
        tvRight.setText("收钱记录");
        tvRight.setVisibility(View.VISIBLE);

        groupId = getIntent().getStringExtra("groupId");
    }

    /**
     * Written only by notifyData and read by the start-button click handler.
     */
    boolean isCollect = false;

    /**
     * b decides whether the list is rebound. Row watchers pass false so the row being typed in is
     * not rebound, because a rebind would rerun setText on its EditText mid-edit.
     */
    private void notifyData(boolean b) {
        if (type == 0) {
            aLLbigAmount = BigDecimalUtil.round("" + averageAll, 2);
            tvAllMoney.setText("" + aLLbigAmount);

            // Example: a total of 100 with three members gives averageNum 33.333…, which shows as
            // 33.33 after rounding to two places. A zero total or an empty selection gives a share
            // of 0 and disables submission.
            if (averageAll > 0 && selestList.size() > 0) {
                averageNum = averageAll / (selestList.size());
                bigAmount = BigDecimalUtil.round("" + averageNum, 2);
                isCollect = true;
            } else {
                averageNum = 0;
                bigAmount = BigDecimalUtil.round("" + averageNum, 2);
                isCollect = false;
            }
        } else {
            // Mode 1 sums every parsable row entry. An empty or unparsable entry is left out of
            // the sum and disables submission, while the other entries are still added. With no
            // members selected the loop does not run, so isCollect stays true and the total is 0.
            appointAll = 0;
            isCollect = true;
            for (int i = 0; i < selestList.size(); i++) {
                if (!TextUtils.isEmpty(selestList.get(i).moneyInput)) {
                    try {
                        appointAll = appointAll + Double.parseDouble(selestList.get(i).moneyInput);
                    } catch (NumberFormatException e) {
                        isCollect = false;
                    }
                } else {
                    isCollect = false;
                }
            }
            aLLbigAmount = BigDecimalUtil.round("" + appointAll, 2);
            tvAllMoney.setText("" + aLLbigAmount);
        }

        // The start button's background is the only visible sign of isCollect.
        if (isCollect) {
            tvStarCollect.setBackground(context.getDrawable(R.drawable.bg_100radius_fc5716_ff804d));
        } else {
            tvStarCollect.setBackground(context.getDrawable(R.drawable.bg_100radius_f9d9cc));
        }

        if (b) {
            groupMenberListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows are bound from selestList. In mode 0 each row shows the shared bigAmount as text; in
     * mode 1 each row shows an EditText bound to that member's moneyInput.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupMemberListBean.RowsBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_collect_money);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final GroupMemberListBean.RowsBean item) {

            // setGone(id, true) shows the view and false hides it, so mode 0 hides etMoney and
            // shows tvMoney.
            if (type == 0) {
                helper.setGone(R.id.etMoney, false);
                helper.setGone(R.id.tvMoney, true);
            } else {
                helper.setGone(R.id.etMoney, true);
                helper.setGone(R.id.tvMoney, false);
            }

            ImageView ivHeat = helper.getView(R.id.ivHeat);
            EditText etMoney = helper.getView(R.id.etMoney);

            helper.setText(R.id.tvName, item.getGroupAlias());

            Glide.with(context)
                    .load(item.getHeadImg()) // 图片地址
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang)// 默认
                    .into(ivHeat);

            // Recycled rows keep their EditText, so the previous watcher, stored in the tag, is
            // removed first. Without this, edits in this row would also write into the member the
            // row showed before.
            if (etMoney.getTag() instanceof TextWatcher) {
                etMoney.removeTextChangedListener((TextWatcher) etMoney.getTag());
            }
            TextWatcher moneyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String str = s.toString();
                    int posDot = str.indexOf(".");

                    if (posDot > 0) {
                        //验证小数位精度是否正确
                        if (str.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }

                    // helper.getPosition() can index selestList because that list is the adapter
                    // data. The equality check stops the setText call at the end of convert, which
                    // also fires this watcher, from triggering a recalculation when nothing
                    // changed.
                    if (!selestList.get(helper.getPosition()).moneyInput.equals(s.toString())) {
                        selestList.get(helper.getPosition()).moneyInput = s.toString();
                        notifyData(false);
                    }
                }
            };
            etMoney.addTextChangedListener(moneyWatcher);
            etMoney.setTag(moneyWatcher);


            helper.setText(R.id.tvMoney, "" + bigAmount);
            etMoney.setText(item.moneyInput);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:

                // A missing Intent leaves the current selection and totals unchanged.
                if (data == null) {
                    break;
                }
                allList = (List<GroupMemberListBean.RowsBean>) data.getSerializableExtra("allList");
                // Rebuilds selestList in place from the rows flagged isCheck, so the adapter keeps
                // the same list instance. It then refreshes the member counts and totals.
                selestList.clear();
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).isCheck) {
                        selestList.add(allList.get(i));
                    }
                }

                groupMenberListAdapter.setNewData(selestList);

                tvAllMunberTop.setText("共" + selestList.size() + "人");
                tvAllMunberBottom.setText("共向" + selestList.size() + "人收（元）");

                notifyData(true);

                break;
        }
    }

    @Override
    public CollectMoneyPresenter createPresenter() {
        return new CollectMoneyPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        // Closes the loading dialog opened by starCollect so a failed request does not leave it
        // showing.
        closeDelayLoading();
    }

    @Override
    public void capitation(ResponseData<CollectMoneyBean> bean) {
        // The group message carries the collectId from the reply, and then the screen closes. The
        // loading dialog is closed on both success and failure.
        if (bean.isSuccess()) {
            sendMessage(bean.getData().collectId);
            finish();
        } else {
            ToastMaster.toast(bean.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void appoint(ResponseData<CollectMoneyBean> bean) {
        if (bean.isSuccess()) {
            sendMessage(bean.getData().collectId);
            finish();
        } else {
            ToastMaster.toast(bean.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void payCollectWX(ResponseData<GroupByPayWXBean> bean, String b) {

    }

    @Override
    public void alipayPaySuccess(String b) {

    }

    @Override
    public void alipayPayFail(String err) {

    }

    @Override
    public void stopCollect(ResponseData bean) {

    }

    @Override
    public void payCollect(ResponseData bean) {

    }

    @Override
    public void queryCollectRecord(ResponseListData bean) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void queryHomeInform(ResponseData data) {

    }

    private void starCollect() {

        // uuids gets a trailing comma, for example "u1,u2,", and is used by mode 0. userIds
        // becomes, for example, [{"userId":"u1","account":"20"}] for mode 1, where each account is
        // the row's raw moneyInput text.
        String uuids = "";

        JSONArray userIds = new JSONArray();

        try {
            for (int i = 0; i < selestList.size(); i++) {
                uuids = uuids + selestList.get(i).userId + ",";

                JSONObject uuidTemp = new JSONObject();
                uuidTemp.put("userId", selestList.get(i).userId);
                uuidTemp.put("account", selestList.get(i).moneyInput);

                userIds.put(uuidTemp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mark = etMark.getText().toString();

        showDelayLoading("正在发起收钱", true);

        // Mode 0 sends the unrounded total averageAll, not the per-person share, together with the
        // uuids list. Mode 1 sends the per-member JSON.
        if (type == 0) {
            getPresenter().capitation(App.getLoginBean().getUserId(), "" + averageAll, mark, groupId, uuids);
        } else {
            getPresenter().appoint(App.getLoginBean().getUserId(), mark, groupId, userIds.toString());
        }

    }

    private String mark;

    private void sendMessage(String collectId) {
        // The message amount is double text ("" + 12.5 gives "12.5"); type 1 uses the sum rounded
        // to two places. The caller finishes right after this call, so the send result is only
        // logged.
        CollectMoneyMessage collectMoneyMessage = CollectMoneyMessage.obtain(
                type == 0 ? "" + averageAll : "" + aLLbigAmount.doubleValue(), collectId, App.getLoginBean().getNickName() + "发起了活动收款", new MessageType().getJSONString("A", "5"));

        // Addressed to the group conversation, with groupId as the target id.
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, collectMoneyMessage);
        RongIM.getInstance().sendMessage(message, "群收钱", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                Log.d("GroupActivityPublish", "onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("GroupActivityPublish", errorCode.toString());
            }
        });

    }

}
