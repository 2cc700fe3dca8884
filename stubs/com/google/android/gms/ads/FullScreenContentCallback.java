/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so no
 * ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
