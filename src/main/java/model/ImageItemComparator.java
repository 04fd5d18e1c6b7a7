package model;

import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import java.io.File;
import java.util.Comparator;

import app.editor.ImageScanTask;

/**
 * Orders the picker's ImageItems by the chosen sortOption, keys in array_sort_value order:
 * 0 name A to Z, 1 date newest first. Code 3 sorts the folder list (target: the
 * PickImageActivity), code 4 the photos of a folder (target: the ImageScanTask that listed them).
 */
public final class ImageItemComparator implements Comparator<Object> {
    public final int code;
    public final Object target;

    public ImageItemComparator(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        PickImageActivity activity;
        switch (code) {
            case 3:
                activity = (PickImageActivity) target;
                break;
            default:
                activity = (PickImageActivity) ((ImageScanTask) target).context;
                break;
        }
        ImageItem a = (ImageItem) o1;
        ImageItem b = (ImageItem) o2;
        if (activity.sortOption == 1) {
            return Long.compare(new File(b.folderPath).lastModified(), new File(a.folderPath).lastModified());
        }
        return a.name.compareToIgnoreCase(b.name);
    }
}
