/* Stand-in for the ad service, which cannot be had here: it serves no ad. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** A grey placeholder of the banner's height where the banner would be. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Does nothing, so the grey view stays; the real loadAd fetches a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
