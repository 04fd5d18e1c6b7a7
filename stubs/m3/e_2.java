// Stand-in for the Google Mobile Ads AdRequest.
package m3;

public final class e_2 {
    public e_2(m.m_2 builder) {
    }
}
