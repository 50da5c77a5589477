/*
 * Application subclass that starts the Mobile Ads SDK at process start, reporting completion to
 * InitListener.
 */
package com.bribeza.freepreset;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class Initialize_Ads extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new InitListener());    }
}
