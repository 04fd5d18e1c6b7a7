package q6;

/**
 * Called when an interstitial is done with (closed, or none to show), so the action behind it can
 * go on.
 */
public interface c_2 {
    void h();
}
