// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback: r = onAdLoaded, q = onAdFailedToLoad.
package w3;

public abstract class b_2 {
    public void r(Object ad) {
    }

    public void q(m3.k_2 error) {
    }
}
