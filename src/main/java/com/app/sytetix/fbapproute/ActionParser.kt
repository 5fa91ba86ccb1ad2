/*
 * Turns route actions into screens, dialogs and event-bus posts. ActionParser is a lazily built
 * singleton. It first lets the ComRouteParser superclass try each RouteActionEntity, and only when
 * that returns false does it dispatch on the entity's numeric id. Most branches serialize the
 * entity's param back to JSON with Gson. They then either pass that string to the target activity
 * under the "intentJsonParam" extra, or parse it into a typed intent bean and act only if parsing
 * succeeds. Many branches need AppFbContext.currentActivity to be present, and dialog branches
 * also need it to be a FragmentActivity.
 */
package com.app.sytetix.fbapproute

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbImChatIntent
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.FbPrivacyIntent
import com.app.sytetix.appbeans.FlashChatUserFbEntity
import com.app.sytetix.appbeans.HomeLikesIntent
import com.app.sytetix.appbeans.PayExceptionIntent
import com.app.sytetix.appbeans.WLMRemindIntent
import com.app.sytetix.appbeans.events.UIEventFbPopover
import com.app.sytetix.appbeans.events.UIEventLikesTab
import com.app.sytetix.appshoppay.FbRenewalStrategyActivity
import com.app.sytetix.appshoppay.FbVIPPageData
import com.app.sytetix.appshoppay.PayExceptionFbDialog
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.appshoppay.ShopLoadingFbDialog
import com.app.sytetix.imchat.MultipleSendFbActivity
import com.app.sytetix.imchat.OnlineSupportFbActivity
import com.app.sytetix.logininfo.EmailFbLoginActivity
import com.app.sytetix.logininfo.FbLoginActivity
import com.app.sytetix.logininfo.usersetting.FbNicknameActivity
import com.app.sytetix.main.FbPermissionDialog
import com.app.sytetix.main.MainActivity
import com.app.sytetix.main.me.FbVisitorGenActivity
import com.app.sytetix.main.me.IncognitoGenModeFbDialog
import com.app.sytetix.main.me.OtherPageFbActivity
import com.app.sytetix.main.me.PageEditFbActivity
import com.app.sytetix.main.privacy.FbMediaPreActivity
import com.app.sytetix.main.privacy.PrivacyFirstDialog
import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import com.app.sytetix.main.privacy.UserPrivacyListActivity
import com.app.sytetix.main.recentchat.GDMatchedActivity
import com.app.sytetix.main.recentchat.GdFlashChatedActivity
import com.app.sytetix.widgets.fbdialog.FbEvaluateDialog
import com.app.sytetix.widgets.fbdialog.WlmFbRemindDialog
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.AppFbEvaluateEntity
import com.dalravia.lib.common.comentity.PermissionIntent
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.ComRouteParser
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imkit.utils.RouteUtils
import app.res.isVip
import java.io.Serializable
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode

/**
 * Route dispatcher registered with the common route base; it is Serializable, so readResolve
 * returns the shared instance to keep a single object after deserialization.
 */
@Suppress("MissingPermission")
class ActionParser private constructor() :
    ComRouteParser(), Serializable {

    //单例模式
    companion object {

        /**
         * Accepts links whose scheme is art, http or https, whose host part matches literally (the
         * dots are escaped), and that carry an action query parameter with anything after it; the
         * pattern is compiled once and shared by every call to getSchemePatternInfo.
         */
        private val urlMatch : Pattern = Pattern.compile("^((art)|(http)|(https))://com\\.app\\.flingo\\?action=.*\$")

        /**
         * Built on first access under a lock, so concurrent first callers all receive the same
         * ActionParser.
         */
        val instance: ActionParser by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ActionParser() }
    }
    //反序列化可抵消
    private fun readResolve(): Any = instance


    /**
     * Reports a push trace only for a positive trace_id, so entities without one (zero or
     * negative) and null entities are skipped.
     */
    override fun handleActionTrace(entity: RouteActionEntity?) {
        if (entity != null && entity.trace_id > 0) {
            //push 统计
            CommonRepository.pushTrace(entity.trace_id)
        }
    }

    /**
     * True only when the activity tracked as current is MainActivity; a null current activity
     * gives false.
     */
    override fun isInMainPage(): Boolean {
        return AppFbContext.currentActivity is MainActivity
    }

    /**
     * Every normal exit returns true, whether the superclass handled the entity, the entity was
     * null, or a branch below ran or did nothing.
     */
    override fun parserRouteAction(context: Context, entity: RouteActionEntity?): Boolean {
        handleActionTrace(entity)
        // takeIf turns a true result from the superclass into null, so the let block, and with it
        // the id switch, runs only when the superclass did not handle the entity; the return
        // inside let leaves the whole method because let is inline.
        super.parserRouteAction(context, entity).takeIf { !it }?.let {
            if (entity == null) return true

            // Read once here; branches that need an activity silently do nothing when no activity
            // is tracked.
            val atyContext = AppFbContext.currentActivity
            when (entity.id) {
                1003 -> {

                }

                // The login screen is started as a fresh task that clears the back stack, and it
                // is skipped when the current activity is already the login screen, so repeated
                // logout actions do not stack login screens.
                4 -> {
                    if (AppFbContext.currentActivity !is FbLoginActivity) {
                        context.startActivity(Intent(context,FbLoginActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    }
                }

                17->{
                    context.startActivity(
                        Intent(context, EmailFbLoginActivity::class.java)
                    )
                }


                // Gson serializes a null param as the string "null", so MainActivity always
                // receives some intentJsonParam extra.
                2 -> {
                    context.startActivity(
                        Intent(context, MainActivity::class.java).also {
                            it.putExtra("intentJsonParam",Gson().toJson(entity.param))
                        }
                    )
                }

                9->{
                    // Opens only when retryCount is 0 (the gate the IM pop-up routes use). Any other
                    // value leaves this action with no effect.
                    if(UserSessionManager.retryCount == 0){
                        context.startActivity(
                            Intent(context, GDMatchedActivity::class.java).also {
                                it.putExtra("intentJsonParam",
                                    Gson().toJson(entity.param)
                                )
                            }
                        )
                    }

                }
                // The param is converted to JSON and back into HomeLikesIntent; a parse failure is
                // swallowed and only the parsed tab index is posted on the bus for the likes
                // screen to pick up.
                10->{
                    //被喜欢页
                    entity.param?.also {it1->
                        val intentJsonStr = Gson().toJson(it1)
                        var likesEntity: HomeLikesIntent? = null
                        try {
                            likesEntity = Gson().fromJson(intentJsonStr,object : TypeToken<HomeLikesIntent>() {}.type)
                        } catch (e: Exception) {
                        }
                        if(likesEntity != null){
                            SimpleFbRxBus.post(UIEventLikesTab(likesEntity.tab))
                        }
                    }
                }
                // Always requests tab index 0, with no param needed.
                21->{
                    SimpleFbRxBus.post(UIEventLikesTab(0))
                }

                24-> {
                    context.startActivity(
                        Intent(context, GdFlashChatedActivity::class.java).also {
                            it.putExtra("intentJsonParam",Gson().toJson(entity.param))
                        }
                    )
                }
                // The local entity shadows the route entity inside this block; a conversation
                // opens only when the parsed user_id is neither null nor empty, using the parsed
                // conversation type.
                3 -> {
                    //IM
                    entity.param?.also {it1->
                        val intentJsonStr = Gson().toJson(it1)
                        var entity: FbImChatIntent? = null
                        try {
                            entity = Gson().fromJson(intentJsonStr,object : TypeToken<FbImChatIntent>() {}.type)
                        }catch (e:Exception){}
                        if(entity != null && !entity.user_id.isNullOrEmpty()){
                            RouteUtils.routeToConversationActivity(context,entity.type,entity.user_id,false)
                        }
                    }
                }
                // This branch, and 7 and 14 below, start from the tracked activity rather than the
                // passed context, so nothing opens when no activity is tracked.
                8->{
                    atyContext?.also {
                        it.startActivity(
                            Intent(it,
                                OtherPageFbActivity::class.java
                            ).also {intent_->
                                intent_.putExtra("intentJsonParam",
                                    Gson().toJson(entity.param)
                                )
                            }
                        )
                    }
                }
                7->{
                    atyContext?.also {
                        it.startActivity(
                            Intent(it, PageEditFbActivity::class.java).also {intent_->
                                intent_.putExtra("intentJsonParam",Gson().toJson(entity.param))
                            }
                        )
                    }
                }
                18->{
                    context.startActivity(
                        Intent(context, FbVisitorGenActivity::class.java)
                    )
                }
                // The incognito dialog needs a FragmentActivity to get a fragment manager; any
                // other current activity, or none, skips it.
                1011->{
                    (atyContext as? FragmentActivity)?.also {
                        val fragment = IncognitoGenModeFbDialog()
                        val fragmentManager = it.supportFragmentManager
                        fragment.show(fragmentManager, IncognitoGenModeFbDialog::class.java.name)
                    }
                }
                5->{
                    context.startActivity(
                        Intent(context, FbNicknameActivity::class.java).also {intent_->
                            intent_.putExtra("intentJsonParam",Gson().toJson(entity.param))
                        }
                    )
                }
                14->{
                    atyContext?.also {
                        it.startActivity(
                            Intent(it,
                                FbMediaPreActivity::class.java
                            ).also {intent_->
                                intent_.putExtra("intentJsonParam",
                                    Gson().toJson(entity.param)
                                )
                            }
                        )
                    }
                }
                // Shows the renewal page when ShowSoonHelper allows it or the parsed type is not
                // 2, and only with a tracked activity. For example, type 2 while shouldShowSoon()
                // is false shows nothing, while type 1 shows the page regardless.
                20->{
                    val cmdJsonStr = entity.param?.let {any-> Gson().toJson(any) }
                    val fbPayIntentEntity = GsonUtil.fromJson<FbVIPPageData>(cmdJsonStr, FbVIPPageData::class.java)
                    fbPayIntentEntity?.also {
                        if((FbRenewalStrategyActivity.ShowSoonHelper.shouldShowSoon()
                                || it.type != 2) && atyContext != null
                        ){
                            atyContext.startActivity(
                                Intent(atyContext,
                                    FbRenewalStrategyActivity::class.java
                                ).also {intent_->
                                    intent_.putExtra("intentJsonParam",
                                        Gson().toJson(entity.param)
                                    )
                                }
                            )
                        }
                    }
                }
                //支付弹框
                1006->{
                    // The pay configuration picks the dialog: PayFbDialog receives type, desc,
                    // from, event_from and extra, while ShopLoadingFbDialog receives only type and
                    // from.
                    entity.param?.also {_param ->
                        val cmdJsonStr = Gson().toJson(_param )
                        var fbPayIntentEntity: FbPayIntent? = null
                        try {
                            fbPayIntentEntity = Gson().fromJson(cmdJsonStr,object : TypeToken<FbPayIntent>() {}.type)
                        } catch (e: Exception) {
                        }
                        if(atyContext is FragmentActivity && fbPayIntentEntity != null){
                            if(AppConfigManager.isFreeAppPayType()){
                                val noticeDialog = PayFbDialog(fbPayIntentEntity.type,fbPayIntentEntity.desc,fbPayIntentEntity.from,fbPayIntentEntity.event_from,fbPayIntentEntity.extra)
                                noticeDialog.show(atyContext.supportFragmentManager, PayFbDialog::class.java.name)
                            }else{
                                val noticeDialog = ShopLoadingFbDialog(fbPayIntentEntity.type,fbPayIntentEntity.from)
                                noticeDialog.show(atyContext.supportFragmentManager, ShopLoadingFbDialog::class.java.name)
                            }
                        }
                    }
                }
                // Shows the payment exception dialog with the existing-account email and user
                // taken from the parsed param; it needs a FragmentActivity and a parsed bean.
                1015->{
                    entity.param?.also {_param ->
                        val cmdJsonStr = Gson().toJson(_param )
                        var fbPayIntentEntity: PayExceptionIntent? = null
                        try {
                            fbPayIntentEntity = Gson().fromJson(cmdJsonStr,object : TypeToken<PayExceptionIntent>() {}.type)
                        } catch (e: Exception) {
                        }
                        if(atyContext is FragmentActivity && fbPayIntentEntity != null){
                            val noticeDialog = PayExceptionFbDialog(fbPayIntentEntity.exist_user_email,fbPayIntentEntity.exist_user)
                            noticeDialog.show(atyContext.supportFragmentManager, PayExceptionFbDialog::class.java.name)
                        }
                    }
                }
                // Privacy prompts from the two event_from groups are shown once per group, tracked
                // by marker substrings in one shared-preferences string. The groups do not
                // overlap, and event_from values in neither group skip the check and always show
                // the privacy dialog.
                1007 -> {
                    entity.param?.also {_param ->
                        val cmdJsonStr = Gson().toJson(_param)
                        var fbPayIntentEntity: FbPrivacyIntent? = null
                        try {
                            fbPayIntentEntity = Gson().fromJson(cmdJsonStr,object : TypeToken<FbPrivacyIntent>() {}.type)
                        } catch (e: Exception) {
                        }
                        if(fbPayIntentEntity != null){
                            (atyContext as? FragmentActivity)?.also {
                                val fromMult = listOf(12, 13, 49, 50).contains(fbPayIntentEntity.event_from)
                                val fromGeneral = listOf(19, 20, 22, 23).contains(fbPayIntentEntity.event_from)
                                if(fromMult || fromGeneral){
                                    // Example: with a stored value of "" and no VIP, event_from 12
                                    // appends "msgShowed_" and shows the privacy dialog; a later
                                    // event_from 13 finds the marker and is rerouted to the pay
                                    // dialog instead. Each marker is appended at most once because
                                    // a found marker takes the reroute branch.
                                    val sharedPreferences = SPUtils.getString(AppFbContext.context,"keyShowPrivacyDialogTag", "")
                                    if(
                                        (fromMult && sharedPreferences.contains("msgShowed_"))
                                        || (fromGeneral && sharedPreferences.contains("parksShowed_"))
                                        || isVip()
                                    ){
                                        //改为走支付弹框
                                        val consoleEntity :RouteActionEntity = RouteActionEntity(1006)
                                        // FbPayIntent is built through its no-argument constructor
                                        // via reflection with access forced; the param is attached
                                        // before its fields are filled, which works because the
                                        // entity holds the same object.
                                        val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
                                        declaredConstructor.isAccessible = true
                                        val consoleParam = declaredConstructor.newInstance()
                                        consoleEntity.param = consoleParam as Any

                                        consoleParam.type = fbPayIntentEntity.type
                                        consoleParam.from = fbPayIntentEntity.from
                                        consoleParam.event_from = fbPayIntentEntity.event_from
                                        consoleParam.extra = fbPayIntentEntity.extra
                                        // Re-enters routing through the registered parser, which
                                        // throws if none is set; return@also then leaves the
                                        // activity block so the privacy dialog below is not also
                                        // shown.
                                        AppFbContext.routeParser!!.parserRouteAction(context,consoleEntity)
                                        return@also
                                    }else{
                                        SPUtils.put(AppFbContext.context,"keyShowPrivacyDialogTag",
                                            if(fromMult) sharedPreferences + "msgShowed_" else sharedPreferences + "parksShowed_"
                                        )
                                    }
                                }
                                // A negative type is clamped to 0 before it reaches
                                // PrivacyFirstDialog.
                                val noticeDialog = PrivacyFirstDialog(fbPayIntentEntity.status, fbPayIntentEntity.from, fbPayIntentEntity.event_from, if (fbPayIntentEntity.type >= 0) fbPayIntentEntity.type else 0, fbPayIntentEntity.extra)
                                noticeDialog.show(it.supportFragmentManager, PrivacyFirstDialog::class.java.name)
                            }
                        }
                    }
                }
                // A positive requestCode opens the list for a result and forwards the param JSON,
                // or a null extra when param is null. Otherwise the list is started from the
                // passed context with no param, though a tracked activity is still required.
                12->{
                    atyContext?.also {
                        if(entity.requestCode > 0){
                            val requestCode = entity.requestCode
                            it.startActivityForResult(Intent(it, UserPrivacyListActivity::class.java).also { intent_->
                                intent_.putExtra("intentJsonParam",entity.param?.let { any->Gson().toJson(any) })
                            }
                                , requestCode)
                        }else{
                            context.startActivity(
                                Intent(context, UserPrivacyListActivity::class.java)
                            )
                        }
                    }
                }
                // Unlike 12, the plain start here still forwards the param JSON and uses the
                // tracked activity.
                13->{
                    atyContext?.also {
                        if(entity.requestCode > 0){
                            val requestCode = entity.requestCode
                            it.startActivityForResult(Intent(it, PrivacyImageFbActivity::class.java).also { intent_->
                                intent_.putExtra("intentJsonParam",entity.param?.let { any-> Gson().toJson(any) })
                            }, requestCode)
                        }else{
                            it.startActivity(Intent(it, PrivacyImageFbActivity::class.java).also { intent_->
                                intent_.putExtra("intentJsonParam",Gson().toJson(entity.param))
                            })
                        }
                    }
                }
                // The tracked activity only gates this launch; the screen itself is started from
                // the passed context.
                22->{
                    atyContext?.also {
                        context.startActivity(
                            Intent(context, MultipleSendFbActivity::class.java)
                        )
                    }
                }
                23->{
                    atyContext?.also {
                        it.startActivity(
                            Intent(it, OnlineSupportFbActivity::class.java)
                        )
                    }
                }


                // The launcher receives only the parsed PermissionIntent; the FragmentActivity
                // check acts purely as a precondition for showing it.
                25->{
                    entity.param?.also { _param ->
                        val cmdJsonStr = Gson().toJson(_param)
                        var fbpermissionIntent: PermissionIntent?
                        try {
                            fbpermissionIntent = Gson().fromJson(cmdJsonStr, object : TypeToken<PermissionIntent>() {}.type)
                        }catch (_: Exception){ fbpermissionIntent = null }
                        atyContext?.also {
                            if(atyContext is FragmentActivity && fbpermissionIntent != null){
                                FbPermissionDialog.DialogLauncher.show(fbpermissionIntent)
                            }
                        }
                    }
                }

                // Same pattern as 25: the evaluate dialog is shown only when a FragmentActivity is
                // current and the param parses.
                1012->{
                    entity.param?.also { _param ->
                        val cmdJsonStr = Gson().toJson(_param)
                        var entityV: AppFbEvaluateEntity?
                        try {
                            entityV = Gson().fromJson(cmdJsonStr, object : TypeToken<AppFbEvaluateEntity>() {}.type)
                        }catch (_: Exception){ entityV = null }
                        atyContext?.also {
                            if(atyContext is FragmentActivity && entityV != null){
                                FbEvaluateDialog.EvaluateDialogLauncher.show(entityV)
                            }
                        }
                    }
                }


                // Turns a single system push user into a one-entry remind payload: no new match,
                // one new and one total, from set to 1, with the user's nickname, age, avatar,
                // location and id copied over.
                1010->{
                    entity.param?.also { _param ->
                        val cmdJsonStr = Gson().toJson(_param)
                        var entityV: SysPushFbEntity?
                        try {
                            entityV = Gson().fromJson(cmdJsonStr, object : TypeToken<SysPushFbEntity>() {}.type)
                        }catch (_: Exception){ entityV = null }
                        if(entityV != null){
                            val fleRem = WLMRemindIntent().apply {
                                new_match = 0
                                new_num = 1
                                total_num = 1
                                this.from = 1
                            }
                            val uLis = ArrayList<FlashChatUserFbEntity>().apply {
                                add(
                                    FlashChatUserFbEntity().apply {
                                        nick_name = entityV.nickname
                                        age = entityV.age
                                        headimg = entityV.avatarUrl
                                        location = entityV.location
                                        // userId is converted with toInt() because the list entity
                                        // stores the id as an Int.
                                        userId = entityV.userId.toInt()
                                    }
                                )
                            }
                            fleRem.list = uLis
                            WlmFbRemindDialog.WlmFbRemindLauncher.show(fleRem)
                        }
                    }
                }

                // A positive new_match is posted on the bus as a popover event; otherwise the
                // remind dialog appears only when the user list is non-empty, and nothing happens
                // for an empty or null list.
                1016->{
                    entity.param?.also { _param ->
                        val cmdJsonStr = Gson().toJson(_param)
                        var entityV: WLMRemindIntent?
                        try {
                            entityV = Gson().fromJson(cmdJsonStr, object : TypeToken<WLMRemindIntent>() {}.type)
                        }catch (_: Exception){ entityV = null }
                        entityV?.also {
                            if(it.new_match > 0){
                                SimpleFbRxBus.post(UIEventFbPopover(it))
                            }else{
                                val uLis = it.list
                                if (!uLis.isNullOrEmpty()){
                                    WlmFbRemindDialog.WlmFbRemindLauncher.show(it)
                                }
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
        return true
    }

    /**
     * Supplies the superclass with the compiled link pattern built in the companion object.
     */
    override fun getSchemePatternInfo(): Pattern {
        return urlMatch
    }
}
