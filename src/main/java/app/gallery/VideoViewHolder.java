/*
 * Holds the thumbnail (imageView1) and play button (play) of a recycle_item row. MultiViewAdapter
 * fills both and wires them to VideoPlayListener for saved videos.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import com.dortetra.godlyricalvideomaker.R;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
  public final ImageView playButton;
  public final ImageView thumbnail;

  public VideoViewHolder(View view) {
    super(view);
    this.thumbnail = (ImageView) view.findViewById(R.id.imageView1);
    this.playButton = (ImageView) view.findViewById(R.id.play);
  }
}
