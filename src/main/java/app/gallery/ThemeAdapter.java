package app.gallery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortetra.godlyricalvideomaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import k2.n_2;

import q2.p_2;

/**
 * ListView-style adapter for theme thumbnails taken from assets. It also shows or hides a
 * per-position lock icon.
 */
public final class ThemeAdapter extends BaseAdapter {
  public final Context context;
  public LayoutInflater inflater;
  public RelativeLayout mainLayout;
  public final int screenWidth;
  public final String[] themes;

  public ThemeAdapter(Context context, String[] themes) {
    this.inflater = null;
    this.context = context;
    this.themes = themes;
    this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    // This is the full display width from system resources, not the width of the parent view.
    this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  @Override
  public final int getCount() {
    return this.themes.length;
  }

  @Override
  public final Object getItem(int position) {
    // Returns the boxed position, not the theme name.
    return position;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    PackageInfo packageInfo = null;
    if (view == null) {
      // Inflating with a null parent drops the root's XML layout params, so the height is set
      // explicitly below.
      view = inflater.inflate(R.layout.theme_adapter, null);
    }
    ImageView image = (ImageView) view.findViewById(R.id.img);
    ImageView lockIcon = (ImageView) view.findViewById(R.id.dLock);
    ViewGroup.LayoutParams layoutParams = (mainLayout = (RelativeLayout) view.findViewById(R.id.mainlay)).getLayoutParams();
    // Each cell is half the screen width tall. For example, a 1080 px wide display gives 540 px
    // cells.
    layoutParams.height = screenWidth / 2;
    mainLayout.setLayoutParams(layoutParams);
    String theme = this.themes[position];
    d3.e_2 options = (d3.e_2) ((d3.e_2) ((d3.e_2) ((d3.e_2) new d3.e_2().b()).k()).f()).e(p_2.a);
    Context context = this.context;
    n_2 requestManager = com.bumptech.glide.Glide.with(context);
    // The scheme is "file", so the android.resource branch below does not run for these asset
    // URIs.
    Uri uri = Uri.parse("file:///android_asset/theme/" + theme);
    Context managerContext = requestManager.l;
    com.bumptech.glide.Glide glide = requestManager.k;
    k2.l_2 baseRequest = new k2.l_2(glide, requestManager, Drawable.class, managerContext);
    k2.l_2 request = baseRequest.C(uri);
    // android.resource URIs get the context theme and a signature keyed on app version and night mode
    if (uri != null && "android.resource".equals(uri.getScheme())) {
      Context requestContext = baseRequest.K;
      d3.a_2 themedRequest = (k2.l_2) request.r(requestContext.getTheme());
      String packageName = requestContext.getPackageName();
      ConcurrentHashMap versionKeys = g3.b_2.a;
      n2.k_2 versionKey = (n2.k_2) versionKeys.get(packageName);
      // The version key is cached per package in a shared map. If two requests race, putIfAbsent
      // keeps the first key and both use it.
      if (versionKey == null) {
        try {
          packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
        }
        // If package info cannot be read, a random UUID stands in. Cached entries are then keyed
        // only to this process.
        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
        versionKey = new g3.d_2(version);
        n2.k_2 existingKey = (n2.k_2) versionKeys.putIfAbsent(packageName, versionKey);
        if (existingKey != null) {
          versionKey = existingKey;
        }
      }
      // 0x30 is the night-mode mask of uiMode. Switching between day and night changes the
      // signature and bypasses cached results.
      int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
      request = (k2.l_2) themedRequest.p(new g3.a_2(nightMode, versionKey));
    }
    request.x(options).A(image);
    // Positions stored in preferences have their lock icon hidden
    List storedList = Arrays.asList(TextUtils.split(PreferenceManager.getDefaultSharedPreferences(context)
        .getString("LOCKED_THEME_MAIN", ""), "\u201a\u2017\u201a"));
    ArrayList storedEntries = new ArrayList<>(storedList);
    ArrayList storedPositions = new ArrayList<>();
    for (String entry : (ArrayList<String>) storedEntries) {
      // parseInt throws NumberFormatException on any stored entry that is not a plain integer, and
      // that exception escapes getView.
      storedPositions.add(Integer.valueOf(Integer.parseInt(entry)));
    }
    // Both branches set visibility so a recycled view does not keep the previous row's lock state.
    // 8 is GONE and 0 is VISIBLE.
    if (storedPositions.contains(position)) {
      lockIcon.setVisibility(8);
    } else {
      lockIcon.setVisibility(0);
    }
    return view;
  }
}
