/*
 * Renders an export as batches of frame images in two chained passes that share a static list. A
 * mode 0 task captures 34 bitmaps of the editor's saveLayout, then in onPostExecute moves them
 * into VideoEditorActivity.loadedPaths and starts a mode 1 task. That task copies the list in
 * onPreExecute and writes each bitmap as a numbered JPEG while raising editor.savedCount. It then
 * uses the count either to call the theme's next text style step or, at 272 frames, to start
 * CreateVideoTask. Mode 0 must finish before mode 1 starts, because mode 1 reads only what mode 0
 * stored.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import storage.AppStorage;
import task.CreateVideoTask;

/**
 * The parameter and progress types go unused: execute is called with an empty array and
 * doInBackground always returns null.
 */
public final class FrameSaveTask extends AsyncTask<String, Integer, String> {

    /**
     * The activity whose layout is captured, whose savedCount numbers the files and whose style
     * methods are called after each batch.
     */
    public final VideoEditorActivity editor;
    /**
     * 0 selects capture, and any other value selects saving plus the follow-up step.
     */
    public final int mode;

    /**
     * Bitmaps of the current batch. The list is created in onPreExecute, filled on the worker
     * thread in mode 0, and set to null by mode 0's handleResult once handed over.
     */
    public ArrayList<Bitmap> frames;

    /**
     * Runs on the worker thread for both modes and branches on mode itself.
     */
    public final void saveFrames() {
        switch (mode) {
            case 0: {
                // 35 - 1 gives 34 captures per batch, the same step of 34 that the savedCount
                // checks in handleResult use.
                for (int i = 0; i < 35 - 1; i++) {
                    try {
                        System.gc();
                        Bitmap bmp;
                        // Capture repeats until createBitmapFromView returns a non-null bitmap, so
                        // each iteration that does not throw adds exactly one frame.
                        do {
                            bmp = editor.createBitmapFromView(editor.saveLayout);
                        } while (bmp == null);
                        frames.add(bmp);
                    } catch (Exception e2) {
                        // An exception skips only this frame, so a batch can end with fewer than
                        // 34 bitmaps.
                        Log.e("#DEBUG", "   Bitmap :" + ("Fail " + e2.toString()));
                    }
                }
                break;
            }
            default: {
                // With no frames to write, the editor's restoreFrame is called instead and
                // savedCount is left unchanged.
                if (frames.size() != 0) {
                    for (int i = 0; i < frames.size(); i++) {
                        // Once the task is cancelled, the remaining frames are passed over without
                        // being written or counted.
                        if (!isCancelled()) {
                            Bitmap bmp = frames.get(i);
                            String string = editor.getResources().getString(R.string.app_name);
                            // The name comes from the running savedCount, not the loop index, so
                            // numbering continues across batches. After two full batches
                            // savedCount is 68, and the first frame of the third batch becomes
                            // anim68.jpg.
                            String fn = "anim" + editor.savedCount + ".jpg";
                            String fp = AppStorage.getRootPath() + "/" + string + File.separator + editor.getString(R.string.temp_folder) + "/temp";
                            File file = new File(fp);
                            // Creates any missing folders of <storage root>/<app name>/<temp
                            // folder>/temp; the result is not checked, so a folder that already
                            // exists is fine.
                            file.mkdirs();
                            File fullPath = new File(file, fn);
                            // An existing file with the same name is removed before writing.
                            if (fullPath.exists()) {
                                fullPath.delete();
                            }
                            try (FileOutputStream fOut = new FileOutputStream(fullPath)) {
                                // Stored as JPEG at quality 90. The bitmap is recycled right
                                // after, so these list entries must not be drawn again.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                                fOut.flush();
                                fOut.close();
                                bmp.recycle();
                                // savedCount rises after the file is written, and handleResult
                                // reads it to choose the next step.
                                editor.savedCount++;
                            } catch (Exception e2) {
                                Log.e("#DEBUG", "  SaveBitmap  Save :   " + ("Failed" + e2.toString()));
                                // A failed frame is counted too, so the batch still reaches its
                                // multiple of 34 and the next step; its missing file then fails
                                // the export instead of the render stopping here.
                                editor.savedCount++;
                            }
                        }
                    }
                } else {
                    // This branch runs when loadedPaths was empty at onPreExecute, for example
                    // when every capture in the mode 0 task threw.
                    Log.e("#DEBUG", "   SaveBitmap:  doInBackground:  start_saving");
                    editor.restoreFrame();
                }
                break;
            }
        }
    }

    @Override
    public final String doInBackground(String... paramArrayOfParams) {
        // Both branches call saveFrames, which does its own branching on mode.
        switch (mode) {
            case 0: {
                saveFrames();
                break;
            }
            default: {
                saveFrames();
                break;
            }
        }
        return null;
    }


    /**
     * Runs on the main thread from onPostExecute. Mode 0 hands the batch to a saving task; other
     * modes choose the next step from savedCount and themeIndex.
     */
    public final void handleResult(String result) {
        switch (mode) {
            case 0: {
                // loadedPaths is a static list shared with the next task. It is cleared first so
                // that only this batch's bitmaps are passed on.
                VideoEditorActivity.loadedPaths.clear();
                VideoEditorActivity.loadedPaths.addAll(frames);
                frames.clear();
                // From here the bitmaps are no longer referenced by this task, only by the shared
                // list.
                frames = null;

                // The new task is kept in editor.saveTask and writes the frames just
                // captured.
                final FrameSaveTask frameSaveTask1 = (editor.saveTask = new FrameSaveTask(editor, 1));
                final String[] array = {};
                // Started with empty parameters, since doInBackground ignores them.
                frameSaveTask1.execute(array);
                super.onPostExecute(result);
                break;
            }
            default: {
                // Both the shared list and this task's copy are emptied, so the next capture batch
                // starts from an empty list.
                VideoEditorActivity.loadedPaths.clear();
                frames.clear();
                // Every 34 saved frames the next step is drawn; 34 * 8 frames finish the set
                if (VideoEditorActivity.themeIndex == 1) {

                    // The checks are exact matches on multiples of 34, so savedCount must land on
                    // one. For example, 34 * 3 = 102 saved frames calls applyTextStyle3(3), while
                    // 101 or 103 calls nothing and the chain stops.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("#DEBUG", "   SaveBitmap SavedImage  complete");
                        // 34 * 8 = 272 frames ends the export: isSaving is set either way, and
                        // CreateVideoTask with "9" runs only when proDialogShown is true.
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        // The step number passed in equals savedCount / 34: here 238 / 34 = 7.
                        this.editor.applyTextStyle3(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle3(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle3(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle3(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle3(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle3(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        // The first step, at 34 frames. The steps are tested from highest to
                        // lowest, and at most one of them can equal savedCount.
                        this.editor.applyTextStyle3(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 2) {

                    // Theme 2 uses the same 34-frame steps with applyTextStyle4. Each theme n from
                    // 1 to 9 uses applyTextStyle(n + 2).
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle4(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle4(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle4(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle4(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle4(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle4(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle4(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 3) {

                    // Theme 3: steps 1 to 7 call applyTextStyle5, and step 8 starts the export.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle5(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle5(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle5(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle5(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle5(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle5(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle5(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 4) {

                    // Theme 4: steps call applyTextStyle6.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle6(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle6(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle6(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle6(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle6(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle6(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle6(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 5) {

                    // Theme 5: steps call applyTextStyle7.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor,
                                    "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle7(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle7(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle7(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle7(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle7(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle7(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle7(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 6) {

                    // Theme 6: steps call applyTextStyle8.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle8(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle8(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle8(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle8(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle8(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle8(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle8(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 7) {

                    // Theme 7: steps call applyTextStyle9.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle9(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle9(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle9(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle9(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle9(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle9(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle9(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 8) {
                        // Theme 8: steps call applyTextStyle10.
                        if (this.editor.savedCount == 34 * 8) {
                            Log.e("#DEBUG", "   SaveBitmap SavedImage  complete");
                            VideoEditorActivity.isSaving = true;
                            if (VideoEditorActivity.proDialogShown) {
                                new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                            }
                        } else if (this.editor.savedCount == 34 * 7) {
                            this.editor.applyTextStyle10(7);
                        } else if (this.editor.savedCount == 34 * 6) {
                            this.editor.applyTextStyle10(6);
                        } else if (this.editor.savedCount == 34 * 5) {
                            this.editor.applyTextStyle10(5);
                        } else if (this.editor.savedCount == 34 * 4) {
                            this.editor.applyTextStyle10(4);
                        } else if (this.editor.savedCount == 34 * 3) {
                            this.editor.applyTextStyle10(3);
                        } else if (this.editor.savedCount == 34 * 2) {
                            this.editor.applyTextStyle10(2);
                        } else if (this.editor.savedCount == 34 * 1) {
                            this.editor.applyTextStyle10(1);
                        }
                } else if (VideoEditorActivity.themeIndex == 9) {

                    // Theme 9: steps call applyTextStyle11.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle11(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle11(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle11(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle11(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle11(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle11(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle11(1);
                    }
                } else if (VideoEditorActivity.themeIndex == 10) {

                    // Theme 10 wraps around to applyTextStyle1. themeIndex 0 is stepped by
                    // ImageScanTask, and any other value matches no branch, so nothing further
                    // starts from here.
                    if (this.editor.savedCount == 34 * 8) {
                        Log.e("SavedImage", "complete");
                        VideoEditorActivity.isSaving = true;
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask(this.editor, "9").execute(new Void[0]);
                        }
                    } else if (this.editor.savedCount == 34 * 7) {
                        this.editor.applyTextStyle1(7);
                    } else if (this.editor.savedCount == 34 * 6) {
                        this.editor.applyTextStyle1(6);
                    } else if (this.editor.savedCount == 34 * 5) {
                        this.editor.applyTextStyle1(5);
                    } else if (this.editor.savedCount == 34 * 4) {
                        this.editor.applyTextStyle1(4);
                    } else if (this.editor.savedCount == 34 * 3) {
                        this.editor.applyTextStyle1(3);
                    } else if (this.editor.savedCount == 34 * 2) {
                        this.editor.applyTextStyle1(2);
                    } else if (this.editor.savedCount == 34 * 1) {
                        this.editor.applyTextStyle1(1);
                    }
                }
                super.onPostExecute(result);
                break;
            }
        }
    }

    @Override
    public final void onPostExecute(final String s) {
        // Both modes go to handleResult, which does the branching.
        switch (mode) {
            case 0: {
                handleResult(s);
                break;
            }
            default: {
                handleResult(s);
                break;
            }
        }

    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                // Mode 0 starts with an empty list that doInBackground fills.
                frames = new ArrayList<>();
                super.onPreExecute();
                break;
            }
            default: {
                frames = new ArrayList<>();

                // Copies the shared list on the main thread before doInBackground runs, so
                // saveFrames works on its own list; this is the hand-off from the mode 0 task.
                frames.addAll(VideoEditorActivity.loadedPaths);
                Log.e("SaveAsyc", "Start");

                super.onPreExecute();
                break;
            }
        }

    }

    /**
     * A new instance is needed for every run, since an AsyncTask executes only once; handleResult
     * creates the mode 1 task this way.
     */
    public FrameSaveTask(VideoEditorActivity videoEditorActivity, int mode) {
        this.mode = mode;
        editor = videoEditorActivity;
    }

}
