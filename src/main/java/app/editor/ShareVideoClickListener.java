/*
 * Dispatches clicks on the share screen by the action code given at construction. Action 0 goes
 * back. Action 1 opens MyCreationActivity and finishes this screen. Any other code toggles
 * playback of the shown video. One instance is made per button, and the code picks the branch of
 * the shared onClick.
 */
package app.editor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.MyCreationActivity;
import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final int action;
    public final ShareVideoActivity activity;

    public ShareVideoClickListener(ShareVideoActivity shareVideoActivity, int i) {
        this.action = i;
        this.activity = shareVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ShareVideoActivity shareVideoActivity = this.activity;
        switch (i) {
            case 0:
                shareVideoActivity.onBackPressed();
                return;
            case 1:
                Intent intent = new Intent(shareVideoActivity, MyCreationActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: activities above an existing
                // MyCreationActivity in the task are closed rather than a new one being stacked on
                // top.
                intent.setFlags(67108864);
                shareVideoActivity.startActivity(intent);
                shareVideoActivity.finish();
                return;
            default:
                ShareVideoActivity shareVideoActivity2 = this.activity;
                shareVideoActivity2.videoView.setBackgroundDrawable(null);
                // The button icon shows the next action: play once paused, pause once playing.
                if (shareVideoActivity2.videoView.isPlaying()) {
                    shareVideoActivity2.videoView.pause();
                    shareVideoActivity2.playPauseButton.setImageResource(R.drawable.play);
                    return;
                }
                shareVideoActivity2.videoView.start();
                shareVideoActivity2.playPauseButton.setImageResource(R.drawable.pause);
                return;
        }
    }
}
