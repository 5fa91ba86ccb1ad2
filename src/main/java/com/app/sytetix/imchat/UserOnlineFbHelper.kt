/*
 * Keeps a map of online users by id and a scheduled poll whose interval comes from
 * AppConfigManager. refreshPolling starts or restarts the poll, and the query time stored in
 * SPUtils delays its first run. When the map is empty and that time is still fresh, ids saved by
 * saveOnlineUserIds are loaded back as online. addOnlineUsers and notifyOnlineUsers merge ids
 * pushed from elsewhere.
 */
package com.app.sytetix.imchat

import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.comentity.FbUserOnlineEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils
import app.res.userScopedKey
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object UserOnlineFbHelper {

    /**
     * polling is true only between pollQueryOnlineUser scheduling a task and stopPolling.
     */
    private var polling = false
    private lateinit var executor: ScheduledExecutorService
    private var pollFuture: ScheduledFuture<*>? = null
    // 在线用户缓存（按用户id）
    val onlineUsers = ConcurrentHashMap<String, FbUserOnlineEntity>()

    /**
     * 刷新在线用户轮询查询
     * @param silent 为 true 时先重置上次查询时间
     */
    fun refreshPolling(silent: Boolean) {
        if (silent) {
            // 重置轮询时间
            SPUtils.put(AppFbContext.context, userScopedKey("keyOnlineQueryTime"), 0L)
        }
        // Starts when polling is not running, or restarts once the interval has passed. A disabled
        // interval yields 0, so nothing restarts.
        if (!polling || getQueryRemainingTime() < 0) {
            stopPolling()
            pollQueryOnlineUser()
        }
    }

    fun stopPolling() {
        pollFuture?.cancel(true)
        // executor is lateinit, so it is touched only after polling has set it up.
        if (polling) {
            executor.shutdownNow()
        }
        polling = false
    }

    fun saveOnlineUserIds() {
        val idBuilder = StringBuilder()
        for (user in onlineUsers) {
            // Each id gets a trailing comma, so ids a and b give "a,b,". The reader skips the
            // empty last piece.
            idBuilder.append(user.key).append(",")
        }
        SPUtils.put(AppFbContext.context, userScopedKey("keyOnlineQueryIds"), idBuilder.toString())
    }

    /**
     * 轮询是否有在线用户变化的时间
     */
    private fun getQueryRemainingTime(): Long {
        val onlineQueryInterval = AppConfigManager.getOnlineQueryIntervalMs()
        if (onlineQueryInterval <= 0) {
            return 0
        }
        val currentTime = System.currentTimeMillis()
        val lastTime = SPUtils.getLong(AppFbContext.context, userScopedKey("keyOnlineQueryTime"))
        // Example: with a 60000 ms interval and the last query 20000 ms ago, this returns 40000.
        // If the last query was 90000 ms ago, it returns -30000, which makes refreshPolling
        // restart. After a silent reset to 0, the result is far below zero.
        return onlineQueryInterval - (currentTime - lastTime)
    }

    private fun pollQueryOnlineUser() {
        val onlineQueryInterval = AppConfigManager.getOnlineQueryIntervalMs()
        if (onlineQueryInterval <= 0) {
            return
        }
        val queryRemainingTime = getQueryRemainingTime()
        // 在线用户列表为空时，先从缓存中读取在线用户id
        if (onlineUsers.isEmpty() && queryRemainingTime > 0) {
            val onlineIds = SPUtils.getString(AppFbContext.context, userScopedKey("keyOnlineQueryIds")).split(",")
            for (onlineId in onlineIds) {
                if (onlineId.isNotEmpty()) {
                    FbUserOnlineEntity().apply {
                        userId = onlineId
                        online = 1
                    }.let { onlineUsers[onlineId] = it }
                }
            }
        }
        // 启动定时监听在线用户状态变化
        executor = Executors.newSingleThreadScheduledExecutor()
        polling = true
        // The first run waits out the rest of the interval, or starts at once if the interval has
        // passed. It then repeats every interval.
        pollFuture = executor.scheduleAtFixedRate(
            OnlineUserPollTask(),
            queryRemainingTime.coerceAtLeast(0L), onlineQueryInterval, TimeUnit.MILLISECONDS
        )
    }

    /**
     * 合并在线用户列表，本地没有的用户才放入列表
     * @param newOnlineUsers 新的在线用户列表
     * @param online 在线状态
     * @param saveLocal 保存到本地
     */
    fun addOnlineUsers(newOnlineUsers: List<String>?, online: Int = 1, saveLocal: Boolean = false): ArrayList<String> {
        val changedIds = ArrayList<String>()
        newOnlineUsers?.forEach {
            // Ids already in the map are left as they are, so their online value never changes
            // here. Only newly added ids are returned.
            if (it.isNotEmpty() && !onlineUsers.containsKey(it)) {
                changedIds.add(it)
                onlineUsers[it] = FbUserOnlineEntity().apply {
                    userId = it
                    this.online = online
                }
            }
        }
        if (changedIds.isNotEmpty() && saveLocal) {
            saveOnlineUserIds()
        }
        return changedIds
    }

    fun notifyOnlineUsers(onlineIds: ArrayList<String>?, online: Int) {
        // Only online=1 notices are handled. The merge then uses the default online value of 1 and
        // saves the ids.
        if (online != 1 || onlineIds.isNullOrEmpty()) {
            return
        }
        val changedIds = addOnlineUsers(onlineIds, saveLocal = true)
        if (changedIds.isNotEmpty()) {
            // 通知UI在线状态改变了
            SimpleFbRxBus.post(RefreshOnlineFbUIEvent(changedIds))
        }
    }

    fun notifyOnlineUser(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        val onlineIds = ArrayList<String>().apply {
            add(userId)
        }
        notifyOnlineUsers(onlineIds, 1)
    }

    fun isOnline(userId: String): Boolean {
        // Being present in the map counts as online; the entity's online field is not checked.
        return onlineUsers.containsKey(userId)
    }


}
