/*
 * Wraps the layout content_fbls_profile_other_place, whose root is a LinearLayout, and looks up no
 * child views. Both inflate overloads end in bind, which only checks for a null root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

public final class ProfileOtherPlaceBinding implements ViewBinding {

    public final LinearLayout rootView;

    public ProfileOtherPlaceBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    @NonNull
    public static ProfileOtherPlaceBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException naming the parameter; otherwise the
        // only failure is a ClassCastException from the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ProfileOtherPlaceBinding((LinearLayout) rootView);

    }



    @NonNull
    public static ProfileOtherPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileOtherPlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.content_fbls_profile_other_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }




    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
