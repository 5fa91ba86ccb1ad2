/*
 * Discards the payment event trace response, so successful and failed responses are treated alike.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comrepository.resultbean.HttpResult

internal object FbAppRepositoryPayEventTrace1 : Function1<HttpResult<Any>, Unit> {
    override fun invoke(it: HttpResult<Any>) {}
}
