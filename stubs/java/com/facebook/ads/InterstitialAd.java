package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK's InterstitialAd. The ad service is not part of this
 * build, so no ad is ever loaded: loadAd answers through the listener's onError on the main
 * looper, never through onAdLoaded, and show() has nothing to show.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is not needed without an ad service.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        final InterstitialAdListener listener = config.listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(InterstitialAd.this,
                        new AdError("No ad service for placement " + placementId));
            }
        });
    }

    /**
     * Returns false: no ad is ever loaded here.
     */
    public boolean show() {
        return false;
    }

    /**
     * Drops a load answer not yet delivered.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
