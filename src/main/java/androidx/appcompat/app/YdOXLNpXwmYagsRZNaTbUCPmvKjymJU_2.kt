/*
 * Runs one of three deferred actions on a stored target, chosen by the integer code given at
 * construction. Code 0 hands stored app locales to the platform locale service once. Code 1 shows
 * the soft keyboard for a dialog's brief input. Any other code fires a JS bridge host callback.
 * Each branch casts the target to the type it needs, so a target that does not match its code
 * throws ClassCastException when run() executes.
 */
package androidx.appcompat.app

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import com.app.sytetix.logininfo.useredit.FbEditSignDialog
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil
import app.ui.binding.ProfileEditBriefBinding
import locales.LocaleListHolder
import locales.PlatformLocales
import locales.SdkVersions
import app.web.JsBridge

class YdOXLNpXwmYagsRZNaTbUCPmvKjymJU_2(
    @JvmField val UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc: Any,
    @JvmField val YpJQGJAcecsJgLsNDxtcCGPSpssMHupU: Int,
) : Runnable {

    override fun run() {
        when (YpJQGJAcecsJgLsNDxtcCGPSpssMHupU) {
            0 -> {
                val context = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as Context
                // The component check and the locale sync run only from API 33, where the platform
                // locale service exists. On older versions only the flag at the end is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val componentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val packageManager = context.packageManager
                    // The service's enabled state serves as a persisted marker. While it is not
                    // enabled, the stored locales have not yet gone to the platform, and enabling
                    // it at the end stops later runs from repeating the sync.
                    if (packageManager.getComponentEnabledSetting(componentName) !=
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        // Current application locales come from the platform locale service when
                        // possible, otherwise from the locales requested in this process. Each
                        // path falls back to the empty holder.
                        val applicationLocales = if (SdkVersions.isAtLeastTiramisu()) {
                            // The first delegate that still has a context supplies the locale manager.
                            var localeManager: Any? = null
                            val iterator = AppCompatDelegate.sActivityDelegates.ValueIterator()
                            while (iterator.hasNext()) {
                                // Delegates are held through references that may be cleared, so
                                // cleared entries and delegates without a context are skipped.
                                val delegate = iterator.next().get() ?: continue
                                val delegateContext = delegate.contextForDelegate ?: continue
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }
                            // With no live delegate context there is no locale manager to ask, so
                            // the app locales count as empty.
                            if (localeManager != null) {
                                val localeList: LocaleList =
                                    AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(localeManager)
                                LocaleListHolder(PlatformLocales(localeList))
                            } else {
                                LocaleListHolder.EMPTY
                            }
                        } else {
                            AppCompatDelegate.sRequestedAppLocales
                                ?: LocaleListHolder.EMPTY
                        }

                        // Stored locales are pushed only when the platform reports none, so
                        // locales already set there are not overwritten.
                        if (applicationLocales.locales.isEmpty()) {
                            val serializedAppLocales =
                                AppLocalesStorageHelper.readLocales(
                                    context
                                )
                            // If the locale service is unavailable, the setter is skipped, but the
                            // component is still enabled below.
                            context.getSystemService(Context.LOCALE_SERVICE)
                                ?.let {
                                    AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(
                                        it,
                                        AppCompatDelegate.Api24Impl.localeListForLanguageTags(serializedAppLocales)
                                    )
                                }
                        }

                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }

                // This flag is set on every path through code 0, including below API 33 and when
                // the component was already enabled.
                AppCompatDelegate.sIsFrameworkSyncChecked = true
            }
            1 -> {
                val itemView = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as FbEditSignDialog
                // binding!! throws NullPointerException if the dialog's binding has not been set
                // yet.
                KeyboardUtil.showKeyboard((itemView.binding!! as ProfileEditBriefBinding).briefInput)
            }
            else -> {
                val jsBridge = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as JsBridge
                jsBridge.host?.onCallback()
            }
        }
    }
}
