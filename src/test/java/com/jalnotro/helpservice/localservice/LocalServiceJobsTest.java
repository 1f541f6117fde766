package com.jalnotro.helpservice.localservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.desmond.citypicker.bean.BaseCity;
import com.google.gson.JsonArray;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.bean.NewDetailsBean;
import com.jalnotro.helpservice.bean.requestBean.localservice.auto.UsedCarSearchRequest;
import com.jalnotro.helpservice.mvp.activity.CommunityHomeActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.fragment.WebNavigateFragment;
import com.jalnotro.helpservice.mvp.fragment.community.CommunityMyHomelandFragment;
import com.jalnotro.helpservice.mvp.fragment.house.HouseHomeFragment;
import com.jalnotro.helpservice.mvp.fragment.house.HouseListFragment;
import com.jalnotro.helpservice.mvp.fragment.house.issue.IssueNewsHouseTypeFragment;
import com.jalnotro.helpservice.mvp.fragment.house.issue.IssueOldHouseFragment;
import com.jalnotro.helpservice.mvp.fragment.house.issue.IssueRentingFragment;
import com.jalnotro.helpservice.mvp.fragment.house.newHouse.NewDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.house.oldHouse.OldDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.lawyer.lawsAndRegulations.StatuteDetailsFragment;
import com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice.IWantToConsultFragment;
import com.jalnotro.helpservice.view.filter.typeview.MultiGridView;
import com.jalnotro.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Auto (71), house (72), lawyer (73), local services (74) and the community home (75). Screens
 * whose key the ContentActivity switch lacks are hosted as the switch would host them: in a
 * ContentActivity (key 6, no screen of its own) through its replaceFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServiceJobsTest {


    /**
     * Job 71: the used-car list opens its filter (CA 16644), whose category column (a
     * BaseQuickAdapter of the app's own, bound through the stand-in) lists the categories.
     */
    @Test
    public void job71_usedCarListOpensTheFilter() {
        RuntimeEnvironment.setQualifiers("h800dp");
        ContentActivity list = Screens.openKey(16641);
        assertEquals(Arrays.asList("筛选"), Screens.texts(list.findViewById(R.id.llFilter)));
        list.findViewById(R.id.llFilter).performClick();
        Activity filter = Screens.openNext();
        assertEquals(16644, filter.getIntent().getIntExtra("key_fragment", 0));
        RecyclerView left = filter.findViewById(R.id.rec_left);
        assertEquals(Arrays.asList("车型", "变速箱", "车源类型", "车龄", "里程", "排量", "排放标准", "颜色", "燃料类型",
                "产地", "座位数", "国别"), Screens.texts(left));
    }

    /** Job 71 on: the used-car brand page (CA 16642) lists the server's brands, grouped by their first letters. */
    @Test
    public void usedCarBrandsAreListed() {
        JsonArray letters = new JsonArray();
        letters.add("A");
        letters.add("B");
        StubServer.publish("auto/secondcar/allBrands", Screens.obj("firstLetters", letters, "brands",
                "{\"A\":[{\"first\":\"A\",\"brandId\":\"b1\",\"brandName\":\"奥迪\"}],"
                        + "\"B\":[{\"first\":\"B\",\"brandId\":\"b2\",\"brandName\":\"宝马\"}]}"));
        ContentActivity brands = Screens.openKey(16642);
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(list).containsAll(Arrays.asList("奥迪", "宝马"))));
    }

    /** The used-car report form refuses a report without a reason. */
    @Test
    public void usedCarReportNeedsAReason() {
        ContentActivity report = Screens.openKey(16647);
        report.findViewById(R.id.tvOk).performClick();
        Screens.idle();
        assertEquals("请指定举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }

    /** Job 72: a comment written on a house (CA 51) is listed on the house's details. */
    @Test
    public void job72_houseCommentIsListed() {
        Session.login();
        String houseId = "h" + System.nanoTime();
        NewDetailsBean house = new NewDetailsBean();
        house.setTitle("滨江花园");
        NewDetailsBean.NewHouseImagesListBean images = new NewDetailsBean.NewHouseImagesListBean();
        images.setXiaoguo(new ArrayList<>());
        images.setShijing(new ArrayList<>());
        images.setYangbanjian(new ArrayList<>());
        house.setNewHouseImagesList(images);
        ContentActivity write = Screens.openKey(51, new Intent().putExtra("houseId", houseId)
                .putExtra("ColligateScore", 4.5).putExtra("newDetailsBean", house));
        assertTrue(Screens.texts(write).toString(), Screens.texts(write).containsAll(Arrays.asList("4.5分", "滨江花园")));
        ((EditText) write.findViewById(R.id.etContent)).setText("交通方便，环境安静");
        write.findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.await(write::isFinishing));

        // the house details (dead key 19) list its comments
        ContentActivity details = Screens.openKey(6);
        details.replaceFragment(NewDetailsFragment.newInstance(houseId));
        assertTrue(Screens.await(() -> Screens.texts(details).contains("交通方便，环境安静")));
    }

    /** Job 73: a legal consultation is published (hosted as key 289 would host it) and the form closes with result 2. */
    @Test
    public void job73_consultationIsPublished() {
        Session.login();
        ContentActivity host = Screens.openKey(6);
        IWantToConsultFragment consult = IWantToConsultFragment.newInstance();
        host.replaceFragment(consult);
        Screens.idle();
        // no case type can be picked in the UI (the stand-in server holds none), so the
        // fragment's presenter publishes with one
        consult.getPresenter().getPublishConsult("1", "房屋租赁合同纠纷怎么处理", "0");
        assertTrue(Screens.await(host::isFinishing));
        assertEquals(2, shadowOf(host).getResultCode());
    }

    /** The consultation form refuses to publish without a case type. */
    @Test
    public void consultationNeedsACaseType() {
        ContentActivity host = Screens.openKey(6);
        host.replaceFragment(IWantToConsultFragment.newInstance());
        Screens.idle();
        ((EditText) host.findViewById(R.id.etDescription)).setText("房屋租赁合同纠纷");
        host.findViewById(R.id.tvRelease).performClick();
        assertEquals("请选择案件类型", ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());
    }

    /** Job 74: the convenience web navigation (hosted as key 9 would host it) searches the web in the in-app page (CA 272). */
    @Test
    public void job74_webNavigationSearchesTheWeb() {
        ContentActivity host = Screens.openKey(6);
        host.replaceFragment(WebNavigateFragment.newInstance());
        Screens.idle();
        ((EditText) host.findViewById(R.id.tvSearch)).setText("天气");
        host.findViewById(R.id.tvBaidu).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(272, next.getIntExtra("key_fragment", 0));
        assertEquals("http://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94", next.getStringExtra("url"));
    }

    /** Job 75: the community home's "mine" tab shows the homeland page; a guest's tap on the name opens the login. */
    @Test
    public void job75_communityHomeMineTab() {
        Session.logout();
        CommunityHomeActivity home = Screens.open(CommunityHomeActivity.class, new Intent());
        RadioButton mine = home.findViewById(R.id.rbMe);
        mine.performClick();
        Screens.idle();
        // the homeland page's own name: the home page's family rows have a tvName too
        TextView name = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof CommunityMyHomelandFragment) {
                name = page.getView().findViewById(R.id.tvName);
            }
        }
        assertTrue(name.isShown());
        name.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(105, next.getIntExtra("key_fragment", 0));
    }

    /** Job 71 on: on a screen too short for every category, a tapped category is highlighted. */
    @Test
    public void usedCarFilterHighlightsTheTappedCategory() {
        Activity filter = Screens.openKey(16644);
        RecyclerView left = filter.findViewById(R.id.rec_left);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(left, "变速箱") != null));
        Screens.rowWithText(left, "变速箱").performClick();
        Screens.idle();
        TextView category = Screens.rowWithText(left, "变速箱").findViewById(R.id.left_text);
        assertEquals(Color.parseColor("#1892FA"), category.getCurrentTextColor());
    }

    /** Job 72 on: loading more of a house's full comment list keeps the comments shown when no further page comes. */
    @Test
    public void houseCommentsStayWhenNoFurtherPageComes() {
        Session.login();
        String houseId = "h" + System.nanoTime();
        for (int i = 1; i <= 10; i++) {
            StubServer.publish("estate/newHouse/detail/queryHouseEvaluatePage", Screens.obj("houseId", houseId,
                    "evaluateId", houseId + "e" + i, "userName", "住户" + i, "content", "全部评论" + i));
        }
        ContentActivity host = Screens.openKey(6);
        host.replaceFragment(com.jalnotro.helpservice.mvp.fragment.house.newHouse.DetailsAllCommentFragment.newInstance(houseId));
        Screens.idle();
        RecyclerView list = host.findViewById(R.id.rvRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> list.getChildCount() > 0));
        SmartRefreshLayout refresh = host.findViewById(R.id.xrefreshview);
        list.scrollBy(0, 100000);
        assertTrue(Screens.await(() -> !refresh.isEnableLoadMore()));
        Screens.awaitDrawn(() -> true);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).stream().anyMatch(t -> t.startsWith("全部评论")));
    }

    /** The second-hand house details' share, tapped before the details are loaded, says so and the screen stays. */
    @Test
    public void oldHouseShareWithoutDetailsSaysSo() {
        ContentActivity host = Screens.openKey(6);
        host.replaceFragment(OldDetailsFragment.newInstance("h" + System.nanoTime()));
        // the screen asks for the details; share is tapped before their answer is handled
        host.getSupportFragmentManager().executePendingTransactions();
        host.findViewById(R.id.ivMore).performClick();
        Session.windowView(R.id.tvShare).performClick();
        assertEquals("获取内容失败", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        assertFalse(host.isFinishing());
    }

    /** A statute's details (hosted as the lawyer screens are): collect or share tapped before the details are loaded says so and the screen stays. */
    @Test
    public void statuteCollectAndShareWithoutDetailsSaySo() {
        ContentActivity host = Screens.openKey(6);
        host.replaceFragment(StatuteDetailsFragment.newInstance("1", "s" + System.nanoTime()));
        // the screen asks for the details; collect and share are tapped before their answer is handled
        host.getSupportFragmentManager().executePendingTransactions();
        for (int id : new int[]{R.id.ivCollect, R.id.ivShare}) {
            ShadowToast.reset();
            host.findViewById(id).performClick();
            assertEquals("获取内容失败", ShadowToast.getTextOfLatestToast());
        }
        Screens.idle();
        assertFalse(host.isFinishing());
    }

    /**
     * Job 72 on: a second-hand or rental listing with every field filled and no picture is
     * published (the publish closes the screens).
     */
    @Test
    public void houseListingsWithoutPicturesArePublished() {
        Session.login();
        String cityId = String.valueOf(System.nanoTime() % 1000000);
        StubServer.publish("common/area/children", Screens.obj("id", cityId, "shortName", "西湖", "parentId", "330100"));
        BaseCity city = new BaseCity();
        city.setId(cityId);
        city.setCityName("杭州市");
        BaseCity before = App.getBaseCity();
        App.setBaseCity(city);
        try {
            ContentActivity sale = Screens.openKey(6);
            sale.replaceFragment(IssueOldHouseFragment.newInstance(null));
            Screens.idle();
            fillListing(sale, R.id.etTitle, R.id.etTotalAmount, R.id.flowLayout, R.id.llyPropertyDescription,
                    R.id.iisDecoraState, R.id.iisOrientation, R.id.iisHouseAge, R.id.iisHouseType, R.id.iisPropertyRightYears);
            sale.findViewById(R.id.itvTitle).findViewById(R.id.tvRight).performClick(); // 发布
            assertTrue(Screens.await(sale::isFinishing));

            ContentActivity rent = Screens.openKey(6);
            rent.replaceFragment(IssueRentingFragment.newInstance(null));
            Screens.idle();
            ((ViewGroup) rent.findViewById(R.id.flowSupporting)).getChildAt(0).performClick(); // 床
            fillListing(rent, R.id.eTtitle, R.id.etRent, R.id.flowLable, R.id.llyFyms,
                    R.id.iisvLeaseMode, R.id.iisvDemand, R.id.iisvDecoraState, R.id.iisvOrientation);
            rent.findViewById(R.id.itvTitle).findViewById(R.id.tvRight).performClick(); // 发布
            assertTrue(Screens.await(rent::isFinishing));
        } finally {
            App.setBaseCity(before);
        }
    }

    /**
     * Job 72 on: a new house's publish (hosted as key 25 would host it) tapped again before the
     * first tap's picture uploads have all answered publishes each picture once.
     */
    @Test
    public void newHousePublishTappedTwicePublishesEachPictureOnce() throws Exception {
        Session.login();
        IssueNewHouseBean house = new IssueNewHouseBean();
        house.setProjectName("滨江花园");
        List<String> pictures = new ArrayList<>();
        for (String name : new String[]{"front", "side"}) {
            File picture = File.createTempFile(name, ".jpg");
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            pictures.add(picture.getPath());
        }
        house.setXiaoGuoTus(pictures);
        ContentActivity host = Screens.openKey(6);
        host.replaceFragment(IssueNewsHouseTypeFragment.newInstance(house, null));
        Screens.idle();
        View publish = host.findViewById(R.id.issueTitleView).findViewById(R.id.tvRight);
        // the requests wait (a slow network) until they are let through, in the order they answer
        List<Runnable> requests = new ArrayList<>();
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(requests::add));
        try {
            publish.performClick();
            requests.remove(1).run(); // the first tap's side answers first
            Screens.idle();
            publish.performClick();
            while (!requests.isEmpty()) { // then the first tap's front, the second tap's pictures, the publish
                requests.remove(0).run();
                Screens.idle();
            }
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        assertTrue(Screens.await(host::isFinishing));
        assertTrue(house.getXiaoguotu(), house.getXiaoguotu().contains("front") && house.getXiaoguotu().contains("side"));
    }

    /**
     * Fills a house listing form: its texts, each picker's first entry, the county of the base
     * city, a label (CA 50) and a description (CA 33) as their screens hand them back.
     */
    private static void fillListing(ContentActivity host, int title, int price, int labels, int description, int... pickers) {
        int[] fields = {R.id.etProjectName, R.id.etAddress, R.id.etBedroomNum, R.id.etHallNum, R.id.etToiletNum,
                R.id.etFloor, R.id.etTotalFloor, R.id.etAcreage, price, title, R.id.etLinkName, R.id.etLinkTel};
        String[] values = {"滨江花园", "江南大道1号", "3", "2", "1", "5", "18", "89", "260", "滨江花园三房", "王先生", "13900000000"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) host.findViewById(fields[i])).setText(values[i]);
        }
        int[] all = Arrays.copyOf(pickers, pickers.length + 1);
        all[pickers.length] = R.id.iisvCounty;
        for (int id : all) {
            PopupWindow last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            host.findViewById(id).performClick();
            assertTrue(Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != last));
            ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            if (id == R.id.iisvCounty) { // the county this test published, listed after any that others did
                NumberPicker counties = (NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(2);
                counties.setValue(counties.getMaxValue());
            }
            ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick(); // 确定
        }
        assertEquals("西湖", ((TextView) host.findViewById(R.id.iisvCounty).findViewById(R.id.tvSelectRight)).getText().toString());
        ((ViewGroup) host.findViewById(labels)).getChildAt(0).performClick();
        Intent label = Screens.nextStarted();
        assertEquals(50, label.getIntExtra("key_fragment", 0));
        shadowOf(host).receiveResult(label, 201, new Intent().putStringArrayListExtra("Label", new ArrayList<>(Arrays.asList("近地铁"))));
        host.findViewById(description).performClick();
        Intent text = Screens.nextStarted();
        assertEquals(33, text.getIntExtra("key_fragment", 0));
        shadowOf(host).receiveResult(text, 404, new Intent().putExtra("introduce", "南北通透，拎包入住"));
        Screens.idle();
    }

    /** A reset on the used-car filter (CA 16644) drops the filters the list handed in, so the search returns none. */
    @Test
    public void usedCarFilterResetDropsTheChosenFilters() throws Exception {
        ButterKnifeClicks.enable();
        UsedCarSearchRequest chosen = new UsedCarSearchRequest();
        chosen.setCountry("德国");
        chosen.setGearBox("自动");
        ContentActivity filter = Screens.openKey(16644, new Intent().putExtra("usedCarSearchRequest", chosen));
        filter.findViewById(R.id.tvInit).performClick();
        Screens.idle();
        filter.findViewById(R.id.tvSearch).performClick();
        UsedCarSearchRequest returned = (UsedCarSearchRequest) shadowOf(filter).getResultIntent()
                .getSerializableExtra("usedCarSearchRequest");
        assertEquals(null, returned.getCountry());
        assertEquals(null, returned.getGearBox());
    }

    /** A second country picked through the filter replaces the first one's chip on the used-car list. */
    @Test
    public void usedCarListShowsOneChipPerCountry() throws Exception {
        ButterKnifeClicks.enable();
        ContentActivity list = Screens.openKey(16641);
        for (String country : new String[]{"德国", "日本"}) {
            list.findViewById(R.id.llFilter).performClick();
            Intent request = Screens.nextStarted();
            UsedCarSearchRequest condition = new UsedCarSearchRequest();
            condition.setCountry(country);
            shadowOf(list).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("usedCarSearchRequest", condition));
            Screens.idle();
        }
        assertEquals(Arrays.asList("日本"), Screens.texts(list.findViewById(R.id.llSearchLabel)));
    }

    /** The car search (CA 16643) also searches on the Enter key and hands the term back to the list. */
    @Test
    public void carSearchRunsOnTheEnterKey() {
        Session.login();
        ContentActivity search = Screens.openKey(16643, new Intent().putExtra("SearchType", "USEDCAR"));
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("宝马");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(search.isFinishing());
        assertEquals("宝马", shadowOf(search).getResultIntent().getStringExtra("SearchContent"));
    }

    /** The house home's share popup opened again over the first: each one's 关闭 closes that one. */
    @Test
    public void houseHomeSharePopupsCloseEachItsOwn() throws Exception {
        ContentActivity host = Screens.openKey(6);
        host.replaceFragment(new HouseHomeFragment());
        host.getSupportFragmentManager().executePendingTransactions();
        PopupWindow[] shares = new PopupWindow[2];
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                Thread.sleep(1100); // 更多 takes one tap a second
            }
            host.findViewById(R.id.ivMore).performClick();
            Session.windowView(R.id.tvShare).performClick();
            shares[i] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        shares[0].getContentView().findViewById(R.id.tvClose).performClick();
        assertFalse(shares[0].isShowing());
        assertTrue(shares[1].isShowing());
    }

    /** Job 72 on: on the house list, options picked under 更多 and then reset are not applied by its confirm. */
    @Test
    public void houseListMoreFilterResetDropsThePickedOptions() throws Exception {
        ButterKnifeClicks.enable();
        BaseCity city = new BaseCity();
        city.setId("3301");
        city.setCityName("杭州市");
        BaseCity before = App.getBaseCity();
        App.setBaseCity(city);
        try {
            ContentActivity host = Screens.openKey(6);
            View more = pickResidenceUnderMore(host);
            more.findViewById(R.id.bt_reset).performClick();
            Screens.idle();
            more.findViewById(R.id.bt_confirm).performClick();
            Screens.idle();
            assertEquals(new ArrayList<String>(), Screens.texts(host.findViewById(R.id.rvRecyclerView2)));
        } finally {
            App.setBaseCity(before);
        }
    }

    /** A statute's details (hosted as the lawyer screens are) load again after the screen is recreated (a rotation). */
    @Test
    public void statuteDetailsLoadAgainAfterRecreation() {
        String id = "s" + System.nanoTime();
        StubServer.publish("law/statute/detail", Screens.obj("statuteId", id, "level", "1", "title", "劳动合同法" + id, "collect", "2"));
        ActivityController<ContentActivity> host = Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 6)).setup();
        host.get().replaceFragment(StatuteDetailsFragment.newInstance("1", id));
        assertTrue(Screens.await(() -> Screens.texts(host.get()).contains("劳动合同法" + id)));
        host.recreate();
        assertTrue(Screens.await(() -> Screens.texts(host.get()).contains("劳动合同法" + id)));
    }

    /** On the house list, closing the chip of an option picked under 更多 drops that option. */
    @Test
    public void houseListMoreChipClosedDropsTheOption() throws Exception {
        ButterKnifeClicks.enable();
        BaseCity city = new BaseCity();
        city.setId("3301");
        city.setCityName("杭州市");
        BaseCity before = App.getBaseCity();
        App.setBaseCity(city);
        try {
            ContentActivity host = Screens.openKey(6);
            View more = pickResidenceUnderMore(host);
            more.findViewById(R.id.bt_confirm).performClick();
            RecyclerView chips = host.findViewById(R.id.rvRecyclerView2);
            assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(chips, "住宅") != null));
            Screens.rowWithText(chips, "住宅").findViewById(R.id.ivImg).performClick();
            Screens.awaitDrawn(() -> true);
            assertEquals(new ArrayList<String>(), Screens.texts(chips));
        } finally {
            App.setBaseCity(before);
        }
    }

    /** Opens the house list on host and picks 住宅 under 更多; answers the 更多 grid. */
    private static View pickResidenceUnderMore(ContentActivity host) {
        host.replaceFragment(HouseListFragment.newInstance("0", ""));
        Screens.idle();
        ArrayList<View> tabs = new ArrayList<>();
        host.findViewById(R.id.dropDownMenu).findViewsWithText(tabs, "更多", View.FIND_VIEWS_WITH_TEXT);
        tabs.get(0).performClick();
        View more = Screens.find(host.findViewById(R.id.dropDownMenu), MultiGridView.class);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(more.findViewById(R.id.recyclerView), "住宅") != null));
        Screens.rowWithText(more.findViewById(R.id.recyclerView), "住宅").performClick();
        Screens.idle();
        return more;
    }
}
