/*
 * Google Mobile Ads banner listener whose only behaviour is to log a failed load, with its
 * message, under the tag "Banner". All other ad events keep AdListener's defaults.
 */
package common;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener of the list screens: a failed load is only logged.
 */
public class BannerAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("Banner", "Banner failed to load: " + error.getMessage());
    }
}
