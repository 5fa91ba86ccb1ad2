/*
 * Holds child widgets in a list and applies operations down the tree. updateAll recurses into
 * nested list groups, and resetSolverVariables resets this widget and then each child. reset
 * empties the list before the base reset runs.
 */
package app.widget;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetListGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    public void updateAll() {
        ArrayList<ConstraintWidget> arrayList = this.widgets;
        // The list field is public and may have been set to null, in which case there is nothing
        // to visit.
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = this.widgets.get(i);
            // Only nested list groups are descended into; other children are left untouched.
            if (widget instanceof WidgetListGroup) {
                ((WidgetListGroup) widget).updateAll();
            }
        }
    }

    @Override // androidx.constraintlayout.core.widgets.ConstraintWidget
    public final void resetSolverVariables(Cache dismissClickListener) {
        super.resetSolverVariables(dismissClickListener);
        int size = this.widgets.size();
        // Every child is reset with the same cache that this widget used.
        for (int i = 0; i < size; i++) {
            this.widgets.get(i).resetSolverVariables(dismissClickListener);
        }
    }

    @Override // androidx.constraintlayout.core.widgets.ConstraintWidget
    public void reset() {
        // Children are removed from the list rather than reset one by one.
        this.widgets.clear();
        super.reset();
    }
}
