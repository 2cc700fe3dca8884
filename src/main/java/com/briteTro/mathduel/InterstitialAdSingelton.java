package com.briteTro.mathduel;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * A single shared holder for at most one loaded interstitial. It is created on first getInstance
 * call.
 */
public class InterstitialAdSingelton {
    private static InterstitialAdSingelton interstitialAdSingelton;
    private InterstitialAd mInterstitialAd;

    private void InterstitialAd() {

    }

    public static InterstitialAdSingelton getInstance()
    {
        if (interstitialAdSingelton == null) interstitialAdSingelton = new InterstitialAdSingelton();

        return interstitialAdSingelton;
    }

    /**
     * The ad loads in the background. Until onAdLoaded runs, the field stays null and
     * showInterstitialAd navigates straight away.
     */
    public void loadInterstitialAd(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * With a loaded ad, navigation waits until the ad is dismissed or fails to show. Without one,
     * it runs at once.
     */
    public void showInterstitialAd(Activity activity, NavigateTo navigateTo) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    //Do work when ad is dismissed
                    navigateTo.navigate();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mInterstitialAd = null;
                    navigateTo.navigate();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    //Do work when ad is displayed
                    mInterstitialAd = null;
                }
            });
            mInterstitialAd.show(activity);
        } else {
            //Do work for failed ad load
            navigateTo.navigate();
        }
    }
}
