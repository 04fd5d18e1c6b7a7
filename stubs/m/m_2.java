// Stand-in for the Google Mobile Ads AdRequest.Builder (a merged class; 17 is its merge code).
package m;

public final class m_2 {
    public m_2(int unused) {
    }
}
