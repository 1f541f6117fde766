/*
 * Configures a focusable popup with a dimmed background and outside touches enabled that shows
 * pop_welcome_to_plaza, using chained BasePopup setters.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.content.Context;
import android.view.View;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class WelcomeToPlazaPopup extends BasePopup<WelcomeToPlazaPopup> {


    public WelcomeToPlazaPopup(Context context) {
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_welcome_to_plaza);
        // The setters can be chained because each one returns the popup, and the dim value of 0.2
        // darkens the background only lightly.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.Animation_PopDownMenu_Right)
                .setDimValue(0.2f);
    }

    @Override
    protected void initViews(View view, WelcomeToPlazaPopup basePopup) {
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }

}
