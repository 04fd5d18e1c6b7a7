package imagetask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.dortetra.godlyricalvideomaker.activity.ArrangeImageActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;

import java.util.ArrayList;

import app.gallery.ArrangeImageAdapter;

/**
 * Next on the arrange screen: with the wait dialog up, each photo in the current order becomes a
 * square bitmap of the screen's width (fitted whole on black for "r", centre-cropped for "c")
 * and is written by saveBitmap as dd1.jpg to dd<n>.jpg; then the lyrics screen opens.
 */
public class ArrangeImageTask extends AsyncTask<String, Void, Void> {
    public final ArrangeImageActivity activity;

    public ArrangeImageTask(ArrangeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        ArrangeImageActivity.adDialog.show();
    }

    @Override
    protected Void doInBackground(String... strings) {
        int size = activity.screenWidth;
        boolean crop = "c".equals(ArrangeImageAdapter.mode);
        ArrayList<String> paths = new ArrayList<>(activity.imageList);
        for (int i = 0; i < paths.size(); i++) {
            // saveBitmap closes the dialog when the index reaches the list size, so indices run 1..n.
            Bitmap square = makeSquare(paths.get(i), size, crop);
            activity.saveBitmap(i + 1, square);
            square.recycle();
        }
        return null;
    }

    /** Decodes the photo at about the size needed and draws it into a size x size square. */
    public static Bitmap makeSquare(String path, int size, boolean crop) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int needed = crop ? shortSide : longSide;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (needed / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        Bitmap photo = BitmapFactory.decodeFile(path, options);

        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        canvas.drawColor(Color.BLACK);
        float w = photo.getWidth();
        float h = photo.getHeight();
        float scale = crop ? size / Math.min(w, h) : size / Math.max(w, h);
        float left = (size - w * scale) / 2f;
        float top = (size - h * scale) / 2f;
        canvas.drawBitmap(photo, null, new RectF(left, top, left + w * scale, top + h * scale),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        photo.recycle();
        return square;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.startActivity(new Intent(activity, SelectLyricsActivity.class));
    }
}
