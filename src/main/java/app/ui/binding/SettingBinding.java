/*
 * Gives typed access to the views of the settings screen: the back button, four notification
 * switches and six text rows. Both inflate overloads create the view tree and pass it to bind.
 * bind checks eighteen children by id in a fixed order, including several containers, the scroll
 * view, the header image and the title. None of those are kept in fields. The first absent child
 * ends the checks with a NullPointerException naming it. Only when every child exists does bind
 * cast the root to ConstraintLayout and build the holder. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftBackImage;

  /**
   * Each of the four switches comes from the matching id ending in Close; the RelativeLayout rows
   * that hold them are only checked for presence.
   */
  @NonNull
  public final Switch newCupidChatSwitch;

  @NonNull
  public final Switch newLikeSwitch;

  @NonNull
  public final Switch newMatchSwitch;

  @NonNull
  public final Switch newMsgSwitch;

  /**
   * The six text fields map to the profile_app_version, profile_user_setting_*,
   * settingDeleteAccount and settingLogout ids, as bind shows.
   */
  @NonNull
  public final AppCompatTextView appVersionText;

  @NonNull
  public final AppCompatTextView helpCenterText;

  @NonNull
  public final AppCompatTextView privacyPolicyText;

  @NonNull
  public final AppCompatTextView privacyTermsText;

  @NonNull
  public final AppCompatTextView deleteAccountText;

  @NonNull
  public final AppCompatTextView logoutText;

  public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView leftBackImage,
      @NonNull Switch newCupidChatSwitch, @NonNull Switch newLikeSwitch,
      @NonNull Switch newMatchSwitch, @NonNull Switch newMsgSwitch,
      @NonNull AppCompatTextView appVersionText, @NonNull AppCompatTextView helpCenterText,
      @NonNull AppCompatTextView privacyPolicyText, @NonNull AppCompatTextView privacyTermsText,
      @NonNull AppCompatTextView deleteAccountText, @NonNull AppCompatTextView logoutText) {
    this.rootView = rootView;
    this.leftBackImage = leftBackImage;
    this.newCupidChatSwitch = newCupidChatSwitch;
    this.newLikeSwitch = newLikeSwitch;
    this.newMatchSwitch = newMatchSwitch;
    this.newMsgSwitch = newMsgSwitch;
    this.appVersionText = appVersionText;
    this.helpCenterText = helpCenterText;
    this.privacyPolicyText = privacyPolicyText;
    this.privacyTermsText = privacyTermsText;
    this.deleteAccountText = deleteAccountText;
    this.logoutText = logoutText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; any attach happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_fbls_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being sought. For example, if settingLogout is absent,
    // the break leaves id at R.id.settingLogout and topBg and tvTitle are never looked up.
    missingId: {
      // These option containers must exist, but bind keeps no reference to them.
      id = R.id.aboutOptionView;
      LinearLayout aboutOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.aboutOptionView);
      if (aboutOptionView == null) {
        break missingId;
      }

      id = R.id.accountOptionView;
      LinearLayout accountOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.accountOptionView);
      if (accountOptionView == null) {
        break missingId;
      }

      id = R.id.leftBack;
      AppCompatImageView leftBackImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.leftBack);
      if (leftBackImage == null) {
        break missingId;
      }

      id = R.id.newCupidChatClose;
      Switch newCupidChatSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.newCupidChatClose);
      if (newCupidChatSwitch == null) {
        break missingId;
      }

      id = R.id.newCupidChatRootView;
      RelativeLayout newCupidChatRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.newCupidChatRootView);
      if (newCupidChatRootView == null) {
        break missingId;
      }

      id = R.id.newLikeClose;
      Switch newLikeSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.newLikeClose);
      if (newLikeSwitch == null) {
        break missingId;
      }

      id = R.id.newLikeRootView;
      RelativeLayout newLikeRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.newLikeRootView);
      if (newLikeRootView == null) {
        break missingId;
      }

      id = R.id.newMatchClose;
      Switch newMatchSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.newMatchClose);
      if (newMatchSwitch == null) {
        break missingId;
      }

      id = R.id.newMatchedRootView;
      RelativeLayout newMatchedRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.newMatchedRootView);
      if (newMatchedRootView == null) {
        break missingId;
      }

      id = R.id.newMessageRootView;
      RelativeLayout newMessageRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.newMessageRootView);
      if (newMessageRootView == null) {
        break missingId;
      }

      id = R.id.newMsgClose;
      Switch newMsgSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.newMsgClose);
      if (newMsgSwitch == null) {
        break missingId;
      }

      id = R.id.notificationOptionView;
      LinearLayout notificationOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.notificationOptionView);
      if (notificationOptionView == null) {
        break missingId;
      }

      id = R.id.profile_app_version;
      AppCompatTextView appVersionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.profile_app_version);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.profile_user_setting_help_center;
      AppCompatTextView helpCenterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.profile_user_setting_help_center);
      if (helpCenterText == null) {
        break missingId;
      }

      id = R.id.profile_user_setting_privacy_policy;
      AppCompatTextView privacyPolicyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.profile_user_setting_privacy_policy);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.profile_user_setting_privacy_terms;
      AppCompatTextView privacyTermsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.profile_user_setting_privacy_terms);
      if (privacyTermsText == null) {
        break missingId;
      }

      // This id comes from the io.rong.sight package's R class rather than the app's, and the same
      // constant is used both for the lookup and for the error message.
      id = io.rong.sight.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, io.rong.sight.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingDeleteAccount;
      AppCompatTextView deleteAccountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.settingDeleteAccount);
      if (deleteAccountText == null) {
        break missingId;
      }

      id = R.id.settingLogout;
      AppCompatTextView logoutText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.settingLogout);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.topBg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.topBg);
      if (topBg == null) {
        break missingId;
      }

      // tvTitle is the last check; a missing title is reported only after all the earlier views
      // have been found.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Here the root is cast only after every lookup has succeeded, so a root of another type
      // throws ClassCastException at this point rather than an error about a missing id.
      return new SettingBinding((ConstraintLayout) rootView, leftBackImage, newCupidChatSwitch,
          newLikeSwitch, newMatchSwitch, newMsgSwitch, appVersionText, helpCenterText,
          privacyPolicyText, privacyTermsText, deleteAccountText, logoutText);
    }
    // getResourceName resolves the stored id to its package:type/name text, which is then added to
    // the end of the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
