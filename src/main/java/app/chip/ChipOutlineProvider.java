/*
 * Gives a chip view the outline of its ChipDrawable, or ChipDefaultOutline's outline when chip.n
 * is null.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import shape.ChipDefaultOutline;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    @Override
    public final void getOutline(View view, Outline outline) {
        // The outline comes from this.chip, whatever view is passed in.
        ChipDrawable chipDrawable = this.chip.n;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            ChipDefaultOutline.apply(outline);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }
}
