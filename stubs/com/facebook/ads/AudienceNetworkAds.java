/* Stand-in for the ad service, which cannot be had here: it serves no ad. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here, while the real call starts up the ad SDK.
     */
    public static void initialize(Context context) {
    }
}
