/*
 * Robolectric tests for the love journey: the home and its "we" tab, binding and unbinding a
 * couple, album uploads, the album picker and the web page's own keyboard. Accounts are switched
 * with Session logout and login, so each account opens its own home. The bind test runs one
 * account's request, the other's acceptance, shared love days and an unbind in that order. Pages a
 * screen starts are answered with receiveResult on the started intent. The web pages' JavaScript
 * bridges are taken from the shadow WebView's "androidweb" interface and called by reflection.
 */
package com.jalnotro.helpservice.lovejourney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.localservice.ButterKnifeClicks;
import com.jalnotro.helpservice.module_lovejourney.ui.BindApplyActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.CreatePhotoAlbumActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.InviteCoupleActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LoveJourneyWebViewActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.UploadPhotoActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.photoalbum.SelectAlbumCoverActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.photoalbum.SelectPhotoAlbumActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 68: the love journey home, its "we" page and the couple's albums. */
@RunWith(RobolectricTestRunner.class)
public class LoveJourneyJobsTest {


    /**
     * Job 68: on the "we" tab a single user binds a partner: the friend picker (CA 1654) opens,
     * and the picked friend gets a bind application (the apply page opens for them).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void job68_bindPartnerFromTheWePage() {
        // The new account only supplies the partner's user id. The home is then opened by the
        // account Session.login() signs into.
        String partnerId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        Session.logout();
        Session.login();
        // The qualifiers in the Config annotation set a 360x640dp window, which Screens.onWindow
        // checks each view against.
        LJHomeActivity home = Screens.open(LJHomeActivity.class, new Intent());
        // on a phone's window: the top bar, the love days and the six entries, each with its word
        for (int id : new int[]{R.id.iv_common_top_left, R.id.tv_common_top_title, R.id.iv_common_top_right, R.id.tv_azl_home_love_days,
                R.id.item_azl_chat, R.id.item_azl_alarm_clock, R.id.item_azl_interaction,
                R.id.item_azl_commermoration_day, R.id.item_azl_love_story, R.id.item_azl_photo_album}) {
            // Each id must lie within the window, so an entry pushed off screen fails here.
            assertTrue(Screens.onWindow(home.findViewById(id)));
        }
        assertTrue(Screens.texts(home.findViewById(R.id.vp_azl_home)).containsAll(Arrays.asList("情投", "聊天", "闹钟", "互动", "纪念日", "爱情故事", "相册")));
        // Switches the home to its "we" tab; the idle lets the tab's page settle before the
        // partner entry is tapped.
        home.findViewById(R.id.rb_azl_we).performClick();
        Screens.idle();
        home.findViewById(R.id.tv_azl_we_partner).performClick();
        // A one-element array carries the intent out of the lambda. getNextStartedActivity
        // consumes what it returns, so the polled value has to be kept.
        Intent[] picker = new Intent[1];
        assertTrue(Screens.await(() -> (picker[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // 1654 is the friend picker's fragment key; 0 means the extra was missing.
        assertEquals(1654, picker[0].getIntExtra("key_fragment", 0));

        // Answers the picker with the partner's id under "userIds", as a picked friend would come
        // back.
        shadowOf(home).receiveResult(picker[0], Activity.RESULT_OK, new Intent().putExtra("userIds", partnerId));
        Intent[] apply = new Intent[1];
        assertTrue(Screens.await(() -> (apply[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The picked friend must lead to BindApplyActivity, with their id as "bindUserId".
        assertEquals(BindApplyActivity.class.getName(), apply[0].getComponent().getClassName());
        assertEquals(partnerId, apply[0].getStringExtra("bindUserId"));
    }

    /**
     * Job 68: A asks B on the invite page (its bridge's requestLoverBind, then the friend
     * picker's answer); A's own home offers A nothing, B's home (as the bind-apply message row
     * opens it) offers A's application, and B accepts: both have a couple, with the love days
     * the date B sets gives; A unbinds in the settings, and neither has a couple any more.
     */
    @Test
    public void job68_partnerAcceptsAndBothAreACoupleUntilUnbound() throws Exception {
        // B is registered first. After logout, A is whichever account Session.login() signs into,
        // so A and B are different accounts.
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.logout();
        LoginBean a = Session.login();
        // Loads about:blank so the page itself adds no content; only the bridge is exercised.
        InviteCoupleActivity invite = Screens.open(InviteCoupleActivity.class, new Intent().putExtra("url", "about:blank"));
        Object bridge = shadowOf(Screens.find(invite.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("androidweb");
        // getMethod finds the public requestLoverBind. setAccessible(true) lets the call go
        // through even when the bridge's own class is not public.
        Method ask = bridge.getClass().getMethod("requestLoverBind");
        ask.setAccessible(true);
        ask.invoke(bridge);
        // The bridge starts the friend picker, and answering it with B's id sends A's request.
        shadowOf(invite).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("userIds", b.getUserId()));
        assertTrue(Screens.await(invite::isFinishing));
        // A's own home must not show the accept dialog for A's own request.
        assertFalse(offered(Screens.open(LJHomeActivity.class, new Intent())));

        Session.logout();
        // Signs in as B by user number to see the request from the receiving side.
        Session.login(b.getUserNo(), Session.PASSWORD);
        LJHomeActivity home = Screens.open(LJHomeActivity.class, new Intent());
        assertTrue(offered(home));
        // The dialog's views are read through Session.windowView rather than the home activity.
        assertEquals(a.getNickName(), ((TextView) Session.windowView(R.id.tv_dialog_aizhilv_bindapply_nickname)).getText().toString());
        Session.windowView(R.id.ll_dialog_aizhilv_bindapply_agree).performClick();
        // Accepting the request must make the partner's head visible on the home.
        assertTrue(Screens.await(() -> home.findViewById(R.id.iv_azl_home_head).getVisibility() == View.VISIBLE));
        ImageView head = home.findViewById(R.id.iv_azl_home_head);
        // Waits both for the loaded image and for layout to finish, so the width check below reads
        // a measured size.
        assertTrue(Screens.awaitDrawn(() -> head.getDrawable() != null && !head.isLayoutRequested()));
        // For example, a 1080-pixel-wide root allows a head narrower than 270 pixels.
        assertTrue(head.getWidth() * 4 < head.getRootView().getWidth()); // a head's size, not the screen's width
        home.findViewById(R.id.rb_azl_we).performClick();
        // the we page's data since the bind (an earlier load, with no partner, may be showing) has arrived
        assertTrue(Screens.await(() -> b.getNickName().equals(((TextView) home.findViewById(R.id.tv_azl_we_nickname)).getText().toString())
                && home.findViewById(R.id.tv_azl_we_setting).getVisibility() == View.VISIBLE));
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("另一半", "实名认证", "显示爱")));
        // Enabled just before the love-days entry is tapped.
        ButterKnifeClicks.enable();
        home.findViewById(R.id.ll_azl_we_love_days).performClick();
        // BASIC_ISO_DATE formats the date as yyyyMMdd with no separators. A date 100 days back
        // must show 100 love days.
        String date = LocalDate.now().minusDays(100).format(DateTimeFormatter.BASIC_ISO_DATE);
        // Screens.nextStarted() gives the date page the love-days tap started, and it is answered
        // with that date under "date".
        shadowOf(home).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("date", date));
        assertTrue(Screens.await(() -> "100".equals(((TextView) home.findViewById(R.id.tv_azl_we_lovedays)).getText().toString())));
        // a photo B adds counts on the love trail (the partner's head), with the love days
        File photo = File.createTempFile("couple", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album id is unique per run, so the one uploaded photo is the only one counted.
        UploadPhotoActivity upload = Screens.open(UploadPhotoActivity.class, new Intent().putExtra("albumId", "a" + System.nanoTime())
                .putExtra("controlType", "1").putStringArrayListExtra("photoPaths", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        upload.findViewById(R.id.tv_upload_photo_upload).performClick();
        // The upload page finishes after a successful upload.
        assertTrue(Screens.await(upload::isFinishing));
        // Tapping the partner's head opens the love-trail dialog.
        home.findViewById(R.id.iv_azl_home_head).performClick();
        assertTrue(Screens.await(() -> Session.windowView(R.id.tv_dialog_love_trail_love_days) != null));
        assertEquals("我们已经相恋100天", ((TextView) Session.windowView(R.id.tv_dialog_love_trail_love_days)).getText().toString());
        // Shows the one photo uploaded above.
        assertEquals("1张", ((TextView) Session.windowView(R.id.tv_dialog_love_trail_photo)).getText().toString());

        Session.logout();
        Session.login(a.getUserNo(), Session.PASSWORD);
        LJHomeActivity his = Screens.open(LJHomeActivity.class, new Intent());
        his.findViewById(R.id.rb_azl_we).performClick();
        // A sees the same 100 days, so the date B set applies to the couple, not only to B.
        assertTrue(Screens.await(() -> "100".equals(((TextView) his.findViewById(R.id.tv_azl_we_lovedays)).getText().toString())));
        his.findViewById(R.id.tv_azl_we_setting).performClick();
        // Screens.openNext() opens the page the setting tap started; there unbind is tapped, which
        // starts the unbind page.
        Screens.openNext().findViewById(R.id.tv_azl_we_unbind).performClick();
        Activity unbind = Screens.openNext();
        ((CheckBox) unbind.findViewById(R.id.cb_azl_we_unbind)).setChecked(true);
        unbind.findViewById(R.id.ll_azl_we_unbind).performClick();
        // The unbind is confirmed in the notice dialog that LoveJourneyRulesTest.notice returns,
        // through its tvComplete button.
        LoveJourneyRulesTest.notice((AppCompatActivity) unbind).getDialog().findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.await(unbind::isFinishing));
        Session.logout();
        Session.login(b.getUserNo(), Session.PASSWORD);
        LJHomeActivity after = Screens.open(LJHomeActivity.class, new Intent());
        after.findViewById(R.id.rb_azl_we).performClick();
        // Waits until B's own data has loaded, so the GONE checks below read the state after the
        // unbind and not a stale view.
        assertTrue(Screens.await(() -> b.getNickName().equals(((TextView) after.findViewById(R.id.tv_azl_we_nickname)).getText().toString())));
        assertEquals(View.GONE, after.findViewById(R.id.iv_azl_home_head).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.tv_azl_we_setting).getVisibility());
    }

    /** Whether the love-journey home offers a bind application (its accept dialog shows). */
    private static boolean offered(LJHomeActivity home) {
        // Screens.await returns false if the dialog never appears in its wait. That lets
        // assertFalse use this for "not offered", at the cost of waiting the full time.
        return Screens.await(() -> Session.windowView(R.id.ll_dialog_aizhilv_bindapply_agree) != null);
    }

    /**
     * The upload page as the album picker opens it (with its album) and one photo picked: with no
     * photo it can't upload; with the photo, 上传 sends it, the page closes and the album's photos
     * (its cover picker) list it.
     */
    @Test
    public void uploadedPhotoIsListedInTheAlbum() throws IOException {
        Session.login();
        String album = "a" + System.nanoTime();
        // This intent is copied with new Intent(...) for each page, so the photo paths added later
        // do not go into the no-photo case.
        Intent asPickerOpensIt = new Intent().putExtra("coupleRelationId", "c" + album).putExtra("albumId", album)
                .putExtra("albumTitle", "海边").putExtra("albumCoverUrl", "").putExtra("controlType", "1");
        UploadPhotoActivity none = Screens.open(UploadPhotoActivity.class, new Intent(asPickerOpensIt));
        // With no "photoPaths" the tap must not upload, so the page stays open.
        none.findViewById(R.id.tv_upload_photo_upload).performClick();
        Screens.idle();
        assertFalse(none.isFinishing());

        File photo = File.createTempFile("couple", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Same album extras, now with the one PNG path under "photoPaths".
        UploadPhotoActivity upload = Screens.open(UploadPhotoActivity.class, new Intent(asPickerOpensIt)
                .putStringArrayListExtra("photoPaths", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        upload.findViewById(R.id.tv_upload_photo_upload).performClick();
        assertTrue(Screens.await(upload::isFinishing));
        // The cover picker for the same album id must list at least the uploaded photo once its
        // load arrives.
        Activity photos = Screens.open(SelectAlbumCoverActivity.class, new Intent().putExtra("albumId", album));
        RecyclerView list = photos.findViewById(R.id.rv_edit_album_cover);
        assertTrue(Screens.await(() -> list.getAdapter().getItemCount() > 0));
    }

    /**
     * Every photo taken back on the preview (the upload page's photo opens it) leaves nothing to
     * upload: 上传 is off again.
     */
    @Test
    public void photosTakenBackOnThePreviewTurnUploadOff() throws IOException {
        Session.login();
        File photo = File.createTempFile("couple", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadPhotoActivity upload = Screens.open(UploadPhotoActivity.class, new Intent().putExtra("albumId", "a" + System.nanoTime())
                .putExtra("controlType", "1").putStringArrayListExtra("photoPaths", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        View send = upload.findViewById(R.id.tv_upload_photo_upload);
        // With one photo picked, upload starts out clickable.
        assertTrue(send.isClickable());
        RecyclerView photos = upload.findViewById(R.id.rv_upload_photo);
        // The photo's row must be drawn before it can be tapped.
        assertTrue(Screens.awaitDrawn(() -> photos.getChildCount() > 0));
        // Tapping the photo starts the preview, which is answered below.
        photos.getChildAt(0).performClick();
        // An empty "mImgData" list is what the preview returns when every photo has been taken
        // back.
        shadowOf(upload).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("mImgData", new ArrayList<>()));
        Screens.idle();
        // The same view is checked again; with nothing left, upload is no longer clickable.
        assertFalse(send.isClickable());
    }

    /**
     * An album made from the album picker (as the upload page opens it) is handed back to the
     * upload page and listed when the picker opens again.
     */
    @Test
    public void albumMadeFromThePickerIsChosenAndListed() {
        Session.login();
        // This is the intent the upload page opens the picker with. It is reused unchanged when
        // the picker is opened again.
        Intent asUploadOpensIt = new Intent().putExtra("coupleRelationId", "c" + System.nanoTime()).putExtra("albumId", "");
        SelectPhotoAlbumActivity picker = Screens.open(SelectPhotoAlbumActivity.class, asUploadOpensIt);
        picker.findViewById(R.id.iv_select_photo_album_add).performClick();
        // The add button must start CreatePhotoAlbumActivity, which is opened with
        // Screens.openNext().
        Activity create = Screens.openNext();
        assertTrue(create instanceof CreatePhotoAlbumActivity);
        // A suffix of up to four digits from nanoTime keeps the title unique, so the second picker
        // must list this run's album.
        String title = "海边" + System.nanoTime() % 10000;
        ((EditText) create.findViewById(R.id.et_create_photo_album_title)).setText(title);
        create.findViewById(R.id.ll_create_photo_album).performClick();
        // Saving must close the create page and also the picker, so the new album goes straight
        // back to the upload page.
        assertTrue(Screens.await(() -> create.isFinishing() && picker.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result carries the new album's title under "albumTitle".
        assertEquals(title, shadowOf(picker).getResultIntent().getStringExtra("albumTitle"));

        SelectPhotoAlbumActivity again = Screens.open(SelectPhotoAlbumActivity.class, asUploadOpensIt);
        // The reopened picker must reload the albums and list the new one.
        assertTrue(Screens.await(() -> Screens.texts(again).contains(title)));
    }

    /**
     * The love-journey page's own keyboard (its bridge's showNativeKeyboard) opens with
     * the page's text; the emoji panel's delete takes just a selected word, and the joined emoji
     * 🏃‍♀️ from the panel whole.
     */
    @Test
    public void nativeKeyboardKeepsThePageTextAndDeletesWhole() throws Exception {
        Session.login();
        // Loads about:blank; only the "androidweb" bridge is used.
        LoveJourneyWebViewActivity page = Screens.open(
                LoveJourneyWebViewActivity.class, new Intent().putExtra("url", "about:blank"));
        Object bridge = shadowOf(Screens.find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("androidweb");
        // showNativeKeyboard takes the page's current text as its String argument.
        Method show = bridge.getClass().getMethod("showNativeKeyboard", String.class);
        show.setAccessible(true);
        show.invoke(bridge, "我们的相册");
        Screens.idle();
        // The keyboard is a SendCommentDialog fragment, found by its "SendCommentDialog" tag.
        SendCommentDialog keyboard = (SendCommentDialog)
                page.getSupportFragmentManager().findFragmentByTag("SendCommentDialog");
        // The field must open holding the text the page passed in.
        EditText field = keyboard.getEtContentView();
        assertEquals("我们的相册", field.getText().toString());

        keyboard.getView().findViewById(R.id.btnToEmoji).performClick();
        ViewGroup pages = keyboard.getView().findViewById(R.id.vpEmoji);
        // Waits for the emoji pager to be shown with its four pages.
        assertTrue(Screens.awaitDrawn(() -> pages.isShown() && pages.getChildCount() == 4));
        RecyclerView first = null;
        RecyclerView joinedPage = null;
        // Pages are found by their data, not by their position. The one whose first entry equals
        // 0x1F600 is taken as first, and the one containing -2 as joinedPage. The comparison works
        // only because equals autoboxes the ints to Integer.
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pages.getChildAt(i);
            List<?> emojis = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            if (emojis.get(0).equals(0x1F600)) {
                first = list;
            } else if (emojis.contains(-2)) {
                joinedPage = list;
            }
        }
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out. Both
        // lists are therefore scrolled, and awaitDrawn(() -> true) lets a layout pass run; its
        // result is ignored.
        first.scrollToPosition(20);
        joinedPage.scrollToPosition(1);
        Screens.awaitDrawn(() -> true);
        // Position 20 of the first page holds the delete key, which is the ImageView ivEmoji.
        View delete = first.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.ivEmoji);
        TextView joined = joinedPage.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvEmoji);
        // The joined emoji spans five UTF-16 units, so deleting it whole means removing all five.
        assertEquals("\uD83C\uDFC3\u200D\u2640\uFE0F", joined.getText().toString());

        field.setSelection(2, 3); // 的
        // With characters 2–3 selected, delete removes only the selection: "我们的相册" becomes "我们相册".
        delete.performClick();
        assertEquals("我们相册", field.getText().toString());
        joined.performClick();
        // The emoji goes in at the cursor, which was left at index 2 after the deletion.
        assertEquals("我们\uD83C\uDFC3\u200D\u2640\uFE0F相册", field.getText().toString());
        delete.performClick();
        // One delete removes all five units of the emoji, not only its last unit, and brings back
        // "我们相册".
        assertEquals("我们相册", field.getText().toString());
    }
}
