/*
 * Holds typed references to the child views of the pay dialog layout, so callers can reach them
 * without doing their own id lookups. A caller gets an instance in one of two ways. It can call
 * inflate, which builds the view tree from the layout resource and passes its root to bind. Or it
 * can call bind directly on a tree that is already inflated. bind looks up every required child by
 * id and builds the binding only if all of them are present; otherwise it throws an exception
 * naming the first id it could not find. Once built, every field is final, and getRoot returns the
 * ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.appshoppay.view.LoopBannerView;
import com.app.sytetix.appshoppay.view.PayShopItemView;
import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

/**
 * Implements the ViewBinding contract, whose one method getRoot exposes the top of the bound tree.
 * Each public field points into that same live tree, so any change made through a field shows in
 * the inflated layout.
 */
public final class DialogPayBinding implements ViewBinding {
    /**
     * This field has the same name as its type. That is why bind writes the type with its full
     * package name where a local variable called ShimmerLayout is also in scope.
     */
    public final ShimmerLayout ShimmerLayout;
    /**
     * Field names do not always match the layout ids: closeIcon comes from R.id.icRightClose,
     * payDescLayout from R.id.llPayDesc and payContinueButton from R.id.payContinue, as the
     * lookups in bind show.
     */
    public final AppCompatImageView closeIcon;
    public final LinearLayoutCompat payDescLayout;
    /**
     * A plain View rather than a subtype, so bind stores whatever view has this id without casting
     * it.
     */
    public final View payActiveTouchView;
    public final NestedScrollView payContentView;
    public final SUFbProgressButton payContinueButton;
    public final RoundTextView payDescView0;
    public final TextView payDescView1;
    public final TextView payDescView2;
    public final AppCompatTextView payPolicyTerms;
    public final LoopBannerView payRightBanner;
    public final PayShopItemView payShopItemView1;
    public final PayShopItemView payShopItemView2;
    public final PayShopItemView payShopItemView3;
    public final TextView payTitle;
    public final AppCompatTextView payUnlockTips;
    public final TextView unSubscribe;
    /**
     * Set from the view passed to bind after it is cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Only stores its arguments and checks none of them. bind is the path that ensures every
     * argument is non-null; a direct caller passing null would leave a null final field.
     */
    public DialogPayBinding(
            ConstraintLayout rootLayout,
            ShimmerLayout ShimmerLayout,
            AppCompatImageView closeIcon,
            LinearLayoutCompat payDescLayout,
            View payActiveTouchView,
            NestedScrollView payContentView,
            SUFbProgressButton payContinueButton,
            RoundTextView payDescView0,
            TextView payDescView1,
            TextView payDescView2,
            AppCompatTextView payPolicyTerms,
            LoopBannerView payRightBanner,
            PayShopItemView payShopItemView1,
            PayShopItemView payShopItemView2,
            PayShopItemView payShopItemView3,
            TextView payTitle,
            AppCompatTextView payUnlockTips,
            TextView unSubscribe) {
        // The root comes first in the parameter list even though its field is declared last, so
        // any caller must keep that order.
        this.rootLayout = rootLayout;
        this.ShimmerLayout = ShimmerLayout;
        this.closeIcon = closeIcon;
        this.payDescLayout = payDescLayout;
        this.payActiveTouchView = payActiveTouchView;
        this.payContentView = payContentView;
        this.payContinueButton = payContinueButton;
        this.payDescView0 = payDescView0;
        this.payDescView1 = payDescView1;
        this.payDescView2 = payDescView2;
        this.payPolicyTerms = payPolicyTerms;
        this.payRightBanner = payRightBanner;
        this.payShopItemView1 = payShopItemView1;
        this.payShopItemView2 = payShopItemView2;
        this.payShopItemView3 = payShopItemView3;
        this.payTitle = payTitle;
        this.payUnlockTips = payUnlockTips;
        this.unSubscribe = unSubscribe;
    }

    /**
     * @param inflater The LayoutInflater object that can be used to inflate
     *                 any views in the layout.
     * @return The binding.
     */
    public static DialogPayBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root gets no LayoutParams from a parent and is not
        // attached anywhere; the caller has to place the returned root itself.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater       The LayoutInflater object that can be used to inflate
     *                       any views in the layout.
     * @param parent         Optional view to be the parent of the generated hierarchy
     *                       (if <code>attachToParent</code> is true), and to which the LayoutParams will
     *                       be applied.
     * @param attachToParent Whether to attach the inflated hierarchy to
     *                       <code>parent</code>. If false, <code>parent</code> is only used
     *                       to create the correct subclass of LayoutParams for the root view
     *                       in the XML.
     * @return The binding.
     */
    public static DialogPayBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so v is the layout's own root rather than
        // parent. Attaching is then done by hand, which lets bind receive the layout's root in
        // both cases.
        final View v = inflater.inflate(R.layout.dialog_fbls_pay, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(v);
        }
        // bind can still throw after v has been added to parent. In that case the tree stays
        // attached and no binding is returned.
        return bind(v);
    }

    /**
     * @param view The root view.
     * @return The DialogPayBinding.
     */
    public static DialogPayBinding bind(View view) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id = R.id.ShimmerLayout;
        // The cast runs after the lookup. A view that has this id but a different class therefore
        // causes a ClassCastException, not the missing-view exception at the end.
        io.supercharge.shimmerlayout.ShimmerLayout ShimmerLayout = (io.supercharge.shimmerlayout.ShimmerLayout) ViewBindings.findChildViewById(view, R.id.ShimmerLayout);
        if (ShimmerLayout != null) {
            // id is updated before each lookup. When a lookup returns null, id then holds exactly
            // that failing view's resource id for the message built below.
            id = R.id.icRightClose;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icRightClose);
            if (closeIcon != null) {
                id = R.id.llPayDesc;
                LinearLayoutCompat payDescLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llPayDesc);
                if (payDescLayout != null) {
                    id = R.id.mask;
                    // mask must exist but is only checked, not stored; the binding has no field
                    // for it. Removing it from the layout would still make bind fail.
                    View mask = ViewBindings.findChildViewById(view, R.id.mask);
                    if (mask != null) {
                        id = R.id.payActiveTouchView;
                        View payActiveTouchView = ViewBindings.findChildViewById(view, R.id.payActiveTouchView);
                        if (payActiveTouchView != null) {
                            id = R.id.payContentView;
                            NestedScrollView payContentView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.payContentView);
                            if (payContentView != null) {
                                id = R.id.payContinue;
                                SUFbProgressButton payContinueButton = (SUFbProgressButton) ViewBindings.findChildViewById(view, R.id.payContinue);
                                if (payContinueButton != null) {
                                    id = R.id.payDescView0;
                                    RoundTextView payDescView0 = (RoundTextView) ViewBindings.findChildViewById(view, R.id.payDescView0);
                                    if (payDescView0 != null) {
                                        id = R.id.payDescView1;
                                        TextView payDescView1 = (TextView) ViewBindings.findChildViewById(view, R.id.payDescView1);
                                        if (payDescView1 != null) {
                                            id = R.id.payDescView2;
                                            TextView payDescView2 = (TextView) ViewBindings.findChildViewById(view, R.id.payDescView2);
                                            if (payDescView2 != null) {
                                                id = R.id.payPlaceView1;
                                                // payPlaceView1, payPlaceView5, payPlaceView6 and
                                                // payPlaceView7 are presence checks too: none of
                                                // them reaches the constructor, but each must be in
                                                // the layout. payPlaceView5 must also be a
                                                // LinearLayout, or its cast fails.
                                                View payPlaceView1 = ViewBindings.findChildViewById(view, R.id.payPlaceView1);
                                                if (payPlaceView1 != null) {
                                                    id = R.id.payPlaceView5;
                                                    LinearLayout payPlaceView5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.payPlaceView5);
                                                    if (payPlaceView5 != null) {
                                                        id = R.id.payPlaceView6;
                                                        View payPlaceView6 = ViewBindings.findChildViewById(view, R.id.payPlaceView6);
                                                        if (payPlaceView6 != null) {
                                                            id = R.id.payPlaceView7;
                                                            View payPlaceView7 = ViewBindings.findChildViewById(view, R.id.payPlaceView7);
                                                            if (payPlaceView7 != null) {
                                                                id = R.id.payPolicyTerms;
                                                                AppCompatTextView payPolicyTerms = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.payPolicyTerms);
                                                                if (payPolicyTerms != null) {
                                                                    id = R.id.payRightBanner;
                                                                    LoopBannerView payRightBanner = (LoopBannerView) ViewBindings.findChildViewById(view, R.id.payRightBanner);
                                                                    if (payRightBanner != null) {
                                                                        id = R.id.payShopContainer;
                                                                        // payShopContainer is likewise checked and then
                                                                        // dropped. The three shop item views are looked up
                                                                        // separately by their own ids, not through this
                                                                        // container.
                                                                        LinearLayout payShopContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.payShopContainer);
                                                                        if (payShopContainer != null) {
                                                                            id = R.id.payShopItemView1;
                                                                            PayShopItemView payShopItemView1 = (PayShopItemView) ViewBindings.findChildViewById(view, R.id.payShopItemView1);
                                                                            if (payShopItemView1 != null) {
                                                                                id = R.id.payShopItemView2;
                                                                                PayShopItemView payShopItemView2 = (PayShopItemView) ViewBindings.findChildViewById(view, R.id.payShopItemView2);
                                                                                if (payShopItemView2 != null) {
                                                                                    id = R.id.payShopItemView3;
                                                                                    PayShopItemView payShopItemView3 = (PayShopItemView) ViewBindings.findChildViewById(view, R.id.payShopItemView3);
                                                                                    if (payShopItemView3 != null) {
                                                                                        id = R.id.payTitle;
                                                                                        TextView payTitle = (TextView) ViewBindings.findChildViewById(view, R.id.payTitle);
                                                                                        if (payTitle != null) {
                                                                                            id = R.id.payTopGradientBg;
                                                                                            // payTopGradientBg is another view that is checked
                                                                                            // but not kept. Its RoundImageView cast still runs,
                                                                                            // so changing that view's class in the layout fails
                                                                                            // here.
                                                                                            RoundImageView payTopGradientBg = (RoundImageView) ViewBindings.findChildViewById(view, R.id.payTopGradientBg);
                                                                                            if (payTopGradientBg != null) {
                                                                                                id = R.id.payUnlockTips;
                                                                                                AppCompatTextView payUnlockTips = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.payUnlockTips);
                                                                                                if (payUnlockTips != null) {

                                                                                                    // The root is cast with no check. Calling bind on
                                                                                                    // any view that is not a ConstraintLayout throws
                                                                                                    // ClassCastException here, after every lookup above
                                                                                                    // has succeeded and before unSubscribe is looked
                                                                                                    // for.
                                                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                                    // unSubscribe is the last required child. Its id is
                                                                                                    // recorded only after the root cast, so a failure
                                                                                                    // here names unSubscribe.
                                                                                                    id = R.id.unSubscribe;
                                                                                                    TextView unSubscribe = (TextView) ViewBindings.findChildViewById(view, R.id.unSubscribe);
                                                                                                    if (unSubscribe != null) {
                                                                                                        // Reached only when all 24 lookups returned
                                                                                                        // non-null. Seven of those views are dropped, which
                                                                                                        // leaves seventeen children plus the root as the
                                                                                                        // eighteen constructor arguments. Their order must
                                                                                                        // match the constructor's parameter order exactly.
                                                                                                        return new DialogPayBinding(
                                                                                                                rootView,
                                                                                                                ShimmerLayout,
                                                                                                                closeIcon,
                                                                                                                payDescLayout,
                                                                                                                payActiveTouchView,
                                                                                                                payContentView,
                                                                                                                payContinueButton,
                                                                                                                payDescView0,
                                                                                                                payDescView1,
                                                                                                                payDescView2,
                                                                                                                payPolicyTerms,
                                                                                                                payRightBanner,
                                                                                                                payShopItemView1,
                                                                                                                payShopItemView2,
                                                                                                                payShopItemView3,
                                                                                                                payTitle,
                                                                                                                payUnlockTips,
                                                                                                                unSubscribe);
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
                    }
                }
            }
        }
        // Control falls through to here whenever any nested check fails. For example, if payTitle
        // is absent, id was last set to R.id.payTitle. getResourceName then returns its full
        // resource name, which ends in id/payTitle.
        String missingId = view.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so by type alone it looks like any
        // other null error; only the message names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout captured in bind. When the binding came from inflate, this
        // is the same object as the v built there.
        return rootLayout;
    }
}
