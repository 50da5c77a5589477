// Stand-in for Google Mobile Ads (an ad service): no ads are fetched or shown.
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, which the library's interface has.
 */
public interface InitializationStatus {
}
