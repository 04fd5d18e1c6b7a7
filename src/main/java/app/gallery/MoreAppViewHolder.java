package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.godlyricalvideomaker.R;

/**
 * Holds the title and icon of a more-apps row, found once per inflated view.
 */
public final class MoreAppViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView icon;

    public MoreAppViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.more_app_title);
        this.icon = (ImageView) view.findViewById(R.id.more_app_icon);
    }
}
