/*
 * Robolectric tests that drive the store tab and the my-vehicles screens through the app's own
 * views against the local test server, then check both what is shown and what the server now
 * holds. Each test logs in first; openStores also grants permissions, selects the store tab and
 * answers the city prompt that the tab raises. The store helpers search inside the store tab's
 * page, so an id such as recycler_view matches there and not in another page of the pager. The api
 * and defaultCarOnServer helpers read server state back with the access token that the app stored.
 */
package com.gallero.jituuserandroid;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.home.CarDetailsActivity;
import com.gallero.jituuserandroid.page.home.CarTypeListActivity;
import com.gallero.jituuserandroid.page.home.SelectCityActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.ManageVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.MyVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.NavigationStoreActivity;
import com.gallero.jituuserandroid.page.store.StoreDetailsActivity;
import com.gallero.jituuserandroid.page.store.StoreMapActivity;
import com.gallero.jituuserandroid.page.store.StorefrontEnvironmentFragment;
import com.gallero.jituuserandroid.util.UserUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared helpers used below (app, server, login, run, click, clickText, clickHandler, view,
 * top, answerPermissions) come from AppTest; the tests check clickText, clickHandler and click for
 * the activity that a tap leads to.
 */
public class StoreTest extends AppTest {

    /**
     * AMap's location service (APSService) can't run here: the host refuses to bind it, so every location
     * request ends on the SDK's own failure answer and the app takes its location-failure paths.
     */
    @Before
    public void noLocationService() {
        // Robolectric makes a later bindService to this component fail; @Before runs this before
        // any test starts the app, so the location request already fails when the app first makes
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.amap.api.location.APSService"));
    }

    /** The store tab asks for a city, then lists its stores near the city centre; type and sort filter it. */
    @Test
    public void findsNearbyStoresFilteredAndSorted() {
        openStores();
        // This toast comes from the bind refused in @Before; the list is still filled, and is
        // centred on the city picked in openStores rather than on a device fix.
        assertEquals("定位失败，请检查定位权限", ShadowToast.getTextOfLatestToast());
        assertEquals("朗逸-2019款 1.5L 自动舒适版", storeText(R.id.tv_vehicle_type));
        assertEquals("深圳市", storeText(R.id.tv_location));
        // storeNames reads only the rows that are laid out, so this is the visible part of the
        // list and not necessarily every store.
        assertEquals(Arrays.asList("示例车管家（福田车公庙店）", "示例快修（罗湖东门店）", "示例汽车服务（南山科技园店）"), storeNames());
        assertTrue(AppLauncher.visibleTexts(storeView(R.id.recycler_view)).contains("3.65km"));

        // Each tap on a filter is followed by run() so that the chooser it opens is on screen
        // before clickText looks for the option.
        storeView(R.id.tv_type).performClick();
        run();
        clickText("快修店");
        assertEquals("快修店", storeText(R.id.tv_type));
        // A quick-repair store absent from the first visible rows appears here, because the type
        // filter has removed the other stores ahead of it.
        assertEquals(Arrays.asList("示例快修（罗湖东门店）", "示例快修（南山海岸城店）"), storeNames());

        storeView(R.id.tv_sort).performClick();
        run();
        clickText("累计安装");
        // Sorting by cumulative installs reverses the two quick-repair stores; the type filter
        // stays in force.
        assertEquals(Arrays.asList("示例快修（南山海岸城店）", "示例快修（罗湖东门店）"), storeNames());

        storeView(R.id.tv_location).performClick();
        run();
        clickText("南山区");
        assertEquals("南山区", storeText(R.id.tv_location));
        // The district filter combines with the type filter, so only the Nanshan quick-repair
        // store is left.
        assertEquals(Arrays.asList("示例快修（南山海岸城店）"), storeNames());
    }

    /** The map button takes a location fix; without one the map opens on no point, and links to my vehicles. */
    @Test
    public void findsStoresOnMap() {
        openStores();
        storeView(R.id.iv_location).performClick();
        Activity map = app.run(3000);
        assertTrue(String.valueOf(map), map instanceof StoreMapActivity);
        // Location fails here as it does in the list, so the map activity is started without a
        // latitude extra.
        assertFalse(map.getIntent().hasExtra("intent_latitude"));
        assertTrue(texts().contains("朗逸-2019款 1.5L 自动舒适版"));
        // The map screen shows the default vehicle, and its add-vehicle handler leads to the
        // my-vehicles list.
        assertTrue(clickHandler("onAddVehicleTypeClick") instanceof MyVehicleTypeActivity);
    }

    /** A store row opens its details with the service reviews; the storefront tab shows its photos. */
    @Test
    public void viewsStoreDetailsReviewsAndPhotos() {
        openStores();
        assertTrue(clickText("示例汽车服务（南山科技园店）") instanceof StoreDetailsActivity);
        app.run(2000);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("示例汽车服务（南山科技园店）", "总订单：1280",
                "广东省深圳市南山区科苑路15号科兴科学园B座1楼", "10.77km", "正品，安装很快，师傅很专业。")));

        clickText("门店环境");
        // photos stays null if no StorefrontEnvironmentFragment is found, and the test then fails
        // at the item count.
        RecyclerView photos = null;
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof StorefrontEnvironmentFragment) {
                photos = f.getView().findViewById(R.id.recycler_view);
            }
        }
        assertEquals(5, photos.getAdapter().getItemCount());
        photos.getChildAt(0).performClick();
        run();
        // systemIntents holds the intents that the app sent outside itself; the newest one is the
        // photo preview, an ACTION_VIEW on the image URL.
        Intent preview = app.systemIntents.get(app.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getDataString(), preview.getDataString().endsWith("/img/shop-1-1.png"));
    }

    /** "Navigate" opens the store on a route map, even after a stored refusal, and hands the store's point to the Gaode app. */
    @Test
    public void routesToStoreAndHandsOffToNavigationApp() {
        // Registering this package makes the app see the Gaode app as installed; Baidu is not
        // registered, which produces the toast checked below.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        openStores();
        clickText("示例车管家（福田车公庙店）");
        app.run(2000);
        // The refusal flag is written after the details screen has opened and before the
        // navigation tap, to show that navigation still opens despite it.
        Hawk.put("want_local_permission_req", false);   // a refusal stored before the permission was granted
        assertTrue(clickHandler("onNavigationClick") instanceof NavigationStoreActivity);
        app.run(3000);
        assertTrue(this.<MapView>view(R.id.map_view).getMap().getUiSettings().isMyLocationButtonEnabled());   // the map is set up

        clickHandler("onNavClick");
        clickText("百度地图");
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        clickHandler("onNavClick");
        clickText("高德地图");
        Intent nav = app.systemIntents.get(app.systemIntents.size() - 1);
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The route URI carries the store's point as dlat and dlon and is addressed to the Gaode
        // package.
        assertEquals("amapuri://route/plan/?dlat=22.537&dlon=114.023&dev=0&t=0", nav.getDataString());
    }

    /** My vehicles list marks the default; tapping another makes it the default and closes. */
    @Test
    public void choosesDefaultVehicle() {
        login();
        assertTrue(click(R.id.ll_my_car_type) instanceof MyVehicleTypeActivity);
        // rows flattens each row's visible texts in order: the name, the default badge on the
        // default row only, then the spec line.
        assertEquals(Arrays.asList("朗逸-2019款 1.5L 自动舒适版", "默认", "三厢轿车 1.5L 前置前驱 自动舒适版",
                "凯美瑞-2019款 2.0L G 豪华版", "三厢轿车 2.0L 前置前驱 G 豪华版"), rows());
        assertTrue(clickText("凯美瑞-2019款 2.0L G 豪华版") instanceof MainActivity);
        // 7 is the carId of the Camry in the server's data; the same value is checked on the
        // server just below.
        assertEquals(7, UserUtil.getIntDefaultVehicleTypeId());
        assertEquals("凯美瑞-2019款", this.<TextView>view(R.id.tv_car_name_1).getText().toString());
        assertEquals(7, defaultCarOnServer());
    }

    /** Add a vehicle by brand, series and model; it becomes my default. */
    @Test
    public void addsVehicleByBrandSeriesModel() {
        login();
        click(R.id.ll_my_car_type);
        assertTrue(clickHandler("addVehicleTypeClick") instanceof AddVehicleTypeActivity);
        clickText("本田");
        assertTrue(clickText("思域") instanceof CarTypeListActivity);
        assertTrue(clickText("2019款 1.5T 220TURBO CVT劲动版") instanceof CarDetailsActivity);
        assertTrue(texts().containsAll(Arrays.asList("1.5T", "CVT无级变速", "177马力")));
        assertTrue(clickHandler("add") instanceof MyVehicleTypeActivity);
        assertEquals("思域-2019款 1.5T 220TURBO CVT劲动版", rows().get(0));
        assertEquals("默认", rows().get(1));
        // The new vehicle's id is not known in advance, so the server's default is compared with
        // the id the app stored.
        assertEquals(UserUtil.getIntDefaultVehicleTypeId(), defaultCarOnServer());
        assertEquals("思域", UserUtil.getDefaultVehicleType().getCarBrand());
    }

    /** Manage my vehicles: set one as default, delete another, open a vehicle's specs. */
    @Test
    public void managesVehicles() {
        login();
        click(R.id.ll_my_car_type);
        assertTrue(clickHandler("onManageVehicleTypeClick") instanceof ManageVehicleTypeActivity);
        clickText("设为默认");
        // After it is made the default, the Camry row moves to the top and its action text changes
        // to the set state.
        assertEquals(Arrays.asList("凯美瑞-2019款 2.0L G 豪华版", "三厢轿车 2.0L 前置前驱 G 豪华版", "已设为默认", "删除",
                "朗逸-2019款 1.5L 自动舒适版", "三厢轿车 1.5L 前置前驱 自动舒适版", "设为默认", "删除"), rows());
        assertEquals(7, UserUtil.getIntDefaultVehicleTypeId());
        assertEquals(7, defaultCarOnServer());

        RecyclerView list = view(R.id.recycler_view);
        // Child 1 is now the Langyi row, which is no longer the default; its delete is checked
        // both in the adapter and on the server.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        run();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, api("mineCars/getMineCarsList", "").getAsJsonArray("mineList").size());

        list.getChildAt(0).performClick();
        assertTrue(run() instanceof CarDetailsActivity);
        assertTrue(texts().containsAll(Arrays.asList("凯美瑞", "2.0L", "G 豪华版")));
        // Opened from the manage list, the details screen shows the specs without the add action
        // offered while adding.
        assertFalse(texts().contains("添加"));
    }

    /** Checks: brand search wants a word and says when nothing matches; deleting the default drops it here too. */
    @Test
    public void brandSearchChecksAndDeletingTheDefault() {
        login();
        click(R.id.ll_my_car_type);
        clickHandler("addVehicleTypeClick");
        EditText search = view(R.id.et_search);
        search.requestFocus();
        // Sending the search action with an empty field produces the keyword toast instead of a
        // search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run();
        assertEquals("请输入汽车品牌关键字", ShadowToast.getTextOfLatestToast());
        search.setText("火星");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run();
        assertTrue(texts().contains("没有找到“火星”相关品牌"));

        // Two backs leave the add screen and return to the my-vehicles list, where the manage
        // handler is found.
        app.back();
        app.back();
        clickHandler("onManageVehicleTypeClick");
        RecyclerView list = view(R.id.recycler_view);
        // Child 0 is the Langyi row, the default in the starting data; once it is deleted the
        // Camry is shown as default and the app holds its id 7.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        run();
        assertEquals(Arrays.asList("凯美瑞-2019款 2.0L G 豪华版", "三厢轿车 2.0L 前置前驱 G 豪华版", "已设为默认", "删除"), rows());
        assertEquals(7, UserUtil.getIntDefaultVehicleTypeId());
    }

    /** Logs in, takes the store tab, picks Shenzhen when asked and waits for the list. */
    private void openStores() {
        login();
        answerPermissions(true);
        // The tab strip is taken as the third child of the view pager's parent, and tab index 3 is
        // the store tab.
        TabLayout tabs = (TabLayout) ((ViewGroup) top().findViewById(R.id.view_pager).getParent()).getChildAt(2);
        tabs.getTabAt(3).select();
        // With no city chosen yet, selecting the tab starts the city picker first.
        assertTrue(run() instanceof SelectCityActivity);
        clickText("深圳市");
        app.run(3000);
    }

    /** The store tab's page. */
    private View storePage() {
        View v = top().findViewById(R.id.iv_location);
        // The climb stops at the pager's direct child, which is the store page; it fails if
        // iv_location is not inside a ViewPager.
        while (!(v.getParent() instanceof ViewPager)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private View storeView(int id) {
        return storePage().findViewById(id);
    }

    private String storeText(int id) {
        return ((TextView) storeView(id)).getText().toString();
    }

    /** The names on the store rows shown. */
    private List<String> storeNames() {
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) storeView(R.id.recycler_view);
        // Only the laid-out children are read, so rows scrolled out of view are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private List<String> rows() {
        return AppLauncher.visibleTexts(view(R.id.recycler_view));
    }

    private List<String> texts() {
        return AppLauncher.visibleTexts(top().getWindow().getDecorView());
    }

    /** The carId the server holds as my default vehicle. */
    private int defaultCarOnServer() {
        for (JsonElement car : api("mineCars/getMineCarsList", "").getAsJsonArray("mineList")) {
            // A sign of 0 marks the default vehicle; the method returns -1 when no row carries it.
            if (car.getAsJsonObject().get("sign").getAsInt() == 0) {
                return car.getAsJsonObject().get("carId").getAsInt();
            }
        }
        return -1;
    }

    /** Asks the server as the logged-in user, to see what the app left there. */
    private JsonObject api(String path, String form) {
        try {
            // The request goes to the same local server the app uses, with the accessToken header
            // taken from the stored login.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("accessToken", UserUtil.getUserAccessToken());
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // getInputStream throws IOException on an error status; it is rethrown unchecked so
            // the helper can be used directly inside assertions.
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
