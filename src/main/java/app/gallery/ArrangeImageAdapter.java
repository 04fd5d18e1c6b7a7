package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dortetra.godlyricalvideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import touch.ItemMoveListener;

/**
 * The arrange grid: one square cell per picked photo, shown whole ("r") or centre-cropped ("c")
 * by the shared mode. A drag moves a photo to a new place in the list.
 */
public class ArrangeImageAdapter extends RecyclerView.Adapter<ArrangeImageAdapter.ViewHolder> {
    /** "r" fits the whole photo in its square, "c" crops it to fill the square. */
    public static String mode = "r";

    public final ArrayList<String> list;
    public final Context context;
    public final ItemMoveListener listener;

    public ArrangeImageAdapter(ArrayList<String> list, Context context, ItemMoveListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.arrangeImage);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.arrange_image_item, parent, false);
        // Three cells share the screen's width; each is as tall as it is wide.
        view.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 3;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = list.get(position);
        holder.image.setScaleType("c".equals(mode) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        RequestOptions options = "c".equals(mode) ? new RequestOptions().centerCrop() : new RequestOptions().fitCenter();
        // The copies keep their names from run to run, so the file time tells a new copy apart.
        Glide.with(context).load(path).apply(options.signature(new ObjectKey(new File(path).lastModified())))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Moves the photo at from to to, the ones between shifting by one place. */
    public void onRowMoved(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }
}
