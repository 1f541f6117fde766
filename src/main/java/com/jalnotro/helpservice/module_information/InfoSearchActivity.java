/*
 * Entry screen for searching information, showing past queries as tappable tags read from MMKV
 * under "InfoSearch". Tags are rebuilt on each resume, so history changes made elsewhere appear on
 * return. The input box and every tag both open InfoSearchListActivity with an "info" extra. The
 * input box passes an empty query, and a tag passes its own text. Delete empties both the tag
 * views and the stored key.
 */
package com.jalnotro.helpservice.module_information;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLayout;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public class InfoSearchActivity extends AppCompatActivity {

    private TextView tvInput, tvCancel, tvDelete;
    private FlowLayout flowLayout;
    private MMKV mmkv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_search);
        tvInput = findViewById(R.id.tvInput);
        tvCancel = findViewById(R.id.tvCancel);
        tvDelete = findViewById(R.id.tvDelete);
        flowLayout = findViewById(R.id.mFlowLayout);
        mmkv = MMKV.defaultMMKV();

        tvCancel.setOnClickListener(v -> finish());
        tvInput.setOnClickListener(v -> openSearchResults(""));
        tvDelete.setOnClickListener(v -> {
            flowLayout.removeAllViews();
            mmkv.remove("InfoSearch");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Set<String> info = mmkv.decodeStringSet("InfoSearch", new HashSet<>());
        // With no stored history the layout is left untouched; delete has already emptied it.
        if (info.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and the padding below are raw pixels, not dp.
            layoutParams.setMargins(10, 5, 20, 5);
            //更新标签
            if (flowLayout != null) flowLayout.removeAllViews();
            for (String s : info) {
                TextView tag = new TextView(this);
                tag.setPadding(28, 10, 28, 10);
                tag.setText(s);
                tag.setTextColor(Color.parseColor("#666666"));
                // Long queries are cut to one line of about 7 ems with a trailing ellipsis. The
                // click still uses the full text.
                tag.setMaxEms(7);
                tag.setSingleLine();
                tag.setEllipsize(TextUtils.TruncateAt.END);
                tag.setBackgroundResource(R.drawable.shape_r5_fff1f1f1);
                tag.setLayoutParams(layoutParams);
                initEvents(tag);
                flowLayout.addView(tag, layoutParams);
            }
        }
    }

    private void initEvents(TextView tag) {
        // Reads the tag's text at click time, so the query sent is exactly the stored string.
        tag.setOnClickListener(v -> openSearchResults(tag.getText().toString()));
    }

    /**
     * An empty string means the results screen opens without a preset query.
     */
    private void openSearchResults(String s) {
        Intent intent = new Intent(this, InfoSearchListActivity.class);
        intent.putExtra("info", s);
        startActivity(intent);
    }
}
