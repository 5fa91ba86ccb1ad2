/*
 * View binding for the activity_fbls_img_view layout. bind looks up the pager, the close image,
 * the page number and two text views by id under a given root and wraps them. inflate first
 * creates that root from the layout. Every child must exist or bind throws, and the root is
 * exposed both through getRoot and the public rootView field.
 */
package com.dalravia.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravia.lib.common.views.ImageShowViewPager;

import app.res.ImageLoader.LayoutResources;
import app.res.ImageLoader.IdResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityFblsImgViewBinding implements ViewBinding {
    public final ImageShowViewPager imagePager;
    public final ImageView pageClose;
    public final TextView pageNumber;
    /**
     * Backs getRoot; bind passes the same ConstraintLayout for this field and for rootView.
     */
    private final ConstraintLayout rootView_;
    public final ConstraintLayout rootView;
    public final TextView tvNftName;
    public final TextView tvShowNft;

    private ActivityFblsImgViewBinding(ConstraintLayout rootView_, ImageShowViewPager imagePager, ImageView pageClose, TextView pageNumber, ConstraintLayout rootView, TextView tvNftName, TextView tvShowNft) {
        this.rootView_ = rootView_;
        this.imagePager = imagePager;
        this.pageClose = pageClose;
        this.pageNumber = pageNumber;
        this.rootView = rootView;
        this.tvNftName = tvNftName;
        this.tvShowNft = tvShowNft;
    }

    /**
     * Checks each required child in turn. id always holds the id of the latest lookup, so when a
     * lookup returns null, the fall-through below names exactly that view.
     */
    public static ActivityFblsImgViewBinding bind(View rootView) {
        int id = IdResources.image_pager;
        ImageShowViewPager imagePager = (ImageShowViewPager) ViewBindings.findChildViewById(rootView, id);
        if (imagePager != null) {
            id = IdResources.page_close;
            ImageView pageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pageClose != null) {
                id = IdResources.page_number;
                TextView pageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (pageNumber != null) {
                    // The root is cast, not looked up, so a root that is not a ConstraintLayout
                    // throws ClassCastException here instead of the missing-view error.
                    ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                    id = IdResources.tvNftName;
                    TextView tvNftName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvNftName != null) {
                        id = IdResources.tvShowNft;
                        TextView tvShowNft = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvShowNft != null) {
                            return new ActivityFblsImgViewBinding(rootView2, imagePager, pageClose, pageNumber, rootView2, tvNftName, tvShowNft);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, if page_close is absent, id is
        // IdResources.page_close and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityFblsImgViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFblsImgViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view explicitly afterwards. With attachToParent
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(LayoutResources.activity_fbls_img_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView_;
    }
}
