/*
 * Binds the nickname step of profile setup. inflate builds the layout, and bind checks for the
 * back button, a logo image, the continue button, the nickname input and a top background before
 * creating the holder. Only the back button, continue button and input are kept, along with the
 * root; the logo and background must exist but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

public final class ProfileNicknameBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * bind passes the root ConstraintLayout for this field, so contentLayout and rootLayout refer
     * to the same view object.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView backButton;
    public final SUFbProgressButton continueButton;
    public final AppCompatEditText nicknameInput;

    public ProfileNicknameBinding(ConstraintLayout rootLayout,
                                   AppCompatImageView backButton,
                                   ConstraintLayout contentLayout,
                                   SUFbProgressButton continueButton,
                                   AppCompatEditText nicknameInput) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.nicknameInput = nicknameInput;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Uses the same fail-fast chain as the other bindings, setting id before each lookup. A
     * missing profile_nickname_input, for example, leaves id at R.id.profile_nickname_input, and
     * the exception names it.
     */
    public static ProfileNicknameBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.leftBack;
            AppCompatImageView leftBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftBack != null) {
                id = R.id.name_logo;
                AppCompatImageView nameLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (nameLogo != null) {
                    // The root is cast after the first two lookups succeed. A root of another type
                    // fails here with ClassCastException before the remaining children are
                    // checked.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = R.id.profile_nickname_continue;
                    SUFbProgressButton profileNicknameContinue = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, id);
                    if (profileNicknameContinue != null) {
                        id = R.id.profile_nickname_input;
                        AppCompatEditText profileNicknameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                        if (profileNicknameInput != null) {
                            id = R.id.topBg;
                            AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (topBg != null) {
                                return new ProfileNicknameBinding(rootLayout, leftBack, rootLayout, profileNicknameContinue, profileNicknameInput);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static ProfileNicknameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The inflater itself never attaches, so
     * bind gets the layout root rather than parent.
     */
    public static ProfileNicknameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_fbls_profile_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
