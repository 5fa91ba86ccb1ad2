/*
 * Wraps the item_fbls_multiple_video layout: a ConstraintLayout that holds a StyledPlayerView, a
 * thumbnail, a play icon, a loading FrameLayout, a sizing view and a nested video control. The
 * inflate overloads inflate the layout and call bind. bind finds each child by id in a fixed order
 * and wraps the control view in its own VideoControlBinding. It builds the binding only once every
 * view is present, and a missing view ends in a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * A view binding class for the layout file R.layout.item_fbls_multiple_video
 */
public final class MultipleVideoItemBinding implements ViewBinding {
    /**
     * The root view of this view binding class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Returns the root view.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final AppCompatImageView multiplePlayIcon;

    /**
     * This is the root view itself, cast in bind; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout videoContainer;

    /**
     * It is bound to the view with id R.id.multiple_video_container, which is the
     * StyledPlayerView, while the layout root fills videoContainer.
     */
    @NonNull
    public final StyledPlayerView multipleVideoPlayer;

    @NonNull
    public final AppCompatImageView multipleVideoThumb;

    /**
     * This is a nested binding rather than a view; its views belong to the child found under
     * R.id.videoControl.
     */
    @NonNull
    public final VideoControlBinding videoControl;

    @NonNull
    public final View viewControlHeight;

    public MultipleVideoItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FrameLayout flVideoLoading, @NonNull AppCompatImageView multiplePlay,
                                    @NonNull ConstraintLayout multipleVideoContainer,
                                    @NonNull StyledPlayerView multipleVideoContainer1,
                                    @NonNull AppCompatImageView multipleVideoThumb,
                                    @NonNull VideoControlBinding videoControl,
                                    @NonNull View viewControlHeight) {
        this.rootView = rootView;
        this.loadingLayout = flVideoLoading;
        this.multiplePlayIcon = multiplePlay;
        this.videoContainer = multipleVideoContainer;
        this.multipleVideoPlayer = multipleVideoContainer1;
        this.multipleVideoThumb = multipleVideoThumb;
        this.videoControl = videoControl;
        this.viewControlHeight = viewControlHeight;
    }

    @NonNull
    public static MultipleVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only gives layout params here, and attaching happens below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fbls_multiple_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleVideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step reassigns id before its lookup, so the exception below names the first view
        // not found; e.g. with the player missing, id stays R.id.multiple_video_container.
        id = R.id.flVideoLoading;
        FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flVideoLoading);
        if (loadingLayout != null) {
            id = R.id.multiplePlay;
            AppCompatImageView multiplePlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.multiplePlay);
            if (multiplePlayIcon != null) {
                // This cast comes after two lookups: if flVideoLoading or multiplePlay is absent,
                // that is reported first; otherwise a root that is not a ConstraintLayout fails
                // here with ClassCastException.
                ConstraintLayout multipleVideoContainer = (ConstraintLayout) rootView;
                id = R.id.multiple_video_container;
                StyledPlayerView multipleVideoPlayer = (StyledPlayerView) ViewBindings.findChildViewById(rootView, R.id.multiple_video_container);
                if (multipleVideoPlayer != null) {
                    id = R.id.multiple_video_thumb;
                    AppCompatImageView multipleVideoThumb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.multiple_video_thumb);
                    if (multipleVideoThumb != null) {
                        id = R.id.videoControl;
                        View videoControlView = ViewBindings.findChildViewById(rootView, R.id.videoControl);
                        if (videoControlView != null) {
                            // The included control view goes to VideoControlBinding.bind, which
                            // binds its children; only the include's own id is checked in this
                            // method.
                            VideoControlBinding videoControl = VideoControlBinding.bind(videoControlView);
                            id = R.id.viewControlHeight;
                            // This view is kept as a plain View, with no type cast.
                            View viewControlHeight = ViewBindings.findChildViewById(rootView, R.id.viewControlHeight);
                            if (viewControlHeight != null) {
                                return new MultipleVideoItemBinding((ConstraintLayout) rootView, loadingLayout, multiplePlayIcon, multipleVideoContainer, multipleVideoPlayer, multipleVideoThumb, videoControl, viewControlHeight);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
