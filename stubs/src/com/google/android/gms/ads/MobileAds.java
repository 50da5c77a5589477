// Stand-in for Google Mobile Ads (an ad service): no ads are fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Reports at once, on the main thread, that setup is complete. The listener may be null. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // The context is ignored, while the library uses it to start the SDK and its adapters.
            AdRequest.onMainThread(() -> listener.onInitializationComplete(new InitializationStatus() { }));
        }
    }
}
