// Stand-in for com.appodeal.ads.BannerView (Appodeal SDK): the view a layout reserves for a banner.
// The stand-in shows no ad: it is an empty FrameLayout that layouts and bindings can hold.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
