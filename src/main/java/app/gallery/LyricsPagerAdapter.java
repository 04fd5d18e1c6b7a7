/*
 * Supplies the lyrics ViewPager with six pages, one per god. getCount is the length of TITLES and
 * getPageTitle reads the same index, so the order of TITLES must match the order of the switch in
 * getItem.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.lyrics.GaneshaSongsFragment;
import app.lyrics.HanumanSongsFragment;
import app.lyrics.RamSongsFragment;
import app.lyrics.SaiBabaSongsFragment;
import app.lyrics.ShivaSongListFragment;
import app.lyrics.ShrinathjiSongListFragment;

/**
 * One page per god on the lyrics screen; the titles become the TabLayout's tabs.
 */
public final class LyricsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i titles page i, for example 2 is Ram and RamSongsFragment, so any reordering has to
     * change the array and the switch together.
     */
    public static final String[] TITLES = {"Ganesha", "Hanuman", "Ram", "Sai Baba", "Shiva", "Shrinathji"};

    public LyricsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so
        // a new fragment is not built on every swipe.
        switch (position) {
            case 0:
                return new GaneshaSongsFragment();
            case 1:
                return new HanumanSongsFragment();
            case 2:
                return new RamSongsFragment();
            case 3:
                return new SaiBabaSongsFragment();
            case 4:
                return new ShivaSongListFragment();
            // Catches position 5 and anything higher; getCount of 6 keeps the pager from asking
            // past 5.
            default:
                return new ShrinathjiSongListFragment();
        }
    }

    @Override
    public final int getCount() {
        return TITLES.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
