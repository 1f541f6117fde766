package com.jalnotro.helpservice.search;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search home's input and history rules, and the results' empty view (job 61). */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @Before
    public void login() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
    }

    /** A search is kept in the user's history on the search home; 清空 clears it. */
    @Test
    public void historyIsKeptUntilCleared() {
        search("火锅");
        assertEquals(12290, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("key_fragment", 0));

        Activity again = Screens.openKey(12289);
        ViewGroup history = again.findViewById(R.id.flHistory);
        assertEquals("[火锅]", Screens.texts(history).toString());
        again.findViewById(R.id.tvDelete).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.clHistory).getVisibility());
        assertEquals(0, ((ViewGroup) Screens.openKey(12289).findViewById(R.id.flHistory)).getChildCount());
    }

    /** Blank words start no search and are not kept. */
    @Test
    public void blankWordsStartNoSearch() {
        Activity home = search("   ");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.flHistory)).getChildCount());
    }

    /** A number of four or more digits (an account number) opens the results on the 用户 tab. */
    @Test
    public void accountNumberOpensTheUsersTab() {
        search("80012");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("key_title"));
    }

    /** A phone number (11 digits) opens the results on the 用户 tab too; a signed number does not. */
    @Test
    public void phoneNumberOpensTheUsersTabAndASignedNumberDoesNot() {
        search("13912345678");
        assertEquals("3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_title"));
        search("-1234");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_title"));
    }

    /** Words entered again on the results that no dynamic matches leave the 动态 tab on its empty view, counting 0. */
    @Test
    public void noMatchingDynamicsShowsTheEmptyView() {
        Activity results = Screens.openKey(12290, new Intent().putExtra("SearchContent", "火锅").putExtra("key_title", "2"));
        EditText words = results.findViewById(R.id.etSearch);
        words.setText("无此动态");
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.texts(results).toString(), Screens.await(() -> Screens.texts(results).contains("0条相关动态")
                && Screens.texts(results).contains("暂无内容")));
    }

    private static Activity search(String words) {
        Activity home = Screens.openKey(12289);
        EditText search = home.findViewById(R.id.etSearch);
        search.setText(words);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
        return home;
    }
}
