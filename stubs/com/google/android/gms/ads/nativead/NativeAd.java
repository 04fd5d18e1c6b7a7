// Stand-in for the Google Mobile Ads NativeAd; the stand-in loaders never make one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
