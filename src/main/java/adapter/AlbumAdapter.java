/*
 * Feeds a list or grid with one row per ImageItem in items, inflating piclist_item_album only when
 * no recycled view is offered. Each row has Glide draw the item's path centre-cropped, and shows
 * its name and its id as the count label. A tap hands the row position to listener, which the
 * owner must set before any row is tapped.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortetra.godlyricalvideomaker.R;

import java.util.ArrayList;

import listener.OnAlbumClickListener;
import model.ImageItem;

/** The picker's folder list: cover, folder name and image count; a tap goes to the listener. */
public class AlbumAdapter extends BaseAdapter {
    public final Context context;
    /**
     * A raw list whose every element must be an ImageItem, or the cast in getView fails.
     */
    public final ArrayList items;
    public OnAlbumClickListener listener;

    public AlbumAdapter(Context context, ArrayList items) {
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
            convertView = View.inflate(context, R.layout.piclist_item_album, null);
        }
        ImageItem item = (ImageItem) items.get(position);
        ImageView cover = convertView.findViewById(R.id.imageAlbum);
        TextView name = convertView.findViewById(R.id.textAlbumName);
        TextView count = convertView.findViewById(R.id.textAlbumCount);
        Glide.with(context).load(item.path).apply(new RequestOptions().centerCrop()).into(cover);
        name.setText(item.name);
        // The count label is filled from the id field, turned into text, so an id of 12 shows as
        // "12".
        count.setText(String.valueOf(item.id));
        // The lambda reads listener at tap time, not at bind time, so a listener set after binding
        // still gets taps; a null listener at that moment throws.
        convertView.setOnClickListener(v -> listener.onAlbumClick(position));
        return convertView;
    }
}
