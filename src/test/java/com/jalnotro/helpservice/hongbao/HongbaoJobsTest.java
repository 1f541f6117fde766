package com.jalnotro.helpservice.hongbao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.activity.hongbao.HongbaoOpenActivity;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalGiveGeneralFragment;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 45-46: send a red packet from the chat plugin (CA 20737), open one and see its details. */
@RunWith(RobolectricTestRunner.class)
public class HongbaoJobsTest {

    static final String REFUSED = "支付未完成，订单未支付";

    /** Job 45: a private red packet paid by Alipay: the request is made, the server answers unpaid. */
    @Test
    public void job45_sendPrivateRedPacketStaysUnpaid() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        int before = StubServer.orders().size();
        Activity screen = send("5", "新年快乐", R.id.tvAliPay);
        assertTrue(Screens.await(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, StubServer.orders().size());
        assertFalse(screen.isFinishing());
    }

    /** Job 46: the sender taps his own (paid) packet: HongbaoOpenActivity leads to its details. */
    @Test
    public void job46_senderOpensOwnPacketDetails() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        send("6", "恭喜发财", R.id.tvAliPay);
        Screens.await(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()));
        List<String> orders = StubServer.orders();
        String packet = orders.get(orders.size() - 1);
        StubServer.markPaid(packet);

        Screens.open(HongbaoOpenActivity.class, tap(packet, "3", me.getUserId()));
        Activity details = Screens.openNext();
        assertEquals(20738, details.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(Screens.await(() -> Screens.texts(details).contains("恭喜发财")));
        assertTrue(Screens.texts(details).toString().contains("6.00"));
    }

    // ------------------------------------------------------------------ shared steps

    /** The intent RedPackteMessageItemProvider starts HongbaoOpenActivity with. */
    static Intent tap(String packetId, String type, String senderId) {
        return new Intent().putExtra("8", "uid-1").putExtra("1", packetId).putExtra("6", senderId)
                .putExtra("10", "424242").putExtra("11", Conversation.ConversationType.PRIVATE).putExtra("2", type);
    }

    /** Opens CA 20737 as the chat plugin does, fills the general packet and pays by payType. */
    static Activity send(String amount, String blessing, int payType) {
        Activity screen = Screens.openKey(20737, new Intent().putExtra("7", "424242")
                .putExtra("11", Conversation.ConversationType.PRIVATE));
        View page = find((FragmentActivity) screen, HongbaoPersonalGiveGeneralFragment.class).getView();
        ((EditText) page.findViewById(R.id.etAmount)).setText(amount);
        ((EditText) page.findViewById(R.id.etContent)).setText(blessing);
        page.findViewById(R.id.tvNext).performClick();
        Dialog payTypes = ShadowDialog.getLatestDialog();
        payTypes.findViewById(payType).performClick();
        payTypes.findViewById(R.id.tvNext).performClick();
        Screens.idle();
        return screen;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
