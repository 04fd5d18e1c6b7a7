// Stand-in for the Google Mobile Ads NativeAd.OnNativeAdLoadedListener.
package a4;

import r4.nn;

public interface b_2 {
    void m(nn nativeAd);
}
