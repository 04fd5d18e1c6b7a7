// Stand-in for the Google Mobile Ads ClientApi: only passed around, never asked for anything.
package t3;

public final class n_2 {
}
