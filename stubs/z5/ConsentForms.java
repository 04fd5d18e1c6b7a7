// Stand-in for the consent SDK's two form calls (no obfuscated name survives): each reports "dismissed, no error" at once.
package z5;

import android.app.Activity;

public final class ConsentForms {
    public static void loadAndShowConsentFormIfRequired(Activity activity, a_2 listener) {
        listener.a(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, a_2 listener) {
        listener.a(null);
    }
}
