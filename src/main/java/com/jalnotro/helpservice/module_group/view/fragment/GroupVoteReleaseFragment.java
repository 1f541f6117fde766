/*
 * Lets a user compose a group vote (a title, an end time, up to fifteen option slots of which at
 * least two must be filled, and two checkbox flags) and publish it. Option texts live in one list,
 * stringList. It backs both the RecyclerView adapter and the hand-built rows in llItem. Every edit
 * writes back into it and reruns isCanPublish, which greys or enables the publish button.
 * Publishing checks the end time, serializes the non-empty options as a JSON array and passes
 * everything to the presenter. Its releaseVote callback sends a vote message into the group
 * conversation, posts a refresh event and closes the screen.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.module_chat.view.view.vote.VoteMessage;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.imp.GroupVoteReleaseView;
import com.jalnotro.helpservice.module_group.presenter.GroupVoteReleasePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.view.pickerview.popwindow.DateTimePickerPopWin;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupVoteReleaseFragment extends BaseFragment<GroupVoteReleaseView, GroupVoteReleasePresenter> implements GroupVoteReleaseView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvHite)
    TextView tvHite;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.cbMultipleChoice)
    CheckBox cbMultipleChoice;
    @BindView(R.id.cbAnonymity)
    CheckBox cbAnonymity;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.llAddOption)
    LinearLayout llAddOption;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * voteEndDt is set only by the date picker and stays null until a time is chosen. themeTitle
     * is refreshed by every isCanPublish call. isHide, voteType and optContent are filled just
     * before the presenter call.
     */
    private String groupId, voteEndDt, themeTitle, optContent, isHide, voteType;
    private int inputNum = 0;
    /**
     * Option texts in display order, one entry per slot, with an empty string for an unfilled
     * slot; created in initUI before any row is built.
     */
    private ArrayList<String> stringList;
    private ListAdapter listAdapter;
    /**
     * Attaches an empty argument bundle; initData reads the group id from the host's intent
     * instead.
     */
    public static GroupVoteReleaseFragment newInstance() {
        final GroupVoteReleaseFragment fragment = new GroupVoteReleaseFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GroupVoteReleasePresenter createPresenter() {
        return new GroupVoteReleasePresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(unit -> {
            finish();
        });
        RxView.clicks(tvRight).subscribe(unit -> {
            publishVote();
        });
        RxView.clicks(tvTime).subscribe(unit -> {
            // The picker callback keeps the chosen time as the raw string endDate and shows only a
            // reformatted copy; publishVote later parses the raw string as a number.
            DateTimePickerPopWin pickerPopWin = new DateTimePickerPopWin(new DateTimePickerPopWin.Builder(context, (year, month, date, endDate) -> {
                tvTime.setText(TimeUtils.getMMDDHHmm_1(endDate));
                voteEndDt = endDate;
                isCanPublish();
            })
                    .textCancel("")
                    .textConfirm("")
                    .title("")
                    .viewTextSize(16)
                    .setDays(100)
                    .setMinutePos(10));
            pickerPopWin.showPopWin(getActivity());
        });
        RxView.clicks(llAddOption).subscribe(unit -> {
            // Caps the list at 15 slots: with 14 entries one more is added, with 15 the click does
            // nothing. The slot is appended before addView because addView reads its entry.
            if (stringList.size() < 15) {
                stringList.add("");
                addView(stringList.size() - 1);
                listAdapter.notifyDataSetChanged();
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the title length against 15, e.g. "ab" gives 2/15; the counter itself does
                // not limit input.
                tvHite.setText(s.toString().length() + "/15");
                isCanPublish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(StrUtils.dip2px(getContext(), 15f), 0, 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        // stringList must exist before addView, which reads stringList.get(index). Three empty
        // slots are built at start, and the adapter is then given the same list.
        stringList = new ArrayList<>();
        stringList.add("");
        addView(stringList.size() - 1);
        stringList.add("");
        addView(stringList.size() - 1);
        stringList.add("");
        addView(stringList.size() - 1);
        listAdapter.setNewData(stringList);
    }

    @Override
    public void initData() {
        tvTitle.setText("发布投票");
        tvRight.setText("发布");
        // Starts disabled and grey; only isCanPublish turns it white and clickable.
        tvRight.setClickable(false);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#999999"));
        groupId = getIntent().getStringExtra("groupId");
    }

    /**
     * Builds one option row for slot index and appends it to llItem. The row's listeners capture
     * index, so when slots shift the whole of llItem is rebuilt rather than patched. The saved
     * text is set before the watcher is attached, so restoring it neither writes back into the
     * list nor reruns the check.
     */
    private void addView(int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_group_vote_release_input, null);
        ImageView ivSub = view.findViewById(R.id.ivSub);
        ImageView ivDel = view.findViewById(R.id.ivDel);
        EditText etInput = view.findViewById(R.id.etInput);
        etInput.setHint("选项" + (index + 1));
        if (!TextUtils.isEmpty(stringList.get(index))) {
            etInput.setText(stringList.get(index));
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
        // Slots 0 and 1 get no visible remove button, so the form keeps at least two option rows.
        if (index < 2) {
            ivSub.setVisibility(View.INVISIBLE);
        }
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts later entries down: removing slot 2 of [a, b, c, d] gives [a, b,
                // d], and the rebuild gives d's row index 2 and hint number 3.
                stringList.remove(index);
                llItem.removeAllViews();
                for (int i = 0; i < stringList.size(); i++) {
                    addView(i);
                }
                listAdapter.notifyDataSetChanged();
                isCanPublish();
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the watcher below, which stores the empty string and
                // hides this button.
                etInput.setText("");
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the slot equal to the field text; the equality check skips a redundant
                // set.
                if (!stringList.get(index).equals(s.toString())) {
                    stringList.set(index, s.toString());
                }
                if (TextUtils.isEmpty(stringList.get(index))) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
                isCanPublish();
            }
        });
        llItem.addView(view);
    }

    /**
     * Recomputes the publish state from scratch. The button is first reset to grey and disabled.
     * It is enabled only if the title has at least two characters, an end time is picked and at
     * least two slots are non-empty. E.g. title "ab", end time set, options [x, "", y] gives
     * inputNum 2 and enables it; [x, "", ""] leaves it grey.
     */
    private void isCanPublish() {
        inputNum = 0;
        for (int i = 0; i < stringList.size(); i++) {
            if (!TextUtils.isEmpty(stringList.get(i))) {
                inputNum += 1;
            }
        }
        tvRight.setClickable(false);
        tvRight.setTextColor(Color.parseColor("#999999"));
        themeTitle = etTitle.getText().toString();
        if (!TextUtils.isEmpty(themeTitle) && themeTitle.length() >= 2) {
            if (TextUtils.isEmpty(voteEndDt)) {
                return;
            }
            if (inputNum < 2) {
                return;
            }
            tvRight.setTextColor(Color.parseColor("#ffffff"));
            tvRight.setClickable(true);
        }
    }

    private void publishVote() {
        // Now is formatted as a 14-digit yyyyMMddHHmmss string so it can be compared numerically
        // with voteEndDt.
        Date nowTime = new Date(new Date().getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = format.format(nowTime);
        if (TextUtils.isEmpty(voteEndDt)) {
            ToastMaster.toast("请选择投票结束时间！");
            return;
        }
        // Both strings are compared as longs, so voteEndDt must parse as a number. If it uses the
        // same 14-digit layout, 1000 in the trailing mmss digits stands for ten minutes, so an end
        // time that close to now is rejected.
        if (Long.valueOf(time) > Long.valueOf(voteEndDt) - 1000) {
            ToastMaster.toast("结束时间距离当前时间太近！");
            return;
        }
        // Flags are sent as strings: "2" when the box is checked, "1" when not.
        if (cbAnonymity.isChecked()) {
            isHide = "2";
        } else {
            isHide = "1";
        }
        if (cbMultipleChoice.isChecked()) {
            voteType = "2";
        } else {
            voteType = "1";
        }
        // Empty slots are dropped, so the JSON array holds only filled options in slot order, e.g.
        // [a, "", b] becomes ["a","b"].
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (!TextUtils.isEmpty(stringList.get(i))) {
                strings.add(stringList.get(i));
            }
        }
        optContent = JSON.toJSONString(strings);
        // themeTitle is the value captured by the last isCanPublish call, which runs on every
        // title change.
        getPresenter().releaseVote(App.getLoginBean().getUserId(), groupId,isHide, optContent, themeTitle, voteEndDt, voteType);
    }

    /**
     * On success with data, sends a vote message to the group, posts a vote-list refresh event and
     * closes the screen. Otherwise it shows the server message and the form stays open.
     */
    @Override
    public void releaseVote(ResponseData<GroupVoteDetailsBean> data) {
        if (data.isSuccess()&&data.getData()!=null) {
            GroupVoteDetailsBean detailsBean = data.getData();
            String voteId = detailsBean.voteId;
            String title = detailsBean.themeTitle;
            String t1 = "", t2 = "", t3 = "";
            // A vote message carries at most three option texts. With exactly two, t3 stays empty;
            // without a list all three do. Any other count is read as three, so the response must
            // then hold at least three entries.
            if (detailsBean.themeContent != null && detailsBean.themeContent.size() == 2) {
                t1 = detailsBean.themeContent.get(0).optContent;
                t2 = detailsBean.themeContent.get(1).optContent;
            } else if (detailsBean.themeContent != null) {
                t1 = detailsBean.themeContent.get(0).optContent;
                t2 = detailsBean.themeContent.get(1).optContent;
                t3 = detailsBean.themeContent.get(2).optContent;

            }
            String extra = new MessageType().getJSONString("A", "5");
            VoteMessage voteMessage = VoteMessage.obtain(voteId, title, t1, t2, t3, extra);
            // The send is asynchronous and its callbacks only log; the screen closes right after
            // this call without waiting. The title doubles as the push content.
            RongIM.getInstance().sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, voteMessage), title, null, new IRongCallback.ISendMessageCallback() {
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
            EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.GROUP_REFLISH_VOTE_LIST, ""));
            finish();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_vote_release;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Renders stringList through the RecyclerView, one item per slot. Its remove button, shown
     * only from position 2 on, removes that slot, rebuilds the llItem rows and refreshes this
     * list.
     */
    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_group_vote_release_input);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            int i = helper.getAdapterPosition();
            EditText etInput = helper.getView(R.id.etInput);
            etInput.setHint("选项" + (i + 1));
            // Text is read from stringList by adapter position, so it follows the list after
            // removals.
            etInput.setText(stringList.get(i));
            if (i > 1) {
                helper.setVisible(R.id.ivSub, true);
            } else {
                helper.setVisible(R.id.ivSub, false);
            }
            helper.setOnClickListener(R.id.ivSub, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stringList.remove(i);
                    llItem.removeAllViews();
                    for (int j = 0; j < stringList.size(); j++) {
                        addView(j);
                    }
                    listAdapter.notifyDataSetChanged();

                }
            });
        }
    }


}
