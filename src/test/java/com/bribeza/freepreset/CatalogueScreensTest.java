/*
 * Robolectric tests of the catalogue screens, run against a local HTTP server started before and
 * stopped after each test. They cover a category list and its row actions, an empty category,
 * failed requests on both endpoints, and the search screen. Tests that point ApiUrls at REFUSED
 * rely on @After restoring the two static endpoints saved in the fields. Results arrive
 * asynchronously, so assertions first wait with Waits.waitFor.
 */
package com.bribeza.freepreset;

import static com.bribeza.freepreset.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import catalogue.CatalogueServer;
import common.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class CatalogueScreensTest {
    /**
     * Requests sent to this path end in the error handlers, as the failure tests below expect.
     */
    static final String REFUSED = "http://localhost:" + CatalogueServer.PORT + "/refused?category=";
    HttpServer server;
    /**
     * JUnit creates a new instance for each test, so these hold the endpoints as they were before
     * that test reassigned them.
     */
    String categoryEndpoint = ApiUrls.categoryEndpoint, secondaryEndpoint = ApiUrls.secondaryEndpoint;

    @Before
    public void startCatalogue() throws Exception {
        server = CatalogueServer.start(CatalogueServer.PORT);
    }

    @After
    public void stopCatalogue() {
        server.stop(0);
        ApiUrls.categoryEndpoint = categoryEndpoint;
        ApiUrls.secondaryEndpoint = secondaryEndpoint;
    }

    /**
     * Opens View_Cetagory as HomeFragment does, with the name in the "CETAGORY" extra, and runs it
     * through create, start and resume.
     */
    static View_Cetagory category(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), View_Cetagory.class).putExtra("CETAGORY", name);
        return Robolectric.buildActivity(View_Cetagory.class, intent).setup().get();
    }

    /**
     * Waits until the row at position is laid out, since findViewHolderForAdapterPosition returns
     * null until then.
     */
    static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Binds the holder of a marked row to another preset of its type, as scrolling does: the heart
     * shows unmarked, and its first tap marks it.
     */
    static void assertReboundHeartStartsUnmarked(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ImageView heart = holder.itemView.findViewById(R.id.favourite_icon);
        // bindViewHolder runs onBindViewHolder again on the same holder, which must re-read the
        // heart state for the new item instead of keeping the red tint.
        list.getAdapter().bindViewHolder(holder, position);
        assertEquals(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP), heart.getColorFilter());
        heart.performClick();
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), heart.getColorFilter());
    }

    @Test
    public void categoryListsItsRowsWhichOpenTheDownloadScreen() throws InterruptedException {
        // The server answers "Portrait" with two presets, the first free and the second premium,
        // read below as view types 0 and 1.
        View_Cetagory activity = category("Portrait");
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        RecyclerView.Adapter<?> adapter = activity.recyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());

        row(activity.recyclerView, 1).findViewById(R.id.ImageItem).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Download_activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("image").endsWith("/images/portrait_gold.png"));
        assertEquals("Premium", started.getStringExtra("type"));

        ImageView heart = row(activity.recyclerView, 1).findViewById(R.id.favourite_icon);
        heart.performClick();
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), heart.getColorFilter());
        // Marking the row also records Color.RED in the activity's own preferences under
        // "favorite_color_1".
        assertEquals(Color.RED, activity.getPreferences(0).getInt("favorite_color_1", 0));

        // Putting another premium preset at position 1 stands for scrolling a new preset into the
        // same holder.
        activity.items.set(1, new HashMap<>(Map.of("image", "", "type", "Premium")));
        assertReboundHeartStartsUnmarked(activity.recyclerView, 1);
    }

    @Test
    public void emptyCategorySaysNoPresetsFound() throws InterruptedException {
        // The server has no presets for this name, so the handler returns before any adapter is
        // set.
        View_Cetagory activity = category("Nothing here");
        waitFor(() -> "No Presets Found!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.recyclerView.getAdapter());
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());
    }

    @Test
    public void refusedRequestSaysSomethingWentWrongAndRequestItemsAsksTheSecondaryEndpoint() throws InterruptedException {
        // The first request goes to REFUSED, so the error listener must hide the animation and
        // show the error toast.
        ApiUrls.categoryEndpoint = REFUSED;
        View_Cetagory activity = category("Black and White");
        waitFor(() -> "Something Want Wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());

        // With secondaryEndpoint still pointing at the server, a direct requestItems call fills
        // items with two presets, the first ending in moody_dark.png.
        View_Cetagory.requestItems(activity);
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(2, activity.items.size());
        assertTrue(activity.items.get(0).get("image").endsWith("/images/moody_dark.png"));

        // Resetting the toast and showing the animation again means the next wait and assertion
        // can only pass through the second failure.
        ShadowToast.reset();
        ApiUrls.secondaryEndpoint = REFUSED;
        activity.loadingAnimation.setVisibility(View.VISIBLE);
        View_Cetagory.requestItems(activity);
        waitFor(() -> "Something Want Wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());
    }

    @Test
    public void searchAsksNothingForAnEmptyNameAndListsTheNamedPresets() throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With the field empty, the click sets an error and returns before showing the animation
        // or sending a request.
        activity.searchButton.performClick();
        assertNotNull(activity.nameField.getError());
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());

        activity.nameField.setText("Moody");
        activity.searchButton.performClick();
        // The animation is visible right after the click, before the asynchronous answer hides it
        // again.
        assertEquals(View.VISIBLE, activity.loadingAnimation.getVisibility());
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(2, activity.items.size());
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());

        row(activity.recyclerView, 0).findViewById(R.id.ImageItem).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getStringExtra("image").endsWith("/images/moody_blue.png"));
        assertEquals("Free", started.getStringExtra("type"));

        // Marks row 0 first, so the rebound check below starts from a red heart.
        row(activity.recyclerView, 0).findViewById(R.id.favourite_icon).performClick();
        activity.items.set(0, new HashMap<>(Map.of("image", "", "type", "Free")));
        assertReboundHeartStartsUnmarked(activity.recyclerView, 0);
    }
}
