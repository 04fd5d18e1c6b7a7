/*
 * On every change to a search field, filter runs with the fragment's full name array, a scratch
 * list, the list its adapter shows, and that adapter. Codes 3 to 6 use the file, itemCache,
 * songNames and adpter fields; codes 7 and 8 use lyricFiles, selectedItems, items and adapter;
 * other codes do nothing. Only onTextChanged acts, and the two other callbacks are empty.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.lyrics.GaneshaSongsFragment;
import app.lyrics.HanumanSongsFragment;
import app.lyrics.RamSongsFragment;
import app.lyrics.SaiBabaSongsFragment;
import app.lyrics.ShivaSongListFragment;
import app.lyrics.ShrinathjiSongListFragment;

/**
 * Search field of each lyric list; code tells which fragment. The shown list becomes the lyric
 * names that contain the typed text, ignoring case; an empty field shows them all.
 */
public final class TextChangeDispatcher implements TextWatcher {
    public final int code;
    public final Object target;

    public TextChangeDispatcher(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is used each time, not just the changed range, so deleting
        // characters widens the list again.
        String query = s.toString();
        switch (code) {
            case 3: {
                GaneshaSongsFragment f = (GaneshaSongsFragment) target;
                filter(query, f.file, f.itemCache, f.songNames, f.adpter);
                break;
            }
            case 4: {
                HanumanSongsFragment f = (HanumanSongsFragment) target;
                filter(query, f.file, f.itemCache, f.songNames, f.adpter);
                break;
            }
            case 5: {
                RamSongsFragment f = (RamSongsFragment) target;
                filter(query, f.file, f.itemCache, f.songNames, f.adpter);
                break;
            }
            case 6: {
                SaiBabaSongsFragment f = (SaiBabaSongsFragment) target;
                filter(query, f.file, f.itemCache, f.songNames, f.adpter);
                break;
            }
            case 7: {
                ShrinathjiSongListFragment f = (ShrinathjiSongListFragment) target;
                filter(query, f.lyricFiles, f.selectedItems, f.items, f.adapter);
                break;
            }
            case 8: {
                ShivaSongListFragment f = (ShivaSongListFragment) target;
                filter(query, f.lyricFiles, f.selectedItems, f.items, f.adapter);
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    // Builds the matches in cache, then puts them in the list the adapter shows.
    public static void filter(String query, String[] names, ArrayList cache, ArrayList shown, BaseAdapter adapter) {
        // Query and names are lowered the same way, so for example "ram" matches "Shri Ram Aarti".
        String lower = query.toLowerCase();
        // cache is cleared first, so matches from the previous query never carry over.
        cache.clear();
        for (String name : names) {
            if (name.toLowerCase().contains(lower)) {
                cache.add(name);
            }
        }
        // shown is refilled in place rather than replaced, so the list object passed in keeps its
        // identity and only its contents change.
        shown.clear();
        shown.addAll(cache);
        adapter.notifyDataSetChanged();
    }
}
