// Stand-in for the consent SDK's FormError: an error code and message.
package r4;

public final class wn0 {
    public final int l;
    public final String m;

    public wn0(int code, String message) {
        this.l = code;
        this.m = message;
    }
}
