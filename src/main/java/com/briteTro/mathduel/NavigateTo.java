/*
 * Single-method callback that InterstitialAdSingelton.showInterstitialAd runs to perform
 * navigation once the ad step is over; it is package-private.
 */
package com.briteTro.mathduel;

interface NavigateTo
{
    void navigate();
}
