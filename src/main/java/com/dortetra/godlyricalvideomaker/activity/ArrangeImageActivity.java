/*
 * Shows the chosen image paths in a three-column grid that ItemTouchHelper lets the user drag to
 * reorder, with imageList as the one list that both the grid and saveBitmap read. onCreate wires
 * the views and click handlers, loads the paths, and clears the .tempImages folder under the
 * storage root. saveBitmap writes numbered JPEGs to a temp folder. On the call whose index equals
 * imageList's size, it moves files to the targets in tempPaths and dismisses adDialog. The static
 * instance and adDialog are set in onCreate and cleared in onDestroy.
 */
package com.dortetra.godlyricalvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ArrangeImageClickListener;
import app.gallery.ArrangeImageAdapter;

import com.dortetra.godlyricalvideomaker.R;

import data.SelectedPaths;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import storage.AppStorage;

import touch.ItemMoveCallback;
import touch.ItemMoveListener;

/**
 * Lets the user reorder the selected images by dragging in a grid. imageList is filled from
 * SelectedPaths.savedPaths and shared with the adapter.
 */
public class ArrangeImageActivity extends AppCompatActivity implements ItemMoveListener {
    /**
     * Created non-cancelable in onCreate; saveBitmap dismisses it only on the index that equals
     * imageList's size.
     */
    public static Dialog adDialog;
    public static ArrangeImageActivity instance;
    public final ArrayList<String> imageList = new ArrayList<>();
    /**
     * Rename targets that saveBitmap reads by position, in step with imageList.
     */
    public final ArrayList<String> tempPaths = new ArrayList<>();
    public RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;
    public ImageView doneButton;
    public ImageView backButton;
    public int screenWidth;
    public LinearLayout regularLayout;
    public LinearLayout croppedLayout;
    public ImageView selectedImageView;
    /**
     * Set by saveBitmap to the imageList object itself, not a copy, so a later edit to either
     * shows in both.
     */
    public ArrayList<String> outputPaths;
    public ArrangeImageAdapter adapter;

    /**
     * Removes children before the folder itself because File.delete only removes empty
     * directories; for a path that does not exist, only the delete call runs, and it returns
     * false.
     */
    public static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_image);

        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Static, so this value holds for every ArrangeImageAdapter until other code changes it.
        ArrangeImageAdapter.mode = "r";
        getResources().getString(R.string.app_name);

        adDialog = new Dialog(this);
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setContentView(R.layout.ad_dialog_layout);
        adDialog.setCancelable(false);

        instance = this;
        SelectedPaths.savedPaths.size();

        RelativeLayout layout = findViewById(R.id.setLay);
        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);

        RelativeLayout layout1 = findViewById(R.id.setLay);
        croppedLayout = findViewById(R.id.c_crop);
        regularLayout = findViewById(R.id.regular);
        recyclerView = findViewById(R.id.recyclerView);
        selectedImageView = findViewById(R.id.selected_image);

        backButton.setOnClickListener(new ArrangeImageClickListener(this, 0));

        ArrayList<String> list = imageList;
        // The adapter gets imageList itself, so the clear and addAll below change what it shows
        // once notifyDataSetChanged runs.
        adapter = new ArrangeImageAdapter(list, this, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ItemMoveCallback callback = new ItemMoveCallback(adapter);

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView = this.recyclerView;
        recyclerView.setAdapter(adapter);
        // Clearing first keeps a re-created activity from doubling the paths; the list ends as a
        // copy of SelectedPaths.savedPaths in the same order.
        list.clear();
        list.addAll(SelectedPaths.savedPaths);
        adapter.notifyDataSetChanged();
        doneButton.setOnClickListener(new ArrangeImageClickListener(this, 1));
        regularLayout.setOnClickListener(new ArrangeImageClickListener(this, 2));
        croppedLayout.setOnClickListener(new ArrangeImageClickListener(this, 3));

        selectedImageView.setVisibility(View.INVISIBLE);

        // Files under .tempImages from an earlier visit are removed on each creation of this
        // screen.
        String tempPath = AppStorage.getRootPath().toString() + "/" + getResources().getString(R.string.app_name) + "/.tempImages";
        File tempDir = new File(tempPath);
        deleteRecursive(tempDir);
    }

    /**
     * Writes bitmap at JPEG quality 100 to <root>/<app_name>/<temp_folder>/dd<index>.jpg, creating
     * folders as needed and replacing any older file of that name; for example, index 2 gives
     * dd2.jpg.
     */
    public final void saveBitmap(int index, Bitmap bitmap) {
        String dirPath = AppStorage.getRootPath() + "/" + getResources().getString(R.string.app_name);

        String fileName = "dd" + index + ".jpg";
        String savePath = dirPath + File.separator + getString(R.string.temp_folder);
        File dir = new File(savePath);
        dir.mkdirs();
        File imageFile = new File(dir, fileName);

        if (imageFile.exists())
            imageFile.delete();

        // try-with-resources closes the stream as well, so the second close at the end of the
        // block has no further effect.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            if (index == 0) {
                // The rename swaps every 'f' in the file's name for 'd'; its folders stay.
                new File(imageFile.getAbsolutePath().toString()).renameTo(new File(imageFile.getParent(), imageFile.getName().replace("f", "d")));
            }

        } catch (Exception e) {
            // A failed write returns here, before the index checks below, so adDialog is not
            // dismissed on that call.
            e.printStackTrace();
            Log.e("Save : ", "Failed");
            return;
        }


        try {
            if (index == imageList.size() + 1) {
                new File(imageFile.getAbsolutePath().toString()).renameTo(new File(imageFile.getParent(), imageFile.getName().replace("f", "d")));
            }

            // This is the final step. With five paths, the call with index 5 does the renames and
            // the dismiss; with no paths, the first call, index 0, does.
            if (index == imageList.size()) {
                try {
                    outputPaths = imageList;

                    for (int i = 0; i < outputPaths.size(); i++) {
                        // Each path at position i, with 'd' swapped for 'f' in its name only, moves
                        // to tempPaths.get(i), so tempPaths must have at least as many entries as
                        // imageList.
                        File source = new File(outputPaths.get(i));
                        new File(source.getParent(), source.getName().replace("d", "f")).renameTo(new File(tempPaths.get(i)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even when a rename above throws, because the inner catch only prints the
                // error.
                adDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Save : ", "Failed");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        // The static references go with this screen, so it and its dialog can be freed.
        if (instance == this) {
            instance = null;
            adDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Redraws the grid on each return to the screen; errors are only printed.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
