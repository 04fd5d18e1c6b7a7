/*
 * Toggles playback of SelectLyricsActivity's static mediaPlayer on click and swaps the shared
 * playPauseButton icon to match: a pause icon while playing, a play icon while paused.
 */
package app.editor;

import android.view.View;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public PlayPauseClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // The player's actual state, not the icon, decides the action.
        if (SelectLyricsActivity.mediaPlayer.isPlaying()) {
            SelectLyricsActivity.mediaPlayer.pause();
            SelectLyricsActivity.playPauseButton.setImageResource(R.drawable.play_button);
        } else {
            SelectLyricsActivity.mediaPlayer.start();
            SelectLyricsActivity.playPauseButton.setImageResource(R.drawable.pause_button);
        }
    }
}
