/*
 * Gives typed access to one reason row's title, icon and divider, so callers avoid repeated
 * lookups. inflate builds the row from its layout and passes the root to bind. bind finds the
 * three children by id, stops if any is absent, and keeps the root as the container that getRoot
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

/**
 * Binding for item_fbls_reason: one row of the account-deletion reasons (title, selection icon,
 * divider) whose root is the clickable container.
 */
public final class ReasonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final View divider;

  private ReasonItemBinding(@NonNull LinearLayout container, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull View divider) {
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the row itself rather than the parent.
    // Attaching happens on the next step, and only when asked.
    View root = inflater.inflate(R.layout.item_fbls_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonItemBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    // A layout without any one of the three ids fails here instead of at the first use of a null
    // field.
    if (title == null || icon == null || divider == null) {
      throw new NullPointerException("Missing required view in item_fbls_reason");
    }
    // The root is cast, so bind expects a LinearLayout as the row's root.
    return new ReasonItemBinding((LinearLayout) rootView, title, icon, divider);
  }
}
