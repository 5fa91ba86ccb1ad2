/*
 * A startup callback that turns on the production-environment flag, whatever its argument.
 */
package com.dalravia.lib.common

internal object AppStartupCallback3 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        AppConfigManager.prodEnvEnabled = true
    }
}
