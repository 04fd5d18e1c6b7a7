/*
 * Gives a chip's accessibility layer one or two virtual views and fills in each view's node. View
 * 0 is always listed and gets an empty description with Chip.D bounds. View 1 is listed only when
 * chip.d() is true, chip.n is non-null with U set, and chip.q is non-null. Only view 1 gets a real
 * description, bounds from Chip.b, a click action and the chip's enabled state.
 */
package app.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.dortetra.godlyricalvideomaker.R;

import java.util.ArrayList;

import node.NodeAction;
import node.NodeInfo;

public final class ChipAccessibilityHelper extends accessibility.VirtualViewTouchHelper {
    public final Chip chip;

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.D;
        Chip chip = this.chip;
        if (chip.d()) {
            ChipDrawable chipDrawable = chip.n;
            // The 1/0 ternary only tests that chipDrawable is non-null and its U flag is set.
            if ((chipDrawable != null && chipDrawable.U ? 1 : 0) != 0 && chip.q != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        String EMPTY_STRING = "";
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription(EMPTY_STRING);
            accessibilityNodeInfo.setBoundsInParent(Chip.D);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            // Without a close-icon description, the chip's text (or an empty string when it has
            // none) is formatted into the close-icon resource string and trimmed.
            CharSequence text = chip.getText();
            String string = chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(text) ? text : EMPTY_STRING);
            accessibilityNodeInfo.setContentDescription(string.trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.b(chip));
        nodeInfo.addAction(NodeAction.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }
}
