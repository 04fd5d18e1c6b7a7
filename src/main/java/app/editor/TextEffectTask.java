/*
 * Runs one editor job per instance, chosen by the taskType given at construction: it can build and
 * load an adaptive banner, resume or step playback, capture saveLayout for an ImageScanTask, fill
 * the progress display, or build lyric overlays. The lyricText1 effects (cases 4 and 6 to 14) take
 * their text and style from lyricText1 and put views into addTextLayout, at the corner given by
 * currentPosition. Case 15 and the helpers behind cases 16 to 24 do the same from lyricText2 into
 * addTextLayout1, with the corner given by lyricIndex. Per-line effects split the text at its
 * laid-out line ends into imageList or pendingPaths and make one view per entry. Some of them post
 * EditorViewAnimator or AutoTypingRunnable to mainHandler, with delays that grow with the line
 * index, while single-box effects put the whole text in one animated view. Sizes scale from the
 * static screenWidth against a 1080-pixel reference, and because the branches create and change
 * views, run has to execute on the main thread.
 */
package app.editor;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import widget.AnimatedColorSpan;
import widget.FadingTextView;
import widget.TypewriterTextView;

// Runs one editor task chosen by taskType: banner setup, playback steps, capture and lyric text effects.
public final class TextEffectTask implements Runnable {
    /**
     * Picks which branch of run executes. It is fixed when the instance is built, so running the
     * same instance again repeats the same job. Values 1 to 25 each have their own case, and any
     * other value falls to the default, which calls restoreFrame.
     */
    public final int taskType;
    /**
     * The activity whose instance fields the branches read and replace. The static state the
     * branches need, such as lyricText1, lyricText2, screenWidth, isFirstLoad and isSaving, is
     * read through the VideoEditorActivity class instead of through this reference.
     */
    public final VideoEditorActivity editor;

    /**
     * Only stores the two arguments. No view, ad or player is touched until run is called, so
     * building the task has no visible effect.
     */
    public TextEffectTask(VideoEditorActivity activity, int type) {
        this.taskType = type;
        this.editor = activity;
    }

    @Override
    public final void run() {
        // Cases 1 to 13 and 15 do their work inline. Cases 14 and 16 to 25 each call one private
        // helper and then break. No case falls through to the next one.
        switch (taskType) {
            case 1: {
                // Each run creates a fresh AdView and stores it in adHelper, replacing the earlier
                // reference. The ad unit ID comes from a string resource.
                editor.adHelper = new AdView(editor);
                editor.adHelper.setAdUnitId(editor.getString(R.string.admob_banner_ads));
                // removeAllViews empties adContainer first, so after addView the new banner is its
                // only child, even when case 1 runs more than once.
                editor.adContainer.removeAllViews();
                editor.adContainer.addView(editor.adHelper);
                // The display metrics supply the density, which is used below to turn a pixel
                // width into the density-independent width that the adaptive size call takes.
                Display display = editor.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = (float) outMetrics.density;
                // The container reports a width of 0 until it has been laid out. In that case the
                // screen width in pixels from the metrics is used in its place.
                float adWidthPixels = (float) editor.adContainer.getWidth();
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = (float) outMetrics.widthPixels;
                }
                // Divides pixels by density and truncates with the int cast. For example, a 1080
                // px width at density 2.75 gives 392.7, which becomes 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                // The anchored adaptive size chooses a banner height for that width in the current
                // orientation. The ad size has to be set on the AdView before loadAd is called,
                // which is why this step comes first.
                editor.adHelper.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(editor, adWidth));
                // The request is built with no extra options. The listener, an
                // AdVisibilityCallback made from the activity and code 3, is attached only after
                // the load has been started.
                editor.adHelper.loadAd(new AdRequest.Builder().build());
                editor.adHelper.setAdListener(new AdVisibilityCallback(editor, 3));
                break;
            }
            case 2: {
                // Case 2 does nothing while the static isSaving flag is set. Otherwise it clears
                // the static isPaused flag before calling restoreFrame, so restoreFrame runs with
                // playback marked as not paused.
                if (!VideoEditorActivity.isSaving) {
                    VideoEditorActivity.isPaused = false;
                    editor.restoreFrame();
                }
                break;
            }
            case 3: {
                // Case 3 acts only while mediaPlayer reports that it is playing. When playback is
                // stopped or paused, currentIndex is left unchanged and no view is touched.
                if (editor.mediaPlayer.isPlaying()) {
                    // The incremented index is stored before the bound check, so currentIndex can
                    // end up one past the last entry. For example, with 8 entries and currentIndex
                    // 6, the new value 7 is below 8 and showLyricLine runs. The next run makes it
                    // 8, which fails the check and takes the else path.
                    int flag11 = editor.currentIndex + 1;
                    editor.currentIndex = flag11;
                    if (flag11 < editor.ddFilePaths.size()) {
                        editor.showLyricLine();
                    } else {
                        // Once the entries run out, the last one (index 7 when all eight are
                        // there) is drawn on userImage22, that view is raised above its siblings,
                        // and the button gets the play icon.
                        VideoEditorActivity.loadImage((String) editor.ddFilePaths.get(editor.ddFilePaths.size() - 1), editor.userImage22);
                        editor.userImage22.bringToFront();
                        editor.playPauseButton.setImageResource(R.drawable.play2);
                    }
                }
                break;
            }
            case 4: {
                // split the lyric text into its laid-out lines
                Layout layout4 = VideoEditorActivity.lyricText1.getLayout();
                // The plain string form of the text is taken once and cut by the layout's line-end
                // offsets, which index into that same text.
                String fullLyrics = VideoEditorActivity.lyricText1.getText().toString();
                int startLine = 0;
                int endOffset = 0;
                // Each pass cuts from the previous line's end to this line's end, so the pieces
                // are consecutive, cover the whole text and keep any trailing space or newline.
                // For example, "Hello world" wrapped as two lines gives end offsets 6 and 11,
                // producing [0,6) "Hello " and [6,11) "world". getLineCount is 0 while lyricText1
                // has no layout yet, and then nothing is added.
                while (startLine < VideoEditorActivity.lyricText1.getLineCount()) {
                    int i2 = layout4.getLineEnd(startLine);
                    editor.imageList.add(fullLyrics.substring(endOffset, i2));
                    startLine++;
                    endOffset = i2;
                }
                // One view is built for each entry of imageList, in list order, so entry 0 becomes
                // the first child added to addTextLayout. Case 4 leaves these views visible and
                // posts nothing, so all lines appear at once.
                for (int a = 0; a < editor.imageList.size(); a++) {
                    String lineText6 = (String) editor.imageList.get(a);
                    // 15 is multiplied by screenWidth before dividing by 1080 so that integer
                    // division keeps a useful value: 15 px at 1080, 10 px at 720 and 20 px at
                    // 1440. Dividing 15 by 1080 first would give 0. paddingPx7 below uses the same
                    // formula and so always equals this value.
                    int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    TextView tv2 = new TextView(editor);
                    // flag14 is only another name for editor, so every field read through it
                    // belongs to the same activity.
                    VideoEditorActivity flag14 = editor;
                    // The view is attached before it is styled. The setLayoutParams call further
                    // down replaces the default params the parent gave it on addView.
                    flag14.addTextLayout.addView(tv2);
                    // Typeface and current text colour are copied from lyricText1 at the moment
                    // this runs. Later changes to lyricText1 do not reach the views already built.
                    tv2.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                    tv2.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                    tv2.setText(lineText6);
                    tv2.setBackgroundResource(R.drawable.textview_bg_red);
                    // The float overload of setTextSize uses scaled pixels, so 20 follows the
                    // user's font-size setting.
                    tv2.setTextSize(20.0f);
                    // Both branches set all-caps explicitly from prefHelper, so each new line view
                    // matches the preference as it is at this moment.
                    if (flag14.prefHelper.isAllCapsEnabled()) {
                        tv2.setAllCaps(true);
                    } else {
                        tv2.setAllCaps(false);
                    }
                    int paddingPx7 = (VideoEditorActivity.screenWidth * 15) / 1080;
                    // -2 is LayoutParams.WRAP_CONTENT for both width and height, so each box fits
                    // its text plus padding. The LinearLayout params are held as
                    // MarginLayoutParams so that setMargins can be called on them.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    // When isFirstLoad is false, currentPosition is overwritten with savedIndex
                    // before the corner is chosen. When it is true, the existing currentPosition
                    // is kept. This runs once per line, but within a loop it writes the same field
                    // each time.
                    if (VideoEditorActivity.isFirstLoad) {
                    } else {
                        flag14.currentPosition = flag14.savedIndex;
                    }
                    // Positions 0 to 7 fold onto four corners, with p and p+4 sharing one: 0/4
                    // top-left (gravity 51, TOP|LEFT), 1/5 top-right (53), 2/6 bottom-right (85)
                    // and 3/7 bottom-left (83). Margins are set only on the two sides that touch
                    // the chosen corner. For any other value no branch runs, the container keeps
                    // its gravity and the margins stay 0.
                    if (flag14.currentPosition == 0 || flag14.currentPosition == 4) {
                        flag14.addTextLayout.setGravity(51);
                        params.setMargins(paddingPx6, paddingPx7, 0, 0);
                    } else if (flag14.currentPosition == 1 || flag14.currentPosition == 5) {
                        flag14.addTextLayout.setGravity(53);
                        params.setMargins(0, paddingPx7, paddingPx6, 0);
                    } else if (flag14.currentPosition == 2 || flag14.currentPosition == 6) {
                        flag14.addTextLayout.setGravity(85);
                        params.setMargins(0, 0, paddingPx6, paddingPx7);
                    } else if (flag14.currentPosition == 3 || flag14.currentPosition == 7) {
                        flag14.addTextLayout.setGravity(83);
                        params.setMargins(paddingPx6, 0, 0, paddingPx7);
                    }
                    tv2.setLayoutParams(params);
                    // Equal padding on all four sides, 15 px on a 1080-wide screen, keeps the text
                    // off the edges of the background drawable.
                    tv2.setPadding(paddingPx7, paddingPx7, paddingPx7, paddingPx7);
                }
                break;
            }
            case 5: {
                // Turning the cache off discards the bitmap built last time. buildDrawingCache
                // then renders saveLayout as it is now instead of handing back the earlier frame.
                editor.saveLayout.setDrawingCacheEnabled(false);
                editor.saveLayout.setDrawingCacheEnabled(true);
                editor.saveLayout.buildDrawingCache();
                Bitmap flag9 = editor.saveLayout.getDrawingCache();
                // The captured bitmap is passed to ImageScanTask, which is started with an empty
                // parameter array and kept so that resetEditor can cancel it.
                (editor.frameTask = new ImageScanTask(editor, flag9, 0)).execute(new String[0]);
                break;
            }
            case 6: {
                // Case 6 splits lyricText1 into laid-out lines exactly as case 4 does. Each line
                // then gets an endlessly animated colour span and stays hidden until its delayed
                // EditorViewAnimator runs.
                Layout layout3 = VideoEditorActivity.lyricText1.getLayout();
                String fullLyrics = VideoEditorActivity.lyricText1.getText().toString();
                int startLine = 0;
                int endOffset = 0;
                while (startLine < VideoEditorActivity.lyricText1.getLineCount()) {
                    int i2 = layout3.getLineEnd(startLine);
                    editor.imageList.add(fullLyrics.substring(endOffset, i2));
                    startLine++;
                    endOffset = i2;
                }
                for (int a = 0; a < editor.imageList.size(); a++) {
                    String lineText6 = (String) editor.imageList.get(a);
                    int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    TextView tv3 = new TextView(editor);
                    VideoEditorActivity flag13 = editor;
                    flag13.addTextLayout.addView(tv3);
                    // A new AnimatedColorSpan and SpannableString are made for every line, so each
                    // line's animator drives only its own span.
                    AnimatedColorSpan colorRunnable1 = new AnimatedColorSpan(editor);
                    SpannableString spannableString = new SpannableString(lineText6);
                    // The span runs from 0 to the length of a lower-cased copy of the line, which
                    // for ordinary text is the whole line.
                    spannableString.setSpan(colorRunnable1, 0, spannableString.toString().toLowerCase().length(), 0);
                    // The animator sets the span's value through
                    // VideoEditorActivity.colorSpanProperty. The FloatEvaluator interpolates
                    // linearly between the two float end points, 0 and 100.
                    ObjectAnimator colorSpan = ObjectAnimator.ofFloat(colorRunnable1, VideoEditorActivity.colorSpanProperty, 0.0f, 100.0f);
                    colorSpan.setEvaluator(new FloatEvaluator());
                    // activity6 and flag13 are both the same editor reference, and the rest of the
                    // iteration reads fields through activity6.
                    VideoEditorActivity activity6 = editor;
                    // position4 holds the loop index and is used only for the delay of the posted
                    // runnable at the end of the iteration.
                    int position4 = a;
                    // SpanUpdateListener is registered for every animation frame, holding this
                    // line's TextView, its SpannableString and code 0.
                    SpanUpdateListener width3 = new SpanUpdateListener(tv3, spannableString, 0);
                    colorSpan.addUpdateListener(width3);
                    colorSpan.setInterpolator(new LinearInterpolator());
                    // Linear timing over 180000 ms moves the value 100 units in three minutes,
                    // about 0.56 per second, so it reaches 50 after 90 s. setRepeatCount(-1) is
                    // ValueAnimator.INFINITE, so the animator restarts from 0 after each cycle and
                    // keeps running until it is cancelled.
                    colorSpan.setDuration(180000);
                    colorSpan.setRepeatCount(-1);
                    // The animator starts before the view is hidden and before its delayed
                    // runnable is posted, so the colour cycle is already under way when that
                    // runnable runs.
                    colorSpan.start();
                    tv3.setBackgroundResource(R.drawable.text_bg);
                    tv3.setTextSize(20.0f);
                    // The line starts INVISIBLE, and nothing in this case makes it visible again.
                    // Any showing of the line is left to the EditorViewAnimator posted for it.
                    tv3.setVisibility(View.INVISIBLE);
                    if (activity6.prefHelper.isAllCapsEnabled()) {
                        tv3.setAllCaps(true);
                    } else {
                        tv3.setAllCaps(false);
                    }
                    int paddingPx7 = (VideoEditorActivity.screenWidth * 15) / 1080;
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    if (VideoEditorActivity.isFirstLoad) {
                    } else {
                        activity6.currentPosition = activity6.savedIndex;
                    }
                    if (activity6.currentPosition == 0 || activity6.currentPosition == 4) {
                        activity6.addTextLayout.setGravity(51);
                        params.setMargins(paddingPx6, paddingPx7, 0, 0);
                    } else if (activity6.currentPosition == 1 || activity6.currentPosition == 5) {
                        activity6.addTextLayout.setGravity(53);
                        params.setMargins(0, paddingPx7, paddingPx6, 0);
                    } else if (activity6.currentPosition == 2 || activity6.currentPosition == 6) {
                        activity6.addTextLayout.setGravity(85);
                        params.setMargins(0, 0, paddingPx6, paddingPx7);
                    } else if (activity6.currentPosition == 3 || activity6.currentPosition == 7) {
                        activity6.addTextLayout.setGravity(83);
                        params.setMargins(paddingPx6, 0, 0, paddingPx7);
                    }
                    tv3.setLayoutParams(params);
                    tv3.setPadding(paddingPx7, paddingPx7, paddingPx7, paddingPx7);
                    activity6.mainHandler.postDelayed(new EditorViewAnimator(activity6, tv3, 0), position4 * 200);
                }
                break;
            }
            case 7: {
                // Case 7 does not split into lines. The whole lyricText1 text goes into a single
                // FadingTextView that slides in.
                String lineText4 = VideoEditorActivity.lyricText1.getText().toString();
                VideoEditorActivity editor2 = editor;
                int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                // margin2 scales 40 px from the 1080 reference and becomes the box's padding: 40
                // at 1080, and 26 at 720 because 28800/1080 = 26.67 is truncated.
                int margin2 = (40 * VideoEditorActivity.screenWidth) / 1080;
                FadingTextView lineText8 = new FadingTextView(editor2);
                // The fading view is given a 3000 duration and marked not visible, and
                // applyVisibility is called before the view has text or a place in the layout.
                lineText8.setDuration(3000);
                lineText8.setIsVisible(false);
                lineText8.applyVisibility();
                lineText8.setTextSize(20.0f);
                // The width is 70% of screenWidth, 756 px at 1080 and 504 at 720, and the height
                // wraps the content. The double product is truncated to int.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) (0.7d * ((double) VideoEditorActivity.screenWidth)), -2);
                if (VideoEditorActivity.isFirstLoad) {
                } else {
                    editor2.currentPosition = editor2.savedIndex;
                }
                // Unlike case 4, each of the eight positions has its own branch, but p and p+4 set
                // identical values. Positions 0, 1, 4 and 5 use slide_from_bot and store the
                // animation in crossAnimOverlayC. Positions 2, 3, 6 and 7 use slide_from_top and
                // store it in crossAnimOverlayD, so the activity keeps the most recent animation
                // of each kind.
                if (editor2.currentPosition == 0) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_pink);
                    editor2.addTextLayout.setGravity(51);
                    Animation margin4 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
                    editor2.crossAnimOverlayC = margin4;
                    lineText8.startAnimation(margin4);
                    // The negative left margin pushes the box past the left edge by twice the
                    // padding, and the top margin lowers it by the same amount. At 1080 wide this
                    // is -30 left and 30 top.
                    params.setMargins(-paddingPx6 * 2, paddingPx6 * 2, 0, 0);
                } else if (editor2.currentPosition == 4) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_pink);
                    editor2.addTextLayout.setGravity(51);
                    Animation width2 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
                    editor2.crossAnimOverlayC = width2;
                    lineText8.startAnimation(width2);
                    params.setMargins(-paddingPx6 * 2, paddingPx6 * 2, 0, 0);
                } else if (editor2.currentPosition == 1) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_color1);
                    editor2.addTextLayout.setGravity(53);
                    Animation paddingPx8 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
                    editor2.crossAnimOverlayC = paddingPx8;
                    lineText8.startAnimation(paddingPx8);
                    params.setMargins(0, paddingPx6 * 2, -paddingPx6 * 2, 0);
                } else if (editor2.currentPosition == 5) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_color1);
                    editor2.addTextLayout.setGravity(53);
                    Animation margin6 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
                    editor2.crossAnimOverlayC = margin6;
                    lineText8.startAnimation(margin6);
                    params.setMargins(0, paddingPx6 * 2, -paddingPx6 * 2, 0);
                } else if (editor2.currentPosition == 2) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_color2);
                    editor2.addTextLayout.setGravity(85);
                    Animation width4 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
                    editor2.crossAnimOverlayD = width4;
                    lineText8.startAnimation(width4);
                    // At the bottom-right corner the box overhangs the right edge by 30 px, is
                    // raised by 30 px, and also gets a 15 px top margin (values at 1080 wide).
                    params.setMargins(0, paddingPx6, -paddingPx6 * 2, paddingPx6 * 2);
                } else if (editor2.currentPosition == 6) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_color2);
                    editor2.addTextLayout.setGravity(85);
                    Animation flag10 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
                    editor2.crossAnimOverlayD = flag10;
                    lineText8.startAnimation(flag10);
                    params.setMargins(0, paddingPx6, -paddingPx6 * 2, paddingPx6 * 2);
                } else if (editor2.currentPosition == 3) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_color3);
                    editor2.addTextLayout.setGravity(83);
                    Animation paddingPx8 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
                    editor2.crossAnimOverlayD = paddingPx8;
                    lineText8.startAnimation(paddingPx8);
                    params.setMargins(-paddingPx6 * 2, 0, 0, paddingPx6 * 2);
                } else if (editor2.currentPosition == 7) {
                    lineText8.setBackgroundResource(R.drawable.textview_bg_color3);
                    editor2.addTextLayout.setGravity(83);
                    Animation flag12 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
                    editor2.crossAnimOverlayD = flag12;
                    lineText8.startAnimation(flag12);
                    params.setMargins(-paddingPx6 * 2, 0, 0, paddingPx6 * 2);
                }
                lineText8.setLayoutParams(params);
                // 17 is Gravity.CENTER, which centres the text inside the 70%-wide box.
                lineText8.setGravity(17);
                lineText8.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                lineText8.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                lineText8.setText((CharSequence) lineText4);
                // After the all-caps choice, the next statement casts the background's current
                // drawable to GradientDrawable, so the background resource must resolve to one or
                // the cast throws. setCornerRadii takes eight floats, an x and a y radius per
                // corner starting top-left and going clockwise. All eight are paddingPx6, giving
                // 15 px corners at 1080.
                if (editor2.prefHelper.isAllCapsEnabled()) {
                    lineText8.setAllCaps(true);
                } else {
                    lineText8.setAllCaps(false);
                }
                ((GradientDrawable) lineText8.getBackground().getCurrent()).setCornerRadii(new float[]{(float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6});
                lineText8.setPadding(margin2, margin2, margin2, margin2);
                // The box is attached last, once its params, text and background are set. Its
                // slide animation was started earlier, and it plays from the first frame in which
                // the view is drawn.
                editor2.addTextLayout.addView(lineText8);
                break;
            }
            case 8: {
                // Case 8 splits lyricText1 as case 4 does, but each line becomes a hidden
                // TypewriterTextView on the textview_bg_color background.
                Layout layout6 = VideoEditorActivity.lyricText1.getLayout();
                String fullLyrics = VideoEditorActivity.lyricText1.getText().toString();
                int startLine = 0;
                int endOffset = 0;
                while (startLine < VideoEditorActivity.lyricText1.getLineCount()) {
                    int i2 = layout6.getLineEnd(startLine);
                    editor.imageList.add(fullLyrics.substring(endOffset, i2));
                    startLine++;
                    endOffset = i2;
                }
                for (int a = 0; a < editor.imageList.size(); a++) {
                    String lineText6 = (String) editor.imageList.get(a);
                    int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    TypewriterTextView ttv = new TypewriterTextView(editor);
                    VideoEditorActivity flag5 = editor;
                    flag5.addTextLayout.addView(ttv);
                    ttv.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                    ttv.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                    // The full line is set on the view here and is also handed, with code 0, to
                    // the AutoTypingRunnable posted for it at the end of the iteration.
                    ttv.setText(lineText6);
                    ttv.setBackgroundResource(R.drawable.textview_bg_color);
                    ttv.setTextSize(20.0f);
                    ttv.setVisibility(View.INVISIBLE);
                    if (flag5.prefHelper.isAllCapsEnabled()) {
                        ttv.setAllCaps(true);
                    } else {
                        ttv.setAllCaps(false);
                    }
                    int paddingPx7 = (VideoEditorActivity.screenWidth * 15) / 1080;
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    if (VideoEditorActivity.isFirstLoad) {
                    } else {
                        flag5.currentPosition = flag5.savedIndex;
                    }
                    if (flag5.currentPosition == 0 || flag5.currentPosition == 4) {
                        flag5.addTextLayout.setGravity(51);
                        params.setMargins(paddingPx6, paddingPx7, 0, 0);
                    } else if (flag5.currentPosition == 1 || flag5.currentPosition == 5) {
                        flag5.addTextLayout.setGravity(53);
                        params.setMargins(0, paddingPx7, paddingPx6, 0);
                    } else if (flag5.currentPosition == 2 || flag5.currentPosition == 6) {
                        flag5.addTextLayout.setGravity(85);
                        params.setMargins(0, 0, paddingPx6, paddingPx7);
                    } else if (flag5.currentPosition == 3 || flag5.currentPosition == 7) {
                        flag5.addTextLayout.setGravity(83);
                        params.setMargins(paddingPx6, 0, 0, paddingPx7);
                    }
                    ttv.setLayoutParams(params);
                    ttv.setPadding(paddingPx7, paddingPx7, paddingPx7, paddingPx7);
                    // The same 200 ms step as case 6 applies: with three lines, the typing
                    // runnables are posted to run at 0, 200 and 400 ms.
                    flag5.mainHandler.postDelayed(new AutoTypingRunnable(flag5, ttv, lineText6, 0), a * 200);
                }
                break;
            }
            case 9: {
                // Case 9 puts the whole lyricText1 text into one fixed-size FadingTextView on the
                // theme4 background and plays center_zoom on it.
                String lineText5 = VideoEditorActivity.lyricText1.getText().toString();
                VideoEditorActivity editor4 = editor;
                // A single 25-at-1080 margin is used on both sides that touch the corner: 25 px at
                // 1080, and 16 at 720 because 18000/1080 = 16.67 is truncated.
                int margin = (25 * VideoEditorActivity.screenWidth) / 1080;
                FadingTextView lineText7 = new FadingTextView(editor4);
                lineText7.setDuration(3000);
                lineText7.setIsVisible(false);
                lineText7.applyVisibility();
                // Here the view is attached before it is sized. The container's own padding is
                // then set to 0, so the corner margins are measured from the container's edges.
                editor4.addTextLayout.addView(lineText7);
                editor4.addTextLayout.setPadding(0, 0, 0, 0);
                lineText7.setTextSize(22.0f);
                // A fixed box 60% of screenWidth wide and 40% high, 648 × 432 px at 1080, so long
                // text is confined to that area instead of growing the box.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) (0.6d * ((double) VideoEditorActivity.screenWidth)), (int) (0.4d * ((double) VideoEditorActivity.screenWidth)));
                if (VideoEditorActivity.isFirstLoad) {
                } else {
                    editor4.currentPosition = editor4.savedIndex;
                }
                // The eight branches fold onto the four corners exactly as in case 4, but every
                // inset here uses the one margin value.
                if (editor4.currentPosition == 0) {
                    editor4.addTextLayout.setGravity(51);
                    params.setMargins(margin, margin, 0, 0);
                } else if (editor4.currentPosition == 4) {
                    editor4.addTextLayout.setGravity(51);
                    params.setMargins(margin, margin, 0, 0);
                } else if (editor4.currentPosition == 1) {
                    editor4.addTextLayout.setGravity(53);
                    params.setMargins(0, margin, margin, 0);
                } else if (editor4.currentPosition == 5) {
                    editor4.addTextLayout.setGravity(53);
                    params.setMargins(0, margin, margin, 0);
                } else if (editor4.currentPosition == 2) {
                    editor4.addTextLayout.setGravity(85);
                    params.setMargins(0, 0, margin, margin);
                } else if (editor4.currentPosition == 6) {
                    editor4.addTextLayout.setGravity(85);
                    params.setMargins(0, 0, margin, margin);
                } else if (editor4.currentPosition == 3) {
                    editor4.addTextLayout.setGravity(83);
                    params.setMargins(margin, 0, 0, margin);
                } else if (editor4.currentPosition == 7) {
                    editor4.addTextLayout.setGravity(83);
                    params.setMargins(margin, 0, 0, margin);
                }
                lineText7.setLayoutParams(params);
                lineText7.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                lineText7.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                lineText7.setBackgroundResource(R.drawable.textview_bg_theme4);
                lineText7.setText((CharSequence) lineText5);
                lineText7.setGravity(17);
                // The zoom is loaded with the activity as context, while the slide effects use the
                // application context. It starts at once on the newly built view.
                Animation animation = AnimationUtils.loadAnimation(editor4, R.anim.center_zoom);
                lineText7.startAnimation(animation);
                if (editor4.prefHelper.isAllCapsEnabled()) {
                    lineText7.setAllCaps(true);
                } else {
                    lineText7.setAllCaps(false);
                }
                break;
            }
            case 10: {
                // Case 10 splits lyricText1 as case 4 does, puts each line on the sky background
                // hidden, and reveals it through EditorViewAnimator with code 1.
                Layout layout7 = VideoEditorActivity.lyricText1.getLayout();
                String fullLyrics = VideoEditorActivity.lyricText1.getText().toString();
                int startLine = 0;
                int endOffset = 0;
                while (startLine < VideoEditorActivity.lyricText1.getLineCount()) {
                    int i2 = layout7.getLineEnd(startLine);
                    editor.imageList.add(fullLyrics.substring(endOffset, i2));
                    startLine++;
                    endOffset = i2;
                }
                for (int a = 0; a < editor.imageList.size(); a++) {
                    String lineText6 = (String) editor.imageList.get(a);
                    int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    TextView tv4 = new TextView(editor);
                    VideoEditorActivity flag6 = editor;
                    flag6.addTextLayout.addView(tv4);
                    tv4.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                    tv4.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                    tv4.setText(lineText6);
                    tv4.setBackgroundResource(R.drawable.textview_bg_sky);
                    tv4.setTextSize(20.0f);
                    tv4.setVisibility(View.INVISIBLE);
                    if (flag6.prefHelper.isAllCapsEnabled()) {
                        tv4.setAllCaps(true);
                    } else {
                        tv4.setAllCaps(false);
                    }
                    // margin3 uses the same formula as paddingPx6, so the vertical and horizontal
                    // insets are equal, 15 px at 1080.
                    int margin3 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    if (VideoEditorActivity.isFirstLoad) {
                    } else {
                        flag6.currentPosition = flag6.savedIndex;
                    }
                    if (flag6.currentPosition == 0 || flag6.currentPosition == 4) {
                        flag6.addTextLayout.setGravity(51);
                        params.setMargins(paddingPx6, margin3, 0, 0);
                    } else if (flag6.currentPosition == 1 || flag6.currentPosition == 5) {
                        flag6.addTextLayout.setGravity(53);
                        params.setMargins(0, margin3, paddingPx6, 0);
                    } else if (flag6.currentPosition == 2 || flag6.currentPosition == 6) {
                        flag6.addTextLayout.setGravity(85);
                        params.setMargins(0, 0, paddingPx6, margin3);
                    } else if (flag6.currentPosition == 3 || flag6.currentPosition == 7) {
                        flag6.addTextLayout.setGravity(83);
                        params.setMargins(paddingPx6, 0, 0, margin3);
                    }
                    tv4.setLayoutParams(params);
                    tv4.setPadding(margin3, margin3, margin3, margin3);
                    flag6.mainHandler.postDelayed(new EditorViewAnimator(flag6, tv4, 1), a * 300);
                }
                break;
            }
            case 11: {
                // Case 11 puts the whole lyricText1 text into one square FadingTextView on the
                // circle background and plays center_zoom_rotate on it.
                String lineText4 = VideoEditorActivity.lyricText1.getText().toString();
                VideoEditorActivity editor3 = editor;
                int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                FadingTextView lineText8 = new FadingTextView(editor3);
                lineText8.setDuration(3000);
                lineText8.setIsVisible(false);
                lineText8.applyVisibility();
                editor3.addTextLayout.addView(lineText8);
                editor3.addTextLayout.setPadding(0, 0, 0, 0);
                lineText8.setTextSize(22.0f);
                // Width and height are both 55% of screenWidth, a 594 × 594 px square at 1080 and
                // 396 × 396 at 720.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) (0.55d * ((double) VideoEditorActivity.screenWidth)), (int) (0.55d * ((double) VideoEditorActivity.screenWidth)));
                int paddingPx7 = (15 * VideoEditorActivity.screenWidth) / 1080;
                if (VideoEditorActivity.isFirstLoad) {
                } else {
                    editor3.currentPosition = editor3.savedIndex;
                }
                if (editor3.currentPosition == 0) {
                    editor3.addTextLayout.setGravity(51);
                    params.setMargins(paddingPx6, paddingPx7, 0, 0);
                } else if (editor3.currentPosition == 4) {
                    editor3.addTextLayout.setGravity(51);
                    params.setMargins(paddingPx6, paddingPx7, 0, 0);
                } else if (editor3.currentPosition == 1) {
                    editor3.addTextLayout.setGravity(53);
                    params.setMargins(0, paddingPx7, paddingPx6, 0);
                } else if (editor3.currentPosition == 5) {
                    editor3.addTextLayout.setGravity(53);
                    params.setMargins(0, paddingPx7, paddingPx6, 0);
                } else if (editor3.currentPosition == 2) {
                    editor3.addTextLayout.setGravity(85);
                    params.setMargins(0, 0, paddingPx6, paddingPx7);
                } else if (editor3.currentPosition == 6) {
                    editor3.addTextLayout.setGravity(85);
                    params.setMargins(0, 0, paddingPx6, paddingPx7);
                } else if (editor3.currentPosition == 3) {
                    editor3.addTextLayout.setGravity(83);
                    params.setMargins(paddingPx6, 0, 0, paddingPx7);
                } else if (editor3.currentPosition == 7) {
                    editor3.addTextLayout.setGravity(83);
                    params.setMargins(paddingPx6, 0, 0, paddingPx7);
                }
                lineText8.setLayoutParams(params);
                lineText8.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                lineText8.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                lineText8.setBackgroundResource(R.drawable.textview_bg_circle);
                lineText8.setText((CharSequence) lineText4);
                lineText8.setGravity(17);
                // The inner padding is 15 px at 1080 on all sides, between the centred text and
                // the circle background.
                lineText8.setPadding(paddingPx6, paddingPx6, paddingPx6, paddingPx6);
                Animation animation = AnimationUtils.loadAnimation(editor3, R.anim.center_zoom_rotate);
                lineText8.startAnimation(animation);
                if (editor3.prefHelper.isAllCapsEnabled()) {
                    lineText8.setAllCaps(true);
                } else {
                    lineText8.setAllCaps(false);
                }
                break;
            }
            case 12: {
                // Case 12 puts the whole lyricText1 text into a 45% square, 486 px at 1080, on the
                // red_sq background and plays zoom_in_text on it.
                String lineText3 = VideoEditorActivity.lyricText1.getText().toString();
                VideoEditorActivity e = editor;
                int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                FadingTextView lineText7 = new FadingTextView(e);
                lineText7.setDuration(3000);
                lineText7.setIsVisible(false);
                lineText7.applyVisibility();
                e.addTextLayout.addView(lineText7);
                e.addTextLayout.setPadding(0, 0, 0, 0);
                lineText7.setTextSize(20.0f);
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) (0.45d * ((double) VideoEditorActivity.screenWidth)), (int) (0.45d * ((double) VideoEditorActivity.screenWidth)));
                int paddingPx7 = (15 * VideoEditorActivity.screenWidth) / 1080;
                if (VideoEditorActivity.isFirstLoad) {
                } else {
                    e.currentPosition = e.savedIndex;
                }
                if (e.currentPosition == 0) {
                    e.addTextLayout.setGravity(51);
                    params.setMargins(paddingPx6, paddingPx7, 0, 0);
                } else if (e.currentPosition == 4) {
                    e.addTextLayout.setGravity(51);
                    params.setMargins(paddingPx6, paddingPx7, 0, 0);
                } else if (e.currentPosition == 1) {
                    e.addTextLayout.setGravity(53);
                    params.setMargins(0, paddingPx7, paddingPx6, 0);
                } else if (e.currentPosition == 5) {
                    e.addTextLayout.setGravity(53);
                    params.setMargins(0, paddingPx7, paddingPx6, 0);
                } else if (e.currentPosition == 2) {
                    e.addTextLayout.setGravity(85);
                    params.setMargins(0, 0, paddingPx6, paddingPx7);
                } else if (e.currentPosition == 6) {
                    e.addTextLayout.setGravity(85);
                    params.setMargins(0, 0, paddingPx6, paddingPx7);
                } else if (e.currentPosition == 3) {
                    e.addTextLayout.setGravity(83);
                    params.setMargins(paddingPx6, 0, 0, paddingPx7);
                } else if (e.currentPosition == 7) {
                    e.addTextLayout.setGravity(83);
                    params.setMargins(paddingPx6, 0, 0, paddingPx7);
                }
                lineText7.setLayoutParams(params);
                lineText7.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                lineText7.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                lineText7.setBackgroundResource(R.drawable.textview_bg_red_sq);
                lineText7.setText((CharSequence) lineText3);
                lineText7.setGravity(17);
                lineText7.setPadding(paddingPx6, paddingPx6, paddingPx6, paddingPx6);
                Animation width5 = AnimationUtils.loadAnimation(e, R.anim.zoom_in_text);
                lineText7.startAnimation(width5);
                ((GradientDrawable) lineText7.getBackground().getCurrent()).setCornerRadii(new float[]{(float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6});
                // The statement just above casts the red_sq background's current drawable to
                // GradientDrawable and rounds all four corners to paddingPx6, 15 px at 1080. That
                // cast requires the resource to resolve to a GradientDrawable.
                if (e.prefHelper.isAllCapsEnabled()) {
                    lineText7.setAllCaps(true);
                } else {
                    lineText7.setAllCaps(false);
                }
                break;
            }
            case 13: {
                // Case 13 splits lyricText1 as case 4 does, puts each line on the yellow
                // background hidden, and reveals it with EditorViewAnimator code 2 on a 200 ms
                // step.
                Layout layout5 = VideoEditorActivity.lyricText1.getLayout();
                String fullLyrics = VideoEditorActivity.lyricText1.getText().toString();
                int startLine = 0;
                int endOffset = 0;
                while (startLine < VideoEditorActivity.lyricText1.getLineCount()) {
                    int i2 = layout5.getLineEnd(startLine);
                    editor.imageList.add(fullLyrics.substring(endOffset, i2));
                    startLine++;
                    endOffset = i2;
                }
                for (int a = 0; a < editor.imageList.size(); a++) {
                    String lineText6 = (String) editor.imageList.get(a);
                    int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    TextView tv3 = new TextView(editor);
                    VideoEditorActivity flag7 = editor;
                    flag7.addTextLayout.addView(tv3);
                    tv3.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
                    tv3.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
                    tv3.setText(lineText6);
                    tv3.setBackgroundResource(R.drawable.textview_bg_yellow);
                    tv3.setTextSize(20.0f);
                    tv3.setVisibility(View.INVISIBLE);
                    if (flag7.prefHelper.isAllCapsEnabled()) {
                        tv3.setAllCaps(true);
                    } else {
                        tv3.setAllCaps(false);
                    }
                    int paddingPx7 = (VideoEditorActivity.screenWidth * 15) / 1080;
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    if (VideoEditorActivity.isFirstLoad) {
                    } else {
                        flag7.currentPosition = flag7.savedIndex;
                    }
                    if (flag7.currentPosition == 0 || flag7.currentPosition == 4) {
                        flag7.addTextLayout.setGravity(51);
                        params.setMargins(paddingPx6, paddingPx7, 0, 0);
                    } else if (flag7.currentPosition == 1 || flag7.currentPosition == 5) {
                        flag7.addTextLayout.setGravity(53);
                        params.setMargins(0, paddingPx7, paddingPx6, 0);
                    } else if (flag7.currentPosition == 2 || flag7.currentPosition == 6) {
                        flag7.addTextLayout.setGravity(85);
                        params.setMargins(0, 0, paddingPx6, paddingPx7);
                    } else if (flag7.currentPosition == 3 || flag7.currentPosition == 7) {
                        flag7.addTextLayout.setGravity(83);
                        params.setMargins(paddingPx6, 0, 0, paddingPx7);
                    }
                    tv3.setLayoutParams(params);
                    tv3.setPadding(paddingPx7, paddingPx7, paddingPx7, paddingPx7);
                    flag7.mainHandler.postDelayed(new EditorViewAnimator(flag7, tv3, 2), a * 200);
                }
                break;
            }
            case 14: {
                // Case 14 builds a single sliding caption from lyricText1 through the helper
                // below. It is laid out like case 7, but uses a plain TextView with one black
                // background for every position.
                addSlideTextView();
                break;
            }
            case 15: {
                // Case 15 is case 4 for the lyricText2 set: lines go into pendingPaths, views go
                // into addTextLayout1, and the corner comes from lyricIndex. Like case 4, the
                // views stay visible and nothing is posted.
                Layout layout2 = VideoEditorActivity.lyricText2.getLayout();
                String fullLyrics1 = VideoEditorActivity.lyricText2.getText().toString();
                int startLine = 0;
                int endOffset = 0;
                while (startLine < VideoEditorActivity.lyricText2.getLineCount()) {
                    int i2 = layout2.getLineEnd(startLine);
                    editor.pendingPaths.add(fullLyrics1.substring(endOffset, i2));
                    startLine++;
                    endOffset = i2;
                }
                for (int b = 0; b < editor.pendingPaths.size(); b++) {
                    VideoEditorActivity edit2 = editor;
                    String pendingPath1 = (String) edit2.pendingPaths.get(b);
                    int paddingPx3 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    TextView tv5 = new TextView(edit2);
                    edit2.addTextLayout1.addView(tv5);
                    tv5.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
                    tv5.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
                    tv5.setText(pendingPath1);
                    tv5.setBackgroundResource(R.drawable.textview_bg_red);
                    if (edit2.prefHelper.isAllCapsEnabled()) {
                        tv5.setAllCaps(true);
                    } else {
                        tv5.setAllCaps(false);
                    }
                    tv5.setTextSize(20.0f);
                    int paddingPx4 = (15 * VideoEditorActivity.screenWidth) / 1080;
                    ViewGroup.MarginLayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
                    if (VideoEditorActivity.isFirstLoad) {
                    } else {
                        // On a later load, lyricIndex takes the same savedIndex that the
                        // lyricText1 cases copy into currentPosition, so after a reload both text
                        // layers take their corner from that one saved value.
                        edit2.lyricIndex = edit2.savedIndex;
                    }
                    if (edit2.lyricIndex == 0 || edit2.lyricIndex == 4) {
                        edit2.addTextLayout1.setGravity(51);
                        params2.setMargins(paddingPx3, paddingPx4, 0, 0);
                    } else if (edit2.lyricIndex == 1 || edit2.lyricIndex == 5) {
                        edit2.addTextLayout1.setGravity(53);
                        params2.setMargins(0, paddingPx4, paddingPx3, 0);
                    } else if (edit2.lyricIndex == 2 || edit2.lyricIndex == 6) {
                        edit2.addTextLayout1.setGravity(85);
                        params2.setMargins(0, 0, paddingPx3, paddingPx4);
                    } else if (edit2.lyricIndex == 3 || edit2.lyricIndex == 7) {
                        edit2.addTextLayout1.setGravity(83);
                        params2.setMargins(paddingPx3, 0, 0, paddingPx4);
                    }
                    tv5.setLayoutParams(params2);
                    tv5.setPadding(paddingPx4, paddingPx4, paddingPx4, paddingPx4);
                }
                break;
            }
            case 16: {
                // Cases 16 to 24 are lyricText2 counterparts of earlier lyricText1 effects: 16 of
                // case 6, 17 of 8, 18 of 7, 19 of 9, 20 of 10, 21 of 11, 22 of 12, 23 of 13 and 24
                // of 14.
                addAnimatedLines();
                break;
            }
            case 17: {
                addTypingLines();
                break;
            }
            case 18: {
                addSlideBoxText();
                break;
            }
            case 19: {
                addCenterZoomText();
                break;
            }
            case 20: {
                addFadeLines();
                break;
            }
            case 21: {
                addCenterZoomRotateText();
                break;
            }
            case 22: {
                addZoomInText();
                break;
            }
            case 23: {
                addHighlightedLines();
                break;
            }
            case 24: {
                addSlideCaption();
                break;
            }
            case 25: {
                // Case 25 only updates the progress text and bar and does not touch the lyric
                // layouts.
                showFullProgress();
                break;
            }
            default: {
                // Any taskType outside 1 to 25, including 0 and negative values, calls
                // restoreFrame directly. It skips the isSaving check and does not clear isPaused
                // the way case 2 does.
                editor.restoreFrame();
                break;
            }
        }
    }

    /**
     * Builds the case 14 caption: the whole lyricText1 text in a plain TextView 70% of screenWidth
     * wide, pushed past the corner's side edge by negative margins, slid in, given a black rounded
     * background with 40-at-1080 padding, and attached to addTextLayout last.
     */
    private void addSlideTextView() {
        String lineText4 = VideoEditorActivity.lyricText1.getText().toString();
        VideoEditorActivity editor2 = editor;
        int paddingPx6 = (15 * VideoEditorActivity.screenWidth) / 1080;
        int margin2 = (40 * VideoEditorActivity.screenWidth) / 1080;
        TextView lineText7 = new TextView(editor2);
        lineText7.setTextSize(20.0f);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) (0.7d * ((double) VideoEditorActivity.screenWidth)), -2);
        if (VideoEditorActivity.isFirstLoad) {
        } else {
            editor2.currentPosition = editor2.savedIndex;
        }
        // The position branches set gravity, animation and margins just as case 7 does, and store
        // the animation in crossAnimOverlayC or crossAnimOverlayD. Unlike case 7, they choose no
        // background here, because one black background is applied after the branches.
        if (editor2.currentPosition == 0) {
            editor2.addTextLayout.setGravity(51);
            Animation margin3 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
            editor2.crossAnimOverlayC = margin3;
            lineText7.startAnimation(margin3);
            params.setMargins(-paddingPx6 * 2, paddingPx6 * 2, 0, 0);
        } else if (editor2.currentPosition == 4) {
            editor2.addTextLayout.setGravity(51);
            Animation paddingPx8 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
            editor2.crossAnimOverlayC = paddingPx8;
            lineText7.startAnimation(paddingPx8);
            params.setMargins(-paddingPx6 * 2, paddingPx6 * 2, 0, 0);
        } else if (editor2.currentPosition == 1) {
            editor2.addTextLayout.setGravity(53);
            Animation margin5 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
            editor2.crossAnimOverlayC = margin5;
            lineText7.startAnimation(margin5);
            params.setMargins(0, paddingPx6 * 2, -paddingPx6 * 2, 0);
        } else if (editor2.currentPosition == 5) {
            editor2.addTextLayout.setGravity(53);
            Animation margin6 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_bot);
            editor2.crossAnimOverlayC = margin6;
            lineText7.startAnimation(margin6);
            params.setMargins(0, paddingPx6 * 2, -paddingPx6 * 2, 0);
        } else if (editor2.currentPosition == 2) {
            editor2.addTextLayout.setGravity(85);
            Animation flag10 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
            editor2.crossAnimOverlayD = flag10;
            lineText7.startAnimation(flag10);
            params.setMargins(0, paddingPx6, -paddingPx6 * 2, paddingPx6 * 2);
        } else if (editor2.currentPosition == 6) {
            editor2.addTextLayout.setGravity(85);
            Animation flag12 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
            editor2.crossAnimOverlayD = flag12;
            lineText7.startAnimation(flag12);
            params.setMargins(0, paddingPx6, -paddingPx6 * 2, paddingPx6 * 2);
        } else if (editor2.currentPosition == 3) {
            editor2.addTextLayout.setGravity(83);
            Animation margin3 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
            editor2.crossAnimOverlayD = margin3;
            lineText7.startAnimation(margin3);
            params.setMargins(-paddingPx6 * 2, 0, 0, paddingPx6 * 2);
        } else if (editor2.currentPosition == 7) {
            editor2.addTextLayout.setGravity(83);
            Animation margin4 = AnimationUtils.loadAnimation(editor2.getApplicationContext(), R.anim.slide_from_top);
            editor2.crossAnimOverlayD = margin4;
            lineText7.startAnimation(margin4);
            params.setMargins(-paddingPx6 * 2, 0, 0, paddingPx6 * 2);
        }
        lineText7.setLayoutParams(params);
        lineText7.setGravity(17);
        lineText7.setTypeface(VideoEditorActivity.lyricText1.getTypeface());
        lineText7.setTextColor(VideoEditorActivity.lyricText1.getCurrentTextColor());
        lineText7.setText(lineText4);
        // The background is set before the corner statement below, which needs the current
        // drawable to be a GradientDrawable. For every position its eight radii are paddingPx6, 15
        // px at 1080.
        lineText7.setBackgroundResource(R.drawable.textview_bg_black);
        if (editor2.prefHelper.isAllCapsEnabled()) {
            lineText7.setAllCaps(true);
        } else {
            lineText7.setAllCaps(false);
        }
        ((GradientDrawable) lineText7.getBackground().getCurrent()).setCornerRadii(new float[]{(float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6, (float) paddingPx6});
        // The padding is margin2 on each side, 40 px at 1080, which is wider than the 15 px corner
        // radius.
        lineText7.setPadding(margin2, margin2, margin2, margin2);
        editor2.addTextLayout.addView(lineText7);
    }

    /**
     * Case 16 is case 6 for lyricText2: the text is split into pendingPaths, each line gets an
     * endlessly animated colour span with SpanUpdateListener code 1, and each view is hidden in
     * addTextLayout1 until EditorViewAnimator code 3 runs after b × 200 ms.
     */
    private void addAnimatedLines() {
        Layout layout = VideoEditorActivity.lyricText2.getLayout();
        String fullLyrics = VideoEditorActivity.lyricText2.getText().toString();
        int startLine = 0;
        int endOffset = 0;
        while (startLine < VideoEditorActivity.lyricText2.getLineCount()) {
            int i2 = layout.getLineEnd(startLine);
            editor.pendingPaths.add(fullLyrics.substring(endOffset, i2));
            startLine++;
            endOffset = i2;
        }
        for (int b = 0; b < editor.pendingPaths.size(); b++) {
            VideoEditorActivity edit2 = editor;
            String line = (String) edit2.pendingPaths.get(b);
            // padding sets the side margins and the inner padding, and paddingPx4 sets the top and
            // bottom margins. Both come out as 15 px at 1080.
            int padding = (15 * VideoEditorActivity.screenWidth) / 1080;
            TextView tv5 = new TextView(edit2);
            edit2.addTextLayout1.addView(tv5);
            AnimatedColorSpan colorSpan = new AnimatedColorSpan(edit2);
            SpannableString ss = new SpannableString(line);
            ss.setSpan(colorSpan, 0, ss.toString().toLowerCase().length(), 0);
            ObjectAnimator colorAnim = ObjectAnimator.ofFloat(colorSpan, VideoEditorActivity.colorSpanProperty, 0.0f, 100.0f);
            colorAnim.setEvaluator(new FloatEvaluator());
            SpanUpdateListener width = new SpanUpdateListener(tv5, ss, 1);
            colorAnim.addUpdateListener(width);
            colorAnim.setInterpolator(new LinearInterpolator());
            // The timing matches case 6: a 0 to 100 linear sweep every 180000 ms, repeated without
            // end.
            colorAnim.setDuration(180000);
            colorAnim.setRepeatCount(-1);
            colorAnim.start();
            tv5.setBackgroundResource(R.drawable.text_bg);
            tv5.setVisibility(View.INVISIBLE);
            if (edit2.prefHelper.isAllCapsEnabled()) {
                tv5.setAllCaps(true);
            } else {
                tv5.setAllCaps(false);
            }
            tv5.setTextSize(20.0f);
            int paddingPx4 = (15 * VideoEditorActivity.screenWidth) / 1080;
            // The params are declared as LinearLayout.LayoutParams here, and setMargins comes from
            // its MarginLayoutParams superclass.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
            if (VideoEditorActivity.isFirstLoad) {
            } else {
                edit2.lyricIndex = edit2.savedIndex;
            }
            if (edit2.lyricIndex == 0 || edit2.lyricIndex == 4) {
                edit2.addTextLayout1.setGravity(51);
                params2.setMargins(padding, paddingPx4, 0, 0);
            } else if (edit2.lyricIndex == 1 || edit2.lyricIndex == 5) {
                edit2.addTextLayout1.setGravity(53);
                params2.setMargins(0, paddingPx4, padding, 0);
            } else if (edit2.lyricIndex == 2 || edit2.lyricIndex == 6) {
                edit2.addTextLayout1.setGravity(85);
                params2.setMargins(0, 0, padding, paddingPx4);
            } else if (edit2.lyricIndex == 3 || edit2.lyricIndex == 7) {
                edit2.addTextLayout1.setGravity(83);
                params2.setMargins(padding, 0, 0, paddingPx4);
            }
            tv5.setLayoutParams(params2);
            tv5.setPadding(padding, padding, padding, padding);
            edit2.mainHandler.postDelayed(new EditorViewAnimator(edit2, tv5, 3), b * 200);
        }
    }

    /**
     * Case 17 is case 8 for lyricText2, with a typing speed of 50 set on each TypewriterTextView.
     * No setText call is made here; each line reaches its view only through the AutoTypingRunnable
     * posted with code 1.
     */
    private void addTypingLines() {
        Layout layout3 = VideoEditorActivity.lyricText2.getLayout();
        String fullLyrics = VideoEditorActivity.lyricText2.getText().toString();
        int startLine = 0;
        int endOffset = 0;
        while (startLine < VideoEditorActivity.lyricText2.getLineCount()) {
            int i2 = layout3.getLineEnd(startLine);
            editor.pendingPaths.add(fullLyrics.substring(endOffset, i2));
            startLine++;
            endOffset = i2;
        }
        for (int b = 0; b < editor.pendingPaths.size(); b++) {
            VideoEditorActivity edit2 = editor;
            String displayText2 = (String) edit2.pendingPaths.get(b);
            int padding = (15 * VideoEditorActivity.screenWidth) / 1080;
            final TypewriterTextView ttv = new TypewriterTextView(edit2);
            edit2.addTextLayout1.addView(ttv);
            ttv.setTypingSpeed(50);
            ttv.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
            ttv.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
            ttv.setBackgroundResource(R.drawable.textview_bg_color);
            ttv.setVisibility(View.INVISIBLE);
            if (edit2.prefHelper.isAllCapsEnabled()) {
                ttv.setAllCaps(true);
            } else {
                ttv.setAllCaps(false);
            }
            ttv.setTextSize(20.0f);
            int paddingPx4 = (15 * VideoEditorActivity.screenWidth) / 1080;
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
            if (VideoEditorActivity.isFirstLoad) {
            } else {
                edit2.lyricIndex = edit2.savedIndex;
            }
            if (edit2.lyricIndex == 0 || edit2.lyricIndex == 4) {
                edit2.addTextLayout1.setGravity(51);
                params2.setMargins(padding, paddingPx4, 0, 0);
            } else if (edit2.lyricIndex == 1 || edit2.lyricIndex == 5) {
                edit2.addTextLayout1.setGravity(53);
                params2.setMargins(0, paddingPx4, padding, 0);
            } else if (edit2.lyricIndex == 2 || edit2.lyricIndex == 6) {
                edit2.addTextLayout1.setGravity(85);
                params2.setMargins(0, 0, padding, paddingPx4);
            } else if (edit2.lyricIndex == 3 || edit2.lyricIndex == 7) {
                edit2.addTextLayout1.setGravity(83);
                params2.setMargins(padding, 0, 0, paddingPx4);
            }
            ttv.setLayoutParams(params2);
            ttv.setPadding(padding, padding, padding, padding);
            // Typing for line b is posted for b × 200 ms, so a four-line text starts at 0, 200,
            // 400 and 600 ms.
            edit2.mainHandler.postDelayed(new AutoTypingRunnable(edit2, ttv, displayText2, 1), b * 200);
        }
    }

    /**
     * Case 18 builds case 7's coloured sliding box for lyricText2 in addTextLayout1. Unlike case
     * 7, lyricIndex is read as it stands with no savedIndex copy, the container gravity is not
     * set, and the animations are not stored on the activity.
     */
    private void addSlideBoxText() {
        String lineText4 = VideoEditorActivity.lyricText2.getText().toString();
        VideoEditorActivity edit1 = editor;
        int paddingPx4 = (15 * VideoEditorActivity.screenWidth) / 1080;
        int margin2 = (40 * VideoEditorActivity.screenWidth) / 1080;
        FadingTextView fadingTextView = new FadingTextView(edit1);
        fadingTextView.setDuration(3000);
        fadingTextView.setIsVisible(false);
        fadingTextView.applyVisibility();
        fadingTextView.setTextSize(20.0f);
        ViewGroup.MarginLayoutParams params4 = new LinearLayout.LayoutParams((int) (0.7d * ((double) VideoEditorActivity.screenWidth)), -2);
        // The backgrounds pair up as in case 7: 0/4 pink, 1/5 color1, 2/6 color2 and 3/7 color3.
        // Positions 0, 1, 4 and 5 slide from the bottom, and the rest slide from the top.
        if (edit1.lyricIndex == 0) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_pink);
            Animation margin3 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            fadingTextView.startAnimation(margin3);
            params4.setMargins(-paddingPx4 * 2, paddingPx4 * 2, 0, 0);
        } else if (edit1.lyricIndex == 4) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_pink);
            Animation paddingPx5 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            fadingTextView.startAnimation(paddingPx5);
            params4.setMargins(-paddingPx4 * 2, paddingPx4 * 2, 0, 0);
        } else if (edit1.lyricIndex == 1) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_color1);
            Animation margin5 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            fadingTextView.startAnimation(margin5);
            params4.setMargins(0, paddingPx4 * 2, -paddingPx4 * 2, 0);
        } else if (edit1.lyricIndex == 5) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_color1);
            Animation margin6 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            fadingTextView.startAnimation(margin6);
            params4.setMargins(0, paddingPx4 * 2, -paddingPx4 * 2, 0);
        } else if (edit1.lyricIndex == 2) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_color2);
            Animation flag12 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            fadingTextView.startAnimation(flag12);
            params4.setMargins(0, paddingPx4, -paddingPx4 * 2, paddingPx4 * 2);
        } else if (edit1.lyricIndex == 6) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_color2);
            Animation flag14 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            fadingTextView.startAnimation(flag14);
            params4.setMargins(0, paddingPx4, -paddingPx4 * 2, paddingPx4 * 2);
        } else if (edit1.lyricIndex == 3) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_color3);
            Animation margin3 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            fadingTextView.startAnimation(margin3);
            params4.setMargins(-paddingPx4 * 2, 0, 0, paddingPx4 * 2);
        } else if (edit1.lyricIndex == 7) {
            fadingTextView.setBackgroundResource(R.drawable.textview_bg_color3);
            Animation margin4 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            fadingTextView.startAnimation(margin4);
            params4.setMargins(-paddingPx4 * 2, 0, 0, paddingPx4 * 2);
        }
        fadingTextView.setLayoutParams(params4);
        fadingTextView.setGravity(17);
        fadingTextView.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
        fadingTextView.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
        fadingTextView.setText((CharSequence) lineText4);
        if (edit1.prefHelper.isAllCapsEnabled()) {
            fadingTextView.setAllCaps(true);
        } else {
            fadingTextView.setAllCaps(false);
        }
        ((GradientDrawable) fadingTextView.getBackground().getCurrent()).setCornerRadii(new float[]{(float) paddingPx4, (float) paddingPx4, (float) paddingPx4, (float) paddingPx4, (float) paddingPx4, (float) paddingPx4, (float) paddingPx4, (float) paddingPx4});
        // The statement above rounds the corners to paddingPx4, 15 px at 1080, and this sets
        // 40-at-1080 padding on all sides before the box is attached last.
        fadingTextView.setPadding(margin2, margin2, margin2, margin2);
        edit1.addTextLayout1.addView(fadingTextView);
    }

    /**
     * Case 19 is case 9 for lyricText2: a 0.6 × 0.4 screenWidth FadingTextView playing
     * center_zoom. The single margin here scales from 20 rather than 25, giving 20 px at 1080 and
     * 13 at 720.
     */
    private void addCenterZoomText() {
        String lineText2 = VideoEditorActivity.lyricText2.getText().toString();
        VideoEditorActivity edit1 = editor;
        int margin = (20 * VideoEditorActivity.screenWidth) / 1080;
        FadingTextView fadingTextView = new FadingTextView(edit1);
        fadingTextView.setDuration(3000);
        fadingTextView.setIsVisible(false);
        fadingTextView.applyVisibility();
        edit1.addTextLayout1.addView(fadingTextView);
        edit1.addTextLayout1.setPadding(0, 0, 0, 0);
        fadingTextView.setTextSize(22.0f);
        ViewGroup.MarginLayoutParams params3 = new LinearLayout.LayoutParams((int) (0.6d * ((double) VideoEditorActivity.screenWidth)), (int) (0.4d * ((double) VideoEditorActivity.screenWidth)));
        if (VideoEditorActivity.isFirstLoad) {
        } else {
            edit1.lyricIndex = edit1.savedIndex;
        }
        if (edit1.lyricIndex == 0) {
            edit1.addTextLayout1.setGravity(51);
            params3.setMargins(margin, margin, 0, 0);
        } else if (edit1.lyricIndex == 4) {
            edit1.addTextLayout1.setGravity(51);
            params3.setMargins(margin, margin, 0, 0);
        } else if (edit1.lyricIndex == 1) {
            edit1.addTextLayout1.setGravity(53);
            params3.setMargins(0, margin, margin, 0);
        } else if (edit1.lyricIndex == 5) {
            edit1.addTextLayout1.setGravity(53);
            params3.setMargins(0, margin, margin, 0);
        } else if (edit1.lyricIndex == 2) {
            edit1.addTextLayout1.setGravity(85);
            params3.setMargins(0, 0, margin, margin);
        } else if (edit1.lyricIndex == 6) {
            edit1.addTextLayout1.setGravity(85);
            params3.setMargins(0, 0, margin, margin);
        } else if (edit1.lyricIndex == 3) {
            edit1.addTextLayout1.setGravity(83);
            params3.setMargins(margin, 0, 0, margin);
        } else if (edit1.lyricIndex == 7) {
            edit1.addTextLayout1.setGravity(83);
            params3.setMargins(margin, 0, 0, margin);
        }
        fadingTextView.setLayoutParams(params3);
        fadingTextView.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
        fadingTextView.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
        fadingTextView.setBackgroundResource(R.drawable.textview_bg_theme4);
        fadingTextView.setText((CharSequence) lineText2);
        fadingTextView.setGravity(17);
        Animation animation = AnimationUtils.loadAnimation(edit1, R.anim.center_zoom);
        fadingTextView.startAnimation(animation);
        if (edit1.prefHelper.isAllCapsEnabled()) {
            fadingTextView.setAllCaps(true);
        } else {
            fadingTextView.setAllCaps(false);
        }
    }

    /**
     * Case 20 is case 10 for lyricText2: hidden sky-background lines in addTextLayout1, revealed
     * by EditorViewAnimator code 4 on a 300 ms step per line.
     */
    private void addFadeLines() {
        Layout layout2 = VideoEditorActivity.lyricText2.getLayout();
        String fullLyrics = VideoEditorActivity.lyricText2.getText().toString();
        int startLine = 0;
        int endOffset = 0;
        while (startLine < VideoEditorActivity.lyricText2.getLineCount()) {
            int i2 = layout2.getLineEnd(startLine);
            editor.pendingPaths.add(fullLyrics.substring(endOffset, i2));
            startLine++;
            endOffset = i2;
        }
        for (int b = 0; b < editor.pendingPaths.size(); b++) {
            VideoEditorActivity edit2 = editor;
            String line1 = (String) edit2.pendingPaths.get(b);
            int padding = (15 * VideoEditorActivity.screenWidth) / 1080;
            TextView tv3 = new TextView(edit2);
            edit2.addTextLayout1.addView(tv3);
            tv3.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
            tv3.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
            tv3.setText(line1);
            tv3.setBackgroundResource(R.drawable.textview_bg_sky);
            tv3.setVisibility(View.INVISIBLE);
            if (edit2.prefHelper.isAllCapsEnabled()) {
                tv3.setAllCaps(true);
            } else {
                tv3.setAllCaps(false);
            }
            tv3.setTextSize(20.0f);
            int margin3 = (VideoEditorActivity.screenWidth * 15) / 1080;
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            if (VideoEditorActivity.isFirstLoad) {
            } else {
                edit2.lyricIndex = edit2.savedIndex;
            }
            if (edit2.lyricIndex == 0 || edit2.lyricIndex == 4) {
                edit2.addTextLayout1.setGravity(51);
                params.setMargins(padding, margin3, 0, 0);
            } else if (edit2.lyricIndex == 1 || edit2.lyricIndex == 5) {
                edit2.addTextLayout1.setGravity(53);
                params.setMargins(0, margin3, padding, 0);
            } else if (edit2.lyricIndex == 2 || edit2.lyricIndex == 6) {
                edit2.addTextLayout1.setGravity(85);
                params.setMargins(0, 0, padding, margin3);
            } else if (edit2.lyricIndex == 3 || edit2.lyricIndex == 7) {
                edit2.addTextLayout1.setGravity(83);
                params.setMargins(padding, 0, 0, margin3);
            }
            tv3.setLayoutParams(params);
            tv3.setPadding(padding, padding, padding, padding);
            edit2.mainHandler.postDelayed(new EditorViewAnimator(edit2, tv3, 4), b * 300);
        }
    }

    /**
     * Case 21 is case 11 for lyricText2 with text size 20. The insets and padding differ too: the
     * side margins and inner padding use 20 px at 1080, and the top or bottom margin uses margin1,
     * 15 px.
     */
    private void addCenterZoomRotateText() {
        String lineText2 = VideoEditorActivity.lyricText2.getText().toString();
        VideoEditorActivity edit1 = editor;
        int margin = (20 * VideoEditorActivity.screenWidth) / 1080;
        FadingTextView fadingTextView = new FadingTextView(edit1);
        fadingTextView.setDuration(3000);
        fadingTextView.setIsVisible(false);
        fadingTextView.applyVisibility();
        edit1.addTextLayout1.addView(fadingTextView);
        edit1.addTextLayout1.setPadding(0, 0, 0, 0);
        fadingTextView.setTextSize(20.0f);
        // The local screenWidth and the static field read in the height expression are the same
        // value, so the box stays square at 0.55 × screenWidth.
        int screenWidth = VideoEditorActivity.screenWidth;
        int margin1 = (15 * screenWidth) / 1080;
        ViewGroup.MarginLayoutParams params3 = new LinearLayout.LayoutParams((int) (0.55d * ((double) screenWidth)), (int) (0.55d * ((double) VideoEditorActivity.screenWidth)));
        if (VideoEditorActivity.isFirstLoad) {
        } else {
            edit1.lyricIndex = edit1.savedIndex;
        }
        if (edit1.lyricIndex == 0) {
            edit1.addTextLayout1.setGravity(51);
            params3.setMargins(margin, margin1, 0, 0);
        } else if (edit1.lyricIndex == 4) {
            edit1.addTextLayout1.setGravity(51);
            params3.setMargins(margin, margin1, 0, 0);
        } else if (edit1.lyricIndex == 1) {
            edit1.addTextLayout1.setGravity(53);
            params3.setMargins(0, margin1, margin, 0);
        } else if (edit1.lyricIndex == 5) {
            edit1.addTextLayout1.setGravity(53);
            params3.setMargins(0, margin1, margin, 0);
        } else if (edit1.lyricIndex == 2) {
            edit1.addTextLayout1.setGravity(85);
            params3.setMargins(0, 0, margin, margin1);
        } else if (edit1.lyricIndex == 6) {
            edit1.addTextLayout1.setGravity(85);
            params3.setMargins(0, 0, margin, margin1);
        } else if (edit1.lyricIndex == 3) {
            edit1.addTextLayout1.setGravity(83);
            params3.setMargins(margin, 0, 0, margin1);
        } else if (edit1.lyricIndex == 7) {
            edit1.addTextLayout1.setGravity(83);
            params3.setMargins(margin, 0, 0, margin1);
        }
        fadingTextView.setLayoutParams(params3);
        fadingTextView.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
        fadingTextView.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
        fadingTextView.setBackgroundResource(R.drawable.textview_bg_circle);
        fadingTextView.setText((CharSequence) lineText2);
        fadingTextView.setGravity(17);
        fadingTextView.setPadding(margin, margin, margin, margin);
        Animation animation = AnimationUtils.loadAnimation(edit1, R.anim.center_zoom_rotate);
        fadingTextView.startAnimation(animation);
        if (edit1.prefHelper.isAllCapsEnabled()) {
            fadingTextView.setAllCaps(true);
        } else {
            fadingTextView.setAllCaps(false);
        }
    }

    /**
     * Case 22 is case 12 for lyricText2: a 0.45 × screenWidth square with the red_sq background,
     * playing zoom_in_text. Its corners, padding and side margins use 20 px at 1080, and the top
     * or bottom margin uses margin1, 15 px.
     */
    private void addZoomInText() {
        String lineText2 = VideoEditorActivity.lyricText2.getText().toString();
        VideoEditorActivity edit1 = editor;
        int margin = (20 * VideoEditorActivity.screenWidth) / 1080;
        FadingTextView fadingTextView = new FadingTextView(edit1);
        fadingTextView.setDuration(3000);
        fadingTextView.setIsVisible(false);
        fadingTextView.applyVisibility();
        edit1.addTextLayout1.addView(fadingTextView);
        edit1.addTextLayout1.setPadding(0, 0, 0, 0);
        fadingTextView.setTextSize(20.0f);
        int screenWidth = VideoEditorActivity.screenWidth;
        int margin1 = (15 * screenWidth) / 1080;
        ViewGroup.MarginLayoutParams params3 = new LinearLayout.LayoutParams((int) (0.45d * ((double) screenWidth)), (int) (0.45d * ((double) VideoEditorActivity.screenWidth)));
        if (VideoEditorActivity.isFirstLoad) {
        } else {
            edit1.lyricIndex = edit1.savedIndex;
        }
        if (edit1.lyricIndex == 0) {
            edit1.addTextLayout1.setGravity(51);
            params3.setMargins(margin, margin1, 0, 0);
        } else if (edit1.lyricIndex == 4) {
            edit1.addTextLayout1.setGravity(51);
            params3.setMargins(margin, margin1, 0, 0);
        } else if (edit1.lyricIndex == 1) {
            edit1.addTextLayout1.setGravity(53);
            params3.setMargins(0, margin1, margin, 0);
        } else if (edit1.lyricIndex == 5) {
            edit1.addTextLayout1.setGravity(53);
            params3.setMargins(0, margin1, margin, 0);
        } else if (edit1.lyricIndex == 2) {
            edit1.addTextLayout1.setGravity(85);
            params3.setMargins(0, 0, margin, margin1);
        } else if (edit1.lyricIndex == 6) {
            edit1.addTextLayout1.setGravity(85);
            params3.setMargins(0, 0, margin, margin1);
        } else if (edit1.lyricIndex == 3) {
            edit1.addTextLayout1.setGravity(83);
            params3.setMargins(margin, 0, 0, margin1);
        } else if (edit1.lyricIndex == 7) {
            edit1.addTextLayout1.setGravity(83);
            params3.setMargins(margin, 0, 0, margin1);
        }
        fadingTextView.setLayoutParams(params3);
        fadingTextView.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
        fadingTextView.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
        fadingTextView.setBackgroundResource(R.drawable.textview_bg_red_sq);
        fadingTextView.setText((CharSequence) lineText2);
        fadingTextView.setGravity(17);
        fadingTextView.setPadding(margin, margin, margin, margin);
        Animation animation = AnimationUtils.loadAnimation(edit1, R.anim.zoom_in_text);
        fadingTextView.startAnimation(animation);
        ((GradientDrawable) fadingTextView.getBackground().getCurrent()).setCornerRadii(new float[]{(float) margin, (float) margin, (float) margin, (float) margin, (float) margin, (float) margin, (float) margin, (float) margin});
        if (edit1.prefHelper.isAllCapsEnabled()) {
            fadingTextView.setAllCaps(true);
        } else {
            fadingTextView.setAllCaps(false);
        }
    }

    /**
     * Case 23 is case 13 for lyricText2: hidden yellow-background lines in addTextLayout1, each
     * revealed by EditorViewAnimator code 5 after b × 200 ms.
     */
    private void addHighlightedLines() {
        Layout layout1 = VideoEditorActivity.lyricText2.getLayout();
        String fullLyrics = VideoEditorActivity.lyricText2.getText().toString();
        int startLine = 0;
        int endOffset = 0;
        while (startLine < VideoEditorActivity.lyricText2.getLineCount()) {
            int i2 = layout1.getLineEnd(startLine);
            editor.pendingPaths.add(fullLyrics.substring(endOffset, i2));
            startLine++;
            endOffset = i2;
        }
        for (int b = 0; b < editor.pendingPaths.size(); b++) {
            VideoEditorActivity edit2 = editor;
            String line1 = (String) edit2.pendingPaths.get(b);
            int padding = (15 * VideoEditorActivity.screenWidth) / 1080;
            TextView tv3 = new TextView(edit2);
            edit2.addTextLayout1.addView(tv3);
            tv3.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
            tv3.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
            tv3.setText(line1);
            tv3.setBackgroundResource(R.drawable.textview_bg_yellow);
            tv3.setVisibility(View.INVISIBLE);
            if (edit2.prefHelper.isAllCapsEnabled()) {
                tv3.setAllCaps(true);
            } else {
                tv3.setAllCaps(false);
            }
            tv3.setTextSize(20.0f);
            int margin3 = (VideoEditorActivity.screenWidth * 15) / 1080;
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            if (VideoEditorActivity.isFirstLoad) {
            } else {
                edit2.lyricIndex = edit2.savedIndex;
            }
            if (edit2.lyricIndex == 0 || edit2.lyricIndex == 4) {
                edit2.addTextLayout1.setGravity(51);
                params.setMargins(padding, margin3, 0, 0);
            } else if (edit2.lyricIndex == 1 || edit2.lyricIndex == 5) {
                edit2.addTextLayout1.setGravity(53);
                params.setMargins(0, margin3, padding, 0);
            } else if (edit2.lyricIndex == 2 || edit2.lyricIndex == 6) {
                edit2.addTextLayout1.setGravity(85);
                params.setMargins(0, 0, padding, margin3);
            } else if (edit2.lyricIndex == 3 || edit2.lyricIndex == 7) {
                edit2.addTextLayout1.setGravity(83);
                params.setMargins(padding, 0, 0, margin3);
            }
            tv3.setLayoutParams(params);
            tv3.setPadding(padding, padding, padding, padding);
            edit2.mainHandler.postDelayed(new EditorViewAnimator(edit2, tv3, 5), b * 200);
        }
    }

    /**
     * Case 24 is addSlideTextView for lyricText2, building a black rounded caption in
     * addTextLayout1. As in case 18, lyricIndex is used as it stands, the container gravity is not
     * set, and the slide animations are started without being stored on the activity.
     */
    private void addSlideCaption() {
        String lineText3 = VideoEditorActivity.lyricText2.getText().toString();
        VideoEditorActivity edit1 = editor;
        int paddingPx3 = (15 * VideoEditorActivity.screenWidth) / 1080;
        int margin2 = (40 * VideoEditorActivity.screenWidth) / 1080;
        TextView lineText7 = new TextView(edit1);
        lineText7.setTextSize(20.0f);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) (0.7d * ((double) VideoEditorActivity.screenWidth)), -2);
        // Positions 0, 1, 4 and 5 slide from the bottom and the rest from the top. The margins
        // overhang the corner's side edge by twice paddingPx3, 30 px at 1080.
        if (edit1.lyricIndex == 0) {
            Animation paddingPx4 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            lineText7.startAnimation(paddingPx4);
            params.setMargins(-paddingPx3 * 2, paddingPx3 * 2, 0, 0);
        } else if (edit1.lyricIndex == 4) {
            Animation paddingPx5 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            lineText7.startAnimation(paddingPx5);
            params.setMargins(-paddingPx3 * 2, paddingPx3 * 2, 0, 0);
        } else if (edit1.lyricIndex == 1) {
            Animation margin3 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            lineText7.startAnimation(margin3);
            params.setMargins(0, paddingPx3 * 2, -paddingPx3 * 2, 0);
        } else if (edit1.lyricIndex == 5) {
            Animation paddingPx6 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_bot);
            lineText7.startAnimation(paddingPx6);
            params.setMargins(0, paddingPx3 * 2, -paddingPx3 * 2, 0);
        } else if (edit1.lyricIndex == 2) {
            Animation margin5 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            lineText7.startAnimation(margin5);
            params.setMargins(0, paddingPx3, -paddingPx3 * 2, paddingPx3 * 2);
        } else if (edit1.lyricIndex == 6) {
            Animation margin4 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            lineText7.startAnimation(margin4);
            params.setMargins(0, paddingPx3, -paddingPx3 * 2, paddingPx3 * 2);
        } else if (edit1.lyricIndex == 3) {
            Animation paddingPx7 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            lineText7.startAnimation(paddingPx7);
            params.setMargins(-paddingPx3 * 2, 0, 0, paddingPx3 * 2);
        } else if (edit1.lyricIndex == 7) {
            Animation margin6 = AnimationUtils.loadAnimation(edit1.getApplicationContext(), R.anim.slide_from_top);
            lineText7.startAnimation(margin6);
            params.setMargins(-paddingPx3 * 2, 0, 0, paddingPx3 * 2);
        }
        lineText7.setLayoutParams(params);
        lineText7.setGravity(17);
        lineText7.setTypeface(VideoEditorActivity.lyricText2.getTypeface());
        lineText7.setTextColor(VideoEditorActivity.lyricText2.getCurrentTextColor());
        lineText7.setText(lineText3);
        lineText7.setBackgroundResource(R.drawable.textview_bg_black);
        if (edit1.prefHelper.isAllCapsEnabled()) {
            lineText7.setAllCaps(true);
        } else {
            lineText7.setAllCaps(false);
        }
        ((GradientDrawable) lineText7.getBackground().getCurrent()).setCornerRadii(new float[]{(float) paddingPx3, (float) paddingPx3, (float) paddingPx3, (float) paddingPx3, (float) paddingPx3, (float) paddingPx3, (float) paddingPx3, (float) paddingPx3});
        lineText7.setPadding(margin2, margin2, margin2, margin2);
        edit1.addTextLayout1.addView(lineText7);
    }

    /**
     * Case 25 sets the progress label to "100%" and the bar to 100. The bar's setProgress takes a
     * float, so the value is passed as 100.0f.
     */
    private void showFullProgress() {
        VideoEditorActivity edit = this.editor;
        edit.proText.setText("100%");
        edit.proProgressBar.setProgress(100.0f);
    }
}
