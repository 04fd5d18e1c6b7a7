// Stand-in for the Google Mobile Ads AdListener wrapper handed to the loader builder.
package t3;

public final class y2_2 {
    public final m3.b_2 listener;

    public y2_2(m3.b_2 listener) {
        this.listener = listener;
    }
}
