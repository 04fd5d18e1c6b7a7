/*
 * Does one of two jobs, chosen by mode. In mode 0 the input is a single Bitmap, which the worker
 * thread writes to the temp folder as anim<savedCount>.jpg; for themeIndex 0, the new count then
 * selects applyTextStyle2 or, at 8, the CreateVideoTask export. Any other mode treats the input as
 * a directory path and adds each image file in it to PickImageActivity.albumImages; on the main
 * thread it then hides the progress view, sorts the list and refreshes the adapter. context must
 * be a VideoEditorActivity in mode 0 and a PickImageActivity otherwise, because each branch casts
 * to that type.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;
import com.dortetra.godlyricalvideomaker.gallery.activity.PickImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import model.ImageItem;
import storage.AppStorage;
import task.CreateVideoTask;
import model.ImageItemComparator;

/**
 * Raw AsyncTask. Parameters are ignored, and the result is null in mode 0 or "" after a directory
 * scan; onPostExecute reads either as a String.
 */
public final class ImageScanTask extends AsyncTask {

    public final AppCompatActivity context;
    public final int mode;
    /**
     * A Bitmap in mode 0, and a directory path String otherwise.
     */
    public final Object input;

    public final void handleResult(String result) {
        switch (mode) {
            case 0: {
                // Only theme 0 has steps here. For other themes the frame is written, but nothing
                // follows from this method.
                if (VideoEditorActivity.themeIndex == 0) {
                    // One frame per step: when savedCount reaches 8 the export starts, and at any
                    // k from 1 to 7 applyTextStyle2(k) is called.
                    if (((VideoEditorActivity) this.context).savedCount == 8) {
                        Log.e("SavedImage0", "complete");
                        VideoEditorActivity.isSaving = true;
                        // The export runs with "0.26" only when proDialogShown is true; isSaving
                        // is set either way.
                        if (VideoEditorActivity.proDialogShown) {
                            new CreateVideoTask((VideoEditorActivity) this.context, "0.26").execute(new Void[0]);
                        }
                    } else if (((VideoEditorActivity) this.context).savedCount == 7) {
                        ((VideoEditorActivity) this.context).applyTextStyle2(7);
                    } else if (((VideoEditorActivity) this.context).savedCount == 6) {
                        ((VideoEditorActivity) this.context).applyTextStyle2(6);
                    } else if (((VideoEditorActivity) this.context).savedCount == 5) {
                        ((VideoEditorActivity) this.context).applyTextStyle2(5);
                    } else if (((VideoEditorActivity) this.context).savedCount == 4) {
                        ((VideoEditorActivity) this.context).applyTextStyle2(4);
                    } else if (((VideoEditorActivity) this.context).savedCount == 3) {
                        ((VideoEditorActivity) this.context).applyTextStyle2(3);
                    } else if (((VideoEditorActivity) this.context).savedCount == 2) {
                        ((VideoEditorActivity) this.context).applyTextStyle2(2);
                    } else if (((VideoEditorActivity) this.context).savedCount == 1) {
                        ((VideoEditorActivity) this.context).applyTextStyle2(1);
                    }
                }

                super.onPostExecute(result);
                break;
            }
            default: {
                ((PickImageActivity) context).findViewById(
                        R.id.dProcess).setVisibility(View.GONE);
                final PickImageActivity activity = (PickImageActivity) context;
                try {
                    // Sorting happens once, after the scan ends. If the sort throws, the trace is
                    // printed and the adapter is still refreshed with the unsorted list.
                    Collections.sort(activity.albumImages,
                            new ImageItemComparator(4, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((PickImageActivity) context).photoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objs) {
        switch (mode) {
            case 0: {
                // A cancelled task writes nothing and leaves savedCount unchanged.
                if (!this.isCancelled()) {
                    Bitmap bitmap = (Bitmap) input;
                    String string = AppStorage.getRootPath() + "/" + ((VideoEditorActivity) context)
                            .getResources().getString(R.string.app_name);
                    // Uses the same naming and folder as FrameSaveTask, so frames from both tasks
                    // share one numbered sequence in that folder.
                    String string2 = "anim" + ((VideoEditorActivity) context).savedCount + ".jpg";
                    String string3 = string + File.separator + (
                            (VideoEditorActivity) context).getString(R.string.temp_folder) + "/temp";
                    File file = new File(string3);
                    file.mkdirs();
                    File file2 = new File(file, string2);
                    // An existing file with the same name is removed first.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // savedCount is raised only after a successful write. On failure the count
                        // stays where it was, so handleResult sees the same value as after the
                        // previous save.
                        bitmap.recycle();
                        ((VideoEditorActivity) context).savedCount++;
                    } catch (Exception e2) {
                        Log.e("#DEBUG", "  SaveBitmap0   Save:  " + ("Failed" + e2.toString()));
                    }
                }
                break;
            }
            default: {
                File file3 = new File((String) input);
                // A path that is not a directory adds nothing and still returns "".
                if (file3.isDirectory()) {
                    for (File singleFile : file3.listFiles()) {
                        // Subdirectories and files that PickImageActivity.isImageFile rejects are
                        // skipped; images are added in listFiles order and sorted only afterwards.
                        if (singleFile.exists()) {
                            PickImageActivity pickActivity = (PickImageActivity) context;
                            boolean z = PickImageActivity.isImageFile(pickActivity, singleFile);
                            if (!singleFile.isDirectory() && z) {
                                // The absolute path is passed twice, with 50 as the second
                                // argument.
                                pickActivity.albumImages.add(new ImageItem(singleFile.getName(), 50, singleFile.getAbsolutePath(),
                                        singleFile.getAbsolutePath()));
                                // One progress update is published per image added;
                                // onProgressUpdate does nothing visible with it.
                                publishProgress(new Void[0]);
                            }
                        }
                    }
                }
                return "";
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                handleResult((String) result);
                break;
            }
            default: {
                handleResult((String) result);
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                Log.e("SaveAsyc0", "Start");
                super.onPreExecute();
                break;
            }
            default: {
                ((PickImageActivity) context).findViewById(R.id.dProcess)
                        .setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objs) {
        switch (mode) {
            // Mode 1 ignores updates, and other modes pass them to AsyncTask's empty default.
            case 1: {
                break;
            }
            default: {
                super.onProgressUpdate(objs);
                break;
            }
        }
    }

    /**
     * mode decides how context and input are cast later.
     */
    public ImageScanTask(AppCompatActivity l2, Object imageFile, int mode) {
        this.mode = mode;
        this.context = l2;
        this.input = imageFile;
    }

}
