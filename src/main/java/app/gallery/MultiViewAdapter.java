package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import app.callback.EmptyListListener;
import app.editor.ActivityWrapper;
import app.listener.ItemClickListener;
import app.model.MoreApp;

import i1.i1_2;
import i1.k0_2;

import java.util.ArrayList;

import k2.n_2;

import q2.o_2;
import q2.p_2;

/**
 * One adapter serves three row layouts. viewType is fixed by the constructor that ran, and items
 * and host are cast by it, so data of the wrong shape throws ClassCastException.
 */
public final class MultiViewAdapter extends k0_2 {
    // 0: more apps, 1: saved videos, 2: theme thumbnails
    public final int viewType;
    public final StartActivity activity;
    public final Object host;
    public final Object items;

    /**
     * Type 0: items is a list of MoreApp entries and host is the ActivityWrapper.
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
     * EmptyListListener.
     */
    public MultiViewAdapter(StartActivity activity, ArrayList arrayList) {
        super();
        this.viewType = 1;
        this.activity = activity;
        this.items = arrayList;
        this.host = activity;
    }

    /**
     * Type 2: items is an array of asset file names and activity stays null, so this type only
     * uses branches that load through host.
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
    public final int a() {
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
    public final void d(i1_2 holder, int position) {
        o_2 cacheStrategy = p_2.a;
        Object items = this.items;
        int viewType = this.viewType;
        Object host = this.host;
        StartActivity activity = this.activity;
        switch (viewType) {
            case 0:
                {
                    MoreAppViewHolder moreAppHolder = (MoreAppViewHolder) holder;
                    ArrayList list = (ArrayList) items;
                    String name = ((MoreApp) list.get(position)).name;
                    TextView title = moreAppHolder.title;
                    title.setText(name);
                    // Selecting the title lets a marquee-ellipsized label scroll. An unselected
                    // TextView does not animate.
                    title.setSelected(true);
                    d3.e_2 options = (d3.e_2) ((d3.e_2) ((d3.e_2) ((d3.e_2) new d3.e_2().b()).k()).f()).e(cacheStrategy);
                    com.bumptech.glide.Glide.b(activity).d(activity).j(((MoreApp) list.get(position)).imageUrl).x(options).A(moreAppHolder.icon);
                    // The position is captured at bind time, so the list must be rebound after
                    // items move or a click acts on the old index.
                    ItemClickListener listener = new ItemClickListener(this, position, 2);
                    moreAppHolder.a.setOnClickListener(listener);
                    return;
                }
            case 1:
                {
                    VideoViewHolder videoHolder = (VideoViewHolder) holder;
                    d3.e_2 options = (d3.e_2) ((d3.e_2) ((d3.e_2) ((d3.e_2) new d3.e_2().b()).k()).f()).e(cacheStrategy);
                    n_2 requestManager = com.bumptech.glide.Glide.b(activity).d(activity);
                    ArrayList list = (ArrayList) items;
                    k2.l_2 request = requestManager.j((String) list.get(position)).x(options);
                    ImageView thumbnail = videoHolder.thumbnail;
                    request.A(thumbnail);
                    // The thumbnail (action 0) and the play button (action 1) get separate
                    // listeners, but VideoPlayListener handles both actions the same way.
                    thumbnail.setOnClickListener(new VideoPlayListener(this, position, 0));
                    VideoPlayListener playListener = new VideoPlayListener(this, position, 1);
                    videoHolder.playButton.setOnClickListener(playListener);
                    if (list.isEmpty()) {
                        EmptyListListener emptyListener = (EmptyListListener) host;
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
                    d3.e_2 options = (d3.e_2) ((d3.e_2) ((d3.e_2) ((d3.e_2) new d3.e_2().b()).k()).f()).e(cacheStrategy);
                    // Thumbnails load from the assets theme folder by file name. host must be a
                    // Context for this type.
                    com.bumptech.glide.Glide.with((Context) host).j("assets://theme/" + theme).x(options).A(themeHolder.thumbnail);
                    return;
                }
        }
    }

    // Creates the holder for the current view type.
    @Override
    public final i1_2 e(RecyclerView parent) {
        switch (viewType) {
            case 0:
                {
                    // attachToRoot is false because RecyclerView attaches the view itself. Passing
                    // parent still applies the layout params from the XML.
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_apps, parent, false);
                    return new MoreAppViewHolder(itemView);
                }
            case 1:
                return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false));
            default:
                return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_adapter, parent, false));
        }
    }
}
