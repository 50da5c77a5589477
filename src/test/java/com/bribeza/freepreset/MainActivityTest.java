/*
 * Checks MainActivity under Robolectric: bottom-navigation tabs swap the fragment in frameLayout
 * and set the toolbar, and the back dialog rates or exits. Connectivity broadcasts toggle the
 * no-internet screen, ad and update callbacks change the layout, and the daily tab works against
 * the local catalogue server. The helpers share one pattern: act on the real views, then idle the
 * main looper so that posted work and fragment transactions finish before the asserts. The
 * activity reads the seeded preferences at launch, so seeding must come before start.
 */
package com.bribeza.freepreset;

import static com.bribeza.freepreset.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import catalogue.CatalogueServer;
import ui.AppUpdateInfoListener;
import ui.DailyFragment;
import ui.FavouritesFragment;
import ui.HomeFragment;
import ui.MainAdListener;
import ui.MenuFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Idling after setup lets callbacks posted during launch, such as the stub banner load, run
     * before the test goes on.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps the bottom bar's child at index, where 0 is home, 1 daily, 2 favourites and 3 menu as
     * the tests assert. It then idles so the fragment transaction commits before the frame is
     * read.
     */
    static Fragment tab(MainActivity activity, int index) {
        activity.bottomNav.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    static void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active WiFi network counts as connected, and null active network info stands for
        // offline.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void eachTabSetsItsTitleAndShowsItsFragment() {
        // Two favourites, keyed by image URL with their type as the value, must yield the subtitle
        // "2 Favourite Presets".
        context().getSharedPreferences("Favorites", Context.MODE_PRIVATE).edit()
                .putString("http://localhost/a.png", "Free").putString("http://localhost/b.png", "Premium").commit();
        // The preference file name is the decimal text of the resource id R.string.app_name, not
        // the app name itself. The three-entry savedDaily list must yield "3 Daily presets".
        context().getSharedPreferences(String.valueOf(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("savedDaily", "[{\"image\":\"a\",\"type\":\"Free\"},{\"image\":\"b\",\"type\":\"Free\"},"
                        + "{\"image\":\"c\",\"type\":\"Premium\"}]").commit();
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);

        assertTrue(tab(activity, 2) instanceof FavouritesFragment);
        assertEquals("Favourite Presets", activity.toolbar.getTitle().toString());
        assertEquals("2 Favourite Presets", activity.toolbar.getSubtitle().toString());
        assertTrue(tab(activity, 1) instanceof DailyFragment);
        assertEquals("Daily Updates", activity.toolbar.getTitle().toString());
        assertEquals("3 Daily presets", activity.toolbar.getSubtitle().toString());
        assertTrue(tab(activity, 3) instanceof MenuFragment);
        assertEquals("Menu", activity.toolbar.getTitle().toString());
        assertTrue(tab(activity, 0) instanceof HomeFragment);
        assertEquals("Free Presets", activity.toolbar.getTitle().toString());
        assertEquals("Welcome To App", activity.toolbar.getSubtitle().toString());
    }

    @Test
    public void backOpensTheDialogAndExitCloses() {
        MainActivity activity = start();
        // Back opens the exit dialog instead of finishing, and rating starts a store link while
        // leaving the activity open.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateButton).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.bribeza.freepreset", rate.getDataString());
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineAtLaunchShowsNoInternetAndReconnectBringsHomeBack() {
        // Offline must be set before start, so that the launch check sees no network.
        setConnected(false);
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.noInternetLottie.getVisibility());
        assertEquals(View.GONE, activity.adLayout.getVisibility());

        // Moving to the menu tab first shows that reconnecting returns to Home whatever tab was
        // open. The broadcast is delivered on the main looper, hence each idle.
        tab(activity, 3);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.frameLayout.getVisibility());

        setConnected(true);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.frameLayout.getVisibility());
        assertEquals(View.GONE, activity.noInternetLottie.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
    }

    @Test
    public void failedBannerHidesItsPlace() {
        MainActivity activity = start();
        // The slot is visible at first because the stub banner always reports a load, and a
        // failure fed in by hand must hide it.
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        new MainAdListener(activity).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void updateListenerStartsTheImmediateFlowOnlyWhenAnUpdateIsAvailable() {
        MainActivity activity = start();
        List<Integer> requestCodes = new ArrayList<>();
        // The subclass only records request codes, then lets the fake run its normal flow.
        FakeAppUpdateManager manager = new FakeAppUpdateManager(activity) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity from, int requestCode) {
                requestCodes.add(requestCode);
                return super.startUpdateFlowForResult(info, type, from, requestCode);
            }
        };
        // With no update the listener must start no flow; the idle lets the task deliver its
        // result.
        manager.setUpdateNotAvailable();
        manager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(activity, manager));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requestCodes.isEmpty());

        // Version code 2 available as IMMEDIATE must start exactly one immediate flow, with
        // request code 1.
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        manager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(activity, manager));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), requestCodes);
        assertTrue(manager.isImmediateFlowVisible());
    }

    @Test
    public void toolbarSearchAndHomeCategoryOpenTheirScreens() {
        MainActivity activity = start();
        activity.toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The Home fragment's root view is the category ListView, and clicking position 1 must
        // open View_Cetagory with "Nature" under the CETAGORY extra.
        ListView categories = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        categories.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(View_Cetagory.class.getName(), started.getComponent().getClassName());
        assertEquals("Nature", started.getStringExtra("CETAGORY"));
    }

    @Test
    public void dailyTabListsAndSavesTheDailyPresetsAndAHeartAddsAFavourite() throws Exception {
        // The server starts before the activity so the daily tab's request finds it. It stops in
        // finally so the fixed port is free for the next run, even when an assert fails.
        HttpServer server = CatalogueServer.start(CatalogueServer.PORT);
        try {
            MainActivity activity = start();
            RecyclerView daily = ((DailyFragment) tab(activity, 1)).recyclerView;
            // The list arrives from a background request, so the test waits until the adapter
            // exists and row 1 is bound before it touches that row's views.
            waitFor(() -> daily.getAdapter() != null && daily.findViewHolderForAdapterPosition(1) != null);
            assertEquals(2, daily.getAdapter().getItemCount());
            assertEquals(1, daily.getAdapter().getItemViewType(1));
            assertTrue(context().getSharedPreferences(String.valueOf(R.string.app_name), Context.MODE_PRIVATE)
                    .getString("savedDaily", "").contains("daily_film.png"));

            // Tapping the heart on row 1 must add exactly one favourite, which shows in the
            // favourites count, the subtitle and the view type.
            daily.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favourite_icon).performClick();
            RecyclerView favourites = ((FavouritesFragment) tab(activity, 2)).recyclerView;
            assertEquals("1 Favourite Presets", activity.toolbar.getSubtitle().toString());
            assertEquals(1, favourites.getAdapter().getItemCount());
            assertEquals(1, favourites.getAdapter().getItemViewType(0));
        } finally {
            server.stop(0);
        }
    }
}
