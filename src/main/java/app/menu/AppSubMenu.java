/*
 * Joins the app menu type with Android's SubMenu and declares no new methods.
 */
package app.menu;

import android.view.SubMenu;

public interface AppSubMenu extends AppMenu, SubMenu {
}
