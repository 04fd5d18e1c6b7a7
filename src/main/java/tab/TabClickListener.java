package tab;

import android.view.View;

import com.dortetra.godlyricalvideomaker.activity.SelectLyricsActivity;

/**
 * A tap on the lyrics screen's tab view at index shows that page of the pager.
 */
public final class TabClickListener implements View.OnClickListener {
    public final SelectLyricsActivity activity;
    public final int index;
    public final int kind;

    public TabClickListener(SelectLyricsActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(index);
    }
}
