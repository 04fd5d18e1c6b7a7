// Stand-in for the Google Mobile Ads empty IAdLoaderBuilder used after building a loader failed.
package t3;

public final class o2_2 extends f0_2 {
}
