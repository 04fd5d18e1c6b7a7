// Stand-in for the Google Mobile Ads NativeAd; the stand-in loaders never make one.
package r4;

public abstract class nn {
}
