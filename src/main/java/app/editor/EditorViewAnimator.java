/*
 * Makes a TextView in VideoEditorActivity visible and starts an entrance animation chosen by kind
 * and by the editor's slot number. Kinds 0 and 2 read currentPosition and store the loaded slide
 * in crossAnimOverlayA or crossAnimOverlayB on the editor. Kind 3 and any kind other than 0 to 4
 * read lyricIndex and keep the animation local. Kinds 1 and 4 use zoom_in_text in every case. A
 * slot outside 0 to 7 returns after the view is made visible, without any animation.
 */
package app.editor;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

public final class EditorViewAnimator implements Runnable {
    public final int kind;
    public final VideoEditorActivity editor;
    public final TextView view;

    public EditorViewAnimator(VideoEditorActivity videoEditorActivity, TextView textView, int i) {
        this.kind = i;
        this.editor = videoEditorActivity;
        this.view = textView;
    }

    @Override
    public final void run() {
        Animation animationLoadAnimation;
        Animation animationLoadAnimation2;
        int i = this.kind;
        // z flags slot 3 or 7 inside the nested checks; any other slot that reaches them makes run
        // return.
        boolean z = false;
        // Kinds 0 and 2 behave alike, keyed on currentPosition. 0 and 4 slide from the left, 1, 2, 5
        // and 6 from the right, 3 and 7 from the left.
        if (i == 0) {
            // Visibility 0 is View.VISIBLE. It is set before the slot check, so an out-of-range
            // slot still leaves the view shown, just not animated.
            this.view.setVisibility(0);
            int i2 = this.editor.currentPosition;
            // Slots 0 and 4 skip both nested ifs and fall through to the shared startAnimation at
            // the end. Slots 1, 2, 3, 5, 6 and 7 start their animation inside and return early.
            if (i2 != 0) {
                if (i2 != 4) {
                    if (i2 == 1 || i2 == 5 || i2 == 2 || i2 == 6) {
                        VideoEditorActivity videoEditorActivity = this.editor;
                        // The animation is stored in crossAnimOverlayB and read back from that
                        // field, so the editor keeps the instance that is about to run.
                        videoEditorActivity.crossAnimOverlayB = AnimationUtils.loadAnimation(videoEditorActivity, R.anim.slide_from_right);
                        animationLoadAnimation2 = this.editor.crossAnimOverlayB;
                    } else {
                        if (i2 == 3) {
                            z = true;
                        } else if (i2 == 7) {
                            z = true;
                        }
                        if (!z) {
                            return;
                        }
                        VideoEditorActivity videoEditorActivity2 = this.editor;
                        videoEditorActivity2.crossAnimOverlayA = AnimationUtils.loadAnimation(videoEditorActivity2, R.anim.slide_from_left);
                        animationLoadAnimation2 = this.editor.crossAnimOverlayA;
                    }
                    this.view.startAnimation(animationLoadAnimation2);
                    return;
                }
            }
            VideoEditorActivity videoEditorActivity3 = this.editor;
            videoEditorActivity3.crossAnimOverlayA = AnimationUtils.loadAnimation(videoEditorActivity3, R.anim.slide_from_left);
            animationLoadAnimation = this.editor.crossAnimOverlayA;
        } else if (i == 1) {
            this.view.setVisibility(0);
            animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.zoom_in_text);
            this.editor.getClass();
        } else if (i == 2) {
            this.view.setVisibility(0);
            int i3 = this.editor.currentPosition;
            if (i3 != 0) {
                if (i3 != 4) {
                    if (i3 == 1 || i3 == 5 || i3 == 2 || i3 == 6) {
                        VideoEditorActivity videoEditorActivity4 = this.editor;
                        videoEditorActivity4.crossAnimOverlayB = AnimationUtils.loadAnimation(videoEditorActivity4, R.anim.slide_from_right);
                        animationLoadAnimation2 = this.editor.crossAnimOverlayB;
                    } else {
                        if (i3 == 3) {
                            z = true;
                        } else if (i3 == 7) {
                            z = true;
                        }
                        if (!z) {
                            return;
                        }
                        VideoEditorActivity videoEditorActivity5 = this.editor;
                        videoEditorActivity5.crossAnimOverlayA = AnimationUtils.loadAnimation(videoEditorActivity5, R.anim.slide_from_left);
                        animationLoadAnimation2 = this.editor.crossAnimOverlayA;
                    }
                    this.view.startAnimation(animationLoadAnimation2);
                    return;
                }
            }
            VideoEditorActivity videoEditorActivity6 = this.editor;
            videoEditorActivity6.crossAnimOverlayA = AnimationUtils.loadAnimation(videoEditorActivity6, R.anim.slide_from_left);
            animationLoadAnimation = this.editor.crossAnimOverlayA;
        } else if (i == 3) {
            this.view.setVisibility(0);
            // Kind 3 applies the same direction table to lyricIndex. lyricIndex 5 gives
            // slide_from_right, while 8 returns with no animation.
            int i4 = this.editor.lyricIndex;
            if (i4 == 0 || i4 == 4) {
                animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.slide_from_left);
            } else if (i4 == 1 || i4 == 5 || i4 == 2 || i4 == 6) {
                animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.slide_from_right);
            } else {
                if (i4 != 3 && i4 != 7) {
                    return;
                }
                animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.slide_from_left);
            }
        } else if (i != 4) {
            // Every kind not in 0 to 4, negatives included, lands here and repeats the kind 3
            // logic.
            this.view.setVisibility(0);
            int i5 = this.editor.lyricIndex;
            if (i5 == 0 || i5 == 4) {
                animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.slide_from_left);
            } else if (i5 == 1 || i5 == 5 || i5 == 2 || i5 == 6) {
                animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.slide_from_right);
            } else {
                if (i5 != 3 && i5 != 7) {
                    return;
                }
                animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.slide_from_left);
            }
        } else {
            this.view.setVisibility(0);
            animationLoadAnimation = AnimationUtils.loadAnimation(this.editor, R.anim.zoom_in_text);
            this.editor.getClass();
        }
        // This shared tail runs for kinds 1, 3 and 4, any other kind, and slots 0 and 4 of kinds 0
        // and 2.
        this.view.startAnimation(animationLoadAnimation);
    }
}
