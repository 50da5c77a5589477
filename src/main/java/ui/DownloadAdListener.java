package ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener of the download screen: a failed load is only logged.
 */
public class DownloadAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("Download_activity", "Banner failed to load: " + error.getMessage());
    }
}
