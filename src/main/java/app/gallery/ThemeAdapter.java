/*
 * Serves an AdapterView with theme thumbnails loaded from the app's theme assets, and sizes each
 * row to half the screen width. For each row it reads a saved list of positions from the default
 * SharedPreferences. The lock icon is hidden on rows whose position is in that list and shown on
 * all others. The preference is read and parsed again on every getView call, so a change shows up
 * on the next redraw.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dortetra.godlyricalvideomaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ThemeAdapter extends BaseAdapter {
  public final Context context;
  public LayoutInflater inflater;
  /**
   * Reassigned on every getView call to the current row's container, so it keeps no lasting state.
   */
  public RelativeLayout mainLayout;
  public final int screenWidth;
  public final String[] themes;

  public ThemeAdapter(Context context, String[] themes) {
    this.inflater = null;
    this.context = context;
    this.themes = themes;
    this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    // Taken from the system display metrics when the adapter is built. For example, a width of
    // 1080 px gives rows 540 px tall.
    this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  @Override
  public final int getCount() {
    return this.themes.length;
  }

  @Override
  public final Object getItem(int position) {
    // Returns the boxed position itself, not the theme name.
    return position;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    if (view == null) {
      // A recycled view is reused when one is given, so the lock visibility must be set in both
      // branches below.
      view = inflater.inflate(R.layout.theme_adapter, null);
    }
    ImageView image = (ImageView) view.findViewById(R.id.img);
    ImageView lockIcon = (ImageView) view.findViewById(R.id.dLock);
    ViewGroup.LayoutParams layoutParams = (mainLayout = (RelativeLayout) view.findViewById(R.id.mainlay)).getLayoutParams();
    layoutParams.height = screenWidth / 2;
    mainLayout.setLayoutParams(layoutParams);
    String theme = this.themes[position];
    RequestOptions options = new RequestOptions().centerCrop().dontAnimate().disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.ALL);
    Context context = this.context;
    Uri uri = Uri.parse("file:///android_asset/theme/" + theme);
    Glide.with(context).load(uri).apply(options).into(image);
    // Positions stored in preferences have their lock icon hidden
    List storedList = Arrays.asList(TextUtils.split(PreferenceManager.getDefaultSharedPreferences(context)
        .getString("LOCKED_THEME_MAIN", ""), "\u201a\u2017\u201a"));
    ArrayList storedEntries = new ArrayList<>(storedList);
    ArrayList storedPositions = new ArrayList<>();
    // Each stored entry must parse as an integer. A non-numeric entry makes parseInt throw
    // NumberFormatException.
    for (String entry : (ArrayList<String>) storedEntries) {
      storedPositions.add(Integer.valueOf(Integer.parseInt(entry)));
    }
    if (storedPositions.contains(position)) {
      // 8 is View.GONE and 0 is View.VISIBLE.
      lockIcon.setVisibility(8);
    } else {
      lockIcon.setVisibility(0);
    }
    return view;
  }
}
