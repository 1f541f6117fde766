/*
 * Shows a date received as an eight-digit yyyyMMdd string and lets the user pick a replacement
 * that is not later than today. The date is held as yyyyMMdd digits and displayed with slashes.
 * The right top button returns it under "date" with RESULT_OK, and the left button closes without
 * setting a result.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.view.pickerview.popwindow.DatePickerPopWin;

import java.util.Date;

/**
 * 设置相恋日期
 */
public class EditLoveDateActivity extends LJBaseActivity {

    @BindView(R.id.tv_common_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_common_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_common_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_edit_lovedate_date)
    TextView tvDate;

    @BindView(R.id.iv_common_top_left)
    ImageView ivTopLeft;

    /**
     * Always stored as yyyyMMdd digits, both as received and as set by the picker.
     */
    private String date;

    @Override
    public int layoutId() {
        return R.layout.activity_edit_love_date;
    }

    @Override
    public void initView() {
        setImmersionBar(R.color.white, true);

        // Replaces the back arrow with a text "cancel" button on the left.
        ivTopLeft.setVisibility(View.GONE);
        tvTopLeft.setText("取消");
        tvTopLeft.setVisibility(View.VISIBLE);
        tvTopTitle.setText("设置相恋时间");
        tvTopTitle.setTextColor(getResources().getColor(R.color.color_1f2336));
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("完成");
    }

    @Override
    public void initData() {
        // 获取在上个页面 设置的相恋时间
        date = getIntent().getStringExtra("date");

        // Needs a non-null extra of at least eight characters, or substring throws. The first four
        // characters become the year, then two for the month and two for the day, joined by
        // slashes.
        String dateShow = date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
        tvDate.setText(dateShow);

    }

    @OnClick({R.id.tv_common_top_left, R.id.tv_common_top_right, R.id.tv_edit_lovedate_date})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_common_top_left:
                finish();
                break;
            case R.id.tv_common_top_right:
                // 将编辑后的时间 绑定到上一个页面
                Intent intent = getIntent();
                intent.putExtra("date", date);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_edit_lovedate_date:
                // 选择相恋时间
                DatePickerPopWin pickerPopWin = new DatePickerPopWin(new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {

                        // Removing the hyphens yields yyyyMMdd digits. These compare correctly as
                        // integers only when month and day are two digits, as toDay is.
                        String verifyDate = dateDesc.replace("-", "");

                        // Uses the module's DateUtils, not the imported wallet one, to build
                        // today's yyyyMMdd value.
                        String toDay = com.jalnotro.helpservice.module_lovejourney.utils.DateUtils.dateFormat(new Date(), "yyyyMMdd");
                        // 验证 选择的相恋时间 是否小于 今天日期
                        if (Integer.parseInt(verifyDate) > Integer.parseInt(toDay))
                            ToastMaster.toast("日期应小于当前日期");
                        else {
                            // A valid pick updates both the slash-formatted display and the stored
                            // digits; a rejected pick changes neither.
                            tvDate.setText(dateDesc.replace("-", "/"));
                            date = dateDesc.replace("-", "");
                        }
                    }

                }).title("").containerToolbarColor(getResources().getColor(R.color.color_F1F3F8))
                        .textCancel("").textConfirm("").title("")
                        .textCancel("取消").textConfirm("确定").colorConfirm(getResources().getColor(R.color.color_4f5fff))
                        .viewTextSize(16).maxYear(DateUtils.getYear()));
                pickerPopWin.showPopWin(this);
                break;
        }
    }
}
