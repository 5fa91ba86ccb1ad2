/*
 * Keeps one list of downloadable resource tasks for the whole process. The list is read from
 * SPUtils storage as JSON when the object is first used, and written back by clean and after each
 * refresh. pullResourceList fetches the server list on an IO thread and keeps each cached task
 * that is not updated. It then swaps the list in on the main thread and starts the first download.
 * Every lookup finds a task by building a probe DownTaskBean from the id, so matching depends on
 * DownTaskBean equality. All subscriptions share one CompositeDisposable, which clean disposes.
 */
package com.dalravia.lib.common.fileload

import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.fileload.down.DownTaskBean
import com.dalravia.lib.common.fileload.down.DownloadService
import com.dalravia.lib.common.fileload.down.Downloader
import com.dalravia.lib.common.fileload.down.FbResEntity
import com.dalravia.lib.common.httpbase.ComServiceFactory
import com.dalravia.lib.common.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 资源管理类
 * 获取资源、资源列表
 * 下载资源
 */
object FbResourceManager {

    /**
     * Preference key under which the whole list is stored as one JSON string.
     */
    private const val CACHE_RES_KEY = "keyFbGlobalResCache"

    private val compositeDisposable = CompositeDisposable()
    /**
     * A var because load2Cache replaces it, while pullResourceList refills it in place; the map
     * step reads it on the IO thread.
     */
    private var resourceList = mutableListOf<DownTaskBean>()

    /**
     * Starts at zero, so the first pull is never throttled.
     */
    private var lastUpdateTime = 0L

    /**
     * Runs on first access to the object, so AppFbContext.context must already be set by then.
     */
    init {
        load2Cache()
    }

    @JvmStatic
    fun clean() {
        // The list is saved before disposing; after dispose, any later add disposes the new
        // subscription at once, so downloads and pulls no longer run.
        cache2File()
        compositeDisposable.dispose()
    }

    /**
     * 下载指定资源
     */
    @JvmStatic
    fun downloadResource(resID: Long, doDownload: ((Pair<Boolean, DownTaskBean>) -> Any)? = null) {
        val task = DownTaskBean(FbResEntity(resID))
        // An id that is not in the list gets the result (false, probe task) and starts no
        // download.
        resourceList.indexOf(task).let {
            if (it < 0) {
                doDownload?.invoke(Pair(false, task))
            } else {
                val downTask = resourceList[it]
                // 1 while the download runs, back to 0 once it has finished or failed
                downTask.status = 1
                compositeDisposable.add(
                    Downloader.download(downTask)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // On success, Downloader's own pair is passed on unchanged.
                            downTask.status = 0
                            doDownload?.invoke(it)
                        }, {
                            downTask.status = 0
                            // An error is reported as false together with the cached task.
                            doDownload?.invoke(Pair(false, downTask))
                        })
                )
            }
        }
    }

    /**
     * 查询资源+下载资源 到文件
     */
    @JvmStatic
    fun getResourceFile(resID: Long, autoDown: Boolean = false): String {
        val task = DownTaskBean(FbResEntity(resID))
        var filePath = ""
        resourceList.indexOf(task).let {
            // A known task with a null filePath still yields "".
            if (it >= 0) filePath = resourceList[it].filePath ?: ""
        }
        // The download runs in the background, so this call still returns "" and the caller must
        // ask again later.
        if (filePath.isEmpty() && autoDown) downloadResource(resID)
        return filePath
    }

    /**
     * 查询资源对象 缓存对象
     */
    @JvmStatic
    fun getResource(resID: Long): DownTaskBean? {
        val task = DownTaskBean(FbResEntity(resID))
        var result: DownTaskBean? = null
        resourceList.indexOf(task).let {
            if (it >= 0) result = resourceList[it]
        }
        return result
    }

    /**
     * 缓存 资源数据到文件
     */
    private fun cache2File() {
        // An empty list is not written, so an older stored list stays in place.
        if (resourceList.isNotEmpty()) {
            SPUtils.put(AppFbContext.context, CACHE_RES_KEY, Gson().toJson(resourceList))
        }
    }

    private fun load2Cache() {
        // A missing or empty stored string leaves the current list as it is.
        SPUtils.getString(AppFbContext.context, CACHE_RES_KEY, "")?.takeIf { it.isNotEmpty() }?.let {
            var cached: MutableList<DownTaskBean>? = null
            try {
                cached = Gson().fromJson<MutableList<DownTaskBean>>(it, object : TypeToken<MutableList<DownTaskBean>>() {}.type)
            } catch (e: Exception) {
                // an unreadable cache leaves an empty list
            }
            // A parse failure or a null result leaves an empty list.
            resourceList = cached ?: mutableListOf()
        }
    }

    @JvmStatic
    fun pullResourceList(forcibly: Boolean = false) {
        // Throttle: with the last success at 100000 ms and now at 130000 ms, 30000 < 60000, so the
        // call returns. It goes ahead only if forcibly is true or the list is empty.
        if (System.currentTimeMillis() - lastUpdateTime < 60_000 && !forcibly && resourceList.isNotEmpty()) return
        compositeDisposable.add(
            ComServiceFactory.get(DownloadService::class.java).fetchResourceList()
                .subscribeOn(Schedulers.io())
                .map { it.data.orEmpty().run { if (isNullOrEmpty()) null else this } ?.let {
                    val list = mutableListOf<DownTaskBean>()
                    it.forEach {
                        // Entries that fail isValid are dropped.
                        if (it.isValid()) {
                            val newTask = DownTaskBean.toDownloadTask(it)
                            resourceList.indexOf(newTask).let {
                                if (it >= 0) {
                                    val downTask = resourceList[it]
                                    // A cached task that is not updated is kept, along with its
                                    // file path and status; otherwise the fresh task replaces it.
                                    if (downTask.isNotUpdated(newTask)) list.add(downTask)
                                    else list.add(newTask)
                                } else list.add(newTask)
                            }
                        }
                    }
                    // Cached tasks that the server no longer lists are left out.
                    list
                }?: mutableListOf() }.toFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it.isNotEmpty()) {
                    // Only a non-empty result sets the timestamp, so empty responses never
                    // throttle later pulls.
                    lastUpdateTime = System.currentTimeMillis()
                    resourceList.run {
                        clear()
                        addAll(it)
                    }
                    cache2File()
                    // Only the first entry is downloaded here, and both its result and its error
                    // are discarded.
                    compositeDisposable.add(Downloader.download(resourceList[0]).subscribe({ }, { }))
                } }, {
                })
        )
    }

    // The Rx adapters of app.adapters hand their value and function here (a lambda's compiled form):
    // each runs the function on the value.
    fun mapPullResult(value: Any?, function: (Any?) -> Any?): Any? = function(value)
    /**
     * Same as mapPullResult, but the function's result is discarded.
     */
    fun acceptPullList(value: Any?, function: (Any?) -> Any?) { function(value) }
    fun acceptPullResult(value: Any?, function: (Any?) -> Any?) { function(value) }
    fun acceptDownloadResult(value: Any?, function: (Any?) -> Any?) { function(value) }
    fun acceptDownloadError(value: Any?, function: (Any?) -> Any?) { function(value) }
}
