/*
 * When a dialog is cancelled, resets SelectLyricsActivity's static mediaPlayer and removes the
 * pending updateTask from its handler.
 */
package app.editor;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;

public final class PlayerCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MediaPlayer mediaPlayer = SelectLyricsActivity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            // Both steps are skipped when no player exists.
            SelectLyricsActivity.handler.removeCallbacks(SelectLyricsActivity.updateTask);
        }
    }

    public PlayerCancelListener() {
    }
}
