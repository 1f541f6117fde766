/*
 * Shows the welcome layout, then at once starts LauncherActivity2 and finishes itself, so back
 * navigation from there does not return here.
 */
package com.jalnotro.helpservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;

public class WelcomeActivity extends AppCompatActivity {
    private MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome2);
        Intent intent = new Intent(this, LauncherActivity2.class);
        startActivity(intent);
        finish();
    }

}
