/*
 * Binds its one text view and then at once starts ContentActivity with an int extra under
 * "key_fragment". Tapping the text view shows a toast and opens a year-and-month date picker, and
 * confirming a date shows that date as a toast.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.jalnotro.helpservice.R;

import java.util.Date;

public class WalletDemoActivity extends AppCompatActivity {

    @BindView(R.id.textView96)
    TextView textView96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_demo_rollout_pwdinput_popwindow);
        ButterKnife.bind(WalletDemoActivity.this);
        // The launch happens on every create, right after binding. This activity is not finished,
        // so it stays below ContentActivity in the back stack.
        Intent intent = new Intent();
        intent.setClass(WalletDemoActivity.this,ContentActivity.class);
        intent.putExtra("key_fragment", 8194);
        startActivity(intent);
    }

    /**
     * 显示特殊的时间类型。查看{@link com.codbking.widget.bean.DateType}
     * @param type   see {@link DateType}
     */
    private void showDatePickDialog(DateType type){

        // A new dialog is built on each call. 80 is passed as the year limit, and the picker type
        // comes from the caller.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(80);
        //设置标题
        dialog.setTitle("");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy年MM月");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The chosen date is shown through Date.toString().
                Toast.makeText(WalletDemoActivity.this,date.toString(),Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();

    }

    /**
     * Wired to textView96 by the binding class, which calls it through a debouncing listener.
     */
    @OnClick(R.id.textView96)
    public void onClick() {
        Toast.makeText(this,"123",Toast.LENGTH_SHORT).show();
        // The picker opens in year-and-month mode.
        showDatePickDialog(DateType.TYPE_YM);
    }
}
