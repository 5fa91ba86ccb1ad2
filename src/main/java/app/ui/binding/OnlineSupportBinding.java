/*
 * Binds the online-support screen, R.layout.activity_fbls_online_support, to ten typed fields: the
 * root, the title back button and title text, a refresh layout, a RecyclerView, an edit text,
 * media and send image views, a board container and an active-touch view. inflate builds the tree
 * and calls bind, which casts the root, looks up ten child IDs in order, and either constructs the
 * binding or throws an exception naming the first absent ID. Callers reach every widget through
 * these fields, and getRoot exposes the root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

import io.rong.imkit.widget.RongEditText;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class OnlineSupportBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageFilterView inputOpenMedia;

    @NonNull
    public final RelativeLayout boardContainer;

    @NonNull
    public final RongEditText editText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView supportRecyclerView;

    @NonNull
    public final View osActiveTouchView;

    @NonNull
    public final ImageFilterView sendButton;

    @NonNull
    public final AppCompatImageView titleBackButton;

    @NonNull
    public final TextView titleView;

    /**
     * Stores the references as given without any check; bind calls this only after every lookup
     * has returned a non-null view.
     */
    public OnlineSupportBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageFilterView inputOpenMedia, @NonNull RelativeLayout boardContainer, @NonNull RongEditText editText, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView supportRecyclerView, @NonNull View osActiveTouchView, @NonNull ImageFilterView sendButton, @NonNull AppCompatImageView titleBackButton, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.inputOpenMedia = inputOpenMedia;
        this.boardContainer = boardContainer;
        this.editText = editText;
        this.refreshLayout = refreshLayout;
        this.supportRecyclerView = supportRecyclerView;
        this.osActiveTouchView = osActiveTouchView;
        this.sendButton = sendButton;
        this.titleBackButton = titleBackButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OnlineSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineSupportBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater create layout params from
        // it, while attaching happens only through the addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fbls_online_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineSupportBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of the labeled block with id still holding the ID it
        // searched for. For example, if sendBtn is missing, seven lookups succeed, id is
        // R.id.sendBtn, the last two IDs are never checked, and the exception names sendBtn.
        missingId: {
            id = R.id.inputOpenMedia;
            ImageFilterView inputOpenMedia = ViewBindings.findChildViewById(rootView, id);
            if (inputOpenMedia == null) {
                break missingId;
            }

            id = R.id.mBoardContainer;
            RelativeLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
            if (boardContainer == null) {
                break missingId;
            }

            id = R.id.mEditText;
            RongEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // mInput is required for bind to succeed but is not stored in any field.
            id = R.id.mInput;
            LinearLayout input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.mSupportRv;
            RecyclerView supportRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (supportRecyclerView == null) {
                break missingId;
            }

            id = R.id.osActiveTouchView;
            View osActiveTouchView = ViewBindings.findChildViewById(rootView, id);
            if (osActiveTouchView == null) {
                break missingId;
            }

            id = R.id.sendBtn;
            ImageFilterView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.titleViewLeftBack;
            AppCompatImageView titleBackButton = ViewBindings.findChildViewById(rootView, id);
            if (titleBackButton == null) {
                break missingId;
            }

            id = R.id.titleViewTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all ten lookups found their views. The root cast earlier is reused
            // here.
            return new OnlineSupportBinding(rootLayout, inputOpenMedia,
                    boardContainer, editText, refreshLayout, supportRecyclerView, osActiveTouchView,
                    sendButton, titleBackButton, titleView);
        }
        // getResourceName turns the failing integer ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
