package com.jalnotro.helpservice.group;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.module_chat.view.activity.ConversationActivity;
import com.jalnotro.helpservice.module_group.bean.PhotosBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_group.view.fragment.GroupCreateEditInfoFragment;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.jalnotro.helpservice.group.GroupScreens.assertShows;
import static com.jalnotro.helpservice.group.GroupScreens.clickRow;
import static com.jalnotro.helpservice.group.GroupScreens.text;
import static com.jalnotro.helpservice.group.GroupScreens.toast;
import static com.jalnotro.helpservice.group.GroupScreens.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group jobs (35-44 of jobs.md section 6), one test each, driven through the app's own
 * screens as their callers open them, for a fresh logged-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    private final GroupScreens.Events events = new GroupScreens.Events();
    private String groupId;

    @Before
    public void start() {
        GroupScreens.login();
        events.register();
        groupId = "g" + System.nanoTime();
    }

    @After
    public void stop() {
        events.unregister();
    }

    /** 35: the search box opens the results (CA 393584) for the words; a group found there opens its profile. */
    @Test
    public void job35_searchFindsAGroupAndOpensItsProfile() {
        StubServer.publish("im/group/groupList", json("{groupId:'" + groupId + "',groupName:'城东跑团',isJoin:'1',"
                + "labelList:{rear:{groupTypeName:'运动'},below:{totalMember:'12'}}}"));
        Activity search = Screens.openKey(393577);
        ((EditText) search.findViewById(R.id.etSearch)).setText("跑团");
        search.findViewById(R.id.tvSearch).performClick();
        Activity results = Screens.openNext();
        assertEquals("跑团", results.getIntent().getStringExtra("search"));
        RecyclerView list = results.findViewById(R.id.mRecyclerView);
        Screens.idle();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertShows(list, "城东跑团");

        clickRow(list, 0);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(393234, profile.getIntExtra("key_fragment", 0));
        assertEquals(groupId, profile.getStringExtra("groupId"));
    }

    /**
     * 36: two groups submitted on the create screen (opened as the type step opens it) are one
     * record each that every read meets: the create record on the edit screen, the owner's settings
     * (群主, group management, the editable notice) and group list; another user's search finds one
     * (a word no group has finds none), its profile joins it and it counts among that user's
     * groups; the owner's member list shows the joiner.
     */
    @Test
    public void job36_createdGroupsMeetTheirReadsAndAJoiner() {
        LoginBean owner = App.getLoginBean();
        String created = create("周末跑团");
        create("夜跑小队");
        Activity edit = Screens.openKey(393555, new Intent().putExtra("groupId", created).putExtra("type", "create"));
        assertTrue(Screens.await(() -> "周末跑团".equals(text(edit, R.id.tv_group_name))));
        Activity settings = Screens.openKey(393557, new Intent().putExtra("groupId", created));
        assertShows(settings.getWindow().getDecorView(), "群主");
        settings.findViewById(R.id.ll_group_manage).performClick();
        assertShows(Screens.openNext().getWindow().getDecorView(), "群管理");
        settings.findViewById(R.id.ll_notice).performClick();
        assertEquals("yes", Screens.nextStarted().getStringExtra("editable"));
        assertShows(Screens.openKey(393601).getWindow().getDecorView(), "我创建的群组（2）");

        LoginBean joiner = Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity none = Screens.openKey(393584, new Intent().putExtra("search", "无此群组"));
        assertShows(none.getWindow().getDecorView(), "没有找到相关结果");
        assertFalse(Screens.texts(none).contains("周末跑团"));
        Activity found = Screens.openKey(393584, new Intent().putExtra("search", "跑团"));
        assertShows(found.getWindow().getDecorView(), "周末跑团");
        assertFalse(Screens.texts(found).contains("夜跑小队"));
        Activity profile = Screens.openKey(393234, new Intent().putExtra("groupId", created));
        assertShows(profile.getWindow().getDecorView(), "申请入群");
        profile.findViewById(R.id.llNext).performClick();
        assertShows(profile.getWindow().getDecorView(), "群聊");
        assertShows(Screens.openKey(393601).getWindow().getDecorView(), "我加入的群组（1）");

        Session.login(owner.getUserNo(), Session.PASSWORD);
        Activity members = Screens.openKey(393554, new Intent().putExtra("groupId", created).putExtra("groupRole", "3"));
        assertShows(members.getWindow().getDecorView(), joiner.getNickName());
    }

    /**
     * A group created in the 1000-member tier (numType 4) keeps that limit: its settings
     * open group management with it, which hides transfer; a 100-member group keeps transfer.
     */
    @Test
    public void groupLimitFollowsItsTier() {
        for (int tier : new int[]{1, 4}) {
            String created = create("跑团" + tier, tier);
            Activity settings = Screens.openKey(393557, new Intent().putExtra("groupId", created));
            assertTrue(Screens.await(() -> settings.findViewById(R.id.ll_group_manage).isShown()));
            settings.findViewById(R.id.ll_group_manage).performClick();
            Activity manage = Screens.openNext();
            assertEquals(tier == 4 ? "1000" : "100", manage.getIntent().getStringExtra("limitNum"));
            assertEquals(tier == 4, manage.findViewById(R.id.ll_transfer).getVisibility() == View.GONE);
        }
    }

    /**
     * 37: the owner upgrades a created 100-member group from its settings (CA 393557 → 393236 →
     * 393495) to a tier their permissions offer, with no payment; a tap on a tier not offered does
     * nothing; the group keeps its new limit.
     */
    @Test
    public void job37_offeredTierUpgradesTheGroup() {
        String created = create("周末跑团");
        String me = App.getLoginBean().getUserId();
        StubServer.publish("account/im/group/queryListForPermissions", json("{userId:'" + me + "',type:'num_200',number:0}"));
        StubServer.publish("account/im/group/queryListForPermissions", json("{userId:'" + me + "',type:'num_500',number:1}"));
        management(created).findViewById(R.id.ll_upgrade_group).performClick();
        RecyclerView tiers = Screens.openNext().findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(tiers, "500") != null && Screens.rowWithText(tiers, "200") != null));
        Screens.rowWithText(tiers, "200").findViewById(R.id.tvUpgrade).performClick();
        Screens.idle();
        assertFalse(Screens.texts(topWindow()).contains("确认将 周末跑团(" + created + ")升级为200人群?"));
        Screens.rowWithText(tiers, "500").findViewById(R.id.tvUpgrade).performClick();
        assertTrue(Screens.await(() -> Screens.texts(topWindow()).contains("确认将 周末跑团(" + created + ")升级为500人群?")));
        topWindow().findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(() -> Screens.texts(topWindow()).contains("升级成功，赶紧邀请好友加入吧")));
        assertEquals("500", management(created).getIntent().getStringExtra("limitNum"));
    }

    /** 37: a free join request with a reason is sent; the app says it waits for the admin and posts the join event. */
    @Test
    public void job37_joinRequestIsSent() {
        Activity apply = Screens.openKey(24585, new Intent().putExtra("groupId", groupId).putExtra("joinGroupType", "1"));
        ((EditText) apply.findViewById(R.id.tv_reason)).setText("我也喜欢跑步");
        apply.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.await(() -> events.keys.contains(3027)));
        assertEquals("申请成功，等待管理员验证", toast());
    }

    /** 38: the owner changes the join method from group management (CA 393236 → 393556); management takes the new method. */
    @Test
    public void job38_ownerChangesTheJoinMethod() {
        Activity manage = Screens.openKey(393236, new Intent().putExtra("groupId", groupId).putExtra("groupRole", "3")
                .putExtra("limitNum", "200").putExtra("joinGroupType", "2").putExtra("groupName", "城东跑团"));
        manage.findViewById(R.id.ll_add_type).performClick();
        Activity type = Screens.openNext();
        assertEquals("2", type.getIntent().getStringExtra("joinGroupType"));
        type.findViewById(R.id.llNo).performClick();
        type.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(type::isFinishing));

        manage.findViewById(R.id.ll_add_type).performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("6", again.getStringExtra("joinGroupType"));
    }

    /** 39: a notice published from the notice list (publish → CA 393575) shows in the group's notice list. */
    @Test
    public void job39_publishedNoticeShowsInTheList() {
        Intent listIntent = new Intent().putExtra("groupId", groupId).putExtra("editable", "yes");
        Activity list = Screens.openKey(393573, listIntent);
        list.findViewById(R.id.tvRight).performClick();
        Activity publish = Screens.openNext();
        ((EditText) publish.findViewById(R.id.et_title)).setText("周六晨跑");
        ((EditText) publish.findViewById(R.id.et_content)).setText("本周六早上七点在公园东门集合一起晨跑");
        publish.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(publish::isFinishing));

        Activity again = Screens.openKey(393573, listIntent);
        assertShows(again.getWindow().getDecorView(), "周六晨跑");
    }

    /**
     * 39: a notice published with a picture (CA 393575, picked from the album) and then saved from
     * its details' edit (CA 393574 → 393575) with the picture unchanged keeps the picture, which the
     * edit screen offers to delete.
     */
    @Test
    public void editedNoticeKeepsItsPicture() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        String created = create("晨跑小组");
        Intent listIntent = new Intent().putExtra("groupId", created).putExtra("editable", "yes");
        Screens.openKey(393573, listIntent).findViewById(R.id.tvRight).performClick();
        FragmentActivity publish = (FragmentActivity) Screens.openNext();
        ((EditText) publish.findViewById(R.id.et_title)).setText("周六晨跑");
        ((EditText) publish.findViewById(R.id.et_content)).setText("本周六早上七点在公园东门集合一起晨跑");
        publish.findViewById(R.id.img_add_notice_pic).performClick();
        Screens.idle();
        topWindow().findViewById(R.id.tv2).performClick();
        Intent pick = Screens.nextStarted();
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("notice"))));
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
        publish.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(publish::isFinishing));

        RecyclerView notices = Screens.openKey(393573, listIntent).findViewById(R.id.mRecyclerView);
        assertShows(notices, "周六晨跑");
        clickRow(notices, 0);
        Activity details = Screens.openNext();
        assertTrue(Screens.await(() -> details.findViewById(R.id.btn_edit_notice).isShown()));
        details.findViewById(R.id.btn_edit_notice).performClick();
        FragmentActivity edit = (FragmentActivity) Screens.openNext();
        assertTrue(Screens.await(() -> "周六晨跑".equals(text(edit, R.id.et_title))));
        edit.findViewById(R.id.img_add_notice_pic).performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, topWindow().findViewById(R.id.tv1).getVisibility());
        topWindow().findViewById(R.id.tv4).performClick();
        Screens.idle();
        edit.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(edit::isFinishing));

        Activity again = Screens.openKey(393574, details.getIntent());
        assertShows(again.getWindow().getDecorView(), "周六晨跑");
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_pic).getVisibility());
    }

    /** A notice whose title is shorter than 4 characters is refused on the publish screen and not sent. */
    @Test
    public void noticeWithShortTitleIsRefused() {
        Activity list = Screens.openKey(393573, new Intent().putExtra("groupId", groupId).putExtra("editable", "yes"));
        list.findViewById(R.id.tvRight).performClick();
        Activity publish = Screens.openNext();
        ((EditText) publish.findViewById(R.id.et_title)).setText("晨跑");
        ((EditText) publish.findViewById(R.id.et_content)).setText("本周六早上七点在公园东门集合一起晨跑");
        publish.findViewById(R.id.tvRight).performClick();
        Screens.idle();
        assertEquals("输入的标题字数必须4到15字符之间", toast());
        assertFalse(publish.isFinishing());
    }

    /** On the delete-members screen (CA 393585) the owner's row cannot be chosen, so no deletion of the owner is offered. */
    @Test
    public void ownerCannotBeChosenForDeletion() {
        String me = App.getLoginBean().getUserId();
        StubServer.publish("account/im/group/groupMemberList", json("{groupId:'" + groupId + "',userId:'" + me + "',groupRole:'3',groupAlias:'领跑老王'}"));
        StubServer.publish("account/im/group/groupMemberList", json("{groupId:'" + groupId + "',userId:'u2',groupRole:'1',groupAlias:'跑友小王'}"));
        Activity move = Screens.openKey(393585, new Intent().putExtra("groupId", groupId).putExtra("groupRole", "3"));
        RecyclerView list = move.findViewById(R.id.mRecyclerView);
        assertShows(list, "领跑老王");
        clickRow(list, 0);
        move.findViewById(R.id.tvRight).performClick();
        Screens.idle();
        assertFalse(Screens.texts(topWindow()).contains("删除成员"));
    }

    /**
     * 40: two votes released from the vote list (CA 393591 → 393600) with an end time ahead show
     * open for voting, their options listed, and open their details (CA 393592); one ending too soon
     * is refused with the app's message.
     */
    @Test
    public void job40_releasedVotesShowOpenUntilTheirEnd() {
        Activity list = Screens.openKey(393591, new Intent().putExtra("groupId", groupId));
        String id = groupId.substring(groupId.length() - 4);
        for (String title : new String[]{"周六去哪跑" + id, "周日几点集合" + id, "今晚跑不跑" + id}) {
            // the day wheel: tomorrow, except for the last, which ends now
            assertEquals(!title.startsWith("今晚"), releaseVote(list, title, title.startsWith("今晚") ? 0 : 1).isFinishing());
        }
        assertEquals("结束时间距离当前时间太近！", toast());

        RecyclerView votes = Screens.openKey(393591, new Intent().putExtra("groupId", groupId)).findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> votes.getChildCount() > 0));
        for (String title : new String[]{"周六去哪跑" + id, "周日几点集合" + id}) {
            View row = null;
            for (int i = 0; row == null && i < votes.getAdapter().getItemCount(); i++) {
                votes.scrollToPosition(i);
                Screens.awaitDrawn(() -> true);
                row = Screens.rowWithText(votes, title);
            }
            assertTrue(title, row != null);
            assertTrue(Screens.texts(row).toString(), Screens.texts(row).containsAll(Arrays.asList("进行中", "参与投票", "公园", "江边")));
            GroupScreens.withText(row, "参与投票").performClick();
            assertEquals(393592, Screens.nextStarted().getIntExtra("key_fragment", 0));
        }
        assertFalse(Screens.rows(votes).contains("今晚跑不跑" + id));
    }

    /**
     * 41: two check-ins posted from the check-in screen (CA 393506), which closes on success, count
     * for the user in the group's list (CA 393507: all and mine) with their places and the days in a
     * row (CA 393506); one without text is refused.
     */
    @Test
    public void job41_checkInsCountInTheList() {
        for (String mood : new String[]{"今天跑了五公里", "", "今天游了一千米"}) {
            Activity checkIn = Screens.openKey(393506, new Intent().putExtra("groupId", groupId));
            ((EditText) checkIn.findViewById(R.id.etInput)).setText(mood);
            checkIn.findViewById(R.id.tvRight).performClick();
            assertTrue(mood.isEmpty() ? Screens.await(() -> "输入内容才能发表打卡哦".equals(toast())) : Screens.await(checkIn::isFinishing));
        }
        Activity all = Screens.openKey(393507, new Intent().putExtra("groupId", groupId).putExtra("listType", "1"));
        assertShows(all.getWindow().getDecorView(), "共2人打卡");
        assertShows(all.getWindow().getDecorView(), "我第2个打卡");
        assertShows(all.getWindow().getDecorView(), "第1名");
        assertShows(Screens.openKey(393506, new Intent().putExtra("groupId", groupId)).getWindow().getDecorView(), "1天");
        Activity mine = Screens.openKey(393507, new Intent().putExtra("groupId", groupId).putExtra("listType", "2"));
        assertShows(mine.getWindow().getDecorView(), "2次打卡");
        assertShows(mine.getWindow().getDecorView(), "连续打卡1天");
    }

    /**
     * 41: check-ins (CA 393507) and the member list (CA 393554) name each member by their alias in
     * the group, set from the settings' 我在本群的昵称 (CA 393235, which refuses an empty one), else
     * by their nickname.
     */
    @Test
    public void checkInsAndMembersShowTheGroupAlias() throws InterruptedException {
        String created = create("晨跑小组");
        Activity settings = Screens.openKey(393557, new Intent().putExtra("groupId", created));
        assertTrue(Screens.await(() -> settings.findViewById(R.id.ll_group_nickname).isShown()));
        settings.findViewById(R.id.ll_group_nickname).performClick();
        Activity alias = Screens.openNext();
        alias.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入我在本群的昵称", toast());
        Thread.sleep(1100); // the editor takes one tap a second
        ((EditText) alias.findViewById(R.id.et_group_name)).setText("领跑老王");
        alias.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(alias::isFinishing));
        checkIn(created, "晨跑五公里");
        LoginBean joiner = Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity profile = Screens.openKey(393234, new Intent().putExtra("groupId", created));
        assertShows(profile.getWindow().getDecorView(), "申请入群");
        profile.findViewById(R.id.llNext).performClick();
        assertShows(profile.getWindow().getDecorView(), "群聊");
        checkIn(created, "晨跑三公里");

        for (Intent list : new Intent[]{new Intent().putExtra("key_fragment", 393507).putExtra("listType", "1"),
                new Intent().putExtra("key_fragment", 393554).putExtra("groupRole", "1")}) {
            RecyclerView rows = Screens.openKey(list.getIntExtra("key_fragment", 0), list.putExtra("groupId", created))
                    .findViewById(R.id.mRecyclerView);
            assertTrue(Screens.rows(rows).toString(), Screens.await(() -> Screens.rows(rows).containsAll(Arrays.asList("领跑老王", joiner.getNickName()))));
        }
    }

    /**
     * 40-41 for a member: the vote and the check-in the owner posts in a created group (CA 393591,
     * 393506) reach B, who joined it (CA 393591, 393507: all, not B's own), not C, who did not.
     */
    @Test
    public void groupVotesAndCheckInsReachItsMembers() {
        String created = create("晨读小组");
        String title = "读哪本书" + groupId;
        assertTrue(releaseVote(Screens.openKey(393591, new Intent().putExtra("groupId", created)), title, 1).isFinishing());
        Activity checkIn = Screens.openKey(393506, new Intent().putExtra("groupId", created));
        ((EditText) checkIn.findViewById(R.id.etInput)).setText("读完第一章" + groupId);
        checkIn.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(checkIn::isFinishing));

        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity strangers = Screens.openKey(393591, new Intent().putExtra("groupId", created));
        assertFalse(Screens.awaitDrawn(() -> Screens.texts(strangers).contains(title)));
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity profile = Screens.openKey(393234, new Intent().putExtra("groupId", created));
        assertShows(profile.getWindow().getDecorView(), "申请入群");
        profile.findViewById(R.id.llNext).performClick();
        assertShows(profile.getWindow().getDecorView(), "群聊");
        assertShows(Screens.openKey(393591, new Intent().putExtra("groupId", created)).getWindow().getDecorView(), title);
        Activity all = Screens.openKey(393507, new Intent().putExtra("groupId", created).putExtra("listType", "1"));
        assertShows(all.getWindow().getDecorView(), "共1人打卡");
        assertShows(all.getWindow().getDecorView(), "读完第一章" + groupId);
        Activity mine = Screens.openKey(393507, new Intent().putExtra("groupId", created).putExtra("listType", "2"));
        assertShows(mine.getWindow().getDecorView(), "连续打卡0天");
        assertFalse(Screens.texts(mine).contains("读完第一章" + groupId));
    }

    /**
     * 42: an album made from the album list's "new album" entry (CA 393509 → 393510) shows in the
     * album list; two photos uploaded to it (CA 393513 → 393523, where an upload with none picked
     * is refused first) go to Qiniu storage, the group chat tells of both under the album's name,
     * and the album shows them with their uploader's name.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void job42_newAlbumShowsInTheList() throws IOException {
        Activity albums = Screens.openKey(393509, new Intent().putExtra("groupId", groupId));
        RecyclerView grid = albums.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.await(() -> grid.getChildCount() > 0));
        clickRow(grid, 0);
        Activity create = Screens.openNext();
        ((EditText) create.findViewById(R.id.etTitle)).setText("春季越野");
        ((EditText) create.findViewById(R.id.etContent)).setText("四月的越野跑照片");
        create.findViewById(R.id.tvToNew).performClick();
        assertTrue(Screens.await(() -> "创建成功".equals(toast())));

        assertShows(grid, "春季越野");

        clickRow(grid, 1);
        Activity album = Screens.openNext();
        album.findViewById(R.id.tvRight).performClick();
        FragmentActivity upload = (FragmentActivity) Screens.openNext();
        upload.findViewById(R.id.tvRight).performClick();
        assertEquals("请选择相片", toast());
        clickRow(upload.findViewById(R.id.mRecyclerView), 0);
        ((DialogFragment) upload.getSupportFragmentManager().findFragmentByTag("SmartMediaPicker")).getDialog()
                .findViewById(R.id.tv_PickPhoto).performClick();
        Intent pick = Screens.nextStarted();
        ClipData photos = ClipData.newRawUri("", Uri.fromFile(photo("a")));
        photos.addItem(new ClipData.Item(Uri.fromFile(photo("b"))));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, picked);
        upload.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(() -> "上传成功！".equals(toast())));
        RongIM.getInstance().startConversation(album, Conversation.ConversationType.GROUP, groupId, "跑团");
        Activity chat = Screens.open(ConversationActivity.class, Screens.nextStarted());
        assertTrue(Screens.texts(chat).contains("《春季越野》新增2个影像"));
        Activity again = Screens.openKey(393513, album.getIntent());
        String uploader = App.getLoginBean().getNickName();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(again).containsAll(Arrays.asList("2张.照片", uploader + "上传了2张照片"))));
    }

    /** 42: the uploader deletes the last of two photos from the big view (CA 393521); the one left shows as 1 of 1. */
    @Test
    public void uploaderDeletesTheLastPhotoFromTheBigView() {
        ArrayList<PhotosBean> photos = new ArrayList<>();
        for (String id : new String[]{"p1", "p2"}) {
            PhotosBean photo = new PhotosBean();
            photo.photoId = id + groupId;
            photos.add(photo);
        }
        Activity big = Screens.openKey(393521, new Intent().putExtra("groupId", groupId).putExtra("title", "春季越野")
                .putExtra("createUserId", App.getLoginBean().getUserId()).putExtra("imgPos", 1).putExtra("item", photos));
        big.findViewById(R.id.ivMore).performClick();
        Screens.idle();
        assertShows(topWindow(), "删除");
        clickRow(Screens.find(topWindow(), RecyclerView.class), 2);
        assertTrue(text(big, R.id.tvTitle), Screens.await(() -> text(big, R.id.tvTitle).endsWith("1/1")));
    }

    /** 43: a member's dynamic shows in the group's member dynamics (CA 393587); the camera opens the publish screen. */
    @Test
    public void job43_memberDynamicsShowAndPublishOpens() {
        StubServer.publish("account/social/dymc/group/list", json("{groupId:'" + groupId + "',dymcId:'d" + groupId
                + "',userId:'u2',nickName:'跑友小王',content:'今天完成了半程马拉松',dymcType:'1'}"));
        Activity dynamics = Screens.openKey(393587, new Intent().putExtra("groupId", groupId));
        Screens.idle();
        assertShows(dynamics.getWindow().getDecorView(), "跑友小王");
        dynamics.findViewById(R.id.ivRight).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReleaseDynamicsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 36: the owner's member list (CA 393554) sorts by 距离最近 from its sort menu; members without a distance stay listed. */
    @Test
    public void ownerSortsTheMemberListByDistance() {
        for (String name : new String[]{"跑友小王", "跑友小李"}) {
            StubServer.publish("account/im/group/groupMemberList", json("{groupId:'" + groupId + "',userId:'u" + name.hashCode()
                    + "',groupAlias:'" + name + "',groupRole:'1'}"));
        }
        Activity members = Screens.openKey(393554, new Intent().putExtra("groupId", groupId).putExtra("groupRole", "3"));
        assertShows(members.getWindow().getDecorView(), "跑友小李");
        members.findViewById(R.id.imgSort).performClick();
        Screens.idle();
        clickRow(Screens.find(topWindow(), RecyclerView.class), 0);
        assertShows(members.getWindow().getDecorView(), "跑友小王");
        assertShows(members.getWindow().getDecorView(), "跑友小李");
    }

    /** 44: a face-to-face collection asking this member to pay shows its total and the pay button (CA 393537). */
    @Test
    public void job44_collectionAsksThisMemberToPay() {
        String me = App.getLoginBean().getUserId();
        StubServer.publish("account/im/group/collect/queryHomeInform", json("{collectId:'c" + groupId
                + "',totalAccount:'60.00',payRatio:'0/2',billContent:'周六聚餐',status:'4',yetCollectAmount:'0.00',"
                + "payUserList:[{payUserId:'" + me + "',payUserName:'我',amount:'30.00',payStatus:'1'},"
                + "{payUserId:'u3',payUserName:'小李',amount:'30.00',payStatus:'1'}]}"));
        Activity collect = Screens.openKey(393537, new Intent().putExtra("groupId", groupId).putExtra("collectId", "c" + groupId));
        assertShows(collect.getWindow().getDecorView(), "60.00");
        assertEquals("活动账单说明：周六聚餐", text(collect, R.id.tvMark));
        assertEquals("支付", text(collect, R.id.tvBtn));
        assertEquals(View.VISIBLE, collect.findViewById(R.id.tvBtn).getVisibility());
    }

    /**
     * 44: the collection screen (CA 393529, as the chat's plugin opens it) stays when its
     * member picker (CA 393538) is left with its back arrow.
     */
    @Test
    public void collectionStaysWhenItsMemberPickerIsLeft() {
        Activity collect = Screens.openKey(393529, new Intent().putExtra("groupId", groupId));
        collect.findViewById(R.id.llSelectMunber).performClick();
        Intent pick = Screens.nextStarted();
        Activity picker = Screens.openKey(393538, pick);
        picker.findViewById(R.id.ivBack).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(collect).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
        assertFalse(collect.isFinishing());
        assertEquals("收钱", text(collect, R.id.tvTitle));
    }

    /**
     * The owner's @ picker (CA 393588, as the group chat opens it) of a group with no
     * admins heads the joiner's row as a member, not as an empty admin section.
     */
    @Test
    public void mentionPickerHeadsPlainMembersAsMembers() {
        LoginBean owner = App.getLoginBean();
        String created = create("晨练小组");
        LoginBean joiner = Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity profile = Screens.openKey(393234, new Intent().putExtra("groupId", created));
        assertShows(profile.getWindow().getDecorView(), "申请入群");
        profile.findViewById(R.id.llNext).performClick();
        assertShows(profile.getWindow().getDecorView(), "群聊");

        Session.login(owner.getUserNo(), Session.PASSWORD);
        RecyclerView rows = Screens.openKey(393588, new Intent().putExtra("groupId", created)).findViewById(R.id.mRecyclerView);
        assertTrue(Screens.await(() -> Screens.rows(rows).contains(joiner.getNickName())));
        assertTrue(Screens.rows(rows).toString(), Screens.rows(rows).contains("群成员  (1人)"));
        assertFalse(Screens.rows(rows).contains("群组管理员  (0人)"));
    }

    // ------------------------------------------------------------------ support

    /** The group management (CA 393236) of a created group as its settings (CA 393557) open it. */
    static Activity management(String groupId) {
        Activity settings = Screens.openKey(393557, new Intent().putExtra("groupId", groupId));
        assertTrue(Screens.await(() -> settings.findViewById(R.id.ll_group_manage).isShown()));
        settings.findViewById(R.id.ll_group_manage).performClick();
        return Screens.openNext();
    }

    /** Submits a group named name on the create screen, as the type step opens it; answers its groupId. */
    static String create(String name) {
        return create(name, 1);
    }

    /** Submits a group of the tier numType named name, as create(name) does. */
    static String create(String name, int numType) {
        Activity create = Screens.openKey(393544, createExtras().putExtra("numType", numType));
        ((EditText) create.findViewById(R.id.et_group_name)).setText(name);
        ((EditText) create.findViewById(R.id.et_group_intro)).setText("每个周末一起去公园跑步锻炼身体的朋友们");
        create.findViewById(R.id.tvRight).performClick();
        GroupCreateEditInfoFragment form = (GroupCreateEditInfoFragment) ((FragmentActivity) create).getSupportFragmentManager()
                .getFragments().get(0);
        // the answer (not the loading dialog that shows first) gives the group its id
        assertTrue(Screens.await(() -> !form.groupId.isEmpty() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        return form.groupId;
    }

    /** Posts a check-in of mood in the group from the check-in screen (CA 393506), which closes on success. */
    static void checkIn(String groupId, String mood) {
        Activity checkIn = Screens.openKey(393506, new Intent().putExtra("groupId", groupId));
        ((EditText) checkIn.findViewById(R.id.etInput)).setText(mood);
        checkIn.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(checkIn::isFinishing));
    }

    /** Releases a vote titled title from the vote list (CA 393591 → 393600), ending day days ahead (0: now); answers the release screen. */
    static Activity releaseVote(Activity list, String title, int day) {
        list.findViewById(R.id.tvRight).performClick();
        Activity release = Screens.openNext();
        ((EditText) release.findViewById(R.id.etTitle)).setText(title);
        ViewGroup options = release.findViewById(R.id.llItem);
        ((EditText) options.getChildAt(0).findViewById(R.id.etInput)).setText("公园");
        ((EditText) options.getChildAt(1).findViewById(R.id.etInput)).setText("江边");
        release.findViewById(R.id.tvTime).performClick();
        Screens.idle();
        Screens.find(topWindow(), NumberPicker.class).setValue(day);
        GroupScreens.withText(topWindow(), "确定").performClick();
        release.findViewById(R.id.tvRight).performClick();
        Screens.idle();
        return release;
    }

    /** The extras the type step (CA 24578) puts when it opens the create screen for a free 100-member group. */
    static Intent createExtras() {
        return new Intent().putExtra("numType", 1).putExtra("pay", "no").putExtra("joinType", "1")
                .putExtra("districtMark", "3").putExtra("groupTypeId", "t36").putExtra("address", "朝阳公园")
                .putExtra("lat", "39.93").putExtra("lon", "116.47").putExtra("locationCode", "110105")
                .putExtra("cteWay", "1").putExtra("recommend", "2").putExtra("joinCost", "")
                .putExtra("coverImg", "").putExtra("insideImg", "");
    }

    /** A small picture file in the app's cache, as a picker hands it over. */
    static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
