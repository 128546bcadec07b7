package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's InterstitialAdListener (the ad service is not part of
 * this build): the six callbacks the screens override.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
