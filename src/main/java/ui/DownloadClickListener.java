/*
 * Download button handler. It first shows the interstitial stored by InterstitialLoadCallback, if
 * there is one, then checks storage permission. Below Android 10 without the write permission it
 * asks the system, whose answer reaches onRequestPermissionsResult with code 100. Otherwise it
 * calls that method itself, so both paths continue through the same code.
 */
package ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bribeza.freepreset.Download_activity;

/**
 * Download button: shows the loaded interstitial first, asks for storage where it is still needed
 * (request code 100), and otherwise goes on as a granted request does.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final Download_activity activity;

    public DownloadClickListener(Download_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // interstitialAd is null until a load succeeds and again after a failed one; the ad is
        // skipped in both cases.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // From Android 10 (Q) on, the write permission is not checked at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 100);
        } else {
            // An empty result counts as all granted.
            activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        }
    }
}
