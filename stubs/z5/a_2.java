// Stand-in for the consent SDK's OnConsentFormDismissedListener (a null error: dismissed with no error).
package z5;

import r4.wn0;

public interface a_2 {
    void a(wn0 error);
}
