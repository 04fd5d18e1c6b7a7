// Stand-in for the Google Mobile Ads RequestConfiguration parcel.
package t3;

public final class u2_2 {
    public u2_2(m3.p_2 configuration) {
    }
}
