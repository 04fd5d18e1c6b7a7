// Stand-in for the Google Mobile Ads native-ad listener wrapper handed to the loader builder.
package r4;

public final class oi {
    public final Object listener;

    public oi(int unused, Object listener) {
        this.listener = listener;
    }
}
