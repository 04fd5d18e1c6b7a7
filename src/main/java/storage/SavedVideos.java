package storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;


/**
 * The one listing of saved videos: the .mp4 files in a folder under the storage root.
 */
public class SavedVideos {

    /**
     * Absolute paths of the .mp4 files in AppStorage.getRootPath() + rel, newest first (equal
     * times by name), so a position means the same file on every call. Empty when the folder is
     * missing.
     */
    public static ArrayList<String> listVideos(String rel) {
        ArrayList<String> list = new ArrayList<>();
        File[] files = new File(AppStorage.getRootPath() + rel).listFiles();
        if (files == null) {
            return list;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }
}
