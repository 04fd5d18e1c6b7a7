/*
 * Resets playback controls when a MediaPlayer finishes, casting target by kind: an ImageView for
 * 0, a ShareVideoActivity for 1 and a VideoEditorActivity for any other value. target is typed as
 * KeyEvent.Callback, which both views and activities implement. A wrong pairing of kind and target
 * therefore fails only at completion, with ClassCastException.
 */
package app.editor;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public PlaybackCompletionListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.kind;
        if (i == 0) {
            ((ImageView) this.target).setImageResource(R.drawable.play_button);
            return;
        }
        if (i == 1) {
            ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.target;
            shareVideoActivity.playPauseButton.setImageResource(R.drawable.play);
            // Moves the seek bar back to 0 to match the play icon set just above.
            shareVideoActivity.seekBar.setProgress(0);
        } else {
            VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.target;
            // Rewinds, then puts the image at index 7 on top. ddFilePaths needs at least eight
            // entries or get(7) throws.
            videoEditorActivity.mediaPlayer.seekTo(0);
            videoEditorActivity.playPauseButton.setImageResource(R.drawable.play_button);
            VideoEditorActivity.loadImage((String) videoEditorActivity.ddFilePaths.get(7), videoEditorActivity.userImage22);
            // bringToFront raises userImage22 above its siblings, so the newly loaded image is the
            // one visible after playback ends.
            videoEditorActivity.userImage22.bringToFront();
        }
    }
}
