package com.jalnotro.helpservice.lovejourney;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.localservice.ButterKnifeClicks;
import com.jalnotro.helpservice.module_lovejourney.ui.BindApplyActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.CreatePhotoAlbumActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.photoalbum.SelectPhotoAlbumActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
    public void job68_bindPartnerFromTheWePage() {
        String partnerId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        Session.logout();
        Session.login();
        LJHomeActivity home = Screens.open(LJHomeActivity.class, new Intent());
        home.findViewById(R.id.rb_azl_we).performClick();
        Screens.idle();
        home.findViewById(R.id.tv_azl_we_partner).performClick();
        Intent[] picker = new Intent[1];
        assertTrue(Screens.await(() -> (picker[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(1654, picker[0].getIntExtra("key_fragment", 0));

        shadowOf(home).receiveResult(picker[0], Activity.RESULT_OK, new Intent().putExtra("userIds", partnerId));
        Intent[] apply = new Intent[1];
        assertTrue(Screens.await(() -> (apply[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(BindApplyActivity.class.getName(), apply[0].getComponent().getClassName());
        assertEquals(partnerId, apply[0].getStringExtra("bindUserId"));
    }

    /**
     * An album made from the album picker (as the upload page opens it) is handed back to the
     * upload page and listed when the picker opens again.
     */
    @Test
    public void albumMadeFromThePickerIsChosenAndListed() {
        Session.login();
        Intent asUploadOpensIt = new Intent().putExtra("coupleRelationId", "c" + System.nanoTime()).putExtra("albumId", "");
        SelectPhotoAlbumActivity picker = Screens.open(SelectPhotoAlbumActivity.class, asUploadOpensIt);
        picker.findViewById(R.id.iv_select_photo_album_add).performClick();
        Activity create = Screens.openNext();
        assertTrue(create instanceof CreatePhotoAlbumActivity);
        String title = "海边" + System.nanoTime() % 10000;
        ((EditText) create.findViewById(R.id.et_create_photo_album_title)).setText(title);
        create.findViewById(R.id.ll_create_photo_album).performClick();
        assertTrue(Screens.await(() -> create.isFinishing() && picker.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(title, shadowOf(picker).getResultIntent().getStringExtra("albumTitle"));

        SelectPhotoAlbumActivity again = Screens.open(SelectPhotoAlbumActivity.class, asUploadOpensIt);
        assertTrue(Screens.await(() -> Screens.texts(again).contains(title)));
    }
}
