/*
 * Forwards touches on an action menu item to its popup. Forwarding starts only when invoking the
 * item succeeds and the popup, reached through the item's callback and presenter, is showing.
 */
package app.popup;

import androidx.appcompat.view.menu.ActionMenuItemView;

import widget.ActionPopupCallback;
import widget.TouchForwardingListener;

public final class ActionMenuForwardingListener extends TouchForwardingListener {
    public final ActionMenuItemView itemView;

    public ActionMenuForwardingListener(ActionMenuItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public final boolean onForwardingStarted() {
        ActionMenuItemView view = itemView;
        MenuItemInvoker invoker = view.r;
        boolean started = false;
        if (invoker != null && invoker.invokeItem(view.o)) {
            ShowableMenu showableMenu = getPopup();
            if (showableMenu != null && showableMenu.isShowing()) {
                started = true;
            }
        }
        return started;
    }

    @Override
    public final ShowableMenu getPopup() {
        ItemPopupCallback popupCallback = itemView.t;
        MenuPopup showableMenu = null;
        if (popupCallback != null) {
            // The cast throws ClassCastException for any other callback type, and getPopup on the
            // helper builds the popup if none exists yet.
            MenuPopupHelper popupHelper = ((ActionPopupCallback) popupCallback).presenter.popupHelper;
            if (popupHelper != null) {
                showableMenu = popupHelper.getPopup();
            }
        }
        return showableMenu;
    }

}
