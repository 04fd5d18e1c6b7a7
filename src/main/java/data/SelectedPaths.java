package data;

import com.dortetra.godlyricalvideomaker.activity.StartActivity;

import java.io.File;
import java.util.ArrayList;

/** What the user has chosen so far, shared by the screens from the picker to the export. */
public class SelectedPaths {

    /** The picked photos, in pick order. */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    /** The copies of the picked photos under .SavedImage, which the arrange screen orders. */
    public static ArrayList<String> savedPaths = new ArrayList<>();
    /** The chosen lyric, copied to mytxt.txt. */
    public static String lyricPath;
    /** The chosen song, copied to mysong.mp3. */
    public static String songPath;
    /** Set once the video has been written. */
    public static boolean isDone = false;

    /** Deletes everything inside the folder; a missing folder is left alone. */
    public static void clearFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            StartActivity.deleteRecursively(file);
        }
    }
}
