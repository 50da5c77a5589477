// Stand-in for Google Mobile Ads (an ad service): no ads are fetched or shown.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    /**
     * The code is dropped here, while the library's class also returns it from getCode.
     */
    public LoadAdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
