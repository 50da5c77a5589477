// Stand-in for the consent SDK of Google Mobile Ads (part of the ad service): consent is never required.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() { }

    public static class Builder {
        /**
         * The flag is dropped here, while the library's builder keeps it for the request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
