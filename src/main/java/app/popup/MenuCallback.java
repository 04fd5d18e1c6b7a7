/*
 * Callback notified when menus close and asked to handle sub-menu opens.
 */
package app.popup;

public interface MenuCallback {

    void onCloseMenu(MenuBuilder menuBuilder, boolean homeMenu);

    boolean onOpenSubMenu(MenuBuilder subMenuBuilder);
}
