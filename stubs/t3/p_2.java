// Stand-in for the Google Mobile Ads client holder (zzay): a static instance carrying the client API.
package t3;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
