/*
 * Robolectric tests for the used-car brand filter, the recommended used-car row, the new-house
 * floor-plan title, the house comment form and the house home's price card. Each test publishes
 * its rows to StubServer, opens a ContentActivity by its fragment key and polls the drawn texts
 * with Screens. Names carry a per-run numeric suffix, so assertions match only that test's rows.
 * The brand test hands its choice back the way the brand screen does, through pickBrand and a
 * simulated activity result.
 */
package com.jalnotro.helpservice.localservice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.NewDetailsBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.HouseTypeAdapter;
import com.jalnotro.helpservice.mvp.fragment.house.HouseHomeFragment;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the used-car list and recommendations (job 71) and the house comment form and floor plans (job 72). */
@RunWith(RobolectricTestRunner.class)
public class LocalServiceRulesTest {


    /**
     * A brand picked on the brand screen (CA 16642) narrows the used-car list (CA 16641) to its
     * cars and shows as a chip; the same brand again is refused; closing the chip widens the list.
     */
    @Test
    public void usedCarBrandFilterNarrowsTheList() throws ReflectiveOperationException {
        // Switches Robolectric's height qualifier to 800dp before the list opens, so the list is
        // laid out under that configuration.
        RuntimeEnvironment.setQualifiers("h800dp");
        // Keeps the last six digits of nanoTime as a suffix. For example, 123456789 % 1000000
        // gives "456789", so the expected car names are "奥迪A4L 456789" and "宝马320Li 456789".
        String id = String.valueOf(System.nanoTime() % 1000000);
        String audi = "奥迪A4L " + id;
        String bmw = "宝马320Li " + id;
        // Both cars go to the same search path, and each has its own brand id ("ba"+id and
        // "bb"+id), so only the brand decides which rows the filter keeps.
        StubServer.publish("auto/secondcar/search", car("a" + id, "ba" + id, audi));
        StubServer.publish("auto/secondcar/search", car("b" + id, "bb" + id, bmw));
        ContentActivity list = Screens.openKey(16641);
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(list).contains(audi) && Screens.texts(list).contains(bmw)));

        // The picked brand id equals the first car's brandId, so only the first car's row may
        // remain.
        pickBrand(list, "ba" + id, "奥迪" + id);
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(list).contains(audi) && !Screens.texts(list).contains(bmw)));
        // The chip row llSearchLabel must show the picked brand's name.
        assertTrue(Screens.texts(list.findViewById(R.id.llSearchLabel)).contains("奥迪" + id));

        // Enabled here, just before the repeated pick whose toast is asserted.
        ButterKnifeClicks.enable();
        pickBrand(list, "ba" + id, "奥迪" + id);
        // getTextOfLatestToast reads only the most recent toast, so the refusal has to be the last
        // toast the repeated pick raises.
        assertEquals("参数重复", ShadowToast.getTextOfLatestToast());

        ViewGroup chips = list.findViewById(R.id.llSearchLabel);
        // With one brand picked there is one chip, and its ivClose removes the filter.
        chips.getChildAt(0).findViewById(R.id.ivClose).performClick();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(list).contains(audi) && Screens.texts(list).contains(bmw)));
        // Both cars being back is not enough on its own; the chip itself must also be gone.
        assertEquals(0, chips.getChildCount());
    }

    /** The auto home (CA 16385) shows each recommended used car with its own new-car price. */
    @Test
    public void recommendedUsedCarShowsItsNewCarPrice() {
        String id = String.valueOf(System.nanoTime() % 1000000);
        JsonObject recommended = car("r" + id, "br" + id, "推荐车 " + id);
        // Overrides the default "32" from car() with the unique suffix. A row can then only show
        // "新车价456789万" (for id "456789") if it prints this car's own field.
        recommended.addProperty("newCarTaxPrice", id);
        StubServer.publish("auto/secondcar/recommend", recommended);
        ContentActivity home = Screens.openKey(16385);
        // Waits until the recommended row is drawn; rowWithText returns null until then.
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(home.getWindow().getDecorView(), "推荐车 " + id) != null));
        assertTrue(Screens.texts(Screens.rowWithText(home.getWindow().getDecorView(), "推荐车 " + id)).contains("新车价" + id + "万"));
    }

    /** A new house's floor-plan card counts its kitchens, not its bedrooms, in its title. */
    @Test
    public void floorPlanTitleCountsKitchens() {
        // The opened activity only serves as the Context for a RecyclerView built by hand.
        ContentActivity host = Screens.openKey(6);
        // Every count differs from the kitchen count of 1, so the title's last number shows which
        // field was read. Bedrooms used there would give "3室2厅2卫3厨".
        NewHouseTypeBean plan = new Gson().fromJson("{\"bedroomNum\":3,\"hallNum\":2,\"toiletNum\":2,\"kitchenNum\":1}", NewHouseTypeBean.class);
        // Collections.singletonList is fixed-size, so the one plan is copied into an ArrayList for
        // the adapter.
        HouseTypeAdapter adapter = new HouseTypeAdapter(new ArrayList<>(Collections.singletonList(plan)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The view holder is created and bound directly, with view type 0. The list is only the
        // parent for inflation and is never given the adapter.
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("3室2厅2卫1厨", ((TextView) row.getView(R.id.tvTitle)).getText().toString());
    }

    /** A house comment (CA 51) of blanks only is refused with the app's message; the form stays. */
    @Test
    public void blankHouseCommentIsRefused() {
        // Registers a new account with a fresh mobile number before the form opens.
        Session.register(Session.freshMobile(), Session.PASSWORD);
        // The house bean goes to the form as the "newDetailsBean" extra. Its three image lists are
        // set to empty lists rather than left null.
        NewDetailsBean house = new NewDetailsBean();
        house.setTitle("滨江花园");
        NewDetailsBean.NewHouseImagesListBean images = new NewDetailsBean.NewHouseImagesListBean();
        images.setXiaoguo(new ArrayList<>());
        images.setShijing(new ArrayList<>());
        images.setYangbanjian(new ArrayList<>());
        house.setNewHouseImagesList(images);
        // nanoTime gives each run its own houseId; the 4.0 score goes in as "ColligateScore".
        ContentActivity write = Screens.openKey(51, new Intent().putExtra("houseId", "h" + System.nanoTime())
                .putExtra("ColligateScore", 4.0).putExtra("newDetailsBean", house));
        ((EditText) write.findViewById(R.id.etContent)).setText("   ");
        // The content is three spaces, so the form treats whitespace-only text the same as empty
        // text.
        write.findViewById(R.id.tvSubmit).performClick();
        // Lets pending main-looper work run before the toast and the activity state are read.
        Screens.idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // After the refusal the form must not start finishing.
        assertFalse(write.isFinishing());
    }

    /** The house home's new-house card of the first price band still shows its house after the screen is recreated (a rotation). */
    @Test
    public void houseHomePriceCardKeepsItsHouseAfterRecreation() {
        String name = "滨江花园" + Screens.uniq();
        // Publishes dataList → "1" → one house, which is the first price band's list. The card is
        // expected to read name + two spaces + "20000元/平".
        StubServer.publish("estate/index/newHouseRecommendByPrice", Screens.obj("dataList", Screens.obj("1",
                Screens.array(Screens.obj("houseId", "h" + name, "projectName", name, "sellAvgPrice", "20000")))));
        // Built through Robolectric's ActivityController instead of Screens.openKey because
        // recreate() needs the controller. setup() runs create, start, resume and visibility.
        ActivityController<ContentActivity> host = Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 6)).setup();
        // Key 6 opens the host, and HouseHomeFragment then replaces its fragment.
        host.get().replaceFragment(new HouseHomeFragment());
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(host.get().findViewById(R.id.viewpager)).contains(name + "  20000元/平")));
        // recreate() replaces the activity instance, and host.get() then returns the new one. That
        // is why the lambdas call host.get() every time instead of holding a reference.
        host.recreate();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(host.get().findViewById(R.id.viewpager)).contains(name + "  20000元/平")));
    }

    /** Taps 品牌 and hands the brand back as the brand screen returns it ("carBrand"). */
    private static void pickBrand(ContentActivity list, String brandId, String brandName) {
        // Tapping llBrand must start the brand screen; its intent is checked next.
        list.findViewById(R.id.llBrand).performClick();
        // getNextStartedActivity removes the intent from the started queue, so it is read once and
        // kept.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // 0 is the fallback when the extra is missing, so the assertion also fails if no key was
        // sent.
        assertEquals(16642, picker.getIntExtra("key_fragment", 0));
        // Builds the brand bean from JSON with Gson, the same shape the brand screen returns.
        AutoUsedCarBrandsBean.AutoUsedCarBrandBean brand = new Gson().fromJson(
                "{\"brandId\":\"" + brandId + "\",\"brandName\":\"" + brandName + "\"}",
                AutoUsedCarBrandsBean.AutoUsedCarBrandBean.class);
        // Delivers RESULT_OK with "carBrand" to the list's onActivityResult for the picker's
        // request.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("carBrand", brand));
        // The filtered search and the chip are produced after the result is delivered, so the
        // looper is run before returning.
        Screens.idle();
    }

    /**
     * Builds one used-car row. Only secondCarId, brandId and carInfoName vary; the price, fee,
     * mileage and the "32" new-car price are fixed.
     */
    private static JsonObject car(String carId, String brandId, String name) {
        JsonObject car = new JsonObject();
        car.addProperty("secondCarId", carId);
        car.addProperty("brandId", brandId);
        car.addProperty("carInfoName", name);
        car.addProperty("sellPrice", "18.5");
        car.addProperty("licensingFee", "2018");
        car.addProperty("travelKilometer", "3");
        car.addProperty("newCarTaxPrice", "32");
        return car;
    }
}
