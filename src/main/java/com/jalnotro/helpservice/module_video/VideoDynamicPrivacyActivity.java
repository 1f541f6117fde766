package com.jalnotro.helpservice.module_video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.jalnotro.helpservice.R;

/**
 * describe：谁可以看 (who may see a dynamic being published): 完全公开 (1), 好友可见 (2) or 完全保密 (3).
 * Opened with the current choice under "openType"; a choice is answered with result code 819 and
 * the new "openType", back leaves the choice as it was.
 */
public class VideoDynamicPrivacyActivity extends AppCompatActivity {

    public static final int RESULT_PRIVACY = 819;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_dynamic_privacy);
        ImageView ivBack = findViewById(R.id.ivBack);
        RadioGroup rgOpenType = findViewById(R.id.rgOpenType);

        switch (getIntent().getIntExtra("openType", 1)) {
            case 2:
                rgOpenType.check(R.id.rbOpenFriend);
                break;
            case 3:
                rgOpenType.check(R.id.rbOpenSecret);
                break;
            default:
                rgOpenType.check(R.id.rbOpenPublic);
                break;
        }

        ivBack.setOnClickListener(v -> finish());
        rgOpenType.setOnCheckedChangeListener((group, checkedId) -> {
            int openType = checkedId == R.id.rbOpenFriend ? 2 : checkedId == R.id.rbOpenSecret ? 3 : 1;
            Intent intent = new Intent();
            intent.putExtra("openType", openType);
            setResult(RESULT_PRIVACY, intent);
            finish();
        });
    }
}
