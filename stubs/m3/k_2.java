// Stand-in for the Google Mobile Ads LoadAdError: an error code and message.
package m3;

public final class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
