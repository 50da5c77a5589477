/*
 * Drives Download_activity under Robolectric through its free and premium download paths, passing
 * the image URL and the preset type as extras. Each test opens the activity with start and acts
 * through real clicks. It then checks results through Robolectric shadows: the application's
 * DownloadManager for queued requests, ShadowDialog for the latest dialog and ShadowToast for
 * messages. Work that the ad stubs post to the main looper runs only when a test idles it, so the
 * order of clicks and idles decides what has happened by each assert.
 */
package com.bribeza.freepreset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bribeza.freepreset.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import ui.RewardedLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    static final String URL = "http://localhost:1/presets/sunset.png";

    /**
     * setup runs create, start and resume, and the idle then runs what they posted, such as the
     * stub interstitial load, so interstitialAd is set by the time this returns.
     */
    static Download_activity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Download_activity.class)
                .putExtra("image", URL).putExtra("type", type);
        Download_activity activity = Robolectric.buildActivity(Download_activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ShadowDownloadManager downloads() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void freePresetDownloadsAndShowsCompletion() throws InterruptedException {
        Download_activity activity = start("Free");
        assertEquals(View.GONE, activity.premiumLottie.getVisibility());
        assertTrue(activity.interstitialAd != null);

        activity.downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DownloadManager.Request request = downloads().getRequest(activity.downloadId);
        assertEquals(URL, shadowOf(request).getUri().toString());

        // The shadow request is fed by hand, so 40 of 100 bytes should read 40%. The percent text
        // comes from the download poller, so waitFor lets the looper run until that text appears.
        shadowOf(request).setTotalSize(100);
        shadowOf(request).setBytesSoFar(40);
        TextView percent = dialog.findViewById(R.id.percent);
        waitFor(() -> "40%".contentEquals(percent.getText()));
        assertEquals(View.GONE, dialog.findViewById(R.id.download_complete_lay).getVisibility());

        // Success alone must bring up the finished layout, and the percent jumps to 100% even
        // though the shadow still reports 40 of 100 bytes.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> dialog.findViewById(R.id.download_complete_lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.downloading_lay).getVisibility());
        assertEquals("100%", percent.getText().toString());

        dialog.findViewById(R.id.addButton).performClick();
        Intent lightroom = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.adobe.lrmobile", lightroom.getPackage());
        assertEquals(activity.downloadManager.getUriForDownloadedFile(activity.downloadId),
                lightroom.getParcelableExtra(Intent.EXTRA_STREAM));
        // With activity checking on, an intent that no installed activity resolves makes
        // startActivity throw, so the second tap takes the not-installed path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.addButton).performClick();
        assertEquals("Lightroom is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumPresetGoesThroughTheRewardedAdAndCancelRemovesTheDownload() throws InterruptedException {
        Download_activity activity = start("Premium");
        assertEquals(View.VISIBLE, activity.premiumLottie.getVisibility());

        // A premium tap queues nothing yet, because the download waits on the rewarded ad.
        activity.downloadButton.performClick();
        assertEquals(0, downloads().getRequestCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAds_btn).performClick();
        assertTrue(activity.progressDialog.isShowing());

        // Idling runs the posted stub load, and its show grants the reward at once, which closes
        // the progress and queues exactly one download.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(1, downloads().getRequestCount());

        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertEquals(0, downloads().getRequestCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRewardedLoadClosesTheProgressAndDownloadsNothing() {
        Download_activity activity = start("Premium");
        // The looper is not idled after the tap, so the stub's successful load stays queued while
        // a failure is fed in by hand through a new callback for the same activity.
        activity.showWatchAdsDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAds_btn).performClick();

        new RewardedLoadCallback(activity).onAdFailedToLoad(new LoadAdError(3, "No fill"));

        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Ad could not load, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void deniedPermissionDownloadsNothing() {
        Download_activity activity = start("Free");
        // A denied answer for request code 100 must show a toast and leave the download queue
        // empty.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }
}
