/*
 * Marker interface for app menus that adds nothing to Android's Menu contract.
 */
package app.menu;

import android.view.Menu;

public interface AppMenu extends Menu {
}
