// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (no obfuscated name survives).
package t3;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
