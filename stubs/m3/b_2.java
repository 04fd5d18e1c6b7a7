// Stand-in for the Google Mobile Ads AdListener: b = onAdFailedToLoad, e = onAdLoaded.
package m3;

public abstract class b_2 {
    public void b(k_2 error) {
    }

    public void e() {
    }
}
