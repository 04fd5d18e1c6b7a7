package app.editor;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.data.AppController;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import l.h_2;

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
    public final h_2 listener;

    public ZoneRequest(StartActivity activity, h_2 h_2Var, ActivityWrapper activityWrapper) {
        super(Request.Method.GET, activity.getString(R.string.zone_url), activityWrapper);
        this.activity = activity;
        this.listener = h_2Var;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse j_2Var) {
        String str;
        Map map = j_2Var.headers;
        byte[] bArr = j_2Var.data;
        try {
            // The charset comes from the response headers. If it is unsupported, the platform
            // default is used.
            str = new String(bArr, HttpHeaderParser.parseCharset(map));
        } catch (UnsupportedEncodingException unused) {
            str = new String(bArr);
        }
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(j_2Var));
    }

    @Override
    public final void deliverResponse(String obj) {
        String str = (String) obj;
        h_2 h_2Var;
        // The listener is read under the lock. If it is null, the response is dropped.
        synchronized (this.lock) {
            h_2Var = this.listener;
        }
        if (h_2Var != null) {
            // The list is cleared before parsing; a JSON error empties it again below.
            StartActivity.adList.clear();
            Log.d("DD", str.toString());
            System.out.println("DDDD-" + str);
            try {
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("isServices")) {
                    // If isServices is missing, AppController.initialized keeps its previous
                    // value.
                    AppController.initialized = jSONObject.getBoolean("isServices");
                }
                if (jSONObject.has("isDialog")) {
                    jSONObject.getBoolean("isDialog");
                    boolean z = AppController.initialized;
                }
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
                    // Entries whose URL contains this app's package name are skipped.
                    if (!string3.contains(((StartActivity) h_2Var.l).getPackageName())) {
                        StartActivity.adList.add(zoneAd);
                    }
                }
                // The panel is set to VISIBLE (0) only when the flag is true; otherwise it is set
                // to GONE (8).
                if (AppController.initialized) {
                    ((StartActivity) h_2Var.l).adsLayout.setVisibility(0);
                    ((StartActivity) h_2Var.l).adsAdapter.notifyDataSetChanged();
                    ((StartActivity) h_2Var.l).adsRecycler.setAdapter(((StartActivity) h_2Var.l).adsAdapter);
                    return;
                }
                ((StartActivity) h_2Var.l).adsLayout.setVisibility(8);
            } catch (JSONException e) {
                // If the body is malformed or the "zone" array is missing, the list read so far is
                // dropped and the panel hides, as when the request fails.
                e.printStackTrace();
                StartActivity.adList.clear();
                ((StartActivity) h_2Var.l).adsAdapter.notifyDataSetChanged();
                ((StartActivity) h_2Var.l).adsLayout.setVisibility(8);
            }
        }
    }
}
