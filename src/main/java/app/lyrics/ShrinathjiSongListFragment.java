/*
 * Shows the lyric asset names from "shrinathji_lyrics" in a searchable list, and copies a chosen
 * song or lyric asset into a temp folder under the app's storage path, recording the copy's path
 * in SelectedPaths. onCreateView loads both asset name arrays and fills the adapter's list; the
 * search watcher and item click listener both receive this fragment. copySong and copyLyrics read
 * the arrays loaded there, so they rely on onCreateView having run first. Each copy goes to a
 * fixed file name, so a new selection overwrites the previous one.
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

public class ShrinathjiSongListFragment extends BaseFragment {
    public ListView listView;
    public EditText searchBox;
    public LyricSongAdapter adapter;
    public String[] lyricFiles;
    /**
     * Both arrays stay null until onCreateView lists the assets; a copy method called before that
     * ends in the caught NullPointerException and records nothing.
     */
    public String[] songFiles;
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Backing list handed to the adapter, refilled from lyricFiles each time the view is created.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.song_list_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.lyric_list);
        searchBox = (EditText) view.findViewById(R.id.search);
        // The fields outlive the view, so without clearing, a recreated view would list every name
        // twice.
        this.items.clear();
        this.selectedItems.clear();
        // A failure while listing assets is only logged: the list stays empty and no adapter is
        // set, but the listeners below are still attached.
        try {
            this.songFiles = getHostActivity().getAssets().list("shrinathji_songs");
            this.lyricFiles = getHostActivity().getAssets().list("shrinathji_lyrics");
            for (String item : this.lyricFiles) {
                this.items.add(item);
            }
            adapter = new LyricSongAdapter(getHostActivity(), this.items);
            listView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchBox.addTextChangedListener(new TextChangeDispatcher(7, this));
        listView.setOnItemClickListener(new ItemClickListener(9, this));
        return view;
    }

    /**
     * Streams songFiles[position] into mysong.mp3, then dismisses the activity's ad dialog,
     * records the path and shows the song dialog. An empty song array copies nothing,
     * and an out-of-range position throws ArrayIndexOutOfBoundsException, which the general catch
     * logs. The ad dialog closes either way.
     */
    public final void copySong(int position) {
        try {
            AssetManager assets = getHostActivity().getAssets();
            if (this.songFiles.length != 0) {
                try (InputStream assetsData = assets.open("shrinathji_songs/" + this.songFiles[position])) {
                    // The folder path is the base path, then the app name, then the temp folder name,
                    // joined with "/".
                    String sd = AppStorage.getRootPath() + "/" + getHostContext().getString(R.string.app_name) + "/" + getString(R.string.temp_folder);
                    File mainFile = new File(sd);
                    // mkdir creates only the last folder, so if the app-name folder is missing, the
                    // open below throws FileNotFoundException and nothing is recorded.
                    if (!mainFile.exists()) {
                        mainFile.mkdir();
                    }
                    try (OutputStream out = new FileOutputStream(sd + "/mysong.mp3")) {
                        byte[] buffer = new byte[1024];
                        // read returns -1 at end of stream; a 2500-byte asset is written as 1024, 1024 and
                        // then 452 bytes.
                        while (true) {
                            int read = assetsData.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                    }
                    // These run only after the whole copy succeeds, so an exception mid-copy leaves
                    // songPath unchanged and no dialog appears.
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
     * Static form that takes the fragment explicitly; it copies lyricFiles[position] into
     * mytxt.txt the same way copySong does, but sets only lyricsPath and touches no dialog.
     */
    public static void copyLyrics(ShrinathjiSongListFragment fragment, int position) {
        // Cleared first, so a failed copy leaves no earlier lyric for the editor to use.
        SelectedPaths.lyricPath = null;
        try {
            AssetManager assets = fragment.getHostActivity().getAssets();
            if (fragment.lyricFiles.length != 0) {
                try (InputStream assetsData = assets.open("shrinathji_lyrics/" + fragment.lyricFiles[position])) {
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
                    // Recorded only after the loop reaches end of stream, so after a failed copy
                    // lyricsPath stays cleared.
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
