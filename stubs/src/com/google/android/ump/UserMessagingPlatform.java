// Stand-in for the consent SDK of Google Mobile Ads (part of the ad service): consent is never required.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        // Returns a fresh object on each call, so canRequestAds starts false; the library's keeps
        // consent state across calls.
        return new ConsentInformation();
    }
}
