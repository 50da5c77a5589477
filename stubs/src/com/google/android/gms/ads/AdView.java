// Stand-in for Google Mobile Ads (an ad service): no ads are fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot for layouts; a load reports, on the main thread, that a blank ad loaded. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Needs no ad size or unit ID first, unlike the library's AdView, which throws when they are
     * unset.
     */
    public void loadAd(AdRequest request) {
        AdRequest.onMainThread(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
