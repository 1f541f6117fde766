/*
 * Robolectric tests that drive the group screens against a stub server. Each test publishes canned
 * JSON answers with StubServer.publish and opens a screen by key with Screens.openKey and an
 * Intent of extras. It then waits with Screens.await and drains pending work with Screens.idle
 * before asserting on views, toasts, the top window, recorded orders, started activities or posted
 * events. Setup logs in, registers the shared Events recorder and this instance on the default
 * EventBus, and builds a group id that differs between tests. Payment tests count orders before
 * acting, so "a request was made" is checked apart from "it was reported as paid".
 */
package com.jalnotro.helpservice.group;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_chat.view.view.vote.VoteMessage;
import com.jalnotro.helpservice.module_group.bean.GroupVoteDetailsBean;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.view.fragment.GroupVoteReleaseFragment;
import com.jalnotro.helpservice.view.RoundProgressBar;
import com.jalnotro.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static com.jalnotro.helpservice.group.GroupJobsTest.json;
import static com.jalnotro.helpservice.group.GroupScreens.assertShows;
import static com.jalnotro.helpservice.group.GroupScreens.text;
import static com.jalnotro.helpservice.group.GroupScreens.toast;
import static com.jalnotro.helpservice.group.GroupScreens.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules, branches and error paths the group jobs (35-44) rest on: billing that answers unpaid
 * is never reported paid, the join and upgrade checks, what a plain member and a closed vote may
 * do, and the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {

    /**
     * Records event keys through its own registration. blankJoinReasonSendsNoRequest reads its
     * keys list.
     */
    private final GroupScreens.Events events = new GroupScreens.Events();
    /**
     * Holds the keys of GroupDataSynEvents that on() receives. JUnit 4 builds a new instance for
     * each test method, so the list starts empty in every test.
     */
    private final List<Integer> groupEvents = new ArrayList<>();
    /**
     * Set in start() from System.nanoTime, so the answers one test publishes are tied to a
     * different group id than another test's.
     */
    private String groupId;
    private String me;

    @Before
    public void start() {
        // Must come before the read of App.getLoginBean below, because me is taken from the
        // logged-in user.
        GroupScreens.login();
        events.register();
        // greenrobot EventBus rejects registering an object without @Subscribe methods, so on()
        // below is what makes this call succeed.
        EventBus.getDefault().register(this);
        groupId = "g" + System.nanoTime();
        me = App.getLoginBean().getUserId();
    }

    @After
    public void stop() {
        // Both registrations are undone because the default EventBus is a process-wide singleton.
        // Otherwise this instance would keep collecting events during later tests.
        events.unregister();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Declares no thread mode, so the event is delivered on the thread that posts it.
     */
    @Subscribe
    public void on(GroupDataSynEvent<?> event) {
        groupEvents.add(event.key);
    }

    /** 37: a paid join (WeChat) the server leaves unpaid is not reported paid: the screen stays, no join event, the refusal shows. */
    @Test
    public void paidJoinLeftUnpaidIsNotReportedPaid() {
        // The join cost string 9.90 is the value the next wait expects to see in tvPay.
        StubServer.publish("account/im/group/queryJoinType", json("{groupId:'" + groupId + "',joinGroupType:'5',"
                + "attachData:{groupName:'城东跑团',groupNo:'8801',joinCost:'9.90',groupAlias:'老王'}}"));
        // Takes a snapshot of the order count so the wait below sees a new order even if earlier
        // tests already left orders behind.
        int orders = StubServer.orders().size();
        Activity pay = Screens.openKey(24592, new Intent().putExtra("groupId", groupId));
        assertTrue(Screens.await(() -> "9.90".equals(text(pay, R.id.tvPay))));
        pay.findViewById(R.id.btnSave).performClick();
        // The confirm control tvNext lives in a separate top window, so the test waits for that
        // window before tapping it.
        assertTrue(Screens.await(() -> topWindow().findViewById(R.id.tvNext) != null));
        topWindow().findViewById(R.id.tvNext).performClick();

        // Waits for both an order and some toast. idle() then runs the remaining posted work, so a
        // late success toast, finish or event would show before the asserts.
        assertTrue(Screens.await(() -> StubServer.orders().size() > orders && toast() != null));
        Screens.idle();
        assertNotEquals("支付成功", toast());
        assertFalse(pay.isFinishing());
        // Group_add_sul is the key a completed join would post. It must not reach groupEvents.
        assertFalse(groupEvents.contains(GroupDataSynEvent.Group_add_sul));
    }

    /** 37: a join reason of blanks only (full-width too) sends no request: no join event, the screen stays. */
    @Test
    public void blankJoinReasonSendsNoRequest() {
        Activity apply = Screens.openKey(24585, new Intent().putExtra("groupId", groupId).putExtra("joinGroupType", "2"));
        ((EditText) apply.findViewById(R.id.tv_reason)).setText("\u3000\u3000  ");
        apply.findViewById(R.id.btn_save).performClick();
        Screens.idle();
        // Key 3027 must be absent from the events recorded by the shared recorder.
        assertFalse(events.keys.contains(3027));
        assertFalse(apply.isFinishing());
        assertNotEquals("申请成功，等待管理员验证", toast());
    }

    /** 37: a confirmed upgrade the server leaves unpaid is not reported done: no success dialog, no new-limit event. */
    @Test
    public void upgradeLeftUnpaidIsNotReportedDone() {
        // Offers one num_500 tier priced 0 to the current user.
        Activity upgrade = openUpgrade("{userId:'" + me + "',type:'num_500',number:1,price:0}");
        int orders = StubServer.orders().size();
        tapUpgrade(upgrade, 0);
        // The confirmation text contains 城东跑团 and 8801, the groupName and groupNum extras that
        // openUpgrade passes.
        assertTrue(Screens.await(() -> topWindow().findViewById(R.id.tvRight) != null
                && Screens.texts(topWindow()).contains("确认将 城东跑团(8801)升级为500人群?")));
        topWindow().findViewById(R.id.tvRight).performClick();

        assertTrue(Screens.await(() -> StubServer.orders().size() > orders));
        Screens.idle();
        assertFalse(Screens.texts(topWindow()).contains("升级成功，赶紧邀请好友加入吧"));
        assertFalse(groupEvents.contains(GroupDataSynEvent.UPDATA_GROUP_STEALTH_LIST));
    }

    /** 37: an upgrade to 1000 members without real-name certification asks for it (opening CA 8193) and sends nothing. */
    @Test
    public void bigUpgradeWithoutRealNameAsksForCertification() {
        // The test expects this evidence answer to lead to the certification prompt rather than an
        // order.
        StubServer.publish("account/im/group/getEvidence", json("{userId:'" + me + "',isRealName:1,level:1}"));
        Activity upgrade = openUpgrade("{userId:'" + me + "',type:'num_1000',number:1,price:0}");
        int orders = StubServer.orders().size();
        tapUpgrade(upgrade, 0);
        assertTrue(Screens.await(() -> Screens.texts(topWindow()).contains("根据相关政策，您需要完成实名认证才能继续升级为1000人群")));
        topWindow().findViewById(R.id.tvRight).performClick();

        // getNextStartedActivity gives the next Intent started on the shadow application. The
        // key_fragment default of 0 makes a missing extra fail the check against 8193.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(8193, next.getIntExtra("key_fragment", 0));
        Screens.idle();
        // An unchanged order count shows that tapping the prompt sent no upgrade order.
        assertEquals(orders, StubServer.orders().size());
    }

    /** 38: a plain member (role 1) gets no group-management entry in the chat settings (CA 393557). */
    @Test
    public void plainMemberGetsNoManagementEntry() {
        // The test expects groupRole '1' to hide both management views and keep the tv_eixt label
        // from reading 解散群聊.
        StubServer.publish("account/im/group/echoGroupData", json("{groupId:'" + groupId + "',groupRole:'1',"
                + "groupName:'城东跑团',groupMemberNum:'12'}"));
        Activity settings = Screens.openKey(393557, new Intent().putExtra("groupId", groupId)
                .putExtra("conversationType", Conversation.ConversationType.GROUP).putExtra("title", "城东跑团"));
        assertTrue(Screens.await(() -> "城东跑团".equals(text(settings, R.id.tv_group_name))));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_group_manage).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tvInfo).getVisibility());
        assertNotEquals("解散群聊", text(settings, R.id.tv_eixt));
    }

    /** 40: a closed vote (CA 393592) shows as ended and offers no vote button and no choices. */
    @Test
    public void closedVoteCannotBeVoted() {
        String voteId = "v" + groupId;
        // This answer has voteStatus '1' and two options, and the test expects it to show as
        // ended. The count of 2 is what the adapter check below relies on.
        StubServer.publish("im/group/vote/queryVoteDetails", json("{voteId:'" + voteId + "',themeTitle:'周六去哪跑',"
                + "voteEndDt:'1717200000000',voteType:'1',groupAlias:'老王',releaseTime:'06-01',totalVotes:0,isHide:'1',"
                + "voteStatus:'1',releaseUserId:'u1',releaseStatus:'2',themeContent:[{optName:'1',optContent:'公园',"
                + "voteRate:'0',voteNum:'0'},{optName:'2',optContent:'江边',voteRate:'0',voteNum:'0'}]}"));
        Activity vote = Screens.openKey(393592, new Intent().putExtra("voteId", voteId).putExtra("groupId", groupId));
        assertShows(vote.getWindow().getDecorView(), "周六去哪跑");
        assertEquals("已结束", text(vote, R.id.tvState));
        assertEquals(View.GONE, vote.findViewById(R.id.tvStarVote).getVisibility());
        // The rows are checked through boundRow rather than laid-out children, because the test
        // screen fits only one row.
        RecyclerView options = vote.findViewById(R.id.recyclerView);
        assertEquals(2, options.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, boundRow(options, i).findViewById(R.id.rbSelect).getVisibility());
        }
    }

    /** 44: paying a face-to-face collection by Alipay, which the server leaves unpaid, is not reported paid (no success page). */
    @Test
    public void collectionLeftUnpaidIsNotReportedPaid() {
        String collectId = "c" + groupId;
        // Lists the current user as a payer with 30.00. The test expects this state to show the 支付
        // button.
        StubServer.publish("account/im/group/collect/queryHomeInform", json("{collectId:'" + collectId
                + "',totalAccount:'60.00',payRatio:'0/2',billContent:'周六聚餐',status:'4',yetCollectAmount:'0.00',"
                + "collectName:'老王',payUserList:[{payUserId:'" + me + "',payUserName:'我',amount:'30.00',payStatus:'1'}]}"));
        int orders = StubServer.orders().size();
        Activity collect = Screens.openKey(393537, new Intent().putExtra("groupId", groupId).putExtra("collectId", collectId));
        assertTrue(Screens.await(() -> "支付".equals(text(collect, R.id.tvBtn))));
        collect.findViewById(R.id.tvBtn).performClick();
        assertTrue(Screens.await(() -> topWindow().findViewById(R.id.tvAliPay) != null));
        topWindow().findViewById(R.id.tvAliPay).performClick();
        // tvNext is tapped on the same top window right after Alipay is chosen, with no wait in
        // between.
        topWindow().findViewById(R.id.tvNext).performClick();

        assertTrue(Screens.await(() -> StubServer.orders().size() > orders && toast() != null));
        Screens.idle();
        assertNotEquals("支付成功", toast());
        Intent next;
        // Each call removes one started Intent, so the loop checks every screen opened during the
        // test until none is left. None may carry key_fragment 86785.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(86785, next.getIntExtra("key_fragment", 0));
        }
    }

    /** 44: a group with no collections shows the empty view of the collection records (CA 393536). */
    @Test
    public void noCollectionsShowTheEmptyView() {
        // Nothing is published for this fresh group id. The test expects the records screen to
        // fall back to its empty view.
        Activity records = Screens.openKey(393536, new Intent().putExtra("groupId", groupId));
        View empty = records.findViewById(R.id.llNoData);
        // empty is looked up once before the wait, so the lambda tests the visibility of the same
        // view each time.
        assertTrue(Screens.await(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(Screens.texts(empty).contains("暂无记录"));
    }

    // ------------------------------------------------------------------ support

    /** The upgrade screen as group management opens it (type 升级) for a 200-member group, with the tier offered. */
    private Activity openUpgrade(String tier) {
        // Publishes the tier JSON from the caller as the permissions answer, before the screen
        // opens and asks for it.
        StubServer.publish("account/im/group/queryListForPermissions", json(tier));
        Activity upgrade = Screens.openKey(393495, new Intent().putExtra("groupId", groupId).putExtra("groupName", "城东跑团")
                .putExtra("limitNum", "200").putExtra("groupNum", "8801").putExtra("type", "升级"));
        RecyclerView tiers = upgrade.findViewById(R.id.mRecyclerView);
        // Waits until row 0 has a laid-out holder. tapUpgrade reads that holder directly and would
        // fail on null if the row were not laid out yet.
        assertTrue(Screens.await(() -> tiers.findViewHolderForAdapterPosition(0) != null));
        Screens.idle();
        return upgrade;
    }

    /** Row i of list as the list's own adapter binds it (on the small test screen the list has room for one row only). */
    @SuppressWarnings("unchecked")
    private static View boundRow(RecyclerView list, int i) {
        // getAdapter returns a wildcard adapter type, so it is cast to a ViewHolder adapter to
        // create and bind holders. That cast is why the method suppresses unchecked warnings.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // createViewHolder and bindViewHolder run the adapter's own onCreate and onBind for
        // position i. The holder is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /**
     * Clicks tvUpgrade in the laid-out holder of the given row and then drains pending work. The
     * callers pass row 0, which openUpgrade has already waited for.
     */
    private static void tapUpgrade(Activity upgrade, int row) {
        RecyclerView tiers = upgrade.findViewById(R.id.mRecyclerView);
        tiers.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvUpgrade).performClick();
        Screens.idle();
    }

    /** A group's profile (CA 393234) fills the active-members ring from the active ratio and the local-members ring from the local one. */
    @Test
    public void groupProfileRingsShowTheirOwnRatios() {
        // Each ring gets a different ratio (active 60%, city 20%, female 30%, age 40%), so a ring
        // fed from the wrong field fails its own assert.
        StubServer.publish("im/group/queryNewGroupData", json("{groupId:'" + groupId + "',groupName:'城东跑团',groupRole:'1',isJoin:1,"
                + "districtMark:'3',groupStatus:'3',headImg:[],activePersonNum:{activeNum:'6',activeRatio:'60%'},"
                + "cityPersonNum:{city:'杭州',cityNum:'2',cityRatio:'20%'},femalePersonNum:{femaleNum:'3',femaleRatio:'30%'},"
                + "agePersonNum:{age:'90',ageNum:'4',ageRatio:'40%'}}"));
        Activity profile = Screens.openKey(393234, new Intent().putExtra("groupId", groupId));
        assertShows(profile.getWindow().getDecorView(), "活跃人数 6人");

        // The active ring should read 60 from activeRatio '60%', and the native ring 20 from
        // cityRatio '20%'.
        assertEquals(60, ((RoundProgressBar) profile.findViewById(R.id.roundProgressBar_active)).getProgress());
        assertEquals(20, ((RoundProgressBar) profile.findViewById(R.id.roundProgressBar_native)).getProgress());
    }

    /** 40: a vote the server answers released without its option list still goes to the group as a vote card, and the release screen closes. */
    @Test
    public void voteReleasedWithoutOptionsInTheAnswerIsSent() {
        Activity release = Screens.openKey(393600, new Intent().putExtra("groupId", groupId));
        // Takes the first fragment of the support fragment manager as the release form.
        GroupVoteReleaseFragment form = (GroupVoteReleaseFragment) ((FragmentActivity) release).getSupportFragmentManager()
                .getFragments().get(0);
        // Builds the server answer with Gson, not through a request. Its data carries only voteId
        // and themeTitle, with no themeContent option list.
        ResponseData<GroupVoteDetailsBean> answer = new Gson().fromJson("{success:true,data:{voteId:'v" + groupId
                + "',themeTitle:'周六去哪跑'}}", new TypeToken<ResponseData<GroupVoteDetailsBean>>() { }.getType());

        // Calls the answer handler directly, so no request is made and only the handling of this
        // answer is tested.
        form.releaseVote(answer);

        assertTrue(release.isFinishing());
        List<Message> sent = new ArrayList<>();
        // Reads up to 10 messages of the group conversation, starting from oldest id -1. The
        // callback copies them into sent, and onError turns a failure into an AssertionError.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, groupId, -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                throw new AssertionError(e);
            }
        });
        // The first message read must be a VoteMessage whose title comes from themeTitle in the
        // answer.
        assertEquals("周六去哪跑", ((VoteMessage) sent.get(0).getContent()).getVoteTitle());
    }
}
