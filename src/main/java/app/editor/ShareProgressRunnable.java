/*
 * Wraps a ShareVideoActivity and a mode so the share screen's progress step can be handed to
 * anything that runs Runnables.
 */
package app.editor;

import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

public final class ShareProgressRunnable implements Runnable {
    /**
     * Held for as long as the runnable is, so a queued runnable keeps the share screen alive until
     * it runs.
     */
    public final ShareVideoActivity activity;
    public final int mode;

    @Override
    public final void run() {
        // Mode 0 forwards to updateProgress on the share screen; other modes do no work.
        switch (mode) {
            case 0: {
                activity.updateProgress();
                break;
            }
            default: {
                if (VideoEditorActivity.themeIndex == 1) {
                    break;
                }
                break;
            }
        }
    }

    /**
     * The mode is stored as given and chooses the branch in run on every call.
     */
    public ShareProgressRunnable(ShareVideoActivity shareVideoActivity, int mode2) {
        mode = mode2;
        activity = shareVideoActivity;
    }
}
