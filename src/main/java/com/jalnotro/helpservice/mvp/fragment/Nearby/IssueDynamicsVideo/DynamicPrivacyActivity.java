/*
 * Shows the visibility options with the current one checked, based on openType. The options 1, 2
 * and 3 return at once through choose. The options 6 and 7 first open the friend picker, and
 * pickingType records which of the two is being picked until onActivityResult uses it. When
 * picking is refused or comes back empty, checkCurrent checks the earlier button again, so the
 * radio group never shows an option that was not applied.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.IssueDynamicsVideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 谁可以看 (who may see a dynamic being published): 完全公开 (openType 1), 好友可见 (2), 完全保密 (3),
 * 指定好友可见 (6) or 不给谁看 (7); for 6 and 7 the friends are picked in the friend picker (CA 1654)
 * first. Opened with the current "openType", "controlUserIds", "controlNames" and "headImagesId";
 * a choice is answered with RESULT_OK and "openType" plus its label "selectName", for 6 and 7 also
 * "names", "userIds" and "headImagesId". Back leaves the choice as it was.
 */
public class DynamicPrivacyActivity extends AppCompatActivity {

    /**
     * Request code of the friend picker, checked in onActivityResult.
     */
    private static final int PICK_FRIENDS = 1200;

    private RadioGroup rgOpenType;
    private TextView tvNames6;
    private TextView tvNames7;
    /**
     * The current option from the caller, 1 if the extra is missing.
     */
    private int openType;
    /**
     * The option (6 or 7) whose friends are being picked.
     */
    private int pickingType;
    /**
     * Handed to the friend picker unchanged.
     */
    private ArrayList<String> headImagesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_dynamic_privacy);
        ImageView ivBack = findViewById(R.id.ivBack);
        rgOpenType = findViewById(R.id.rgOpenType);
        tvNames6 = findViewById(R.id.tvNames6);
        tvNames7 = findViewById(R.id.tvNames7);

        Intent intent = getIntent();
        openType = intent.getIntExtra("openType", 1);
        headImagesId = intent.getStringArrayListExtra("headImagesId");
        // Restored because the activity may be recreated while the picker is open, and
        // onActivityResult still needs the option.
        if (savedInstanceState != null) {
            pickingType = savedInstanceState.getInt("pickingType");
        }
        String names = intent.getStringExtra("controlNames");
        // The names are shown only under the option that matches the current openType.
        if (!TextUtils.isEmpty(names)) {
            if (openType == 6) {
                tvNames6.setText(names);
                tvNames6.setVisibility(View.VISIBLE);
            } else if (openType == 7) {
                tvNames7.setText(names);
                tvNames7.setVisibility(View.VISIBLE);
            }
        }
        checkCurrent();

        ivBack.setOnClickListener(v -> finish());
        // Each of these three clicks ends the screen through choose.
        findViewById(R.id.rbOpen1).setOnClickListener(v -> choose(1));
        findViewById(R.id.rbOpen2).setOnClickListener(v -> choose(2));
        findViewById(R.id.rbOpen3).setOnClickListener(v -> choose(3));
        findViewById(R.id.rbOpen6).setOnClickListener(v -> pickFriends(6, "指定好友"));
        findViewById(R.id.rbOpen7).setOnClickListener(v -> pickFriends(7, "不给谁看"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pickingType", pickingType);
    }

    /**
     * Any other value falls back to option 1, so an openType of 4 checks 完全公开.
     */
    private int buttonOf(int type) {
        switch (type) {
            case 2:
                return R.id.rbOpen2;
            case 3:
                return R.id.rbOpen3;
            case 6:
                return R.id.rbOpen6;
            case 7:
                return R.id.rbOpen7;
            default:
                return R.id.rbOpen1;
        }
    }

    private void checkCurrent() {
        rgOpenType.check(buttonOf(openType));
    }

    private String labelOf(int type) {
        // selectName is the button's text from the layout, so the label follows what the user
        // sees.
        return ((RadioButton) findViewById(buttonOf(type))).getText().toString();
    }

    private void choose(int type) {
        Intent data = new Intent();
        data.putExtra("openType", type);
        data.putExtra("selectName", labelOf(type));
        setResult(RESULT_OK, data);
        finish();
    }

    private void pickFriends(int type, String mode) {
        // When App.isGoLogin refuses, the button just tapped is replaced by the current option's
        // button.
        if (!App.isGoLogin(this)) {
            checkCurrent();
            return;
        }
        // Set before the picker starts, since the result arrives in onActivityResult.
        pickingType = type;
        Intent intent = new Intent(this, ContentActivity.class);
        // The extras carry the user's id and name, the private conversation type, the mode text as
        // "isShowDiglog" and multi-select.
        intent.putExtra("key_fragment", 1654);
        intent.putExtra("userId", App.getLoginBean().getUserId());
        intent.putExtra("userHeat", App.getLoginBean().getUserName());
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
        intent.putExtra("isShowDiglog", mode);
        intent.putExtra("headImagesId", headImagesId);
        intent.putExtra("group_selection", true);
        startActivityForResult(intent, PICK_FRIENDS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_FRIENDS) {
            return;
        }
        String userIds = data == null ? null : data.getStringExtra("userIds");
        // A cancelled picker, a missing result or empty userIds all leave the earlier option
        // checked.
        if (resultCode != RESULT_OK || TextUtils.isEmpty(userIds)) {
            // Nobody picked: the earlier choice stays.
            checkCurrent();
            return;
        }
        Intent result = new Intent();
        // The option returned is the one being picked, not openType.
        result.putExtra("openType", pickingType);
        result.putExtra("selectName", labelOf(pickingType));
        result.putExtra("names", data.getStringExtra("names"));
        result.putExtra("userIds", userIds);
        result.putStringArrayListExtra("headImagesId", data.getStringArrayListExtra("headImagesId"));
        setResult(RESULT_OK, result);
        finish();
    }
}
