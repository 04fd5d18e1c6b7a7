/*
 * Drives the save progress display of VideoEditorActivity over a fixed 140 second countdown,
 * writing a percent into proText and proProgressBar on each tick. Both kinds stop updating once
 * SelectedPaths.isDone is set. On finish they show 99% if isDone is still false. They differ only
 * in how fast the percent climbs.
 */
package app.editor;

import android.os.CountDownTimer;

import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

import data.SelectedPaths;

public final class EditorCountdownTimer extends CountDownTimer {
    public final int kind;
    public final VideoEditorActivity editor;

    public EditorCountdownTimer(VideoEditorActivity videoEditorActivity, long j, int i) {
        // The total length is fixed at 140000 ms, and j is only the tick interval.
        super(140000L, j);
        this.kind = i;
        this.editor = videoEditorActivity;
    }

    @Override
    public final void onFinish() {
        int i = this.kind;
        if (i != 0) {
            if (SelectedPaths.isDone) {
                return;
            }
            this.editor.proText.setText("99%");
            this.editor.proProgressBar.setProgress(99.0f);
            return;
        }
        if (SelectedPaths.isDone) {
            return;
        }
        this.editor.proText.setText("99%");
        this.editor.proProgressBar.setProgress(99.0f);
    }

    // Shows elapsed time as a percentage, capped at 99 until the work is done.
    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        int i = this.kind;
        if (i != 0) {
            // Any kind other than 0 gains one percent per elapsed second. With 90000 ms left,
            // (140000 - 90000) / 1000 = 50.
            long j2 = (140000 - j) / 1000;
            if (j2 > 99 || SelectedPaths.isDone) {
                return;
            }
            this.editor.proText.setText("" + j2);
            // The number is passed through proText to set the bar, then proText is rewritten from
            // the bar's progress with a percent sign.
            this.editor.proProgressBar.setProgress(Integer.parseInt(this.editor.proText.getText().toString()));
            this.editor.proText.setText(this.editor.proProgressBar.getProgress() + "%");
            return;
        }
        // Kind 0 gains one percent per 400 ms, so it holds at 99 after about 39.6 s. With 120000
        // ms left, 20000 / 400 = 50.
        long j3 = (140000 - j) / 400;
        if (j3 > 99 || SelectedPaths.isDone) {
            return;
        }
        this.editor.proText.setText("" + j3);
        this.editor.proProgressBar.setProgress(Integer.parseInt(this.editor.proText.getText().toString()));
        this.editor.proText.setText(this.editor.proProgressBar.getProgress() + "%");
    }
}
