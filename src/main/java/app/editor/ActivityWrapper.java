package app.editor;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;

/**
 * Passed by ZoneRequest to its Request superclass. It keeps a strong reference to a StartActivity.
 */
public final class ActivityWrapper implements Response.ErrorListener {
    public final StartActivity activity;

    public ActivityWrapper(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // No zone list could be read, so the more-apps row stays hidden.
        Log.d("DD", "zone request failed: " + error);
        activity.adsLayout.setVisibility(8);
    }
}
