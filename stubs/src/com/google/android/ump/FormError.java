// Stand-in for the consent SDK of Google Mobile Ads (part of the ad service): consent is never required.
package com.google.android.ump;

/**
 * Carries no code or message, unlike the library's, which has getErrorCode and getMessage.
 */
public class FormError {
    FormError() { }
}
