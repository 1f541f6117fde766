/*
 * Finds each case-insensitive occurrence of a search term in a text and colours it with one fixed
 * highlight colour, returning the result as a SpannableString. It keeps no per-call state, so all
 * callers share a single instance.
 */
package com.jalnotro.helpservice.util.message;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Marks a search term inside result text.
 */
public class CharacterParser {

    private static final int HIGHLIGHT = Color.parseColor("#4F5FFF");
    private static final CharacterParser INSTANCE = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * text with every occurrence of search (ignoring case) in the highlight colour.
     */
    public SpannableString getColoredGroupName(String search, String text) {
        // A null text gives an empty spannable instead of an exception.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(search) || TextUtils.isEmpty(text)) {
            return spannable;
        }
        String lowerText = text.toLowerCase();
        String lowerSearch = search.toLowerCase();
        int from = 0;
        int index;
        // The search runs on lower-cased copies, but the spans go on the original text. Moving
        // from past each match keeps matches from overlapping, so "aa" in "aaaa" is coloured at
        // 0–2 and 2–4.
        while ((index = lowerText.indexOf(lowerSearch, from)) >= 0) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT), index, index + search.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + search.length();
        }
        return spannable;
    }
}
