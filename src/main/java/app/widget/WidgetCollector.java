/*
 * Contract for a container that collects constraint widgets, can be emptied, and is notified on
 * reset.
 */
package app.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface WidgetCollector {
    void add(ConstraintWidget widget);

    void clear();

    void onReset();
}
