/*
 * Shows one centre-cropped photo per ImageItem, loaded by Glide from its path into a
 * piclist_item_photo cell, and reuses convertView when one is given. The position is both the item
 * id and the value passed to listener on a tap.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortetra.godlyricalvideomaker.R;

import java.util.ArrayList;

import listener.OnImageClickListener;
import model.ImageItem;

/** The photos of one folder in the picker; a tap goes to the listener. */
public class PhotoAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Holds ImageItem objects only, since getView casts each element.
     */
    public final ArrayList items;
    public OnImageClickListener listener;

    public PhotoAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.piclist_item_photo, null);
        }
        ImageItem item = (ImageItem) items.get(position);
        ImageView photo = convertView.findViewById(R.id.imagePhoto);
        Glide.with(context).load(item.path).apply(new RequestOptions().centerCrop()).into(photo);
        // A new click listener is set on every bind, so a recycled cell reports the position it
        // shows now rather than its first one; listener must be non-null by the time of the tap.
        convertView.setOnClickListener(v -> listener.onImageClick(position));
        return convertView;
    }
}
