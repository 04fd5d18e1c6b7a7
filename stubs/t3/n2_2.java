// Stand-in for the Google Mobile Ads IAdLoader: holds the AdListener its builder was given.
package t3;

public final class n2_2 {
    public final m3.b_2 adListener;

    public n2_2(f0_2 builder) {
        this.adListener = builder.adListener;
    }
}
