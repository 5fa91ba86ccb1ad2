/*
 * Settings screen for the signed-in user. It binds four push-notification switches to bits of the
 * user's pushConfig, shows the app name and build label, and wires each text row to an action. Row
 * clicks go through clickWithTrigger and end in one of three places: AppFbContext's route parser
 * with a numeric RouteActionEntity, a dialog (help sheet, logout confirm or incognito prompt), or
 * DeleteAccountFbActivity. The four switch listeners share one Ref.IntRef holding the config, and
 * all wiring happens once in onCreate, after super.onCreate.
 */
package com.app.sytetix.main.me

import app.res.isCurrentUser
import app.res.isHidden
import app.res.logout
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.viewbinding.ViewBinding
import app.callback2.PushConfigCheckListener
import app.callback2.PushConfigCheckListener2
import app.callback2.PushConfigCheckListener3
import app.callback2.PushConfigCheckListenerAlt
import app.chat.ui.ListSupplier
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.comentity.FbWebIntent
import com.dalravia.lib.common.httpbase.FbDomainProvider
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.copyString
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.dalravia.lib.common.views.comdialog.CommonVerticalAlertDialog
import app.codes.AesConfig
import app.ui.binding.SettingBinding
import kotlin.jvm.internal.Ref
import app.push.ReflectionHelper

class FbSettingActivity : BaseActivity<SettingBinding>() {
    /**
     * Held as a Lazy rather than a delegated property, so callers read profileViewModel.value. The
     * ProfileFbViewModel is built by its ViewModelFactory on first read and kept in this
     * activity's ViewModelProvider store.
     */
    val profileViewModel = lazy {
        ViewModelProvider(
            this,
            ProfileFbViewModel.ViewModelFactory()
        ).get(ProfileFbViewModel::class.java)
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    /**
     * Every touch-down on the screen is forwarded to UserSessionManager.startUserActive. This is
     * the same session manager whose observer and expiry time the logout action clears.
     */
    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }

    override fun createBinding(inflater: LayoutInflater): SettingBinding {
        return SettingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.leftBackImage.clickWithTrigger {
            finish()
        }

        // Shared with the switch listeners, which update it when a switch changes
        val pushConfig = Ref.IntRef()
        // Each listener receives the same IntRef and this activity, so all four switches read and
        // write one shared value rather than separate copies.
        pushConfig.element = app.res.getUser().pushConfig
        binding.newMsgSwitch.setOnCheckedChangeListener(
            PushConfigCheckListener(
                pushConfig,
                this
            )
        )
        binding.newMatchSwitch.setOnCheckedChangeListener(
            PushConfigCheckListener2(
                pushConfig,
                this
            )
        )
        binding.newLikeSwitch.setOnCheckedChangeListener(
            PushConfigCheckListener3(
                pushConfig,
                this
            )
        )
        binding.newCupidChatSwitch.setOnCheckedChangeListener(
            PushConfigCheckListenerAlt(
                pushConfig,
                this
            )
        )

        // The switches' initial states come from this re-read value. Because the listeners are
        // already attached, setting isChecked below to a different state calls the matching
        // listener, as CompoundButton does for any checked-state change.
        pushConfig.element = app.res.getUser().pushConfig

        // Bits 1, 2, 4 and 8 belong to messages, matches, likes and cupid chat. A switch is on
        // unless its masked bit equals its AesConfig off value. For pushConfig 5 the masked values
        // are 1, 0, 4 and 0, and each is compared with its own off constant.
        binding.newMsgSwitch.isChecked = (pushConfig.element and 1) != AesConfig.pushMsgOffValue
        binding.newMatchSwitch.isChecked = (pushConfig.element and 2) != AesConfig.pushMatchOffValue
        binding.newLikeSwitch.isChecked = (pushConfig.element and 4) != AesConfig.pushLikeOffValue
        binding.newCupidChatSwitch.isChecked = (pushConfig.element and 8) != AesConfig.pushCupidChatOffValue

        // Production builds show only the app name and version, while other environments append
        // FbDomainProvider's environment label and extra build details.
        if (AppConfigManager.isProductionEnv()) {
            binding.appVersionText.text = "${getString(com.app.cryptosignal.R.string.app_fbls_name)} 1.0.3"
        } else {
            binding.appVersionText.text ="${getString(com.app.cryptosignal.R.string.app_fbls_name)} ${FbDomainProvider.getEnvStr()} 1.0.3(105) 01-20:05:56"
        }

        binding.helpCenterText.clickWithTrigger {

            val activity = this

            // The support-chat item is added only when the signed-in user is not the configured
            // service account, and its red tag follows ListSupplier.initialized. The copy item is
            // always present and always last.
            val menuItemList = ArrayList<ActionMenuItem>().apply {
                if (!isCurrentUser(
                        AppConfigManager.getServiceAccount()
                    )
                ) {
                    add(
                        ActionMenuItem(
                            menuText = activity.getString(com.app.cryptosignal.R.string.online_fbls_support_chat),
                            showRedTag = ListSupplier.initialized,
                            menuBlock = {
                                val entity =
                                    RouteActionEntity(23)
                                AppFbContext.routeParser!!.parserRouteAction(activity, entity)
                            })
                    )
                }

                add(
                    ActionMenuItem(
                        menuText = activity.getString(com.app.cryptosignal.R.string.account_fbls_help_copy),
                        menuBlock = {
                            "contactus@support.example".copyString()
                        })
                )
            }

            // The sheet is built on each click, so the menu texts and the red tag reflect state at
            // that moment; it is shown under the dialog class name as its fragment tag.
            fun builder(): ActionSheetDialog {
                val helpActionSheet = ActionSheetDialog(
                    title = getString(com.app.cryptosignal.R.string.account_fbls_help_title),
                    subtitle = getString(com.app.cryptosignal.R.string.account_fbls_help_desc),
                    menuItemList,
                )
                return helpActionSheet
            }
            builder().show(supportFragmentManager, ActionSheetDialog::class.java.name)
        }


        binding.privacyTermsText.clickWithTrigger {
            val context = AppFbContext.globalContext
            val entity = RouteActionEntity(1)
            // FbWebIntent is created through its declared no-argument constructor, which is made
            // accessible first so reflection can call it even if it is not public.
            // ReflectionHelper.newInstance also receives the route entity.
            val declaredConstructor = FbWebIntent::class.java.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                declaredConstructor,
                arrayOf<Any?>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbWebIntent
            // A missing global config, html block or terms link each fall back to an empty url.
            intent.url = AppConfigManager.loadGlobalConfig()?.html?.terms ?: ""
            // Routing uses the application-wide globalContext rather than this activity, and it is
            // skipped when that context is null.
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }

        // Same flow as the terms row, differing only in taking the link from html.privacy.
        binding.privacyPolicyText.clickWithTrigger {
            val context = AppFbContext.globalContext
            val entity = RouteActionEntity(1)
            val declaredConstructor = FbWebIntent::class.java.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                declaredConstructor,
                arrayOf<Any?>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbWebIntent
            intent.url = AppConfigManager.loadGlobalConfig()?.html?.privacy ?: ""
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }

        binding.logoutText.clickWithTrigger {
            val builder = CommonAlertDialog.AlertBuilder().apply {
                setTitle(getString(com.app.cryptosignal.R.string.account_fbls_logout_title))
                setContent(getString(com.app.cryptosignal.R.string.account_fbls_logout_desc))
                gravity = Gravity.CENTER_HORIZONTAL
                textSelectable = false
                setCancel(getString(com.app.cryptosignal.R.string.btn_fbls_cancel)) {}
                // Confirm runs the logout steps in this order: report the account status, dispose
                // and clear the active-session observer, zero its expiry time, call logout(), then
                // route with entity 4 and finish this screen. The cancel action has an empty
                // handler.
                setConfirm(getString(com.app.cryptosignal.R.string.btn_fbls_sure)) {

                    FbAppRepository.updateAccountStatus(AesConfig.configInt33)

                    val dispose = UserSessionManager.activeObserver
                    dispose?.dispose()
                    UserSessionManager.activeObserver = null
                    UserSessionManager.activeExpireTime = 0L
                    logout()

                    val activity = this@FbSettingActivity
                    val entity = RouteActionEntity(4)
                    AppFbContext.routeParser!!.parserRouteAction(activity, entity)
                    finish()
                }
            }
            CommonAlertDialog(builder).show(
                this.supportFragmentManager,
                CommonAlertDialog::class.java.name
            )
        }

        binding.deleteAccountText.clickWithTrigger {
            // Users for whom isHidden() is true go straight to account deletion; all others first
            // see the incognito prompt.
            if (isHidden()) {
                startActivity(Intent(this, DeleteAccountFbActivity::class.java))
            } else {
                val builder = CommonVerticalAlertDialog.DismissClickListener().apply {
                    title = getString(com.app.cryptosignal.R.string.incognito_fbls_profile_title)
                    content = getString(com.app.cryptosignal.R.string.incognito_fbls_profile_content)
                    cancelText = getString(com.app.cryptosignal.R.string.incognito_fbls_delete)
                    // In this dialog the cancel button is the delete path and opens
                    // DeleteAccountFbActivity, while the confirm button routes to the
                    // incognito-mode action.
                    onCancel = {
                        startActivity(Intent(this@FbSettingActivity, DeleteAccountFbActivity::class.java))
                    }
                    confirmText = getString(com.app.cryptosignal.R.string.incognito_fbls_turn_on_mode)
                    onComplete = {
                        val activity = this@FbSettingActivity
                        val entity = RouteActionEntity(1011)
                        AppFbContext.routeParser!!.parserRouteAction(activity, entity)
                    }
                }
                CommonVerticalAlertDialog(
                    builder
                ).show(
                    this.supportFragmentManager,
                    CommonVerticalAlertDialog::class.java.name
                )
            }
        }
    }

    companion object {
        @JvmField
        val noFlags = 0
    }
}
