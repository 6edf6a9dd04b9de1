/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. It serves no ads.
 */
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter statuses, unlike the real one.
 */
public class InitializationStatus {
}
