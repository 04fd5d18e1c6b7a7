// Stand-in for the Google Mobile Ads RequestConfiguration: both values unset (-1).
package m3;

public final class p_2 {
    public int a = -1;
    public int b = -1;
}
