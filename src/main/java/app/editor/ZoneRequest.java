package app.editor;

import android.util.Log;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.data.AppController;

import i2.b_2;
import i2.j_2;
import i2.l_2;
import i2.n_2;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import l.h_2;

import model.ZoneAd;

import n7.s_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a JSON body that lists zone ads. m parses the response and builds cache data; b
 * updates the start screen.
 */
public final class ZoneRequest extends l_2 {
    public final StartActivity activity;
    public final Object lock = new Object();
    public final h_2 listener;

    public ZoneRequest(StartActivity activity, h_2 h_2Var, ActivityWrapper activityWrapper) {
        super(activityWrapper);
        this.activity = activity;
        this.listener = h_2Var;
    }

    @Override // i2.l_2
    public final n_2 m(j_2 j_2Var) {
        String str;
        long j;
        b_2 b_2Var;
        Map map = j_2Var.b;
        byte[] bArr = j_2Var.a;
        try {
            // The charset comes from the response headers. If it is unsupported, the platform
            // default is used.
            str = new String(bArr, s_2.x(map));
        } catch (UnsupportedEncodingException unused) {
            str = new String(bArr);
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            String str2 = (String) map.get("Date");
            long y = str2 != null ? s_2.y(str2) : 0L;
            long j2 = 0;
            int i;
            boolean z = false;
            String str3 = (String) map.get("Cache-Control");
            if (str3 != null) {
                // Each directive is trimmed, so "max-age=60, no-cache" yields both directives. An
                // unparsable number keeps the earlier value.
                String[] split = str3.split(",", 0);
                j = 0;
                long j3 = 0;
                for (int i2 = 0; i2 < split.length; i2++) {
                    String trim = split[i2].trim();
                    if (trim.equals("no-cache") || trim.equals("no-store")) {
                        // Response must not be cached
                        return new n_2(str, null);
                    } else if (trim.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=".
                            j2 = Long.parseLong(trim.substring(8));
                        } catch (Exception unused2) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=".
                            j3 = Long.parseLong(trim.substring(23));
                        } catch (Exception unused3) {
                        }
                    } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                        z = true;
                    }
                }
                // After this swap, j holds max-age and j2 holds stale-while-revalidate, both still
                // in seconds.
                j = j2;
                j2 = j3;
                i = 1;
            } else {
                j = 0;
                i = 0;
                j2 = 0;
            }
            String str4 = (String) map.get("Expires");
            long y2 = str4 != null ? s_2.y(str4) : 0L;
            String str5 = (String) map.get("Last-Modified");
            long y3 = str5 != null ? s_2.y(str5) : 0L;
            String str6 = (String) map.get("ETag");
            // Soft and hard expiry come from Cache-Control if present, else from Date and Expires
            if (i != 0) {
                // Example: max-age=60 with stale-while-revalidate=30 gives soft = now+60000 ms and
                // hard = now+90000 ms. With must-revalidate, hard equals soft. Without max-age,
                // soft = now.
                j = (j * 1000) + currentTimeMillis;
                if (!z) {
                    j2 = (j2 * 1000) + j;
                } else {
                    j2 = j;
                }
            } else {
                // If Date is missing, or Expires is missing or earlier than Date, both are 0.
                // Otherwise both are now + (Expires − Date); a five-minute gap gives now+300000.
                if (y <= 0 || y2 < y) {
                    j2 = 0;
                    j = 0;
                } else {
                    j2 = (y2 - y) + currentTimeMillis;
                    j = j2;
                }
            }
            // j is stored in f and j2 in e. Without headers, no entry is built and only the string
            // is returned.
            b_2Var = new b_2(0);
            b_2Var.a = bArr;
            b_2Var.b = str6;
            b_2Var.f = j;
            b_2Var.e = j2;
            b_2Var.c = y;
            b_2Var.d = y3;
            b_2Var.g = map;
            b_2Var.h = j_2Var.c;
        } else {
            b_2Var = null;
        }
        return new n_2(str, b_2Var);
    }

    @Override // i2.l_2
    public final void b(Object obj) {
        String str = (String) obj;
        h_2 h_2Var;
        // The listener is read under the lock. If it is null, the response is dropped.
        synchronized (this.lock) {
            h_2Var = this.listener;
        }
        if (h_2Var != null) {
            // The list is cleared before parsing, so a JSON error leaves it empty or partly
            // filled.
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
                    ((StartActivity) h_2Var.l).adsAdapter.c();
                    ((StartActivity) h_2Var.l).adsRecycler.setAdapter(((StartActivity) h_2Var.l).adsAdapter);
                    return;
                }
                ((StartActivity) h_2Var.l).adsLayout.setVisibility(8);
            } catch (JSONException e) {
                // If the body is malformed or the "zone" array is missing, the panel visibility is
                // left unchanged.
                e.printStackTrace();
            }
        }
    }
}
