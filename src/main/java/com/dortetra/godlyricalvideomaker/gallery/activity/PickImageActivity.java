/*
 * Lets the user browse image folders, open one to pick photos from it, and copy the picks into a
 * working folder before opening ArrangeImageActivity. Startup clears earlier selections and the
 * two hidden work folders. It then starts LoadImagesTask at once if the read permission is held,
 * or after the permission answer if not. Tapping a folder fills albumImages behind a visible photo
 * grid, and back hides that grid again. Each tapped photo is added to checkedItems and gets a tile
 * in a horizontal tray, while paths returned through onActivityResult go into the path lists
 * instead. Done copies the picks to numbered files and moves on only when exactly eight copies
 * exist.
 */
package com.dortetra.godlyricalvideomaker.gallery.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.ArrangeImageActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import com.google.android.gms.ads.AdView;

import task.LoadImagesTask;
import task.TrayScrollRunnable;

import adapter.AlbumAdapter;
import adapter.PhotoAdapter;

import listener.OnAlbumClickListener;
import listener.OnImageClickListener;
import listener.SortDialogClickListener;

import app.editor.DialogClickListener;
import app.editor.ImageScanTask;
import task.BannerLoadRunnable;

import data.SelectedPaths;
import storage.AppStorage;
import storage.StorageUtils;
import model.ImageItem;
import model.ImageItemComparator;

public class PickImageActivity extends AppCompatActivity implements View.OnClickListener, OnAlbumClickListener, OnImageClickListener {

    public static final int PERMISSION_REQUEST_CODE = 1001;

    public GridView photoGrid;
    public PhotoAdapter photoAdapter;
    public TextView totalImageText;
    public FrameLayout adContainer;
    public AdView adBannerView;

    public AlbumAdapter imageAdapter;

    /**
     * Folder entries shown by the album grid; onAlbumClick reads name and folderPath from them by
     * position.
     */
    public final ArrayList allImages = new ArrayList<>();
    /**
     * Photos of the folder currently open in photoGrid; emptied on each folder tap and on back.
     */
    public final ArrayList albumImages = new ArrayList<>();

    /**
     * Used with a <= check in onImageClick, so 7 admits an eighth photo.
     */
    public int maxImageLimit = 7;
    public int minImageLimit = 1;

    /**
     * Photos picked from the grid; the done button copies these, and the shown count is their
     * size.
     */
    public final ArrayList<ImageItem> checkedItems = new ArrayList<>();
    /**
     * Paths returned through onActivityResult, capped there at seven entries.
     */
    public final ArrayList<String> pickedImagePaths = new ArrayList<>();
    public final ArrayList tempPaths = new ArrayList<>();

    /**
     * Static, so it outlives this screen and is shared by every instance; onCreate empties it.
     */
    public static final ArrayList<String> selectedImagePaths = new ArrayList<>();

    public String lastPickedPath;
    public LinearLayout selectedImagesLayout;
    public HorizontalScrollView selectedScrollView;
    public GridView albumGrid;
    /**
     * Height in pixels of the selected-photo tray, worked out once in onCreate.
     */
    public int scrollHeight;
    public ProgressDialog loadingDialog;
    /**
     * Index preselected in both sort dialogs.
     */
    public int sortOption = 0;
    public AlertDialog sortDialog;

    public static boolean isImageFile(PickImageActivity activity, File file) {
        // Anything that is not a plain file, such as a directory, passes without further checks.
        if (!file.isFile()) return true;
        String name = file.getName();
        // Hidden names and empty files are rejected before the extension is looked at.
        if (name.startsWith(".")) return false;
        if (file.length() == 0) return false;

        // Validate by extension
        ArrayList<String> extensions = StorageUtils.extensions;
        for (String ext : extensions) {
            // endsWith is case-sensitive, so a suffix only matches when it is cased exactly as it
            // appears in the list.
            if (name.endsWith(ext)) return true;
        }
        return false;
    }

    public final void setupAdapter() {
        imageAdapter = new AlbumAdapter(this, allImages);
        // Album taps are routed back to onAlbumClick through this listener.
        imageAdapter.listener = this;
        albumGrid.setAdapter(imageAdapter);
        albumGrid.setVisibility(View.GONE);
        albumGrid.setVisibility(View.VISIBLE);
    }

    public final void requestPermission(final int requestCode, final String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        // Asks for a single permission; the answer comes back through onRequestPermissionsResult
        // with the same requestCode.
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except an OK result for request 505 lands in this branch, and is used only
        // if it carries a MESSAGE path.
        if (resultCode != RESULT_OK || requestCode != 505) {
            if (data != null && data.hasExtra("MESSAGE")) {
                lastPickedPath = data.getExtras().getString("MESSAGE");

                // The check runs before adding, so sizes 0 to 6 accept a path, giving at most 7;
                // at size 7 the toast is shown instead.
                if (pickedImagePaths.size() <= 6) {
                    String imagePath = lastPickedPath;
                    selectedImagePaths.add(imagePath);
                    pickedImagePaths.add(imagePath);
                    updateTotalCount();

                    // Kind 2 with the path itself as the held item, unlike grid picks, which use
                    // kind 1 and the ImageItem.
                    addSelectedTile(imagePath, imagePath, 2);
                } else {
                    Toast.makeText(PickImageActivity.this, "Max 7 Image Selected", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PickImageActivity.this, "Not Crop Image", Toast.LENGTH_SHORT).show();
            }
        } else {
            data.getStringExtra("MESSAGE");
            Toast.makeText(PickImageActivity.this, "ok", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.piclist_activity_album);

        // Show the home button as up
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Handle intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            maxImageLimit = extras.getInt("KEY_LIMIT_MAX_IMAGE", maxImageLimit);
            minImageLimit = extras.getInt("KEY_LIMIT_MIN_IMAGE", minImageLimit);
            // finish() only schedules the close, so the rest of onCreate still runs after these
            // checks.
            if (minImageLimit > maxImageLimit) finish();
            if (this.minImageLimit < 1) finish();
            Log.e("PickImageActivity", "limitImageMin = " + minImageLimit);
            Log.e("PickImageActivity", "limitImageMax = " + maxImageLimit);
        }

        // UI Setup
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Roughly 20% of the screen height, cut by integer steps: 2000 px gives 500, then 500/100
        // = 5, then 5*80 = 400; 1920 px gives 480, then 4, then 320.
        scrollHeight = ((int) (((float) metrics.heightPixels / 100) * 25)) / 100 * 80;
        int squareSize = scrollHeight / 100;

        totalImageText = findViewById(R.id.txtTotalImage);
        TextView imageInfoText = findViewById(R.id.txtInfo);
        // Empties the static selections left by any earlier visit before new picks arrive.
        selectedImagePaths.clear();

        // Set the toolbar title directly
        getSupportActionBar().setTitle(R.string.text_title_activity_album);
        SelectedPaths.savedPaths.clear();
        SelectedPaths.selectedPaths.clear();

        photoGrid = findViewById(R.id.gridViewListAlbum);
        TextView doneBtn = findViewById(R.id.btnDone);
        doneBtn.setOnClickListener(this);

        selectedImagesLayout = findViewById(R.id.layoutListItemSelect);
        selectedScrollView = findViewById(R.id.horizontalScrollView);
        selectedScrollView.getLayoutParams().height = scrollHeight;

        // Initialize other UI components
        albumGrid = findViewById(R.id.gridViewAlbum);
        adContainer = findViewById(R.id.ad_view_container);
        // Posted to the container, so the banner loader runs on the main thread after the current
        // work.
        adContainer.post(new BannerLoadRunnable(28, this));

        // Deletes earlier temp files and earlier copies, so stale ddPhoto files from a previous
        // visit cannot be counted.
        SelectedPaths.clearFolder(new File(AppStorage.getRootPath().toString() + "/" +
                getResources().getString(R.string.app_name) + "/.tempImages"));
        SelectedPaths.clearFolder(new File(AppStorage.getRootPath().toString() + "/" +
                getResources().getString(R.string.app_name) + "/.SavedImage"));

        // Overrides any limit passed in the extras; paired with the <= check, this gives the eight
        // photos the label asks for.
        maxImageLimit = 7;
        imageInfoText.setText("(Select 8 Images)");

        // Loading dialog
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setMessage("Loading...");

        // A failure while sorting is printed and otherwise ignored, leaving the list in its
        // existing order.
        try {
            Collections.sort(allImages, new ImageItemComparator(3, this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageAdapter = new AlbumAdapter(this, allImages);
        imageAdapter.listener = this;

        // Permission checking
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        boolean permissionGranted = ContextCompat.checkSelfPermission(PickImageActivity.this, permission) == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {
            new LoadImagesTask(this).execute();
        } else {
            requestPermission(PERMISSION_REQUEST_CODE, permission);
        }

        // Shows the count of checkedItems, which is empty at this point.
        updateTotalCount();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_pick_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.btnSort) {
            // A hidden photo grid means the folder list is on screen, so folders are sorted
            // (listener kind 0); otherwise photos are sorted (kind 1).
            if (photoGrid.getVisibility() == View.GONE) {
                // Show sort options
                Log.d("tag", "1");
                String[] options = getResources().getStringArray(R.array.array_sort_value);
                AlertDialog.Builder builder = new AlertDialog.Builder(PickImageActivity.this);
                builder.setTitle(getResources().getString(R.string.text_title_dialog_sort_by_album));

                Log.e("TAG", "showDialogSortAlbum");
                builder.setSingleChoiceItems(options, sortOption, new SortDialogClickListener(this, 0));
                sortDialog = builder.create();
                sortDialog.show();
            } else {
                String[] sortOptions = getResources().getStringArray(R.array.array_sort_value);
                // Create alert dialog builder
                final AlertDialog.Builder builder = new AlertDialog.Builder(PickImageActivity.this);

                // Set Title
                builder.setTitle(getResources().getString(R.string.text_title_dialog_sort_by_photo));
                // Add Item to dialog
                builder.setSingleChoiceItems(sortOptions,
                        sortOption,
                        new SortDialogClickListener(this, 1));
                // Create & show dialog
                sortDialog = builder.create();
                sortDialog.show();
                Log.d("tag", "2");
            }
        } else if (id == android.R.id.home) {
            // The up arrow behaves like back, so it closes an open folder before it leaves the
            // screen.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts only direct children whose names end in a listed extension, without recursing; a
     * missing directory or a null listing gives 0. Unlike isImageFile, hidden and empty files are
     * counted here.
     */
    public static long countImages(File dir) {
        if (!dir.exists()) return 0;
        File[] files = dir.listFiles();
        long count = 0;
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    boolean isImage = false;
                    ArrayList<String> extensions = StorageUtils.extensions;
                    for (String ext : extensions) {
                        if (file.getName().endsWith(ext)) {
                            isImage = true;
                            break;
                        }
                    }
                    if (isImage) count++;
                }
            }
        }
        return count;
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open folder by clearing its photos and restoring the title; only
        // when no folder is open does it leave the screen.
        if (photoGrid.getVisibility() == View.VISIBLE) {
            albumImages.clear();
            photoAdapter.notifyDataSetChanged();
            photoGrid.setVisibility(View.GONE);
            // Set the toolbar title directly
            getSupportActionBar().setTitle(getResources().getString(R.string.text_title_activity_album));
        } else {
            super.onBackPressed();
        }
    }

    public final void updateTotalCount() {
        // Fills the count into the text_images format string.
        totalImageText.setText(String.format(getResources().getString(R.string.text_images), checkedItems.size()));
    }

    /**
     * Adds a picked photo's tile to the tray and scrolls to it; its delete button is a
     * DialogClickListener of the given kind holding item.
     */
    public final void addSelectedTile(String imagePath, Object item, int kind) {
        // Uses the system display width, so each tile is a third of the screen width tall
        // regardless of this window.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        View itemView = View.inflate(this, R.layout.piclist_item_selected, null);
        FrameLayout layoutRoot = itemView.findViewById(R.id.layoutRoot);
        ImageView imageItem = itemView.findViewById(R.id.imageItem);
        ImageView deleteBtn = itemView.findViewById(R.id.dBtnDelete);

        imageItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(imagePath).apply(requestOptions).into(imageItem);
        // The listener receives the tile view itself, so it can remove that tile from the tray.
        deleteBtn.setOnClickListener(new DialogClickListener(this, itemView, item, kind));
        ViewGroup.LayoutParams params = layoutRoot.getLayoutParams();
        params.height = screenWidth / 3;
        layoutRoot.setLayoutParams(params);
        selectedImagesLayout.addView(itemView);
        Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        itemView.startAnimation(anim);

        // Created on the calling main thread, so the scroll runnable can post its scroll back to
        // the main thread from its worker thread.
        Handler handler = new Handler();
        Thread thread = new Thread(new TrayScrollRunnable(6, this, handler));
        thread.start();
    }

    @Override
    public void onAlbumClick(int position) {
        // The folder's photos open over the folder list, titled with its name; back closes them.
        ImageItem album = (ImageItem) allImages.get(position);
        getSupportActionBar().setTitle(album.name);
        albumImages.clear();
        // Each folder tap gets a fresh adapter over the same emptied list, wired back to
        // onImageClick.
        photoAdapter = new PhotoAdapter(this, albumImages);
        photoAdapter.listener = this;
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setVisibility(View.VISIBLE);
        // The scan starts after the grid is already showing, so the grid starts empty until the
        // scan fills albumImages.
        new ImageScanTask(this, album.folderPath, 1).execute();
    }

    @Override
    public void onImageClick(int position) {
        ImageItem item = (ImageItem) albumImages.get(position);
        // The size is checked before adding, so an eighth photo is still accepted when seven are
        // held; the ninth is refused.
        if (checkedItems.size() <= maxImageLimit) {
            // There is no duplicate check, so tapping the same photo twice adds it twice and makes
            // two tiles.
            checkedItems.add(item);
            updateTotalCount();

            addSelectedTile(item.path, item, 1);
        } else {
            Toast.makeText(PickImageActivity.this, "Max 8 Image Selected", Toast.LENGTH_SHORT).show();
        }
    }

    public void onClick(final View v) {
        if (v.getId() == R.id.btnDone) {
            // Builds the paths in pick order and replaces the shared selectedPaths list with them.
            ArrayList<String> strArray = new ArrayList<>();
            for (ImageItem imgItm : checkedItems) {
                strArray.add(imgItm.path);
            }
            SelectedPaths.selectedPaths = strArray;
            String filePath = AppStorage.getRootPath() + "/" + getResources().getString(R.string.app_name) + "/.SavedImage/";
            // Emptied first, so a repeated tap on done starts from zero instead of adding to
            // earlier copies.
            SelectedPaths.savedPaths.clear();

            for (int i = 0; i < SelectedPaths.selectedPaths.size(); i++) {
                String path = (String) SelectedPaths.selectedPaths.get(i);
                // Named by position, so the first pick becomes ddPhoto_0.jpg and the eighth
                // ddPhoto_7.jpg; a repeated tap overwrites files of the same name.
                String fileName = "ddPhoto_" + i + ".jpg";

                try {
                    File myDir = new File(filePath);
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // A file that fails to open or copy is logged and skipped, so savedPaths can
                    // end up shorter than selectedPaths. Both streams close either way.
                    try (InputStream in = new FileInputStream(path);
                         OutputStream out = new FileOutputStream(filePath + fileName)) {

                        byte[] buffer = new byte[1024];
                        int len;
                        // read returns -1 at end of file; each pass writes only the len bytes
                        // actually read into the 1024-byte buffer.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        in.close();
                        File imgFile = new File(filePath, fileName);
                        System.out.println("DD->" + imgFile.getAbsolutePath());
                        // The absolute path is recorded only after the whole copy has finished, so
                        // a copy that fails partway is not counted.
                        SelectedPaths.savedPaths.add(imgFile.getAbsolutePath());
                        out.flush();
                        out.close();
                    }
                } catch (FileNotFoundException e) {
                    Log.e("tag", e.getMessage());
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                }
            }

            // Copies are written before this check, so they exist even when the count is not
            // exactly 8 and the next screen is not opened. It opens only once all 8 were copied.
            if (SelectedPaths.savedPaths.size() == 8) {
                startActivity(new Intent(getApplicationContext(), ArrangeImageActivity.class));
            } else {
                Toast.makeText(getApplicationContext(), "Add Max 8 Images", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] perms,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Only this screen's request is handled here; an empty result, as when the request is
        // cancelled, counts as a denial and closes the screen.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new LoadImagesTask(PickImageActivity.this).execute();
            } else {
                finish();
            }
        }
    }
}
