/*
 * Google Mobile Ads load callback that stores a loaded interstitial in
 * Download_activity.interstitialAd, where DownloadClickListener checks it before showing it. A
 * failed load sets the field to null, so an ad stored earlier is dropped as well.
 */
package ui;

import com.bribeza.freepreset.Download_activity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in the activity, so the download button can show it; a failed
 * load leaves none.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Download_activity activity;

    public InterstitialLoadCallback(Download_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
