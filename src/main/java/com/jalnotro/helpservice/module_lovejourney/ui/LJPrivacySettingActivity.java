/*
 * Lets the user pick one of eight visibility options, each a row tied to a string code "1" to "8"
 * kept in openType. initSelect marks the chosen row with fake-bold text and a visible check icon.
 * Codes 5 and 6 also open a friend picker, whose returned names, ids and avatar list are stored
 * and shown under that row. The earlier choice comes in through intent extras, and Complete sends
 * the current code and lists back under the same keys, while the back arrow just closes. Row 3 is
 * made visible only when the fromPhotoAlbum extra is true.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class LJPrivacySettingActivity extends AppCompatActivity {
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private ImageView iv6;
    private ImageView iv7;
    private ImageView iv8;
    private ImageView ivPart;
    private ImmersionBar mImmersionBar;
    private TextView tv1;
    private TextView tv05;
    private TextView tv06;
    private TextView tv2;
    private TextView tv3;
    private TextView tvPart;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private ConstraintLayout cl1;
    private ConstraintLayout cl2;
    private ConstraintLayout cl3;
    private ConstraintLayout clPart;
    /**
     * Current option code. onCreate overwrites the initial "1" with the controlType extra, which
     * is null when absent. initSelect then matches no code, so no row is marked until one is
     * tapped.
     */
    private String openType = "1";
    private ConstraintLayout cl4;
    private ConstraintLayout cl5;
    private ConstraintLayout cl6;
    private ConstraintLayout cl7;
    private ConstraintLayout cl8;
    /**
     * Both picker request codes are handled the same way in onActivityResult.
     */
    private static final int ASSIGN_FREND = 1200;
    private static final int NOT_SEE = 1201;
    /**
     * Chosen friends for code 5 or 6. They are cleared when switching between those two or to rows
     * 7 and 8, but rows 1 to 4 leave them unchanged.
     */
    private String userIds;
    private String names;
    /**
     * Replaced by the intent extra and by each picker result, and passed to the picker on every
     * launch.
     */
    ArrayList<String> headImagesId = new ArrayList<>();
    private LinearLayout llyMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aizhilv_privacy_setting);
        setImmersionBar(R.color.white, true);
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        TextView tvComplete = (TextView) findViewById(R.id.tvComplete);
        cl1 = (ConstraintLayout) findViewById(R.id.cl1);
        cl2 = (ConstraintLayout) findViewById(R.id.cl2);
        cl3 = (ConstraintLayout) findViewById(R.id.cl3);
        clPart = (ConstraintLayout) findViewById(R.id.cl_part);
        cl4 = (ConstraintLayout) findViewById(R.id.cl4);
        cl5 = (ConstraintLayout) findViewById(R.id.cl5);
        cl6 = (ConstraintLayout) findViewById(R.id.cl6);
        cl7 = (ConstraintLayout) findViewById(R.id.cl7);
        cl8 = (ConstraintLayout) findViewById(R.id.cl8);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        ivPart = (ImageView) findViewById(R.id.iv_part);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv5 = (ImageView) findViewById(R.id.iv5);
        iv6 = (ImageView) findViewById(R.id.iv6);
        iv7 = (ImageView) findViewById(R.id.iv7);
        iv8 = (ImageView) findViewById(R.id.iv8);
        tv06 = (TextView) findViewById(R.id.tv06);
        tv05 = (TextView) findViewById(R.id.tv05);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tvPart = (TextView) findViewById(R.id.tv_part);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);
        tv8 = (TextView) findViewById(R.id.tv8);
        llyMore = (LinearLayout) findViewById(R.id.llyMore);
        Intent intent = getIntent();
        openType = intent.getStringExtra("controlType");
        userIds = intent.getStringExtra("controlUserIds");
        names = intent.getStringExtra("controlUserNames");
        headImagesId = intent.getStringArrayListExtra("headImagesId");

        if (intent.getBooleanExtra("fromPhotoAlbum", false)) {
            cl3.setVisibility(View.VISIBLE);
        }

        initSelect(openType);
        // Restores the earlier friend names under row 5 or 6 and expands the llyMore section, but
        // only when names is non-empty and the code is 5 or 6.
        if (!TextUtils.isEmpty(names)) {
            if ("5".equals(openType)) {
                tv05.setVisibility(View.VISIBLE);
                tv05.setText(names);
                tv06.setVisibility(View.GONE);
                llyMore.setVisibility(View.VISIBLE);
            } else if ("6".equals(openType)) {
                tv06.setVisibility(View.VISIBLE);
                tv06.setText(names);
                tv05.setVisibility(View.GONE);
                llyMore.setVisibility(View.VISIBLE);
            }
        }
        ivBack.setOnClickListener(v -> finish());

        // Complete sets RESULT_OK with the current choice. The back arrow finishes without a
        // result, so the caller receives RESULT_CANCELED.
        tvComplete.setOnClickListener(v -> {

            initBack();
        });
        cl1.setOnClickListener(v -> {

            initSelect("1");
        });
        cl2.setOnClickListener(v -> {

            initSelect("2");
        });

        cl3.setOnClickListener(v -> {
            initSelect("3");
        });

        // Only expands or collapses the llyMore section and marks ivPart; openType is not changed.
        clPart.setOnClickListener(v -> {
            if (llyMore.getVisibility() == View.GONE) {
                llyMore.setVisibility(View.VISIBLE);
                ivPart.setSelected(true);
            } else {
                llyMore.setVisibility(View.GONE);
                ivPart.setSelected(false);
            }
        });

        cl4.setOnClickListener(v -> {
            initSelect("4");
        });

        // openType is checked before initSelect overwrites it. Example: with code "6" and names
        // "A,B", tapping row 5 clears both lists, sets "5" and opens the picker; tapping row 5
        // while already on "5" keeps the lists.
        cl5.setOnClickListener(v -> {
            if ("6".equals(openType)) {
                names = "";
                userIds = "";
            }
            initSelect("5");
            // The picker opens only when App.isGoLogin returns true; otherwise row 5 stays
            // selected with whatever lists it has.
            if (App.isGoLogin(this)) {
                Intent intent1 = new Intent(this, ContentActivity.class);
                intent1.putExtra("key_fragment", 1654);
                intent1.putExtra("userId", App.getLoginBean().getUserId());
                intent1.putExtra("userHeat", App.getLoginBean().getUserName());
                intent1.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent1.putExtra("isShowDiglog", "指定好友");
                intent1.putExtra("headImagesId", headImagesId);
                // Only the row-5 picker request sets group_selection.
                intent1.putExtra("group_selection", true);
                this.startActivityForResult(intent1, ASSIGN_FREND);
            }
        });

        cl6.setOnClickListener(v -> {
            if ("5".equals(openType)) {
                names = "";
                userIds = "";
            }
            initSelect("6");
            if (App.isGoLogin(this)) {
                Intent intent1 = new Intent(this, ContentActivity.class);
                intent1.putExtra("key_fragment", 1654);
                intent1.putExtra("userId", App.getLoginBean().getUserId());
                intent1.putExtra("userHeat", App.getLoginBean().getUserName());
                intent1.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
                intent1.putExtra("isShowDiglog", "不给谁看");
                intent1.putExtra("headImagesId", headImagesId);
                this.startActivityForResult(intent1, NOT_SEE);
            }
        });

        // Rows 7 and 8 drop any chosen friends along with the selection.
        cl7.setOnClickListener(v -> {
            initSelect("7");
            names = "";
            userIds = "";
        });

        cl8.setOnClickListener(v -> {
            initSelect("8");
            names = "";
            userIds = "";
        });
    }

    /**
     * Codes outside "1" to "8" change neither openType nor any row.
     */
    private void initSelect(String select) {
        if ("1".equals(select)) {
            openType = "1";
            setVisibility(true, false, false, false, false, false, false, false);
        } else if ("2".equals(select)) {
            openType = "2";
            setVisibility(false, true, false, false, false, false, false, false);
        } else if ("3".equals(select)) {
            openType = "3";
            setVisibility(false, false, true, false, false, false, false, false);
        } else if ("4".equals(select)) {
            openType = "4";
            setVisibility(false, false, false, true, false, false, false, false);
        } else if ("5".equals(select)) {
            openType = "5";
            setVisibility(false, false, false, false, true, false, false, false);
        } else if ("6".equals(select)) {
            openType = "6";
            setVisibility(false, false, false, false, false, true, false, false);
        } else if ("7".equals(select)) {
            openType = "7";
            setVisibility(false, false, false, false, false, false, true, false);
        } else if ("8".equals(select)) {
            openType = "8";
            setVisibility(false, false, false, false, false, false, false, true);
        }
    }

    /**
     * Flags follow row order 1 to 8, and exactly one is true for each initSelect call.
     */
    private void setVisibility(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7, boolean b8) {
        setTextBold(tv1, b1);
        setTextBold(tv2, b2);
        setTextBold(tv3, b3);
        setTextBold(tv4, b4);
        setTextBold(tv5, b5);
        setTextBold(tv6, b6);
        setTextBold(tv7, b7);
        setTextBold(tv8, b8);

        if (b1) {
            iv1.setVisibility(View.VISIBLE);
        } else {
            iv1.setVisibility(View.GONE);
        }
        if (b2) {
            iv2.setVisibility(View.VISIBLE);
        } else {
            iv2.setVisibility(View.GONE);
        }
        if (b3) {
            iv3.setVisibility(View.VISIBLE);
        } else {
            iv3.setVisibility(View.GONE);
        }
        if (b4) {
            iv4.setVisibility(View.VISIBLE);
        } else {
            iv4.setVisibility(View.GONE);
        }
        if (b5) {
            iv5.setVisibility(View.VISIBLE);
        } else {
            iv5.setVisibility(View.GONE);
        }
        if (b6) {
            iv6.setVisibility(View.VISIBLE);
        } else {
            iv6.setVisibility(View.GONE);
        }
        if (b7) {
            iv7.setVisibility(View.VISIBLE);
        } else {
            iv7.setVisibility(View.GONE);
        }
        if (b8) {
            iv8.setVisibility(View.VISIBLE);
        } else {
            iv8.setVisibility(View.GONE);
        }
    }

    /**
     * Bold is applied through the Paint's fake-bold flag, and postInvalidate redraws the text; any
     * exception is dropped, leaving the row unchanged.
     */
    private void setTextBold(TextView tv, boolean isBold) {
        if (tv != null) {
            try {
                Paint paint = tv.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(isBold);
                }
                tv.postInvalidate();
            } catch (Throwable e) {

            }
        }
    }

    private void initBack() {
        Intent intent = new Intent();

        // The result uses the same keys as the incoming extras, so the caller can pass the
        // returned data straight back when reopening this screen.
        intent.putExtra("controlType", openType);
        intent.putExtra("controlUserIds", userIds);
        intent.putExtra("controlUserNames", names);
        intent.putStringArrayListExtra("headImagesId", headImagesId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the earlier names, ids and avatar list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ASSIGN_FREND:
                case NOT_SEE:
                    // All three values are replaced by the picker's answer. initSelect already set
                    // openType before the launch, so the names go under the row that opened the
                    // picker.
                    names = data.getStringExtra("names");
                    userIds = data.getStringExtra("userIds");
                    headImagesId = data.getStringArrayListExtra("headImagesId");
                    if ("5".equals(openType)) {
                        tv05.setVisibility(View.VISIBLE);
                        tv05.setText(names);
                        tv06.setVisibility(View.GONE);
                    } else if ("6".equals(openType)) {
                        tv06.setVisibility(View.VISIBLE);
                        tv06.setText(names);
                        tv05.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void setImmersionBar(int color, boolean isDarkFont) {
        mImmersionBar = ImmersionBar.with(this);
        // ImmersionBar configures the status bar with the given color and font shade, and the
        // instance is released in onDestroy.
        mImmersionBar
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(color)  //设置状态栏颜色
                .statusBarDarkFont(isDarkFont)   //设置状态栏字体是黑色 还是白色
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }
}
