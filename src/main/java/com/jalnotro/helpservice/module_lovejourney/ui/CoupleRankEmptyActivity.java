/*
 * Shows an empty-state screen whose message and picture come from the caller's "text" string extra
 * and "imageResource" int extra.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;

public class CoupleRankEmptyActivity extends LJBaseActivity {
    @BindView(R.id.iv_couple_rank_empty)
    ImageView imageView;

    @BindView(R.id.tv_couple_rank_empty)
    TextView textView;
    @Override
    public int layoutId() {
        return R.layout.activity_couple_rank_empty;
    }

    /**
     * No view setup is needed here; both views are filled in initData.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        textView.setText(intent.getStringExtra("text"));
        // A missing image extra yields resource id 0.
        imageView.setImageResource(intent.getIntExtra("imageResource", 0));


    }
}
