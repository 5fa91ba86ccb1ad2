/*
 * Binds the children of the action sheet dialog layout to typed fields, so callers can reach them
 * without repeated lookups. The inflate methods build the layout from
 * LayoutResources.dialog_fbls_action_sheet and hand it to bind. bind finds each required child by
 * id and either returns a filled binding or throws, naming the first view it could not find. The
 * binding holds only the final view references.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

public final class ActionSheetBinding implements ViewBinding {
    public final TextView actionSheetCancel;
    public final RecyclerView actionSheetList;
    public final TextView actionSheetMaintitle;
    public final View actionSheetSplit;
    public final TextView actionSheetSubtitle;
    public final ConstraintLayout rootView;

    public ActionSheetBinding(ConstraintLayout rootView, TextView cancelButton, 
            RecyclerView actionSheetList, TextView actionSheetMaintitle, 
            View actionSheetSplit, TextView actionSheetSubtitle) {
        this.rootView = rootView;
        this.actionSheetCancel = cancelButton;
        this.actionSheetList = actionSheetList;
        this.actionSheetMaintitle = actionSheetMaintitle;
        this.actionSheetSplit = actionSheetSplit;
        this.actionSheetSubtitle = actionSheetSubtitle;
    }

    /**
     * Looks up children in a fixed order: cancel, list, main title, root layout, split, subtitle.
     * The first null lookup leaves the labeled block and skips every later lookup. The passed view
     * itself is cast to ConstraintLayout, so a root of any other type fails with
     * ClassCastException even when all children exist.
     */
    public static ActionSheetBinding bind(View view) {
        // Holds the id of the lookup in progress, so after a break it is the id that came back
        // null. For example, if the cancel text is found but the list is not, id is
        // action_sheet_list and the exception names that resource.
        int id;
        
        // Leaving this block means the view with the current id is missing
        missing: {
            id = IdResources.action_sheet_cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missing;
            }
            
            id = IdResources.action_sheet_list;
            
            RecyclerView actionSheetList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (actionSheetList == null) {
                break missing;
            }
            
            id = IdResources.action_sheet_maintitle;
            
            TextView actionSheetMaintitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (actionSheetMaintitle == null) {
                break missing;
            }
            
            // This LinearLayout must only exist. It is not stored, and the binding's root is the
            // outer view instead.
            id = IdResources.action_sheet_rootview;
            
            LinearLayout rootView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rootView == null) {
                break missing;
            }
            
            id = IdResources.action_sheet_split;
            
            View actionSheetSplit = ViewBindings.findChildViewById(view, id);
            if (actionSheetSplit == null) {
                break missing;
            }
            
            id = IdResources.action_sheet_subtitle;
            
            TextView actionSheetSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (actionSheetSubtitle != null) {
                // Reached only when all six lookups succeed. Every other path falls through to the
                // throw below.
                return new ActionSheetBinding(
                    (ConstraintLayout)view,
                    cancelButton,
                    actionSheetList,
                    actionSheetMaintitle,
                    actionSheetSplit,
                    actionSheetSubtitle);
            }
        }
        
        // getResourceName turns the numeric id into its full resource name, so the message names a
        // readable id rather than a number.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached and then added by hand when the flag is set. Passing
     * true therefore needs a non-null parent, or addView fails with a NullPointerException. The
     * one-argument form passes null and false, so it returns an unattached view.
     */
    public static ActionSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolean3) {
        View inflate = layoutInflater.inflate(LayoutResources.dialog_fbls_action_sheet, viewGroup, false);
        if (boolean3) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
