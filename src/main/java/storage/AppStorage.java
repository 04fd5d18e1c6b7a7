package storage;

import android.os.Environment;

import java.io.File;

/** The one storage root under which the app keeps its folders and where the picker looks for photos. */
public class AppStorage {

    public static File getRootPath() {
        return Environment.getExternalStorageDirectory();
    }
}
