/*
 * Keeps ChipGroup.u, the id of the current checked chip, in step with check changes, and does
 * nothing while v is set. If no chip is left checked and r is set, the changed chip is checked
 * again. Otherwise a newly checked chip becomes current, first unchecking the old one when q is
 * set.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChipGroup group;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChipGroup chipGroup = this.group;
        if (chipGroup.v) {
            return;
        }
        if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.r) {
            int id = compoundButton.getId();
            chipGroup.c(id, true);
            chipGroup.u = id;
            return;
        }
        int id = compoundButton.getId();
        if (isChecked) {
            int currentId = chipGroup.u;
            if (currentId != -1 && currentId != id && chipGroup.q) {
                chipGroup.c(currentId, false);
            }
            ChipGroup.a(chipGroup, id);
            return;
        }
        if (chipGroup.u == id) {
            ChipGroup.a(chipGroup, -1);
        }
    }

    public ChipGroupCheckedListener(ChipGroup chipGroup) {
        this.group = chipGroup;
    }
}
