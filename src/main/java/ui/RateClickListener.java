/*
 * Opens the Google Play details page for this app's own package name with ACTION_VIEW, which the
 * system hands to the store app or a browser.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bribeza.freepreset.MainActivity;

/**
 * Rate: opens the app's store page, the link that the download screen shares.
 */
public class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
