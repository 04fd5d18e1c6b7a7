/*
 * Contract for objects that present a MenuBuilder: they are initialised for a menu, receive a
 * callback, and are told when menus close.
 */
package app.popup;

import android.content.Context;

public interface MenuPresenter {

    boolean f(MenuEntry item);

    boolean j(MenuEntry item);

    boolean flagActionItems();

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean i(NestedMenu subMenu);

    void b();

    void setCallback(MenuCallback callback);

}
