/*
 * Keeps a growable array of constraint widgets, of which only the first count slots are live. add
 * appends a widget, and clear empties the array. copy rebuilds the members from another group
 * through an old-to-new widget map. updateAll pushes every member into a sink and then runs a
 * dependent lookup on each one.
 */
package app.widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends ConstraintWidget implements WidgetCollector {
    /**
     * Starts with four slots; entries at or beyond count are never read.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int count = 0;

    @Override
    public final void clear() {
        this.count = 0;
        // Nulling the slots releases the old widgets instead of only hiding them behind count.
        Arrays.fill(this.widgets, null);
    }

    /**
     * Every widget is added to the sink before any Grouping.findDependents call, so each of those calls
     * sees the whole group already in the sink.
     */
    public final void updateAll(int i, androidx.constraintlayout.core.widgets.analyzer.WidgetGroup widgetSink, ArrayList arrayList) {
        for (int i2 = 0; i2 < this.count; i2++) {
            widgetSink.add(this.widgets[i2]);
        }
        for (int i3 = 0; i3 < this.count; i3++) {
            Grouping.findDependents(this.widgets[i3], i, arrayList, widgetSink);
        }
    }

    @Override // androidx.constraintlayout.core.widgets.ConstraintWidget
    public void copy(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashMap) {
        super.copy(constraintWidget, hashMap);
        WidgetGroup widgetGroup = (WidgetGroup) constraintWidget;
        // Resetting count makes the copy replace the current members rather than add to them.
        // Source widgets absent from the map come back null and are dropped by add.
        this.count = 0;
        int i = widgetGroup.count;
        for (int i2 = 0; i2 < i; i2++) {
            add(hashMap.get(widgetGroup.widgets[i2]));
        }
    }

    @Override
    public final void add(ConstraintWidget constraintWidget) {
        // Ignoring self and null keeps a group from containing itself. Duplicates are not checked
        // and get stored again.
        if (constraintWidget == this || constraintWidget == null) {
            return;
        }
        int i = this.count + 1;
        ConstraintWidget[] constraintWidgetArr = this.widgets;
        // Capacity doubles when the array is full, so adding a fifth widget grows it from 4 to 8
        // slots.
        if (i > constraintWidgetArr.length) {
            this.widgets = Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
        }
        ConstraintWidget[] constraintWidgetArr2 = this.widgets;
        int i2 = this.count;
        constraintWidgetArr2[i2] = constraintWidget;
        this.count = i2 + 1;
    }

    @Override
    public void onReset() {
    }
}
