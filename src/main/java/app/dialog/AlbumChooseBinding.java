/*
 * Wraps an inflated album-choice layout whose root is a RelativeLayout and exposes its
 * RecyclerView child. The inflate overloads load the layout resource and pass the result to bind,
 * which looks up the required child and throws if it is absent. bind can also be called directly
 * on a view inflated elsewhere.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

public final class AlbumChooseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  public AlbumChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView albumRecyclerView) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment happens separately below. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(LayoutResources.activity_fbls_album_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumChooseBinding bind(@NonNull View rootView) {
    int id = IdResources.album_recycler_view;
    RecyclerView albumRecyclerView = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
    if (albumRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
    // with a ClassCastException.
    return new AlbumChooseBinding((RelativeLayout) rootView, albumRecyclerView);
  }
}
