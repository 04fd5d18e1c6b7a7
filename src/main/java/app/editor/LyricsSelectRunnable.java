/*
 * Runnable that holds no state and, when run, calls the static
 * SelectLyricsActivity.updateProgress.
 */
package app.editor;

import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;

public final class LyricsSelectRunnable implements Runnable {
    public LyricsSelectRunnable() {
    }

    @Override
    public final void run() {
        SelectLyricsActivity.updateProgress();
    }
}
