/*
 * Gives typed access to a profile layout's continue button, back image, right-hand text, an edit
 * text, a FlowLayout and an input counter text. Inflation builds the layout and hands it to bind,
 * which checks nine child ids in a fixed order and throws a NullPointerException naming the first
 * one missing. Three of those checked views are image views that must be present for bind to
 * succeed but are not passed to the constructor. The binding therefore wraps the root plus six
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;
import com.dalravia.lib.common.views.widget.FlowLayout;

public final class ProfileIntegrateBinding implements ViewBinding{
	@NonNull
	public final ConstraintLayout rootView;
	
	@NonNull
	public final SUFbProgressButton continueButton;
	
	@NonNull
	public final AppCompatImageView leftBackView;
	
	@NonNull
	public final TextView rightTextView;
	
	@NonNull
	public final AppCompatEditText briefInput;
	
	@NonNull
	public final FlowLayout interestsFlow;
	
	@NonNull
	public final TextView inputCount;
	
	/**
	 * Argument order matches the field order, and bind passes views in that order, so a new field
	 * means changing the constructor and that call together.
	 */
	public ProfileIntegrateBinding(@NonNull ConstraintLayout rootView,
							@NonNull SUFbProgressButton continueButton,
							@NonNull AppCompatImageView leftBackView,
							@NonNull TextView rightTextView,
							@NonNull AppCompatEditText briefInput, @NonNull FlowLayout interestsFlow,
							@NonNull TextView inputCount) {
		this.rootView = rootView;
		this.continueButton = continueButton;
		this.leftBackView = leftBackView;
		this.rightTextView = rightTextView;
		this.briefInput = briefInput;
		this.interestsFlow = interestsFlow;
		this.inputCount = inputCount;
	}
	
	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
	
	@NonNull
	public static ProfileIntegrateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ProfileIntegrateBinding inflate(@NonNull LayoutInflater inflater,
	                                @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout parameters; the manual addView below runs only when
		// attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.content_fbls_profile_intergrate, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ProfileIntegrateBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup that returns null breaks out with id still set to that view; e.g. a layout
		// lacking the top background reaches the throw with R.id.topBg. Lookups follow the written
		// order, so the earliest absent id is the one reported.
		missingId: {
			id = R.id.aboutDesc;
			// This image, like tagDesc and topBg below, is only checked for presence: bind throws
			// without it, yet it is not given to the constructor.
			AppCompatImageView aboutDesc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (aboutDesc == null) {
				break missingId;
			}
			
			id = R.id.addAboutContinue;
			SUFbProgressButton addAboutContinue = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, id);
			if (addAboutContinue == null) {
				break missingId;
			}
			
			id = R.id.leftBack;
			AppCompatImageView leftBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (leftBack == null) {
				break missingId;
			}
			
			id = R.id.mRightTextView;
			TextView mRightTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (mRightTextView == null) {
				break missingId;
			}
			
			id = R.id.profile_brief_input;
			AppCompatEditText profileBriefInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
			if (profileBriefInput == null) {
				break missingId;
			}
			
			id = R.id.profile_interests_flow;
			FlowLayout profileInterestsFlow = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
			if (profileInterestsFlow == null) {
				break missingId;
			}
			
			id = R.id.tagDesc;
			AppCompatImageView tagDesc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (tagDesc == null) {
				break missingId;
			}
			
			id = R.id.topBg;
			AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (topBg == null) {
				break missingId;
			}
			
			id = R.id.tvInputCount;
			TextView tvInputCount = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvInputCount == null) {
				break missingId;
			}
			
			// Ids map to fields under other names, such as addAboutContinue to continueButton and
			// mRightTextView to rightTextView. The root must be a ConstraintLayout or the cast
			// throws.
			return new ProfileIntegrateBinding((ConstraintLayout) rootView, addAboutContinue, leftBack,
					mRightTextView, profileBriefInput, profileInterestsFlow, tvInputCount);
		}
		// Reached only through a break; the resource name of the last tried id makes the message
		// readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
