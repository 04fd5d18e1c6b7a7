// Stand-in for the Google Mobile Ads mediation AdapterCreator.
package r4;

public final class pl_2 {
}
