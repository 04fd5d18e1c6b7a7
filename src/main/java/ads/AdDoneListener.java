package ads;

/**
 * Called when an interstitial is done with (closed, or none to show), so the action behind it can
 * go on.
 */
public interface AdDoneListener {
    void onAdDone();
}
