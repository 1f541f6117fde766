package com.jalnotro.helpservice.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 16-19: profile editing, the business profile, the personal centre ("mine") and my
 * content, each run by a fresh logged-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private LoginBean me;

    @Before
    public void logIn() {
        me = MineTests.start();
    }

    /**
     * Job 16: from the personal centre to my home page, its profile editor and the nickname
     * editor; the saved nickname comes back from the server on the personal centre.
     */
    @Test
    public void editedNicknameShowsOnThePersonalCentre() {
        Screens.openKey(665).findViewById(R.id.tvHeadLogin).performClick();
        Screens.openNext().findViewById(R.id.tvEdit).performClick();
        Screens.openNext().findViewById(R.id.clyInfo).performClick();
        Activity info = Screens.openNext();
        info.findViewById(R.id.milNickName).performClick();
        Intent editorIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity editor = Screens.open(com.jalnotro.helpservice.mvp.activity.ContentActivity.class, editorIntent);
        ((EditText) editor.findViewById(R.id.etNikeName)).setText("小明同学");
        editor.findViewById(R.id.tvRight).performClick();
        shadowOf(info).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        info.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(info::isFinishing));
        Activity mine = Screens.openKey(665);
        assertTrue(Screens.await(() -> "小明同学".equals(text(mine, R.id.tvName))));
    }

    /** Job 16 rule: the profile editor refuses an empty nickname. */
    @Test
    public void emptyNicknameIsRefused() {
        Activity editor = Screens.openKey(773, new Intent().putExtra("type", "1").putExtra("data", ""));
        editor.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入经常出没地址", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    /** Job 17: a business member's QQ contact is saved and comes back on the contact editor. */
    @Test
    public void businessContactIsSaved() {
        Screens.openKey(276).findViewById(R.id.llyOtherPhone).performClick();
        Activity contacts = Screens.openNext();
        ((EditText) contacts.findViewById(R.id.etQq)).setText("88886666");
        contacts.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        Screens.openKey(276).findViewById(R.id.llyOtherPhone).performClick();
        assertEquals("88886666", text(Screens.openNext(), R.id.etQq));
    }

    /** Job 17 rule: an e-mail address of the wrong form is not sent. */
    @Test
    public void badBusinessEmailIsRefused() {
        Activity mail = Screens.openKey(305, new Intent().putExtra("type", "3").putExtra("BusinessType", "2")
                .putExtra("data", ""));
        ((EditText) mail.findViewById(R.id.etDetailedAddress)).setText("shop-at-mail");
        mail.findViewById(R.id.tvRight).performClick();
        Screens.idle();
        assertFalse(mail.isFinishing());
    }

    /** Job 18: the personal centre shows the account from the server and leads to identity switch. */
    @Test
    public void personalCentreShowsTheAccount() {
        Activity mine = Screens.openKey(665);
        assertTrue(Screens.await(() -> me.getUserNo().equals(text(mine, R.id.tvAccounts))));
        assertEquals(me.getNickName(), text(mine, R.id.tvName));
        mine.findViewById(R.id.llyIdentitySwitch).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(130, next.getIntExtra("key_fragment", 0));
    }

    /**
     * Job 18: the 关注 and 社群 counters of the personal centre open the address book (CA 86801) on
     * their own tab; a tap on the tab already shown keeps it, a tap on 好友 switches to it.
     */
    @Test
    public void countersOpenTheAddressBookOnTheirTab() {
        Activity follows = addressBook(R.id.llFollow, 1);
        assertEquals("关注(0)", text(follows, R.id.tvTitle));
        FixedIndicatorView tabs = follows.findViewById(R.id.indicatorView_life_user);
        tabs.getItemView(1).performClick();
        Screens.idle();
        assertEquals("关注(0)", text(follows, R.id.tvTitle));
        tabs.getItemView(0).performClick();
        Screens.idle();
        assertEquals("好友(0)", text(follows, R.id.tvTitle));
        assertEquals("社群", text(addressBook(R.id.llSheQun, 3), R.id.tvTitle));
    }

    /** Job 19: a dynamic I publish is listed under my dynamics. */
    @Test
    public void myDynamicsListsWhatIPublished() {
        Activity release = Screens.open(ReleaseDynamicsActivity.class, new Intent().putExtra("type", 1));
        ((EditText) release.findViewById(R.id.etRemark)).setText("今天天气真好");
        release.findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.await(release::isFinishing));
        Activity mine = Screens.openKey(1817);
        assertTrue(Screens.await(() -> Screens.texts(mine).contains("今天天气真好")));
    }

    /** Job 19 rule: with no dynamics yet, my dynamics shows its empty view. */
    @Test
    public void noDynamicsShowsTheEmptyView() {
        Activity mine = Screens.openKey(1817);
        assertTrue(Screens.await(() -> mine.findViewById(R.id.llyKong).getVisibility() == View.VISIBLE));
        assertTrue(App.isLogin());
    }

    /** The address book as a counter row of the personal centre opens it, once it shows tab. */
    private static Activity addressBook(int counter, int tab) {
        Screens.openKey(665).findViewById(counter).performClick();
        Activity book = Screens.openNext();
        FixedIndicatorView tabs = book.findViewById(R.id.indicatorView_life_user);
        assertTrue(Screens.awaitDrawn(() -> tabs.getItemView(tab).isSelected()));
        Screens.idle();
        return book;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
