// Stand-in (stubs/pending) while the project's UserPrivacyItemView is not in the build; see pending/Pending.kt.
// Only the member app.home.SettingsClickListener (status 0) names; it drops out when the real view lands.
package com.app.sytetix.appshoppay.view

class UserPrivacyItemView {
    companion object {
        @JvmStatic
        fun onPlaceholderClick(itemView: UserPrivacyItemView, view: android.view.View) {
        }
    }
}
