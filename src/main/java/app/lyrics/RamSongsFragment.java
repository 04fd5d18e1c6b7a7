/*
 * Lists the ram_lyrics asset names in a searchable list and copies a picked lyric or song asset
 * into the app's temp folder. copyLyricFile takes its asset name from file and copySongFile from
 * file1, and onCreateView fills both. Each copy goes to a fixed name, mytxt.txt or mysong.mp3,
 * replacing the previous pick, and its path is published through SelectedPaths.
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

import app.gallery.LyricSongAdapter;

import data.SelectedPaths;
import fragment.BaseFragment;
import listener.ItemClickListener;
import listeners.TextChangeDispatcher;
import storage.AppStorage;

public class RamSongsFragment
        extends BaseFragment {

    public ListView listView;

    // Copies the chosen lyric asset into the app's temp folder as mytxt.txt.
    public static void copyLyricFile(
            final RamSongsFragment ganeshaSongsFragment,
            int position) {

        // A pick first clears lyricPath, so after a failure, which is only printed, the editor
        // reports the missing lyric instead of using an earlier one.
        SelectedPaths.lyricPath = null;
        try {
            AssetManager assetManager = ganeshaSongsFragment.getHostActivity().getAssets();

            // file is null when listing failed in onCreateView; the resulting NullPointerException
            // is caught below and lyricPath stays null.
            if (ganeshaSongsFragment.file.length != 0) {

                try (InputStream mInputStream = assetManager.open("ram_lyrics/" + ganeshaSongsFragment.file[position])) {

                    // The folder is the storage root, then the app name, then the temp folder
                    // name; copySongFile builds the same folder.
                    String destinantion = AppStorage.getRootPath() + "/" + ganeshaSongsFragment.getHostResources()
                            .getString(R.string.app_name) + "/" + ganeshaSongsFragment.getHostString(R.string.temp_folder);


                    File file = new File(destinantion);
                    // mkdir creates only the last folder. If the app-name folder is missing, mkdir
                    // fails silently and the FileOutputStream below throws FileNotFoundException.
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // FileOutputStream truncates an existing mytxt.txt, so every pick overwrites
                    // the last.
                    try (OutputStream myOutput = new FileOutputStream(destinantion + "/" + "mytxt.txt")) {

                        // read may fill less than 1024 bytes and returns -1 at end of stream, so
                        // only length bytes are written each pass.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = mInputStream.read(buffer)) != -1) {
                            myOutput.write(buffer, 0, length);
                        }
                    }
                    // Set only after the output stream has closed, so the path names a fully
                    // written file.
                    SelectedPaths.lyricPath = destinantion + "/" + "mytxt.txt";
                }
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();

        } catch (NullPointerException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    public LyricSongAdapter adpter;
    public final ArrayList itemCache = new ArrayList<>();

    // Copies the chosen song asset into the app's temp folder as mysong.mp3, then opens it.
    public final void copySongFile(int i) {
        try {

            AssetManager assetManager = getHostActivity()
                    .getAssets();
            // With no song assets nothing is copied and no song is shown.
            if (file1.length != 0) {
                // A null file1 has already thrown at the length check and is caught below; an
                // out-of-range i throws here.
                try (InputStream inputStream = assetManager.open("ram_songs/" + file1[i])) {
                    String destinantion = AppStorage.getRootPath() + "/" + getHostResources().getString(R.string.app_name) + "/" + getHostString(R.string.temp_folder);
                    File file = new File(destinantion);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    try (OutputStream myOutput = new FileOutputStream(destinantion + "/" + "mysong.mp3")) {


                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            myOutput.write(buffer, 0, length);
                        }
                    }
                    // Reached only after a full copy; on failure only the finally below closes
                    // adDialog.
                    SelectLyricsActivity.adDialog.dismiss();

                    // songPath is updated before showSongDialog is called, so the new path is in
                    // place when the dialog opens.
                    SelectedPaths.songPath = destinantion + "/" + "mysong.mp3";
                    SelectLyricsActivity.showSongDialog(file1[i]);
                }
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (NullPointerException e4) {
            e4.printStackTrace();

        } catch (Exception e6) {
            e6.printStackTrace();
        } finally {
            // Runs on every path, including an empty file1 and any caught exception; after a
            // successful copy adDialog is dismissed a second time.
            SelectLyricsActivity.adDialog.dismiss();
        }
    }

    public EditText searchField;
    /**
     * Lyric asset names; null until onCreateView lists them, and left null if listing throws.
     */
    public String[] file;
    public String[] file1;
    /**
     * One row per lyric asset name; adpter is built over this list.
     */
    public final ArrayList<String> songNames = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.song_list_fragment, viewGroup, false);
        ListView listView = (ListView)inflate .findViewById(R.id.lyric_list);
        this.listView = listView;
        this.searchField = (EditText)inflate.findViewById(R.id.search);
        // Both lists are fields that outlive the view, so they are cleared before refilling; this
        // avoids duplicate rows when the view is created again.
        songNames.clear();
        this.itemCache.clear();
        try {
            // If either listing throws, the adapter is never set and the list stays empty, yet the
            // listeners below are still attached.
            this.file1 = getHostActivity().getAssets().list("ram_songs");
            this.file = getHostActivity().getAssets().list("ram_lyrics");
            for (String add : this.file) {
                songNames.add(add);
            }
            this.adpter = new LyricSongAdapter(getHostActivity(), songNames);
            this.listView.setAdapter(this.adpter);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        this.searchField.addTextChangedListener(new TextChangeDispatcher(5, this));
        this.listView.setOnItemClickListener(new ItemClickListener(7, this));
        return inflate;
    }
}
