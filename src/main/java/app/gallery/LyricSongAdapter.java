/*
 * items holds either an ArrayList of names (mode 1, from the FragmentActivity constructor) or a
 * String[] (from the three-argument constructor). getCount and getItem cast it by mode. getView
 * picks the cell from the mode: a font sample for 2, an asset texture image for 3, a plain lyric
 * row otherwise.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.dortetra.godlyricalvideomaker.R;

import java.util.ArrayList;

/**
 * Rows of asset names. Mode 1 lists lyric file names (the list is the fragment's own, so a
 * filtered list shows after notifyDataSetChanged); mode 2 shows a sample text in each font of
 * assets/fonts; mode 3 shows each image of assets/texture.
 */
public final class LyricSongAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Typed Object because it holds either an ArrayList or a String[]; mode tells the casts which
     * one it is.
     */
    public final Object items;
    public final int mode;
    public final LayoutInflater inflater;

    public LyricSongAdapter(FragmentActivity activity, ArrayList<String> names) {
        this.context = activity;
        this.items = names;
        this.mode = 1;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * With this constructor mode must not be 1, since getCount and getItem would then cast the
     * array to ArrayList. 2 and 3 pick font and texture cells, and any other value shows plain
     * lyric rows.
     */
    public LyricSongAdapter(Context context, String[] names, int mode) {
        this.context = context;
        this.items = names;
        this.mode = mode;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        if (mode == 1) {
            return ((ArrayList) items).size();
        }
        return ((String[]) items).length;
    }

    @Override
    public final Object getItem(int position) {
        if (mode == 1) {
            return ((ArrayList) items).get(position);
        }
        return ((String[]) items)[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // getItem already handles both kinds of backing, so this cast to String holds in every
        // mode.
        String name = (String) getItem(position);
        switch (mode) {
            case 2: {
                // Reuse is safe because one adapter has a single fixed mode, so any convertView
                // came from the same layout.
                if (view == null) {
                    view = inflater.inflate(R.layout.font_cell, parent, false);
                }
                TextView sample = (TextView) view.findViewById(R.id.font_sample);
                // The typeface is built from the asset on every bind, so scrolling back to a row
                // reads its font file again; name must be a file name inside assets/fonts.
                sample.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
                break;
            }
            case 3: {
                if (view == null) {
                    view = inflater.inflate(R.layout.texture_cell, parent, false);
                }
                ImageView texture = (ImageView) view.findViewById(R.id.texture_img);
                Glide.with(context).load(Uri.parse("file:///android_asset/texture/" + name)).into(texture);
                break;
            }
            default: {
                if (view == null) {
                    view = inflater.inflate(R.layout.lyric_row, parent, false);
                }
                ((TextView) view.findViewById(R.id.lyric_name)).setText(name);
                break;
            }
        }
        return view;
    }
}
