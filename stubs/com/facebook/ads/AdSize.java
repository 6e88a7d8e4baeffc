/* Stand-in for the ad service, which cannot be had here: it serves no ad. */
package com.facebook.ads;

public class AdSize {
    /**
     * Only this size exists here; the real AdSize also has others, such as BANNER_HEIGHT_90.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
