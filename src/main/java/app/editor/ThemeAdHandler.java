/*
 * Bundles unrelated callbacks into one class, where the data field means something different for
 * each role. The no-argument constructor gives mode 3, where data is a list that clone copies. The
 * Context constructor gives mode 4, where data is the default SharedPreferences that
 * loadLockedThemes reads. With (int, Object), data is the StartActivity for onNativeAdLoaded, the
 * PermissionCallback for onAdDone, or the VideoEditorActivity for onItemClick. Each method casts
 * data to the type it needs, so calling a method on an instance built for another role throws
 * ClassCastException.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.MyCreationActivity;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;
import com.dortetra.godlyricalvideomaker.google.TemplateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ads.AdDoneListener;

import com.dortetra.godlyricalvideomaker.google.NativeTemplateStyle;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ThemeAdHandler implements AdDoneListener, NativeAd.OnNativeAdLoadedListener, listener.RecyclerItemClickListener.OnItemClickListener {
    public int mode;
    public final Object data;

    public ThemeAdHandler(int i, Object obj) {
        this.mode = i;
        this.data = obj;
    }

    public ThemeAdHandler() {
        this.mode = 3;
        this.data = new ArrayList();
    }

    /**
     * The argument is ignored; this builds the same mode 3 list holder as the no-argument
     * constructor.
     */
    public ThemeAdHandler(int i) {
        this();
    }

    public ThemeAdHandler(Context context) {
        this.mode = 4;
        this.data = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only mode 3 returns a shallow copy of its list; other modes defer to Object.clone.
     */
    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        switch (this.mode) {
            case 3:
                return (ArrayList) ((ArrayList) this.data).clone();
            default:
                return super.clone();
        }
    }

    /**
     * Reads LOCKED_THEME_MAIN as integers joined by a separator string and returns them in stored
     * order. A missing key gives "", for which TextUtils.split returns an empty array, so the
     * result is an empty list. A piece that is not an integer throws NumberFormatException.
     */
    public final ArrayList loadLockedThemes() {
        ArrayList arrayList = new ArrayList();
        Iterator it = new ArrayList(Arrays.asList(TextUtils.split(((SharedPreferences) this.data).getString("LOCKED_THEME_MAIN", ""), "‚‗‚"))).iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        return arrayList;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The cast and getClass() below throw before any view changes if data is not a non-null
        // StartActivity.
        NativeTemplateStyle style = new NativeTemplateStyle();
        ((StartActivity) this.data).getClass();
        style.mainBackgroundColor = null;
        TemplateView templateView = (TemplateView) ((Activity) this.data).findViewById(R.id.my_template);
        ((Activity) this.data).findViewById(R.id.dLoadingAd).setVisibility(View.GONE);
        // The loading placeholder is hidden and the template shown only once an ad has arrived.
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }

    @Override
    public final void onAdDone() {
        // data is the mode 0 PermissionCallback that made this handler; its listener is the
        // StartActivityClickListener that holds the activity.
        PermissionCallback permissionCallback = (PermissionCallback) this.data;
        StartActivityClickListener clickListener = (StartActivityClickListener) permissionCallback.clickListener;
        clickListener.activity.startActivity(new Intent(clickListener.activity, MyCreationActivity.class));
    }

    /**
     * Mode 2, the editor's theme strip: data is the VideoEditorActivity, which restarts its preview
     * with the picked theme.
     */
    @Override // listener.RecyclerItemClickListener.OnItemClickListener
    public final void onItemClick(View view, int position) {
        VideoEditorActivity editor = (VideoEditorActivity) this.data;
        // Static, so the picked position is shared by every VideoEditorActivity instance.
        VideoEditorActivity.themeIndex = position;
        editor.onPause();
        editor.restartEditor();
    }
}
