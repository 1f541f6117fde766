package com.jalnotro.helpservice.hongbao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.activity.hongbao.HongbaoOpenActivity;
import com.jalnotro.helpservice.mvp.fragment.hongbao.HongbaoRecordGiveFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.HongbaoRecordReceivedFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupGiveGiftFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupGiveRandomFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalGiveGeneralFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalGiveGiftFragment;
import com.jalnotro.stubserver.StubServer;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 45-46: send a red packet from the chat plugin (CA 20737), open one and see its details. */
@RunWith(RobolectricTestRunner.class)
public class HongbaoJobsTest {

    static final String REFUSED = "支付未完成，订单未支付";

    /**
     * Job 45: a private red packet paid by Alipay: the request is made, the server answers unpaid;
     * the screen's gift tab takes its amount of 邦钻 in whole numbers (a typed point does not go in).
     */
    @Test
    public void job45_sendPrivateRedPacketStaysUnpaid() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        int before = StubServer.orders().size();
        Activity screen = send(TARGET, "5", null, "新年快乐", R.id.tvAliPay);
        assertTrue(Screens.await(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, StubServer.orders().size());
        assertFalse(screen.isFinishing());
        ((Indicator) screen.findViewById(R.id.fixedIndicatorView_hongbao_private)).getItemView(1).performClick();
        EditText gift = find((FragmentActivity) screen, HongbaoPersonalGiveGiftFragment.class).getView().findViewById(R.id.etAmount);
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("5.5".toCharArray())) {
            gift.dispatchKeyEvent(key);
        }
        assertEquals("55", gift.getText().toString());
    }

    /**
     * Job 46: a paid private packet waits for its receiver: the sender's details (20738) say so; the
     * receiver's tap offers it from the sender, opening it shows its amount (20739), a second tap
     * leads there again; the sender's details then show who took it.
     */
    @Test
    public void job46_paidPacketOpensOnceForItsReceiver() {
        LoginBean receiver = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        String packet = paid(send(receiver.getUserId(), "6", null, "恭喜发财", R.id.tvAliPay));
        assertTrue(details(packet, me).containsAll(Arrays.asList(me.getNickName() + "的红包", "恭喜发财", "金额6.00元，等待对方领取")));

        Session.logout();
        Session.login(receiver.getUserNo(), Session.PASSWORD);
        Screens.open(HongbaoOpenActivity.class, tap(packet, "3", me.getUserId()));
        assertTrue(Screens.await(() -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("来自" + me.getNickName() + "的红包")));
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.ivOpen).performClick();
        for (int i = 0; i < 2; i++) {
            assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            Activity received = Screens.openNext();
            assertEquals(20739, received.getIntent().getIntExtra("key_fragment", 0));
            assertTrue(Screens.await(() -> Screens.texts(received).containsAll(Arrays.asList("来自" + me.getNickName() + "的红包", "6.00", "到收益"))));
            Screens.open(HongbaoOpenActivity.class, tap(packet, "3", me.getUserId()));
        }
        View records = find((FragmentActivity) Screens.openKey(20740), HongbaoRecordReceivedFragment.class).getView();
        assertTrue(Screens.await(() -> Screens.texts(records).containsAll(Arrays.asList("总共收到红包 1 个", me.getNickName()))));

        Session.logout();
        Session.login(me.getUserNo(), Session.PASSWORD);
        assertTrue(details(packet, me).containsAll(Arrays.asList("一个红包共6.00元", receiver.getNickName(), "6.00元")));
    }

    /**
     * Job 46: a paid group lucky packet of two goes to the first two members who open it, in
     * shares that make up its amount; the third finds it all taken, and its 详情 mark the largest
     * share 手气最佳, the other not.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void job46_groupPacketRunsOut() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        String packet = paid(send("777", "1.01", "2", "大家好", R.id.tvAliPay));
        for (int member = 0; member < 3; member++) {
            Session.register(Session.freshMobile(), Session.PASSWORD);
            Screens.open(HongbaoOpenActivity.class, tap(packet, "4", me.getUserId()));
            View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            if (member == 2) {
                assertTrue(Screens.texts(offer).contains("手慢了，红包派完了"));
                assertFalse(offer.findViewById(R.id.ivOpen).isShown());
                offer.findViewById(R.id.tvDetails).performClick();
                ListView shares = Screens.openNext().findViewById(R.id.listView);
                assertTrue(Screens.await(() -> shares.getAdapter().getCount() == 2));
                for (int i = 0; i < 2; i++) {
                    List<String> row = Screens.texts(shares.getAdapter().getView(i, null, shares));
                    assertEquals(row.toString(), row.contains("0.51元"), row.contains("手气最佳"));
                }
                return;
            }
            offer.findViewById(R.id.ivOpen).performClick();
            assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            Activity share = Screens.openNext();
            String amount = member == 0 ? "0.50" : "0.51";
            assertTrue(Screens.await(() -> Screens.texts(share).contains(amount)));
            // On a phone's window the share's amount and the takers' rows are on it.
            ListView takers = share.findViewById(R.id.listView);
            assertTrue(Screens.awaitDrawn(() -> takers.getChildCount() > 0 && Screens.onWindow(takers.getChildAt(0)) && Screens.onWindow(share.findViewById(R.id.tvAmount))));
        }
    }

    /**
     * Job 46: the records (20740) list the packets sent once paid: two paid of three sent and a gift
     * packet paid in 邦钻, the total their money only, each row its count taken; a tap opens one's details.
     */
    @Test
    public void recordsListThePaidPacketsSent() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        for (String amount : new String[]{"3", "4"}) {
            paid(send(TARGET, amount, null, "红包", R.id.tvAliPay));
        }
        send(TARGET, "5", null, "红包", R.id.tvAliPay); // left unpaid
        StubServer.publish("account/user/pAccount/queryPayAccount", Screens.obj("userId", me.getUserId(), "diamNum", 12));
        assertTrue(Screens.await(gift(TARGET, "6", false)::isFinishing)); // 邦钻, not in the sum of money
        Activity records = Screens.openKey(20740);
        View sent = find((FragmentActivity) records, HongbaoRecordGiveFragment.class).getView();
        TextView remind = sent.findViewById(R.id.tvRemind);
        assertTrue(Screens.await(() -> "总共发出红包 3 个".equals(remind.getText().toString())));
        assertTrue(Screens.texts(sent).toString(), Screens.texts(sent).containsAll(Arrays.asList("7.00", "3.00元", "4.00元", "0/1个")));
        Screens.rowWithText(sent, "3.00元").performClick(); // a row opens its packet's sender details
        Activity details = Screens.openNext();
        assertEquals(20738, details.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(Screens.await(() -> Screens.texts(details).contains("金额3.00元，等待对方领取")));
        RecyclerView rows = sent.findViewById(R.id.rvRecyclerView);
        rows.scrollToPosition(2); // the gift packet's row counts its share too
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(rows, "礼物红包") != null
                && Screens.texts(Screens.rowWithText(rows, "礼物红包")).contains("0/1个")));
    }

    /**
     * A gift packet is paid in 邦钻 from the balance: one of 5 from 12, private or a
     * group's, is sent and leaves 7 (the wallet, CA 4097), one of 20 is refused; its sender's
     * details (20745) and its taker's (20752, 20753) show its 5; its sender's records then count it
     * taken (1/1个).
     */
    @Test
    public void giftPacketIsPaidFromTheDiamondBalance() {
        LoginBean receiver = Session.register(Session.freshMobile(), Session.PASSWORD);
        for (boolean group : new boolean[]{false, true}) {
            LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
            StubServer.publish("account/user/pAccount/queryPayAccount", Screens.obj("userId", me.getUserId(), "diamNum", 12));
            Activity sent = gift(group ? "777" : receiver.getUserId(), "5", group);
            assertTrue(Screens.await(sent::isFinishing));
            TextView balance = Screens.openKey(4097).findViewById(R.id.tvDiamondNum);
            assertTrue(Screens.await(() -> "7".equals(balance.getText().toString())));
            gift(group ? "777" : receiver.getUserId(), "20", group);
            assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你的邦钻余额不足，请购买。"));
            List<String> orders = StubServer.orders();
            String packet = orders.get(orders.size() - 1);
            if (!group) {
                Screens.open(HongbaoOpenActivity.class, tap(packet, "12", me.getUserId()));
                Activity details = Screens.openNext();
                assertTrue(Screens.await(() -> Screens.texts(details).containsAll(Arrays.asList("X5", "等待对方领取"))));
            }
            Session.logout();
            Session.login(receiver.getUserNo(), Session.PASSWORD);
            Screens.open(HongbaoOpenActivity.class, tap(packet, group ? "13" : "12", me.getUserId()));
            assertTrue(Screens.await(() -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains("来自" + me.getNickName() + "的礼物红包")));
            ShadowDialog.getLatestDialog().findViewById(R.id.ivOpen).performClick();
            Activity taken = Screens.openNext();
            assertEquals(group ? 20753 : 20752, taken.getIntent().getIntExtra("key_fragment", 0));
            assertTrue(Screens.await(() -> Screens.texts(taken).contains("X5")));
            if (!group) { // its sender's records (20740) count it taken
                Session.login(me.getUserNo(), Session.PASSWORD);
                View records = find((FragmentActivity) Screens.openKey(20740), HongbaoRecordGiveFragment.class).getView();
                assertTrue(Screens.texts(records).toString(), Screens.await(() -> Screens.texts(records).contains("1/1个")));
            }
        }
    }

    // ------------------------------------------------------------------ shared steps

    /** The receiver the chat plugin opens the private packet screen for. */
    static final String TARGET = "424242";

    /** The packet sendScreen asked for (the server answered unpaid), marked paid as a payment would be. */
    static String paid(Activity sendScreen) {
        assertTrue(Screens.await(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast())));
        List<String> orders = StubServer.orders();
        StubServer.markPaid(orders.get(orders.size() - 1));
        return orders.get(orders.size() - 1);
    }

    /** The texts of the sender's details of packet (20738), as the sender's tap on it opens them. */
    static List<String> details(String packet, LoginBean sender) {
        Screens.open(HongbaoOpenActivity.class, tap(packet, "3", sender.getUserId()));
        Activity details = Screens.openNext();
        assertEquals(20738, details.getIntent().getIntExtra("key_fragment", 0));
        Screens.await(() -> Screens.texts(details).contains(sender.getNickName() + "的红包"));
        return Screens.texts(details);
    }

    /** The intent RedPackteMessageItemProvider starts HongbaoOpenActivity with. */
    static Intent tap(String packetId, String type, String senderId) {
        return new Intent().putExtra("8", "uid-1").putExtra("1", packetId).putExtra("6", senderId)
                .putExtra("10", "424242").putExtra("11", Conversation.ConversationType.PRIVATE).putExtra("2", type);
    }

    /**
     * Opens the packet screen for target as the chat plugin does (CA 20737 private, with num a
     * group's lucky packet of num, CA 20741), fills it and pays by payType.
     */
    static Activity send(String target, String amount, String num, String blessing, int payType) {
        Activity screen = Screens.openKey(num == null ? 20737 : 20741, new Intent().putExtra("7", target)
                .putExtra("11", num == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP));
        Class<? extends Fragment> form = num == null ? HongbaoPersonalGiveGeneralFragment.class : HongbaoGroupGiveRandomFragment.class;
        View page = find((FragmentActivity) screen, form).getView();
        ((EditText) page.findViewById(R.id.etAmount)).setText(amount);
        if (num != null) {
            ((EditText) page.findViewById(R.id.etNum)).setText(num);
        }
        ((EditText) page.findViewById(R.id.etContent)).setText(blessing);
        page.findViewById(R.id.tvNext).performClick();
        Dialog payTypes = ShadowDialog.getLatestDialog();
        payTypes.findViewById(payType).performClick();
        payTypes.findViewById(R.id.tvNext).performClick();
        Screens.idle();
        return screen;
    }

    /** Opens the gift packet tab for target as the chat plugin does (CA 20737, a group's CA 20741: one packet), fills it and confirms. */
    static Activity gift(String target, String amount, boolean group) {
        Activity screen = Screens.openKey(group ? 20741 : 20737, new Intent().putExtra("7", target)
                .putExtra("11", group ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE));
        ((FixedIndicatorView) screen.findViewById(group ? R.id.fixedIndicatorView_hongbao_group : R.id.fixedIndicatorView_hongbao_private))
                .getItemView(group ? 2 : 1).performClick();
        Class<? extends Fragment> form = group ? HongbaoGroupGiveGiftFragment.class : HongbaoPersonalGiveGiftFragment.class;
        View page = find((FragmentActivity) screen, form).getView();
        ((EditText) page.findViewById(R.id.etAmount)).setText(amount);
        if (group) {
            ((EditText) page.findViewById(R.id.etNum)).setText("1");
        }
        page.findViewById(R.id.tvNext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tips_confirm).performClick();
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
