/*
 * Scans the picker's folders off the main thread: onPreExecute shows the loading dialog,
 * doInBackground walks storage into a fresh list, and only onPostExecute, back on the main thread,
 * swaps that list into the activity, sorts it, rebuilds the adapter and closes the dialog.
 */
package task;

import android.os.AsyncTask;

import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import model.ImageItem;
import storage.AppStorage;
import model.ImageItemComparator;

/**
 * Walks the storage root for folders holding images and fills the picker's folder list: one
 * ImageItem per folder with its name, image count, first image as cover and its path. Hidden
 * folders (names starting with '.') are not walked.
 */
public class LoadImagesTask extends AsyncTask<Void, Void, ArrayList<ImageItem>> {
    public final PickImageActivity activity;

    public LoadImagesTask(PickImageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.loadingDialog.show();
    }

    @Override
    protected ArrayList<ImageItem> doInBackground(Void... voids) {
        ArrayList<ImageItem> folders = new ArrayList<>();
        scanFolder(AppStorage.getRootPath(), folders);
        return folders;
    }

    private void scanFolder(File dir, ArrayList<ImageItem> folders) {
        // Recursion only reaches directories that this filter lets through, since the loop below
        // walks the same array.
        File[] files = dir.listFiles(file -> PickImageActivity.isImageFile(activity, file));
        // Null means the directory could not be listed, so its whole subtree is skipped.
        if (files == null) return;
        long count = PickImageActivity.countImages(dir);
        if (count > 0) {
            String cover = null;
            // The cover is the first plain file in listing order; it stays null if the filter
            // returned only directories.
            for (File file : files) {
                if (file.isFile()) {
                    cover = file.getAbsolutePath();
                    break;
                }
            }
            folders.add(new ImageItem(dir.getName(), (int) count, cover, dir.getAbsolutePath()));
        }
        for (File file : files) {
            if (file.isDirectory() && !file.getName().startsWith(".")) {
                scanFolder(file, folders);
            }
        }
    }

    @Override
    protected void onPostExecute(ArrayList<ImageItem> folders) {
        activity.allImages.clear();
        activity.allImages.addAll(folders);
        try {
            // If sorting throws, the error is printed and the unsorted list is shown.
            Collections.sort(activity.allImages, new ImageItemComparator(3, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.setupAdapter();
        activity.loadingDialog.dismiss();
    }
}
