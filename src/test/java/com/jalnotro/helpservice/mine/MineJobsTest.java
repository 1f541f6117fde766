package com.jalnotro.helpservice.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_information.InfoArticleDetailsActivity;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_video.fragment.VideoHomeListFragment;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.Nearby.PersonalDynamicAdapter;
import com.jalnotro.helpservice.mvp.adapter.PersonalCenterMyIssueAdapter;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.myIssue.PersonalCenterMyIssueItemFragment;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.jalnotro.helpservice.view.PersonalDataMenuItemLayout;
import com.jalnotro.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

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

    /**
     * Job 16: my profile data (CA 1812), each row with its word, shows the signature the
     * server keeps under userSign, the name its save sends; one edited on 772 shows in its row, an
     * empty one is refused.
     */
    @Test
    public void profileDataShowsTheSignature() throws InterruptedException {
        StubServer.publish("social/dymcHomePage/personalData", Screens.obj("userId", me.getUserId(),
                "nickName", me.getNickName(), "userSign", "今天也要开心"));
        Activity data = openProfileData();
        assertTrue(IntStream.of(R.id.milProfession, R.id.milPosition, R.id.milSchool, R.id.milCity, R.id.milOftenAddress,
                R.id.milUserSign, R.id.pdmlLabel, R.id.pdmiYd, R.id.pdmiYy, R.id.pdmiSw, R.id.pdmiDy, R.id.pdmiMh, R.id.pdmiLx)
                .mapToObj(id -> ((PersonalDataMenuItemLayout) data.findViewById(id)).getTitleTv())
                .allMatch(title -> title.getText().length() > 0 || title.getHint() != null && title.getHint().length() > 0));
        View sign = data.findViewById(R.id.milUserSign);
        assertTrue(Screens.texts(sign).contains("今天也要开心"));
        sign.performClick();
        Intent editorIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity editor = Screens.open(ContentActivity.class, editorIntent);
        ((EditText) editor.findViewById(R.id.etSign)).setText("");
        editor.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the editor takes one tap a second
        ((EditText) editor.findViewById(R.id.etSign)).setText("明天更好");
        editor.findViewById(R.id.tvRight).performClick();
        shadowOf(data).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertTrue(Screens.texts(sign).contains("明天更好"));
    }

    /** Job 16: the profile editor (CA 769) hands my labels and interests to their editors (776, 777). */
    @Test
    public void labelAndInterestEditorsStartWithMine() {
        StubServer.publish("account/user/update/getUserInfo", Screens.obj("userId", me.getUserId(), "emotion", "2", "sex", "1",
                "label", Screens.array(Screens.obj("type", "1", "typeName", "性格", "label", strings("开朗", "幽默"))),
                "hobby", Screens.array(Screens.obj("type", "0", "typeName", "自定义", "label", strings("跑步")))));
        Activity edit = Screens.openKey(769);
        assertTrue(Screens.await(() -> "开朗、幽默".equals(text(edit, R.id.tvMyLable))));
        edit.findViewById(R.id.llyMyLable).performClick();
        Activity labels = Screens.openNext();
        assertTrue(Screens.texts(labels.findViewById(R.id.fl_my_label)).containsAll(Arrays.asList("开朗", "幽默")));
        assertEquals("2/10", text(labels, R.id.tv_label_num));
        edit.findViewById(R.id.llyInterest).performClick();
        assertEquals("[跑步, + 添加自定义标签]", Screens.texts(Screens.openNext().findViewById(R.id.fl_zidingyi)).toString());
    }

    /**
     * Job 16: my profile data (CA 1812) of an account registered without a head image is saved,
     * with the home town picked on 793 (its wheels list a place's own parts),
     * which it shows again when reopened.
     */
    @Test
    public void profileDataWithoutHeadImageIsSaved() {
        StubServer.publish("common/area/provinces", Screens.obj("name", "浙江省", "shortName", "浙江", "code", "33"));
        StubServer.publish("common/area/children", Screens.obj("name", "杭州市", "shortName", "杭州", "code", "3301"));
        StubServer.publish("common/area/children", Screens.obj("name", "西湖区", "shortName", "西湖", "code", "330106"));
        Activity data = openProfileData();
        data.findViewById(R.id.milCity).performClick();
        Intent pickerIntent = Screens.nextStarted();
        assertEquals(793, pickerIntent.getIntExtra("key_fragment", 0));
        Activity picker = Screens.open(ContentActivity.class, pickerIntent);
        picker.findViewById(R.id.pdmilShen).performClick();
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup wheels = (ViewGroup) sheet.getChildAt(1); // the province's cities only, the city's districts only
        assertEquals("[杭州][西湖]", Arrays.toString(((NumberPicker) wheels.getChildAt(1)).getDisplayedValues())
                + Arrays.toString(((NumberPicker) wheels.getChildAt(2)).getDisplayedValues()));
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick(); // 确定
        picker.findViewById(R.id.tvFinish).performClick();
        shadowOf(data).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(Screens.texts(data.findViewById(R.id.milCity)).contains("浙江省-杭州市-西湖区"));
        data.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(data::isFinishing));
        View city = openProfileData().findViewById(R.id.milCity);
        assertTrue(Screens.texts(city).toString(), Screens.texts(city).contains("浙江省-杭州市-西湖区"));
    }

    /** Job 16 rule: the profile editor refuses an empty nickname. */
    @Test
    public void emptyNicknameIsRefused() {
        Activity editor = Screens.openKey(773, new Intent().putExtra("type", "1").putExtra("data", ""));
        editor.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    /** Job 17: a business member's QQ contact is saved and comes back on the contact editor. */
    @Test
    public void businessContactIsSaved() {
        Activity data = businessData();
        assertTrue(Screens.texts(data.findViewById(R.id.llyHonor)).contains("荣誉证书")); // a row holds its word and count
        data.findViewById(R.id.llyOtherPhone).performClick();
        Activity contacts = Screens.openNext();
        ((EditText) contacts.findViewById(R.id.etQq)).setText("88886666");
        contacts.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        businessData().findViewById(R.id.llyOtherPhone).performClick();
        assertEquals("88886666", text(Screens.openNext(), R.id.etQq));
    }

    /** Job 17: the business data page's save (CA 276) is taken and shows it is saving. */
    @Test
    public void businessDataSaveIsTaken() {
        Activity data = businessData();
        data.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在保存..."));
    }

    /** The business data page (CA 276) once the server's merchant info has reached it. */
    private static Activity businessData() {
        Activity page = Screens.openKey(276);
        assertTrue(Screens.await(() -> text(page, R.id.tvHonor).startsWith("已上传")));
        return page;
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

    /**
     * Job 18: the personal centre shows the account from the server and leads to identity switch
     * (CA 130), which lists the personal accounts logged in here.
     */
    @Test
    public void personalCentreShowsTheAccount() {
        LoginBean before = me;
        me = MineTests.start();
        Activity mine = Screens.openKey(665);
        assertTrue(Screens.await(() -> me.getUserNo().equals(text(mine, R.id.tvAccounts))));
        assertEquals(me.getNickName(), text(mine, R.id.tvName));
        // logged in, the mine tab offers no 登录/注册 and each counter stands in its row
        assertFalse(Screens.texts(mine).contains("登录") || Screens.texts(mine).contains("注册"));
        assertTrue(Screens.await(() -> Arrays.asList("粉丝", "0").equals(Screens.texts(mine.findViewById(R.id.llFans)))));
        mine.findViewById(R.id.llyIdentitySwitch).performClick();
        Activity accounts = Screens.openNext();
        assertEquals(130, accounts.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(Screens.texts(accounts).containsAll(Arrays.asList(me.getNickName(), me.getUserNo(),
                before.getNickName(), before.getUserNo())));
        mine.findViewById(R.id.tvWenjian).performClick();
        Activity survey = Screens.openNext();
        assertEquals(20993, survey.getIntent().getIntExtra("key_fragment", 0));
        assertEquals("问卷", text(survey, R.id.tvTitle));
    }

    /**
     * Job 18: the activity zone (CA 882, the invite page's toActiveBlock) keeps the rank panel
     * hidden until the server shows it; shown, it opens the server's rank page.
     */
    @Test
    public void activityZoneRankPanelFollowsTheServer() {
        assertFalse(Screens.openKey(882).findViewById(R.id.btnLxrankQcj).isShown());
        String url = StubServer.url() + "rank";
        StubServer.publish("user/activity/inviteRankApply/getFloatingWindowInfo", Screens.obj("userId", me.getUserId(),
                "isShow", "1", "url", url));
        Activity zone = Screens.openKey(882);
        assertTrue(Screens.await(() -> zone.findViewById(R.id.btnLxrankQcj).isShown()));
        zone.findViewById(R.id.btnLxrankQcj).performClick();
        Intent rank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaxinrankWebViewActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(url, rank.getStringExtra("url"));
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

    /** Job 19: a comment written on my second dynamic goes under that dynamic, not the first. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp") // the list doesn't scroll: a tall screen shows both dynamics
    public void commentOnMySecondDynamicGoesUnderIt() {
        for (String text : new String[] {"周末去爬山", "周日去钓鱼"}) {
            Activity release = Screens.open(ReleaseDynamicsActivity.class, new Intent().putExtra("type", 1));
            ((EditText) release.findViewById(R.id.etRemark)).setText(text);
            release.findViewById(R.id.tvComplete).performClick();
            assertTrue(Screens.await(release::isFinishing));
        }
        ContentActivity mine = Screens.openKey(1817);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertTrue(Screens.awaitDrawn(() -> list.getChildCount() == 2));
        list.getChildAt(1).findViewById(R.id.tvPingLun).performClick();
        Screens.idle();
        SendCommentDialog dialog = (SendCommentDialog) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SendCommentDialog).findFirst().get();
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText("风景不错");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        PersonalDynamicAdapter rows = (PersonalDynamicAdapter) list.getAdapter();
        assertTrue(Screens.await(() -> rows.getItem(1).getDiscList() != null && !rows.getItem(1).getDiscList().isEmpty()));
        assertEquals("风景不错", rows.getItem(1).getDiscList().get(0).getDisc().getContent());
        assertTrue(rows.getItem(0).getDiscList() == null || rows.getItem(0).getDiscList().isEmpty());
    }

    /** Job 19 rule: with no dynamics yet, my dynamics shows its empty view. */
    @Test
    public void noDynamicsShowsTheEmptyView() {
        Activity mine = Screens.openKey(1817);
        assertTrue(Screens.await(() -> mine.findViewById(R.id.llyKong).getVisibility() == View.VISIBLE));
        assertTrue(App.isLogin());
    }

    /** Job 19: my publications (CA 69) show a second-hand listing's total even without a unit price. */
    @Test
    public void myPublicationShowsTheTotalOfAListingWithoutUnitPrice() {
        String id = Screens.uniq();
        StubServer.publish("account/estate/mypublish/list", Screens.obj("houseId", "h" + id, "houseType", "2",
                "title", "两居室" + id, "bedroomNum", "2", "hallNum", "1", "acreage", "89.00",
                "totalAmount", "300.00", "sellAvgPrice", ""));
        Activity issues = Screens.openKey(69);
        assertTrue(Screens.await(() -> Screens.texts(issues).contains("两居室" + id)));
        View row = Screens.rowWithText(issues.getWindow().getDecorView(), "两居室" + id);
        assertEquals("300万", ((TextView) row.findViewById(R.id.tvPriceLift)).getText().toString());
    }

    /**
     * Job 19: a short video collected on the home 短视频 channel is listed under the 短视频 tab of my
     * favourites (CA 869), not under 动态, and opens the player; an article collected on its page
     * opens from the 资讯 tab.
     */
    @Test
    public void collectedVideoAndArticleOpenFromFavourites() {
        String id = Screens.uniq();
        StubServer.publish("recr/video/recommedVideoList", Screens.obj("dymcId", "v" + id, "userName", "小海",
                "content", "视频" + id, "coverPath", "", "videoPath", "http://video.example/" + id + ".mp4"));
        StubServer.publish("recr/info/imgTextDetails", Screens.obj("infoId", "i" + id, "infoType", "1", "title", "新闻" + id,
                "content", "正文" + id, "coverPath", ""));
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        ArrayList<View> tab = new ArrayList<>();
        main.findViewById(R.id.rv_watch_and_read).findViewsWithText(tab, "短视频", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        View channel = shown(main.getSupportFragmentManager(), VideoHomeListFragment.class).getView();
        RecyclerView[] list = new RecyclerView[1];
        for (int i = 0; i < 9; i++) { // others' videos may come first: swipe on to the one playing ours
            assertTrue(Screens.awaitDrawn(() -> (list[0] = channel.findViewById(R.id.mRecyclerView)) != null && list[0].getChildCount() > 0
                    && list[0].getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && ((ViewGroup) list[0].getChildAt(0).findViewById(R.id.container)).getChildCount() > 0));
            if (Screens.texts(list[0].getChildAt(0)).contains("视频" + id)) {
                break;
            }
            list[0].fling(0, 8000);
        }
        list[0].getChildAt(0).findViewById(R.id.rlCollection).performClick();
        assertTrue(Screens.awaitDrawn(list[0].getChildAt(0).findViewById(R.id.tvCollection)::isSelected));
        Activity article = Screens.open(InfoArticleDetailsActivity.class, new Intent().putExtra("infoId", "i" + id));
        assertTrue(Screens.await(() -> Screens.texts(article).contains("新闻" + id)));
        article.findViewById(R.id.ivCollection).performClick();
        assertTrue(Screens.await(article.findViewById(R.id.ivCollection)::isSelected));

        Activity favourites = Screens.openKey(869);
        RecyclerView rows = favourites.findViewById(R.id.mRecyclerView);
        View tabs = favourites.findViewById(R.id.topRecyclerView);
        assertTrue(Screens.await(() -> rows.getAdapter().getItemCount() == 2));
        Screens.rowWithText(tabs, "动态").performClick();
        assertTrue(Screens.await(() -> rows.getAdapter().getItemCount() == 0));
        assertTrue(Screens.await(() -> Screens.texts(favourites.findViewById(R.id.ll_no_result)).contains("暂无收藏记录")));
        Screens.rowWithText(tabs, "短视频").performClick();
        assertTrue(Screens.await(() -> Screens.rows(rows).contains("视频" + id)));
        Screens.rowWithText(rows, "视频" + id).findViewById(R.id.llyItem).performClick();
        Intent player = MineTests.started();
        assertEquals(VideoPlayerListActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v" + id, player.getStringExtra("dymcId"));
        Screens.rowWithText(tabs, "资讯").performClick();
        assertTrue(Screens.await(() -> Screens.rows(rows).contains("正文" + id)));
        Screens.rowWithText(rows, "正文" + id).findViewById(R.id.llyItem).performClick();
        Intent news = MineTests.started();
        assertEquals(InfoArticleDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("i" + id, news.getStringExtra("infoId"));
    }

    /** The fragment of type shown under manager (in the fragments of its fragments too), once it is. */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        Screens.await(() -> (found[0] = deep(manager, type)) != null && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    private static Fragment deep(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) && f.isVisible() ? f : f.isAdded() ? deep(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /** Personal centre → my home page → its profile data (CA 1812), as the user goes there. */
    private static Activity openProfileData() {
        Screens.openKey(665).findViewById(R.id.tvHeadLogin).performClick();
        Screens.openNext().findViewById(R.id.tvEdit).performClick();
        return Screens.openNext();
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String v : values) {
            array.add(v);
        }
        return array;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Job 18: the personal centre (CA 665) labels a fresh account's identity 普通用户. */
    @Test
    public void personalCentreShowsTheIdentityLabel() {
        Activity mine = Screens.openKey(665);
        assertTrue(Screens.await(() -> "普通用户".equals(text(mine, R.id.tvCurrent))));
    }

    /** Job 16: the label editor (776) saves my labels all removed, and closes. */
    @Test
    public void allLabelsRemovedAreSaved() {
        StubServer.publish("account/user/update/getUserInfo", Screens.obj("userId", me.getUserId(),
                "label", Screens.array(Screens.obj("type", "1", "typeName", "性格", "label", strings("开朗")))));
        Activity edit = Screens.openKey(769);
        assertTrue(Screens.await(() -> "开朗".equals(text(edit, R.id.tvMyLable))));
        edit.findViewById(R.id.llyMyLable).performClick();
        Activity labels = Screens.openNext();
        ((ViewGroup) labels.findViewById(R.id.fl_my_label)).getChildAt(0).performClick();
        assertEquals("0/10", text(labels, R.id.tv_label_num));
        labels.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(labels::isFinishing));
    }

    /** Job 17: the contact editor's fixed line (304) shows the fixed line kept, not the business phone. */
    @Test
    public void contactEditorShowsTheFixedLine() {
        Activity phone = Screens.openKey(305, new Intent().putExtra("type", "2").putExtra("BusinessType", "2")
                .putExtra("data", ""));
        ((EditText) phone.findViewById(R.id.etDetailedAddress)).setText("13912345678");
        phone.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(phone::isFinishing));
        Activity data = businessData();
        assertEquals("13912345678", text(data, R.id.tvPhone));
        data.findViewById(R.id.llyOtherPhone).performClick();
        assertEquals("", text(Screens.openNext(), R.id.etPhone));
    }

    /** Job 17: a birthday on the 31st wheeled to February on 774 is saved as February's last day. */
    @Test
    public void birthdayWheeledToAShorterMonthIsSavedAsItsLastDay() {
        Activity age = Screens.openKey(774, new Intent().putExtra("type", "2").putExtra("data", "19900131"));
        Screens.dragWheel(age.findViewById(R.id.picker_month), 16, -1); // 01 on to 02
        age.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(age::isFinishing));
        assertEquals("19900228", text(businessData(), R.id.tvBirthdate));
    }

    /** Job 17: the user information page (CA 279) saves the nickname typed there and says so. */
    @Test
    public void userInformationIsSaved() {
        Activity page = Screens.openKey(279);
        ((EditText) page.findViewById(R.id.edt_nickname)).setText("新名字" + Screens.uniq());
        page.findViewById(R.id.tvRight).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(Screens.await(() -> Screens.texts(loading.getWindow().getDecorView()).contains("保存成功！")));
    }

    /** Job 19: my publications (CA 69) page on by load-more, and each listing shows once. */
    @Test
    public void myPublicationsLoadMoreListsEachListingOnce() {
        String id = Screens.uniq();
        List<String> mine = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            mine.add("h" + id + "-" + i);
            StubServer.publish("account/estate/mypublish/list", Screens.obj("houseId", "h" + id + "-" + i, "houseType", "2",
                    "title", "三居室" + id + "-" + i, "totalAmount", "200.00"));
        }
        ContentActivity issues = Screens.openKey(69);
        Fragment[] tab = new Fragment[1];
        assertTrue(Screens.await(() -> (tab[0] = myIssueShowTab(issues.getSupportFragmentManager())) != null && tab[0].getView() != null));
        RecyclerView list = tab[0].getView().findViewById(R.id.rv_data);
        assertTrue(Screens.awaitDrawn(() -> {
            list.scrollBy(0, 5000);
            return myIssueHouseIds(list).containsAll(mine);
        }));
        Screens.idle();
        List<String> shown = myIssueHouseIds(list);
        assertEquals(new HashSet<>(shown).size(), shown.size());
    }

    /** The first (在售 "show") tab of my publications, once it is added. */
    private static Fragment myIssueShowTab(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof PersonalCenterMyIssueItemFragment && ((PersonalCenterMyIssueItemFragment) f).type == PersonalCenterMyIssueItemFragment.TYPE_SHOW) {
                return f;
            }
            Fragment found = f.isAdded() ? myIssueShowTab(f.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> myIssueHouseIds(RecyclerView list) {
        return ((PersonalCenterMyIssueAdapter) list.getAdapter()).getData().stream().map(row -> row.getHouseId()).collect(Collectors.toList());
    }
}
