/*
 * Screen that only inflates the novel settings layout, adding no behaviour beyond
 * AppCompatActivity's.
 */
package com.jalnotro.helpservice.module_novel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalnotro.helpservice.R;

public class NovelSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novel_setting);
    }
}
