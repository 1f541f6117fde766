/*
 * Keeps a list of inflated page views for the my-issue screen and makes no network requests.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IPersonalCenterMyIssueView;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterMyIssuePresenter extends BasePresenter<IPersonalCenterMyIssueView> {
    private List<View> mViews = new ArrayList<>();

    public PersonalCenterMyIssuePresenter(App app) {
        super(app);
    }

    /**
     * Each call appends one more inflated layout_progress_recyclerview built from the application
     * context. Because it is inflated without a parent, the root's layout parameters are not
     * applied.
     */
    public void setViews(Context context) {
        View view = LayoutInflater.from(getApp()).inflate(R.layout.layout_progress_recyclerview, null);
        mViews.add(view);
    }
}
