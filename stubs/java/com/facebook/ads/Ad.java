package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's Ad type (the ad service is not part of this build).
 * It only names the ad handed to the listener callbacks.
 */
public interface Ad {
}
