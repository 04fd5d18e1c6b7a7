/*
 * Builds and shows a popup for a MenuBuilder anchored to a view. It picks a cascading popup when
 * the screen's smallest real dimension reaches abc_cascading_menus_min_smallest_width, and a
 * single-level popup otherwise. getPopup creates the popup lazily and copies the helper's current
 * menu, listener, anchor, callback, icon flag and gravity into it once. Changing those fields
 * later has no effect until c() clears the cached popup. d() positions and shows the popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dortetra.godlyricalvideomaker.R;

import java.util.WeakHashMap;

import viewutil.LayoutDirectionHelper;
import viewutil.ViewRegistry;

public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public PopupWindow.OnDismissListener dismissListener;
    public View anchorView;
    public int gravity;
    public boolean forceShowIcon;
    public MenuPopup popup;

    /**
     * Created once per helper with a reference to it, and passed to every popup that getPopup
     * builds.
     */
    public final SpanUpdateListener l;

    public MenuCallback presenterCallback;

    /**
     * Defaults to the actionOverflowMenuStyle theme attribute with no explicit style resource.
     */
    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly) {
        this(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menu, overflowOnly);
    }

    public MenuPopupHelper(int popupStyleAttr, int popupStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        // Gravity.START
        gravity = 8388611;
        l = new SpanUpdateListener(0, this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public final MenuPopup getPopup() {
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // Taking the smaller side makes the choice independent of orientation: a 1080x2340
            // screen compares 1080 against the threshold in both portrait and landscape.
            boolean useCascading = Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            if (useCascading) {
                popup = new CascadingPopup(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
            } else {
                popup = new SingleLevelPopup(popupStyleAttr, popupStyleRes, context, anchorView, menu, overflowOnly);
            }
            popup.k(menu);
            popup.q(l);
            popup.m(anchorView);
            popup.c(presenterCallback);
            popup.n(forceShowIcon);
            popup.o(gravity);
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowableMenu showableMenu = popup;
        return showableMenu != null && showableMenu.isShowing();
    }

    /**
     * Dropping the cached popup makes the next getPopup build a fresh one from the current field
     * values, then notifies the dismiss listener if one is set.
     */
    public void c() {
        popup = null;
        PopupWindow.OnDismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void d(int x, int y, boolean useAnchorRect, boolean animate) {
        MenuPopup menuPopup = getPopup();
        menuPopup.r(animate);
        if (useAnchorRect) {
            WeakHashMap views = ViewRegistry.views;
            // Masking with 7 keeps the horizontal gravity; after START/END is resolved against the
            // anchor's layout direction, 5 is Gravity.RIGHT, and in that case x moves left by the
            // anchor width.
            if ((Gravity.getAbsoluteGravity(gravity, LayoutDirectionHelper.getLayoutDirection(anchorView)) & 7) == 5) {
                x -= anchorView.getWidth();
            }
            menuPopup.p(x);
            menuPopup.s(y);
            // Half of 48dp in pixels: at density 2.0 this is 48, so the rect is a 96-pixel square
            // centred on (x, y).
            int halfSize = (int) (context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            menuPopup.k = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        menuPopup.show();
    }
}
