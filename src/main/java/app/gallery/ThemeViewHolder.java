package app.gallery;

import android.view.View;
import android.widget.ImageView;

import com.dortetra.godlyricalvideomaker.R;

import i1.i1_2;

/**
 * Keeps the theme image view so binding needs no findViewById call.
 */
public final class ThemeViewHolder extends i1_2 {
  public final ImageView thumbnail;

  public ThemeViewHolder(View view) {
    super(view);
    this.thumbnail = (ImageView) view.findViewById(R.id.img);
  }
}
