// Stand-in for the native-ad template view (it depends on Google Mobile Ads): an empty frame; no ad ever arrives.
package com.dortetra.godlyricalvideomaker.google;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import r4.nn;

public class TemplateView extends FrameLayout {
    public q6.f_2 styles;
    public nn nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(q6.f_2 styles) {
        this.styles = styles;
    }

    public void setNativeAd(nn nativeAd) {
        this.nativeAd = nativeAd;
    }
}
