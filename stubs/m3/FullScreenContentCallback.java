// Stand-in for the Google Mobile Ads FullScreenContentCallback (no obfuscated name survives).
package m3;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
