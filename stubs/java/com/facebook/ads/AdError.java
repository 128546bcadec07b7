package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's AdError (the ad service is not part of this build).
 * Carries the reason a load failed to InterstitialAdListener.onError.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
