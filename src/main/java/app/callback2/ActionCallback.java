/*
 * Declares a single-method callback type whose onAction takes no arguments and returns nothing.
 */
package app.callback2;

public interface ActionCallback {
    void onAction();
}
