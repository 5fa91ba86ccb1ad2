/*
 * Decides when to show a system notice after the user sends a chat message, based on whether the
 * user has signed in today and how many messages they sent today. The counter and the day's
 * timestamp are Ref holders shared with the creator, so updates here carry over between calls and
 * are also saved per user through SPUtils. A signed-in user triggers the notice once, while the
 * counter is still zero. Other users have the counter reset each new day and capped at five, and
 * the notice fires once it reaches five.
 */
package com.app.sytetix.imchat

import app.res.getUser
import app.res.userScopedKey
import android.content.Context
import com.dalravia.lib.common.utils.FbNotifyDialogUtils
import com.dalravia.lib.common.utils.SPUtils
import java.util.Calendar
import java.util.Date
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ChatFragmentInitChatSysNotifyCheckLambda(private val chatFragment: ChatFragment, private val msgNum: Ref.IntRef, private val recordDate: Ref.LongRef) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // If the fragment is detached, the call returns without changing the count or the saved
        // state.
        val context: Context = chatFragment.context ?: return
        if (getUser().is_today_sign) {
            // Only a zero counter passes; it then becomes 1, so later calls skip this branch until
            // something resets it.
            if (msgNum.element == 0) {
                msgNum.element += 1
                SPUtils.put(context, userScopedKey("keySysNotifySendMsg5"), msgNum.element)
                FbNotifyDialogUtils.checkSysNoticeFromMsg(context, "keySysNotifyMessage")
            }
        } else {
            // 判断记录的日期是否为今天
            val isToday = try {
                // The stored value is epoch millis, and the same-day test compares year, month and
                // day in the device's default time zone.
                val date = Date(recordDate.element)
                val now = Calendar.getInstance()
                val record = Calendar.getInstance()
                record.time = date
                now.get(Calendar.YEAR) == record.get(Calendar.YEAR) &&
                        now.get(Calendar.MONTH) == record.get(Calendar.MONTH) &&
                        now.get(Calendar.DAY_OF_MONTH) == record.get(Calendar.DAY_OF_MONTH)
            } catch (e: Exception) {
                // Any failure counts as not today, which forces the reset below.
                false
            }
            // For example, a time recorded yesterday at 23:59 checked at 00:01 differs in day, so
            // the counter goes to 0 and the date becomes now.
            if (!isToday) {
                msgNum.element = 0
                recordDate.element = System.currentTimeMillis()
                SPUtils.put(context, userScopedKey("keySysNotifySendMsgDate"), recordDate.element)
                SPUtils.put(context, userScopedKey("keySysNotifyMsgNum5"), 0)
            }
            if (msgNum.element < 5) {
                msgNum.element += 1
                //记录未签到用户发送消息的条数
                SPUtils.put(context, userScopedKey("keySysNotifySendMsg5"), msgNum.element)
            }
            // Multiplying by 1 leaves the counter unchanged, and since it stays at 5 after the
            // cap, every later message that day reaches this call again.
            if (1.let { msgNum.element.times(it) } == 5) {
                FbNotifyDialogUtils.checkSysNoticeFromMsg(context, "keySysNotifyMsgNum5")
            }
        }
    }
}
