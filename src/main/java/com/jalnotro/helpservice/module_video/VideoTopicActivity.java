/*
 * Lets the user choose a topic by typing it or by tapping one of the suggested or recorded topics.
 * Every route strips each "#", returns the name under "topic" with result code 1365 and finishes.
 * initView binds the views and fills the input with the incoming "topic". initViewObservable asks
 * VideoViewModel for the topic list and rebuilds both flow layouts on each update: the topic list
 * goes into mFlowLayout and the record list into mFlowLayout2. The whole clRecord section is
 * hidden when the record list is empty.
 */
package com.jalnotro.helpservice.module_video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoTopicBean;
import com.jalnotro.helpservice.view.FlowLayout;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class VideoTopicActivity extends BaseMvvmActivity<VideoViewModel> {

    private ImageView ivBack, ivCancel;
    private ConstraintLayout clRecord;
    private FlowLayout mFlowLayout,mFlowLayout2;
    private EditText etInput;
    private String topic;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_video_topic;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBack = findViewById(R.id.ivBack);
        ivCancel = findViewById(R.id.ivCancel);
        mFlowLayout = findViewById(R.id.mFlowLayout);
        mFlowLayout2 = findViewById(R.id.mFlowLayout2);
        clRecord = findViewById(R.id.clRecord);
        etInput = findViewById(R.id.etInput);
        topic = getIntent().getStringExtra("topic");
        etInput.setText(topic);
        ivBack.setOnClickListener(v -> finish());
        // Clears only the record chips; the clRecord section itself stays visible.
        ivCancel.setOnClickListener(v -> mFlowLayout2.removeAllViews());
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions may arrive with a null event, so the null check comes before the Enter
            // key test. Either the done action or Enter submits the text.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String data = etInput.getText().toString();
                Intent intent = new Intent();
                // Every "#" is removed, so "#travel#" becomes "travel"; an empty input returns an
                // empty string.
                String topic = data.replaceAll("#", "");
                intent.putExtra("topic", topic);
                // Result code 1365 is the one used on every route; the caller must match it.
                VideoTopicActivity.this.setResult(1365, intent);
                VideoTopicActivity.this.finish();
            }
            // Returning false leaves the key event unconsumed, so default handling still runs
            // after finish is requested.
            return false;
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The request is sent first, and the observer then rebuilds the layouts each time the list
        // is delivered.
        mViewModel.reqTopicList();
        mViewModel.getTopicList().observeForever(datas -> {
            // A null value leaves both layouts as they are.
            if (datas!=null){
                initFlowLayout(mFlowLayout,datas.getData().getTopicList());
                // With no records the whole section is hidden rather than shown empty; otherwise
                // mFlowLayout2 is rebuilt.
                if (datas.getData().getTopicRecordList().size() == 0){
                    clRecord.setVisibility(View.GONE);
                }else {
                    initRecordFlowLayout(mFlowLayout2,datas.getData().getTopicRecordList());
                }
            }
        });
    }

    /**
     * Builds one single-line chip per topic. All chips share one params object: margins are left
     * 10, top 5, right 20, bottom 5 px, and padding is 28 px on the sides and 10 px top and
     * bottom.
     */
    private void initFlowLayout(FlowLayout flowLayout, List<VideoTopicBean.TopicListBean> lists) {
        int vMargin = 10;
        int hMargin = 5;
        int hPadding = 28;
        int vPadding = 10;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(vMargin, hMargin, vMargin*2, hMargin);
        if (flowLayout != null) {
            // Old chips are removed first, so a repeated delivery replaces them rather than adding
            // copies.
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < lists.size(); i++) {
            TextView localTextView = new TextView(this);
            localTextView.setPadding(hPadding, vPadding, hPadding, vPadding);
            localTextView.setText(lists.get(i).getTopicName());
            localTextView.setTextColor(Color.parseColor("#4F5FFF"));
            localTextView.setSingleLine();
            localTextView.setBackgroundResource(R.drawable.shape_r13_w1_dee1ff);
            localTextView.setLayoutParams(params);

            // The handler keeps the name taken now, so each chip returns its own topic.
            initEvents(localTextView, lists.get(i).getTopicName());

            flowLayout.addView(localTextView, params);
        }
    }

    /**
     * Same build as initFlowLayout, but for record entries, with the click handling from
     * initRecordEvents.
     */
    private void initRecordFlowLayout(FlowLayout flowLayout, List<VideoTopicBean.TopicRecordListBean> lists) {
        int vMargin = 10;
        int hMargin = 5;
        int hPadding = 28;
        int vPadding = 10;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(vMargin, hMargin, vMargin*2, hMargin);
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < lists.size(); i++) {
            TextView localTextView = new TextView(this);
            localTextView.setPadding(hPadding, vPadding, hPadding, vPadding);
            localTextView.setText(lists.get(i).getTopicName());
            localTextView.setTextColor(Color.parseColor("#4F5FFF"));
            localTextView.setSingleLine();
            localTextView.setBackgroundResource(R.drawable.shape_r13_w1_dee1ff);
            localTextView.setLayoutParams(params);

            initRecordEvents(localTextView, lists.get(i).getTopicName());

            flowLayout.addView(localTextView, params);
        }
    }

    /**
     * 监听事件
     *
     * @param localTextView
     */
    private void initEvents(TextView localTextView, String topicName) {
        // A tap returns the chip's name without "#" under "topic" with code 1365, exactly as
        // submitting the input does.
        localTextView.setOnClickListener(v -> {
            Intent intent = new Intent();
            String topic = topicName.replaceAll("#", "");
            intent.putExtra("topic", topic);
            setResult(1365, intent);
            VideoTopicActivity.this.finish();
        });
    }

    /**
     * 监听事件
     *
     * @param localTextView
     */
    private void initRecordEvents(TextView localTextView, String topicName) {
        // Record chips return their name the same way as topic chips: "#" removed, code 1365, then
        // the screen closes.
        localTextView.setOnClickListener(v -> {
            Intent intent = new Intent();
            String topic = topicName.replaceAll("#", "");
            intent.putExtra("topic", topic);
            setResult(1365, intent);
            VideoTopicActivity.this.finish();
        });
    }
}
