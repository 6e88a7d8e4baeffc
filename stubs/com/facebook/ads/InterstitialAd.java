/* Stand-in for the ad service, which cannot be had here: it serves no ad. */
package com.facebook.ads;

import android.content.Context;

/** Never loads an ad: isAdLoaded() stays false and show() shows nothing. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void loadAd(LoadAdConfig config) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    public static class LoadAdConfig {
    }

    public static class LoadConfigBuilder {
        /**
         * The listener is dropped, so no callback ever fires, unlike the real SDK, which reports
         * onAdLoaded or onError.
         */
        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig();
        }
    }
}
