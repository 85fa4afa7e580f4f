// Stand-in for the ads SDK's NativeExpressAdView, not served here: shows "Ad" once a request arrives.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * In this stub the view is a TextView; the SDK's ad view is a ViewGroup.
 */
public class NativeExpressAdView extends TextView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }
}
