package listener;

import android.content.DialogInterface;

import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import java.util.Collections;

import model.ImageItemComparator;

/**
 * The picker's sort dialog: code 0 sorts the folder list, code 1 the photos of the open folder,
 * by the option chosen, then closes the dialog.
 */
public final class SortDialogClickListener implements DialogInterface.OnClickListener {
    public final PickImageActivity activity;
    public final int code;

    public SortDialogClickListener(PickImageActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.sortOption = which;
        if (code == 0) {
            Collections.sort(activity.allImages, new ImageItemComparator(3, activity));
            activity.imageAdapter.notifyDataSetChanged();
        } else {
            // The photos take the same keys; code 4 only reaches the activity through a scan task.
            Collections.sort(activity.albumImages, new ImageItemComparator(3, activity));
            activity.photoAdapter.notifyDataSetChanged();
        }
        activity.sortDialog.dismiss();
    }
}
