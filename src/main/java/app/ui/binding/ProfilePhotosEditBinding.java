/*
 * Holds typed references to the child views of one inflated layout and builds them either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads lead
 * into bind, which looks up each child by resource ID under the root. A populated instance is
 * returned only if every lookup succeeds. A missing child ends binding with an exception that
 * names its ID, so no object is ever built with absent views. All fields are final, so the
 * references stay tied to the tree they were found in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

/**
 * Instances normally come from bind. The constructor only stores what it is given, so direct
 * callers must supply views from one tree themselves.
 */
public final class ProfilePhotosEditBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind obtains it by casting the inflated root
   * to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Slot 1 pairs its image with an edit view, while slots 2 to 6 pair theirs with a delete view.
   * Each slot number also indexes one progress layout and one video badge further down.
   */
  @NonNull
  public final AppCompatImageView photo1;

  @NonNull
  public final AppCompatImageView photo1Edit;

  @NonNull
  public final AppCompatImageView photo2;

  @NonNull
  public final AppCompatImageView photo2Delete;

  @NonNull
  public final AppCompatImageView photo3;

  @NonNull
  public final AppCompatImageView photo3Delete;

  @NonNull
  public final AppCompatImageView photo4;

  @NonNull
  public final AppCompatImageView photo4Delete;

  @NonNull
  public final AppCompatImageView photo5;

  @NonNull
  public final AppCompatImageView photo5Delete;

  @NonNull
  public final AppCompatImageView photo6;

  @NonNull
  public final AppCompatImageView photo6Delete;

  /**
   * Six progress layouts, matched to the image slots by the shared digit in their names.
   */
  @NonNull
  public final LinearLayout progress1;

  @NonNull
  public final LinearLayout progress2;

  @NonNull
  public final LinearLayout progress3;

  @NonNull
  public final LinearLayout progress4;

  @NonNull
  public final LinearLayout progress5;

  @NonNull
  public final LinearLayout progress6;

  /**
   * Six badge images, again one per slot number.
   */
  @NonNull
  public final AppCompatImageView videoBadge1;

  @NonNull
  public final AppCompatImageView videoBadge2;

  @NonNull
  public final AppCompatImageView videoBadge3;

  @NonNull
  public final AppCompatImageView videoBadge4;

  @NonNull
  public final AppCompatImageView videoBadge5;

  @NonNull
  public final AppCompatImageView videoBadge6;

  /**
   * The parameter order follows the order in which bind looks views up, and bind's single
   * constructor call relies on it. Swapping two arguments of the same type would still compile but
   * would attach views to the wrong fields.
   */
  public ProfilePhotosEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView photo1, @NonNull AppCompatImageView photo1Edit,
      @NonNull AppCompatImageView photo2, @NonNull AppCompatImageView photo2Delete,  @NonNull
      AppCompatImageView photo3, @NonNull AppCompatImageView photo3Delete,
      @NonNull AppCompatImageView photo4,
      @NonNull AppCompatImageView photo4Delete, @NonNull AppCompatImageView photo5,
      @NonNull AppCompatImageView photo5Delete, @NonNull AppCompatImageView photo6,
      @NonNull AppCompatImageView photo6Delete, @NonNull LinearLayout progress1,
      @NonNull LinearLayout progress2, @NonNull LinearLayout progress3,
      @NonNull LinearLayout progress4, @NonNull LinearLayout progress5,
      @NonNull LinearLayout progress6, @NonNull AppCompatImageView videoBadge1,
      @NonNull AppCompatImageView videoBadge2, @NonNull AppCompatImageView videoBadge3,
      @NonNull AppCompatImageView videoBadge4, @NonNull AppCompatImageView videoBadge5,
      @NonNull AppCompatImageView videoBadge6) {
    this.rootView = rootView;
    this.photo1 = photo1;
    this.photo1Edit = photo1Edit;
    this.photo2 = photo2;
    this.photo2Delete = photo2Delete;
    this.photo3 = photo3;
    this.photo3Delete = photo3Delete;
    this.photo4 = photo4;
    this.photo4Delete = photo4Delete;
    this.photo5 = photo5;
    this.photo5Delete = photo5Delete;
    this.photo6 = photo6;
    this.photo6Delete = photo6Delete;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.progress6 = progress6;
    this.videoBadge1 = videoBadge1;
    this.videoBadge2 = videoBadge2;
    this.videoBadge3 = videoBadge3;
    this.videoBadge4 = videoBadge4;
    this.videoBadge5 = videoBadge5;
    this.videoBadge6 = videoBadge6;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Meets the ViewBinding contract, so code that only knows the interface can reach the top view
    // of the tree.
    return rootView;
  }

  @NonNull
  public static ProfilePhotosEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container. The caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePhotosEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root without adding it to parent. Attaching is done separately below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.item_fbls_photos_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is absent, bind throws here, and by then root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ProfilePhotosEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is left through break only when a lookup returns null. A full pass returns
    // from inside the block, so the code after it runs only on failure. Before each lookup, id is
    // set to that view's ID, so at the break it holds the ID of the view that was missing.
    missingId: {
      id = R.id.photoScrollView;
      // This scroll view only has to exist. Its lookup can stop binding, but the constructor takes
      // no parameter for it.
      HorizontalScrollView photoScrollView = ViewBindings.findChildViewById(rootView, R.id.photoScrollView);
      if (photoScrollView == null) {
        break missingId;
      }

      id = R.id.profile_photos_image1;
      AppCompatImageView photo1 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image1);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image1_edit;
      AppCompatImageView photo1Edit = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image1_edit);
      if (photo1Edit == null) {
        break missingId;
      }

      id = R.id.profile_photos_image2;
      AppCompatImageView photo2 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image2);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image2_delete;
      AppCompatImageView photo2Delete = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image2_delete);
      if (photo2Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image3;
      AppCompatImageView photo3 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image3);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image3_delete;
      AppCompatImageView photo3Delete = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image3_delete);
      if (photo3Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image4;
      AppCompatImageView photo4 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image4);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image4_delete;
      AppCompatImageView photo4Delete = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image4_delete);
      if (photo4Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image5;
      AppCompatImageView photo5 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image5);
      if (photo5 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image5_delete;
      AppCompatImageView photo5Delete = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image5_delete);
      if (photo5Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image6;
      AppCompatImageView photo6 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image6);
      if (photo6 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image6_delete;
      AppCompatImageView photo6Delete = ViewBindings.findChildViewById(rootView, R.id.profile_photos_image6_delete);
      if (photo6Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_progress1;
      LinearLayout progress1 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_progress1);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.profile_photos_progress2;
      LinearLayout progress2 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_progress2);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.profile_photos_progress3;
      LinearLayout progress3 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_progress3);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.profile_photos_progress4;
      LinearLayout progress4 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_progress4);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.profile_photos_progress5;
      LinearLayout progress5 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_progress5);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.profile_photos_progress6;
      LinearLayout progress6 = ViewBindings.findChildViewById(rootView, R.id.profile_photos_progress6);
      if (progress6 == null) {
        break missingId;
      }

      id = R.id.profile_type_video1;
      AppCompatImageView videoBadge1 = ViewBindings.findChildViewById(rootView, R.id.profile_type_video1);
      if (videoBadge1 == null) {
        break missingId;
      }

      id = R.id.profile_type_video2;
      AppCompatImageView videoBadge2 = ViewBindings.findChildViewById(rootView, R.id.profile_type_video2);
      if (videoBadge2 == null) {
        break missingId;
      }

      id = R.id.profile_type_video3;
      AppCompatImageView videoBadge3 = ViewBindings.findChildViewById(rootView, R.id.profile_type_video3);
      if (videoBadge3 == null) {
        break missingId;
      }

      id = R.id.profile_type_video4;
      AppCompatImageView videoBadge4 = ViewBindings.findChildViewById(rootView, R.id.profile_type_video4);
      if (videoBadge4 == null) {
        break missingId;
      }

      id = R.id.profile_type_video5;
      AppCompatImageView videoBadge5 = ViewBindings.findChildViewById(rootView, R.id.profile_type_video5);
      if (videoBadge5 == null) {
        break missingId;
      }

      id = R.id.profile_type_video6;
      AppCompatImageView videoBadge6 = ViewBindings.findChildViewById(rootView, R.id.profile_type_video6);
      if (videoBadge6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type raises
      // ClassCastException here, after every child lookup has already passed.
      return new ProfilePhotosEditBinding((ConstraintLayout) rootView, photo1, photo1Edit, photo2,
          photo2Delete, photo3, photo3Delete, photo4, photo4Delete, photo5, photo5Delete, photo6,
          photo6Delete, progress1, progress2, progress3, progress4, progress5, progress6, videoBadge1,
          videoBadge2, videoBadge3, videoBadge4, videoBadge5, videoBadge6);
    }
    // Example: if profile_photos_image3 is absent, id still holds that ID from the assignment just
    // before its lookup. getResourceName then turns it into the full package:type/entry name used
    // in the message. The local variable reuses the label's spelling, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
