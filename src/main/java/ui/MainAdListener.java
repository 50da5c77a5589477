/*
 * Banner listener for MainActivity. On a failed load it sets the activity's adLayout to GONE, so
 * the empty banner area takes no space; other events keep AdListener's defaults.
 */
package ui;

import android.view.View;

import com.bribeza.freepreset.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener of the main screen: a failed load hides the banner's place.
 */
public class MainAdListener extends AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.adLayout.setVisibility(View.GONE);
    }
}
