/*
 * Backs the My Creations grid with a list of video file paths. getView reuses the given view or
 * inflates item_creation, and has Glide draw a centre-cropped frame from the path. It then gives
 * the share and delete buttons their own FileActionListener, each holding this adapter, the row
 * position and code 0 or 1.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.dortetra.godlyricalvideomaker.R;

import java.util.ArrayList;

/**
 * Grid of saved videos on My Creations: each cell shows the video's thumbnail with a share and a
 * delete button. getItem gives the video's path.
 */
public final class CreationAdapter extends BaseAdapter {
    public static int selectedPosition;
    public final Context context;
    /**
     * Paths in display order; anything that removes one must also call notifyDataSetChanged, so
     * the positions held by button listeners point at the right video again.
     */
    public final ArrayList<String> items;

    public CreationAdapter(Activity activity, ArrayList<String> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false);
        }
        ImageView thumbnail = (ImageView) view.findViewById(R.id.creation_thumbnail);
        Glide.with(context).load(items.get(position)).centerCrop().into(thumbnail);
        // New listeners are set on each bind, so a recycled cell carries its current position
        // rather than a stale one.
        view.findViewById(R.id.creation_share).setOnClickListener(new FileActionListener(this, position, 0));
        view.findViewById(R.id.creation_delete).setOnClickListener(new FileActionListener(this, position, 1));
        return view;
    }
}
