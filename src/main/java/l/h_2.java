package l;

import android.content.Context;
import android.content.Intent;

import app.editor.PermissionCallback;
import app.editor.StartActivityClickListener;

import com.android.volley.Response;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.data.AppController;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import model.ZoneAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two roles under one name. Built with a Context it is the consent manager: one instance is kept in
 * m and l holds the consent information. Built with (code, target) it is a dispatcher: code 25 is
 * the after-ad callback that starts a new video, code 26 is the listener for the zone list.
 */
public final class h_2 implements q6.c_2, Response.Listener<String> {
    public static h_2 m;
    public final int code;
    public final Object l;

    public h_2(Context context) {
        this.code = 0;
        this.l = new w4.t0_2();
    }

    public h_2(int code, Object target) {
        this.code = code;
        this.l = target;
    }

    @Override // q6.c_2
    public final void h() {
        // Code 25: target is the mode 1 PermissionCallback of the "new video" button; the video
        // starts with the photo picker.
        StartActivity activity = ((StartActivityClickListener) ((PermissionCallback) this.l).clickListener).activity;
        activity.startActivity(new Intent(activity, PickImageActivity.class));
    }

    @Override // Response.Listener
    public final void onResponse(String str) {
        // Code 26: target is the StartActivity whose more-apps row shows the zone list. The list
        // is cleared first; entries pointing at this app are skipped.
        StartActivity activity = (StartActivity) this.l;
        StartActivity.adList.clear();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("isServices")) {
                AppController.initialized = jSONObject.getBoolean("isServices");
            }
            JSONArray jSONArray = jSONObject.getJSONArray("zone");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject entry = jSONArray.getJSONObject(i);
                ZoneAd zoneAd = new ZoneAd();
                zoneAd.name = entry.getString("name");
                zoneAd.banner = entry.getString("banner");
                zoneAd.url = entry.getString("url");
                if (!zoneAd.url.contains(activity.getPackageName())) {
                    StartActivity.adList.add(zoneAd);
                }
            }
            if (AppController.initialized) {
                activity.adsLayout.setVisibility(0);
                activity.adsAdapter.notifyDataSetChanged();
                activity.adsRecycler.setAdapter(activity.adsAdapter);
                return;
            }
            activity.adsLayout.setVisibility(8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
