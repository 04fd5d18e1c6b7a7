/*
 * Fetches the zone list with Volley and fills StartActivity's static adList for the start screen's
 * ad row. The response string is decoded with the header charset, then parsed. Entries that point
 * at this app's own package are dropped, and the isServices flag shows or hides the row. A failed
 * request goes to the ActivityWrapper error listener instead.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.data.AppController;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import ads.ConsentManager;

import model.ZoneAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a JSON body that lists zone ads. parseNetworkResponse parses the response and builds
 * cache data; deliverResponse updates the start screen. The address is the zone_url setting.
 */
public final class ZoneRequest extends Request<String> {
    public final StartActivity activity;
    public final Object lock = new Object();
    public final ConsentManager listener;

    public ZoneRequest(StartActivity activity, ConsentManager listener, ActivityWrapper activityWrapper) {
        // activityWrapper is the error listener handed to Request; success needs no listener there
        // because deliverResponse is overridden.
        super(Request.Method.GET, activity.getString(R.string.zone_url), activityWrapper);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        String str;
        Map map = response.headers;
        byte[] bArr = response.data;
        try {
            // The charset comes from the Content-Type header, and Volley's parseCharset falls back
            // to ISO-8859-1 when none is given; an unknown name drops to the platform default
            // below.
            str = new String(bArr, HttpHeaderParser.parseCharset(map));
        } catch (UnsupportedEncodingException unused) {
            str = new String(bArr);
        }
        // The cache entry built from the response headers lets Volley reuse this body under its
        // cache rules.
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public final void deliverResponse(String obj) {
        String str = (String) obj;
        ConsentManager listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        // With a null listener nothing happens, and adList keeps its previous contents.
        if (listener != null) {
            // The list is cleared before parsing; a JSON error empties it again below.
            StartActivity.adList.clear();
            Log.d("DD", str.toString());
            System.out.println("DDDD-" + str);
            try {
                JSONObject jSONObject = new JSONObject(str);
                // isServices is optional; when it is absent, AppController.initialized keeps its
                // earlier value, which still decides the row's visibility below.
                if (jSONObject.has("isServices")) {
                    AppController.initialized = jSONObject.getBoolean("isServices");
                }
                if (jSONObject.has("isDialog")) {
                    jSONObject.getBoolean("isDialog");
                    boolean z = AppController.initialized;
                }
                // getJSONArray and getString throw JSONException on a missing key, so one entry
                // lacking name, banner or url ends the loop and goes to the catch.
                JSONArray jSONArray = jSONObject.getJSONArray("zone");
                for (int i = 0; i < jSONArray.length(); i++) {
                    ZoneAd zoneAd = new ZoneAd();
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String string = jSONObject2.getString("name");
                    String string2 = jSONObject2.getString("banner");
                    String string3 = jSONObject2.getString("url");
                    zoneAd.banner = string2;
                    zoneAd.name = string;
                    zoneAd.url = string3;
                    // For example, an entry whose url ends with this app's own package name is
                    // skipped.
                    if (!string3.contains(((StartActivity) listener.target).getPackageName())) {
                        StartActivity.adList.add(zoneAd);
                    }
                }
                // With isServices false the list is still filled, but the row is hidden.
                if (AppController.initialized) {
                    ((StartActivity) listener.target).adsLayout.setVisibility(View.VISIBLE);
                    ((StartActivity) listener.target).adsAdapter.notifyDataSetChanged();
                    ((StartActivity) listener.target).adsRecycler.setAdapter(((StartActivity) listener.target).adsAdapter);
                    return;
                }
                ((StartActivity) listener.target).adsLayout.setVisibility(View.GONE);
            } catch (JSONException e) {
                // If the body is malformed or the "zone" array is missing, the list read so far is
                // dropped and the panel hides, as when the request fails.
                e.printStackTrace();
                StartActivity.adList.clear();
                ((StartActivity) listener.target).adsAdapter.notifyDataSetChanged();
                ((StartActivity) listener.target).adsLayout.setVisibility(View.GONE);
            }
        }
    }
}
