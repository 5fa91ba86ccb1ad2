/*
 * Wraps the inflated fragment_fbls_explore layout so callers reach its root and seven children
 * through final fields, one of them held as a nested binding. Either inflate overload loads the
 * layout and passes the result to bind. Bind finds every required child by id and wraps the place
 * block in its own ExploreHomePlaceItemBinding. Only then does it call the constructor, so a
 * missing child aborts with an exception before any object exists. The constructor just stores its
 * arguments, so building one directly skips every check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.sytetix.main.oblaro.view.FreeMatchFbLayout;
import com.app.sytetix.widgets.swipe.SwipeRecyclerView;
import com.app.cryptosignal.R;
import com.dalravia.lib.common.views.widget.ripple.RippleView;

import androidx.viewbinding.ViewBindings;

public final class ExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as the ViewStub itself: once the stub is inflated, Android swaps it out of the hierarchy,
   * and this field keeps pointing at the detached stub rather than at the content that replaced
   * it.
   */
  @NonNull
  public final ViewStub exploreBlockException;

  @NonNull
  public final FreeMatchFbLayout exploreBlockNoright;

  /**
   * A nested binding, not a view: bind builds it from the explore_block_place child, so its own
   * fields reach into that included layout.
   */
  @NonNull
  public final ExploreHomePlaceItemBinding exploreBlockPlace;

  @NonNull
  public final AppCompatImageView exploreDoneImage;

  @NonNull
  public final SwipeRecyclerView exploreListView;

  @NonNull
  public final RippleView exploreRippleView;

  @NonNull
  public final AppCompatImageView exploreUserReport;

  public ExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub exploreBlockException, @NonNull FreeMatchFbLayout exploreBlockNoright,
      @NonNull ExploreHomePlaceItemBinding exploreBlockPlace,
      @NonNull AppCompatImageView exploreDoneImage, @NonNull SwipeRecyclerView exploreListView,
      @NonNull RippleView exploreRippleView, @NonNull AppCompatImageView exploreUserReport) {
    this.rootView = rootView;
    this.exploreBlockException = exploreBlockException;
    this.exploreBlockNoright = exploreBlockNoright;
    this.exploreBlockPlace = exploreBlockPlace;
    this.exploreDoneImage = exploreDoneImage;
    this.exploreListView = exploreListView;
    this.exploreRippleView = exploreRippleView;
    this.exploreUserReport = exploreUserReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params here; attaching
    // is left to addView below, and a null parent with attachToParent true throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_fbls_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in an exception naming its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the one that failed. If
    // the first two children exist but explore_block_place does not, the message ends in
    // id/explore_block_place.
    missingId: {
      id = R.id.explore_block_exception;
      ViewStub exploreBlockException = ViewBindings.findChildViewById(rootView, R.id.explore_block_exception);
      if (exploreBlockException == null) {
        break missingId;
      }

      id = R.id.explore_block_noright;
      FreeMatchFbLayout exploreBlockNoright = ViewBindings.findChildViewById(rootView, R.id.explore_block_noright);
      if (exploreBlockNoright == null) {
        break missingId;
      }

      id = R.id.explore_block_place;
      View viewexploreBlockPlace = ViewBindings.findChildViewById(rootView, R.id.explore_block_place);
      if (viewexploreBlockPlace == null) {
        break missingId;
      }
      // Runs only after the container view is found; an exception from this nested bind propagates
      // as is, bypassing the missingId message, and the later lookups are never reached.
      ExploreHomePlaceItemBinding binding_exploreBlockPlace = ExploreHomePlaceItemBinding.bind(viewexploreBlockPlace);

      id = R.id.explore_done_image;
      AppCompatImageView exploreDoneImage = ViewBindings.findChildViewById(rootView, R.id.explore_done_image);
      if (exploreDoneImage == null) {
        break missingId;
      }

      id = R.id.explore_list_view;
      SwipeRecyclerView exploreListView = ViewBindings.findChildViewById(rootView, R.id.explore_list_view);
      if (exploreListView == null) {
        break missingId;
      }

      id = R.id.explore_ripple_view;
      RippleView exploreRippleView = ViewBindings.findChildViewById(rootView, R.id.explore_ripple_view);
      if (exploreRippleView == null) {
        break missingId;
      }

      id = R.id.explore_user_report;
      AppCompatImageView exploreUserReport = ViewBindings.findChildViewById(rootView, R.id.explore_user_report);
      if (exploreUserReport == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new ExploreBinding((ConstraintLayout) rootView, exploreBlockException,
          exploreBlockNoright, binding_exploreBlockPlace, exploreDoneImage, exploreListView,
          exploreRippleView, exploreUserReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
