/*
 * Handles clicks for three kinds, each giving owner, view and data a different role. Kind 0 reads
 * a video name from an EditText, finishes earlier screens, resets the shared SelectedPaths state
 * and may start CreateVideoTask. It then shows the progress dialog and dismisses the Dialog passed
 * as data. Kind 1 and any other kind remove a thumbnail view from PickImageActivity and drop its
 * entry, either an ImageItem from checkedItems or a path String from pickedImagePaths.
 */
package app.editor;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dortetra.godlyricalvideomaker.activity.ArrangeImageActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;
import com.dortetra.godlyricalvideomaker.activity.StartActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import data.SelectedPaths;

import androidx.appcompat.app.AppCompatActivity;

import task.CreateVideoTask;

import model.ImageItem;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity owner;
    /**
     * Holds a Dialog for kind 0, an ImageItem for kind 1 and a String path for any other kind. The
     * cast in onClick throws if the type does not match kind.
     */
    public final Object data;
    public final View view;

    public DialogClickListener(AppCompatActivity owner, View view, Object obj, int i) {
        this.kind = i;
        this.owner = owner;
        this.view = view;
        this.data = obj;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            EditText editText = (EditText) this.view;
            String string = editText.getText().toString();
            // An empty name sets an error and returns, so the dialog stays open. A name of only
            // spaces is not equal to "" and passes.
            if (string.equals("")) {
                editText.setError("Enter Name");
                return;
            }
            // Earlier screens close through static references; one that is not open is passed
            // over, so the others still close. A failure is printed, and any finish call after it
            // in the block is skipped.
            try {
                if (ArrangeImageActivity.instance != null) {
                    ArrangeImageActivity.instance.finish();
                }
                if (SelectLyricsActivity.instance != null) {
                    SelectLyricsActivity.instance.finish();
                }
                if (StartActivity.instance != null) {
                    StartActivity.instance.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clears the static path list and the isDone flag before work starts.
            // EditorCountdownTimer reads isDone to decide whether to keep updating.
            SelectedPaths.savedPaths.clear();
            SelectedPaths.isDone = false;
            VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.owner;
            videoEditorActivity.videoName = string;
            VideoEditorActivity.proDialogShown = true;
            // A task starts only when isSaving is set. Theme index 0 passes "0.26" and any other
            // theme passes "9" as the second constructor argument.
            if (VideoEditorActivity.isSaving) {
                if (VideoEditorActivity.themeIndex == 0) {
                    new CreateVideoTask(videoEditorActivity, "0.26").execute(new Void[0]);
                } else {
                    new CreateVideoTask(videoEditorActivity, "9").execute(new Void[0]);
                }
            }
            // The progress dialog is shown whether or not a task was started.
            videoEditorActivity.showProDialog();
            ((Dialog) this.data).dismiss();
            return;
        }
        if (i == 1) {
            PickImageActivity pickImageActivity = (PickImageActivity) this.owner;
            pickImageActivity.selectedImagesLayout.removeView(this.view);
            pickImageActivity.checkedItems.remove((ImageItem) this.data);
            pickImageActivity.updateTotalCount();
            return;
        }
        PickImageActivity pickImageActivity2 = (PickImageActivity) this.owner;
        pickImageActivity2.selectedImagesLayout.removeView(this.view);
        pickImageActivity2.pickedImagePaths.remove((String) this.data);
        pickImageActivity2.updateTotalCount();
        // Unlike kind 1, this branch also refreshes photoAdapter so the grid redraws from the
        // shortened path list.
        pickImageActivity2.photoAdapter.notifyDataSetChanged();
    }
}
