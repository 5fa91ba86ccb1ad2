package com.app.sytetix.utils

/**
 * Parameterless callback passing environment index 0 and the activity to
 * DevelopEnvUtils.switchEnv.
 */
internal class EnvSwitchThree(private val activity: androidx.appcompat.app.AppCompatActivity) : Function0<Unit> {
    override fun invoke() {
        DevelopEnvUtils.switchEnv(activity, 0)
    }
}
