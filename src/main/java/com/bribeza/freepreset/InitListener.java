/*
 * Completion callback for Mobile Ads initialization that ignores the reported status.
 */
package com.bribeza.freepreset;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {
    @Override public void onInitializationComplete(InitializationStatus status) { }
}
