/*
 * Adapts one stored target to two callback roles: RxJava values go to it as a lambda, and a
 * TitleBar back click treats it as a RongBaseActivity to finish.
 */
package app.chat.rx

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.AppConfigManager
import io.rong.imkit.activity.RongBaseActivity
import io.rong.imkit.widget.TitleBar

class ActivityFinishBackListener(val target: Any?, val kind: Int) : Consumer<Any?>,
  TitleBar.OnBackClickListener {
  override fun accept(t: Any?) {
    when (kind) {
      0 -> (target as ((Any?) -> Unit)).invoke(t)
      else -> {
        val function = target as ((Any?) -> Unit)
        val appConfigManager = AppConfigManager.instance
        function.invoke(t)
      }
    }
  }

  /**
   * The target must be a RongBaseActivity here, or the cast throws ClassCastException.
   */
  override fun onBackClick() {
    (target as RongBaseActivity).finish()
  }
}
