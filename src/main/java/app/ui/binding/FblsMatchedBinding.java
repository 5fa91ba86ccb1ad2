/*
 * Wraps the inflated content_fbls_matched layout and keeps direct references to its named child
 * views, so callers skip repeated lookups. inflate builds the view tree, optionally attaches it to
 * a parent, then hands the root to bind. bind looks up each required child by id and either builds
 * an instance or throws, naming the first id it could not find. Every field is final and set once
 * in the constructor, so an instance stays tied to one view tree, whose root getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.FbRectIndicator;
import com.app.sytetix.widgets.SUFbMediasView;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundImageView;

/**
 * ClassName:FblsMatchedBinding
 */
public final class FblsMatchedBinding implements ViewBinding {
    /**
     * Top of the layout; bind casts the view it receives to ConstraintLayout, so the layout's
     * outer element has to be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView exploreUserNearby;

    @NonNull
    public final ImageView exploreUserOnline;

    @NonNull
    public final TextView exploreUserSign;

    @NonNull
    public final TextView exploreUserTags;

    @NonNull
    public final TextView goToChat;

    @NonNull
    public final ImageView greetingEmoji1;

    @NonNull
    public final ImageView greetingEmoji2;

    @NonNull
    public final ImageView greetingEmoji3;

    @NonNull
    public final ImageView greetingEmoji4;

    @NonNull
    public final ImageView greetingEmoji5;

    @NonNull
    public final ImageView icRightClose;

    @NonNull
    public final FbRectIndicator matchMediaRectIndicator;

    @NonNull
    public final SUFbMediasView matchProfileMedias;

    /**
     * Filled from an id that bind takes from a different module's R class rather than this app's,
     * so the layout must declare that id.
     */
    @NonNull
    public final RelativeLayout statusBar;

    @NonNull
    public final RoundImageView userHead;

    @NonNull
    public final TextView userMatchAge;

    @NonNull
    public final TextView userNicknameAge;

    /**
     * Only stores the references it is given and does no lookups or checks; bind is the path that
     * makes sure each view exists before this runs.
     */
    public FblsMatchedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exploreUserNearby,
            @NonNull ImageView exploreUserOnline, @NonNull TextView exploreUserSign,
            @NonNull TextView exploreUserTags, @NonNull TextView goToChat,
            @NonNull ImageView greetingEmoji1, @NonNull ImageView greetingEmoji2,
            @NonNull ImageView greetingEmoji3, @NonNull ImageView greetingEmoji4,
            @NonNull ImageView greetingEmoji5, @NonNull ImageView icRightClose,
            @NonNull FbRectIndicator matchMediaRectIndicator,
            @NonNull SUFbMediasView matchProfileMedias, @NonNull RelativeLayout statusBar,
            @NonNull RoundImageView userHead, @NonNull TextView userMatchAge,
            @NonNull TextView userNicknameAge) {
        this.rootView = rootView;
        this.exploreUserNearby = exploreUserNearby;
        this.exploreUserOnline = exploreUserOnline;
        this.exploreUserSign = exploreUserSign;
        this.exploreUserTags = exploreUserTags;
        this.goToChat = goToChat;
        this.greetingEmoji1 = greetingEmoji1;
        this.greetingEmoji2 = greetingEmoji2;
        this.greetingEmoji3 = greetingEmoji3;
        this.greetingEmoji4 = greetingEmoji4;
        this.greetingEmoji5 = greetingEmoji5;
        this.icRightClose = icRightClose;
        this.matchMediaRectIndicator = matchMediaRectIndicator;
        this.matchProfileMedias = matchProfileMedias;
        this.statusBar = statusBar;
        this.userHead = userHead;
        this.userMatchAge = userMatchAge;
        this.userNicknameAge = userNicknameAge;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FblsMatchedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FblsMatchedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while leaving the add to the next step; when attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.content_fbls_matched, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as any view handed to bind
        // directly.
        return bind(root);
    }

    /**
     * Returns a binding only if every listed id resolves under rootView; otherwise it throws a
     * NullPointerException carrying that id's resource name.
     */
    @NonNull
    public static FblsMatchedBinding bind(@NonNull View rootView) {
        // The first views are only checked for presence and are not kept.
        int id;
        // Each step stores its id in id before the lookup, and any null breaks out of this block
        // past the return, so id still holds the one that failed; for example, if clUser and
        // emojiRootView exist but explore_card_mask does not, control leaves at the third check
        // and the message names explore_card_mask.
        missingId: {
            id = R.id.clUser;
            ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
            if (clUser == null) {
                break missingId;
            }
            id = R.id.emojiRootView;
            LinearLayout emojiRootView = ViewBindings.findChildViewById(rootView, id);
            if (emojiRootView == null) {
                break missingId;
            }
            id = R.id.explore_card_mask;
            View exploreCardMask = ViewBindings.findChildViewById(rootView, id);
            if (exploreCardMask == null) {
                break missingId;
            }
            id = R.id.exploreTopInfo;
            LinearLayoutCompat exploreTopInfo = ViewBindings.findChildViewById(rootView, id);
            if (exploreTopInfo == null) {
                break missingId;
            }
            id = R.id.explore_unbroken;
            AppCompatImageView exploreUnbroken = ViewBindings.findChildViewById(rootView, id);
            if (exploreUnbroken == null) {
                break missingId;
            }
            id = R.id.explore_user_nearby;
            TextView exploreUserNearby = ViewBindings.findChildViewById(rootView, id);
            if (exploreUserNearby == null) {
                break missingId;
            }
            id = R.id.explore_user_online;
            ImageView exploreUserOnline = ViewBindings.findChildViewById(rootView, id);
            if (exploreUserOnline == null) {
                break missingId;
            }
            id = R.id.explore_user_sign;
            TextView exploreUserSign = ViewBindings.findChildViewById(rootView, id);
            if (exploreUserSign == null) {
                break missingId;
            }
            id = R.id.explore_user_tags;
            TextView exploreUserTags = ViewBindings.findChildViewById(rootView, id);
            if (exploreUserTags == null) {
                break missingId;
            }
            // This cast runs only after the first nine lookups succeed, so a root of another type
            // throws ClassCastException here instead of the missing-view exception.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.goToChat;
            TextView goToChat = ViewBindings.findChildViewById(rootView, id);
            if (goToChat == null) {
                break missingId;
            }
            id = R.id.greetingEmoji1;
            ImageView greetingEmoji1 = ViewBindings.findChildViewById(rootView, id);
            if (greetingEmoji1 == null) {
                break missingId;
            }
            id = R.id.greetingEmoji2;
            ImageView greetingEmoji2 = ViewBindings.findChildViewById(rootView, id);
            if (greetingEmoji2 == null) {
                break missingId;
            }
            id = R.id.greetingEmoji3;
            ImageView greetingEmoji3 = ViewBindings.findChildViewById(rootView, id);
            if (greetingEmoji3 == null) {
                break missingId;
            }
            id = R.id.greetingEmoji4;
            ImageView greetingEmoji4 = ViewBindings.findChildViewById(rootView, id);
            if (greetingEmoji4 == null) {
                break missingId;
            }
            id = R.id.greetingEmoji5;
            ImageView greetingEmoji5 = ViewBindings.findChildViewById(rootView, id);
            if (greetingEmoji5 == null) {
                break missingId;
            }
            id = R.id.icRightClose;
            ImageView icRightClose = ViewBindings.findChildViewById(rootView, id);
            if (icRightClose == null) {
                break missingId;
            }
            id = R.id.match_media_rect_indicator;
            FbRectIndicator matchMediaRectIndicator = ViewBindings.findChildViewById(rootView, id);
            if (matchMediaRectIndicator == null) {
                break missingId;
            }
            id = R.id.match_profile_medias;
            SUFbMediasView matchProfileMedias = ViewBindings.findChildViewById(rootView, id);
            if (matchProfileMedias == null) {
                break missingId;
            }
            // Unlike the other lookups, this id is qualified with another package's R, so it must
            // match the id that module defines.
            id = io.rong.imkit.R.id.rl_statusBar;
            RelativeLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.userHead;
            RoundImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }
            id = R.id.userMatchAge;
            TextView userMatchAge = ViewBindings.findChildViewById(rootView, id);
            if (userMatchAge == null) {
                break missingId;
            }
            id = R.id.userNicknameAge;
            TextView userNicknameAge = ViewBindings.findChildViewById(rootView, id);
            if (userNicknameAge == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order, since several
            // neighbours share a type and a swap would still compile.
            return new FblsMatchedBinding(root, exploreUserNearby,
                    exploreUserOnline, exploreUserSign, exploreUserTags, goToChat, greetingEmoji1,
                    greetingEmoji2, greetingEmoji3, greetingEmoji4, greetingEmoji5, icRightClose,
                    matchMediaRectIndicator, matchProfileMedias, statusBar, userHead, userMatchAge,
                    userNicknameAge);
        }
        // getResourceName gives the full package:type/entry name, so a missing goToChat yields a
        // message ending in id/goToChat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
