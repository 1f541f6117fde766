/*
 * Maps a group classification type id to a text color and to a background drawable, so a label can
 * be styled by its category. Both methods test the same ten id strings in the same order and pair
 * each with the same number: the id that gets text color 4 also gets background 4. getTextColor
 * resolves the color through the application singleton's Resources, while getBgColor returns only
 * the drawable resource id for the caller to apply. Null, empty and unrecognised ids all fall back
 * to entry 1.
 */
package com.jalnotro.helpservice.util.message;

import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;

public class GroupClassifyColorUtil {

    /**
     * Returns a resolved color int, not a resource id, and depends on App.getInstance() being
     * initialised before it is called.
     */
    public static int getTextColor(String typeId) {
        // TextUtils.isEmpty is true for both null and "", so the equals calls below never run on a
        // null typeId.
        if (TextUtils.isEmpty(typeId)) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_1);
        }

        if (typeId.equals("150424993971441664")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_1);
        }

        if (typeId.equals("150487638179188736")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_2);
        }


        if (typeId.equals("151191483192578048")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_3);
        }


        if (typeId.equals("151191626172207104")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_4);
        }


        if (typeId.equals("151191662645874688")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_5);
        }


        if (typeId.equals("151191695361445888")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_6);
        }


        if (typeId.equals("151191730610376704")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_7);
        }

        // The last three ids reuse colors 1, 2 and 3, so ten ids share seven colors.
        if (typeId.equals("151191767071461376")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_1);
        }


        if (typeId.equals("151191806695051264")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_2);
        }


        if (typeId.equals("151191839427399680")) {
            return App.getInstance().getResources().getColor(R.color.group_classify_text_3);
        }


        // An id that matches none of the strings gets the same color as the empty case.
        return App.getInstance().getResources().getColor(R.color.group_classify_text_1);
    }


    /**
     * Despite its name, this returns a drawable resource id rather than a color, so callers should
     * apply it as a background resource. Its id-to-number pairing mirrors getTextColor.
     */
    public static int getBgColor(String typeId) {
        if (TextUtils.isEmpty(typeId)) {
            return R.drawable.group_classify_bg1;
        }

        if (typeId.equals("150424993971441664")) {
            return R.drawable.group_classify_bg1;
        }

        if (typeId.equals("150487638179188736")) {
            return R.drawable.group_classify_bg2;
        }


        if (typeId.equals("151191483192578048")) {
            return R.drawable.group_classify_bg3;
        }


        if (typeId.equals("151191626172207104")) {
            return R.drawable.group_classify_bg4;
        }


        if (typeId.equals("151191662645874688")) {
            return R.drawable.group_classify_bg5;
        }


        if (typeId.equals("151191695361445888")) {
            return R.drawable.group_classify_bg6;
        }


        if (typeId.equals("151191730610376704")) {
            return R.drawable.group_classify_bg7;
        }

        // As in getTextColor, the last three ids cycle back to backgrounds 1 to 3.
        if (typeId.equals("151191767071461376")) {
            return R.drawable.group_classify_bg1;
        }


        if (typeId.equals("151191806695051264")) {
            return R.drawable.group_classify_bg2;
        }


        if (typeId.equals("151191839427399680")) {
            return R.drawable.group_classify_bg3;
        }
        return R.drawable.group_classify_bg1;
    }
}
