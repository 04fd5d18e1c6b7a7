/*
 * Robolectric tests open the photo picker from the home screen over two folders written under the
 * storage root, Beta with four photos and newer, Alpha with five. They check folder names, counts
 * and sort order, opening a folder, the tray of selected photos with its count and delete buttons,
 * and the limit of eight. Done must pass the selection to the arranging screen as byte-identical
 * copies in the .SavedImage folder.
 */
package com.dortetra.godlyricalvideomaker.gallery.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dortetra.godlyricalvideomaker.AppFlow;
import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.ArrangeImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import data.SelectedPaths;
import storage.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class PickImageActivityTest {

    /**
     * Photos in write order: Beta p1 to p4 at indices 0 to 3, then Alpha p1 to p5 at indices 4 to
     * 8.
     */
    private final List<File> photos = new ArrayList<>();

    /** Beta (4 photos, newest) and Alpha (5 photos) under the storage root; the picker opened from home. */
    private PickImageActivity openPicker() throws Exception {
        for (String folder : new String[] {"Beta", "Alpha"}) {
            for (int i = 1; i <= (folder.equals("Alpha") ? 5 : 4); i++) {
                File dir = new File(AppStorage.getRootPath(), folder);
                // The colour varies with the index and the folder name's length (5 or 4, times
                // 40), and the width is 40+i, so no two photos' bytes match.
                photos.add(AppFlow.writePhoto(new File(dir, "p" + i + ".jpg"), Color.rgb(i * 40, folder.length() * 40, 0), 40 + i, 30));
                // The directory's time is set after each write because writing a file changes it.
                // The last call leaves Beta newer, at 2e9 ms against 1e9 ms.
                dir.setLastModified(folder.equals("Alpha") ? 1_000_000_000L : 2_000_000_000L);
            }
        }
        AppFlow.grantStorage();
        Activity home = AppFlow.home();
        home.findViewById(R.id.square_video).performClick();
        AppFlow.idle(100);
        PickImageActivity pick = (PickImageActivity) AppFlow.next(home);
        // The album list fills in the background, so the test waits until the grid has an adapter.
        AppFlow.waitUntil("folder list", () -> pick.albumGrid.getAdapter() != null);
        return pick;
    }

    /**
     * Idles first so the grid lays out its children. getChildAt counts visible children, so
     * position matches the adapter only while the grid shows from its first item.
     */
    private static View cell(GridView grid, int position) {
        AppFlow.idle(20);
        return grid.getChildAt(position);
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static void openFolder(PickImageActivity pick, int position) {
        cell(pick.albumGrid, position).performClick();
        // The folder's photos are loaded once the dProcess view is hidden.
        AppFlow.waitUntil("photos", () -> pick.findViewById(R.id.dProcess).getVisibility() == View.GONE);
    }

    private static void tapPhotos(PickImageActivity pick, int from, int to) {
        for (int i = from; i < to; i++) {
            cell(pick.photoGrid, i).performClick();
        }
        AppFlow.idle(200);
    }

    private static void sortBy(PickImageActivity pick, int which) {
        shadowOf(pick).clickMenuItem(R.id.btnSort);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Option 1 is expected to put Beta, the newer folder, first, and option 0 to put Alpha
        // first.
        dialog.getListView().performItemClick(null, which, which);
        AppFlow.idle(10);
    }

    @Test
    public void picksEightPhotosFromTwoFoldersAndDoneCopiesThemForArranging() throws Exception {
        PickImageActivity pick = openPicker();
        GridView albums = pick.albumGrid;
        assertEquals(2, albums.getAdapter().getCount());
        assertEquals("Alpha", text(cell(albums, 0), R.id.textAlbumName));
        assertEquals("5", text(cell(albums, 0), R.id.textAlbumCount));
        assertEquals("Beta", text(cell(albums, 1), R.id.textAlbumName));
        assertEquals("4", text(cell(albums, 1), R.id.textAlbumCount));
        sortBy(pick, 1);
        assertEquals("Beta", text(cell(albums, 0), R.id.textAlbumName));
        sortBy(pick, 0);
        assertEquals("Alpha", text(cell(albums, 0), R.id.textAlbumName));

        openFolder(pick, 0);
        assertEquals(View.VISIBLE, pick.photoGrid.getVisibility());
        assertEquals("Alpha", pick.getSupportActionBar().getTitle());
        assertEquals(5, pick.photoGrid.getAdapter().getCount());
        // Five from Alpha and three from Beta fill the tray to 8.
        tapPhotos(pick, 0, 5);
        pick.onBackPressed();
        assertEquals(View.GONE, pick.photoGrid.getVisibility());
        openFolder(pick, 1);
        assertEquals(4, pick.photoGrid.getAdapter().getCount());
        tapPhotos(pick, 0, 3);
        assertEquals(8, pick.selectedImagesLayout.getChildCount());
        assertEquals("8 Selected", pick.totalImageText.getText().toString());

        // Deleting tray item 1, Alpha p2, drops the count to 7. Tapping Beta p4 then refills it to
        // 8 in a new order.
        pick.selectedImagesLayout.getChildAt(1).findViewById(R.id.dBtnDelete).performClick();
        assertEquals(7, pick.selectedImagesLayout.getChildCount());
        assertEquals("7 Selected", pick.totalImageText.getText().toString());
        tapPhotos(pick, 3, 4);
        pick.findViewById(R.id.btnDone).performClick();
        ArrangeImageActivity arrange = (ArrangeImageActivity) AppFlow.next(pick);

        // Alpha p1, p3..p5, then Beta p1..p4 (photos holds Beta's four first).
        List<File> picked = new ArrayList<>(List.of(photos.get(4), photos.get(6), photos.get(7), photos.get(8)));
        picked.addAll(photos.subList(0, 4));
        File saved = AppFlow.appDir(".SavedImage");
        for (int i = 0; i < 8; i++) {
            File copy = new File(saved, "ddPhoto_" + i + ".jpg");
            // Copy i must be ddPhoto_i.jpg in .SavedImage and must match picked photo i byte for
            // byte.
            assertEquals(copy.getAbsolutePath(), arrange.imageList.get(i));
            assertArrayEquals(Files.readAllBytes(picked.get(i).toPath()), Files.readAllBytes(copy.toPath()));
        }
        assertEquals(8, arrange.recyclerView.getAdapter().getItemCount());
        // The arranging screen's list must equal the shared SelectedPaths.savedPaths.
        assertEquals(SelectedPaths.savedPaths, arrange.imageList);
    }

    @Test
    public void trayTakesEightPhotosAndDoneNeedsExactlyEight() throws Exception {
        PickImageActivity pick = openPicker();
        openFolder(pick, 0);
        tapPhotos(pick, 0, 5);
        pick.onBackPressed();
        openFolder(pick, 1);
        // Seven photos are selected here. Done must refuse with a toast and start no activity.
        tapPhotos(pick, 0, 2);
        pick.findViewById(R.id.btnDone).performClick();
        assertEquals("Add Max 8 Images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pick).getNextStartedActivity());

        tapPhotos(pick, 2, 3);
        assertEquals("8 Selected", pick.totalImageText.getText().toString());
        // A ninth tap must be refused with a toast, leaving the tray and the label at 8.
        tapPhotos(pick, 3, 4);
        assertEquals("Max 8 Image Selected", ShadowToast.getTextOfLatestToast());
        assertEquals(8, pick.selectedImagesLayout.getChildCount());
        assertEquals("8 Selected", pick.totalImageText.getText().toString());
    }
}
