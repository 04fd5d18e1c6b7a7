/*
 * Hooks chips into a ChipGroup as they are added and unhooks them as they are removed, then
 * forwards every event to the optional listener. An added Chip gets a generated id if it has none,
 * is reported through the group's b method if already checked, and receives the group's shared
 * check listener s.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.WeakHashMap;

import views.ViewIds;
import views.ViewState;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    public ViewGroup.OnHierarchyChangeListener listener;

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup2 = this.chipGroup;
        if (parent == chipGroup2 && (child instanceof Chip)) {
            // -1 means no id is set; an id is needed because the group's check handling works by
            // chip id.
            if (child.getId() == -1) {
                WeakHashMap viewCache = ViewState.cache;
                child.setId(ViewIds.generate());
            }
            Chip chip = (Chip) child;
            if (chip.isChecked()) {
                ((ChipGroup) parent).b(chip.getId());
            }
            chip.setOnCheckedChangeListenerInternal(chipGroup2.s);
        }
        // Forwarding also covers non-Chip children and other parents.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.listener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // A removed chip drops the group's listener, so its later check changes no longer reach
        // the group.
        if (parent == this.chipGroup && (child instanceof Chip)) {
            ((Chip) child).setOnCheckedChangeListenerInternal(null);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.listener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }
}
