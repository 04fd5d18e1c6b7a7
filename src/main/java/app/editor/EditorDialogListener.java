package app.editor;

import android.app.Dialog;
import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

/**
 * Buttons of the editor's dialogs. Code 0 is the colour dialog's ok: it keeps the picked colour,
 * applies it to both lyric views and re-renders, so frames already saved do not keep the old
 * colour. Code 1 (colour close) and code 2 (name dialog close) only dismiss.
 */
public final class EditorDialogListener implements View.OnClickListener {
    public final VideoEditorActivity editor;
    public final Dialog dialog;
    public final int code;

    public EditorDialogListener(VideoEditorActivity videoEditorActivity, Dialog dialog, int i) {
        this.editor = videoEditorActivity;
        this.dialog = dialog;
        this.code = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (code) {
            case 0:
                editor.colorValue = editor.colorPicker.getColor();
                VideoEditorActivity.lyricText1.setTextColor(editor.colorValue);
                VideoEditorActivity.lyricText2.setTextColor(editor.colorValue);
                dialog.dismiss();
                editor.onPause();
                editor.restartEditor();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
