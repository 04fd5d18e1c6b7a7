/*
 * Reacts to a dismissed consent form in one of two modes chosen at construction. Mode 0 treats the
 * target as a StartActivity and shows any form error as a short toast. Any other mode treats the
 * target as an AdInitCallback and passes the error on to initializeAds, whether it is null or not.
 */
package app.editor;

import android.widget.Toast;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentResultCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final int mode;
    public final Object target;

    public ConsentResultCallback(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                StartActivity startActivity = (StartActivity) obj;
                if (formError != null) {
                    Toast.makeText(startActivity, formError.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                ((AdInitCallback) obj).initializeAds(formError);
                return;
        }
    }
}
