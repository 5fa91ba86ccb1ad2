/*
 * Binds the layout item_fbls_pay_shop_item to typed fields: the root ConstraintLayout, a nested
 * ConstraintLayout, five TextViews and a RoundTextView. Both inflate overloads end in bind, which
 * looks up the seven child ids in a fixed order and throws a NullPointerException naming the first
 * one that is absent. Only when all seven are found is the root cast and every view stored in a
 * new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

import net.csdn.roundview.RoundTextView;

public final class PayShopItemBinding implements ViewBinding {

    /**
     * Outer root returned by getRoot; distinct from shopItemContainer, which is a child found by
     * id.
     */
    public final ConstraintLayout rootView;

    public final TextView shopAvg;

    /**
     * A nested ConstraintLayout looked up under the root, not the root itself.
     */
    public final ConstraintLayout shopItemContainer;

    public final TextView shopItemHot;

    public final TextView shopPrice;

    public final TextView shopTime;

    public final TextView shopUint;

    public final RoundTextView tvHotNum;

    /**
     * Keeps the given references as they are; bind passes only views it found.
     */
    public PayShopItemBinding(ConstraintLayout rootView, TextView shopAvg,
            ConstraintLayout shopItemContainer, TextView shopItemHot, TextView shopPrice,
            TextView shopTime, TextView shopUint, RoundTextView tvHotNum) {
        this.rootView = rootView;
        this.shopAvg = shopAvg;
        this.shopItemContainer = shopItemContainer;
        this.shopItemHot = shopItemHot;
        this.shopPrice = shopPrice;
        this.shopTime = shopTime;
        this.shopUint = shopUint;
        this.tvHotNum = tvHotNum;
    }


    @NonNull
    public static PayShopItemBinding bind(@NonNull View rootView) {
        // Holds the id of the last checked child, reported if that child is missing
        int __rootId = R.id.shopAvg;
        TextView shopAvg = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
        if (shopAvg != null) {
            __rootId = R.id.shopItemContainer;
            ConstraintLayout shopItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, __rootId);
            if (shopItemContainer != null) {
                __rootId = R.id.shopItemHot;
                TextView shopItemHot = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
                if (shopItemHot != null) {
                    __rootId = R.id.shopPrice;
                    TextView shopPrice = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
                    if (shopPrice != null) {
                        __rootId = R.id.shopTime;
                        TextView shopTime = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
                        if (shopTime != null) {
                            __rootId = R.id.shopUint;
                            TextView shopUint = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
                            if (shopUint != null) {
                                __rootId = R.id.tvHotNum;
                                // The last lookup; a view under this id of another class fails the
                                // cast with ClassCastException rather than reaching the null
                                // check.
                                RoundTextView tvHotNum = (RoundTextView) ViewBindings.findChildViewById(rootView, __rootId);
                                if (tvHotNum != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // seven children exist, so a root of another type fails with
                                    // ClassCastException rather than the missing-view message.
                                    return new PayShopItemBinding((ConstraintLayout) rootView, shopAvg, shopItemContainer,
                                         shopItemHot, shopPrice, shopTime, shopUint, tvHotNum);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if shopAvg through shopTime are found but shopUint is not, __rootId holds
        // shopUint's id and getResourceName puts its full resource name in the message.
        throw new NullPointerException("Missing required view with ID: "
             + rootView.getResources().getResourceName(__rootId));
    }



    @NonNull
    public static PayShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_fbls_pay_shop_item, parent, false);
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
