package app.editor;

import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.ArrangeImageActivity;

import app.gallery.ArrangeImageAdapter;

import imagetask.ArrangeImageTask;

/**
 * Kind 0 goes back, 1 starts the arrange task, 2 and 3 set a different mode and refresh the grid.
 */
public final class ArrangeImageClickListener implements View.OnClickListener {
    public final ArrangeImageActivity activity;
    public final int kind;

    public ArrangeImageClickListener(ArrangeImageActivity arrangeImageActivity, int i) {
        this.kind = i;
        this.activity = arrangeImageActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            this.activity.onBackPressed();
            return;
        }
        if (i == 1) {
            new ArrangeImageTask(this.activity).execute(new String[0]);
        } else if (i == 2) {
            // The mode is a static on ArrangeImageAdapter shared across instances, and it is set
            // before the grid is refreshed.
            ArrangeImageAdapter.mode = "r";
            this.activity.adapter.notifyDataSetChanged();
        } else {
            ArrangeImageAdapter.mode = "c";
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
