/*
 * Holds direct references to the views of the floating message layout, so callers can fill in the
 * title, content, icons and user details without looking the views up again. Either inflate
 * overload builds the layout and passes it to bind. bind looks up every required child by id,
 * casts the root to GestureTranslateLayout and then creates the immutable holder. A binding exists
 * only once all ten children are found; the first absent child stops construction with an
 * exception that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;
import com.dalravia.lib.common.views.GestureTranslateLayout;
import com.jude.rollviewpager.hintview.TextHintView;

import androidx.viewbinding.ViewBindings;

public final class FloatMessageBinding implements ViewBinding {
    public final GestureTranslateLayout rootLayout;

    public final TextHintView ageText;
    public final ImageFilterView msgIcon;
    public final TextHintView msgContent;
    public final TextHintView msgTitle;
    public final RelativeLayout statusBar;
    public final ImageView playIcon;
    public final RelativeLayout imageContainer;

    public final ImageFilterView userHead;
    public final FbTextView nearbyText;
    public final ImageView onlineIcon;

    /**
     * The parameter order differs from the field declaration order, and bind passes arguments by
     * position. A reorder here must be matched in that call. Otherwise views of the same type,
     * such as the three TextHintViews or the two ImageFilterViews, would land in the wrong fields
     * with no compile error.
     */
    public FloatMessageBinding(GestureTranslateLayout rootLayout,
                                RelativeLayout statusBar,
                                ImageFilterView msgIcon,
                                ImageView playIcon,
                                TextHintView msgContent,
                                TextHintView msgTitle,
                                RelativeLayout imageContainer,
                                TextHintView ageText,
                                ImageFilterView userHead,
                                FbTextView nearbyText,
                                ImageView onlineIcon) {
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.msgIcon = msgIcon;
        this.playIcon = playIcon;
        this.msgContent = msgContent;
        this.msgTitle = msgTitle;
        this.imageContainer = imageContainer;
        this.ageText = ageText;
        this.userHead = userHead;
        this.nearbyText = nearbyText;
        this.onlineIcon = onlineIcon;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each required child in a fixed order and stores its id in id before each lookup, so
     * a failure can report it. For example, if ivPlay is absent the chain stops with id equal to
     * R.id.ivPlay, the message names that resource, and the later children are never looked up.
     */
    public static FloatMessageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.float_statusBar;
            RelativeLayout statusBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusBar != null) {
                id = R.id.ivMsg;
                ImageFilterView ivMsg = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                if (ivMsg != null) {
                    id = R.id.ivPlay;
                    ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivPlay != null) {
                        id = R.id.msgContent;
                        TextHintView MsgContent = (TextHintView) ViewBindings.findChildViewById(rootView, id);
                        if (MsgContent != null) {
                            id = R.id.msgTitle;
                            TextHintView MsgTitle = (TextHintView) ViewBindings.findChildViewById(rootView, id);
                            if (MsgTitle != null) {
                                id = R.id.rlImage;
                                RelativeLayout rlImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rlImage != null) {
                                    // The root is cast only after the first six children are
                                    // found. A root of another type therefore raises
                                    // ClassCastException here instead of the missing-view
                                    // exception.
                                    GestureTranslateLayout rootLayout = (GestureTranslateLayout) rootView;
                                    id = R.id.tvAge;
                                    TextHintView tvAge = (TextHintView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAge != null) {
                                        id = R.id.userHead;
                                        ImageFilterView userHead = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                                        if (userHead != null) {
                                            id = R.id.userNearby;
                                            FbTextView userNearby = (FbTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (userNearby != null) {
                                                id = R.id.userOnline;
                                                ImageView userOnline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (userOnline != null) {
                                                    return new FloatMessageBinding(rootLayout, statusBar, ivMsg, ivPlay, MsgContent, MsgTitle, rlImage, tvAge, userHead, userNearby, userOnline);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, since the successful path returns inside
            // the nested checks.
            break missingId;
        }
        // getResourceName turns the integer id into its package:type/entry name for a readable
        // message. It throws Resources.NotFoundException if these resources do not know the id.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until the
     * caller adds it somewhere.
     */
    public static FloatMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FloatMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from the parent
        // without adding the view. Attaching separately below keeps bind working on the inflated
        // root, not on the parent the inflater would return if it attached.
        View root = inflater.inflate(R.layout.layout_fbls_float, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
