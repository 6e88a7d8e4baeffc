/* Stand-in for the ad service, which cannot be had here: it serves no ad. */
package com.facebook.ads;

/**
 * Holds no code or message, unlike the real AdError with getErrorCode() and getErrorMessage().
 */
public class AdError {
}
