/*
 * Lists the lyric assets in "shiva_lyrics" in a searchable view and copies a chosen song or lyric
 * asset into the app's temp folder, storing the copy's location in SelectedPaths. onCreateView
 * fills both asset name arrays and the adapter list, then attaches a search watcher and an item
 * click listener that each get this fragment. copySong and copyLyrics index those arrays, so they
 * depend on onCreateView having run. Every copy uses one fixed file name per kind, so a later pick
 * replaces the earlier file.
 */
package app.lyrics;

import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import fragment.BaseFragment;
import app.gallery.LyricSongAdapter;
import data.SelectedPaths;
import storage.AppStorage;
import listener.ItemClickListener;
import listeners.TextChangeDispatcher;

public class ShivaSongListFragment extends BaseFragment {
    public ListView listView;
    public EditText searchBox;
    public LyricSongAdapter adapter;
    public String[] lyricFiles;
    /**
     * These stay null until onCreateView fills them; a copy attempted earlier raises a
     * NullPointerException that is caught and only logged.
     */
    public String[] songFiles;
    public final ArrayList selectedItems = new ArrayList();
    /**
     * List the adapter displays; rebuilt from lyricFiles on each view creation.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.song_list_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.lyric_list);
        searchBox = (EditText) view.findViewById(R.id.search);
        // Fields survive view recreation, so this clear stops names from appearing twice.
        this.items.clear();
        this.selectedItems.clear();
        // Any error while listing assets is just printed: the list stays empty and no adapter is
        // set, yet the listeners below still get attached.
        try {
            this.songFiles = getHostActivity().getAssets().list("shiva_songs");
            this.lyricFiles = getHostActivity().getAssets().list("shiva_lyrics");
            for (String item : this.lyricFiles) {
                this.items.add(item);
            }
            adapter = new LyricSongAdapter(getHostActivity(), this.items);
            listView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchBox.addTextChangedListener(new TextChangeDispatcher(8, this));
        listView.setOnItemClickListener(new ItemClickListener(10, this));
        return view;
    }

    /**
     * Copies songFiles[position] into mysong.mp3, then closes the ad dialog, stores the path and
     * opens the song dialog. Nothing is copied for an empty array; a position past its end raises
     * ArrayIndexOutOfBoundsException, which lands in the last catch. The ad dialog closes either way.
     */
    public final void copySong(int position) {
        try {
            AssetManager assets = getHostActivity().getAssets();
            if (this.songFiles.length != 0) {
                try (InputStream assetsData = assets.open("shiva_songs/" + this.songFiles[position])) {
                    // The target folder joins the base path, the app name string and the temp folder
                    // string with "/".
                    String sd = AppStorage.getRootPath() + "/" + getHostContext().getString(R.string.app_name) + "/" + getString(R.string.temp_folder);
                    File mainFile = new File(sd);
                    // mkdir makes only this last folder; if the app-name folder does not exist,
                    // opening the output stream fails with FileNotFoundException.
                    if (!mainFile.exists()) {
                        mainFile.mkdir();
                    }
                    try (OutputStream out = new FileOutputStream(sd + "/mysong.mp3")) {
                        byte[] buffer = new byte[1024];
                        // Copies in 1024-byte chunks until read returns -1; a 3000-byte file takes writes
                        // of 1024, 1024 and 952.
                        while (true) {
                            int read = assetsData.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                    }
                    // Reached only after the full copy, so a failure partway through leaves songPath
                    // as it was and shows no dialog.
                    SelectLyricsActivity.adDialog.dismiss();
                    SelectedPaths.songPath = sd + "/mysong.mp3";
                    SelectLyricsActivity.showSongDialog(this.songFiles[position]);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The wait dialog closes whether or not the copy worked.
            SelectLyricsActivity.adDialog.dismiss();
        }
    }

    /**
     * Static counterpart that receives the fragment; it writes lyricFiles[position] to mytxt.txt
     * and updates only lyricsPath, with no dialog calls.
     */
    public static void copyLyrics(ShivaSongListFragment fragment, int position) {
        // Cleared first, so a failed copy leaves no earlier lyric for the editor to use.
        SelectedPaths.lyricPath = null;
        try {
            AssetManager assets = fragment.getHostActivity().getAssets();
            if (fragment.lyricFiles.length != 0) {
                try (InputStream assetsData = assets.open("shiva_lyrics/" + fragment.lyricFiles[position])) {
                    String sd = AppStorage.getRootPath() + "/" + fragment.getHostContext().getString(R.string.app_name) + "/" + fragment.getString(R.string.temp_folder);
                    File mainFile = new File(sd);
                    if (!mainFile.exists()) {
                        mainFile.mkdir();
                    }
                    try (OutputStream out = new FileOutputStream(sd + "/mytxt.txt")) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = assetsData.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                    }
                    // Set only once the copy has finished, so after an exception lyricsPath stays
                    // cleared.
                    SelectedPaths.lyricPath = sd + "/mytxt.txt";
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
