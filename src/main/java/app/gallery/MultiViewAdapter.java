/*
 * Backs a RecyclerView with one of three row kinds, chosen once by the constructor that runs and
 * kept in viewType: more-apps ZoneAd entries, saved video paths, or theme image names from the
 * app's assets. Every adapter callback switches on that field, so one adapter never mixes kinds.
 * Clicks on more-apps and video rows go to VideoPlayListener with the row position and an action
 * code, and theme rows get no click handling. refresh() keeps the saved-video list in step with
 * the Video folder by refilling the same list object.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import storage.SavedVideos;

import app.callback.OnListEmptyListener;
import app.editor.ActivityWrapper;

import java.util.ArrayList;

import model.ZoneAd;

public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: more apps, 1: saved videos, 2: theme thumbnails
    public final int viewType;
    public final StartActivity activity;
    /**
     * Holds an ActivityWrapper, the StartActivity, or a Context, depending on viewType. The type-2
     * branch of onBindViewHolder casts it to Context for Glide.
     */
    public final Object host;
    /**
     * Holds an ArrayList for types 0 and 1 and a String[] for type 2. Every cast elsewhere relies
     * on this pairing with viewType.
     */
    public final Object items;

    /**
     * Type 0: items is a list of ZoneAd entries and host is the ActivityWrapper.
     */
    public MultiViewAdapter(StartActivity activity, ArrayList arrayList, ActivityWrapper activityWrapper) {
        super();
        this.viewType = 0;
        this.activity = activity;
        this.items = arrayList;
        this.host = activityWrapper;
    }

    /**
     * Type 1: items is a list of path strings and host is the activity, later cast to
     * OnListEmptyListener.
     */
    public MultiViewAdapter(StartActivity activity, ArrayList arrayList) {
        super();
        this.viewType = 1;
        this.activity = activity;
        this.items = arrayList;
        this.host = activity;
    }

    /**
     * Type 2: items are theme file names and host is the context. activity stays null, and the
     * type-2 branch loads through host instead.
     */
    public MultiViewAdapter(Context context, String[] items) {
        super();
        this.viewType = 2;
        this.activity = null;
        this.host = context;
        this.items = items;
    }

    // Item count for the current view type.
    @Override
    public final int getItemCount() {
        Object items = this.items;
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            default:
                return ((String[]) items).length;
        }
    }

    // Binds the item at the given position to its holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ALL makes each Glide request below cache both the source data and the transformed result
        // on disk.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        Object items = this.items;
        int viewType = this.viewType;
        Object host = this.host;
        StartActivity activity = this.activity;
        switch (viewType) {
            case 0:
                {
                    MoreAppViewHolder moreAppHolder = (MoreAppViewHolder) holder;
                    ArrayList list = (ArrayList) items;
                    String name = ((ZoneAd) list.get(position)).name;
                    TextView title = moreAppHolder.title;
                    title.setText(name);
                    // If the layout sets marquee ellipsizing, the selected state is what makes a
                    // long name scroll.
                    title.setSelected(true);
                    RequestOptions options = new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(cacheStrategy);
                    Glide.with(activity).load(((ZoneAd) list.get(position)).banner).apply(options).into(moreAppHolder.icon);
                    // Action 2 makes a tap anywhere on the row open this entry's url.
                    VideoPlayListener listener = new VideoPlayListener(this, position, 2);
                    moreAppHolder.itemView.setOnClickListener(listener);
                    return;
                }
            case 1:
                {
                    VideoViewHolder videoHolder = (VideoViewHolder) holder;
                    RequestOptions options = new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(cacheStrategy);
                    RequestManager requestManager = Glide.with(activity);
                    ArrayList list = (ArrayList) items;
                    RequestBuilder<Drawable> request = requestManager.load((String) list.get(position)).apply(options);
                    ImageView thumbnail = videoHolder.thumbnail;
                    request.into(thumbnail);
                    // Thumbnail taps use action 0 and play-button taps use action 1.
                    // VideoPlayListener handles both the same way and reads the path again from
                    // the Video folder at click time, not from this list.
                    thumbnail.setOnClickListener(new VideoPlayListener(this, position, 0));
                    VideoPlayListener playListener = new VideoPlayListener(this, position, 1);
                    videoHolder.playButton.setOnClickListener(playListener);
                    if (list.isEmpty()) {
                        OnListEmptyListener emptyListener = (OnListEmptyListener) host;
                        if (emptyListener != null) {
                            emptyListener.onListEmpty();
                        }
                    }
                    return;
                }
            default:
                {
                    ThemeViewHolder themeHolder = (ThemeViewHolder) holder;
                    String theme = ((String[]) items)[position];
                    RequestOptions options = new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(cacheStrategy);
                    Glide.with((Context) host).load("file:///android_asset/theme/" + theme).apply(options).into(themeHolder.thumbnail);
                    return;
                }
        }
    }

    // Creates the holder for the current view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Uses the field rather than type, because getItemViewType is not overridden and every row
        // of one adapter shares a layout.
        switch (viewType) {
            case 0:
                {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_apps, parent, false);
                    return new MoreAppViewHolder(itemView);
                }
            case 1:
                return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false));
            default:
                return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_adapter, parent, false));
        }
    }

    // Redraws every row; the saved videos (type 1) are first re-read from the Video folder.
    public final void refresh() {
        // Clears and refills the list instead of replacing it, because items is final and refers
        // to the list passed to the constructor. Types 0 and 2 only redraw.
        if (viewType == 1) {
            ((ArrayList) items).clear();
            ((ArrayList) items).addAll(SavedVideos.listVideos("/" + StartActivity.appName + "/Video"));
        }
        notifyDataSetChanged();
    }
}
