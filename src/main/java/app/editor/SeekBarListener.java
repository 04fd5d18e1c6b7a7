/*
 * Seeks SelectLyricsActivity's static mediaPlayer to the seek bar's progress whenever the user
 * moves the bar.
 */
package app.editor;

import android.widget.SeekBar;

import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so moving the bar during playback does not make the
        // player seek.
        if (fromUser) {
            SelectLyricsActivity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SeekBarListener() {
    }
}
