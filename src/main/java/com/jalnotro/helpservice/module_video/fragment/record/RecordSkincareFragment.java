/*
 * Provides a fragment that only inflates the skincare layout; beyond the base fragment it adds no
 * behaviour, and newInstance just attaches an empty arguments bundle.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.os.Bundle;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.base.BaseFragment;

public class RecordSkincareFragment extends BaseFragment {

    @Override
    public void initView(Bundle state) {
        super.initView(state);
    }

    public static RecordSkincareFragment newInstance() {
        Bundle args = new Bundle();

        RecordSkincareFragment fragment = new RecordSkincareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_record_skincare;
    }
}
