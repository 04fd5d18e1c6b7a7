// Stand-in for the consent SDK's OnConsentInfoUpdateFailureListener.
package z5;

import r4.wn0;

public interface b_2 {
    void f(wn0 error);
}
