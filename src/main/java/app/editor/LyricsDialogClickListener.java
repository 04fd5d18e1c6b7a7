/*
 * The editor is started through the static SelectLyricsActivity.instance, not through the dialog's
 * own context. So that field must point at a live SelectLyricsActivity whenever a mode other than
 * 0 is clicked.
 */
package app.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

/**
 * Both modes close the dialog; any mode other than 0 also opens the video editor from the stored
 * SelectLyricsActivity instance.
 */
public final class LyricsDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                dialog.cancel();
                break;
            }
            default: {
                dialog.cancel();
                // If instance is null here the click throws after the dialog has already been
                // cancelled.
                SelectLyricsActivity.instance.startActivity(new Intent(SelectLyricsActivity.instance,
                        VideoEditorActivity.class));
                break;
            }
        }
    }

    public LyricsDialogClickListener(Dialog dialog2, int mode2) {
        mode = mode2;
        dialog = dialog2;
    }
}
