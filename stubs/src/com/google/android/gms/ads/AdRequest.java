// Stand-in for Google Mobile Ads (an ad service): no ads are fetched or shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    AdRequest() { }

    /** Every load is answered with a blank ad, posted to the main thread. */
    static void onMainThread(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {
        /**
         * Builds only an empty request, while the library's builder also takes keywords, a content
         * URL and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
