/*
 * Routes an item tap by code: 2 opens the share screen for a saved video, 3 applies a font to both
 * lyric lines of the editor, 4 picks or tries to unlock a theme, and 5 to 10 copy the chosen lyric
 * and song for one of six lyric fragments. target must be the object type that code names, and
 * other codes are ignored. For 5 to 10 the lyrics screen's wait dialog is shown before either copy
 * starts, and one index found by name drives both copies.
 */
package listener;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.MyCreationActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectFontStyleActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;
import com.dortetra.godlyricalvideomaker.activity.SelectThemeActivity;
import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

import java.util.Arrays;

import app.editor.AdLoadCallback;
import app.lyrics.GaneshaSongsFragment;
import app.lyrics.HanumanSongsFragment;
import app.lyrics.RamSongsFragment;
import app.lyrics.SaiBabaSongsFragment;
import app.lyrics.ShivaSongListFragment;
import app.lyrics.ShrinathjiSongListFragment;


import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Item taps of every list and grid; code tells what the target is. The lyric lists (5 to 10)
 * may show a filtered list, so the tapped name is looked up in the fragment's full lyric list;
 * that index picks both the lyric and the song, which pair by sorted position.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int code;
    public final Object target;

    public ItemClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (code) {
            case 2: {
                MyCreationActivity activity = (MyCreationActivity) target;
                Intent intent = new Intent(activity, ShareVideoActivity.class);
                // The tapped item is taken as the video's path string and passed on as the outpath
                // extra.
                intent.putExtra("outpath", (String) parent.getItemAtPosition(position));
                activity.startActivity(intent);
                break;
            }
            case 3: {
                SelectFontStyleActivity activity = (SelectFontStyleActivity) target;
                // position indexes fontNames directly, so the grid must list fonts in the same
                // order as that array; the typeface file is read from the assets fonts folder.
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + activity.fontNames[position]);
                // lyricText1 and lyricText2 are static fields of VideoEditorActivity, so the font
                // screen writes to them directly and then finishes.
                VideoEditorActivity.lyricText1.setTypeface(typeface);
                VideoEditorActivity.lyricText2.setTypeface(typeface);
                activity.finish();
                break;
            }
            case 4: {
                SelectThemeActivity activity = (SelectThemeActivity) target;
                // lockedThemes holds the unlocked positions (the stored list plus 0 and 1). A tap on
                // any other starts the theme screen's ad load, whose callback reports the result.
                if (activity.lockedThemes.contains(position)) {
                    VideoEditorActivity.themeIndex = position;
                    activity.finish();
                } else {
                    // The new callback is also stored in activity.themeLoader while the ad loads.
                    InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_ads), new AdRequest.Builder().build(), activity.themeLoader = new AdLoadCallback(activity));
                }
                break;
            }
            case 5: {
                GaneshaSongsFragment fragment = (GaneshaSongsFragment) target;
                // indexOf compares with equals and returns the first match, so a name repeated in
                // file maps to its first index, and a name not in file gives -1, which is then
                // passed to both copy calls.
                int index = Arrays.asList(fragment.file).indexOf(parent.getItemAtPosition(position));
                // The dialog is a static field of SelectLyricsActivity, so it is reached without
                // the fragment's activity.
                SelectLyricsActivity.adDialog.show();
                GaneshaSongsFragment.copyLyricFile(fragment, index);
                fragment.copySongFile(index);
                break;
            }
            case 6: {
                HanumanSongsFragment fragment = (HanumanSongsFragment) target;
                int index = Arrays.asList(fragment.file).indexOf(parent.getItemAtPosition(position));
                SelectLyricsActivity.adDialog.show();
                HanumanSongsFragment.copyLyricFile(fragment, index);
                fragment.copySongFile(index);
                break;
            }
            case 7: {
                RamSongsFragment fragment = (RamSongsFragment) target;
                int index = Arrays.asList(fragment.file).indexOf(parent.getItemAtPosition(position));
                SelectLyricsActivity.adDialog.show();
                RamSongsFragment.copyLyricFile(fragment, index);
                fragment.copySongFile(index);
                break;
            }
            case 8: {
                SaiBabaSongsFragment fragment = (SaiBabaSongsFragment) target;
                int index = Arrays.asList(fragment.file).indexOf(parent.getItemAtPosition(position));
                SelectLyricsActivity.adDialog.show();
                SaiBabaSongsFragment.copyLyricFile(fragment, index);
                fragment.copySongFile(index);
                break;
            }
            case 9: {
                ShrinathjiSongListFragment fragment = (ShrinathjiSongListFragment) target;
                // These two fragments keep their full names in lyricFiles and copy through
                // copyLyrics and copySong, but the steps match cases 5 to 8.
                int index = Arrays.asList(fragment.lyricFiles).indexOf(parent.getItemAtPosition(position));
                SelectLyricsActivity.adDialog.show();
                ShrinathjiSongListFragment.copyLyrics(fragment, index);
                fragment.copySong(index);
                break;
            }
            case 10: {
                ShivaSongListFragment fragment = (ShivaSongListFragment) target;
                int index = Arrays.asList(fragment.lyricFiles).indexOf(parent.getItemAtPosition(position));
                SelectLyricsActivity.adDialog.show();
                ShivaSongListFragment.copyLyrics(fragment, index);
                fragment.copySong(index);
                break;
            }
        }
    }
}
