/*
 * The body is empty, so the Throwable is dropped without being logged or rethrown.
 */
package com.app.sytetix.appapi

/**
 * 更新用户在线状态失败时的回调，忽略错误
 */
internal object FbAppRepositoryStatusChange2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
