/*
 * Holds the img view of a theme_adapter row, so that MultiViewAdapter can load a theme thumbnail
 * into it.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import com.dortetra.godlyricalvideomaker.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
  public final ImageView thumbnail;

  public ThemeViewHolder(View view) {
    super(view);
    this.thumbnail = (ImageView) view.findViewById(R.id.img);
  }
}
