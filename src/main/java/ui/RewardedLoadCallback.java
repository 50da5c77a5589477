/*
 * Load callback for a rewarded ad in Download_activity; both outcomes dismiss the activity's
 * progressDialog, which must already exist. A loaded ad is stored and shown at once. Only the
 * earned-reward callback calls showDownloadDialog, so closing the ad early skips the dialog. A
 * failed load only shows a retry toast.
 */
package ui;

import android.widget.Toast;

import com.bribeza.freepreset.Download_activity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Shows the rewarded ad as soon as it loads; the earned reward opens the download dialog.
 */
public class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Download_activity activity;

    public RewardedLoadCallback(Download_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        activity.progressDialog.dismiss();
        activity.rewardedAd = ad;
        ad.show(activity, reward -> activity.showDownloadDialog());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Ad could not load, please try again", Toast.LENGTH_SHORT).show();
    }
}
