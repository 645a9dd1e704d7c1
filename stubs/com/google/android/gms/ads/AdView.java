/* Stand-in for the ads SDK (play-services-ads is not served here): no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A grey placeholder where the banner would be. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Does nothing here; the SDK fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
