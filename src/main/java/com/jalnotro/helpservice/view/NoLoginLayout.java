/*
 * A placeholder shown while no user is logged in. It inflates layout_no_login and sets its own
 * visibility from App.getLoginBean(): visible when that returns null, gone otherwise. The check
 * runs once in the constructor and again on each isShow call, so the owner calls isShow after the
 * login state changes. Tapping the login text hands off to App.isGoLogin with the context used to
 * build the view.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;

public class NoLoginLayout extends LinearLayout {
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private TextView tvLogin;

    public NoLoginLayout(Context context) {
        super(context);
    }

    public NoLoginLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.layout_no_login, this);
        ivEmpty = (ImageView) findViewById(R.id.ivEmpty);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        // The final context captured here is the one passed to the constructor.
        tvLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                App.isGoLogin(context);
            }
        });
        // Sets the starting visibility from the login state at construction time.
        isShow();
    }

    /**
     * Reads the login state only when called; this view does not listen for changes.
     */
    public void isShow() {
        if (App.getLoginBean() == null) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setImageResource(int res) {
        ivEmpty.setImageResource(res);
    }

    /**
     * Replaces the message text from the inflated layout.
     */
    public void setTextString(String text) {
        tvEmpty.setText(text);
    }

}
